/*
 * Runs a startup sequence in which the main window is shown, either directly or after a modal
 * settings dialog closes, and a lock-like object is released whether or not the sequence fails.
 * Almost every step is a reflective call: StringTable.getMethod resolves a Method from a long
 * identifier and the caller's key, StringTable.pack builds its arguments, and each call gets its
 * own sub-key made by XORing the method's key with a constant. The helpers compute session status,
 * update settings flags, configure a session handler, build windows and dialogs, and evaluate a
 * condition over session data. Branches often depend on whether
 * ThinClientLineBreakpointType.getInstances() returns null. Strings are decrypted lazily from a
 * static table, and checked exceptions are rethrown unwrapped through sneakyThrow.
 */
package com.intellij.ide.B.A;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public final class B8 {

  /**
   * Encoded entries filled once by the static initializer; decodeString reads an entry by index.
   */
  private static final String[] stringTable;
  /**
   * Per-index cache of decrypted strings, the same length as stringTable and filled on first use
   * by decodeString.
   */
  private static final String[] stringCache;

  // Unpacks the two encoded blocks into the string table used by decodeString.
  static {
    String[] decoded = new String[6];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Length of the first chunk of the first block, and the seed XORed into every mask for that
    // block.
    int chunkLength = 21;
    int seed = 104;
    boolean lastBlock = false;
    int position = -1;
    while (true) {
      // Pre-increment steps past the length character read at the end of the previous pass, so the
      // slice starts at the chunk's first character.
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven fixed values by character position, so characters 0 and 7
        // of a chunk share a mask.
        switch (index % 7) {
          case 0: mask = 103; break;
          case 1: mask = 95; break;
          case 2: mask = 83; break;
          case 3: mask = 39; break;
          case 4: mask = 121; break;
          case 5: mask = 104; break;
          default: mask = 112; break;
        }
        // Each character is XORed with seed ^ mask, so the same mask gives a different result in
        // each block because the seeds differ.
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      // Entries are interned and stored in the order their chunks appear, first block before
      // second.
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      // The character right after a chunk holds the next chunk's length; the loop continues only
      // while that position lies inside the current block.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Stops after the second block is exhausted; otherwise falls through to set up the second
      // block.
      if (lastBlock) {
        break;
      }
      // Second block has its own starting chunk length and seed; position starts at -1 because the
      // loop pre-increments it.
      data = "";
      dataLength = "".length();
      chunkLength = 23;
      seed = 78;
      position = -1;
      lastBlock = true;
    }
    stringTable = decoded;
    // Cache starts all null; decodeString tests an entry for null before decrypting.
    stringCache = new String[6];
  }

  /**
   * Shows the main window for a session, first running a settings dialog when the ready check
   * fails, and releases the object from the lockKey call on both normal and failing exits.
   */
  public static void runStartupFlow(BQ session, long key) {
    try {
      // Each sub-key is the caller's key XORed with a fixed constant, so every reflective call
      // below gets a different key derived from the same input.
      long lockKey = key ^ 0x2975d7d7b29cL;
      long serviceKey = key ^ 0x17aa6b509170L;
      long mainWindowKey = key ^ 0x4e734d25b749L;
      long initialStartKey = key ^ 0x4b507dc1c14aL;
      long readyKey = key ^ 0x42fd9c571197L;
      long dialogKey = key ^ 0x52d0843a6d4cL;
      long conditionKey = key ^ 0xc04608c8085L;
      long showKey = key ^ 0x1a0485990ffbL;
      // The show call takes its key as two ints: the high half by an unsigned shift, the low half
      // by shifting left then unsigned right, which zero-extends it. For showKey
      // 0x0000000100000002 this gives high 1 and low 2.
      int showKeyHigh = (int) (showKey >>> 32);
      int showKeyLow = (int) (showKey << 32 >>> 32);
      long releaseKey = key ^ 0x16fee7f4efb7L;
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      Object[] args = StringTable.pack(lockKey);
      // Static call with lockKey whose result is discarded here; the same identifier is called
      // again on both exit paths to fetch the object that receives the release call.
      Method method = StringTable.getMethod(-1569548193342978783L, key);
      try {
        // Reflection wraps anything the target throws in InvocationTargetException; unwrapping
        // here and at every call below rethrows the target's own exception, so callers see the
        // real failure.
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object lock;
      // Labeled block: the negative-key path leaves early with lock already set, skipping the
      // normal lock lookup but still reaching the release call after the block.
      release:
      {
        try {
          args = StringTable.pack(serviceKey);
          method = StringTable.getMethod(-1523943531713880586L, key);
          com.intellij.ide.B.c service;
          try {
            // Static call returning the service whose method is asked for readiness below.
            service = (com.intellij.ide.B.c) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(session, mainWindowKey);
          method = StringTable.getMethod(-1590200860579914946L, key);
          b mainWindow;
          try {
            // Builds the main window; the argument order (session, key) matches createMainWindow.
            mainWindow = (b) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(initialStartKey);
          method = StringTable.getMethod(-1590267000440400980L, key);
          boolean ready;
          try {
            // Static ready check; the argument is a single long, matching the signature of
            // isInitialStartCompleted.
            ready = (Boolean) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Stays true unless the dialog path runs, so the main window is shown once at the end in
          // the plain case.
          boolean showAtEnd = true;
          // With flags null the block is always entered and the first ready value is used; with
          // flags non-null it is entered only when that value is true, and ready is then replaced
          // by the service's answer.
          if (flags == null || ready) {
            if (flags != null) {
              args = StringTable.pack(readyKey);
              method = StringTable.getMethod(-1532778586382591897L, key);
              try {
                ready = (Boolean) method.invoke(service, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Not ready means the settings dialog is shown before the main window.
            if (!ready) {
              args = StringTable.pack(dialogKey, session);
              method = StringTable.getMethod(-1590087519938359261L, key);
              DialogWrapper dialog;
              try {
                dialog = (DialogWrapper) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The dialog is created modal by createSettingsDialog, so show() blocks until the
              // user closes it, and getExitCode below is read only after that.
              dialog.show();
              args = StringTable.pack(session, conditionKey);
              method = StringTable.getMethod(-1590188211824327371L, key);
              int result;
              try {
                // The boolean from this session check becomes 1 or 0 so that it can share a
                // variable with the dialog's int exit code.
                result = (Boolean) method.invoke(null, args) ? 1 : 0;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // With flags null, result stays 0 or 1, neither of which is 3, so the window is
              // always shown. With flags non-null and a false check, the dialog's exit code
              // replaces it, and the window is shown unless that code is 3.
              if (flags == null || result == 0) {
                if (flags != null) {
                  result = dialog.getExitCode();
                }
                if (result != 3) {
                  args = StringTable.pack(showKeyHigh, showKeyLow);
                  method = StringTable.getMethod(-1589925971260564574L, key);
                  try {
                    method.invoke(mainWindow, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              }
              // A negative key exits the labeled block with lock set to the flags array, which
              // then becomes the receiver of the release call.
              if (key < 0L) {
                lock = flags;
                break release;
              }
              // With flags non-null this turns off the final show, so the dialog path shows the
              // window at most once.
              showAtEnd = flags == null;
            }
          }
          // Reached when no dialog was shown, or on the dialog path when flags is null.
          if (showAtEnd) {
            args = StringTable.pack(showKeyHigh, showKeyLow);
            method = StringTable.getMethod(-1589925971260564574L, key);
            try {
              method.invoke(mainWindow, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (Throwable failure) {
          args = StringTable.pack(lockKey);
          method = StringTable.getMethod(-1569548193342978783L, key);
          Object current;
          try {
            current = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = StringTable.pack(releaseKey);
          method = StringTable.getMethod(-1570619812964417300L, key);
          try {
            method.invoke(current, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          throw failure;
        }
        // Normal completion fetches the object to release, the same way the failure path does.
        args = StringTable.pack(lockKey);
        method = StringTable.getMethod(-1569548193342978783L, key);
        try {
          lock = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = StringTable.pack(releaseKey);
      method = StringTable.getMethod(-1570619812964417300L, key);
      try {
        method.invoke(lock, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // Rethrows checked and unchecked throwables unchanged; the throw keyword is there because
      // sneakyThrow never returns.
      throw sneakyThrow(t);
    }
  }

  /**
   * Reports whether StartupUtil.isInitialStart has completed, with the answer inverted when flags
   * is non-null.
   */
  private static boolean isInitialStartCompleted(long key) {
    ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
    CompletableDeferred initialStart = StartupUtil.isInitialStart;
    // Only a positive key with non-null flags is guarded against a null deferred, and it yields
    // false before isCompleted is reached.
    if (key > 0L && flags != null && initialStart == null) {
      return false;
    }
    boolean completed = initialStart.isCompleted();
    if (flags == null) {
      return completed;
    }
    return !completed;
  }

  /**
   * Evaluates a boolean over session data by chaining reflective calls: get a source from the
   * session, wrap it statically, map it three times with Functions, then finish with a call given
   * false as its argument.
   */
  private static boolean evaluateDeferredCondition(BQ session, long key) {
    try {
      Object[] args = StringTable.pack(key ^ 0xde6bc215e97L);
      Method method = StringTable.getMethod(7659719787750540427L, key);
      Object source;
      try {
        // The source comes from the session; everything below works on values derived from it.
        source = method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(source);
      method = StringTable.getMethod(7574492470336881848L, key);
      Object wrapped;
      try {
        wrapped = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // First mapping turns each element into an M through a session call. The lambda uses a fixed
      // key of its own, so it does not depend on the caller's key.
      args = StringTable.pack((Function<com.intellij.ide.async.Breakpoint, com.intellij.ide.B.M>) breakpoint -> {
        try {
          long lambdaKey = 73872475899480L;
          Object[] lambdaArgs = StringTable.pack(breakpoint, lambdaKey ^ 0x4943b93373e4L);
          Method lambdaMethod = StringTable.getMethod(5155214671067014108L, lambdaKey);
          try {
            return (com.intellij.ide.B.M) lambdaMethod.invoke(session, lambdaArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        } catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });
      // The same method identifier is resolved for all three mapping steps; each is invoked on the
      // previous step's result with a new Function.
      method = StringTable.getMethod(7574745364175509149L, key);
      Object hits;
      try {
        hits = method.invoke(wrapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Second mapping asks each M for its SessionInfoProvider, again with a fixed key.
      args = StringTable.pack((Function<com.intellij.ide.B.M, com.intellij.session.api.SessionInfoProvider>) hitObj -> {
        try {
          long lambdaKey = 76710301040204L;
          Object[] lambdaArgs = StringTable.pack(lambdaKey ^ 0x595c81dbbd08L);
          Method lambdaMethod = StringTable.getMethod(9185010625539459713L, lambdaKey);
          try {
            return (com.intellij.session.api.SessionInfoProvider) lambdaMethod.invoke(hitObj, lambdaArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        } catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });
      method = StringTable.getMethod(7574745364175509149L, key);
      Object providers;
      try {
        providers = method.invoke(hits, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Third mapping reduces each provider to a Boolean. The answer is inverted when flags is
      // non-null, which matches the inversion in isInitialStartCompleted.
      args = StringTable.pack((Function<com.intellij.session.api.SessionInfoProvider, Boolean>) provider -> {
        try {
          long lambdaKey = 111792301900352L;
          long checkKey = lambdaKey ^ 0x109a87f1524fL;
          ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
          Object[] lambdaArgs = StringTable.pack(checkKey);
          Method lambdaMethod = StringTable.getMethod(-8980061897154456429L, lambdaKey);
          boolean result;
          try {
            result = (Boolean) lambdaMethod.invoke(provider, lambdaArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
          if (flags != null) {
            result = !result;
          }
          return result;
        } catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });
      method = StringTable.getMethod(7574745364175509149L, key);
      Object conditions;
      try {
        conditions = method.invoke(providers, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The final call gets Boolean false as its only argument, and its result is cast to the
      // method's return value.
      args = StringTable.pack(Boolean.valueOf(false));
      method = StringTable.getMethod(7671923616246667681L, key);
      Object result;
      try {
        result = method.invoke(conditions, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds the settings dialog as a fixed 670 by 520, modal and non-resizable, so runStartupFlow's
   * show() blocks and the user cannot resize it.
   */
  private static DialogWrapper createSettingsDialog(long key, BQ session) {
    // The dialog class gets its own derived key and the session.
    f dialog = new f(key ^ 0x3bd7bbb05141L, session);
    dialog.setSize(670, 520);
    dialog.setModal(true);
    dialog.setResizable(false);
    return dialog;
  }

  /**
   * Scans the open AWT windows for a visible Frame and returns true on the first one it finds;
   * with no windows it returns false.
   */
  public static boolean hasVisibleFrame(long key) {
    Window[] windows = Window.getWindows();
    ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
    int i = 0;
    while (i < windows.length) {
      Window window = windows[i];
      // The index advances only when the key is positive and flags is non-null, which is the only
      // case in which the frame test runs.
      if (key > 0L && flags != null) {
        if (window instanceof Frame && window.isVisible()) {
          return true;
        }
        i++;
      }
      // With flags null the loop stops after its first pass and the method returns false.
      if (flags == null) {
        break;
      }
    }
    return false;
  }

  /**
   * Builds the modal main window, titles it with a string from a static lookup, and sizes it to at
   * least 800 by 480 scaled pixels.
   */
  @NotNull
  private static b createMainWindow(BQ session, long key) {
    try {
      long windowKey = key ^ 0x75e11e655a67L;
      long titleKey = key ^ 0x79086c2934beL;
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      Bw mainWindow = new Bw(session, windowKey);
      mainWindow.setModal(true);
      // The title lookup takes a sub-key, a decoded string from the table and an empty varargs
      // array.
      Object[] args = StringTable.pack(titleKey,
              decodeString(1847038440 + (char) -25424, -1847038440 + -(char) -9950, (int) key), new Object[0]);
      Method method = StringTable.getMethod(6756278782708564242L, key);
      String title;
      try {
        title = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      mainWindow.setTitle(title);
      // pack() lays out the window first, so getPreferredSize reflects its contents before the
      // minimum is enforced.
      mainWindow.pack();
      Dimension size = mainWindow.getPreferredSize();
      // Each side is raised to the scaled minimum and kept if already larger. At scale 1, a
      // preferred 700 by 600 becomes 800 by 600.
      size.width = Math.max(JBUI.scale(800), size.width);
      size.height = Math.max(JBUI.scale(480), size.height);
      // A non-positive key returns the packed window without applying the computed size.
      if (key <= 0L) {
        return mainWindow;
      }
      int width = size.width;
      if (flags != null) {
        mainWindow.setSize(width, size.height);
        // JBDimension scales 800 by 480 like JBUI.scale does, so the minimum matches the size
        // enforced above.
        mainWindow.getWindow().setMinimumSize(new JBDimension(800, 480));
        return mainWindow;
      }
      // With flags null only the width is passed to a static call, and the window is returned
      // without setSize.
      args = StringTable.pack(width);
      method = StringTable.getMethod(6818894520231266303L, key);
      try {
        method.invoke(null, args);
        return mainWindow;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Picks one of several status constants for a session, read through StringTable.getField, from a
   * state object, a model looked up from it, and that model's details.
   */
  private static com.intellij.ide.B.D.s computeStatus(int keyHigh, BQ session, int keyLow) {
    try {
      // Rebuilds the 64-bit key from its halves, with the low half zero-extended. keyHigh 1 and
      // keyLow -1 give 0x1FFFFFFFF. The signs of the two halves then select the branches below.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long stateKey = key ^ 0x50f763cb95edL;
      long lookupKey = key ^ 0x395de3c795d1L;
      long checkKey = key ^ 0x5ba37dfb5925L;
      int checkKeyHigh = (int) (checkKey >>> 32);
      int checkKeyLow = (int) (checkKey << 32 >>> 32);
      long detailsKey = key ^ 0x2fa99fbe6329L;
      long firstFlagKey = key ^ 0x49ef0d2a7993L;
      long secondFlagKey = key ^ 0x6093fdfa1f01L;
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      Object[] args = StringTable.pack(stateKey);
      Method method = StringTable.getMethod(-6830105201399296015L, key);
      com.intellij.ide.async.Breakpoint state;
      try {
        state = (com.intellij.ide.async.Breakpoint) method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Without the lookup, the state object itself is cast to M at the cast below.
      Object lookup = state;
      if (keyHigh >= 0) {
        if (state == null) {
          // A missing state yields the same fallback field that is used for a missing model or
          // missing details.
          return (com.intellij.ide.B.D.s) StringTable.getField(-6766690938389222881L, key).get(null);
        }
        args = StringTable.pack(state, lookupKey);
        method = StringTable.getMethod(-6791867560294873623L, key);
        try {
          lookup = method.invoke(session, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.B.M model = (com.intellij.ide.B.M) lookup;
      // The flags array doubles as the reflective argument array unless keyLow is negative, in
      // which case a packed sub-key is used.
      Object[] detailsArgs = flags;
      if (keyLow < 0) {
        if (flags != null) {
          if (model == null) {
            return (com.intellij.ide.B.D.s) StringTable.getField(-6766690938389222881L, key).get(null);
          }
          args = StringTable.pack(checkKeyHigh, checkKeyLow);
          method = StringTable.getMethod(-6776545266417289343L, key);
          boolean matched;
          try {
            matched = (Boolean) method.invoke(model, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A matching model ends the search with its own status constant before its details are
          // consulted.
          if (matched) {
            return (com.intellij.ide.B.D.s) StringTable.getField(-6767183407026687370L, key).get(null);
          }
        }
        detailsArgs = StringTable.pack(detailsKey);
      }
      method = StringTable.getMethod(-6821052882522860384L, key);
      com.intellij.session.api.SessionInfoProvider details;
      try {
        details = (com.intellij.session.api.SessionInfoProvider) method.invoke(model, detailsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = flags;
      if (keyLow < 0) {
        // With keyLow negative and flags non-null, missing details yield the fallback status.
        if (flags != null && details == null) {
          return (com.intellij.ide.B.D.s) StringTable.getField(-6766690938389222881L, key).get(null);
        }
        flagArgs = StringTable.pack(firstFlagKey);
      }
      method = StringTable.getMethod(-6831023768783218784L, key);
      boolean flag;
      try {
        flag = (Boolean) method.invoke(details, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With flags non-null, a true first flag gives its own status; otherwise the second flag is
      // read, and it decides between the last two statuses.
      if (flags != null) {
        if (flag) {
          return (com.intellij.ide.B.D.s) StringTable.getField(-6767134780304286794L, key).get(null);
        }
        args = StringTable.pack(secondFlagKey);
        method = StringTable.getMethod(-6830897553631927645L, key);
        try {
          flag = (Boolean) method.invoke(details, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Reached with the first flag when flags is null, or with the second flag otherwise; true
      // and false map to different status fields.
      if (flag) {
        return (com.intellij.ide.B.D.s) StringTable.getField(-6766978070357008883L, key).get(null);
      }
      return (com.intellij.ide.B.D.s) StringTable.getField(-6767045641163015209L, key).get(null);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Asks a yes/no question, titled and worded by two static lookups, and returns true only when
   * the user answers yes.
   */
  private static boolean askConfirmation(long key, Component parentComponent) {
    try {
      long messageKey = key ^ 0x38898e163e8aL;
      String productName = ApplicationNamesInfo.getInstance().getFullProductName();
      // Message and title come from the same lookup method with the same sub-key and differ only
      // in the decoded string passed.
      Object[] args = StringTable.pack(messageKey,
              decodeString(-1943637030 - -(char) -20269, -1943637030 - -(char) -25281, (int) key),
              new Object[] {});
      Method method = StringTable.getMethod(6338638630808275750L, key);
      String message;
      try {
        message = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(messageKey,
              decodeString(-1943637030 - -(char) -20268, 1943637030 - (char) -3288, (int) key), new Object[0]);
      method = StringTable.getMethod(6338638630808275750L, key);
      String title;
      try {
        title = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The dialog is parented to the given component and blocks until the user answers.
      return MessageDialogBuilder.yesNo(title, message).ask(parentComponent);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Collects three booleans from the session and passes them in a fixed order to a method on a
   * statically obtained target.
   */
  private static void updateSettingsFlags(BQ session, long key) {
    try {
      long serviceKey = key ^ 0x11c682ab26b1L;
      long debugKey = key ^ 0x50e9e4f218beL;
      long projectKey = key ^ 0x4538177611d0L;
      long loginKey = key ^ 0x965cd86a980L;
      long targetKey = key ^ 0x6daf1c0c7d5eL;
      long updateKey = key ^ 0x6160957e6808L;
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      Object[] args = StringTable.pack(serviceKey);
      Method method = StringTable.getMethod(2683315826977774358L, key);
      Object thinClientService;
      try {
        thinClientService = method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(debugKey);
      method = StringTable.getMethod(2700246404278807251L, key);
      boolean showDebugUI;
      try {
        // First value comes from a service that is itself obtained from the session.
        showDebugUI = (Boolean) method.invoke(thinClientService, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(projectKey);
      method = StringTable.getMethod(2669370479033289676L, key);
      boolean isProjectOpen;
      try {
        // Second value is whether the session returns a non-null object for projectKey.
        isProjectOpen = (com.intellij.ide.async.Breakpoint) method.invoke(session, args) != null;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(loginKey);
      method = StringTable.getMethod(2669445417439298827L, key);
      Object loginState;
      try {
        loginState = method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This getter is called with no arguments at all, unlike the keyed calls around it.
      args = StringTable.packEmpty();
      method = StringTable.getMethod(2685508129132672793L, key);
      boolean loginOnStartupValue;
      try {
        loginOnStartupValue = (Boolean) method.invoke(loginState, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Third value is inverted when flags is non-null, as in the other flag-dependent checks.
      if (flags != null) {
        loginOnStartupValue = !loginOnStartupValue;
      }
      args = StringTable.pack(targetKey);
      method = StringTable.getMethod(2735264839654197987L, key);
      Object target;
      try {
        target = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The order is sub-key, then the service value, the non-null test and the login value; the
      // receiving method's parameters follow that order.
      args = StringTable.pack(updateKey, showDebugUI, isProjectOpen, loginOnStartupValue);
      method = StringTable.getMethod(2750954705256370442L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads an option from the session's handler, computes a status for the session, and passes both
   * to a statically obtained target.
   */
  private static void configureSessionHandler(long key, BQ session) {
    try {
      long handlerKey = key ^ 0x5782b2eefba5L;
      long optionKey = key ^ 0x16add4b7c5aaL;
      long targetKey = key ^ 0x2beb2c49a04aL;
      long statusKey = key ^ 0x538b44f85929L;
      int statusKeyHigh = (int) (statusKey >>> 32);
      int statusKeyLow = (int) (statusKey << 32 >>> 32);
      long configureKey = key ^ 0x69de84e771e4L;
      Object[] args = StringTable.pack(handlerKey);
      Method method = StringTable.getMethod(-564836976571431422L, key);
      Object sessionHandler;
      try {
        sessionHandler = method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(optionKey);
      method = StringTable.getMethod(-545650751165843513L, key);
      boolean option;
      try {
        option = (Boolean) method.invoke(sessionHandler, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = StringTable.pack(targetKey);
      method = StringTable.getMethod(-512888479828305929L, key);
      Object target;
      try {
        target = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The arguments are the status key's high half, the session and the low half, the same order
      // as computeStatus's parameters.
      args = StringTable.pack(statusKeyHigh, session, statusKeyLow);
      method = StringTable.getMethod(-344013364294160403L, key);
      Object status;
      try {
        status = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Configuration gets its sub-key, the handler's option and the status, in that order.
      args = StringTable.pack(configureKey, option, status);
      method = StringTable.getMethod(-344037358205569296L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds an IllegalStateException message by formatting one decoded string with two others, then
   * throws it.
   */
  private static void throwStateError(int key) {
    // Strings are decoded with this fixed key cast to int rather than with the method's parameter.
    long stringKey = 69873517555304L;
    String message = String.format(
            decodeString(-1305457200 - -(char) -12712, -1305326130 + -(char) -8850, (int) stringKey),
            decodeString(-1305457200 - -(char) -12705, 1305457200 - (char) -366, (int) stringKey),
            decodeString(-1305457200 - -(char) -12706, -1305457200 - -(char) -15514, (int) stringKey));
    throw new IllegalStateException(message);
  }

  /**
   * Returns the given exception itself, with no wrapping.
   */
  private static IllegalStateException wrapIllegalState(IllegalStateException e) {
    return e;
  }

  // Decrypts an entry of the string table once and caches the result.
  private static String decodeString(int indexPart, int seedPart, int key) {
    // The low 16 bits of indexPart ^ key ^ 29251 pick the entry, and the result must fall within
    // the six-entry table. For example, if indexPart ^ key equals 29251 ^ 2, the index is 2.
    int index = (indexPart ^ key ^ 29251) & 65535;
    // The cache is keyed by index only, so a later call with another seedPart or key for the same
    // index gets the first decoded result back.
    if (stringCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int base;
      // The low byte of the still-encrypted first character chooses base from a fixed 256-way
      // table, so the base depends on the stored data and not on the caller's arguments.
      switch (chars[0] & 255) {
        case 0: base = 164; break;
        case 1: base = 92; break;
        case 2: base = 107; break;
        case 3: base = 83; break;
        case 4: base = 159; break;
        case 5: base = 204; break;
        case 6: base = 132; break;
        case 7: base = 108; break;
        case 8: base = 223; break;
        case 9: base = 212; break;
        case 10: base = 165; break;
        case 11: base = 127; break;
        case 12: base = 59; break;
        case 13: base = 191; break;
        case 14: base = 147; break;
        case 15: base = 227; break;
        case 16: base = 34; break;
        case 17: base = 54; break;
        case 18: base = 202; break;
        case 19: base = 118; break;
        case 20: base = 254; break;
        case 21: base = 97; break;
        case 22: base = 233; break;
        case 23: base = 12; break;
        case 24: base = 29; break;
        case 25: base = 75; break;
        case 26: base = 140; break;
        case 27: base = 231; break;
        case 28: base = 28; break;
        case 29: base = 85; break;
        case 30: base = 158; break;
        case 31: base = 226; break;
        case 32: base = 155; break;
        case 33: base = 197; break;
        case 34: base = 89; break;
        case 35: base = 199; break;
        case 36: base = 73; break;
        case 37: base = 42; break;
        case 38: base = 250; break;
        case 39: base = 219; break;
        case 40: base = 99; break;
        case 41: base = 150; break;
        case 42: base = 201; break;
        case 43: base = 58; break;
        case 44: base = 111; break;
        case 45: base = 195; break;
        case 46: base = 163; break;
        case 47: base = 49; break;
        case 48: base = 245; break;
        case 49: base = 33; break;
        case 50: base = 62; break;
        case 51: base = 243; break;
        case 52: base = 183; break;
        case 53: base = 253; break;
        case 54: base = 232; break;
        case 55: base = 82; break;
        case 56: base = 203; break;
        case 57: base = 240; break;
        case 58: base = 17; break;
        case 59: base = 157; break;
        case 60: base = 176; break;
        case 61: base = 23; break;
        case 62: base = 170; break;
        case 63: base = 252; break;
        case 64: base = 208; break;
        case 65: base = 96; break;
        case 66: base = 189; break;
        case 67: base = 143; break;
        case 68: base = 167; break;
        case 69: base = 185; break;
        case 70: base = 53; break;
        case 71: base = 175; break;
        case 72: base = 200; break;
        case 73: base = 215; break;
        case 74: base = 88; break;
        case 75: base = 148; break;
        case 76: base = 161; break;
        case 77: base = 35; break;
        case 78: base = 196; break;
        case 79: base = 102; break;
        case 80: base = 174; break;
        case 81: base = 115; break;
        case 82: base = 68; break;
        case 83: base = 218; break;
        case 84: base = 213; break;
        case 85: base = 136; break;
        case 86: base = 60; break;
        case 87: base = 30; break;
        case 88: base = 131; break;
        case 89: base = 180; break;
        case 90: base = 100; break;
        case 91: base = 93; break;
        case 92: base = 178; break;
        case 93: base = 248; break;
        case 94: base = 216; break;
        case 95: base = 6; break;
        case 96: base = 47; break;
        case 97: base = 198; break;
        case 98: base = 11; break;
        case 99: base = 9; break;
        case 100: base = 168; break;
        case 101: base = 7; break;
        case 102: base = 76; break;
        case 103: base = 86; break;
        case 104: base = 19; break;
        case 105: base = 125; break;
        case 106: base = 72; break;
        case 107: base = 52; break;
        case 108: base = 162; break;
        case 109: base = 5; break;
        case 110: base = 249; break;
        case 111: base = 3; break;
        case 112: base = 152; break;
        case 113: base = 209; break;
        case 114: base = 139; break;
        case 115: base = 225; break;
        case 116: base = 1; break;
        case 117: base = 187; break;
        case 118: base = 135; break;
        case 119: base = 67; break;
        case 120: base = 110; break;
        case 121: base = 31; break;
        case 122: base = 40; break;
        case 123: base = 172; break;
        case 124: base = 222; break;
        case 125: base = 120; break;
        case 126: base = 95; break;
        case 127: base = 156; break;
        case 128: base = 74; break;
        case 129: base = 145; break;
        case 130: base = 114; break;
        case 131: base = 244; break;
        case 132: base = 192; break;
        case 133: base = 141; break;
        case 134: base = 90; break;
        case 135: base = 64; break;
        case 136: base = 0; break;
        case 137: base = 84; break;
        case 138: base = 48; break;
        case 139: base = 234; break;
        case 140: base = 119; break;
        case 141: base = 8; break;
        case 142: base = 14; break;
        case 143: base = 116; break;
        case 144: base = 129; break;
        case 145: base = 184; break;
        case 146: base = 21; break;
        case 147: base = 142; break;
        case 148: base = 237; break;
        case 149: base = 241; break;
        case 150: base = 16; break;
        case 151: base = 24; break;
        case 152: base = 221; break;
        case 153: base = 181; break;
        case 154: base = 130; break;
        case 155: base = 230; break;
        case 156: base = 193; break;
        case 157: base = 246; break;
        case 158: base = 18; break;
        case 159: base = 126; break;
        case 160: base = 242; break;
        case 161: base = 138; break;
        case 162: base = 190; break;
        case 163: base = 57; break;
        case 164: base = 61; break;
        case 165: base = 10; break;
        case 166: base = 51; break;
        case 167: base = 251; break;
        case 168: base = 105; break;
        case 169: base = 27; break;
        case 170: base = 37; break;
        case 171: base = 188; break;
        case 172: base = 194; break;
        case 173: base = 50; break;
        case 174: base = 13; break;
        case 175: base = 121; break;
        case 176: base = 46; break;
        case 177: base = 36; break;
        case 178: base = 169; break;
        case 179: base = 210; break;
        case 180: base = 186; break;
        case 181: base = 26; break;
        case 182: base = 149; break;
        case 183: base = 122; break;
        case 184: base = 124; break;
        case 185: base = 4; break;
        case 186: base = 87; break;
        case 187: base = 179; break;
        case 188: base = 224; break;
        case 189: base = 106; break;
        case 190: base = 220; break;
        case 191: base = 177; break;
        case 192: base = 239; break;
        case 193: base = 214; break;
        case 194: base = 101; break;
        case 195: base = 109; break;
        case 196: base = 70; break;
        case 197: base = 63; break;
        case 198: base = 235; break;
        case 199: base = 81; break;
        case 200: base = 39; break;
        case 201: base = 206; break;
        case 202: base = 153; break;
        case 203: base = 15; break;
        case 204: base = 41; break;
        case 205: base = 80; break;
        case 206: base = 205; break;
        case 207: base = 144; break;
        case 208: base = 229; break;
        case 209: base = 123; break;
        case 210: base = 182; break;
        case 211: base = 77; break;
        case 212: base = 38; break;
        case 213: base = 255; break;
        case 214: base = 112; break;
        case 215: base = 91; break;
        case 216: base = 55; break;
        case 217: base = 134; break;
        case 218: base = 25; break;
        case 219: base = 103; break;
        case 220: base = 66; break;
        case 221: base = 171; break;
        case 222: base = 104; break;
        case 223: base = 236; break;
        case 224: base = 173; break;
        case 225: base = 79; break;
        case 226: base = 69; break;
        case 227: base = 32; break;
        case 228: base = 137; break;
        case 229: base = 154; break;
        case 230: base = 71; break;
        case 231: base = 113; break;
        case 232: base = 117; break;
        case 233: base = 207; break;
        case 234: base = 94; break;
        case 235: base = 45; break;
        case 236: base = 2; break;
        case 237: base = 56; break;
        case 238: base = 20; break;
        case 239: base = 211; break;
        case 240: base = 146; break;
        case 241: base = 166; break;
        case 242: base = 44; break;
        case 243: base = 217; break;
        case 244: base = 228; break;
        case 245: base = 160; break;
        case 246: base = 22; break;
        case 247: base = 128; break;
        case 248: base = 133; break;
        case 249: base = 151; break;
        case 250: base = 43; break;
        case 251: base = 247; break;
        case 252: base = 238; break;
        case 253: base = 98; break;
        case 254: base = 65; break;
        default: base = 78; break;
      }
      // Both per-parity keys come from the caller's seedPart and key. Even positions use the low
      // byte and odd positions the next byte, each minus base.
      int seed = seedPart ^ key;
      int evenKey = (seed & 0xff) - base;
      // Wraps the difference into 0..255. A low byte of 10 with base 20 gives -10, which becomes
      // 246.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          // Even-position characters are XORed with the even key. The key is then rotated right 3
          // bits within 8 bits and XORed with the decoded character, so each character depends on
          // all earlier even-position ones. Rotating 0x01 gives 0x20.
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          // Odd positions follow the same scheme with their own key, independent of the even
          // chain.
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The result is interned and cached, so later calls for this index skip decryption.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to T is erased at runtime, so no ClassCastException occurs. Callers infer T as an
    // unchecked type and need no throws clause, and the RuntimeException return type lets them
    // write throw sneakyThrow(t).
    throw (T) throwable;
  }
}
