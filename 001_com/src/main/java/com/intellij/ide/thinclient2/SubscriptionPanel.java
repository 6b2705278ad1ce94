package com.intellij.ide.thinclient2;

import com.intellij.icons.AllIcons;
import com.intellij.ide.async.Breakpoint;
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
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.Nullable;

class SubscriptionPanel extends JPanel {
  private static final Color tipColor;
  private final JCheckBox tipsCheckBox;
  private final JCheckBox subscriptionCheckBox;
  private boolean subscriptionAvailable;
  private boolean tipsSelected;
  private boolean initialized;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encoded string table: two blobs of length-prefixed chunks, each chunk XOR-masked.
  static {
    String[] strings = new String[8];
    int count = 0;
    String blob = "r\u00aa\u0016\u00f8\u00cbg\u00c8=9\u000c\u00f4>go\u0086\u00c9\u00f72\u0004u\u00a6\u007b\u008fG9\u00a9\u00c8\u00b8\u0095\u00d9\u0080\u00e2\r\u00ee\u0089\u00a3\u00e9\u00d39\u0026Y\u00b9\u0026P0\u00e5\u00b8\u007b\u00e1b\u00f3\u00f1\u0009\u00c0y\u00bb>N\u00fa\u00d1H\u00a8\u000c\u00bb\u00c7_/\u0019\u0026(5\u00c0YK\u00f1\u00f0\u000c\u00c7!w\u001f\u001e\r\u001b\u009b\u007d\u00cb\u00c4\u00e1K\u0083\u0090\u00cai+\u0023\u00bf\u00dc7\u00c9\u00f1\u00ad\u00d2\u007bJ\u0018\u00fds\u0012o\u0086\u00c5\"k\u00d1\u0060]\u00f8D\u00a1O\u00c2\u00e4\u0097!\u0085\u00da\u00e8\u00f8\u000c\u0026\u00bc\u00dc\u0080\u0009\u0015\u008f\u00e4\u00c4L\u00c2\u00b1\u0087O8\u00fe\u00ef";
    int blobLength = "r\u00aa\u0016\u00f8\u00cbg\u00c8=9\u000c\u00f4>go\u0086\u00c9\u00f72\u0004u\u00a6\u007b\u008fG9\u00a9\u00c8\u00b8\u0095\u00d9\u0080\u00e2\r\u00ee\u0089\u00a3\u00e9\u00d39\u0026Y\u00b9\u0026P0\u00e5\u00b8\u007b\u00e1b\u00f3\u00f1\u0009\u00c0y\u00bb>N\u00fa\u00d1H\u00a8\u000c\u00bb\u00c7_/\u0019\u0026(5\u00c0YK\u00f1\u00f0\u000c\u00c7!w\u001f\u001e\r\u001b\u009b\u007d\u00cb\u00c4\u00e1K\u0083\u0090\u00cai+\u0023\u00bf\u00dc7\u00c9\u00f1\u00ad\u00d2\u007bJ\u0018\u00fds\u0012o\u0086\u00c5\"k\u00d1\u0060]\u00f8D\u00a1O\u00c2\u00e4\u0097!\u0085\u00da\u00e8\u00f8\u000c\u0026\u00bc\u00dc\u0080\u0009\u0015\u008f\u00e4\u00c4L\u00c2\u00b1\u0087O8\u00fe\u00ef".length();
    char chunkLength = '\'';
    int position = -1;
    int blobKey = 88;
    boolean lastBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        switch (i % 7) {
          case 0 -> mask = 7;
          case 1 -> mask = 104;
          case 2 -> mask = 60;
          case 3 -> mask = 24;
          case 4 -> mask = 65;
          case 5 -> mask = 5;
          default -> mask = 3;
        }
        chars[i] = (char) (chars[i] ^ (blobKey ^ mask));
        i++;
      } while (i < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "\u001a6v\u0087\u000c<\u0018)-wK\u0009\u008f\u00de\u00a3yk\u0004Uv\u0011\u0015\u0015f\u009c\u00d8\u00ca3[\u00a6\u0096\u00d9\u00e1lgNX\u00ea;Y\u00f5\u00c77\u000f";
      blobLength = "\u001a6v\u0087\u000c<\u0018)-wK\u0009\u008f\u00de\u00a3yk\u0004Uv\u0011\u0015\u0015f\u009c\u00d8\u00ca3[\u00a6\u0096\u00d9\u00e1lgNX\u00ea;Y\u00f5\u00c77\u000f".length();
      chunkLength = '\u0004';
      position = -1;
      blobKey = 3;
      lastBlob = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[8];
    tipColor = JBColor.namedColor(decodeString(-1099348071, -1099340173, (int) 27907598153168L),
        new JBColor(new Color(2388147), DarculaColors.BLUE));
  }

