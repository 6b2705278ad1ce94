package com.intellij.ide.remote.proxy;

import com.intellij.ide.consent.CardKind;
import com.intellij.ide.bugreport.BannerModel;
import com.intellij.ide.bugreport.Catalog;
import com.intellij.ide.bugreport.Descriptor;
import com.intellij.ide.bugreport.Presenter;
import com.intellij.ide.license.ui.ShareController;
import com.intellij.ide.state.EventBuilder;
import com.intellij.ide.state.EventLogger;
import com.intellij.ide.ui.LafManager;
import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.OnboardingBackgroundImageProvider;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.PanelUI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ArgPacker;

public class OnboardingDialog extends DialogWrapper {
  private final Presenter presenter;
  private final ValueLookup valueLookup;
  private final Channel channel;
  private static final String[] encoded;
  private static final String[] decoded;

  // Fills the table of encoded string constants.
  static {
    String[] table = new String[7];
    int count = 0;
    String source = "";
    int sourceLength = ""
        .length();
    char chunkLength = '\u0005';
    int position = -1;
    chunks: while (true) {
      int seed = 10;
      position++;
      String chunk = source.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int seedCopy = seed;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int seedValue = seedCopy;
            limit = limitCopy;
            if (limitCopy <= index) {
              String decodedChunk = new String(buffer).intern();
              int limitValue = limit;
              switch (currentStage) {
                case 0:
                  table[count++] = decodedChunk;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    break;
                  }
                  encoded = table;
                  decoded = new String[7];
                  break chunks;
                default:
                  table[count++] = decodedChunk;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    continue chunks;
                  }
                  source = "";
                  sourceLength = ""
                      .length();
                  chunkLength = '\u0017';
                  position = -1;
                  break;
              }
              seed = 25;
              position++;
              chunk = source.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int mixKey = seedCopy;
          char[] target = buffer;
          int offset = index;
          while (true) {
            char[] targetRef = target;
            int slot = offset;
            int mixKeyValue = mixKey;
            char original = target[offset];
            int salt;
            switch (index % 7) {
              case 0:
                salt = 76;
                break;
              case 1:
                salt = 24;
                break;
              case 2:
                salt = 79;
                break;
              case 3:
                salt = 31;
                break;
              case 4:
                salt = 107;
                break;
              case 5:
                salt = 44;
                break;
              default:
                salt = 29;
                break;
            }
            targetRef[slot] = (char) (original ^ (mixKeyValue ^ salt));
            index++;
            if (seedCopy != 0) {
              pending = 1;
              break;
            }
            mixKey = seedCopy;
            target = buffer;
            offset = seedCopy;
          }
        }
      }
    }
  }

  protected OnboardingDialog(Presenter presenter, long key, Channel channel) {
    this((int) ((key ^ 0x2a36a1f9307fL) >>> 32), (short) (int) ((key ^ 0x2a36a1f9307fL) << 32 >>> 48), presenter,
        (int) ((key ^ 0x2a36a1f9307fL) << 48 >>> 48), channel, new RemoteCallProxy(key ^ 0x4c034e7f5240L, channel));
  }

  protected OnboardingDialog(int keyHigh, short keyMiddle, Presenter presenter, int keyLow, Channel channel, ValueLookup valueLookup) {
    super(true);
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    try {
      this.presenter = presenter;
      this.channel = channel;
      this.valueLookup = valueLookup;
      Object[] args = ArgPacker.emptyArgs();
      Method method = ArgPacker.resolveMethod(-90592032456228741L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  protected void init() {
    try {
      long key = 259144595576L;
      long packKey = key ^ 0x54c7fdbb3a26L;
      super.init();
      Object titleSource = ArgPacker.resolveField(-4885695632476419219L, key).get(this);
      Object[] titleArgs = ArgPacker.pack(ArgPacker.resolveField(-5041286901239654022L,
          key).get(null), packKey, (Consumer<BannerModel>) this::updateTitle);
      Method titleMethod = ArgPacker.resolveMethod(-5032122951064362839L, key);
      try {
        titleMethod.invoke(titleSource, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object selectionSource = ArgPacker.resolveField(-4885695632476419219L, key).get(this);
      Object[] selectionArgs = ArgPacker.pack(ArgPacker.resolveField(-5034128548603157379L,
          key).get(null), packKey, (Consumer<Descriptor>) this::handleSelection);
      Method selectionMethod = ArgPacker.resolveMethod(-5032122951064362839L, key);
      try {
        selectionMethod.invoke(selectionSource, selectionArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  @Nullable
  protected JComponent createCenterPanel() {
    try {
      long key = 24036597868513L;
      Object[] args = ArgPacker.pack(ArgPacker.resolveField(-6653065329439615756L,
          key).get(this), ArgPacker.resolveField(-6653301643889369955L, key).get(this),
          key ^ 0x7af88f753c90L);
      Method method = ArgPacker.resolveMethod(-6653294055545421431L, key);
      try {
        return (JPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public void show() {
    try {
      long key = 1413016367973L;
      long styleKey = key ^ 0x680771126fa5L;
      int styleHigh = (int) (styleKey >>> 32);
      int styleMiddle = (int) (styleKey << 32 >>> 48);
      int styleLow = (int) (styleKey << 48 >>> 48);
      long loggerKey = key ^ 0x103677eeb136L;
      long stepKey = key ^ 0x343fa41ca2f6L;
      int stepHigh = (int) (stepKey >>> 32);
      int stepMiddle = (int) (stepKey << 32 >>> 48);
      int stepLow = (int) (stepKey << 48 >>> 48);
      long kindKey = key ^ 0x356542d51c3cL;
      long dialogKey = key ^ 0x5cae55f2aea1L;
      Object[] styleArgs = ArgPacker.pack(styleHigh, (short) styleMiddle, styleLow, getContentPane());
      Method styleMethod = ArgPacker.resolveMethod(-5246952799433590127L, key);
      try {
        styleMethod.invoke(null, styleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int flag = ControlFlag.current();
      OnboardingBackgroundImageProvider provider = OnboardingBackgroundImageProvider.getInstance();
      int flagCopy = flag;
      UIThemeLookAndFeelInfo currentUIThemeLookAndFeel = LafManager.getInstance().getCurrentUIThemeLookAndFeel();
      boolean dark;
      resolved: {
        useDark: {
          UIThemeLookAndFeelInfo info;
          try {
            info = currentUIThemeLookAndFeel;
            if (flagCopy == 0) {
              if (info == null) {
                break useDark;
              }
              info = currentUIThemeLookAndFeel;
            }
          } catch (RuntimeException e) {
            throw wrapException(e);
          }
          try {
            dark = info.isDark();
            if (flagCopy != 0) {
              break resolved;
            }
            if (!dark) {
              dark = false;
              break resolved;
            }
          } catch (RuntimeException e) {
            throw wrapException(e);
          }
        }
        dark = true;
      }
      boolean darkImage = dark;
      EventLogger logger;
      boolean isTargetKind;
      try {
        provider.setBackgroundImageToDialog(this, provider.getImage(darkImage));
        Object[] loggerArgs = ArgPacker.pack(loggerKey);
        Method loggerMethod = ArgPacker.resolveMethod(-5553893420189336445L, key);
        try {
          logger = (EventLogger) loggerMethod.invoke(null, loggerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object stepSource = ArgPacker.resolveField(-5246829073816174480L, key).get(this);
        Object[] stepArgs = ArgPacker.pack(stepHigh, (short) stepMiddle, stepLow,
            ArgPacker.resolveField(-5688808342108046547L, key).get(null));
        Method stepMethod = ArgPacker.resolveMethod(-5677600709177814482L, key);
        Object step;
        try {
          step = stepMethod.invoke(stepSource, stepArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Descriptor descriptor = (Descriptor) step;
        Object[] kindArgs = ArgPacker.pack(kindKey);
        Method kindMethod = ArgPacker.resolveMethod(-5674981482843186942L, key);
        Object kind;
        try {
          kind = kindMethod.invoke(descriptor, kindArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        isTargetKind = kind == (CardKind) ArgPacker.resolveField(-5609041258625329601L, key)
            .get(null);
      } catch (RuntimeException e) {
        throw wrapException(e);
      }
      Object[] dialogArgs = ArgPacker.pack(isTargetKind, dialogKey);
      Method dialogMethod = ArgPacker.resolveMethod(-5707946632022424302L, key);
      try {
        dialogMethod.invoke(logger, dialogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      super.show();
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static void styleComponents(@NotNull int keyHigh, short keyMiddle, int keyLow, @NotNull Component component) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long childKey = key ^ 0L;
      int childHigh = (int) (childKey >>> 32);
      int childMiddle = (int) (childKey << 32 >>> 48);
      int childLow = (int) (childKey << 48 >>> 48);
      int flag = ControlFlag.current();
      ReflectiveOperationException failure;
      failed: {
        Component target;
        resolved: {
          checked: {
            NoSuchMethodException error;
            try {
              target = component;
              if (flag == 0) {
                break resolved;
              }
              try {
                if (target == null) {
                  Object[] args = ArgPacker.pack(0);
                  Method method = ArgPacker.resolveMethod(-2843457667137001622L, key);
                  try {
                    method.invoke(null, args);
                  } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                  }
                }
                break checked;
              } catch (NoSuchMethodException caught) {
                error = caught;
              }
            } catch (NoSuchMethodException caught) {
              try {
                throw wrapException(caught);
              } catch (NoSuchMethodException rethrown) {
                error = rethrown;
              }
            }
            throw wrapException(error);
          }
          try {
            if (false) {
              throw (NoSuchMethodException) null;
            }
            if (false) {
              throw (IllegalAccessException) null;
            }
            if (false) {
              throw (InvocationTargetException) null;
            }
            target = component;
          } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException caught) {
            failure = caught;
            break failed;
          }
        }
        try {
          Method method = target.getClass()
              .getMethod(decodeString(-1891340100 - -9100, 1891340100 - 9657, (int) key), PanelUI.class);
          Object[] accessArgs = ArgPacker.pack(true);
          Method accessMethod = ArgPacker.resolveMethod(-2823767575609226616L, key);
          try {
            accessMethod.invoke(method, accessArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          Object[] invokeArgs = ArgPacker.pack(component, new Object[]{});
          Method invokeMethod = ArgPacker.resolveMethod(-2381235298922773898L, key);
          try {
            invokeMethod.invoke(method, invokeArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException caught) {
          failure = caught;
          break failed;
        }
        Component container;
        checkedContainer: {
          NoSuchMethodException containerError;
          try {
            if (false) {
              throw (NoSuchMethodException) null;
            }
            container = component;
            if (flag == 0) {
              break checkedContainer;
            }
            if (!(container instanceof Container)) {
              return;
            }
          } catch (NoSuchMethodException caught) {
            try {
              throw wrapException(caught);
            } catch (NoSuchMethodException rethrown) {
              containerError = rethrown;
              throw wrapException(containerError);
            }
          }
          try {
            if (false) {
              throw (NoSuchMethodException) null;
            }
            container = component;
            break checkedContainer;
          } catch (NoSuchMethodException caught) {
            containerError = caught;
          }
          throw wrapException(containerError);
        }
        Component[] components = ((Container) container).getComponents();
        int length = components.length;
        int index = 0;
        while (index < length) {
          Component child = components[index];
          int state;
          next: {
            advance: {
              skip: {
                NoSuchMethodException outerError;
                NoSuchMethodException finalError;
                rethrowOuter: {
                  NoSuchMethodException innerError;
                  rethrowInner: {
                    try {
                      if (false) {
                        throw (NoSuchMethodException) null;
                      }
                      state = flag;
                      if (keyHigh < 0) {
                        break next;
                      }
                      if (state == 0) {
                        break advance;
                      }
                      if (!(child instanceof JPanel)) {
                        break skip;
                      }
                    } catch (NoSuchMethodException caught) {
                      try {
                        throw wrapException(caught);
                      } catch (NoSuchMethodException rethrown) {
                        innerError = rethrown;
                        break rethrowInner;
                      }
                    }
                    Component panel;
                    selected: {
                      try {
                        if (false) {
                          throw (NoSuchMethodException) null;
                        }
                        try {
                          if (false) {
                            throw (NoSuchMethodException) null;
                          }
                          panel = child;
                          if (flag == 0) {
                            break selected;
                          }
                        } catch (NoSuchMethodException caught) {
                          innerError = caught;
                          break rethrowInner;
                        }
                        if (panel instanceof JBPanel) {
                          break skip;
                        }
                      } catch (NoSuchMethodException caught) {
                        outerError = caught;
                        break rethrowOuter;
                      }
                      try {
                        if (false) {
                          throw (NoSuchMethodException) null;
                        }
                        panel = child;
                      } catch (NoSuchMethodException caught) {
                        finalError = caught;
                        throw wrapException(finalError);
                      }
                    }
                    Component styledPanel = panel;
                    Object[] args = ArgPacker.pack(childHigh, (short) childMiddle, childLow, styledPanel);
                    Method method = ArgPacker.resolveMethod(-2843323613068225228L, key);
                    try {
                      method.invoke(null, args);
                      break skip;
                    } catch (InvocationTargetException invocation) {
                      throw invocation.getTargetException();
                    }
                  }
                  try {
                    throw wrapException(innerError);
                  } catch (NoSuchMethodException caught) {
                    outerError = caught;
                  }
                }
                try {
                  throw wrapException(outerError);
                } catch (NoSuchMethodException caught) {
                  finalError = caught;
                }
                throw wrapException(finalError);
              }
              index++;
            }
            state = flag;
          }
          if (state == 0) {
            break;
          }
        }
        return;
      }
      throw new RuntimeException(failure);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  protected JComponent createSouthPanel() {
    try {
      long key = 74226979458244L;
      long buttonKey = key ^ 0x76f50af45d57L;
      int buttonHigh = (int) (buttonKey >>> 32);
      int buttonMiddle = (int) (buttonKey << 32 >>> 48);
      int buttonLow = (int) (buttonKey << 48 >>> 48);
      long closeKey = key ^ 0x327176c322acL;
      long controllerKey = key ^ 0x5d945b2670b0L;
      int controllerHigh = (int) (controllerKey >>> 32);
      int controllerMiddle = (int) (controllerKey << 32 >>> 48);
      int controllerLow = (int) (controllerKey << 48 >>> 48);
      long panelKey = key ^ 0x2b0c2e2b0b99L;
      long mountKey = key ^ 0x790f949faeb4L;
      long layoutKey = key ^ 0x2f7dfe6535b7L;
      long visibilityKey = key ^ 0x1779fb3dce9aL;
      JPanel resultPanel = new JPanel(new BorderLayout());
      Object presenterValue = ArgPacker.resolveField(5228333968894869457L, key).get(this);
      Object[] buttonArgs = ArgPacker.pack(buttonHigh, (short) buttonMiddle, buttonLow,
          ArgPacker.resolveField(5662521920274098212L, key).get(null));
      Method buttonMethod = ArgPacker.resolveMethod(5662255045758659983L, key);
      Object button;
      try {
        button = buttonMethod.invoke(presenterValue, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ShareButtonPanel buttonPanel = (ShareButtonPanel) button;
      Object[] closeArgs = ArgPacker.pack(ArgPacker.resolveField(5662468899108825717L,
          key).get(null), closeKey, (Supplier<Runnable>) this::createCloseTask);
      Method closeMethod = ArgPacker.resolveMethod(5662695286239355500L, key);
      try {
        closeMethod.invoke(buttonPanel, closeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] controllerArgs = ArgPacker.pack(controllerHigh, (short) controllerMiddle, controllerLow, buttonPanel);
      Method controllerMethod = ArgPacker.resolveMethod(5662629112955536436L, key);
      ShareController createdController;
      try {
        createdController = (ShareController) controllerMethod.invoke(null, controllerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ShareController controller = createdController;
      Object[] panelArgs = ArgPacker.pack(ArgPacker.resolveField(5228333968894869457L,
          key).get(this), panelKey, controller);
      Method panelMethod = ArgPacker.resolveMethod(5228473472311872040L, key);
      JBPanel sharePanel;
      try {
        sharePanel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      resultPanel.add(sharePanel, decodeString(1354608450 + 21771, -1354608450 - 27410, (int) key));
      Object[] mountArgs = ArgPacker.pack((Runnable) this::refreshState, mountKey);
      Method mountMethod = ArgPacker.resolveMethod(5662800331132799608L, key);
      try {
        mountMethod.invoke(controller, mountArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ShareFlowLayout flowLayout = new ShareFlowLayout(layoutKey,
          (Presenter) ArgPacker.resolveField(5228333968894869457L, key).get(this));
      resultPanel.add(flowLayout, decodeString(1354608450 + 21772, -1354608450 - 30974, (int) key));
      Object visibilitySource = ArgPacker.resolveField(5228333968894869457L, key).get(this);
      Object[] visibilityArgs = ArgPacker.pack(ArgPacker.resolveField(5668915096482874508L,
          key).get(null), visibilityKey, (Consumer<Descriptor>) descriptor -> updateVisibility(flowLayout, descriptor));
      Method visibilityMethod = ArgPacker.resolveMethod(5662728323356234773L, key);
      try {
        visibilityMethod.invoke(visibilitySource, visibilityArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      resultPanel.setBorder(this.createDefaultBorder());
      return resultPanel;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public void doCancelAction() {
    try {
      long key = 116043290116135L;
      Object[] args = ArgPacker.pack(key ^ 0x7086a75c2165L, 1);
      Method method = ArgPacker.resolveMethod(318480922598093832L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void doCloseAction(long key, int exitCode) {
    try {
      long confirmKey = key ^ 0x53e47772a7deL;
      long stateKey = key ^ 0x162ce0e15cc9L;
      long dirtyKey = key ^ 0x4bd8c0ec0e2cL;
      long serviceKey = key ^ 0x87241f22311L;
      long channelDataKey = key ^ 0x1ae9346d9cf7L;
      long lookupDataKey = key ^ 0x514ddd245286L;
      long recordKey = key ^ 0x21f9adc6bc5cL;
      int recordHigh = (int) (recordKey >>> 32);
      int recordMiddle = (int) (recordKey << 32 >>> 48);
      int recordLow = (int) (recordKey << 48 >>> 48);
      long resendKey = key ^ 0x8c9c6037d1bL;
      int resendHigh = (int) (resendKey >>> 32);
      int resendMiddle = (int) (resendKey << 32 >>> 48);
      int resendLow = (int) (resendKey << 48 >>> 48);
      long discardKey = key ^ 0x6c4910c6e8d9L;
      int flag = ControlFlag.current();
      boolean confirmed;
      checked: {
        try {
          Object[] confirmArgs = ArgPacker.pack(confirmKey,
              ArgPacker.resolveField(2668655185198675707L, key).get(this), getRootPane());
          Method confirmMethod = ArgPacker.resolveMethod(2527216733468241897L, key);
          try {
            confirmed = (Boolean) confirmMethod.invoke(null, confirmArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flag == 0) {
            break checked;
          }
          if (!confirmed) {
            return;
          }
        } catch (RuntimeException e) {
          throw wrapException(e);
        }
        Object channelValue = ArgPacker.resolveField(2668655185198675707L, key).get(this);
        Object[] stateArgs = ArgPacker.pack(stateKey);
        Method stateMethod = ArgPacker.resolveMethod(2523140876791028747L, key);
        Object state;
        try {
          state = stateMethod.invoke(channelValue, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] dirtyArgs = ArgPacker.pack(dirtyKey);
        Method dirtyMethod = ArgPacker.resolveMethod(2344911115152595867L, key);
        try {
          confirmed = (Boolean) dirtyMethod.invoke(state, dirtyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean shouldResend = confirmed;
      finish: {
        Channel current;
        discard: {
          RuntimeException failure;
          fallback: {
            RuntimeException error;
            failed: {
              try {
                Object[] serviceArgs = ArgPacker.pack(serviceKey);
                Method serviceMethod = ArgPacker.resolveMethod(2363126568707993252L, key);
                Object service;
                try {
                  service = serviceMethod.invoke(null, serviceArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                Object[] channelDataArgs = ArgPacker.pack(ArgPacker.resolveField(2668655185198675707L,
                    key).get(this), channelDataKey);
                Method channelDataMethod = ArgPacker.resolveMethod(2568855372356467168L, key);
                Object channelData;
                try {
                  channelData = channelDataMethod.invoke(null, channelDataArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                Object[] lookupDataArgs = ArgPacker.pack(ArgPacker.resolveField(2668554877212447319L,
                    key).get(this), lookupDataKey);
                Method lookupDataMethod = ArgPacker.resolveMethod(2525492324598382879L, key);
                Object lookupData;
                try {
                  lookupData = lookupDataMethod.invoke(null, lookupDataArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                Object[] recordArgs = ArgPacker.pack(recordHigh, shouldResend, channelData, (short) recordMiddle, lookupData, recordLow);
                Method recordMethod = ArgPacker.resolveMethod(2517125801910021314L, key);
                try {
                  recordMethod.invoke(service, recordArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                current = (Channel) ArgPacker.resolveField(2668655185198675707L, key).get(this);
                if (key <= 0L) {
                  break finish;
                }
                if (flag == 0) {
                  break discard;
                }
                Object[] activeArgs = ArgPacker.emptyArgs();
                Method activeMethod = ArgPacker.resolveMethod(2525827999272817728L, key);
                Channel channelRef = current;
                boolean active;
                try {
                  active = (Boolean) activeMethod.invoke(channelRef, activeArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                if (!active) {
                  break fallback;
                }
              } catch (RuntimeException caught) {
                try {
                  throw wrapException(caught);
                } catch (RuntimeException rethrown) {
                  error = rethrown;
                  break failed;
                }
              }
              try {
                try {
                  Object[] resendArgs = ArgPacker.pack(resendHigh,
                      ArgPacker.resolveField(2668655185198675707L, key).get(this),
                      ArgPacker.resolveField(2586259371027653484L, key).get(null), null,
                      (short) resendMiddle, resendLow);
                  Method resendMethod = ArgPacker.resolveMethod(2525706687381940702L, key);
                  try {
                    resendMethod.invoke(null, resendArgs);
                  } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                  }
                  if (flag == 0) {
                    break fallback;
                  }
                  break finish;
                } catch (RuntimeException caught) {
                  error = caught;
                }
              } catch (RuntimeException caught) {
                failure = caught;
                throw wrapException(failure);
              }
            }
            try {
              throw wrapException(error);
            } catch (RuntimeException caught) {
              failure = caught;
              throw wrapException(failure);
            }
          }
          try {
            current = (Channel) ArgPacker.resolveField(2668655185198675707L, key).get(this);
            break discard;
          } catch (RuntimeException caught) {
            failure = caught;
          }
          throw wrapException(failure);
        }
        Object[] discardArgs = ArgPacker.pack(current, discardKey,
            ArgPacker.resolveField(2586259371027653484L, key).get(null));
        Method discardMethod = ArgPacker.resolveMethod(2525758905802378883L, key);
        try {
          discardMethod.invoke(null, discardArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      close(exitCode);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static void updateVisibility(ShareFlowLayout layout, Descriptor descriptor) {
    try {
      long key = 99396891501288L;
      long kindKey = key ^ 0x6e4b18eb4db1L;
      int flag = ControlFlag.current();
      boolean visible;
      decided: {
        hidden: {
          Object kind;
          compare: {
            RuntimeException failure;
            try {
              kind = descriptor;
              if (flag == 0) {
                break compare;
              }
              if (kind == null) {
                break hidden;
              }
            } catch (RuntimeException caught) {
              try {
                throw wrapException(caught);
              } catch (RuntimeException rethrown) {
                failure = rethrown;
                throw wrapException(failure);
              }
            }
            try {
              Object[] kindArgs = ArgPacker.pack(kindKey);
              Method kindMethod = ArgPacker.resolveMethod(-2255404807470184305L, key);
              try {
                kind = kindMethod.invoke(descriptor, kindArgs);
                break compare;
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
            } catch (RuntimeException caught) {
              failure = caught;
            }
            throw wrapException(failure);
          }
          try {
            if (kind == (CardKind) ArgPacker.resolveField(-2042956792104826958L, key)
                .get(null)) {
              visible = true;
              break decided;
            }
          } catch (RuntimeException e) {
            throw wrapException(e);
          }
        }
        visible = false;
      }
      layout.setVisible(visible);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void refreshState() {
    try {
      long key = 104154170911952L;
      long serviceKey = key ^ 0x4fc4c1e3ee83L;
      long stateKey = key ^ 0x16fb5d359f14L;
      long updateKey = key ^ 0x4545070dc0a6L;
      Object[] serviceArgs = ArgPacker.pack(serviceKey);
      Method serviceMethod = ArgPacker.resolveMethod(-1343826759921867978L, key);
      Object service;
      try {
        service = serviceMethod.invoke(null, serviceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object topic = ArgPacker.resolveField(-1263687935875535106L, key).get(null);
      Object[] stateArgs = ArgPacker.pack(ArgPacker.resolveField(-1685794097602519099L,
          key).get(this), stateKey);
      Method stateMethod = ArgPacker.resolveMethod(-1252530291734983539L, key);
      Object state;
      try {
        state = stateMethod.invoke(null, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ArgPacker.pack(topic, updateKey, state);
      Method updateMethod = ArgPacker.resolveMethod(-1252302753354450823L, key);
      try {
        updateMethod.invoke(service, updateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private Runnable createCloseTask() {
    return this::runDeferred;
  }

  private void runDeferred() {
    try {
      long key = 60386731941784L;
      Object[] args = ArgPacker.pack(key ^ 0x2fe729fefedaL, 0);
      Method method = ArgPacker.resolveMethod(-2606414476788864073L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void handleSelection(Descriptor descriptor) {
    try {
      long key = 66416256701493L;
      long targetKey = key ^ 0x84a01e0fb6cL;
      long eventKey = key ^ 0x910e72945a6L;
      int eventHigh = (int) (eventKey >>> 32);
      int eventMiddle = (int) (eventKey << 32 >>> 48);
      int eventLow = (int) (eventKey << 48 >>> 48);
      long sendKey = key ^ 0x2da2b32a086cL;
      int sendHigh = (int) (sendKey >>> 32);
      int sendMiddle = (int) (sendKey << 32 >>> 48);
      int sendLow = (int) (sendKey << 48 >>> 48);
      int flag = ControlFlag.current();
      handled: {
        RuntimeException failure;
        try {
          if (flag != 0) {
            break handled;
          }
          Object[] targetArgs = ArgPacker.pack(targetKey);
          Method targetMethod = ArgPacker.resolveMethod(6228011300962942546L, key);
          Object target;
          try {
            target = targetMethod.invoke(descriptor, targetArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          if (target == null) {
            return;
          }
        } catch (RuntimeException caught) {
          try {
            throw wrapException(caught);
          } catch (RuntimeException rethrown) {
            failure = rethrown;
            throw wrapException(failure);
          }
        }
        try {
          Object fieldValue = ArgPacker.resolveField(5800586476973196172L, key).get(this);
          Object constant = ArgPacker.resolveField(6238356681349764635L, key).get(null);
          Object eventSource = ArgPacker.resolveField(5800559280600590112L, key).get(this);
          Object[] eventArgs = ArgPacker.pack(eventHigh, (short) eventMiddle, eventLow,
              ArgPacker.resolveField(6225549653961174961L, key).get(null));
          Method eventMethod = ArgPacker.resolveMethod(6225418426400552318L, key);
          Object event;
          try {
            event = eventMethod.invoke(eventSource, eventArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          Object[] sendArgs = ArgPacker.pack(sendHigh, fieldValue, constant, (EventBuilder) event,
              (short) sendMiddle, sendLow);
          Method sendMethod = ArgPacker.resolveMethod(6231356474326768809L, key);
          try {
            sendMethod.invoke(null, sendArgs);
            break handled;
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        } catch (RuntimeException caught) {
          failure = caught;
        }
        throw wrapException(failure);
      }
      close(0);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void updateTitle(BannerModel banner) {
    try {
      long key = 54785809967817L;
      long titleKey = key ^ 0x4a48af7fb5aL;
      int titleHigh = (int) (titleKey >>> 32);
      int titleMiddle = (int) (titleKey << 32 >>> 48);
      int titleLow = (int) (titleKey << 48 >>> 48);
      int flag = ControlFlag.current();
      String title;
      resolved: {
        Object value;
        fetched: {
          lookup: {
            RuntimeException failure;
            try {
              value = banner;
              if (flag != 0) {
                break fetched;
              }
              if (!(value instanceof Catalog)) {
                break lookup;
              }
            } catch (RuntimeException caught) {
              try {
                throw wrapException(caught);
              } catch (RuntimeException rethrown) {
                failure = rethrown;
                throw wrapException(failure);
              }
            }
            try {
              title = null;
              break resolved;
            } catch (RuntimeException caught) {
              failure = caught;
            }
            throw wrapException(failure);
          }
          Object source = ArgPacker.resolveField(-1259965169021904420L, key).get(this);
          Object[] titleArgs = ArgPacker.pack(titleHigh, (short) titleMiddle, titleLow,
              ArgPacker.resolveField(-1678830797792312524L, key).get(null));
          Method titleMethod = ArgPacker.resolveMethod(-1686267488257963134L, key);
          try {
            value = titleMethod.invoke(source, titleArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        }
        title = (String) value;
      }
      setTitle(title);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static void throwInvalidArgument(int argument) {
    long key = 101219554146586L;
    String message = String.format(decodeString(59898990 - 2781, -59898990 - -16789, (int) key),
        decodeString(59898990 - 2776, -59898990 - -30568, (int) key), decodeString(59898990 - 2775, 59898990 - 20486, (int) key),
        decodeString(59898990 - 2778, 59898990 - 3817, (int) key));
    throw new IllegalArgumentException(message);
  }

  private static Exception wrapException(Exception e) {
    return e;
  }

  // Decodes one entry of the encoded string table on first use and caches it.
  private static String decodeString(int fistKey, int secondKey, int tag) {
    int index = (fistKey ^ tag ^ 0x4888) & 0xffff;
    if (decoded[index] == null) {
      char[] arr = encoded[index].toCharArray();
      int selector = arr[0] & 255;
      int shift;
      switch(selector) {
        case 0:
          shift = 185;
          break;
        case 1:
          shift = 202;
          break;
        case 2:
          shift = 47;
          break;
        case 3:
          shift = 139;
          break;
        case 4:
          shift = '\u008a';
          break;
        case 5:
          shift = 98;
          break;
        case 6:
          shift = 234;
          break;
        case 7:
          shift = 231;
          break;
        case 8:
          shift = 243;
          break;
        case 9:
          shift = 164;
          break;
        case 10:
          shift = 242;
          break;
        case 11:
          shift = 176;
          break;
        case 12:
          shift = 197;
          break;
        case 13:
          shift = 246;
          break;
        case 14:
          shift = 23;
          break;
        case 15:
          shift = 213;
          break;
        case 16:
          shift = 110;
          break;
        case 17:
          shift = 56;
          break;
        case 18:
          shift = 77;
          break;
        case 19:
          shift = 174;
          break;
        case 20:
          shift = 215;
          break;
        case 21:
          shift = 211;
          break;
        case 22:
          shift = '¦';
          break;
        case 23:
          shift = 106;
          break;
        case 24:
          shift = 183;
          break;
        case 25:
          shift = 155;
          break;
        case 26:
          shift = 66;
          break;
        case 27:
          shift = '`';
          break;
        case 28:
          shift = 49;
          break;
        case 29:
          shift = 209;
          break;
        case 30:
          shift = 253;
          break;
        case 31:
          shift = 148;
          break;
        case 32:
          shift = 107;
          break;
        case 33:
          shift = 88;
          break;
        case 34:
          shift = 146;
          break;
        case 35:
          shift = 218;
          break;
        case 36:
          shift = 15;
          break;
        case 37:
          shift = 70;
          break;
        case 38:
          shift = 114;
          break;
        case 39:
          shift = 1;
          break;
        case 40:
          shift = 232;
          break;
        case 41:
          shift = 27;
          break;
        case 42:
          shift = 193;
          break;
        case 43:
          shift = 122;
          break;
        case 44:
          shift = 191;
          break;
        case 45:
          shift = 20;
          break;
        case 46:
          shift = 86;
          break;
        case 47:
          shift = 245;
          break;
        case 48:
          shift = 177;
          break;
        case 49:
          shift = 59;
          break;
        case 50:
          shift = 159;
          break;
        case 51:
          shift = 52;
          break;
        case 52:
          shift = 111;
          break;
        case 53:
          shift = 90;
          break;
        case 54:
          shift = 100;
          break;
        case 55:
          shift = 0;
          break;
        case 56:
          shift = 42;
          break;
        case 57:
          shift = 7;
          break;
        case 58:
          shift = 157;
          break;
        case 59:
          shift = 237;
          break;
        case 60:
          shift = 97;
          break;
        case 61:
          shift = 168;
          break;
        case 62:
          shift = 17;
          break;
        case 63:
          shift = '\u0085';
          break;
        case 64:
          shift = 124;
          break;
        case 65:
          shift = 235;
          break;
        case 66:
          shift = 3;
          break;
        case 67:
          shift = '\u0080';
          break;
        case 68:
          shift = 120;
          break;
        case 69:
          shift = 251;
          break;
        case 70:
          shift = 55;
          break;
        case 71:
          shift = 167;
          break;
        case 72:
          shift = 91;
          break;
        case 73:
          shift = 38;
          break;
        case 74:
          shift = 12;
          break;
        case 75:
          shift = 41;
          break;
        case 76:
          shift = '\u0087';
          break;
        case 77:
          shift = 196;
          break;
        case 78:
          shift = 95;
          break;
        case 79:
          shift = 233;
          break;
        case 80:
          shift = 54;
          break;
        case 81:
          shift = 250;
          break;
        case 82:
          shift = 170;
          break;
        case 83:
          shift = 123;
          break;
        case 84:
          shift = 163;
          break;
        case 85:
          shift = 141;
          break;
        case 86:
          shift = 64;
          break;
        case 87:
          shift = 62;
          break;
        case 88:
          shift = 171;
          break;
        case 89:
          shift = 11;
          break;
        case 90:
          shift = 28;
          break;
        case 91:
          shift = 6;
          break;
        case 92:
          shift = 89;
          break;
        case 93:
          shift = 14;
          break;
        case 94:
          shift = 240;
          break;
        case 95:
          shift = 228;
          break;
        case 96:
          shift = 44;
          break;
        case 97:
          shift = 61;
          break;
        case 98:
          shift = 160;
          break;
        case 99:
          shift = 94;
          break;
        case 100:
          shift = 217;
          break;
        case 101:
          shift = 147;
          break;
        case 102:
          shift = 229;
          break;
        case 103:
          shift = 216;
          break;
        case 104:
          shift = 207;
          break;
        case 105:
          shift = 19;
          break;
        case 106:
          shift = 82;
          break;
        case 107:
          shift = 187;
          break;
        case 108:
          shift = 248;
          break;
        case 109:
          shift = 186;
          break;
        case 110:
          shift = 140;
          break;
        case 111:
          shift = 144;
          break;
        case 112:
          shift = 188;
          break;
        case 113:
          shift = 81;
          break;
        case 114:
          shift = 200;
          break;
        case 115:
          shift = '\u0086';
          break;
        case 116:
          shift = 162;
          break;
        case 117:
          shift = 180;
          break;
        case 118:
          shift = 173;
          break;
        case 119:
          shift = 2;
          break;
        case 120:
          shift = 149;
          break;
        case 121:
          shift = 236;
          break;
        case 122:
          shift = 32;
          break;
        case 123:
          shift = 30;
          break;
        case 124:
          shift = 21;
          break;
        case 125:
          shift = 255;
          break;
        case 126:
          shift = 154;
          break;
        case 127:
          shift = 48;
          break;
        case 128:
          shift = 153;
          break;
        case 129:
          shift = 53;
          break;
        case 130:
          shift = 65;
          break;
        case 131:
          shift = 219;
          break;
        case 132:
          shift = 115;
          break;
        case 133:
          shift = 145;
          break;
        case 134:
          shift = 113;
          break;
        case 135:
          shift = 152;
          break;
        case 136:
          shift = 205;
          break;
        case 137:
          shift = 92;
          break;
        case 138:
          shift = 194;
          break;
        case 139:
          shift = 103;
          break;
        case 140:
          shift = 179;
          break;
        case 141:
          shift = 51;
          break;
        case 142:
          shift = 79;
          break;
        case 143:
          shift = 220;
          break;
        case 144:
          shift = 121;
          break;
        case 145:
          shift = 181;
          break;
        case 146:
          shift = 201;
          break;
        case 147:
          shift = 73;
          break;
        case 148:
          shift = 225;
          break;
        case 149:
          shift = 129;
          break;
        case 150:
          shift = 102;
          break;
        case 151:
          shift = 204;
          break;
        case 152:
          shift = 18;
          break;
        case 153:
          shift = 221;
          break;
        case 154:
          shift = 254;
          break;
        case 155:
          shift = '\u0088';
          break;
        case 156:
          shift = 175;
          break;
        case 157:
          shift = 5;
          break;
        case 158:
          shift = 36;
          break;
        case 159:
          shift = 223;
          break;
        case 160:
          shift = 87;
          break;
        case 161:
          shift = 63;
          break;
        case 162:
          shift = 195;
          break;
        case 163:
          shift = 85;
          break;
        case 164:
          shift = 34;
          break;
        case 165:
          shift = 57;
          break;
        case 166:
          shift = 'u';
          break;
        case 167:
          shift = 125;
          break;
        case 168:
          shift = 35;
          break;
        case 169:
          shift = 45;
          break;
        case 170:
          shift = 247;
          break;
        case 171:
          shift = 68;
          break;
        case 172:
          shift = 238;
          break;
        case 173:
          shift = 212;
          break;
        case 174:
          shift = 37;
          break;
        case 175:
          shift = 206;
          break;
        case 176:
          shift = 241;
          break;
        case 177:
          shift = 10;
          break;
        case 178:
          shift = 158;
          break;
        case 179:
          shift = 29;
          break;
        case 180:
          shift = 203;
          break;
        case 181:
          shift = 101;
          break;
        case 182:
          shift = 169;
          break;
        case 183:
          shift = 43;
          break;
        case 184:
          shift = 33;
          break;
        case 185:
          shift = 208;
          break;
        case 186:
          shift = 214;
          break;
        case 187:
          shift = 39;
          break;
        case 188:
          shift = 189;
          break;
        case 189:
          shift = 239;
          break;
        case 190:
          shift = 22;
          break;
        case 191:
          shift = 83;
          break;
        case 192:
          shift = 75;
          break;
        case 193:
          shift = 210;
          break;
        case 194:
          shift = 112;
          break;
        case 195:
          shift = 60;
          break;
        case 196:
          shift = 40;
          break;
        case 197:
          shift = 13;
          break;
        case 198:
          shift = 71;
          break;
        case 199:
          shift = '\u0084';
          break;
        case 200:
          shift = 76;
          break;
        case 201:
          shift = 25;
          break;
        case 202:
          shift = 9;
          break;
        case 203:
          shift = 178;
          break;
        case 204:
          shift = 161;
          break;
        case 205:
          shift = 84;
          break;
        case 206:
          shift = 143;
          break;
        case 207:
          shift = 118;
          break;
        case 208:
          shift = '\u0082';
          break;
        case 209:
          shift = 222;
          break;
        case 210:
          shift = 226;
          break;
        case 211:
          shift = ':';
          break;
        case 212:
          shift = 199;
          break;
        case 213:
          shift = 142;
          break;
        case 214:
          shift = 69;
          break;
        case 215:
          shift = 24;
          break;
        case 216:
          shift = 198;
          break;
        case 217:
          shift = 192;
          break;
        case 218:
          shift = 46;
          break;
        case 219:
          shift = 104;
          break;
        case 220:
          shift = 31;
          break;
        case 221:
          shift = 93;
          break;
        case 222:
          shift = 8;
          break;
        case 223:
          shift = 182;
          break;
        case 224:
          shift = 150;
          break;
        case 225:
          shift = 108;
          break;
        case 226:
          shift = 249;
          break;
        case 227:
          shift = 109;
          break;
        case 228:
          shift = 72;
          break;
        case 229:
          shift = 119;
          break;
        case 230:
          shift = 190;
          break;
        case 231:
          shift = 67;
          break;
        case 232:
          shift = 230;
          break;
        case 233:
          shift = 252;
          break;
        case 234:
          shift = 16;
          break;
        case 235:
          shift = 78;
          break;
        case 236:
          shift = 126;
          break;
        case 237:
          shift = 50;
          break;
        case 238:
          shift = 80;
          break;
        case 239:
          shift = 224;
          break;
        case 240:
          shift = 156;
          break;
        case 241:
          shift = 105;
          break;
        case 242:
          shift = 99;
          break;
        case 243:
          shift = 244;
          break;
        case 244:
          shift = '\u0083';
          break;
        case 245:
          shift = 184;
          break;
        case 246:
          shift = '\u0089';
          break;
        case 247:
          shift = 227;
          break;
        case 248:
          shift = 165;
          break;
        case 249:
          shift = 172;
          break;
        case 250:
          shift = 151;
          break;
        case 251:
          shift = 74;
          break;
        case 252:
          shift = 4;
          break;
        case 253:
          shift = 116;
          break;
        case 254:
          shift = 26;
          break;
        default:
          shift = 127;
      }

      int base = shift;
      int mixed;
      int evenKey = ((mixed = secondKey ^ tag) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < arr.length; i++) {
        int parity = i % 2;
        int pos = i;
        char current = arr[pos];
        if (parity == 0) {
          arr[pos] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ arr[i]) & 0xff;
        } else {
          arr[pos] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ arr[i]) & 0xff;
        }
      }

      decoded[index] = new String(arr).intern();
    }

    return decoded[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
