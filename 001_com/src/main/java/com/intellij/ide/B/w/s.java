/*
 * Collects values from a candidate object into final fields and answers later queries about them.
 * Nearly every access goes through StringTable: getMethod and getField resolve a method or field
 * from a numeric id plus a long key, and pack builds the argument array. The constructor must run
 * first: it reads the candidate, derives a date, its text, a flag, a line number and a
 * RemoteConfigStore, and stores them. The other methods read fields of this object by id, the
 * lambda from B() checks candidates of types BQ, B1 and DynamicSetting, and B(int) builds and
 * throws the failure for a null argument or result. Strings come from a, which decodes entries of
 * b once and caches them in c.
 */
package com.intellij.ide.B.w;

import com.intellij.ide.B.A.A7;
import com.intellij.ide.B.A.AC;
import com.intellij.ide.B.A.AR;
import com.intellij.ide.B.A.AY;
import com.intellij.ide.B.A.Ai;
import com.intellij.ide.B.A.B1;
import com.intellij.ide.thinclient.DigestHolder;
import com.intellij.ide.B.A.BQ;
import com.intellij.ide.thinclient.DynamicSetting;
import com.intellij.ide.thinclient.RemoteConfigStore;
import com.intellij.ide.thinclient.RemoteMethodInvoker;
import com.intellij.ide.thinclient.ConfigSource;
import com.intellij.ide.B.H;
import com.intellij.ide.B.h;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class s implements h {
  /**
   * Result of the static lookup in the constructor, built from two values the candidate returns.
   */
  private final com.intellij.ide.async.Breakpoint w_2;
  /**
   * The candidate's date, or the time of construction when the candidate has none and
   * getInstances() returned null.
   */
  private final Date D;
  /**
   * Line value: 0 when getInstances() returned non-null, otherwise the candidate's value or, if
   * that was 0, the result of a second static lookup.
   */
  private final int B;
  /**
   * RemoteConfigStore built last in the constructor, after every other field has been assigned.
   */
  private final ConfigSource a;
  /**
   * The candidate's date formatted with a pattern from a and Locale.US; empty when the candidate's
   * date is null, even if D was filled with the current time.
   */
  private final String A;
  /**
   * Flag copied from the candidate; the Boolean is unboxed, so a null answer throws
   * NullPointerException during construction.
   */
  private final boolean l;
  /**
   * Encoded strings filled by the static initializer; a indexes it by an id derived from its
   * arguments.
   */
  private static final String[] b;
  /**
   * Cache parallel to b; an entry stays null until a decodes the matching entry of b.
   */
  private static final String[] c;

  static {
    // Fills b with 14 strings. Each chunk of content, whose length comes from the char just before
    // it, is XOR-ed character by character with the seed combined with a mask that cycles with
    // position, then interned and stored in order. The first pass uses seed 72. When its content
    // runs out, the loop switches to a second content, chunk length and seed 10 and marks stage 0.
    // The end of that pass publishes array as b and creates the empty cache c.
    String[] array = new String[14];
    int index = 0;
    String content = "";
    int step = "".length();
    char chunkLength = '\b';
    int position = -1;
    label:
    while (true) {
      int seed = 72;
      position++;
      String chunk = content.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] buffer = chunk.toCharArray();
        int bufferLength = buffer.length;
        int offset = 0;
        int keyBase = seed;
        int pending = bufferLength <= 1 ? 0 : 1;
        while (true) {
          // Each round first checks whether every character is done; if not, it clears pending and
          // falls to the XOR step below, which sets pending again after one character.
          if (pending != 0) {
            if (bufferLength <= offset) {
              String value = new String(buffer).intern();
              // Stage -1 is the first pass and stage 0 the second; only stage 0 leaves the outer
              // loop.
              switch (currentStage) {
                case 0:
                  array[index++] = value;
                  // The char right after a chunk gives the next chunk's length; the pass ends once
                  // position reaches step.
                  if ((position += chunkLength) < step) {
                    chunkLength = content.charAt(position);
                    break;
                  }
                  b = array;
                  c = new String[14];
                  break label;
                default:
                  array[index++] = value;
                  if ((position += chunkLength) < step) {
                    chunkLength = content.charAt(position);
                    continue label;
                  }
                  content = "";
                  step = "".length();
                  chunkLength = '\u0015';
                  position = -1;
                  break;
              }
              seed = 10;
              position++;
              chunk = content.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int target = offset;
          while (true) {
            int mask;
            // The mask repeats every seven positions and is combined with keyBase, so equal
            // characters at offsets 0 and 7 get the same key.
            switch (offset % 7) {
              case 0:mask = 95;break;
              case 1:mask = 77;break;
              case 2:mask = 64;break;
              case 3:mask = 113;break;
              case 4:mask = 7;break;
              case 5:mask = 31;break;
              default:mask = 60;break;
            }
            buffer[target] = (char) (buffer[target] ^ (keyBase ^ mask));
            offset++;
            // With a nonzero keyBase exactly one character is processed per round before control
            // returns to the completion check.
            if (keyBase != 0) {
              pending = 1;
              break;
            }
            target = keyBase;
          }
        }
      }
    }
  }

  // The candidate's accessors are reached through the handles in o, keyed by the ids below.
  public s(@NotNull D candidate, @Nullable String identifier, @NotNull int sessionId, int sessionSalt, @NotNull File basePath) {
    // Reads every candidate value through a method looked up by id and key.
    // InvocationTargetException is unwrapped, so the candidate's own exception propagates, and the
    // outer catch rethrows anything, checked or not, without wrapping it. Field assignments follow
    // the order of the reads, and the RemoteConfigStore is built last from values read back with
    // getField.
    try {
      // Puts sessionId in the high 32 bits and sessionSalt in the low 32; the << 32 >>> 32 strips
      // sign extension. Example: sessionId 1 and sessionSalt -1 give 0x1FFFFFFFF, not -1.
      long key = (long) sessionId << 32 | (long) sessionSalt << 32 >>> 32;
      // Each call below gets its own key by XOR-ing the base key with a fixed constant; two of
      // these keys are split back into high and low ints for static calls.
      long typeKey = key ^ 0x19a3ada94cb9L;
      long urlKey = key ^ 0x3cd3519f3713L;
      long lookupKey = key ^ 0x41a7bc601366L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long dateKey = key ^ 0x21980cff8677L;
      long enabledKey = key ^ 0x30247735c0a4L;
      long lineKey = key ^ 0x6d8d24c7ee8aL;
      long lineLookupKey = key ^ 0x71912192b662L;
      int lineHigh = (int) (lineLookupKey >>> 32);
      int lineLow = (int) (lineLookupKey << 32 >>> 32);
      long pathKey = key ^ 0x3eb5e9761756L;
      long entryKey = key ^ 0x189c6bd644e1L;
      // A null result here selects the fallback branches for the date and the line below; a
      // non-null one keeps the raw date and forces B to 0.
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      // B(1) and B(2) always throw, so construction stops before any candidate method is called.
      if (candidate == null) {
        B(1);
      }
      if (basePath == null) {
        B(2);
      }
      // pack wraps typeKey as the only argument; the id chooses the accessor and the base key
      // takes part in resolving it.
      Object[] args = StringTable.pack(typeKey);
      Method method = StringTable.getMethod(-3922039055319375283L, key);
      Object typeId;
      try {
        typeId = method.invoke(candidate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(urlKey);
      method = StringTable.getMethod(-3857854540129082134L, key);
      Object url;
      try {
        url = method.invoke(candidate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The static lookup receives the two candidate results interleaved with the halves of
      // lookupKey, in exactly this order.
      args = StringTable.pack(typeId, lookupHigh, url, lookupLow);
      method = StringTable.getMethod(-3960236238493003687L, key);
      com.intellij.ide.async.Breakpoint located;
      try {
        located = (com.intellij.ide.async.Breakpoint) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      w_2 = located;
      args = StringTable.pack(dateKey);
      method = StringTable.getMethod(-3857618687939760400L, key);
      Date date;
      try {
        date = (Date) method.invoke(candidate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Date creationDate = date;
      // Only when getInstances() returns null is a missing date replaced by the current time. A
      // still tests the original date, so it stays empty in that case.
      if (types == null) {
        creationDate = creationDate != null ? date : new Date();
      }
      D = creationDate;
      // The (char) casts map the negative literals into 0..65535 before the addition, so these
      // expressions are fixed ids for a. The low 32 bits of key are the third input.
      A = date != null
          ? new SimpleDateFormat(a(321121500 + (char) -10217, 321121500 + (char) -7675, (int) key), Locale.US).format(date)
          : "";
      args = StringTable.pack(enabledKey);
      method = StringTable.getMethod(-3896084506228385462L, key);
      boolean enabled;
      try {
        enabled = (Boolean) method.invoke(candidate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.l = enabled;
      args = StringTable.pack(lineKey);
      method = StringTable.getMethod(-3857751341950516250L, key);
      int lineValue;
      try {
        lineValue = (Integer) method.invoke(candidate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only a zero line together with a null getInstances() result triggers the second lookup,
      // which passes a field of this object between the halves of lineLookupKey.
      if (types == null && lineValue == 0) {
        // a failed lookup keeps the reported value
        try {
          Object[] lineArgs = StringTable.pack(lineHigh, StringTable.getField(-3857499831861079084L, key).get(this), lineLow);
          Method lineMethod = StringTable.getMethod(-3894216676285465036L, key);
          try {
            lineValue = (Integer) lineMethod.invoke(null, lineArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable ignored) {
        }
      }
      B = types != null ? 0 : lineValue;
      // Fields are read back by id only after the direct assignments above. A final field read
      // reflectively before its assignment would still hold its default value.
      Object source = StringTable.getField(-3859095850652553526L, key).get(this);
      args = StringTable.pack(pathKey);
      method = StringTable.getMethod(-3908221074136424172L, key);
      String libraryIndexStr;
      try {
        libraryIndexStr = (String) method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The file name is a decoded prefix, the string returned by source and a decoded suffix. It
      // is resolved against basePath and made absolute, and the same path is passed twice to
      // RemoteConfigStore.
      String submitPath = new File(basePath,
          a(321121500 + (char) -10218, 321121500 + (char) -758, (int) key) + libraryIndexStr
              + a(321121500 + (char) -10219, -321121500 + -(char) -26907, (int) key)).getAbsolutePath();
      // Both date arguments come from the same field id and key; entryKey and identifier are
      // passed through unchanged.
      a = new RemoteConfigStore((com.intellij.ide.async.Breakpoint) StringTable.getField(-3859095850652553526L, key).get(this),
          (Date) StringTable.getField(-3857499831861079084L, key).get(this), (Date) StringTable.getField(-3857499831861079084L, key).get(this), entryKey,
          identifier, submitPath, submitPath);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns a boolean field of this object chosen by id and the caller's key; any reflection
   * failure escapes unchecked through rethrow.
   */
  @Override
  public boolean B_6(long offset) {
    try {
      return StringTable.getField(-3271904481056740527L, offset).getBoolean(this);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a DigestHolder from answerText, a string read from a field's object, a value derived
   * from the key and one date field passed twice. Unlike the other accessors, any failure,
   * including an exception thrown by the invoked method, returns null instead of propagating, so
   * callers must handle null.
   */
  @Override
  public com.intellij.session.api.SessionInfoProvider B(long value, String answerText) {
    // offset becomes the string method's argument and baseValue goes into the holder; both are the
    // caller's value XOR a constant.
    long offset = value ^ 0x1bba3ef610fcL;
    long baseValue = value ^ 0x5f784b7a3700L;
    try {
      Object source = StringTable.getField(-3613125178941527712L, value).get(this);
      Object[] args = StringTable.pack(offset);
      Method method = StringTable.getMethod(-3573306498087442754L, value);
      String rawTs;
      try {
        rawTs = (String) method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The same field id is read for both date arguments.
      return new DigestHolder(answerText, rawTs, baseValue, (Date) StringTable.getField(-3612646283190561666L, value).get(this),
          (Date) StringTable.getField(-3612646283190561666L, value).get(this));
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Forwards to DynamicSetting with count and offset swapped relative to this signature. size is
   * XOR-ed with a constant before it is passed, and the remaining arguments keep their order.
   */
  @Override
  public DynamicSetting B(String metric, long count, long size, String offset, String timestamp, int index, String value, String realm, String principal) {
    return new DynamicSetting(metric, count, offset, size ^ 0x1d2634ed1826L, timestamp, index, value, realm, principal);
  }

  /**
   * Returns a check that answers true or false, or throws, depending on the candidate's type. With
   * a non-null getInstances() result it only tests for BQ. Otherwise a BQ returns true unless its
   * grantType method reports true, which throws A7. A B1 must pass a settings check and then ends
   * in true or an exception. A DynamicSetting returns false when unverified or when the requested
   * value equals the computed one, and throws AR otherwise. Any other type returns false.
   */
  @Override
  public H B() {
    return candidate -> {
      try {
        // Fixed base key for every lookup in this check; each named key below is this value XOR a
        // constant, and its low 32 bits feed a.
        long qualifier = 109283738041820L;
        long grantType = qualifier ^ 0x1652b1e26dd3L;
        long username = qualifier ^ 0x645ec7558ac3L;
        long certContent = qualifier ^ 0x107360306258L;
        long sslContext = qualifier ^ 0x725ca8511324L;
        long keyTypes = qualifier ^ 0x77d407b98d4cL;
        long certChain = qualifier ^ 0x1901c1c65c42L;
        long sslParams = qualifier ^ 0x7725bb2646f2L;
        long expectedData = qualifier ^ 0x313a02cbbabaL;
        long requestedData = qualifier ^ 0x6cee83200441L;
        long sslKeyManagers = qualifier ^ 0x2cb37c66fb89L;
        long fullyQualifiedMethodId = qualifier ^ 0x44688977a923L;
        ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
        boolean matches = candidate instanceof BQ;
        if (types != null) {
          return matches;
        }
        Object[] args;
        Method method;
        if (matches) {
          args = StringTable.pack(grantType);
          method = StringTable.getMethod(-4828862103407973617L, qualifier);
          boolean accepted;
          try {
            accepted = (Boolean) method.invoke(candidate, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A false answer lets the BQ pass with true; a true answer always throws A7.
          if (!accepted) {
            return true;
          }
          throw new A7();
        }
        // B1 path: the first settings call, with an Ai built from the name read through a field of
        // this object, must return TRUE, otherwise AR is thrown with a decoded message.
        if (candidate instanceof B1) {
          B1 collectable = (B1) candidate;
          args = StringTable.pack(username);
          method = StringTable.getMethod(-4829001040476567195L, qualifier);
          Object settings;
          try {
            settings = method.invoke(collectable, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object source = StringTable.getField(-4647835746107008060L, qualifier).get(this);
          args = StringTable.pack(certContent);
          method = StringTable.getMethod(-4842183902453738470L, qualifier);
          String name;
          try {
            name = (String) method.invoke(source, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(sslContext, new Ai(name));
          method = StringTable.getMethod(-4829115779277522575L, qualifier);
          Object selected;
          try {
            selected = method.invoke(settings, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Boolean.TRUE.equals accepts only a Boolean true, so null or any other object counts as
          // a failed check.
          if (!Boolean.TRUE.equals(selected)) {
            throw new AR(a(-1704827490 - -19552, -1704827490 - -22803, (int) qualifier));
          }
          // Once the first check passes, a false answer from the grantType method ends the check
          // with true, as in the BQ path.
          args = StringTable.pack(grantType);
          method = StringTable.getMethod(-4828862103407973617L, qualifier);
          boolean accepted;
          try {
            accepted = (Boolean) method.invoke(candidate, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!accepted) {
            return true;
          }
          // settings is fetched from the candidate again before the AY check. TRUE there throws
          // A7; otherwise the candidate's date is wrapped in AC with the certChain key and thrown,
          // so this path never returns false.
          args = StringTable.pack(username);
          method = StringTable.getMethod(-4829001040476567195L, qualifier);
          try {
            settings = method.invoke(collectable, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(sslContext, new AY());
          method = StringTable.getMethod(-4829115779277522575L, qualifier);
          try {
            selected = method.invoke(settings, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (Boolean.TRUE.equals(selected)) {
            throw new A7();
          }
          args = StringTable.pack(keyTypes);
          method = StringTable.getMethod(-4863429534317438540L, qualifier);
          Date date;
          try {
            date = (Date) method.invoke(candidate, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          throw new AC(date, certChain);
        }
        // Types other than BQ, B1 and DynamicSetting are not examined further and yield false.
        if (!(candidate instanceof DynamicSetting)) {
          return false;
        }
        DynamicSetting conf = (DynamicSetting) candidate;
        args = StringTable.pack(sslParams);
        method = StringTable.getMethod(-4859983686596360461L, qualifier);
        boolean verified;
        try {
          verified = (Boolean) method.invoke(conf, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // An unverified setting returns false without reaching the comparison.
        if (!verified) {
          return false;
        }
        args = StringTable.pack(expectedData);
        method = StringTable.getMethod(-4891717391667506625L, qualifier);
        String expected;
        try {
          expected = (String) method.invoke(conf, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The expected string is wrapped in RemoteMethodInvoker, and the requested value is then
        // read from that invoker; it may be null.
        RemoteMethodInvoker invoker = new RemoteMethodInvoker(expected);
        args = StringTable.pack(requestedData);
        method = StringTable.getMethod(-4634701753899587060L, qualifier);
        String requested;
        try {
          requested = (String) method.invoke(invoker, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A null requested value skips the comparison and reaches the AR throw below, just as a
        // mismatch does.
        if (requested != null) {
          // The value to compare against comes from a static method given the name of a descriptor
          // returned by a method of this object, together with the fullyQualifiedMethodId key.
          args = StringTable.pack(sslKeyManagers);
          method = StringTable.getMethod(-4649834194297469524L, qualifier);
          Object descriptor;
          try {
            descriptor = method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(certContent);
          method = StringTable.getMethod(-4842183902453738470L, qualifier);
          Object descriptorName;
          try {
            descriptorName = method.invoke(descriptor, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(descriptorName, fullyQualifiedMethodId);
          method = StringTable.getMethod(-4895276174969651916L, qualifier);
          String computed;
          try {
            computed = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // requested is non-null here, so equals cannot throw; a null computed value counts as a
          // mismatch.
          if (requested.equals(computed)) {
            return false;
          }
        }
        throw new AR(a(-1704827490 - -19547, 1704827490 - 9966, (int) qualifier));
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    };
  }

  /**
   * Returns a ConfigSource field chosen by id and key, without any null check.
   */
  @Override
  public ConfigSource B(long descriptorId) {
    try {
      return (ConfigSource) StringTable.getField(-371675023531084834L, descriptorId).get(this);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns an int field of this object chosen by id and key; reflection failures escape
   * unchecked.
   */
  @Override
  public int B_4(long lineId) {
    try {
      return StringTable.getField(-4986838021122946726L, lineId).getInt(this);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reads a Breakpoint field by id. For a non-negative key and a null value it calls a static
   * method with 3, the code B(int) treats as a null result, and returns the field if that call
   * returns. A negative key skips the check and returns the field as read.
   */
  @Override
  @NotNull
  public com.intellij.ide.async.Breakpoint B_5(long delegateId) {
    try {
      com.intellij.ide.async.Breakpoint result = (com.intellij.ide.async.Breakpoint) StringTable.getField(4969368905707102285L, delegateId).get(this);
      if (delegateId >= 0L && result == null) {
        Object[] args = StringTable.pack(3);
        Method method = StringTable.getMethod(4967478360746437816L, delegateId);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Same pattern as B_5 for a Date field, passing 4 when a non-negative key reads null.
   */
  @Override
  @NotNull
  public Date A(long dateId) {
    try {
      Date result = (Date) StringTable.getField(4184712280118879152L, dateId).get(this);
      if (dateId >= 0L && result == null) {
        Object[] args = StringTable.pack(4);
        Method method = StringTable.getMethod(4184821275050529371L, dateId);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Reports a null argument (1, 2) or a null result (3, 4).
  private static void B(int t) {
    // Formats a message and throws: IllegalStateException for 3 and 4, IllegalArgumentException
    // for any other code, so it never returns. The template and the arguments all come from a with
    // the low 32 bits of threadId. Example with a null getInstances() result: t 4 gets the shared
    // 3-and-4 value first, the case-4 value second, no third, and an IllegalStateException.
    long threadId = 125282053348583L;
    ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
    String message;
    switch (t) {
      case 3:
      case 4:
        message = a(-2142732360 - -(char) -12024, 2142732360 - (char) -1235, (int) threadId);
        break;
      default:
        message = a(-2142732360 - -(char) -12021, -2142732360 - -(char) -2067, (int) threadId);
        break;
    }
    // With a null getInstances() result the array holds 3 slots for argument codes and 2 for
    // result codes; otherwise the code itself is used as the size.
    int size = t;
    if (types == null) {
      switch (t) {
        case 3:
        case 4:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] args = new Object[size];
    // The first argument depends on the code: 2 has its own value, 3 and 4 share one, and any
    // other code gets the default.
    if (types == null) {
      switch (t) {
        case 2:
          args[0] = a(-2142732360 - -(char) -12010, -2142732360 - -(char) -21997, (int) threadId);
          break;
        case 3:
        case 4:
          args[0] = a(-2142732360 - -(char) -12009, 2142732360 - (char) -30102, (int) threadId);
          break;
        default:
          args[0] = a(-2142732360 - -(char) -12023, 2142732360 - (char) -20221, (int) threadId);
          break;
      }
    }
    // without the marker each case stops at its own value, otherwise it falls through to the last one
    switch (t) {
      default:
        args[1] = a(-2142732360 - -(char) -12012, 2142732360 - (char) -1846, (int) threadId);
        if (types == null) {
          break;
        }
      case 3:
        args[1] = a(-2142732360 - -(char) -12011, -2142732360 - -(char) -8203, (int) threadId);
        if (types == null) {
          break;
        }
      case 4:
        args[1] = a(-2142732360 - -(char) -12014, -2142732360 - -(char) -19108, (int) threadId);
        break;
    }
    // Only argument codes get a third value; codes 3 and 4 stop at two.
    switch (t) {
      case 3:
      case 4:
        break;
      default:
        args[2] = a(-2142732360 - -(char) -12013, 2142732360 - (char) -11248, (int) threadId);
        break;
    }
    // String.format fills the template from args, and any trailing arguments the template does not
    // use are ignored.
    String parentLrn = String.format(message, args);
    switch (t) {
      case 3:
      case 4:
        throw new IllegalStateException(parentLrn);
      default:
        throw new IllegalArgumentException(parentLrn);
    }
  }

  /**
   * Returns the string for an id, decoding it on first use and caching it in c so later calls
   * return the same interned instance. The index into b is (id ^ timestamp ^ 3105) & 65535. The
   * low byte of the entry's first character selects subId from a fixed table of 256 cases.
   */
  private static String a(int id, int partId, int timestamp) {
    int decoderId = (id ^ timestamp ^ 3105) & 65535;
    if (c[decoderId] == null) {
      char[] content = b[decoderId].toCharArray();
      int subId;
      switch (content[0] & 255) {
        case 0:subId = 163;break;
        case 1:subId = 226;break;
        case 2:subId = 103;break;
        case 3:subId = 26;break;
        case 4:subId = 229;break;
        case 5:subId = 201;break;
        case 6:subId = 106;break;
        case 7:subId = 11;break;
        case 8:subId = 40;break;
        case 9:subId = 225;break;
        case 10:subId = 218;break;
        case 11:subId = 48;break;
        case 12:subId = 252;break;
        case 13:subId = 138;break;
        case 14:subId = 183;break;
        case 15:subId = 251;break;
        case 16:subId = 238;break;
        case 17:subId = 12;break;
        case 18:subId = 95;break;
        case 19:subId = 150;break;
        case 20:subId = 120;break;
        case 21:subId = 64;break;
        case 22:subId = 166;break;
        case 23:subId = 116;break;
        case 24:subId = 45;break;
        case 25:subId = 239;break;
        case 26:subId = 67;break;
        case 27:subId = 13;break;
        case 28:subId = 194;break;
        case 29:subId = 7;break;
        case 30:subId = 196;break;
        case 31:subId = 212;break;
        case 32:subId = 136;break;
        case 33:subId = 208;break;
        case 34:subId = 192;break;
        case 35:subId = 50;break;
        case 36:subId = 221;break;
        case 37:subId = 180;break;
        case 38:subId = 143;break;
        case 39:subId = 75;break;
        case 40:subId = 168;break;
        case 41:subId = 32;break;
        case 42:subId = 119;break;
        case 43:subId = 20;break;
        case 44:subId = 235;break;
        case 45:subId = 141;break;
        case 46:subId = 109;break;
        case 47:subId = 151;break;
        case 48:subId = 76;break;
        case 49:subId = 84;break;
        case 50:subId = 10;break;
        case 51:subId = 171;break;
        case 52:subId = 188;break;
        case 53:subId = 129;break;
        case 54:subId = 224;break;
        case 55:subId = 242;break;
        case 56:subId = 244;break;
        case 57:subId = 197;break;
        case 58:subId = 57;break;
        case 59:subId = 101;break;
        case 60:subId = 36;break;
        case 61:subId = 144;break;
        case 62:subId = 83;break;
        case 63:subId = 132;break;
        case 64:subId = 18;break;
        case 65:subId = 233;break;
        case 66:subId = 240;break;
        case 67:subId = 211;break;
        case 68:subId = 133;break;
        case 69:subId = 62;break;
        case 70:subId = 137;break;
        case 71:subId = 210;break;
        case 72:subId = 232;break;
        case 73:subId = 27;break;
        case 74:subId = 108;break;
        case 75:subId = 72;break;
        case 76:subId = 107;break;
        case 77:subId = 213;break;
        case 78:subId = 111;break;
        case 79:subId = 92;break;
        case 80:subId = 94;break;
        case 81:subId = 68;break;
        case 82:subId = 156;break;
        case 83:subId = 254;break;
        case 84:subId = 25;break;
        case 85:subId = 175;break;
        case 86:subId = 128;break;
        case 87:subId = 4;break;
        case 88:subId = 87;break;
        case 89:subId = 47;break;
        case 90:subId = 73;break;
        case 91:subId = 97;break;
        case 92:subId = 216;break;
        case 93:subId = 135;break;
        case 94:subId = 139;break;
        case 95:subId = 146;break;
        case 96:subId = 65;break;
        case 97:subId = 35;break;
        case 98:subId = 37;break;
        case 99:subId = 204;break;
        case 100:subId = 56;break;
        case 101:subId = 202;break;
        case 102:subId = 2;break;
        case 103:subId = 148;break;
        case 104:subId = 125;break;
        case 105:subId = 51;break;
        case 106:subId = 96;break;
        case 107:subId = 69;break;
        case 108:subId = 217;break;
        case 109:subId = 118;break;
        case 110:subId = 14;break;
        case 111:subId = 104;break;
        case 112:subId = 77;break;
        case 113:subId = 161;break;
        case 114:subId = 231;break;
        case 115:subId = 41;break;
        case 116:subId = 19;break;
        case 117:subId = 164;break;
        case 118:subId = 142;break;
        case 119:subId = 190;break;
        case 120:subId = 234;break;
        case 121:subId = 82;break;
        case 122:subId = 154;break;
        case 123:subId = 122;break;
        case 124:subId = 100;break;
        case 125:subId = 34;break;
        case 126:subId = 206;break;
        case 127:subId = 189;break;
        case 128:subId = 23;break;
        case 129:subId = 134;break;
        case 130:subId = 79;break;
        case 131:subId = 15;break;
        case 132:subId = 140;break;
        case 133:subId = 98;break;
        case 134:subId = 42;break;
        case 135:subId = 88;break;
        case 136:subId = 215;break;
        case 137:subId = 241;break;
        case 138:subId = 255;break;
        case 139:subId = 245;break;
        case 140:subId = 89;break;
        case 141:subId = 158;break;
        case 142:subId = 167;break;
        case 143:subId = 199;break;
        case 144:subId = 99;break;
        case 145:subId = 46;break;
        case 146:subId = 78;break;
        case 147:subId = 81;break;
        case 148:subId = 153;break;
        case 149:subId = 6;break;
        case 150:subId = 246;break;
        case 151:subId = 157;break;
        case 152:subId = 162;break;
        case 153:subId = 22;break;
        case 154:subId = 131;break;
        case 155:subId = 247;break;
        case 156:subId = 159;break;
        case 157:subId = 55;break;
        case 158:subId = 112;break;
        case 159:subId = 179;break;
        case 160:subId = 71;break;
        case 161:subId = 30;break;
        case 162:subId = 16;break;
        case 163:subId = 207;break;
        case 164:subId = 59;break;
        case 165:subId = 105;break;
        case 166:subId = 219;break;
        case 167:subId = 191;break;
        case 168:subId = 66;break;
        case 169:subId = 152;break;
        case 170:subId = 214;break;
        case 171:subId = 127;break;
        case 172:subId = 102;break;
        case 173:subId = 114;break;
        case 174:subId = 9;break;
        case 175:subId = 3;break;
        case 176:subId = 195;break;
        case 177:subId = 160;break;
        case 178:subId = 93;break;
        case 179:subId = 182;break;
        case 180:subId = 174;break;
        case 181:subId = 230;break;
        case 182:subId = 91;break;
        case 183:subId = 222;break;
        case 184:subId = 80;break;
        case 185:subId = 58;break;
        case 186:subId = 61;break;
        case 187:subId = 85;break;
        case 188:subId = 53;break;
        case 189:subId = 186;break;
        case 190:subId = 147;break;
        case 191:subId = 200;break;
        case 192:subId = 243;break;
        case 193:subId = 121;break;
        case 194:subId = 115;break;
        case 195:subId = 165;break;
        case 196:subId = 24;break;
        case 197:subId = 5;break;
        case 198:subId = 220;break;
        case 199:subId = 209;break;
        case 200:subId = 198;break;
        case 201:subId = 248;break;
        case 202:subId = 237;break;
        case 203:subId = 126;break;
        case 204:subId = 193;break;
        case 205:subId = 170;break;
        case 206:subId = 130;break;
        case 207:subId = 205;break;
        case 208:subId = 44;break;
        case 209:subId = 43;break;
        case 210:subId = 177;break;
        case 211:subId = 21;break;
        case 212:subId = 173;break;
        case 213:subId = 86;break;
        case 214:subId = 203;break;
        case 215:subId = 60;break;
        case 216:subId = 63;break;
        case 217:subId = 39;break;
        case 218:subId = 169;break;
        case 219:subId = 0;break;
        case 220:subId = 184;break;
        case 221:subId = 8;break;
        case 222:subId = 17;break;
        case 223:subId = 54;break;
        case 224:subId = 236;break;
        case 225:subId = 176;break;
        case 226:subId = 145;break;
        case 227:subId = 187;break;
        case 228:subId = 172;break;
        case 229:subId = 38;break;
        case 230:subId = 49;break;
        case 231:subId = 181;break;
        case 232:subId = 113;break;
        case 233:subId = 123;break;
        case 234:subId = 228;break;
        case 235:subId = 28;break;
        case 236:subId = 74;break;
        case 237:subId = 70;break;
        case 238:subId = 33;break;
        case 239:subId = 149;break;
        case 240:subId = 90;break;
        case 241:subId = 124;break;
        case 242:subId = 155;break;
        case 243:subId = 1;break;
        case 244:subId = 249;break;
        case 245:subId = 178;break;
        case 246:subId = 185;break;
        case 247:subId = 227;break;
        case 248:subId = 52;break;
        case 249:subId = 117;break;
        case 250:subId = 250;break;
        case 251:subId = 253;break;
        case 252:subId = 31;break;
        case 253:subId = 223;break;
        case 254:subId = 29;break;
        default:subId = 110;break;
      }
      // Two 8-bit keys come from partId ^ timestamp: the low byte and the next byte, each minus
      // subId modulo 256. Example: a low byte of 5 with subId 10 gives -5, corrected to 251.
      int mixed = partId ^ timestamp;
      int serviceId = (mixed & 255) - subId;
      if (serviceId < 0) {
        serviceId += 256;
      }
      int secondId = ((mixed & 65535) >>> 8) - subId;
      if (secondId < 0) {
        secondId += 256;
      }
      // Even positions use the first key and odd ones the second. After each character, its key is
      // rotated right by 3 within 8 bits and XOR-ed with the decoded character, so every output
      // depends on the earlier characters of the same parity. Example: key 1 rotates to 32 before
      // that XOR.
      for (int f = 0; f < content.length; ++f) {
        if (f % 2 == 0) {
          content[f] = (char) (content[f] ^ serviceId);
          serviceId = ((serviceId >>> 3 | serviceId << 5) ^ content[f]) & 255;
        }
        else {
          content[f] = (char) (content[f] ^ secondId);
          secondId = ((secondId >>> 3 | secondId << 5) ^ content[f]) & 255;
        }
      }
      // Stored in the cache so later calls with the same index skip decoding.
      c[decoderId] = new String(content).intern();
    }
    return c[decoderId];
  }

  /**
   * Throws any Throwable unchanged while call sites infer X as an unchecked type, so checked
   * exceptions need no declaration. The RuntimeException return type lets callers write throw
   * rethrow(x) to end a path.
   */
  private static <X extends Throwable> RuntimeException rethrow(Throwable x) throws X {
    throw (X) x;
  }
}