  SubscriptionPanel(RemoteApi remoteApi, long key, Breakpoint breakpoint) {
    super(new GridBagLayout());

    subscriptionAvailable = false;
    tipsSelected = false;
    initialized = false;

    long paneKey = key ^ 0x6cbcbd6e0aabL;
    int paneKeyHigh = (int) (paneKey >>> 32);
    int paneKeyLow = (int) (paneKey << 32 >>> 32);

    subscriptionCheckBox = new JCheckBox(ThinClientBundle.message(key ^ 0x7d3b9b5ade5fL,
        decodeString(-1721006988, -1720997802, (int) key),
        remoteApi.getTitle(key ^ 0x797a025cad68L, breakpoint)));
    tipsCheckBox = new JCheckBox(ThinClientBundle.message(key ^ 0x7d3b9b5ade5fL,
        decodeString(-1721006987, -1720997983, (int) key)));

    boolean subscriptionTipsAvailable = true;
    if (breakpoint.equals(remoteApi.callRemote(key ^ 0x4ba266fb83baL))) {
      ApplicationInfoEx applicationInfo = getApplicationInfo(key ^ 0x3286c0527f24L);
      if (applicationInfo.getSubscriptionFormId() == null) {
        return;
      }
      subscriptionTipsAvailable = applicationInfo.areSubscriptionTipsAvailable();
    } else if (!remoteApi.isAllowed(breakpoint, key ^ 0x1491c61f7d3L)) {
      return;
    }
    initialized = true;

    GridBag constraints = (new GridBag()).setDefaultAnchor(18).setDefaultWeightX((double)1.0F).setDefaultFill(2);
    if (subscriptionTipsAvailable) {
      this.add(this.subscriptionCheckBox, constraints.nextLine().insets(10, 5, 0, 5));
      subscriptionAvailable = true;
    }
    this.add(this.tipsCheckBox, constraints.nextLine().insets(15, 5, 0, 0));
    tipsSelected = true;

    JEditorPane additionalInfoPane = createHtmlPane(ThinClientBundle.message(key ^ 0x7d3b9b5ade5fL,
        decodeString(-1721006986, -1721001718, (int) key)), paneKeyHigh, paneKeyLow);
    additionalInfoPane.addHyperlinkListener(new BrowserHyperlinkListener());
    additionalInfoPane.setVisible(false);
    AtomicBoolean linkClicked = new AtomicBoolean(false);
    JEditorPane subscriptionInfoPane = createHtmlPane(ThinClientBundle.message(key ^ 0x7d3b9b5ade5fL,
        decodeString(-1721006985, -1720983805, (int) key)), paneKeyHigh, paneKeyLow);
    subscriptionInfoPane.addHyperlinkListener(new SubscriptionLinkListener(this, linkClicked, additionalInfoPane));
    subscriptionInfoPane.setFont(JBUI.Fonts.smallFont());
    TipLink tipLink = TipLink.create((String)null, key ^ 0x2567bab4102cL, AllIcons.General.ArrowDown, (Runnable)(() -> {
      boolean visible = !linkClicked.get();
      linkClicked.set(visible);
      additionalInfoPane.setVisible(visible);
    }));
    Box subscriptionTipsBox = Box.createHorizontalBox();
    subscriptionTipsBox.add(tipLink);
    subscriptionTipsBox.add(subscriptionInfoPane);
    this.add(subscriptionTipsBox, constraints.nextLine().insets(15, 5, 0, 0));
    this.add(additionalInfoPane, constraints.nextLine().insets(5, 5, 10, 0));
  }

