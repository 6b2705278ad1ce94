/*
 * Listens for dynamic plugin load and unload events, gathers affected plugin ids into a shared set
 * and applies them later in one batch. Each event handler turns the plugin id into a value through
 * a resolved static call. It then passes that value, with a derived key, to a resolved instance
 * method; scheduleCheck has that parameter shape. scheduleCheck consults two Boolean results from
 * calls on its fields and may hand flushPending to a resolved scheduling call with a computed
 * delay. flushPending snapshots and clears the shared set under its lock, then passes the copy and
 * three unpacked status values to a method shaped like applyChanges. Most field reads and calls go
 * through ArgPacker lookups keyed by a long id plus a per-method key, so each key must stay paired
 * with the ids it is used with.
 */
package com.intellij.ide.session;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

// Members are reached through reflective lookups that are resolved from long ids and a call key.
public class DynamicPluginTracker implements DynamicPluginListener {
  private final AtomicBoolean loading;
  private final AtomicBoolean unloading;
  /**
   * Shared id set, built once in the constructor by a resolved static call fed a fresh HashSet;
   * the field is final, so later code may fill or clear the set but never replace it.
   */
  private final Set<PluginId> pluginIds;
  /**
   * Package-visible, so other code in this package can reach the flags handed to the constructor.
   */
  final FeatureFlags featureFlags;

