/*
 * Builds the Swing content of a banner panel: an HTML intro, a status component, a card switcher,
 * and a lower switcher that holds a login area with buttons, check box rows and a loading label.
 * Most calls go through call(), which invokes a method that ArgPacker resolves from a numeric id
 * and a 64-bit key. Each method derives its sub-keys by XOR-ing its own key with fixed constants
 * and passes them on, so keys must reach each method unchanged. Shown strings come from decrypt(),
 * which reads the two tables filled by the static initializer; that initializer must run first.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.license.LicenseBundle;
import com.intellij.ide.remote.proxy.ComponentWrapper;
import com.intellij.ide.bugreport.Lifecycle;
import com.intellij.ide.license.ui.model.StateModel;
import com.intellij.ide.license.ui.model.StatusInfo;
import com.intellij.ide.license.ui.model.ViewModel;
import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ArgPacker;

class AccessSettingsPanel extends BannerPanel<Lifecycle> {
  /**
   * Masked strings produced by the static initializer, 33 entries, indexed by the slot that
   * decrypt() computes.
   */
  private static final String[] ENCRYPTED_STRINGS;
  /**
   * Lazy cache parallel to ENCRYPTED_STRINGS: a null entry means that slot has not been decoded
   * yet. decrypt() fills an entry on first use and returns the cached string afterwards.
   */
  private static final String[] DECRYPTED_STRINGS;

  static {
    // Holds the output of both blob loops; count is the next free index, shared across the two
    // loops.
    String[] decoded = new String[33];
    int count = 0;

    // Each blob is a sequence of chunks; every chunk after the first is prefixed by its length.
    String blob = "";
    int blobLength = blob.length();
    int chunkLength = 27;
    // Starts at -1 so that the increment at the top of each pass lands on 0 for the first chunk.
    // On later passes the same increment steps over the length character that precedes the chunk.
    int position = -1;
    while (true) {
      position++;
      // Takes chunkLength characters starting at position and unmasks them with this blob's key.
      // With the first length of 27, this reads characters 0 to 26.
      decoded[count++] = unmask(blob.substring(position, position + chunkLength), 97);
      // Moves position past the chunk. If that reaches the end of the blob, the loop stops.
      // Otherwise position now sits on the next chunk's length character: after a first chunk of
      // 27, position is 27, that character gives the next length, and the next pass reads from 28.
      if ((position += chunkLength) >= blobLength) {
        break;
      }
      // The length is a char used as an int, so one chunk can be up to 65535 characters long.
      chunkLength = blob.charAt(position);
    }

    // The second blob goes through the same loop with its own first length and key, 19 and 22. It
    // appends after the entries of the first blob.
    blob = "";
    blobLength = blob.length();
    chunkLength = 19;
    position = -1;
    while (true) {
      position++;
      decoded[count++] = unmask(blob.substring(position, position + chunkLength), 22);
      if ((position += chunkLength) >= blobLength) {
        break;
      }
      chunkLength = blob.charAt(position);
    }

    // Both tables are assigned only after both loops finish, so decrypt() always sees complete
    // arrays.
    ENCRYPTED_STRINGS = decoded;
    DECRYPTED_STRINGS = new String[33];
  }

  /**
   * Passes three values to the BannerPanel constructor: the lifecycle, a bundle message, and a key
   * derived by XOR. The message is looked up with a derived key and a string from decrypt(). The
   * low 32 bits of key feed decrypt(), so a different key selects a different slot and mask.
   */
  AccessSettingsPanel(@NotNull Lifecycle lifecycle, long key) {
    super(lifecycle,
          LicenseBundle.message(key ^ 0x3d13ae9714d0L,
                                decrypt(-2072085630 + -(char) -2024, 2072085630 + (char) -6056, (int) key),
                                new Object[0]),
          key ^ 0x6de18c8bad93L);
  }

  @Override
  @NotNull
  JPanel createContentPanel(int keyHigh, short keyMiddle, int keyLow) {
    // Every step can throw a checked Throwable through call() or resolveField(). The catch below
    // rethrows it unchanged, so the method still matches its signature.
    try {
      // The three parameters carry the parts of one 64-bit key.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x7cd8c597354L;
      // Splits a derived key back into the same three parts, using the reverse of the shifts
      // above, for callees that take a split key.
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long messageKey = key ^ 0x16d46692050bL;
      long actionButtonKey = key ^ 0x34ba241fdc9eL;
      long listenerKey = key ^ 0x63621804ec55L;
      long secondButtonKey = key ^ 0x7b4538dc8abaL;
      long buttonsKey = key ^ 0x352e58275efdL;
      int buttonsKeyHigh = (int) (buttonsKey >>> 32);
      int buttonsKeyMiddle = (int) (buttonsKey << 32 >>> 48);
      int buttonsKeyLow = (int) (buttonsKey << 48 >>> 48);
      long loginKey = key ^ 0x5dca16f575cL;
      long buttonRowKey = key ^ 0x69a8025eeb3fL;
      long switcherKey = key ^ 0x2036c43942adL;
      int switcherKeyHigh = (int) (switcherKey >>> 32);
      int switcherKeyMiddle = (int) (switcherKey << 32 >>> 48);
      int switcherKeyLow = (int) (switcherKey << 48 >>> 48);
      long statusKey = key ^ 0x3d49a2bb95c1L;
      long tocKey = key ^ 0x19090f4b5221L;

      // The panel is created through a resolved static method that receives the GridBagLayout and
      // the split panel key. It is cast to JBPanel, so the callee must return one.
      final JPanel panel = (JBPanel) call(null,
                                          ArgPacker.pack(new GridBagLayout(), panelKeyHigh, (short) panelKeyMiddle, panelKeyLow),
                                          7814388112717438553L, key);

      // Defaults for every cell added below: fill both axes, anchor at the top left, and take all
      // extra width.
      final GridBag bag = new GridBag()
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1.0);

      Object buttonText = call(null,
                               ArgPacker.pack(messageKey,
                                              decrypt(1282913160 + (char) -8408, 1283044230 - (char) -18604, (int) key),
                                              new Object[0]),
                               8021581914495539297L, key);
      // Reads a field of this panel whose resolved value is the Lifecycle that the button action
      // and the listener capture.
      final Lifecycle lifecycle = (Lifecycle) ArgPacker.resolveField(7814492521705481663L, key).get(this);
      call(null, ArgPacker.pack(lifecycle), 7817053655684477713L, key);
      final JButton signInWithAccountButton =
        (JButton) call(this, ArgPacker.pack(buttonText, (Runnable) () -> lifecycle.refresh(), actionButtonKey),
                       7844787945960266669L, key);

      final JEditorPane introPane = new SwingHelper.HtmlViewerBuilder().create();
      // Starts from the default style sheet and layers two loaded sheets on top of it. The editor
      // kit must be set before setText, so that the intro HTML is rendered with these styles.
      final StyleSheet bodyStyle = StyleSheetUtil.getDefaultStyleSheet();
      bodyStyle.addStyleSheet(StyleSheetUtil.loadStyleSheet(
        decrypt(1282913160 + (char) -8405, -1283044230 - -(char) -12054, (int) key)));
      bodyStyle.addStyleSheet(StyleSheetUtil.loadStyleSheet(
        decrypt(1282913160 + (char) -8406, 1282913160 + (char) -9218, (int) key)));
      introPane.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(bodyStyle).build());
      String introText = (String) call(null,
                                       ArgPacker.pack(messageKey,
                                                      decrypt(1282913160 + (char) -8403, -1282913160 + -(char) -10951, (int) key),
                                                      new Object[0]),
                                       8021581914495539297L, key);
      introPane.setText(introText);
      final String loadingText = (String) call(null,
                                               ArgPacker.pack(messageKey,
                                                              decrypt(1282913160 + (char) -8404, 1283044230 - (char) -10964, (int) key),
                                                              new Object[0]),
                                               8021581914495539297L, key);

      // Uses the platform's animated spinner icon, placed before the text. The label starts hidden
      // and only the status listener below can show it.
      JLabel loading = new JLabel(loadingText, AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      loading.setBorder(JBUI.Borders.emptyTop(14));
      loading.setVisible(false);

      Lifecycle listenedLifecycle = (Lifecycle) ArgPacker.resolveField(7814492521705481663L, key).get(this);
      // Registers a listener on the lifecycle. The first packed value is a static field used as
      // the channel id, and the listener is a Consumer of StatusInfo.
      call(listenedLifecycle,
           ArgPacker.pack(ArgPacker.resolveField(7804766072315638286L, key).get(null), listenerKey,
                          (Consumer<StatusInfo>) info -> {
                            try {
                              // The lambda runs later, outside this method, so it uses a fixed key
                              // of its own rather than the caller's key.
                              long loadingKey = 138907479251600L;
                              boolean available = false;
                              // A null status keeps available false, so the loading label is
                              // hidden. Otherwise the label's visibility follows the boolean
                              // returned by the resolved call on the status.
                              if (info != null) {
                                available = (Boolean) call(info, ArgPacker.pack(loadingKey ^ 0x3e3748342f34L),
                                                           1787072790890259667L, loadingKey);
                              }
                              loading.setVisible(available);
                            }
                            catch (Throwable t) {
                              throw sneakyThrow(t);
                            }
                          }),
           7807404967039874778L, key);

      // Index 0 is the sign-in button and index 1 is a second button from another resolved
      // instance method. The array order is the order in which both are passed to the button-panel
      // factory.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = signInWithAccountButton;
      buttons[1] = (JButton) call(this, ArgPacker.pack(secondButtonKey), 7843654588709412430L, key);
      Object buttonPan = call(null, ArgPacker.pack(buttonsKeyHigh, (short) buttonsKeyMiddle, buttonsKeyLow, buttons),
                              7843797762518231208L, key);
      // Combines the button panel and the loading label into the login panel. This panel is later
      // placed in the lower switcher.
      JPanel login = (JPanel) call(null, ArgPacker.pack(loginKey, buttonPan, loading), 7912358635751774004L, key);

      Object settings = ArgPacker.resolveField(7813832664515558537L, key).get(this);
      StateModel model = (StateModel) ArgPacker.resolveField(7814492521705481663L, key).get(this);
      // An empty panel that is passed to the switcher factory together with the button row.
      JBPanel placeholder = new JBPanel();
      Object buttonRow = call(this,
                              ArgPacker.pack((Lifecycle) ArgPacker.resolveField(7814492521705481663L, key).get(this),
                                             buttonRowKey, signInWithAccountButton),
                              7912453048215570208L, key);
      // The factory receives the key parts split apart and interleaved with the other arguments.
      // The order of the packed arguments must match the resolved method's parameter list.
      CardSwitcherPanel switcher = (CardSwitcherPanel) call(null,
                                                            ArgPacker.pack(settings, switcherKeyHigh, model, placeholder, buttonRow,
                                                                           null, null, (short) switcherKeyMiddle, switcherKeyLow,
                                                                           false),
                                                            7907277875167451501L, key);

      // nextLine().next() starts a new row for each component. coverLine() makes the intro span
      // the whole row.
      panel.add(introPane, bag.nextLine().next().coverLine());
      JComponent statusComponent = (JComponent) call(null,
                                                     ArgPacker.pack((Lifecycle) ArgPacker.resolveField(7814492521705481663L, key).get(this),
                                                                    statusKey),
                                                     7912481515719773159L, key);
      panel.add(statusComponent, bag.nextLine().next());
      panel.add(switcher, bag.nextLine().next());

      StateModel tocModel = (StateModel) ArgPacker.resolveField(7814492521705481663L, key).get(this);
      Object toc = call(null,
                        ArgPacker.pack(messageKey,
                                       decrypt(1282913160 + (char) -8401, 1282913160 + (char) -3790, (int) key),
                                       new Object[0]),
                        8021581914495539297L, key);
      // The lower switcher gets the state model, the login panel and a bundle message. It is added
      // last with a top inset of 16 and weighty 1.0, so it takes all vertical space left over and
      // the rows above stay at their natural height.
      CardSwitcherPanel tocSwitcher = (CardSwitcherPanel) call(this,
                                                               ArgPacker.pack(tocModel, tocKey, login, toc, null, false),
                                                               7815721667050892010L, key);
      panel.add(tocSwitcher, bag.nextLine().next().coverLine().insetTop(16).weighty(1.0));

      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JPanel createPairPanel(@NotNull long key, @NotNull JComponent signInButtonRow, @NotNull JComponent disconnectRow) {
    try {
      final JBPanel p = (JBPanel) call(null, ArgPacker.pack(key ^ 0x5af3f00d405fL), 4263266981822021661L, key);
      final GroupLayout layout = new GroupLayout(p);
      p.setLayout(layout);
      // In the horizontal axis, both rows start at the same leading edge.
      final GroupLayout.ParallelGroup hGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      final GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);

      hGroup
        .addComponent(signInButtonRow)
        .addComponent(disconnectRow);
      // In the vertical axis, the rows are stacked one after the other. The closing gap can grow
      // from 0 to Short.MAX_VALUE, so it absorbs all extra height and keeps both rows at the top.
      vGroup
        .addComponent(signInButtonRow)
        .addComponent(disconnectRow)
        .addGap(0, 0, Short.MAX_VALUE);

      return p;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JComponent createComponent(@NotNull Lifecycle lifecycle, long key) {
    try {
      long viewKey = key ^ 0x3fa74b76ea59L;
      int viewKeyHigh = (int) (viewKey >>> 32);
      int viewKeyMiddle = (int) (viewKey << 32 >>> 48);
      int viewKeyLow = (int) (viewKey << 48 >>> 48);
      long wrapperKey = key ^ 0x3765b6711faL;
      Object viewModel = call(lifecycle,
                              ArgPacker.pack(viewKeyHigh, (short) viewKeyMiddle, viewKeyLow,
                                             ArgPacker.resolveField(-541670031746344553L, key).get(null)),
                              -461030016166585727L, key);
      return new ComponentWrapper(wrapperKey, (ViewModel) viewModel);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createButtonRow(@NotNull Lifecycle lifecycle,
                                     @NotNull long key,
                                     @NotNull JButton signInButton) {
    try {
      long panelKey = key ^ 0x3687533cfc3cL;
      long enabledKey = key ^ 0xaca1a5a076aL;
      long checkBoxRowKey = key ^ 0x327b1204f657L;
      long viewKey = key ^ 0x6b46eb9394a7L;
      int viewKeyHigh = (int) (viewKey >>> 32);
      int viewKeyMiddle = (int) (viewKey << 32 >>> 48);
      int viewKeyLow = (int) (viewKey << 48 >>> 48);
      long optionalRowKey = key ^ 0x10b18cb5fddL;

      // The row panel comes from a resolved static method. The layout is created for that panel
      // and must be the panel's layout, which is set below once both groups are attached.
      final JBPanel buttonRow = (JBPanel) call(null, ArgPacker.pack(panelKey), -8698343346909283202L, key);
      final GroupLayout buttonRowLayout = new GroupLayout(buttonRow);
      final GroupLayout.ParallelGroup buttonsHorizontalGroup =
        buttonRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
      final GroupLayout.SequentialGroup buttonsVerticalGroup =
        buttonRowLayout.createSequentialGroup();
      buttonRowLayout.setHorizontalGroup(buttonsHorizontalGroup);
      buttonRowLayout.setVerticalGroup(buttonsVerticalGroup);
      buttonRow.setLayout(buttonRowLayout);

      call(lifecycle,
           ArgPacker.pack(ArgPacker.resolveField(-8753491437572140640L, key).get(null), enabledKey,
                          (Consumer<Boolean>) enabled -> signInButton.setEnabled(enabled)),
           -8690239895021101595L, key);

      // Adds the first check box row through a resolved instance method. The arguments are the
      // layout, both groups and a derived key.
      call(this, ArgPacker.pack(lifecycle, buttonRowLayout, buttonsHorizontalGroup, checkBoxRowKey, buttonsVerticalGroup),
           -8722659710981713742L, key);

      ViewModel onlineModel = (ViewModel) call(lifecycle,
                                               ArgPacker.pack(viewKeyHigh, (short) viewKeyMiddle, viewKeyLow,
                                                              ArgPacker.resolveField(-8753290671847306246L, key).get(null)),
                                               -8690747416355511169L, key);
      // The optional row is added only when the lifecycle returns a view model for it. On null,
      // the column holds just the first row.
      if (onlineModel != null) {
        call(null,
             ArgPacker.pack(lifecycle, buttonRowLayout, buttonsHorizontalGroup, buttonsVerticalGroup, optionalRowKey, onlineModel),
             -8722726083123542378L, key);
      }

      return buttonRow;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Adds one check box with a companion component beside it and a description under it. The check
   * box and a lifecycle value are kept in sync in both directions.
   */
  private void checkBoxRow(@NotNull Lifecycle lifecycle,
                           @NotNull GroupLayout buttonRowLayout,
                           @NotNull GroupLayout.ParallelGroup layoutParallelGroup,
                           @NotNull long key,
                           @NotNull GroupLayout.SequentialGroup layoutSequentialGroup) {
    try {
      long messageKey = key ^ 0x4d0776c81863L;
      long checkBoxKey = key ^ 0x3f46a6a0c767L;
      long selectionKey = key ^ 0x38b1085ef13dL;
      long registerKey = key ^ 0x770081e22218L;
      long descriptionKey = key ^ 0x2c51a8f64968L;
      long viewKey = key ^ 0x593df99762f0L;
      int viewKeyHigh = (int) (viewKey >>> 32);
      int viewKeyMiddle = (int) (viewKey << 32 >>> 48);
      int viewKeyLow = (int) (viewKey << 48 >>> 48);
      long wrapperKey = key ^ 0x65ece9869953L;
      long offsetKey = key ^ 0x1561499593e5L;

      String checkBoxText = (String) call(null,
                                          ArgPacker.pack(messageKey,
                                                         decrypt(1545708510 + (char) -5120, -1545708510 + -(char) -213, (int) key),
                                                         new Object[0]),
                                          8230954573946045705L, key);
      final JCheckBox checkBox = (JCheckBox) call(null, ArgPacker.pack(checkBoxKey, checkBoxText + ""),
                                                  8195308657055575140L, key);
      // Lifecycle to check box: each Boolean the lifecycle pushes sets the selection.
      call(lifecycle,
           ArgPacker.pack(ArgPacker.resolveField(8129678549164632055L, key).get(null), selectionKey,
                          (Consumer<Boolean>) selected -> checkBox.setSelected(selected)),
           8156338473659411378L, key);
      // Check box to lifecycle: each user toggle sends the new isSelected value through a resolved
      // call. The listener runs later, so it uses a fixed key of its own.
      checkBox.addActionListener(e -> {
        try {
          long toggleKey = 46287592393508L;
          call(lifecycle,
               ArgPacker.pack(toggleKey ^ 0x49466de22ee0L,
                              ArgPacker.resolveField(-8604921198464213072L, toggleKey).get(null),
                              Boolean.valueOf(checkBox.isSelected())),
               -8541129904061726170L, toggleKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      // Passes the check box to a resolved instance method of this panel together with a derived
      // key.
      call(this, ArgPacker.pack(registerKey, checkBox), 8194282285225628470L, key);

      Object descriptionText = call(null,
                                    ArgPacker.pack(messageKey,
                                                   decrypt(1545708510 + (char) -5133, -1545708510 + -(char) -627, (int) key),
                                                   new Object[0]),
                                    8230954573946045705L, key);
      // The description pane is built with the medium font. The listener opens clicked links in
      // the browser.
      JEditorPane checkboxDescriptionTextField =
        (JEditorPane) call(null, ArgPacker.pack(descriptionKey, descriptionText, JBFont.medium()), 8194937774474788654L, key);
      checkboxDescriptionTextField.addHyperlinkListener(new BrowserHyperlinkListener());

      Object viewModel = call(lifecycle,
                              ArgPacker.pack(viewKeyHigh, (short) viewKeyMiddle, viewKeyLow,
                                             ArgPacker.resolveField(8129715338572195916L, key).get(null)),
                              8156987861828669992L, key);
      final ComponentWrapper onlineComponent = new ComponentWrapper(wrapperKey, (ViewModel) viewModel);

      // ParallelGroup.addGroup returns the same parallel group, so rowGroup is
      // layoutParallelGroup. The description's sequence becomes another member of that same
      // leading-aligned group.
      GroupLayout.ParallelGroup rowGroup = layoutParallelGroup.addGroup(buttonRowLayout
                                                                          .createSequentialGroup()
                                                                          .addComponent(checkBox)
                                                                          .addComponent(onlineComponent));
      GroupLayout.SequentialGroup descriptionGroup = buttonRowLayout.createSequentialGroup();
      // textOffset is the x position, in pixels, where the check box label begins.
      int textOffset = (Integer) call(null, ArgPacker.pack(offsetKey, checkBox), 8116907460237707983L, key);
      // The description starts under the check box text, not under its icon.
      rowGroup.addGroup(descriptionGroup
                          .addGap(JBUI.scale(textOffset) - checkboxDescriptionTextField.getInsets().left)
                          .addComponent(checkboxDescriptionTextField));

      // Vertical order: a 14-pixel scaled gap, then the check box and companion aligned on their
      // text baseline, then a 1-pixel gap and the description.
      layoutSequentialGroup
        .addGap(JBUI.scale(14))
        .addGroup(buttonRowLayout
                    .createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkBox)
                    .addComponent(onlineComponent)
        )
        .addGap(JBUI.scale(1))
        .addComponent(checkboxDescriptionTextField);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Finds where a check box's label starts, so the text under it can line up with the label.
   */
  private static int getCheckBoxTextOffset(@NotNull long key, @NotNull JCheckBox checkBox) {
    ButtonUI ui = checkBox.getUI();

    // Darcula's check box UI can report the label rectangle, and its x coordinate is where the
    // text begins after the box icon.
    if (ui instanceof DarculaCheckBoxUI) {
      return ((DarculaCheckBoxUI)ui).getTextRect(checkBox).x;
    }

    // Any other UI falls back to 28 pixels.
    return 28;
  }

  /**
   * Like checkBoxRow but without a description. It uses the view model the caller already
   * obtained, and only a 3-pixel scaled gap separates it from the rows above.
   */
  private static void addOptionalCheckBoxRow(@NotNull Lifecycle lifecycle,
                                             @NotNull GroupLayout buttonRowLayout,
                                             @NotNull GroupLayout.ParallelGroup layoutParallelGroup,
                                             @NotNull GroupLayout.SequentialGroup layoutSequentialGroup,
                                             @NotNull long key,
                                             @NotNull ViewModel viewModel) {
    try {
      long messageKey = key ^ 0x7e777c07b1e9L;
      long checkBoxKey = key ^ 0xc36ac6f6eedL;
      long selectionKey = key ^ 0xbc1029158b7L;
      long wrapperKey = key ^ 0x569ce34930d9L;

      String checkBoxText = (String) call(null,
                                          ArgPacker.pack(messageKey,
                                                         decrypt(1458415890 - (char) -32072, -1458415890 - -(char) -31688, (int) key),
                                                         new Object[0]),
                                          -2616579411874288509L, key);
      final JCheckBox checkBox = (JCheckBox) call(null, ArgPacker.pack(checkBoxKey, checkBoxText + ""),
                                                  -2868328154383743506L, key);
      call(lifecycle,
           ArgPacker.pack(ArgPacker.resolveField(-2784554734315525536L, key).get(null), selectionKey,
                          (Consumer<Boolean>) selected -> checkBox.setSelected(selected)),
           -2829648353059569096L, key);
      // Sends each user toggle to the lifecycle. The value is read when the event fires, so it is
      // the state after the click.
      checkBox.addActionListener(e -> {
        try {
          long toggleKey = 108396621522308L;
          call(lifecycle,
               ArgPacker.pack(toggleKey ^ 0x1c9487c4040L,
                              ArgPacker.resolveField(-1858161919375862515L, toggleKey).get(null),
                              Boolean.valueOf(checkBox.isSelected())),
               -1740774203429147514L, toggleKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      final ComponentWrapper onlineComponent = new ComponentWrapper(wrapperKey, viewModel);
      // Appended after the rows added earlier, so this pair appears below them and keeps the same
      // leading edge.
      layoutParallelGroup.addGroup(buttonRowLayout.createSequentialGroup().addComponent(checkBox).addComponent(onlineComponent));
      layoutSequentialGroup
        .addGap(JBUI.scale(3))
        .addGroup(buttonRowLayout
                    .createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkBox)
                    .addComponent(onlineComponent));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Invokes the method that ArgPacker resolves for the given id and key.
  private static Object call(Object target, Object[] args, long methodId, long key) throws Throwable {
    // The Method object comes from ArgPacker. The target is null for static methods and the owning
    // object for instance methods. args must match the resolved parameter list in order and type.
    Method method = ArgPacker.resolveMethod(methodId, key);
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Unwraps the reflective wrapper, so callers see the exception the invoked method itself
      // threw.
      throw e.getTargetException();
    }
  }

  /**
   * XORs each character with key ^ mask, where the mask cycles through seven values by position.
   * For key 97 at index 8, 8 % 7 = 1 gives mask 30, and 97 ^ 30 = 127. The result is interned.
   */
  private static String unmask(String chunk, int key) {
    char[] chars = chunk.toCharArray();
    int index = 0;
    do {
      int mask;
      switch (index % 7) {
        case 0: mask = 117; break;
        case 1: mask = 30; break;
        case 2: mask = 1; break;
        case 3: mask = 28; break;
        case 4: mask = 27; break;
        case 5: mask = 5; break;
        default: mask = 122; break;
      }
      chars[index] = (char) (chars[index] ^ (key ^ mask));
      index++;
    }
    while (index < chars.length);
    return new String(chars).intern();
  }

  /**
   * Decodes and caches the string for one slot. The slot depends on index and key together, so the
   * same index with another key reaches another slot. The slot is masked to 0 to 65535, but both
   * tables hold 33 entries, so only arguments that yield a slot below 33 are usable.
   */
  private static String decrypt(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xfffffcba) & 0xffff;
    if (DECRYPTED_STRINGS[slot] == null) {
      char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();
      int shift;
      // The low byte of the first masked character selects the shift from a fixed table of 256
      // values. The final default covers 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 10; break;
        case 1: shift = 141; break;
        case 2: shift = 199; break;
        case 3: shift = 144; break;
        case 4: shift = 27; break;
        case 5: shift = 67; break;
        case 6: shift = 96; break;
        case 7: shift = 146; break;
        case 8: shift = 70; break;
        case 9: shift = 45; break;
        case 10: shift = 159; break;
        case 11: shift = 71; break;
        case 12: shift = 122; break;
        case 13: shift = 216; break;
        case 14: shift = 244; break;
        case 15: shift = 82; break;
        case 16: shift = 247; break;
        case 17: shift = 210; break;
        case 18: shift = 29; break;
        case 19: shift = 201; break;
        case 20: shift = 32; break;
        case 21: shift = 235; break;
        case 22: shift = 36; break;
        case 23: shift = 41; break;
        case 24: shift = 212; break;
        case 25: shift = 206; break;
        case 26: shift = 57; break;
        case 27: shift = 231; break;
        case 28: shift = 100; break;
        case 29: shift = 211; break;
        case 30: shift = 114; break;
        case 31: shift = 81; break;
        case 32: shift = 113; break;
        case 33: shift = 24; break;
        case 34: shift = 126; break;
        case 35: shift = 187; break;
        case 36: shift = 38; break;
        case 37: shift = 173; break;
        case 38: shift = 87; break;
        case 39: shift = 43; break;
        case 40: shift = 90; break;
        case 41: shift = 230; break;
        case 42: shift = 143; break;
        case 43: shift = 239; break;
        case 44: shift = 241; break;
        case 45: shift = 2; break;
        case 46: shift = 3; break;
        case 47: shift = 225; break;
        case 48: shift = 117; break;
        case 49: shift = 151; break;
        case 50: shift = 162; break;
        case 51: shift = 153; break;
        case 52: shift = 66; break;
        case 53: shift = 205; break;
        case 54: shift = 160; break;
        case 55: shift = 134; break;
        case 56: shift = 46; break;
        case 57: shift = 147; break;
        case 58: shift = 198; break;
        case 59: shift = 220; break;
        case 60: shift = 73; break;
        case 61: shift = 63; break;
        case 62: shift = 58; break;
        case 63: shift = 115; break;
        case 64: shift = 165; break;
        case 65: shift = 195; break;
        case 66: shift = 189; break;
        case 67: shift = 131; break;
        case 68: shift = 12; break;
        case 69: shift = 223; break;
        case 70: shift = 129; break;
        case 71: shift = 252; break;
        case 72: shift = 249; break;
        case 73: shift = 107; break;
        case 74: shift = 17; break;
        case 75: shift = 5; break;
        case 76: shift = 88; break;
        case 77: shift = 61; break;
        case 78: shift = 221; break;
        case 79: shift = 86; break;
        case 80: shift = 171; break;
        case 81: shift = 80; break;
        case 82: shift = 207; break;
        case 83: shift = 139; break;
        case 84: shift = 20; break;
        case 85: shift = 101; break;
        case 86: shift = 8; break;
        case 87: shift = 64; break;
        case 88: shift = 4; break;
        case 89: shift = 52; break;
        case 90: shift = 74; break;
        case 91: shift = 158; break;
        case 92: shift = 77; break;
        case 93: shift = 181; break;
        case 94: shift = 62; break;
        case 95: shift = 15; break;
        case 96: shift = 127; break;
        case 97: shift = 83; break;
        case 98: shift = 248; break;
        case 99: shift = 54; break;
        case 100: shift = 13; break;
        case 101: shift = 166; break;
        case 102: shift = 140; break;
        case 103: shift = 19; break;
        case 104: shift = 76; break;
        case 105: shift = 229; break;
        case 106: shift = 130; break;
        case 107: shift = 172; break;
        case 108: shift = 177; break;
        case 109: shift = 39; break;
        case 110: shift = 99; break;
        case 111: shift = 119; break;
        case 112: shift = 169; break;
        case 113: shift = 156; break;
        case 114: shift = 95; break;
        case 115: shift = 168; break;
        case 116: shift = 191; break;
        case 117: shift = 79; break;
        case 118: shift = 28; break;
        case 119: shift = 190; break;
        case 120: shift = 106; break;
        case 121: shift = 69; break;
        case 122: shift = 185; break;
        case 123: shift = 154; break;
        case 124: shift = 49; break;
        case 125: shift = 175; break;
        case 126: shift = 148; break;
        case 127: shift = 33; break;
        case 128: shift = 255; break;
        case 129: shift = 40; break;
        case 130: shift = 92; break;
        case 131: shift = 30; break;
        case 132: shift = 104; break;
        case 133: shift = 135; break;
        case 134: shift = 202; break;
        case 135: shift = 234; break;
        case 136: shift = 85; break;
        case 137: shift = 44; break;
        case 138: shift = 203; break;
        case 139: shift = 118; break;
        case 140: shift = 174; break;
        case 141: shift = 209; break;
        case 142: shift = 25; break;
        case 143: shift = 219; break;
        case 144: shift = 155; break;
        case 145: shift = 6; break;
        case 146: shift = 14; break;
        case 147: shift = 84; break;
        case 148: shift = 123; break;
        case 149: shift = 78; break;
        case 150: shift = 183; break;
        case 151: shift = 68; break;
        case 152: shift = 116; break;
        case 153: shift = 167; break;
        case 154: shift = 108; break;
        case 155: shift = 192; break;
        case 156: shift = 48; break;
        case 157: shift = 164; break;
        case 158: shift = 35; break;
        case 159: shift = 91; break;
        case 160: shift = 204; break;
        case 161: shift = 182; break;
        case 162: shift = 125; break;
        case 163: shift = 23; break;
        case 164: shift = 22; break;
        case 165: shift = 31; break;
        case 166: shift = 51; break;
        case 167: shift = 110; break;
        case 168: shift = 0; break;
        case 169: shift = 200; break;
        case 170: shift = 178; break;
        case 171: shift = 193; break;
        case 172: shift = 16; break;
        case 173: shift = 75; break;
        case 174: shift = 109; break;
        case 175: shift = 102; break;
        case 176: shift = 133; break;
        case 177: shift = 18; break;
        case 178: shift = 89; break;
        case 179: shift = 150; break;
        case 180: shift = 56; break;
        case 181: shift = 105; break;
        case 182: shift = 186; break;
        case 183: shift = 112; break;
        case 184: shift = 138; break;
        case 185: shift = 242; break;
        case 186: shift = 60; break;
        case 187: shift = 124; break;
        case 188: shift = 59; break;
        case 189: shift = 188; break;
        case 190: shift = 180; break;
        case 191: shift = 176; break;
        case 192: shift = 7; break;
        case 193: shift = 227; break;
        case 194: shift = 152; break;
        case 195: shift = 208; break;
        case 196: shift = 145; break;
        case 197: shift = 157; break;
        case 198: shift = 53; break;
        case 199: shift = 237; break;
        case 200: shift = 251; break;
        case 201: shift = 213; break;
        case 202: shift = 142; break;
        case 203: shift = 253; break;
        case 204: shift = 218; break;
        case 205: shift = 98; break;
        case 206: shift = 93; break;
        case 207: shift = 236; break;
        case 208: shift = 246; break;
        case 209: shift = 233; break;
        case 210: shift = 137; break;
        case 211: shift = 111; break;
        case 212: shift = 197; break;
        case 213: shift = 121; break;
        case 214: shift = 1; break;
        case 215: shift = 136; break;
        case 216: shift = 50; break;
        case 217: shift = 214; break;
        case 218: shift = 128; break;
        case 219: shift = 215; break;
        case 220: shift = 222; break;
        case 221: shift = 226; break;
        case 222: shift = 132; break;
        case 223: shift = 149; break;
        case 224: shift = 9; break;
        case 225: shift = 254; break;
        case 226: shift = 250; break;
        case 227: shift = 240; break;
        case 228: shift = 47; break;
        case 229: shift = 224; break;
        case 230: shift = 245; break;
        case 231: shift = 194; break;
        case 232: shift = 65; break;
        case 233: shift = 103; break;
        case 234: shift = 11; break;
        case 235: shift = 238; break;
        case 236: shift = 94; break;
        case 237: shift = 243; break;
        case 238: shift = 37; break;
        case 239: shift = 42; break;
        case 240: shift = 21; break;
        case 241: shift = 179; break;
        case 242: shift = 196; break;
        case 243: shift = 55; break;
        case 244: shift = 97; break;
        case 245: shift = 184; break;
        case 246: shift = 26; break;
        case 247: shift = 217; break;
        case 248: shift = 161; break;
        case 249: shift = 170; break;
        case 250: shift = 72; break;
        case 251: shift = 120; break;
        case 252: shift = 232; break;
        case 253: shift = 163; break;
        case 254: shift = 228; break;
        default: shift = 34; break;
      }
      // seed ^ key supplies two bytes. The low byte seeds the mask for even positions and the next
      // byte seeds the mask for odd positions. The shift is subtracted from each, and a negative
      // result wraps by adding 256. For example, a low byte of 16 with a shift of 20 gives -4,
      // which becomes 252.
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even and odd positions each keep their own mask. After a character is decoded, its mask is
      // rotated right by 3 within 8 bits and XORed with the decoded character. A mask of 1 becomes
      // 32 before that XOR. Because of this chaining, every character depends on the ones decoded
      // before it at the same parity.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (chars[position] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
        }
      }
      // Caches the interned result, so later calls for this slot skip decoding and return the same
      // instance.
      DECRYPTED_STRINGS[slot] = new String(chars).intern();
    }
    return DECRYPTED_STRINGS[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
