package com.intellij.ide.thinclient2;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.async.AbstractHost;
import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.thinclient.ClientInfo;
import com.intellij.ide.async.RemoteException;
import com.intellij.ide.thinclient.RemoteTarget;
import com.intellij.ide.consent.RemoteBridge;
import com.intellij.ide.consent.RemoteModel;
import com.intellij.ide.thinclient.model.SessionMode;
import com.intellij.ide.thinclient.BreakpointLocation;
import com.intellij.ide.thinclient.BreakpointResolver;
import com.intellij.ide.thinclient.Descriptor;
import com.intellij.ide.thinclient.RemoteDocument;
import com.intellij.ide.thinclient.RemoteSessionProxy2;
import com.intellij.ide.thinclient.RemoteSettingsHolder;
import com.intellij.ide.thinclient.statistics.EventKind;
import com.intellij.ide.statistics.EventRecorder;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.session.api.SessionInfoProvider;
import com.intellij.util.net.HttpConfigurable;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;

public class ThinClientController {

  private static final Logger LOG;
  private final List<Consumer<String>> listeners;
  private final @NotNull RemoteApi remoteHandle;
  private final @NotNull RemoteModel model;
  private final @NotNull EventRecorder callbackHandler;
  private final @NotNull Runnable onDone;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decodes the two packed string tables into encodedStrings, which decryptString reads later.
  static {
    long key = 36543663219693L;
    String[] strings = new String[15];
    int count = 0;
    String data = "";
    int length = "".length();
    char chunkLength = '\u0016';
    int offset = -1;
    int seed = 76;
    boolean lastPart = false;
    while (true) {
      offset++;
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 74; break;
          case 1: mask = 107; break;
          case 2: mask = 86; break;
          case 3: mask = 16; break;
          case 4: mask = 31; break;
          case 5: mask = 111; break;
          default: mask = 3; break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < length) {
        chunkLength = data.charAt(offset);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      length = "".length();
      chunkLength = '\u000f';
      offset = -1;
      seed = 83;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[15];
    LOG = Logger.getInstance(decryptString(-2081522670 - -(char) -1105, 2081522670 - (char) -12546, (int) key));
  }

  public ThinClientController(@NotNull int keyHigh, @NotNull RemoteApi remoteHandle, @NotNull int keyLow, @NotNull EventRecorder callbackHandler, @NotNull Runnable onDone) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long proxyKey = key ^ 0x5e917cf35617L;
      listeners = new ArrayList<>();
      this.remoteHandle = remoteHandle;
      Object[] args = StringTable.pack(proxyKey);
      Method method = StringTable.getMethod(6168597579516472240L, key);
      RemoteSessionProxy2 proxy2;
      try {
        proxy2 = (RemoteSessionProxy2) method.invoke(remoteHandle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      model = new RemoteBridge(proxy2, (RemoteSettingsHolder) StringTable.getField(6168446351711050430L, key).get(null));
      this.onDone = onDone;
      this.callbackHandler = callbackHandler;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public @NlsSafe
  @NotNull String getFullAppName(int keyHigh, int keyLow) {
    try {
      try {
        String result = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
        return result;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public @NotNull String getVersion(int keyHigh, int keyLow) {
    try {
      try {
        String result = ApplicationInfoImpl.getShadowInstance().getVersionName();
        return result;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void openBrowser(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long recordKey = key ^ 0x30fe85cc2582L;
      int recordHigh = (int) (recordKey >>> 32);
      int recordLow = (int) (recordKey << 32 >>> 32);
      long hostsKey = key ^ 0xcb450bdb420L;
      long hostKey = key ^ 0x185935963494L;
      long targetKey = key ^ 0x1afce740fb42L;
      long linkKey = key ^ 0x1dcdca5e4ad2L;
      int linkHigh = (int) (linkKey >>> 32);
      int linkLow = (int) (linkKey << 32 >>> 32);
      Object recorder = StringTable.getField(-3482295477279386527L, key).get(this);
      Object[] args = StringTable.pack(StringTable.getField(-3481331425874843665L, key).get(null), recordHigh, recordLow);
      Method method = StringTable.getMethod(-3481385350917057726L, key);
      try {
        method.invoke(recorder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(hostsKey);
      method = StringTable.getMethod(-3492041848931895130L, key);
      Object breakpointHost;
      try {
        breakpointHost = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(hostKey);
      method = StringTable.getMethod(-3483060377172755798L, key);
      AbstractHost host2;
      try {
        host2 = (AbstractHost) method.invoke(breakpointHost, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object targetHolder = StringTable.getField(-3482919211462661105L, key).get(this);
      args = StringTable.pack(targetKey);
      method = StringTable.getMethod(-3487512850698116770L, key);
      Object linkTarget;
      try {
        linkTarget = method.invoke(targetHolder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(linkHigh, linkTarget, false, linkLow);
      method = StringTable.getMethod(-3481494891705619480L, key);
      String helpLink2;
      try {
        helpLink2 = (String) method.invoke(host2, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(helpLink2);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void runAsync(Runnable preRun, int keyHigh, Runnable postRun, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long startKey = key ^ 0x3f92af420809L;
      long taskKey = key ^ 0x74e6c1547a9cL;
      Object recorder = StringTable.getField(-7092815244282018212L, key).get(this);
      Object[] args = StringTable.pack(startKey);
      Method method = StringTable.getMethod(-7093255136982311156L, key);
      try {
        method.invoke(recorder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      preRun.run();
      args = StringTable.pack(taskKey, (Callable<ClientSession2>) () -> {
        try {
          long sessionKey = 36213076524732L;
          Object[] sessionArgs = StringTable.pack(sessionKey ^ 0x655d4c8012fcL);
          Method createMethod = StringTable.getMethod(-14063194521400741L, sessionKey);
          try {
            return (ClientSession2) createMethod.invoke(this, sessionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, (Consumer<ClientSession2>) session -> {
        try {
          long resultKey = 129538155922074L;
          long messageKey = resultKey ^ 0x208f71f5aaffL;
          long statusKey = resultKey ^ 0x4645c6a6f2fbL;
          long hostKey = resultKey ^ 0x16168c54f71aL;
          long connectKey = resultKey ^ 0x381506ad94bL;
          long notifyKey = resultKey ^ 0x3ce82c95a203L;
          long flagKey = resultKey ^ 0x5de2c795e0faL;
          ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
          if (types == null) {
            return;
          }
          if ((SessionInfoProvider) StringTable.getField(-4327817136679766794L, resultKey).get(session) == null) {
            ((Logger) StringTable.getField(-4327950639725047909L, resultKey).get(null))
                .error(decryptString(-1942326330 - -(char) -23830, 1942326330 - (char) -14468, (int) resultKey));
            Object[] messageArgs = StringTable.pack(messageKey,
                decryptString(-1942326330 - -(char) -23829, 1942326330 - (char) -5274, (int) resultKey), new Object[0]);
            Method messageMethod = StringTable.getMethod(-4358844219875991725L, resultKey);
            Object text;
            try {
              text = messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] statusArgs = StringTable.pack(statusKey, text, StringTable.getField(-4327050305341848331L, resultKey).get(null));
            Method statusMethod = StringTable.getMethod(-4327703368072423621L, resultKey);
            try {
              statusMethod.invoke(this, statusArgs);
              postRun.run();
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          try {
            Object modelHolder = StringTable.getField(-4327357240622817193L, resultKey).get(this);
            Object modelSource = StringTable.getField(-4327357240622817193L, resultKey).get(this);
            Object[] hostArgs = StringTable.pack(hostKey);
            Method hostMethod = StringTable.getMethod(-4340958354159211258L, resultKey);
            Object host;
            try {
              host = hostMethod.invoke(modelSource, hostArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] connectArgs = StringTable.pack(connectKey, host,
                StringTable.getField(-4327549923957028050L, resultKey).get(session));
            Method connectMethod = StringTable.getMethod(-4326848103755768764L, resultKey);
            try {
              connectMethod.invoke(modelHolder, connectArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ((Runnable) StringTable.getField(-4327877538456569715L, resultKey).get(this)).run();
            Object[] notifyArgs = StringTable.pack(notifyKey);
            Method notifyMethod = StringTable.getMethod(-4327664167541733092L, resultKey);
            try {
              notifyMethod.invoke(this, notifyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object flagHolder = StringTable.getField(-4327357240622817193L, resultKey).get(this);
            Object[] flagArgs = StringTable.pack(flagKey, false);
            Method flagMethod = StringTable.getMethod(-4326915948193743171L, resultKey);
            try {
              flagMethod.invoke(flagHolder, flagArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Exception e) {
            ((Logger) StringTable.getField(-4327950639725047909L, resultKey).get(null)).error(e);
            Object[] statusArgs = StringTable.pack(statusKey, e.getMessage(),
                StringTable.getField(-4327050305341848331L, resultKey).get(null));
            Method statusMethod = StringTable.getMethod(-4327703368072423621L, resultKey);
            try {
              statusMethod.invoke(this, statusArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
          } finally {
            postRun.run();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, (Consumer<Exception>) error -> {
        try {
          long errorKey = 54534166770799L;
          long detailsKey = errorKey ^ 0x7bfbe75e9623L;
          int detailsHigh = (int) (detailsKey >>> 32);
          int detailsLow = (int) (detailsKey << 32 >>> 32);
          long statusKey = errorKey ^ 0x20c8cc1440eL;
          ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
          ((Logger) StringTable.getField(8432220212797127022L, errorKey).get(null)).error(error);
          String message = error.getMessage();
          boolean remoteFailure = error instanceof RemoteException;
          if (types != null) {
            if (remoteFailure) {
              RemoteException remoteError = (RemoteException) error;
              Object[] detailsArgs = StringTable.pack(detailsHigh, detailsLow);
              Method detailsMethod = StringTable.getMethod(8453240487182767337L, errorKey);
              String details;
              try {
                details = (String) detailsMethod.invoke(remoteError, detailsArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!StringUtil.isEmpty(details)) {
                detailsArgs = StringTable.pack(detailsHigh, detailsLow);
                detailsMethod = StringTable.getMethod(8453240487182767337L, errorKey);
                try {
                  message = (String) detailsMethod.invoke(remoteError, detailsArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            remoteFailure = error instanceof RemoteClientException;
          }
          EventKind kind = remoteFailure
              ? (EventKind) StringTable.getField(8431115852606335206L, errorKey).get(null)
              : (EventKind) StringTable.getField(8432566874356396544L, errorKey).get(null);
          Object[] statusArgs = StringTable.pack(statusKey, message, kind);
          Method statusMethod = StringTable.getMethod(8432336084489183694L, errorKey);
          try {
            statusMethod.invoke(this, statusArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          postRun.run();
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      method = StringTable.getMethod(-7093594072118640502L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void openHelpPage(long key) {
    try {
      long hostKey = key ^ 0x3cb6173c1a7bL;
      long linkKey = key ^ 0x6baa0ca0273dL;
      long buildKey = key ^ 0x405c02c2d8f4L;
      long typeKey = key ^ 0x2afea0c15519L;
      long versionKey = key ^ 0x3a2fa503bf1dL;
      long productKey = key ^ 0x6361c33fa0afL;
      int productHigh = (int) (productKey >>> 32);
      int productLow = (int) (productKey << 32 >>> 32);
      long nameKey = key ^ 0x6b23e06e53dfL;
      long pagesKey = key ^ 0x285b72179acfL;
      long pageKey = key ^ 0x756cfac68ca5L;
      int pageHigh = (int) (pageKey >>> 32);
      int pageLow = (int) (pageKey << 32 >>> 32);
      long urlKey = key ^ 0x1a851ad0963cL;
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      Object[] args = StringTable.pack(hostKey);
      Method method = StringTable.getMethod(7048967340068443901L, key);
      ClientInfo host;
      try {
        host = (ClientInfo) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(linkKey);
      method = StringTable.getMethod(7057942177758442974L, key);
      Object clippedLink;
      try {
        clippedLink = method.invoke(host, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(buildKey);
      method = StringTable.getMethod(7037538437569396764L, key);
      int build;
      try {
        build = (Integer) method.invoke(clippedLink, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String clippedLinkStr = Integer.toString(build);
      Object typeSource = StringTable.getField(7057456641744290388L, key).get(this);
      args = StringTable.pack(typeKey);
      method = StringTable.getMethod(7044453937663364869L, key);
      Breakpoint type;
      try {
        type = (Breakpoint) method.invoke(typeSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String version;
      if (key >= 0L && types != null && type == null) {
        version = null;
      } else {
        Object[] versionArgs = key < 0L ? types : StringTable.pack(versionKey);
        method = StringTable.getMethod(7027921341677472095L, key);
        try {
          version = (String) method.invoke(type, versionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object productSource = StringTable.getField(7057681493819500250L, key).get(this);
      args = StringTable.pack(productHigh, productLow);
      method = StringTable.getMethod(7057497942645180184L, key);
      Object product;
      try {
        product = method.invoke(productSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(nameKey);
      method = StringTable.getMethod(7058686286918713132L, key);
      String productName;
      try {
        productName = (String) method.invoke(product, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(pagesKey);
      method = StringTable.getMethod(7057878423705785585L, key);
      Object pages;
      try {
        pages = method.invoke(host, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(pageHigh, pageLow);
      method = StringTable.getMethod(7058597730220980430L, key);
      Object target;
      try {
        target = method.invoke(pages, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(version, clippedLinkStr, urlKey, productName);
      method = StringTable.getMethod(7058766263742837568L, key);
      String helpPageUrl;
      try {
        helpPageUrl = (String) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        if (types != null && helpPageUrl == null) {
          return;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      BrowserUtil.browse(helpPageUrl);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void reset(long key) {
    try {
      long stateKey = key ^ 0x2bbd8a99681fL;
      int stateHigh = (int) (stateKey >>> 32);
      int stateLow = (int) (stateKey << 32 >>> 32);
      Object recorder = StringTable.getField(-7071771594305812975L, key).get(this);
      Object[] args = StringTable.pack(stateHigh, stateLow);
      Method method = StringTable.getMethod(-7078683712531730132L, key);
      try {
        method.invoke(recorder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((Runnable) StringTable.getField(-7072862394500307291L, key).get(this)).run();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void editSettings(JComponent component, int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long settingsKey = key ^ 0x37f7c438df45L;
      Object recorder = StringTable.getField(8276574729343969553L, key).get(this);
      Object[] args = StringTable.pack(StringTable.getField(8269286461249135625L, key).get(null), settingsKey);
      Method method = StringTable.getMethod(8269236409746087047L, key);
      try {
        method.invoke(recorder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HttpConfigurable.editConfigurable(component);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void addListener(Consumer consumer, int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      Object listenerList = StringTable.getField(3010810056237668654L, key).get(this);
      Object[] args = StringTable.pack(consumer);
      Method method = StringTable.getMethod(3002128294745535976L, key);
      try {
        method.invoke(listenerList, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private ClientSession2 createSession(long key) throws RemoteException {
    try {
      long modeKey = key ^ 0x47a534cb3988L;
      long locationKey = key ^ 0x1ea8d3901f23L;
      long messageKey = key ^ 0x10edcd3e8425L;
      long errorKey = key ^ 0x70a5c052e2beL;
      int errorHigh = (int) (errorKey >>> 32);
      int errorLow = (int) (errorKey << 32 >>> 32);
      long endpointKey = key ^ 0x6feb53612c76L;
      int endpointHigh = (int) (endpointKey >>> 32);
      int endpointLow = (int) (endpointKey << 32 >>> 32);
      long descriptorKey = key ^ 0xb90250f3a23L;
      long attachKey = key ^ 0x6b6cec5cd85cL;
      int attachHigh = (int) (attachKey >>> 32);
      int attachLow = (int) (attachKey << 32 >>> 32);
      long resolverKey = key ^ 0x6d27a02414f0L;
      long documentKey = key ^ 0x6649886ee194L;
      long stateKey = key ^ 0x737d45ff149aL;
      int stateHigh = (int) (stateKey >>> 32);
      int stateLow = (int) (stateKey << 32 >>> 32);
      long updateKey = key ^ 0x7046bd9806edL;
      int updateHigh = (int) (updateKey >>> 32);
      int updateLow = (int) (updateKey << 32 >>> 32);
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      if (types != null) {
        Object modelHolder = StringTable.getField(-1357580860355040765L, key).get(this);
        Object[] args = StringTable.pack(modeKey);
        Method method = StringTable.getMethod(-1357859741153032351L, key);
        SessionMode mode;
        try {
          mode = (SessionMode) method.invoke(modelHolder, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (mode == (SessionMode) StringTable.getField(-1357941630249603760L, key).get(null)) {
          args = StringTable.pack(StringTable.getField(-1357813405251187059L, key).get(this), locationKey);
          method = StringTable.getMethod(-1357667070950966004L, key);
          BreakpointLocation location;
          try {
            location = (BreakpointLocation) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (location == null) {
            args = StringTable.pack(messageKey, decryptString(821022480 + 26968, 821022480 + 22714, (int) key), new Object[0]);
            method = StringTable.getMethod(-1344194591514037879L, key);
            String message;
            try {
              message = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new RemoteClientException(errorHigh, message, errorLow);
          }
          modelHolder = StringTable.getField(-1357580860355040765L, key).get(this);
          args = StringTable.pack(endpointHigh, endpointLow);
          method = StringTable.getMethod(-1357755615971898431L, key);
          Endpoint endpoint;
          try {
            endpoint = (Endpoint) method.invoke(modelHolder, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.packEmpty();
          method = StringTable.getMethod(-1346002200660516155L, key);
          List list;
          try {
            list = (List) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(new Descriptor(descriptorKey, endpoint, true, list), attachHigh, attachLow);
          method = StringTable.getMethod(-1334896746231683116L, key);
          try {
            method.invoke(location, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(resolverKey);
          method = StringTable.getMethod(-1335055896974884193L, key);
          BreakpointResolver resolver;
          try {
            resolver = (BreakpointResolver) method.invoke(location, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new ClientSession2(location, resolver);
        }
      }
      Object[] args = StringTable.pack(StringTable.getField(-1357813405251187059L, key).get(this), documentKey);
      Method method = StringTable.getMethod(-1357478927123314318L, key);
      RemoteDocument document;
      try {
        document = (RemoteDocument) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] infoArgs;
      if (key <= 0L) {
        infoArgs = types;
      } else {
        if (types != null) {
          if (document == null) {
            args = StringTable.pack(messageKey, decryptString(821022480 + 26969, -821022480 - 13194, (int) key), new Object[0]);
            method = StringTable.getMethod(-1344194591514037879L, key);
            String message;
            try {
              message = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new RemoteClientException(errorHigh, message, errorLow);
          }
          args = StringTable.pack(stateHigh, stateLow);
          method = StringTable.getMethod(-1358001613598928069L, key);
          Object state;
          try {
            state = method.invoke(document, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(updateHigh, updateLow, state);
          method = StringTable.getMethod(-1358068818477309166L, key);
          try {
            method.invoke(document, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        infoArgs = StringTable.packEmpty();
      }
      method = StringTable.getMethod(-1367848103904355905L, key);
      SessionInfoProvider info;
      try {
        info = (SessionInfoProvider) method.invoke(document, infoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ClientSession2(document, info);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void fireListeners(long key, String message, EventKind kind) {
    try {
      long statusKey = key ^ 0x1da0b1580554L;
      int statusHigh = (int) (statusKey >>> 32);
      int statusLow = (int) (statusKey << 32 >>> 32);
      Object recorder = StringTable.getField(3535092718602742466L, key).get(this);
      Object[] args = StringTable.pack(statusHigh, kind, statusLow);
      Method method = StringTable.getMethod(3535520670789702282L, key);
      try {
        method.invoke(recorder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((List) StringTable.getField(3533036255180243425L, key).get(this)).forEach((Consumer<Consumer>) listener -> {
        try {
          long listenerKey = 48042843759083L;
          Object[] listenerArgs = StringTable.pack(message);
          Method acceptMethod = StringTable.getMethod(-2266718455119902210L, listenerKey);
          try {
            acceptMethod.invoke(listener, listenerArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static BreakpointLocation findClient(RemoteApi remoteHandle, long key) {
    try {
      long hostKey = key ^ 0x38dce30fc6e3L;
      long hostsKey = key ^ 0x7a7aa6cb86aeL;
      Object[] args = StringTable.pack(hostKey);
      Method method = StringTable.getMethod(-992762611205907201L, key);
      Object host;
      try {
        host = method.invoke(remoteHandle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(host, hostsKey);
      method = StringTable.getMethod(-1005335708404967709L, key);
      Object host2;
      try {
        host2 = method.invoke(remoteHandle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.packEmpty();
      method = StringTable.getMethod(-1004919088441973016L, key);
      Object entries;
      try {
        entries = method.invoke(host2, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack((Predicate<RemoteTarget>) target -> target instanceof BreakpointLocation);
      method = StringTable.getMethod(-1005000809546361371L, key);
      Object filtered;
      try {
        filtered = method.invoke(entries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack((Function<RemoteTarget, BreakpointLocation>) target -> (BreakpointLocation) target);
      method = StringTable.getMethod(-1005207409813612034L, key);
      Object mapped;
      try {
        mapped = method.invoke(filtered, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.packEmpty();
      method = StringTable.getMethod(-1005224260510604567L, key);
      Object first;
      try {
        first = method.invoke(mapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(null);
      method = StringTable.getMethod(-1005410079773654571L, key);
      Object result;
      try {
        result = method.invoke(first, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (BreakpointLocation) result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static RemoteDocument findServer(RemoteApi remoteHandle, long key) {
    try {
      long hostKey = key ^ 0x403db8f13854L;
      long hostsKey = key ^ 0x29bfd357819L;
      Object[] args = StringTable.pack(hostKey);
      Method method = StringTable.getMethod(905090808048689736L, key);
      Object host;
      try {
        host = method.invoke(remoteHandle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(host, hostsKey);
      method = StringTable.getMethod(917376009295063124L, key);
      Object host2;
      try {
        host2 = method.invoke(remoteHandle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.packEmpty();
      method = StringTable.getMethod(917247271191894111L, key);
      Object entries;
      try {
        entries = method.invoke(host2, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack((Predicate<RemoteTarget>) target -> target instanceof RemoteDocument);
      method = StringTable.getMethod(917324715716815698L, key);
      Object filtered;
      try {
        filtered = method.invoke(entries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack((Function<RemoteTarget, RemoteDocument>) target -> (RemoteDocument) target);
      method = StringTable.getMethod(917522450097825609L, key);
      Object mapped;
      try {
        mapped = method.invoke(filtered, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.packEmpty();
      method = StringTable.getMethod(917539417698589790L, key);
      Object first;
      try {
        first = method.invoke(mapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(null);
      method = StringTable.getMethod(917441550210858850L, key);
      Object result;
      try {
        result = method.invoke(first, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (RemoteDocument) result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void runInBackground(long key, Callable function, Consumer callback, Consumer failureOnEDT) {
    try {
      Application application = ApplicationManager.getApplication();
      Object[] args = StringTable.pack((Runnable) () -> {
        try {
          long taskKey = 62781373926184L;
          try {
            Object[] callArgs = StringTable.packEmpty();
            Method callMethod = StringTable.getMethod(-3865825146754999515L, taskKey);
            Object result;
            try {
              result = callMethod.invoke(function, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            SwingUtilities.invokeLater(() -> {
              try {
                long resultKey = 39030049623259L;
                Object[] resultArgs = StringTable.pack(result);
                Method acceptMethod = StringTable.getMethod(5601061068083111118L, resultKey);
                try {
                  acceptMethod.invoke(callback, resultArgs);
                  return;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
          } catch (Exception e) {
            SwingUtilities.invokeLater(() -> {
              try {
                long failureKey = 32054460207729L;
                Object[] failureArgs = StringTable.pack(e);
                Method failureMethod = StringTable.getMethod(-3237867106505213340L, failureKey);
                try {
                  failureMethod.invoke(failureOnEDT, failureArgs);
                  return;
                } catch (InvocationTargetException invocationError) {
                  throw invocationError.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method method = StringTable.getMethod(-1775552003081309989L, key);
      try {
        method.invoke(application, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Exception unwrap(Exception ex) {
    return ex;
  }

  // Decodes an entry of encodedStrings on first use and caches it in decodedStrings.
  private static String decryptString(int key1, int key2, int key3) {
    int index = (key1 ^ key3 ^ 0xffffd428) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 173; break;
        case 1: shift = 101; break;
        case 2: shift = 237; break;
        case 3: shift = 6; break;
        case 4: shift = 247; break;
        case 5: shift = 205; break;
        case 6: shift = 23; break;
        case 7: shift = 224; break;
        case 8: shift = 3; break;
        case 9: shift = 238; break;
        case 10: shift = 206; break;
        case 11: shift = 1; break;
        case 12: shift = 8; break;
        case 13: shift = 95; break;
        case 14: shift = 204; break;
        case 15: shift = 88; break;
        case 16: shift = 53; break;
        case 17: shift = 222; break;
        case 18: shift = 110; break;
        case 19: shift = 144; break;
        case 20: shift = 231; break;
        case 21: shift = 130; break;
        case 22: shift = 149; break;
        case 23: shift = 158; break;
        case 24: shift = 35; break;
        case 25: shift = 143; break;
        case 26: shift = 188; break;
        case 27: shift = 147; break;
        case 28: shift = 25; break;
        case 29: shift = 75; break;
        case 30: shift = 152; break;
        case 31: shift = 89; break;
        case 32: shift = 243; break;
        case 33: shift = 34; break;
        case 34: shift = 124; break;
        case 35: shift = 112; break;
        case 36: shift = 245; break;
        case 37: shift = 64; break;
        case 38: shift = 71; break;
        case 39: shift = 54; break;
        case 40: shift = 19; break;
        case 41: shift = 232; break;
        case 42: shift = 49; break;
        case 43: shift = 203; break;
        case 44: shift = 249; break;
        case 45: shift = 142; break;
        case 46: shift = 37; break;
        case 47: shift = 20; break;
        case 48: shift = 91; break;
        case 49: shift = 59; break;
        case 50: shift = 234; break;
        case 51: shift = 125; break;
        case 52: shift = 226; break;
        case 53: shift = 217; break;
        case 54: shift = 61; break;
        case 55: shift = 86; break;
        case 56: shift = 99; break;
        case 57: shift = 100; break;
        case 58: shift = 51; break;
        case 59: shift = 138; break;
        case 60: shift = 83; break;
        case 61: shift = 109; break;
        case 62: shift = 211; break;
        case 63: shift = 10; break;
        case 64: shift = 82; break;
        case 65: shift = 166; break;
        case 66: shift = 228; break;
        case 67: shift = 248; break;
        case 68: shift = 56; break;
        case 69: shift = 225; break;
        case 70: shift = 230; break;
        case 71: shift = 242; break;
        case 72: shift = 164; break;
        case 73: shift = 81; break;
        case 74: shift = 207; break;
        case 75: shift = 5; break;
        case 76: shift = 60; break;
        case 77: shift = 241; break;
        case 78: shift = 221; break;
        case 79: shift = 162; break;
        case 80: shift = 148; break;
        case 81: shift = 131; break;
        case 82: shift = 78; break;
        case 83: shift = 252; break;
        case 84: shift = 196; break;
        case 85: shift = 137; break;
        case 86: shift = 236; break;
        case 87: shift = 11; break;
        case 88: shift = 191; break;
        case 89: shift = 52; break;
        case 90: shift = 178; break;
        case 91: shift = 233; break;
        case 92: shift = 16; break;
        case 93: shift = 118; break;
        case 94: shift = 45; break;
        case 95: shift = 26; break;
        case 96: shift = 31; break;
        case 97: shift = 57; break;
        case 98: shift = 129; break;
        case 99: shift = 175; break;
        case 100: shift = 63; break;
        case 101: shift = 190; break;
        case 102: shift = 29; break;
        case 103: shift = 66; break;
        case 104: shift = 119; break;
        case 105: shift = 108; break;
        case 106: shift = 156; break;
        case 107: shift = 193; break;
        case 108: shift = 38; break;
        case 109: shift = 107; break;
        case 110: shift = 111; break;
        case 111: shift = 186; break;
        case 112: shift = 154; break;
        case 113: shift = 198; break;
        case 114: shift = 30; break;
        case 115: shift = 114; break;
        case 116: shift = 80; break;
        case 117: shift = 50; break;
        case 118: shift = 39; break;
        case 119: shift = 170; break;
        case 120: shift = 73; break;
        case 121: shift = 197; break;
        case 122: shift = 202; break;
        case 123: shift = 160; break;
        case 124: shift = 84; break;
        case 125: shift = 208; break;
        case 126: shift = 40; break;
        case 127: shift = 212; break;
        case 128: shift = 174; break;
        case 129: shift = 161; break;
        case 130: shift = 68; break;
        case 131: shift = 97; break;
        case 132: shift = 254; break;
        case 133: shift = 176; break;
        case 134: shift = 106; break;
        case 135: shift = 9; break;
        case 136: shift = 24; break;
        case 137: shift = 216; break;
        case 138: shift = 150; break;
        case 139: shift = 46; break;
        case 140: shift = 17; break;
        case 141: shift = 183; break;
        case 142: shift = 187; break;
        case 143: shift = 146; break;
        case 144: shift = 21; break;
        case 145: shift = 126; break;
        case 146: shift = 251; break;
        case 147: shift = 14; break;
        case 148: shift = 244; break;
        case 149: shift = 255; break;
        case 150: shift = 62; break;
        case 151: shift = 113; break;
        case 152: shift = 219; break;
        case 153: shift = 116; break;
        case 154: shift = 85; break;
        case 155: shift = 169; break;
        case 156: shift = 181; break;
        case 157: shift = 172; break;
        case 158: shift = 96; break;
        case 159: shift = 180; break;
        case 160: shift = 93; break;
        case 161: shift = 27; break;
        case 162: shift = 246; break;
        case 163: shift = 115; break;
        case 164: shift = 239; break;
        case 165: shift = 167; break;
        case 166: shift = 2; break;
        case 167: shift = 145; break;
        case 168: shift = 200; break;
        case 169: shift = 72; break;
        case 170: shift = 33; break;
        case 171: shift = 70; break;
        case 172: shift = 134; break;
        case 173: shift = 136; break;
        case 174: shift = 87; break;
        case 175: shift = 102; break;
        case 176: shift = 123; break;
        case 177: shift = 135; break;
        case 178: shift = 213; break;
        case 179: shift = 199; break;
        case 180: shift = 41; break;
        case 181: shift = 13; break;
        case 182: shift = 194; break;
        case 183: shift = 55; break;
        case 184: shift = 90; break;
        case 185: shift = 253; break;
        case 186: shift = 215; break;
        case 187: shift = 214; break;
        case 188: shift = 201; break;
        case 189: shift = 141; break;
        case 190: shift = 195; break;
        case 191: shift = 165; break;
        case 192: shift = 210; break;
        case 193: shift = 18; break;
        case 194: shift = 168; break;
        case 195: shift = 104; break;
        case 196: shift = 128; break;
        case 197: shift = 76; break;
        case 198: shift = 74; break;
        case 199: shift = 132; break;
        case 200: shift = 250; break;
        case 201: shift = 65; break;
        case 202: shift = 120; break;
        case 203: shift = 185; break;
        case 204: shift = 179; break;
        case 205: shift = 47; break;
        case 206: shift = 184; break;
        case 207: shift = 103; break;
        case 208: shift = 121; break;
        case 209: shift = 67; break;
        case 210: shift = 189; break;
        case 211: shift = 240; break;
        case 212: shift = 48; break;
        case 213: shift = 177; break;
        case 214: shift = 140; break;
        case 215: shift = 7; break;
        case 216: shift = 92; break;
        case 217: shift = 155; break;
        case 218: shift = 77; break;
        case 219: shift = 209; break;
        case 220: shift = 43; break;
        case 221: shift = 163; break;
        case 222: shift = 171; break;
        case 223: shift = 139; break;
        case 224: shift = 133; break;
        case 225: shift = 94; break;
        case 226: shift = 229; break;
        case 227: shift = 22; break;
        case 228: shift = 69; break;
        case 229: shift = 4; break;
        case 230: shift = 220; break;
        case 231: shift = 159; break;
        case 232: shift = 58; break;
        case 233: shift = 36; break;
        case 234: shift = 157; break;
        case 235: shift = 151; break;
        case 236: shift = 98; break;
        case 237: shift = 182; break;
        case 238: shift = 79; break;
        case 239: shift = 0; break;
        case 240: shift = 44; break;
        case 241: shift = 235; break;
        case 242: shift = 105; break;
        case 243: shift = 42; break;
        case 244: shift = 28; break;
        case 245: shift = 223; break;
        case 246: shift = 117; break;
        case 247: shift = 12; break;
        case 248: shift = 32; break;
        case 249: shift = 15; break;
        case 250: shift = 153; break;
        case 251: shift = 127; break;
        case 252: shift = 122; break;
        case 253: shift = 192; break;
        case 254: shift = 218; break;
        default: shift = 227; break;
      }
      int mixed = key2 ^ key3;
      int low = (mixed & 0xff) - shift;
      if (low < 0) {
        low += 256;
      }
      int high = ((mixed & 0xffff) >>> 8) - shift;
      if (high < 0) {
        high += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
