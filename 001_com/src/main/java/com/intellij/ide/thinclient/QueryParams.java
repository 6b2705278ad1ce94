package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Function;
import java.util.function.Predicate;

public class QueryParams {
  private static final Set<String> ALLOWED_KEYS;

  static {
    try {
      long key = 53151524989241L;
      String[] decoded = new String[4];
      int count = 0;
      // two encoded blocks of length-prefixed segments, each with its own mask
      String blob = "";
      int blobLength = "".length();
      char segmentLength = '\u0004';
      int pos = -1;
      int mask = 93;
      boolean secondBlob = false;
      while (true) {
        pos++;
        char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
        int j = 0;
        do {
          int keyByte;
          switch (j % 7) {
            case 0:
              keyByte = 90;
              break;
            case 1:
              keyByte = 46;
              break;
            case 2:
              keyByte = 45;
              break;
            case 3:
              keyByte = 119;
              break;
            case 4:
              keyByte = 111;
              break;
            case 5:
              keyByte = 118;
              break;
            default:
              keyByte = 49;
              break;
          }
          chars[j] = (char) (chars[j] ^ (mask ^ keyByte));
        } while (++j < chars.length);
        decoded[count++] = new String(chars).intern();
        if ((pos += segmentLength) < blobLength) {
          segmentLength = blob.charAt(pos);
          continue;
        }
        if (secondBlob) {
          break;
        }
        secondBlob = true;
        blob = "";
        blobLength = "".length();
        segmentLength = '\u0005';
        pos = -1;
        mask = 108;
      }
      Object[] args = StringTable.pack(decoded[0], decoded[1], decoded[2], decoded[3]);
      Method create = StringTable.getMethod(2918395496665503638L, key);
      Set keys;
      try {
        keys = (Set) create.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ALLOWED_KEYS = keys;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private final Map<String, String> params = new HashMap<>();

  public QueryParams(URI u, long key) { this(u != null ? u.getQuery() : null, key ^ 0x74d564a766bL); }

  public QueryParams(String q, long key) {
    try {
      long splitKey = key ^ 0x1fd64ec54054L;
      long nameKey = key ^ 0x7c9b918aff48L;
      long valueKey = key ^ 0x56eaabd90b5aL;
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      Object[] splitArgs = StringTable.pack(splitKey, q);
      Method split = StringTable.getMethod(1786119256864330014L, key);
      Iterable entries;
      try {
        entries = (Iterable) split.invoke(null, splitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Iterator iterator = entries.iterator();
      while (true) {
        Object[] hasNextArgs = StringTable.packEmpty();
        Method hasNext = StringTable.getMethod(1760589453309504646L, key);
        boolean more;
        try {
          more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!more) {
          return;
        }
        Object[] nextArgs = StringTable.packEmpty();
        Method next = StringTable.getMethod(1760498701003472539L, key);
        Object item;
        try {
          item = next.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ValueResolver entry = (ValueResolver) item;
        Object map = StringTable.getField(1785815644584134809L, key).get(this);
        Object[] nameArgs = StringTable.pack(nameKey);
        Method getName = StringTable.getMethod(1785738351144898729L, key);
        Object name;
        try {
          name = getName.invoke(entry, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] valueArgs = StringTable.pack(valueKey);
        Method getValue = StringTable.getMethod(1785951936193043793L, key);
        Object value;
        try {
          value = getValue.invoke(entry, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] putArgs = StringTable.pack(name, (String) value);
        Method put = StringTable.getMethod(1737752090112733992L, key);
        try {
          put.invoke(map, putArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object filled = StringTable.getField(1785815644584134809L, key).get(this);
        Object[] sizeArgs = StringTable.packEmpty();
        Method size = StringTable.getMethod(1785838219966967899L, key);
        int filledSize;
        try {
          filledSize = (Integer) size.invoke(filled, sizeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object limitSource = StringTable.getField(1785526495276869540L, key).get(null);
        Object[] limitArgs = StringTable.packEmpty();
        Method limitSize = StringTable.getMethod(1785457338794887639L, key);
        int limit;
        try {
          limit = (Integer) limitSize.invoke(limitSource, limitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // keep reading only while fewer entries than the limit have been stored
        if (filledSize < limit && types != null) {
          continue;
        }
        return;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String lookup(int high, int low, String name) {
    try {
      long key = (long)high << 32 | (long)low << 32 >>> 32;
      Object map = StringTable.getField(-1691058189802522407L, key).get(this);
      Object[] args = StringTable.pack(name);
      Method get = StringTable.getMethod(-1702774648347141913L, key);
      try {
        return (String) get.invoke(map, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String valueOrDefault(String v, String fallback, long key) {
    try {
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      Object map = StringTable.getField(4187048637413124682L, key).get(this);
      Object[] args = StringTable.pack(v);
      Method get = StringTable.getMethod(4237256674416429684L, key);
      String value;
      try {
        value = (String) get.invoke(map, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return types == null || value != null ? value : fallback;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Iterable splitTokens(long key, String q) {
    try {
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      if (types != null && (key > 0L && q == null || q.isBlank())) {
        Object[] args = StringTable.packEmpty();
        Method empty = StringTable.getMethod(6357180177829779374L, key);
        try {
          return (List) empty.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return () -> {
        try {
          long innerKey = 132078757119788L;
          long packed = innerKey ^ 0x529464b164ceL;
          int high = (int) (packed >>> 32);
          int low = (int) (packed << 32 >>> 32);
          Object[] tokenizeArgs = StringTable.pack(q);
          Method tokenizeMethod = StringTable.getMethod(-8749127996210902304L, innerKey);
          Object tokens;
          try {
            tokens = tokenizeMethod.invoke(null, tokenizeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] mapArgs = StringTable.pack(tokens, (Function<String, ValueResolver>) token -> {
            try {
              long mapKey = 93080194230913L;
              int ix = token.indexOf(61);
              if (ix < 0) {
                return null;
              }
              Object[] args = StringTable.pack(token.substring(0, ix), token.substring(ix + 1));
              Method create = StringTable.getMethod(-6108650287383449076L, mapKey);
              try {
                return (ValueResolver) create.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
          Method mapMethod = StringTable.getMethod(-8760094421194120321L, innerKey);
          Object mapped;
          try {
            mapped = mapMethod.invoke(null, mapArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] filterArgs = StringTable.pack(mapped, (Predicate<ValueResolver>) entry -> {
            try {
              long filterKey = 118488051834999L;
              long nameKey = filterKey ^ 0x7aad54738640L;
              ThinClientLineBreakpointType.getInstances();
              if (entry == null) {
                return false;
              }
              Object allowed = StringTable.getField(7047976005981429420L, filterKey).get(null);
              Object[] nameArgs = StringTable.pack(nameKey);
              Method getName = StringTable.getMethod(7043684412486183329L, filterKey);
              Object name;
              try {
                name = getName.invoke(entry, nameArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] containsArgs = StringTable.pack(name);
              Method contains = StringTable.getMethod(7011415051533453259L, filterKey);
              try {
                return (Boolean) contains.invoke(allowed, containsArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, high, low);
          Method filterMethod = StringTable.getMethod(-8788648711297335190L, innerKey);
          try {
            return (Iterator) filterMethod.invoke(null, filterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Iterator<String> tokenize(String q) {
    StringTokenizer st = new StringTokenizer(q, "", false);
    return new TokenIterator(st);
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
