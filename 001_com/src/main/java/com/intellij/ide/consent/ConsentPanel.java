package com.intellij.ide.consent;

import com.intellij.icons.AllIcons;
import com.intellij.ide.thinclient.AsyncResultList;
import com.intellij.ide.thinclient2.SpinnerPanel;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.codec.model.ValueHolder;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG = Logger.getInstance(ConsentPanel.class);

  // Substitution table for the first character of an encrypted string
  private static final int[] KEY_TABLE = {
    212, 115, 174, 49, 245, 210, 165, 151, 77, 124,
    172, 108, 135, 238, 181, 62, 227, 153, 211, 30,
    233, 19, 137, 177, 11, 99, 145, 23, 40, 205,
    228, 10, 80, 118, 35, 8, 3, 5, 225, 17,
    68, 190, 87, 171, 232, 96, 143, 57, 60, 50,
    58, 214, 242, 97, 56, 121, 116, 4, 132, 86,
    196, 230, 235, 18, 188, 231, 221, 117, 223, 100,
    64, 2, 101, 203, 167, 32, 247, 51, 201, 191,
    113, 16, 148, 185, 59, 42, 209, 163, 7, 78,
    202, 253, 12, 187, 160, 184, 84, 169, 244, 55,
    176, 218, 152, 79, 129, 175, 111, 162, 166, 65,
    207, 66, 110, 9, 81, 95, 236, 252, 29, 85,
    102, 217, 72, 222, 198, 219, 93, 133, 255, 144,
    126, 71, 73, 63, 141, 178, 200, 88, 158, 6,
    25, 94, 250, 109, 123, 246, 156, 224, 240, 241,
    34, 161, 142, 33, 182, 22, 193, 112, 41, 48,
    47, 21, 15, 52, 248, 179, 239, 28, 46, 147,
    130, 20, 61, 27, 149, 75, 199, 92, 83, 119,
    39, 237, 159, 54, 195, 155, 194, 136, 134, 229,
    89, 90, 107, 215, 249, 197, 146, 150, 67, 173,
    168, 226, 251, 122, 45, 164, 189, 104, 24, 180,
    157, 43, 14, 69, 44, 37, 206, 204, 192, 220,
    76, 125, 105, 1, 186, 120, 38, 254, 140, 26,
    74, 243, 70, 36, 127, 131, 128, 138, 154, 0,
    208, 106, 31, 170, 91, 82, 234, 183, 53, 216,
    213, 98, 114, 13, 103, 139
  };

  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] DECRYPTED_STRINGS;

  static {
    // Two length-prefixed segments; every character is masked with the segment key and its position
    int[] positionMask = {36, 42, 33, 107, 75, 37, 30};
    String[] strings = new String[38];
    int count = 0;
    String data = "Z=\u0007\u00f0\u00c1\u00adz0\u00b8\u00af7\u00f9\u00c3\r\u00df\u00b3\u00b7!\u00d7\u0097\u00b8w\u00feM1\u00f5e\u0013\u007bz\u0023\u0018E\u00b0\u00ea\u0093\u00aa\u00dbsz\u00cd>;ek+\u000f\u000e\u00c4\u00a6\u00868\u0012\u001c\u0089\u00aav\u00fcz\u0093\r\u00b0\u0018\u00c6\u0087\u0094\u00a7\u00b3G4m\u007c\u0008\u0007\u0086Z\u00c3\u00ec\u00949\u00ba\u00a9*Y\u00d9i\u00c6\rC\u0080\u0080\u0040\u0010\u0040\u001aO\u00bd\u00b8\u009f\u00c8\u00ba\u0019)\u0011iu\u000c\u001d\u00c3\u0026\u008al\u00c3\u00bc\u00b2\u009d\u00d1W\u00ad\u0099\u007e\"\u0011i\u00c0!\u00f5\u0012\u0005\u009e\u00e13)\u0009\u00ca\u00ce\u00f5I\u0095[\u00ecb\"\u00be\u00e6P\u00055\u00800\u00e5\u00af\u0017\u00bf\u00b4\u00b6v\u00c3\u00a1\u0097\u00db\u005e\u00eb\u00e0\u0005E\u00e4\u00f3\u00b3\u0085\u0083\u00e6\u005e\u00d5KQ\u000e\u00a5\u0005\u00f8\u00f7>M\u0085,X6\u00d2\u0097\u00dd\u00b9\u0018=\u001c\u00eb\u00d4\\)\u00c9\u00a0\u00c1\u00bd\u00f5\u00b7\u00b8\u00b0\u0098h\u00bc\u0083\u0017\u0016\u0014,g2\u0019\\,\u0088\u00a1K\u00ac\u0004\u0023\u00e9\u00df\u0060\u00dd\u00f3\u0008\u0018w\u0010\u0011\u008c\u0016\u00c1\u0004\u00e0\u005e\u000c\u000fY\u00ed\\\u00b4\u00f9\u00c2l\u0090h\u005e]\u00e6\u00ff\u00121\u000e\u00ff3\u00b31W\u0095\u00a87\u00edHu\u00e5D\u0085\u0008\u001eF\u00e4\u0004\u0004\u00fdd)\u0011\u0082\u00d5:\u00ab\u0090=y\u00d1\u0087\u000f\u0005\u00ad\u00e8\u0005\u0040\u00e2\u0012qT\u0014j\u005e2\u00f8\u00f0\u000c\u00d1>\u0002\u001fr\u000eW*\u0007\u00b2U+\u00e8\u0083\u00cb\u00b3\u0007\u0026\u001a\u00a2\u00ae\u0026A\u0098\u008b\u00d5\u0097\u00f7/\u00a9\u00d9y\u00ea\u009d\u00a8\u00e2\u00b8=\u00b7\u00ccY\u00a4\u009a\u00b7\u00b4\u001d\u00f8p\u00e87\u00e8\u00eb\u00aa\u0088dCw\u0097526\u00d3\u000f\u00b1\u0090\u00a2\u00a06\u00af\u00d1\u0091J\u00a6\u00da\u00b6\u00e0\u00c1i\u000c\u0095\u00cb6w\u00ce\u00c22\u00d6\u007d\u00d9\u00e9cY\u0084\u00b0\u00a2A\u0007\u0081\u00d9\u00ebKR\u0015\u00cf,\u0014n\u0024\u008eO\u00bdb)\u00b5\u0082\u00e8Ky:\u0097d\u00f2\u0003\u000e\u00f1\u00b2\u0010\u00ea\u00875u\u008d\u00b9\u00ec\u00a9\u00b7\u0098\u00b6\u0099\u0097\u008b\u00d1q";
    int dataLength = "Z=\u0007\u00f0\u00c1\u00adz0\u00b8\u00af7\u00f9\u00c3\r\u00df\u00b3\u00b7!\u00d7\u0097\u00b8w\u00feM1\u00f5e\u0013\u007bz\u0023\u0018E\u00b0\u00ea\u0093\u00aa\u00dbsz\u00cd>;ek+\u000f\u000e\u00c4\u00a6\u00868\u0012\u001c\u0089\u00aav\u00fcz\u0093\r\u00b0\u0018\u00c6\u0087\u0094\u00a7\u00b3G4m\u007c\u0008\u0007\u0086Z\u00c3\u00ec\u00949\u00ba\u00a9*Y\u00d9i\u00c6\rC\u0080\u0080\u0040\u0010\u0040\u001aO\u00bd\u00b8\u009f\u00c8\u00ba\u0019)\u0011iu\u000c\u001d\u00c3\u0026\u008al\u00c3\u00bc\u00b2\u009d\u00d1W\u00ad\u0099\u007e\"\u0011i\u00c0!\u00f5\u0012\u0005\u009e\u00e13)\u0009\u00ca\u00ce\u00f5I\u0095[\u00ecb\"\u00be\u00e6P\u00055\u00800\u00e5\u00af\u0017\u00bf\u00b4\u00b6v\u00c3\u00a1\u0097\u00db\u005e\u00eb\u00e0\u0005E\u00e4\u00f3\u00b3\u0085\u0083\u00e6\u005e\u00d5KQ\u000e\u00a5\u0005\u00f8\u00f7>M\u0085,X6\u00d2\u0097\u00dd\u00b9\u0018=\u001c\u00eb\u00d4\\)\u00c9\u00a0\u00c1\u00bd\u00f5\u00b7\u00b8\u00b0\u0098h\u00bc\u0083\u0017\u0016\u0014,g2\u0019\\,\u0088\u00a1K\u00ac\u0004\u0023\u00e9\u00df\u0060\u00dd\u00f3\u0008\u0018w\u0010\u0011\u008c\u0016\u00c1\u0004\u00e0\u005e\u000c\u000fY\u00ed\\\u00b4\u00f9\u00c2l\u0090h\u005e]\u00e6\u00ff\u00121\u000e\u00ff3\u00b31W\u0095\u00a87\u00edHu\u00e5D\u0085\u0008\u001eF\u00e4\u0004\u0004\u00fdd)\u0011\u0082\u00d5:\u00ab\u0090=y\u00d1\u0087\u000f\u0005\u00ad\u00e8\u0005\u0040\u00e2\u0012qT\u0014j\u005e2\u00f8\u00f0\u000c\u00d1>\u0002\u001fr\u000eW*\u0007\u00b2U+\u00e8\u0083\u00cb\u00b3\u0007\u0026\u001a\u00a2\u00ae\u0026A\u0098\u008b\u00d5\u0097\u00f7/\u00a9\u00d9y\u00ea\u009d\u00a8\u00e2\u00b8=\u00b7\u00ccY\u00a4\u009a\u00b7\u00b4\u001d\u00f8p\u00e87\u00e8\u00eb\u00aa\u0088dCw\u0097526\u00d3\u000f\u00b1\u0090\u00a2\u00a06\u00af\u00d1\u0091J\u00a6\u00da\u00b6\u00e0\u00c1i\u000c\u0095\u00cb6w\u00ce\u00c22\u00d6\u007d\u00d9\u00e9cY\u0084\u00b0\u00a2A\u0007\u0081\u00d9\u00ebKR\u0015\u00cf,\u0014n\u0024\u008eO\u00bdb)\u00b5\u0082\u00e8Ky:\u0097d\u00f2\u0003\u000e\u00f1\u00b2\u0010\u00ea\u00875u\u008d\u00b9\u00ec\u00a9\u00b7\u0098\u00b6\u0099\u0097\u008b\u00d1q".length();
    int chunkLength = '\r';
    int position = -1;
    int segmentKey = 45;
    boolean lastSegment = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (segmentKey ^ positionMask[index % 7]));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastSegment) {
        break;
      }
      data = "P\u00f5b\rv\u0093\u0008-u4\u001f\u001c\u00fb\u00cd\u00d19\u00edQ\u00be9\u0086\u009c\"\u00f6\u00a7q\u0083A\u007cf\u00eb9\u00e7\u00f1q\u00e2\u00d9\u00e6\u001bJ\u0098<\u0040\u00e8\u00b9\u00eb\u00c2\u0086\u0005\u008a\u00eb\u0097\u0003\u008dA\u007e\u009d*_/\u00d9Z[\u00a3\u00e1f\u00b9\u00ea\u008f\u00bb\u0091\u00bf\u0093 \u0083\u00ab\u0027\u00cf\u00f0\u00d1\u007c\u0098\u0085\u00e69\u00ed\u000f1I=\u0093y\u0084\u00b0*\u00cd\u00b4(\u0086\u009cF\u00eel\u0017\u00bc\u00ab\u000f\u001f\u0023\u008b\u00d7G\u00c2\u00cf\u00ee\"\u00a5\n\u00ee05\u00ae";
      dataLength = "P\u00f5b\rv\u0093\u0008-u4\u001f\u001c\u00fb\u00cd\u00d19\u00edQ\u00be9\u0086\u009c\"\u00f6\u00a7q\u0083A\u007cf\u00eb9\u00e7\u00f1q\u00e2\u00d9\u00e6\u001bJ\u0098<\u0040\u00e8\u00b9\u00eb\u00c2\u0086\u0005\u008a\u00eb\u0097\u0003\u008dA\u007e\u009d*_/\u00d9Z[\u00a3\u00e1f\u00b9\u00ea\u008f\u00bb\u0091\u00bf\u0093 \u0083\u00ab\u0027\u00cf\u00f0\u00d1\u007c\u0098\u0085\u00e69\u00ed\u000f1I=\u0093y\u0084\u00b0*\u00cd\u00b4(\u0086\u009cF\u00eel\u0017\u00bc\u00ab\u000f\u001f\u0023\u008b\u00d7G\u00c2\u00cf\u00ee\"\u00a5\n\u00ee05\u00ae".length();
      chunkLength = '\u0006';
      position = -1;
      segmentKey = 21;
      lastSegment = true;
    }
    ENCRYPTED_STRINGS = strings;
    DECRYPTED_STRINGS = new String[38];
  }

  private final RemoteModel host;
  private final ExecutorService executor = AppExecutorUtil.getAppExecutorService();
  DisposableTask page;
  ListenerRegistry view;

  private final String title;
  private final Runnable onClose;
  @Nullable
  private final ConsentHandler consentHandler;


  public ConsentPanel(@NotNull RemoteModel host, @NotNull Runnable onClose, ConsentSource source, @NotNull @NlsSafe String title, long key) {
    long consentKey = key ^ 0x70e983788e90L;
    long handlerKey = key ^ 0x127cea2500eaL;
    long listenerKey = key ^ 0x674141243194L;
    long layoutKey = key ^ 0x383f7170622fL;
    this.title = title;
    this.host = host;
    this.onClose = onClose;
    Consent consent = source == ConsentSource.NoConsent ? null : ConsentSource.getConsent(consentKey);
    this.consentHandler = consent != null
                          ? new ConsentHandler((int) (handlerKey >>> 32), consent, (int) (handlerKey << 32 >>> 32))
                          : null;
    this.host.addListener((int) (listenerKey >>> 32), (int) (listenerKey << 32 >>> 32), new ViewChangeListener(this));
    fireCallbackInternal(layoutKey, source);
    setBackground(JBColor.background());
    host.addListener((int) (listenerKey >>> 32), (int) (listenerKey << 32 >>> 32), new ModelListener(this));
  }

  @Override
  public void dispose() {
    long key = 132656820597381L;
    long checkKey = key ^ 0x4560406f92a1L;
    long viewKey = key ^ 0x1591b472736fL;
    long pageKey = key ^ 0x1591b472736fL;
    host.removeListeners();
    if (isAvailable(view, checkKey)) {
      view.close(viewKey);
    }
    if (isAvailable(page, checkKey)) {
      page.cancel(pageKey);
    }
  }

  private void fireCallbackInternal(long key, ConsentSource consentSource) {
    long headerKey = key ^ 0x6d9af7990b60L;
    long titleKey = key ^ 0x5b7fec652bceL;
    long stateKey = key ^ 0x38c43a14f203L;
    long linksKey = key ^ 0x64b81c9c316eL;
    // The first commit has these two values swapped: with them no key puts the input and button panels' slots inside the table.
    long inputKey = key ^ 0x51985febfd39L;
    long buttonsKey = key ^ 0x5c9f19114e03L;
    long cardKey = key ^ 0x541e88ab72c1L;
    long listenerKey = key ^ 0x5f7e305453bbL;
    int listenerKeyHigh = (int) (listenerKey >>> 32);
    int listenerKeyLow = (int) (listenerKey << 32 >>> 32);
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 1;
    gbc.insets = JBInsets.emptyInsets();
    gbc.fill = GridBagConstraints.HORIZONTAL;
    JComponent header = createActionLinkBox(headerKey);
    add(header, gbc);
    gbc.fill = GridBagConstraints.NONE;
    var icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
    var check = AllIcons.General.SuccessLogin;
    JLabel iconLabel = new JLabel();
    if (icon != null) {
      gbc.gridy++;
      gbc.insets = JBUI.insetsBottom(24);
      iconLabel.setIcon(icon);
      add(iconLabel, gbc);
    }
    gbc.gridy++;
    gbc.insets = JBInsets.emptyInsets();
    String consentTitle = consentSource.getConsentTitle(titleKey, title);
    JLabel titleLabel = new JLabel(consentTitle);
    titleLabel.setFont(JBFont.h1());
    add(titleLabel, gbc);

    host.addStateListener(stateKey, state -> {
      long lambdaKey = 45990079573113L;
      iconLabel.setIcon(state == ConsentState.Accepted ? check : icon);
      titleLabel.setText(state == ConsentState.Accepted
                         ? IdeBundle.message(decrypt(430171740 + (char) -12214, -430171740 + -(char) -3825, (int) lambdaKey), title)
                         : consentTitle);
    });
    JComponent linksPanelLocal = createLinksPanel(linksKey);
    JComponent inputPanelLocal = createInputPanel(inputKey);
    JComponent buttonPanelLocal = createButtonPanel(buttonsKey);
    CardLayout cardLayout = new CardLayout();
    JPanel innerPanel = new JPanel(cardLayout);
    innerPanel.setOpaque(false);
    innerPanel.add(ConsentState.Choice.name(), linksPanelLocal);
    innerPanel.add(ConsentState.Input.name(), inputPanelLocal);
    innerPanel.add(decrypt(-329772120 + -(char) -22553, -329772120 + -(char) -3686, (int) key), buttonPanelLocal);
    cardLayout.show(innerPanel, consentSource.getCardName(cardKey, host));
    if (consentSource == ConsentSource.ConsentRevocation) {
      host.addListener(listenerKeyHigh, listenerKeyLow, new RevocationListener(this));
    }
    else {
      CardSwitchListener listenerLocal = new CardSwitchListener(this, cardLayout, innerPanel);
      host.addListener(listenerKeyHigh, listenerKeyLow, listenerLocal);
      host.addStateListener(stateKey, listenerLocal);
    }
    gbc.gridy++;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weighty = 1;

    add(innerPanel, gbc);
  }

  private JComponent createActionLinkBox(long key) {
    long listenerKey = key ^ 0x32e4c7cd58dbL;
    Box linkBox = Box.createHorizontalBox();
    linkBox.setMinimumSize(new Dimension(0, 75));
    linkBox.setPreferredSize(new Dimension(0, 75));
    linkBox.setOpaque(false);

    ActionLink changeConsentLink = new ActionLink(IdeBundle.message(decrypt(466478130 + 31854, -466478130 - 23736, (int) key)), e -> {
      long lambdaKey = 98170459867296L;
      if (!isAvailable(page, lambdaKey ^ 0x648fc5a7e884L)) {
        return;
      }
      page.cancel(lambdaKey ^ 0x347e31ba094aL);
    });
    changeConsentLink.setVisible(false);
    changeConsentLink.setBorder(JBUI.Borders.empty(12));
    changeConsentLink.setAlignmentX(LEFT_ALIGNMENT);
    changeConsentLink.setAlignmentY(TOP_ALIGNMENT);

    host.addListener((int) (listenerKey >>> 32), (int) (listenerKey << 32 >>> 32), new LinkVisibilityListener(this, changeConsentLink));
    linkBox.add(changeConsentLink);
    return linkBox;
  }

  private JComponent createButtonPanel(long key) {
    long buttonKey = key ^ 0xb5803a1aa40L;
    long spinnerKey = key ^ 0x1e95e5221b4eL;
    JPanel buttonPanel = new JPanel(new GridBagLayout());
    buttonPanel.setOpaque(false);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 1.0;
    gbc.insets = JBUI.insetsTop(22);

    if (consentHandler != null) {
      buttonPanel.add(consentHandler, gbc);
    } else {
      buttonPanel.add(Box.createVerticalStrut(40), gbc);
    }
    gbc.gridy++;
    gbc.insets = JBUI.insetsTop(26);
    JButton button = DefaultActionButton.create((int) (buttonKey >>> 32),
                                                IdeBundle.message(decrypt(-179959110 - -6918, 179959110 - 17821, (int) key)),
                                                (int) (buttonKey << 32 >>> 32),
                                                (ActionListener)e -> fireCallback(13260768921537L ^ 0x20e34a7a284fL));

    button.setPreferredSize(new JBDimension(121, 38));
    button.setMinimumSize(new JBDimension(121, 38));
    buttonPanel.add(button, gbc);

    gbc.gridy++;
    gbc.weighty = 1.0;
    gbc.insets = JBInsets.emptyInsets();
    buttonPanel.add(Box.createGlue(), gbc);
    gbc.gridy++;
    gbc.weighty = 0.0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = JBUI.insets(0, 20, 20, 0);
    SpinnerPanel spinner = new SpinnerPanel((int) (spinnerKey >>> 32), (int) (spinnerKey << 32 >>> 32), host);
    spinner.setOpaque(false);
    buttonPanel.add(spinner, gbc);
    return buttonPanel;
  }

  void fireCallback(long key) {
    if (consentHandler != null) {
      consentHandler.onSubmitAction(key ^ 0xecf0b242feaL);
    }
    onClose.run();
  }

  private JComponent createInputPanel(long key) {
    long buttonKey = key ^ 0x65f455b197aL;
    long listenerKey = key ^ 0xee66fbfae82L;
    int listenerKeyHigh = (int) (listenerKey >>> 32);
    int listenerKeyLow = (int) (listenerKey << 32 >>> 32);
    JPanel inputPanel = new JPanel(new GridBagLayout());
    inputPanel.setOpaque(false);
    GridBag gbc = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.BOTH)
      .setDefaultWeightX(1)
      .setDefaultInsets(JBInsets.emptyInsets());
    JEditorPane messagePanel = new JEditorPane();
    messagePanel.setEditable(false);
    messagePanel.setContentType(decrypt(-1279505340 - -19127, -1279505340 - -14709, (int) key));
    messagePanel.setOpaque(false);
    messagePanel.addHyperlinkListener(new HyperlinkHandler(this, messagePanel));
    messagePanel.setAlignmentX(0.5f);
    JBTextField input = new JBTextField();
    InputFieldStyle.apply(input);
    input.setAlignmentX(0.5f);
    input.getEmptyText().setText(IdeBundle.message(decrypt(-1279505340 - -19128, 1279505340 - 18755, (int) key)));
    input.setOpaque(false);
    input.addKeyListener(new KeyInputListener(this, input));
    input.getDocument().addDocumentListener(new DocumentChangeListener(this, input));
    JButton submitButton = DefaultActionButton.create((int) (buttonKey >>> 32),
                                                      IdeBundle.message(decrypt(-1279505340 - -19129, -1279505340 - -23032, (int) key)),
                                                      (int) (buttonKey << 32 >>> 32),
                                                      (ActionListener)event -> handleTextSubmit(32098479418943L ^ 0x185325d65f12L, input));

    submitButton.setPreferredSize(new JBDimension(121, 38));
    submitButton.setMinimumSize(new JBDimension(121, 38));
    host.addListener(listenerKeyHigh, listenerKeyLow, new InputStateListener(this, messagePanel, input, submitButton));
    host.addListener(listenerKeyHigh, listenerKeyLow, new InputErrorListener(this, input));
    inputPanel.add(messagePanel, gbc.nextLine().next().insets(20, 120, 0, 120));
    inputPanel.add(input, gbc.nextLine().next().insets(22, 150, 0, 150));
    inputPanel.add(submitButton,  gbc.nextLine().next().insetTop(25).fillCellNone().weightx(0));
    inputPanel.add(Box.createVerticalGlue(), gbc.nextLine().next().weighty(1));
    return inputPanel;
  }

  private void handleTextSubmit(long key, JTextComponent textComp) {
    long checkKey = key ^ 0x38a475645109L;
    long tooltipKey = key ^ 0x181ed10f058L;
    long inputKey = key ^ 0x339667e299f0L;
    long loggerKey = key ^ 0x4e33534aa823L;
    long eventKey = key ^ 0x78d51d39966aL;
    if (!isAvailable(page, checkKey)) {
      showTooltip(textComp, (int) (tooltipKey >>> 32), (int) (tooltipKey << 32 >>> 32),
                  IdeBundle.message(decrypt(1482663840 - 15284, 1482663840 - 28386, (int) key)));
      return;
    }

    String inputText = textComp.getText().trim();

    page.submit((int) (inputKey >>> 32), (int) (inputKey << 32 >>> 32), inputText);

    ConsentUsageLogger.getInstance(loggerKey).logInputSubmitted((int) (eventKey >>> 32), (int) (eventKey << 32 >>> 32));
  }

  private static void showTooltip(JComponent comp, int keyHigh, int keyLow, @Nls @Nullable String tooltipEnabled) {
    long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
    String property = decrypt(-1253029200 + -(char) -20741, 1253029200 + (char) -21656, (int) key);
    String value = tooltipEnabled != null ? decrypt(-1253029200 + -(char) -20746, -1253029200 + -(char) -28088, (int) key) : null;
    comp.putClientProperty(property, value);
    comp.putClientProperty(decrypt(-1253029200 + -(char) -20747, -1253029200 + -(char) -17470, (int) key), tooltipEnabled);
  }

  private JComponent createLinksPanel(long key) {
    long itemsKey = key ^ 0x50e168ddcbb2L;
    long listenerKey = key ^ 0x3bc62cc862d5L;
    JPanel linksPanel = new JPanel(new GridBagLayout());
    linksPanel.setOpaque(false);

    GridBag gbc = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.NONE)
      .setDefaultWeightX(0, 1)
      .setDefaultWeightX(1, 0)
      .setDefaultWeightX(2, 1)
      .setDefaultWeightY(0);


    JComponent buttons = createItemsPanel(itemsKey);

    JLabel statusLabel = new JLabel(IdeBundle.message(decrypt(-255062220 + -(char) -19313, -255062220 + -(char) -16512, (int) key)));
    statusLabel.setForeground(JBColor.GRAY);
    ActionLink footLinkLabel = new ActionLink(IdeBundle.message(decrypt(-255062220 + -(char) -19312, 255062220 + (char) -22873, (int) key)), e -> {
      executor.execute(() -> {
        long lambdaKey = 67577477549267L;
        long urlKey = lambdaKey ^ 0x7b3fd3bc5ccdL;
        try {
          BrowserUtil.browse(ConsentLinks.getSettingsUrl((int) (urlKey >>> 32), (int) (urlKey << 32 >>> 32)));
        }
        catch (IOException ex) {
          LOG.error(decrypt(-462152820 - -(char) -17801, 462152820 - (char) -8227, (int) lambdaKey), ex);
        }
      });
    });
    ActionLink policyLink = new ActionLink(IdeBundle.message(decrypt(-255062220 + -(char) -19311, 255062220 + (char) -14758, (int) key)),
                                           e -> BrowserUtil.browse(decrypt(-765448800 + -(char) -31942, 765448800 + (char) -31657,
                                                                           (int) 3956430352567L)));
    JLabel retriedLabel = new JLabel(IdeBundle.message(decrypt(-255062220 + -(char) -19310, 255062220 + (char) -19911, (int) key)),
                                     AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
    ActionLink retry = new ActionLink(IdeBundle.message(decrypt(-255062220 + -(char) -19309, 255062220 + (char) -10566, (int) key)), e -> {
      long lambdaKey = 3482676502374L;
      long statsKey = lambdaKey ^ 0x1c17394667b5L;
      if (isAvailable(page, lambdaKey ^ 0x3eec0d76bf42L)) {
        page.cancel(lambdaKey ^ 0x6e1df96b5e8cL);
      }
      ConsentUsageLogger.getInstance(lambdaKey ^ 0x487b2b584668L).logRetry((int) (statsKey >>> 32), (int) (statsKey << 32 >>> 32));
      host.reload(true, null, lambdaKey ^ 0x4d241bbb97f9L);
    });


    Box retryBox = Box.createHorizontalBox();
    retryBox.add(retriedLabel);
    retryBox.add(Box.createHorizontalStrut(5));
    retryBox.add(retry);
    retryBox.setVisible(false);
    host.addListener((int) (listenerKey >>> 32), (int) (listenerKey << 32 >>> 32), new RetryVisibilityListener(this, retryBox));

    Box footerBox = Box.createHorizontalBox();
    footerBox.add(statusLabel);
    footerBox.add(Box.createHorizontalStrut(5));
    footerBox.add(footLinkLabel);


    footerBox.setBorder(JBUI.Borders.empty());

    linksPanel.add(Box.createHorizontalGlue(), gbc.nextLine().next());
    linksPanel.add(buttons, gbc.next().insets(JBUI.insetsTop(32)));
    linksPanel.add(Box.createHorizontalGlue(), gbc.next());

    linksPanel.add(footerBox, gbc.nextLine().next().coverLine(3).insetTop(22));
    linksPanel.add(retryBox, gbc.nextLine().next().coverLine(3).insetTop(25));

    linksPanel.add(Box.createVerticalGlue(), gbc.nextLine().next().coverLine(3).weighty(1));
    linksPanel.add(policyLink, gbc.nextLine().next().coverLine(3).insetBottom(16));

    return linksPanel;
  }

  private static boolean isAvailable(ConsentOption consentOption, long key) {
    return consentOption != null && !consentOption.isAccepted(key ^ 0x445511c97e25L);
  }

  @NotNull
  private JComponent createItemsPanel(long key) {
    long buttonKey = key ^ 0x639e6ef11e9fL;
    long loadKey = key ^ 0x24884c6b102fL;
    JPanel container = new JPanel(new GridBagLayout());
    container.setOpaque(false);
    container.setBorder(JBUI.Borders.empty());
    GridBag gbc = new GridBag()
      .setDefaultWeightX(1)
      .setDefaultFill(GridBagConstraints.HORIZONTAL)
      .setDefaultPaddingX(0)
      .setDefaultInsets(JBUI.emptyInsets());

    JButton viewButton = DefaultActionButton.create((int) (buttonKey >>> 32),
                                                    IdeBundle.message(decrypt(-1743362070 - -10536, 1743362070 - (char) -27942, (int) key)),
                                                    (int) (buttonKey << 32 >>> 32),
                                                    (ActionListener)e -> handleItemClick(null, 123778257930645L ^ 0x6ae2ab23bde4L, e));
    viewButton.setPreferredSize(new JBDimension(230, 38));
    viewButton.setMinimumSize(new JBDimension(230, 38));
    container.add(viewButton, gbc.nextLine().next());

    loadItemsAsync(consents -> {
      long lambdaKey = 98048731522817L;
      if (!consents.isEmpty()) {
        JComponent plainTextConsent = createSeparator(lambdaKey ^ 0x350d3450c89cL);
        container.add(plainTextConsent, gbc.nextLine().next().insets(5, 0, 5, 0));

        var iconsPanel = Box.createHorizontalBox();
        consents.forEach(consent -> {
          long itemKey = 121030724575859L ^ 0x380216f76a17L;
          if (iconsPanel.getComponentCount() > 0) {
            iconsPanel.add(Box.createHorizontalGlue());
          }
          JComponent item = createIconButton(consent.first, consent.second, itemKey);
          iconsPanel.add(item);
        });
        container.add(iconsPanel, gbc.nextLine().next());
        revalidate();
      }
    }, (int) (loadKey >>> 32), (int) (loadKey << 32 >>> 32));
    return container;
  }

  private JComponent createIconButton(ValueHolder vh, Image icon, long key) {
    JButton button = new JButton();
    Icon icon2 = icon != null ? new ImageIcon(icon) : AllIcons.General.NotificationWarning;
    button.setIcon(icon2);
    button.setOpaque(false);
    button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    button.setContentAreaFilled(false);
    button.setBorderPainted(false);
    button.addActionListener(e -> handleItemClick(vh, 88464848218693L ^ 0x4a04a7e19e34L, e));
    Dimension preferredSize = button.getPreferredSize();
    preferredSize.width = 30;
    button.setPreferredSize(preferredSize);
    return button;
  }

  @SuppressWarnings("unchecked")
  private void loadItemsAsync(Consumer<List<Pair<ValueHolder, Image>>> consumer, int keyHigh, int keyLow) {
    long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
    AsyncResultList asyncResponse = view.consentsAsync(key ^ 0x38aa58628504L);
    executor.execute(() -> {
      List<ValueHolder> consentList = (List<ValueHolder>) asyncResponse.await(5000L, TimeUnit.MILLISECONDS);
      List<Pair<ValueHolder, Image>> resultList = ContainerUtil.map(consentList, vh -> {
        long iconKey = 79602445036031L ^ 0x2da745264afaL;
        Image image = loadIcon((int) (iconKey >>> 32), (int) (iconKey << 32 >>> 32), vh);
        return new Pair<>(vh, image);
      });
      SwingUtilities.invokeLater(() -> consumer.accept(resultList));
    });
  }

  private static Image loadIcon(int keyHigh, int keyLow, ValueHolder consent) {
    long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
    long darkKey = key ^ 0x7f56b41bd6b3L;
    long lightKey = key ^ 0xc36b0c9dca0L;
    try {
      String consentUrl = UIUtil.isUnderDarcula()
                          ? consent.getDarkIconUrl(darkKey)
                          : consent.getIconUrl((int) (lightKey >>> 32), (int) (lightKey << 32 >>> 32));
      if (consentUrl.equals(decrypt(1504421460 + (char) -11394, 1504421460 + (char) -22378, (int) key))) {
        String svgText = decrypt(1504421460 + (char) -11393, -1504421460 - 24979, (int) key);
        return SVGLoader.load(new ByteArrayInputStream(svgText.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      else {
        return SVGLoader.load(new URL(consentUrl), 1.0F);
      }
    }
    catch (MalformedURLException ex) {
      LOG.error(decrypt(1504421460 + (char) -11396, 1504421460 + (char) -13283, (int) key), ex);
    }
    catch (Exception ex) {
      LOG.error(decrypt(1504421460 + (char) -11395, 1504421460 + (char) -27065, (int) key), ex);
    }
    return null;
  }

  private void handleItemClick(ValueHolder consent, long key, ActionEvent event) {
    long openKey = key ^ 0x4bbf6e17b58fL;
    long idKey = key ^ 0x12ea8fe00be9L;
    long loggerKey = key ^ 0x512000d1ad7fL;
    long eventKey = key ^ 0x42137144e9c3L;
    host.openProvider(openKey, consent);
    String consentId = consent == null ? decrypt(197391420 + 31334, -197391420 - 21242, (int) key) : consent.getId(idKey);
    var logger = ConsentUsageLogger.getInstance(loggerKey);
    var inputEvent = FusInputEvent.from(event);
    logger.logProviderClicked(ConsentUsageLogger.PROVIDER_CLICKED, (int) (eventKey >>> 32), (int) (eventKey << 32 >>> 32),
                              consentId, inputEvent);
  }

  @NotNull
  private static JComponent createSeparator(long key) {
    SeparatorWithText separator = new SeparatorWithText();
    separator.setCaption(IdeBundle.message(decrypt(1954515840 - 5681, -1954515840 - -18309, (int) key)));
    separator.setCaptionCentered(true);
    separator.setFont(JBFont.regular());
    return separator;
  }

  private void reportErrorInstance(@NotNull @Nls String msg, @NotNull JComponent owner, int keyHigh, int keyLow) {
    JPanel panel = new JPanel();
    panel.add(new JLabel(msg));
    panel.setBackground(JBColor.background());
    panel.setBorder(JBUI.Borders.customLine(JBColor.gray));

    Popup popup = createPopup(owner, panel);
    popup.show();

    new Alarm(this).addRequest(() -> popup.hide(), 3000);
  }

  private static Popup createPopup(JComponent owner, JComponent contents) {
    Dimension prefSize = contents.getPreferredSize();
    int x = owner.getSize().width / 2 - prefSize.width / 2;
    int y = -prefSize.height - 5;
    Point p = new Point(x, y);
    SwingUtilities.convertPointToScreen(p, owner);
    return PopupFactory.getSharedInstance().getPopup(owner, contents, p.x, p.y);
  }

  private static String decrypt(int slot, int seed, int key) {
    int index = (slot ^ key ^ 0xffff9ac7) & 0xffff;
    if (DECRYPTED_STRINGS[index] == null) {
      char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
      int offset = KEY_TABLE[chars[0] & 0xff];
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      DECRYPTED_STRINGS[index] = new String(chars).intern();
    }
    return DECRYPTED_STRINGS[index];
  }
}
