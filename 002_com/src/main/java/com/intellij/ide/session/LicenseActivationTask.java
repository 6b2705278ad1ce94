/*
 * Runs after an application becomes ready or a timeout fires, and decides from a shared license
 * state what message to build and what to do next. Depending on that state it may fetch and store
 * a new descriptor, update the owning item, post or expire an error notification, or hand a
 * context to a proxy host. Every member access goes through ArgPacker.resolveField or
 * ArgPacker.resolveMethod with a numeric id and a long key, and each reflective call unwraps
 * InvocationTargetException so the real exception propagates. Both callbacks first invoke a state
 * method with false on a value held by the owner, and both can end by storing two parts taken from
 * a descriptor. Message text comes from a small string table that decodeString decodes on first
 * use and caches.
 */
package com.intellij.ide.session;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ActivationCondition;
import com.intellij.ide.async.LicenseState;
import com.intellij.ide.remote.proxy.ApplicationCallback;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.crypto.AlgorithmProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * A callback built with the item it acts on and two Refs shared with its creator. It reports
 * results by setting those Refs and by calling other objects, not by returning values.
 */
class LicenseActivationTask implements ApplicationCallback {
  /**
   * The Ref object itself is kept, not its content, so anything later set on it is also seen by
   * the creator that passed it in.
   */
  final Ref errorRef;
  /**
   * This is the class's only boolean field. onApplicationReady reads a boolean through
   * getBoolean(this) to decide whether to try fetching a fresh descriptor.
   */
  final boolean allowOldTicketReuse;
  final String serverUrl;
  /**
   * Like the other Ref, it stays shared with the creator. A descriptor set on it by one side is
   * visible to the other.
   */
  final Ref newLicenseRef;
  /**
   * Several lookups on this are cast to ObservableItem, the type of this field. They then serve as
   * the target of the check, update, apply and store calls.
   */
  final ObservableItem observableItem;

  /**
   * Stores each reference as given, with no null checks. Because the Refs are kept as references,
   * they remain shared with the caller.
   */
  LicenseActivationTask(ObservableItem observableItem, Ref errorRef, boolean allowOldTicketReuse, String serverUrl, Ref newLicenseRef) {
    this.observableItem = observableItem;
    this.errorRef = errorRef;
    this.allowOldTicketReuse = allowOldTicketReuse;
    this.serverUrl = serverUrl;
    this.newLicenseRef = newLicenseRef;
  }

