package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ArgPacker {
  private static final Object[] cache;
  private static final String decodedStrings[];
  private static final String encodedData[];
  private static final String decodedStrings2[];

  private static Class resolveClass(long id, long id2) {
    int index = decodeAndCache(id, id2);
    Object entry = cache[index];
    Class clazz;
    try
    {
      if(entry instanceof String) {
        clazz = Class.forName(decodedStrings[index]);
        cache[index] = clazz;
        return clazz;
      }
    } catch(Exception e) {
      throw new RuntimeException(e.toString());
    }
    clazz = (Class)entry;
    return clazz;
  }

  private static Field findDeclaredField(Class ac, String s, Class class1) {
    Field af[] = ac.getDeclaredFields();
    for (Field f : af) {
      if (f.getName().equals(s) && f.getType() == class1) {
        return f;
      }
    }

    return null;
  }

  private static Field findField(Class ac, String s, Class class1) {
    Field field = findDeclaredField(ac, s, class1);
    if (field != null) {
      return field;
    }

    Class[] aclass = ((Class) ac).getInterfaces();
    if (aclass != null) {
      for (int i = 0; i < aclass.length; i++) {
        Field field1 = findField(aclass[i], s, class1);
        if (field1 != null) {
          return field1;
        }
      }
    }

    return null;
  }

  // An unresolved entry holds the owner class key, the field name and the field type key, separated by '\b'.
  public static Field resolveField(long id, long id2) {
    int index = decodeAndCache(id, id2);
    Object entry = cache[index];
    if(entry instanceof String) {
      String s = decodedStrings[index];
      int i = s.indexOf('\b');
      Class clazz1 = resolveClass(Long.parseLong(s.substring(0, i), 36), 0);
      i++;
      int j = s.indexOf('\b', i);
      String s1 = s.substring(i, j);
      j++;
      Class clazz2 = resolveClass(Long.parseLong(s.substring(j), 36), 0);
      Class clazz = clazz1;
      while(true) {
        Field field = findDeclaredField(clazz, s1, clazz2);
        if(field != null) {
          cache[index] = field;
          return field;
        }
        Class aclass[] = clazz.getInterfaces();
        if(aclass != null) {
          for(int k = 0; k < aclass.length; k++) {
            Field field1 = findField(aclass[k], s1, clazz2);
            if(field1 != null) {
              cache[index] = field1;
              return field1;
            }
          }

        }
        if(clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        if(clazz == null) {
          clazz = resolveClass(103375888047149L, 0);
        }
      }
      Class clazz3 = clazz1;
      StringBuffer stringbuffer = new StringBuffer();
      stringbuffer.append("NoSuchFieldException in ").append(clazz3.getName()).append(' ').append(clazz2.getName()).append(' ').append(s1);
      throw new RuntimeException(stringbuffer.toString());
    }
    return (Field)entry;
  }

  private static Method findDeclaredMethod(Class clazz, String as, Class clazz1, int i, Class aclass[]) {
    Method amethod[] = clazz.getDeclaredMethods();
    for (Method m : amethod) {
      if (!m.getName().equals(as) || m.getReturnType() != clazz1) {
        continue;
      }
      Class aclass1[] = m.getParameterTypes();
      if (aclass1.length == i) {
        boolean flag = true;
        int j = 0;

        do {
          if (j >= i) {
            break;
          }
          if (aclass1[j] != aclass[j]) {
            flag = false;
            break;
          }
          j++;
        } while (true);
        if (flag) {
          return m;
        }
      }
    }

    return null;
  }

  private static Method findMethod(Class clazz, String s, Class class1, int i, Class class2[]) {
    Method method = findDeclaredMethod(clazz, s, class1, i, class2);
    if (method != null) {
      return method;
    }

    Class[] aclass = clazz.getInterfaces();
    if (aclass != null) {
      for (int k = 0; k < aclass.length; k++) {
        Method method1 = findMethod(aclass[k], s, class1, i, class2);
        if (method1 != null) {
          return method1;
        }
      }

    }
    return null;
  }

  // An unresolved entry holds the owner class key, the method name, then the parameter type keys and
  // the return type key last, each followed by '\b'.
  public static Method resolveMethod(long id, long id2) {
    int index = decodeAndCache(id, id2);
    Object entry = cache[index];
    if(entry instanceof String) {
      String s = decodedStrings[index];
      int i = s.indexOf('\b');
      Class clazz1 = resolveClass(Long.parseLong(s.substring(0, i), 36), 0);
      i++;
      int j = s.indexOf('\b', i);
      String s1 = s.substring(i, j);
      int k = -1;
      int pos = j;
      do
      {
        k++;
        pos++;
      } while((pos = s.indexOf('\b', pos)) > -1);
      Class aclass[] = new Class[k - 1];
      Class clazz2 = null;
      int j1 = j + 1;
      for(int k1 = 0; k1 < k; k1++) {
        int i2 = s.indexOf('\b', j1);
        clazz2 = resolveClass(Long.parseLong(s.substring(j1, i2), 36), 0);
        if(k1 < k - 1) {
          aclass[k1] = clazz2;
        }
        j1 = i2 + 1;
      }

      Class clazz = clazz1;
      while(true) {
        Method method = findDeclaredMethod(clazz, s1, clazz2, k - 1, aclass);
        if(method != null) {
          cache[index] = method;
          return method;
        }
        if(clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        if(clazz == null) {
          resolveClass(103375888047149L, 0);
          break;
        }
      }
      clazz = clazz1;
      while(true) {
        Class aclass1[] = clazz.getInterfaces();
        if(aclass1 != null) {
          for(int l = 0; l < aclass1.length; l++) {
            Method method2 = findMethod(aclass1[l], s1, clazz2, k - 1, aclass);
            if(method2 != null) {
              cache[index] = method2;
              return method2;
            }
          }

        }
        if(clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        if(clazz == null) {
          clazz = resolveClass(103375888047149L, 0);
        }
      }
      StringBuffer stringbuffer = new StringBuffer();
      stringbuffer.append("NoSuchMethodException in ").append(clazz1.getName()).append(' ').append(clazz2.getName()).append(' ').append(s1).append('(');
      for(int l1 = 0; l1 < k - 1; ) {
        stringbuffer.append(aclass[l1].getName());
        if(++l1 < k - 1) {
          stringbuffer.append(", ");
        }
      }

      stringbuffer.append(')');
      throw new RuntimeException(stringbuffer.toString());
    }
    return (Method)entry;
  }

  public static Object[] pack(Object obj) {
    Object aobj[] = new Object[1];
    aobj[0] =  obj;
    return aobj;
  }

  public static Object[] pack(int i, short word0, int j) {
    Object aobj[] = new Object[3];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    return aobj;
  }

  public static Object[] pack(long l, Object obj) {
    Object aobj[] = new Object[2];
    aobj[0] = (l);
    aobj[1] =  obj;
    return aobj;
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, long l) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (l);
    return aobj;
  }

  public static Object[] pack(long l) {
    Object aobj[] = new Object[1];
    aobj[0] = (l);
    return aobj;
  }

  public static Object[] pack(int i) {
    Object aobj[] = new Object[1];
    aobj[0] = i;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, Object obj1) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, Object obj1, boolean flag) {
    Object aobj[] = new Object[4];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, int i, short word0, int j) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, long l, Object obj1, Object obj2) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, long l) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, long l) {
    Object aobj[] = new Object[2];
    aobj[0] =  obj;
    aobj[1] = (l);
    return aobj;
  }

  public static Object[] pack(boolean flag, boolean flag1) {
    Object aobj[] = new Object[2];
    aobj[0] = (flag);
    aobj[1] = (flag1);
    return aobj;
  }

  public static Object[] pack(long l, boolean flag) {
    Object aobj[] = new Object[2];
    aobj[0] = (l);
    aobj[1] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, long l, boolean flag) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] = (flag);
    return aobj;
  }

  public static Object[] pack(int i, short word0, int j, Object obj) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    aobj[3] =  obj;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, int i, short word0, int j) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] = j;
    return aobj;
  }

  public static Object[] pack(int i, Object obj, Object obj1, short word0, int j, Object obj2, Object obj3) {
    Object aobj[] = new Object[7];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] = j;
    aobj[5] =  obj2;
    aobj[6] =  obj3;
    return aobj;
  }

  public static Object[] pack(boolean flag, long l) {
    Object aobj[] = new Object[2];
    aobj[0] = (flag);
    aobj[1] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1) {
    Object aobj[] = new Object[2];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    return aobj;
  }

  public static Object[] pack(Object obj, long l, Object obj1) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, Object obj1, Object obj2, Object obj3) {
    Object aobj[] = new Object[5];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] =  obj3;
    return aobj;
  }

  public static Object[] pack(int i, short word0, Object obj, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] = j;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, Object obj1, Object obj2, long l1, boolean flag) {
    Object aobj[] = new Object[6];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] = (l1);
    aobj[5] = (flag);
    return aobj;
  }

  public static Object[] pack(int i, int j) {
    Object aobj[] = new Object[2];
    aobj[0] = i;
    aobj[1] = j;
    return aobj;
  }

  public static Object[] pack(boolean flag) {
    Object aobj[] = new Object[1];
    aobj[0] = (flag);
    return aobj;
  }

  public static Object[] pack(int i, short word0, Object obj, int j, Object obj1) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] = j;
    aobj[4] =  obj1;
    return aobj;
  }

  public static Object[] pack(Object obj, int i, Object obj1, short word0, Object obj2, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] =  obj2;
    aobj[5] = j;
    return aobj;
  }

  public static Object[] pack(int i, Object obj, short word0, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] = word0;
    aobj[3] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, long l, Object obj2) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] =  obj2;
    return aobj;
  }

  public static Object[] pack(Object  obj, Object obj1, Object obj2, long l, Object obj3) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (l);
    aobj[4] =  obj3;
    return aobj;
  }

  public static Object[] pack(long l, boolean flag, boolean flag1) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] = (flag);
    aobj[2] = (flag1);
    return aobj;
  }

  public static Object[] pack(boolean flag, boolean flag1, long l) {
    Object aobj[] = new Object[3];
    aobj[0] = (flag);
    aobj[1] = (flag1);
    aobj[2] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, boolean flag, Object obj1, long l) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] =  obj1;
    aobj[3] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, boolean flag, long l) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, long l, Object obj3, Object obj4) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (l);
    aobj[4] =  obj3;
    aobj[5] =  obj4;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, Object obj1, Object obj2) {
    Object aobj[] = new Object[4];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    return aobj;
  }

  public static Object[] pack(int i, short word0, Object obj, Object obj1, Object obj2, int j) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] = j;
    return aobj;
  }

  public static Object[] packLongs(long l, long l1) {
    Object aobj[] = new Object[2];
    aobj[0] = (l);
    aobj[1] = (l1);
    return aobj;
  }

  public static Object[] pack(int i, short word0, Object obj, Object obj1, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] =  obj1;
    aobj[4] = j;
    return aobj;
  }

  public static Object[] pack(int i, Object obj, Object obj1, short word0, int j, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] = j;
    aobj[5] =  obj2;
    return aobj;
  }

  public static Object[] pack(Object obj, boolean flag) {
    Object aobj[] = new Object[2];
    aobj[0] =  obj;
    aobj[1] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, int i, Object obj1) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, long l1) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] = (l1);
    return aobj;
  }

  public static Object[] pack(Object obj, int i, short word0, int j, Object obj1) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] = j;
    aobj[4] =  obj1;
    return aobj;
  }

  public static Object[] pack(Object obj, int i, short word0, Object obj1, int j) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] =  obj1;
    aobj[4] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, int i, boolean flag, short word0, boolean flag1, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = (flag);
    aobj[3] = word0;
    aobj[4] = (flag1);
    aobj[5] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, boolean flag, boolean flag1, long l) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] = (flag1);
    aobj[3] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, int i, short word0, int j, Object obj3) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = i;
    aobj[4] = word0;
    aobj[5] = j;
    aobj[6] =  obj3;
    return aobj;
  }

  public static Object[] pack(int i, short word0, boolean flag, int j, Object obj) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = (flag);
    aobj[3] = j;
    aobj[4] =  obj;
    return aobj;
  }

  public static Object[] pack(int i, short word0, Object obj, int j, Object obj1, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] = j;
    aobj[4] =  obj1;
    aobj[5] =  obj2;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, long l, Object obj4, Object obj5, long l1, boolean flag) {
    Object aobj[] = new Object[9];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (l);
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    aobj[7] = (l1);
    aobj[8] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, int i, Object obj2, long l, Object obj3, long l1) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] =  obj2;
    aobj[4] = (l);
    aobj[5] =  obj3;
    aobj[6] = (l1);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, int i, Object obj2, long l, Object obj3, long l1, Object obj4) {
    Object aobj[] = new Object[8];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] =  obj2;
    aobj[4] = (l);
    aobj[5] =  obj3;
    aobj[6] = (l1);
    aobj[7] =  obj4;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, boolean flag, Object obj2, long l) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (flag);
    aobj[3] =  obj2;
    aobj[4] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, long l, Object obj3, Object obj4, Object obj5) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (l);
    aobj[4] =  obj3;
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, long l, int i, Object obj2, long l1, int j) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] = i;
    aobj[4] =  obj2;
    aobj[5] = (l1);
    aobj[6] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, int i, Object obj1, int j, Object obj2, long l, short word0, Object obj3, int k) {
    Object aobj[] = new Object[9];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = j;
    aobj[4] =  obj2;
    aobj[5] = (l);
    aobj[6] = word0;
    aobj[7] =  obj3;
    aobj[8] = k;
    return aobj;
  }

  public static Object[] pack(int i, short word0, Object obj, Object obj1, Object obj2, Object obj3, int j) {
    Object aobj[] = new Object[7];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, long l) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (l);
    return aobj;
  }

  public static Object[] pack(int i, short word0, Object obj, Object obj1, Object obj2, Object obj3, int j, Object obj4) {
    Object aobj[] = new Object[8];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    aobj[7] =  obj4;
    return aobj;
  }

  public static Object[] pack(boolean flag, boolean flag1, boolean flag2, int i) {
    Object aobj[] = new Object[4];
    aobj[0] = (flag);
    aobj[1] = (flag1);
    aobj[2] = (flag2);
    aobj[3] = i;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    return aobj;
  }

  public static Object[] pack(int i, Object obj, Object obj1, short word0, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] = j;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, boolean flag) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] = (flag);
    return aobj;
  }

  public static Object[] pack(int i, Object obj, short word0, int j, Object obj1) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] = word0;
    aobj[3] = j;
    aobj[4] =  obj1;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, Object obj1, long l1, Object obj2, Object obj3) {
    Object aobj[] = new Object[6];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = (l1);
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, long l, long l1, Object obj2, Object obj3, Object obj4, long l2) {
    Object aobj[] = new Object[8];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] = (l1);
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] =  obj4;
    aobj[7] = (l2);
    return aobj;
  }

  public static Object[] pack(Object obj, long l, Object obj1, Object obj2, int i, Object obj3, int j, short word0, Object obj4, Object obj5, int k) {
    Object aobj[] = new Object[11];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] = i;
    aobj[5] =  obj3;
    aobj[6] = j;
    aobj[7] = word0;
    aobj[8] =  obj4;
    aobj[9] =  obj5;
    aobj[10] = k;
    return aobj;
  }

  public static Object[] pack(Object obj, int i) {
    Object aobj[] = new Object[2];
    aobj[0] =  obj;
    aobj[1] = i;
    return aobj;
  }

  public static Object[] pack(Object obj, long l, long l1, Object obj1) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] = (l1);
    aobj[3] =  obj1;
    return aobj;
  }

  public static Object[] pack(int i, Object obj, short word0, Object obj1, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] = word0;
    aobj[3] =  obj1;
    aobj[4] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, long l) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] =  obj4;
    aobj[5] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, long l, boolean flag, Object obj2, Object obj3, Object obj4) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] = (flag);
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] =  obj4;
    return aobj;
  }

  public static Object[] pack(int i, Object obj, Object obj1, Object obj2, short word0, int j) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] = word0;
    aobj[5] = j;
    return aobj;
  }

  public static Object[] pack(long l, boolean flag, Object obj) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] = (flag);
    aobj[2] =  obj;
    return aobj;
  }

  public static Object[] pack(Object obj, boolean flag, long l, Object obj1, Object obj2) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] = (l);
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    return aobj;
  }

  public static Object[] pack(int i, short word0, boolean flag, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = (flag);
    aobj[3] = j;
    return aobj;
  }

  public static Object[] pack(int i, long l) {
    Object aobj[] = new Object[2];
    aobj[0] = i;
    aobj[1] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, int i, long l, boolean flag, boolean flag1) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = (l);
    aobj[4] = (flag);
    aobj[5] = (flag1);
    return aobj;
  }

  public static Object[] pack(Object obj, long l, Object obj1, Object obj2, Object obj3) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] =  obj3;
    return aobj;
  }

  public static Object[] pack(long l, long l1, Object obj) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] = (l1);
    aobj[2] =  obj;
    return aobj;
  }

  public static Object[] pack(int i, Object obj) {
    Object aobj[] = new Object[2];
    aobj[0] = i;
    aobj[1] =  obj;
    return aobj;
  }

  public static Object[] pack(long l, int i) {
    Object aobj[] = new Object[2];
    aobj[0] = (l);
    aobj[1] = i;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, long l, Object obj2, boolean flag) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] =  obj2;
    aobj[4] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    return aobj;
  }

  public static Object[] pack(Object obj, long l, Object obj1, Object obj2, Object obj3, boolean flag) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] =  obj3;
    aobj[5] = (flag);
    return aobj;
  }

  public static Object[] pack(int i, short word0, int j, Object obj, Object obj1) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    aobj[3] =  obj;
    aobj[4] =  obj1;
    return aobj;
  }

  public static Object[] pack(int i, long l, short word0, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = (l);
    aobj[2] = word0;
    aobj[3] = j;
    return aobj;
  }

  public static Object[] pack(long l, long l1, long l2) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] = (l1);
    aobj[2] = (l2);
    return aobj;
  }

  public static Object[] pack(int i, short word0, int j, long l, long l1) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    aobj[3] = (l);
    aobj[4] = (l1);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, long l, Object obj4, Object obj5) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (l);
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    return aobj;
  }

  public static Object[] pack(int i, Object obj, short word0, boolean flag, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] = word0;
    aobj[3] = (flag);
    aobj[4] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, int i, short word0, Object obj1, boolean flag, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] =  obj1;
    aobj[4] = (flag);
    aobj[5] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, int i, short word0, Object obj2, Object obj3, int j, Object obj4, int k, long l) {
    Object aobj[] = new Object[10];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    aobj[7] =  obj4;
    aobj[8] = k;
    aobj[9] = (l);
    return aobj;
  }

  public static Object[] pack(boolean flag, boolean flag1, boolean flag2, long l) {
    Object aobj[] = new Object[4];
    aobj[0] = (flag);
    aobj[1] = (flag1);
    aobj[2] = (flag2);
    aobj[3] = (l);
    return aobj;
  }

  public static Object[] pack(boolean flag, Object obj, Object obj1, Object obj2, long l) {
    Object aobj[] = new Object[5];
    aobj[0] = (flag);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] = (l);
    return aobj;
  }

  public static Object[] pack(boolean flag, int i, short word0, int j, Object obj) {
    Object aobj[] = new Object[5];
    aobj[0] = (flag);
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] = j;
    aobj[4] =  obj;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] =  obj4;
    aobj[5] =  obj5;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, boolean flag) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, boolean flag, int i, short word0, boolean flag1, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] = (flag1);
    aobj[5] = j;
    return aobj;
  }

  public static Object[] pack(int i, short word0, int j, boolean flag) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    aobj[3] = (flag);
    return aobj;
  }

  public static Object[] pack(int i, short word0, Object obj, long l, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] = (l);
    aobj[4] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, int i, int j) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, boolean flag) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, boolean flag, Object obj1) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] =  obj1;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, boolean flag, Object obj4, Object obj5, long l, Object obj6,
                            Object obj7, Object obj8) {
    Object aobj[] = new Object[11];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (flag);
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    aobj[7] = (l);
    aobj[8] =  obj6;
    aobj[9] =  obj7;
    aobj[10] =  obj8;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, int i, short word0, int j, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] = j;
    aobj[5] =  obj2;
    return aobj;
  }

  public static Object[] pack(Object obj, long l, Object obj1, boolean flag) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, long l, int j) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] = j;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, int j) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, int i, short word0, Object obj1, Object obj2, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] = j;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, Object obj1, boolean flag, Object obj2) {
    Object aobj[] = new Object[5];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = (flag);
    aobj[4] =  obj2;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, boolean flag, long l) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (flag);
    aobj[4] = (l);
    return aobj;
  }

  public static Object[] pack(Object obj, int i, Object obj1, short word0, Object obj2, Object obj3, int j) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    return aobj;
  }

  public static Object[] pack(int i, Object obj, Object obj1, boolean flag, Object obj2, Object obj3, short word0, int j) {
    Object aobj[] = new Object[8];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = (flag);
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = word0;
    aobj[7] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, boolean flag, Object obj1, long l, boolean flag1, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] =  obj1;
    aobj[3] = (l);
    aobj[4] = (flag1);
    aobj[5] =  obj2;
    return aobj;
  }

  public static Object[] pack(long l, Object obj, boolean flag, Object obj1, Object obj2, boolean flag1, Object obj3) {
    Object aobj[] = new Object[7];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] = (flag);
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] = (flag1);
    aobj[6] =  obj3;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, long l, Object obj2, int j, Object obj3, long l1) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] =  obj2;
    aobj[4] = j;
    aobj[5] =  obj3;
    aobj[6] = (l1);
    return aobj;
  }

  public static Object[] pack(Object obj, int i, Object obj1, int j, short word0, long l, int k) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = j;
    aobj[4] = word0;
    aobj[5] = (l);
    aobj[6] = k;
    return aobj;
  }

  public static Object[] pack(int i, boolean flag, Object obj, short word0, Object obj1, int j) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] = (flag);
    aobj[2] =  obj;
    aobj[3] = word0;
    aobj[4] =  obj1;
    aobj[5] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, int i, short word0, Object obj2, Object obj3, int j) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    return aobj;
  }

  public static Object[] pack(Object obj, int i, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, short word0, int j, boolean flag) {
    Object aobj[] = new Object[10];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] =  obj3;
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    aobj[7] = word0;
    aobj[8] = j;
    aobj[9] = (flag);
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, long l, Object obj4) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (l);
    aobj[5] =  obj4;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, int i, short word0, int j, Object obj4) {
    Object aobj[] = new Object[8];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = i;
    aobj[5] = word0;
    aobj[6] = j;
    aobj[7] =  obj4;
    return aobj;
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, boolean flag, long l) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (flag);
    aobj[5] = (l);
    return aobj;
  }


}
