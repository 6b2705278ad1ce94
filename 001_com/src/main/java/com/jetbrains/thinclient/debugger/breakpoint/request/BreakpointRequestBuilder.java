/*
 * Builds one encodable part of a request. The constructor combines two ints into a key, stores an
 * element source and a processed byte array through numbered StringTable lookups, and ends by
 * invoking an instance method. resolveState sets an identifier field from one of two static values
 * after boolean checks, or throws. toEncodedValue encodes up to two elements from the element
 * source and an optional byte string into an EncodedSequence. resolveState and toEncodedValue
 * share StateCounter: resolveState can only return normally while it is non-zero, and
 * toEncodedValue advances it once ThinClientLineBreakpointType instances exist.
 */
package com.jetbrains.thinclient.debugger.breakpoint.request;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodableList;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodableObject;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedBytes;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedIdentifier;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedSequence;
import com.jetbrains.remote.serial.EncodedValue;
import com.jetbrains.shaded.vendor.security.core.math.elements.ElementSource;
import com.jetbrains.shaded.vendor.security.core.math.elements.SourceElement;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Instances are created inside LineBreakpointSession.toEncodedValue, which passes the two halves
 * of one of its derived keys as sessionId and target.
 */
public class BreakpointRequestBuilder extends EncodableObject implements RequestFactory {
   /**
    * Filled once by the static initializer below and used only as the IllegalArgumentException
    * message in resolveState.
    */
   private static final String MESSAGE;
   private EncodedIdentifier target;
   private ElementSource session;
   private byte[] payload;

   // Decodes the message thrown by resolveState.
   static {
      // The character array is rewritten in place: each position is XORed with the seed combined
      // with a position-dependent salt, and the finished array becomes MESSAGE.
      char[] chars = ""
            .toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int seed = 90;
      int phase;
      // Phase 0 rewrites the character at index and advances index; phase 1 checks whether index
      // has reached limit and finishes if so. A one-character array starts in phase 0 so that its
      // only character is rewritten before the end check.
      if (length <= 1) {
         phase = 0;
      } else {
         phase = 1;
      }
      while (true) {
         if (phase == 0) {
            int currentSeed = seed;
            char[] current = buffer;
            int position = index;
            while (true) {
               char[] out = current;
               int outPosition = position;
               int mask = currentSeed;
               char original = current[position];
               int salt;
               // The salt repeats every seven positions via index % 7; for index 8, 8 % 7 = 1
               // selects 101, so that character is XORed with 90 ^ 101 = 63.
               switch (index % 7) {
                  case 0:
                     salt = 35;
                     break;
                  case 1:
                     salt = 101;
                     break;
                  case 2:
                     salt = 24;
                     break;
                  case 3:
                     salt = 44;
                     break;
                  case 4:
                     salt = 113;
                     break;
                  case 5:
                     salt = 100;
                     break;
                  default:
                     salt = 56;
                     break;
               }
               out[outPosition] = (char) (original ^ (mask ^ salt));
               index++;
               // seed stays 90 throughout, so this inner loop always exits after one character and
               // control returns to the end check in phase 1.
               if (seed != 0) {
                  break;
               }
               currentSeed = seed;
               current = buffer;
               position = seed;
            }
            phase = 1;
            continue;
         }
         int remaining = limit;
         char[] sameBuffer = buffer;
         int sameSeed = seed;
         limit = remaining;
         // Once every position has been rewritten, the array is turned into an interned String,
         // stored into MESSAGE, and the loop exits.
         if (remaining <= index) {
            String decoded = new String(buffer).intern();
            int lastLimit = limit;
            MESSAGE = decoded;
            break;
         }
         phase = 0;
      }
   }

