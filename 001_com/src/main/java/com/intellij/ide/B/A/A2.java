package com.intellij.ide.B.A;

import com.jetbrains.codeWithMe.model.StringTable;

import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class A2 {
  @NotNull
  private final com.intellij.ide.B.p session;
  @NotNull
  private Collection<com.intellij.ide.B.f<?>> handlers;
  @Nullable
  private volatile com.intellij.ide.B.f<?> cachedHandler;
  final Bi debugger;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Decodes the string table used by decryptString.
  static {
    String[] decoded = new String[14];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0003';
    int position = -1;
    nextChunk: while (true) {
      int seed = 34;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int end = chars.length;
        int index = 0;
        int salt = seed;
        int checkEnd;
        if (end <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            if (end <= index) {
              String value = new String(chars).intern();
              switch (stage) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  encryptedStrings = decoded;
                  decryptedStrings = new String[14];
                  break nextChunk;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue nextChunk;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\n';
                  position = -1;
                  break;
              }
              seed = 15;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int xor = salt;
          char[] target = chars;
          int at = index;
          while (true) {
            char current = target[at];
            int mask;
            switch (index % 7) {
              case 0:
                mask = 88;
                break;
              case 1:
                mask = 118;
                break;
              case 2:
                mask = 53;
                break;
              case 3:
                mask = 75;
                break;
              case 4:
                mask = 63;
                break;
              case 5:
                mask = 89;
                break;
              default:
                mask = 95;
                break;
            }
            target[at] = (char) (current ^ (xor ^ mask));
            index++;
            if (salt != 0) {
              checkEnd = 1;
              break;
            }
            xor = salt;
            target = chars;
            at = salt;
          }
        }
      }
    }
  }

  A2(@NotNull Bi debugger, com.intellij.ide.B.p session, long key) {
    try {
      long readKey = key ^ 0x7b23d269c616L;
      long documentKey = key ^ 0x477d59513cfeL;
      long locationKey = key ^ 0x271c49333415L;
      int locationKeyHigh = (int) (locationKey >>> 32);
      int locationKeyLow = (int) (locationKey << 32 >>> 32);
      long hookKey = key ^ 0x2bfab6aece27L;
      long propertiesKey = key ^ 0x199197f19f12L;
      long checkKey = key ^ 0x154db0cdb67dL;
      int checkKeyHigh = (int) (checkKey >>> 32);
      int checkKeyLow = (int) (checkKey << 32 >>> 32);
      ThinClientLineBreakpointType[] guard = ThinClientLineBreakpointType.getInstances();
      if (session == null) {
        checkMode(0);
      }
      this.debugger = debugger;
      this.session = session;
      Object[] handlerArgs = StringTable.pack(new M(readKey, session, debugger),
          new U(debugger, documentKey, session), new F(locationKeyHigh, session, locationKeyLow, debugger),
          new H(hookKey, session));
      Method listMethod = StringTable.getMethod(-2813920347178365319L, key);
      List list;
      try {
        list = (List) listMethod.invoke(null, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      filterHandlers: {
        try {
          Object target = guard;
          if (key >= 0L) {
            if (target == null) {
              return;
            }
            Object[] propertiesArgs = StringTable.pack(propertiesKey);
            Method propertiesMethod = StringTable.getMethod(-2853249947785246934L, key);
            try {
              target = propertiesMethod.invoke(session, propertiesArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] checkArgs = StringTable.pack(checkKeyHigh, checkKeyLow);
          Method checkMethod = StringTable.getMethod(-2814016575211337782L, key);
          boolean keepAll;
          try {
            keepAll = (Boolean) checkMethod.invoke(target, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (keepAll) {
            break filterHandlers;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        Object[] streamArgs = StringTable.packEmpty();
        Method streamMethod = StringTable.getMethod(-2870549751428674356L, key);
        Object stream;
        try {
          stream = streamMethod.invoke(list, streamArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] filterArgs = StringTable.pack(
            (Predicate<com.intellij.ide.B.f>) A2::isReadHandler);
        Method filterMethod = StringTable.getMethod(-2870613432683954239L, key);
        Object filtered;
        try {
          filtered = filterMethod.invoke(stream, filterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] collectArgs = StringTable.packEmpty();
        Method collectMethod = StringTable.getMethod(-2814329195237069900L, key);
        try {
          list = (List) collectMethod.invoke(filtered, collectArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      this.handlers = list;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public com.intellij.ide.async.Breakpoint getDescriptor(long key) {
    try {
      long descriptorKey = key ^ 0x5a48bb7478f3L;
      try {
        Object source = StringTable.getField(4544230225337069890L, key).get(this);
        Object[] args = StringTable.pack(descriptorKey);
        Method method = StringTable.getMethod(4577481942733037771L, key);
        com.intellij.ide.async.Breakpoint descriptor;
        try {
          descriptor = (com.intellij.ide.async.Breakpoint) method.invoke(source, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && descriptor == null) {
          Object[] reportArgs = StringTable.pack(1);
          Method report = StringTable.getMethod(4544742877553326764L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return descriptor;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public String getLabel(long key) {
    try {
      long descriptorKey = key ^ 0xdea6fe90484L;
      long labelKey = key ^ 0x32860224f3ccL;
      try {
        Object[] args = StringTable.pack(descriptorKey);
        Method method = StringTable.getMethod(4266122023362223721L, key);
        Object descriptor;
        try {
          descriptor = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] labelArgs = StringTable.pack(labelKey);
        Method labelMethod = StringTable.getMethod(4264306414164259417L, key);
        String label;
        try {
          label = (String) labelMethod.invoke(descriptor, labelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && label == null) {
          Object[] reportArgs = StringTable.pack(2);
          Method report = StringTable.getMethod(4293661604532485672L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return label;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public String getTitle(long key) {
    try {
      long descriptorKey = key ^ 0x3c91fb82d466L;
      long titleKey = key ^ 0x5a195ca03544L;
      try {
        Object[] args = StringTable.pack(descriptorKey);
        Method method = StringTable.getMethod(-1452835175106736501L, key);
        Object descriptor;
        try {
          descriptor = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] titleArgs = StringTable.pack(titleKey);
        Method titleMethod = StringTable.getMethod(-1454292077890174202L, key);
        String title;
        try {
          title = (String) titleMethod.invoke(descriptor, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && title == null) {
          Object[] reportArgs = StringTable.pack(3);
          Method report = StringTable.getMethod(-1480533086187835702L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return title;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public Date getTimestamp(long key) {
    try {
      long descriptorKey = key ^ 0x6890af5f1a54L;
      long timestampKey = key ^ 0x64651a074bc4L;
      try {
        Object[] args = StringTable.pack(descriptorKey);
        Method method = StringTable.getMethod(8275140461272833940L, key);
        Object descriptor;
        try {
          descriptor = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] timestampArgs = StringTable.pack(timestampKey);
        Method timestampMethod = StringTable.getMethod(8245396947809433318L, key);
        Date date;
        try {
          date = (Date) timestampMethod.invoke(descriptor, timestampArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && date == null) {
          Object[] reportArgs = StringTable.pack(4);
          Method report = StringTable.getMethod(8270414570957780856L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return date;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public com.intellij.ide.B.p getSession(long key) {
    try {
      try {
        com.intellij.ide.B.p value = (com.intellij.ide.B.p) StringTable.getField(7534645778547631810L,
            key).get(this);
        if (key > 0L && value == null) {
          Object[] reportArgs = StringTable.pack(5);
          Method report = StringTable.getMethod(7535088062028066092L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return value;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  public com.intellij.session.api.SessionInfoProvider findValue(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long handlerKey = key ^ 0x68bc43b48581L;
      ThinClientLineBreakpointType[] guard = ThinClientLineBreakpointType.getInstances();
      Object[] handlerArgs = StringTable.pack(handlerKey);
      Method handlerMethod = StringTable.getMethod(-6917847363689456961L, key);
      com.intellij.ide.B.f handler;
      try {
        handler = (com.intellij.ide.B.f) handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.B.f target;
      Object[] valueArgs;
      argsReady: {
        try {
          target = handler;
          valueArgs = guard;
          if (keyLow <= 0) {
            break argsReady;
          }
          if (valueArgs != null) {
            if (target == null) {
              return null;
            }
            target = handler;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        valueArgs = StringTable.packEmpty();
      }
      Method valueMethod = StringTable.getMethod(-6918679084434275770L, key);
      try {
        return (com.intellij.session.api.SessionInfoProvider) valueMethod.invoke(target, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  public com.intellij.ide.B.f getHandler(long key) {
    try {
      return (com.intellij.ide.B.f) StringTable.getField(1943154148561314730L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Replaces the current handler, then lets the new and the previous one react to the change.
  public void setHandler(@Nullable long key, @Nullable com.intellij.ide.B.f host, boolean restoreState) {
    try {
      long restoreKey = key ^ 0x39d635b24df0L;
      long servicesKey = key ^ 0x4515914be251L;
      long sessionKey = key ^ 0x31e9e17d26a1L;
      long reportKey = key ^ 0x2502ce7e6df1L;
      long clearKey = key ^ 0x3ee4ef730231L;
      long resetKey = key ^ 0x5a12e751037aL;
      long disposeKey = key ^ 0x5a12e751037aL;
      com.intellij.ide.B.f previous = (com.intellij.ide.B.f) StringTable.getField(1851916217291038958L, key)
          .get(this);
      ThinClientLineBreakpointType[] guard = ThinClientLineBreakpointType.getInstances();
      StringTable.getField(1851916217291038958L, key).set(this, host);
      com.intellij.ide.B.f current;
      previousChosen: {
        R failure;
        R rethrown;
        choiceFailed: {
          ThinClientLineBreakpointType[] guardCopy;
          compareWithNew: {
            keepCurrent: {
              usePrevious: {
                boolean matches;
                restoreCheck: {
                  R caught;
                  restoreCheckFailed: {
                    R nested;
                    try {
                      if (false) {
                        throw (R) null;
                      }
                      matches = restoreState;
                      if (guard == null) {
                        break restoreCheck;
                      }
                      try {
                        if (false) {
                          throw (R) null;
                        }
                        if (matches) {
                          try {
                            if (false) {
                              throw (R) null;
                            }
                            current = host;
                            guardCopy = guard;
                            if (key > 0L) {
                              if (guardCopy != null) {
                                matches = current instanceof com.intellij.ide.B.i;
                                break restoreCheck;
                              }
                              break keepCurrent;
                            }
                            break compareWithNew;
                          } catch (R cause) {
                            caught = cause;
                            break restoreCheckFailed;
                          }
                        }
                        break usePrevious;
                      } catch (R cause) {
                        nested = cause;
                      }
                    } catch (R cause) {
                      try {
                        throw passThrough(cause);
                      } catch (R wrapped) {
                        nested = wrapped;
                      }
                    }
                    try {
                      throw passThrough(nested);
                    } catch (R cause) {
                      caught = cause;
                    }
                  }
                  throw passThrough(caught);
                }
                if (matches) {
                  Object[] stateArgs = StringTable.packEmpty();
                  Method stateMethod = StringTable.getMethod(1819077255336445059L, key);
                  com.intellij.session.api.SessionInfoProvider state;
                  try {
                    state = (com.intellij.session.api.SessionInfoProvider) stateMethod.invoke(host, stateArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  try {
                    com.intellij.ide.B.i restorable = (com.intellij.ide.B.i) host;
                    Object[] restoreArgs = StringTable.pack(state, restoreKey);
                    Method restoreMethod = StringTable.getMethod(1851999087472427697L, key);
                    try {
                      restoreMethod.invoke(restorable, restoreArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (R caught) {
                    Logger logger;
                    String message;
                    messageResolved: {
                      noMessage: {
                        R nested;
                        try {
                          if (false) {
                            throw (R) null;
                          }
                          logger = (Logger) StringTable.getField(1817759745319362455L,
                              key).get(null);
                          message = caught.getMessage();
                          if (guard == null) {
                            break messageResolved;
                          }
                          if (message == null) {
                            break noMessage;
                          }
                        } catch (R cause) {
                          try {
                            throw passThrough(cause);
                          } catch (R wrapped) {
                            nested = wrapped;
                            throw passThrough(nested);
                          }
                        }
                        try {
                          if (false) {
                            throw (R) null;
                          }
                          message = caught.getMessage();
                          break messageResolved;
                        } catch (R cause) {
                          nested = cause;
                        }
                        throw passThrough(nested);
                      }
                      message = decryptString(1140046860 - (char) -10048, -1140046860 - -(char) -14146,
                          (int) key);
                    }
                    logger.error(decryptString(1140046860 - (char) -10049, 1139915790 + (char) -10151, (int) key)
                        + message, caught);
                    Object owner = StringTable.getField(1852096042210461441L, key)
                        .get(this);
                    Object[] serviceArgs = StringTable.pack(servicesKey);
                    Method serviceMethod = StringTable.getMethod(1832105534581173359L, key);
                    Object service;
                    try {
                      service = serviceMethod.invoke(owner, serviceArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] sessionArgs = StringTable.pack(sessionKey);
                    Method sessionMethod = StringTable.getMethod(1806351794933988428L, key);
                    Object sessionInfo;
                    try {
                      sessionInfo = sessionMethod.invoke(this, sessionArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] reportArgs = StringTable.pack(sessionInfo, reportKey, caught);
                    Method reportMethod = StringTable.getMethod(1851568759784659309L, key);
                    try {
                      reportMethod.invoke(service, reportArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                }
              }
              current = previous;
            }
            try {
              if (false) {
                throw (R) null;
              }
              if (key <= 0L) {
                break previousChosen;
              }
              guardCopy = guard;
            } catch (R caught) {
              failure = caught;
              break choiceFailed;
            }
          }
          try {
            if (false) {
              throw (R) null;
            }
            if (guardCopy == null) {
              break previousChosen;
            }
            if (current == host) {
              return;
            }
          } catch (R caught) {
            failure = caught;
            break choiceFailed;
          }
          try {
            if (false) {
              throw (R) null;
            }
            current = previous;
            break previousChosen;
          } catch (R caught) {
            rethrown = caught;
            throw passThrough(rethrown);
          }
        }
        try {
          throw passThrough(failure);
        } catch (R caught) {
          rethrown = caught;
        }
        throw passThrough(rethrown);
      }
      R failure;
      R rethrown;
      cleanupFailed: {
        R caught;
        dispatchFailed: {
          boolean matches;
          ThinClientLineBreakpointType[] guardCopy;
          otherTypes: {
            refreshGuard: {
              R nested;
              checkResettable: {
                R cause;
                clearFailed: {
                  try {
                    if (false) {
                      throw (R) null;
                    }
                    matches = current instanceof z;
                    guardCopy = guard;
                    if (key < 0L) {
                      break otherTypes;
                    }
                    if (guardCopy == null) {
                      break refreshGuard;
                    }
                    if (!matches) {
                      break checkResettable;
                    }
                  } catch (R wrapped) {
                    try {
                      throw passThrough(wrapped);
                    } catch (R pendingError) {
                      cause = pendingError;
                      break clearFailed;
                    }
                  }
                  try {
                    try {
                      z clearable = (z) previous;
                      Object[] clearArgs = StringTable.pack(clearKey);
                      Method clearMethod = StringTable.getMethod(1851660483876029419L, key);
                      try {
                        clearMethod.invoke(clearable, clearArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (guard == null) {
                        break checkResettable;
                      }
                      return;
                    } catch (R wrapped) {
                      cause = wrapped;
                    }
                  } catch (R wrapped) {
                    nested = wrapped;
                    throw passThrough(nested);
                  }
                }
                try {
                  throw passThrough(cause);
                } catch (R wrapped) {
                  nested = wrapped;
                  throw passThrough(nested);
                }
              }
              try {
                if (false) {
                  throw (R) null;
                }
                matches = previous instanceof F;
                break refreshGuard;
              } catch (R cause) {
                nested = cause;
              }
              throw passThrough(nested);
            }
            try {
              if (false) {
                throw (R) null;
              }
              guardCopy = guard;
            } catch (R nested) {
              caught = nested;
              break dispatchFailed;
            }
          }
          R nested;
          R cause;
          finalFailed: {
            R wrapped;
            resetFailed: {
              R pendingError;
              secondCheckFailed: {
                lastTypes: {
                  refreshGuardAgain: {
                    checkDisposable: {
                      try {
                        if (false) {
                          throw (R) null;
                        }
                        if (key < 0L) {
                          break lastTypes;
                        }
                        if (guardCopy == null) {
                          break refreshGuardAgain;
                        }
                        if (!matches) {
                          break checkDisposable;
                        }
                      } catch (R thrownError) {
                        caught = thrownError;
                        break dispatchFailed;
                      }
                      try {
                        try {
                          F resettable = (F) previous;
                          Object[] resetArgs = StringTable.pack(resetKey, null);
                          Method resetMethod = StringTable.getMethod(1814232349911301646L,
                              key);
                          try {
                            resetMethod.invoke(resettable, resetArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (guard != null) {
                            return;
                          }
                        } catch (R thrownError) {
                          failure = thrownError;
                          break cleanupFailed;
                        }
                      } catch (R thrownError) {
                        rethrown = thrownError;
                        throw passThrough(rethrown);
                      }
                    }
                    try {
                      if (false) {
                        throw (R) null;
                      }
                      matches = previous instanceof U;
                    } catch (R thrownError) {
                      rethrown = thrownError;
                      throw passThrough(rethrown);
                    }
                  }
                  try {
                    if (false) {
                      throw (R) null;
                    }
                    guardCopy = guard;
                  } catch (R thrownError) {
                    pendingError = thrownError;
                    break secondCheckFailed;
                  }
                }
                com.intellij.ide.B.f hookCandidate;
                castHook: {
                  checkHookFlag: {
                    checkHook: {
                      try {
                        if (false) {
                          throw (R) null;
                        }
                        if (guardCopy == null) {
                          break checkHookFlag;
                        }
                        if (!matches) {
                          break checkHook;
                        }
                      } catch (R thrownError) {
                        pendingError = thrownError;
                        break secondCheckFailed;
                      }
                      try {
                        try {
                          U disposable = (U) previous;
                          Object[] disposeArgs = StringTable.pack(disposeKey, null);
                          Method disposeMethod = StringTable.getMethod(1820798330613815720L,
                              key);
                          try {
                            disposeMethod.invoke(disposable, disposeArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (guard != null) {
                            return;
                          }
                        } catch (R thrownError) {
                          wrapped = thrownError;
                          break resetFailed;
                        }
                      } catch (R thrownError) {
                        nested = thrownError;
                        break finalFailed;
                      }
                    }
                    try {
                      if (false) {
                        throw (R) null;
                      }
                      try {
                        if (false) {
                          throw (R) null;
                        }
                        hookCandidate = previous;
                        if (key < 0L) {
                          return;
                        }
                        if (guard == null) {
                          break castHook;
                        }
                      } catch (R thrownError) {
                        nested = thrownError;
                        break finalFailed;
                      }
                      matches = hookCandidate instanceof H;
                    } catch (R thrownError) {
                      cause = thrownError;
                      throw passThrough(cause);
                    }
                  }
                  if (!matches) {
                    return;
                  }
                  hookCandidate = previous;
                }
                H hook = (H) hookCandidate;
                Object[] hookArgs = StringTable.pack(disposeKey, null);
                Method hookMethod = StringTable.getMethod(1820798330613815720L, key);
                try {
                  hookMethod.invoke(hook, hookArgs);
                  return;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              try {
                throw passThrough(pendingError);
              } catch (R thrownError) {
                wrapped = thrownError;
              }
            }
            try {
              throw passThrough(wrapped);
            } catch (R pendingError) {
              nested = pendingError;
            }
          }
          try {
            throw passThrough(nested);
          } catch (R wrapped) {
            cause = wrapped;
          }
          throw passThrough(cause);
        }
        try {
          throw passThrough(caught);
        } catch (R nested) {
          failure = nested;
        }
      }
      try {
        throw passThrough(failure);
      } catch (R caught) {
        rethrown = caught;
      }
      throw passThrough(rethrown);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public Collection getHandlers(long key) {
    try {
      try {
        Collection collection = (Collection) StringTable.getField(-4944721037564392024L, key)
            .get(this);
        if (key > 0L && collection == null) {
          Object[] reportArgs = StringTable.pack(6);
          Method report = StringTable.getMethod(-4944282287465496868L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return collection;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public com.intellij.ide.B.f findHandler(Class type, int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long handlersKey = key ^ 0x4adef1bf5510L;
      ThinClientLineBreakpointType[] guard = ThinClientLineBreakpointType.getInstances();
      Object[] handlersArgs = StringTable.pack(handlersKey);
      Method handlersMethod = StringTable.getMethod(-1238034597250595477L, key);
      Object allHandlers;
      try {
        allHandlers = handlersMethod.invoke(this, handlersArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = StringTable.packEmpty();
      Method iteratorMethod = StringTable.getMethod(-1237205663452140727L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(allHandlers, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object result;
      while (true) {
        Object[] hasNextArgs = StringTable.packEmpty();
        Method hasNextMethod = StringTable.getMethod(-1236336406719817153L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          return null;
        }
        Object[] nextArgs = StringTable.packEmpty();
        Method nextMethod = StringTable.getMethod(-1236250825622042590L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        com.intellij.ide.B.f candidate = (com.intellij.ide.B.f) next;
        com.intellij.ide.B.f match;
        matched: {
          skip: {
            IllegalArgumentException failure;
            try {
              result = type;
              if (keyHigh < 0) {
                break;
              }
              match = candidate;
              if (guard == null) {
                break matched;
              }
              if (!((Class) result).isAssignableFrom(match.getClass())) {
                break skip;
              }
            } catch (IllegalArgumentException cause) {
              try {
                throw passThrough(cause);
              } catch (IllegalArgumentException wrapped) {
                failure = wrapped;
                throw passThrough(failure);
              }
            }
            try {
              result = type;
              match = candidate;
              break matched;
            } catch (IllegalArgumentException cause) {
              failure = cause;
            }
            throw passThrough(failure);
          }
          if (guard == null) {
            return null;
          }
          continue;
        }
        result = ((Class) result).cast(match);
        break;
      }
      return (com.intellij.ide.B.f) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static boolean isReadHandler(com.intellij.ide.B.f handler) {
    try {
      ThinClientLineBreakpointType[] guard = ThinClientLineBreakpointType.getInstances();
      try {
        boolean matches = handler instanceof M;
        if (guard != null) {
          matches = !matches;
        }
        return matches;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Reports a null value where a non-null one was required.
  private static void checkMode(int index) {
    try {
      long key = 122240103323910L;
      ThinClientLineBreakpointType[] guard = ThinClientLineBreakpointType.getInstances();
      String format;
      pickFormat: {
        try {
          switch (index) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              break;
            default:
              format = decryptString(-1039122960 - -9311, -1039122960 - -6709, (int) key);
              break pickFormat;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        format = decryptString(-1039122960 - -9310, -1039122960 - 1789, (int) key);
      }
      int argCount;
      countArgs: {
        IllegalArgumentException failure;
        try {
          argCount = index;
          if (guard == null) {
            break countArgs;
          }
          switch (argCount) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              argCount = 2;
              break countArgs;
            default:
              break;
          }
        } catch (IllegalArgumentException cause) {
          try {
            throw passThrough(cause);
          } catch (IllegalArgumentException wrapped) {
            failure = wrapped;
            throw passThrough(failure);
          }
        }
        try {
          argCount = 3;
          break countArgs;
        } catch (IllegalArgumentException cause) {
          failure = cause;
        }
        throw passThrough(failure);
      }
      Object[] args;
      argsReady: {
        IllegalArgumentException failure;
        firstArgSet: {
          IllegalArgumentException cause;
          firstArgFailed: {
            try {
              args = new Object[argCount];
              if (guard == null) {
                break argsReady;
              }
              switch (index) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                  break firstArgSet;
                default:
                  break;
              }
            } catch (IllegalArgumentException wrapped) {
              try {
                throw passThrough(wrapped);
              } catch (IllegalArgumentException nested) {
                cause = nested;
                break firstArgFailed;
              }
            }
            try {
              try {
                args[0] = decryptString(-1039122960 - -9305, 1039122960 - 10150, (int) key);
                if (guard == null) {
                  break firstArgSet;
                }
                break argsReady;
              } catch (IllegalArgumentException wrapped) {
                cause = wrapped;
              }
            } catch (IllegalArgumentException wrapped) {
              failure = wrapped;
              throw passThrough(failure);
            }
          }
          try {
            throw passThrough(cause);
          } catch (IllegalArgumentException wrapped) {
            failure = wrapped;
            throw passThrough(failure);
          }
        }
        try {
          args[0] = decryptString(-1039122960 - -9304, -1039122960 - 13229, (int) key);
          break argsReady;
        } catch (IllegalArgumentException cause) {
          failure = cause;
        }
        throw passThrough(failure);
      }
      secondArgSet: {
        IllegalArgumentException failure;
        caseSix: {
          IllegalArgumentException cause;
          caseFourFailed: {
            caseFive: {
              IllegalArgumentException wrapped;
              caseThreeFailed: {
                caseFour: {
                  IllegalArgumentException nested;
                  caseTwoFailed: {
                    caseThree: {
                      IllegalArgumentException inner;
                      caseOneFailed: {
                        caseTwo: {
                          IllegalArgumentException earlier;
                          switchFailed: {
                            try {
                              switch (index) {
                                case 1:
                                  break;
                                case 2:
                                  break caseTwo;
                                case 3:
                                  break caseThree;
                                case 4:
                                  break caseFour;
                                case 5:
                                  break caseFive;
                                case 6:
                                  break caseSix;
                                default:
                                  args[1] = decryptString(-1039122960 - -9307, -1039122960 - 15254,
                                      (int) key);
                                  if (guard == null) {
                                    break;
                                  }
                                  break secondArgSet;
                              }
                            } catch (IllegalArgumentException caught) {
                              try {
                                throw passThrough(caught);
                              } catch (IllegalArgumentException rethrown) {
                                earlier = rethrown;
                                break switchFailed;
                              }
                            }
                            try {
                              try {
                                args[1] = decryptString(-1039122960 - -9306, -1039122960 - 1600,
                                    (int) key);
                                if (guard == null) {
                                  break caseTwo;
                                }
                                break secondArgSet;
                              } catch (IllegalArgumentException caught) {
                                earlier = caught;
                              }
                            } catch (IllegalArgumentException caught) {
                              inner = caught;
                              break caseOneFailed;
                            }
                          }
                          try {
                            throw passThrough(earlier);
                          } catch (IllegalArgumentException caught) {
                            inner = caught;
                            break caseOneFailed;
                          }
                        }
                        try {
                          try {
                            args[1] = decryptString(-1039122960 - -9301, -1039122960 - 15045, (int) key);
                            if (guard == null) {
                              break caseThree;
                            }
                            break secondArgSet;
                          } catch (IllegalArgumentException earlier) {
                            inner = earlier;
                          }
                        } catch (IllegalArgumentException earlier) {
                          nested = earlier;
                          break caseTwoFailed;
                        }
                      }
                      try {
                        throw passThrough(inner);
                      } catch (IllegalArgumentException earlier) {
                        nested = earlier;
                        break caseTwoFailed;
                      }
                    }
                    try {
                      try {
                        args[1] = decryptString(-1039122960 - -9300, -1039122960 - -1308, (int) key);
                        if (guard == null) {
                          break caseFour;
                        }
                        break secondArgSet;
                      } catch (IllegalArgumentException inner) {
                        nested = inner;
                      }
                    } catch (IllegalArgumentException inner) {
                      wrapped = inner;
                      break caseThreeFailed;
                    }
                  }
                  try {
                    throw passThrough(nested);
                  } catch (IllegalArgumentException inner) {
                    wrapped = inner;
                    break caseThreeFailed;
                  }
                }
                try {
                  try {
                    args[1] = decryptString(-1039122960 - -9303, -1039122960 - 11776, (int) key);
                    if (guard == null) {
                      break caseFive;
                    }
                    break secondArgSet;
                  } catch (IllegalArgumentException nested) {
                    wrapped = nested;
                  }
                } catch (IllegalArgumentException nested) {
                  cause = nested;
                  break caseFourFailed;
                }
              }
              try {
                throw passThrough(wrapped);
              } catch (IllegalArgumentException nested) {
                cause = nested;
                break caseFourFailed;
              }
            }
            try {
              try {
                args[1] = decryptString(-1039122960 - -9302, 1039122960 + 7419, (int) key);
                if (guard == null) {
                  break caseSix;
                }
                break secondArgSet;
              } catch (IllegalArgumentException wrapped) {
                cause = wrapped;
              }
            } catch (IllegalArgumentException wrapped) {
              failure = wrapped;
              throw passThrough(failure);
            }
          }
          try {
            throw passThrough(cause);
          } catch (IllegalArgumentException wrapped) {
            failure = wrapped;
            throw passThrough(failure);
          }
        }
        try {
          args[1] = decryptString(-1039122960 - -9297, 1039122960 - 10796, (int) key);
          break secondArgSet;
        } catch (IllegalArgumentException cause) {
          failure = cause;
        }
        throw passThrough(failure);
      }
      try {
        switch (index) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            break;
          default:
            args[2] = decryptString(-1039122960 - -9296, -1039122960 - 7145, (int) key);
            break;
        }
      } catch (IllegalArgumentException failure) {
        try {
          throw passThrough(failure);
        } catch (IllegalArgumentException cause) {
          throw passThrough(cause);
        }
      }
      RuntimeException exception;
      exceptionChosen: {
        String message;
        try {
          message = String.format(format, args);
          switch (index) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              break;
            default:
              exception = new IllegalArgumentException(message);
              break exceptionChosen;
          }
        } catch (IllegalArgumentException failure) {
          throw passThrough(failure);
        }
        exception = new IllegalStateException(message);
      }
      throw exception;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Exception passThrough(Exception e) {
    return e;
  }

  // Decodes and caches the string stored at the slot selected by id and key.
  private static String decryptString(int id, int salt, int key) {
    int slot = (id ^ key ^ 0xfffffb4b) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 160; break;
        case 1: offset = 244; break;
        case 2: offset = 93; break;
        case 3: offset = 7; break;
        case 4: offset = 25; break;
        case 5: offset = 5; break;
        case 6: offset = 166; break;
        case 7: offset = 96; break;
        case 8: offset = 154; break;
        case 9: offset = 97; break;
        case 10: offset = 253; break;
        case 11: offset = 179; break;
        case 12: offset = 126; break;
        case 13: offset = 28; break;
        case 14: offset = 52; break;
        case 15: offset = 69; break;
        case 16: offset = 210; break;
        case 17: offset = 2; break;
        case 18: offset = 129; break;
        case 19: offset = 151; break;
        case 20: offset = 189; break;
        case 21: offset = 10; break;
        case 22: offset = 140; break;
        case 23: offset = 98; break;
        case 24: offset = 184; break;
        case 25: offset = 80; break;
        case 26: offset = 175; break;
        case 27: offset = 153; break;
        case 28: offset = 187; break;
        case 29: offset = 67; break;
        case 30: offset = 201; break;
        case 31: offset = 251; break;
        case 32: offset = 177; break;
        case 33: offset = 165; break;
        case 34: offset = 196; break;
        case 35: offset = 134; break;
        case 36: offset = 78; break;
        case 37: offset = 48; break;
        case 38: offset = 216; break;
        case 39: offset = 145; break;
        case 40: offset = 89; break;
        case 41: offset = 188; break;
        case 42: offset = 66; break;
        case 43: offset = 219; break;
        case 44: offset = 164; break;
        case 45: offset = 211; break;
        case 46: offset = 107; break;
        case 47: offset = 131; break;
        case 48: offset = 56; break;
        case 49: offset = 6; break;
        case 50: offset = 35; break;
        case 51: offset = 159; break;
        case 52: offset = 155; break;
        case 53: offset = 101; break;
        case 54: offset = 181; break;
        case 55: offset = 227; break;
        case 56: offset = 103; break;
        case 57: offset = 59; break;
        case 58: offset = 218; break;
        case 59: offset = 31; break;
        case 60: offset = 36; break;
        case 61: offset = 46; break;
        case 62: offset = 77; break;
        case 63: offset = 58; break;
        case 64: offset = 22; break;
        case 65: offset = 231; break;
        case 66: offset = 138; break;
        case 67: offset = 70; break;
        case 68: offset = 94; break;
        case 69: offset = 149; break;
        case 70: offset = 54; break;
        case 71: offset = 3; break;
        case 72: offset = 135; break;
        case 73: offset = 193; break;
        case 74: offset = 136; break;
        case 75: offset = 254; break;
        case 76: offset = 19; break;
        case 77: offset = 71; break;
        case 78: offset = 118; break;
        case 79: offset = 213; break;
        case 80: offset = 199; break;
        case 81: offset = 120; break;
        case 82: offset = 4; break;
        case 83: offset = 88; break;
        case 84: offset = 20; break;
        case 85: offset = 209; break;
        case 86: offset = 223; break;
        case 87: offset = 212; break;
        case 88: offset = 21; break;
        case 89: offset = 225; break;
        case 90: offset = 102; break;
        case 91: offset = 239; break;
        case 92: offset = 158; break;
        case 93: offset = 240; break;
        case 94: offset = 252; break;
        case 95: offset = 191; break;
        case 96: offset = 235; break;
        case 97: offset = 176; break;
        case 98: offset = 147; break;
        case 99: offset = 0; break;
        case 100: offset = 72; break;
        case 101: offset = 8; break;
        case 102: offset = 141; break;
        case 103: offset = 37; break;
        case 104: offset = 110; break;
        case 105: offset = 34; break;
        case 106: offset = 17; break;
        case 107: offset = 206; break;
        case 108: offset = 108; break;
        case 109: offset = 61; break;
        case 110: offset = 43; break;
        case 111: offset = 174; break;
        case 112: offset = 146; break;
        case 113: offset = 243; break;
        case 114: offset = 152; break;
        case 115: offset = 169; break;
        case 116: offset = 156; break;
        case 117: offset = 217; break;
        case 118: offset = 233; break;
        case 119: offset = 143; break;
        case 120: offset = 38; break;
        case 121: offset = 12; break;
        case 122: offset = 221; break;
        case 123: offset = 242; break;
        case 124: offset = 26; break;
        case 125: offset = 236; break;
        case 126: offset = 185; break;
        case 127: offset = 27; break;
        case 128: offset = 162; break;
        case 129: offset = 32; break;
        case 130: offset = 24; break;
        case 131: offset = 11; break;
        case 132: offset = 150; break;
        case 133: offset = 200; break;
        case 134: offset = 198; break;
        case 135: offset = 161; break;
        case 136: offset = 41; break;
        case 137: offset = 114; break;
        case 138: offset = 171; break;
        case 139: offset = 202; break;
        case 140: offset = 9; break;
        case 141: offset = 30; break;
        case 142: offset = 64; break;
        case 143: offset = 228; break;
        case 144: offset = 81; break;
        case 145: offset = 92; break;
        case 146: offset = 29; break;
        case 147: offset = 82; break;
        case 148: offset = 79; break;
        case 149: offset = 245; break;
        case 150: offset = 229; break;
        case 151: offset = 99; break;
        case 152: offset = 76; break;
        case 153: offset = 113; break;
        case 154: offset = 207; break;
        case 155: offset = 192; break;
        case 156: offset = 42; break;
        case 157: offset = 68; break;
        case 158: offset = 148; break;
        case 159: offset = 83; break;
        case 160: offset = 116; break;
        case 161: offset = 18; break;
        case 162: offset = 130; break;
        case 163: offset = 111; break;
        case 164: offset = 224; break;
        case 165: offset = 241; break;
        case 166: offset = 230; break;
        case 167: offset = 220; break;
        case 168: offset = 44; break;
        case 169: offset = 125; break;
        case 170: offset = 109; break;
        case 171: offset = 180; break;
        case 172: offset = 105; break;
        case 173: offset = 51; break;
        case 174: offset = 170; break;
        case 175: offset = 85; break;
        case 176: offset = 86; break;
        case 177: offset = 157; break;
        case 178: offset = 203; break;
        case 179: offset = 112; break;
        case 180: offset = 121; break;
        case 181: offset = 163; break;
        case 182: offset = 74; break;
        case 183: offset = 214; break;
        case 184: offset = 53; break;
        case 185: offset = 222; break;
        case 186: offset = 49; break;
        case 187: offset = 23; break;
        case 188: offset = 63; break;
        case 189: offset = 123; break;
        case 190: offset = 127; break;
        case 191: offset = 182; break;
        case 192: offset = 84; break;
        case 193: offset = 255; break;
        case 194: offset = 106; break;
        case 195: offset = 13; break;
        case 196: offset = 168; break;
        case 197: offset = 117; break;
        case 198: offset = 65; break;
        case 199: offset = 139; break;
        case 200: offset = 33; break;
        case 201: offset = 95; break;
        case 202: offset = 73; break;
        case 203: offset = 247; break;
        case 204: offset = 186; break;
        case 205: offset = 40; break;
        case 206: offset = 250; break;
        case 207: offset = 55; break;
        case 208: offset = 173; break;
        case 209: offset = 195; break;
        case 210: offset = 215; break;
        case 211: offset = 246; break;
        case 212: offset = 62; break;
        case 213: offset = 234; break;
        case 214: offset = 226; break;
        case 215: offset = 50; break;
        case 216: offset = 1; break;
        case 217: offset = 47; break;
        case 218: offset = 124; break;
        case 219: offset = 128; break;
        case 220: offset = 237; break;
        case 221: offset = 45; break;
        case 222: offset = 183; break;
        case 223: offset = 60; break;
        case 224: offset = 57; break;
        case 225: offset = 194; break;
        case 226: offset = 122; break;
        case 227: offset = 249; break;
        case 228: offset = 16; break;
        case 229: offset = 144; break;
        case 230: offset = 238; break;
        case 231: offset = 208; break;
        case 232: offset = 248; break;
        case 233: offset = 90; break;
        case 234: offset = 15; break;
        case 235: offset = 115; break;
        case 236: offset = 119; break;
        case 237: offset = 133; break;
        case 238: offset = 197; break;
        case 239: offset = 100; break;
        case 240: offset = 178; break;
        case 241: offset = 205; break;
        case 242: offset = 75; break;
        case 243: offset = 132; break;
        case 244: offset = 104; break;
        case 245: offset = 87; break;
        case 246: offset = 172; break;
        case 247: offset = 14; break;
        case 248: offset = 142; break;
        case 249: offset = 204; break;
        case 250: offset = 137; break;
        case 251: offset = 232; break;
        case 252: offset = 190; break;
        case 253: offset = 167; break;
        case 254: offset = 91; break;
        default: offset = 39; break;
      }
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        char current = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
