/*
 * Turns a stored request error into a message and then acts on the result. activate reads the
 * error and picks a message by the error's type, and in one case it fetches a license object. If a
 * check on the manager passes, it then applies and stores that license and reports through a
 * notification or a dialog; otherwise it only saves the license. onStateChange reruns that save
 * step for the license held in a Ref. Most collaborators are reached through StringTable, which
 * looks up fields and methods by a numeric id plus a 64-bit key, and each call goes through
 * Method.invoke.
 */
package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;

import com.intellij.ide.licensing.LicenseData;
import com.intellij.ide.licensing.LicenseProvider;
import com.intellij.ide.thinclient2.ApplicationAction;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Implements ApplicationAction. The constructor captures the manager and four request values, and
 * both callbacks read fields of this only through StringTable lookups.
 */
class LicenseTicketRequest implements ApplicationAction {
  final Ref val$errorRef;
  final boolean val$allowOldTicketReuse;
  final String val$serverUrl;
  final Ref val$newLicenseRef;
  final LicenseManager this$0;
  /**
   * Strings produced by the static initializer; decryptString reads them by slot and decodes each
   * one a second time.
   */
  private static final String[] strings;
  /**
   * Per-slot cache for decryptString results, created with the same length as strings so any slot
   * valid in one is valid in the other; null means that slot is not decoded yet.
   */
  private static final String[] stringCache;

  // Prepares the table of encoded string constants
  static {
    // Room for exactly three decoded chunks; a fourth chunk in data would overflow this array.
    String[] decoded = new String[3];
    int count = 0;
    String data = "";
    int length = ""
        .length();
    // The first chunk's length is this char's code, 80; each later chunk's length is read from the
    // char just before it in data.
    char chunkLength = 'P';
    // Starts at -1 so the increment at the loop top makes the first substring begin at 0; for
    // later chunks, the same increment steps past the length char read at the end of the previous
    // chunk.
    int offset = -1;
    outer: while (true) {
      offset++;
      // Copies the next chunk into a fresh char array, which is then decoded in place.
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int charCount = chars.length;
      int position = 0;
      int remaining = charCount;
      char[] buffer = chars;
      int mask = 103;
      int state;
      // State 0 decodes one character and state 1 checks whether the chunk is finished; a chunk of
      // at most one char starts in state 0, so it decodes before the first bounds check.
      if (charCount <= 1) {
        state = 0;
      } else {
        state = 1;
      }
      while (true) {
        if (state == 0) {
          int currentMask = mask;
          char[] currentBuffer = buffer;
          int currentPosition = position;
          while (true) {
            char[] target = currentBuffer;
            int targetIndex = currentPosition;
            int targetMask = currentMask;
            char original = currentBuffer[currentPosition];
            int salt;
            // The salt cycles through seven values by position, so the effective XOR key repeats
            // every seven characters.
            switch (position % 7) {
              case 0:
                salt = 49;
                break;
              case 1:
                salt = 103;
                break;
              case 2:
                salt = 32;
                break;
              case 3:
                salt = 55;
                break;
              case 4:
                salt = 121;
                break;
              case 5:
                salt = 101;
                break;
              default:
                salt = 111;
                break;
            }
            // XORs with mask ^ salt. At position 0 the key is 103 ^ 49 = 86; at position 1 it is
            // 103 ^ 103 = 0, which leaves those characters as they are.
            target[targetIndex] = (char) (original ^ (targetMask ^ salt));
            position++;
            // mask is 103 and never changes, so this exits after one character and control goes
            // back to the bounds check in state 1.
            if (mask != 0) {
              break;
            }
            currentMask = mask;
            currentBuffer = buffer;
            currentPosition = mask;
          }
          state = 1;
          continue;
        }
        int limit = remaining;
        char[] sameBuffer = buffer;
        int sameMask = mask;
        remaining = limit;
        // Once every char of the chunk is decoded, the interned string fills the next slot of
        // decoded.
        if (limit <= position) {
          String value = new String(buffer).intern();
          int sameRemaining = remaining;
          decoded[count++] = value;
          // Moves past the finished chunk. If data remains, the char there gives the next chunk's
          // length and the outer loop runs again.
          if ((offset += chunkLength) < length) {
            chunkLength = data.charAt(offset);
            break;
          }
          // Reached only after the last chunk: it publishes the table and allocates the matching
          // cache, and both final statics are assigned here exactly once.
          strings = decoded;
          stringCache = new String[3];
          break outer;
        }
        state = 0;
      }
    }
  }

  /**
   * Stores the manager and the request values; all five fields are final and set only here.
   */
  LicenseTicketRequest(LicenseManager licenseManager, Ref errorRef, boolean allowOldTicketReuse, String serverUrl, Ref newLicenseRef) {
    this$0 = licenseManager;
    val$errorRef = errorRef;
    val$allowOldTicketReuse = allowOldTicketReuse;
    val$serverUrl = serverUrl;
    val$newLicenseRef = newLicenseRef;
  }

