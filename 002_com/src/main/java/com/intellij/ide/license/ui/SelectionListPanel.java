package com.intellij.ide.license.ui;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.remote.proxy.Channel;
import com.intellij.ide.license.dialog.PanelType;
import com.intellij.ide.remote.proxy.ValueLookup;
import com.intellij.ide.bugreport.BannerModel;
import com.intellij.ide.bugreport.EventSink;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unchecked", "rawtypes"})
class SelectionListPanel extends BasePanel2<EventSink> implements Refreshable {
  @NotNull
  private final JPanel panel;

  @NotNull
  private final ItemList list;

  @NotNull
  private final DefaultListModel<ActionContext> items = new DefaultListModel<>();

  @NotNull
  private final Disposable disposable;

  @NotNull
  private final ValueLookup context;

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    int i = 0;
    String[] result = new String[9];

    String s = "";
    int stringLength = "".length();
    char c = '"';
    int number = -1;
    int k = 82;
    boolean secondSource = false;

    while (true) {
      char[] encodedCharArray = s.substring(++number, number + c).toCharArray();

      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 72;
            break;
          case 1:
            mask = 62;
            break;
          case 2:
            mask = 7;
            break;
          case 3:
            mask = 106;
            break;
          case 4:
            mask = 1;
            break;
          case 5:
            mask = 5;
            break;
          default:
            mask = 11;
            break;
        }
        encodedCharArray[index] = (char) (encodedCharArray[index] ^ (k ^ mask));
        ++index;
      } while (index < encodedCharArray.length);

      // Store the decoded chunk at the next position in the string table.
      result[i++] = new String(encodedCharArray).intern();

      number += c;

      if (number < stringLength) {
        c = s.charAt(number);
        continue;
      }
      if (secondSource) {
        break;
      }

      // Continue with the second source string, which uses another key.
      s = "";
      stringLength = "".length();
      c = '\u0006';
      number = -1;
      k = 22;
      secondSource = true;
    }
    encodedStrings = result;
    decodedStrings = new String[9];
  }

  SelectionListPanel(@NotNull int keyHigh, @NotNull short keyMiddle, @NotNull int keyLow, @NotNull EventSink listener,
          @NotNull Channel channel, @NotNull ValueLookup context) throws IllegalAccessException {
    // The three key parts form a single long key
    super(((long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x6ad4f3a46f2L,
            (PanelType) ArgPacker.resolveField(-6724536735603696728L,
                    (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48).get(null),
            listener);
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long panelKey = key ^ 0x4204c6d1d9cfL;
    long listKey = key ^ 0x6cbd85649275L;
    long installKey = key ^ 0x29c8134c7a33L;
    int installHigh = (int) (installKey >>> 32);
    int installMiddle = (int) (installKey << 32 >>> 48);
    int installLow = (int) (installKey << 48 >>> 48);
    long messageKey = key ^ 0xbfff121cbc7L;
    long scrollKey = key ^ 0x6e36d0c7de9fL;
    long subscribeKey = key ^ 0x7e498fb72299L;

    try {
      Object[] panelArgs = ArgPacker.pack(panelKey);
      Method createPanel = ArgPacker.resolveMethod(-6721004190740784755L, key);
      JBPanel cellsPanel;
      try {
        cellsPanel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.panel = cellsPanel;
      this.disposable = Disposer.newDisposable();
      this.context = context;

      this.list = new ItemList((DefaultListModel) items, channel, listKey);
      Object[] installArgs = ArgPacker.pack(installHigh, (short) installMiddle, list, installLow);
      Method install = ArgPacker.resolveMethod(-6720568227241119423L, key);
      try {
        install.invoke(null, installArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Setup list
      this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      this.list.setExpandableItemsEnabled(true);
      AccessibleContext accessibleContext = this.list.getAccessibleContext();
      Object[] messageArgs = ArgPacker.pack(messageKey,
              decryptString(-607378380 + -(char) -18389, -607509450 - -(char) -6462, (int) key), new Object[0]);
      Method message = ArgPacker.resolveMethod(-6800858286229317971L, key);
      String accessibleName;
      try {
        accessibleName = (String) message.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(accessibleName);

      Object[] scrollArgs = ArgPacker.pack(scrollKey, list);
      Method createScrollPane = ArgPacker.resolveMethod(-6770349878899548846L, key);
      JScrollPane selectionPane;
      try {
        selectionPane = (JScrollPane) createScrollPane.invoke(null, scrollArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      selectionPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      selectionPane.setBorder(JBUI.Borders.compound(
              JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1),
              JBUI.Borders.emptyTop(4)));

      panel.setBorder(JBUI.Borders.compound(
              JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0),
              JBUI.Borders.emptyRight(20)));

      // Layout selection pane
      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);

      GroupLayout.SequentialGroup columnGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup rowGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      layout.setHorizontalGroup(columnGroup);
      layout.setVerticalGroup(rowGroup);

      columnGroup.addComponent(selectionPane, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
              .addComponent(panel);

      rowGroup.addComponent(selectionPane)
              .addComponent(panel);

      // Forward selection changes to the listener and subscribe to its updates
      this.list.getSelectionModel().addListSelectionListener(event -> {
        try {
          long lambdaKey = 134089988778980L;
          Object[] selectArgs = ArgPacker.pack(lambdaKey ^ 0x1aab04448e20L,
                  ArgPacker.resolveField(2967403691149303799L, lambdaKey).get(null),
                  (ActionContext) list.getSelectedValue());
          Method select = ArgPacker.resolveMethod(3006043313595343590L, lambdaKey);
          try {
            select.invoke(listener, selectArgs);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });

      Object[] entriesArgs = ArgPacker.pack(ArgPacker.resolveField(-6769581932928258079L, key).get(null), subscribeKey,
              (Consumer<List>) entries -> {
                try {
                  long lambdaKey = 84520139478532L;
                  long populateKey = lambdaKey ^ 0x733c4300a7e5L;
                  int[] state = Flags.getFlags();
                  List shown = entries;
                  if (state == null && shown == null) {
                    Object[] emptyArgs = ArgPacker.emptyArgs();
                    Method emptyList = ArgPacker.resolveMethod(-2897704202460017612L, lambdaKey);
                    try {
                      shown = (List) emptyList.invoke(null, emptyArgs);
                    } catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                  }
                  populateItems(populateKey, shown);
                } catch (Throwable thrown) {
                  throw rethrow(thrown);
                }
              });
      Method subscribeEntries = ArgPacker.resolveMethod(-6731363738215253994L, key);
      try {
        subscribeEntries.invoke(listener, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] selectionArgs = ArgPacker.pack(ArgPacker.resolveField(-6769747341911943980L, key).get(null), subscribeKey,
              (Consumer<ActionContext>) item -> {
                long lambdaKey = 66701208238599L;
                selectItem(item, lambdaKey ^ 0x6e788b3dd788L);
              });
      Method subscribeSelection = ArgPacker.resolveMethod(-6731363738215253994L, key);
      try {
        subscribeSelection.invoke(listener, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] bannerArgs = ArgPacker.pack(ArgPacker.resolveField(-6769246863145624229L, key).get(null), subscribeKey,
              (Consumer<BannerModel>) banner -> {
                long lambdaKey = 2975752786826L;
                addSection(banner, lambdaKey ^ 0x6dfb8403407aL);
              });
      Method subscribeBanner = ArgPacker.resolveMethod(-6731363738215253994L, key);
      try {
        subscribeBanner.invoke(listener, bannerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  void initialize(long key) {

  }

  @Override
  public void removeNotify() {
    Disposer.dispose(disposable);
    super.removeNotify();
  }

  // Selection panel

  @Override
  public void onRefresh(long key) {
    try {
      long refreshKey = key ^ 0x1863e519f2d2L;
      EventSink sink = (EventSink) ArgPacker.resolveField(2570944576570845792L, key).get(this);
      Object[] args = ArgPacker.pack(refreshKey);
      Method method = ArgPacker.resolveMethod(2529549119091915751L, key);
      try {
        method.invoke(sink, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void populateItems(@NotNull long key, @NotNull List entries) {
    try {
      long lookupKey = key ^ 0xa95f9a96072L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupMiddle = (int) (lookupKey << 32 >>> 48);
      int lookupLow = (int) (lookupKey << 48 >>> 48);
      long updateKey = key ^ 0x2a4e06c79e82L;
      int[] state = Flags.getFlags();

      // Ask the listener which entry should be selected
      Object selected = entries;
      if (state == null) {
        EventSink sink = (EventSink) ArgPacker.resolveField(8329600959241501269L, key).get(this);
        Object[] args = ArgPacker.pack(lookupHigh, (short) lookupMiddle, lookupLow,
                ArgPacker.resolveField(8298748700774516210L, key).get(null));
        Method method = ArgPacker.resolveMethod(8336482413505319082L, key);
        try {
          selected = method.invoke(sink, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ActionContext selection = (ActionContext) selected;

      // Update UI
      items.clear();
      items.addAll(entries);
      Object[] updateArgs = ArgPacker.pack(updateKey);
      Method update = ArgPacker.resolveMethod(8299197723931237567L, key);
      try {
        update.invoke(list, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // True when the first item must not be selected
      boolean keepSelection;
      decided:
      {
        Object value = selection;
        if (key > 0L) {
          if (value != null) {
            Object[] containsArgs = ArgPacker.pack(selection);
            Method contains = ArgPacker.resolveMethod(8308039296300469253L, key);
            try {
              keepSelection = (Boolean) contains.invoke(entries, containsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (state != null || key < 0L) {
              break decided;
            }
            if (keepSelection) {
              list.setSelectedValue(selection, true);
              if (state == null) {
                return;
              }
            }
          }
          Object[] emptyArgs = ArgPacker.emptyArgs();
          Method isEmpty = ArgPacker.resolveMethod(8121101708881644459L, key);
          try {
            value = isEmpty.invoke(entries, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        keepSelection = (Boolean) value;
      }
      if (!keepSelection) {
        list.setSelectedIndex(0);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void selectItem(@Nullable ActionContext item, long key) {
    Object target = item;
    if (key >= 0L) {
      if (target == null) {
        return;
      }
      target = list;
    }
    ((ItemList) target).setSelectedValue(item, true);
  }

  private void addSection(@Nullable BannerModel banner, long key) {
    try {
      long flagsKey = key ^ 0x6378beacf10dL;
      panel.removeAll();

      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      GroupLayout.SequentialGroup columnGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup rowGroup = layout.createSequentialGroup();
      int[] state = Flags.getFlags();
      layout.setHorizontalGroup(columnGroup);
      layout.setVerticalGroup(rowGroup);

      columnGroup.addGap(JBUI.scale(20));
      rowGroup.addGap(JBUI.scale(20));
      if (state != null) {
        return;
      }

      Object target = banner;
      if (key > 0L) {
        if (banner != null) {
          Object[] args = ArgPacker.pack(banner, ArgPacker.resolveField(5854473268438397602L, key).get(this), flagsKey,
                  ArgPacker.resolveField(5854310408616565476L, key).get(this));
          Method method = ArgPacker.resolveMethod(5855207892159964707L, key);
          Flags flags;
          try {
            flags = (Flags) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          columnGroup.addComponent(flags);
          rowGroup.addComponent(flags);
        }

        rowGroup.addGap(JBUI.scale(8));

        panel.revalidate();
        target = panel;
      }
      ((JPanel) target).repaint();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes and caches the string table entry selected by seed and key
  private static String decryptString(int seed, int hash, int key) {
    int decodeKey = (seed ^ key ^ 0xFFFFCCCE) & 0xFFFF;

    // Check if the string has not been decoded yet.
    if (decodedStrings[decodeKey] == null) {
      char[] charArray = encodedStrings[decodeKey].toCharArray();

      int offset;
      next:
      switch (charArray[0] & 0xFF) {
        case 0:
          offset = 113;
          break next;
        case 1:
          offset = 97;
          break next;
        case 2:
          offset = 238;
          break next;
        case 3:
          offset = 92;
          break next;
        case 4:
          offset = 245;
          break next;
        case 5:
          offset = 137;
          break next;
        case 6:
          offset = 47;
          break next;
        case 7:
          offset = 68;
          break next;
        case 8:
          offset = 254;
          break next;
        case 9:
          offset = 81;
          break next;
        case 10:
          offset = 142;
          break next;
        case 11:
          offset = 11;
          break next;
        case 12:
          offset = 234;
          break next;
        case 13:
          offset = 48;
          break next;
        case 14:
          offset = 246;
          break next;
        case 15:
          offset = 138;
          break next;
        case 16:
          offset = 146;
          break next;
        case 17:
          offset = 122;
          break next;
        case 18:
          offset = 158;
          break next;
        case 19:
          offset = 94;
          break next;
        case 20:
          offset = 58;
          break next;
        case 21:
          offset = 5;
          break next;
        case 22:
          offset = 180;
          break next;
        case 23:
          offset = 104;
          break next;
        case 24:
          offset = 127;
          break next;
        case 25:
          offset = 108;
          break next;
        case 26:
          offset = 149;
          break next;
        case 27:
          offset = 217;
          break next;
        case 28:
          offset = 12;
          break next;
        case 29:
          offset = 206;
          break next;
        case 30:
          offset = 210;
          break next;
        case 31:
          offset = 123;
          break next;
        case 32:
          offset = 131;
          break next;
        case 33:
          offset = 248;
          break next;
        case 34:
          offset = 80;
          break next;
        case 35:
          offset = 14;
          break next;
        case 36:
          offset = 147;
          break next;
        case 37:
          offset = 90;
          break next;
        case 38:
          offset = 207;
          break next;
        case 39:
          offset = 3;
          break next;
        case 40:
          offset = 59;
          break next;
        case 41:
          offset = 55;
          break next;
        case 42:
          offset = 176;
          break next;
        case 43:
          offset = 197;
          break next;
        case 44:
          offset = 74;
          break next;
        case 45:
          offset = 33;
          break next;
        case 46:
          offset = 163;
          break next;
        case 47:
          offset = 156;
          break next;
        case 48:
          offset = 181;
          break next;
        case 49:
          offset = 212;
          break next;
        case 50:
          offset = 107;
          break next;
        case 51:
          offset = 83;
          break next;
        case 52:
          offset = 221;
          break next;
        case 53:
          offset = 4;
          break next;
        case 54:
          offset = 233;
          break next;
        case 55:
          offset = 193;
          break next;
        case 56:
          offset = 66;
          break next;
        case 57:
          offset = 22;
          break next;
        case 58:
          offset = 60;
          break next;
        case 59:
          offset = 65;
          break next;
        case 60:
          offset = 119;
          break next;
        case 61:
          offset = 19;
          break next;
        case 62:
          offset = 240;
          break next;
        case 63:
          offset = 155;
          break next;
        case 64:
          offset = 165;
          break next;
        case 65:
          offset = 232;
          break next;
        case 66:
          offset = 132;
          break next;
        case 67:
          offset = 166;
          break next;
        case 68:
          offset = 186;
          break next;
        case 69:
          offset = 93;
          break next;
        case 70:
          offset = 111;
          break next;
        case 71:
          offset = 91;
          break next;
        case 72:
          offset = 229;
          break next;
        case 73:
          offset = 42;
          break next;
        case 74:
          offset = 144;
          break next;
        case 75:
          offset = 253;
          break next;
        case 76:
          offset = 187;
          break next;
        case 77:
          offset = 148;
          break next;
        case 78:
          offset = 67;
          break next;
        case 79:
          offset = 152;
          break next;
        case 80:
          offset = 222;
          break next;
        case 81:
          offset = 161;
          break next;
        case 82:
          offset = 219;
          break next;
        case 83:
          offset = 175;
          break next;
        case 84:
          offset = 23;
          break next;
        case 85:
          offset = 202;
          break next;
        case 86:
          offset = 63;
          break next;
        case 87:
          offset = 89;
          break next;
        case 88:
          offset = 140;
          break next;
        case 89:
          offset = 52;
          break next;
        case 90:
          offset = 139;
          break next;
        case 91:
          offset = 208;
          break next;
        case 92:
          offset = 185;
          break next;
        case 93:
          offset = 31;
          break next;
        case 94:
          offset = 198;
          break next;
        case 95:
          offset = 18;
          break next;
        case 96:
          offset = 216;
          break next;
        case 97:
          offset = 242;
          break next;
        case 98:
          offset = 184;
          break next;
        case 99:
          offset = 69;
          break next;
        case 100:
          offset = 153;
          break next;
        case 101:
          offset = 86;
          break next;
        case 102:
          offset = 95;
          break next;
        case 103:
          offset = 114;
          break next;
        case 104:
          offset = 249;
          break next;
        case 105:
          offset = 10;
          break next;
        case 106:
          offset = 192;
          break next;
        case 107:
          offset = 98;
          break next;
        case 108:
          offset = 213;
          break next;
        case 109:
          offset = 118;
          break next;
        case 110:
          offset = 250;
          break next;
        case 111:
          offset = 244;
          break next;
        case 112:
          offset = 21;
          break next;
        case 113:
          offset = 30;
          break next;
        case 114:
          offset = 106;
          break next;
        case 115:
          offset = 174;
          break next;
        case 116:
          offset = 109;
          break next;
        case 117:
          offset = 211;
          break next;
        case 118:
          offset = 201;
          break next;
        case 119:
          offset = 20;
          break next;
        case 120:
          offset = 37;
          break next;
        case 121:
          offset = 9;
          break next;
        case 122:
          offset = 173;
          break next;
        case 123:
          offset = 172;
          break next;
        case 124:
          offset = 24;
          break next;
        case 125:
          offset = 237;
          break next;
        case 126:
          offset = 239;
          break next;
        case 127:
          offset = 236;
          break next;
        case 128:
          offset = 204;
          break next;
        case 129:
          offset = 26;
          break next;
        case 130:
          offset = 25;
          break next;
        case 131:
          offset = 88;
          break next;
        case 132:
          offset = 49;
          break next;
        case 133:
          offset = 164;
          break next;
        case 134:
          offset = 190;
          break next;
        case 135:
          offset = 241;
          break next;
        case 136:
          offset = 247;
          break next;
        case 137:
          offset = 188;
          break next;
        case 138:
          offset = 2;
          break next;
        case 139:
          offset = 99;
          break next;
        case 140:
          offset = 100;
          break next;
        case 141:
          offset = 220;
          break next;
        case 142:
          offset = 102;
          break next;
        case 143:
          offset = 223;
          break next;
        case 144:
          offset = 167;
          break next;
        case 145:
          offset = 56;
          break next;
        case 146:
          offset = 45;
          break next;
        case 147:
          offset = 41;
          break next;
        case 148:
          offset = 191;
          break next;
        case 149:
          offset = 96;
          break next;
        case 150:
          offset = 194;
          break next;
        case 151:
          offset = 17;
          break next;
        case 152:
          offset = 57;
          break next;
        case 153:
          offset = 64;
          break next;
        case 154:
          offset = 170;
          break next;
        case 155:
          offset = 231;
          break next;
        case 156:
          offset = 61;
          break next;
        case 157:
          offset = 196;
          break next;
        case 158:
          offset = 120;
          break next;
        case 159:
          offset = 203;
          break next;
        case 160:
          offset = 82;
          break next;
        case 161:
          offset = 77;
          break next;
        case 162:
          offset = 235;
          break next;
        case 163:
          offset = 116;
          break next;
        case 164:
          offset = 6;
          break next;
        case 165:
          offset = 70;
          break next;
        case 166:
          offset = 209;
          break next;
        case 167:
          offset = 34;
          break next;
        case 168:
          offset = 44;
          break next;
        case 169:
          offset = 199;
          break next;
        case 170:
          offset = 200;
          break next;
        case 171:
          offset = 53;
          break next;
        case 172:
          offset = 16;
          break next;
        case 173:
          offset = 73;
          break next;
        case 174:
          offset = 136;
          break next;
        case 175:
          offset = 75;
          break next;
        case 176:
          offset = 183;
          break next;
        case 177:
          offset = 84;
          break next;
        case 178:
          offset = 50;
          break next;
        case 179:
          offset = 0;
          break next;
        case 180:
          offset = 35;
          break next;
        case 181:
          offset = 143;
          break next;
        case 182:
          offset = 54;
          break next;
        case 183:
          offset = 39;
          break next;
        case 184:
          offset = 124;
          break next;
        case 185:
          offset = 125;
          break next;
        case 186:
          offset = 38;
          break next;
        case 187:
          offset = 126;
          break next;
        case 188:
          offset = 214;
          break next;
        case 189:
          offset = 1;
          break next;
        case 190:
          offset = 43;
          break next;
        case 191:
          offset = 160;
          break next;
        case 192:
          offset = 85;
          break next;
        case 193:
          offset = 115;
          break next;
        case 194:
          offset = 101;
          break next;
        case 195:
          offset = 78;
          break next;
        case 196:
          offset = 205;
          break next;
        case 197:
          offset = 134;
          break next;
        case 198:
          offset = 79;
          break next;
        case 199:
          offset = 251;
          break next;
        case 200:
          offset = 215;
          break next;
        case 201:
          offset = 182;
          break next;
        case 202:
          offset = 46;
          break next;
        case 203:
          offset = 110;
          break next;
        case 204:
          offset = 227;
          break next;
        case 205:
          offset = 112;
          break next;
        case 206:
          offset = 255;
          break next;
        case 207:
          offset = 15;
          break next;
        case 208:
          offset = 150;
          break next;
        case 209:
          offset = 117;
          break next;
        case 210:
          offset = 133;
          break next;
        case 211:
          offset = 71;
          break next;
        case 212:
          offset = 62;
          break next;
        case 213:
          offset = 87;
          break next;
        case 214:
          offset = 179;
          break next;
        case 215:
          offset = 169;
          break next;
        case 216:
          offset = 178;
          break next;
        case 217:
          offset = 51;
          break next;
        case 218:
          offset = 225;
          break next;
        case 219:
          offset = 7;
          break next;
        case 220:
          offset = 36;
          break next;
        case 221:
          offset = 8;
          break next;
        case 222:
          offset = 171;
          break next;
        case 223:
          offset = 121;
          break next;
        case 224:
          offset = 13;
          break next;
        case 225:
          offset = 128;
          break next;
        case 226:
          offset = 218;
          break next;
        case 227:
          offset = 243;
          break next;
        case 228:
          offset = 32;
          break next;
        case 229:
          offset = 230;
          break next;
        case 230:
          offset = 159;
          break next;
        case 231:
          offset = 226;
          break next;
        case 232:
          offset = 76;
          break next;
        case 233:
          offset = 72;
          break next;
        case 234:
          offset = 195;
          break next;
        case 235:
          offset = 228;
          break next;
        case 236:
          offset = 189;
          break next;
        case 237:
          offset = 162;
          break next;
        case 238:
          offset = 130;
          break next;
        case 239:
          offset = 177;
          break next;
        case 240:
          offset = 29;
          break next;
        case 241:
          offset = 27;
          break next;
        case 242:
          offset = 135;
          break next;
        case 243:
          offset = 224;
          break next;
        case 244:
          offset = 168;
          break next;
        case 245:
          offset = 103;
          break next;
        case 246:
          offset = 40;
          break next;
        case 247:
          offset = 28;
          break next;
        case 248:
          offset = 154;
          break next;
        case 249:
          offset = 151;
          break next;
        case 250:
          offset = 129;
          break next;
        case 251:
          offset = 145;
          break next;
        case 252:
          offset = 141;
          break next;
        case 253:
          offset = 157;
          break next;
        case 254:
          offset = 105;
          break next;
        default:
          offset = 252;
          break next;
      }

      // Derive the two byte keys for even and odd positions.
      int hA = hash ^ key;
      int hB = (hA & 0xFF) - offset;
      if (hB < 0) {
        hB += 256;
      }
      int hC = ((hA & 0xFFFF) >>> 8) - offset;
      if (hC < 0) {
        hC += 256;
      }

      for (int index_ = 0; index_ < charArray.length; ++index_) {
        if ((index_ % 2) == 0) {
          charArray[index_] ^= hB;

          hB = (hB >>> 3 | hB << (8 - 3));
          hB = (hB ^ charArray[index_]) & 0xFF;
        } else {
          charArray[index_] ^= hC;

          hC = (hC >>> 3 | hC << (8 - 3));
          hC = (hC ^ charArray[index_]) & 0xFF;
        }
      }

      decodedStrings[decodeKey] = new String(charArray).intern();
    }

    return decodedStrings[decodeKey];
  }

  // Throws any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
