/*
 * Implements RemoteProxy by doing nearly all of its work reflectively: ArgPacker.resolveField and
 * ArgPacker.resolveMethod turn a constant plus the caller's long key into a Field or Method, which
 * is read, written or called through invoke, and failures leave unchecked through rethrow.
 * notifyWith and notifyFlagged first run disposeState, then get a ConsentSession from a manager
 * object and hand two values read from this instance to the new controller or model. notifyFlagged
 * does the session work on the application executor and the UI work on the Swing event thread. A
 * string table built at class load feeds decode, which fail uses for its message.
 */
package com.intellij.ide.consent;

import com.intellij.ide.remote.proxy.Descriptor;
import com.intellij.ide.session.AccountManager;
import com.intellij.ide.session.AccountTask;
import com.intellij.ide.remote.session.ConsentSession;
import com.intellij.ide.session.Credentials;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.crypto.ConfigEntry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteSessionBridge implements RemoteProxy {
  /**
   * Package-private and backed by plain ArrayLists, so code in the same package can add to or read
   * these collections directly.
   */
  final Collection<SessionListener> listeners = new ArrayList<>();
  final Collection<ChangeHandler> handlers = new ArrayList<>();
  private final AccountManager context;
  /**
   * Holds the ConsentCondition that this bridge currently owns; the constructor leaves it null, so
   * code reading it must handle the case where no condition has been set yet.
   */
  private ConsentCondition state;
  private final Credentials serviceLocator;
  /**
   * Filled once by the static initializer with one entry per slot; decode reads a slot from here
   * the first time that slot is requested.
   */
  private static String[] encodedStrings;
  /**
   * Per-slot cache that runs parallel to encodedStrings and has the same length; a null entry
   * means decode has not yet produced that slot.
   */
  private static String[] decodedStrings;

  // Unpacks the encoded string table once at class load.
  static {
    // Four slots, filled in order through count; decode indexes this array, so the number of parts
    // the loop stores must match this size.
    String[] decoded = new String[4];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // The first part's length comes from this char literal; every later part's length is the char
    // that sits just before that part in data.
    char partLength = '*';
    int position = -1;
    outer:
    while (true) {
      position++;
      String part = data.substring(position, position + partLength);
      // Mode -1 marks the first data string; once that is used up the loop switches data and sets
      // mode 0, and the next time it runs out it publishes the arrays and stops.
      int mode = -1;
      while (true) {
        char[] chars = part.toCharArray();
        int index = 0;
        do {
          int mask;
          // The XOR key cycles with a period of seven positions. For example, index 8 gives 8 % 7
          // = 1, so mask is 90 and the char is XORed with 10 ^ 90 = 80.
          switch (index % 7) {
          case 0:
            mask = 35;
            break;
          case 1:
            mask = 90;
            break;
          case 2:
            mask = 41;
            break;
          case 3:
            mask = 100;
            break;
          case 4:
            mask = 105;
            break;
          case 5:
            mask = 98;
            break;
          default:
            mask = 26;
            break;
          }
          chars[index] = (char) (chars[index] ^ (10 ^ mask));
          index++;
        } while (index < chars.length);
        // Interning lets equal strings share one instance.
        String value = new String(chars).intern();
        if (mode == 0) {
          decoded[count++] = value;
          // Moves position past the part just read; while data still has characters left, the char
          // at the new position gives the next part's length.
          if ((position += partLength) < dataLength) {
            partLength = data.charAt(position);
          } else {
            encodedStrings = decoded;
            // The cache is created empty with the same four slots as the table, so decode can test
            // each slot for null.
            decodedStrings = new String[4];
            break outer;
          }
        } else {
          decoded[count++] = value;
          if ((position += partLength) < dataLength) {
            partLength = data.charAt(position);
            continue outer;
          }
          // Switching to the second data string resets position to -1 so that the shared increment
          // below starts reading at index 0.
          data = "";
          dataLength = data.length();
          partLength = '\u001b';
          position = -1;
        }
        position++;
        part = data.substring(position, position + partLength);
        mode = 0;
      }
    }
  }

  public RemoteSessionBridge(AccountManager context, Credentials serviceLocator) {
    this.context = context;
    this.serviceLocator = serviceLocator;
  }

  @Override
  @NotNull
  public CompletableFuture requestAsync(long key) {
    try {
      // The key for the inner call is derived by XOR with a constant for this method, so each
      // delegated call gets its own key, different from the one used to resolve the members.
      long innerKey = key ^ 0x318fe186f84aL;
      // Reads a field of this instance to use as the target of the call; the same key is passed to
      // every resolve call in this method.
      Object target = ArgPacker.resolveField(4663411064920621475L, key).get(this);
      Object[] args = ArgPacker.pack(innerKey);
      Method method = ArgPacker.resolveMethod(4660619924568978429L, key);
      CompletableFuture future = (CompletableFuture) invoke(method, target, args);
      // The null check runs only for non-negative keys, so a negative key lets a null future go
      // back to the caller without any report.
      if (key >= 0L && future == null) {
        // reports the broken @NotNull contract
        Object[] failArgs = ArgPacker.pack(0);
        Method failMethod = ArgPacker.resolveMethod(4661456489770067289L, key);
        invoke(failMethod, null, failArgs);
      }
      return future;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void notifyWith(long key, ConfigEntry entry) {
    try {
      // The derived key is split into 32 high bits, then bits 16 to 31 as a short, then bits 0 to
      // 15, which is the form disposeState takes and joins back together. For example,
      // 0x123456789ABC splits into 0x1234, 0x5678 and 0x9ABC.
      long stateKey = key ^ 0x27e05c547159L;
      int keyHigh = (int) (stateKey >>> 32);
      int keyMiddle = (int) (stateKey << 32 >>> 48);
      int keyLow = (int) (stateKey << 48 >>> 48);
      long nameKey = key ^ 0x7aadc83819c0L;
      long sessionKey = key ^ 0x5c9d57c56c0aL;
      long startKey = key ^ 0x33d4df03f48fL;
      // The flags array only acts as a switch: when it is null, a null entry is still passed on to
      // the name lookup below.
      int[] flags = CardKind.getFlags();
      Object[] disposeArgs = ArgPacker.pack(keyHigh, (short) keyMiddle, keyLow);
      Method disposeMethod = ArgPacker.resolveMethod(-2960068686777954894L, key);
      // Any condition held from before is detached and closed before a new session and controller
      // are built, so the old and new ones are never wired up at the same time.
      invoke(disposeMethod, this, disposeArgs);
      String name;
      if (key < 0L) {
        name = (String) (Object) entry;
      } else if (flags != null && entry == null) {
        name = null;
      } else {
        Object[] nameArgs = ArgPacker.pack(nameKey);
        Method nameMethod = ArgPacker.resolveMethod(-2958890187108811532L, key);
        name = (String) invoke(nameMethod, entry, nameArgs);
      }
      Object manager = ArgPacker.resolveField(-2960291550995818498L, key).get(this);
      Object credentials = ArgPacker.resolveField(-2960403557664611945L, key).get(this);
      Object[] emptyArgs = ArgPacker.emptyArgs();
      Method providerMethod = ArgPacker.resolveMethod(-2960537889605761603L, key);
      // The provider comes from a static method called with no arguments, which is why the
      // receiver passed here is null.
      Object provider = invoke(providerMethod, null, emptyArgs);
      Object[] sessionArgs = ArgPacker.pack(name, credentials, provider, sessionKey);
      Method sessionMethod = ArgPacker.resolveMethod(-2958942589479610833L, key);
      // The session is requested from a manager object read from this instance, using the name,
      // the credentials field, the provider and a key derived for this call.
      ConsentSession session = (ConsentSession) invoke(sessionMethod, manager, sessionArgs);
      ConsentController controller = new ConsentController(this, session);
      // The new controller is stored in a field of this instance before being read back, so the
      // following steps act on the stored value and not on the local variable.
      ArgPacker.resolveField(-2959353124771337120L, key).set(this, controller);
      Object current = ArgPacker.resolveField(-2959353124771337120L, key).get(this);
      Object firstButton = ArgPacker.resolveField(-2959130473722142322L, key).get(current);
      Object[] firstArgs = ArgPacker.pack(ArgPacker.resolveField(-2960250168293372794L, key).get(this));
      Method firstMethod = ArgPacker.resolveMethod(-2959376337362171822L, key);
      // Both sub-objects of the controller are given a value read from this instance through the
      // same resolved method, and only after that is the controller started.
      invoke(firstMethod, firstButton, firstArgs);
      Object currentAgain = ArgPacker.resolveField(-2959353124771337120L, key).get(this);
      Object secondButton = ArgPacker.resolveField(-2959025574944117225L, key).get(currentAgain);
      Object[] secondArgs = ArgPacker.pack(ArgPacker.resolveField(-2960142385747247584L, key).get(this));
      Method secondMethod = ArgPacker.resolveMethod(-2959376337362171822L, key);
      invoke(secondMethod, secondButton, secondArgs);
      Object started = ArgPacker.resolveField(-2959353124771337120L, key).get(this);
      Object[] startArgs = ArgPacker.pack(startKey);
      Method startMethod = ArgPacker.resolveMethod(-2959156008534291951L, key);
      // Starting happens last, so the controller is already wired to both values before it begins
      // its work.
      invoke(startMethod, started, startArgs);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void notifyFlagged(long key, @Nullable boolean flagged, @Nullable String message) {
    try {
      long stateKey = key ^ 0x1252ba2ce113L;
      // The same three-part split that notifyWith uses, written inline with a different XOR
      // constant.
      Object[] disposeArgs = ArgPacker.pack((int) (stateKey >>> 32), (short) (int) (stateKey << 32 >>> 48),
          (int) (stateKey << 48 >>> 48));
      Method disposeMethod = ArgPacker.resolveMethod(5089503554678251000L, key);
      // Teardown runs on the caller's thread before anything is submitted, so the old condition is
      // already handled by the time the background task starts.
      invoke(disposeMethod, this, disposeArgs);
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // Nothing inside this Runnable uses key; it works with a fixed key of its own, and its
      // exceptions surface on the thread that runs it rather than reaching the caller of
      // notifyFlagged.
      Object[] submitArgs = ArgPacker.pack((Runnable) () -> {
        try {
          long taskKey = 105269865280165L;
          long sessionKey = taskKey ^ 0x212fde24d07eL;
          Object manager = ArgPacker.resolveField(-869512261304585478L, taskKey).get(this);
          Object credentials = ArgPacker.resolveField(-869554171752020845L, taskKey).get(this);
          Object[] emptyArgs = ArgPacker.emptyArgs();
          Method providerMethod = ArgPacker.resolveMethod(-869687541896519495L, taskKey);
          Object provider = invoke(providerMethod, null, emptyArgs);
          // Unlike notifyWith, the session here is requested with a null name.
          Object[] sessionArgs = ArgPacker.pack(null, credentials, provider, sessionKey);
          Method sessionMethod = ArgPacker.resolveMethod(-871047093449778030L, taskKey);
          ConsentSession session = (ConsentSession) invoke(sessionMethod, manager, sessionArgs);
          // The wait on the session is capped at 1000 milliseconds, which blocks the executor
          // thread and never the Swing thread.
          Object[] waitArgs = ArgPacker.pack(1000L, TimeUnit.MILLISECONDS);
          Method waitMethod = ArgPacker.resolveMethod(-869643076586949884L, taskKey);
          AccountTask task = (AccountTask) invoke(waitMethod, session, waitArgs);
          // The model is built and shown on the Swing event thread only after the background wait
          // has finished, and the task from that wait is passed into it.
          SwingUtilities.invokeLater(() -> {
            try {
              long uiKey = 99037450228220L;
              long modelKey = uiKey ^ 0x7d9442849b84L;
              long showKey = uiKey ^ 0x7c869bf72d2L;
              long frontKey = uiKey ^ 0x769fc21ad681L;
              // flagged and message from the caller are captured by both lambdas and handed to the
              // model unchanged.
              RemoteModel model = new RemoteModel(modelKey, this, task, flagged, message);
              Object firstButton = ArgPacker.resolveField(5814774525937493971L, uiKey).get(model);
              Object[] firstArgs = ArgPacker.pack(ArgPacker.resolveField(5815871407747877595L, uiKey).get(this));
              Method firstMethod = ArgPacker.resolveMethod(5815021205855948303L, uiKey);
              // Both sub-objects of the model are given a value from this instance before the
              // model is shown, following the same pattern notifyWith uses for its controller.
              invoke(firstMethod, firstButton, firstArgs);
              Object secondButton = ArgPacker.resolveField(5814808984042104906L, uiKey).get(model);
              Object[] secondArgs = ArgPacker.pack(ArgPacker.resolveField(5815908758597515389L, uiKey).get(this));
              Method secondMethod = ArgPacker.resolveMethod(5815021205855948303L, uiKey);
              invoke(secondMethod, secondButton, secondArgs);
              Object[] showArgs = ArgPacker.pack(showKey);
              Method showMethod = ArgPacker.resolveMethod(5813269849818550864L, uiKey);
              invoke(showMethod, model, showArgs);
              Object[] frontArgs = ArgPacker.pack(frontKey);
              Method frontMethod = ArgPacker.resolveMethod(5813202425862676979L, uiKey);
              invoke(frontMethod, model, frontArgs);
              // The model is stored on this instance only after the show and bring-to-front calls
              // succeed; if either throws, the field keeps its earlier value.
              ArgPacker.resolveField(5815114824991074877L, uiKey).set(this, model);
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method submitMethod = ArgPacker.resolveMethod(5089620994494596464L, key);
      invoke(submitMethod, appExecutorService, submitArgs);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void disposeState(int keyHigh, short keyMiddle, int keyLow) {
    try {
      // Joins the parts split by the callers. keyMiddle is sign-extended to a long, but shifting
      // it left by 48 and then right by 32 keeps only its 16 bits at positions 16 to 31; keyLow is
      // masked to bits 0 to 15 the same way.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long checkKey = key ^ 0x223288695aebL;
      long closeKey = key ^ 0x2fc4140e31bdL;
      int[] flags = CardKind.getFlags();
      ConsentCondition current = (ConsentCondition) ArgPacker.resolveField(-6361506120059871943L, key).get(this);
      // When flags are present and no condition is held, the method does nothing at all.
      if (flags != null) {
        if (current == null) {
          return;
        }
        // detach the listeners from the previous state
        Object old = ArgPacker.resolveField(-6361506120059871943L, key).get(this);
        Object firstButton = ArgPacker.resolveField(-6361851916395851561L, key).get(old);
        Object[] firstArgs = ArgPacker.pack(ArgPacker.resolveField(-6362966390831235617L, key).get(this));
        Method firstMethod = ArgPacker.resolveMethod(-6361426446142766837L, key);
        invoke(firstMethod, firstButton, firstArgs);
        Object oldAgain = ArgPacker.resolveField(-6361506120059871943L, key).get(this);
        Object secondButton = ArgPacker.resolveField(-6361816014380032178L, key).get(oldAgain);
        Object[] secondArgs = ArgPacker.pack(ArgPacker.resolveField(-6362933372534042759L, key).get(this));
        Method secondMethod = ArgPacker.resolveMethod(-6361426446142766837L, key);
        invoke(secondMethod, secondButton, secondArgs);
        current = (ConsentCondition) ArgPacker.resolveField(-6361506120059871943L, key).get(this);
      }
      // keyHigh is negative only when bit 63 of the joined key is set; in that case the listeners
      // are detached but the check and close steps are skipped.
      if (keyHigh < 0) {
        return;
      }
      if (flags != null) {
        Object[] checkArgs = ArgPacker.pack(checkKey);
        Method checkMethod = ArgPacker.resolveMethod(-6365720285493124532L, key);
        // When the check reports true, the condition is left open; otherwise the field is read
        // again and the close call runs.
        boolean done = (Boolean) invoke(checkMethod, current, checkArgs);
        if (done) {
          return;
        }
        current = (ConsentCondition) ArgPacker.resolveField(-6361506120059871943L, key).get(this);
      }
      // With a null flags array, the detach and check steps are both skipped and the close call is
      // made on the value read at the start.
      Object[] closeArgs = ArgPacker.pack(closeKey);
      Method closeMethod = ArgPacker.resolveMethod(-6365830706610495505L, key);
      invoke(closeMethod, current, closeArgs);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void dispose(long key) {
    try {
      long innerKey = key ^ 0x466362a5e055L;
      Object target = ArgPacker.resolveField(9044581913332317328L, key).get(this);
      Object[] args = ArgPacker.pack(innerKey);
      Method method = ArgPacker.resolveMethod(9043941744366164732L, key);
      // The delegated call runs before any handler is notified, so each handler sees state that
      // has already been updated by it.
      invoke(method, target, args);
      ((Collection) ArgPacker.resolveField(9044694762719864808L, key).get(this))
          .forEach((Consumer<ChangeHandler>) handler -> {
        try {
          // The lambda cannot reuse key from the enclosing call, so it resolves members with a
          // fixed key of its own.
          long handlerKey = 13584253768807L;
          Object[] valueArgs = ArgPacker.pack(handlerKey ^ 0x3affd417ae4aL);
          Method valueMethod = ArgPacker.resolveMethod(-3083143844791822975L, handlerKey);
          // A value is computed from this instance and passed to one handler at a time; because it
          // is recomputed for each handler, a handler's side effects can change what the next
          // handler receives.
          Object value = invoke(valueMethod, this, valueArgs);
          Object[] notifyArgs = ArgPacker.pack(value);
          Method notifyMethod = ArgPacker.resolveMethod(-3083260691206753517L, handlerKey);
          invoke(notifyMethod, handler, notifyArgs);
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public CardKind fetchValue(long key) {
    try {
      long innerKey = key ^ 0xa69aa6d41c9L;
      Object[] args = ArgPacker.pack(innerKey);
      Method method = ArgPacker.resolveMethod(8890140459203321720L, key);
      // The result is used only as the receiver of the no-argument text call that follows.
      Object snapshot = invoke(method, this, args);
      Object[] emptyArgs = ArgPacker.emptyArgs();
      Method textMethod = ArgPacker.resolveMethod(8890644264738243236L, key);
      String text = (String) invoke(textMethod, snapshot, emptyArgs);
      // Both results are static CardKind fields, which is why get is called with null; a null text
      // picks the first and any other text, including an empty one, picks the second.
      if (text == null) {
        return (CardKind) ArgPacker.resolveField(8890244596010941548L, key).get(null);
      }
      return (CardKind) ArgPacker.resolveField(8890274287127060343L, key).get(null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NotNull
  public Descriptor createSnapshot(long key) {
    try {
      long innerKey = key ^ 0x22eb6039094cL;
      Object target = ArgPacker.resolveField(4228805584748493755L, key).get(this);
      Object[] args = ArgPacker.pack(innerKey);
      Method method = ArgPacker.resolveMethod(4226722070106442947L, key);
      // Same pattern as requestAsync: the target is read from a field, called with a derived key,
      // and a null result is reported only when key is non-negative.
      Descriptor descriptor = (Descriptor) invoke(method, target, args);
      if (key >= 0L && descriptor == null) {
        // reports the broken @NotNull contract
        Object[] failArgs = ArgPacker.pack(1);
        Method failMethod = ArgPacker.resolveMethod(4226819681568710465L, key);
        invoke(failMethod, null, failArgs);
      }
      return descriptor;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void bindHandler(long key, SessionListener listener) {
    try {
      // Reads a field of this instance and passes the listener to a resolved method on it; this
      // method takes the key first, while the three that follow take it last.
      Object target = ArgPacker.resolveField(139123604952181029L, key).get(this);
      Object[] args = ArgPacker.pack(listener);
      Method method = ArgPacker.resolveMethod(138937015666169072L, key);
      invoke(method, target, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void unbindHandler(SessionListener listener, long key) {
    try {
      // Mirrors bindHandler, but with its own field and method constants.
      Object target = ArgPacker.resolveField(-7551946469936234503L, key).get(this);
      Object[] args = ArgPacker.pack(listener);
      Method method = ArgPacker.resolveMethod(-7554277020323855495L, key);
      invoke(method, target, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void invokeRemote(ChangeHandler handler, long key) {
    try {
      // Passes the handler on to a method of a field read from this instance; the key is used only
      // for resolving members.
      Object target = ArgPacker.resolveField(-8533064331924925447L, key).get(this);
      Object[] args = ArgPacker.pack(handler);
      Method method = ArgPacker.resolveMethod(-8532127291368809334L, key);
      invoke(method, target, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void callBack(ChangeHandler handler, long key) {
    try {
      // Same shape as invokeRemote, but with its own field and method constants.
      Object target = ArgPacker.resolveField(3146091791590928836L, key).get(this);
      Object[] args = ArgPacker.pack(handler);
      Method method = ArgPacker.resolveMethod(3148722548723744738L, key);
      invoke(method, target, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void fail(int kind) {
    long key = 32517045776227L;
    // With a null flags array, args[1] stays null and String.format writes it as the text null.
    int[] flags = CardKind.getFlags();
    // (int) key keeps only the low 32 bits of the long constant, and decode needs that same int to
    // select the right slot.
    String format = decode(151647990 - 20540, -151647990 - -14480, (int) key);
    Object[] args = new Object[2];
    args[0] = decode(151647990 - 20539, 151647990 - 16108, (int) key);
    if (flags != null) {
      // The kind passed by the caller picks which of two strings fills the second format argument.
      if (kind == 1) {
        args[1] = decode(151647990 - 20541, -151647990 - -23812, (int) key);
      } else {
        args[1] = decode(151647990 - 20542, 151647990 - 2749, (int) key);
      }
    }
    // The method never returns normally; every path ends by throwing this exception.
    throw new IllegalStateException(String.format(format, args));
  }

  private static String decode(int id, int salt, int key) {
    // The slot is the low 16 bits of id ^ key ^ 0xffffc9d9; it must come out between 0 and 3,
    // because only four slots exist and any other value throws ArrayIndexOutOfBoundsException.
    int slot = (id ^ key ^ 0xffffc9d9) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int mask;
      // The low byte of the stored string's first char picks the mask from this table, so the
      // stored string must not be empty.
      switch (chars[0] & 0xff) {
      case 0:
        mask = 35;
        break;
      case 1:
        mask = 131;
        break;
      case 2:
        mask = 216;
        break;
      case 3:
        mask = 54;
        break;
      case 4:
        mask = 59;
        break;
      case 5:
        mask = 109;
        break;
      case 6:
        mask = 171;
        break;
      case 7:
        mask = 100;
        break;
      case 8:
        mask = 254;
        break;
      case 9:
        mask = 80;
        break;
      case 10:
        mask = 250;
        break;
      case 11:
        mask = 176;
        break;
      case 12:
        mask = 4;
        break;
      case 13:
        mask = 99;
        break;
      case 14:
        mask = 19;
        break;
      case 15:
        mask = 106;
        break;
      case 16:
        mask = 72;
        break;
      case 17:
        mask = 45;
        break;
      case 18:
        mask = 227;
        break;
      case 19:
        mask = 126;
        break;
      case 20:
        mask = 179;
        break;
      case 21:
        mask = 122;
        break;
      case 22:
        mask = 70;
        break;
      case 23:
        mask = 75;
        break;
      case 24:
        mask = 174;
        break;
      case 25:
        mask = 123;
        break;
      case 26:
        mask = 248;
        break;
      case 27:
        mask = 170;
        break;
      case 28:
        mask = 23;
        break;
      case 29:
        mask = 148;
        break;
      case 30:
        mask = 178;
        break;
      case 31:
        mask = 42;
        break;
      case 32:
        mask = 241;
        break;
      case 33:
        mask = 191;
        break;
      case 34:
        mask = 246;
        break;
      case 35:
        mask = 20;
        break;
      case 36:
        mask = 55;
        break;
      case 37:
        mask = 212;
        break;
      case 38:
        mask = 141;
        break;
      case 39:
        mask = 159;
        break;
      case 40:
        mask = 58;
        break;
      case 41:
        mask = 219;
        break;
      case 42:
        mask = 52;
        break;
      case 43:
        mask = 92;
        break;
      case 44:
        mask = 3;
        break;
      case 45:
        mask = 158;
        break;
      case 46:
        mask = 225;
        break;
      case 47:
        mask = 137;
        break;
      case 48:
        mask = 25;
        break;
      case 49:
        mask = 231;
        break;
      case 50:
        mask = 166;
        break;
      case 51:
        mask = 11;
        break;
      case 52:
        mask = 105;
        break;
      case 53:
        mask = 62;
        break;
      case 54:
        mask = 172;
        break;
      case 55:
        mask = 117;
        break;
      case 56:
        mask = 94;
        break;
      case 57:
        mask = 18;
        break;
      case 58:
        mask = 82;
        break;
      case 59:
        mask = 78;
        break;
      case 60:
        mask = 201;
        break;
      case 61:
        mask = 27;
        break;
      case 62:
        mask = 110;
        break;
      case 63:
        mask = 247;
        break;
      case 64:
        mask = 156;
        break;
      case 65:
        mask = 169;
        break;
      case 66:
        mask = 53;
        break;
      case 67:
        mask = 193;
        break;
      case 68:
        mask = 98;
        break;
      case 69:
        mask = 149;
        break;
      case 70:
        mask = 244;
        break;
      case 71:
        mask = 187;
        break;
      case 72:
        mask = 68;
        break;
      case 73:
        mask = 197;
        break;
      case 74:
        mask = 51;
        break;
      case 75:
        mask = 182;
        break;
      case 76:
        mask = 44;
        break;
      case 77:
        mask = 93;
        break;
      case 78:
        mask = 63;
        break;
      case 79:
        mask = 102;
        break;
      case 80:
        mask = 142;
        break;
      case 81:
        mask = 49;
        break;
      case 82:
        mask = 29;
        break;
      case 83:
        mask = 150;
        break;
      case 84:
        mask = 223;
        break;
      case 85:
        mask = 127;
        break;
      case 86:
        mask = 88;
        break;
      case 87:
        mask = 207;
        break;
      case 88:
        mask = 10;
        break;
      case 89:
        mask = 64;
        break;
      case 90:
        mask = 234;
        break;
      case 91:
        mask = 163;
        break;
      case 92:
        mask = 196;
        break;
      case 93:
        mask = 167;
        break;
      case 94:
        mask = 230;
        break;
      case 95:
        mask = 1;
        break;
      case 96:
        mask = 213;
        break;
      case 97:
        mask = 31;
        break;
      case 98:
        mask = 21;
        break;
      case 99:
        mask = 162;
        break;
      case 100:
        mask = 195;
        break;
      case 101:
        mask = 56;
        break;
      case 102:
        mask = 86;
        break;
      case 103:
        mask = 38;
        break;
      case 104:
        mask = 113;
        break;
      case 105:
        mask = 135;
        break;
      case 106:
        mask = 130;
        break;
      case 107:
        mask = 138;
        break;
      case 108:
        mask = 118;
        break;
      case 109:
        mask = 30;
        break;
      case 110:
        mask = 90;
        break;
      case 111:
        mask = 97;
        break;
      case 112:
        mask = 202;
        break;
      case 113:
        mask = 160;
        break;
      case 114:
        mask = 136;
        break;
      case 115:
        mask = 204;
        break;
      case 116:
        mask = 184;
        break;
      case 117:
        mask = 76;
        break;
      case 118:
        mask = 251;
        break;
      case 119:
        mask = 233;
        break;
      case 120:
        mask = 34;
        break;
      case 121:
        mask = 43;
        break;
      case 122:
        mask = 210;
        break;
      case 123:
        mask = 239;
        break;
      case 124:
        mask = 205;
        break;
      case 125:
        mask = 83;
        break;
      case 126:
        mask = 144;
        break;
      case 127:
        mask = 194;
        break;
      case 128:
        mask = 153;
        break;
      case 129:
        mask = 61;
        break;
      case 130:
        mask = 222;
        break;
      case 131:
        mask = 243;
        break;
      case 132:
        mask = 119;
        break;
      case 133:
        mask = 22;
        break;
      case 134:
        mask = 2;
        break;
      case 135:
        mask = 16;
        break;
      case 136:
        mask = 199;
        break;
      case 137:
        mask = 203;
        break;
      case 138:
        mask = 81;
        break;
      case 139:
        mask = 8;
        break;
      case 140:
        mask = 5;
        break;
      case 141:
        mask = 89;
        break;
      case 142:
        mask = 32;
        break;
      case 143:
        mask = 91;
        break;
      case 144:
        mask = 228;
        break;
      case 145:
        mask = 151;
        break;
      case 146:
        mask = 39;
        break;
      case 147:
        mask = 134;
        break;
      case 148:
        mask = 121;
        break;
      case 149:
        mask = 40;
        break;
      case 150:
        mask = 238;
        break;
      case 151:
        mask = 152;
        break;
      case 152:
        mask = 87;
        break;
      case 153:
        mask = 120;
        break;
      case 154:
        mask = 143;
        break;
      case 155:
        mask = 214;
        break;
      case 156:
        mask = 65;
        break;
      case 157:
        mask = 46;
        break;
      case 158:
        mask = 108;
        break;
      case 159:
        mask = 215;
        break;
      case 160:
        mask = 73;
        break;
      case 161:
        mask = 164;
        break;
      case 162:
        mask = 252;
        break;
      case 163:
        mask = 208;
        break;
      case 164:
        mask = 13;
        break;
      case 165:
        mask = 6;
        break;
      case 166:
        mask = 235;
        break;
      case 167:
        mask = 114;
        break;
      case 168:
        mask = 145;
        break;
      case 169:
        mask = 173;
        break;
      case 170:
        mask = 180;
        break;
      case 171:
        mask = 237;
        break;
      case 172:
        mask = 129;
        break;
      case 173:
        mask = 74;
        break;
      case 174:
        mask = 9;
        break;
      case 175:
        mask = 240;
        break;
      case 176:
        mask = 124;
        break;
      case 177:
        mask = 14;
        break;
      case 178:
        mask = 236;
        break;
      case 179:
        mask = 96;
        break;
      case 180:
        mask = 211;
        break;
      case 181:
        mask = 77;
        break;
      case 182:
        mask = 226;
        break;
      case 183:
        mask = 168;
        break;
      case 184:
        mask = 165;
        break;
      case 185:
        mask = 112;
        break;
      case 186:
        mask = 37;
        break;
      case 187:
        mask = 218;
        break;
      case 188:
        mask = 104;
        break;
      case 189:
        mask = 50;
        break;
      case 190:
        mask = 95;
        break;
      case 191:
        mask = 140;
        break;
      case 192:
        mask = 15;
        break;
      case 193:
        mask = 154;
        break;
      case 194:
        mask = 33;
        break;
      case 195:
        mask = 147;
        break;
      case 196:
        mask = 220;
        break;
      case 197:
        mask = 192;
        break;
      case 198:
        mask = 183;
        break;
      case 199:
        mask = 17;
        break;
      case 200:
        mask = 69;
        break;
      case 201:
        mask = 12;
        break;
      case 202:
        mask = 107;
        break;
      case 203:
        mask = 28;
        break;
      case 204:
        mask = 111;
        break;
      case 205:
        mask = 128;
        break;
      case 206:
        mask = 26;
        break;
      case 207:
        mask = 186;
        break;
      case 208:
        mask = 84;
        break;
      case 209:
        mask = 71;
        break;
      case 210:
        mask = 242;
        break;
      case 211:
        mask = 41;
        break;
      case 212:
        mask = 47;
        break;
      case 213:
        mask = 115;
        break;
      case 214:
        mask = 229;
        break;
      case 215:
        mask = 116;
        break;
      case 216:
        mask = 60;
        break;
      case 217:
        mask = 85;
        break;
      case 218:
        mask = 189;
        break;
      case 219:
        mask = 125;
        break;
      case 220:
        mask = 188;
        break;
      case 221:
        mask = 255;
        break;
      case 222:
        mask = 67;
        break;
      case 223:
        mask = 190;
        break;
      case 224:
        mask = 175;
        break;
      case 225:
        mask = 146;
        break;
      case 226:
        mask = 232;
        break;
      case 227:
        mask = 206;
        break;
      case 228:
        mask = 101;
        break;
      case 229:
        mask = 66;
        break;
      case 230:
        mask = 249;
        break;
      case 231:
        mask = 57;
        break;
      case 232:
        mask = 177;
        break;
      case 233:
        mask = 181;
        break;
      case 234:
        mask = 79;
        break;
      case 235:
        mask = 224;
        break;
      case 236:
        mask = 132;
        break;
      case 237:
        mask = 221;
        break;
      case 238:
        mask = 7;
        break;
      case 239:
        mask = 24;
        break;
      case 240:
        mask = 200;
        break;
      case 241:
        mask = 161;
        break;
      case 242:
        mask = 209;
        break;
      case 243:
        mask = 245;
        break;
      case 244:
        mask = 139;
        break;
      case 245:
        mask = 198;
        break;
      case 246:
        mask = 133;
        break;
      case 247:
        mask = 103;
        break;
      case 248:
        mask = 155;
        break;
      case 249:
        mask = 157;
        break;
      case 250:
        mask = 48;
        break;
      case 251:
        mask = 217;
        break;
      case 252:
        mask = 36;
        break;
      case 253:
        mask = 0;
        break;
      case 254:
        mask = 185;
        break;
      default:
        mask = 253;
        break;
      }

      // Masks for even and odd positions come from the low and second bytes of salt ^ key, minus
      // the table mask, wrapped into 0 to 255. For example, a low byte of 10 with mask 35 gives 10
      // - 35 = -25, and adding 256 gives 231.
      int mixed = salt ^ key;
      int evenMask = (mixed & 0xff) - mask;
      if (evenMask < 0) {
        evenMask += 256;
      }

      int oddMask = ((mixed & 0xffff) >>> 8) - mask;
      if (oddMask < 0) {
        oddMask += 256;
      }

      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          // After each char the mask for its parity is rotated right by 3 within 8 bits and XORed
          // with the char just produced, so each output depends on every earlier char of the same
          // parity. For example, 1 rotated this way becomes 32.
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      // The result is cached, so later calls for the same slot return the stored string without
      // running this loop again.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Calls the method and rethrows whatever the target threw.
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    // target may be null when the method is static; IllegalAccessException and
    // IllegalArgumentException pass through unchanged.
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Unwrapping means callers see the exception the target threw, not the reflection wrapper.
      throw e.getTargetException();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so checked exceptions pass through without being wrapped; the
    // RuntimeException return type lets callers write throw rethrow(thrown), although this method
    // never returns.
    throw (T) thrown;
  }
}
