/*
 * Swing action whose name comes from ErrorFormatter.message. Its actionPerformed reads an object
 * from a field resolved through ArgPacker and calls, with no arguments, a method also resolved
 * through ArgPacker. Any exception, including one thrown by the called method, propagates
 * unchanged out of actionPerformed.
 */
package com.intellij.ide.remote.proxy;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;

import com.jetbrains.codeWithMe.model.ArgPacker;

class ReflectiveAction extends AbstractAction {

  final ActionHost         host;

  private static final String actionName;

  static {
    // the text is stored masked and unmasked once at class load
    char[] chars = "".toCharArray();
    int i = 0;
    do {
      int mask;
      // The mask cycles through seven values by position, and each character is XORed with 53
      // combined with it before the result is interned.
      switch (i % 7) {
        case 0:
          mask = 26;
          break;
        case 1:
          mask = 83;
          break;
        case 2:
          mask = 110;
          break;
        case 3:
          mask = 114;
          break;
        case 4:
          mask = 100;
          break;
        case 5:
          mask = 57;
          break;
        default:
          mask = 18;
          break;
      }
      chars[i] = (char) (chars[i] ^ (53 ^ mask));
      i++;
    } while (i < chars.length);
    actionName = new String(chars).intern();
  }

  ReflectiveAction(ActionHost host, long descriptorHandle) {
    // ErrorFormatter receives the caller's handle XORed with a fixed constant.
    super(com.intellij.ide.async.ErrorFormatter.message(descriptorHandle ^ 0x416fdfa9ae46L, actionName, new Object[0]));
    this.host = host;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      Field fnField = ArgPacker.resolveField(3608300305381161801L, 9543460009639L);
      Object fn = fnField.get(this);
      Object[] args = ArgPacker.emptyArgs();
      Method callMethod = ArgPacker.resolveMethod(3608385559469833125L, 9543460009639L);
      try {
        callMethod.invoke(fn, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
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
