/*
 * Builds a RemoteOwner whose superclass arguments and ErrorDialogHandler connection are all
 * derived from one seed by XOR and bit slicing. The public constructor passes getCode to the
 * private one; getCode returns 62 while the static state is zero and 0 otherwise. The private
 * constructor stores code plus one in state when FormTelemetry.getStatus returns zero.
 * createHandler returns a ConnectionManager keyed from its argument. resolveSession reads a
 * handler from a field resolved through r.c.
 */
package com.intellij.ide.remote.model;

import com.intellij.ide.async.ClientSession2;
import com.intellij.ide.async.FormTelemetry;
import com.intellij.ide.async.ProxyView;
import com.intellij.ide.files.ProxyConfig;
import com.intellij.ide.remote.proxy.ErrorDialogHandler;
import com.intellij.ide.session.RemoteOwner;
import com.intellij.transport.udp.TimeoutException;
import com.jetbrains.codeWithMe.model.r;

import org.jetbrains.annotations.NotNull;

public final class ProxyFactory extends RemoteOwner {
  private static final long SEED = 39143036783720L;

  private final ErrorDialogHandler connection;
  /**
   * Shared by every instance; written by the static block, the private constructor and setState,
   * and read by getCode.
   */
  private static int state;
  private static final String key;

  static {
    if (getState() != 0) {
      setState(17);
    }
    // Decodes the obfuscated string constant in place.
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int limit = length;
    char[] buffer = chars;
    int mask = 24;
    int phase;
    if (length <= 1) {
      phase = 0;
    } else {
      phase = 1;
    }
    while (true) {
      if (phase == 0) {
        int roundMask = mask;
        char[] source = buffer;
        int position = index;
        while (true) {
          char[] target = source;
          int slot = position;
          int currentMask = roundMask;
          char current = source[position];
          int salt;
          switch (index % 7) {
            case 0:
              salt = 32;
              break;
            case 1:
              salt = 35;
              break;
            case 2:
              salt = 124;
              break;
            case 3:
              salt = 9;
              break;
            case 4:
              salt = 96;
              break;
            case 5:
              salt = 48;
              break;
            default:
              salt = 35;
              break;
          }
          target[slot] = (char) (current ^ (currentMask ^ salt));
          index++;
          if (mask != 0) {
            break;
          }
          roundMask = mask;
          source = buffer;
          position = mask;
        }
        phase = 1;
        continue;
      }
      int end = limit;
      char[] lastBuffer = buffer;
      int lastMask = mask;
      limit = end;
      if (end <= index) {
        String decoded = new String(buffer).intern();
        int finalLimit = limit;
        key = decoded;
        break;
      }
      phase = 0;
    }
  }

  public ProxyFactory() {
    // getCode yields 62 while state is zero and 0 otherwise, so the first construction sees 62.
    this(getCode());
  }

  private ProxyFactory(int code) {
    // The constructor arguments are packed into a single key: high int, middle short, low short.
    super((int) ((SEED ^ 0x71b9207fb605L) >>> 32), (short) (int) ((SEED ^ 0x71b9207fb605L) << 32 >>> 48),
        ConstantProvider.findInstance(SEED ^ 0x48fcc0723006L), (int) ((SEED ^ 0x71b9207fb605L) << 48 >>> 48));
    long seed = SEED;
    // Each mask yields a 48-bit value split the same way: bits 32 and up as an id, bits 16 to 31
    // as flags and bits 0 to 15 as extra, so 0x000100020003 gives id 1, flags 2 and extra 3.
    long configParts = seed ^ 0x6819ce0e723eL;
    int configId = (int) (configParts >>> 32);
    int configFlags = (int) (configParts << 32 >>> 48);
    int configExtra = (int) (configParts << 48 >>> 48);
    long handlerParts = seed ^ 0x275a65cf0ca9L;
    int handlerId = (int) (handlerParts >>> 32);
    int handlerFlags = (int) (handlerParts << 32 >>> 48);
    int handlerExtra = (int) (handlerParts << 48 >>> 48);
    // connection is final and set only here, with the decoded key string passed into the
    // ProxyConfig.
    connection = new ErrorDialogHandler(handlerId, new ProxyConfig(configId, (short) configFlags, key, configExtra),
        (short) handlerFlags, handlerExtra);
    int counter = code;
    try {
      // state is overwritten only when FormTelemetry.getStatus returns zero; after a public
      // construction that started with state zero, it becomes 63.
      if (FormTelemetry.getStatus() == 0) {
        counter++;
        setState(counter);
      }
      return;
    } catch (TimeoutException e) {
      throw passThrough(e);
    }
  }

  @Override
  public @NotNull ClientSession2 createHandler(long key) {
    // The handler's key is the caller's key XORed with a fixed constant, so equal inputs give
    // equally keyed managers.
    return new ConnectionManager(this, key ^ 0x8ff5ecc9c82L);
  }

  @Override
  public ProxyView resolveSession(long key) {
    try {
      // The resolved field is read on this and cast to ErrorDialogHandler, which must also be a
      // ProxyView because it is returned as one.
      return (ErrorDialogHandler) r.c(4209962920814714810L, key).get(this);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  public static void setState(int value) {
    state = value;
  }

  public static int getState() {
    return state;
  }

  /**
   * Maps state to a code: zero gives 62, and any other value gives 0.
   */
  public static int getCode() {
    int current = getState();
    try {
      if (current == 0) {
        return 62;
      }
      return 0;
    } catch (TimeoutException e) {
      throw passThrough(e);
    }
  }

  /**
   * Returns its argument unchanged so that callers can write throw passThrough(e).
   */
  private static TimeoutException passThrough(TimeoutException exception) {
    return exception;
  }

  /**
   * Throws any Throwable unchecked; the declared return value is never produced.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
