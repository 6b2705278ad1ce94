package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.remote.proxy.Descriptor;
import com.intellij.ide.session.CodedException;
import com.intellij.ide.session.AccountTask;
import com.intellij.ide.session.AccountData;
import com.intellij.ide.session.AccountInfo;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.codec.model.ValueHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are looked up by key through ArgPacker and called reflectively.
public class RemoteModel extends ConsentCondition {
  @NotNull private final AccountTask<Descriptor> owner;

  private final boolean flag;

  @Nullable
  private final String label;

  private boolean enabled;

  private Future<?> pending;

  private static final String[] encoded;

  private static final String[] decoded;

  // decodes the packed string table
  static {
    String[] strings = new String[18];
    int count = 0;
    String blob = "p\u0097\u00e5\u00ed\u0016.\u0084\u001e\u009b\u0082\u00c3[\u00ea\u009c\u009al\u00d6F\u00f8]\u00c4\u00aa\u0095\u0082\u0085s\u0015\u0084\u00f4\u00cd\u00e7\u00af\u00f8aXG\u0019\u009fl\u0018\u0092\u00a9\u00c1s\u00e3e=\u001c\u00ac\u0011b\u00e5\u00b39\u00bd\u001d)\u007bSw\u0013\u001d";
    int blobLength = "p\u0097\u00e5\u00ed\u0016.\u0084\u001e\u009b\u0082\u00c3[\u00ea\u009c\u009al\u00d6F\u00f8]\u00c4\u00aa\u0095\u0082\u0085s\u0015\u0084\u00f4\u00cd\u00e7\u00af\u00f8aXG\u0019\u009fl\u0018\u0092\u00a9\u00c1s\u00e3e=\u001c\u00ac\u0011b\u00e5\u00b39\u00bd\u001d)\u007bSw\u0013\u001d".length();
    char chunkLength = '$';
    int position = -1;
    int xorKey = 4;
    boolean secondBlob = false;
    while (true) {
      position++;
      String chunk = blob.substring(position, position + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 24; break;
          case 1: mask = 117; break;
          case 2: mask = 42; break;
          case 3: mask = 53; break;
          case 4: mask = 71; break;
          case 5: mask = 57; break;
          default: mask = 4; break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (secondBlob) {
        break;
      }
      blob = "\u0014\u00c71\u0001e9\u00dc\u00f2\u00903<\u0025\u00ff\u00e1s\u00ec!\u0015\u0093\u000e\u00bc\u00f3\u0026\u00c4N\u00e3e\u0012\u00ad\"k.\u00ce\u00da\u000e\u0084tB\u00c9\u0019OAOz\u000e\u0091\u00ca\u00a4\u001f\u0098\u001eU\u001c\u0010\u0009\u00b0\u00e9\u0090R\u00ca\u00dc\u0015\u00db8\u0001\u0018\u0082\u00f1sM\u0084zR;\u00ff\u00c1\u00ad\u00dfk\u00f0\u00fbXs\u00f6(\u0001\u00bf\u00aaE\u009d>x\u00af\u00e1\u00ee\u00115\u00a9\u00ed\u008a\u00c1H+\u00fd<\u0023\u009cw\r\u00aa\u001c\u00c7\u00b4U3\u00f4\u0081\u0099=q7F]\u0018\u00fc\u0096\u00cf\u00d3\u00b5j\u00df\u0094\u0089\u00cb5\u0001U\u009b\u00ad\u00e5\u00ec\u00bd\u00e9\u00ae!!\u0099\u0093\u00015\u0023\u00a2\u0085*c\u00eb\u00ab\u00dcrB\u0080\u0009\u00edM\u00ae\u00d6\"j\u00b3\u00d3[\u007f\u000f\u0081\\g\u00c7]\u0019\u00cfHH\u00b4\u00e2\u00d4\u0086\u0010\u00ce\u009b\u00a7\u00fa\u0008\u00c0\u009b\u0081\u00e1\u0005\u0004[\u008c\u00c5\u008b\u0004\u00bd\u0083\u00cb\u000e\u0024t\u00ce\u000c\u0026\u00e36i\u00f6\u0087\u009b*3x\rW\u00bc\u00cdo\u00d7\u00da.k\u008a0\u008fe\u0008\u00fcQ\u0017-\u0007\u00c86\u00db\u00b4\u0003\u00b0\u00b4\u0089\u0024\u00cbI\u00fb\u00d6\u001d(\u00b65\u007c\u00e3U<\u0097\u00ec\u00aa\u0080r\u00e8 *\u00d0uU\u00f3t\u001dw\u00f3\u00be\u00f6\u00d0;w\u00b1,D\r,*\u00fe\u00bd\u007b\u0087\u0014\u0027\u00c3\u00b9rr0\u0006\u001c\u0080\u00b6o\u00ca\u00c1\u000e\u00d1-\r\u001c\u00f6\u00e8\u001d\u00d4)J\u000f\u0016\u001b6\n\u00d4\u001a\u00a20\u00e0\u00f1s\u00c3x\u005e\u000ctL\u00d1\u00c4m\u00e6:\u0082T\u0099\u0017u";
      blobLength = "\u0014\u00c71\u0001e9\u00dc\u00f2\u00903<\u0025\u00ff\u00e1s\u00ec!\u0015\u0093\u000e\u00bc\u00f3\u0026\u00c4N\u00e3e\u0012\u00ad\"k.\u00ce\u00da\u000e\u0084tB\u00c9\u0019OAOz\u000e\u0091\u00ca\u00a4\u001f\u0098\u001eU\u001c\u0010\u0009\u00b0\u00e9\u0090R\u00ca\u00dc\u0015\u00db8\u0001\u0018\u0082\u00f1sM\u0084zR;\u00ff\u00c1\u00ad\u00dfk\u00f0\u00fbXs\u00f6(\u0001\u00bf\u00aaE\u009d>x\u00af\u00e1\u00ee\u00115\u00a9\u00ed\u008a\u00c1H+\u00fd<\u0023\u009cw\r\u00aa\u001c\u00c7\u00b4U3\u00f4\u0081\u0099=q7F]\u0018\u00fc\u0096\u00cf\u00d3\u00b5j\u00df\u0094\u0089\u00cb5\u0001U\u009b\u00ad\u00e5\u00ec\u00bd\u00e9\u00ae!!\u0099\u0093\u00015\u0023\u00a2\u0085*c\u00eb\u00ab\u00dcrB\u0080\u0009\u00edM\u00ae\u00d6\"j\u00b3\u00d3[\u007f\u000f\u0081\\g\u00c7]\u0019\u00cfHH\u00b4\u00e2\u00d4\u0086\u0010\u00ce\u009b\u00a7\u00fa\u0008\u00c0\u009b\u0081\u00e1\u0005\u0004[\u008c\u00c5\u008b\u0004\u00bd\u0083\u00cb\u000e\u0024t\u00ce\u000c\u0026\u00e36i\u00f6\u0087\u009b*3x\rW\u00bc\u00cdo\u00d7\u00da.k\u008a0\u008fe\u0008\u00fcQ\u0017-\u0007\u00c86\u00db\u00b4\u0003\u00b0\u00b4\u0089\u0024\u00cbI\u00fb\u00d6\u001d(\u00b65\u007c\u00e3U<\u0097\u00ec\u00aa\u0080r\u00e8 *\u00d0uU\u00f3t\u001dw\u00f3\u00be\u00f6\u00d0;w\u00b1,D\r,*\u00fe\u00bd\u007b\u0087\u0014\u0027\u00c3\u00b9rr0\u0006\u001c\u0080\u00b6o\u00ca\u00c1\u000e\u00d1-\r\u001c\u00f6\u00e8\u001d\u00d4)J\u000f\u0016\u001b6\n\u00d4\u001a\u00a20\u00e0\u00f1s\u00c3x\u005e\u000ctL\u00d1\u00c4m\u00e6:\u0082T\u0099\u0017u".length();
      chunkLength = '\u0011';
      position = -1;
      xorKey = 101;
      secondBlob = true;
    }
    encoded = strings;
    decoded = new String[18];
  }

  public RemoteModel(long remote, @NotNull RemoteSessionBridge remoteSession, @NotNull AccountTask owner, @Nullable boolean flag, @Nullable String label) {
    super(remoteSession);
    if (owner == null) {
      formatError(0);
    }
    this.owner = owner;
    this.flag = flag;
    this.label = label;
  }

  // The model of the 001 license dialog (RemoteBridge): made from the dialog's license settings, without an account task.
  protected RemoteModel(@Nullable RemoteProxy remoteSession) {
    super(remoteSession);
    this.owner = null;
    this.flag = false;
    this.label = null;
  }

  @Nullable
  public String callReturningString(long key) {
    try {
      long partsKey = key ^ 0x4a2e07e676e0L;
      int name = (int) (partsKey >>> 32);
      int newResult = (int) (partsKey << 32 >>> 48);
      int kind = (int) (partsKey << 48 >>> 48);
      Object target = ArgPacker.resolveField(3065012245993143314L, key).get(this);
      Object[] args = ArgPacker.pack(name, (short) newResult, kind);
      Method method = ArgPacker.resolveMethod(3261716170059530500L, key);
      return (String) invokeUnwrapped(method, target, args);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  protected void notifyListener(@NotNull int name, @NotNull AccountData data, short newResult, int kind) {
    try {
      long key = (long) name << 32 | (long) newResult << 48 >>> 32 | (long) kind << 48 >>> 48;
      long changeKey = key ^ 0x4110b2cbc0b5L;
      if (data == null) {
        Object[] args = ArgPacker.pack(1);
        Method method = ArgPacker.resolveMethod(-2856740934389862183L, key);
        invokeUnwrapped(method, null, args);
      }
      Object[] args = ArgPacker.pack(data, false, changeKey);
      Method method = ArgPacker.resolveMethod(-2856418033302845284L, key);
      invokeUnwrapped(method, this, args);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void fireChange(@NotNull AccountData data, boolean newResult, long key) {
    try {
      long partsKey = key ^ 0xbbb0d629961L;
      int name = (int) (partsKey >>> 32);
      short newResult2 = (short) (int) (partsKey << 32 >>> 48);
      int kind = (int) (partsKey << 48 >>> 48);
      int[] flags = CardKind.getFlags();
      if (flags != null && data == null) {
        Object[] args = ArgPacker.pack(2);
        Method method = ArgPacker.resolveMethod(1796813457343131756L, key);
        invokeUnwrapped(method, null, args);
      }
      Object[] args = ArgPacker.pack(name, newResult2, kind);
      Method method = ArgPacker.resolveMethod(2232403137362220033L, key);
      boolean result = (Boolean) invokeUnwrapped(method, data, args);
      if (flags != null) {
        if (!result) {
          ((Collection<ChangeHandler>) ArgPacker.resolveField(2128331693483027176L, key).get(this)).forEach(handler -> {
            try {
              long handlerKey = 100434798752595L;
              long valueKey = handlerKey ^ 0x6dfd4c09c97eL;
              Object source = ArgPacker.resolveField(-5225654062069245048L, handlerKey).get(this);
              Object[] valueArgs = ArgPacker.pack(valueKey);
              Method valueMethod = ArgPacker.resolveMethod(-5559865805664366592L, handlerKey);
              Object value = invokeUnwrapped(valueMethod, source, valueArgs);
              Object[] handlerArgs = ArgPacker.pack(value);
              Method handlerMethod = ArgPacker.resolveMethod(-5619830711643253721L, handlerKey);
              invokeUnwrapped(handlerMethod, handler, handlerArgs);
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
        }
        ((Collection<SessionListener>) ArgPacker.resolveField(2128295039584445809L, key).get(this)).forEach(listener -> {
          try {
            long listenerKey = 32921075784632L;
            long listenerPartsKey = listenerKey ^ 0x3013ce9b2517L;
            Object[] listenerArgs = ArgPacker.pack((int) (listenerPartsKey >>> 32),
                (short) (int) (listenerPartsKey << 32 >>> 48), (int) (listenerPartsKey << 48 >>> 48), data);
            Method listenerMethod = ArgPacker.resolveMethod(2275321259912516123L, listenerKey);
            invokeUnwrapped(listenerMethod, listener, listenerArgs);
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
      }
      Object listeners;
      if (flags != null && key < 0L) {
        listeners = flags;
      } else {
        if (flags != null) {
          Object[] checkArgs = ArgPacker.pack(name, newResult2, kind);
          Method checkMethod = ArgPacker.resolveMethod(2232403137362220033L, key);
          result = (Boolean) invokeUnwrapped(checkMethod, data, checkArgs);
        }
        if (result) {
          return;
        }
        ArgPacker.resolveField(1796462171516050886L, key).setBoolean(this, true);
        listeners = ArgPacker.resolveField(2128295039584445809L, key).get(this);
      }
      ((Collection<SessionListener>) listeners).forEach(listener -> {
        try {
          long listenerKey = 14106035347226L;
          Object[] listenerArgs = ArgPacker.pack(listenerKey ^ 0x4694ce924f90L, newResult);
          Method listenerMethod = ArgPacker.resolveMethod(-2652224861691640890L, listenerKey);
          invokeUnwrapped(listenerMethod, listener, listenerArgs);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  @Nls
  public String describeState(int name, short newResult, int kind) {
    try {
      long key = (long) name << 32 | (long) newResult << 48 >>> 32 | (long) kind << 48 >>> 48;
      long stateKey = key ^ 0x1fb06adba9acL;
      long failureKey = key ^ 0x6ad4832abdc5L;
      int[] flags = CardKind.getFlags();
      Object[] args = ArgPacker.pack(stateKey);
      Method method = ArgPacker.resolveMethod(-8996093059082078053L, key);
      String state = (String) invokeUnwrapped(method, this, args);
      String message = null;
      boolean checkFailure;
      String text = state;
      if (kind > 0 && flags != null && text != null) {
        checkFailure = true;
      } else {
        if (kind > 0 && flags != null) {
          text = (String) ArgPacker.resolveField(-8996211572576569330L, key).get(this);
        }
        String title;
        if (flags != null && text != null) {
          title = (String) ArgPacker.resolveField(-8996211572576569330L, key).get(this);
        } else {
          if (flags != null) {
            text = getKey(-1029423780 + -(char) -22531, -1029423780 - 26022, (int) key);
          }
          title = IdeBundle.message(text, new Object[0]);
        }
        message = IdeBundle.message(getKey(-1029423780 + -(char) -22530, -1029423780 + -(char) -28740, (int) key),
            new Object[]{title, getKey(-1029423780 + -(char) -22529, -1029423780 + -(char) -22221, (int) key),
                getKey(-1029423780 + -(char) -22528, 1029423780 + 32630, (int) key)});
        checkFailure = kind > 0 && flags == null;
      }
      if (checkFailure) {
        Object[] failureArgs = ArgPacker.pack(failureKey);
        Method failureMethod = ArgPacker.resolveMethod(-8996003270512742383L, key);
        boolean failed = (Boolean) invokeUnwrapped(failureMethod, this, failureArgs);
        boolean fallback = true;
        if (failed) {
          message = IdeBundle.message(getKey(-1029423780 + -(char) -22527, 1029423780 + (char) -21399, (int) key),
              new Object[]{state});
          fallback = name >= 0 && flags == null;
        }
        if (fallback) {
          message = IdeBundle.message(getKey(-1029423780 + -(char) -22526, 1029423780 + (char) -21411, (int) key),
              new Object[]{state});
        }
      }
      if (newResult <= 0 && message == null) {
        Object[] errorArgs = ArgPacker.pack(3);
        Method errorMethod = ArgPacker.resolveMethod(-8996553639497454682L, key);
        invokeUnwrapped(errorMethod, null, errorArgs);
      }
      return message;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean isReady(long key) {
    try {
      long readyKey = key ^ 0x1c53e0942cf9L;
      Object target = ArgPacker.resolveField(-8983177397078846002L, key).get(this);
      Object[] args = ArgPacker.pack(readyKey);
      Method method = ArgPacker.resolveMethod(-8917597949192768055L, key);
      return (Boolean) invokeUnwrapped(method, target, args);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void updateHandle(@NotNull long key, @NotNull String name) {
    try {
      long requestKey = key ^ 0x39b859b0c000L;
      long handleKey = key ^ 0x2e778eaa1afbL;
      long failureKey = key ^ 0x7b12c4515960L;
      long partsKey = key ^ 0x6036d240f57eL;
      int code = (int) (partsKey >>> 32);
      short newResult = (short) (int) (partsKey << 32 >>> 48);
      int kind = (int) (partsKey << 48 >>> 48);
      int[] flags = CardKind.getFlags();
      if (name == null) {
        Object[] args = ArgPacker.pack(4);
        Method method = ArgPacker.resolveMethod(3252919958415279527L, key);
        invokeUnwrapped(method, null, args);
      }
      // cancel the previous request unless it already finished
      if (key < 0L || flags != null) {
        Object current = key < 0L ? this : ArgPacker.resolveField(3252997404251011453L, key).get(this);
        if ((Future<?>) current != null) {
          Object previous = ArgPacker.resolveField(3252997404251011453L, key).get(this);
          Object[] args = ArgPacker.emptyArgs();
          Method method = ArgPacker.resolveMethod(2928855562715128631L, key);
          boolean done = (Boolean) invokeUnwrapped(method, previous, args);
          if (!done) {
            Object running = ArgPacker.resolveField(3252997404251011453L, key).get(this);
            Object[] cancelArgs = ArgPacker.pack(true);
            Method cancelMethod = ArgPacker.resolveMethod(2921560276746624187L, key);
            invokeUnwrapped(cancelMethod, running, cancelArgs);
          }
        }
      }
      CodedException failure;
      try {
        Object source = ArgPacker.resolveField(3252830936951274431L, key).get(this);
        Object[] args = ArgPacker.pack(name, requestKey);
        Method method = ArgPacker.resolveMethod(3064589963691843177L, key);
        AccountInfo info = (AccountInfo) invokeUnwrapped(method, source, args);
        Object[] handleArgs = ArgPacker.pack(handleKey, info);
        Method handleMethod = ArgPacker.resolveMethod(3252789272556825087L, key);
        Object handle = invokeUnwrapped(handleMethod, this, handleArgs);
        ArgPacker.resolveField(3252997404251011453L, key).set(this, handle);
        return;
      } catch (CodedException e) {
        failure = e;
      }
      Object[] args = ArgPacker.pack(failureKey, failure);
      Method method = ArgPacker.resolveMethod(3048162839416474473L, key);
      Object data = invokeUnwrapped(method, null, args);
      Object[] notifyArgs = ArgPacker.pack(code, data, newResult, kind);
      Method notifyMethod = ArgPacker.resolveMethod(3253053408145413979L, key);
      invokeUnwrapped(notifyMethod, this, notifyArgs);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean isFlagSet(long key) {
    try {
      return ArgPacker.resolveField(4531408088127987612L, key).getBoolean(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean isEnabled(long key) {
    try {
      return ArgPacker.resolveField(-560133123378381550L, key).getBoolean(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void refreshState(long key) {
    try {
      long changeKey = key ^ 0x5cc177da8b82L;
      int[] flags = CardKind.getFlags();
      Object data = null;
      boolean fetch = true;
      if (flags != null && (Future<?>) ArgPacker.resolveField(-7823445243038562508L, key).get(this) != null) {
        if (key < 0L) {
          data = flags;
          fetch = false;
        } else {
          Object previous = ArgPacker.resolveField(-7823445243038562508L, key).get(this);
          Object[] args = ArgPacker.emptyArgs();
          Method method = ArgPacker.resolveMethod(-7571642261425988226L, key);
          boolean done = (Boolean) invokeUnwrapped(method, previous, args);
          if (!done) {
            Object running = ArgPacker.resolveField(-7823445243038562508L, key).get(this);
            Object[] cancelArgs = ArgPacker.pack(true);
            Method cancelMethod = ArgPacker.resolveMethod(-7583487343667027214L, key);
            invokeUnwrapped(cancelMethod, running, cancelArgs);
          }
        }
      }
      if (fetch) {
        Object[] args = ArgPacker.emptyArgs();
        Method method = ArgPacker.resolveMethod(-7746882447404627412L, key);
        data = invokeUnwrapped(method, null, args);
      }
      Object[] args = ArgPacker.pack(data, true, changeKey);
      Method method = ArgPacker.resolveMethod(-7823619796701314133L, key);
      invokeUnwrapped(method, this, args);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  void notifyListeners(long key) {
    try {
      ((Collection<SessionListener>) ArgPacker.resolveField(2477083415756348056L, key).get(this)).forEach(listener -> {
        try {
          long listenerKey = 43349566423146L;
          long partsKey = listenerKey ^ 0x7dec82e13ad0L;
          Object[] args = ArgPacker.pack((int) (partsKey >>> 32), (short) (int) (partsKey << 32 >>> 48),
              (int) (partsKey << 48 >>> 48), this);
          Method method = ArgPacker.resolveMethod(306594853644313307L, listenerKey);
          invokeUnwrapped(method, listener, args);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void formatError(int exception) {
    try {
      long key = 119399653516444L;
      int[] flags = CardKind.getFlags();
      String format;
      switch (exception) {
        case 3:
          format = getKey(-437249520 + -(char) -7353, 437249520 + (char) -15173, (int) key);
          break;
        default:
          format = getKey(-437249520 + -(char) -7352, 437249520 + (char) -14934, (int) key);
          break;
      }
      int size = exception;
      if (flags != null) {
        switch (exception) {
          case 3:
            size = 2;
            break;
          default:
            size = 3;
            break;
        }
      }
      Object[] args = new Object[size];
      if (flags != null) {
        switch (exception) {
          case 1:
          case 2:
            args[0] = getKey(-437249520 + -(char) -7351, -437249520 + -(char) -15528, (int) key);
            break;
          case 3:
            args[0] = getKey(-437249520 + -(char) -7348, -437249520 + -(char) -14499, (int) key);
            break;
          case 4:
            args[0] = getKey(-437249520 + -(char) -7349, 437249520 + (char) -4784, (int) key);
            break;
          default:
            args[0] = getKey(-437249520 + -(char) -7350, 437380590 - (char) -1873, (int) key);
            break;
        }
      }
      switch (exception) {
        default:
          args[1] = getKey(-437249520 + -(char) -7346, 437249520 + (char) -1016, (int) key);
          if (flags != null) {
            break;
          }
          // fall through
        case 3:
          args[1] = getKey(-437249520 + -(char) -7347, 437380590 - (char) -22, (int) key);
      }
      switch (exception) {
        default:
          args[2] = getKey(-437249520 + -(char) -7344, -437380590 - -(char) -3586, (int) key);
          if (flags != null) {
            break;
          }
          // fall through
        case 1:
          args[2] = getKey(-437249520 + -(char) -7345, -437249520 + -(char) -1752, (int) key);
          if (flags != null) {
            break;
          }
          // fall through
        case 2:
          args[2] = getKey(-437249520 + -(char) -7374, -437249520 + -(char) -19490, (int) key);
          if (flags != null) {
            break;
          }
          // fall through
        case 3:
          if (flags != null) {
            break;
          }
          // fall through
        case 4:
          args[2] = getKey(-437249520 + -(char) -7375, 437249520 + (char) -4115, (int) key);
      }
      String message = String.format(format, args);
      RuntimeException failure;
      switch (exception) {
        case 3:
          failure = new IllegalStateException(message);
          break;
        default:
          failure = new IllegalArgumentException(message);
          break;
      }
      throw failure;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String getKey(int slot, int seed, int key) {
    // get the integer index at xor of all keys
    int index = (slot ^ key ^ 0x1252) & 0xFFFF;
    if (decoded[index] == null) {
      // get the decoded string
      char[] data = encoded[index].toCharArray();
      int length;
      switch (data[0] & 0xFF) {
        case 0: length = 46; break;
        case 1: length = 187; break;
        case 2: length = 61; break;
        case 3: length = 202; break;
        case 4: length = 105; break;
        case 5: length = 194; break;
        case 6: length = 49; break;
        case 7: length = 132; break;
        case 8: length = 22; break;
        case 9: length = 197; break;
        case 10: length = 6; break;
        case 11: length = 70; break;
        case 12: length = 227; break;
        case 13: length = 155; break;
        case 14: length = 91; break;
        case 15: length = 138; break;
        case 16: length = 252; break;
        case 17: length = 163; break;
        case 18: length = 251; break;
        case 19: length = 81; break;
        case 20: length = 74; break;
        case 21: length = 53; break;
        case 22: length = 121; break;
        case 23: length = 206; break;
        case 24: length = 2; break;
        case 25: length = 169; break;
        case 26: length = 161; break;
        case 27: length = 82; break;
        case 28: length = 154; break;
        case 29: length = 103; break;
        case 30: length = 217; break;
        case 31: length = 117; break;
        case 32: length = 213; break;
        case 33: length = 207; break;
        case 34: length = 107; break;
        case 35: length = 125; break;
        case 36: length = 247; break;
        case 37: length = 135; break;
        case 38: length = 71; break;
        case 39: length = 73; break;
        case 40: length = 100; break;
        case 41: length = 77; break;
        case 42: length = 186; break;
        case 43: length = 89; break;
        case 44: length = 119; break;
        case 45: length = 29; break;
        case 46: length = 176; break;
        case 47: length = 238; break;
        case 48: length = 193; break;
        case 49: length = 83; break;
        case 50: length = 181; break;
        case 51: length = 190; break;
        case 52: length = 136; break;
        case 53: length = 36; break;
        case 54: length = 34; break;
        case 55: length = 184; break;
        case 56: length = 57; break;
        case 57: length = 233; break;
        case 58: length = 248; break;
        case 59: length = 59; break;
        case 60: length = 94; break;
        case 61: length = 243; break;
        case 62: length = 37; break;
        case 63: length = 214; break;
        case 64: length = 245; break;
        case 65: length = 164; break;
        case 66: length = 242; break;
        case 67: length = 44; break;
        case 68: length = 76; break;
        case 69: length = 90; break;
        case 70: length = 179; break;
        case 71: length = 231; break;
        case 72: length = 111; break;
        case 73: length = 10; break;
        case 74: length = 210; break;
        case 75: length = 195; break;
        case 76: length = 56; break;
        case 77: length = 115; break;
        case 78: length = 42; break;
        case 79: length = 88; break;
        case 80: length = 224; break;
        case 81: length = 99; break;
        case 82: length = 250; break;
        case 83: length = 64; break;
        case 84: length = 72; break;
        case 85: length = 12; break;
        case 86: length = 5; break;
        case 87: length = 175; break;
        case 88: length = 196; break;
        case 89: length = 189; break;
        case 90: length = 32; break;
        case 91: length = 127; break;
        case 92: length = 239; break;
        case 93: length = 151; break;
        case 94: length = 25; break;
        case 95: length = 52; break;
        case 96: length = 157; break;
        case 97: length = 47; break;
        case 98: length = 7; break;
        case 99: length = 158; break;
        case 100: length = 234; break;
        case 101: length = 14; break;
        case 102: length = 40; break;
        case 103: length = 15; break;
        case 104: length = 95; break;
        case 105: length = 19; break;
        case 106: length = 177; break;
        case 107: length = 33; break;
        case 108: length = 166; break;
        case 109: length = 58; break;
        case 110: length = 108; break;
        case 111: length = 230; break;
        case 112: length = 167; break;
        case 113: length = 156; break;
        case 114: length = 201; break;
        case 115: length = 26; break;
        case 116: length = 4; break;
        case 117: length = 87; break;
        case 118: length = 215; break;
        case 119: length = 20; break;
        case 120: length = 51; break;
        case 121: length = 141; break;
        case 122: length = 180; break;
        case 123: length = 165; break;
        case 124: length = 237; break;
        case 125: length = 211; break;
        case 126: length = 84; break;
        case 127: length = 79; break;
        case 128: length = 220; break;
        case 129: length = 191; break;
        case 130: length = 67; break;
        case 131: length = 209; break;
        case 132: length = 106; break;
        case 133: length = 152; break;
        case 134: length = 65; break;
        case 135: length = 118; break;
        case 136: length = 85; break;
        case 137: length = 39; break;
        case 138: length = 80; break;
        case 139: length = 139; break;
        case 140: length = 222; break;
        case 141: length = 102; break;
        case 142: length = 110; break;
        case 143: length = 23; break;
        case 144: length = 236; break;
        case 145: length = 30; break;
        case 146: length = 123; break;
        case 147: length = 122; break;
        case 148: length = 137; break;
        case 149: length = 235; break;
        case 150: length = 168; break;
        case 151: length = 116; break;
        case 152: length = 172; break;
        case 153: length = 11; break;
        case 154: length = 62; break;
        case 155: length = 120; break;
        case 156: length = 219; break;
        case 157: length = 198; break;
        case 158: length = 17; break;
        case 159: length = 21; break;
        case 160: length = 170; break;
        case 161: length = 113; break;
        case 162: length = 101; break;
        case 163: length = 253; break;
        case 164: length = 205; break;
        case 165: length = 112; break;
        case 166: length = 28; break;
        case 167: length = 229; break;
        case 168: length = 146; break;
        case 169: length = 223; break;
        case 170: length = 212; break;
        case 171: length = 60; break;
        case 172: length = 178; break;
        case 173: length = 240; break;
        case 174: length = 133; break;
        case 175: length = 244; break;
        case 176: length = 208; break;
        case 177: length = 182; break;
        case 178: length = 55; break;
        case 179: length = 13; break;
        case 180: length = 114; break;
        case 181: length = 18; break;
        case 182: length = 143; break;
        case 183: length = 50; break;
        case 184: length = 249; break;
        case 185: length = 131; break;
        case 186: length = 43; break;
        case 187: length = 173; break;
        case 188: length = 147; break;
        case 189: length = 162; break;
        case 190: length = 226; break;
        case 191: length = 232; break;
        case 192: length = 128; break;
        case 193: length = 31; break;
        case 194: length = 228; break;
        case 195: length = 48; break;
        case 196: length = 148; break;
        case 197: length = 183; break;
        case 198: length = 129; break;
        case 199: length = 145; break;
        case 200: length = 78; break;
        case 201: length = 140; break;
        case 202: length = 98; break;
        case 203: length = 246; break;
        case 204: length = 171; break;
        case 205: length = 54; break;
        case 206: length = 134; break;
        case 207: length = 3; break;
        case 208: length = 144; break;
        case 209: length = 188; break;
        case 210: length = 86; break;
        case 211: length = 203; break;
        case 212: length = 1; break;
        case 213: length = 35; break;
        case 214: length = 9; break;
        case 215: length = 130; break;
        case 216: length = 109; break;
        case 217: length = 225; break;
        case 218: length = 124; break;
        case 219: length = 255; break;
        case 220: length = 254; break;
        case 221: length = 174; break;
        case 222: length = 27; break;
        case 223: length = 204; break;
        case 224: length = 75; break;
        case 225: length = 0; break;
        case 226: length = 160; break;
        case 227: length = 96; break;
        case 228: length = 69; break;
        case 229: length = 221; break;
        case 230: length = 93; break;
        case 231: length = 92; break;
        case 232: length = 218; break;
        case 233: length = 159; break;
        case 234: length = 153; break;
        case 235: length = 97; break;
        case 236: length = 38; break;
        case 237: length = 45; break;
        case 238: length = 150; break;
        case 239: length = 126; break;
        case 240: length = 185; break;
        case 241: length = 192; break;
        case 242: length = 68; break;
        case 243: length = 216; break;
        case 244: length = 63; break;
        case 245: length = 66; break;
        case 246: length = 8; break;
        case 247: length = 16; break;
        case 248: length = 200; break;
        case 249: length = 24; break;
        case 250: length = 199; break;
        case 251: length = 41; break;
        case 252: length = 142; break;
        case 253: length = 149; break;
        case 254: length = 241; break;
        default: length = 104; break;
      }
      // derive the masks for even and odd positions
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xFF) - length;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xFFFF) >>> 8) - length;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int pos = 0; pos < data.length; pos++) {
        char c = data[pos];
        if (pos % 2 == 0) {
          data[pos] = (char) (c ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ data[pos]) & 0xFF;
        } else {
          data[pos] = (char) (c ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ data[pos]) & 0xFF;
        }
      }
      decoded[index] = new String(data).intern();
    }
    return decoded[index];
  }

  // calls the method and rethrows what the callee threw
  private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // The consent panel's side of the model (001 ConsentPanel and its listeners, SpinnerPanel): listeners told of each
  // change (and once when added), the consent state, the sign-in view, the pending page, and the code card's message
  // and error.
  private final List<Consumer<RemoteModel>> consentListeners = new CopyOnWriteArrayList<>();
  private final List<ConsentStateListener> consentStateListeners = new CopyOnWriteArrayList<>();
  private volatile ConsentState consentState = ConsentState.Choice;
  private volatile ListenerRegistry consentView;
  private volatile DisposableTask consentPage;
  private volatile String consentMessage;
  private volatile String consentError;

  public void addListener(int keyHigh, int keyLow, Consumer<RemoteModel> listener) {
    consentListeners.add(listener);
    listener.accept(this);
  }

  public void addStateListener(long key, ConsentStateListener listener) {
    consentStateListeners.add(listener);
    listener.stateChanged(consentState);
  }

  public void removeListeners() {
    consentListeners.clear();
    consentStateListeners.clear();
  }

  // Retry: back to the choice of how to sign in, the listeners read the model again.
  public void reload(boolean force, @Nullable ValueHolder provider, long key) {
    consentError = null;
    setConsentState(ConsentState.Choice);
  }

  // A sign-in provider was chosen (null: the default one): the panel waits for the code that it gives.
  public void openProvider(long key, @Nullable ValueHolder provider) {
    setConsentState(ConsentState.Input);
  }

  public ConsentState getConsentState() {
    return consentState;
  }

  public void setConsentState(ConsentState state) {
    consentState = state;
    consentStateListeners.forEach(listener -> listener.stateChanged(state));
    fireConsentChanged();
  }

  public @Nullable ListenerRegistry getConsentView() {
    return consentView;
  }

  public void setConsentView(@Nullable ListenerRegistry view) {
    consentView = view;
    fireConsentChanged();
  }

  public @Nullable DisposableTask getConsentPage() {
    return consentPage;
  }

  public void setConsentPage(@Nullable DisposableTask page) {
    consentPage = page;
    fireConsentChanged();
  }

  public @Nullable String getConsentMessage() {
    return consentMessage;
  }

  public @Nullable String getConsentError() {
    return consentError;
  }

  public void setConsentMessage(@Nullable String message, @Nullable String error) {
    consentMessage = message;
    consentError = error;
    fireConsentChanged();
  }

  private void fireConsentChanged() {
    consentListeners.forEach(listener -> listener.accept(this));
  }
}
