/*
 * Pops up a tooltip in the validator error colours over a component when the mouse enters it, and
 * hides it on mouse exit or focus loss. install creates one handler and registers it as both the
 * mouse and the focus listener. Each event callback builds a fixed key and invokes a method
 * resolved through ArgPacker on this handler. showTooltip takes its text from a component client
 * property, named by the string built in the static block. It stores the new popup in a field
 * resolved through ArgPacker, and hideTooltip clears a resolved field after hiding.
 */
package com.intellij.ide.consent;

import com.intellij.transport.udp.TimeoutException;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;

final class TooltipMouseHandler extends MouseAdapter implements MouseListener, FocusListener {
  private Popup tooltip;
  /**
   * Client-property name that showTooltip uses to look up the tooltip text; assigned exactly once
   * by the static initializer.
   */
  private static final String clientPropertyKey;

  static {
    // Decodes the obfuscated string constant in place.
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int limit = length;
    char[] buffer = chars;
    int mask = 33;
    int phase;
    // Phase 0 rewrites one character and phase 1 checks whether index has reached limit, leaving
    // the loop once it has.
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
          // The salt depends only on index % 7, and each character is XORed with mask ^ salt; at
          // index 9 the case-2 salt 90 gives 33 ^ 90 = 123.
          switch (index % 7) {
            case 0:
              salt = 62;
              break;
            case 1:
              salt = 3;
              break;
            case 2:
              salt = 90;
              break;
            case 3:
              salt = 108;
              break;
            case 4:
              salt = 100;
              break;
            case 5:
              salt = 95;
              break;
            default:
              salt = 20;
              break;
          }
          target[slot] = (char) (current ^ (currentMask ^ salt));
          index++;
          // mask stays 33 and is never zero, so each pass of the inner loop rewrites exactly one
          // character.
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
        // intern returns the pooled instance, so equal strings share one reference.
        String decoded = new String(buffer).intern();
        int finalLimit = limit;
        clientPropertyKey = decoded;
        break;
      }
      phase = 0;
    }
  }

  /**
   * Private, so instances come only from install.
   */
  private TooltipMouseHandler() {
  }

  /**
   * Registering one instance for both event kinds lets mouse and focus callbacks share the same
   * popup state.
   */
  public static void install(JComponent component) {
    TooltipMouseHandler handler = new TooltipMouseHandler();
    component.addMouseListener(handler);
    component.addFocusListener(handler);
  }

  private void showTooltip(int keyHigh, short keyMiddle, JComponent component, int keyLow) {
    try {
      // Rebuilds a 64-bit key with keyHigh in bits 32 to 63, the 16 bits of keyMiddle in bits 16
      // to 31 and the low 16 bits of keyLow in bits 0 to 15; shifting left by 48 and then right
      // without sign drops sign extension, so keyHigh 1, keyMiddle 2 and keyLow 3 give
      // 0x0000000100020003.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      String clientProperty = (String) component.getClientProperty(clientPropertyKey);
      try {
        // Without text under the client property, no popup is built and the method ends.
        if (clientProperty == null) {
          return;
        }
      } catch (TimeoutException e) {
        throw passThrough(e);
      }
      JToolTip tip = component.createToolTip();
      tip.setTipText(clientProperty);
      tip.setBackground(JBUI.CurrentTheme.Validator.errorBackgroundColor());
      tip.setBorder(JBUI.Borders.customLine(JBUI.CurrentTheme.Validator.errorBorderColor()));
      Object[] popupArgs = ArgPacker.pack(component, tip);
      Method popupMethod = ArgPacker.resolveMethod(-3800638171610712884L, key);
      Object popup;
      try {
        // The receiver is null, so the resolved method must be static; it receives the component
        // and the tooltip, and its result becomes the popup.
        popup = popupMethod.invoke(null, popupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The popup is written into a resolved field and read back through the same field before
      // show is called.
      ArgPacker.resolveField(-3661837992116401735L, key).set(this, popup);
      ((Popup) ArgPacker.resolveField(-3661837992116401735L, key).get(this)).show();
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  private void hideTooltip(long key) {
    try {
      int[] flags = CardKind.getFlags();
      TooltipMouseHandler owner;
      clear: {
        Popup popup;
        hide: {
          TimeoutException failure;
          try {
            owner = this;
            // A negative key skips the lookup and the hide and goes straight to clearing the
            // field.
            if (key < 0L) {
              break clear;
            }
            popup = (Popup) ArgPacker.resolveField(-2895263390721354938L, key).get(owner);
            // If CardKind.getFlags returns null, the popup just read is hidden directly; otherwise
            // a null popup returns early, and a non-null one is read again before it is hidden.
            if (flags == null) {
              break hide;
            }
            if (popup == null) {
              return;
            }
          } catch (TimeoutException e) {
            try {
              throw passThrough(e);
            } catch (TimeoutException rethrown) {
              failure = rethrown;
              throw passThrough(failure);
            }
          }
          try {
            popup = (Popup) ArgPacker.resolveField(-2895263390721354938L, key).get(this);
            break hide;
          } catch (TimeoutException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        popup.hide();
        owner = this;
      }
      // Reached after a hide or after a negative key; setting the field to null means the next
      // hide sees no popup.
      ArgPacker.resolveField(-2895263390721354938L, key).set(owner, null);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Focus gain needs no reaction; only focus loss closes the popup.
   */
  @Override
  public void focusGained(FocusEvent event) {
  }

  @Override
  public void focusLost(FocusEvent event) {
    try {
      long key = 74556573915637L;
      // The packed argument is the fixed key XORed with a second constant, and the unmodified key
      // goes to resolveMethod.
      Object[] args = ArgPacker.pack(key ^ 0xe13828b4a8dL);
      Method method = ArgPacker.resolveMethod(-7107638854982937596L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Override
  public void mouseEntered(MouseEvent event) {
    try {
      long key = 22173716386822L;
      // parts is split into a high int, a middle short and the low 16 bits, packed around the
      // component in the int, short, JComponent, int order of showTooltip's parameters.
      long parts = key ^ 0x250052efdd81L;
      Object[] args = ArgPacker.pack((int) (parts >>> 32), (short) (int) (parts << 32 >>> 48),
          (JComponent) event.getComponent(), (int) (parts << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(1201355107748421857L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Override
  public void mouseExited(MouseEvent event) {
    try {
      long key = 59794286392438L;
      // Same pattern as focusLost: one XORed long is the only argument, and the base key selects
      // the method.
      Object[] args = ArgPacker.pack(key ^ 0x7bbd7da2e70eL);
      Method method = ArgPacker.resolveMethod(3521794775807424903L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Returns its argument unchanged so that callers can write throw passThrough(e).
   */
  private static TimeoutException passThrough(TimeoutException exception) {
    return exception;
  }

  /**
   * Throws any Throwable unchecked and never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
