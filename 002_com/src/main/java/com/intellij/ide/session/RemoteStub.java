/*
 * Implements ProxyView by forwarding each call in two reflective steps: the long key is XORed with
 * a per-method constant, ArgPacker resolves a lookup method by numeric id and it is invoked on
 * this object to get a delegate, then a second resolved method performs the actual operation on
 * that delegate. The private findDelegate and resolveDelegate take the same argument shapes that
 * the public methods pack for their first call; resolveDelegate scans a registry reached through
 * reflected fields and compares contexts. String-returning methods pass null results to a static
 * error helper. reportError builds exception messages from strings that decodeString decodes on
 * first use from a table the static initializer fills.
 */
package com.intellij.ide.session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ChannelHandle;
import com.intellij.ide.async.ClientProject;
import com.intellij.ide.async.ProxyView;
import com.intellij.ide.remote.proxy.ErrorDialogHandler;
import com.intellij.ide.remote.proxy.ProxyStringSource;
import com.intellij.remote.nodes.RemoteTimeService;
import com.jetbrains.codeWithMe.model.ArgPacker;

/**
 * Package-private view whose only instance state is the two references set by the constructor;
 * every ProxyView method reaches its real work through ArgPacker lookups keyed by the caller's
 * long key, so a wrong key changes which member is resolved.
 */
class RemoteStub implements ProxyView {

  /**
   * Handler used as the fallback view: resolveDelegate returns a reflected field of type
   * ErrorDialogHandler when no context is given or no group matches, and findDelegate compares its
   * first result against such a field.
   */
  final ErrorDialogHandler defaultMessages;
  /**
   * Set once by the constructor and never reassigned here; any reads of it go through
   * ArgPacker.resolveField rather than direct access.
   */
  final ProxyManager owner;
  /**
   * Raw entries filled by the static initializer, indexed by decodeString; its length must match
   * decodedStrings so one index addresses both arrays.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: a slot stays null until decodeString first decodes that
   * entry, after which the stored interned string is returned directly.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table; entries are decoded lazily by decodeString
  static {
    // Both decoding passes append to this one array through pieceCount, so the two sources
    // together must yield at most 11 pieces or the store throws ArrayIndexOutOfBoundsException.
    String[] pieces = new String[11];
    int pieceCount = 0;
    // packed is the source being sliced and packedLength bounds the walk; both are replaced before
    // the second pass so the same loop serves two sources.
    String packed = "";
    int packedLength = ""
      .length();
    // Used as a number: the char '*' has code 42, so the first piece is taken as 42 characters
    // without reading a length character first.
    char chunkLength = '*';
    // Starts at -1 because each chunks iteration increments before slicing, which puts the first
    // slice at offset 0; later the increment skips the length character just read.
    int position = -1;
    // Each iteration slices chunkLength characters starting after the current length character and
    // hands them to the XOR loop below; the loop ends only through the break chunks in stage 0.
    chunks: while (true) {
      // First-pass key; continue chunks returns here, so every piece of the first source is XORed
      // with 64, while the second pass sets 93 further down and never comes back to this line.
      int seed = 64;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      // -1 routes the finished piece to the default branch of the stage switch, which handles the
      // first source; stage 0 marks the second.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        // chars is a fresh array from the slice, and buffer refers to the same array, so the XOR
        // below rewrites it in place before it becomes a String.
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int key = seed;
        int checkEnd;
        // A one-character chunk goes straight to the XOR step; longer chunks start with the end
        // check, which at index 0 is not yet reached and simply switches to XOR.
        if (charCount <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        // Alternates between the end check (checkEnd set) and XORing one character, so each
        // character of the chunk is processed once before the piece is stored.
        while (true) {
          if (checkEnd != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyCopy = key;
            limit = limitCopy;
            // Reached after the last character has been XORed; for a 42-character chunk this
            // happens once index has climbed to 42.
            if (limitCopy <= index) {
              // Interning makes equal pieces share one instance; the XORed buffer now holds the
              // plain text of this piece.
              String decoded = new String(buffer).intern();
              int remaining = limit;
              // Stage tells which source the piece came from: the default branch keeps walking the
              // first source and then switches sources, while case 0 finishes the table.
              switch (currentStage) {
                case 0:
                  pieces[pieceCount++] = decoded;
                  // Adding chunkLength moves position onto the character right after the slice,
                  // which holds the next piece's length; only when it is still inside the source
                  // is that length read.
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  // Publishes the filled array and allocates the 11-slot cache only after every
                  // piece is stored, so decodeString never sees a partly filled table.
                  encodedStrings = pieces;
                  decodedStrings = new String[11];
                  break chunks;
                default:
                  pieces[pieceCount++] = decoded;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    // Restarts the outer loop, which resets seed to 64 and steps past the length
                    // character before slicing the next piece.
                    continue chunks;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0014';
                  position = -1;
                  break;
              }
              // Second-pass key; stage 0 is set just below and the break leaves only the XOR loop,
              // so the chunk is reprocessed by the loop at the top with key 93 without passing
              // through the seed 64 assignment.
              seed = 93;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            // Not at the end yet: clear the flag so the next round XORs the character at index.
            checkEnd = 0;
            continue;
          }
          int mask = key;
          char[] target = buffer;
          int targetIndex = index;
          while (true) {
            char[] out = target;
            int outIndex = targetIndex;
            int outMask = mask;
            char original = target[targetIndex];
            int salt;
            // The salt cycles with a period of 7 over the character position, so index 0 and index
            // 7 share the same salt.
            switch (index % 7) {
              case 0:
                salt = 84;
                break;
              case 1:
                salt = 115;
                break;
              case 2:
                salt = 81;
                break;
              case 3:
                salt = 25;
                break;
              case 4:
                salt = 49;
                break;
              case 5:
                salt = 107;
                break;
              default:
                salt = 81;
                break;
            }
            // Each character is XORed with key ^ salt; for example key 64 with salt 84 gives mask
            // 20, so character code 65 becomes 85. Applying the same mask again would restore the
            // input.
            out[outIndex] = (char) (original ^ (outMask ^ salt));
            index++;
            // key is copied from seed, which is 64 or 93, so this test is always true and control
            // returns to the end check after every character.
            if (key != 0) {
              checkEnd = 1;
              break;
            }
            mask = key;
            target = buffer;
            targetIndex = key;
          }
        }
      }
    }
  }

  /**
   * Stores both collaborators without checks; nothing in this class reassigns them afterwards.
   */
  RemoteStub(ProxyManager owner, ErrorDialogHandler defaultMessages) {
    this.owner = owner;
    this.defaultMessages = defaultMessages;
  }

