/*
 * Watches a text field's key presses. Only key code 10, which is Enter in AWT, triggers a call. On
 * that key it reads an object from one of this listener's fields and invokes a method on it that
 * ArgPacker resolves. The arguments are another field's value and three int parts split from a
 * fixed key. Any other key does nothing.
 */
package com.intellij.ide.remote;

import com.intellij.remote.impl.errors.ServiceException;
import com.intellij.ui.components.JBTextField;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class TokenFieldKeyListener extends KeyAdapter {
  final JBTextField tokenField;
  final RemoteOwner owner;

  TokenFieldKeyListener(RemoteOwner owner, JBTextField tokenField) {
    this.owner = owner;
    this.tokenField = tokenField;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    try {
      long key = 109807862815082L;
      // The key is XORed with a mask and split into the top 32 bits, the next 16 and the lowest
      // 16. The middle part is passed as a short.
      long packed = key ^ 0x90097bab829L;
      int high = (int) (packed >>> 32);
      int mid = (int) (packed << 32 >>> 48);
      int low = (int) (packed << 48 >>> 48);
      try {
        // Enter submits the token field to the owner
        if (e.getKeyCode() == 10) {
          Object target = ArgPacker.resolveField(2143816373045810075L, key).get(this);
          Object[] args = ArgPacker.pack(ArgPacker.resolveField(2143719245760293985L, key).get(this), high, (short) mid, low);
          Method method = ArgPacker.resolveMethod(1991251983488230052L, key);
          try {
            method.invoke(target, args);
          } catch (InvocationTargetException ex) {
            // The invoked method's own exception is thrown instead of the reflection wrapper.
            throw ex.getTargetException();
          }
        }
        return;
      } catch (ServiceException ex) {
        // A ServiceException goes out unchanged here, and any other throwable is rethrown by the
        // outer catch.
        throw passThrough(ex);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static ServiceException passThrough(ServiceException exception) {
    return exception;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
