/*
 * Holds boolean view state for an owning View and reports it. ArgPacker finds each field from a
 * long key. The constructor rebuilds that key from three int parts, and the other methods get it
 * directly. The mark and set methods write single flags. refreshState builds a chain on an object
 * held in a field. It adds the given value and three booleans read from this instance. It then
 * collects the chain into a list and hands the list back to that object.
 */
package com.intellij.ide.view;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

class ViewFlags {
  private boolean selected;
  private boolean expanded;
  private boolean focused;
  final View owner;

  ViewFlags(int high, int mid, int low, View owner) {
    try {
      // This puts back together the three parts that callers split off. high fills the top 32
      // bits, and only the low 16 bits of mid and low are kept. For example, 0x1234, 0x5678 and
      // 0x9ABC give 0x123456789ABC.
      long key = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
      this.owner = owner;
      // All three flag writes set false, so a new instance starts with every flag cleared.
      ArgPacker.resolveField(5877484647348970873L, key).setBoolean(this, false);
      ArgPacker.resolveField(5877556569269064057L, key).setBoolean(this, false);
      ArgPacker.resolveField(5877686480687840655L, key).setBoolean(this, false);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void setFocused(long key, boolean value) {
    try {
      // Unlike the mark methods, this writes whatever value it is given, so it can also clear the
      // flag.
      ArgPacker.resolveField(-334822722773943374L, key).setBoolean(this, value);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void markFocused(long key) {
    try {
      ArgPacker.resolveField(639564664864275464L, key).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void markSelected(long key) {
    try {
      ArgPacker.resolveField(-2167364041611473419L, key).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void refreshState(long key, boolean value) {
    try {
      // Each call gets its own key, XORed from the caller's key. valueKey is shared by all four
      // chain steps.
      long builderKey = key ^ 0x6ad50676ff4eL;
      long valueKey = key ^ 0x4c3ad3ee0ecaL;
      long collectKey = key ^ 0xdbe4624d77dL;
      long recordKey = key ^ 0x494589bffd67L;
      Object node = ArgPacker.resolveField(-8646440108390380841L, key).get(this);
      Object[] builderArgs = ArgPacker.pack(builderKey);
      Method createBuilder = ArgPacker.resolveMethod(-8094482757562332752L, key);
      Object builder;
      try {
        // The builder comes from the object in the field, not from this instance.
        builder = createBuilder.invoke(node, builderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // each step adds one boolean state to the builder
      Object[] firstArgs = ArgPacker.pack(ArgPacker.resolveField(-8088565525358381345L, key).get(null), Boolean.valueOf(value), valueKey);
      Method firstStep = ArgPacker.resolveMethod(-8094341952926990883L, key);
      Object withFirst;
      try {
        // The first step takes the caller's value. The next three take booleans read from this
        // instance.
        withFirst = firstStep.invoke(builder, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ArgPacker.pack(ArgPacker.resolveField(-8583547453608600878L, key).get(null),
          Boolean.valueOf(ArgPacker.resolveField(-8646553014527132439L, key).getBoolean(this)), valueKey);
      // This is resolved with the same id and key as the first step, and each step runs on the
      // result of the one before, so the order of the four pairs is kept.
      Method secondStep = ArgPacker.resolveMethod(-8094341952926990883L, key);
      Object withSecond;
      try {
        withSecond = secondStep.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = ArgPacker.pack(ArgPacker.resolveField(-8583355568736980849L, key).get(null),
          Boolean.valueOf(ArgPacker.resolveField(-8646622720244512535L, key).getBoolean(this)), valueKey);
      Method thirdStep = ArgPacker.resolveMethod(-8094341952926990883L, key);
      Object withThird;
      try {
        withThird = thirdStep.invoke(withSecond, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fourthArgs = ArgPacker.pack(ArgPacker.resolveField(-8583412386451613149L, key).get(null),
          Boolean.valueOf(ArgPacker.resolveField(-8646352407283276769L, key).getBoolean(this)), valueKey);
      Method fourthStep = ArgPacker.resolveMethod(-8094341952926990883L, key);
      Object withFourth;
      try {
        withFourth = fourthStep.invoke(withThird, fourthArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectArgs = ArgPacker.pack(collectKey);
      Method collect = ArgPacker.resolveMethod(-8095958489672834358L, key);
      List items;
      try {
        // The collected result is cast to List, so anything else fails here with a
        // ClassCastException.
        items = (List) collect.invoke(withFourth, collectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The field is read again here instead of reusing node, so this call goes to whatever object
      // the field holds at this point.
      Object target = ArgPacker.resolveField(-8646440108390380841L, key).get(this);
      // The record call gets its own derived key, a static value and the collected list.
      Object[] recordArgs = ArgPacker.pack(recordKey, ArgPacker.resolveField(-8646816229761825622L, key).get(null), items);
      Method record = ArgPacker.resolveMethod(-8095831492844683819L, key);
      try {
        record.invoke(target, recordArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