   /**
    * sessionId fills the high 32 bits of key and target the low 32. target is shifted left then
    * unsigned-right so it is zero-extended and a negative value cannot overwrite the high half:
    * for sessionId 1 and target -1 the key is 0x00000001FFFFFFFF.
    */
   public BreakpointRequestBuilder(ElementSource session, int sessionId, byte[] payload, int target) throws Throwable {
      super();
      long key = (long) sessionId << 32 | (long) target << 32 >>> 32;
      // Each reflective call gets its own key, made by XORing the combined key with a fixed
      // constant.
      long copyKey = key ^ 0x5ba05aeb18a5L;
      long resolveKey = key ^ 0x38dcc795c65cL;
      // Fields are written reflectively, each found by a numeric id together with the combined
      // key; the first one is reset to null.
      StringTable.getField(-2777294287288723318L, key).set(this, null);
      StringTable.getField(-2777242741617062935L, key).set(this, session);
      // The payload is passed to a static method found by id, and the array that method returns,
      // not the caller's argument, is what gets stored.
      Object[] copyArgs = StringTable.pack(payload, copyKey);
      Method copy = StringTable.getMethod(-2778604940054394702L, key);
      byte[] payloadCopy;
      try {
         payloadCopy = (byte[]) copy.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
         // Unwrapping InvocationTargetException rethrows what the invoked method threw, so callers
         // see the original exception instead of a reflection wrapper.
         throw e.getTargetException();
      }
      StringTable.getField(-2777164423161118372L, key).set(this, payloadCopy);
      Object[] resolveArgs = StringTable.pack(resolveKey);
      // An instance method found by id runs last, with its own derived key; if it throws,
      // construction fails with that exception.
      Method resolve = StringTable.getMethod(-2777407026640503968L, key);
      try {
         resolve.invoke(this, resolveArgs);
         return;
      } catch (InvocationTargetException e) {
         throw e.getTargetException();
      }
   }

