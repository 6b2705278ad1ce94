/*
 * A modal IDE-wide dialog puts a component built from the controller in its center and keeps an OK
 * button whose text is computed at run time. Its south row holds a link that opens the HTTP proxy
 * settings, plus a gray message label. Fields and methods are mostly reached through
 * ArgPacker.resolveField and resolveMethod with long keys, and arguments are bundled by
 * ArgPacker.pack. Every reflective call unwraps InvocationTargetException, and the methods that
 * use reflection pass any throwable out unchanged through rethrowUnchecked. Strings come from a
 * table that the static initializer unpacks and decode decodes lazily. Cancel is disabled and
 * hidden, so closing goes through doOKAction or the reflective cancel handlers.
 */
package com.intellij.ide.async.T;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class A extends DialogWrapper implements m {
  /**
   * The component that createCenterPanel returns. The constructor also hands this dialog to its
   * constructor and registers it with Disposer, so it is disposed together with the dialog.
   */
  private final T panel;
  /**
   * Kept from the constructor and also passed to the center component's constructor.
   */
  private final o controller;
  /**
   * Created in the constructor. A JLabel is then read back through resolveField, set gray, and
   * placed after a 20-pixel strut in the south row.
   */
  private final JLabel messageLabel;
  /**
   * No code here names this field or the next one directly; boolean state in this dialog is read
   * and written only through ArgPacker.resolveField.
   */
  private boolean agreed;
  private boolean rememberChoice;
  /**
   * Eight packed entries filled by the static initializer; decode reads them by slot index.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings: decode fills a slot the first time it is requested and
   * returns the cached string afterwards.
   */
  private static final String[] decodedStrings;

  static {
    // Unpacks the encoded string table in two passes over the packed data.
    String[] table = new String[8];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // chunkLength starts as the first chunk's length; after each chunk, the next length is read
    // from the character that follows it in packed.
    char chunkLength = '\f';
    int position = -1;
    int key = 117;
    boolean lastPass = false;
    while (true) {
      // Incrementing first steps past the length character in front of every chunk after the
      // first; starting at -1 makes the first chunk begin at offset 0.
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Each character is XORed with key ^ mask, where mask cycles through seven constants by
        // position in the chunk, so character 7 reuses the mask of character 0.
        switch (index % 7) {
          case 0:
            mask = 45;
            break;
          case 1:
            mask = 121;
            break;
          case 2:
            mask = 11;
            break;
          case 3:
            mask = 48;
            break;
          case 4:
            mask = 87;
            break;
          case 5:
            mask = 14;
            break;
          default:
            mask = 8;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // count is shared by both passes, so the second pass's chunks follow the first's in table;
      // more than eight chunks in total would not fit the array.
      table[count++] = new String(chars).intern();
      // If the chunk ended before the packed data did, the next length is read and the loop goes
      // on; otherwise the current pass is done.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastPass) {
        break;
      }
      // Second pass: new packed data, first chunk length and XOR key, with position reset so the
      // next increment lands on 0.
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0012';
      position = -1;
      key = 25;
      lastPass = true;
    }
    encodedStrings = table;
    decodedStrings = new String[8];
  }

  /**
   * Always ends in IllegalStateException. The message is a decoded format string filled with two
   * decoded arguments; when h.f() is nonzero the second argument stays null, otherwise index 1
   * selects one decoded text and any other index the other.
   */
  private static void throwError(int index) {
    long key = 92956702493067L;
    int flag = h.f();
    String format = decode(725341380 - 29368, -725341380 - -(char) -28646, (int) key);
    Object[] args = new Object[2];
    args[0] = decode(725341380 - 29367, 725341380 - 22509, (int) key);
    if (flag == 0) {
      if (index == 1) {
        args[1] = decode(725341380 - 29365, 725341380 - 28146, (int) key);
      } else {
        args[1] = decode(725341380 - 29366, 725341380 - 25569, (int) key);
      }
    }
    throw new IllegalStateException(String.format(format, args));
  }

  /**
   * Derives three call keys from key by XOR with fixed constants, so changing key changes each of
   * them. The steps then run in the order DialogWrapper needs: fields first, then init(), then
   * button tweaks that require the built UI.
   */
  A(o controller, long key) {
    // No project, allowed to parent other dialogs, modal across the whole IDE.
    super((Project)null, true, IdeModalityType.IDE);
    long panelKey = key ^ 0x11040e8d85f8L;
    long decodedTextKey = key ^ 0x3ebf4fa4a7ceL;
    long storedTextKey = key ^ 0x69eacb52a35cL;
    try {
      int flag = h.f();
      // Two boolean fields are set reflectively before anything reads them; the OK-text branch
      // below depends on the first one.
      ArgPacker.resolveField(-3501100554693546599L, key).setBoolean(this, true);
      ArgPacker.resolveField(-3501000383610118598L, key).setBoolean(this, false);
      this.messageLabel = new JLabel();
      ((JLabel) ArgPacker.resolveField(-3502090003463277546L, key).get(this)).setForeground(JBColor.GRAY);
      this.controller = controller;
      // Must be assigned before init(), because init builds the dialog and calls
      // createCenterPanel, which returns this component.
      this.panel = new T(panelKey, controller, this);
      ((T) ArgPacker.resolveField(-3501999845947064028L, key).get(this)).setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));
      String okText;
      // When h.f() is 0 and the first boolean is still true, the text comes from a decoded table
      // string passed to a static method. Otherwise a static method turns a field's current value
      // into the text.
      if (flag == 0 && ArgPacker.resolveField(-3501100554693546599L, key).getBoolean(this)) {
        Object[] args = ArgPacker.pack(decodedTextKey, decode(-1699584690 - 32257, 1699584690 + (char) -9600, (int) key), new Object[0]);
        Method method = ArgPacker.resolveMethod(-3632353024044500316L, key);
        try {
          okText = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          // Unwrapping lets the caller see the invoked method's own exception, which the outer
          // catch then rethrows unchanged.
          throw e.getTargetException();
        }
      } else {
        Object[] args = ArgPacker.pack(storedTextKey, ArgPacker.resolveField(-3501935954732630737L, key).get(this));
        Method method = ArgPacker.resolveMethod(-3501873658678823683L, key);
        try {
          okText = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      this.setOKButtonText(okText);
      // Cancel is disabled before init and its button is hidden after it, because the button
      // exists only once init has built the south panel.
      this.getCancelAction().setEnabled(false);
      this.init();
      this.getButton(this.getCancelAction()).setVisible(false);
      // Ties the center component's disposal to the dialog's disposable, so disposing the dialog
      // disposes it too.
      Disposer.register(this.getDisposable(), (T) ArgPacker.resolveField(-3501999845947064028L, key).get(this));
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Builds the south-row link: its text comes from a static reflective call on a decoded table
   * string, and clicking it runs openProxySettings.
   */
  private JComponent createSettingsLink(long key) {
    try {
      Object[] args = ArgPacker.pack(key ^ 0x18e1e11aa9a2L, decode(873450480 + 7472, 873450480 - 19438, (int) key), new Object[0]);
      Method method = ArgPacker.resolveMethod(-4324743764141869880L, key);
      String text;
      try {
        text = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ActionLink(text, this::openProxySettings);
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Invokes a method resolved for key on an object read from one of this dialog's fields, passing
   * params, and returns the result cast to D. An exception from that method propagates as is.
   */
  D invokeHandler(long key, com.intellij.ide.async.A params) {
    try {
      long argKey = key ^ 0x4ce18b3126c0L;
      Object target = ArgPacker.resolveField(7532345005264135882L, key).get(this);
      Object[] args = ArgPacker.pack(argKey, params);
      Method method = ArgPacker.resolveMethod(7532912324699475381L, key);
      try {
        return (D) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * The focus target comes from a method invoked on one of this dialog's field values. When h.f()
   * is 0 and that yields null, DialogWrapper's default choice is used; when the flag is nonzero,
   * null is returned as is.
   */
  @Override
  @Nullable
  public JComponent getPreferredFocusedComponent() {
    try {
      long key = 119177987307527L;
      long argKey = key ^ 0x6d5a469c55feL;
      int flag = h.f();
      Object target = ArgPacker.resolveField(4300680526356985325L, key).get(this);
      Object[] args = ArgPacker.pack(argKey);
      Method method = ArgPacker.resolveMethod(4300306343867378466L, key);
      JComponent component;
      try {
        component = (JComponent) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag != 0) {
        return component;
      }
      return component != null ? component : super.getPreferredFocusedComponent();
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Called by init(); returns the component stored in the constructor, read back through
   * resolveField, so that assignment must happen before init runs.
   */
  @Override
  protected JComponent createCenterPanel() {
    try {
      return (T) ArgPacker.resolveField(6332353366245824931L, 127085049762889L).get(this);
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * No border around the content pane; the center component carries only the one-pixel bottom line
   * set in the constructor.
   */
  @Override
  @Nullable
  protected Border createContentPaneBorder() {
    return null;
  }

  /**
   * With no content-pane border, DialogWrapper's default border is applied to the button row
   * alone.
   */
  @Override
  protected JComponent createSouthPanel() {
    JComponent southPanel = super.createSouthPanel();
    southPanel.setBorder(createDefaultBorder());
    return southPanel;
  }

  /**
   * Auto-adjustment is turned off only after the superclass has created the default actions.
   */
  @Override
  protected void createDefaultActions() {
    super.createDefaultActions();
    this.setAutoAdjustable(false);
  }

  /**
   * The listener DialogWrapper uses for cancelling runs onLinkClicked instead of the base cancel
   * handling.
   */
  @Override
  @NotNull
  protected ActionListener createCancelAction() {
    return this::onLinkClicked;
  }

  /**
   * When h.f() is nonzero nothing happens and the dialog stays open. A window-closing event runs a
   * reflectively resolved method of this dialog instead of the base cancel; any other event goes
   * to DialogWrapper's default handling.
   */
  @Override
  public void doCancelAction(AWTEvent source) {
    try {
      long key = 38414690288817L;
      int flag = h.f();
      if (flag != 0) {
        return;
      }
      // 201 is WindowEvent.WINDOW_CLOSING
      if (source instanceof WindowEvent && source.getID() == 201) {
        Object[] args = ArgPacker.emptyArgs();
        Method method = ArgPacker.resolveMethod(511727446060973795L, key);
        try {
          method.invoke(this, args);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      super.doCancelAction(source);
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Never calls the base doCancelAction. It only runs a reflectively resolved method of this
   * dialog with no arguments, so whether the dialog closes depends on that method.
   */
  @Override
  public void doCancelAction() {
    try {
      long key = 68424528919108L;
      Object[] args = ArgPacker.emptyArgs();
      Method method = ArgPacker.resolveMethod(8786269632769900566L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Accepts only after a boolean gate passes. It then fetches an object, records the o value held
   * by this dialog, notifies through a static call and acts on the fetched object, in that order,
   * before closing with OK. A finally block reports a boolean to that o whether those steps
   * succeed or throw.
   */
  @Override
  protected void doOKAction() {
    try {
      long key = 117942859352828L;
      long paneCheckKey = key ^ 0x7513edd31561L;
      long entryLookupKey = key ^ 0x7a3a3f8448afL;
      long packedSaveKey = key ^ 0x7a81b87516a5L;
      // Each split key is cut into bits 32..63, 16..31 and 0..15, matching pack arguments of int,
      // short and int. Example: 0x0000_1234_5678_9ABC gives 0x1234, 0x5678 and 0x9ABC, the inverse
      // of the rebuild in f(int, short, String, int).
      int saveKeyHigh = (int) (packedSaveKey >>> 32);
      int saveKeyMiddle = (int) (packedSaveKey << 32 >>> 48);
      int saveKeyLow = (int) (packedSaveKey << 48 >>> 48);
      long storeKey = key ^ 0x1e016eb08367L;
      long controllerCallKey = key ^ 0x6de22f86b657L;
      long packedEntryKey = key ^ 0x6fcbf567d6e8L;
      int entryKeyHigh = (int) (packedEntryKey >>> 32);
      int entryKeyMiddle = (int) (packedEntryKey << 32 >>> 48);
      int entryKeyLow = (int) (packedEntryKey << 48 >>> 48);
      long finishKey = key ^ 0x7841638f2f51L;
      int flag = h.U();
      // The gate is a boolean field; when h.U() is nonzero and the field is false, a static method
      // given the content pane decides instead.
      boolean accepted = ArgPacker.resolveField(5286068376339016619L, key).getBoolean(this);
      if (flag != 0 && !accepted) {
        Object[] args = ArgPacker.pack(getContentPane(), paneCheckKey);
        Method method = ArgPacker.resolveMethod(5284223999238929986L, key);
        try {
          accepted = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Returning here leaves the dialog open and also skips the finally block below, so no
      // outcome is reported when the gate fails.
      if (!accepted) {
        return;
      }
      try {
        // Fetched before any recording, so the method invoked on it after the notification acts on
        // this same instance.
        Object[] args = ArgPacker.pack(entryLookupKey);
        Method method = ArgPacker.resolveMethod(5437517453055149338L, key);
        com.intellij.ide.async.L.T entry;
        try {
          entry = (com.intellij.ide.async.L.T) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Two ways of recording the o value together with a static field: a six-argument call
        // using the split save key when h.U() is nonzero and the field is still true, otherwise a
        // three-argument call.
        if (flag != 0 && ArgPacker.resolveField(5286068376339016619L, key).getBoolean(this)) {
          Object[] saveArgs = ArgPacker.pack(saveKeyHigh, ArgPacker.resolveField(5284107179336645405L, key).get(this),
              ArgPacker.resolveField(5437397136727349632L, key).get(null), null, (short) saveKeyMiddle, saveKeyLow);
          Method saveMethod = ArgPacker.resolveMethod(5238652364005360224L, key);
          try {
            saveMethod.invoke(null, saveArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object[] storeArgs = ArgPacker.pack(ArgPacker.resolveField(5284107179336645405L, key).get(this), storeKey,
              ArgPacker.resolveField(5437397136727349632L, key).get(null));
          Method storeMethod = ArgPacker.resolveMethod(5238599097628697917L, key);
          try {
            storeMethod.invoke(null, storeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] controllerArgs = ArgPacker.pack(controllerCallKey, ArgPacker.resolveField(5284107179336645405L, key).get(this));
        Method controllerMethod = ArgPacker.resolveMethod(5284139217834284411L, key);
        try {
          controllerMethod.invoke(null, controllerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] entryArgs = ArgPacker.pack(entryKeyHigh, (short) entryKeyMiddle, entryKeyLow);
        Method entryMethod = ArgPacker.resolveMethod(5414331245653705373L, key);
        try {
          entryMethod.invoke(entry, entryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Closes the dialog with the OK exit code only after every step above has succeeded; an
        // exception skips this line but still runs finally.
        super.doOKAction();
      } finally {
        // The o read from this dialog receives the boolean field's value, inverted when h.U() is
        // nonzero, on both success and failure.
        o currentController = (o) ArgPacker.resolveField(5284107179336645405L, key).get(this);
        boolean state = ArgPacker.resolveField(5286068376339016619L, key).getBoolean(this);
        if (flag != 0) {
          state = !state;
        }
        Object[] finishArgs = ArgPacker.pack(finishKey, state);
        Method finishMethod = ArgPacker.resolveMethod(5216977352764543363L, key);
        try {
          finishMethod.invoke(currentController, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Hides the startup splash for this window first, then makes a static reflective call with a
   * field's value and key ^ constant. show() comes last, and for this modal dialog it blocks until
   * the dialog closes.
   */
  @Override
  public void f(long key) {
    try {
      long argKey = key ^ 0x137a3fc1a0b2L;
      SplashManagerKt.hideSplashBeforeShow(this.getWindow());
      Object[] args = ArgPacker.pack(ArgPacker.resolveField(3656256488767471860L, key).get(this), argKey);
      Method method = ArgPacker.resolveMethod(3656887402686759450L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.show();
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Stores value in a boolean field. When h.U() is nonzero, a false value also sets a second field
   * true, and a method of this dialog is then invoked reflectively.
   */
  @Override
  public void f(long key, boolean value) {
    try {
      long argKey = key ^ 0x441ecd70d94cL;
      int flag = h.U();
      ArgPacker.resolveField(7125692190388371475L, key).setBoolean(this, value);
      if (flag == 0) {
        return;
      }
      if (!value) {
        ArgPacker.resolveField(7125801132322403248L, key).setBoolean(this, true);
      }
      Object[] args = ArgPacker.pack(argKey);
      Method method = ArgPacker.resolveMethod(7128533082134031260L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Chooses the OK text. When h.U() is nonzero and one boolean field is true, a second boolean
   * picks one of two decoded table strings for a static method. Otherwise a static method turns a
   * field's value into text.
   */
  private void updateOkText(long key) {
    try {
      long argKey = key ^ 0x6672f29ad308L;
      long fallbackKey = key ^ 0x3127766cd79aL;
      int flag = h.U();
      String text;
      if (flag != 0 && ArgPacker.resolveField(-4922487899826480801L, key).getBoolean(this)) {
        // a non-positive key leaves the dialog itself here, which fails the cast below
        Object result = this;
        if (key > 0L) {
          Object[] args;
          if (ArgPacker.resolveField(-4922528405299664132L, key).getBoolean(this)) {
            args = ArgPacker.pack(argKey, decode(663738480 - 17639, 663738480 - 10302, (int) key), new Object[0]);
          } else {
            args = ArgPacker.pack(argKey, decode(663738480 - 17640, 663738480 - 10102, (int) key), new Object[0]);
          }
          Method method = ArgPacker.resolveMethod(-5093268921000358302L, key);
          try {
            result = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        text = (String) result;
      } else {
        Object[] args = ArgPacker.pack(fallbackKey, ArgPacker.resolveField(-4926719188946368023L, key).get(this));
        Method method = ArgPacker.resolveMethod(-4926796448691339205L, key);
        try {
          text = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      this.setOKButtonText(text);
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Sets the message label's text; with h.U() nonzero a null message becomes an empty string,
   * otherwise null reaches setText as is.
   */
  @Override
  public void f(int keyHigh, short keyMiddle, @Nullable String message, int keyLow) {
    try {
      // keyHigh fills bits 32..63, keyMiddle bits 16..31 and keyLow bits 0..15, and the shifts
      // drop sign extension. Example: 1, (short) 0x8001 and 2 give 0x0000_0001_8001_0002.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      int flag = h.U();
      JLabel label = (JLabel) ArgPacker.resolveField(-116682293214132975L, key).get(this);
      String text = message;
      if (flag != 0) {
        text = text == null ? "" : message;
      }
      label.setText(text);
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Returns the OK button that init() creates.
   */
  @Override
  public JButton f() {
    return this.getButton(this.getOKAction());
  }

  /**
   * A FlowLayout panel holds the link returned by a reflective method of this dialog. When h.f()
   * is nonzero, a static method is invoked with 20 and the panel is returned without the label;
   * otherwise a 20-pixel horizontal strut separates the link from the message label.
   */
  @NotNull
  protected JPanel createSouthAdditionalPanel() {
    try {
      long key = 44664589196440L;
      long linkKey = key ^ 0x11337cf6de3aL;
      int flag = h.f();
      JPanel additionalPanel = new JPanel(new FlowLayout());
      Object[] args = ArgPacker.pack(linkKey);
      Method method = ArgPacker.resolveMethod(2247917292177337025L, key);
      JComponent link;
      try {
        link = (JComponent) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      additionalPanel.add(link);
      if (flag != 0) {
        Object[] errorArgs = ArgPacker.pack(20);
        Method errorMethod = ArgPacker.resolveMethod(2247798311755706092L, key);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return additionalPanel;
      }
      additionalPanel.add(Box.createHorizontalStrut(20));
      additionalPanel.add((JLabel) ArgPacker.resolveField(2247336756642260032L, key).get(this));
      return additionalPanel;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Target of the cancel listener: runs a method of this dialog with no arguments.
   */
  private void onLinkClicked(ActionEvent event) {
    try {
      long key = 15032380513664L;
      Object[] args = ArgPacker.emptyArgs();
      Method method = ArgPacker.resolveMethod(6785563706219784146L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Gets an object from a static call and invokes a method on it with a static field's value and
   * the call key, split like the keys in doOKAction. It then opens the platform's HTTP proxy
   * settings with the content panel as parent.
   */
  private void openProxySettings(ActionEvent event) {
    try {
      long key = 45051682270426L;
      long serviceKey = key ^ 0x3987e03cae89L;
      long packedCallKey = key ^ 0x73df22261c66L;
      int callKeyHigh = (int) (packedCallKey >>> 32);
      int callKeyMiddle = (int) (packedCallKey << 32 >>> 48);
      int callKeyLow = (int) (packedCallKey << 48 >>> 48);
      Object[] args = ArgPacker.pack(serviceKey);
      Method method = ArgPacker.resolveMethod(-5957221148303416516L, key);
      Object service;
      try {
        service = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = ArgPacker.pack(callKeyHigh, ArgPacker.resolveField(-5957206367912263770L, key).get(null), (short) callKeyMiddle, callKeyLow);
      Method callMethod = ArgPacker.resolveMethod(-5873472720903499799L, key);
      try {
        callMethod.invoke(service, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HttpConfigurable.editConfigurable(this.getContentPanel());
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  // Decodes an entry of the string table once and caches the result.
  private static String decode(int id, int keyBits, int salt) {
    // The slot is the low 16 bits of id ^ salt ^ 0x2b83; callers must choose id so the slot lands
    // in 0..7, the size of both arrays.
    int index = (id ^ salt ^ 0x2b83) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed;
      // The first character's low byte selects a seed through a fixed 256-way table; that
      // character is also decoded by the loop below like the rest.
      switch (chars[0] & 0xff) {
        case 0:
          seed = 5;
          break;
        case 1:
          seed = 203;
          break;
        case 2:
          seed = 146;
          break;
        case 3:
          seed = 57;
          break;
        case 4:
          seed = 158;
          break;
        case 5:
          seed = 245;
          break;
        case 6:
          seed = 191;
          break;
        case 7:
          seed = 89;
          break;
        case 8:
          seed = 216;
          break;
        case 9:
          seed = 52;
          break;
        case 10:
          seed = 148;
          break;
        case 11:
          seed = 90;
          break;
        case 12:
          seed = 198;
          break;
        case 13:
          seed = 169;
          break;
        case 14:
          seed = 242;
          break;
        case 15:
          seed = 225;
          break;
        case 16:
          seed = 141;
          break;
        case 17:
          seed = 22;
          break;
        case 18:
          seed = 221;
          break;
        case 19:
          seed = 154;
          break;
        case 20:
          seed = 82;
          break;
        case 21:
          seed = 175;
          break;
        case 22:
          seed = 182;
          break;
        case 23:
          seed = 190;
          break;
        case 24:
          seed = 88;
          break;
        case 25:
          seed = 76;
          break;
        case 26:
          seed = 222;
          break;
        case 27:
          seed = 56;
          break;
        case 28:
          seed = 130;
          break;
        case 29:
          seed = 53;
          break;
        case 30:
          seed = 133;
          break;
        case 31:
          seed = 63;
          break;
        case 32:
          seed = 98;
          break;
        case 33:
          seed = 13;
          break;
        case 34:
          seed = 179;
          break;
        case 35:
          seed = 137;
          break;
        case 36:
          seed = 251;
          break;
        case 37:
          seed = 202;
          break;
        case 38:
          seed = 12;
          break;
        case 39:
          seed = 113;
          break;
        case 40:
          seed = 243;
          break;
        case 41:
          seed = 173;
          break;
        case 42:
          seed = 115;
          break;
        case 43:
          seed = 18;
          break;
        case 44:
          seed = 217;
          break;
        case 45:
          seed = 64;
          break;
        case 46:
          seed = 50;
          break;
        case 47:
          seed = 136;
          break;
        case 48:
          seed = 41;
          break;
        case 49:
          seed = 103;
          break;
        case 50:
          seed = 170;
          break;
        case 51:
          seed = 124;
          break;
        case 52:
          seed = 39;
          break;
        case 53:
          seed = 28;
          break;
        case 54:
          seed = 114;
          break;
        case 55:
          seed = 249;
          break;
        case 56:
          seed = 184;
          break;
        case 57:
          seed = 119;
          break;
        case 58:
          seed = 161;
          break;
        case 59:
          seed = 87;
          break;
        case 60:
          seed = 205;
          break;
        case 61:
          seed = 24;
          break;
        case 62:
          seed = 55;
          break;
        case 63:
          seed = 67;
          break;
        case 64:
          seed = 250;
          break;
        case 65:
          seed = 21;
          break;
        case 66:
          seed = 153;
          break;
        case 67:
          seed = 86;
          break;
        case 68:
          seed = 197;
          break;
        case 69:
          seed = 117;
          break;
        case 70:
          seed = 139;
          break;
        case 71:
          seed = 11;
          break;
        case 72:
          seed = 1;
          break;
        case 73:
          seed = 244;
          break;
        case 74:
          seed = 234;
          break;
        case 75:
          seed = 106;
          break;
        case 76:
          seed = 15;
          break;
        case 77:
          seed = 218;
          break;
        case 78:
          seed = 122;
          break;
        case 79:
          seed = 235;
          break;
        case 80:
          seed = 31;
          break;
        case 81:
          seed = 33;
          break;
        case 82:
          seed = 101;
          break;
        case 83:
          seed = 58;
          break;
        case 84:
          seed = 37;
          break;
        case 85:
          seed = 132;
          break;
        case 86:
          seed = 44;
          break;
        case 87:
          seed = 27;
          break;
        case 88:
          seed = 204;
          break;
        case 89:
          seed = 6;
          break;
        case 90:
          seed = 224;
          break;
        case 91:
          seed = 43;
          break;
        case 92:
          seed = 193;
          break;
        case 93:
          seed = 99;
          break;
        case 94:
          seed = 208;
          break;
        case 95:
          seed = 164;
          break;
        case 96:
          seed = 51;
          break;
        case 97:
          seed = 200;
          break;
        case 98:
          seed = 74;
          break;
        case 99:
          seed = 95;
          break;
        case 100:
          seed = 131;
          break;
        case 101:
          seed = 239;
          break;
        case 102:
          seed = 100;
          break;
        case 103:
          seed = 178;
          break;
        case 104:
          seed = 140;
          break;
        case 105:
          seed = 241;
          break;
        case 106:
          seed = 213;
          break;
        case 107:
          seed = 123;
          break;
        case 108:
          seed = 9;
          break;
        case 109:
          seed = 226;
          break;
        case 110:
          seed = 77;
          break;
        case 111:
          seed = 65;
          break;
        case 112:
          seed = 177;
          break;
        case 113:
          seed = 227;
          break;
        case 114:
          seed = 111;
          break;
        case 115:
          seed = 96;
          break;
        case 116:
          seed = 236;
          break;
        case 117:
          seed = 166;
          break;
        case 118:
          seed = 252;
          break;
        case 119:
          seed = 14;
          break;
        case 120:
          seed = 247;
          break;
        case 121:
          seed = 46;
          break;
        case 122:
          seed = 199;
          break;
        case 123:
          seed = 73;
          break;
        case 124:
          seed = 194;
          break;
        case 125:
          seed = 97;
          break;
        case 126:
          seed = 94;
          break;
        case 127:
          seed = 181;
          break;
        case 128:
          seed = 144;
          break;
        case 129:
          seed = 172;
          break;
        case 130:
          seed = 196;
          break;
        case 131:
          seed = 59;
          break;
        case 132:
          seed = 149;
          break;
        case 133:
          seed = 34;
          break;
        case 134:
          seed = 29;
          break;
        case 135:
          seed = 60;
          break;
        case 136:
          seed = 155;
          break;
        case 137:
          seed = 93;
          break;
        case 138:
          seed = 104;
          break;
        case 139:
          seed = 156;
          break;
        case 140:
          seed = 163;
          break;
        case 141:
          seed = 19;
          break;
        case 142:
          seed = 48;
          break;
        case 143:
          seed = 70;
          break;
        case 144:
          seed = 62;
          break;
        case 145:
          seed = 83;
          break;
        case 146:
          seed = 61;
          break;
        case 147:
          seed = 232;
          break;
        case 148:
          seed = 138;
          break;
        case 149:
          seed = 71;
          break;
        case 150:
          seed = 253;
          break;
        case 151:
          seed = 17;
          break;
        case 152:
          seed = 32;
          break;
        case 153:
          seed = 211;
          break;
        case 154:
          seed = 214;
          break;
        case 155:
          seed = 69;
          break;
        case 156:
          seed = 206;
          break;
        case 157:
          seed = 167;
          break;
        case 158:
          seed = 3;
          break;
        case 159:
          seed = 107;
          break;
        case 160:
          seed = 81;
          break;
        case 161:
          seed = 237;
          break;
        case 162:
          seed = 127;
          break;
        case 163:
          seed = 84;
          break;
        case 164:
          seed = 189;
          break;
        case 165:
          seed = 108;
          break;
        case 166:
          seed = 219;
          break;
        case 167:
          seed = 4;
          break;
        case 168:
          seed = 180;
          break;
        case 169:
          seed = 210;
          break;
        case 170:
          seed = 26;
          break;
        case 171:
          seed = 207;
          break;
        case 172:
          seed = 201;
          break;
        case 173:
          seed = 195;
          break;
        case 174:
          seed = 121;
          break;
        case 175:
          seed = 20;
          break;
        case 176:
          seed = 7;
          break;
        case 177:
          seed = 143;
          break;
        case 178:
          seed = 240;
          break;
        case 179:
          seed = 142;
          break;
        case 180:
          seed = 255;
          break;
        case 181:
          seed = 40;
          break;
        case 182:
          seed = 110;
          break;
        case 183:
          seed = 129;
          break;
        case 184:
          seed = 160;
          break;
        case 185:
          seed = 118;
          break;
        case 186:
          seed = 78;
          break;
        case 187:
          seed = 147;
          break;
        case 188:
          seed = 23;
          break;
        case 189:
          seed = 116;
          break;
        case 190:
          seed = 223;
          break;
        case 191:
          seed = 231;
          break;
        case 192:
          seed = 168;
          break;
        case 193:
          seed = 183;
          break;
        case 194:
          seed = 66;
          break;
        case 195:
          seed = 91;
          break;
        case 196:
          seed = 112;
          break;
        case 197:
          seed = 79;
          break;
        case 198:
          seed = 105;
          break;
        case 199:
          seed = 174;
          break;
        case 200:
          seed = 120;
          break;
        case 201:
          seed = 25;
          break;
        case 202:
          seed = 162;
          break;
        case 203:
          seed = 49;
          break;
        case 204:
          seed = 0;
          break;
        case 205:
          seed = 125;
          break;
        case 206:
          seed = 102;
          break;
        case 207:
          seed = 72;
          break;
        case 208:
          seed = 212;
          break;
        case 209:
          seed = 10;
          break;
        case 210:
          seed = 254;
          break;
        case 211:
          seed = 209;
          break;
        case 212:
          seed = 68;
          break;
        case 213:
          seed = 192;
          break;
        case 214:
          seed = 238;
          break;
        case 215:
          seed = 145;
          break;
        case 216:
          seed = 16;
          break;
        case 217:
          seed = 246;
          break;
        case 218:
          seed = 75;
          break;
        case 219:
          seed = 35;
          break;
        case 220:
          seed = 54;
          break;
        case 221:
          seed = 248;
          break;
        case 222:
          seed = 80;
          break;
        case 223:
          seed = 126;
          break;
        case 224:
          seed = 8;
          break;
        case 225:
          seed = 185;
          break;
        case 226:
          seed = 152;
          break;
        case 227:
          seed = 2;
          break;
        case 228:
          seed = 157;
          break;
        case 229:
          seed = 176;
          break;
        case 230:
          seed = 150;
          break;
        case 231:
          seed = 135;
          break;
        case 232:
          seed = 134;
          break;
        case 233:
          seed = 187;
          break;
        case 234:
          seed = 229;
          break;
        case 235:
          seed = 230;
          break;
        case 236:
          seed = 220;
          break;
        case 237:
          seed = 159;
          break;
        case 238:
          seed = 30;
          break;
        case 239:
          seed = 109;
          break;
        case 240:
          seed = 42;
          break;
        case 241:
          seed = 215;
          break;
        case 242:
          seed = 38;
          break;
        case 243:
          seed = 151;
          break;
        case 244:
          seed = 171;
          break;
        case 245:
          seed = 228;
          break;
        case 246:
          seed = 188;
          break;
        case 247:
          seed = 165;
          break;
        case 248:
          seed = 45;
          break;
        case 249:
          seed = 233;
          break;
        case 250:
          seed = 36;
          break;
        case 251:
          seed = 128;
          break;
        case 252:
          seed = 85;
          break;
        case 253:
          seed = 92;
          break;
        case 254:
          seed = 186;
          break;
        default:
          seed = 47;
          break;
      }

      // Two starting keys come from keyBits ^ salt: its low byte minus seed and its second byte
      // minus seed, each wrapped into 0..255. Example: low byte 16 with seed 47 gives 16 - 47 +
      // 256 = 225.
      int combined = keyBits ^ salt;
      int evenKey = (combined & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate running keys. After each character is decoded, its key
      // is rotated right by 3 within 8 bits and XORed with the decoded character, so each output
      // depends on every earlier character of its half. Example: key 0x81 rotates to 0x30, and
      // after decoding 'A' (0x41) it becomes 0x71.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }

      // Interned so repeated lookups, and equal strings elsewhere, share one instance.
      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }


  /**
   * The cast to T is erased, so any throwable, checked or not, leaves without wrapping. The
   * RuntimeException return type only lets callers write throw rethrowUnchecked(...), so the
   * compiler sees the flow end there.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }

}
