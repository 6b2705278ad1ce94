/*
 * Walks a JSON document with a Jackson streaming parser and feeds field names, scalar text, and
 * object and array boundaries to a ConnectionInfoCollector. Every handler call goes through a
 * Method that ArgPacker.resolveMethod returns for a numeric key and a salt. parseAndDispatch opens
 * the parser and starts the walk; the object, field, scalar and array handlers then pass the one
 * shared parser to each other, and this code moves it past a value only after the collector's
 * boolean handler accepts it. Each method derives sub-salts by XOR with fixed constants and passes
 * them on as int and short parts, which the receiving method joins back together. A rejection
 * raises ParseAbortException, which parseAndDispatch catches so the caller gets the collector
 * filled up to that point; invokeStatic, invokeAndReadField and invokeChained are separate
 * reflective entry points built around ValueHolder and ChainedCall.
 */
package com.intellij.ide.session;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Parses JSON with Jackson and hands its fields to a {@link ConnectionInfoCollector}
 * through reflectively resolved handler methods.
 */
@ApiStatus.Internal
public final class JsonTokenDispatcher {
  /**
   * Table filled by the static initializer; decodeString reads entry 0 or 1 as the input to a
   * second transformation.
   */
  private static final String[] strings;
  /**
   * Lazily filled results of decodeString, one slot per entry of strings; a null slot means that
   * index has not been computed yet.
   */
  private static final String[] stringCache;

  static {
    // Room for exactly two chunks; a third chunk in the packed text would overflow this array.
    String[] value = new String[2];
    int count = 0;
    String s = "";
    int length = s.length();
    // The first chunk has a fixed length of 17; the length of each later chunk is read from the
    // character that follows the previous chunk.
    int off = 17;
    // Starting at -1 lets the increment at the top of the loop enter the first chunk at index 0
    // and, on later passes, step over the length character. For example, after a first chunk at
    // 0..16, i becomes 17, the next length is read at 17, and the next chunk starts at 18.
    int i = -1;
    // Decodes each packed chunk into the string table; every chunk is processed at least once.
    while (true) {
      i += 1;
      char[] val = s.substring(i, i + off).toCharArray();
      int k = 0;
      do {
        int ret;
        // The key cycles with the character position modulo 7, so positions 2 and 9 both use the
        // case-2 value.
        switch (k % 7) {
          case 0:
            ret = 16;
            break;
          case 1:
            ret = 39;
            break;
          case 2:
            ret = 50;
            break;
          case 3:
            ret = 31;
            break;
          case 4:
            ret = 38;
            break;
          case 5:
            ret = 4;
            break;
          default:
            ret = 125;
            break;
        }
        // XOR with 90 combined with the position key; applying the same mask a second time
        // restores the input.
        val[k] = (char) (val[k] ^ (90 ^ ret));
        k++;
      } while (k < val.length);
      // Interned so that equal strings share one instance; count advances once per chunk.
      value[count++] = new String(val).intern();
      i += off;
      if (i >= length) {
        break;
      }
      // Length of the next chunk, taken from the character at i; the increment at the top of the
      // loop then moves past it.
      off = s.charAt(i);
    }
    strings = value;
    // Empty cache of the same size, so each index used by decodeString has its own slot.
    stringCache = new String[2];
  }

  /** Invokes a resolved static method and rethrows the exception it throws. */
  public static Object invokeStatic(byte[] hostBytes, RemoteContext2 ctx, long salt)
      throws Throwable {
    // The salt is XORed with a constant before packing, so the called method receives a different
    // value from the one used to resolve it.
    Object[] args = ArgPacker.pack(hostBytes, ctx, salt ^ 0x104891db8b3dL, null);
    Method m = ArgPacker.resolveMethod(8258647270424055600L, salt);
    try {
      // A null receiver makes this a static call; an instance Method here would fail with
      // NullPointerException.
      return m.invoke(null, args);
    } catch (java.lang.reflect.InvocationTargetException ite) {
      // Unwrapping InvocationTargetException lets callers see the handler's own exception type
      // instead of the reflective wrapper.
      throw ite.getTargetException();
    }
  }

