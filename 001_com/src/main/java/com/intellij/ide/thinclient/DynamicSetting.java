/*
 * Holds a remotely exposed setting: title, label, owner, flags, a mutable value, source, target
 * and an expiry. Most getters read their result from a field that StringTable resolves from the
 * skey argument. getExpiry and isLocked build a RemoteMethodInvoker from a string field and
 * reflectively obtain a long time from it. isEnabled, isArchived and isPinned first compare an int
 * state to a fixed number. Failing that, they pass another field through two static methods found
 * in StringTable to get a char, then compare it to a letter. A null result from
 * ThinClientLineBreakpointType.getInstances() switches several checks to returning raw
 * intermediate results.
 */
package com.intellij.ide.thinclient;

import com.intellij.session.api.RemoteObjectBase;
import com.intellij.transport.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public class DynamicSetting extends RemoteObjectBase {
  private final String title;
  private final String label;
  private final String owner;
  private final int flags;
  private String value;
  private final String source;
  private final String target;
  private final long expiry;

  /**
   * The value argument is not assigned directly; it is stored through the field that StringTable
   * resolves with key v.
   */
  public DynamicSetting(String title, long expiry, String label, long v, String owner, int flags, String value, String source, String target) {
    try {
      this.expiry = expiry;
      this.title = title;
      this.label = label;
      this.owner = owner;
      this.flags = flags;
      StringTable.getField(5385204226443150094L, v).set(this, value);
      this.source = source;
      this.target = target;
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public static DynamicSetting create(String label, int keyHigh, int keyLow) {
    // Builds a setting with an empty title and owner, expiry 10000, flags 0 and null value, source
    // and target. keyHigh and keyLow are combined into one long and XORed with a constant to form
    // the v key.
    return new DynamicSetting("", 10000L, label, ((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x383cf440b704L, "", 0, null, null, null);
  }

  @Override
  public Date getExpiry(long skey) {
    try {
      long timeArgsKey = skey ^ 0x766b9245ed2dL;
      // The invoker is built from a string field of this object, and the time comes from a method
      // invoked on that invoker.
      RemoteMethodInvoker invoker = new RemoteMethodInvoker((String) StringTable.getField(3654461538076392197L, skey).get(this));
      Object[] args = StringTable.pack(timeArgsKey);
      Method method = StringTable.getMethod(3654551748340489302L, skey);
      long time;
      try {
        time = (Long) method.invoke(invoker, args);
      }
      catch (InvocationTargetException e) { throw e.getTargetException(); }
      try {
        // A positive time is shifted by a fixed 216000000 ms offset, e.g. 1000 gives a Date at
        // 216001000 ms since the epoch; zero or negative gives null.
        return time > 0L ? new Date(time + 216000000L) : null;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public Date getStartTime(long skey) {
    // Each call returns a new Date for the moment of the call, independent of any stored state.
    return new Date();
  }

  @Override
  public String getLabel(long skey) {
    return "";
  }

  @Override
  public int getPriority(long skey) {
    // The highest int value is returned for every setting.
    return Integer.MAX_VALUE;
  }

  @Override
  public String getSummary(long skey) {
    try {
      return (String) StringTable.getField(-5243058218991403265L, skey).get(this);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public boolean isLocked(long skey) {
    try {
      long checkArgsKey = skey ^ 0x61770ac42b21L;
      long timeArgsKey = skey ^ 0x17ed241e0db2L;
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      try {
        Object[] args = StringTable.pack(checkArgsKey);
        Method method = StringTable.getMethod(-3360027524949513440L, skey);
        boolean result;
        try {
          // The first check is a method found through StringTable and invoked on this object
          // itself.
          result = (Boolean) method.invoke(this, args);
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        // With null instances the first check's result is returned as-is; otherwise a failed check
        // means not locked.
        if (types == null) return result;
        if (!result) return false;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
      try {
        RemoteMethodInvoker invoker = new RemoteMethodInvoker((String) StringTable.getField(-3303354117283046502L, skey).get(this));
        Object[] args = StringTable.pack(timeArgsKey);
        Method method = StringTable.getMethod(-3303123190929818423L, skey);
        long time;
        try {
          time = (Long) method.invoke(invoker, args);
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        // Reduces the fetched time to its sign: -1, 0 or 1.
        int cmp = time < 0L ? -1 : time == 0L ? 0 : 1;
        if (types == null) return cmp != 0;
        // A negative time counts as locked without any comparison to the clock.
        if (cmp < 0) return true;
        // static no-argument call that yields the current time
        Object[] noArgs = StringTable.packEmpty();
        Method nowMethod = StringTable.getMethod(-3374040512382190186L, skey);
        long now;
        try {
          // The method is invoked with a null target, i.e. statically, and its long result is
          // compared with the fetched time.
          now = (Long) nowMethod.invoke(null, noArgs);
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        long diff = Math.abs(now - time);
        // Only the distance from now matters. For now 300000000 and time 50000000 the diff is
        // 250000000, above the offset, so the result is locked. A time of 0 also reaches this
        // point and is compared against now.
        cmp = diff < 216000000L ? -1 : diff == 216000000L ? 0 : 1;
        if (types == null) return cmp != 0;
        // A diff exactly equal to 216000000 is not locked, and neither is a smaller one.
        if (cmp > 0) return true;
        return false;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public int getCount(int keyHigh, int keyLow) {
    try {
      // The key is combined the same way as in the constructor of ByteIterator: keyHigh high,
      // keyLow zero-extended low.
      return StringTable.getField(-2873447158388798893L, (long) keyHigh << 32 | (long) keyLow << 32 >>> 32).getInt(this);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public boolean isEnabled(long skey) {
    try {
      long readArgsKey = skey ^ 0x3d13d28e863cL;
      long charArgsKey = skey ^ 0x74618be177a0L;
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      try {
        int state = StringTable.getField(-4798542929278128348L, skey).getInt(this);
        if (types == null) return (state & 1) != 0;
        // A stored state of exactly 1 means enabled without further work. Otherwise the decision
        // rests on the char derived below.
        if (state == 1) return true;
        Object[] args = StringTable.pack(readArgsKey, StringTable.getField(-4798366502117088130L, skey).get(this));
        Method method = StringTable.getMethod(-4798701856638769846L, skey);
        Object converted;
        try {
          converted = method.invoke(null, args);
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] charArgs = StringTable.pack(charArgsKey, converted);
        Method charMethod = StringTable.getMethod(-4798458726708288782L, skey);
        try {
          // The char derived from the converted field replaces state, so the comparisons that
          // follow test that char.
          state = ((Character) charMethod.invoke(null, charArgs)).charValue();
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        if (types == null) return (state & 1) != 0;
        // Only the char 'E' means enabled; any other char, such as 'e', gives false.
        if (state == 'E') return true;
        return false;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public boolean isArchived(long skey) {
    try {
      long readArgsKey = skey ^ 0x1d87e9c8610L;
      long charArgsKey = skey ^ 0x48aa27f3778cL;
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      try {
        int state = StringTable.getField(-4808689457392242936L, skey).getInt(this);
        if (types == null) return (state & 1) != 0;
        // Same scheme as isEnabled, but with state 3 and the char 'O'.
        if (state == 3) return true;
        Object[] args = StringTable.pack(readArgsKey, StringTable.getField(-4808441573383642030L, skey).get(this));
        Method method = StringTable.getMethod(-4806560308302977690L, skey);
        Object converted;
        try {
          converted = method.invoke(null, args);
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] charArgs = StringTable.pack(charArgsKey, converted);
        Method charMethod = StringTable.getMethod(-4808630551105772834L, skey);
        try {
          state = ((Character) charMethod.invoke(null, charArgs)).charValue();
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        if (types == null) return (state & 1) != 0;
        if (state == 'O') return true;
        return false;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public boolean isPinned(long skey) {
    try {
      long readArgsKey = skey ^ 0x1de3c8ba4edfL;
      long charArgsKey = skey ^ 0x549191d5bf43L;
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      try {
        int state = StringTable.getField(8469870470083045319L, skey).getInt(this);
        if (types == null) return (state & 1) != 0;
        // Same scheme as isEnabled, but with state 4 and the char 'P'.
        if (state == 4) return true;
        Object[] args = StringTable.pack(readArgsKey, StringTable.getField(8470118502602747037L, skey).get(this));
        Method method = StringTable.getMethod(8468094298829434281L, skey);
        Object converted;
        try {
          converted = method.invoke(null, args);
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] charArgs = StringTable.pack(charArgsKey, converted);
        Method charMethod = StringTable.getMethod(8469955634188069393L, skey);
        try {
          state = ((Character) charMethod.invoke(null, charArgs)).charValue();
        }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        if (types == null) return (state & 1) != 0;
        if (state == 'P') return true;
        return false;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public boolean isVisible(long skey) {
    try {
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      try {
        int state = StringTable.getField(-2605839162923267686L, skey).getInt(this);
        if (types != null) {
          // Visible only when state is exactly 5. With null instances, any odd state counts as
          // visible.
          state = state == 5 ? 1 : 0;
        }
        return (state & 1) != 0;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public boolean isCompatible(int keyHigh, int keyLow) {
    // Every setting reports itself incompatible, whatever the keys.
    return false;
  }

  public String getTitle(long skey) {
    try {
      return (String) StringTable.getField(-4995107870897708101L, skey).get(this);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public boolean hasText(long skey) {
    try {
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      String s = (String) StringTable.getField(-502373483746644390L, skey).get(this);
      String text = s;
      // Null rejection and trimming apply only when skey is non-negative and instances exist;
      // otherwise the string is tested untrimmed.
      if (skey >= 0L && types != null) {
        if (text == null) return false;
        text = s.trim();
      }
      boolean empty = text.isEmpty();
      if (types == null) return empty;
      // With instances present, the result is true for non-empty text, e.g. "  " trims to "" and
      // gives false. With null instances the result is inverted and reports emptiness.
      return !empty;
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public long getTime(long skey) {
    try {
      return StringTable.getField(340672884698805601L, skey).getLong(this);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public String getKey(long skey) {
    try {
      return (String) StringTable.getField(3561881779019212339L, skey).get(this);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public String getSource(long skey) {
    try {
      return (String) StringTable.getField(2483622494112124630L, skey).get(this);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public String getOwner(long skey) {
    try {
      return (String) StringTable.getField(4559209948141205259L, skey).get(this);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public String getTarget(long skey) {
    try {
      return (String) StringTable.getField(378592116238765299L, skey).get(this);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  public void setPath(String path, int keyHigh, int keyLow) {
    try {
      // Writes path into the field resolved from the combined keyHigh and keyLow key.
      StringTable.getField(179150686139829198L, (long) keyHigh << 32 | (long) keyLow << 32 >>> 32).set(this, path);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  private static ReceiveTimeoutException passThrough(ReceiveTimeoutException e) {
    return e;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
