package com.intellij.ide.thinclient;

import com.intellij.ide.async.AbstractHost;
import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.async.BreakpointState;
import com.intellij.ide.async.Callback;
import com.intellij.ide.thinclient2.RemoteApi;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Calls in this class are resolved reflectively through encoded keys.
public abstract class AbstractRemoteDebugger extends AbstractHost {
  protected final BreakpointContext session;
  protected final List<BreakpointNode> items = new ArrayList<>();

  private final AtomicBoolean active;

  protected final boolean invokeRemoteBoolean(Breakpoint breakpoint, Callback callback,
      @NlsContexts.DetailedDescription @Nullable String description, long key) {
    try {
      long logKey = key ^ 0x39a5b1994c0cL;
      long checkKey = key ^ 0x2a81fa8ec94L;
      long abortKey = key ^ 0x73cd77d5bc2cL;
      long runKey = key ^ 0x4713c8a4ff6L;
      ThinClientLineBreakpointType[] breakpointTypes = BreakpointTypeRegistry.getTypes();
      Object[] logArgs = StringTable.args(breakpoint, logKey, description);
      Method logMethod = StringTable.lookupMethod(-1196102365877697366L, key);
      ThinClientLineBreakpointType[] checkedTypes;
      try {
        logMethod.invoke(null, logArgs);
        checkedTypes = breakpointTypes;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      boolean result;
      check: {
        IllegalStateException error;
        try {
          Object[] checkArgs = StringTable.args(checkKey);
          Method checkMethod = StringTable.lookupMethod(-1217464723579895361L, key);
          try {
            result = (Boolean) checkMethod.invoke(null, checkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (checkedTypes == null) {
            return result;
          }
          if (!result) {
            break check;
          }
        } catch (IllegalStateException ex) {
          try {
            throw unwrap(ex);
          } catch (IllegalStateException inner) {
            error = inner;
            throw unwrap(error);
          }
        }
        try {
          Object[] abortArgs = StringTable.args(abortKey);
          Method abortMethod = StringTable.lookupMethod(-1197034964573220011L, key);
          try {
            abortMethod.invoke(this, abortArgs);
            return false;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalStateException ex) {
          error = ex;
        }
        throw unwrap(error);
      }
      Object[] args = StringTable.args(runKey, (Runnable) () -> {
        try {
          long lambdaKey = 64411687979916L;
          long requestKey = lambdaKey ^ 0x7d84fd5af82dL;
          long sendKey = lambdaKey ^ 0x58b120f5e01eL;
          long finishKey = lambdaKey ^ 0x449a06115984L;
          ThinClientLineBreakpointType[] lambdaTypes = BreakpointTypeRegistry.getTypes();
          AbstractRemoteDebugger owner;
          finish: {
            IllegalStateException failure;
            skip: {
              try {
                owner = this;
                if (lambdaTypes == null) {
                  break finish;
                }
                if (StringTable.lookupField(777656470835811740L, lambdaKey).getBoolean(owner)) {
                  break skip;
                }
              } catch (IllegalStateException ex) {
                throw unwrap(ex);
              }
              Object flag = StringTable.lookupField(778653528609486630L, lambdaKey).get(this);
              Object[] flagArgs = StringTable.args(true);
              Method flagMethod = StringTable.lookupMethod(773588869005502740L, lambdaKey);
              try {
                flagMethod.invoke(flag, flagArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              try {
                Object[] requestArgs = StringTable.args(breakpoint, requestKey, callback, description);
                Method requestMethod = StringTable.lookupMethod(777875623008726029L, lambdaKey);
                Object request;
                try {
                  request = requestMethod.invoke(this, requestArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] sendArgs = StringTable.args(request, sendKey);
                Method sendMethod = StringTable.lookupMethod(777957483474835287L, lambdaKey);
                try {
                  sendMethod.invoke(null, sendArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } finally {
                Object resetFlag = StringTable.lookupField(778653528609486630L, lambdaKey).get(this);
                Object[] resetArgs = StringTable.args(false);
                Method resetMethod = StringTable.lookupMethod(773588869005502740L, lambdaKey);
                try {
                  resetMethod.invoke(resetFlag, resetArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              try {
                if (lambdaTypes != null) {
                  return;
                }
              } catch (IllegalStateException ex) {
                failure = ex;
                throw unwrap(failure);
              }
            }
            try {
              owner = this;
              break finish;
            } catch (IllegalStateException ex) {
              failure = ex;
            }
            throw unwrap(failure);
          }
          Object[] finishArgs = StringTable.args(finishKey);
          Method finishMethod = StringTable.lookupMethod(777838908760192765L, lambdaKey);
          AbstractRemoteDebugger receiver = owner;
          try {
            finishMethod.invoke(receiver, finishArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrowUnchecked(thrown);
        }
      });
      Method runMethod = StringTable.lookupMethod(-1197068382817686500L, key);
      try {
        result = (Boolean) runMethod.invoke(null, args);
        return result;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  private static void logMessage(@Nullable Breakpoint breakpoint, @Nullable long key, @Nullable String message) {
    try {
      long nameKey = key ^ 0x1e94f3286bc6L;
      long checkKey = key ^ 0x3b0dae31a098L;
      ThinClientLineBreakpointType[] breakpointTypes = BreakpointTypeRegistry.getTypes();
      StringBuilder builder = new StringBuilder();
      ThinClientLineBreakpointType[] checkedTypes = breakpointTypes;
      StringBuilder tail;
      prefix: {
        named: {
          IllegalStateException error;
          try {
            tail = builder.append(decode(-1013564310 + -(char) -22020, 1013564310 + 25249, (int) key));
            if (checkedTypes == null) {
              break prefix;
            }
            if (breakpoint == null) {
              break named;
            }
          } catch (IllegalStateException ex) {
            try {
              throw unwrap(ex);
            } catch (IllegalStateException inner) {
              error = inner;
              throw unwrap(error);
            }
          }
          try {
            StringBuilder nameBuilder = builder.append(decode(-1013564310 + -(char) -22021, -1013564310 - 16724,
                (int) key));
            Object[] args = StringTable.args(nameKey);
            Method method = StringTable.lookupMethod(-6690114813602649517L, key);
            String name;
            try {
              name = (String) method.invoke(breakpoint, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            nameBuilder.append(name);
            break named;
          } catch (IllegalStateException ex) {
            error = ex;
          }
          throw unwrap(error);
        }
        tail = builder.append(decode(-1013564310 + -(char) -22006, -1013564310 - 16060, (int) key));
      }
      String text;
      resolved: {
        try {
          text = message;
          if (checkedTypes == null) {
            break resolved;
          }
        } catch (IllegalStateException ex) {
          throw unwrap(ex);
        }
        text = text == null ? decode(-1013564310 + -(char) -22007, 1013564310 + (char) -23955, (int) key) : message;
      }
      IllegalStateException error;
      scheduled: {
        ThinClientLineBreakpointType[] currentTypes;
        pending: {
          logged: {
            IllegalStateException failure;
            try {
              tail.append(text);
              currentTypes = checkedTypes;
              if (key < 0L) {
                break pending;
              }
              if (currentTypes == null) {
                break logged;
              }
              Object[] args = StringTable.args(checkKey);
              Method method = StringTable.lookupMethod(-6695009943970722381L, key);
              boolean direct;
              try {
                direct = (Boolean) method.invoke(null, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (!direct) {
                break scheduled;
              }
            } catch (IllegalStateException ex) {
              try {
                throw unwrap(ex);
              } catch (IllegalStateException inner) {
                failure = inner;
                throw unwrap(failure);
              }
            }
            try {
              ((Logger) StringTable.lookupField(-6694905638484744776L, key).get(null))
                  .info(builder.toString());
              break logged;
            } catch (IllegalStateException ex) {
              failure = ex;
            }
            throw unwrap(failure);
          }
          try {
            currentTypes = checkedTypes;
          } catch (IllegalStateException ex) {
            error = ex;
            throw unwrap(error);
          }
        }
        try {
          if (key <= 0L || currentTypes != null) {
            return;
          }
        } catch (IllegalStateException ex) {
          error = ex;
          throw unwrap(error);
        }
      }
      try {
        ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
        Object[] args = StringTable.args((Runnable) () -> {
          try {
            ((Logger) StringTable.lookupField(-1161777414313924274L, 95889061441246L).get(null))
                .info(builder.toString());
          } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
          }
        });
        Method method = StringTable.lookupMethod(-6670363742708667531L, key);
        try {
          method.invoke(appExecutorService, args);
          return;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalStateException ex) {
        error = ex;
      }
      throw unwrap(error);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @NotNull
  protected RemoteApi createRequest(Breakpoint breakpoint, long key,
      @NlsContexts.DetailedDescription @Nullable Callback callback,
      @NlsContexts.DetailedDescription @Nullable String description) {
    long packed = key ^ 0x319c2bcb2822L;
    return new BreakpointRegistry((int) (packed >>> 32), this, (int) (packed << 32 >>> 32), breakpoint, callback,
        description);
  }

  @Override
  public void removeEntry(String name, String key, long tableKey, boolean create) {
    try {
      long nameKey = tableKey ^ 0x166e5014519L;
      long stateKey = tableKey ^ 0x27850246b49aL;
      long toggleKey = tableKey ^ 0x50b211a19cbfL;
      long lookupKey = tableKey ^ 0x312c2cb43d6fL;
      long breakpointKey = tableKey ^ 0x3df71e83917fL;
      long invokeKey = tableKey ^ 0x25aa31ff41fdL;
      ThinClientLineBreakpointType[] breakpointTypes = BreakpointTypeRegistry.getTypes();
      Object result = null;
      InvocationTargetException invocationError;
      lookup: {
        if (create) {
          Object entries = StringTable.lookupField(-5851770623731005614L, tableKey).get(this);
          Object[] iteratorArgs = StringTable.noArgs();
          Method iteratorMethod = StringTable.lookupMethod(-5850713803203440477L, tableKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(entries, iteratorArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          scan: while (true) {
            Object[] hasNextArgs = StringTable.noArgs();
            Method hasNextMethod = StringTable.lookupMethod(-5852256901697873376L, tableKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            int state;
            if (hasNext) {
              Object[] nextArgs = StringTable.noArgs();
              Method nextMethod = StringTable.lookupMethod(-5852206024237348803L, tableKey);
              try {
                result = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              state = 0;
            } else {
              state = 1;
            }
            while (true) {
              if (state == 0) {
                BreakpointEntry entry = (BreakpointEntry) result;
                next: {
                  matched: {
                    String expected;
                    Object actual;
                    InvocationTargetException failure;
                    compared: {
                      readName: {
                        IllegalStateException error;
                        try {
                          if (breakpointTypes == null) {
                            return;
                          }
                          expected = name;
                          actual = breakpointTypes;
                          if (tableKey <= 0L) {
                            break compared;
                          }
                          if (actual == null) {
                            break readName;
                          }
                        } catch (IllegalStateException ex) {
                          try {
                            throw unwrap(ex);
                          } catch (IllegalStateException inner) {
                            error = inner;
                            throw unwrap(error);
                          }
                        }
                        try {
                          if (expected == null) {
                            break matched;
                          }
                          expected = name;
                          break readName;
                        } catch (IllegalStateException ex) {
                          error = ex;
                        }
                        throw unwrap(error);
                      }
                      Object[] nameArgs = StringTable.args(nameKey);
                      Method nameMethod = StringTable.lookupMethod(-5865637205076894609L, tableKey);
                      try {
                        actual = nameMethod.invoke(entry, nameArgs);
                      } catch (InvocationTargetException ex) {
                        failure = ex;
                        throw failure.getTargetException();
                      }
                    }
                    String entryName;
                    try {
                      if (false) {
                        throw (InvocationTargetException) null;
                      }
                      entryName = (String) actual;
                    } catch (InvocationTargetException ex) {
                      failure = ex;
                      throw failure.getTargetException();
                    }
                    if (!expected.equals(entryName)) {
                      break next;
                    }
                  }
                  Object[] stateArgs = StringTable.args(stateKey);
                  Method stateMethod = StringTable.lookupMethod(-5844105233670018140L, tableKey);
                  BreakpointState entryState;
                  try {
                    entryState = (BreakpointState) stateMethod.invoke(entry, stateArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  BreakpointState target;
                  Object[] toggleArgs;
                  prepared: {
                    try {
                      target = entryState;
                      toggleArgs = breakpointTypes;
                      if (tableKey <= 0L) {
                        break prepared;
                      }
                      if (toggleArgs != null) {
                        if (target == null) {
                          break next;
                        }
                        target = entryState;
                      }
                    } catch (IllegalStateException ex) {
                      throw unwrap(ex);
                    }
                    toggleArgs = StringTable.args(true, toggleKey);
                  }
                  Method toggleMethod = StringTable.lookupMethod(-5843928185315637429L, tableKey);
                  BreakpointState receiver = target;
                  Object[] receiverArgs = toggleArgs;
                  try {
                    toggleMethod.invoke(receiver, receiverArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                }
                if (breakpointTypes == null) {
                  state = 1;
                  continue;
                }
                break;
              }
              result = breakpointTypes;
              if (tableKey > 0L) {
                if (tableKey >= 0L) {
                  if (result == null) {
                    break scan;
                  }
                  return;
                }
                break lookup;
              }
              state = 0;
            }
          }
        }
        Object[] findArgs = StringTable.args(name, lookupKey);
        Method findMethod = StringTable.lookupMethod(-5851994229860637436L, tableKey);
        try {
          result = findMethod.invoke(null, findArgs);
        } catch (InvocationTargetException ex) {
          invocationError = ex;
          throw invocationError.getTargetException();
        }
      }
      Breakpoint breakpoint;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        breakpoint = (Breakpoint) result;
      } catch (InvocationTargetException ex) {
        invocationError = ex;
        throw invocationError.getTargetException();
      }
      Object outcome;
      InvocationTargetException failure;
      resolved: {
        search: {
          try {
            outcome = breakpoint;
            if (tableKey < 0L) {
              break resolved;
            }
            if (outcome != null) {
              break search;
            }
            outcome = name;
            if (tableKey <= 0L) {
              break resolved;
            }
            if (outcome == null) {
              break search;
            }
          } catch (IllegalStateException ex) {
            throw unwrap(ex);
          }
          Object nodes = StringTable.lookupField(-5851770623731005614L, tableKey).get(this);
          Object[] iteratorArgs = StringTable.noArgs();
          Method iteratorMethod = StringTable.lookupMethod(-5850713803203440477L, tableKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(nodes, iteratorArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          do {
            Object[] hasNextArgs = StringTable.noArgs();
            Method hasNextMethod = StringTable.lookupMethod(-5852256901697873376L, tableKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = StringTable.noArgs();
            Method nextMethod = StringTable.lookupMethod(-5852206024237348803L, tableKey);
            Object item;
            try {
              item = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            BreakpointNode node = (BreakpointNode) item;
            try {
              Object[] nameArgs = StringTable.args(nameKey);
              Method nameMethod = StringTable.lookupMethod(-5865637205076894609L, tableKey);
              String nodeName;
              try {
                nodeName = (String) nameMethod.invoke(node, nameArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              boolean equals = name.equals(nodeName);
              if (breakpointTypes == null) {
                return;
              }
              if (!equals) {
                continue;
              }
            } catch (IllegalStateException ex) {
              throw unwrap(ex);
            }
            Object[] breakpointArgs = StringTable.args(breakpointKey);
            Method breakpointMethod = StringTable.lookupMethod(-5850317212131046510L, tableKey);
            try {
              breakpoint = (Breakpoint) breakpointMethod.invoke(node, breakpointArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } while (breakpointTypes != null);
        }
        Object[] invokeArgs = StringTable.args(breakpoint,
            StringTable.lookupField(-5851235212941378817L, tableKey).get(null), key, invokeKey);
        Method invokeMethod = StringTable.lookupMethod(-5843744079058117365L, tableKey);
        try {
          outcome = invokeMethod.invoke(this, invokeArgs);
        } catch (InvocationTargetException ex) {
          failure = ex;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        ((Boolean) outcome).booleanValue();
        return;
      } catch (InvocationTargetException ex) {
        failure = ex;
      }
      throw failure.getTargetException();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
}