  /** Invoke and read a String field from the returned ValueHolder. */
  public static Object invokeAndReadField(byte[] hostBytes, RemoteContext2 ctx, long salt, String name)
      throws Throwable {
    // holderKey is split into three parts for the ValueHolder constructor: bits 32–63 as an int,
    // bits 16–31 as a short and bits 0–15 as an int. With holderKey 0x123456789ABC the parts are
    // 0x1234, 0x5678 and 0x9ABC.
    long holderKey = salt ^ 0xc339fe7ad46L;
    Object[] args = ArgPacker.pack(hostBytes, new ValueHolder(name, (int) (holderKey >>> 32), ctx,
        (short) (int) (holderKey << 32 >>> 48), (int) (holderKey << 48 >>> 48)), salt ^ 0x1d3436a410dbL);
    Method m = ArgPacker.resolveMethod(-92965828306769547L, salt);
    Object result;
    try {
      result = m.invoke(null, args);
    } catch (java.lang.reflect.InvocationTargetException ite) {
      throw ite.getTargetException();
    }
    // The cast throws ClassCastException if the resolved method returns a non-null object that is
    // not a ValueHolder.
    ValueHolder holder = (ValueHolder) result;
    // The field is resolved with the same salt as the method, and its value is cast to String
    // before being returned as Object.
    return (String) ArgPacker.resolveField(-92897324160015010L, salt).get(holder);
  }

  /**
   * Invokes a resolved static method, then invokes a resolved method on the returned
   * {@link ChainedCall}.
   */
  public static Object invokeChained(byte[] hostBytes, RemoteContext2 ctx, long salt,
                                     RemoteContext2... more) throws Throwable {
    // Three keys come from one salt: callKey goes into the ChainedCall, packKey into the first
    // argument pack and nextKey into the second call.
    long callKey = salt ^ 0x4fc94104ff39L;
    long packKey = salt ^ 0x8d47fba5819L;
    long nextKey = salt ^ 0x525d7b670f68L;
    // When a caller passes no extra contexts, Java supplies an empty varargs array rather than
    // null.
    Object[] step1 = ArgPacker.pack(hostBytes, new ChainedCall(more, ctx, callKey), packKey);
    Method m1 = ArgPacker.resolveMethod(-5298575181372448329L, salt);
    Object result;
    try {
      result = m1.invoke(null, step1);
    } catch (InvocationTargetException ite) {
      throw ite.getTargetException();
    }
    // The second call runs on this returned object, so the first method must return a ChainedCall.
    ChainedCall chained = (ChainedCall) result;

    // Only nextKey is packed here; hostBytes and ctx are not passed to the second call.
    Object[] step2 = ArgPacker.pack(nextKey);
    Method m2 = ArgPacker.resolveMethod(-5300719318100883319L, salt);
    try {
      return m2.invoke(chained, step2);
    } catch (InvocationTargetException ite) {
      throw ite.getTargetException();
    }
  }