   /**
    * With a non-zero counter: if the first check passes, the identifier field gets the first
    * static value; if it fails and key is positive, a second check decides between the second
    * static value and an exception; if key is zero or negative, the second value is used without
    * that check. With a counter of 0 the method always throws, after first writing the second
    * value when the first check passed.
    */
   private void resolveState(long key) throws Throwable {
      long checkKey = key ^ 0x788687a681aaL;
      long secondCheckKey = key ^ 0x7f670755ee45L;
      // This is the shared counter that toEncodedValue advances; its value steers the branches
      // below.
      int state = StateCounter.current();
      IllegalArgumentException failure;
      unsupported: {
         BreakpointRequestBuilder owner;
         assign: {
            boolean matches;
            checked: {
               IllegalArgumentException pending;
               IllegalArgumentException rethrown;
               failed: {
                  secondCheck: {
                     IllegalArgumentException caught;
                     firstFailed: {
                        try {
                           // First check: a static method found by id receives a derived key and
                           // the current value of a field of this.
                           Object[] args = StringTable.pack(checkKey, StringTable.getField(2245458569979219381L, key).get(this));
                           Method check = StringTable.getMethod(2245263725502974440L, key);
                           try {
                              matches = (Boolean) check.invoke(null, args);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           // A zero counter jumps to the match test at the end, skipping both the
                           // first-value assignment and the second check.
                           if (state == 0) {
                              break checked;
                           }
                           // The first check failed with a non-zero counter, so control moves on
                           // to the key-dependent second check.
                           if (!matches) {
                              break secondCheck;
                           }
                        } catch (IllegalArgumentException e) {
                           try {
                              // passThrough returns its argument unchanged, so these
                              // catch-and-rethrow chains propagate the same
                              // IllegalArgumentException object.
                              throw passThrough(e);
                           } catch (IllegalArgumentException inner) {
                              caught = inner;
                              break firstFailed;
                           }
                        }
                        try {
                           try {
                              // The first check passed, so the first static value is copied into
                              // the identifier field and the method returns.
                              Object identifier = StringTable.getField(2245543417015013340L, key).get(null);
                              StringTable.getField(2245371328884039382L, key).set(this, identifier);
                              if (state == 0) {
                                 break secondCheck;
                              }
                              return;
                           } catch (IllegalArgumentException e) {
                              caught = e;
                           }
                        } catch (IllegalArgumentException e) {
                           pending = e;
                           break failed;
                        }
                     }
                     try {
                        throw passThrough(caught);
                     } catch (IllegalArgumentException e) {
                        pending = e;
                        break failed;
                     }
                  }
                  try {
                     try {
                        owner = this;
                        // A key of zero or below skips the second check entirely and goes straight
                        // to assigning the second static value.
                        if (key <= 0L || state == 0) {
                           break assign;
                        }
                     } catch (IllegalArgumentException e) {
                        pending = e;
                        break failed;
                     }
                     // The second check calls another static method, with the field value first
                     // and the derived key second, which is the reverse of the first check's
                     // argument order.
                     Object[] args = StringTable.pack(StringTable.getField(2245458569979219381L, key).get(owner), secondCheckKey);
                     Method check = StringTable.getMethod(2245912646403836937L, key);
                     try {
                        matches = (Boolean) check.invoke(null, args);
                        break checked;
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  } catch (IllegalArgumentException e) {
                     rethrown = e;
                     throw passThrough(rethrown);
                  }
               }
               try {
                  throw passThrough(pending);
               } catch (IllegalArgumentException e) {
                  rethrown = e;
               }
               throw passThrough(rethrown);
            }
            // Reached from either check: a false result throws MESSAGE, and a true one falls
            // through to assign the second static value.
            if (!matches) {
               break unsupported;
            }
            owner = this;
         }
         try {
            // The second static value replaces the identifier. Only a non-zero counter returns
            // here; a zero counter falls through to the throw below.
            Object identifier = StringTable.getField(2245047815446614581L, key).get(null);
            StringTable.getField(2245371328884039382L, key).set(owner, identifier);
            if (state != 0) {
               return;
            }
         } catch (IllegalArgumentException e) {
            failure = e;
            throw passThrough(failure);
         }
      }
      try {
         // Thrown inside a try so that it leaves through the same passThrough path as the other
         // failures.
         throw new IllegalArgumentException(MESSAGE);
      } catch (IllegalArgumentException e) {
         failure = e;
      }
      throw passThrough(failure);
   }

   /**
    * The two encoded elements are appended only when the identifier field equals the first static
    * value or, with a non-zero counter, a second one; with a zero counter only the first is
    * compared. Then the byte field is appended when key is non-negative and the field is non-null.
    * Finally, with a non-negative key and ThinClientLineBreakpointType instances present, the
    * counter is incremented.
    */
   @Override
   public EncodedValue toEncodedValue(long key) {
      try {
         long listKey = key ^ 0x35f0e8d63ce7L;
         long equalsKey = key ^ 0x7968e3d05d49L;
         long packedKey = key ^ 0xd2d535968dcL;
         // packedKey is split into two ints: 0x0000001200000034 gives keyHigh 0x12 and keyLow
         // 0x34. Both are passed together to fetch the first element.
         int keyHigh = (int) (packedKey >>> 32);
         int keyLow = (int) (packedKey << 32 >>> 32);
         long encoderKey = key ^ 0x57637999bb89L;
         long encodeKey = key ^ 0L;
         long addKey = key ^ 0x2eb47f5e8f56L;
         long secondElementKey = key ^ 0x1d18997f1bd2L;
         long bytesKey = key ^ 0x26fdadb5b60aL;
         long sequenceKey = key ^ 0x163e47265338L;
         int state = StateCounter.current();
         // Created with 3, which matches the most entries this method adds: two elements and one
         // byte string.
         EncodableList list = new EncodableList(3, listKey);
         Object seedSource;
         IllegalArgumentException failure;
         seedLoaded: {
            loadSeed: {
               elementsAdded: {
                  boolean matches;
                  checked: {
                     IllegalArgumentException pending;
                     IllegalArgumentException rethrown;
                     failed: {
                        secondCheck: {
                           IllegalArgumentException caught;
                           firstFailed: {
                              try {
                                 // The identifier field is compared with a static value by
                                 // invoking a method, found by id, on the identifier itself and
                                 // passing it a derived key.
                                 Object identifier = StringTable.getField(-7663981938983807909L, key).get(this);
                                 Object[] args = StringTable.pack(StringTable.getField(-7663721885225253551L, key).get(null), equalsKey);
                                 Method equalsMethod = StringTable.getMethod(-7664245479398167187L, key);
                                 try {
                                    matches = (Boolean) equalsMethod.invoke(identifier, args);
                                 } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                 }
                                 if (state == 0) {
                                    break checked;
                                 }
                                 if (!matches) {
                                    break secondCheck;
                                 }
                              } catch (IllegalArgumentException e) {
                                 try {
                                    throw passThrough(e);
                                 } catch (IllegalArgumentException inner) {
                                    caught = inner;
                                    break firstFailed;
                                 }
                              }
                              try {
                                 try {
                                    // First element: fetched from the source field using keyHigh
                                    // and keyLow, wrapped in an ElementEncoder, encoded, and
                                    // appended to the list.
                                    Object source = StringTable.getField(-7663929233419188424L, key).get(this);
                                    Object[] elementArgs = StringTable.pack(keyHigh, keyLow);
                                    Method firstElementMethod = StringTable.getMethod(-7648899114595121535L, key);
                                    SourceElement firstElement;
                                    try {
                                       firstElement = (SourceElement) firstElementMethod.invoke(source, elementArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    ElementEncoder firstEncoder = new ElementEncoder(encoderKey, firstElement);
                                    Object[] encodeArgs = StringTable.pack(encodeKey);
                                    Method encode = StringTable.getMethod(-7663645808378914572L, key);
                                    Object firstEncoded;
                                    try {
                                       firstEncoded = encode.invoke(firstEncoder, encodeArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    Object[] addArgs = StringTable.pack(firstEncoded, addKey);
                                    Method add = StringTable.getMethod(-7656161620818958967L, key);
                                    try {
                                       add.invoke(list, addArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    // Second element: fetched using one derived key and encoded
                                    // the same way, so the list holds the first element and then
                                    // the second.
                                    Object secondSource = StringTable.getField(-7663929233419188424L, key).get(this);
                                    Object[] secondElementArgs = StringTable.pack(secondElementKey);
                                    Method secondElementMethod = StringTable.getMethod(-7648825878108806156L, key);
                                    SourceElement secondElement;
                                    try {
                                       secondElement = (SourceElement) secondElementMethod.invoke(secondSource, secondElementArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    ElementEncoder secondEncoder = new ElementEncoder(encoderKey, secondElement);
                                    Object[] secondEncodeArgs = StringTable.pack(encodeKey);
                                    Method secondEncode = StringTable.getMethod(-7663645808378914572L, key);
                                    Object secondEncoded;
                                    try {
                                       secondEncoded = secondEncode.invoke(secondEncoder, secondEncodeArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    Object[] secondAddArgs = StringTable.pack(secondEncoded, addKey);
                                    Method secondAdd = StringTable.getMethod(-7656161620818958967L, key);
                                    try {
                                       secondAdd.invoke(list, secondAddArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    if (state == 0) {
                                       break secondCheck;
                                    }
                                    break elementsAdded;
                                 } catch (IllegalArgumentException e) {
                                    caught = e;
                                 }
                              } catch (IllegalArgumentException e) {
                                 pending = e;
                                 break failed;
                              }
                           }
                           try {
                              throw passThrough(caught);
                           } catch (IllegalArgumentException e) {
                              pending = e;
                              break failed;
                           }
                        }
                        try {
                           try {
                              seedSource = this;
                              if (key < 0L) {
                                 break seedLoaded;
                              }
                              if (state == 0) {
                                 break loadSeed;
                              }
                           } catch (IllegalArgumentException e) {
                              pending = e;
                              break failed;
                           }
                           // No match on the first value, so the identifier is compared with a
                           // second static value; a match leads to the same two elements being
                           // added below.
                           Object identifier = StringTable.getField(-7663981938983807909L, key).get(seedSource);
                           Object[] args = StringTable.pack(StringTable.getField(-7663653991547348808L, key).get(null), equalsKey);
                           Method equalsMethod = StringTable.getMethod(-7664245479398167187L, key);
                           try {
                              matches = (Boolean) equalsMethod.invoke(identifier, args);
                              break checked;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (IllegalArgumentException e) {
                           rethrown = e;
                           throw passThrough(rethrown);
                        }
                     }
                     try {
                        throw passThrough(pending);
                     } catch (IllegalArgumentException e) {
                        rethrown = e;
                     }
                     throw passThrough(rethrown);
                  }
                  // Reached after a zero-counter first check or after the second check; a match
                  // appends the same two elements, in the same order, as the block above.
                  try {
                     if (matches) {
                        Object source = StringTable.getField(-7663929233419188424L, key).get(this);
                        Object[] elementArgs = StringTable.pack(keyHigh, keyLow);
                        Method firstElementMethod = StringTable.getMethod(-7648899114595121535L, key);
                        SourceElement firstElement;
                        try {
                           firstElement = (SourceElement) firstElementMethod.invoke(source, elementArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        ElementEncoder firstEncoder = new ElementEncoder(encoderKey, firstElement);
                        Object[] encodeArgs = StringTable.pack(encodeKey);
                        Method encode = StringTable.getMethod(-7663645808378914572L, key);
                        Object firstEncoded;
                        try {
                           firstEncoded = encode.invoke(firstEncoder, encodeArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] addArgs = StringTable.pack(firstEncoded, addKey);
                        Method add = StringTable.getMethod(-7656161620818958967L, key);
                        try {
                           add.invoke(list, addArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object secondSource = StringTable.getField(-7663929233419188424L, key).get(this);
                        Object[] secondElementArgs = StringTable.pack(secondElementKey);
                        Method secondElementMethod = StringTable.getMethod(-7648825878108806156L, key);
                        SourceElement secondElement;
                        try {
                           secondElement = (SourceElement) secondElementMethod.invoke(secondSource, secondElementArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        ElementEncoder secondEncoder = new ElementEncoder(encoderKey, secondElement);
                        Object[] secondEncodeArgs = StringTable.pack(encodeKey);
                        Method secondEncode = StringTable.getMethod(-7663645808378914572L, key);
                        Object secondEncoded;
                        try {
                           secondEncoded = secondEncode.invoke(secondEncoder, secondEncodeArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] secondAddArgs = StringTable.pack(secondEncoded, addKey);
                        Method secondAdd = StringTable.getMethod(-7656161620818958967L, key);
                        try {
                           secondAdd.invoke(list, secondAddArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     }
                  } catch (IllegalArgumentException e) {
                     throw passThrough(e);
                  }
               }
               seedSource = this;
            }
            try {
               // seedSource starts as this and is replaced by the value of the byte field read
               // from it.
               seedSource = StringTable.getField(-7663852040244540019L, key).get(seedSource);
            } catch (IllegalArgumentException e) {
               failure = e;
               throw passThrough(failure);
            }
         }
         try {
            byte[] seed = (byte[]) seedSource;
            // The bytes are appended only for a non-negative key and a non-null array, so a null
            // array leaves the list with just the elements.
            if (key >= 0L && seed != null) {
               Object[] args = StringTable.pack(new EncodedBytes((byte[]) StringTable.getField(-7663852040244540019L, key).get(this), bytesKey), addKey);
               Method add = StringTable.getMethod(-7656161620818958967L, key);
               try {
                  add.invoke(list, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            failure = e;
            throw passThrough(failure);
         }
         try {
            EncodedSequence sequence = new EncodedSequence(sequenceKey, list);
            // The counter advances only once ThinClientLineBreakpointType instances are set, which
            // LineBreakpointSession.toEncodedValue does. Each such call adds one, so a counter at
            // 0 becomes 1.
            if (key >= 0L && ThinClientLineBreakpointType.getInstances() != null) {
               state++;
               StateCounter.update(state);
            }
            return sequence;
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves through sneakyThrow, so the method needs no
         // throws clause.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns its argument unchanged, so callers can write throw passThrough(e) and keep the same
    * exception object.
    */
   private static IllegalArgumentException passThrough(IllegalArgumentException failure) {
      return failure;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