  boolean isSubscriptionChecked(long key) {
    return subscriptionAvailable && subscriptionCheckBox.isSelected();
  }

  boolean isTipsChecked(long key) {
    return tipsSelected && tipsCheckBox.isSelected();
  }

  @Nullable
  List collectMessages(long key) {
    if (!initialized) {
      return null;
    } else {
      List subscriptionMessageParams = new ArrayList();
      if (isSubscriptionChecked(key ^ 0x6c75bddc6e69L)) {
        subscriptionMessageParams.add(decodeString(12772706, 12760448, (int) key));
      }

      if (isTipsChecked(key ^ 0x46a832bdb251L)) {
        subscriptionMessageParams.add(decodeString(12772707, -12779227, (int) key));
      }

      return subscriptionMessageParams;
    }
  }

  private static JEditorPane createHtmlPane(@NlsContexts.DetailedDescription String text, int bugFixReported, int id) {
    long key = (long) bugFixReported << 32 | (long) id << 32 >>> 32;
    JEditorPane subscriptionTipsPane = (new SwingHelper.HtmlViewerBuilder()).create();
    HtmlBuilder builder = new HtmlBuilder();
    builder.append(HtmlChunk.tag(decodeString(604344025, 604353883, (int) key)).addRaw(UIUtil.getCssFontDeclaration(JBUI.Fonts.smallFont(), UIUtil.getLabelDisabledForeground(), tipColor, null)));
    builder.append(HtmlChunk.raw(text).wrapWith(HtmlChunk.body()));
    subscriptionTipsPane.setText(builder.wrapWith(HtmlChunk.html()).toString());
    return subscriptionTipsPane;
  }

  private static ApplicationInfoEx getApplicationInfo(long id) {
    ApplicationInfo applicationInfo = null;
    if (ApplicationManager.getApplication() != null) {
      applicationInfo = ApplicationInfo.getInstance();
    }

    if (applicationInfo == null) {
      applicationInfo = ApplicationInfoImpl.getShadowInstance();
    }
    return (ApplicationInfoEx) applicationInfo;
  }

