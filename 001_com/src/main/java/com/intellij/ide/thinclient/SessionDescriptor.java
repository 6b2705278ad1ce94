package com.intellij.ide.thinclient;

import com.intellij.ide.thinclient2.Endpoint;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SessionDescriptor {
  private static final TypedKey<String> keyHost;
  private static final TypedKey<String> keyPort;
  private static final TypedKey<String> keyUser;
  private static final TypedKey<Number> keyTimeout;
  private static final TypedKey<String> keyToken;
  private static final TypedKey<String> keyRoot;
  private static final TypedKey<String> keyPath;
  private static final TypedKey<String> keyScheme;
  private final Map<String, String> attributes;
  private final String host;
  private final String userName;
  private final String path;
  private final String token;
  private final long timeoutMillis;
  private static final String[] packedStrings;
  private static final String[] stringCache;

  static {
    try {
      long key = 126867333796282L;
      String[] decoded = new String[18];
      int count = 0;
      String packed = "";
      int packedLength = ""
          .length();
      char chunkLength = '\r';
      int pos = -1;
      int seed = 117;
      int stage = -1;
      pos++;
      String chunk = packed.substring(pos, pos + chunkLength);
      // Packed chunks are unmasked one by one; the second pass uses a different seed.
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 26;
              break;
            case 1:
              mask = 20;
              break;
            case 2:
              mask = 31;
              break;
            case 3:
              mask = 27;
              break;
            case 4:
              mask = 52;
              break;
            case 5:
              mask = 122;
              break;
            default:
              mask = 26;
              break;
          }
          chars[index] = (char) (chars[index] ^ (seed ^ mask));
          index++;
        } while (index < chars.length);
        String value = new String(chars).intern();
        decoded[count++] = value;
        if ((pos += chunkLength) < packedLength) {
          chunkLength = packed.charAt(pos);
        } else if (stage == 0) {
          break;
        } else {
          packed = "";
          packedLength = ""
              .length();
          chunkLength = '\u000e';
          pos = -1;
          seed = 7;
          stage = 0;
        }
        pos++;
        chunk = packed.substring(pos, pos + chunkLength);
      }
      packedStrings = decoded;
      stringCache = new String[18];

      Object[] args;
      Method factory;
      TypedKey created;

      args = StringTable.pack(decodeString(-1705220700 - -(char) -19885, 1705220700 - (char) -12510, (int) key),
          String.class);
      factory = StringTable.getMethod(5776226994377166200L, key);
      try {
        created = (TypedKey) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      keyHost = created;

      args = StringTable.pack(decodeString(-1705220700 - -(char) -19892, 1705220700 - (char) -24537, (int) key),
          String.class);
      factory = StringTable.getMethod(5776226994377166200L, key);
      try {
        created = (TypedKey) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      keyPort = created;

      args = StringTable.pack(decodeString(-1705220700 - -(char) -19891, 1705089630 + (char) -5489, (int) key),
          String.class);
      factory = StringTable.getMethod(5776226994377166200L, key);
      try {
        created = (TypedKey) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      keyUser = created;

      args = StringTable.pack(decodeString(-1705220700 - -(char) -19890, -1705220700 - -(char) -13217, (int) key),
          Number.class);
      factory = StringTable.getMethod(5776226994377166200L, key);
      try {
        created = (TypedKey) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      keyTimeout = created;

      args = StringTable.pack(decodeString(-1705220700 - -(char) -19889, 1705220700 - (char) -13915, (int) key),
          String.class);
      factory = StringTable.getMethod(5776226994377166200L, key);
      try {
        created = (TypedKey) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      keyToken = created;

      args = StringTable.pack(decodeString(-1705220700 - -(char) -19880, -1705089630 + -(char) -6327, (int) key),
          String.class);
      factory = StringTable.getMethod(5776226994377166200L, key);
      try {
        created = (TypedKey) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      keyRoot = created;

      args = StringTable.pack(decodeString(-1705220700 - -(char) -19879, 1705220700 - (char) -9246, (int) key),
          String.class);
      factory = StringTable.getMethod(5776226994377166200L, key);
      try {
        created = (TypedKey) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      keyPath = created;

      args = StringTable.pack(decodeString(-1705220700 - -(char) -19878, -1705089630 + -(char) -3401, (int) key),
          String.class);
      factory = StringTable.getMethod(5776226994377166200L, key);
      try {
        created = (TypedKey) factory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      keyScheme = created;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public SessionDescriptor(String scheme, @Nullable String host, String userName, int keyHigh, String path, int keyLow, String token) {
    this(scheme, host, userName, path,
        (int) ((((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x7af6a59491c2L) >>> 32), token,
        (int) ((((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x7af6a59491c2L) << 32 >>> 32), 3600L);
  }

  public SessionDescriptor(String scheme, @Nullable String host, String userName, String path, int keyHigh, String token, int keyLow, long timeoutMillis) {
    try {
      // Each int pair carries the high and low halves of a lookup key.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      Map map;
      if (flags != null && scheme == null) {
        Object[] args = StringTable.packEmpty();
        Method method = StringTable.getMethod(4675864153280659725L, key);
        try {
          map = (Map) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        String entryKey = scheme;
        if (flags != null) {
          entryKey = decodeString(1701026460 - (char) -27844, 1701026460 - (char) -27424, (int) key);
        }
        Object[] args = StringTable.pack(entryKey, scheme);
        Method method = StringTable.getMethod(4843816969067441379L, key);
        try {
          map = (Map) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      this.attributes = map;
      this.host = host;
      this.userName = userName;
      this.path = path;
      this.token = token;
      this.timeoutMillis = timeoutMillis;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  SessionDescriptor(@NotNull Map attributes, long key) {
    try {
      if (attributes == null) {
        fail(0);
      }
      Object[] args = StringTable.pack(attributes);
      Method method = StringTable.getMethod(-3210267129361595506L, key);
      Map copy;
      try {
        copy = (Map) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.attributes = copy;
      this.host = null;
      this.userName = null;
      this.path = null;
      this.token = null;
      this.timeoutMillis = 3600L;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public Map getAttributes(long key) {
    try {
      try {
        Map map = (Map) StringTable.getField(-5238371728690097735L, key).get(this);
        if (key >= 0L && map == null) {
          Object[] args = StringTable.pack(1);
          Method method = StringTable.getMethod(-5239868625455562254L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return map;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String readText(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      Object map = StringTable.getField(9010203173912681470L, key).get(this);
      Object[] args = StringTable.pack(decodeString(-811323300 + -(char) -2299, -811454370 - -(char) -11745,
          (int) key));
      Method method = StringTable.getMethod(9113489107204886208L, key);
      Object value;
      try {
        value = method.invoke(map, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (String) value;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nullable
  public String getHost(long key) {
    try {
      return (String) StringTable.getField(-201956882348729973L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getPath(long key) {
    try {
      return (String) StringTable.getField(6442500480137901542L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getUserName(int keyHigh, int keyLow) {
    try {
      return (String) StringTable.getField(3196538214961734842L,
          (long) keyHigh << 32 | (long) keyLow << 32 >>> 32).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getToken(long key) {
    try {
      return (String) StringTable.getField(7075703991344780865L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public long getTimeout(long key) {
    try {
      return StringTable.getField(-2896719329977358140L, key).getLong(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nullable
  public Endpoint getRoot(long key) {
    try {
      Object[] args = StringTable.pack(key ^ 0x6fcf7e57ec66L,
          StringTable.getField(426888943459393877L, key).get(this));
      Method method = StringTable.getMethod(425655918625492008L, key);
      try {
        return (Endpoint) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nullable
  public static Endpoint getRoot(long key, String token) {
    long parseKey = key ^ 0x19d9c3219bfL;
    int parseHigh = (int) (parseKey >>> 32);
    int parseLow = (int) (parseKey << 32 >>> 32);
    long claimKey = key ^ 0xbb6a5d19458L;
    ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
    try {
      String source;
      try {
        source = token;
        if (flags != null) {
          if (source == null) {
            return null;
          }
          source = token;
        }
      } catch (Throwable e) {
        throw unwrap(e);
      }
      String[] parts = source.split(decodeString(1043841480 + (char) -5108, -1043841480 + -(char) -12548, (int) key));
      if (parts.length != 3) {
        return null;
      }
      Object[] args = StringTable.packEmpty();
      Method method = StringTable.getMethod(-1583006474216241303L, key);
      Object decoder;
      try {
        decoder = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = StringTable.pack(parts[1].getBytes(StandardCharsets.UTF_8));
      Method method1 = StringTable.getMethod(-1582913016286671222L, key);
      byte[] payload;
      try {
        payload = (byte[]) method1.invoke(decoder, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args2 = StringTable.pack(parseHigh, parseLow, new String(payload, StandardCharsets.UTF_8));
      Method method2 = StringTable.getMethod(-1582805451474426863L, key);
      ClaimSet claims;
      try {
        claims = (ClaimSet) method2.invoke(null, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args3 = StringTable.pack(claimKey,
          StringTable.getField(-1617875265794334661L, key).get(null));
      Method method3 = StringTable.getMethod(-1582721723318593327L, key);
      Object firstValue;
      try {
        firstValue = method3.invoke(claims, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String first = (String) firstValue;
      String second;
      try {
        second = first;
        if (flags != null) {
          if (second == null) {
            return null;
          }
          Object[] args4 = StringTable.pack(claimKey,
              StringTable.getField(-1617832335083307001L, key).get(null));
          Method method4 = StringTable.getMethod(-1582721723318593327L, key);
          Object secondValue;
          try {
            secondValue = method4.invoke(claims, args4);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          second = (String) secondValue;
        }
      } catch (Throwable e) {
        throw unwrap(e);
      }
      Object[] args5 = StringTable.pack(claimKey,
          StringTable.getField(-1617772760014039156L, key).get(null));
      Method method5 = StringTable.getMethod(-1582721723318593327L, key);
      Object thirdValue;
      try {
        thirdValue = method5.invoke(claims, args5);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String third = (String) thirdValue;
      Object[] args6 = StringTable.pack(claimKey,
          StringTable.getField(-1617678499485834660L, key).get(null));
      Method method6 = StringTable.getMethod(-1582721723318593327L, key);
      Object fourthValue;
      try {
        fourthValue = method6.invoke(claims, args6);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String fourth = (String) fourthValue;
      return new TokenEndpoint(first, token, third, fourth, second);
    } catch (Throwable e) {
      return null;
    }
  }

  public SessionDescriptor withOverrides(String newScheme, String newUserName, long key, Number newTimeout) {
    try {
      long fallbackKey = key ^ 0x669660fa25c0L;
      int fallbackHigh = (int) (fallbackKey >>> 32);
      int fallbackLow = (int) (fallbackKey << 32 >>> 32);
      long copyKey = key ^ 0x4c7bca3a1bf6L;
      int copyHigh = (int) (copyKey >>> 32);
      int copyLow = (int) (copyKey << 32 >>> 32);
      String scheme;
      try {
        scheme = newScheme;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      if (scheme == null) {
        Object[] args = StringTable.pack(fallbackHigh, fallbackLow);
        Method method = StringTable.getMethod(6581739335974624323L, key);
        try {
          scheme = (String) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return new SessionDescriptor(scheme, (String) StringTable.getField(6398097394781011059L, key).get(this),
          newUserName != null ? newUserName : (String) StringTable.getField(6398344688186045509L, key).get(this),
          (String) StringTable.getField(6398263968422432813L, key).get(this), copyHigh,
          (String) StringTable.getField(6398461009228623035L, key).get(this), copyLow,
          newTimeout != null ? newTimeout.longValue()
              : StringTable.getField(6398363765266425795L, key).getLong(this));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static SessionDescriptor withClaims(SessionDescriptor base, long key, String json) {
    try {
      long parseKey = key ^ 0x17e0eb7429faL;
      int parseHigh = (int) (parseKey >>> 32);
      int parseLow = (int) (parseKey << 32 >>> 32);
      long claimKey = key ^ 0x1dcbd297a41dL;
      long overrideKey = key ^ 0x7f27e6278105L;
      Object[] args = StringTable.pack(parseHigh, parseLow, json);
      Method method = StringTable.getMethod(-2716329532757470124L, key);
      ClaimSet claims;
      try {
        claims = (ClaimSet) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = StringTable.pack(claimKey,
          StringTable.getField(-2753923324795054340L, key).get(null));
      Method method1 = StringTable.getMethod(-2716765108661704556L, key);
      Object schemeValue;
      try {
        schemeValue = method1.invoke(claims, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String scheme = (String) schemeValue;
      Object[] args2 = StringTable.pack(claimKey,
          StringTable.getField(-2753810712722541797L, key).get(null));
      Method method2 = StringTable.getMethod(-2716765108661704556L, key);
      Object userNameValue;
      try {
        userNameValue = method2.invoke(claims, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String userName = (String) userNameValue;
      Object[] args3 = StringTable.pack(claimKey,
          StringTable.getField(-2753802461729696694L, key).get(null));
      Method method3 = StringTable.getMethod(-2716765108661704556L, key);
      Object timeoutValue;
      try {
        timeoutValue = method3.invoke(claims, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args4 = StringTable.pack(scheme, userName, overrideKey, (Number) timeoutValue);
      Method method4 = StringTable.getMethod(-2753670239213274895L, key);
      try {
        return (SessionDescriptor) method4.invoke(base, args4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static SessionDescriptor fromClaims(int keyHigh, String json, String path, String token, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long parseKey = key ^ 0xd61f26c2e84L;
      int parseHigh = (int) (parseKey >>> 32);
      int parseLow = (int) (parseKey << 32 >>> 32);
      long claimKey = key ^ 0x74acb8fa363L;
      long fullKey = key ^ 0x29dd35059d8dL;
      int fullHigh = (int) (fullKey >>> 32);
      int fullLow = (int) (fullKey << 32 >>> 32);
      long shortKey = key ^ 0x532b90910c4fL;
      int shortHigh = (int) (shortKey >>> 32);
      int shortLow = (int) (shortKey << 32 >>> 32);
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      Object[] args = StringTable.pack(parseHigh, parseLow, json);
      Method method = StringTable.getMethod(-2507464649997380822L, key);
      ClaimSet claims;
      try {
        claims = (ClaimSet) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = StringTable.pack(claimKey,
          StringTable.getField(-2398725548098088574L, key).get(null));
      Method method1 = StringTable.getMethod(-2507935419634339862L, key);
      Object schemeValue;
      try {
        schemeValue = method1.invoke(claims, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String scheme = (String) schemeValue;
      String userName;
      try {
        userName = scheme;
        if (flags != null) {
          if (userName == null) {
            return null;
          }
          Object[] args2 = StringTable.pack(claimKey,
              StringTable.getField(-2398618433079348123L, key).get(null));
          Method method2 = StringTable.getMethod(-2507935419634339862L, key);
          Object userNameValue;
          try {
            userNameValue = method2.invoke(claims, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          userName = (String) userNameValue;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object timeoutValue;
      try {
        timeoutValue = userName;
        if (flags != null) {
          if (timeoutValue == null) {
            return null;
          }
          Object[] args2 = StringTable.pack(claimKey,
              StringTable.getField(-2398556297963678924L, key).get(null));
          Method method2 = StringTable.getMethod(-2507935419634339862L, key);
          try {
            timeoutValue = method2.invoke(claims, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Number timeout = (Number) timeoutValue;
      try {
        if (timeout != null) {
          Object[] args2 = StringTable.pack(claimKey,
              StringTable.getField(-2398963851085148941L, key).get(null));
          Method method2 = StringTable.getMethod(-2507935419634339862L, key);
          Object hostValue;
          try {
            hostValue = method2.invoke(claims, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new SessionDescriptor(scheme, (String) hostValue, userName, path, fullHigh, token, fullLow, timeout.longValue());
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      return new SessionDescriptor(scheme, null, userName, shortHigh, path, shortLow, token);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String toString() {
    try {
      long key = 9378477243068L;
      long nameKey = key ^ 0x2652576e85a4L;
      Object[] args = StringTable.pack((int) (nameKey >>> 32), (int) (nameKey << 32 >>> 32));
      Method method = StringTable.getMethod(-345851615461295065L, key);
      String head;
      try {
        head = (String) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return head + "" + (String) StringTable.getField(-527242855327818729L, key).get(this) + ""
          + (String) StringTable.getField(-527136264902503391L, key).get(this) + ""
          + (String) StringTable.getField(-527075181469585335L, key).get(this) + ""
          + (String) StringTable.getField(-527019394722247457L, key).get(this) + ""
          + StringTable.getField(-526976999634565209L, key).getLong(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean equals(Object obj) {
    try {
      long key = 17782730216143L;
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      Object candidate;
      try {
        if (flags == null) {
          candidate = this;
        } else {
          if (this == obj) {
            return true;
          }
          candidate = obj;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      if (candidate == null) {
        return false;
      }
      Object other = getClass();
      if (flags != null) {
        if (other != obj.getClass()) {
          return false;
        }
        other = obj;
      }
      SessionDescriptor that = (SessionDescriptor) other;
      long mine = StringTable.getField(5826766893539110868L, key).getLong(this);
      long theirs = StringTable.getField(5826766893539110868L, key).getLong(that);
      int result = mine < theirs ? -1 : mine == theirs ? 0 : 1;
      if (flags != null) {
        if (result != 0) {
          return false;
        }
        result = ((Map) StringTable.getField(5826975078110967337L, key).get(this))
            .equals((Map) StringTable.getField(5826975078110967337L, key).get(that))
            ? 1 : 0;
      }
      if (flags != null) {
        if (result == 0) {
          return false;
        }
        Object[] args = StringTable.pack(StringTable.getField(5827028728266241124L, key).get(this),
            StringTable.getField(5827028728266241124L, key).get(that));
        Method method = StringTable.getMethod(6044706826241729713L, key);
        try {
          result = ((Boolean) method.invoke(null, args)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (flags != null) {
        if (result == 0) {
          return false;
        }
        result = ((String) StringTable.getField(5826572665009093714L, key).get(this))
            .equals((String) StringTable.getField(5826572665009093714L, key).get(that))
            ? 1 : 0;
      }
      if (flags != null) {
        if (result == 0) {
          return false;
        }
        result = ((String) StringTable.getField(5826649949039237178L, key).get(this))
            .equals((String) StringTable.getField(5826649949039237178L, key).get(that))
            ? 1 : 0;
      }
      if (flags != null) {
        if (result == 0) {
          return false;
        }
        result = ((String) StringTable.getField(5826740980388881580L, key).get(this))
            .equals((String) StringTable.getField(5826740980388881580L, key).get(that))
            ? 1 : 0;
      }
      if (flags == null) {
        return (result & 1) != 0;
      }
      return result != 0;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public int hashCode() {
    try {
      long key = 2491565202293L;
      Object[] args = StringTable.pack(new Object[]{});
      Method method = StringTable.getMethod(-2782544651276088749L, key);
      try {
        return (Integer) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void fail(int kind) {
    try {
      long key = 68423381056536L;
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      String format;
      try {
        switch (kind) {
          case 1:
            format = decodeString(257028270 + 18860, -257028270 - 25364, (int) key);
            break;
          default:
            format = decodeString(257028270 + 18863, -257028270 - 26380, (int) key);
            break;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      int size = kind;
      if (flags != null) {
        switch (size) {
          case 1:
            size = 2;
            break;
          default:
            size = 3;
            break;
        }
      }
      Object[] args = new Object[size];
      if (flags != null) {
        switch (kind) {
          case 1:
            args[0] = decodeString(257028270 + 18858, 257028270 + 26004, (int) key);
            break;
          default:
            args[0] = decodeString(257028270 + 18861, 257028270 + 14176, (int) key);
            break;
        }
      }
      switch (kind) {
        case 1:
          args[1] = decodeString(257028270 + 18840, -257028270 - 10620, (int) key);
          break;
        default:
          args[1] = decodeString(257028270 + 18859, 257028270 + 32523, (int) key);
          if (flags == null) {
            args[1] = decodeString(257028270 + 18840, -257028270 - 10620, (int) key);
          }
          break;
      }
      switch (kind) {
        case 1:
          break;
        default:
          args[2] = decodeString(257028270 + 18841, -257028270 - 13296, (int) key);
          break;
      }
      String message = String.format(format, args);
      RuntimeException e;
      switch (kind) {
        case 1:
          e = new IllegalStateException(message);
          break;
        default:
          e = new IllegalArgumentException(message);
          break;
      }
      throw e;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Throwable unwrap(Throwable e) {
    return e;
  }

  // Decodes one packed string and caches it by slot.
  private static String decodeString(int id, int salt, int key) {
    int slot = (id ^ key ^ 0x464e) & 0xffff;
    if (SessionDescriptor.stringCache[slot] == null) {
      char[] chars = packedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 8;
          break;
        case 1:
          offset = 148;
          break;
        case 2:
          offset = 195;
          break;
        case 3:
          offset = 99;
          break;
        case 4:
          offset = 164;
          break;
        case 5:
          offset = 102;
          break;
        case 6:
          offset = 97;
          break;
        case 7:
          offset = 144;
          break;
        case 8:
          offset = 84;
          break;
        case 9:
          offset = 58;
          break;
        case 10:
          offset = 79;
          break;
        case 11:
          offset = 57;
          break;
        case 12:
          offset = 24;
          break;
        case 13:
          offset = 140;
          break;
        case 14:
          offset = 116;
          break;
        case 15:
          offset = 246;
          break;
        case 16:
          offset = 19;
          break;
        case 17:
          offset = 199;
          break;
        case 18:
          offset = 153;
          break;
        case 19:
          offset = 139;
          break;
        case 20:
          offset = 61;
          break;
        case 21:
          offset = 244;
          break;
        case 22:
          offset = 184;
          break;
        case 23:
          offset = 159;
          break;
        case 24:
          offset = 105;
          break;
        case 25:
          offset = 23;
          break;
        case 26:
          offset = 133;
          break;
        case 27:
          offset = 247;
          break;
        case 28:
          offset = 26;
          break;
        case 29:
          offset = 156;
          break;
        case 30:
          offset = 0;
          break;
        case 31:
          offset = 87;
          break;
        case 32:
          offset = 112;
          break;
        case 33:
          offset = 185;
          break;
        case 34:
          offset = 44;
          break;
        case 35:
          offset = 22;
          break;
        case 36:
          offset = 171;
          break;
        case 37:
          offset = 33;
          break;
        case 38:
          offset = 130;
          break;
        case 39:
          offset = 66;
          break;
        case 40:
          offset = 234;
          break;
        case 41:
          offset = 53;
          break;
        case 42:
          offset = 129;
          break;
        case 43:
          offset = 41;
          break;
        case 44:
          offset = 136;
          break;
        case 45:
          offset = 218;
          break;
        case 46:
          offset = 221;
          break;
        case 47:
          offset = 146;
          break;
        case 48:
          offset = 138;
          break;
        case 49:
          offset = 220;
          break;
        case 50:
          offset = 28;
          break;
        case 51:
          offset = 236;
          break;
        case 52:
          offset = 186;
          break;
        case 53:
          offset = 88;
          break;
        case 54:
          offset = 106;
          break;
        case 55:
          offset = 126;
          break;
        case 56:
          offset = 174;
          break;
        case 57:
          offset = 14;
          break;
        case 58:
          offset = 4;
          break;
        case 59:
          offset = 192;
          break;
        case 60:
          offset = 91;
          break;
        case 61:
          offset = 16;
          break;
        case 62:
          offset = 154;
          break;
        case 63:
          offset = 95;
          break;
        case 64:
          offset = 177;
          break;
        case 65:
          offset = 100;
          break;
        case 66:
          offset = 98;
          break;
        case 67:
          offset = 151;
          break;
        case 68:
          offset = 182;
          break;
        case 69:
          offset = 222;
          break;
        case 70:
          offset = 35;
          break;
        case 71:
          offset = 128;
          break;
        case 72:
          offset = 39;
          break;
        case 73:
          offset = 215;
          break;
        case 74:
          offset = 120;
          break;
        case 75:
          offset = 207;
          break;
        case 76:
          offset = 175;
          break;
        case 77:
          offset = 147;
          break;
        case 78:
          offset = 239;
          break;
        case 79:
          offset = 31;
          break;
        case 80:
          offset = 32;
          break;
        case 81:
          offset = 80;
          break;
        case 82:
          offset = 143;
          break;
        case 83:
          offset = 9;
          break;
        case 84:
          offset = 167;
          break;
        case 85:
          offset = 30;
          break;
        case 86:
          offset = 65;
          break;
        case 87:
          offset = 205;
          break;
        case 88:
          offset = 104;
          break;
        case 89:
          offset = 74;
          break;
        case 90:
          offset = 119;
          break;
        case 91:
          offset = 238;
          break;
        case 92:
          offset = 69;
          break;
        case 93:
          offset = 72;
          break;
        case 94:
          offset = 203;
          break;
        case 95:
          offset = 165;
          break;
        case 96:
          offset = 178;
          break;
        case 97:
          offset = 103;
          break;
        case 98:
          offset = 172;
          break;
        case 99:
          offset = 7;
          break;
        case 100:
          offset = 83;
          break;
        case 101:
          offset = 166;
          break;
        case 102:
          offset = 226;
          break;
        case 103:
          offset = 206;
          break;
        case 104:
          offset = 55;
          break;
        case 105:
          offset = 25;
          break;
        case 106:
          offset = 170;
          break;
        case 107:
          offset = 107;
          break;
        case 108:
          offset = 150;
          break;
        case 109:
          offset = 96;
          break;
        case 110:
          offset = 233;
          break;
        case 111:
          offset = 109;
          break;
        case 112:
          offset = 169;
          break;
        case 113:
          offset = 62;
          break;
        case 114:
          offset = 235;
          break;
        case 115:
          offset = 56;
          break;
        case 116:
          offset = 152;
          break;
        case 117:
          offset = 168;
          break;
        case 118:
          offset = 46;
          break;
        case 119:
          offset = 190;
          break;
        case 120:
          offset = 71;
          break;
        case 121:
          offset = 208;
          break;
        case 122:
          offset = 122;
          break;
        case 123:
          offset = 145;
          break;
        case 124:
          offset = 60;
          break;
        case 125:
          offset = 111;
          break;
        case 126:
          offset = 113;
          break;
        case 127:
          offset = 201;
          break;
        case 128:
          offset = 13;
          break;
        case 129:
          offset = 85;
          break;
        case 130:
          offset = 214;
          break;
        case 131:
          offset = 42;
          break;
        case 132:
          offset = 188;
          break;
        case 133:
          offset = 36;
          break;
        case 134:
          offset = 82;
          break;
        case 135:
          offset = 135;
          break;
        case 136:
          offset = 92;
          break;
        case 137:
          offset = 3;
          break;
        case 138:
          offset = 73;
          break;
        case 139:
          offset = 45;
          break;
        case 140:
          offset = 20;
          break;
        case 141:
          offset = 209;
          break;
        case 142:
          offset = 108;
          break;
        case 143:
          offset = 40;
          break;
        case 144:
          offset = 118;
          break;
        case 145:
          offset = 173;
          break;
        case 146:
          offset = 2;
          break;
        case 147:
          offset = 202;
          break;
        case 148:
          offset = 198;
          break;
        case 149:
          offset = 179;
          break;
        case 150:
          offset = 10;
          break;
        case 151:
          offset = 231;
          break;
        case 152:
          offset = 64;
          break;
        case 153:
          offset = 70;
          break;
        case 154:
          offset = 181;
          break;
        case 155:
          offset = 213;
          break;
        case 156:
          offset = 47;
          break;
        case 157:
          offset = 90;
          break;
        case 158:
          offset = 232;
          break;
        case 159:
          offset = 131;
          break;
        case 160:
          offset = 200;
          break;
        case 161:
          offset = 51;
          break;
        case 162:
          offset = 52;
          break;
        case 163:
          offset = 1;
          break;
        case 164:
          offset = 162;
          break;
        case 165:
          offset = 43;
          break;
        case 166:
          offset = 117;
          break;
        case 167:
          offset = 243;
          break;
        case 168:
          offset = 229;
          break;
        case 169:
          offset = 142;
          break;
        case 170:
          offset = 250;
          break;
        case 171:
          offset = 189;
          break;
        case 172:
          offset = 18;
          break;
        case 173:
          offset = 21;
          break;
        case 174:
          offset = 137;
          break;
        case 175:
          offset = 255;
          break;
        case 176:
          offset = 89;
          break;
        case 177:
          offset = 50;
          break;
        case 178:
          offset = 180;
          break;
        case 179:
          offset = 141;
          break;
        case 180:
          offset = 242;
          break;
        case 181:
          offset = 187;
          break;
        case 182:
          offset = 228;
          break;
        case 183:
          offset = 127;
          break;
        case 184:
          offset = 29;
          break;
        case 185:
          offset = 252;
          break;
        case 186:
          offset = 49;
          break;
        case 187:
          offset = 134;
          break;
        case 188:
          offset = 212;
          break;
        case 189:
          offset = 157;
          break;
        case 190:
          offset = 230;
          break;
        case 191:
          offset = 63;
          break;
        case 192:
          offset = 160;
          break;
        case 193:
          offset = 93;
          break;
        case 194:
          offset = 161;
          break;
        case 195:
          offset = 76;
          break;
        case 196:
          offset = 223;
          break;
        case 197:
          offset = 5;
          break;
        case 198:
          offset = 249;
          break;
        case 199:
          offset = 210;
          break;
        case 200:
          offset = 217;
          break;
        case 201:
          offset = 15;
          break;
        case 202:
          offset = 86;
          break;
        case 203:
          offset = 78;
          break;
        case 204:
          offset = 149;
          break;
        case 205:
          offset = 204;
          break;
        case 206:
          offset = 101;
          break;
        case 207:
          offset = 251;
          break;
        case 208:
          offset = 248;
          break;
        case 209:
          offset = 193;
          break;
        case 210:
          offset = 121;
          break;
        case 211:
          offset = 211;
          break;
        case 212:
          offset = 38;
          break;
        case 213:
          offset = 158;
          break;
        case 214:
          offset = 114;
          break;
        case 215:
          offset = 110;
          break;
        case 216:
          offset = 123;
          break;
        case 217:
          offset = 77;
          break;
        case 218:
          offset = 132;
          break;
        case 219:
          offset = 34;
          break;
        case 220:
          offset = 59;
          break;
        case 221:
          offset = 241;
          break;
        case 222:
          offset = 245;
          break;
        case 223:
          offset = 54;
          break;
        case 224:
          offset = 216;
          break;
        case 225:
          offset = 194;
          break;
        case 226:
          offset = 183;
          break;
        case 227:
          offset = 27;
          break;
        case 228:
          offset = 225;
          break;
        case 229:
          offset = 237;
          break;
        case 230:
          offset = 124;
          break;
        case 231:
          offset = 253;
          break;
        case 232:
          offset = 227;
          break;
        case 233:
          offset = 125;
          break;
        case 234:
          offset = 176;
          break;
        case 235:
          offset = 254;
          break;
        case 236:
          offset = 12;
          break;
        case 237:
          offset = 224;
          break;
        case 238:
          offset = 68;
          break;
        case 239:
          offset = 75;
          break;
        case 240:
          offset = 6;
          break;
        case 241:
          offset = 37;
          break;
        case 242:
          offset = 67;
          break;
        case 243:
          offset = 191;
          break;
        case 244:
          offset = 197;
          break;
        case 245:
          offset = 196;
          break;
        case 246:
          offset = 219;
          break;
        case 247:
          offset = 81;
          break;
        case 248:
          offset = 94;
          break;
        case 249:
          offset = 11;
          break;
        case 250:
          offset = 163;
          break;
        case 251:
          offset = 115;
          break;
        case 252:
          offset = 240;
          break;
        case 253:
          offset = 48;
          break;
        case 254:
          offset = 17;
          break;
        default:
          offset = 155;
          break;
      }
      int base = offset;
      int mixed;
      int evenMask = ((mixed = salt ^ key) & 0xff) - base;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - base;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int position = index;
        char c = chars[position];
        if (parity == 0) {
          chars[position] = (char) (c ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[index]) & 0xff;
        } else {
          chars[position] = (char) (c ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[index]) & 0xff;
        }
      }
      SessionDescriptor.stringCache[slot] = new String(chars).intern();
    }
    return SessionDescriptor.stringCache[slot];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