  /**
   * Parses the given bytes and dispatches the first value to the collector.
   */
  public static ConnectionInfoCollector parseAndDispatch(byte[] tapeBytes,
                                                          ConnectionInfoCollector collector, long salt)
      throws Throwable {
    // Derived salt handed to the first dispatch step; the unaltered salt is still used to resolve
    // the method.
    long s2 = salt ^ 0x315be6512422L;
    // Try-with-resources closes the parser on every exit, including a ParseAbortException or a
    // handler's exception.
    try (com.fasterxml.jackson.core.JsonParser p =
            new com.fasterxml.jackson.core.JsonFactory().createParser(tapeBytes)) {
      // Empty or whitespace-only input yields no token, so the collector is returned untouched.
      if (p.nextToken() != null) {
        // Values are packed in the same order as handleObjectValue's parameters, with a null name
        // for the root value; the parser is left on that first token.
        Object[] args = ArgPacker.pack(null, p, collector, s2);
        Method m = ArgPacker.resolveMethod(-1267404998024968492L, salt);
        try {
          m.invoke(null, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
    } catch (ParseAbortException stop) {
      // a handler rejected the input; return what was collected so far
    }
    // Reached after a normal walk or after a rejection; any other exception propagates to the
    // caller.
    return collector;
  }

  /**
   * Handles a value expected to be an object: it asks the collector whether to enter it, walks or
   * skips its fields, then reports its end. After an accepted end, the parser sits on the token
   * after the closing brace. A value that does not start an object, or a walk that stops on
   * something other than END_OBJECT, is handed to the token handler instead.
   */
  private static void handleObjectValue(String name, com.fasterxml.jackson.core.JsonParser p,
                                         ConnectionInfoCollector c, long salt) throws IOException {
    try {
      long s5a = salt ^ 0x50118a121472L;
      long s5b = salt ^ 0xfaee7da2efdL;
      long s5c = salt ^ 0x56fd7ef83326L;
      long s5d = salt ^ 0x1aedcbb1a75L;
      // The caller must leave the parser on the value's first token; this method checks that token
      // before advancing.
      com.fasterxml.jackson.core.JsonToken first = p.currentToken();
      if (first == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
        Object[] startArgs = ArgPacker.pack(name, s5a);
        Method startHandler = ArgPacker.resolveMethod(-3870208048558065987L, salt);
        boolean dispatched;
        try {
          // The Boolean result is unboxed, so the collector's start handler must return a non-null
          // value.
          dispatched = (Boolean) startHandler.invoke(c, startArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        if (dispatched) {
          // Steps from START_OBJECT onto the first FIELD_NAME, or onto END_OBJECT for {}, before
          // the field walk starts.
          p.nextToken();
          // Packed in the same order as dispatchFields' parameters.
          Object[] fieldArgs = ArgPacker.pack(p, c, s5b);
          Method fieldHandler = ArgPacker.resolveMethod(-3870121266838939084L, salt);
          try {
            fieldHandler.invoke(null, fieldArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        } else {
          // skipChildren leaves the parser on the matching END_OBJECT, so a rejected object still
          // reaches the end handler below.
          p.skipChildren();
        }
        // dispatchFields returns without consuming the closing token, so after a normal walk this
        // check sees END_OBJECT; END_ARRAY or any other token takes the else branch.
        com.fasterxml.jackson.core.JsonToken end = p.currentToken();
        if (end == com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
          Object[] endArgs = ArgPacker.pack(name, s5c);
          Method endHandler = ArgPacker.resolveMethod(-3870014559175799448L, salt);
          boolean handled;
          try {
            handled = (Boolean) endHandler.invoke(c, endArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
          // A false result from the end handler aborts the whole parse; parseAndDispatch catches
          // the exception and returns the partial collector.
          if (!handled) throw new ParseAbortException();
          // Moves past the closing brace so the caller sees the next field name or closing token.
          p.nextToken();
        } else {
          // Packed in the same order as dispatchToken's parameters; both token-handler branches
          // share s5d.
          Object[] tokenArgs = ArgPacker.pack(end, s5d);
          Method tokenHandler = ArgPacker.resolveMethod(-3870499273047966274L, salt);
          try {
            tokenHandler.invoke(null, tokenArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        }
      } else {
        Object[] tokenArgs = ArgPacker.pack(first, s5d);
        Method tokenHandler = ArgPacker.resolveMethod(-3870499273047966274L, salt);
        try {
          tokenHandler.invoke(null, tokenArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow rethrows the original throwable unchanged, so ParseAbortException and checked
      // exceptions not declared here pass through intact.
      throw sneakyThrow(thrown);
    }
  }

  /** Dispatches each field of the current object until the object or array ends. */
  private static void dispatchFields(com.fasterxml.jackson.core.JsonParser p,
                                      ConnectionInfoCollector col, long s3) throws IOException {
    try {
      // The three parts of s3f go with every field call in the same order as dispatchScalar's
      // parameters, which joins such parts back into one long; the split works as in the example
      // in invokeAndReadField.
      long s3f = s3 ^ 0x5d811b5b27c7L;
      int fNameFirst = (int)(s3f >>> 32);
      int fTypeFirst = (int)(s3f << 32 >>> 48);
      int fDefaultFirst = (int)(s3f << 48 >>> 48);
      long s3d = s3 ^ 0xe003b613488L;
      // This loop moves the parser only through the nextToken after a field name, so each value
      // handler must advance past its value for the loop to reach the next field.
      while (true) {
        com.fasterxml.jackson.core.JsonToken t = p.currentToken();

        if (t == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
          String fieldName = p.getCurrentName();
          // Steps from the name onto its value, which is the current token the value handler
          // checks.
          p.nextToken();
          // Same parameter order as dispatchScalar: name, the high int part, the parser, the short
          // part, the low part, then the collector.
          Object[] args = ArgPacker.pack(fieldName, fNameFirst, p, (short) fTypeFirst, fDefaultFirst, col);
          Method m = ArgPacker.resolveMethod(-1966821640051085756L, s3);
          try {
            m.invoke(null, args);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }

        } else if (t == com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
          // Closing tokens stay current for the caller to consume; returning on END_ARRAY as well
          // lets this loop end inside array contexts.
          return;
        } else if (t == com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          return;
        } else {
          // A token that is neither a field name nor a closing token goes to the token handler
          // with s3d.
          Object[] args = ArgPacker.pack(t, s3d);
          Method m = ArgPacker.resolveMethod(-1966886921388207293L, s3);
          try {
            m.invoke(null, args);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Dispatches one value by its kind: scalars go to the collector, objects and arrays to their
   * handlers, anything else to a single-message handler. The three key parts it receives are
   * joined back into the long s4, which is used for every method lookup here.
   */
  private static void dispatchScalar(String fieldName, int fNameFirst, com.fasterxml.jackson.core.JsonParser p,
                                      short fTypeFirst, int fDefaultFirst, ConnectionInfoCollector col) throws IOException {
    try {
      // Inverse of the split in dispatchFields: the int fills bits 32–63, the short bits 16–31 and
      // the low part bits 0–15. The << 48 >>> shifts drop sign extension, so the parts 0x1234,
      // (short) 0x9ABC and 0x5678 give 0x12349ABC5678.
      long s4 = (long) fNameFirst << 32 | (long) fTypeFirst << 48 >>> 32 | (long) fDefaultFirst << 48 >>> 48;
      long s4a = s4 ^ 0x29e4db4f8332L;
      long s4b = s4 ^ 0x522ffc81093aL;
      // s4c is split into the three parts handed to the array handler.
      long s4c = s4 ^ 0x6e61a27a582eL;
      int fCheckedFirst = (int)(s4c >>> 32);
      int fExtendsFirst = (int)(s4c << 32 >>> 48);
      int fSubTypeFirst = (int)(s4c << 48 >>> 48);
      com.fasterxml.jackson.core.JsonToken t = p.currentToken();
      // isScalarValue is true for strings, numbers, true, false and null, and getText passes each
      // of them to the collector as text.
      if (t.isScalarValue()) {
        String value = p.getText();
        Object[] args = ArgPacker.pack(s4a, fieldName, value);
        Method m = ArgPacker.resolveMethod(-4363439487964981938L, s4);
        boolean accepted;
        try {
          // The handler runs on the collector and must return a non-null Boolean.
          accepted = (Boolean) m.invoke(col, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        // An accepted scalar is consumed here, which leaves the parser on the next field name or
        // closing token for the field loop.
        if (accepted) {
          p.nextToken();
        } else {
          // A rejected scalar stops the whole parse.
          throw new ParseAbortException();
        }
      } else if (t == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
        // Same parameter order as handleObjectValue, with this field's name and the derived salt
        // s4b.
        Object[] args = ArgPacker.pack(fieldName, p, col, s4b);
        Method m = ArgPacker.resolveMethod(-4363664049926640692L, s4);
        try {
          m.invoke(null, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      } else if (t == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        // Same parameter order as dispatchArray's parameters.
        Object[] args = ArgPacker.pack(fieldName, fCheckedFirst, (short) fExtendsFirst, p, col, fSubTypeFirst);
        Method m = ArgPacker.resolveMethod(-4363555064092453098L, s4);
        try {
          m.invoke(null, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      } else {
        String act = t.name();
        // A token that is neither a scalar nor an opening token, such as END_OBJECT, produces a
        // message: a decoded prefix followed by the token's enum name, passed to a handler that
        // takes one String, as failWith does.
        Object[] args = ArgPacker.pack(decodeString(-743297970 - -7890, -743297970 - 6165, (int) s4) + act);
        Method m = ArgPacker.resolveMethod(-4363886508527425977L, s4);
        try {
          m.invoke(null, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Handles an array value: if the collector accepts it, each element is dispatched
   * until the array ends, otherwise the array is skipped.
   */
  private static void dispatchArray(String fieldName, int fNameFirst, short fTypeFirst,
                                     com.fasterxml.jackson.core.JsonParser p, ConnectionInfoCollector col,
                                     int fDefaultFirst) throws IOException {
    try {
      // Same joining as in dispatchScalar, so s6 equals the long whose parts the caller passed in.
      long s6 = (long) fNameFirst << 32 | (long) fTypeFirst << 48 >>> 32 | (long) fDefaultFirst << 48 >>> 48;
      long s6a = s6 ^ 0x112e821bf54eL;
      int fCheckedFirst = (int)(s6a >>> 32);
      int fExtendsFirst = (int)(s6a << 32 >>> 48);
      int fSubTypeFirst = (int)(s6a << 48 >>> 48);
      // This is the constant dispatchScalar XORs into s4c. When the parts came from there, s6b =
      // s4 ^ C ^ C = s4, so elements are dispatched with the same key parts the array's own field
      // had.
      long s6b = s6 ^ 0x6e61a27a582eL;
      int fTypeFirstC = (int)(s6b >>> 32);
      int fDefaultFirstC = (int)(s6b << 32 >>> 48);
      int fNameFirstC = (int)(s6b << 48 >>> 48);
      long s6c = s6 ^ 0x3d086be24800L;
      long s6d = s6 ^ 0x3de082404b61L;
      com.fasterxml.jackson.core.JsonToken t = p.currentToken();
      // The caller must leave the parser on START_ARRAY; any other token goes straight to the
      // token handler.
      if (t == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        Object[] startArgs = ArgPacker.pack(fCheckedFirst, (short) fExtendsFirst, fieldName, fSubTypeFirst);
        Method startHandler = ArgPacker.resolveMethod(-7251488382937240701L, s6);
        boolean accepted;
        try {
          // The collector decides whether to enter the array, and its Boolean result must not be
          // null.
          accepted = (Boolean) startHandler.invoke(col, startArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        if (accepted) {
          // Steps onto the first element, or onto END_ARRAY for an empty array, in which case the
          // loop body never runs.
          p.nextToken();
          // Progress depends on the element handler advancing past each element.
          while (p.currentToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
            // Same parameter order as dispatchScalar, with null in place of the field name.
            Object[] elementArgs = ArgPacker.pack(null, fTypeFirstC, p, (short) fDefaultFirstC, fNameFirstC, col);
            Method elementHandler = ArgPacker.resolveMethod(-7251567518667157075L, s6);
            try {
              elementHandler.invoke(null, elementArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
          }
        } else {
          // Leaves the parser on the matching END_ARRAY, so a rejected array still reaches the end
          // handler.
          p.skipChildren();
        }
        t = p.currentToken();
        if (t == com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          Object[] endArgs = ArgPacker.pack(fieldName, s6c);
          Method endHandler = ArgPacker.resolveMethod(-7251371545627114571L, s6);
          boolean acc;
          try {
            acc = (Boolean) endHandler.invoke(col, endArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
          // An accepted end consumes the closing bracket; a false result aborts the parse through
          // ParseAbortException.
          if (acc) {
            p.nextToken();
          } else {
            throw new ParseAbortException();
          }
        } else {
          Object[] tokenArgs = ArgPacker.pack(t, s6d);
          Method tokenHandler = ArgPacker.resolveMethod(-7251634170128356182L, s6);
          try {
            tokenHandler.invoke(null, tokenArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        }
      } else {
        // Calls the token handler with s6d, the same call the mismatched-end branch makes.
        Object[] tokenArgs = ArgPacker.pack(t, s6d);
        Method tokenHandler = ArgPacker.resolveMethod(-7251634170128356182L, s6);
        try {
          tokenHandler.invoke(null, tokenArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Passes a message naming the given token to a resolved handler. */
  private static void dispatchToken(com.fasterxml.jackson.core.JsonToken tok, long salt) throws IOException {
    try {
      String name = tok.name();
      // The message is a decoded prefix followed by the token's enum name, such as START_ARRAY,
      // handed to a single-String handler like failWith.
      Object[] args = ArgPacker.pack(decodeString(-209187720 - -19446, -209187720 - -14659, (int) salt) + name);
      Method m = ArgPacker.resolveMethod(-3441014177364151032L, salt);
      try {
        m.invoke(null, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Never returns normally; it throws for every message passed in.
   */
  private static void failWith(String msg) throws IOException {
    throw new UnsupportedTokenException(msg);
  }

  /**
   * Returns the given throwable unchanged.
   */
  private static java.lang.Throwable passThrough(java.lang.Throwable t) {
    return t;
  }

  /**
   * Returns the string-table entry selected by spread and key, transforming it on first use and
   * caching the interned result; pen and key seed the two XOR registers.
   */
  private static String decodeString(int spread, int pen, int key) {
    // Only the low 16 bits of spread ^ key ^ the constant are kept, and the result must be 0 or 1,
    // since both tables hold two entries, or the array access throws.
    int pairIndex = (spread ^ key ^ 0xffff8c15) & 0x000000000000ffff;
    // A null slot marks an entry not yet computed; later calls for that index skip straight to the
    // return.
    if (stringCache[pairIndex] == null) {
      char[] chars = strings[pairIndex].toCharArray();
      int ascii = 0;
      int parity = 0;
      // The low byte of the entry's first character selects one of 256 seeds from this table;
      // cases cover 0 to 254, and 255 falls to the default branch.
      switch (chars[parity] & 0x000000ff) {
        case 0:
          ascii = 243;
          break;
        case 1:
          ascii = 217;
          break;
        case 2:
          ascii = 110;
          break;
        case 3:
          ascii = 1;
          break;
        case 4:
          ascii = 99;
          break;
        case 5:
          ascii = 163;
          break;
        case 6:
          ascii = 167;
          break;
        case 7:
          ascii = 36;
          break;
        case 8:
          ascii = 144;
          break;
        case 9:
          ascii = 249;
          break;
        case 10:
          ascii = 141;
          break;
        case 11:
          ascii = 253;
          break;
        case 12:
          ascii = 148;
          break;
        case 13:
          ascii = 14;
          break;
        case 14:
          ascii = 37;
          break;
        case 15:
          ascii = 10;
          break;
        case 16:
          ascii = 192;
          break;
        case 17:
          ascii = 104;
          break;
        case 18:
          ascii = 80;
          break;
        case 19:
          ascii = 189;
          break;
        case 20:
          ascii = 90;
          break;
        case 21:
          ascii = 86;
          break;
        case 22:
          ascii = 156;
          break;
        case 23:
          ascii = 28;
          break;
        case 24:
          ascii = 132;
          break;
        case 25:
          ascii = 203;
          break;
        case 26:
          ascii = 245;
          break;
        case 27:
          ascii = 87;
          break;
        case 28:
          ascii = 20;
          break;
        case 29:
          ascii = 248;
          break;
        case 30:
          ascii = 199;
          break;
        case 31:
          ascii = 128;
          break;
        case 32:
          ascii = 13;
          break;
        case 33:
          ascii = 131;
          break;
        case 34:
          ascii = 161;
          break;
        case 35:
          ascii = 72;
          break;
        case 36:
          ascii = 223;
          break;
        case 37:
          ascii = 22;
          break;
        case 38:
          ascii = 134;
          break;
        case 39:
          ascii = 164;
          break;
        case 40:
          ascii = 74;
          break;
        case 41:
          ascii = 117;
          break;
        case 42:
          ascii = 43;
          break;
        case 43:
          ascii = 62;
          break;
        case 44:
          ascii = 76;
          break;
        case 45:
          ascii = 182;
          break;
        case 46:
          ascii = 25;
          break;
        case 47:
          ascii = 145;
          break;
        case 48:
          ascii = 213;
          break;
        case 49:
          ascii = 175;
          break;
        case 50:
          ascii = 69;
          break;
        case 51:
          ascii = 160;
          break;
        case 52:
          ascii = 108;
          break;
        case 53:
          ascii = 49;
          break;
        case 54:
          ascii = 174;
          break;
        case 55:
          ascii = 191;
          break;
        case 56:
          ascii = 11;
          break;
        case 57:
          ascii = 12;
          break;
        case 58:
          ascii = 120;
          break;
        case 59:
          ascii = 118;
          break;
        case 60:
          ascii = 124;
          break;
        case 61:
          ascii = 242;
          break;
        case 62:
          ascii = 247;
          break;
        case 63:
          ascii = 254;
          break;
        case 64:
          ascii = 220;
          break;
        case 65:
          ascii = 140;
          break;
        case 66:
          ascii = 107;
          break;
        case 67:
          ascii = 240;
          break;
        case 68:
          ascii = 38;
          break;
        case 69:
          ascii = 65;
          break;
        case 70:
          ascii = 228;
          break;
        case 71:
          ascii = 200;
          break;
        case 72:
          ascii = 58;
          break;
        case 73:
          ascii = 232;
          break;
        case 74:
          ascii = 138;
          break;
        case 75:
          ascii = 29;
          break;
        case 76:
          ascii = 41;
          break;
        case 77:
          ascii = 234;
          break;
        case 78:
          ascii = 151;
          break;
        case 79:
          ascii = 177;
          break;
        case 80:
          ascii = 225;
          break;
        case 81:
          ascii = 35;
          break;
        case 82:
          ascii = 170;
          break;
        case 83:
          ascii = 130;
          break;
        case 84:
          ascii = 150;
          break;
        case 85:
          ascii = 63;
          break;
        case 86:
          ascii = 211;
          break;
        case 87:
          ascii = 215;
          break;
        case 88:
          ascii = 241;
          break;
        case 89:
          ascii = 89;
          break;
        case 90:
          ascii = 125;
          break;
        case 91:
          ascii = 133;
          break;
        case 92:
          ascii = 59;
          break;
        case 93:
          ascii = 42;
          break;
        case 94:
          ascii = 226;
          break;
        case 95:
          ascii = 231;
          break;
        case 96:
          ascii = 102;
          break;
        case 97:
          ascii = 236;
          break;
        case 98:
          ascii = 33;
          break;
        case 99:
          ascii = 121;
          break;
        case 100:
          ascii = 67;
          break;
        case 101:
          ascii = 84;
          break;
        case 102:
          ascii = 127;
          break;
        case 103:
          ascii = 113;
          break;
        case 104:
          ascii = 190;
          break;
        case 105:
          ascii = 205;
          break;
        case 106:
          ascii = 146;
          break;
        case 107:
          ascii = 16;
          break;
        case 108:
          ascii = 4;
          break;
        case 109:
          ascii = 94;
          break;
        case 110:
          ascii = 221;
          break;
        case 111:
          ascii = 85;
          break;
        case 112:
          ascii = 229;
          break;
        case 113:
          ascii = 162;
          break;
        case 114:
          ascii = 158;
          break;
        case 115:
          ascii = 230;
          break;
        case 116:
          ascii = 27;
          break;
        case 117:
          ascii = 26;
          break;
        case 118:
          ascii = 24;
          break;
        case 119:
          ascii = 9;
          break;
        case 120:
          ascii = 193;
          break;
        case 121:
          ascii = 60;
          break;
        case 122:
          ascii = 197;
          break;
        case 123:
          ascii = 17;
          break;
        case 124:
          ascii = 202;
          break;
        case 125:
          ascii = 237;
          break;
        case 126:
          ascii = 83;
          break;
        case 127:
          ascii = 218;
          break;
        case 128:
          ascii = 126;
          break;
        case 129:
          ascii = 195;
          break;
        case 130:
          ascii = 82;
          break;
        case 131:
          ascii = 46;
          break;
        case 132:
          ascii = 233;
          break;
        case 133:
          ascii = 55;
          break;
        case 134:
          ascii = 166;
          break;
        case 135:
          ascii = 3;
          break;
        case 136:
          ascii = 168;
          break;
        case 137:
          ascii = 214;
          break;
        case 138:
          ascii = 78;
          break;
        case 139:
          ascii = 246;
          break;
        case 140:
          ascii = 194;
          break;
        case 141:
          ascii = 176;
          break;
        case 142:
          ascii = 171;
          break;
        case 143:
          ascii = 224;
          break;
        case 144:
          ascii = 206;
          break;
        case 145:
          ascii = 98;
          break;
        case 146:
          ascii = 179;
          break;
        case 147:
          ascii = 0;
          break;
        case 148:
          ascii = 181;
          break;
        case 149:
          ascii = 149;
          break;
        case 150:
          ascii = 8;
          break;
        case 151:
          ascii = 96;
          break;
        case 152:
          ascii = 21;
          break;
        case 153:
          ascii = 23;
          break;
        case 154:
          ascii = 210;
          break;
        case 155:
          ascii = 112;
          break;
        case 156:
          ascii = 244;
          break;
        case 157:
          ascii = 208;
          break;
        case 158:
          ascii = 71;
          break;
        case 159:
          ascii = 73;
          break;
        case 160:
          ascii = 115;
          break;
        case 161:
          ascii = 250;
          break;
        case 162:
          ascii = 183;
          break;
        case 163:
          ascii = 209;
          break;
        case 164:
          ascii = 48;
          break;
        case 165:
          ascii = 153;
          break;
        case 166:
          ascii = 251;
          break;
        case 167:
          ascii = 122;
          break;
        case 168:
          ascii = 154;
          break;
        case 169:
          ascii = 47;
          break;
        case 170:
          ascii = 5;
          break;
        case 171:
          ascii = 142;
          break;
        case 172:
          ascii = 172;
          break;
        case 173:
          ascii = 188;
          break;
        case 174:
          ascii = 101;
          break;
        case 175:
          ascii = 88;
          break;
        case 176:
          ascii = 97;
          break;
        case 177:
          ascii = 105;
          break;
        case 178:
          ascii = 152;
          break;
        case 179:
          ascii = 53;
          break;
        case 180:
          ascii = 109;
          break;
        case 181:
          ascii = 198;
          break;
        case 182:
          ascii = 92;
          break;
        case 183:
          ascii = 93;
          break;
        case 184:
          ascii = 119;
          break;
        case 185:
          ascii = 255;
          break;
        case 186:
          ascii = 70;
          break;
        case 187:
          ascii = 34;
          break;
        case 188:
          ascii = 95;
          break;
        case 189:
          ascii = 129;
          break;
        case 190:
          ascii = 18;
          break;
        case 191:
          ascii = 165;
          break;
        case 192:
          ascii = 180;
          break;
        case 193:
          ascii = 201;
          break;
        case 194:
          ascii = 159;
          break;
        case 195:
          ascii = 32;
          break;
        case 196:
          ascii = 91;
          break;
        case 197:
          ascii = 103;
          break;
        case 198:
          ascii = 54;
          break;
        case 199:
          ascii = 219;
          break;
        case 200:
          ascii = 44;
          break;
        case 201:
          ascii = 123;
          break;
        case 202:
          ascii = 252;
          break;
        case 203:
          ascii = 173;
          break;
        case 204:
          ascii = 239;
          break;
        case 205:
          ascii = 196;
          break;
        case 206:
          ascii = 137;
          break;
        case 207:
          ascii = 116;
          break;
        case 208:
          ascii = 212;
          break;
        case 209:
          ascii = 178;
          break;
        case 210:
          ascii = 207;
          break;
        case 211:
          ascii = 186;
          break;
        case 212:
          ascii = 238;
          break;
        case 213:
          ascii = 81;
          break;
        case 214:
          ascii = 2;
          break;
        case 215:
          ascii = 61;
          break;
        case 216:
          ascii = 45;
          break;
        case 217:
          ascii = 235;
          break;
        case 218:
          ascii = 79;
          break;
        case 219:
          ascii = 157;
          break;
        case 220:
          ascii = 106;
          break;
        case 221:
          ascii = 100;
          break;
        case 222:
          ascii = 227;
          break;
        case 223:
          ascii = 169;
          break;
        case 224:
          ascii = 7;
          break;
        case 225:
          ascii = 68;
          break;
        case 226:
          ascii = 216;
          break;
        case 227:
          ascii = 56;
          break;
        case 228:
          ascii = 19;
          break;
        case 229:
          ascii = 30;
          break;
        case 230:
          ascii = 50;
          break;
        case 231:
          ascii = 64;
          break;
        case 232:
          ascii = 77;
          break;
        case 233:
          ascii = 184;
          break;
        case 234:
          ascii = 187;
          break;
        case 235:
          ascii = 204;
          break;
        case 236:
          ascii = 6;
          break;
        case 237:
          ascii = 57;
          break;
        case 238:
          ascii = 222;
          break;
        case 239:
          ascii = 136;
          break;
        case 240:
          ascii = 114;
          break;
        case 241:
          ascii = 31;
          break;
        case 242:
          ascii = 143;
          break;
        case 243:
          ascii = 185;
          break;
        case 244:
          ascii = 75;
          break;
        case 245:
          ascii = 51;
          break;
        case 246:
          ascii = 135;
          break;
        case 247:
          ascii = 155;
          break;
        case 248:
          ascii = 111;
          break;
        case 249:
          ascii = 52;
          break;
        case 250:
          ascii = 40;
          break;
        case 251:
          ascii = 39;
          break;
        case 252:
          ascii = 15;
          break;
        case 253:
          ascii = 139;
          break;
        case 254:
          ascii = 147;
          break;
        default:
          ascii = 66;
          break;
      }
      int k = ascii;
      // hi starts from the low byte of pen ^ key and lo from its second byte, each minus the seed
      // and wrapped into 0..255. With a low byte of 10 and a seed of 20, hi is -10, which is
      // corrected to 246.
      int hi = (int)((pen ^ key) & 0x00000000000000ff) - k;
      if (hi < 0) hi += 256;
      int lo = ((int)((pen ^ key) & 0x000000000000ffff) >>> 8) - k;
      if (lo < 0) lo += 256;
      // Even positions are XORed with hi and odd positions with lo, so the two registers change
      // independently.
      for (int i = 0; i < chars.length; i ++) {
        switch (i % 2) {
          case 0:
            chars[i] = (char) (chars[i] ^ hi);
            // Rotates the 8-bit register right by 3 and mixes in the character just produced, so
            // each mask depends on all earlier outputs of the same parity. For example, hi
            // 00000001 rotates to 00100000 before the XOR.
            hi = ((hi >>> 3 | hi << 5) ^ chars[i]) & 0x000000ff;
            break;
          case 1:
            chars[i] = (char) (chars[i] ^ lo);
            lo = ((lo >>> 3 | lo << 5) ^ chars[i]) & 0x000000ff;
        }
      }
      // Interned and stored, so later calls for this index return the same instance without
      // recomputing it.
      stringCache[pairIndex] = new String(chars).intern();
    }
    return stringCache[pairIndex];
  }

  /** Throws the given throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to the inferred T is erased, so the original throwable is thrown
    // unchanged even when it is checked. The RuntimeException return type only lets callers write
    // throw sneakyThrow(x), so the compiler treats that branch as ending.
    throw (T) thrown;
  }
}