  // Decodes and caches an entry of the string table.
  private static String decodeString(int key, int id, int breakpoint) {
    int index = (key ^ breakpoint ^ 12878) & 65535;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      switch (chars[0] & 255) {
        case 0 -> offset = 31;
        case 1 -> offset = 241;
        case 2 -> offset = 27;
        case 3 -> offset = 77;
        case 4 -> offset = 236;
        case 5 -> offset = 235;
        case 6 -> offset = 49;
        case 7 -> offset = 239;
        case 8 -> offset = 146;
        case 9 -> offset = 216;
        case 10 -> offset = 161;
        case 11 -> offset = 29;
        case 12 -> offset = 113;
        case 13 -> offset = 184;
        case 14 -> offset = 36;
        case 15 -> offset = 37;
        case 16 -> offset = 201;
        case 17 -> offset = 123;
        case 18 -> offset = 101;
        case 19 -> offset = 90;
        case 20 -> offset = 46;
        case 21 -> offset = 93;
        case 22 -> offset = 198;
        case 23 -> offset = 237;
        case 24 -> offset = 100;
        case 25 -> offset = 233;
        case 26 -> offset = 221;
        case 27 -> offset = 244;
        case 28 -> offset = 194;
        case 29 -> offset = 86;
        case 30 -> offset = 162;
        case 31 -> offset = 223;
        case 32 -> offset = 94;
        case 33 -> offset = 52;
        case 34 -> offset = 25;
        case 35 -> offset = 229;
        case 36 -> offset = 30;
        case 37 -> offset = 173;
        case 38 -> offset = 159;
        case 39 -> offset = 64;
        case 40 -> offset = 213;
        case 41 -> offset = 12;
        case 42 -> offset = 17;
        case 43 -> offset = 167;
        case 44 -> offset = 131;
        case 45 -> offset = 41;
        case 46 -> offset = 118;
        case 47 -> offset = 102;
        case 48 -> offset = 227;
        case 49 -> offset = 154;
        case 50 -> offset = 1;
        case 51 -> offset = 134;
        case 52 -> offset = 225;
        case 53 -> offset = 133;
        case 54 -> offset = 220;
        case 55 -> offset = 32;
        case 56 -> offset = 97;
        case 57 -> offset = 153;
        case 58 -> offset = 188;
        case 59 -> offset = 205;
        case 60 -> offset = 8;
        case 61 -> offset = 116;
        case 62 -> offset = 190;
        case 63 -> offset = 62;
        case 64 -> offset = 110;
        case 65 -> offset = 208;
        case 66 -> offset = 197;
        case 67 -> offset = 147;
        case 68 -> offset = 44;
        case 69 -> offset = 175;
        case 70 -> offset = 204;
        case 71 -> offset = 81;
        case 72 -> offset = 251;
        case 73 -> offset = 103;
        case 74 -> offset = 169;
        case 75 -> offset = 85;
        case 76 -> offset = 74;
        case 77 -> offset = 67;
        case 78 -> offset = 89;
        case 79 -> offset = 91;
        case 80 -> offset = 59;
        case 81 -> offset = 145;
        case 82 -> offset = 124;
        case 83 -> offset = 61;
        case 84 -> offset = 20;
        case 85 -> offset = 232;
        case 86 -> offset = 189;
        case 87 -> offset = 24;
        case 88 -> offset = 231;
        case 89 -> offset = 163;
        case 90 -> offset = 136;
        case 91 -> offset = 99;
        case 92 -> offset = 106;
        case 93 -> offset = 34;
        case 94 -> offset = 33;
        case 95 -> offset = 130;
        case 96 -> offset = 132;
        case 97 -> offset = 45;
        case 98 -> offset = 117;
        case 99 -> offset = 65;
        case 100 -> offset = 182;
        case 101 -> offset = 171;
        case 102 -> offset = 9;
        case 103 -> offset = 83;
        case 104 -> offset = 141;
        case 105 -> offset = 63;
        case 106 -> offset = 82;
        case 107 -> offset = 105;
        case 108 -> offset = 183;
        case 109 -> offset = 39;
        case 110 -> offset = 240;
        case 111 -> offset = 87;
        case 112 -> offset = 69;
        case 113 -> offset = 254;
        case 114 -> offset = 22;
        case 115 -> offset = 96;
        case 116 -> offset = 55;
        case 117 -> offset = 140;
        case 118 -> offset = 115;
        case 119 -> offset = 108;
        case 120 -> offset = 152;
        case 121 -> offset = 14;
        case 122 -> offset = 6;
        case 123 -> offset = 196;
        case 124 -> offset = 71;
        case 125 -> offset = 207;
        case 126 -> offset = 47;
        case 127 -> offset = 80;
        case 128 -> offset = 75;
        case 129 -> offset = 156;
        case 130 -> offset = 109;
        case 131 -> offset = 38;
        case 132 -> offset = 53;
        case 133 -> offset = 177;
        case 134 -> offset = 126;
        case 135 -> offset = 172;
        case 136 -> offset = 120;
        case 137 -> offset = 18;
        case 138 -> offset = 112;
        case 139 -> offset = 43;
        case 140 -> offset = 50;
        case 141 -> offset = 155;
        case 142 -> offset = 142;
        case 143 -> offset = 5;
        case 144 -> offset = 215;
        case 145 -> offset = 206;
        case 146 -> offset = 111;
        case 147 -> offset = 203;
        case 148 -> offset = 15;
        case 149 -> offset = 149;
        case 150 -> offset = 218;
        case 151 -> offset = 88;
        case 152 -> offset = 70;
        case 153 -> offset = 48;
        case 154 -> offset = 148;
        case 155 -> offset = 212;
        case 156 -> offset = 157;
        case 157 -> offset = 76;
        case 158 -> offset = 128;
        case 159 -> offset = 209;
        case 160 -> offset = 121;
        case 161 -> offset = 176;
        case 162 -> offset = 179;
        case 163 -> offset = 181;
        case 164 -> offset = 92;
        case 165 -> offset = 107;
        case 166 -> offset = 174;
        case 167 -> offset = 98;
        case 168 -> offset = 10;
        case 169 -> offset = 26;
        case 170 -> offset = 125;
        case 171 -> offset = 249;
        case 172 -> offset = 165;
        case 173 -> offset = 11;
        case 174 -> offset = 200;
        case 175 -> offset = 186;
        case 176 -> offset = 224;
        case 177 -> offset = 214;
        case 178 -> offset = 170;
        case 179 -> offset = 253;
        case 180 -> offset = 219;
        case 181 -> offset = 246;
        case 182 -> offset = 151;
        case 183 -> offset = 226;
        case 184 -> offset = 21;
        case 185 -> offset = 51;
        case 186 -> offset = 72;
        case 187 -> offset = 54;
        case 188 -> offset = 178;
        case 189 -> offset = 222;
        case 190 -> offset = 16;
        case 191 -> offset = 166;
        case 192 -> offset = 68;
        case 193 -> offset = 135;
        case 194 -> offset = 180;
        case 195 -> offset = 217;
        case 196 -> offset = 191;
        case 197 -> offset = 104;
        case 198 -> offset = 195;
        case 199 -> offset = 252;
        case 200 -> offset = 138;
        case 201 -> offset = 202;
        case 202 -> offset = 168;
        case 203 -> offset = 58;
        case 204 -> offset = 255;
        case 205 -> offset = 56;
        case 206 -> offset = 143;
        case 207 -> offset = 187;
        case 208 -> offset = 245;
        case 209 -> offset = 2;
        case 210 -> offset = 3;
        case 211 -> offset = 144;
        case 212 -> offset = 23;
        case 213 -> offset = 0;
        case 214 -> offset = 139;
        case 215 -> offset = 250;
        case 216 -> offset = 137;
        case 217 -> offset = 234;
        case 218 -> offset = 28;
        case 219 -> offset = 199;
        case 220 -> offset = 73;
        case 221 -> offset = 19;
        case 222 -> offset = 238;
        case 223 -> offset = 40;
        case 224 -> offset = 228;
        case 225 -> offset = 42;
        case 226 -> offset = 211;
        case 227 -> offset = 114;
        case 228 -> offset = 35;
        case 229 -> offset = 122;
        case 230 -> offset = 243;
        case 231 -> offset = 127;
        case 232 -> offset = 192;
        case 233 -> offset = 242;
        case 234 -> offset = 158;
        case 235 -> offset = 84;
        case 236 -> offset = 119;
        case 237 -> offset = 230;
        case 238 -> offset = 247;
        case 239 -> offset = 60;
        case 240 -> offset = 4;
        case 241 -> offset = 164;
        case 242 -> offset = 78;
        case 243 -> offset = 79;
        case 244 -> offset = 66;
        case 245 -> offset = 193;
        case 246 -> offset = 13;
        case 247 -> offset = 210;
        case 248 -> offset = 248;
        case 249 -> offset = 150;
        case 250 -> offset = 7;
        case 251 -> offset = 160;
        case 252 -> offset = 185;
        case 253 -> offset = 129;
        case 254 -> offset = 95;
        default -> offset = 57;
      }

      int seed = id ^ breakpoint;
      int low = (seed & 255) - offset;
      if (low < 0) {
        low += 256;
      }

      int high = ((seed & 65535) >>> 8) - offset;
      if (high < 0) {
        high += 256;
      }

      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (chars[i] ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[i]) & 255;
        }
      }

      decodedStrings[index] = (new String(chars)).intern();
    }

    return decodedStrings[index];
  }

}