  /**
   * Works in three steps. It first picks a message from the state. It then either stores the
   * descriptor when the item is not active, or updates the item and notifies when it is. When
   * there is no descriptor, it shows a context through the proxy host unless an activation
   * condition is already satisfied.
   */
  @Override
  public void onApplicationReady(Application application) {
    // The whole body sits in one try, so any throwable, checked or not, leaves through
    // sneakyThrow.
    try {
      // call keys derived from the method's base key
      long fetchKey = 29602558111883L ^ 0x21cbeb4a29c3L;
      // Splits the 64-bit key into three pieces: bits 32 to 63, bits 16 to 31 and bits 0 to 15.
      // For example, 0x123456789ABC gives high 0x1234, mid 0x5678 and low 0x9ABC. The mid piece is
      // later passed as a short.
      int fetchKeyHigh = (int) (fetchKey >>> 32);
      int fetchKeyMid = (int) (fetchKey << 32 >>> 48);
      int fetchKeyLow = (int) (fetchKey << 48 >>> 48);
      // Each of the remaining keys is the same base XORed with a fixed value. Each one travels
      // with one kind of call: messageKey goes with every finish call and bundleKey with every
      // bundle lookup.
      long messageKey = 29602558111883L ^ 0x17ef76dadebfL;
      long bundleKey = 29602558111883L ^ 0x3ba1b4e09b8bL;
      long detailKey = 29602558111883L ^ 0x572ce6382e33L;
      long errorTextKey = 29602558111883L ^ 0x76723aad62d5L;
      long checkKey = 29602558111883L ^ 0x38cf12e611f8L;
      long updateKey = 29602558111883L ^ 0x75509b7eaed0L;
      // Split the same way as the fetch key. The three pieces follow newLicense in the update
      // call, with the mid piece cast to short.
      int updateKeyHigh = (int) (updateKey >>> 32);
      int updateKeyMid = (int) (updateKey << 32 >>> 48);
      int updateKeyLow = (int) (updateKey << 48 >>> 48);
      long hostKey = 29602558111883L ^ 0x2467f11c3fd3L;
      long applyKey = 29602558111883L ^ 0x40eb60b06a95L;
      long notifyKey = 29602558111883L ^ 0x63ce08a9aa20L;
      long expireKey = 29602558111883L ^ 0x75287885228dL;
      long conditionKey = 29602558111883L ^ 0x390014adc06L;
      long contextKey = 29602558111883L ^ 0x6ff53132892cL;
      long showKey = 29602558111883L ^ 0xf4f2e735606L;
      long firstPartKey = 29602558111883L ^ 0x463116cd6b51L;
      // Split the same way. The three pieces go to the first-part call on the descriptor in the
      // store path below.
      int firstPartKeyHigh = (int) (firstPartKey >>> 32);
      int firstPartKeyMid = (int) (firstPartKey << 32 >>> 48);
      int firstPartKeyLow = (int) (firstPartKey << 48 >>> 48);
      long secondPartKey = 29602558111883L ^ 0x6839597d7ca2L;
      long storeKey = 29602558111883L ^ 0x1add52df525dL;

      // The same prelude appears in onTimeout. It reads a value from this, reads a nested value
      // from that, and invokes a method on the nested value with the single argument false before
      // any state is read.
      Object owner = ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
      Object ownerState = ArgPacker.resolveField(-966373563548150112L, 29602558111883L).get(owner);
      Object[] stateArgs = ArgPacker.pack(false);
      Method stateMethod = ArgPacker.resolveMethod(-1012086834145818350L, 29602558111883L);
      // Every reflective call is wrapped like this one. The InvocationTargetException is unwrapped
      // and its cause rethrown, so the catch clauses below, and callers, see the real exception
      // type rather than the reflection wrapper.
      try {
        stateMethod.invoke(ownerState, stateArgs);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }

      // The state comes out of a Ref and may be null. A null state matches none of the instanceof
      // checks below, so errorText stays null for it.
      LicenseState state = (LicenseState) ((Ref) ArgPacker.resolveField(-925028126346588328L, 29602558111883L).get(this)).get();
      String errorText = null;
      boolean allowReuse = ArgPacker.resolveField(-924986103861142841L, 29602558111883L).getBoolean(this);
      // A fetch is tried only when reuse is allowed and the state is an ExtraKey or a
      // LicenseError. PlainKey, LicenseTicket and null states skip straight to the message step.
      if (allowReuse && (state instanceof ExtraKey || state instanceof LicenseError)) {
        Descriptor fetched = null;
        String failure = null;
        try {
          Object fetchTarget = ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
          // The arguments are, in order, the high piece, the mid piece as a short, another value
          // read from this, and the low piece.
          Object[] objects = ArgPacker.pack(fetchKeyHigh, (short) fetchKeyMid, ArgPacker.resolveField(-925436439501750074L, 29602558111883L).get(this), fetchKeyLow);
          Method fetch = ArgPacker.resolveMethod(-967034998000580651L, 29602558111883L);
          try {
            fetched = (Descriptor) fetch.invoke(fetchTarget, objects);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        } catch (ErrorMessage generationException) {
          Object[] objects = ArgPacker.emptyArgs();
          Method describe = ArgPacker.resolveMethod(-925357129196805240L, 29602558111883L);
          try {
            failure = (String) describe.invoke(generationException, objects);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        } catch (LicenseFailure licenseFailure) {
          failure = licenseFailure.getMessage();
        }
        ((Ref) ArgPacker.resolveField(-925335825704153772L, 29602558111883L).get(this)).set(fetched);
        // Only an ExtraKey turns a failed fetch into text here. A LicenseError whose fetch failed
        // keeps errorText null and gets its text from the LicenseError branch below, and an
        // ExtraKey whose fetch succeeded falls through to the ExtraKey branch with a null third
        // argument.
        if (fetched == null && state instanceof ExtraKey) {
          Object[] objects = ArgPacker.pack(state, messageKey, failure);
          Method finish = ArgPacker.resolveMethod(-966969660515181556L, 29602558111883L);
          try {
            // Passing null as the target invokes a static method.
            errorText = (String) finish.invoke(null, objects);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        }
      }

      // Runs only when the fetch step produced no text. Each recognised state type builds its own
      // message. Any other state, including null, leaves errorText null.
      if (errorText == null) {
        if (state instanceof ExtraKey) {
          Object[] objects = ArgPacker.pack(state, messageKey, null);
          Method finish = ArgPacker.resolveMethod(-966969660515181556L, 29602558111883L);
          try {
            errorText = (String) finish.invoke(null, objects);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        } else if (state instanceof PlainKey) {
          // Looks up bundle text from a decoded table entry with an empty argument array, then
          // passes that text to finish together with the state.
          Object[] objects = ArgPacker.pack(bundleKey, decodeString(1643486730 - 6286, -1643486730 - 372, (int) 29602558111883L), new Object[0]);
          Method bundle = ArgPacker.resolveMethod(-1021667073920153887L, 29602558111883L);
          Object text;
          try {
            text = bundle.invoke(null, objects);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
          Object[] objects2 = ArgPacker.pack(state, messageKey, text);
          Method finish = ArgPacker.resolveMethod(-966969660515181556L, 29602558111883L);
          try {
            errorText = (String) finish.invoke(null, objects2);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        } else if (state instanceof LicenseTicket) {
          // Same as the PlainKey branch, but it reads a different table entry.
          Object[] objects2 = ArgPacker.pack(bundleKey, decodeString(1643486730 - 6285, -1643486730 - 7637, (int) 29602558111883L), new Object[0]);
          Method bundle = ArgPacker.resolveMethod(-1021667073920153887L, 29602558111883L);
          Object text;
          try {
            text = bundle.invoke(null, objects2);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
          Object[] objects3 = ArgPacker.pack(state, messageKey, text);
          Method finish = ArgPacker.resolveMethod(-966969660515181556L, 29602558111883L);
          try {
            errorText = (String) finish.invoke(null, objects3);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        } else if (state instanceof LicenseError) {
          // Combines the error's own message with details obtained from it, using a static compose
          // call instead of finish.
          LicenseError licenseError = (LicenseError) state;
          String message = licenseError.getMessage();
          Object[] objects2 = ArgPacker.pack(detailKey);
          Method detail = ArgPacker.resolveMethod(-966752516833020229L, 29602558111883L);
          Object details;
          try {
            details = detail.invoke(licenseError, objects2);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
          Object[] objects3 = ArgPacker.pack(message, errorTextKey, details);
          Method compose = ArgPacker.resolveMethod(-925263263042370771L, 29602558111883L);
          try {
            errorText = (String) compose.invoke(null, objects3);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        }
      }

      // If the fetch step ran, this is its result. Otherwise it is whatever the creator put in the
      // Ref.
      Descriptor newLicense = (Descriptor) ((Ref) ArgPacker.resolveField(-925335825704153772L, 29602558111883L).get(this)).get();
      ObservableItem item = (ObservableItem) ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
      Object[] checkArgs = ArgPacker.pack(checkKey);
      // The boolean result decides between the store path (not active) and the update-and-notify
      // path (active).
      Method check = ArgPacker.resolveMethod(-923486205592104455L, 29602558111883L);
      boolean active;
      try {
        active = (Boolean) check.invoke(item, checkArgs);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
      if (!active) {
        // With nothing to store, the callback ends without updating, notifying or showing
        // anything.
        if (newLicense == null) {
          return;
        }
        // Mirrors onTimeout. It takes a first part from the descriptor using the split key and a
        // second part using secondPartKey, then passes both to a store call on the owner.
        Object storeTarget = ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
        Object[] objects4 = ArgPacker.pack(firstPartKeyHigh, (short) firstPartKeyMid, firstPartKeyLow);
        Method firstPart = ArgPacker.resolveMethod(-960595017360062889L, 29602558111883L);
        Object first;
        try {
          first = firstPart.invoke(newLicense, objects4);
        } catch (InvocationTargetException notFound) {
          throw notFound.getTargetException();
        }
        Object[] objects5 = ArgPacker.pack(secondPartKey);
        Method secondPart = ArgPacker.resolveMethod(-960493130053858529L, 29602558111883L);
        Object second;
        try {
          second = secondPart.invoke(newLicense, objects5);
        } catch (InvocationTargetException notFound) {
          throw notFound.getTargetException();
        }
        Object[] objects6 = ArgPacker.pack(storeKey, first, second);
        Method store = ArgPacker.resolveMethod(-959671290391061107L, 29602558111883L);
        try {
          store.invoke(storeTarget, objects6);
        } catch (InvocationTargetException notFound) {
          throw notFound.getTargetException();
        }
        return;
      }

      // On the active path the owner is updated first, with newLicense as its first argument, even
      // when newLicense is null.
      Object updateTarget = ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
      Object[] updateArgs = ArgPacker.pack(newLicense, updateKeyHigh, (short) updateKeyMid, updateKeyLow);
      Method update = ArgPacker.resolveMethod(-1077572364221290190L, 29602558111883L);
      try {
        update.invoke(updateTarget, updateArgs);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
      item = (ObservableItem) ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);

      // Reads a host from the item and invokes a method on it before the title is built.
      Object host = ArgPacker.resolveField(-967647337388521389L, 29602558111883L).get(item);
      Object[] hostArgs = ArgPacker.pack(hostKey);
      Method hostMethod = ArgPacker.resolveMethod(-1051007027545209532L, 29602558111883L);
      try {
        hostMethod.invoke(host, hostArgs);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
      // The title is shared by the notification, by the predicate that expires notifications and
      // by the error pair passed to show.
      Object[] titleArgs = ArgPacker.pack(bundleKey, decodeString(1643486730 - 6284, -1643486730 - 12070, (int) 29602558111883L), new Object[0]);
      Method bundle = ArgPacker.resolveMethod(-1021667073920153887L, 29602558111883L);
      String title;
      try {
        title = (String) bundle.invoke(null, titleArgs);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }

      // When a descriptor exists, it is applied and this branch always returns, so the condition
      // and show steps run only when there is no descriptor.
      if (newLicense != null) {
        Object applyTarget = ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
        Object[] objects4 = ArgPacker.pack(applyKey, newLicense);
        Method apply = ArgPacker.resolveMethod(-961464162001433005L, 29602558111883L);
        try {
          apply.invoke(applyTarget, objects4);
        } catch (InvocationTargetException notFound) {
          throw notFound.getTargetException();
        }
        NotificationType er = NotificationType.ERROR;
        // An error notification is posted only when there is text and the state is not a
        // LicenseError. A null state never produces text, so the else branch handles that case by
        // expiring ERROR notifications whose title matches.
        if (errorText != null && !(state instanceof LicenseError)) {
          Object[] objects5 = ArgPacker.pack(title, errorText, er, notifyKey);
          Method notify = ArgPacker.resolveMethod(-978573094414152663L, 29602558111883L);
          try {
            notify.invoke(null, objects5);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        } else if (state == null) {
          // The lambda captures er and title, so a notification expires only when both its type
          // and its title agree.
          Object[] objects5 = ArgPacker.pack(expireKey, (Predicate<Notification>) notification -> matchesNotification(er, title, notification));
          Method expire = ArgPacker.resolveMethod(-954423409538050035L, 29602558111883L);
          try {
            expire.invoke(null, objects5);
          } catch (InvocationTargetException notFound) {
            throw notFound.getTargetException();
          }
        }
        return;
      }

      ObservableItem conditionOwner = (ObservableItem) ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
      // instanceof is also false for null, so a missing condition falls through to show.
      if (ArgPacker.resolveField(-967171514590044874L, 29602558111883L).get(conditionOwner) instanceof ActivationCondition) {
        conditionOwner = (ObservableItem) ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
        ActivationCondition condition = (ActivationCondition) ArgPacker.resolveField(-967171514590044874L, 29602558111883L).get(conditionOwner);
        Object[] objects4 = ArgPacker.pack(conditionKey);
        Method conditionCheck = ArgPacker.resolveMethod(-923423173794175256L, 29602558111883L);
        boolean satisfied;
        try {
          satisfied = (Boolean) conditionCheck.invoke(condition, objects4);
        } catch (InvocationTargetException notFound) {
          throw notFound.getTargetException();
        }
        // A satisfied condition ends the callback without showing anything.
        if (satisfied) {
          return;
        }
      }
      conditionOwner = (ObservableItem) ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
      ProxyHost proxyHost = (ProxyHost) ArgPacker.resolveField(-967647337388521389L, 29602558111883L).get(conditionOwner);
      Object contextOwner = ArgPacker.resolveField(-925098492889079704L, 29602558111883L).get(this);
      Object contextSource = ArgPacker.resolveField(-967171514590044874L, 29602558111883L).get(contextOwner);
      Object[] objects4 = ArgPacker.pack(contextKey);
      Method contextMethod = ArgPacker.resolveMethod(-1066484392912437869L, 29602558111883L);
      ActionContext context;
      try {
        context = (ActionContext) contextMethod.invoke(contextSource, objects4);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
      // The title and the error text are paired only when text exists; otherwise show receives
      // null.
      AlgorithmProvider errorPair = errorText != null ? new AlgorithmProvider<>(title, errorText) : null;
      // Passes the application, the context, the pair and showKey to the proxy host in this order.
      Object[] objects5 = ArgPacker.pack(application, context, errorPair, showKey);
      Method show = ArgPacker.resolveMethod(-969915194409801430L, 29602558111883L);
      try {
        show.invoke(proxyHost, objects5);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
    } catch (Throwable thrown) {
      // The call itself throws. The throw keyword is there only because sneakyThrow is declared to
      // return a RuntimeException, which lets the compiler accept this statement as the method's
      // end.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Derives its keys from the given parameter, not from a fixed base, so the key passed in changes
   * every reflective lookup and argument. It repeats the prelude of onApplicationReady, then
   * stores two parts of the descriptor held in the Ref.
   */
  @Override
  public void onTimeout(long key) {
    try {
      // Split into three pieces as in onApplicationReady. For example, 0x123456789ABC gives
      // 0x1234, 0x5678 and 0x9ABC.
      long firstPartKey = key ^ 0x56f1f1e894f1L;
      int firstPartKeyHigh = (int) (firstPartKey >>> 32);
      int firstPartKeyMid = (int) (firstPartKey << 32 >>> 48);
      int firstPartKeyLow = (int) (firstPartKey << 48 >>> 48);
      long secondPartKey = key ^ 0x78f9be588302L;
      long storeKey = key ^ 0xa1db5faadfdL;
      Object owner = ArgPacker.resolveField(903379723864580040L, key).get(this);
      Object ownerState = ArgPacker.resolveField(952177747575679232L, key).get(owner);
      Object[] objects = ArgPacker.pack(false);
      Method stateMethod = ArgPacker.resolveMethod(1032530075729688242L, key);
      try {
        stateMethod.invoke(ownerState, objects);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
      // Reads the descriptor from the Ref without changing it.
      Descriptor license = (Descriptor) ((Ref) ArgPacker.resolveField(903142394366784244L, key).get(this)).get();
      Object target;
      // The sign of the key chooses the store target. A positive key with no descriptor returns at
      // once; otherwise a positive key stores into the owner, while zero or a negative key stores
      // into the descriptor itself.
      if (key > 0L) {
        if (license == null) {
          return;
        }
        target = ArgPacker.resolveField(903379723864580040L, key).get(this);
      } else {
        target = license;
      }
      // Both parts are always taken from the descriptor, whichever target was chosen.
      Object[] firstArgs = ArgPacker.pack(firstPartKeyHigh, (short) firstPartKeyMid, firstPartKeyLow);
      Method firstPart = ArgPacker.resolveMethod(939940790339877367L, key);
      Object first;
      try {
        first = firstPart.invoke(license, firstArgs);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
      Object[] objects2 = ArgPacker.pack(secondPartKey);
      Method secondPart = ArgPacker.resolveMethod(940043231562446015L, key);
      Object second;
      try {
        second = secondPart.invoke(license, objects2);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
      // The store call receives storeKey followed by the two parts, in the same order as the store
      // path of onApplicationReady.
      Object[] objects3 = ArgPacker.pack(storeKey, first, second);
      Method store = ArgPacker.resolveMethod(940830982141665837L, key);
      try {
        store.invoke(target, objects3);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Serves as the predicate for expiring notifications. The second parameter receives the title
   * captured by the lambda in onApplicationReady.
   */
  private static boolean matchesNotification(NotificationType er, String newLicense, Notification notification) {
    try {
      // The type is compared by identity first, so the reflective title comparison runs only for
      // notifications of the same type.
      if (er != notification.getType()) {
        return false;
      }
      Object[] objects = ArgPacker.pack(newLicense, notification.getTitle());
      // A static comparison is invoked with the expected title first and the notification's title
      // second. Its boolean result alone decides the match.
      Method compare = ArgPacker.resolveMethod(1949473720208811247L, 6443060697736L);
      boolean titleMatches;
      try {
        titleMatches = (Boolean) compare.invoke(null, objects);
      } catch (InvocationTargetException notFound) {
        throw notFound.getTargetException();
      }
      if (!titleMatches) {
        return false;
      }
      return true;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Filled once by the static initializer and never changed afterwards. It has three slots.
   */
  private static final String[] encodedStrings;
  /**
   * A cache parallel to encodedStrings. Each slot stays null until decodeString first fills it.
   */
  private static final String[] decodedStrings;

  // Unpacks the length-prefixed string table; each chunk is XOR-masked per character position.
  static {
    // The table has room for three chunks, so the packed data must hold no more than three.
    String[] strings = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Gives the length of the first chunk. The length of each later chunk is read from the single
    // character just before that chunk, which the offset++ at the top of the loop then skips.
    char chunkLength = 'P';
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every seven positions, and each character is XORed with 105 ^ mask. For
        // example, positions 0 and 7 use 105 ^ 61 = 84, and position 1 uses 105 ^ 68 = 45.
        switch (index % 7) {
          case 0:
            mask = 61;
            break;
          case 1:
            mask = 68;
            break;
          case 2:
            mask = 125;
            break;
          case 3:
            mask = 109;
            break;
          case 4:
            mask = 57;
            break;
          case 5:
            mask = 9;
            break;
          default:
            mask = 80;
            break;
        }
        chars[index] = (char) (chars[index] ^ (105 ^ mask));
        index++;
      } while (index < chars.length);
      // Interned strings let equal table entries share one instance.
      strings[count++] = new String(chars).intern();
      // The loop stops once the offset reaches the packed length. Otherwise the character at the
      // new offset gives the next chunk's length.
      if ((offset += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(offset);
    }
    encodedStrings = strings;
    decodedStrings = new String[3];
  }

  // Decodes a table entry on first use and caches the result.
  private static String decodeString(int index, int seed, int key) {
    // Only the low 16 bits of index ^ key ^ 0x75f7 are used as the slot. The result must fall in 0
    // to 2, or the array access throws.
    int slot = (index ^ key ^ 0x75f7) & 0xffff;
    // Only the first call for a slot decodes. Later calls return the cached string whatever seed
    // they pass, because the slot depends only on index and key.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded character picks a value from this 256-entry table. That
      // value is then subtracted from both starting masks.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 197;
          break;
        case 1:
          shift = 235;
          break;
        case 2:
          shift = 64;
          break;
        case 3:
          shift = 17;
          break;
        case 4:
          shift = 170;
          break;
        case 5:
          shift = 162;
          break;
        case 6:
          shift = 83;
          break;
        case 7:
          shift = 242;
          break;
        case 8:
          shift = 68;
          break;
        case 9:
          shift = 154;
          break;
        case 10:
          shift = 227;
          break;
        case 11:
          shift = 106;
          break;
        case 12:
          shift = 215;
          break;
        case 13:
          shift = 110;
          break;
        case 14:
          shift = 42;
          break;
        case 15:
          shift = 207;
          break;
        case 16:
          shift = 145;
          break;
        case 17:
          shift = 137;
          break;
        case 18:
          shift = 219;
          break;
        case 19:
          shift = 51;
          break;
        case 20:
          shift = 23;
          break;
        case 21:
          shift = 190;
          break;
        case 22:
          shift = 232;
          break;
        case 23:
          shift = 251;
          break;
        case 24:
          shift = 82;
          break;
        case 25:
          shift = 188;
          break;
        case 26:
          shift = 203;
          break;
        case 27:
          shift = 26;
          break;
        case 28:
          shift = 14;
          break;
        case 29:
          shift = 132;
          break;
        case 30:
          shift = 21;
          break;
        case 31:
          shift = 55;
          break;
        case 32:
          shift = 56;
          break;
        case 33:
          shift = 4;
          break;
        case 34:
          shift = 126;
          break;
        case 35:
          shift = 65;
          break;
        case 36:
          shift = 31;
          break;
        case 37:
          shift = 253;
          break;
        case 38:
          shift = 99;
          break;
        case 39:
          shift = 164;
          break;
        case 40:
          shift = 19;
          break;
        case 41:
          shift = 84;
          break;
        case 42:
          shift = 5;
          break;
        case 43:
          shift = 9;
          break;
        case 44:
          shift = 77;
          break;
        case 45:
          shift = 183;
          break;
        case 46:
          shift = 165;
          break;
        case 47:
          shift = 148;
          break;
        case 48:
          shift = 152;
          break;
        case 49:
          shift = 167;
          break;
        case 50:
          shift = 237;
          break;
        case 51:
          shift = 90;
          break;
        case 52:
          shift = 212;
          break;
        case 53:
          shift = 178;
          break;
        case 54:
          shift = 87;
          break;
        case 55:
          shift = 214;
          break;
        case 56:
          shift = 254;
          break;
        case 57:
          shift = 81;
          break;
        case 58:
          shift = 185;
          break;
        case 59:
          shift = 133;
          break;
        case 60:
          shift = 246;
          break;
        case 61:
          shift = 120;
          break;
        case 62:
          shift = 117;
          break;
        case 63:
          shift = 116;
          break;
        case 64:
          shift = 92;
          break;
        case 65:
          shift = 93;
          break;
        case 66:
          shift = 230;
          break;
        case 67:
          shift = 6;
          break;
        case 68:
          shift = 155;
          break;
        case 69:
          shift = 57;
          break;
        case 70:
          shift = 128;
          break;
        case 71:
          shift = 231;
          break;
        case 72:
          shift = 97;
          break;
        case 73:
          shift = 186;
          break;
        case 74:
          shift = 40;
          break;
        case 75:
          shift = 169;
          break;
        case 76:
          shift = 50;
          break;
        case 77:
          shift = 138;
          break;
        case 78:
          shift = 112;
          break;
        case 79:
          shift = 103;
          break;
        case 80:
          shift = 86;
          break;
        case 81:
          shift = 0;
          break;
        case 82:
          shift = 41;
          break;
        case 83:
          shift = 36;
          break;
        case 84:
          shift = 30;
          break;
        case 85:
          shift = 27;
          break;
        case 86:
          shift = 71;
          break;
        case 87:
          shift = 193;
          break;
        case 88:
          shift = 200;
          break;
        case 89:
          shift = 191;
          break;
        case 90:
          shift = 160;
          break;
        case 91:
          shift = 44;
          break;
        case 92:
          shift = 226;
          break;
        case 93:
          shift = 136;
          break;
        case 94:
          shift = 109;
          break;
        case 95:
          shift = 176;
          break;
        case 96:
          shift = 125;
          break;
        case 97:
          shift = 131;
          break;
        case 98:
          shift = 100;
          break;
        case 99:
          shift = 161;
          break;
        case 100:
          shift = 224;
          break;
        case 101:
          shift = 48;
          break;
        case 102:
          shift = 196;
          break;
        case 103:
          shift = 13;
          break;
        case 104:
          shift = 177;
          break;
        case 105:
          shift = 58;
          break;
        case 106:
          shift = 163;
          break;
        case 107:
          shift = 7;
          break;
        case 108:
          shift = 76;
          break;
        case 109:
          shift = 24;
          break;
        case 110:
          shift = 95;
          break;
        case 111:
          shift = 144;
          break;
        case 112:
          shift = 16;
          break;
        case 113:
          shift = 216;
          break;
        case 114:
          shift = 241;
          break;
        case 115:
          shift = 225;
          break;
        case 116:
          shift = 108;
          break;
        case 117:
          shift = 159;
          break;
        case 118:
          shift = 157;
          break;
        case 119:
          shift = 122;
          break;
        case 120:
          shift = 46;
          break;
        case 121:
          shift = 221;
          break;
        case 122:
          shift = 1;
          break;
        case 123:
          shift = 70;
          break;
        case 124:
          shift = 118;
          break;
        case 125:
          shift = 12;
          break;
        case 126:
          shift = 37;
          break;
        case 127:
          shift = 171;
          break;
        case 128:
          shift = 47;
          break;
        case 129:
          shift = 22;
          break;
        case 130:
          shift = 166;
          break;
        case 131:
          shift = 91;
          break;
        case 132:
          shift = 236;
          break;
        case 133:
          shift = 211;
          break;
        case 134:
          shift = 150;
          break;
        case 135:
          shift = 199;
          break;
        case 136:
          shift = 202;
          break;
        case 137:
          shift = 198;
          break;
        case 138:
          shift = 228;
          break;
        case 139:
          shift = 88;
          break;
        case 140:
          shift = 220;
          break;
        case 141:
          shift = 85;
          break;
        case 142:
          shift = 89;
          break;
        case 143:
          shift = 11;
          break;
        case 144:
          shift = 184;
          break;
        case 145:
          shift = 172;
          break;
        case 146:
          shift = 208;
          break;
        case 147:
          shift = 80;
          break;
        case 148:
          shift = 62;
          break;
        case 149:
          shift = 238;
          break;
        case 150:
          shift = 39;
          break;
        case 151:
          shift = 151;
          break;
        case 152:
          shift = 210;
          break;
        case 153:
          shift = 63;
          break;
        case 154:
          shift = 182;
          break;
        case 155:
          shift = 96;
          break;
        case 156:
          shift = 179;
          break;
        case 157:
          shift = 247;
          break;
        case 158:
          shift = 98;
          break;
        case 159:
          shift = 173;
          break;
        case 160:
          shift = 204;
          break;
        case 161:
          shift = 147;
          break;
        case 162:
          shift = 54;
          break;
        case 163:
          shift = 45;
          break;
        case 164:
          shift = 129;
          break;
        case 165:
          shift = 10;
          break;
        case 166:
          shift = 250;
          break;
        case 167:
          shift = 135;
          break;
        case 168:
          shift = 32;
          break;
        case 169:
          shift = 61;
          break;
        case 170:
          shift = 206;
          break;
        case 171:
          shift = 255;
          break;
        case 172:
          shift = 140;
          break;
        case 173:
          shift = 192;
          break;
        case 174:
          shift = 158;
          break;
        case 175:
          shift = 143;
          break;
        case 176:
          shift = 139;
          break;
        case 177:
          shift = 60;
          break;
        case 178:
          shift = 121;
          break;
        case 179:
          shift = 130;
          break;
        case 180:
          shift = 8;
          break;
        case 181:
          shift = 233;
          break;
        case 182:
          shift = 15;
          break;
        case 183:
          shift = 249;
          break;
        case 184:
          shift = 201;
          break;
        case 185:
          shift = 18;
          break;
        case 186:
          shift = 94;
          break;
        case 187:
          shift = 115;
          break;
        case 188:
          shift = 194;
          break;
        case 189:
          shift = 218;
          break;
        case 190:
          shift = 53;
          break;
        case 191:
          shift = 205;
          break;
        case 192:
          shift = 187;
          break;
        case 193:
          shift = 168;
          break;
        case 194:
          shift = 156;
          break;
        case 195:
          shift = 114;
          break;
        case 196:
          shift = 223;
          break;
        case 197:
          shift = 49;
          break;
        case 198:
          shift = 146;
          break;
        case 199:
          shift = 181;
          break;
        case 200:
          shift = 252;
          break;
        case 201:
          shift = 244;
          break;
        case 202:
          shift = 195;
          break;
        case 203:
          shift = 149;
          break;
        case 204:
          shift = 217;
          break;
        case 205:
          shift = 74;
          break;
        case 206:
          shift = 101;
          break;
        case 207:
          shift = 113;
          break;
        case 208:
          shift = 180;
          break;
        case 209:
          shift = 124;
          break;
        case 210:
          shift = 234;
          break;
        case 211:
          shift = 174;
          break;
        case 212:
          shift = 79;
          break;
        case 213:
          shift = 222;
          break;
        case 214:
          shift = 209;
          break;
        case 215:
          shift = 105;
          break;
        case 216:
          shift = 52;
          break;
        case 217:
          shift = 67;
          break;
        case 218:
          shift = 189;
          break;
        case 219:
          shift = 229;
          break;
        case 220:
          shift = 213;
          break;
        case 221:
          shift = 107;
          break;
        case 222:
          shift = 245;
          break;
        case 223:
          shift = 78;
          break;
        case 224:
          shift = 34;
          break;
        case 225:
          shift = 243;
          break;
        case 226:
          shift = 59;
          break;
        case 227:
          shift = 123;
          break;
        case 228:
          shift = 134;
          break;
        case 229:
          shift = 127;
          break;
        case 230:
          shift = 72;
          break;
        case 231:
          shift = 102;
          break;
        case 232:
          shift = 20;
          break;
        case 233:
          shift = 104;
          break;
        case 234:
          shift = 33;
          break;
        case 235:
          shift = 29;
          break;
        case 236:
          shift = 2;
          break;
        case 237:
          shift = 43;
          break;
        case 238:
          shift = 239;
          break;
        case 239:
          shift = 141;
          break;
        case 240:
          shift = 240;
          break;
        case 241:
          shift = 75;
          break;
        case 242:
          shift = 25;
          break;
        case 243:
          shift = 175;
          break;
        case 244:
          shift = 73;
          break;
        case 245:
          shift = 153;
          break;
        case 246:
          shift = 3;
          break;
        case 247:
          shift = 142;
          break;
        case 248:
          shift = 38;
          break;
        case 249:
          shift = 69;
          break;
        case 250:
          shift = 66;
          break;
        case 251:
          shift = 111;
          break;
        case 252:
          shift = 28;
          break;
        case 253:
          shift = 119;
          break;
        case 254:
          shift = 248;
          break;
        case 255:
        // Case 255 and the default share one value. Because of the & 0xff above, the default is
        // never reached.
        default:
          shift = 35;
          break;
      }

      // The starting even mask is the low byte of seed ^ key minus the shift, wrapped into 0 to
      // 255. For example, a low byte of 10 with a shift of 17 gives -7, which becomes 249.
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      // The odd mask is built the same way from bits 8 to 15 of the mixed value.
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even and odd positions each keep their own mask. After each character is decoded, its mask
      // is rotated right by three bits within a byte and XORed with that decoded character. For
      // example, 249 rotates to 63, so the next mask is 63 ^ char, and one wrong character changes
      // every later character in its lane.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
        }
      }
      // The decoded string is interned and cached, so it is decoded only once per slot.
      decodedStrings[slot] = new String(chars).intern();
    }

    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets the compiler infer T as RuntimeException at each call site, so
    // checked throwables escape without a throws clause. The method never returns normally.
    throw (T) thrown;
  }
}
