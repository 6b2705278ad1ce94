/*
 * Builds a Swing panel holding two checkboxes, a small link label with an expand arrow and a
 * hidden HTML description, and later reports which options the user chose. The constructor gets a
 * product name and a client context from a Channel and fetches its texts through methods resolved
 * by numeric id. A FlowFlags value, the context comparison and the sign of the key decide which
 * rows are added, and the outcome is recorded in boolean fields that are also reached by id.
 * isTipsEnabled and isSubscriptionSelected combine those flags with checkbox state, and getTips
 * turns them into a list of string entries. Texts come from a static string table that
 * decodeString decodes on demand.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.icons.AllIcons;
import com.intellij.ide.async.ActionContext;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lays out its rows in a single GridBagLayout column; each add call in the constructor appends the
 * next row through GridBag.nextLine.
 */
class SubscriptionTipsPanel extends JPanel {

  /**
   * Both checkboxes are final and are created before any early return in the constructor, so they
   * exist even when the panel ends up with no rows.
   */
  private final JCheckBox subscriptionCheckBox;
  private final JCheckBox tipsCheckBox;

  private boolean tipsEnabled;
  private boolean hintsShown;
  private boolean layoutDone;

  /**
   * Final, so the list object created here stays the same for the panel's whole life.
   */
  private final List<Runnable> actions = new ArrayList<>();

  /**
   * Holds the encoded entries built once in the static initializer, and is read only by
   * decodeString.
   */
  private static final String[] stringTable;
  /**
   * Same length as stringTable, and filled lazily: an entry stays null until decodeString decodes
   * that index for the first time.
   */
  private static final String[] stringCache;

  static {
    // Eleven slots must be enough for the chunks of both data parts together, because count is
    // never checked against the array length.
    String[] table = new String[11];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // A char literal used as a number, giving the length of the first chunk.
    char chunkLength = '\u0015';
    int position = -1;
    // The first part uses this key, and the second part switches to its own key further down.
    int key = 126;
    boolean secondPart = false;
    while (true) {
      // Starting from -1, the first increment lands on index 0, and later increments step over the
      // length character that follows each chunk.
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      // every chunk is xor-ed with the part key and a seven-step pattern
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 126;
            break;
          case 1:
            mask = 69;
            break;
          case 2:
            mask = 20;
            break;
          case 3:
            mask = 26;
            break;
          case 4:
            mask = 52;
            break;
          case 5:
            mask = 10;
            break;
          default:
            mask = 30;
            break;
        }
        // XOR with the combined key reverses the encoding, because applying the same XOR twice
        // gives back the original character.
        chars[index] = (char)(chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interning lets equal decoded strings share one instance.
      table[count++] = new String(chars).intern();
      // the char after a chunk holds the length of the next one
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Reached when the current data is used up: on the first pass it loads the second part, and
      // on the second pass it ends the loop.
      if (secondPart) {
        break;
      }
      secondPart = true;
      // The second part restarts with its own data, first chunk length and key, and keeps writing
      // at the current table count.
      data = "";
      dataLength = data.length();
      chunkLength = '\u0016';
      position = -1;
      key = 47;
    }
    stringTable = table;
    // Empty at load time, so each string is decoded only when first requested.
    stringCache = new String[11];
  }

  @NotNull
  private static JBColor namedColor(int high, short middle, int low) {
    try {
      // Puts high in bits 32–63, the low 16 bits of middle in bits 16–31, and the low 16 bits of
      // low in bits 0–15. For example, high 0x12345678, middle 0x9ABC and low 0xDEF0 give
      // 0x123456789ABCDEF0. This reverses the split done in createHtmlPane.
      long key = (long)high << 32 | (long)middle << 48 >>> 32 | (long)low << 48 >>> 48;
      // The fallback uses 0x2470B3 under light themes and DarculaColors.BLUE under dark ones.
      JBColor result = JBColor.namedColor(decodeString(-1352904540 - -(char)-3013, -1352904540 - -(char)-8062, (int)key),
                                          new JBColor(new Color(0x2470B3), DarculaColors.BLUE));
      if (result == null) {
        Object[] args = ArgPacker.pack(0);
        Method method = ArgPacker.resolveMethod(6317070123229086453L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          // Unwrapping the reflection wrapper makes callers see the exception the invoked method
          // threw. Every reflective call in this class follows this pattern.
          throw e.getTargetException();
        }
      }
      return result;
    }
    catch (Throwable thrown) {
      // Passes any Throwable up unchanged, checked ones included, without wrapping it.
      throw rethrow(thrown);
    }
  }