  /**
   * Runs after the request completes. First it resolves errorMessage from the stored error. A
   * DescribedItem error either triggers a license fetch or is formatted without details.
   * LicenseException and ServerFailureType errors are formatted with a looked-up text. A
   * ServerException is formatted from its message and details, and any other error leaves
   * errorMessage null. Then, if the manager check passes, the license is applied, stored and
   * reported; otherwise the license, if present, is only saved. Any throwable escapes through
   * sneakyThrow.
   */
  @Override
  public void activate(Application application) {
    try {
      // Per-call keys are derived from the seed
      long seed = 109769431792728L;
      long fetchKey = seed ^ 0x4f22e3fc2f5L;
      long formatKey = seed ^ 0x2a8df412b16fL;
      // Splits the 64-bit key into two ints: >>> 32 gives the high half, and << 32 >>> 32 clears
      // the top bits to give the low half. A key of 2^32 + 2 becomes high 1 and low 2.
      int formatKeyHigh = (int) (formatKey >>> 32);
      int formatKeyLow = (int) (formatKey << 32 >>> 32);
      long bundleKey = seed ^ 0x368aadcc543dL;
      long detailsKey = seed ^ 0x21b19759820L;
      int detailsKeyHigh = (int) (detailsKey >>> 32);
      int detailsKeyLow = (int) (detailsKey << 32 >>> 32);
      long serverFormatKey = seed ^ 0x747b643eee63L;
      int serverFormatKeyHigh = (int) (serverFormatKey >>> 32);
      int serverFormatKeyLow = (int) (serverFormatKey << 32 >>> 32);
      long checkKey = seed ^ 0x5c290e59a1a4L;
      long applyKey = seed ^ 0x1db1f4a12725L;
      long resetKey = seed ^ 0x761e84f7e235L;
      int resetKeyHigh = (int) (resetKey >>> 32);
      int resetKeyLow = (int) (resetKey << 32 >>> 32);
      long storeKey = seed ^ 0x201b40c3ba82L;
      long notifyKey = seed ^ 0x20f4b2518382L;
      int notifyKeyHigh = (int) (notifyKey >>> 32);
      int notifyKeyLow = (int) (notifyKey << 32 >>> 32);
      long readyKey = seed ^ 0x24169ceaec6aL;
      long stateKey = seed ^ 0x2c0249f97a0dL;
      long showKey = seed ^ 0x7aa8a6aea2L;
      long firstPartKey = seed ^ 0x62ce5ff91c06L;
      long secondPartKey = seed ^ 0x1af5d86d0f1fL;
      long saveKey = seed ^ 0x1a0fa36a4a64L;
      // flowTypes is only compared with null below, and each comparison routes to a different
      // labeled branch; the comments that follow describe the case where it is not null.
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      // Reads an object field of this, then a field of that object, and invokes a method on the
      // latter with the single argument false before any other work.
      Object owner = StringTable.getField(4480516962268120879L, seed).get(this);
      Object ownerPart = StringTable.getField(4439376312595104942L, seed).get(owner);
      Object[] args = StringTable.pack(false);
      Method method = StringTable.getMethod(4424803929312845504L, seed);
      try {
        method.invoke(ownerPart, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so that the invoked method's own exception propagates;
        // every invoke in this class is followed by the same pattern.
        throw e.getTargetException();
      }
      ThinClientLineBreakpointType[] flowTypes = types;
      // The request error comes from a Ref field of this and may be null. A null error matches
      // none of the instanceof tests below, so it ends with errorMessage still null.
      ClientException error = (ClientException) ((Ref) StringTable.getField(4480413167179474547L, seed).get(this)).get();
      String errorMessage = null;
      messageResolved: {
        boolean matches;
        checkLicenseError: {
          notDescribed: {
            formatWithoutDetails: {
              fetchTicket: {
                RequestException failure;
                try {
                  if (false) {
                    throw (RequestException) null;
                  }
                  // Type dispatch starts here. Each failed test falls through the labeled blocks
                  // to the next type check, and each match breaks out of messageResolved once
                  // errorMessage is set.
                  matches = error instanceof DescribedItem;
                  if (flowTypes == null) {
                    break checkLicenseError;
                  }
                  try {
                    if (false) {
                      throw (RequestException) null;
                    }
                    if (matches) {
                      // For a DescribedItem error, a true boolean field of this leads to the fetch
                      // after the fetchTicket block; false leads to formatting without details.
                      if (StringTable.getField(4480607647813872127L, seed)
                          .getBoolean(this)) {
                        break fetchTicket;
                      }
                      break formatWithoutDetails;
                    }
                    break notDescribed;
                  } catch (RequestException caught) {
                    failure = caught;
                  }
                } catch (RequestException caught) {
                  try {
                    throw passThrough(caught);
                  } catch (RequestException rethrown) {
                    failure = rethrown;
                  }
                }
                throw passThrough(failure);
              }
              BuildInfo license = null;
              String fetchError = null;
              try {
                Object target = StringTable.getField(4480516962268120879L, seed).get(this);
                // Calls a method on the owner object with fetchKey and another field of this; its
                // result is the BuildInfo used for the rest of activate.
                Object[] callArgs = StringTable.pack(fetchKey,
                    StringTable.getField(4480519536002651729L, seed).get(this));
                Method call = StringTable.getMethod(4438559888504372895L, seed);
                try {
                  license = (BuildInfo) call.invoke(target, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (RequestException failure) {
                Object[] callArgs = StringTable.packEmpty();
                Method call = StringTable.getMethod(4480763729893212904L, seed);
                try {
                  fetchError = (String) call.invoke(failure, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (LookupException lookupFailure) {
                fetchError = lookupFailure.getMessage();
              }
              ((Ref) StringTable.getField(4480690154812759513L, seed).get(this)).set(license);
              // Only a failed fetch produces a message, formatted with fetchError as its details;
              // a successful fetch leaves errorMessage null.
              if (license == null) {
                Object[] callArgs = StringTable.pack(error, formatKeyHigh, formatKeyLow, fetchError);
                Method call = StringTable.getMethod(4438444749155432867L, seed);
                try {
                  errorMessage = (String) call.invoke(null, callArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              break messageResolved;
            }
            // A DescribedItem error whose boolean field is false goes to the same static
            // formatter, with null in place of details.
            Object[] callArgs = StringTable.pack(error, formatKeyHigh, formatKeyLow, null);
            Method call = StringTable.getMethod(4438444749155432867L, seed);
            try {
              errorMessage = (String) call.invoke(null, callArgs);
              break messageResolved;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // Not a DescribedItem, so the next test is LicenseException.
          matches = error instanceof LicenseException;
        }
        checkServerFailure: {
          notLicenseError: {
            try {
              if (false) {
                throw (RequestException) null;
              }
              if (flowTypes == null) {
                break checkServerFailure;
              }
              if (!matches) {
                break notLicenseError;
              }
            } catch (RequestException failure) {
              throw passThrough(failure);
            }
            // Gets the detail text for LicenseException from a static call with bundleKey, a
            // decryptString entry and an empty argument array, then hands it to the same
            // formatter.
            Object[] callArgs = StringTable.pack(bundleKey,
                decryptString(1342418940 - (char) -10197, 1342418940 - (char) -4579, (int) seed), new Object[0]);
            Method call = StringTable.getMethod(4413615885382525329L, seed);
            Object target;
            try {
              target = call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] nextArgs = StringTable.pack(error, formatKeyHigh, formatKeyLow, target);
            Method next = StringTable.getMethod(4438444749155432867L, seed);
            try {
              errorMessage = (String) next.invoke(null, nextArgs);
              break messageResolved;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // Not a LicenseException, so the next test is ServerFailureType.
          matches = error instanceof ServerFailureType;
        }
        ClientException candidate;
        castServerError: {
          checkServerError: {
            notServerFailure: {
              try {
                if (false) {
                  throw (RequestException) null;
                }
                if (flowTypes == null) {
                  break checkServerError;
                }
                if (!matches) {
                  break notServerFailure;
                }
              } catch (RequestException failure) {
                throw passThrough(failure);
              }
              // ServerFailureType is handled like LicenseException, but with a different
              // decryptString entry.
              Object[] callArgs = StringTable.pack(bundleKey,
                  decryptString(1342418940 - (char) -10196, 1342287870 + (char) -1499, (int) seed), new Object[0]);
              Method call = StringTable.getMethod(4413615885382525329L, seed);
              Object target;
              try {
                target = call.invoke(null, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nextArgs = StringTable.pack(error, formatKeyHigh, formatKeyLow, target);
              Method next = StringTable.getMethod(4438444749155432867L, seed);
              try {
                errorMessage = (String) next.invoke(null, nextArgs);
                break messageResolved;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            try {
              if (false) {
                throw (RequestException) null;
              }
              candidate = error;
              if (flowTypes == null) {
                break castServerError;
              }
              // This is the last type tested. If the error is not a ServerException, the block
              // ends with errorMessage still null.
              matches = candidate instanceof ServerException;
            } catch (RequestException failure) {
              throw passThrough(failure);
            }
          }
          if (!matches) {
            break messageResolved;
          }
          candidate = error;
        }
        // For a ServerException, a detail value comes from a method on the error called with the
        // detailsKey halves. The error's message and that value go to a second static formatter
        // along with the serverFormatKey halves.
        ServerException serverError = (ServerException) candidate;
        String message = serverError.getMessage();
        Object[] callArgs = StringTable.pack(detailsKeyHigh, detailsKeyLow);
        Method call = StringTable.getMethod(4460793423951562307L, seed);
        Object target;
        try {
          target = call.invoke(serverError, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nextArgs = StringTable.pack(message, serverFormatKeyHigh, serverFormatKeyLow, target);
        Method next = StringTable.getMethod(4480889047965337811L, seed);
        try {
          errorMessage = (String) next.invoke(null, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Re-reads the license from the Ref; on paths that skipped the fetch, it holds whatever the
      // Ref already had.
      BuildInfo license = (BuildInfo) ((Ref) StringTable.getField(4480690154812759513L, seed).get(this)).get();
      RequestException failure;
      RequestException caught;
      failed: {
        skipApply: {
          LicenseManager manager;
          applied: {
            RequestException rethrown;
            try {
              manager = (LicenseManager) StringTable.getField(4480516962268120879L, seed).get(this);
              if (flowTypes == null) {
                break applied;
              }
              // Asks the manager a yes/no question with checkKey. False skips applying and
              // reporting and goes straight to the save step after skipApply.
              Object[] callArgs = StringTable.pack(checkKey);
              Method call = StringTable.getMethod(4480828272896302540L, seed);
              LicenseManager checkedManager = manager;
              boolean ready;
              try {
                ready = (Boolean) call.invoke(checkedManager, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!ready) {
                break skipApply;
              }
            } catch (RequestException thrownAgain) {
              try {
                throw passThrough(thrownAgain);
              } catch (RequestException wrapped) {
                rethrown = wrapped;
                throw passThrough(rethrown);
              }
            }
            try {
              Object target = StringTable.getField(4480516962268120879L, seed).get(this);
              // Hands the license, possibly null, to the owner with applyKey, then reloads the
              // manager reference used after applied.
              Object[] callArgs = StringTable.pack(applyKey, license);
              Method call = StringTable.getMethod(4403255775270305271L, seed);
              try {
                call.invoke(target, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              manager = (LicenseManager) StringTable.getField(4480516962268120879L, seed).get(this);
              break applied;
            } catch (RequestException thrownAgain) {
              rethrown = thrownAgain;
            }
            throw passThrough(rethrown);
          }
          // Calls a method with the resetKey halves on an object from a field of the manager; that
          // same field later supplies the dialogs object.
          Object target = StringTable.getField(4459353418380833210L, seed).get(manager);
          Object[] callArgs = StringTable.pack(resetKeyHigh, resetKeyLow);
          Method call = StringTable.getMethod(4424255435799543390L, seed);
          try {
            call.invoke(target, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Title text for both the notification and the dialog, from the same static lookup used
          // for error details.
          Object[] nextArgs = StringTable.pack(bundleKey,
              decryptString(1342418940 - (char) -10199, -1342418940 - -(char) -1501, (int) seed), new Object[0]);
          Method next = StringTable.getMethod(4413615885382525329L, seed);
          String title;
          try {
            title = (String) next.invoke(null, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          reported: {
            RequestException rethrown;
            RequestException thrownAgain;
            readyCheckFailed: {
              RequestException wrapped;
              reloadFailed: {
                RequestException sourceFailure;
                sourceCheckFailed: {
                  RequestException ownerFailure;
                  ownerLookupFailed: {
                    noLicense: {
                      stored: {
                        RequestException stepFailure;
                        try {
                          if (false) {
                            throw (RequestException) null;
                          }
                          if (flowTypes == null) {
                            break stored;
                          }
                          // With a license present, it is stored on the owner with storeKey and a
                          // notification may follow; without one, control goes to the provider
                          // check after noLicense.
                          if (license == null) {
                            break noLicense;
                          }
                        } catch (RequestException storeFailure) {
                          try {
                            throw passThrough(storeFailure);
                          } catch (RequestException storeRethrown) {
                            stepFailure = storeRethrown;
                            throw passThrough(stepFailure);
                          }
                        }
                        try {
                          Object holder = StringTable.getField(4480516962268120879L,
                              seed).get(this);
                          Object[] lastArgs = StringTable.pack(storeKey, license);
                          Method last = StringTable.getMethod(4440089522522144572L,
                              seed);
                          try {
                            last.invoke(holder, lastArgs);
                            break stored;
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                        } catch (RequestException storeFailure) {
                          stepFailure = storeFailure;
                        }
                        throw passThrough(stepFailure);
                      }
                      String shownText;
                      try {
                        if (false) {
                          throw (RequestException) null;
                        }
                        // A null errorMessage means there is nothing to report, so control moves
                        // on to the final return; otherwise the title becomes the shown heading.
                        shownText = errorMessage;
                        if (flowTypes != null) {
                          if (shownText == null) {
                            break reported;
                          }
                          shownText = title;
                        }
                      } catch (RequestException stepFailure) {
                        throw passThrough(stepFailure);
                      }
                      NotificationType type = NotificationType.ERROR;
                      String shownMessage = errorMessage;
                      String shownTitle = shownText;
                      try {
                        // Shows an ERROR notification through a static call whose arguments put
                        // the notifyKey halves first and last, around title, message and type.
                        Object[] lastArgs = StringTable.pack(notifyKeyHigh, shownTitle, shownMessage, type, notifyKeyLow);
                        Method last = StringTable.getMethod(4502593976047894681L,
                            seed);
                        try {
                          last.invoke(null, lastArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        if (flowTypes != null) {
                          break reported;
                        }
                      } catch (RequestException stepFailure) {
                        ownerFailure = stepFailure;
                        break ownerLookupFailed;
                      }
                    }
                    LicenseManager currentManager;
                    showDialog: {
                      notReady: {
                        try {
                          if (false) {
                            throw (RequestException) null;
                          }
                          try {
                            if (false) {
                              throw (RequestException) null;
                            }
                            // Without a license, the manager's provider field decides the next
                            // step: a LicenseProvider whose readiness call with readyKey returns
                            // true ends the reporting with nothing shown.
                            currentManager = (LicenseManager) StringTable.getField(4480516962268120879L,
                                seed).get(this);
                            if (flowTypes == null) {
                              break showDialog;
                            }
                          } catch (RequestException stepFailure) {
                            ownerFailure = stepFailure;
                            break ownerLookupFailed;
                          }
                          if (!(StringTable.getField(4429545351624655668L, seed)
                              .get(currentManager) instanceof LicenseProvider)) {
                            break notReady;
                          }
                        } catch (RequestException stepFailure) {
                          sourceFailure = stepFailure;
                          break sourceCheckFailed;
                        }
                        try {
                          try {
                            if (false) {
                              throw (RequestException) null;
                            }
                            currentManager = (LicenseManager) StringTable.getField(4480516962268120879L,
                                seed).get(this);
                            if (flowTypes == null) {
                              break showDialog;
                            }
                          } catch (RequestException stepFailure) {
                            wrapped = stepFailure;
                            break reloadFailed;
                          }
                          LicenseProvider provider = (LicenseProvider) StringTable.getField(4429545351624655668L,
                              seed).get(currentManager);
                          Object[] lastArgs = StringTable.pack(readyKey);
                          Method last = StringTable.getMethod(4481050959906605928L,
                              seed);
                          boolean ready;
                          try {
                            ready = (Boolean) last.invoke(provider, lastArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (ready) {
                            break reported;
                          }
                        } catch (RequestException stepFailure) {
                          rethrown = stepFailure;
                          break readyCheckFailed;
                        }
                      }
                      // Reached when the provider field is not a LicenseProvider or it reports not
                      // ready; the manager is reloaded before the dialog input is built.
                      try {
                        if (false) {
                          throw (RequestException) null;
                        }
                        currentManager = (LicenseManager) StringTable.getField(4480516962268120879L, seed)
                            .get(this);
                      } catch (RequestException stepFailure) {
                        thrownAgain = stepFailure;
                        throw passThrough(thrownAgain);
                      }
                    }
                    // Builds the dialog input: the dialogs object from the manager, the current
                    // LicenseData from the provider field via stateKey, and a notice made from
                    // title and errorMessage.
                    LicenseDialogs dialogs;
                    LicenseData state;
                    com.jetbrains.A.A.s notice;
                    try {
                      dialogs = (LicenseDialogs) StringTable.getField(4459353418380833210L, seed)
                          .get(currentManager);
                      Object holder = StringTable.getField(4480516962268120879L, seed)
                          .get(this);
                      Object part = StringTable.getField(4429545351624655668L, seed)
                          .get(holder);
                      Object[] lastArgs = StringTable.pack(stateKey);
                      Method last = StringTable.getMethod(4429305463352533557L, seed);
                      try {
                        state = (LicenseData) last.invoke(part, lastArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // The notice is null when no error message was resolved, so the dialog then
                      // opens without one.
                      notice = errorMessage != null ? new com.jetbrains.A.A.s<>(title, errorMessage) : null;
                    } catch (RequestException stepFailure) {
                      throw passThrough(stepFailure);
                    }
                    // Opens the dialog with showKey, the application passed to activate, the state
                    // and the notice.
                    Object[] lastArgs = StringTable.pack(showKey, application, state, notice);
                    Method last = StringTable.getMethod(4414765984067862706L, seed);
                    try {
                      last.invoke(dialogs, lastArgs);
                      break reported;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  // Each failure captured by the labeled blocks above lands here and is rethrown
                  // unchanged through passThrough, with each link relaying one exception to the
                  // next catch.
                  try {
                    throw passThrough(ownerFailure);
                  } catch (RequestException stepFailure) {
                    sourceFailure = stepFailure;
                  }
                }
                try {
                  throw passThrough(sourceFailure);
                } catch (RequestException ownerFailure) {
                  wrapped = ownerFailure;
                }
              }
              try {
                throw passThrough(wrapped);
              } catch (RequestException sourceFailure) {
                rethrown = sourceFailure;
              }
            }
            try {
              throw passThrough(rethrown);
            } catch (RequestException wrapped) {
              thrownAgain = wrapped;
            }
            throw passThrough(thrownAgain);
          }
          try {
            if (false) {
              throw (RequestException) null;
            }
            // Normal end of the apply-and-report path.
            if (flowTypes != null) {
              return;
            }
          } catch (RequestException rethrown) {
            failure = rethrown;
            break failed;
          }
        }
        try {
          try {
            if (false) {
              throw (RequestException) null;
            }
            // Save step, reached when the manager check fails: with no license there is nothing to
            // save.
            if (license == null) {
              return;
            }
          } catch (RequestException rethrown) {
            failure = rethrown;
            break failed;
          }
          // Two parts are read from the license with firstPartKey and secondPartKey, then passed
          // with saveKey to a method on the owner object.
          Object target = StringTable.getField(4480516962268120879L, seed).get(this);
          Object[] callArgs = StringTable.pack(firstPartKey);
          Method call = StringTable.getMethod(4464679638238452451L, seed);
          Object firstPart;
          try {
            firstPart = call.invoke(license, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] nextArgs = StringTable.pack(secondPartKey);
          Method next = StringTable.getMethod(4438832020219989622L, seed);
          Object secondPart;
          try {
            secondPart = next.invoke(license, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] lastArgs = StringTable.pack(firstPart, secondPart, saveKey);
          Method last = StringTable.getMethod(4440207994983283806L, seed);
          try {
            last.invoke(target, lastArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (RequestException rethrown) {
          caught = rethrown;
          throw passThrough(caught);
        }
      }
      // Relays a failure from the save-step guard through passThrough before it leaves the method.
      try {
        throw passThrough(failure);
      } catch (RequestException rethrown) {
        caught = rethrown;
      }
      throw passThrough(caught);
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves activate unchanged through sneakyThrow, even though
      // the method declares no exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reruns the save step for the license held in the Ref, using a key rebuilt from two int halves.
   * When keyLow is positive, a missing license ends the call and the save method runs on the owner
   * object; otherwise it runs on the license itself.
   */
  @Override
  public void onStateChange(int keyHigh, int keyLow) {
    try {
      // Rebuilds the 64-bit key. The high half is shifted up, and << 32 >>> 32 zero-extends the
      // low half so a negative int does not set the upper bits: keyHigh 1 and keyLow -1 give
      // 0x1FFFFFFFF.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long firstPartKey = key ^ 0x660debbc348dL;
      long secondPartKey = key ^ 0x1e366c282794L;
      long saveKey = key ^ 0x1ecc172f62efL;
      // Begins with a call of the same shape as the one at the start of activate: a method on a
      // field of a field of this, given false.
      Object owner = StringTable.getField(1632267564063109028L, key).get(this);
      Object ownerPart = StringTable.getField(1517943971811617829L, key).get(owner);
      Object[] args = StringTable.pack(false);
      Method method = StringTable.getMethod(1577116910224733771L, key);
      try {
        method.invoke(ownerPart, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The license comes from a Ref field; it may be null.
      BuildInfo license = (BuildInfo) ((Ref) StringTable.getField(1631885500550837586L, key).get(this)).get();
      try {
        Object receiver = license;
        // Only a positive keyLow guards against a null license, and it also switches the final
        // call's receiver to the owner object.
        if (keyLow > 0) {
          if (receiver == null) {
            return;
          }
          receiver = StringTable.getField(1632267564063109028L, key).get(this);
        }
        Object[] callArgs = StringTable.pack(firstPartKey);
        Method call = StringTable.getMethod(1548885029367214696L, key);
        Object firstPart;
        try {
          firstPart = call.invoke(license, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nextArgs = StringTable.pack(secondPartKey);
        Method next = StringTable.getMethod(1518525578663339773L, key);
        Object secondPart;
        try {
          secondPart = next.invoke(license, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The two parts and saveKey are passed in the same order activate uses in its save step.
        Object[] lastArgs = StringTable.pack(firstPart, secondPart, saveKey);
        Method last = StringTable.getMethod(1519346290928309461L, key);
        Object target = receiver;
        try {
          last.invoke(target, lastArgs);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (com.intellij.B.i.B.a failure) {
        throw passThrough(failure);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Returns the given exception unchanged so that it can be rethrown
  private static Exception passThrough(Exception e) {
    // Returning rather than throwing lets callers write throw passThrough(x), which ends the path
    // while the exception keeps its identity and stack trace.
    return e;
  }

  // Decodes an entry of the string table once and caches the result
  private static String decryptString(int id, int keyLow, int seed) {
    // Only the low 16 bits of id ^ seed ^ 0xffffeb89 form the slot, which must fall inside the
    // three-element tables; for example, id ^ seed equal to 0xffffeb8b gives slot 2.
    int slot = (id ^ seed ^ 0xffffeb89) & 0xffff;
    // Each slot is decoded once; later calls return the cached interned string whatever keyLow
    // they pass.
    if (stringCache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int shift;
      // The low byte of the first stored char picks an offset from a fixed 256-entry table.
      switch (chars[0] & 0xff) {
        case 0: shift = 164; break;
        case 1: shift = 38; break;
        case 2: shift = 247; break;
        case 3: shift = 160; break;
        case 4: shift = 131; break;
        case 5: shift = 192; break;
        case 6: shift = 70; break;
        case 7: shift = 185; break;
        case 8: shift = 221; break;
        case 9: shift = 90; break;
        case 10: shift = 97; break;
        case 11: shift = 39; break;
        case 12: shift = 137; break;
        case 13: shift = 107; break;
        case 14: shift = 130; break;
        case 15: shift = 80; break;
        case 16: shift = 2; break;
        case 17: shift = 84; break;
        case 18: shift = 19; break;
        case 19: shift = 9; break;
        case 20: shift = 12; break;
        case 21: shift = 133; break;
        case 22: shift = 83; break;
        case 23: shift = 166; break;
        case 24: shift = 237; break;
        case 25: shift = 3; break;
        case 26: shift = 226; break;
        case 27: shift = 68; break;
        case 28: shift = 94; break;
        case 29: shift = 49; break;
        case 30: shift = 213; break;
        case 31: shift = 10; break;
        case 32: shift = 206; break;
        case 33: shift = 175; break;
        case 34: shift = 37; break;
        case 35: shift = 183; break;
        case 36: shift = 74; break;
        case 37: shift = 62; break;
        case 38: shift = 180; break;
        case 39: shift = 229; break;
        case 40: shift = 144; break;
        case 41: shift = 236; break;
        case 42: shift = 51; break;
        case 43: shift = 190; break;
        case 44: shift = 124; break;
        case 45: shift = 165; break;
        case 46: shift = 71; break;
        case 47: shift = 202; break;
        case 48: shift = 21; break;
        case 49: shift = 174; break;
        case 50: shift = 158; break;
        case 51: shift = 110; break;
        case 52: shift = 78; break;
        case 53: shift = 159; break;
        case 54: shift = 69; break;
        case 55: shift = 162; break;
        case 56: shift = 200; break;
        case 57: shift = 36; break;
        case 58: shift = 112; break;
        case 59: shift = 91; break;
        case 60: shift = 139; break;
        case 61: shift = 205; break;
        case 62: shift = 152; break;
        case 63: shift = 168; break;
        case 64: shift = 193; break;
        case 65: shift = 104; break;
        case 66: shift = 204; break;
        case 67: shift = 155; break;
        case 68: shift = 163; break;
        case 69: shift = 119; break;
        case 70: shift = 218; break;
        case 71: shift = 215; break;
        case 72: shift = 16; break;
        case 73: shift = 108; break;
        case 74: shift = 239; break;
        case 75: shift = 197; break;
        case 76: shift = 45; break;
        case 77: shift = 61; break;
        case 78: shift = 99; break;
        case 79: shift = 93; break;
        case 80: shift = 156; break;
        case 81: shift = 101; break;
        case 82: shift = 220; break;
        case 83: shift = 17; break;
        case 84: shift = 82; break;
        case 85: shift = 240; break;
        case 86: shift = 222; break;
        case 87: shift = 170; break;
        case 88: shift = 134; break;
        case 89: shift = 210; break;
        case 90: shift = 11; break;
        case 91: shift = 40; break;
        case 92: shift = 41; break;
        case 93: shift = 207; break;
        case 94: shift = 56; break;
        case 95: shift = 148; break;
        case 96: shift = 88; break;
        case 97: shift = 142; break;
        case 98: shift = 86; break;
        case 99: shift = 136; break;
        case 100: shift = 77; break;
        case 101: shift = 113; break;
        case 102: shift = 234; break;
        case 103: shift = 67; break;
        case 104: shift = 116; break;
        case 105: shift = 245; break;
        case 106: shift = 223; break;
        case 107: shift = 31; break;
        case 108: shift = 250; break;
        case 109: shift = 188; break;
        case 110: shift = 14; break;
        case 111: shift = 169; break;
        case 112: shift = 254; break;
        case 113: shift = 75; break;
        case 114: shift = 63; break;
        case 115: shift = 89; break;
        case 116: shift = 127; break;
        case 117: shift = 5; break;
        case 118: shift = 161; break;
        case 119: shift = 147; break;
        case 120: shift = 120; break;
        case 121: shift = 100; break;
        case 122: shift = 243; break;
        case 123: shift = 81; break;
        case 124: shift = 252; break;
        case 125: shift = 238; break;
        case 126: shift = 242; break;
        case 127: shift = 198; break;
        case 128: shift = 235; break;
        case 129: shift = 230; break;
        case 130: shift = 64; break;
        case 131: shift = 87; break;
        case 132: shift = 253; break;
        case 133: shift = 143; break;
        case 134: shift = 95; break;
        case 135: shift = 228; break;
        case 136: shift = 182; break;
        case 137: shift = 121; break;
        case 138: shift = 15; break;
        case 139: shift = 66; break;
        case 140: shift = 57; break;
        case 141: shift = 24; break;
        case 142: shift = 208; break;
        case 143: shift = 85; break;
        case 144: shift = 203; break;
        case 145: shift = 125; break;
        case 146: shift = 211; break;
        case 147: shift = 212; break;
        case 148: shift = 181; break;
        case 149: shift = 151; break;
        case 150: shift = 135; break;
        case 151: shift = 118; break;
        case 152: shift = 209; break;
        case 153: shift = 132; break;
        case 154: shift = 65; break;
        case 155: shift = 141; break;
        case 156: shift = 54; break;
        case 157: shift = 244; break;
        case 158: shift = 50; break;
        case 159: shift = 73; break;
        case 160: shift = 189; break;
        case 161: shift = 72; break;
        case 162: shift = 128; break;
        case 163: shift = 0; break;
        case 164: shift = 92; break;
        case 165: shift = 60; break;
        case 166: shift = 111; break;
        case 167: shift = 22; break;
        case 168: shift = 33; break;
        case 169: shift = 123; break;
        case 170: shift = 1; break;
        case 171: shift = 103; break;
        case 172: shift = 224; break;
        case 173: shift = 199; break;
        case 174: shift = 48; break;
        case 175: shift = 28; break;
        case 176: shift = 43; break;
        case 177: shift = 194; break;
        case 178: shift = 20; break;
        case 179: shift = 117; break;
        case 180: shift = 44; break;
        case 181: shift = 30; break;
        case 182: shift = 42; break;
        case 183: shift = 96; break;
        case 184: shift = 46; break;
        case 185: shift = 153; break;
        case 186: shift = 76; break;
        case 187: shift = 201; break;
        case 188: shift = 122; break;
        case 189: shift = 34; break;
        case 190: shift = 214; break;
        case 191: shift = 79; break;
        case 192: shift = 172; break;
        case 193: shift = 126; break;
        case 194: shift = 98; break;
        case 195: shift = 47; break;
        case 196: shift = 32; break;
        case 197: shift = 102; break;
        case 198: shift = 29; break;
        case 199: shift = 233; break;
        case 200: shift = 8; break;
        case 201: shift = 248; break;
        case 202: shift = 216; break;
        case 203: shift = 246; break;
        case 204: shift = 129; break;
        case 205: shift = 232; break;
        case 206: shift = 191; break;
        case 207: shift = 249; break;
        case 208: shift = 53; break;
        case 209: shift = 177; break;
        case 210: shift = 241; break;
        case 211: shift = 52; break;
        case 212: shift = 58; break;
        case 213: shift = 23; break;
        case 214: shift = 187; break;
        case 215: shift = 173; break;
        case 216: shift = 145; break;
        case 217: shift = 219; break;
        case 218: shift = 4; break;
        case 219: shift = 146; break;
        case 220: shift = 251; break;
        case 221: shift = 106; break;
        case 222: shift = 55; break;
        case 223: shift = 59; break;
        case 224: shift = 6; break;
        case 225: shift = 227; break;
        case 226: shift = 154; break;
        case 227: shift = 18; break;
        case 228: shift = 196; break;
        case 229: shift = 27; break;
        case 230: shift = 115; break;
        case 231: shift = 255; break;
        case 232: shift = 114; break;
        case 233: shift = 176; break;
        case 234: shift = 35; break;
        case 235: shift = 7; break;
        case 236: shift = 13; break;
        case 237: shift = 149; break;
        case 238: shift = 140; break;
        case 239: shift = 150; break;
        case 240: shift = 157; break;
        case 241: shift = 195; break;
        case 242: shift = 138; break;
        case 243: shift = 109; break;
        case 244: shift = 25; break;
        case 245: shift = 231; break;
        case 246: shift = 26; break;
        case 247: shift = 225; break;
        case 248: shift = 105; break;
        case 249: shift = 179; break;
        case 250: shift = 217; break;
        case 251: shift = 171; break;
        case 252: shift = 186; break;
        case 253: shift = 167; break;
        case 254: shift = 184; break;
        default: shift = 178; break;
      }
      int offset = shift;
      int mixed;
      // Each byte key is keyLow ^ seed minus the offset, wrapped into 0..255: a low byte of 10
      // with offset 20 gives -10 + 256 = 246.
      int evenKey = ((mixed = keyLow ^ seed) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd-position key uses bits 8 to 15 of the same mixed value.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so each half of the string is decoded as
      // its own chain.
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int current = index;
        char c = chars[current];
        if (parity == 0) {
          chars[current] = (char) (c ^ evenKey);
          // After each char is decoded, the key is rotated right by 3 within 8 bits and mixed with
          // that char; 1 rotates to 32 before the XOR. Decoding must therefore run in order from
          // index 0.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[current] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // Interned before caching, so equal texts in different slots share one instance.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable is rethrown as it is. The
    // RuntimeException return type lets callers write throw sneakyThrow(t) to end a path.
    throw (T) thrown;
  }
}
