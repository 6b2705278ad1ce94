/*
 * Mouse-motion listener that sets a JList's tooltip to text computed for the item under the
 * pointer. On each move it reads the list, host and model through fields resolved by ArgPacker. It
 * gets the item at the hovered index from the model and passes it to an object read from the host.
 * The String that call returns becomes the list's tooltip. Failures, including those thrown by the
 * invoked methods, propagate unchanged.
 */
package com.intellij.ide.remote.proxy;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JList;

import com.jetbrains.codeWithMe.model.ArgPacker;

class ListTooltipMouseListener extends MouseMotionAdapter {

  final JList          res;
  final ItemModel      model;
  final ToolTipHost    host;

  ListTooltipMouseListener(ToolTipHost host, JList res, ItemModel model) {
    this.host = host;
    this.res = res;
    this.model = model;
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    try {
      long key = 102262711795257L;
      // These per-argument keys come from the base key by XOR and are handed to ArgPacker.pack
      // together with each argument.
      long indexKey = key ^ 0x33c7161a7c2dL;
      long itemKey = key ^ 0x2f098195303L;
      Field resField = ArgPacker.resolveField(4218836292951166418L, key);
      JList r = (JList) resField.get(this);
      int index = r.locationToIndex(e.getPoint());
      // locationToIndex returns -1 for an empty list, so no tooltip is set then; outside a
      // non-empty list it yields the nearest index.
      if (index > -1) {
        Field resField2 = ArgPacker.resolveField(4218836292951166418L, key);
        JList r2 = (JList) resField2.get(this);
        Field hostField = ArgPacker.resolveField(4218801042311130111L, key);
        Object host = hostField.get(this);
        Field fnField = ArgPacker.resolveField(4325621284735777994L, key);
        Object fn = fnField.get(host);
        Field modelField = ArgPacker.resolveField(4219001657066159463L, key);
        Object m = modelField.get(this);
        Object[] getArgs = ArgPacker.pack(index, indexKey);
        Method getMethod = ArgPacker.resolveMethod(4357958378965932571L, key);
        Object item;
        try {
          item = getMethod.invoke(m, getArgs);
        } catch (java.lang.reflect.InvocationTargetException ite) {
          // Unwraps the reflective wrapper so the callee's own exception propagates.
          throw ite.getTargetException();
        }
        Object[] callArgs = ArgPacker.pack(itemKey, item);
        Method callMethod = ArgPacker.resolveMethod(4565098783685756582L, key);
        String s;
        try {
          s = (String) callMethod.invoke(fn, callArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        r2.setToolTipText(s);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