  /**
   * Every member lookup below depends on key, and each derived key is key XORed with its own
   * constant, so different calls get different keys from one input.
   */
  SubscriptionTipsPanel(long key, Channel channel, ActionContext context) {
    super(new GridBagLayout());
    // keys for the reflective member lookups below
    long productKey = key ^ 0x3ee5ff2fb41L;
    long messageKey = key ^ 0x7d52f662fd7bL;
    long contextKey = key ^ 0x22f79b05a232L;
    long appInfoKey = key ^ 0x697e9a16f964L;
    long accessKey = key ^ 0x74e14b5bec9aL;
    long paneKey = key ^ 0x83a77292231L;
    long arrowKey = key ^ 0x3d5d606cfef0L;
    try {
      // All three flags start out false, so when the constructor returns early the panel has no
      // rows and every query on it reports false.
      ArgPacker.resolveField(-7717375535941220036L, key).setBoolean(this, false);
      ArgPacker.resolveField(-7717431192578110722L, key).setBoolean(this, false);
      ArgPacker.resolveField(-7716978153670332801L, key).setBoolean(this, false);
      // Acts as a mode switch: a nonzero value changes both the access check and the set of rows
      // that are added.
      int flag = FlowFlags.primary();

      // The tips label is a message with one parameter, and the product name fetched from the
      // channel fills that parameter.
      String tipsMessageKey = decodeString(595057800 - 21751, -595057800 - 6444, (int)key);
      Object[] tipsParams = new Object[1];
      Object[] args = ArgPacker.pack(productKey, context);
      Method method = ArgPacker.resolveMethod(-7559155399383585052L, key);
      String productName;
      try {
        productName = (String)method.invoke(channel, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      tipsParams[0] = productName;
      args = ArgPacker.pack(messageKey, tipsMessageKey, tipsParams);
      method = ArgPacker.resolveMethod(-7556466475162886127L, key);
      String tipsText;
      try {
        tipsText = (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      tipsCheckBox = new JCheckBox(tipsText);

      // The subscription label is fetched with an empty parameter array, so its message takes no
      // arguments.
      args = ArgPacker.pack(messageKey, decodeString(595057800 - 21750, 595057800 + 1652, (int)key), new Object[0]);
      method = ArgPacker.resolveMethod(-7556466475162886127L, key);
      String subscriptionText;
      try {
        subscriptionText = (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      subscriptionCheckBox = new JCheckBox(subscriptionText);

      // Stays true unless application info says otherwise, and only matters when key is positive.
      boolean tipsAvailable = true;
      args = ArgPacker.pack(contextKey);
      method = ArgPacker.resolveMethod(-7559358828457561750L, key);
      ActionContext clientContext;
      try {
        clientContext = (ActionContext)method.invoke(channel, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Compares the caller's context with the channel's client context, and the result picks the
      // branch below.
      boolean sameContext = context.equals(clientContext);
      boolean ready = true;
      // With the flag set and matching contexts, application info decides. For a non-negative key,
      // a missing subscription form id ends construction with an empty panel. For a negative key,
      // the ready flag is simply withheld.
      if (flag != 0 && sameContext) {
        args = ArgPacker.pack(appInfoKey);
        method = ArgPacker.resolveMethod(-7717216399586619015L, key);
        ApplicationInfoEx appInfo;
        try {
          appInfo = (ApplicationInfoEx)method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L) {
          if (appInfo.getSubscriptionFormId() == null) {
            return;
          }
          tipsAvailable = appInfo.areSubscriptionTipsAvailable();
        }
        else {
          ready = false;
        }
      }
      else {
        // Otherwise access starts as the context match. With the flag set (which means the
        // contexts differ here), the channel is asked instead, and a false answer returns an empty
        // panel.
        boolean allowed = sameContext;
        if (flag != 0) {
          args = ArgPacker.pack(accessKey, context);
          method = ArgPacker.resolveMethod(-7717006795275348389L, key);
          try {
            allowed = (Boolean)method.invoke(channel, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (!allowed) {
          return;
        }
      }
      // Sets the flag that was cleared third above, but only on paths where ready stayed true.
      if (ready) {
        ArgPacker.resolveField(-7716978153670332801L, key).setBoolean(this, true);
      }

      GridBag gridBag = new GridBag()
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1.0)
        .setDefaultFill(GridBagConstraints.HORIZONTAL);

      // Rows are added only for a non-positive key or a nonzero flag. With a negative key and flag
      // 0, showTips is false, so only the second checkbox row appears. With a positive key and
      // flag 0, no checkbox rows are added at all.
      if (key <= 0L || flag != 0) {
        boolean showTips = key > 0L ? tipsAvailable : flag != 0;
        if (showTips) {
          // The 15-pixel bottom inset separates this row from the checkbox below it.
          add((JCheckBox)ArgPacker.resolveField(-7717282547161965741L, key).get(this), gridBag.nextLine().insetBottom(15));
          // Each added row sets the flag with the same id that was cleared at the start, so the
          // flags record which checkboxes are on screen.
          ArgPacker.resolveField(-7717375535941220036L, key).setBoolean(this, true);
        }
        add((JCheckBox)ArgPacker.resolveField(-7717659014590760896L, key).get(this), gridBag.nextLine());
        ArgPacker.resolveField(-7717431192578110722L, key).setBoolean(this, true);
      }

      // The description pane comes from a static factory called with paneKey and a message that
      // takes no parameters.
      args = ArgPacker.pack(messageKey, decodeString(595057800 - 21749, 595057800 - 12624, (int)key), new Object[0]);
      method = ArgPacker.resolveMethod(-7556466475162886127L, key);
      Object description;
      try {
        description = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(paneKey, description);
      method = ArgPacker.resolveMethod(-7717760031870144209L, key);
      JEditorPane tipsDescription;
      try {
        tipsDescription = (JEditorPane)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      tipsDescription.addHyperlinkListener(new BrowserHyperlinkListener());
      // Stays hidden until the arrow callback turns it on.
      tipsDescription.setVisible(false);
      // A mutable holder that the lambda below can capture, since lambdas may only capture
      // effectively final locals. The link listener and the arrow callback share this expanded
      // state.
      AtomicBoolean showDetailsRef = new AtomicBoolean(false);

      args = ArgPacker.pack(messageKey, decodeString(595057800 - 21748, -595057800 - -1640, (int)key), new Object[0]);
      method = ArgPacker.resolveMethod(-7556466475162886127L, key);
      Object labelText;
      try {
        labelText = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(paneKey, labelText);
      method = ArgPacker.resolveMethod(-7717760031870144209L, key);
      JEditorPane tipsLabel;
      try {
        tipsLabel = (JEditorPane)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The listener gets the panel, the shared state and the description pane, so clicking a link
      // can act on the same pane the arrow controls.
      tipsLabel.addHyperlinkListener(new TipsLinkListener(this, showDetailsRef, tipsDescription));
      tipsLabel.setFont(JBUI.Fonts.smallFont());

      // The arrow callback reads the expanded state, flips it only when FlowFlags gives 0, writes
      // it back, reads it again, shows or hides the description to match, and then runs each
      // Runnable in a list fetched from this panel. For example, false with secondary 0 becomes
      // true and the pane is shown; with a nonzero secondary the state and visibility stay as they
      // were.
      args = ArgPacker.pack(arrowKey, null, AllIcons.General.ArrowDown, (Runnable)() -> {
        try {
          // Uses a fixed key of its own rather than the constructor's key, so the lookups inside
          // the callback do not depend on the key the panel was built with.
          long lambdaKey = 136080437974264L;
          int secondary = FlowFlags.primary();
          Object[] toggleArgs = ArgPacker.emptyArgs();
          Method toggleMethod = ArgPacker.resolveMethod(-7691031134384392758L, lambdaKey);
          boolean expanded;
          try {
            expanded = (Boolean)toggleMethod.invoke(showDetailsRef, toggleArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (secondary == 0) {
            expanded = !expanded;
          }
          toggleArgs = ArgPacker.pack(expanded);
          toggleMethod = ArgPacker.resolveMethod(-7672100436601672351L, lambdaKey);
          try {
            toggleMethod.invoke(showDetailsRef, toggleArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          toggleArgs = ArgPacker.emptyArgs();
          toggleMethod = ArgPacker.resolveMethod(-7691031134384392758L, lambdaKey);
          boolean visible;
          try {
            visible = (Boolean)toggleMethod.invoke(showDetailsRef, toggleArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          tipsDescription.setVisible(visible);
          ((List)ArgPacker.resolveField(-7609903981896926705L, lambdaKey).get(this))
            .forEach((Consumer<Runnable>)Runnable::run);
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      method = ArgPacker.resolveMethod(-7717527650621618330L, key);
      ArrowLabel expandArrow;
      try {
        expandArrow = (ArrowLabel)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The arrow sits before the link label on one horizontal line.
      Box detailsLabel = JBBox.createHorizontalBox();
      detailsLabel.add(expandArrow);
      detailsLabel.add(tipsLabel);
      // The details line gets 15 pixels of space above it, and the description below gets 10.
      add(detailsLabel, gridBag.nextLine().insetTop(15));
      add(tipsDescription, gridBag.nextLine().insetTop(10));
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the stored flag. When key is positive and FlowFlags gives 0, a true flag is narrowed
   * further by the checkbox's selection: an added but unchecked box yields false. Any other
   * combination returns the flag as it is.
   */
  boolean isTipsEnabled(long key) {
    try {
      int secondary = FlowFlags.primary();
      boolean result = ArgPacker.resolveField(-7720514479413393151L, key).getBoolean(this);
      if (key > 0L && secondary == 0) {
        if (!result) {
          return false;
        }
        result = ((JCheckBox)ArgPacker.resolveField(-7720344849203340434L, key).get(this)).isSelected();
      }
      return result;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Follows the same pattern, but the checkbox is consulted when key is non-negative and FlowFlags
   * is nonzero. Otherwise only the flag is returned.
   */
  boolean isSubscriptionSelected(long key) {
    try {
      int primary = FlowFlags.primary();
      boolean result = ArgPacker.resolveField(3180755307110887996L, key).getBoolean(this);
      if (key >= 0L && primary != 0) {
        if (!result) {
          return false;
        }
        result = ((JCheckBox)ArgPacker.resolveField(3181550304783843458L, key).get(this)).isSelected();
      }
      return result;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Looks up an object field of this panel by id and passes the action to a method of that object
   * resolved by id.
   */
  void addAction(Runnable action, long key) {
    try {
      Object target = ArgPacker.resolveField(3560179590573874435L, key).get(this);
      Object[] args = ArgPacker.pack(action);
      Method method = ArgPacker.resolveMethod(3652129049387232472L, key);
      try {
        method.invoke(target, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  List getTips(long key) {
    try {
      // Derived keys that are passed to the two selection queries called on this panel below.
      long tipsKey = key ^ 0x3bae5c7efbbbL;
      long subscriptionKey = key ^ 0x21a5f4cb4344L;
      int secondary = FlowFlags.primary();
      if (!ArgPacker.resolveField(8025860688483735033L, key).getBoolean(this)) {
        return null;
      }
      ArrayList tips = new ArrayList<>();
      Object[] args = ArgPacker.pack(tipsKey);
      Method method = ArgPacker.resolveMethod(7815572786152465795L, key);
      boolean selected;
      try {
        selected = (Boolean)method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // For a non-negative key with FlowFlags 0, a true first answer adds the first entry, and
      // then a second query replaces selected. In every other case the first answer alone decides
      // whether the second entry is added, and the first entry is never added.
      if (key >= 0L && secondary == 0) {
        if (selected) {
          args = ArgPacker.pack(decodeString(-1314369960 - -11707, 1314369960 + 2615, (int)key));
          method = ArgPacker.resolveMethod(7829507407224845009L, key);
          try {
            method.invoke(tips, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = ArgPacker.pack(subscriptionKey);
        method = ArgPacker.resolveMethod(7815636516062036031L, key);
        try {
          selected = (Boolean)method.invoke(this, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A nonzero FlowFlags value always stops here, so in that mode the list never holds the
      // second entry.
      if (secondary != 0 || !selected) {
        return tips;
      }
      args = ArgPacker.pack(decodeString(-1314369960 - -11704, 1314369960 - 7591, (int)key));
      method = ArgPacker.resolveMethod(7829507407224845009L, key);
      try {
        ((Boolean)method.invoke(tips, args)).booleanValue();
        return tips;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Splits a derived key into the three parts that namedColor reassembles, so the color lookup
   * gets the same 64-bit key back.
   */
  private static JEditorPane createHtmlPane(long key, @NlsContexts.DetailedDescription String html) {
    try {
      long colorKey = key ^ 0x1faefb03e17eL;
      // high takes bits 32–63, middle takes bits 16–31, and low takes bits 0–15.
      int high = (int)(colorKey >>> 32);
      int middle = (int)(colorKey << 32 >>> 48);
      int low = (int)(colorKey << 48 >>> 48);
      JEditorPane htmlPane = new SwingHelper.HtmlViewerBuilder().create();
      HtmlBuilder builder = new HtmlBuilder();
      HtmlChunk.Element style = HtmlChunk.tag(decodeString(1415424930 + (char)-1532, 1415424930 + (char)-19, (int)key));
      JBFont font = JBUI.Fonts.smallFont();
      Color foreground = UIUtil.getLabelDisabledForeground();
      Object[] args = ArgPacker.pack(high, (short)middle, low);
      Method method = ArgPacker.resolveMethod(-5272205336472478994L, key);
      JBColor linkColor;
      try {
        linkColor = (JBColor)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The style element carries a CSS font rule built from the small font, the disabled label
      // color and the link color, so the pane's text matches nearby labels.
      builder.append(style.addRaw(UIUtil.getCssFontDeclaration(font, foreground, linkColor, null)));
      // The caller's markup is inserted raw, without escaping, so it must already be valid HTML.
      builder.append(HtmlChunk.raw(html).wrapWith(HtmlChunk.body()));
      htmlPane.setText(builder.wrapWith(HtmlChunk.html()).toString());
      return htmlPane;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Prefers the running application's info. When there is no application and FlowFlags gives 0, it
   * falls back to the shadow instance. Otherwise it can return null. The cast throws
   * ClassCastException if the instance is not an ApplicationInfoEx.
   */
  private static ApplicationInfoEx getApplicationInfoEx(long key) {
    int secondary = FlowFlags.primary();
    ApplicationInfo appInfo = null;
    if (ApplicationManager.getApplication() != null) {
      appInfo = ApplicationInfo.getInstance();
    }
    if (secondary == 0 && appInfo == null) {
      appInfo = ApplicationInfoImpl.getShadowInstance();
    }
    return (ApplicationInfoEx)appInfo;
  }

  /**
   * Never returns normally: it formats a message from three table entries and always throws
   * IllegalStateException. The code argument is not used.
   */
  private static void fail(int code) {
    long key = 14248053727185L;
    String message = String.format(decodeString(1647156690 + (char)-20384, -1647156690 + -(char)-8505, (int)key),
                                   decodeString(1647156690 + (char)-20383, -1647156690 - 32642, (int)key),
                                   decodeString(1647156690 + (char)-20386, 1647156690 + 25344, (int)key));
    throw new IllegalStateException(message);
  }

  /**
   * Returns its argument as is.
   */
  private static IllegalStateException unwrap(IllegalStateException ise) {
    return ise;
  }

  // decodes an entry of the string table once and caches it
  private static String decodeString(int id, int seedKey, int key) {
    // The low 16 bits of id XOR key XOR 0x11eb pick the slot, and the result must fall within 0–10
    // or the array access throws.
    int index = (id ^ key ^ 0x11eb) & 0xffff;
    if (stringCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int base;
      // The low byte of the first encoded character selects a base value from this fixed 256-case
      // table.
      switch (chars[0] & 0xff) {
        case 0: base = 179; break;
        case 1: base = 43; break;
        case 2: base = 240; break;
        case 3: base = 197; break;
        case 4: base = 225; break;
        case 5: base = 183; break;
        case 6: base = 87; break;
        case 7: base = 213; break;
        case 8: base = 103; break;
        case 9: base = 40; break;
        case 10: base = 216; break;
        case 11: base = 21; break;
        case 12: base = 131; break;
        case 13: base = 174; break;
        case 14: base = 13; break;
        case 15: base = 243; break;
        case 16: base = 146; break;
        case 17: base = 122; break;
        case 18: base = 35; break;
        case 19: base = 78; break;
        case 20: base = 101; break;
        case 21: base = 50; break;
        case 22: base = 245; break;
        case 23: base = 24; break;
        case 24: base = 28; break;
        case 25: base = 18; break;
        case 26: base = 253; break;
        case 27: base = 91; break;
        case 28: base = 7; break;
        case 29: base = 19; break;
        case 30: base = 10; break;
        case 31: base = 113; break;
        case 32: base = 15; break;
        case 33: base = 211; break;
        case 34: base = 224; break;
        case 35: base = 34; break;
        case 36: base = 176; break;
        case 37: base = 38; break;
        case 38: base = 159; break;
        case 39: base = 36; break;
        case 40: base = 173; break;
        case 41: base = 147; break;
        case 42: base = 8; break;
        case 43: base = 250; break;
        case 44: base = 20; break;
        case 45: base = 109; break;
        case 46: base = 123; break;
        case 47: base = 238; break;
        case 48: base = 248; break;
        case 49: base = 63; break;
        case 50: base = 30; break;
        case 51: base = 165; break;
        case 52: base = 2; break;
        case 53: base = 33; break;
        case 54: base = 51; break;
        case 55: base = 0; break;
        case 56: base = 93; break;
        case 57: base = 22; break;
        case 58: base = 119; break;
        case 59: base = 136; break;
        case 60: base = 206; break;
        case 61: base = 79; break;
        case 62: base = 212; break;
        case 63: base = 204; break;
        case 64: base = 66; break;
        case 65: base = 141; break;
        case 66: base = 108; break;
        case 67: base = 226; break;
        case 68: base = 54; break;
        case 69: base = 12; break;
        case 70: base = 102; break;
        case 71: base = 25; break;
        case 72: base = 88; break;
        case 73: base = 46; break;
        case 74: base = 239; break;
        case 75: base = 166; break;
        case 76: base = 96; break;
        case 77: base = 118; break;
        case 78: base = 163; break;
        case 79: base = 246; break;
        case 80: base = 191; break;
        case 81: base = 242; break;
        case 82: base = 137; break;
        case 83: base = 251; break;
        case 84: base = 37; break;
        case 85: base = 71; break;
        case 86: base = 9; break;
        case 87: base = 85; break;
        case 88: base = 138; break;
        case 89: base = 203; break;
        case 90: base = 112; break;
        case 91: base = 124; break;
        case 92: base = 194; break;
        case 93: base = 228; break;
        case 94: base = 16; break;
        case 95: base = 127; break;
        case 96: base = 74; break;
        case 97: base = 128; break;
        case 98: base = 232; break;
        case 99: base = 161; break;
        case 100: base = 149; break;
        case 101: base = 129; break;
        case 102: base = 234; break;
        case 103: base = 104; break;
        case 104: base = 64; break;
        case 105: base = 125; break;
        case 106: base = 156; break;
        case 107: base = 61; break;
        case 108: base = 60; break;
        case 109: base = 150; break;
        case 110: base = 47; break;
        case 111: base = 89; break;
        case 112: base = 218; break;
        case 113: base = 41; break;
        case 114: base = 178; break;
        case 115: base = 207; break;
        case 116: base = 145; break;
        case 117: base = 1; break;
        case 118: base = 53; break;
        case 119: base = 222; break;
        case 120: base = 70; break;
        case 121: base = 244; break;
        case 122: base = 65; break;
        case 123: base = 182; break;
        case 124: base = 199; break;
        case 125: base = 152; break;
        case 126: base = 106; break;
        case 127: base = 80; break;
        case 128: base = 26; break;
        case 129: base = 82; break;
        case 130: base = 14; break;
        case 131: base = 193; break;
        case 132: base = 215; break;
        case 133: base = 59; break;
        case 134: base = 223; break;
        case 135: base = 44; break;
        case 136: base = 84; break;
        case 137: base = 32; break;
        case 138: base = 220; break;
        case 139: base = 157; break;
        case 140: base = 252; break;
        case 141: base = 175; break;
        case 142: base = 214; break;
        case 143: base = 126; break;
        case 144: base = 111; break;
        case 145: base = 139; break;
        case 146: base = 254; break;
        case 147: base = 68; break;
        case 148: base = 77; break;
        case 149: base = 58; break;
        case 150: base = 189; break;
        case 151: base = 170; break;
        case 152: base = 6; break;
        case 153: base = 210; break;
        case 154: base = 98; break;
        case 155: base = 99; break;
        case 156: base = 201; break;
        case 157: base = 164; break;
        case 158: base = 134; break;
        case 159: base = 4; break;
        case 160: base = 229; break;
        case 161: base = 187; break;
        case 162: base = 116; break;
        case 163: base = 72; break;
        case 164: base = 23; break;
        case 165: base = 231; break;
        case 166: base = 255; break;
        case 167: base = 42; break;
        case 168: base = 83; break;
        case 169: base = 196; break;
        case 170: base = 144; break;
        case 171: base = 219; break;
        case 172: base = 95; break;
        case 173: base = 132; break;
        case 174: base = 31; break;
        case 175: base = 230; break;
        case 176: base = 172; break;
        case 177: base = 117; break;
        case 178: base = 236; break;
        case 179: base = 48; break;
        case 180: base = 233; break;
        case 181: base = 158; break;
        case 182: base = 202; break;
        case 183: base = 55; break;
        case 184: base = 168; break;
        case 185: base = 148; break;
        case 186: base = 195; break;
        case 187: base = 17; break;
        case 188: base = 114; break;
        case 189: base = 162; break;
        case 190: base = 90; break;
        case 191: base = 3; break;
        case 192: base = 186; break;
        case 193: base = 73; break;
        case 194: base = 92; break;
        case 195: base = 52; break;
        case 196: base = 188; break;
        case 197: base = 249; break;
        case 198: base = 227; break;
        case 199: base = 235; break;
        case 200: base = 135; break;
        case 201: base = 247; break;
        case 202: base = 177; break;
        case 203: base = 154; break;
        case 204: base = 107; break;
        case 205: base = 237; break;
        case 206: base = 94; break;
        case 207: base = 120; break;
        case 208: base = 180; break;
        case 209: base = 57; break;
        case 210: base = 160; break;
        case 211: base = 190; break;
        case 212: base = 208; break;
        case 213: base = 67; break;
        case 214: base = 81; break;
        case 215: base = 185; break;
        case 216: base = 86; break;
        case 217: base = 56; break;
        case 218: base = 140; break;
        case 219: base = 200; break;
        case 220: base = 11; break;
        case 221: base = 142; break;
        case 222: base = 49; break;
        case 223: base = 97; break;
        case 224: base = 45; break;
        case 225: base = 76; break;
        case 226: base = 130; break;
        case 227: base = 151; break;
        case 228: base = 167; break;
        case 229: base = 105; break;
        case 230: base = 181; break;
        case 231: base = 169; break;
        case 232: base = 39; break;
        case 233: base = 115; break;
        case 234: base = 192; break;
        case 235: base = 29; break;
        case 236: base = 241; break;
        case 237: base = 221; break;
        case 238: base = 184; break;
        case 239: base = 5; break;
        case 240: base = 217; break;
        case 241: base = 121; break;
        case 242: base = 100; break;
        case 243: base = 209; break;
        case 244: base = 110; break;
        case 245: base = 155; break;
        case 246: base = 69; break;
        case 247: base = 171; break;
        case 248: base = 62; break;
        case 249: base = 75; break;
        case 250: base = 198; break;
        case 251: base = 153; break;
        case 252: base = 205; break;
        case 253: base = 143; break;
        case 254: base = 133; break;
        default: base = 27; break;
      }
      // Two starting keys come from seedKey XOR key: one from its low byte and one from its second
      // byte, each minus base and wrapped into 0–255. For example, a low byte of 16 with base 40
      // gives 16 − 40 = −24, which wraps to 232.
      int mixed = seedKey ^ key;
      int evenKey = (mixed & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions each run their own rolling key
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          // Rotates the 8-bit key right by three and mixes in the character just decoded, so each
          // later character depends on every earlier one at the same parity. For example, key 0x01
          // rotates to 0x20 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Caching the interned result means later calls for this index skip decoding entirely.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  /**
   * Because of erasure the cast to T is unchecked, so the original Throwable is thrown unwrapped
   * even when it is checked. The RuntimeException return type lets callers write throw rethrow(e),
   * which tells the compiler the method cannot complete normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
