package com.intellij.ide.license.ui;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.license.dialog.ActionContext;
import com.intellij.ide.bugreport.BannerAction;
import com.intellij.ide.bugreport.BannerModel;
import com.intellij.ide.license.dialog.model.Callback;
import com.intellij.ide.bugreport.StateHolder;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class BannerPanel<T extends BannerModel> extends BasePanel<T> {
  @NlsContexts.DialogTitle
  @Nullable private final String title;
  private JLabel titleLabel;
  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] DECRYPTED_STRINGS;

  // Unpacks the encrypted string table: each part is a sequence of length-prefixed chunks.
  static {
    String[] strings = new String[17];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0005';
    int mask = 56;
    boolean lastPart = false;
    int position = -1;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        switch (index % 7) {
          case 0:
            salt = 29;
            break;
          case 1:
            salt = 111;
            break;
          case 2:
            salt = 68;
            break;
          case 3:
            salt = 116;
            break;
          case 4:
            salt = 101;
            break;
          case 5:
            salt = 59;
            break;
          default:
            salt = 68;
            break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      lastPart = true;
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      mask = 66;
      position = -1;
    }
    ENCRYPTED_STRINGS = strings;
    DECRYPTED_STRINGS = new String[17];
  }

  BannerPanel(@NotNull long key, @NotNull BannerModel model) {
    this(model, null, key ^ 0x5684a26914f4L);
  }

  BannerPanel(@NotNull BannerModel model, @NlsContexts.DialogTitle @Nullable String title, long key) {
    super(model, key ^ 0x2f1d6797243fL);
    this.title = title;
    setLayout(new BorderLayout());
  }

  static @NotNull JBFont createBoldFont(long key) {
    return JBFont.regular().biggerOn(7.0F).asBold();
  }

  void updateTitleVisibility(boolean visible, long key) {
    titleLabel.setVisible(visible && titleLabel.getText() != null);
  }

  @Override
  final void initLayout(long key) {
    long titleKey = key ^ 0x14613950a3beL;
    long contentKey = key ^ 0x68c5ce05a247L;
    int contentKeyHigh = (int) (contentKey >>> 32);
    int contentKeyMiddle = (int) (contentKey << 32 >>> 48);
    int contentKeyLow = (int) (contentKey << 48 >>> 48);
    long bannerKey = key ^ 0x28f875be5564L;
    int bannerKeyHigh = (int) (bannerKey >>> 32);
    int bannerKeyMiddle = (int) (bannerKey << 32 >>> 48);
    int bannerKeyLow = (int) (bannerKey << 48 >>> 48);
    titleLabel = createTitleLabel(titleKey);
    add(titleLabel, decrypt(-2105770620 - -(char) -1372, 2105770620 - (char) -16256, (int) key));
    JPanel content = createContentPanel(contentKeyHigh, (short) contentKeyMiddle, contentKeyLow);
    add(content, decrypt(-2105770620 - -(char) -1371, 2105770620 - (char) -8689, (int) key));
    JPanel banners = createInnerPanel(content, bannerKeyHigh, (short) bannerKeyMiddle, bannerKeyLow);
    if (banners != null) {
      add(banners, decrypt(-2105770620 - -(char) -1370, 2105770620 - (char) -30113, (int) key));
    }
  }

  @NotNull JLabel createTitleLabel(long key) {
    long fontKey = key ^ 0x39f7c1f8706aL;
    long insetKey = key ^ 0x67144ae64c0cL;
    JLabel label = new JLabel(this.title);
    label.setFont(createBoldFont(fontKey));
    label.setBorder(JBUI.Borders.empty(24, getHorizontalInset(insetKey), 20, 0));
    label.setVisible(false);
    return label;
  }

  @NotNull abstract JPanel createContentPanel(int keyHigh, short keyMiddle, int keyLow);

  protected boolean isCompact() {
    return false;
  }

  @Nullable JPanel createInnerPanel(@Nullable JPanel content, int keyHigh, short keyMiddle, int keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long holderKey = key ^ 0x1f12ead9e020L;
    long subscribeKey = key ^ 0x5b42fcd0a3f4L;
    JBPanel holder = createBannerHolder(holderKey);
    model.subscribe(BannerModel.ERROR_BANNER, BannerModel.INFO_BANNER, (Consumer<Pair>) pair -> {
      long lambdaKey = 23380113234890L;
      long bannerKey = lambdaKey ^ 0x33d4ee7fa510L;
      int bannerKeyHigh = (int) (bannerKey >>> 32);
      int bannerKeyMiddle = (int) (bannerKey << 32 >>> 48);
      int bannerKeyLow = (int) (bannerKey << 48 >>> 48);
      Callback error = (Callback) pair.first;
      Callback info = (Callback) pair.second;
      if (error != null) {
        addBanners(error, holder, content, BannerModel.ERROR_BANNER, bannerKeyHigh, (short) bannerKeyMiddle, bannerKeyLow,
                   EditorNotificationPanel.Status.Error);
        return;
      }
      if (info != null) {
        addBanners(info, holder, content, BannerModel.INFO_BANNER, bannerKeyHigh, (short) bannerKeyMiddle, bannerKeyLow,
                   EditorNotificationPanel.Status.Info);
        return;
      }
      addBanners(null, holder, content, null, bannerKeyHigh, (short) bannerKeyMiddle, bannerKeyLow, null);
    }, subscribeKey);
    holder.setBorder(JBUI.Borders.empty(1));
    return holder;
  }

  private void addBanners(@NlsSafe @Nullable Callback callback, @NotNull JPanel panel, @Nullable JComponent content,
                          @Nullable StateHolder property, @Nullable int keyHigh, short keyMiddle, int keyLow,
                          @Nullable EditorNotificationPanel.Status status) {
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long insetKey = key ^ 0xabe7b139d24L;
    long styleKey = key ^ 0x25ed425f642eL;
    int styleKeyHigh = (int) (styleKey >>> 32);
    int styleKeyMiddle = (int) (styleKey << 32 >>> 48);
    int styleKeyLow = (int) (styleKey << 48 >>> 48);
    panel.removeAll();
    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);
    GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
    GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
    layout.setHorizontalGroup(horizontalGroup);
    layout.setVerticalGroup(verticalGroup);
    int inset = isCompact() ? 0 : getHorizontalInset(insetKey);
    if (content != null) {
      content.setBorder(JBUI.Borders.empty(0, inset));
    }
    if (callback != null && property != null && status != null) {
      int textWidth = switch (kind) {
        case WIDE -> 450;
        case NARROW -> 320;
      };
      int bannerWidth = JBUI.scale(switch (kind) {
        case WIDE -> 660;
        case NARROW -> 480;
      });
      String text = callback.getText();
      String html = HtmlChunk.raw(text)
        .wrapWith(HtmlChunk.div(decrypt(-1965525720 - 27243, 1965525720 + 6923, (int) key) + textWidth
                                + decrypt(-1965525720 - 27246, -1965525720 - 12565, (int) key)))
        .wrapWith(HtmlChunk.html())
        .toString();
      InlineBanner banner = new PanelInlineBanner(this, html, status);
      for (BannerAction action : callback.getActions()) {
        banner.addAction(action.getName(), () -> {
          long lambdaKey = 140156538834406L;
          long contextKey = lambdaKey ^ 0x4a0fe6ffdc75L;
          int contextKeyHigh = (int) (contextKey >>> 32);
          int contextKeyMiddle = (int) (contextKey << 32 >>> 48);
          int contextKeyLow = (int) (contextKey << 48 >>> 48);
          action.getHandler().perform(
            contextProvider.createContext(contextKeyHigh, (short) contextKeyMiddle, contextKeyLow, ActionContext.BANNER));
        });
      }
      customizeBanner(styleKeyHigh, (short) styleKeyMiddle, banner, styleKeyLow);
      boolean closable = callback.isClosable();
      if (closable) {
        banner.setCloseAction(() -> {
          long lambdaKey = 70550865009412L;
          long resetKey = lambdaKey ^ 0x2375215dfec0L;
          model.fireValue(resetKey, property, null);
        });
      }
      banner.showCloseButton(closable);
      horizontalGroup.addComponent(banner, bannerWidth, bannerWidth, bannerWidth);
      verticalGroup.addComponent(banner);
      if (content != null && shouldOffsetContent()) {
        // keep the content below the banner while the panel height changes
        content.setBorder(JBUI.Borders.empty(JBInsets.create(() -> new Insets(panel.getHeight(), inset, 0, inset),
                                                             new Insets(0, 0, 0, 0))));
      }
      if (AccessibleAnnouncerUtil.isAnnouncingAvailable()) {
        AccessibleAnnouncerUtil.announce(banner,
                                         IdeBundle.message(decrypt(-1965525720 - 27245, -1965525720 - 2899, (int) key))
                                         + decrypt(-1965525720 - 27248, 1965525720 + 4703, (int) key) + text,
                                         false);
      }
    }
    revalidate();
    repaint();
  }

  // Decrypts an entry of the string table once and caches it.
  private static String decrypt(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffb464) & 0xffff;
    if (DECRYPTED_STRINGS[index] == null) {
      char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 237; break;
        case 1: offset = 183; break;
        case 2: offset = 185; break;
        case 3: offset = 76; break;
        case 4: offset = 1; break;
        case 5: offset = 214; break;
        case 6: offset = 117; break;
        case 7: offset = 112; break;
        case 8: offset = 21; break;
        case 9: offset = 133; break;
        case 10: offset = 16; break;
        case 11: offset = 222; break;
        case 12: offset = 102; break;
        case 13: offset = 140; break;
        case 14: offset = 61; break;
        case 15: offset = 153; break;
        case 16: offset = 10; break;
        case 17: offset = 29; break;
        case 18: offset = 215; break;
        case 19: offset = 83; break;
        case 20: offset = 225; break;
        case 21: offset = 242; break;
        case 22: offset = 241; break;
        case 23: offset = 181; break;
        case 24: offset = 114; break;
        case 25: offset = 210; break;
        case 26: offset = 55; break;
        case 27: offset = 123; break;
        case 28: offset = 118; break;
        case 29: offset = 97; break;
        case 30: offset = 103; break;
        case 31: offset = 187; break;
        case 32: offset = 50; break;
        case 33: offset = 176; break;
        case 34: offset = 69; break;
        case 35: offset = 149; break;
        case 36: offset = 120; break;
        case 37: offset = 226; break;
        case 38: offset = 180; break;
        case 39: offset = 236; break;
        case 40: offset = 184; break;
        case 41: offset = 240; break;
        case 42: offset = 74; break;
        case 43: offset = 53; break;
        case 44: offset = 87; break;
        case 45: offset = 54; break;
        case 46: offset = 85; break;
        case 47: offset = 139; break;
        case 48: offset = 162; break;
        case 49: offset = 70; break;
        case 50: offset = 101; break;
        case 51: offset = 209; break;
        case 52: offset = 30; break;
        case 53: offset = 142; break;
        case 54: offset = 94; break;
        case 55: offset = 239; break;
        case 56: offset = 6; break;
        case 57: offset = 0; break;
        case 58: offset = 72; break;
        case 59: offset = 245; break;
        case 60: offset = 5; break;
        case 61: offset = 124; break;
        case 62: offset = 141; break;
        case 63: offset = 198; break;
        case 64: offset = 231; break;
        case 65: offset = 95; break;
        case 66: offset = 227; break;
        case 67: offset = 3; break;
        case 68: offset = 248; break;
        case 69: offset = 164; break;
        case 70: offset = 73; break;
        case 71: offset = 126; break;
        case 72: offset = 194; break;
        case 73: offset = 197; break;
        case 74: offset = 56; break;
        case 75: offset = 26; break;
        case 76: offset = 22; break;
        case 77: offset = 208; break;
        case 78: offset = 238; break;
        case 79: offset = 159; break;
        case 80: offset = 36; break;
        case 81: offset = 211; break;
        case 82: offset = 255; break;
        case 83: offset = 233; break;
        case 84: offset = 174; break;
        case 85: offset = 230; break;
        case 86: offset = 80; break;
        case 87: offset = 125; break;
        case 88: offset = 105; break;
        case 89: offset = 152; break;
        case 90: offset = 90; break;
        case 91: offset = 7; break;
        case 92: offset = 167; break;
        case 93: offset = 204; break;
        case 94: offset = 13; break;
        case 95: offset = 212; break;
        case 96: offset = 8; break;
        case 97: offset = 77; break;
        case 98: offset = 203; break;
        case 99: offset = 160; break;
        case 100: offset = 151; break;
        case 101: offset = 109; break;
        case 102: offset = 178; break;
        case 103: offset = 145; break;
        case 104: offset = 186; break;
        case 105: offset = 31; break;
        case 106: offset = 78; break;
        case 107: offset = 104; break;
        case 108: offset = 98; break;
        case 109: offset = 168; break;
        case 110: offset = 244; break;
        case 111: offset = 38; break;
        case 112: offset = 200; break;
        case 113: offset = 247; break;
        case 114: offset = 34; break;
        case 115: offset = 232; break;
        case 116: offset = 86; break;
        case 117: offset = 165; break;
        case 118: offset = 219; break;
        case 119: offset = 4; break;
        case 120: offset = 137; break;
        case 121: offset = 252; break;
        case 122: offset = 100; break;
        case 123: offset = 89; break;
        case 124: offset = 44; break;
        case 125: offset = 166; break;
        case 126: offset = 156; break;
        case 127: offset = 39; break;
        case 128: offset = 220; break;
        case 129: offset = 253; break;
        case 130: offset = 64; break;
        case 131: offset = 172; break;
        case 132: offset = 15; break;
        case 133: offset = 17; break;
        case 134: offset = 135; break;
        case 135: offset = 182; break;
        case 136: offset = 28; break;
        case 137: offset = 254; break;
        case 138: offset = 195; break;
        case 139: offset = 206; break;
        case 140: offset = 134; break;
        case 141: offset = 91; break;
        case 142: offset = 51; break;
        case 143: offset = 122; break;
        case 144: offset = 84; break;
        case 145: offset = 143; break;
        case 146: offset = 148; break;
        case 147: offset = 71; break;
        case 148: offset = 23; break;
        case 149: offset = 235; break;
        case 150: offset = 93; break;
        case 151: offset = 199; break;
        case 152: offset = 157; break;
        case 153: offset = 63; break;
        case 154: offset = 193; break;
        case 155: offset = 52; break;
        case 156: offset = 2; break;
        case 157: offset = 107; break;
        case 158: offset = 223; break;
        case 159: offset = 9; break;
        case 160: offset = 79; break;
        case 161: offset = 189; break;
        case 162: offset = 228; break;
        case 163: offset = 49; break;
        case 164: offset = 88; break;
        case 165: offset = 129; break;
        case 166: offset = 188; break;
        case 167: offset = 179; break;
        case 168: offset = 136; break;
        case 169: offset = 249; break;
        case 170: offset = 218; break;
        case 171: offset = 25; break;
        case 172: offset = 18; break;
        case 173: offset = 24; break;
        case 174: offset = 42; break;
        case 175: offset = 147; break;
        case 176: offset = 192; break;
        case 177: offset = 155; break;
        case 178: offset = 131; break;
        case 179: offset = 250; break;
        case 180: offset = 146; break;
        case 181: offset = 67; break;
        case 182: offset = 43; break;
        case 183: offset = 177; break;
        case 184: offset = 251; break;
        case 185: offset = 35; break;
        case 186: offset = 108; break;
        case 187: offset = 243; break;
        case 188: offset = 33; break;
        case 189: offset = 196; break;
        case 190: offset = 66; break;
        case 191: offset = 65; break;
        case 192: offset = 150; break;
        case 193: offset = 75; break;
        case 194: offset = 213; break;
        case 195: offset = 47; break;
        case 196: offset = 191; break;
        case 197: offset = 59; break;
        case 198: offset = 154; break;
        case 199: offset = 170; break;
        case 200: offset = 158; break;
        case 201: offset = 82; break;
        case 202: offset = 190; break;
        case 203: offset = 99; break;
        case 204: offset = 46; break;
        case 205: offset = 58; break;
        case 206: offset = 41; break;
        case 207: offset = 60; break;
        case 208: offset = 37; break;
        case 209: offset = 234; break;
        case 210: offset = 11; break;
        case 211: offset = 207; break;
        case 212: offset = 45; break;
        case 213: offset = 217; break;
        case 214: offset = 127; break;
        case 215: offset = 57; break;
        case 216: offset = 132; break;
        case 217: offset = 130; break;
        case 218: offset = 175; break;
        case 219: offset = 92; break;
        case 220: offset = 96; break;
        case 221: offset = 221; break;
        case 222: offset = 27; break;
        case 223: offset = 110; break;
        case 224: offset = 205; break;
        case 225: offset = 68; break;
        case 226: offset = 19; break;
        case 227: offset = 106; break;
        case 228: offset = 113; break;
        case 229: offset = 171; break;
        case 230: offset = 116; break;
        case 231: offset = 81; break;
        case 232: offset = 128; break;
        case 233: offset = 62; break;
        case 234: offset = 144; break;
        case 235: offset = 216; break;
        case 236: offset = 115; break;
        case 237: offset = 14; break;
        case 238: offset = 173; break;
        case 239: offset = 161; break;
        case 240: offset = 202; break;
        case 241: offset = 163; break;
        case 242: offset = 138; break;
        case 243: offset = 48; break;
        case 244: offset = 111; break;
        case 245: offset = 224; break;
        case 246: offset = 12; break;
        case 247: offset = 201; break;
        case 248: offset = 32; break;
        case 249: offset = 119; break;
        case 250: offset = 246; break;
        case 251: offset = 169; break;
        case 252: offset = 121; break;
        case 253: offset = 20; break;
        case 254: offset = 40; break;
        default: offset = 229; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - offset;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - offset;
      if (oddMask < 0) {
        oddMask += 256;
      }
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
      DECRYPTED_STRINGS[index] = new String(chars).intern();
    }
    return DECRYPTED_STRINGS[index];
  }
}