  /**
   * key pairs with the long id to select the static call that produces pluginIds. All four final
   * fields must be assigned on the normal path, and the catch ends by throwing rethrow's result,
   * so the compiler sees no path that finishes with a field unset.
   */
  protected DynamicPluginTracker(FeatureFlags flags, long key) {
    try {
      featureFlags = flags;
      loading = new AtomicBoolean(false);
      unloading = new AtomicBoolean(false);
      Object[] args = ArgPacker.pack(new HashSet());
      Method method = ArgPacker.resolveMethod(-3204414640880180844L, key);
      Set set;
      try {
        // InvocationTargetException only wraps what the invoked method threw, so unwrapping it
        // lets callers see the original exception; every reflective call in this class repeats
        // this pattern.
        set = (Set) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      pluginIds = set;
    } catch (Throwable thrown) {
      // Checked throwables escape through rethrow unchanged instead of being wrapped.
      throw rethrow(thrown);
    }
  }

  public void pluginLoaded(@NotNull IdeaPluginDescriptor plugin) {
    try {
      // The method key is fixed per method, and checkKey is derived from it by XOR; checkKey
      // travels as the last argument of the final call below.
      long key = 107421452643314L;
      long checkKey = key ^ 0x1118f63d5369L;
      // NotNull is not enforced at runtime by itself, so a null can arrive; it goes to a resolved
      // static call with index 0. If that call returns instead of throwing, the getPluginId call
      // below raises NullPointerException.
      if (plugin == null) {
        Object[] failArgs = ArgPacker.pack(0);
        Method failMethod = ArgPacker.resolveMethod(-6256463072294305477L, key);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The id goes through a resolved static call whose result is typed only as Object here and
      // becomes the first argument of the instance call below.
      Object[] args = ArgPacker.pack(plugin.getPluginId());
      Method method = ArgPacker.resolveMethod(-6206042725722770567L, key);
      Object plugins;
      try {
        plugins = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = ArgPacker.pack(plugins, checkKey);
      Method checkMethod = ArgPacker.resolveMethod(-6206963721764298288L, key);
      try {
        // Invoked on this, so the resolved method must be an instance method of this class or a
        // supertype that accepts the pair of that result and checkKey.
        checkMethod.invoke(this, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same steps as pluginLoaded, with its own fixed key and ids, and index 1 instead of 0 for a
   * null plugin.
   */
  public void pluginUnloaded(@NotNull IdeaPluginDescriptor plugin, boolean isUpdate) {
    try {
      long key = 99553834370358L;
      long checkKey = key ^ 0x2a20d954fdadL;
      if (plugin == null) {
        Object[] failArgs = ArgPacker.pack(1);
        Method failMethod = ArgPacker.resolveMethod(569890911805583359L, key);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ArgPacker.pack(plugin.getPluginId());
      Method method = ArgPacker.resolveMethod(512159377680768445L, key);
      Object plugins;
      try {
        plugins = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = ArgPacker.pack(plugins, checkKey);
      Method checkMethod = ArgPacker.resolveMethod(511251301785997076L, key);
      try {
        checkMethod.invoke(this, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * key arrives from the caller and must match the ids used here; delayKey and scheduleKey are
   * XOR-derived from it for the delay call and the scheduling call. The method either returns
   * early or schedules flushPending exactly once.
   */
  void scheduleCheck(Set plugins, long key) {
    try {
      long delayKey = key ^ 0x701ec4131150L;
      long scheduleKey = key ^ 0x25864059d9ffL;
      // With no active markers both guard calls can take part. Otherwise the second call is
      // skipped, and the first result alone decides whether to return.
      int[] markers = FeatureFlags.activeFlags();
      Object delay;
      compute:
      {
        boolean pending;
        // The first guard result comes from a resolved call on one field with the batch as its
        // argument.
        Object target = ArgPacker.resolveField(-412553311850532926L, key).get(this);
        Object[] args = ArgPacker.pack(plugins);
        Method method = ArgPacker.resolveMethod(-412625336642065468L, key);
        try {
          pending = (Boolean) method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (markers == null) {
          // With no active markers, a false first result ends the call here, and a true one leads
          // to a second call that passes true to another field.
          if (!pending) {
            return;
          }
          if (key <= 0L) {
            delay = this;
            break compute;
          }
          Object flag = ArgPacker.resolveField(-412384549836690246L, key).get(this);
          Object[] flagArgs = ArgPacker.pack(true);
          Method flagMethod = ArgPacker.resolveMethod(-493004308381149027L, key);
          try {
            // The second result replaces the first: true returns at the next check, and false goes
            // on to compute a delay.
            pending = (Boolean) flagMethod.invoke(flag, flagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (pending) {
          return;
        }
        // The delay comes from a resolved call on a third field, fed the batch and delayKey. The
        // result must be a Long, or the unboxing cast after the block throws ClassCastException.
        Object source = ArgPacker.resolveField(-412295842643999752L, key).get(this);
        Object[] delayArgs = ArgPacker.pack(plugins, delayKey);
        Method delayMethod = ArgPacker.resolveMethod(-412451591870697652L, key);
        try {
          delay = delayMethod.invoke(source, delayArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      long delayValue = (Long) delay;
      // The method reference binds this instance, so the scheduled task runs flushPending on the
      // same tracker, and the delay and scheduleKey go to the same resolved static call.
      Object[] args = ArgPacker.pack(delayValue, scheduleKey, (Runnable) this::flushPending);
      Method method = ArgPacker.resolveMethod(-373458626049567892L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Applies one batch of ids under a guard field. It returns early on an empty batch and calls a
   * guard method with true, then checks whether applying is allowed. If the flags provider reports
   * the expected state, it applies the batch to the feature flags and may publish the batch
   * afterwards. The three status values both form the lookup key and steer the branches.
   */
  private void applyChanges(int debugStatus, short discoveryStatus, int multicastStatus, Set vmOptions) {
    try {
      // The key is rebuilt from three parts: debugStatus fills the top 32 bits, and the low 16
      // bits of discoveryStatus fill bits 16 to 31. The low 16 bits of multicastStatus fill bits 0
      // to 15. For example 1, 2 and 3 give 0x0000000100020003. A discoveryStatus of -1 contributes
      // 0xFFFF, because shifting left by 48 drops its sign-extended upper bits.
      long key = (long) debugStatus << 32 | (long) discoveryStatus << 48 >>> 32 | (long) multicastStatus << 48 >>> 48;
      long checkKey = key ^ 0x57dc8ac05e39L;
      long applyKey = key ^ 0x6fb25dd5c081L;
      long publishKey = key ^ 0x42732411928bL;
      int[] markers = FeatureFlags.activeFlags();
      boolean empty;
      Object[] emptyArgs = ArgPacker.emptyArgs();
      Method emptyMethod = ArgPacker.resolveMethod(7769442552679232489L, key);
      try {
        // The Boolean comes from a no-argument call on the batch itself. With no active markers, a
        // true result means there is nothing to do, and the method returns before touching the
        // guard.
        empty = (Boolean) emptyMethod.invoke(vmOptions, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (markers == null) {
        if (empty) {
          return;
        }
        empty = false;
      }
      // dirty records whether the batch should be published afterwards; with no active markers it
      // always starts false, because empty was just forced to false.
      boolean dirty = empty;
      done:
      {
        try {
          boolean busy;
          result:
          {
            alreadyRunning:
            {
              Object guard = ArgPacker.resolveField(7551568975282166045L, key).get(this);
              Object[] guardArgs = ArgPacker.pack(true);
              Method guardMethod = ArgPacker.resolveMethod(7756110339793865238L, key);
              try {
                // The guard field is read again for every call rather than cached in a local.
                busy = (Boolean) guardMethod.invoke(guard, guardArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (markers != null) {
                break result;
              }
              if (busy) {
                // A true result skips the whole apply step: control leaves alreadyRunning, busy is
                // set to true and dirty follows it, so the batch is published at the end when
                // multicastStatus is positive.
                break alreadyRunning;
              }
              keepGuard:
              {
                releaseGuard:
                {
                  try {
                    boolean applied;
                    store:
                    {
                      markApplied:
                      {
                        afterApply:
                        {
                          Object[] checkArgs = ArgPacker.pack(checkKey);
                          Method checkMethod = ArgPacker.resolveMethod(7551433555274104791L, key);
                          try {
                            applied = (Boolean) checkMethod.invoke(null, checkArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (markers != null) {
                            break store;
                          }
                          // A false result skips applying: markApplied sets applied, and therefore
                          // dirty, to true. The guard is released below, and the batch is
                          // published when multicastStatus is positive.
                          if (!applied) {
                            break markApplied;
                          }
                          FeatureFlags flags = (FeatureFlags) ArgPacker.resolveField(7551544191512482163L, key).get(this);
                          // multicastStatus unpacked the way flushPending does it lies in 0 to
                          // 65535, so this branch is not taken for such values. A negative value
                          // would apply nothing and go straight to the discoveryStatus check.
                          if (multicastStatus < 0) {
                            break afterApply;
                          }
                          if (markers == null) {
                            Object provider = ArgPacker.resolveField(7776299629903695408L, key).get(flags);
                            Object[] stateArgs = ArgPacker.emptyArgs();
                            Method stateMethod = ArgPacker.resolveMethod(7762186404131154087L, key);
                            Object state;
                            try {
                              state = stateMethod.invoke(provider, stateArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            // The provider's state is compared by reference with a value read from
                            // a static field. A different state leaves through markApplied, so
                            // dirty becomes true and the batch is published instead of applied.
                            if (state != (FeatureState) ArgPacker.resolveField(7776175592591241137L, key).get(null)) {
                              break markApplied;
                            }
                            // The flags field is read again after the state check instead of
                            // reusing the earlier read.
                            flags = (FeatureFlags) ArgPacker.resolveField(7551544191512482163L, key).get(this);
                          }
                          Object[] applyArgs = ArgPacker.pack(applyKey, vmOptions);
                          Method applyMethod = ArgPacker.resolveMethod(7551684519955199427L, key);
                          try {
                            // applyKey and the batch go to a resolved instance method on the
                            // flags. On success dirty keeps its starting value, so with no active
                            // markers nothing is published afterwards.
                            applyMethod.invoke(flags, applyArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                        }
                        // A non-negative discoveryStatus leaves past the release step below. A
                        // negative one with no active markers goes to the release step. Through
                        // flushPending's short cast, raw values 32768 to 65535 turn negative, for
                        // example 65535 becomes -1.
                        if (discoveryStatus >= 0) {
                          break keepGuard;
                        }
                        if (markers == null) {
                          break releaseGuard;
                        }
                      }
                      applied = true;
                    }
                    dirty = applied;
                  } catch (Throwable e) {
                    // Any throwable raised while the guard is held first passes false to a release
                    // call on the guard field, then propagates unchanged. A failure inside that
                    // release call replaces the original throwable.
                    Object releaseTarget = ArgPacker.resolveField(7551568975282166045L, key).get(this);
                    Object[] releaseArgs = ArgPacker.pack(false);
                    Method releaseMethod = ArgPacker.resolveMethod(7741529800396510089L, key);
                    try {
                      releaseMethod.invoke(releaseTarget, releaseArgs);
                    } catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                    throw e;
                  }
                }
                // The normal-path release uses the same field, id and false argument as the
                // failure path above.
                Object releaseTarget = ArgPacker.resolveField(7551568975282166045L, key).get(this);
                Object[] releaseArgs = ArgPacker.pack(false);
                Method releaseMethod = ArgPacker.resolveMethod(7741529800396510089L, key);
                try {
                  releaseMethod.invoke(releaseTarget, releaseArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              // With no active markers, control always leaves here for the publish check; only a
              // positive multicastStatus with active markers falls through and marks the batch
              // busy.
              if (multicastStatus <= 0 || markers == null) {
                break done;
              }
            }
            busy = true;
          }
          dirty = busy;
        } catch (Throwable e) {
          // On failure, the batch is published only when debugStatus is positive and dirty was
          // already set. A throwable from the apply call, where dirty is still false with no
          // active markers, publishes nothing.
          if (debugStatus > 0 && dirty) {
            Object[] publishArgs = ArgPacker.pack(vmOptions, publishKey);
            Method publishMethod = ArgPacker.resolveMethod(7511507243568488498L, key);
            try {
              publishMethod.invoke(this, publishArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          throw e;
        }
      }
      // Publishing needs both a positive multicastStatus and dirty set, so a multicastStatus of 0
      // never publishes, whatever dirty holds. The publish method is invoked on this, so it must
      // be an instance method of this class or a supertype.
      if (multicastStatus > 0 && dirty) {
        Object[] publishArgs = ArgPacker.pack(vmOptions, publishKey);
        Method publishMethod = ArgPacker.resolveMethod(7511507243568488498L, key);
        try {
          publishMethod.invoke(this, publishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs as the scheduled task. It passes false to a flag on one field, drains the shared set into
   * a private copy, and hands that copy to a resolved instance method with status values unpacked
   * from a fixed long.
   */
  private void flushPending() {
    try {
      long key = 52994358540108L;
      long packedStatus = key ^ 0x2ea66401d5cL;
      // The long splits the way applyChanges rebuilds it: the upper 32 bits become debugStatus,
      // bits 16 to 31 discoveryStatus and bits 0 to 15 multicastStatus. The paired shifts clear
      // the other bits, so 0x0000000100020003 yields 1, 2 and 3.
      int debugStatus = (int) (packedStatus >>> 32);
      int discoveryStatus = (int) (packedStatus << 32 >>> 48);
      int multicastStatus = (int) (packedStatus << 48 >>> 48);
      Object flag = ArgPacker.resolveField(8471740350121010029L, key).get(this);
      Object[] flagArgs = ArgPacker.pack(false);
      Method flagMethod = ArgPacker.resolveMethod(8517277472821874389L, key);
      try {
        flagMethod.invoke(flag, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet set;
      // The copy and the clear both happen under the set's own monitor. Code that adds while
      // holding the same lock therefore cannot slip an id in between them and lose it. The apply
      // step then works on the copy without holding the lock.
      synchronized ((Set) ArgPacker.resolveField(8471570428466126869L, key).get(this)) {
        set = new HashSet<>((Set) ArgPacker.resolveField(8471570428466126869L, key).get(this));
        Object pending = ArgPacker.resolveField(8471570428466126869L, key).get(this);
        Object[] clearArgs = ArgPacker.emptyArgs();
        Method clearMethod = ArgPacker.resolveMethod(8471891764684840367L, key);
        try {
          clearMethod.invoke(pending, clearArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The discovery value is cast to short to match the short parameter; values above 32767
      // become negative, which steers the guard release branch in applyChanges.
      Object[] applyArgs = ArgPacker.pack(debugStatus, (short) discoveryStatus, multicastStatus, set);
      Method applyMethod = ArgPacker.resolveMethod(8471927272381685512L, key);
      try {
        applyMethod.invoke(this, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Throws IllegalArgumentException with a message built from a decoded format and three decoded
   * arguments. Index 1 selects one third argument, and any other index selects the default one.
   * With active markers the switch is skipped and args[2] stays null, which String.format renders
   * as the text null.
   */
  private static void fail(int index) {
    long key = 9533911677662L;
    int[] markers = FeatureFlags.activeFlags();
    // The int cast keeps only the low 32 bits of key, and that is the publicKey every
    // decryptString call here receives.
    String fmt = decryptString(915655020 + (char) -13080, -915655020 + -(char) -15671, (int) key);
    Object[] args = new Object[3];
    args[0] = decryptString(915655020 + (char) -13079, 915655020 + (char) -16319, (int) key);
    args[1] = decryptString(915655020 + (char) -13078, -915655020 + -(char) -2035, (int) key);
    if (markers == null) {
      switch (index) {
        case 1: {
          args[2] = decryptString(915655020 + (char) -13084, -915786090 - -(char) -2367, (int) key);
          break;
        }
        default: {
          args[2] = decryptString(915655020 + (char) -13077, 915786090 - (char) -6234, (int) key);
        }
      }
    }
    String msg = String.format(fmt, args);
    throw new IllegalArgumentException(msg);
  }

  /**
   * Raw string chunks, filled once by the static initializer and indexed by the low 16 bits that
   * decryptString derives.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache with the same length as encodedStrings; a null slot means that index has
   * not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Unpacks the length-prefixed string chunks; each character is unmasked with the chunk key and a seven-value rotating mask.
  static {
    // There are five slots, and count advances once per chunk, so a sixth chunk would throw
    // ArrayIndexOutOfBoundsException.
    String[] decoded = new String[5];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '>';
    int offset = -1;
    outer:
    while (true) {
      int xorKey = 44;
      // offset starts at -1 so that each increment steps past a length character. The first
      // chunk's length is the initial char constant, and later lengths are read from the character
      // right after each chunk.
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int pos = 0;
        do {
          int rotating;
          switch (pos % 7) {
            case 0:
              rotating = 47;
              break;
            case 1:
              rotating = 41;
              break;
            case 2:
              rotating = 112;
              break;
            case 3:
              rotating = 105;
              break;
            case 4:
              rotating = 70;
              break;
            case 5:
              rotating = 70;
              break;
            default:
              rotating = 63;
              break;
          }
          // Each character is XORed with xorKey combined with its position's rotating value;
          // because XOR undoes itself, running the same loop again would restore the input.
          chars[pos] = (char) (chars[pos] ^ (xorKey ^ rotating));
          pos++;
        } while (pos < chars.length);
        String value = new String(chars).intern();
        // mode -1 marks the first source, decoded with xorKey 44. When that source runs out, the
        // loop switches to a second source with xorKey 115 and mode 0. Reaching the end of the
        // second source stores the array and leaves both loops.
        switch (mode) {
          case 0:
            decoded[count++] = value;
            if ((offset += chunkLength) < packedLength) {
              chunkLength = packed.charAt(offset);
              break;
            }
            // Both arrays are static finals, so this path is the single point where they are
            // assigned.
            encodedStrings = decoded;
            decodedStrings = new String[5];
            break outer;
          default:
            decoded[count++] = value;
            if ((offset += chunkLength) < packedLength) {
              chunkLength = packed.charAt(offset);
              continue outer;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\f';
            offset = -1;
            break;
        }
        xorKey = 115;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        mode = 0;
      }
    }
  }

  /**
   * Decodes one stored string and caches the result. encodingVersion and publicKey select the
   * index, while nextId and publicKey supply the two starting key bytes.
   */
  private static String decryptString(int encodingVersion, int nextId, int publicKey) {
    final int key = encodingVersion ^ publicKey ^ 0xffffac8a;
    // Only the low 16 bits index the arrays, so any index past the filled slots throws
    // ArrayIndexOutOfBoundsException.
    final int index = key & 0xFFFF;
    // The cache is keyed by index alone, so the first call for an index fixes the string every
    // later call gets, whatever nextId it passes. The check and the store are unsynchronized, so
    // two threads may both decode the same slot.
    if (decodedStrings[index] != null) {
      return decodedStrings[index];
    }

    final int saltSeed;
    // The low byte of the encoded chunk's first character selects a salt from a fixed table with
    // one entry per byte value; the default arm covers 0xFF.
    switch (encodedStrings[index].toCharArray()[0]&0x000000FF) {
      case 0x00:
        saltSeed = 161;
        break;
      case 0x01:
        saltSeed = 52;
        break;
      case 0x02:
        saltSeed = 62;
        break;
      case 0x03:
        saltSeed = 48;
        break;
      case 0x04:
        saltSeed = 189;
        break;
      case 0x05:
        saltSeed = 154;
        break;
      case 0x06:
        saltSeed = 165;
        break;
      case 0x07:
        saltSeed = 76;
        break;
      case 0x08:
        saltSeed = 103;
        break;
      case 0x09:
        saltSeed = 83;
        break;
      case 0x0A:
        saltSeed = 210;
        break;
      case 0x0B:
        saltSeed = 205;
        break;
      case 0x0C:
        saltSeed = 10;
        break;
      case 0x0D:
        saltSeed = 81;
        break;
      case 0x0E:
        saltSeed = 11;
        break;
      case 0x0F:
        saltSeed = 203;
        break;
      case 0x10:
        saltSeed = 143;
        break;
      case 0x11:
        saltSeed = 74;
        break;
      case 0x12:
        saltSeed = 54;
        break;
      case 0x13:
        saltSeed = 222;
        break;
      case 0x14:
        saltSeed = 27;
        break;
      case 0x15:
        saltSeed = 82;
        break;
      case 0x16:
        saltSeed = 38;
        break;
      case 0x17:
        saltSeed = 213;
        break;
      case 0x18:
        saltSeed = 13;
        break;
      case 0x19:
        saltSeed = 44;
        break;
      case 0x1A:
        saltSeed = 93;
        break;
      case 0x1B:
        saltSeed = 193;
        break;
      case 0x1C:
        saltSeed = 239;
        break;
      case 0x1D:
        saltSeed = 173;
        break;
      case 0x1E:
        saltSeed = 25;
        break;
      case 0x1F:
        saltSeed = 18;
        break;
      case 0x20:
        saltSeed = 16;
        break;
      case 0x21:
        saltSeed = 230;
        break;
      case 0x22:
        saltSeed = 180;
        break;
      case 0x23:
        saltSeed = 20;
        break;
      case 0x24:
        saltSeed = 97;
        break;
      case 0x25:
        saltSeed = 248;
        break;
      case 0x26:
        saltSeed = 134;
        break;
      case 0x27:
        saltSeed = 61;
        break;
      case 0x28:
        saltSeed = 108;
        break;
      case 0x29:
        saltSeed = 15;
        break;
      case 0x2A:
        saltSeed = 23;
        break;
      case 0x2B:
        saltSeed = 206;
        break;
      case 0x2C:
        saltSeed = 182;
        break;
      case 0x2D:
        saltSeed = 192;
        break;
      case 0x2E:
        saltSeed = 40;
        break;
      case 0x2F:
        saltSeed = 105;
        break;
      case 0x30:
        saltSeed = 172;
        break;
      case 0x31:
        saltSeed = 32;
        break;
      case 0x32:
        saltSeed = 157;
        break;
      case 0x33:
        saltSeed = 221;
        break;
      case 0x34:
        saltSeed = 119;
        break;
      case 0x35:
        saltSeed = 169;
        break;
      case 0x36:
        saltSeed = 66;
        break;
      case 0x37:
        saltSeed = 5;
        break;
      case 0x38:
        saltSeed = 117;
        break;
      case 0x39:
        saltSeed = 148;
        break;
      case 0x3A:
        saltSeed = 176;
        break;
      case 0x3B:
        saltSeed = 132;
        break;
      case 0x3C:
        saltSeed = 249;
        break;
      case 0x3D:
        saltSeed = 45;
        break;
      case 0x3E:
        saltSeed = 255;
        break;
      case 0x3F:
        saltSeed = 166;
        break;
      case 0x40:
        saltSeed = 152;
        break;
      case 0x41:
        saltSeed = 136;
        break;
      case 0x42:
        saltSeed = 232;
        break;
      case 0x43:
        saltSeed = 128;
        break;
      case 0x44:
        saltSeed = 155;
        break;
      case 0x45:
        saltSeed = 138;
        break;
      case 0x46:
        saltSeed = 198;
        break;
      case 0x47:
        saltSeed = 28;
        break;
      case 0x48:
        saltSeed = 184;
        break;
      case 0x49:
        saltSeed = 178;
        break;
      case 0x4A:
        saltSeed = 56;
        break;
      case 0x4B:
        saltSeed = 78;
        break;
      case 0x4C:
        saltSeed = 90;
        break;
      case 0x4D:
        saltSeed = 127;
        break;
      case 0x4E:
        saltSeed = 186;
        break;
      case 0x4F:
        saltSeed = 112;
        break;
      case 0x50:
        saltSeed = 113;
        break;
      case 0x51:
        saltSeed = 33;
        break;
      case 0x52:
        saltSeed = 212;
        break;
      case 0x53:
        saltSeed = 85;
        break;
      case 0x54:
        saltSeed = 208;
        break;
      case 0x55:
        saltSeed = 200;
        break;
      case 0x56:
        saltSeed = 131;
        break;
      case 0x57:
        saltSeed = 51;
        break;
      case 0x58:
        saltSeed = 227;
        break;
      case 0x59:
        saltSeed = 162;
        break;
      case 0x5A:
        saltSeed = 228;
        break;
      case 0x5B:
        saltSeed = 47;
        break;
      case 0x5C:
        saltSeed = 55;
        break;
      case 0x5D:
        saltSeed = 234;
        break;
      case 0x5E:
        saltSeed = 86;
        break;
      case 0x5F:
        saltSeed = 42;
        break;
      case 0x60:
        saltSeed = 104;
        break;
      case 0x61:
        saltSeed = 254;
        break;
      case 0x62:
        saltSeed = 68;
        break;
      case 0x63:
        saltSeed = 63;
        break;
      case 0x64:
        saltSeed = 233;
        break;
      case 0x65:
        saltSeed = 207;
        break;
      case 0x66:
        saltSeed = 71;
        break;
      case 0x67:
        saltSeed = 199;
        break;
      case 0x68:
        saltSeed = 181;
        break;
      case 0x69:
        saltSeed = 243;
        break;
      case 0x6A:
        saltSeed = 14;
        break;
      case 0x6B:
        saltSeed = 21;
        break;
      case 0x6C:
        saltSeed = 1;
        break;
      case 0x6D:
        saltSeed = 65;
        break;
      case 0x6E:
        saltSeed = 101;
        break;
      case 0x6F:
        saltSeed = 195;
        break;
      case 0x70:
        saltSeed = 219;
        break;
      case 0x71:
        saltSeed = 224;
        break;
      case 0x72:
        saltSeed = 247;
        break;
      case 0x73:
        saltSeed = 231;
        break;
      case 0x74:
        saltSeed = 188;
        break;
      case 0x75:
        saltSeed = 73;
        break;
      case 0x76:
        saltSeed = 146;
        break;
      case 0x77:
        saltSeed = 185;
        break;
      case 0x78:
        saltSeed = 80;
        break;
      case 0x79:
        saltSeed = 31;
        break;
      case 0x7A:
        saltSeed = 43;
        break;
      case 0x7B:
        saltSeed = 24;
        break;
      case 0x7C:
        saltSeed = 118;
        break;
      case 0x7D:
        saltSeed = 107;
        break;
      case 0x7E:
        saltSeed = 253;
        break;
      case 0x7F:
        saltSeed = 246;
        break;
      case 0x80:
        saltSeed = 250;
        break;
      case 0x81:
        saltSeed = 41;
        break;
      case 0x82:
        saltSeed = 229;
        break;
      case 0x83:
        saltSeed = 163;
        break;
      case 0x84:
        saltSeed = 150;
        break;
      case 0x85:
        saltSeed = 202;
        break;
      case 0x86:
        saltSeed = 87;
        break;
      case 0x87:
        saltSeed = 29;
        break;
      case 0x88:
        saltSeed = 102;
        break;
      case 0x89:
        saltSeed = 242;
        break;
      case 0x8A:
        saltSeed = 175;
        break;
      case 0x8B:
        saltSeed = 237;
        break;
      case 0x8C:
        saltSeed = 72;
        break;
      case 0x8D:
        saltSeed = 95;
        break;
      case 0x8E:
        saltSeed = 100;
        break;
      case 0x8F:
        saltSeed = 241;
        break;
      case 0x90:
        saltSeed = 226;
        break;
      case 0x91:
        saltSeed = 160;
        break;
      case 0x92:
        saltSeed = 214;
        break;
      case 0x93:
        saltSeed = 151;
        break;
      case 0x94:
        saltSeed = 50;
        break;
      case 0x95:
        saltSeed = 145;
        break;
      case 0x96:
        saltSeed = 49;
        break;
      case 0x97:
        saltSeed = 36;
        break;
      case 0x98:
        saltSeed = 194;
        break;
      case 0x99:
        saltSeed = 191;
        break;
      case 0x9A:
        saltSeed = 156;
        break;
      case 0x9B:
        saltSeed = 167;
        break;
      case 0x9C:
        saltSeed = 6;
        break;
      case 0x9D:
        saltSeed = 140;
        break;
      case 0x9E:
        saltSeed = 252;
        break;
      case 0x9F:
        saltSeed = 3;
        break;
      case 0xA0:
        saltSeed = 197;
        break;
      case 0xA1:
        saltSeed = 57;
        break;
      case 0xA2:
        saltSeed = 120;
        break;
      case 0xA3:
        saltSeed = 26;
        break;
      case 0xA4:
        saltSeed = 177;
        break;
      case 0xA5:
        saltSeed = 187;
        break;
      case 0xA6:
        saltSeed = 22;
        break;
      case 0xA7:
        saltSeed = 236;
        break;
      case 0xA8:
        saltSeed = 70;
        break;
      case 0xA9:
        saltSeed = 17;
        break;
      case 0xAA:
        saltSeed = 75;
        break;
      case 0xAB:
        saltSeed = 217;
        break;
      case 0xAC:
        saltSeed = 88;
        break;
      case 0xAD:
        saltSeed = 59;
        break;
      case 0xAE:
        saltSeed = 46;
        break;
      case 0xAF:
        saltSeed = 109;
        break;
      case 0xB0:
        saltSeed = 77;
        break;
      case 0xB1:
        saltSeed = 130;
        break;
      case 0xB2:
        saltSeed = 53;
        break;
      case 0xB3:
        saltSeed = 35;
        break;
      case 0xB4:
        saltSeed = 2;
        break;
      case 0xB5:
        saltSeed = 159;
        break;
      case 0xB6:
        saltSeed = 129;
        break;
      case 0xB7:
        saltSeed = 144;
        break;
      case 0xB8:
        saltSeed = 111;
        break;
      case 0xB9:
        saltSeed = 147;
        break;
      case 0xBA:
        saltSeed = 126;
        break;
      case 0xBB:
        saltSeed = 190;
        break;
      case 0xBC:
        saltSeed = 209;
        break;
      case 0xBD:
        saltSeed = 37;
        break;
      case 0xBE:
        saltSeed = 67;
        break;
      case 0xBF:
        saltSeed = 204;
        break;
      case 0xC0:
        saltSeed = 110;
        break;
      case 0xC1:
        saltSeed = 125;
        break;
      case 0xC2:
        saltSeed = 168;
        break;
      case 0xC3:
        saltSeed = 79;
        break;
      case 0xC4:
        saltSeed = 235;
        break;
      case 0xC5:
        saltSeed = 34;
        break;
      case 0xC6:
        saltSeed = 215;
        break;
      case 0xC7:
        saltSeed = 139;
        break;
      case 0xC8:
        saltSeed = 216;
        break;
      case 0xC9:
        saltSeed = 60;
        break;
      case 0xCA:
        saltSeed = 245;
        break;
      case 0xCB:
        saltSeed = 69;
        break;
      case 0xCC:
        saltSeed = 124;
        break;
      case 0xCD:
        saltSeed = 122;
        break;
      case 0xCE:
        saltSeed = 9;
        break;
      case 0xCF:
        saltSeed = 135;
        break;
      case 0xD0:
        saltSeed = 211;
        break;
      case 0xD1:
        saltSeed = 158;
        break;
      case 0xD2:
        saltSeed = 96;
        break;
      case 0xD3:
        saltSeed = 94;
        break;
      case 0xD4:
        saltSeed = 240;
        break;
      case 0xD5:
        saltSeed = 223;
        break;
      case 0xD6:
        saltSeed = 142;
        break;
      case 0xD7:
        saltSeed = 115;
        break;
      case 0xD8:
        saltSeed = 64;
        break;
      case 0xD9:
        saltSeed = 218;
        break;
      case 0xDA:
        saltSeed = 92;
        break;
      case 0xDB:
        saltSeed = 133;
        break;
      case 0xDC:
        saltSeed = 244;
        break;
      case 0xDD:
        saltSeed = 201;
        break;
      case 0xDE:
        saltSeed = 12;
        break;
      case 0xDF:
        saltSeed = 196;
        break;
      case 0xE0:
        saltSeed = 220;
        break;
      case 0xE1:
        saltSeed = 7;
        break;
      case 0xE2:
        saltSeed = 114;
        break;
      case 0xE3:
        saltSeed = 171;
        break;
      case 0xE4:
        saltSeed = 238;
        break;
      case 0xE5:
        saltSeed = 58;
        break;
      case 0xE6:
        saltSeed = 137;
        break;
      case 0xE7:
        saltSeed = 4;
        break;
      case 0xE8:
        saltSeed = 98;
        break;
      case 0xE9:
        saltSeed = 251;
        break;
      case 0xEA:
        saltSeed = 121;
        break;
      case 0xEB:
        saltSeed = 106;
        break;
      case 0xEC:
        saltSeed = 8;
        break;
      case 0xED:
        saltSeed = 0;
        break;
      case 0xEE:
        saltSeed = 91;
        break;
      case 0xEF:
        saltSeed = 141;
        break;
      case 0xF0:
        saltSeed = 30;
        break;
      case 0xF1:
        saltSeed = 84;
        break;
      case 0xF2:
        saltSeed = 19;
        break;
      case 0xF3:
        saltSeed = 149;
        break;
      case 0xF4:
        saltSeed = 99;
        break;
      case 0xF5:
        saltSeed = 179;
        break;
      case 0xF6:
        saltSeed = 164;
        break;
      case 0xF7:
        saltSeed = 225;
        break;
      case 0xF8:
        saltSeed = 170;
        break;
      case 0xF9:
        saltSeed = 123;
        break;
      case 0xFA:
        saltSeed = 39;
        break;
      case 0xFB:
        saltSeed = 153;
        break;
      case 0xFC:
        saltSeed = 174;
        break;
      case 0xFD:
        saltSeed = 89;
        break;
      case 0xFE:
        saltSeed = 116;
        break;
      default:
        saltSeed = 183;
        break;
    }

    int mask = nextId ^ publicKey;

    // Each key byte is one byte of mask minus the salt, wrapped into 0 to 255. For example, a low
    // byte of 16 with a salt of 161 gives -145, which the correction turns into 111.
    int keyA = (mask & 0x000000FF) - saltSeed;
    if(keyA < 0) {
      keyA += 256;
    }

    // keyB is derived the same way from bits 8 to 15 of mask.
    int keyB = ((mask & 0x0000FFFF) >>> 8) - saltSeed;
    if(keyB < 0) {
      keyB += 256;
    }

    final char[] in = encodedStrings[index].toCharArray();
    for (int i = 0; i < in.length; i = i + 1) {
      if (i % 2 == 0) {
        in[i] = (char) (in[i] ^ (keyA));
        // Even positions use keyA and odd ones keyB. After each character the key is rotated right
        // by three within eight bits and XORed with the decoded character; 111 (01101111) rotates
        // to 237 (11101101) before that XOR. So each output character depends on every earlier one
        // of the same parity.
        keyA = ((keyA >>> 3 | keyA << 5) ^ in[i]) & 0x000000FF;
        continue;
      }
      in[i] = (char) (in[i] ^ (keyB));
      keyB = ((keyB >>> 3 | keyB << 5) ^ in[i]) & 0x000000FF;
    }

    // Interning lets equal decoded strings share one instance across the cache and any other
    // interned copies.
    decodedStrings[index] = new String(in).intern();
    return decodedStrings[index];
  }

  /**
   * Throws its argument unchanged while declaring only the type parameter T. Callers leave T
   * unconstrained, so it is inferred as RuntimeException, and checked throwables pass without a
   * throws clause or wrapping. The return type exists so callers can write throw rethrow(e), which
   * tells the compiler that path ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
