/*
 * Builds a Swing panel with one check box per option item from a RemoteChannel, plus a collapsible
 * details area that an arrow label opens and closes. The constructor passes the channel a callback
 * that hands each received Pair to updateContent, which clears the panel and calls buildContent to
 * lay the rows out again. Toggling a check box reports the new state to the channel through
 * onCheckboxToggled. Most calls go through methods and fields that ArgPacker resolves from a
 * numeric id and a 64-bit key and that are then invoked by reflection; the key is passed around
 * split into three parts and recombined. Any exception from this is rethrown undeclared by
 * sneakyThrow.
 */
package com.intellij.ide.license.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.proxy.ArrowLabel;
import com.intellij.ide.bugreport.OptionItem;
import com.intellij.ide.bugreport.RemoteChannel;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import com.jetbrains.codeWithMe.model.ArgPacker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows are laid out with GridBagLayout, and the parent is revalidated and repainted after each
 * change because this panel's content and height change.
 */
class CollaborationOptionsPanel extends JBPanel<CollaborationOptionsPanel> {
  /**
   * Whether the details pane is shown. buildContent resets it to false on each full rebuild, and
   * updateExpandedState flips it.
   */
  @NotNull
  private final AtomicBoolean expanded = new AtomicBoolean(false);
  /**
   * Stays null until buildContent finishes with a non-empty option list, which is why
   * updateExpandedState checks it before use.
   */
  @Nullable
  private ArrowLabel arrowLabel;
  /**
   * Set only at the end of a non-empty buildContent, like arrowLabel, so it can be null when the
   * arrow callback runs.
   */
  @Nullable
  private JEditorPane detailsPane;
  /**
   * Settings panel that supplies the header row, receives the first check box, and is revalidated
   * after every content or expansion change.
   */
  final CollaborationSettingsPanel parent;
  /**
   * Seven entries filled by the static initializer, still encoded; decodeString reads one by slot.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings; a null entry means that slot has not been decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    // Fills the seven encoded entries from two blocks of packed data. Each part is XORed char by
    // char with mask ^ salt and then interned.
    String[] strings = new String[7];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first part's length is given here; the length of each later part is read from the data.
    int partLength = 61;
    int pos = -1;
    int mask = 102;
    boolean lastBlock = false;
    while (true) {
      // pos starts at -1 so this step lands on the first char. After a part, pos is moved onto the
      // length char that follows it, and this step then skips that char.
      pos++;
      char[] chars = data.substring(pos, pos + partLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // The salt repeats every seven chars, so positions 0 and 7 use the same key: with mask 102
        // and salt 14, each is XORed with 102 ^ 14 = 104.
        switch (index % 7) {
          case 0:
            salt = 14;
            break;
          case 1:
            salt = 126;
            break;
          case 2:
            salt = 105;
            break;
          case 3:
            salt = 11;
            break;
          case 4:
            salt = 68;
            break;
          case 5:
            salt = 27;
            break;
          default:
            salt = 17;
            break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      // count grows by one per part, so both blocks together may hold at most seven parts or this
      // write goes past the array.
      strings[count++] = new String(chars).intern();
      pos += partLength;
      if (pos < dataLength) {
        // the next part's length is stored in front of it
        partLength = data.charAt(pos);
        continue;
      }
      // When the first block is used up, the loop runs once more over a second block with its own
      // first length and mask; lastBlock ends the loop after that block.
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      partLength = 6;
      pos = -1;
      mask = 33;
      lastBlock = true;
    }
    encodedStrings = strings;
    // decodeString fills entries on demand, so the cache starts empty.
    decodedStrings = new String[7];
  }

  /**
   * Every ArgPacker lookup in this class uses a key together with a numeric id; here the key is
   * the one the caller passes in.
   */
  CollaborationOptionsPanel(@NotNull CollaborationSettingsPanel parent, @NotNull RemoteChannel remoteChannel, long key) {
    super(new GridBagLayout());
    this.parent = parent;
    // The XORed key is split into bits 32 and up, bits 16 to 31, and bits 0 to 15. For
    // 0x1234ABCD5678 this gives 0x1234, 0xABCD and 0x5678, and buildContent shows the inverse.
    long initKey = key ^ 0x775c7e6acf40L;
    int initHigh = (int) (initKey >>> 32);
    int initMiddle = (int) (initKey << 32 >>> 48);
    int initLow = (int) (initKey << 48 >>> 48);
    long subscribeKey = key ^ 0x58c0bdfe2f68L;
    try {
      // The static call gets this panel placed among the three key parts, in the order
      // ArgPacker.pack receives them.
      Object[] initArgs = ArgPacker.pack(initHigh, (short) initMiddle, this, initLow);
      Method initMethod = ArgPacker.resolveMethod(1713866333279650866L, key);
      try {
        initMethod.invoke(null, initArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping makes the exception thrown inside the invoked method reach the outer catch,
        // rather than the reflection wrapper.
        throw e.getTargetException();
      }
      // The subscription gets two static field values, a callback that passes each Pair with this
      // channel to updateContent, and a second derived key.
      Object[] subscribeArgs = ArgPacker.pack(ArgPacker.resolveField(1666224086116745259L, key).get(null),
          ArgPacker.resolveField(1664192781882864439L, key).get(null),
          (Consumer<Pair>) result -> updateContent(remoteChannel, result), subscribeKey);
      // Unlike the first call, this method is invoked on remoteChannel itself.
      Method subscribeMethod = ArgPacker.resolveMethod(1715453645091167111L, key);
      try {
        subscribeMethod.invoke(remoteChannel, subscribeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves the constructor as it is, without being declared.
      throw sneakyThrow(thrown);
    }
  }

  // keyHigh, keyMiddle and keyLow form the key that ArgPacker resolves members with
  private void buildContent(@NotNull RemoteChannel remoteChannel, int keyHigh, short keyMiddle, List options, boolean showHeader, int keyLow) {
    try {
      // Recombines the parts. keyMiddle is a short, so << 48 >>> 32 drops its sign extension and
      // puts its 16 bits at positions 16 to 31; keyLow << 48 >>> 48 keeps only its low 16 bits.
      // The parts 0x1234, (short) 0xABCD and 0x5678 give back 0x1234ABCD5678.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // Each call below gets its own key: the base key XORed with a fixed constant. The header and
      // selection keys are split again because their targets take them in parts.
      long headerKey = key ^ 0x3f26fd2e6d89L;
      int headerHigh = (int) (headerKey >>> 32);
      int headerMiddle = (int) (headerKey << 32 >>> 48);
      int headerLow = (int) (headerKey << 48 >>> 48);
      long parentCallKey = key ^ 0x577573cf87d4L;
      long checkBoxKey = key ^ 0x1f33548d62abL;
      long selectionKey = key ^ 0x628a167518e5L;
      int selectionHigh = (int) (selectionKey >>> 32);
      int selectionMiddle = (int) (selectionKey << 32 >>> 48);
      int selectionLow = (int) (selectionKey << 48 >>> 48);
      long messageKey = key ^ 0x6d7284e5bdafL;
      long paneKey = key ^ 0xc245adbeca4L;
      long arrowKey = key ^ 0x2d7d12ebbe24L;
      // Every row starts a new grid line anchored at the top left and stretched across the full
      // width.
      GridBag gb = new GridBag().setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL);

      if (showHeader) {
        Object[] headerArgs = ArgPacker.pack(headerHigh, (short) headerMiddle, headerLow);
        // Called on parent with the three header key parts; the result is cast to JPanel and given
        // a bottom inset of 20.
        Method headerMethod = ArgPacker.resolveMethod(-3137252184877381421L, key);
        JPanel rowPanel;
        try {
          rowPanel = (JPanel) headerMethod.invoke(parent, headerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        add(rowPanel, gb.nextLine().insetBottom(20));
      }

      // With no options, the parent gets a value read from one of its own fields instead of a
      // check box. The method then returns before any check box, details pane or arrow is built,
      // so arrowLabel and detailsPane keep what they held before.
      if (options.isEmpty()) {
        Object[] parentArgs = ArgPacker.pack(parentCallKey, ArgPacker.resolveField(-3137065543817355722L, key).get(parent));
        Method parentMethod = ArgPacker.resolveMethod(-3135683848771471622L, key);
        try {
          parentMethod.invoke(parent, parentArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      // options is a raw List, so each element is cast to OptionItem, and any other element type
      // throws ClassCastException here.
      for (int index = 0; index < options.size(); index++) {
        OptionItem item = (OptionItem) options.get(index);
        // The text, id and selection methods are resolved again for each item.
        Method textMethod = ArgPacker.resolveMethod(-3137582305647052599L, key);
        Object text;
        try {
          text = textMethod.invoke(item, ArgPacker.emptyArgs());
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A static factory builds the box from the item's text. Its initial state is then read
        // from the channel by the item's id, so it is not stored on the item.
        Object[] checkBoxArgs = ArgPacker.pack(checkBoxKey, text);
        Method checkBoxMethod = ArgPacker.resolveMethod(-3136838811911812696L, key);
        JCheckBox checkBox;
        try {
          checkBox = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Method idMethod = ArgPacker.resolveMethod(-3169387932508937153L, key);
        Object id;
        try {
          id = idMethod.invoke(item, ArgPacker.emptyArgs());
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] selectionArgs = ArgPacker.pack(id, selectionHigh, (short) selectionMiddle, selectionLow);
        Method selectionMethod = ArgPacker.resolveMethod(-3136812975327413707L, key);
        boolean selected;
        try {
          selected = (Boolean) selectionMethod.invoke(remoteChannel, selectionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // setSelected fires no ActionEvent, so only user clicks reach onCheckboxToggled.
        checkBox.setSelected(selected);
        checkBox.addActionListener(event -> onCheckboxToggled(remoteChannel, item, checkBox, event));

        GridBag b = gb.nextLine();
        // Every row except the last gets a bottom inset of 4. With three options the first two are
        // spaced, and the third relies on the actions row's top inset of 15.
        if (index != options.size() - 1) {
          b = b.insetBottom(4);
        }
        add(checkBox, b);

        // the first check box is handed to the parent panel
        if (index == 0) {
          // Uses the same parent method and key as the empty case, so on each rebuild the parent
          // receives either the field value or this first check box.
          Object[] parentArgs = ArgPacker.pack(parentCallKey, checkBox);
          Method parentMethod = ArgPacker.resolveMethod(-3135683848771471622L, key);
          try {
            parentMethod.invoke(parent, parentArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // The details text and the link text differ only in the id and seed passed to decodeString.
      // Both pass the low 32 bits of key, which decodeString mixes into both the slot and the
      // masks.
      Object[] detailsTextArgs = ArgPacker.pack(messageKey,
          decodeString(1374793230 - (char) -9529, -1374662160 + -(char) -5211, (int) key), new Object[0]);
      Method messageMethod = ArgPacker.resolveMethod(-2885090032895139643L, key);
      Object detailsText;
      try {
        detailsText = messageMethod.invoke(null, detailsTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The pane is built by a static factory with the label font, and its hyperlinks go to
      // BrowserHyperlinkListener.
      Object[] detailsPaneArgs = ArgPacker.pack(paneKey, detailsText, JBUI.Fonts.label());
      Method paneMethod = ArgPacker.resolveMethod(-3137210099360965918L, key);
      try {
        detailsPane = (JEditorPane) paneMethod.invoke(null, detailsPaneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      detailsPane.addHyperlinkListener(new BrowserHyperlinkListener());
      // The details start hidden and expanded is reset to match, so every rebuild shows the
      // collapsed state, which fits the right-arrow icon given below.
      detailsPane.setVisible(false);
      expanded.set(false);

      Object[] linkTextArgs = ArgPacker.pack(messageKey,
          decodeString(1374793230 - (char) -9528, 1374793230 - (char) -7904, (int) key), new Object[0]);
      Method linkMessageMethod = ArgPacker.resolveMethod(-2885090032895139643L, key);
      Object linkText;
      try {
        linkText = linkMessageMethod.invoke(null, linkTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkPaneArgs = ArgPacker.pack(paneKey, linkText, JBUI.Fonts.label());
      Method linkPaneMethod = ArgPacker.resolveMethod(-3137210099360965918L, key);
      JEditorPane linkPane;
      try {
        linkPane = (JEditorPane) linkPaneMethod.invoke(null, linkPaneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Hyperlink events in the link pane go to a LinkListener that holds this panel.
      linkPane.addHyperlinkListener(new LinkListener(this));
      // Set after the factory call, so the link pane uses the small font instead of the label font
      // passed in.
      linkPane.setFont(JBUI.Fonts.smallFont());

      // The arrow starts with the right-arrow icon, and its Runnable is bound to onArrowClicked.
      Object[] arrowArgs = ArgPacker.pack(arrowKey, null, AllIcons.General.ArrowRight, (Runnable) this::onArrowClicked);
      Method arrowMethod = ArgPacker.resolveMethod(-3156524857316423758L, key);
      try {
        arrowLabel = (ArrowLabel) arrowMethod.invoke(null, arrowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Box actionsRow = JBBox.createHorizontalBox();
      actionsRow.add(arrowLabel);
      actionsRow.add(linkPane);

      // The arrow and link share one horizontal row, and the details pane goes on its own line
      // under it.
      add(actionsRow, gb.nextLine().insetTop(15));
      add(detailsPane, gb.nextLine().insetTop(10));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Flips expanded, then makes the pane's visibility and the arrow icon match: collapsed shows
   * ArrowRight, expanded shows ArrowDown. The parent is revalidated because a hidden pane takes no
   * space in the grid.
   */
  private void updateExpandedState() {
    this.expanded.set(!this.expanded.get());
    if (detailsPane != null) {
      detailsPane.setVisible(this.expanded.get());
    }
    if (arrowLabel != null) {
      arrowLabel.setIcon(this.expanded.get() ? AllIcons.General.ArrowDown : AllIcons.General.ArrowRight);
    }
    this.parent.revalidate();
    this.parent.repaint();
  }

  /**
   * Reached through the Runnable given to the arrow label. Each call toggles once, so two clicks
   * bring back the first state.
   */
  void onArrowClicked() {
    updateExpandedState();
  }

  /**
   * Static, so it uses its own fixed key rather than one passed in. On each action event it reads
   * the item's id and sends it, with the box's current selection, to the channel. The event itself
   * is not read.
   */
  private static void onCheckboxToggled(RemoteChannel remoteChannel, OptionItem item, JCheckBox checkBox, ActionEvent e) {
    try {
      long key = 108284034790465L;
      long toggleKey = key ^ 0x712445fba329L;
      int toggleHigh = (int) (toggleKey >>> 32);
      int toggleMiddle = (int) (toggleKey << 32 >>> 48);
      int toggleLow = (int) (toggleKey << 48 >>> 48);
      Method idMethod = ArgPacker.resolveMethod(-5266330623811238191L, key);
      Object id;
      try {
        id = idMethod.invoke(item, ArgPacker.emptyArgs());
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The id and the selection sit among the three key parts, in the order ArgPacker.pack
      // receives them.
      Object[] toggleArgs = ArgPacker.pack(toggleHigh, id, (short) toggleMiddle, checkBox.isSelected(), toggleLow);
      Method toggleMethod = ArgPacker.resolveMethod(-5288891061830048399L, key);
      try {
        toggleMethod.invoke(remoteChannel, toggleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives a Pair whose first element is the option list and whose second is a Boolean that
   * decides whether buildContent adds the header row.
   */
  private void updateContent(RemoteChannel remoteChannel, Pair result) {
    long key = 139556035271660L;
    long contentKey = key ^ 0x32d3ba184d43L;
    int contentHigh = (int) (contentKey >>> 32);
    int contentMiddle = (int) (contentKey << 32 >>> 48);
    int contentLow = (int) (contentKey << 48 >>> 48);
    List options = (List) result.first;
    // Boolean.TRUE.equals treats a null second element as false, so no header is added in that
    // case.
    Boolean updateAll = (Boolean) result.second;
    // Removing everything first keeps rows from piling up across updates.
    removeAll();
    // The fixed key is split into the three parts that buildContent recombines.
    buildContent(remoteChannel, contentHigh, (short) contentMiddle, options, Boolean.TRUE.equals(updateAll), contentLow);
    this.parent.revalidate();
    this.parent.repaint();
  }

  /**
   * Decodes the string for a slot once and caches the interned result in decodedStrings, so later
   * calls for the same slot return the cached string.
   */
  private static String decodeString(int id, int seed, int key) {
    // id, key and a constant pick the slot, keeping only the low 16 bits. The result must lie in 0
    // to 6 because both arrays hold seven entries.
    int slot = (id ^ key ^ 0x5e8) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded char selects a shift from a 256-entry table; the value
      // 255 takes the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 49; break;
        case 1: shift = 255; break;
        case 2: shift = 34; break;
        case 3: shift = 134; break;
        case 4: shift = 151; break;
        case 5: shift = 4; break;
        case 6: shift = 161; break;
        case 7: shift = 99; break;
        case 8: shift = 66; break;
        case 9: shift = 31; break;
        case 10: shift = 56; break;
        case 11: shift = 187; break;
        case 12: shift = 211; break;
        case 13: shift = 145; break;
        case 14: shift = 219; break;
        case 15: shift = 20; break;
        case 16: shift = 17; break;
        case 17: shift = 63; break;
        case 18: shift = 212; break;
        case 19: shift = 150; break;
        case 20: shift = 195; break;
        case 21: shift = 191; break;
        case 22: shift = 142; break;
        case 23: shift = 144; break;
        case 24: shift = 10; break;
        case 25: shift = 152; break;
        case 26: shift = 35; break;
        case 27: shift = 217; break;
        case 28: shift = 45; break;
        case 29: shift = 116; break;
        case 30: shift = 7; break;
        case 31: shift = 28; break;
        case 32: shift = 110; break;
        case 33: shift = 242; break;
        case 34: shift = 213; break;
        case 35: shift = 168; break;
        case 36: shift = 215; break;
        case 37: shift = 13; break;
        case 38: shift = 175; break;
        case 39: shift = 184; break;
        case 40: shift = 250; break;
        case 41: shift = 12; break;
        case 42: shift = 245; break;
        case 43: shift = 29; break;
        case 44: shift = 234; break;
        case 45: shift = 112; break;
        case 46: shift = 169; break;
        case 47: shift = 179; break;
        case 48: shift = 206; break;
        case 49: shift = 141; break;
        case 50: shift = 154; break;
        case 51: shift = 40; break;
        case 52: shift = 84; break;
        case 53: shift = 90; break;
        case 54: shift = 130; break;
        case 55: shift = 192; break;
        case 56: shift = 61; break;
        case 57: shift = 220; break;
        case 58: shift = 222; break;
        case 59: shift = 248; break;
        case 60: shift = 135; break;
        case 61: shift = 46; break;
        case 62: shift = 235; break;
        case 63: shift = 143; break;
        case 64: shift = 19; break;
        case 65: shift = 218; break;
        case 66: shift = 251; break;
        case 67: shift = 201; break;
        case 68: shift = 170; break;
        case 69: shift = 246; break;
        case 70: shift = 133; break;
        case 71: shift = 80; break;
        case 72: shift = 5; break;
        case 73: shift = 97; break;
        case 74: shift = 42; break;
        case 75: shift = 24; break;
        case 76: shift = 247; break;
        case 77: shift = 109; break;
        case 78: shift = 182; break;
        case 79: shift = 165; break;
        case 80: shift = 102; break;
        case 81: shift = 236; break;
        case 82: shift = 186; break;
        case 83: shift = 223; break;
        case 84: shift = 78; break;
        case 85: shift = 27; break;
        case 86: shift = 52; break;
        case 87: shift = 47; break;
        case 88: shift = 77; break;
        case 89: shift = 158; break;
        case 90: shift = 249; break;
        case 91: shift = 136; break;
        case 92: shift = 232; break;
        case 93: shift = 69; break;
        case 94: shift = 230; break;
        case 95: shift = 146; break;
        case 96: shift = 33; break;
        case 97: shift = 18; break;
        case 98: shift = 67; break;
        case 99: shift = 188; break;
        case 100: shift = 83; break;
        case 101: shift = 15; break;
        case 102: shift = 72; break;
        case 103: shift = 76; break;
        case 104: shift = 113; break;
        case 105: shift = 243; break;
        case 106: shift = 23; break;
        case 107: shift = 198; break;
        case 108: shift = 224; break;
        case 109: shift = 94; break;
        case 110: shift = 30; break;
        case 111: shift = 252; break;
        case 112: shift = 59; break;
        case 113: shift = 227; break;
        case 114: shift = 244; break;
        case 115: shift = 57; break;
        case 116: shift = 119; break;
        case 117: shift = 140; break;
        case 118: shift = 239; break;
        case 119: shift = 54; break;
        case 120: shift = 108; break;
        case 121: shift = 115; break;
        case 122: shift = 216; break;
        case 123: shift = 162; break;
        case 124: shift = 41; break;
        case 125: shift = 163; break;
        case 126: shift = 127; break;
        case 127: shift = 156; break;
        case 128: shift = 204; break;
        case 129: shift = 79; break;
        case 130: shift = 68; break;
        case 131: shift = 43; break;
        case 132: shift = 22; break;
        case 133: shift = 128; break;
        case 134: shift = 122; break;
        case 135: shift = 60; break;
        case 136: shift = 105; break;
        case 137: shift = 75; break;
        case 138: shift = 16; break;
        case 139: shift = 208; break;
        case 140: shift = 147; break;
        case 141: shift = 74; break;
        case 142: shift = 193; break;
        case 143: shift = 32; break;
        case 144: shift = 87; break;
        case 145: shift = 53; break;
        case 146: shift = 0; break;
        case 147: shift = 36; break;
        case 148: shift = 92; break;
        case 149: shift = 137; break;
        case 150: shift = 62; break;
        case 151: shift = 82; break;
        case 152: shift = 50; break;
        case 153: shift = 240; break;
        case 154: shift = 173; break;
        case 155: shift = 180; break;
        case 156: shift = 177; break;
        case 157: shift = 125; break;
        case 158: shift = 228; break;
        case 159: shift = 214; break;
        case 160: shift = 155; break;
        case 161: shift = 229; break;
        case 162: shift = 200; break;
        case 163: shift = 51; break;
        case 164: shift = 70; break;
        case 165: shift = 3; break;
        case 166: shift = 131; break;
        case 167: shift = 207; break;
        case 168: shift = 48; break;
        case 169: shift = 93; break;
        case 170: shift = 107; break;
        case 171: shift = 183; break;
        case 172: shift = 114; break;
        case 173: shift = 101; break;
        case 174: shift = 91; break;
        case 175: shift = 55; break;
        case 176: shift = 96; break;
        case 177: shift = 11; break;
        case 178: shift = 123; break;
        case 179: shift = 172; break;
        case 180: shift = 174; break;
        case 181: shift = 1; break;
        case 182: shift = 25; break;
        case 183: shift = 65; break;
        case 184: shift = 181; break;
        case 185: shift = 164; break;
        case 186: shift = 100; break;
        case 187: shift = 104; break;
        case 188: shift = 132; break;
        case 189: shift = 64; break;
        case 190: shift = 111; break;
        case 191: shift = 6; break;
        case 192: shift = 238; break;
        case 193: shift = 138; break;
        case 194: shift = 120; break;
        case 195: shift = 126; break;
        case 196: shift = 73; break;
        case 197: shift = 14; break;
        case 198: shift = 148; break;
        case 199: shift = 149; break;
        case 200: shift = 118; break;
        case 201: shift = 231; break;
        case 202: shift = 139; break;
        case 203: shift = 86; break;
        case 204: shift = 210; break;
        case 205: shift = 237; break;
        case 206: shift = 209; break;
        case 207: shift = 89; break;
        case 208: shift = 26; break;
        case 209: shift = 129; break;
        case 210: shift = 106; break;
        case 211: shift = 8; break;
        case 212: shift = 95; break;
        case 213: shift = 153; break;
        case 214: shift = 98; break;
        case 215: shift = 38; break;
        case 216: shift = 190; break;
        case 217: shift = 176; break;
        case 218: shift = 225; break;
        case 219: shift = 185; break;
        case 220: shift = 124; break;
        case 221: shift = 167; break;
        case 222: shift = 160; break;
        case 223: shift = 58; break;
        case 224: shift = 205; break;
        case 225: shift = 166; break;
        case 226: shift = 88; break;
        case 227: shift = 171; break;
        case 228: shift = 39; break;
        case 229: shift = 254; break;
        case 230: shift = 203; break;
        case 231: shift = 85; break;
        case 232: shift = 121; break;
        case 233: shift = 178; break;
        case 234: shift = 241; break;
        case 235: shift = 117; break;
        case 236: shift = 189; break;
        case 237: shift = 9; break;
        case 238: shift = 81; break;
        case 239: shift = 226; break;
        case 240: shift = 202; break;
        case 241: shift = 197; break;
        case 242: shift = 71; break;
        case 243: shift = 37; break;
        case 244: shift = 21; break;
        case 245: shift = 194; break;
        case 246: shift = 103; break;
        case 247: shift = 157; break;
        case 248: shift = 159; break;
        case 249: shift = 44; break;
        case 250: shift = 199; break;
        case 251: shift = 221; break;
        case 252: shift = 253; break;
        case 253: shift = 233; break;
        case 254: shift = 2; break;
        default: shift = 196; break;
      }
      // seed ^ key gives two starting masks: its low byte for even positions and its second byte
      // for odd ones. Each is reduced by shift and wrapped into 0 to 255; a low byte of 16 with a
      // shift of 20 gives -4, which wraps to 252.
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even and odd chars use separate running masks. After each char, its mask is rotated right
      // by three bits within a byte and XORed with the char just produced, so each char depends on
      // the earlier ones of the same parity; 252 (11111100) rotated this way becomes 10011111,
      // which is 159.
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (chars[index] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[index]) & 0xff;
        }
      }
      // The result is interned before it is cached.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Rethrows any Throwable without declaring it: the cast to T is erased and never checked at
   * runtime, so the original exception comes out as it is. The RuntimeException return type only
   * lets callers write throw sneakyThrow(...) so the compiler sees the branch end; it never
   * returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
