package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/** Общий хелпер для рефлексивного доступа к свойствам модели */
@SuppressWarnings("all")
public class PropertyAccessor {

    private static final ConcurrentHashMap<Class, List<PropertyInfo>> propertyCache = new ConcurrentHashMap();
    private static final ConcurrentHashMap<Class, MethodHandle> handleCache = new ConcurrentHashMap();

    private static Set<String> excludedNames;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    public static boolean isExcluded(int type, short index, String name, int len) {
        try {
            return ((Set) ArgPacker.resolveField(3902694835350896778L, (long)type << 32 | (long)index << 48 >>> 32 | (long)len << 48 >>> 48).get(null)).contains(name);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** PropertyInfo список свойств для класса (с кэшем) */
    public static List getProperties(long key, Class clazz) {
        try {
            long collectKey = key ^ 0x32b80cac9e0cL;
            int[] flow = CipherException.flags();
            List cached = (List)((ConcurrentHashMap)ArgPacker.resolveField(6522244108217053607L, key).get(null)).get(clazz);
            if (flow != null || cached != null) {
                return cached;
            } else {
                Object[] args = ArgPacker.pack(clazz, collectKey);
                Method method = ArgPacker.resolveMethod(6522274243268456103L, key);

                List collected;
                try {
                    collected = (List)method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                ((ConcurrentHashMap)ArgPacker.resolveField(6522244108217053607L, key).get(null)).put(clazz, collected);
                return collected;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** список свойств через BeanInfo */
    private static List collectProperties(Class clazz, long key) {
        try {
            long excludeKey = key ^ 0x6e8b2541f2a6L;
            int excludeHigh = (int)(excludeKey >>> 32);
            short excludeMid = (short)((int)(excludeKey << 32 >>> 48));
            int excludeLow = (int)(excludeKey << 48 >>> 48);
            long infoKey = key ^ 0x4803fac953f9L;
            int infoHigh = (int)(infoKey >>> 32);
            short infoMid = (short)((int)(infoKey << 32 >>> 48));
            int infoLow = (int)(infoKey << 48 >>> 48);
            int[] flow = CipherException.flags();

            try {
                ArrayList properties = new ArrayList();
                BeanInfo info = Introspector.getBeanInfo(clazz);
                PropertyDescriptor[] descriptors = info.getPropertyDescriptors();
                int count = descriptors.length;
                int idx = 0;

                while (true) {
                    if (idx >= count) {
                        return properties;
                    }

                    PropertyDescriptor pd = descriptors[idx];
                    String name = pd.getName();
                    Object[] args = ArgPacker.pack(excludeHigh, excludeMid, name, excludeLow);
                    Method method = ArgPacker.resolveMethod(-4287356646524511675L, key);

                    boolean excluded;
                    try {
                        excluded = (Boolean)method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    // исключённые имена пропускаются
                    if (flow == null) {
                        if (!excluded) {
                            properties.add(new PropertyInfo(name, pd.getPropertyType(), pd.getReadMethod(), pd.getWriteMethod(), infoHigh, infoMid, infoLow));
                        } else if (key <= 0L) {
                            continue;
                        }
                    }

                    ++idx;
                    if (flow != null) {
                        break;
                    }
                }

                return properties;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Nullable
    private static MethodHandle findHandle(Class clazz, long key) throws NoSuchMethodException, IllegalAccessException {
        try {
            int[] flow = CipherException.flags();
            Object cached = (ConcurrentHashMap)ArgPacker.resolveField(-1211319206284559697L, key).get(null);
            if (key <= 0L) {
                return (MethodHandle)cached;
            }
            if (flow != null) {
                return (MethodHandle)((ConcurrentHashMap)cached).get(clazz);
            }
            if (((ConcurrentHashMap)cached).containsKey(clazz)) {
                return (MethodHandle)((ConcurrentHashMap)ArgPacker.resolveField(-1211319206284559697L, key).get(null)).get(clazz);
            }

            Object[] args = ArgPacker.emptyArgs();
            Method method = ArgPacker.resolveMethod(-1236307164175495207L, key);
            MethodHandles.Lookup lookup;

            try {
                lookup = (MethodHandles.Lookup)method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            try {
                String methodName = getString(731632740 - 12432, -731632740 - -19332, (int) key);
                args = ArgPacker.pack(String.class, String.class, new Class[]{Object.class});
                method = ArgPacker.resolveMethod(-1211087797028474359L, key);

                Object methodType;
                try {
                    methodType = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                args = ArgPacker.pack(clazz, methodName, methodType);
                method = ArgPacker.resolveMethod(-1211121925648388575L, key);

                MethodHandle handle;
                try {
                    handle = (MethodHandle)method.invoke(lookup, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                ((ConcurrentHashMap)ArgPacker.resolveField(-1211319206284559697L, key).get(null)).put(clazz, handle);
                return handle;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Описание объекта: имя класса и для каждого свойства его имя и строковое значение.
     */
    public static String describe(Object target, int key1, short key2, int key3) {
        try {
            long k = (long)key1 << 32 | (long)key2 << 48 >>> 32 | (long)key3 << 48 >>> 48;
            long listKey = k ^ 0x6a59b7f3d576L;
            long nameKey = k ^ 0x7b73485eb6eL;
            long getterKey = k ^ 0x2e93b8c9f852L;
            long handleKey = k ^ 0x244c0a7360c6L;
            int[] flow = CipherException.flags();
            StringBuilder sb = new StringBuilder();
            Class clazz = target.getClass();
            sb.append(clazz.getSimpleName());
            sb.append("");
            boolean first = true;
            Object[] args = ArgPacker.pack(listKey, clazz);
            Method method = ArgPacker.resolveMethod(-8072737931452955611L, k);

            List properties;
            try {
                properties = (List)method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Iterator iterator = properties.iterator();

            while (iterator.hasNext()) {
                PropertyInfo prop = (PropertyInfo)iterator.next();

                try {
                    args = ArgPacker.pack(nameKey);
                    method = ArgPacker.resolveMethod(-8072811512698586067L, k);

                    String name;
                    try {
                        name = (String)method.invoke(prop, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    args = ArgPacker.pack(getterKey);
                    method = ArgPacker.resolveMethod(-8073744952292980162L, k);

                    Method getter;
                    try {
                        getter = (Method)method.invoke(prop, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    // a write-only property has no value to show
                    if (getter == null) {
                        continue;
                    }

                    args = ArgPacker.pack(target, new Object[0]);
                    method = ArgPacker.resolveMethod(-8163300024181452236L, k);

                    Object value;
                    try {
                        value = method.invoke(getter, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    Object annotation = flow;
                    if (key1 >= 0) {
                        if (flow != null) {
                            return sb.toString();
                        }

                        args = ArgPacker.pack(MethodAnnotation.class);
                        method = ArgPacker.resolveMethod(-8073806537983309758L, k);

                        try {
                            annotation = method.invoke(getter, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }

                    Object shown = (Annotation)annotation;
                    String strVal = null;
                    boolean useHandle;
                    if (key2 >= 0 && flow == null && shown == null) {
                        // без аннотации значение форматируется через найденный MethodHandle
                        useHandle = true;
                    } else {
                        boolean checkValue;
                        if (key2 >= 0 && flow == null) {
                            shown = value;
                            checkValue = key1 > 0;
                        } else {
                            checkValue = key2 < 0;
                        }

                        if (checkValue && flow == null && shown == null) {
                            strVal = "";
                        } else {
                            if (checkValue && flow == null) {
                                shown = value;
                            }
                            strVal = shown.toString();
                            if (flow == null) {
                                strVal = strVal.isEmpty() ? "" : getString(568843800 + (char) -6917, -568843800 + -(char) -7038, (int) k);
                            }
                        }

                        useHandle = key2 >= 0 && flow != null;
                    }

                    if (useHandle) {
                        args = ArgPacker.pack(clazz, handleKey);
                        method = ArgPacker.resolveMethod(-8073568534544753759L, k);

                        MethodHandle handle;
                        try {
                            handle = (MethodHandle)method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        if (flow != null) {
                            strVal = handle.toString();
                        } else if (handle != null) {
                            args = ArgPacker.pack(target);
                            method = ArgPacker.resolveMethod(-8073680889700952232L, k);

                            Object bound;
                            try {
                                bound = method.invoke(handle, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }

                            args = ArgPacker.pack(Arrays.asList(name, value));
                            method = ArgPacker.resolveMethod(-8073472631795728422L, k);

                            Object result;
                            try {
                                result = method.invoke(bound, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }

                            strVal = (String)result;
                        } else {
                            strVal = String.valueOf(value);
                        }
                    }

                    boolean skip = false;
                    if (key2 >= 0 && flow == null) {
                        if (first) {
                            first = false;
                        } else {
                            sb.append(getString(568843800 + (char) -6920, 568843800 + (char) -10698, (int) k));
                            skip = key3 <= 0;
                        }
                    }

                    if (!skip) {
                        sb.append(name).append(getString(568843800 + (char) -6919, -568843800 + -(char) -22726, (int) k))
                                .append(strVal).append("");
                    }
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }

                if (flow != null) {
                    break;
                }
            }

            sb.append("");
            return sb.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Расшифровывает строку из таблицы по ключам и кэширует результат */
    private static String getString(int key1, int key2, int key3) {
        int index = (key1 ^ key3 ^ 0x4f90) & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] enc = encodedStrings[index].toCharArray();
            int adj;
            switch(enc[0] & 255) {
                case 0:
                    adj = 113;
                    break;
                case 1:
                    adj = 127;
                    break;
                case 2:
                    adj = 23;
                    break;
                case 3:
                    adj = 106;
                    break;
                case 4:
                    adj = 237;
                    break;
                case 5:
                    adj = 180;
                    break;
                case 6:
                    adj = 82;
                    break;
                case 7:
                    adj = 11;
                    break;
                case 8:
                    adj = 63;
                    break;
                case 9:
                    adj = 211;
                    break;
                case 10:
                    adj = 187;
                    break;
                case 11:
                    adj = 38;
                    break;
                case 12:
                    adj = 86;
                    break;
                case 13:
                    adj = 49;
                    break;
                case 14:
                    adj = 7;
                    break;
                case 15:
                    adj = 20;
                    break;
                case 16:
                    adj = 81;
                    break;
                case 17:
                    adj = 67;
                    break;
                case 18:
                    adj = 10;
                    break;
                case 19:
                    adj = 240;
                    break;
                case 20:
                    adj = 55;
                    break;
                case 21:
                    adj = 37;
                    break;
                case 22:
                    adj = 132;
                    break;
                case 23:
                    adj = 184;
                    break;
                case 24:
                    adj = 84;
                    break;
                case 25:
                    adj = 186;
                    break;
                case 26:
                    adj = 199;
                    break;
                case 27:
                    adj = 118;
                    break;
                case 28:
                    adj = 98;
                    break;
                case 29:
                    adj = 80;
                    break;
                case 30:
                    adj = 117;
                    break;
                case 31:
                    adj = 101;
                    break;
                case 32:
                    adj = 64;
                    break;
                case 33:
                    adj = 210;
                    break;
                case 34:
                    adj = 204;
                    break;
                case 35:
                    adj = 168;
                    break;
                case 36:
                    adj = 56;
                    break;
                case 37:
                    adj = 116;
                    break;
                case 38:
                    adj = 220;
                    break;
                case 39:
                    adj = 25;
                    break;
                case 40:
                    adj = 12;
                    break;
                case 41:
                    adj = 229;
                    break;
                case 42:
                    adj = 223;
                    break;
                case 43:
                    adj = 178;
                    break;
                case 44:
                    adj = 243;
                    break;
                case 45:
                    adj = 5;
                    break;
                case 46:
                    adj = 215;
                    break;
                case 47:
                    adj = 47;
                    break;
                case 48:
                    adj = 239;
                    break;
                case 49:
                    adj = 192;
                    break;
                case 50:
                    adj = 46;
                    break;
                case 51:
                    adj = 214;
                    break;
                case 52:
                    adj = 142;
                    break;
                case 53:
                    adj = 160;
                    break;
                case 54:
                    adj = 232;
                    break;
                case 55:
                    adj = 225;
                    break;
                case 56:
                    adj = 217;
                    break;
                case 57:
                    adj = 165;
                    break;
                case 58:
                    adj = 227;
                    break;
                case 59:
                    adj = 123;
                    break;
                case 60:
                    adj = 188;
                    break;
                case 61:
                    adj = 219;
                    break;
                case 62:
                    adj = 103;
                    break;
                case 63:
                    adj = 40;
                    break;
                case 64:
                    adj = 175;
                    break;
                case 65:
                    adj = 131;
                    break;
                case 66:
                    adj = 35;
                    break;
                case 67:
                    adj = 242;
                    break;
                case 68:
                    adj = 141;
                    break;
                case 69:
                    adj = 71;
                    break;
                case 70:
                    adj = 29;
                    break;
                case 71:
                    adj = 13;
                    break;
                case 72:
                    adj = 156;
                    break;
                case 73:
                    adj = 161;
                    break;
                case 74:
                    adj = 189;
                    break;
                case 75:
                    adj = 121;
                    break;
                case 76:
                    adj = 66;
                    break;
                case 77:
                    adj = 234;
                    break;
                case 78:
                    adj = 3;
                    break;
                case 79:
                    adj = 245;
                    break;
                case 80:
                    adj = 110;
                    break;
                case 81:
                    adj = 172;
                    break;
                case 82:
                    adj = 96;
                    break;
                case 83:
                    adj = 226;
                    break;
                case 84:
                    adj = 90;
                    break;
                case 85:
                    adj = 174;
                    break;
                case 86:
                    adj = 51;
                    break;
                case 87:
                    adj = 190;
                    break;
                case 88:
                    adj = 44;
                    break;
                case 89:
                    adj = 26;
                    break;
                case 90:
                    adj = 94;
                    break;
                case 91:
                    adj = 58;
                    break;
                case 92:
                    adj = 233;
                    break;
                case 93:
                    adj = 151;
                    break;
                case 94:
                    adj = 246;
                    break;
                case 95:
                    adj = 206;
                    break;
                case 96:
                    adj = 144;
                    break;
                case 97:
                    adj = 6;
                    break;
                case 98:
                    adj = 152;
                    break;
                case 99:
                    adj = 135;
                    break;
                case 100:
                    adj = 39;
                    break;
                case 101:
                    adj = 171;
                    break;
                case 102:
                    adj = 230;
                    break;
                case 103:
                    adj = 102;
                    break;
                case 104:
                    adj = 27;
                    break;
                case 105:
                    adj = 111;
                    break;
                case 106:
                    adj = 87;
                    break;
                case 107:
                    adj = 70;
                    break;
                case 108:
                    adj = 52;
                    break;
                case 109:
                    adj = 16;
                    break;
                case 110:
                    adj = 65;
                    break;
                case 111:
                    adj = 28;
                    break;
                case 112:
                    adj = 60;
                    break;
                case 113:
                    adj = 181;
                    break;
                case 114:
                    adj = 54;
                    break;
                case 115:
                    adj = 221;
                    break;
                case 116:
                    adj = 89;
                    break;
                case 117:
                    adj = 19;
                    break;
                case 118:
                    adj = 34;
                    break;
                case 119:
                    adj = 207;
                    break;
                case 120:
                    adj = 48;
                    break;
                case 121:
                    adj = 122;
                    break;
                case 122:
                    adj = 164;
                    break;
                case 123:
                    adj = 14;
                    break;
                case 124:
                    adj = 145;
                    break;
                case 125:
                    adj = 114;
                    break;
                case 126:
                    adj = 252;
                    break;
                case 127:
                    adj = 216;
                    break;
                case 128:
                    adj = 95;
                    break;
                case 129:
                    adj = 43;
                    break;
                case 130:
                    adj = 191;
                    break;
                case 131:
                    adj = 183;
                    break;
                case 132:
                    adj = 185;
                    break;
                case 133:
                    adj = 134;
                    break;
                case 134:
                    adj = 201;
                    break;
                case 135:
                    adj = 218;
                    break;
                case 136:
                    adj = 170;
                    break;
                case 137:
                    adj = 224;
                    break;
                case 138:
                    adj = 88;
                    break;
                case 139:
                    adj = 244;
                    break;
                case 140:
                    adj = 76;
                    break;
                case 141:
                    adj = 213;
                    break;
                case 142:
                    adj = 149;
                    break;
                case 143:
                    adj = 120;
                    break;
                case 144:
                    adj = 249;
                    break;
                case 145:
                    adj = 173;
                    break;
                case 146:
                    adj = 41;
                    break;
                case 147:
                    adj = 32;
                    break;
                case 148:
                    adj = 112;
                    break;
                case 149:
                    adj = 45;
                    break;
                case 150:
                    adj = 196;
                    break;
                case 151:
                    adj = 159;
                    break;
                case 152:
                    adj = 1;
                    break;
                case 153:
                    adj = 128;
                    break;
                case 154:
                    adj = 83;
                    break;
                case 155:
                    adj = 115;
                    break;
                case 156:
                    adj = 253;
                    break;
                case 157:
                    adj = 0;
                    break;
                case 158:
                    adj = 146;
                    break;
                case 159:
                    adj = 250;
                    break;
                case 160:
                    adj = 169;
                    break;
                case 161:
                    adj = 222;
                    break;
                case 162:
                    adj = 251;
                    break;
                case 163:
                    adj = 69;
                    break;
                case 164:
                    adj = 162;
                    break;
                case 165:
                    adj = 193;
                    break;
                case 166:
                    adj = 126;
                    break;
                case 167:
                    adj = 119;
                    break;
                case 168:
                    adj = 202;
                    break;
                case 169:
                    adj = 255;
                    break;
                case 170:
                    adj = 108;
                    break;
                case 171:
                    adj = 72;
                    break;
                case 172:
                    adj = 62;
                    break;
                case 173:
                    adj = 195;
                    break;
                case 174:
                    adj = 124;
                    break;
                case 175:
                    adj = 205;
                    break;
                case 176:
                    adj = 75;
                    break;
                case 177:
                    adj = 8;
                    break;
                case 178:
                    adj = 2;
                    break;
                case 179:
                    adj = 231;
                    break;
                case 180:
                    adj = 238;
                    break;
                case 181:
                    adj = 235;
                    break;
                case 182:
                    adj = 137;
                    break;
                case 183:
                    adj = 148;
                    break;
                case 184:
                    adj = 30;
                    break;
                case 185:
                    adj = 197;
                    break;
                case 186:
                    adj = 247;
                    break;
                case 187:
                    adj = 147;
                    break;
                case 188:
                    adj = 130;
                    break;
                case 189:
                    adj = 139;
                    break;
                case 190:
                    adj = 182;
                    break;
                case 191:
                    adj = 73;
                    break;
                case 192:
                    adj = 59;
                    break;
                case 193:
                    adj = 157;
                    break;
                case 194:
                    adj = 85;
                    break;
                case 195:
                    adj = 93;
                    break;
                case 196:
                    adj = 100;
                    break;
                case 197:
                    adj = 176;
                    break;
                case 198:
                    adj = 150;
                    break;
                case 199:
                    adj = 158;
                    break;
                case 200:
                    adj = 24;
                    break;
                case 201:
                    adj = 167;
                    break;
                case 202:
                    adj = 177;
                    break;
                case 203:
                    adj = 104;
                    break;
                case 204:
                    adj = 109;
                    break;
                case 205:
                    adj = 9;
                    break;
                case 206:
                    adj = 61;
                    break;
                case 207:
                    adj = 153;
                    break;
                case 208:
                    adj = 57;
                    break;
                case 209:
                    adj = 105;
                    break;
                case 210:
                    adj = 179;
                    break;
                case 211:
                    adj = 42;
                    break;
                case 212:
                    adj = 78;
                    break;
                case 213:
                    adj = 74;
                    break;
                case 214:
                    adj = 107;
                    break;
                case 215:
                    adj = 203;
                    break;
                case 216:
                    adj = 212;
                    break;
                case 217:
                    adj = 209;
                    break;
                case 218:
                    adj = 138;
                    break;
                case 219:
                    adj = 50;
                    break;
                case 220:
                    adj = 154;
                    break;
                case 221:
                    adj = 228;
                    break;
                case 222:
                    adj = 4;
                    break;
                case 223:
                    adj = 36;
                    break;
                case 224:
                    adj = 33;
                    break;
                case 225:
                    adj = 22;
                    break;
                case 226:
                    adj = 248;
                    break;
                case 227:
                    adj = 77;
                    break;
                case 228:
                    adj = 241;
                    break;
                case 229:
                    adj = 68;
                    break;
                case 230:
                    adj = 136;
                    break;
                case 231:
                    adj = 91;
                    break;
                case 232:
                    adj = 18;
                    break;
                case 233:
                    adj = 79;
                    break;
                case 234:
                    adj = 194;
                    break;
                case 235:
                    adj = 97;
                    break;
                case 236:
                    adj = 15;
                    break;
                case 237:
                    adj = 21;
                    break;
                case 238:
                    adj = 129;
                    break;
                case 239:
                    adj = 166;
                    break;
                case 240:
                    adj = 133;
                    break;
                case 241:
                    adj = 17;
                    break;
                case 242:
                    adj = 155;
                    break;
                case 243:
                    adj = 92;
                    break;
                case 244:
                    adj = 163;
                    break;
                case 245:
                    adj = 254;
                    break;
                case 246:
                    adj = 53;
                    break;
                case 247:
                    adj = 236;
                    break;
                case 248:
                    adj = 208;
                    break;
                case 249:
                    adj = 31;
                    break;
                case 250:
                    adj = 140;
                    break;
                case 251:
                    adj = 99;
                    break;
                case 252:
                    adj = 198;
                    break;
                case 253:
                    adj = 143;
                    break;
                case 254:
                    adj = 200;
                    break;
                default:
                    adj = 125;
            }

            int pairStart = adj;
            int inKey = key2 ^ key3;
            int lowStart = (inKey & 255) - pairStart;
            if (lowStart < 0) {
                lowStart += 256;
            }

            int highStart = ((inKey & '\uffff') >>> 8) - pairStart;
            if (highStart < 0) {
                highStart += 256;
            }

            for(int idx = 0; idx < enc.length; ++idx) {
                if (idx % 2 == 0) {
                    enc[idx] = (char)(enc[idx] ^ lowStart);
                    lowStart = (lowStart >>> 3 | lowStart << 5) & 255;
                    lowStart ^= enc[idx];
                    lowStart &= 255;
                } else {
                    enc[idx] = (char)(enc[idx] ^ highStart);
                    highStart = (highStart >>> 3 | highStart << 5) & 255;
                    highStart ^= enc[idx];
                    highStart &= 255;
                }
            }

            decodedStrings[index] = (new String(enc)).intern();
        }

        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            long key = 137048337125062L;
            String[] data = new String[10];
            int pos = 0;
            // две таблицы зашифрованных строк, каждая часть предварена своей длиной
            String text = "";
            int len = text.length();
            char partLen = '\u0016';
            int offset = -1;
            boolean lastTable = false;

            while (true) {
                ++offset;
                char[] chars = text.substring(offset, offset + partLen).toCharArray();

                int j = 0;
                do {
                    char current = chars[j];
                    byte salt;
                    if (j % 7 == 0) {
                        salt = 99;
                    } else if (j % 7 == 1) {
                        salt = 115;
                    } else if (j % 7 == 2) {
                        salt = 96;
                    } else if (j % 7 == 3) {
                        salt = 115;
                    } else if (j % 7 == 4) {
                        salt = 33;
                    } else if (j % 7 == 5) {
                        salt = 6;
                    } else {
                        salt = 9;
                    }

                    chars[j] = (char)(current ^ (32 ^ salt));
                    ++j;
                } while (j < chars.length);

                data[pos++] = (new String(chars)).intern();
                if ((offset += partLen) < len) {
                    partLen = text.charAt(offset);
                    continue;
                }

                if (lastTable) {
                    break;
                }

                lastTable = true;
                text = "";
                len = text.length();
                partLen = '\u0007';
                offset = -1;
            }

            encodedStrings = data;
            decodedStrings = new String[10];
            HashSet names = new HashSet(Arrays.asList(
                    getString(225702540 - 12602, -225702540 - 2950, (int) key),
                    getString(225702540 - 12601, 225702540 + 1997, (int) key),
                    getString(225702540 - 12604, 225702540 - 8557, (int) key),
                    getString(225702540 - 12603, 225702540 - 11309, (int) key),
                    getString(225702540 - 12590, -225702540 - -22129, (int) key),
                    getString(225702540 - 12589, 225702540 - 6301, (int) key)));
            ArgPacker.resolveField(-8236787692984976622L, key).set(null, names);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