  /**
   * Forwards to a delegate in two reflective calls; the boolean second is only passed to the final
   * operation, not to the lookup.
   */
  @Override
  public ChannelHandle createChannel(ActionContext context, boolean first, boolean second, long key) {
    try {
      // The lookup receives the key scrambled with this method's own constant, while
      // ArgPacker.resolveMethod always receives the unmodified key, so each method pairs a fixed
      // method id with a key-derived argument.
      long delegateKey = key ^ 0x6b88683b80bbL;
      // XOR with zero leaves the value unchanged, so the final operation gets exactly the caller's
      // key.
      long callKey = key ^ 0L;
      // Packs (long, context, boolean), the same parameter shape as resolveDelegate; primitives
      // are boxed for Method.invoke.
      Object[] delegateArgs = ArgPacker.pack(delegateKey, context, first);
      Method delegateMethod = ArgPacker.resolveMethod(7599849786651050744L, key);
      Object delegate;
      try {
        // Invoked with this as receiver, so the resolved lookup must be an instance method
        // accepting the packed argument list.
        delegate = delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the exception the lookup itself threw
        // rather than InvocationTargetException.
        throw e.getTargetException();
      }
      // The final call receives the original arguments in the interface's own order, with the key
      // placed last as in this method's signature.
      Object[] callArgs = ArgPacker.pack(context, first, second, callKey);
      Method callMethod = ArgPacker.resolveMethod(7687743384684241480L, key);
      try {
        return (ChannelHandle) callMethod.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves through rethrow, which throws it unchanged; the
      // throw keyword here only tells the compiler the method ends.
      throw rethrow(thrown);
    }
  }

  /**
   * The key arrives split into three parts across the parameter list and is reassembled before
   * use, then split again for the delegate call.
   */
  @Override
  public boolean isAllowed(ActionContext context, int keyHigh, boolean first, short keyMiddle, boolean second,
                           int keyLow) {
    try {
      // Rebuilds a 64-bit key: keyHigh fills bits 32 to 63, keyMiddle bits 16 to 31 and the low 16
      // bits of keyLow bits 0 to 15. For keyHigh 1, keyMiddle 2, keyLow 3 the key is
      // 0x0000000100020003; keyMiddle -1 adds only 0xFFFF0000 because the sign bits are shifted
      // off the top.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long delegateKey = key ^ 0x684715cc904bL;
      long callKey = key ^ 0L;
      // Splits callKey the same way it was built so the delegate gets the key in the same
      // three-part form; for 0x0000000100020003 this yields 1, 2 and 3.
      int callHigh = (int) (callKey >>> 32);
      int callMiddle = (int) (callKey << 32 >>> 48);
      int callLow = (int) (callKey << 48 >>> 48);
      Object[] delegateArgs = ArgPacker.pack(delegateKey, context, first);
      Method delegateMethod = ArgPacker.resolveMethod(8757272367637271048L, key);
      Object delegate;
      try {
        delegate = delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // callMiddle is 0 to 65535 after the shift, and the short cast restores the signed value, so
      // 0xFFFF is passed as -1, matching what the caller originally supplied.
      Object[] callArgs = ArgPacker.pack(context, callHigh, first, (short) callMiddle, second, callLow);
      Method callMethod = ArgPacker.resolveMethod(8817798656039487909L, key);
      try {
        // The boxed result is unboxed by the cast, so the resolved operation must return a
        // non-null Boolean or a NullPointerException is thrown and rethrown.
        return (Boolean) callMethod.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same two-step forwarding as createChannel but with no result; the flags first and second
   * travel unchanged to the final call.
   */
  @Override
  public void notifyPeer(ActionContext context, boolean first, boolean second, long key) {
    try {
      long delegateKey = key ^ 0x5cd491e54b90L;
      long callKey = key ^ 0L;
      Object[] delegateArgs = ArgPacker.pack(delegateKey, context, first);
      Method delegateMethod = ArgPacker.resolveMethod(-6750015950697477677L, key);
      Object delegate;
      try {
        delegate = delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ArgPacker.pack(context, first, second, callKey);
      Method callMethod = ArgPacker.resolveMethod(-6808130212837224846L, key);
      try {
        // Returns as soon as the reflective call completes; any value the resolved method returns
        // is dropped.
        callMethod.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Unlike the methods above, the lookup here takes the scrambled key split into int, short and
   * int parts, the parameter shape of findDelegate.
   */
  @Override
  public void handleEvent(long key, ActionContext context) {
    try {
      long delegateKey = key ^ 0x4e3b9773af23L;
      // High 32 bits of the scrambled key; the next two lines extract bits 16 to 31 and bits 0 to
      // 15 as non-negative ints.
      int delegateHigh = (int) (delegateKey >>> 32);
      int delegateMiddle = (int) (delegateKey << 32 >>> 48);
      int delegateLow = (int) (delegateKey << 48 >>> 48);
      long callKey = key ^ 0L;
      // The order (high, context, middle, low) matches findDelegate's parameter list, with the
      // context in the second slot.
      Object[] delegateArgs = ArgPacker.pack(delegateHigh, context, (short) delegateMiddle, delegateLow);
      Method delegateMethod = ArgPacker.resolveMethod(3826521762407829818L, key);
      Object delegate;
      try {
        delegate = delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The final call keeps the interface order, key first and context second, and receives the
      // key untouched.
      Object[] callArgs = ArgPacker.pack(callKey, context);
      Method callMethod = ArgPacker.resolveMethod(3950746823520159289L, key);
      try {
        callMethod.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The failure object is not inspected here; it is passed through unchanged as the last argument
   * of the delegate call.
   */
  @Override
  public void registerListener(ActionContext context, long key, FileException failure) {
    try {
      long delegateKey = key ^ 0x1035b115c1acL;
      int delegateHigh = (int) (delegateKey >>> 32);
      int delegateMiddle = (int) (delegateKey << 32 >>> 48);
      int delegateLow = (int) (delegateKey << 48 >>> 48);
      long callKey = key ^ 0L;
      Object[] delegateArgs = ArgPacker.pack(delegateHigh, context, (short) delegateMiddle, delegateLow);
      Method delegateMethod = ArgPacker.resolveMethod(6599417545096740789L, key);
      Object delegate;
      try {
        delegate = delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Argument order follows this method's signature: context, key, then the failure object.
      Object[] callArgs = ArgPacker.pack(context, callKey, failure);
      Method callMethod = ArgPacker.resolveMethod(6597053608041137921L, key);
      try {
        callMethod.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the raw List produced by the delegate without copying or checking its elements.
   */
  @Override
  public List collectItems(ActionContext context, long key, RemoteTimeService timeService) {
    try {
      long delegateKey = key ^ 0x6162e9a844ccL;
      int delegateHigh = (int) (delegateKey >>> 32);
      int delegateMiddle = (int) (delegateKey << 32 >>> 48);
      int delegateLow = (int) (delegateKey << 48 >>> 48);
      long callKey = key ^ 0L;
      Object[] delegateArgs = ArgPacker.pack(delegateHigh, context, (short) delegateMiddle, delegateLow);
      Method delegateMethod = ArgPacker.resolveMethod(-2380814181906171179L, key);
      Object delegate;
      try {
        delegate = delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // timeService is forwarded as given; whether it may be null depends on the resolved
      // operation.
      Object[] callArgs = ArgPacker.pack(context, callKey, timeService);
      Method callMethod = ArgPacker.resolveMethod(-2505978109223373607L, key);
      try {
        return (List) callMethod.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Uses the three-part lookup form; the flag reaches only the final operation.
   */
  @Override
  public String describeTarget(ActionContext context, long key, boolean flag) {
    try {
      long delegateKey = key ^ 0xfafa532b909L;
      int delegateHigh = (int) (delegateKey >>> 32);
      int delegateMiddle = (int) (delegateKey << 32 >>> 48);
      int delegateLow = (int) (delegateKey << 48 >>> 48);
      long callKey = key ^ 0L;
      Object[] delegateArgs = ArgPacker.pack(delegateHigh, context, (short) delegateMiddle, delegateLow);
      Method delegateMethod = ArgPacker.resolveMethod(2535747389510108944L, key);
      Object delegate;
      try {
        delegate = delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The returned String is passed back as is, including a null, since no null check follows in
      // this method.
      Object[] callArgs = ArgPacker.pack(context, callKey, flag);
      Method callMethod = ArgPacker.resolveMethod(2375649601665265584L, key);
      try {
        return (String) callMethod.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Differs from describeTarget in using the single-long lookup, which here also receives the
   * flag, so the same flag influences both the delegate choice and the final call.
   */
  @Override
  public String formatLabel(ActionContext context, long key, boolean flag) {
    try {
      long delegateKey = key ^ 0x7fafedeb176cL;
      long callKey = key ^ 0L;
      // The flag is passed to the lookup in the boolean slot, the same slot that createChannel
      // fills with its first flag.
      Object[] delegateArgs = ArgPacker.pack(delegateKey, context, flag);
      Method delegateMethod = ArgPacker.resolveMethod(-94853515306166993L, key);
      Object delegate;
      try {
        delegate = delegateMethod.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ArgPacker.pack(context, callKey, flag);
      Method callMethod = ArgPacker.resolveMethod(-156095254440092845L, key);
      try {
        return (String) callMethod.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Needs no delegate lookup: it reads a field of this object reflectively and calls one method on
   * the value with only the key.
   */
  @Override
  public ProxyStringSource getDefaultProvider(long key) {
    try {
      long callKey = key ^ 0L;
      // Field.get on this; the resolved field must belong to this class or a superclass, otherwise
      // Field.get throws IllegalArgumentException.
      Object provider = ArgPacker.resolveField(-7731970792865851801L, key).get(this);
      Object[] callArgs = ArgPacker.pack(callKey);
      Method callMethod = ArgPacker.resolveMethod(-7732308692668323766L, key);
      try {
        return (ProxyStringSource) callMethod.invoke(provider, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Null contexts are allowed by the annotation and are passed on to the lookup unchanged.
   */
  @NotNull
  @Override
  public String resolveText(@Nullable ActionContext context, long key) {
    try {
      // Scrambled key for the three-part lookup; the returned text itself is fetched with the
      // unscrambled key.
      long delegateKey = key ^ 0x10247f5d9beL;
      int delegateHigh = (int) (delegateKey >>> 32);
      int delegateMiddle = (int) (delegateKey << 32 >>> 48);
      int delegateLow = (int) (delegateKey << 48 >>> 48);
      long callKey = key ^ 0L;
      // The inner try exists only to catch IllegalStateException and pass the same instance on
      // through identity; all other throwables reach the outer handler directly.
      try {
        Object[] delegateArgs = ArgPacker.pack(delegateHigh, context, (short) delegateMiddle, delegateLow);
        Method delegateMethod = ArgPacker.resolveMethod(4866076163461130151L, key);
        Object delegate;
        try {
          delegate = delegateMethod.invoke(this, delegateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = ArgPacker.pack(context, callKey);
        Method callMethod = ArgPacker.resolveMethod(4866054602982868604L, key);
        String text;
        try {
          text = (String) callMethod.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // a null result is reported through the static error helper
        if (key > 0L && text == null) {
          // Code 0 identifies this method to the error helper; getHint, getTitle, buildMessage and
          // translate pass 1 to 5.
          Object[] errorArgs = ArgPacker.pack(0);
          Method errorMethod = ArgPacker.resolveMethod(4865133976526127560L, key);
          try {
            // A null receiver means the resolved helper is invoked as a static method; if it
            // throws, the exception is unwrapped and propagates instead of the null being
            // returned.
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Reached with a non-null text, or with null when key is zero or negative, because the
        // check above runs only for positive keys.
        return text;
      } catch (IllegalStateException e) {
        // identity returns its argument, so this rethrows the caught exception object unchanged.
        throw identity(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same flow as resolveText with different constants; a null hint for a positive key goes to the
   * error helper with code 1.
   */
  @NotNull
  @Override
  public String getHint(@Nullable ActionContext context, long key) {
    try {
      long delegateKey = key ^ 0xfcca6574382L;
      int delegateHigh = (int) (delegateKey >>> 32);
      int delegateMiddle = (int) (delegateKey << 32 >>> 48);
      int delegateLow = (int) (delegateKey << 48 >>> 48);
      long callKey = key ^ 0L;
      try {
        Object[] delegateArgs = ArgPacker.pack(delegateHigh, context, (short) delegateMiddle, delegateLow);
        Method delegateMethod = ArgPacker.resolveMethod(-2757389672140620389L, key);
        Object delegate;
        try {
          delegate = delegateMethod.invoke(this, delegateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = ArgPacker.pack(context, callKey);
        Method callMethod = ArgPacker.resolveMethod(-2758388299986080610L, key);
        String text;
        try {
          text = (String) callMethod.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The check requires both a positive key and a null hint; a negative key with a null hint
        // returns null.
        if (key > 0L && text == null) {
          Object[] errorArgs = ArgPacker.pack(1);
          Method errorMethod = ArgPacker.resolveMethod(-2758345517088597004L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return text;
      } catch (IllegalStateException e) {
        throw identity(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same flow as resolveText; a null title for a positive key is reported with code 2.
   */
  @NotNull
  @Override
  public String getTitle(@Nullable ActionContext context, long key) {
    try {
      long delegateKey = key ^ 0x1f21f2b6276fL;
      int delegateHigh = (int) (delegateKey >>> 32);
      int delegateMiddle = (int) (delegateKey << 32 >>> 48);
      int delegateLow = (int) (delegateKey << 48 >>> 48);
      long callKey = key ^ 0L;
      try {
        Object[] delegateArgs = ArgPacker.pack(delegateHigh, context, (short) delegateMiddle, delegateLow);
        Method delegateMethod = ArgPacker.resolveMethod(-4803414052152059530L, key);
        Object delegate;
        try {
          delegate = delegateMethod.invoke(this, delegateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = ArgPacker.pack(context, callKey);
        Method callMethod = ArgPacker.resolveMethod(-4803679103125075162L, key);
        String text;
        try {
          text = (String) callMethod.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Same positive-key condition as the two methods above, so title, hint and text behave
        // alike on null.
        if (key > 0L && text == null) {
          Object[] errorArgs = ArgPacker.pack(2);
          Method errorMethod = ArgPacker.resolveMethod(-4803806225575313639L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return text;
      } catch (IllegalStateException e) {
        throw identity(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Forwards text to a delegate after an up-front null check; the key comes in three parts with
   * the context placed second.
   */
  @NotNull
  @Override
  public String buildMessage(@Nullable int keyHigh, @Nullable ActionContext context, short keyMiddle, int keyLow,
                             @NotNull String text) {
    try {
      // Same assembly as in isAllowed: keyHigh in the top 32 bits, keyMiddle in bits 16 to 31, the
      // low 16 bits of keyLow at the bottom.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long delegateKey = key ^ 0x7ad39e914131L;
      int delegateHigh = (int) (delegateKey >>> 32);
      int delegateMiddle = (int) (delegateKey << 32 >>> 48);
      int delegateLow = (int) (delegateKey << 48 >>> 48);
      long callKey = key ^ 0L;
      int callHigh = (int) (callKey >>> 32);
      int callMiddle = (int) (callKey << 32 >>> 48);
      int callLow = (int) (callKey << 48 >>> 48);
      // When activeFlags returns non-null, the method skips the delegate entirely and returns text
      // as given; the trace below assumes null.
      int[] flags = FeatureFlags.activeFlags();
      String result;
      // Labels replace nested ifs: breaking resolved skips the delegate call, and breaking checked
      // skips the null report and goes on to the delegate lookup.
      resolved: {
        checked: {
          IllegalStateException failure;
          try {
            result = text;
            if (flags != null) {
              break resolved;
            }
            // A non-null text goes straight to the delegate; a null text first reaches the error
            // helper below.
            if (result != null) {
              break checked;
            }
          } catch (IllegalStateException caught) {
            try {
              throw identity(caught);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw identity(failure);
            }
          }
          try {
            // Code 3 reports a null text argument before any delegate work; the same helper method
            // id is used again later with code 4.
            Object[] errorArgs = ArgPacker.pack(3);
            Method errorMethod = ArgPacker.resolveMethod(-2663010277928036025L, key);
            try {
              errorMethod.invoke(null, errorArgs);
              // If the helper returns normally, control continues to the delegate call even though
              // text is null.
              break checked;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException caught) {
            failure = caught;
          }
          // Only reached when the helper threw IllegalStateException, which is rethrown unchanged.
          throw identity(failure);
        }
        // Three-part lookup with the scrambled key, mirroring resolveText.
        Object[] delegateArgs = ArgPacker.pack(delegateHigh, context, (short) delegateMiddle, delegateLow);
        Method delegateMethod = ArgPacker.resolveMethod(-2663670629190058200L, key);
        Object delegate;
        try {
          delegate = delegateMethod.invoke(this, delegateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The delegate gets the unscrambled key split again, together with the original text.
        Object[] callArgs = ArgPacker.pack(callHigh, context, (short) callMiddle, callLow, text);
        Method callMethod = ArgPacker.resolveMethod(-2662821791961577208L, key);
        try {
          result = (String) callMethod.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        // keyMiddle is negative exactly when bit 31 of the rebuilt key is set; only then is a null
        // result reported, with code 4.
        if (keyMiddle < 0 && result == null) {
          Object[] errorArgs = ArgPacker.pack(4);
          Method errorMethod = ArgPacker.resolveMethod(-2663010277928036025L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw identity(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Delegates to an object read from a field instead of a looked-up view; a null translation for a
   * positive key is reported with code 5.
   */
  @Override
  @NotNull
  public String translate(String text, long key) {
    try {
      long callKey = key ^ 0L;
      try {
        // Reads the field from this; the method below is then invoked on that object, so a null
        // field value makes Method.invoke throw NullPointerException, which propagates.
        Object messages = ArgPacker.resolveField(-3865232230051198834L, key).get(this);
        Object[] callArgs = ArgPacker.pack(text, callKey);
        Method callMethod = ArgPacker.resolveMethod(-3866257567634476019L, key);
        String translated;
        try {
          translated = (String) callMethod.invoke(messages, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Same positive-key rule as resolveText: a null translation with a key at or below zero is
        // returned unchanged.
        if (key > 0L && translated == null) {
          Object[] errorArgs = ArgPacker.pack(5);
          Method errorMethod = ArgPacker.resolveMethod(-3866037820616112107L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return translated;
      } catch (IllegalStateException e) {
        throw identity(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Takes the key in three parts, runs the single-long lookup with the deep flag off, and repeats
   * it with the flag on when the first result is the same object as a reflected handler field.
   */
  private ProxyView findDelegate(int keyHigh, ActionContext context, short keyMiddle, int keyLow) {
    try {
      // Rebuilt as in isAllowed; the deep retry below reuses the same lookupKey and method id, so
      // the two calls differ only in the boolean.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long lookupKey = key ^ 0x5a7460c473faL;
      int[] flags = FeatureFlags.activeFlags();
      // false selects the plain lookup; in resolveDelegate the boolean decides whether a group's
      // members or only its primary member are compared.
      Object[] lookupArgs = ArgPacker.pack(lookupKey, context, false);
      Method lookupMethod = ArgPacker.resolveMethod(-7333787768384523847L, key);
      ProxyView found;
      int[] flagsCopy;
      try {
        // Invoked on this; the cast requires the lookup to return a ProxyView or null.
        found = (ProxyView) lookupMethod.invoke(this, lookupArgs);
        flagsCopy = flags;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ProxyView candidate;
      // a plain lookup that only yields the default messages is retried with the deep lookup
      retry: {
        IllegalStateException failure;
        try {
          candidate = found;
          Object reference = flagsCopy;
          // Tests the full int keyLow even though only its low 16 bits went into the key, so bits
          // above them still affect this branch.
          if (keyLow >= 0) {
            if (reference != null) {
              return candidate;
            }
            // With keyLow non-negative and flags null, the comparison below is against a handler
            // read from a reflected field of this object.
            reference = ArgPacker.resolveField(-7333953385853871891L, key).get(this);
          }
          // Reference comparison, not equals: only the very same handler instance triggers the
          // deep retry.
          if (candidate == (ErrorDialogHandler) reference) {
            break retry;
          }
        } catch (IllegalStateException caught) {
          try {
            throw identity(caught);
          } catch (IllegalStateException rethrown) {
            failure = rethrown;
            throw identity(failure);
          }
        }
        try {
          // A result that is not that handler, including null, is returned without a second
          // lookup.
          return found;
        } catch (IllegalStateException caught) {
          failure = caught;
        }
        throw identity(failure);
      }
      // Second call with the same key and method id, now with true, and its result is returned
      // whatever it is.
      Object[] deepArgs = ArgPacker.pack(lookupKey, context, true);
      Method deepMethod = ArgPacker.resolveMethod(-7333787768384523847L, key);
      try {
        candidate = (ProxyView) deepMethod.invoke(this, deepArgs);
        return candidate;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Finds a view for a context by scanning groups from a reflected registry; deep compares every
   * member's context, otherwise only the group's primary member is compared.
   */
  private ProxyView resolveDelegate(long key, ActionContext context, boolean deep) {
    try {
      // Four keys derived from one, each handed to a different reflective call: member listing,
      // context getter, view getter and primary member.
      long membersKey = key ^ 0x5de59cbbb718L;
      long contextKey = key ^ 0x1eb32609b243L;
      long viewKey = key ^ 0x4d40e50fd5a0L;
      long primaryKey = key ^ 0x7cdecb98677dL;
      int[] flags = FeatureFlags.activeFlags();
      try {
        // A null context returns the fallback handler at once, so the equals calls further down
        // always have a non-null receiver.
        if (context == null) {
          return (ErrorDialogHandler) ArgPacker.resolveField(-1602496189412119785L, key)
            .get(this);
        }
      } catch (IllegalStateException e) {
        throw identity(e);
      }
      // Reads a field of this, then a field of that object, to reach the registry whose values are
      // iterated.
      Object manager = ArgPacker.resolveField(-1602378715872022693L, key).get(this);
      Object registry = ArgPacker.resolveField(-1594727504499754629L, key).get(manager);
      Object[] valuesArgs = ArgPacker.emptyArgs();
      // The resolved method is invoked on the registry with no arguments and its result is treated
      // as something with an iterator method.
      Method valuesMethod = ArgPacker.resolveMethod(-1594605613177548637L, key);
      Object values;
      try {
        values = valuesMethod.invoke(registry, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = ArgPacker.emptyArgs();
      Method iteratorMethod = ArgPacker.resolveMethod(-1548918629900559563L, key);
      Iterator iterator;
      try {
        // The cast requires the resolved method to return an Iterator; a different type throws
        // ClassCastException, rethrown unchanged.
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // One pass per group; continue groups moves on to the next one after a group fails to match.
      groups: while (true) {
        Object[] hasNextArgs = ArgPacker.emptyArgs();
        Method hasNextMethod = ArgPacker.resolveMethod(-1549128242766840926L, key);
        boolean condition;
        try {
          condition = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        check: while (true) {
          Object current = null;
          int exhausted;
          // When the iterator has another group it is fetched into current; otherwise the
          // exhausted path supplies the fallback handler.
          if (condition) {
            Object[] nextArgs = ArgPacker.emptyArgs();
            Method nextMethod = ArgPacker.resolveMethod(-1549042104720652418L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = 0;
          } else {
            exhausted = 1;
          }
          IllegalStateException failure;
          step: while (true) {
            // For a positive key the first return here ends the scan with the fallback view once
            // every group has been tried without a match.
            if (exhausted != 0) {
              // no group matched: fall back to the default messages
              current = (ErrorDialogHandler) ArgPacker.resolveField(-1602496189412119785L, key)
                .get(this);
              if (key > 0L) {
                return (ProxyView) current;
              }
              exhausted = 0;
              continue;
            }
            // Each registry value must be a FeatureFlags instance, or the cast fails with
            // ClassCastException.
            FeatureFlags group = (FeatureFlags) current;
            try {
              // condition first holds the deep flag to choose the scan mode and is later reused to
              // hold the result of each context comparison.
              condition = deep;
            } catch (IllegalStateException caught) {
              failure = caught;
              break;
            }
            candidates: while (true) {
              Object item = null;
              afterScan: {
                checkFlags: {
                  compare: {
                    IllegalStateException scanFailure;
                    primary: {
                      try {
                        // The member comparisons below are traced for a positive key with flags
                        // null; other combinations go directly to the compare result.
                        if (key <= 0L || flags != null) {
                          break compare;
                        }
                        // Without deep, only the primary member is compared.
                        if (!condition) {
                          break primary;
                        }
                      } catch (IllegalStateException caught) {
                        failure = caught;
                        break;
                      }
                      // Deep mode asks the group for its members with the member-listing key; the
                      // result must be an Iterable.
                      Object[] membersArgs = ArgPacker.pack(membersKey);
                      Method membersMethod = ArgPacker.resolveMethod(-1554652260888473391L,
                        key);
                      Iterable members;
                      try {
                        members = (Iterable) membersMethod.invoke(group, membersArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Iterator memberIterator = members.iterator();
                      // Walks the members in the order the Iterable gives them; the first whose
                      // context equals the given one decides the group's view.
                      scan: while (true) {
                        Object[] memberHasNextArgs = ArgPacker.emptyArgs();
                        Method memberHasNextMethod = ArgPacker.resolveMethod(-1549128242766840926L,
                          key);
                        boolean hasMore;
                        try {
                          hasMore = (Boolean) memberHasNextMethod.invoke(memberIterator, memberHasNextArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        int membersDone;
                        // membersDone is set when no member is left, which sends control to the
                        // exit handling in the next block.
                        if (hasMore) {
                          Object[] memberNextArgs = ArgPacker.emptyArgs();
                          Method memberNextMethod = ArgPacker.resolveMethod(-1549042104720652418L,
                            key);
                          try {
                            item = memberNextMethod.invoke(memberIterator, memberNextArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          membersDone = 0;
                        } else {
                          membersDone = 1;
                        }
                        while (true) {
                          // All members checked without a match: with flags null, item becomes
                          // null and control leaves through checkFlags, which ends in moving on to
                          // the next group.
                          if (membersDone != 0) {
                            try {
                              item = flags;
                              // The repeated positive-key tests keep this exit only for positive
                              // keys; for other keys control leaves through afterScan instead.
                              if (key > 0L) {
                                if (key > 0L) {
                                  if (item != null) {
                                    break scan;
                                  }
                                  break checkFlags;
                                }
                                break afterScan;
                              }
                            } catch (IllegalStateException caught) {
                              scanFailure = caught;
                              throw identity(scanFailure);
                            }
                            membersDone = 0;
                            continue;
                          }
                          // Each member must be a ClientProject; its context is fetched
                          // reflectively with the context key.
                          ClientProject member = (ClientProject) item;
                          Object[] memberContextArgs = ArgPacker.pack(contextKey);
                          Method memberContextMethod = ArgPacker.resolveMethod(-1553893677980729263L,
                            key);
                          ActionContext memberContext;
                          try {
                            memberContext = (ActionContext) memberContextMethod.invoke(member, memberContextArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          // Equality is decided by the given context's equals, so a member with a
                          // null context does not match unless that equals method says otherwise.
                          condition = context.equals(memberContext);
                          // With flags null this jump is skipped, and the comparison result is
                          // used right away below.
                          if (flags != null) {
                            continue check;
                          }
                          try {
                            if (key <= 0L) {
                              continue candidates;
                            }
                            // On the first matching member the group's view is fetched with the
                            // view key and returned, ending the whole scan.
                            if (condition) {
                              Object[] viewArgs = ArgPacker.pack(viewKey);
                              Method viewMethod = ArgPacker.resolveMethod(-1533213429547680841L,
                                key);
                              try {
                                return (ProxyView) viewMethod.invoke(group, viewArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                            }
                          } catch (IllegalStateException caught) {
                            throw identity(caught);
                          }
                          // No match for this member: break out of the inner loop so the scan loop
                          // fetches the next member.
                          if (flags == null) {
                            break;
                          }
                          membersDone = 1;
                        }
                      }
                    }
                    try {
                      // Primary member of the group, fetched with the primary key; its context is
                      // then compared exactly as a member's would be.
                      Object[] primaryArgs = ArgPacker.pack(primaryKey);
                      Method primaryMethod = ArgPacker.resolveMethod(-1553965585231826092L,
                        key);
                      Object primaryMember;
                      try {
                        primaryMember = primaryMethod.invoke(group, primaryArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] primaryContextArgs = ArgPacker.pack(contextKey);
                      Method primaryContextMethod = ArgPacker.resolveMethod(-1553893677980729263L,
                        key);
                      ActionContext primaryContext;
                      try {
                        primaryContext = (ActionContext) primaryContextMethod.invoke(primaryMember, primaryContextArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // One comparison decides the non-deep case; breaking compare goes to the
                      // shared return of the group's view.
                      condition = context.equals(primaryContext);
                      break compare;
                    } catch (IllegalStateException caught) {
                      scanFailure = caught;
                    }
                    throw identity(scanFailure);
                  }
                  try {
                    // Shared match handling for both modes: a true condition returns the group's
                    // view, and a false one falls through to the next group.
                    if (condition) {
                      Object[] viewArgs = ArgPacker.pack(viewKey);
                      Method viewMethod = ArgPacker.resolveMethod(-1533213429547680841L,
                        key);
                      try {
                        return (ProxyView) viewMethod.invoke(group, viewArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                  } catch (IllegalStateException caught) {
                    throw identity(caught);
                  }
                }
                // With flags null, item ends up null and the test below sends control to the next
                // group.
                item = flags;
              }
              // A non-null item sets exhausted and jumps to the fallback branch instead of
              // fetching another group.
              if (item != null) {
                exhausted = 1;
                continue step;
              }
              continue groups;
            }
            break;
          }
          throw identity(failure);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Always ends by throwing: picks a format string and two or three decoded arguments by code and
   * throws IllegalStateException, or IllegalArgumentException for code 3. Traces below assume
   * activeFlags returns null.
   */
  private static void reportError(int code) {
    // salt is truncated to int at every decodeString call, so only its low 32 bits reach the index
    // and key computations.
    long salt = 111006531028710L;
    int[] flags = FeatureFlags.activeFlags();
    String format;
    chooseFormat: {
      try {
        // Code 3 has its own format string; every other code shares the default one.
        switch (code) {
          case 3:
            break;
          default:
            format = decodeString(-1193654490 + -(char) -30212, 1193654490 + 28259, (int) salt);
            break chooseFormat;
        }
      } catch (IllegalStateException e) {
        throw identity(e);
      }
      // Reached only by the case 3 break, because the default branch leaves the block with its own
      // format.
      format = decodeString(-1193654490 + -(char) -30213, 1193654490 + (char) -18577, (int) salt);
    }
    int argCount;
    countArgs: {
      IllegalStateException failure;
      try {
        // With flags non-null, argCount keeps the raw code; with flags null it becomes 3 for code
        // 3 and 2 for any other code.
        argCount = code;
        if (flags != null) {
          break countArgs;
        }
        switch (argCount) {
          case 3:
            argCount = 3;
            break countArgs;
          default:
            break;
        }
      } catch (IllegalStateException caught) {
        try {
          throw identity(caught);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw identity(failure);
        }
      }
      try {
        // Two arguments for every code other than 3: a shared first entry and a per-code second
        // entry.
        argCount = 2;
        break countArgs;
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      throw identity(failure);
    }
    Object[] args;
    firstArg: {
      IllegalStateException failure;
      secondForm: {
        IllegalStateException innerFailure;
        rethrowInner: {
          try {
            // Sized from argCount, so with flags null the stores below stay within bounds: indices
            // 0 and 1, plus 2 for code 3.
            args = new Object[argCount];
            if (flags != null) {
              break firstArg;
            }
            // Code 3 jumps to its own first argument; all other codes share the entry decoded just
            // below.
            switch (code) {
              case 3:
                break secondForm;
              default:
                break;
            }
          } catch (IllegalStateException caught) {
            try {
              throw identity(caught);
            } catch (IllegalStateException rethrown) {
              innerFailure = rethrown;
              break rethrowInner;
            }
          }
          try {
            try {
              // Shared first argument for codes other than 3; with flags null the next break skips
              // the code 3 entry.
              args[0] = decodeString(-1193654490 + -(char) -30210, 1193654490 + 24961, (int) salt);
              if (flags != null) {
                break secondForm;
              }
              break firstArg;
            } catch (IllegalStateException caught) {
              innerFailure = caught;
            }
          } catch (IllegalStateException caught) {
            failure = caught;
            throw identity(failure);
          }
        }
        try {
          throw identity(innerFailure);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw identity(failure);
        }
      }
      try {
        // First argument used only for code 3.
        args[0] = decodeString(-1193654490 + -(char) -30211, -1193654490 - 32320, (int) salt);
        break firstArg;
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      throw identity(failure);
    }
    secondArg: {
      IllegalStateException finalFailure;
      caseFive: {
        IllegalStateException fourFailure;
        rethrowFour: {
          caseFour: {
            IllegalStateException threeFailure;
            rethrowThree: {
              caseThree: {
                IllegalStateException twoFailure;
                rethrowTwo: {
                  caseTwo: {
                    IllegalStateException oneFailure;
                    rethrowOne: {
                      try {
                        // Each code from 0 to 5 gets its own second argument by breaking out to a
                        // different labeled block: case 1 falls through to the first block after
                        // this try, and case 5 reaches the last one.
                        switch (code) {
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
                          default:
                            // Second argument for code 0 and any code outside 1 to 5.
                            args[1] = decodeString(-1193654490 + -(char) -30216,
                              -1193654490 + -(char) -17487, (int) salt);
                            if (flags != null) {
                              break;
                            }
                            break secondArg;
                        }
                      } catch (IllegalStateException caught) {
                        try {
                          throw identity(caught);
                        } catch (IllegalStateException rethrown) {
                          oneFailure = rethrown;
                          break rethrowOne;
                        }
                      }
                      try {
                        try {
                          // Second argument for code 1.
                          args[1] = decodeString(-1193654490 + -(char) -30217,
                            -1193654490 + -(char) -27118, (int) salt);
                          if (flags != null) {
                            break caseTwo;
                          }
                          break secondArg;
                        } catch (IllegalStateException caught) {
                          oneFailure = caught;
                        }
                      } catch (IllegalStateException caught) {
                        twoFailure = caught;
                        break rethrowTwo;
                      }
                    }
                    try {
                      throw identity(oneFailure);
                    } catch (IllegalStateException rethrown) {
                      twoFailure = rethrown;
                      break rethrowTwo;
                    }
                  }
                  try {
                    try {
                      // Second argument for code 2.
                      args[1] = decodeString(-1193654490 + -(char) -30214, 1193654490 + (char) -26025, (int) salt);
                      if (flags != null) {
                        break caseThree;
                      }
                      break secondArg;
                    } catch (IllegalStateException caught) {
                      twoFailure = caught;
                    }
                  } catch (IllegalStateException caught) {
                    threeFailure = caught;
                    break rethrowThree;
                  }
                }
                try {
                  throw identity(twoFailure);
                } catch (IllegalStateException rethrown) {
                  threeFailure = rethrown;
                  break rethrowThree;
                }
              }
              try {
                try {
                  // Second argument for code 3.
                  args[1] = decodeString(-1193654490 + -(char) -30215, -1193654490 - 31860, (int) salt);
                  if (flags != null) {
                    break caseFour;
                  }
                  break secondArg;
                } catch (IllegalStateException caught) {
                  threeFailure = caught;
                }
              } catch (IllegalStateException caught) {
                fourFailure = caught;
                break rethrowFour;
              }
            }
            try {
              throw identity(threeFailure);
            } catch (IllegalStateException rethrown) {
              fourFailure = rethrown;
              break rethrowFour;
            }
          }
          try {
            try {
              // Second argument for code 4.
              args[1] = decodeString(-1193654490 + -(char) -30204, 1193654490 + (char) -16504, (int) salt);
              if (flags != null) {
                break caseFive;
              }
              break secondArg;
            } catch (IllegalStateException caught) {
              fourFailure = caught;
            }
          } catch (IllegalStateException caught) {
            finalFailure = caught;
            throw identity(finalFailure);
          }
        }
        try {
          throw identity(fourFailure);
        } catch (IllegalStateException rethrown) {
          finalFailure = rethrown;
          throw identity(finalFailure);
        }
      }
      try {
        // Second argument for code 5.
        args[1] = decodeString(-1193654490 + -(char) -30205, 1193654490 + 21645, (int) salt);
        break secondArg;
      } catch (IllegalStateException caught) {
        finalFailure = caught;
      }
      throw identity(finalFailure);
    }
    thirdArg: {
      IllegalStateException failure;
      try {
        // Only code 3 has a third argument; for other codes with flags null the block is left
        // without writing args[2].
        switch (code) {
          case 3:
            break;
          default:
            if (flags != null) {
              break;
            }
            break thirdArg;
        }
      } catch (IllegalStateException caught) {
        try {
          throw identity(caught);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw identity(failure);
        }
      }
      try {
        // Third argument for code 3, which the array of size 3 has room for.
        args[2] = decodeString(-1193654490 + -(char) -30202, 1193654490 + (char) -32451, (int) salt);
        break thirdArg;
      } catch (IllegalStateException caught) {
        failure = caught;
      }
      throw identity(failure);
    }
    RuntimeException error;
    build: {
      String message;
      try {
        // String.format fills the chosen format with the decoded arguments; a format needing more
        // arguments than supplied would throw MissingFormatArgumentException here.
        message = String.format(format, args);
        switch (code) {
          case 3:
            break;
          default:
            // Every code except 3 ends in IllegalStateException carrying the formatted message.
            error = new IllegalStateException(message);
            break build;
        }
      } catch (IllegalStateException caught) {
        throw identity(caught);
      }
      // Code 3 ends in IllegalArgumentException instead.
      error = new IllegalArgumentException(message);
    }
    // The built exception is thrown directly, so this method never returns normally.
    throw error;
  }

  /**
   * Returns its argument unchanged; callers use it in throw statements so the same exception
   * instance and stack trace propagate.
   */
  private static IllegalStateException identity(IllegalStateException e) {
    return e;
  }

  /**
   * Returns the cached string for the index derived from seed and salt, decoding it on first
   * request; variant and salt together choose the starting keys for that decode.
   */
  private static String decodeString(int seed, int variant, int salt) {
    // The index is kept to 16 bits, but both arrays hold only 11 entries, so callers must pass
    // arguments that land between 0 and 10.
    int idx = (seed ^ salt ^ 0x3bcc) & '\uffff';
    // Decoding happens only once per index; later calls with the same index return the cached
    // instance.
    if (decodedStrings[idx] == null) {
      char[] chars = encodedStrings[idx].toCharArray();
      // The low byte of the first stored character selects a shift from this table, before the
      // loop below rewrites that character; value 255 is taken by the default branch.
      int shift = switch (chars[0] & 255) {
        default -> 73;
        case 0 -> 155;
        case 1 -> 30;
        case 2 -> 162;
        case 3 -> 25;
        case 4 -> 18;
        case 5 -> 104;
        case 6 -> 157;
        case 7 -> 241;
        case 8 -> 215;
        case 9 -> 19;
        case 10 -> 80;
        case 11 -> 28;
        case 12 -> 92;
        case 13 -> 142;
        case 14 -> 112;
        case 15 -> 111;
        case 16 -> 229;
        case 17 -> 216;
        case 18 -> 105;
        case 19 -> 60;
        case 20 -> 79;
        case 21 -> 227;
        case 22 -> 53;
        case 23 -> 122;
        case 24 -> 127;
        case 25 -> 251;
        case 26 -> 22;
        case 27 -> 3;
        case 28 -> 207;
        case 29 -> 84;
        case 30 -> 5;
        case 31 -> 114;
        case 32 -> 49;
        case 33 -> 57;
        case 34 -> 86;
        case 35 -> 199;
        case 36 -> 195;
        case 37 -> 176;
        case 38 -> 37;
        case 39 -> 208;
        case 40 -> 213;
        case 41 -> 24;
        case 42 -> 134;
        case 43 -> 174;
        case 44 -> 9;
        case 45 -> 255;
        case 46 -> 233;
        case 47 -> 245;
        case 48 -> 154;
        case 49 -> 109;
        case 50 -> 44;
        case 51 -> 202;
        case 52 -> 158;
        case 53 -> 69;
        case 54 -> 40;
        case 55 -> 238;
        case 56 -> 236;
        case 57 -> 187;
        case 58 -> 72;
        case 59 -> 121;
        case 60 -> 99;
        case 61 -> 54;
        case 62 -> 197;
        case 63 -> 32;
        case 64 -> 211;
        case 65 -> 50;
        case 66 -> 66;
        case 67 -> 179;
        case 68 -> 228;
        case 69 -> 97;
        case 70 -> 65;
        case 71 -> 234;
        case 72 -> 200;
        case 73 -> 117;
        case 74 -> 41;
        case 75 -> 214;
        case 76 -> 42;
        case 77 -> 14;
        case 78 -> 203;
        case 79 -> 145;
        case 80 -> 243;
        case 81 -> 43;
        case 82 -> 129;
        case 83 -> 78;
        case 84 -> 239;
        case 85 -> 106;
        case 86 -> 90;
        case 87 -> 139;
        case 88 -> 39;
        case 89 -> 186;
        case 90 -> 170;
        case 91 -> 0;
        case 92 -> 149;
        case 93 -> 126;
        case 94 -> 61;
        case 95 -> 7;
        case 96 -> 93;
        case 97 -> 198;
        case 98 -> 190;
        case 99 -> 103;
        case 100 -> 153;
        case 101 -> 136;
        case 102 -> 175;
        case 103 -> 141;
        case 104 -> 35;
        case 105 -> 247;
        case 106 -> 128;
        case 107 -> 83;
        case 108 -> 77;
        case 109 -> 48;
        case 110 -> 1;
        case 111 -> 253;
        case 112 -> 75;
        case 113 -> 137;
        case 114 -> 36;
        case 115 -> 220;
        case 116 -> 196;
        case 117 -> 254;
        case 118 -> 85;
        case 119 -> 180;
        case 120 -> 224;
        case 121 -> 132;
        case 122 -> 183;
        case 123 -> 55;
        case 124 -> 249;
        case 125 -> 231;
        case 126 -> 26;
        case 127 -> 33;
        case 128 -> 163;
        case 129 -> 88;
        case 130 -> 68;
        case 131 -> 135;
        case 132 -> 12;
        case 133 -> 223;
        case 134 -> 95;
        case 135 -> 71;
        case 136 -> 242;
        case 137 -> 248;
        case 138 -> 34;
        case 139 -> 6;
        case 140 -> 94;
        case 141 -> 108;
        case 142 -> 16;
        case 143 -> 113;
        case 144 -> 156;
        case 145 -> 240;
        case 146 -> 150;
        case 147 -> 46;
        case 148 -> 110;
        case 149 -> 160;
        case 150 -> 166;
        case 151 -> 45;
        case 152 -> 235;
        case 153 -> 194;
        case 154 -> 252;
        case 155 -> 107;
        case 156 -> 63;
        case 157 -> 58;
        case 158 -> 237;
        case 159 -> 212;
        case 160 -> 184;
        case 161 -> 147;
        case 162 -> 59;
        case 163 -> 230;
        case 164 -> 82;
        case 165 -> 91;
        case 166 -> 98;
        case 167 -> 120;
        case 168 -> 115;
        case 169 -> 29;
        case 170 -> 204;
        case 171 -> 172;
        case 172 -> 74;
        case 173 -> 205;
        case 174 -> 81;
        case 175 -> 87;
        case 176 -> 193;
        case 177 -> 101;
        case 178 -> 62;
        case 179 -> 189;
        case 180 -> 169;
        case 181 -> 100;
        case 182 -> 232;
        case 183 -> 17;
        case 184 -> 164;
        case 185 -> 144;
        case 186 -> 102;
        case 187 -> 218;
        case 188 -> 178;
        case 189 -> 167;
        case 190 -> 146;
        case 191 -> 47;
        case 192 -> 209;
        case 193 -> 124;
        case 194 -> 52;
        case 195 -> 20;
        case 196 -> 8;
        case 197 -> 10;
        case 198 -> 96;
        case 199 -> 51;
        case 200 -> 15;
        case 201 -> 23;
        case 202 -> 152;
        case 203 -> 130;
        case 204 -> 70;
        case 205 -> 131;
        case 206 -> 206;
        case 207 -> 171;
        case 208 -> 181;
        case 209 -> 64;
        case 210 -> 210;
        case 211 -> 123;
        case 212 -> 168;
        case 213 -> 148;
        case 214 -> 191;
        case 215 -> 143;
        case 216 -> 56;
        case 217 -> 161;
        case 218 -> 219;
        case 219 -> 182;
        case 220 -> 89;
        case 221 -> 192;
        case 222 -> 151;
        case 223 -> 222;
        case 224 -> 11;
        case 225 -> 173;
        case 226 -> 27;
        case 227 -> 138;
        case 228 -> 140;
        case 229 -> 221;
        case 230 -> 244;
        case 231 -> 246;
        case 232 -> 4;
        case 233 -> 159;
        case 234 -> 38;
        case 235 -> 31;
        case 236 -> 185;
        case 237 -> 118;
        case 238 -> 67;
        case 239 -> 201;
        case 240 -> 217;
        case 241 -> 2;
        case 242 -> 188;
        case 243 -> 226;
        case 244 -> 119;
        case 245 -> 116;
        case 246 -> 13;
        case 247 -> 225;
        case 248 -> 250;
        case 249 -> 21;
        case 250 -> 76;
        case 251 -> 133;
        case 252 -> 165;
        case 253 -> 125;
        case 254 -> 177;
      };
      int mixed;
      // mixed is variant ^ salt; its low byte minus the shift, wrapped into 0 to 255, seeds the
      // even key. For a low byte of 10 and a shift of 30, -20 becomes 236.
      int evenKey = ((mixed = variant ^ salt) & 255) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // The odd key uses bits 8 to 15 of mixed with the same shift and wrap, so the two keys
      // usually start apart.
      int oddKey = ((mixed & '\uffff') >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // even and odd positions use separate rolling keys
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] ^= (char) evenKey;
          // Rotates the 8-bit key right by 3 and mixes in the character just decoded; for key 8
          // the rotation gives 1, then 1 ^ char, masked to 8 bits. A wrong character therefore
          // also changes every later even-position character.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
        } else {
          chars[i] ^= (char) oddKey;
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
        }
      }

      // Interned before caching, so a decoded entry is the same instance as an equal string
      // constant.
      decodedStrings[idx] = new String(chars).intern();
    }

    // Any index whose slot is filled, now or earlier, returns without decoding again.
    return decodedStrings[idx];
  }

  /**
   * Generic rethrow: at each call site T is inferred as RuntimeException, so the compiler accepts
   * throwing any Throwable, including checked ones, without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast has no effect at runtime, so the original throwable is thrown unchanged;
    // the declared return type exists only so callers can write throw rethrow(thrown).
    throw (T) thrown;
  }
}
