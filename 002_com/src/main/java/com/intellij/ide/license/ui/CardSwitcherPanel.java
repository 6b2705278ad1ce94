package com.intellij.ide.license.ui;

import com.intellij.ide.consent.CardKind;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.bugreport.Descriptor;
import com.intellij.ide.bugreport.OptionGroup;
import com.intellij.ui.components.JBPanel;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.CardLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class CardSwitcherPanel<T extends JBPanel<?>> extends Flags<OptionGroup> {
  @NotNull
  private final T panel;
  @NotNull
  private final JComponent defaultCard;
  @Nullable
  private final JComponent errorCard;
  @Nullable
  private final Consumer<Descriptor<CardKind>> listener;
  private final boolean animate;

  CardSwitcherPanel(@NotNull Callback remoteIDE,
                    @NotNull OptionGroup panel,
                    @NotNull JBPanel panel1,
                    @NotNull JComponent defaultCard,
                    @Nullable JComponent errorCard,
                    long key,
                    @Nullable Consumer listener,
                    boolean animate) {
    super(panel, key ^ 0x5a682beedd0L);
    long superKey = key ^ 0x5a682beedd0L;
    if (remoteIDE == null) {
      fail(0);
    }
    if (panel == null) {
      fail(1);
    }
    if (panel1 == null) {
      fail(2);
    }
    if (defaultCard == null) {
      fail(3);
    }
    this.panel = (T) panel1;
    this.defaultCard = defaultCard;
    this.errorCard = errorCard;
    this.listener = listener;
    this.animate = animate;
  }

  @NotNull
  JBPanel ensurePanel(int high, short middle, int low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      JBPanel result = (JBPanel) ArgPacker.resolveField(9044227489169918673L, key).get(this);
      if (result == null) {
        Object[] args = ArgPacker.pack(4);
        Method method = ArgPacker.resolveMethod(9044908732496633600L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  void refresh(long key) {
    try {
      long listenerKey = key ^ 0xba7d6014e12L;
      int[] markers = Flags.getFlags();
      CardLayout layout = new CardLayout();
      setLayout(layout);
      add(((CardKind) ArgPacker.resolveField(-3674629832201025011L, key).get(null)).name(),
          (JBPanel) ArgPacker.resolveField(-3488410668987025212L, key).get(this));
      if (markers == null && ArgPacker.resolveField(-3488243531359153929L, key).getBoolean(this)) {
        JComponent card = (JComponent) ArgPacker.resolveField(-3488301519577950004L, key).get(this);
        if (key > 0L) {
          if (card != (JBPanel) ArgPacker.resolveField(-3488410668987025212L, key).get(this)) {
            add(((CardKind) ArgPacker.resolveField(-3674391225286989546L, key).get(null)).name(),
                (JComponent) ArgPacker.resolveField(-3488301519577950004L, key).get(this));
          }
          card = (JComponent) ArgPacker.resolveField(-3488040221967542449L, key).get(this);
          if (card != null) {
            add(decrypt(2105770620 - (char) -2662, -2105770620 - -(char) -10487, (int) key),
                (JComponent) ArgPacker.resolveField(-3488040221967542449L, key).get(this));
          }
        }
      }

      OptionGroup group = (OptionGroup) ArgPacker.resolveField(-3587733592501516296L, key).get(this);
      Object[] args = ArgPacker.pack(ArgPacker.resolveField(-3592723647903923196L, key).get(null), listenerKey,
          (Consumer<Descriptor>) descriptor -> {
            try {
              long callbackKey = 17228866189784L;
              long loadingKey = callbackKey ^ 0x4fc9cab3cc7cL;
              long showKey = callbackKey ^ 0x3a80c5faf3f8L;
              long typeKey = callbackKey ^ 0x3b86d4f15681L;
              int[] callbackMarkers = Flags.getFlags();
              update: {
                Object type = descriptor;
                if (callbackMarkers == null) {
                  Object[] loadingArgs = ArgPacker.pack(loadingKey);
                  Method isLoading = ArgPacker.resolveMethod(-322987301648971877L, callbackKey);
                  boolean loading;
                  try {
                    loading = (Boolean) isLoading.invoke(descriptor, loadingArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (loading) {
                    if ((JComponent) ArgPacker.resolveField(-431310850458279205L, callbackKey).get(this) != null) {
                      Object[] showArgs = ArgPacker.pack(this, layout,
                          decrypt(1752405900 - (char) -8683, 1752405900 - (char) -5725, (int) callbackKey),
                          ArgPacker.resolveField(-431310850458279205L, callbackKey).get(this),
                          ArgPacker.resolveField(-431479104861592221L, callbackKey).getBoolean(this), showKey);
                      Method show = ArgPacker.resolveMethod(-431233703705361460L, callbackKey);
                      try {
                        show.invoke(null, showArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } else {
                      Object[] showArgs = ArgPacker.pack(this, layout,
                          ((CardKind) ArgPacker.resolveField(-534442546358976615L, callbackKey).get(null)).name(),
                          ArgPacker.resolveField(-431505479199863472L, callbackKey).get(this),
                          ArgPacker.resolveField(-431479104861592221L, callbackKey).getBoolean(this), showKey);
                      Method show = ArgPacker.resolveMethod(-431233703705361460L, callbackKey);
                      try {
                        show.invoke(null, showArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    break update;
                  }
                  Object[] typeArgs = ArgPacker.pack(typeKey);
                  Method getType = ArgPacker.resolveMethod(-323304199170157633L, callbackKey);
                  try {
                    type = getType.invoke(descriptor, typeArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                CardKind kind = (CardKind) type;
                if (kind == null) {
                  break update;
                }
                switch (((int[]) ArgPacker.resolveField(-431211800502285557L, callbackKey).get(null))[kind.ordinal()]) {
                  case 1: {
                    Object[] showArgs = ArgPacker.pack(this, layout,
                        ((CardKind) ArgPacker.resolveField(-534442546358976615L, callbackKey).get(null)).name(),
                        ArgPacker.resolveField(-431505479199863472L, callbackKey).get(this),
                        ArgPacker.resolveField(-431479104861592221L, callbackKey).getBoolean(this), showKey);
                    Method show = ArgPacker.resolveMethod(-431233703705361460L, callbackKey);
                    try {
                      show.invoke(null, showArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (callbackMarkers == null) {
                      break;
                    }
                    // with markers set, the second case runs as well
                  }
                  case 2:
                    if (callbackMarkers == null
                        && (JComponent) ArgPacker.resolveField(-431429907702485672L, callbackKey).get(this)
                        != (JBPanel) ArgPacker.resolveField(-431505479199863472L, callbackKey).get(this)) {
                      Object[] showArgs = ArgPacker.pack(this, layout,
                          ((CardKind) ArgPacker.resolveField(-534344702715700094L, callbackKey).get(null)).name(),
                          ArgPacker.resolveField(-431429907702485672L, callbackKey).get(this),
                          ArgPacker.resolveField(-431479104861592221L, callbackKey).getBoolean(this), showKey);
                      Method show = ArgPacker.resolveMethod(-431233703705361460L, callbackKey);
                      try {
                        show.invoke(null, showArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } else {
                      Object[] showArgs = ArgPacker.pack(this, layout,
                          ((CardKind) ArgPacker.resolveField(-534442546358976615L, callbackKey).get(null)).name(),
                          ArgPacker.resolveField(-431505479199863472L, callbackKey).get(this),
                          ArgPacker.resolveField(-431479104861592221L, callbackKey).getBoolean(this), showKey);
                      Method show = ArgPacker.resolveMethod(-431233703705361460L, callbackKey);
                      try {
                        show.invoke(null, showArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    break;
                  default:
                    break;
                }
              }

              Consumer consumer = (Consumer) ArgPacker.resolveField(-431118567361075947L, callbackKey).get(this);
              if (callbackMarkers == null) {
                if (consumer == null) {
                  return;
                }
                consumer = (Consumer) ArgPacker.resolveField(-431118567361075947L, callbackKey).get(this);
              }
              Object[] acceptArgs = ArgPacker.pack(descriptor);
              Method accept = ArgPacker.resolveMethod(-529393630504741393L, callbackKey);
              try {
                accept.invoke(consumer, acceptArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable undeclared) {
              throw rethrow(undeclared);
            }
          });
      Method method = ArgPacker.resolveMethod(-3594415977333418851L, key);
      try {
        method.invoke(group, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void showCard(@NotNull JComponent switcher, @NotNull CardLayout layout, @NotNull String name,
                               @NotNull JComponent card, boolean animate, long key) {
    try {
      int[] markers = Flags.getFlags();
      if (key >= 0L && switcher == null) {
        Object[] args = ArgPacker.pack(5);
        Method method = ArgPacker.resolveMethod(719646745978678137L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key >= 0L && layout == null) {
        Object[] args = ArgPacker.pack(6);
        Method method = ArgPacker.resolveMethod(719646745978678137L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key > 0L && name == null) {
        Object[] args = ArgPacker.pack(7);
        Method method = ArgPacker.resolveMethod(719646745978678137L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key > 0L && card == null) {
        Object[] args = ArgPacker.pack(8);
        Method method = ArgPacker.resolveMethod(719646745978678137L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (key < 0L) {
        return;
      }
      if (animate) {
        layout.show(switcher, name);
        if (markers == null) {
          return;
        }
      }
      switcher.removeAll();
      switcher.add(name, card);
      switcher.revalidate();
      switcher.repaint();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void fail(int i) {
    long key = 107770029997367L;
    int[] markers = Flags.getFlags();
    String format;
    switch (i) {
      case 4:
        format = decrypt(710530470 + (char) -6156, 710530470 + (char) -11931, (int) key);
        break;
      default:
        format = decrypt(710530470 + (char) -6155, -710661540 - -(char) -7408, (int) key);
    }

    int size;
    if (markers != null) {
      size = i;
    } else if (i == 4) {
      size = 2;
    } else {
      size = 3;
    }
    Object[] args = new Object[size];

    if (markers == null) {
      switch (i) {
        case 1:
          args[0] = decrypt(710530470 + (char) -6154, 710530470 + (char) -2585, (int) key);
          break;
        case 2:
          args[0] = decrypt(710530470 + (char) -6151, 710661540 - (char) -7040, (int) key);
          break;
        case 3:
          args[0] = decrypt(710530470 + (char) -6152, -710661540 - -(char) -1798, (int) key);
          break;
        case 4:
          args[0] = decrypt(710530470 + (char) -6165, -710530470 + -(char) -10196, (int) key);
          break;
        case 5:
          args[0] = decrypt(710530470 + (char) -6166, -710530470 + -(char) -12835, (int) key);
          break;
        case 6:
          args[0] = decrypt(710530470 + (char) -6163, -710530470 + -(char) -2636, (int) key);
          break;
        case 7:
          args[0] = decrypt(710530470 + (char) -6164, -710530470 + -(char) -11586, (int) key);
          break;
        case 8:
          args[0] = decrypt(710530470 + (char) -6161, -710530470 + -(char) -2612, (int) key);
          break;
        default:
          args[0] = decrypt(710530470 + (char) -6153, 710530470 + (char) -8751, (int) key);
      }
    }

    switch (i) {
      case 4:
        args[1] = decrypt(710530470 + (char) -6159, -710661540 - -(char) -6860, (int) key);
        break;
      default:
        args[1] = decrypt(710530470 + (char) -6162, -710530470 + -(char) -3099, (int) key);
        if (markers != null) {
          args[1] = decrypt(710530470 + (char) -6159, -710661540 - -(char) -6860, (int) key);
        }
    }

    switch (i) {
      case 4:
        if (markers != null) {
          args[2] = decrypt(710530470 + (char) -6173, -710530470 + -(char) -11075, (int) key);
        }
        break;
      case 5:
      case 6:
      case 7:
      case 8:
        args[2] = decrypt(710530470 + (char) -6173, -710530470 + -(char) -11075, (int) key);
        break;
      default:
        args[2] = decrypt(710530470 + (char) -6160, 710530470 + (char) -7346, (int) key);
        if (markers != null) {
          args[2] = decrypt(710530470 + (char) -6173, -710530470 + -(char) -11075, (int) key);
        }
    }

    String message = String.format(format, args);
    RuntimeException exception;
    switch (i) {
      case 4:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
    }
    throw exception;
  }

  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Unpacks the encrypted string table used by decrypt.
  static {
    String[] table = new String[17];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\n';
    int offset = -1;
    unpack:
    while (true) {
      int salt = 93;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int nextMode = -1;
      while (true) {
        int mode = nextMode;
        int modeCopy = nextMode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int key = salt;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            int currentLimit = limit;
            char[] currentBuffer = buffer;
            int currentKey = key;
            limit = currentLimit;
            if (currentLimit <= position) {
              String decoded = new String(buffer).intern();
              int decodedLimit = limit;
              switch (mode) {
                case 0:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encryptedStrings = table;
                  decryptedStrings = new String[17];
                  break unpack;
                default:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue unpack;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              salt = 105;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              nextMode = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int stepKey = key;
          char[] target = buffer;
          int targetIndex = position;
          while (true) {
            char[] out = target;
            int outIndex = targetIndex;
            int outKey = stepKey;
            char original = target[targetIndex];
            int mask;
            switch (position % 7) {
              case 0:
                mask = 24;
                break;
              case 1:
                mask = 19;
                break;
              case 2:
                mask = 108;
                break;
              case 3:
                mask = 81;
                break;
              case 4:
                mask = 9;
                break;
              case 5:
                mask = 19;
                break;
              default:
                mask = 62;
                break;
            }
            out[outIndex] = (char) (original ^ (outKey ^ mask));
            position++;
            if (key != 0) {
              decoding = 1;
              break;
            }
            stepKey = key;
            target = buffer;
            targetIndex = key;
          }
        }
      }
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decrypts the table entry selected by the arguments and caches the result.
  private static String decrypt(int first, int second, int third) {
    int index = (first ^ third ^ 0x40ae) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 86;
          break;
        case 1:
          shift = 217;
          break;
        case 2:
          shift = 115;
          break;
        case 3:
          shift = 231;
          break;
        case 4:
          shift = 38;
          break;
        case 5:
          shift = 71;
          break;
        case 6:
          shift = 109;
          break;
        case 7:
          shift = 195;
          break;
        case 8:
          shift = 168;
          break;
        case 9:
          shift = 95;
          break;
        case 10:
          shift = 245;
          break;
        case 11:
          shift = 161;
          break;
        case 12:
          shift = 29;
          break;
        case 13:
          shift = 77;
          break;
        case 14:
          shift = 221;
          break;
        case 15:
          shift = 16;
          break;
        case 16:
          shift = 253;
          break;
        case 17:
          shift = 36;
          break;
        case 18:
          shift = 147;
          break;
        case 19:
          shift = 52;
          break;
        case 20:
          shift = 145;
          break;
        case 21:
          shift = 214;
          break;
        case 22:
          shift = 54;
          break;
        case 23:
          shift = 165;
          break;
        case 24:
          shift = 106;
          break;
        case 25:
          shift = 118;
          break;
        case 26:
          shift = 14;
          break;
        case 27:
          shift = 69;
          break;
        case 28:
          shift = 184;
          break;
        case 29:
          shift = 135;
          break;
        case 30:
          shift = 44;
          break;
        case 31:
          shift = 176;
          break;
        case 32:
          shift = 186;
          break;
        case 33:
          shift = 200;
          break;
        case 34:
          shift = 17;
          break;
        case 35:
          shift = 194;
          break;
        case 36:
          shift = 149;
          break;
        case 37:
          shift = 89;
          break;
        case 38:
          shift = 18;
          break;
        case 39:
          shift = 62;
          break;
        case 40:
          shift = 188;
          break;
        case 41:
          shift = 73;
          break;
        case 42:
          shift = 116;
          break;
        case 43:
          shift = 247;
          break;
        case 44:
          shift = 97;
          break;
        case 45:
          shift = 230;
          break;
        case 46:
          shift = 75;
          break;
        case 47:
          shift = 155;
          break;
        case 48:
          shift = 49;
          break;
        case 49:
          shift = 131;
          break;
        case 50:
          shift = 138;
          break;
        case 51:
          shift = 60;
          break;
        case 52:
          shift = 130;
          break;
        case 53:
          shift = 204;
          break;
        case 54:
          shift = 68;
          break;
        case 55:
          shift = 170;
          break;
        case 56:
          shift = 94;
          break;
        case 57:
          shift = 80;
          break;
        case 58:
          shift = 74;
          break;
        case 59:
          shift = 100;
          break;
        case 60:
          shift = 219;
          break;
        case 61:
          shift = 4;
          break;
        case 62:
          shift = 42;
          break;
        case 63:
          shift = 63;
          break;
        case 64:
          shift = 85;
          break;
        case 65:
          shift = 125;
          break;
        case 66:
          shift = 82;
          break;
        case 67:
          shift = 122;
          break;
        case 68:
          shift = 57;
          break;
        case 69:
          shift = 236;
          break;
        case 70:
          shift = 160;
          break;
        case 71:
          shift = 30;
          break;
        case 72:
          shift = 67;
          break;
        case 73:
          shift = 201;
          break;
        case 74:
          shift = 10;
          break;
        case 75:
          shift = 226;
          break;
        case 76:
          shift = 241;
          break;
        case 77:
          shift = 28;
          break;
        case 78:
          shift = 237;
          break;
        case 79:
          shift = 177;
          break;
        case 80:
          shift = 178;
          break;
        case 81:
          shift = 144;
          break;
        case 82:
          shift = 92;
          break;
        case 83:
          shift = 197;
          break;
        case 84:
          shift = 181;
          break;
        case 85:
          shift = 90;
          break;
        case 86:
          shift = 136;
          break;
        case 87:
          shift = 37;
          break;
        case 88:
          shift = 228;
          break;
        case 89:
          shift = 65;
          break;
        case 90:
          shift = 142;
          break;
        case 91:
          shift = 110;
          break;
        case 92:
          shift = 216;
          break;
        case 93:
          shift = 34;
          break;
        case 94:
          shift = 13;
          break;
        case 95:
          shift = 33;
          break;
        case 96:
          shift = 182;
          break;
        case 97:
          shift = 191;
          break;
        case 98:
          shift = 47;
          break;
        case 99:
          shift = 235;
          break;
        case 100:
          shift = 128;
          break;
        case 101:
          shift = 211;
          break;
        case 102:
          shift = 113;
          break;
        case 103:
          shift = 104;
          break;
        case 104:
          shift = 24;
          break;
        case 105:
          shift = 248;
          break;
        case 106:
          shift = 91;
          break;
        case 107:
          shift = 167;
          break;
        case 108:
          shift = 20;
          break;
        case 109:
          shift = 72;
          break;
        case 110:
          shift = 119;
          break;
        case 111:
          shift = 101;
          break;
        case 112:
          shift = 224;
          break;
        case 113:
          shift = 179;
          break;
        case 114:
          shift = 2;
          break;
        case 115:
          shift = 227;
          break;
        case 116:
          shift = 25;
          break;
        case 117:
          shift = 64;
          break;
        case 118:
          shift = 174;
          break;
        case 119:
          shift = 140;
          break;
        case 120:
          shift = 246;
          break;
        case 121:
          shift = 55;
          break;
        case 122:
          shift = 159;
          break;
        case 123:
          shift = 7;
          break;
        case 124:
          shift = 76;
          break;
        case 125:
          shift = 141;
          break;
        case 126:
          shift = 175;
          break;
        case 127:
          shift = 32;
          break;
        case 128:
          shift = 79;
          break;
        case 129:
          shift = 87;
          break;
        case 130:
          shift = 244;
          break;
        case 131:
          shift = 198;
          break;
        case 132:
          shift = 132;
          break;
        case 133:
          shift = 143;
          break;
        case 134:
          shift = 59;
          break;
        case 135:
          shift = 213;
          break;
        case 136:
          shift = 43;
          break;
        case 137:
          shift = 156;
          break;
        case 138:
          shift = 114;
          break;
        case 139:
          shift = 169;
          break;
        case 140:
          shift = 243;
          break;
        case 141:
          shift = 189;
          break;
        case 142:
          shift = 255;
          break;
        case 143:
          shift = 187;
          break;
        case 144:
          shift = 157;
          break;
        case 145:
          shift = 139;
          break;
        case 146:
          shift = 183;
          break;
        case 147:
          shift = 218;
          break;
        case 148:
          shift = 158;
          break;
        case 149:
          shift = 41;
          break;
        case 150:
          shift = 5;
          break;
        case 151:
          shift = 171;
          break;
        case 152:
          shift = 83;
          break;
        case 153:
          shift = 46;
          break;
        case 154:
          shift = 199;
          break;
        case 155:
          shift = 23;
          break;
        case 156:
          shift = 81;
          break;
        case 157:
          shift = 192;
          break;
        case 158:
          shift = 3;
          break;
        case 159:
          shift = 121;
          break;
        case 160:
          shift = 202;
          break;
        case 161:
          shift = 148;
          break;
        case 162:
          shift = 151;
          break;
        case 163:
          shift = 126;
          break;
        case 164:
          shift = 107;
          break;
        case 165:
          shift = 242;
          break;
        case 166:
          shift = 172;
          break;
        case 167:
          shift = 254;
          break;
        case 168:
          shift = 11;
          break;
        case 169:
          shift = 134;
          break;
        case 170:
          shift = 196;
          break;
        case 171:
          shift = 21;
          break;
        case 172:
          shift = 6;
          break;
        case 173:
          shift = 120;
          break;
        case 174:
          shift = 117;
          break;
        case 175:
          shift = 66;
          break;
        case 176:
          shift = 103;
          break;
        case 177:
          shift = 152;
          break;
        case 178:
          shift = 208;
          break;
        case 179:
          shift = 31;
          break;
        case 180:
          shift = 207;
          break;
        case 181:
          shift = 108;
          break;
        case 182:
          shift = 93;
          break;
        case 183:
          shift = 163;
          break;
        case 184:
          shift = 111;
          break;
        case 185:
          shift = 234;
          break;
        case 186:
          shift = 70;
          break;
        case 187:
          shift = 0;
          break;
        case 188:
          shift = 105;
          break;
        case 189:
          shift = 240;
          break;
        case 190:
          shift = 238;
          break;
        case 191:
          shift = 124;
          break;
        case 192:
          shift = 203;
          break;
        case 193:
          shift = 45;
          break;
        case 194:
          shift = 137;
          break;
        case 195:
          shift = 102;
          break;
        case 196:
          shift = 78;
          break;
        case 197:
          shift = 22;
          break;
        case 198:
          shift = 233;
          break;
        case 199:
          shift = 98;
          break;
        case 200:
          shift = 209;
          break;
        case 201:
          shift = 50;
          break;
        case 202:
          shift = 51;
          break;
        case 203:
          shift = 154;
          break;
        case 204:
          shift = 53;
          break;
        case 205:
          shift = 112;
          break;
        case 206:
          shift = 133;
          break;
        case 207:
          shift = 8;
          break;
        case 208:
          shift = 205;
          break;
        case 209:
          shift = 239;
          break;
        case 210:
          shift = 9;
          break;
        case 211:
          shift = 206;
          break;
        case 212:
          shift = 1;
          break;
        case 213:
          shift = 27;
          break;
        case 214:
          shift = 193;
          break;
        case 215:
          shift = 56;
          break;
        case 216:
          shift = 146;
          break;
        case 217:
          shift = 249;
          break;
        case 218:
          shift = 220;
          break;
        case 219:
          shift = 185;
          break;
        case 220:
          shift = 229;
          break;
        case 221:
          shift = 26;
          break;
        case 222:
          shift = 166;
          break;
        case 223:
          shift = 225;
          break;
        case 224:
          shift = 35;
          break;
        case 225:
          shift = 40;
          break;
        case 226:
          shift = 99;
          break;
        case 227:
          shift = 150;
          break;
        case 228:
          shift = 180;
          break;
        case 229:
          shift = 210;
          break;
        case 230:
          shift = 212;
          break;
        case 231:
          shift = 127;
          break;
        case 232:
          shift = 164;
          break;
        case 233:
          shift = 223;
          break;
        case 234:
          shift = 84;
          break;
        case 235:
          shift = 222;
          break;
        case 236:
          shift = 251;
          break;
        case 237:
          shift = 19;
          break;
        case 238:
          shift = 252;
          break;
        case 239:
          shift = 173;
          break;
        case 240:
          shift = 15;
          break;
        case 241:
          shift = 123;
          break;
        case 242:
          shift = 88;
          break;
        case 243:
          shift = 58;
          break;
        case 244:
          shift = 48;
          break;
        case 245:
          shift = 39;
          break;
        case 246:
          shift = 96;
          break;
        case 247:
          shift = 215;
          break;
        case 248:
          shift = 129;
          break;
        case 249:
          shift = 12;
          break;
        case 250:
          shift = 153;
          break;
        case 251:
          shift = 250;
          break;
        case 252:
          shift = 162;
          break;
        case 253:
          shift = 61;
          break;
        case 254:
          shift = 190;
          break;
        default:
          shift = 232;
          break;
      }
      int base = shift;
      int mixed;
      int evenKey = ((mixed = second ^ third) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }
}
