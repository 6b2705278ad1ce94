/*
 * Builds a remote proxy whose fields, helper methods and call arguments are all reached through
 * ArgPacker. Each is addressed by a numeric id plus keys derived from one packed long. The
 * constructor stores the connection, passes the payload through a resolved static method and
 * stores what comes back, then invokes a resolved instance method on this with the packed key
 * split into three parts. openStream asks the object held in one field whether it is ready. It may
 * append two encoded replies from the connection, appends the stored payload, and wraps the buffer
 * in a StubResult. Exceptions thrown by reflectively called methods are unwrapped and rethrown as
 * they are.
 */
package com.jetbrains.rpc.proxy;

import com.intellij.ide.flags.FlagSource;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.rpc.client.core.impl.protocol.ByteArrayArg;
import com.jetbrains.rpc.client.core.impl.protocol.CallBuffer;
import com.jetbrains.rpc.client.core.impl.protocol.Dispatcher;
import com.jetbrains.rpc.client.core.impl.protocol.RemoteObject;
import com.jetbrains.rpc.client.core.impl.protocol.RemoteResult;
import com.jetbrains.rpc.client.core.impl.protocol.StubResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RemoteProxy extends RemoteObject implements ConnectionManager {
  /**
   * None of these fields is referenced by name anywhere in this class; they are read and written
   * only through ArgPacker lookups by numeric id.
   */
  private com.jetbrains.rpc.client.core.impl.transport.session.Session connection;
  private byte[] payload;
  private Dispatcher handler;
  private static final String errorMessage = "".intern();

  public RemoteProxy(int remoteId, short protocolVersion, com.jetbrains.rpc.client.core.impl.transport.session.Session connection, byte[] payload, int timeoutMs) throws Throwable {
    super();
    // The three key parts are combined into one long from which all lookup keys are derived.
    long key = (long) remoteId << 32 | (long) protocolVersion << 48 >>> 32 | (long) timeoutMs << 48 >>> 48;
    // protocolVersion fills bits 16 to 31 and timeoutMs gives only its low 16 bits, so remoteId 1,
    // protocolVersion 2 and timeoutMs 3 pack to 0x0000000100020003. That packed key is the lookup
    // key for every field and method resolved in this constructor, and the two keys here are it
    // XORed with fixed values.
    long payloadKey = key ^ 0x18DDD6E69DEEL;
    long initKey = key ^ 0x2ECD02F5EE26L;
    // Splitting reverses the packing: the top 32 bits become an int, bits 16 to 31 a short, and
    // the low 16 bits an int from 0 to 65535. A callee applying the same formula, as initFields
    // does, rebuilds initKey exactly; 0x0000000100020003 splits into 1, 2 and 3.
    int initKeyHigh = (int) (initKey >>> 32);
    short initKeyMid = (short) (initKey << 32 >>> 48);
    int initKeyLow = (int) (initKey << 48 >>> 48);
    // This field is overwritten with null before the connection is stored in the next one.
    ArgPacker.resolveField(5081757874292601489L, key).set(this, null);
    ArgPacker.resolveField(5082016401661685250L, key).set(this, connection);
    // The caller's array is not stored directly; it goes with payloadKey to a resolved static
    // method, and the array that method returns is what gets stored.
    Object[] payloadArgs = ArgPacker.pack(payload, payloadKey);
    Method payloadMethod = ArgPacker.resolveMethod(5129538467699129658L, key);

    byte[] storedPayload;
    try {
      storedPayload = (byte[]) payloadMethod.invoke(null, payloadArgs);
    } catch (InvocationTargetException e) {
      // Unwrapping makes callers see the exception the target method threw instead of the
      // reflection wrapper, which is why the constructor declares throws Throwable.
      throw e.getTargetException();
    }

    // Stored before the init method is invoked, so connection and payload are both in place when
    // that method runs on this instance.
    ArgPacker.resolveField(5081956392510672210L, key).set(this, storedPayload);
    Object[] initArgs = ArgPacker.pack(initKeyHigh, initKeyMid, initKeyLow);
    Method initMethod = ArgPacker.resolveMethod(5080499321946145937L, key);

    try {
      initMethod.invoke(this, initArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Rebuilds the packed key from its three parameters with the constructor's formula, then either
   * assigns one field of this object a value chosen by checks on another field, or throws
   * IllegalArgumentException.
   */
  private void initFields(int remoteId, short protocolVersion, int timeoutMs) throws Throwable {
    long key = (long) remoteId << 32 | (long) protocolVersion << 48 >>> 32 | (long) timeoutMs << 48 >>> 48;
    long primaryCheckKey = key ^ 0x3B8AA4B90C26L;
    long fallbackCheckKey = key ^ 0x90DD33843A4L;
    // flags is only tested for null. When checkFlags returns null, every path through the labelled
    // blocks ends in the IllegalArgumentException, though a passing check still assigns the
    // default value first.
    int[] flags = ProxyUtil.checkFlags();
    RemoteProxy target;
    Object value;

    fail:
    {
      assign:
      {
        loadDefault:
        {
          boolean accepted;
          evaluate:
          {
            checkFallback:
            {
              // The primary check is a static method given primaryCheckKey and the current value
              // of the examined field of this.
              Object[] checkArgs = ArgPacker.pack(primaryCheckKey, ArgPacker.resolveField(-6295790176703283164L, key).get(this));
              Method checkMethod = ArgPacker.resolveMethod(-6294248107387614429L, key);

              try {
                accepted = (Boolean) checkMethod.invoke(null, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              if (flags == null) {
                break evaluate;
              }

              if (!accepted) {
                break checkFallback;
              }

              // With non-null flags and a passing primary check, a static value is copied into the
              // target field and the method returns.
              Object preferred = ArgPacker.resolveField(-6293984667836669691L, key).get(null);
              ArgPacker.resolveField(-6295987122831303497L, key).set(this, preferred);
              if (flags == null) {
                break checkFallback;
              }

              return;
            }

            // Reached when the primary check fails with non-null flags. A positive protocolVersion
            // assigns the flags array itself to the field. Otherwise a second static check runs
            // with the same field value and fallbackCheckKey, in the opposite argument order.
            target = this;
            value = flags;
            if (protocolVersion > 0) {
              break assign;
            }

            if (value == null) {
              break loadDefault;
            }

            Object[] fallbackArgs = ArgPacker.pack(ArgPacker.resolveField(-6295790176703283164L, key).get(target), fallbackCheckKey);
            Method fallbackMethod = ArgPacker.resolveMethod(-6294275793644101123L, key);

            try {
              accepted = (Boolean) fallbackMethod.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          // A failing check on either route skips any assignment and ends in the exception.
          if (!accepted) {
            break fail;
          }

          target = this;
        }

        // A passing check on either route assigns this static default value to the target field.
        value = ArgPacker.resolveField(-6294046340748455442L, key).get(null);
      }

      // One assignment serves both the flags array and the default value; returning afterwards
      // requires non-null flags.
      ArgPacker.resolveField(-6295987122831303497L, key).set(target, value);
      if (flags != null) {
        return;
      }
    }

    throw new IllegalArgumentException(errorMessage);
  }

  @Override
  public RemoteResult openStream(long remoteId) {
    try {
      long bufferKey = remoteId ^ 0x6293C3DE63F8L;
      long checkKey = remoteId ^ 0x1D265C8AB020L;
      long firstReplyKey = remoteId ^ 0x3B3740FA749L;
      long messageKey = remoteId ^ 0x1E6AA68BE677L;
      // Split the same way as the constructor's initKey; the same three parts are reused for both
      // Message objects.
      int messageKeyHigh = (int) (messageKey >>> 32);
      short messageKeyMid = (short) (messageKey << 32 >>> 48);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long encodeKey = remoteId ^ 0L;
      long appendKey = remoteId ^ 0x7D6DA4EB831DL;
      long secondReplyKey = remoteId ^ 0x3E77EFE6C8F8L;
      int secondReplyKeyHigh = (int) (secondReplyKey >>> 32);
      short secondReplyKeyMid = (short) (secondReplyKey << 32 >>> 48);
      int secondReplyKeyLow = (int) (secondReplyKey << 48 >>> 48);
      long payloadArgKey = remoteId ^ 0x1320803444EBL;
      long resultKey = remoteId ^ 0x65A6D023DF8CL;
      int[] flags = ProxyUtil.checkFlags();
      // The buffer receives at most three appends on any path, two encoded messages and the
      // payload, matching the 3 passed to its constructor.
      CallBuffer buffer = new CallBuffer(3, bufferKey);
      Object source;

      readPayload:
      {
        loadPayload:
        {
          afterMessages:
          {
            boolean ready;
            evaluate:
            {
              recheck:
              {
                // Readiness comes from calling a resolved method on the object in one of this
                // proxy's fields, with checkKey and a static value. The recheck path uses the same
                // method with a different static value.
                Object dispatcher = ArgPacker.resolveField(7066569492173886982L, remoteId).get(this);
                Object[] checkArgs = ArgPacker.pack(checkKey, ArgPacker.resolveField(7067855185829227444L, remoteId).get(null));
                Method checkMethod = ArgPacker.resolveMethod(7066246276193428861L, remoteId);

                try {
                  ready = (Boolean) checkMethod.invoke(dispatcher, checkArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                // With null flags the result of this check goes straight to the ready test after
                // the labelled block, and the messages are built there instead.
                if (flags == null) {
                  break evaluate;
                }

                if (!ready) {
                  break recheck;
                }

                // Each message wraps a Reply from the object in another field. The first reply
                // call takes one key and the second takes the three parts of secondReplyKey; both
                // messages share the message key parts, encoder id and append id.
                Object firstSource = ArgPacker.resolveField(7066581720079977109L, remoteId).get(this);
                Object[] firstReplyArgs = ArgPacker.pack(firstReplyKey);
                Method firstReplyMethod = ArgPacker.resolveMethod(7193275856910833109L, remoteId);
                com.jetbrains.rpc.client.core.impl.transport.session.Reply firstReply;

                try {
                  firstReply = (com.jetbrains.rpc.client.core.impl.transport.session.Reply) firstReplyMethod.invoke(firstSource, firstReplyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Message firstMessage = new Message(messageKeyHigh, firstReply, messageKeyMid, messageKeyLow);
                Object[] firstEncodeArgs = ArgPacker.pack(encodeKey);
                Method firstEncodeMethod = ArgPacker.resolveMethod(7068018981157194153L, remoteId);
                Object firstEncoded;

                try {
                  // Encoding is invoked on the Message itself, and the encoded object, not the
                  // Message, is what gets appended.
                  firstEncoded = firstEncodeMethod.invoke(firstMessage, firstEncodeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] firstAppendArgs = ArgPacker.pack(firstEncoded, appendKey);
                Method firstAppendMethod = ArgPacker.resolveMethod(7062565119550026344L, remoteId);

                try {
                  firstAppendMethod.invoke(buffer, firstAppendArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object secondSource = ArgPacker.resolveField(7066581720079977109L, remoteId).get(this);
                Object[] secondReplyArgs = ArgPacker.pack(secondReplyKeyHigh, secondReplyKeyMid, secondReplyKeyLow);
                Method secondReplyMethod = ArgPacker.resolveMethod(7193338948945741045L, remoteId);
                com.jetbrains.rpc.client.core.impl.transport.session.Reply secondReply;

                try {
                  secondReply = (com.jetbrains.rpc.client.core.impl.transport.session.Reply) secondReplyMethod.invoke(secondSource, secondReplyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Message secondMessage = new Message(messageKeyHigh, secondReply, messageKeyMid, messageKeyLow);
                Object[] secondEncodeArgs = ArgPacker.pack(encodeKey);
                Method secondEncodeMethod = ArgPacker.resolveMethod(7068018981157194153L, remoteId);
                Object secondEncoded;

                try {
                  secondEncoded = secondEncodeMethod.invoke(secondMessage, secondEncodeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] secondAppendArgs = ArgPacker.pack(secondEncoded, appendKey);
                Method secondAppendMethod = ArgPacker.resolveMethod(7062565119550026344L, remoteId);

                try {
                  secondAppendMethod.invoke(buffer, secondAppendArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                if (flags == null) {
                  break recheck;
                }

                // With both messages appended and non-null flags, control skips the recheck and
                // goes to loading the payload from this.
                break afterMessages;
              }

              // Recheck path, reached when the first check fails and flags are non-null; with
              // positive remoteId it repeats the readiness check against a different static
              // argument.
              source = this;
              if (remoteId <= 0L) {
                break readPayload;
              }

              if (flags == null) {
                break loadPayload;
              }

              Object dispatcher = ArgPacker.resolveField(7066569492173886982L, remoteId).get(source);
              Object[] checkArgs = ArgPacker.pack(checkKey, ArgPacker.resolveField(7067934116993342303L, remoteId).get(null));
              Method checkMethod = ArgPacker.resolveMethod(7066246276193428861L, remoteId);

              try {
                ready = (Boolean) checkMethod.invoke(dispatcher, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            // Shared by the null-flags path and the recheck path: both messages are appended only
            // if the last check passed, so otherwise the buffer can hold at most the payload.
            if (ready) {
              Object firstSource = ArgPacker.resolveField(7066581720079977109L, remoteId).get(this);
              Object[] firstReplyArgs = ArgPacker.pack(firstReplyKey);
              Method firstReplyMethod = ArgPacker.resolveMethod(7193275856910833109L, remoteId);
              com.jetbrains.rpc.client.core.impl.transport.session.Reply firstReply;

              try {
                firstReply = (com.jetbrains.rpc.client.core.impl.transport.session.Reply) firstReplyMethod.invoke(firstSource, firstReplyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Message firstMessage = new Message(messageKeyHigh, firstReply, messageKeyMid, messageKeyLow);
              Object[] firstEncodeArgs = ArgPacker.pack(encodeKey);
              Method firstEncodeMethod = ArgPacker.resolveMethod(7068018981157194153L, remoteId);
              Object firstEncoded;

              try {
                firstEncoded = firstEncodeMethod.invoke(firstMessage, firstEncodeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] firstAppendArgs = ArgPacker.pack(firstEncoded, appendKey);
              Method firstAppendMethod = ArgPacker.resolveMethod(7062565119550026344L, remoteId);

              try {
                firstAppendMethod.invoke(buffer, firstAppendArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object secondSource = ArgPacker.resolveField(7066581720079977109L, remoteId).get(this);
              Object[] secondReplyArgs = ArgPacker.pack(secondReplyKeyHigh, secondReplyKeyMid, secondReplyKeyLow);
              Method secondReplyMethod = ArgPacker.resolveMethod(7193338948945741045L, remoteId);
              com.jetbrains.rpc.client.core.impl.transport.session.Reply secondReply;

              try {
                secondReply = (com.jetbrains.rpc.client.core.impl.transport.session.Reply) secondReplyMethod.invoke(secondSource, secondReplyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Message secondMessage = new Message(messageKeyHigh, secondReply, messageKeyMid, messageKeyLow);
              Object[] secondEncodeArgs = ArgPacker.pack(encodeKey);
              Method secondEncodeMethod = ArgPacker.resolveMethod(7068018981157194153L, remoteId);
              Object secondEncoded;

              try {
                secondEncoded = secondEncodeMethod.invoke(secondMessage, secondEncodeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] secondAppendArgs = ArgPacker.pack(secondEncoded, appendKey);
              Method secondAppendMethod = ArgPacker.resolveMethod(7062565119550026344L, remoteId);

              try {
                secondAppendMethod.invoke(buffer, secondAppendArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }

          source = this;
        }

        // Reads back the payload array the constructor stored in this proxy's field.
        source = ArgPacker.resolveField(7066645028306545093L, remoteId).get(source);
      }

      byte[] payloadBytes = (byte[]) source;
      // A null stored payload or a negative remoteId leaves the payload out; zero still appends
      // it. The array is wrapped in a ByteArrayArg with payloadArgKey before being appended.
      if (remoteId >= 0L && payloadBytes != null) {
        Object[] payloadArgs = ArgPacker.pack(new ByteArrayArg(payloadArgKey, (byte[]) ArgPacker.resolveField(7066645028306545093L, remoteId).get(this)), appendKey);
        Method appendMethod = ArgPacker.resolveMethod(7062565119550026344L, remoteId);

        try {
          appendMethod.invoke(buffer, payloadArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Built from the same buffer that received every append above.
      StubResult result = new StubResult(resultKey, buffer);
      int flagCount = FlagSource.current();
      // With remoteId 0 or above, a current count of 0 returns at once and any other count is
      // replaced by 1, so release gets a one-element array. With negative remoteId, release gets
      // an array as long as the current count, for example 4 elements when current returns 4.
      if (remoteId >= 0L) {
        if (flagCount == 0) {
          return result;
        }

        flagCount = 1;
      }

      ProxyUtil.release(new int[flagCount]);
      return result;
    } catch (Throwable t) {
      // Every Throwable, checked ones included, leaves unchanged through sneakyThrow, since
      // openStream declares no checked exceptions.
      throw sneakyThrow(t);
    }
  }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        // The cast to T is unchecked and erases to Throwable, so the original exception is thrown
        // as is and this method never returns normally; its RuntimeException return type lets
        // callers write throw sneakyThrow(t).
        throw (T) t;
    }
}
