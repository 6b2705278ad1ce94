package com.intellij.ide.async.U;

import com.intellij.account.T.f.t;
import com.jetbrains.codeWithMe.model.ArgPacker;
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

/**
 * Utility class to parse and access query parameters of a URI
 */
public class Uf {
  private static final Set<String> f;
  private final Map<String, String> U;

  static {
    // Decodes four strings chunk by chunk and builds the static set from them through a reflective call
    try {
      long seed = 26251752798291L;
      String[] decoded = new String[4];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0004';
      int offset = -1;
      nextChunk:
      while (true) {
        int salt = 22;
        offset++;
        String chunk = packed.substring(offset, offset + chunkLength);
        int stage = -1;
        while (true) {
          int currentStage = stage;
          int stageCopy = stage;
          char[] chars = chunk.toCharArray();
          int charCount = chars.length;
          int index = 0;
          int limit = charCount;
          char[] buffer = chars;
          int currentSalt = salt;
          int checkDone;
          if (charCount <= 1) {
            checkDone = 0;
          } else {
            checkDone = 1;
          }
          while (true) {
            if (checkDone != 0) {
              int remaining = limit;
              char[] pendingBuffer = buffer;
              int pendingSalt = currentSalt;
              limit = remaining;
              if (remaining <= index) {
                String value = new String(buffer).intern();
                int finalLimit = limit;
                switch (currentStage) {
                  case 0:
                    {
                      decoded[count++] = value;
                      if ((offset += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(offset);
                        break;
                      }
                      Object[] args = ArgPacker.pack(decoded[0], decoded[1], decoded[2], decoded[3]);
                      Method method = ArgPacker.resolveMethod(8817806025380978781L, seed);
                      Set set;
                      try {
                        set = (Set) method.invoke(null, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      f = set;
                      break nextChunk;
                    }
                  default:
                    decoded[count++] = value;
                    if ((offset += chunkLength) < packedLength) {
                      chunkLength = packed.charAt(offset);
                      continue nextChunk;
                    }
                    packed = "";
                    packedLength = "".length();
                    chunkLength = '\u0005';
                    offset = -1;
                    break;
                }
                salt = 28;
                offset++;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
                break;
              }
              checkDone = 0;
              continue;
            }
            int decodeSalt = currentSalt;
            char[] target = buffer;
            int position = index;
            while (true) {
              char[] out = target;
              int outIndex = position;
              int mask = decodeSalt;
              char original = target[position];
              int key;
              switch (index % 7) {
                case 0:
                  key = 79;
                  break;
                case 1:
                  key = 85;
                  break;
                case 2:
                  key = 87;
                  break;
                case 3:
                  key = 113;
                  break;
                case 4:
                  key = 26;
                  break;
                case 5:
                  key = 57;
                  break;
                default:
                  key = 7;
                  break;
              }
              out[outIndex] = (char) (original ^ (mask ^ key));
              index++;
              if (currentSalt != 0) {
                checkDone = 1;
                break;
              }
              decodeSalt = currentSalt;
              target = buffer;
              position = currentSalt;
            }
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public Uf(URI link, long seed) {
    this(link != null ? link.getQuery() : null, (int) ((seed ^ 0x77e6d3aa1e64L) >>> 32),
        (short) (int) ((seed ^ 0x77e6d3aa1e64L) << 32 >>> 48), (int) ((seed ^ 0x77e6d3aa1e64L) << 48 >>> 48));
  }

  public Uf(String query, int keyHigh, short keyMid, int keyLow) {
    try {
      long seed = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long parseKey = seed ^ 0x27317fa54d74L;
      long nameKey = seed ^ 0x1c4bbe832300L;
      long valueKey = seed ^ 0x6a71fa7f56a5L;
      int valueKeyHigh = (int) (valueKey >>> 32);
      int valueKeyMid = (int) (valueKey << 32 >>> 48);
      int valueKeyLow = (int) (valueKey << 48 >>> 48);
      int[] flags = UJ.f_18();
      int[] flagsCopy = flags;
      U = new HashMap<>();
      // Each parsed pair is handled through reflective calls resolved from the seed
      Object[] args = ArgPacker.pack(parseKey, query);
      Method method = ArgPacker.resolveMethod(-9174900205282332699L, seed);
      Iterable pairs;
      try {
        pairs = (Iterable) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Iterator iter = pairs.iterator();
      while (true) {
        Object[] hasNextArgs = ArgPacker.emptyArgs();
        Method hasNextMethod = ArgPacker.resolveMethod(-8938415151666883882L, seed);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iter, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = ArgPacker.emptyArgs();
        Method nextMethod = ArgPacker.resolveMethod(-8938369013319799286L, seed);
        Object next;
        try {
          next = nextMethod.invoke(iter, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Uo param = (Uo) next;
        try {
          Object fieldValue = ArgPacker.resolveField(-9174884019088771075L, seed).get(this);
          Object[] nameArgs = ArgPacker.pack(nameKey);
          Method nameMethod = ArgPacker.resolveMethod(-9174797394514755471L, seed);
          Object name;
          try {
            name = nameMethod.invoke(param, nameArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] valueArgs = ArgPacker.pack(valueKeyHigh, (short) valueKeyMid, valueKeyLow);
          Method valueMethod = ArgPacker.resolveMethod(-9174706350445982124L, seed);
          Object value;
          try {
            value = valueMethod.invoke(param, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] storeArgs = ArgPacker.pack(name, (String) value);
          Method storeMethod = ArgPacker.resolveMethod(-8991047149760301403L, seed);
          try {
            storeMethod.invoke(fieldValue, storeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object countTarget = ArgPacker.resolveField(-9174884019088771075L, seed).get(this);
          Object[] countArgs = ArgPacker.emptyArgs();
          Method countMethod = ArgPacker.resolveMethod(-9173834977299029604L, seed);
          int currentCount;
          try {
            currentCount = (Integer) countMethod.invoke(countTarget, countArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object thresholdSource = ArgPacker.resolveField(-9174613714205306798L, seed).get(null);
          Object[] thresholdArgs = ArgPacker.emptyArgs();
          Method thresholdMethod = ArgPacker.resolveMethod(-9174567414029781845L, seed);
          int threshold;
          try {
            threshold = (Integer) thresholdMethod.invoke(thresholdSource, thresholdArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if ((currentCount < threshold || flagsCopy != null) && flagsCopy == null) {
            continue;
          }
        } catch (t caught) {
          try {
            throw a(caught);
          } catch (t rethrown) {
            throw a(rethrown);
          }
        }
        return;
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public String f(long seed, String value) {
    try {
      Object target = ArgPacker.resolveField(-7050246946210436743L, seed).get(this);
      Object[] args = ArgPacker.pack(value);
      Method method = ArgPacker.resolveMethod(-7094788623349571044L, seed);
      Object result;
      try {
        result = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (String) result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public String f(String key, String defaultValue, long seed) {
    try {
      int[] flags = UJ.f_18();
      Object target = ArgPacker.resolveField(-3630364500282606897L, seed).get(this);
      Object[] args = ArgPacker.pack(key);
      Method method = ArgPacker.resolveMethod(-3585964612749921878L, seed);
      Object result;
      try {
        result = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String found = (String) result;
      int[] flagsCopy = flags;
      try {
        String chosen = found;
        if (flagsCopy == null) {
          chosen = chosen != null ? found : defaultValue;
        }
        return chosen;
      } catch (t caught) {
        throw a(caught);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Splits the given query string into key=value pairs
   */
  private static Iterable f_3(long seed, String query) {
    try {
      int[] flags = UJ.f_18();
      t error;
      empty: {
        t pending;
        failed: {
          String text;
          int[] flagsCopy;
          checked: {
            try {
              text = query;
              flagsCopy = flags;
              if (seed <= 0L) {
                break checked;
              }
              if (flagsCopy == null) {
                if (text == null) {
                  break empty;
                }
                text = query;
              }
            } catch (t caught) {
              throw a(caught);
            }
            try {
              flagsCopy = flags;
            } catch (t caught) {
              pending = caught;
              break failed;
            }
          }
          try {
            if (flagsCopy == null) {
              if (text.isBlank()) {
                break empty;
              }
              text = query;
            }
          } catch (t caught) {
            pending = caught;
            break failed;
          }
          final String source = text;
          return () -> {
            try {
              long lambdaSeed = 10039781218248L;
              long filterKey = lambdaSeed ^ 0x4b06f8f287acL;
              Object[] splitArgs = ArgPacker.pack(source);
              Method splitMethod = ArgPacker.resolveMethod(-3043398039262053221L, lambdaSeed);
              Object parts;
              try {
                parts = splitMethod.invoke(null, splitArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] mapArgs = ArgPacker.pack(parts, (Function<String, Uo>) part -> {
                try {
                  long pairSeed = 18849893304231L;
                  // 61 is '='
                  int separator = part.indexOf(61);
                  try {
                    if (separator < 0) {
                      return null;
                    }
                  } catch (t caught) {
                    throw a(caught);
                  }
                  Object[] pairArgs = ArgPacker.pack(part.substring(0, separator), part.substring(separator + 1));
                  Method pairMethod = ArgPacker.resolveMethod(-4202727524614564316L, pairSeed);
                  try {
                    return (Uo) pairMethod.invoke(null, pairArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable thrown) {
                  throw rethrow$(thrown);
                }
              });
              Method mapMethod = ArgPacker.resolveMethod(-3020446910580372666L, lambdaSeed);
              Object mapped;
              try {
                mapped = mapMethod.invoke(null, mapArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] filterArgs = ArgPacker.pack(filterKey, mapped, (Predicate<Uo>) param -> {
                try {
                  long checkSeed = 117763995730901L;
                  long nameKey = checkSeed ^ 0x4f1d7561a273L;
                  int[] checkFlags = UJ.f_18();
                  boolean accepted;
                  t failure;
                  try {
                    if (param == null) {
                      accepted = false;
                      return accepted;
                    }
                    Object staticValue = ArgPacker.resolveField(134661833771389217L, checkSeed).get(null);
                    Object[] nameArgs = ArgPacker.pack(nameKey);
                    Method nameMethod = ArgPacker.resolveMethod(135038959941468418L, checkSeed);
                    Object name;
                    try {
                      name = nameMethod.invoke(param, nameArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] testArgs = ArgPacker.pack(name);
                    Method testMethod = ArgPacker.resolveMethod(154075796219654605L, checkSeed);
                    try {
                      accepted = (Boolean) testMethod.invoke(staticValue, testArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (checkFlags != null) {
                      return accepted;
                    }
                  } catch (t caught) {
                    try {
                      throw a(caught);
                    } catch (t rethrown) {
                      failure = rethrown;
                      throw a(failure);
                    }
                  }
                  try {
                    if (!accepted) {
                      accepted = false;
                      return accepted;
                    }
                    return true;
                  } catch (t caught) {
                    failure = caught;
                  }
                  throw a(failure);
                } catch (Throwable thrown) {
                  throw rethrow$(thrown);
                }
              });
              Method filterMethod = ArgPacker.resolveMethod(-3018049468703740222L, lambdaSeed);
              try {
                return (Iterator) filterMethod.invoke(null, filterArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow$(thrown);
            }
          };
        }
        try {
          throw a(pending);
        } catch (t caught) {
          error = caught;
          throw a(error);
        }
      }
      try {
        Object[] args = ArgPacker.emptyArgs();
        Method method = ArgPacker.resolveMethod(-3579299090813476431L, seed);
        try {
          return (List) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (t caught) {
        error = caught;
      }
      throw a(error);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static Iterator<String> U(String input) {
    StringTokenizer st = new StringTokenizer(input, "", false);
    return new Y(st);
  }

  private static t a(t caught) {
    return caught;
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
