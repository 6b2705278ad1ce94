package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StringTable {

  private static final String[] names;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;
  private static final Object[] cache;

  private static Class resolveClass(long id, long key) {
    int slot = decodeSlot(id, key);
    Object entry = cache[slot];
    Class answer;
    try {
      if(entry instanceof String) {

        cache[slot]= (answer = (Class)Class.forName(names[slot]));
        return answer;

      }
    } catch(Exception e) {
      throw new RuntimeException(e.toString());
    }
    answer = (Class)entry;
    return answer;
  }

  private static Field findField(Class clazz, String fieldname, Class fieldClass) {
    Field[] fields = clazz.getDeclaredFields();
    for(int i = 0; i < fields.length; i++) {
      Field ff = fields[i];
      if(ff.getName().equals(fieldname))
        if(ff.getType() == fieldClass) return ff;
    }
    return null;
  }

  private static Field findFieldDeep(Class clazz, String fieldname, Class fieldClass) {
    Field field = findField(clazz, fieldname, fieldClass);
    if(field != null) return field;
    Class[] interfaces = clazz.getInterfaces();
    if(interfaces != null) {
      for(int i = 0; i < interfaces.length; i++) {
        field = findFieldDeep(interfaces[i], fieldname, fieldClass);
        if(field != null) return field;
      }
    }
    return null;
  }

  public static Field getField(long id, long key) {
    int slot = decodeSlot(id, key);
    {
      Field answer;
      if(cache[slot]instanceof String) {

        // entry: owner class id, field name, field type id, separated by '\b'
        String concat = names[slot];
        int i = concat.indexOf((char)8);
        Class clazz = resolveClass(Long.parseLong(concat.substring(0, i), 36), 0L);
        String fieldname = concat.substring(i + 1, i = concat.indexOf((char)8, i + 1));
        Class fieldClass = resolveClass(Long.parseLong(concat.substring(i + 1), 36), 0L);
        Class clazzOrg = clazz;
        while(true) {
          Field field = findField(clazz, fieldname, fieldClass);
          if(field != null) {
            cache[slot]= (answer = field);
            return answer;
          }
          Class[] interfaces = clazz.getInterfaces();
          if(interfaces != null) {
            for(int j = 0; j < interfaces.length; j++) {
              field = findFieldDeep(interfaces[j], fieldname, fieldClass);
              if(field != null) {
                cache[slot]= (answer = field);
                return answer;
              }
            }
          }
          if(clazz.getName().equals("java.lang.Object")) break;
          Class parent = clazz.getSuperclass();
          clazz = (parent == null)? (Class)resolveClass(123643581615658L, 0L): parent;
        }
        {
          StringBuffer buffer;
          buffer = new StringBuffer();
          buffer.append("NoSuchFieldException in ").append(clazzOrg.getName()).append(' ').append(fieldClass.getName()).append(' ').append(fieldname);
          throw new RuntimeException(buffer.toString());
        }
      } else
      answer = (Field)cache[slot];
      return answer;
    }
  }

  private static Method findMethod(Class clazz, String methodname, Class returnType, int nParams, Class[] parms) {
    Method[] methods = clazz.getDeclaredMethods();
    int i = 0;
    for(i = 0; i < methods.length; i++) {
      Method mm = methods[i];
      if(mm.getName().equals(methodname) && mm.getReturnType() == returnType) {
        Class[] params = mm.getParameterTypes();
        if (params.length != nParams) continue;
        boolean match = true;
        for(int j = 0; j < nParams; j++) {
          if(params[j] != parms[j]) {
            match = false;
            break;
          }
        }
        if(match)
        return mm;
      }
    }
    return null;
  }

  private static Method findMethodDeep(Class clazz, String methodname, Class returnType, int nParams, Class[] parms) {
    Method method = findMethod(clazz, methodname, returnType, nParams, parms);
    if(method != null) return method;
    Class[] interfaces = clazz.getInterfaces();
    if(interfaces != null) {
      int i;
      for(i = 0; i < interfaces.length; i++) {
        method = findMethodDeep(interfaces[i], methodname, returnType, nParams, parms);
        if(method != null) return method;
      }
    }
    return null;
  }

  public static Method getMethod(long id, long key) {
    int slot = decodeSlot(id, key);
    {
      Method answer;
      if(cache[slot]instanceof String) {

        // entry: owner class id, method name, parameter type ids, return type id, each followed by '\b'
        String concat = names[slot];
        int i = concat.indexOf((char)8);
        Class clazz = resolveClass(Long.parseLong(concat.substring(0, i), 36), 0L);
        String methodname = concat.substring(i + 1, i = concat.indexOf((char)8, i + 1));
        Class returnType = null;
        int argCount = -1;
        int ii = i;
        do {
          argCount++;
          ++ii;
        } while((ii = concat.indexOf((char)8, ii)) > -1);
        Class[] classes = new Class[argCount - 1];
        for(int j = 0; j < argCount; j++) {
          int k = concat.indexOf((char)8, ++i);
          returnType = resolveClass(Long.parseLong(concat.substring(i, k), 36), 0L);
          if(j < argCount - 1)
          classes[j]= returnType;
          i = k;
        }

        Class clazzOrg = clazz;
        while(true) {
          Method method = findMethod(clazz, methodname, returnType, argCount - 1, classes);
          if(method != null) {
            cache[slot]= (answer = method);
            return answer;
          }
          if(clazz.getName().equals("java.lang.Object")) break;
          Class parent = clazz.getSuperclass();
          if(parent == null) {
            resolveClass(123643581615658L, 0L);
            break;
          }
          clazz = parent;
        }
        clazz = clazzOrg;
        while(true) {
          Class[] interfaces = clazz.getInterfaces();
          if(interfaces != null) {
            for(int j = 0; j < interfaces.length; j++) {
              Method method = findMethodDeep(interfaces[j], methodname, returnType, argCount - 1, classes);
              if(method != null) {
                cache[slot]= (answer = method);
                return answer;
              }
            }
          }
          if(clazz.getName().equals("java.lang.Object")) break;
          Class parent = clazz.getSuperclass();
          clazz = (parent == null)? (Class)resolveClass(123643581615658L, 0L): parent;
        }
        {
          StringBuffer buffer;
          buffer = new StringBuffer();
          buffer.append("NoSuchMethodException in ").append(clazzOrg.getName());
          buffer.append(' ').append(returnType.getName()).append(' ').append(methodname).append('(');
          for(int j = 0; j < argCount - 1; j++) {
            buffer.append(classes[j].getName());
            if(j + 1 < argCount - 1) buffer.append(", ");
          }
          buffer.append(')');
          throw new RuntimeException(buffer.toString());
        }
      } else
      answer = (Method)cache[slot];
      return answer;
    }
  }

  public static Object[] pack(Object o) {
    return new Object[]{o};
  }

  public static Object[] pack(int o) {
    return new Object[]{Integer.valueOf(o)};
  }

  public static Object[] pack(boolean o) {
    return new Object[]{o?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] packEmpty() {
    return new Object[]{};
  }

  public static Object[] pack(long o) {
    return new Object[]{Long.valueOf(o)};
  }

  public static Object[] pack(long o1, Object o2) {
    return new Object[]{Long.valueOf(o1),o2};
  }

  public static Object[] pack(Object o1, long o2) {
    return new Object[]{o1,Long.valueOf(o2)};
  }

  public static Object[] pack(Object o1, int o2, int o3) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3)};
  }

  public static Object[] pack(boolean o1, Object o2, long o3) {
    return new Object[]{o1?Boolean.TRUE:Boolean.FALSE,o2,Long.valueOf(o3)};
  }

  public static Object[] pack(long o1, long o2, Object o3) {
    return new Object[]{Long.valueOf(o1),Long.valueOf(o2),o3};
  }

  public static Object[] pack(long o1, Object o2, Object o3) {
    return new Object[]{Long.valueOf(o1),o2,o3};
  }

  public static Object[] pack(int o1, int o2) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2)};
  }

  public static Object[] pack(Object o1, Object o2) {
    return new Object[]{o1,o2};
  }

  public static Object[] pack(long o1, Object o2, Object o3, Object o4) {
    return new Object[]{Long.valueOf(o1),o2,o3,o4};
  }

  public static Object[] pack(long o1, boolean o2) {
    return new Object[]{Long.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, Object o3) {
    return new Object[]{o1,o2,o3};
  }

  public static Object[] pack(int o1, int o2, Object o3) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),o3};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, Object o4, int o5, int o6, Object o7, Object o8) {
    return new Object[]{o1,o2,o3,o4,Integer.valueOf(o5),Integer.valueOf(o6),o7,o8};
  }

  public static Object[] pack(Object o1, Object o2, int o3, int o4) {
    return new Object[]{o1,o2,Integer.valueOf(o3),Integer.valueOf(o4)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4)};
  }

  public static Object[] pack(int o1, int o2, long o3) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),Long.valueOf(o3)};
  }

  public static Object[] pack(long o1, long o2, long o3) {
    return new Object[]{Long.valueOf(o1),Long.valueOf(o2),Long.valueOf(o3)};
  }

  public static Object[] pack(int o1, Object o2, int o3) {
    return new Object[]{Integer.valueOf(o1),o2,Integer.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, long o3, Object o4) {
    return new Object[]{o1,o2,Long.valueOf(o3),o4};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, Object o5, Object o6, Object o7) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4),o5,o6,o7};
  }

  public static Object[] pack(int o1, Object o2, Object o3, int o4) {
    return new Object[]{Integer.valueOf(o1),o2,o3,Integer.valueOf(o4)};
  }

  public static Object[] pack(int o1, Object o2, Object o3, int o4, Object o5) {
    return new Object[]{Integer.valueOf(o1),o2,o3,Integer.valueOf(o4),o5};
  }

  public static Object[] pack(Object o1, long o2, Object o3, int o4, Object o5, long o6) {
    return new Object[]{o1,Long.valueOf(o2),o3,Integer.valueOf(o4),o5,Long.valueOf(o6)};
  }

  public static Object[] pack(Object o1, Object o2, long o3, int o4, Object o5, long o6, Object o7) {
    return new Object[]{o1,o2,Long.valueOf(o3),Integer.valueOf(o4),o5,Long.valueOf(o6),o7};
  }

  public static Object[] pack(Object o1, long o2, Object o3) {
    return new Object[]{o1,Long.valueOf(o2),o3};
  }

  public static Object[] pack(Object o1, int o2, Object o3, int o4) {
    return new Object[]{o1,Integer.valueOf(o2),o3,Integer.valueOf(o4)};
  }

  public static Object[] pack(Object o1, long o2, long o3, Object o4) {
    return new Object[]{o1,Long.valueOf(o2),Long.valueOf(o3),o4};
  }

  public static Object[] pack(long o1, long o2) {
    return new Object[]{Long.valueOf(o1),Long.valueOf(o2)};
  }

  public static Object[] pack(long o1, Object o2, boolean o3) {
    return new Object[]{Long.valueOf(o1),o2,o3?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(int o1, int o2, Object o3, Object o4, Object o5) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),o3,o4,o5};
  }

  public static Object[] pack(boolean o1, long o2) {
    return new Object[]{o1?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o2)};
  }

  public static Object[] pack(Object o1, Object o2, long o3) {
    return new Object[]{o1,o2,Long.valueOf(o3)};
  }

  public static Object[] pack(Object o1, long o2, Object o3, Object o4) {
    return new Object[]{o1,Long.valueOf(o2),o3,o4};
  }

  public static Object[] pack(boolean o1, boolean o2, boolean o3, int o4) {
    return new Object[]{o1?Boolean.TRUE:Boolean.FALSE,o2?Boolean.TRUE:Boolean.FALSE,o3?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(o4)};
  }

  public static Object[] pack(Object o1, int o2, int o3, Object o4) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4};
  }

  public static Object[] pack(int o1, boolean o2, int o3) {
    return new Object[]{Integer.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, Object o5) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4),o5};
  }

  public static Object[] pack(int o1, long o2, Object o3, int o4) {
    return new Object[]{Integer.valueOf(o1),Long.valueOf(o2),o3,Integer.valueOf(o4)};
  }

  public static Object[] pack(int o1, long o2) {
    return new Object[]{Integer.valueOf(o1),Long.valueOf(o2)};
  }

  public static Object[] pack(int o1, Object o2) {
    return new Object[]{Integer.valueOf(o1),o2};
  }

  public static Object[] pack(Object o1, int o2, int o3, boolean o4) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(int o1, Object o2, boolean o3, int o4) {
    return new Object[]{Integer.valueOf(o1),o2,o3?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(o4)};
  }

  public static Object[] pack(Object o1, Object o2, boolean o3) {
    return new Object[]{o1,o2,o3?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, Object o4, Object o5, long o6) {
    return new Object[]{o1,o2,o3,o4,o5,Long.valueOf(o6)};
  }

  public static Object[] pack(int o1, Object o2, Object o3, Object o4, int o5) {
    return new Object[]{Integer.valueOf(o1),o2,o3,o4,Integer.valueOf(o5)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, int o4, int o5) {
    return new Object[]{o1,o2,o3,Integer.valueOf(o4),Integer.valueOf(o5)};
  }

  public static Object[] pack(Object o1, int o2, Object o3) {
    return new Object[]{o1,Integer.valueOf(o2),o3};
  }

  public static Object[] pack(Object o1, Object o2, long o3, Object o4, Object o5) {
    return new Object[]{o1,o2,Long.valueOf(o3),o4,o5};
  }

  public static Object[] pack(long o1, Object o2, Object o3, Object o4, long o5) {
    return new Object[]{Long.valueOf(o1),o2,o3,o4,Long.valueOf(o5)};
  }

  public static Object[] pack(Object o1, int o2, boolean o3, boolean o4, int o5) {
    return new Object[]{o1,Integer.valueOf(o2),o3?Boolean.TRUE:Boolean.FALSE,o4?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(o5)};
  }

  public static Object[] pack(Object o1, int o2, int o3, boolean o4, boolean o5) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE,o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(int o1, Object o2, int o3, Object o4) {
    return new Object[]{Integer.valueOf(o1),o2,Integer.valueOf(o3),o4};
  }

  public static Object[] pack(Object o1, boolean o2, long o3, boolean o4) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, boolean o2, long o3) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, Object o4) {
    return new Object[]{o1,o2,o3,o4};
  }

  public static Object[] pack(Object o1, long o2, long o3, Object o4, Object o5, int o6, Object o7, Object o8, Object o9) {
    return new Object[]{o1,Long.valueOf(o2),Long.valueOf(o3),o4,o5,Integer.valueOf(o6),o7,o8,o9};
  }

  public static Object[] pack(Object o1, Object o2, long o3, Object o4, Object o5, long o6) {
    return new Object[]{o1,o2,Long.valueOf(o3),o4,o5,Long.valueOf(o6)};
  }

  public static Object[] pack(Object o1, long o2, Object o3, long o4, long o5, Object o6, Object o7, Object o8) {
    return new Object[]{o1,Long.valueOf(o2),o3,Long.valueOf(o4),Long.valueOf(o5),o6,o7,o8};
  }

  public static Object[] pack(Object o1, int o2) {
    return new Object[]{o1,Integer.valueOf(o2)};
  }

  public static Object[] pack(Object o1, long o2, Object o3, boolean o4, Object o5, Object o6) {
    return new Object[]{o1,Long.valueOf(o2),o3,o4?Boolean.TRUE:Boolean.FALSE,o5,o6};
  }

  public static Object[] pack(Object o1, boolean o2, Object o3, long o4, Object o5) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,o3,Long.valueOf(o4),o5};
  }

  public static Object[] pack(int o1, Object o2, int o3, Object o4, Object o5) {
    return new Object[]{Integer.valueOf(o1),o2,Integer.valueOf(o3),o4,o5};
  }

  public static Object[] pack(Object o1, Object o2, int o3, boolean o4, long o5, boolean o6) {
    return new Object[]{o1,o2,Integer.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o5),o6?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, boolean o3, long o4) {
    return new Object[]{o1,o2,o3?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o4)};
  }

  public static Object[] pack(Object o1, int o2, Object o3, int o4, boolean o5) {
    return new Object[]{o1,Integer.valueOf(o2),o3,Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, long o2, int o3) {
    return new Object[]{o1,Long.valueOf(o2),Integer.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, long o5, boolean o6) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4),Long.valueOf(o5),o6?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, int o2, Object o3, int o4, int o5) {
    return new Object[]{o1,Integer.valueOf(o2),o3,Integer.valueOf(o4),Integer.valueOf(o5)};
  }

  public static Object[] pack(Object o1, int o2, long o3) {
    return new Object[]{o1,Integer.valueOf(o2),Long.valueOf(o3)};
  }

  public static Object[] pack(boolean o1, boolean o2) {
    return new Object[]{o1?Boolean.TRUE:Boolean.FALSE,o2?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, int o2, int o3, Object o4, Object o5) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4,o5};
  }

  public static Object[] pack(long o1, boolean o2, boolean o3) {
    return new Object[]{Long.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE,o3?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(long o1, Object o2, boolean o3, Object o4) {
    return new Object[]{Long.valueOf(o1),o2,o3?Boolean.TRUE:Boolean.FALSE,o4};
  }

  public static Object[] pack(int o1, int o2, Object o3, Object o4) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),o3,o4};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, Object o4, int o5, Object o6, long o7, long o8) {
    return new Object[]{o1,o2,o3,o4,Integer.valueOf(o5),o6,Long.valueOf(o7),Long.valueOf(o8)};
  }

  public static Object[] pack(Object o1, long o2, boolean o3, boolean o4) {
    return new Object[]{o1,Long.valueOf(o2),o3?Boolean.TRUE:Boolean.FALSE,o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, int o2, Object o3, Object o4, Object o5, boolean o6, Object o7, Object o8, Object o9, int o10, Object o11) {
    return new Object[]{o1,Integer.valueOf(o2),o3,o4,o5,o6?Boolean.TRUE:Boolean.FALSE,o7,o8,o9,Integer.valueOf(o10),o11};
  }

  public static Object[] pack(Object o1, int o2, int o3, Object o4, boolean o5) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4,o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(long o1, Object o2, int o3, Object o4, long o5) {
    return new Object[]{Long.valueOf(o1),o2,Integer.valueOf(o3),o4,Long.valueOf(o5)};
  }

  public static Object[] pack(Object o1, long o2, Object o3, Object o4, int o5, Object o6, long o7) {
    return new Object[]{o1,Long.valueOf(o2),o3,o4,Integer.valueOf(o5),o6,Long.valueOf(o7)};
  }

  public static Object[] pack(int o1, int o2, int o3) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),Integer.valueOf(o3)};
  }

  public static Object[] pack(Object o1, int o2, Object o3, long o4, boolean o5) {
    return new Object[]{o1,Integer.valueOf(o2),o3,Long.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(long o1, boolean o2, boolean o3, boolean o4) {
    return new Object[]{Long.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE,o3?Boolean.TRUE:Boolean.FALSE,o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(long o1, boolean o2, Object o3) {
    return new Object[]{Long.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE,o3};
  }

  public static Object[] pack(long o1, Object o2, Object o3, Object o4, Object o5) {
    return new Object[]{Long.valueOf(o1),o2,o3,o4,o5};
  }

  public static Object[] pack(Object o1, Object o2, int o3, int o4, boolean o5, long o6, Object o7) {
    return new Object[]{o1,o2,Integer.valueOf(o3),Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o6),o7};
  }

  public static Object[] pack(Object o1, long o2, Object o3, Object o4, Object o5) {
    return new Object[]{o1,Long.valueOf(o2),o3,o4,o5};
  }

  public static Object[] pack(Object o1, Object o2, long o3, boolean o4) {
    return new Object[]{o1,o2,Long.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, int o3, int o4, boolean o5) {
    return new Object[]{o1,o2,Integer.valueOf(o3),Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(int o1, Object o2, Object o3, int o4, boolean o5) {
    return new Object[]{Integer.valueOf(o1),o2,o3,Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, boolean o5) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, boolean o3, long o4, Object o5) {
    return new Object[]{o1,o2,o3?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o4),o5};
  }

  public static Object[] pack(Object o1, boolean o2, long o3, Object o4, boolean o5) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o3),o4,o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, long o2, boolean o3, Object o4) {
    return new Object[]{o1,Long.valueOf(o2),o3?Boolean.TRUE:Boolean.FALSE,o4};
  }

  public static Object[] pack(Object o1, boolean o2, Object o3, Object o4, boolean o5, long o6) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,o3,o4,o5?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o6)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, int o4, boolean o5, Object o6) {
    return new Object[]{o1,o2,o3,Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE,o6};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, int o4, int o5, Object o6, Object o7) {
    return new Object[]{o1,o2,o3,Integer.valueOf(o4),Integer.valueOf(o5),o6,o7};
  }

  public static Object[] pack(long o1, Object o2, char o3) {
    return new Object[]{Long.valueOf(o1),o2,Character.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, Object o5, Object o6) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4),o5,o6};
  }

  public static Object[] pack(Object o1, boolean o2, Object o3) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,o3};
  }

  public static Object[] pack(int o1, int o2, boolean o3) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),o3?Boolean.TRUE:Boolean.FALSE};
  }

}
