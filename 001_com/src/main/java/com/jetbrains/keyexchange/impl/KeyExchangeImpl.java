/*
 * Implements NativeMemoryChannel by resolving fields and methods through StringTable, using a
 * numeric key plus the caller's seed, and calling them reflectively. Every such call unwraps
 * InvocationTargetException so the target's own exception surfaces, and the outer catch sends any
 * Throwable through rethrow without declaring it. dispatch passes the tag to an object read from a
 * field, then stores or clears two instance fields depending on whether the tag is a Host, a
 * Bucket or a Segment. sizeOf and readInt forward to a field-held object. readChunk reads a
 * BigInteger from the given bytes, runs it through a chain of reflected calls, checks the result
 * against the input and turns it back into bytes.
 */
package com.jetbrains.keyexchange.impl;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.keyexchange.NativeMemoryChannel;
import com.jetbrains.keyexchange.Tag;
import com.jetbrains.keyexchange.params.Bucket;
import com.jetbrains.keyexchange.params.Host;
import com.jetbrains.keyexchange.params.Segment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Keeps per-instance state only in fields that the methods reach through StringTable lookups. It
 * also keeps static state: the marker and the two string arrays filled when the class loads.
 */
public class KeyExchangeImpl implements NativeMemoryChannel {

  private static final BigInteger prime;
  private BigIntegerCodec core;
  private Bucket peer;
  private SecureRandom random;
  /**
   * Shared by every instance and by the static code. The static initializer sets it to a non-null
   * value before anything else, so the methods start out on their non-null branches.
   */
  private static String marker;
  /**
   * Holds the chunks unpacked by the static initializer, one per slot. decodeString reads from it
   * by slot and never writes to it.
   */
  private static final String[] encodedStrings;
  /**
   * Cache with the same two slots as encodedStrings. A null slot means that entry has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;

  // Unpacks the string table and builds the shared constant through the reflection table.
  static {
    // Any Throwable from unpacking or from the reflective call ends up in rethrow, so class
    // loading fails with the original exception rather than a wrapped one.
    try {
      // Passed as the second argument to StringTable.getMethod when the static value is built. The
      // same key with a different seed is a different lookup.
      long seed = 71278479306929L;
      // Room for exactly two unpacked chunks. count indexes it, so the packed data must hold no
      // more than two chunks.
      String[] table = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = ""
          .length();
      // Length of the first chunk. Each later chunk's length is read from the char that comes just
      // before it in packed.
      char chunkLength = '\u001a';
      // Runs before any method can read the marker, so getMarker returns non-null from class load
      // on unless setMarker is called with null.
      setMarker("");
      // Starts one below the first chunk because the outer loop increments before reading. The
      // same increment later skips the length char that sits between chunks.
      int position = -1;
      decode:
      while (true) {
        position++;
        // Copies the current chunk into its own char array, which the inner loops then overwrite
        // in place.
        char[] chars = packed.substring(position, position + chunkLength).toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        // Never reassigned, so each character's key depends only on its index within the chunk.
        int salt = 93;
        int phase;
        // A chunk of one character goes straight to the transform step. A longer chunk first goes
        // through the end-of-chunk check, which sends it back to phase 0 because index is still 0.
        if (charCount <= 1) {
          phase = 0;
        } else {
          phase = 1;
        }
        while (true) {
          // Phase 0 transforms exactly one character at index and then hands control back to the
          // length check in phase 1.
          if (phase == 0) {
            int saltCopy = salt;
            char[] target = buffer;
            int slot = index;
            while (true) {
              char[] targetRef = target;
              int slotRef = slot;
              int saltRef = saltCopy;
              char current = target[slot];
              int mask;
              // Picks the mask from the character's position modulo 7. For example, index 9 gives
              // case 2, so that character is XORed with 93 ^ 65.
              switch (index % 7) {
                case 0:
                  mask = 41;
                  break;
                case 1:
                  mask = 34;
                  break;
                case 2:
                  mask = 65;
                  break;
                case 3:
                  mask = 11;
                  break;
                case 4:
                  mask = 69;
                  break;
                case 5:
                  mask = 102;
                  break;
                default:
                  mask = 70;
                  break;
              }
              // XOR with the same key restores the original, so the packed data and this loop form
              // a symmetric pair.
              targetRef[slotRef] = (char) (current ^ (saltRef ^ mask));
              index++;
              // salt is the constant 93 and never zero, so this exits after a single character
              // every time.
              if (salt != 0) {
                break;
              }
              saltCopy = salt;
              target = buffer;
              slot = salt;
            }
            phase = 1;
            continue;
          }
          // Phase 1 finishes the chunk once index has reached the chunk length, and otherwise
          // loops back for the next character.
          int remaining = limit;
          char[] unusedBuffer = buffer;
          int unusedSalt = salt;
          limit = remaining;
          if (remaining <= index) {
            // Interned so equal decoded chunks share one String instance.
            String value = new String(buffer).intern();
            int unusedLimit = limit;
            table[count++] = value;
            // Advances past the finished chunk. If data remains, the char at the new position
            // gives the next chunk's length.
            if ((position += chunkLength) < packedLength) {
              chunkLength = packed.charAt(position);
              // Leaves only the inner loop. The outer loop's position++ then steps over the length
              // char just read.
              break;
            }
            // Reached after the last chunk. The arrays are published only once every chunk is
            // decoded, so decodeString never sees a partly filled table.
            encodedStrings = table;
            decodedStrings = new String[2];
            // Packs the single long argument for the static method resolved by key and seed. Its
            // BigInteger result is the one assignment of prime.
            Object[] args = StringTable.pack(1L);
            Method method = StringTable.getMethod(8250136744332795711L, seed);
            BigInteger value1;
            try {
              value1 = (BigInteger) method.invoke(null, args);
            } catch (InvocationTargetException invocation) {
              // Rethrows the reflected method's own exception instead of the reflection wrapper.
              // The same unwrap pattern is used for every reflective call in this class.
              throw invocation.getTargetException();
            }
            prime = value1;
            // Exits both loops. Without the label, break would only leave the inner loop and the
            // outer loop would try to read past the end.
            break decode;
          }
          phase = 0;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Gives each instance a new BigIntegerCodec, written through the field StringTable resolves for
   * this key and seed rather than by direct assignment.
   */
  public KeyExchangeImpl() throws IllegalAccessException {
    long seed = 32527140926228L;
    BigIntegerCodec newCore = new BigIntegerCodec();
    StringTable.getField(3496986304999953183L, seed).set(this, newCore);
  }

  /**
   * Forwards the call first, then records what the tag carries. The positive-seed path needs a
   * non-null marker, and the others are used when either condition fails. On that path a Host tag
   * yields a Bucket that is stored, plus a second value from the Host when the Bucket is a
   * Segment. Any other tag is cast to Bucket and stored, and if it is a Segment the second field
   * gets the result of a static method. Each path that does not fill the second field (key ending
   * 0246L) sets it to null.
   */
  @Override
  public void dispatch(boolean forward, long seed, Tag tag) {
    try {
      // Each reflected call gets its own seed, made by XOR-ing the caller's seed with a fixed
      // constant. This keeps the seeds different even though they all come from one input.
      long coreSeed = seed ^ 0x46d8d9ac6201L;
      long hostSeed = seed ^ 0x4e919377d85bL;
      // Splits the 64-bit seed into two ints. For 0x0000123456789ABC the high half is 0x1234 and
      // the low half is 0x56789ABC. The shift left and then right clears the upper 32 bits before
      // the narrowing cast.
      int hostHigh = (int) (hostSeed >>> 32);
      int hostLow = (int) (hostSeed << 32 >>> 32);
      long segmentSeed = seed ^ 0x23cb968bd39L;
      int segmentHigh = (int) (segmentSeed >>> 32);
      int segmentLow = (int) (segmentSeed << 32 >>> 32);
      long fallbackSeed = seed ^ 0x54c73af05cecL;
      int fallbackHigh = (int) (fallbackSeed >>> 32);
      int fallbackLow = (int) (fallbackSeed << 32 >>> 32);
      // Read once so every branch in this call sees the same value, even if setMarker runs at the
      // same time.
      String markerValue = getMarker();
      KeyExchangeImpl target;
      clearField: {
        boolean matches;
        checkSegment: {
          IllegalStateException failure;
          IllegalStateException rethrown;
          fail: {
            afterTag: {
              plainTag: {
                try {
                  // This call always happens before the tag is inspected, whatever path follows.
                  Object coreObject = StringTable.getField(-3308214642806263410L, seed).get(this);
                  Object[] args = StringTable.pack(forward, tag, coreSeed);
                  Method method = StringTable.getMethod(-3309235839460160143L, seed);
                  try {
                    method.invoke(coreObject, args);
                  } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                  }
                  // Computed after the forwarded call, so an exception from that call stops the
                  // method before any field is changed.
                  matches = tag instanceof Host;
                  // A non-positive seed or a null marker skips storing the tag. Only the Host
                  // check then decides whether the second field is generated or cleared.
                  if (seed <= 0L || markerValue == null) {
                    break checkSegment;
                  }
                  // Only Host tags get the extra lookups. Other tags fall through to the Bucket
                  // cast below.
                  if (!matches) {
                    break plainTag;
                  }
                } catch (IllegalStateException caught) {
                  // passThrough returns its argument unchanged, so this and every similar catch
                  // simply rethrows the same IllegalStateException.
                  throw passThrough(caught);
                }
                Host host = (Host) tag;
                String markerCopy;
                hostDone: {
                  afterClear: {
                    Object holder;
                    clearHolder: {
                      IllegalStateException inner;
                      notSegment: {
                        IllegalStateException nested;
                        failInner: {
                          try {
                            // Asks the Host for a Bucket using the split host seed. The result is
                            // cast to Bucket, so any other type fails with ClassCastException.
                            Object[] hostArgs = StringTable.pack(hostHigh, hostLow);
                            Method hostMethod = StringTable.getMethod(-3207851861395341295L, seed);
                            Object hostValue;
                            try {
                              hostValue = hostMethod.invoke(host, hostArgs);
                            } catch (InvocationTargetException invocation) {
                              throw invocation.getTargetException();
                            }
                            Bucket bucket = (Bucket) hostValue;
                            StringTable.getField(-3309830593470314291L, seed).set(this, bucket);
                            // With a non-negative seed and a non-null marker, holder is replaced
                            // by the Bucket just stored, so the Segment test below checks the
                            // tag's Bucket rather than this object.
                            holder = this;
                            if (seed >= 0L) {
                              if (markerValue == null) {
                                break clearHolder;
                              }
                              holder = StringTable.getField(-3309830593470314291L, seed).get(holder);
                            }
                            // A Bucket that is not a Segment leads to the second field being
                            // cleared on this object.
                            if (!(holder instanceof Segment)) {
                              break notSegment;
                            }
                          } catch (IllegalStateException caught) {
                            // The caught exception is rethrown, caught again and kept in nested so
                            // that it leaves by the shared rethrow below.
                            try {
                              throw passThrough(caught);
                            } catch (IllegalStateException again) {
                              nested = again;
                              break failInner;
                            }
                          }
                          try {
                            try {
                              // Reached only when the Bucket is a Segment. The Host is asked
                              // again, this time with the segment seed, and the answer is stored
                              // in the second field.
                              Object[] segmentArgs = StringTable.pack(segmentHigh, segmentLow);
                              Method segmentMethod = StringTable.getMethod(-3207940816116370800L, seed);
                              Object segmentValue;
                              try {
                                segmentValue = segmentMethod.invoke(host, segmentArgs);
                              } catch (InvocationTargetException invocation) {
                                throw invocation.getTargetException();
                              }
                              StringTable.getField(-3309723838677970246L, seed).set(this, segmentValue);
                              markerCopy = markerValue;
                              // With a positive seed and a non-null marker this jumps past the
                              // clearing step, so the value just stored is kept.
                              if (seed > 0L) {
                                if (markerCopy == null) {
                                  break notSegment;
                                }
                                break afterClear;
                              }
                              break hostDone;
                            } catch (IllegalStateException caught) {
                              nested = caught;
                            }
                          } catch (IllegalStateException caught) {
                            inner = caught;
                            throw passThrough(inner);
                          }
                        }
                        // Reached only with an exception recorded in nested. It is rethrown
                        // unchanged.
                        try {
                          throw passThrough(nested);
                        } catch (IllegalStateException caught) {
                          inner = caught;
                          throw passThrough(inner);
                        }
                      }
                      // Points holder back at this so that the clearing step below acts on this
                      // instance.
                      try {
                        holder = this;
                        break clearHolder;
                      } catch (IllegalStateException caught) {
                        inner = caught;
                      }
                      throw passThrough(inner);
                    }
                    // Clears the second field when the Host's Bucket is not a Segment.
                    StringTable.getField(-3309723838677970246L, seed).set(holder, null);
                  }
                  try {
                    // A negative seed skips the marker check below and leaves the Host path
                    // through afterTag instead of returning here.
                    if (seed < 0L) {
                      break afterTag;
                    }
                    markerCopy = markerValue;
                  } catch (IllegalStateException caught) {
                    failure = caught;
                    break fail;
                  }
                }
                try {
                  // A non-null marker ends the Host path here, after the fields have been set or
                  // cleared.
                  if (markerCopy != null) {
                    return;
                  }
                } catch (IllegalStateException caught) {
                  failure = caught;
                  break fail;
                }
              }
              try {
                try {
                  // Non-Host tags must be Buckets. Any other tag fails this cast, and the
                  // ClassCastException leaves through rethrow.
                  Bucket direct = (Bucket) tag;
                  StringTable.getField(-3309830593470314291L, seed).set(this, direct);
                } catch (IllegalStateException caught) {
                  failure = caught;
                  break fail;
                }
              } catch (IllegalStateException caught) {
                rethrown = caught;
                throw passThrough(rethrown);
              }
            }
            try {
              try {
                // With a null marker this goes straight to clearing the second field and skips the
                // Segment check.
                target = this;
                if (markerValue == null) {
                  break clearField;
                }
              } catch (IllegalStateException caught) {
                failure = caught;
                break fail;
              }
              // Reads the Bucket back from its field and checks whether it is a Segment, which
              // decides whether the second field gets a generated value.
              matches = StringTable.getField(-3309830593470314291L, seed).get(target) instanceof Segment;
              break checkSegment;
            } catch (IllegalStateException caught) {
              rethrown = caught;
              throw passThrough(rethrown);
            }
          }
          // Common exit for failures caught on the Host and Bucket paths. The exception is
          // rethrown unchanged.
          try {
            throw passThrough(failure);
          } catch (IllegalStateException caught) {
            rethrown = caught;
          }
          throw passThrough(rethrown);
        }
        IllegalStateException lastFailure;
        try {
          // Here matches comes either from the Host check or from the stored Bucket being a
          // Segment. A true value fills the second field from a static method called with the
          // split fallback seed.
          if (matches) {
            Object[] fallbackArgs = StringTable.pack(fallbackHigh, fallbackLow);
            Method fallbackMethod = StringTable.getMethod(-3207756839267700058L, seed);
            Object generated;
            try {
              generated = fallbackMethod.invoke(null, fallbackArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            StringTable.getField(-3309723838677970246L, seed).set(this, generated);
            // Returning keeps the generated value. With a null marker the flow goes on and clears
            // that value again below.
            if (markerValue != null) {
              return;
            }
          }
        } catch (IllegalStateException caught) {
          try {
            throw passThrough(caught);
          } catch (IllegalStateException again) {
            lastFailure = again;
            throw passThrough(lastFailure);
          }
        }
        // All remaining paths end by clearing the second field on this instance.
        try {
          target = this;
          break clearField;
        } catch (IllegalStateException caught) {
          lastFailure = caught;
        }
        throw passThrough(lastFailure);
      }
      StringTable.getField(-3309723838677970246L, seed).set(target, null);
    } catch (Throwable thrown) {
      // Sends checked exceptions on without a throws clause. Unchecked ones pass through as they
      // are.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the Integer from the object read out of the field, called with a seed derived from the
   * caller's. A null return would fail when unboxed.
   */
  @Override
  public int sizeOf(long seed) {
    try {
      long coreSeed = seed ^ 0x16347d6e1b0bL;
      // The field and method are resolved with the caller's seed, while the reflected call gets
      // the XOR-derived seed.
      Object coreObject = StringTable.getField(1043589173282909667L, seed).get(this);
      Object[] args = StringTable.pack(coreSeed);
      Method method = StringTable.getMethod(1055159709765479390L, seed);
      try {
        return (Integer) method.invoke(coreObject, args);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Works like sizeOf, except that the derived seed reaches the reflected method as two ints, high
   * half first and low half second.
   */
  @Override
  public int readInt(long seed) {
    try {
      long coreSeed = seed ^ 0x650557b9383eL;
      int coreHigh = (int) (coreSeed >>> 32);
      int coreLow = (int) (coreSeed << 32 >>> 32);
      Object coreObject = StringTable.getField(7872169371736264359L, seed).get(this);
      Object[] args = StringTable.pack(coreHigh, coreLow);
      Method method = StringTable.getMethod(7917751708834786940L, seed);
      try {
        return (Integer) method.invoke(coreObject, args);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Gets a BigInteger from data[offset, offset + length) through the object in one field,
   * transforms it, and converts the result back to bytes with that same object. When the field
   * checked below holds a Segment with a non-null component, the value goes through the full
   * arithmetic chain and a consistency check. Otherwise it takes a single processing call.
   */
  @Override
  public byte[] readChunk(long seed, byte[] data, int offset, int length) {
    try {
      // Each of the seven reflected steps gets its own seed, XOR-derived from the caller's. Steps
      // taking ints receive the high and low halves.
      long readSeed = seed ^ 0x198659a86941L;
      int readHigh = (int) (readSeed >>> 32);
      int readLow = (int) (readSeed << 32 >>> 32);
      long componentSeed = seed ^ 0x1a16c4c096dcL;
      long boundSeed = seed ^ 0x4bae2bd81181L;
      int boundHigh = (int) (boundSeed >>> 32);
      int boundLow = (int) (boundSeed << 32 >>> 32);
      long factorSeed = seed ^ 0x719786d60c2fL;
      int factorHigh = (int) (factorSeed >>> 32);
      int factorLow = (int) (factorSeed << 32 >>> 32);
      long processSeed = seed ^ 0x7d2d302e1eb1L;
      long adjustSeed = seed ^ 0x2ae51f9ad07L;
      long outputSeed = seed ^ 0x613ffab50bbL;
      // Read once so the precondition check and the later branch choice agree.
      String markerValue = getMarker();
      KeyExchangeImpl target;
      ready: {
        initialized: {
          IllegalStateException failure;
          // With a non-null marker, the field read here must be non-null, or the method throws
          // before it reads any data. With a null marker the check is skipped.
          try {
            target = this;
            if (markerValue == null) {
              break ready;
            }
            if ((Bucket) StringTable.getField(-1637620067693268070L, seed).get(target) != null) {
              break initialized;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException again) {
              failure = again;
              throw passThrough(failure);
            }
          }
          try {
            // The message comes from decodeString. Only the low 16 bits of the seed affect which
            // slot and key it uses.
            throw new IllegalStateException(decodeString(786813210 + (char) -10151, -786813210 + -(char) -7045,
                (int) seed));
          } catch (IllegalStateException caught) {
            failure = caught;
          }
          throw passThrough(failure);
        }
        target = this;
      }
      // The data, offset and length go to the reflected reader together with the two halves of
      // readSeed, and the reader returns the BigInteger used for every later step.
      Object coreObject = StringTable.getField(-1638813378461480231L, seed).get(target);
      Object[] args = StringTable.pack(readHigh, data, offset, length, readLow);
      Method method = StringTable.getMethod(-1637450121950630130L, seed);
      BigInteger input;
      try {
        input = (BigInteger) method.invoke(coreObject, args);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object result;
      InvocationTargetException invocationFailure;
      finish: {
        BigInteger output;
        convert: {
          Object pending;
          InvocationTargetException pendingFailure;
          fromCore: {
            direct: {
              IllegalStateException stepFailure;
              notSegment: {
                try {
                  // A null marker, or a field value that is not a Segment, leads to the short
                  // path: one processing call on input.
                  pending = this;
                  if (seed < 0L) {
                    break fromCore;
                  }
                  if (markerValue == null) {
                    break direct;
                  }
                  if (!(StringTable.getField(-1637620067693268070L, seed).get(pending) instanceof Segment)) {
                    break notSegment;
                  }
                } catch (IllegalStateException caught) {
                  throw passThrough(caught);
                }
                // The Segment is read from the same field that passed the earlier null check, and
                // asked for a component value.
                Segment segment = (Segment) StringTable.getField(-1637620067693268070L, seed).get(this);
                Object[] componentArgs = StringTable.pack(componentSeed);
                Method componentMethod = StringTable.getMethod(-1637400717630790745L, seed);
                BigInteger component;
                try {
                  component = (BigInteger) componentMethod.invoke(segment, componentArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                computed: {
                  assigned: {
                    BigInteger candidate;
                    plain: {
                      IllegalStateException nested;
                      missing: {
                        try {
                          candidate = component;
                          if (markerValue == null) {
                            break plain;
                          }
                          // A null component skips the arithmetic chain and the check, and falls
                          // back to the single processing call on input.
                          if (candidate == null) {
                            break missing;
                          }
                        } catch (IllegalStateException caught) {
                          throw passThrough(caught);
                        }
                        // Asks the Segment for the bound value. Every later step in the chain
                        // takes the result of the step before it.
                        Object[] boundArgs = StringTable.pack(boundHigh, boundLow);
                        Method boundMethod = StringTable.getMethod(-1612533060692694463L, seed);
                        BigInteger boundValue;
                        try {
                          boundValue = (BigInteger) boundMethod.invoke(segment, boundArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        BigInteger bound = boundValue;
                        // Reads the static field once for lowerLimit and again for the argument
                        // that produces upperLimit from bound. Both reads use the same key.
                        Object lowerLimit = StringTable.getField(-1637334375609257055L, seed).get(null);
                        Object[] limitArgs = StringTable.pack(StringTable.getField(-1637334375609257055L, seed).get(null));
                        Method limitMethod = StringTable.getMethod(-1597723306520699666L, seed);
                        Object upperLimit;
                        try {
                          upperLimit = limitMethod.invoke(bound, limitArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        // The static method is given the two limits, the value of an instance
                        // field and the split factor seed, and its result is kept as factor.
                        Object[] factorArgs = StringTable.pack(lowerLimit, upperLimit,
                            StringTable.getField(-1637515787036448275L, seed).get(this), factorHigh, factorLow);
                        Method factorMethod = StringTable.getMethod(-1597674266787498593L, seed);
                        BigInteger factorValue;
                        try {
                          factorValue = (BigInteger) factorMethod.invoke(null, factorArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        BigInteger factor = factorValue;
                        // Called on factor with component and bound. The check below resolves the
                        // same key, so it performs the same kind of call on output.
                        Object[] scaleArgs = StringTable.pack(component, bound);
                        Method scaleMethod = StringTable.getMethod(-1712069852584684564L, seed);
                        Object scaled;
                        try {
                          scaled = scaleMethod.invoke(factor, scaleArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        // Combines the scaled value with input. Later, processed and adjustment
                        // are combined through the same key.
                        Object[] mixArgs = StringTable.pack(input);
                        Method mixMethod = StringTable.getMethod(-1712309964003640951L, seed);
                        Object mixed;
                        try {
                          mixed = mixMethod.invoke(scaled, mixArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        // Called on mixed with bound. The final step reuses this key with bound,
                        // so both the intermediate and the final value pass through the same
                        // method.
                        Object[] reduceArgs = StringTable.pack(bound);
                        Method reduceMethod = StringTable.getMethod(-1711429254326565349L, seed);
                        BigInteger maskedValue;
                        try {
                          maskedValue = (BigInteger) reduceMethod.invoke(mixed, reduceArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        BigInteger masked = maskedValue;
                        // The processing object comes from the same field as the reader and the
                        // converter, and the short paths call it with the same key.
                        Object processor = StringTable.getField(-1638813378461480231L, seed).get(this);
                        Object[] processArgs = StringTable.pack(processSeed, masked);
                        Method processMethod = StringTable.getMethod(-1637216759191050524L, seed);
                        BigInteger processedValue;
                        try {
                          processedValue = (BigInteger) processMethod.invoke(processor, processArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        BigInteger processed = processedValue;
                        // Static call on bound, the adjust seed and factor. Its result is combined
                        // with processed below.
                        Object[] adjustArgs = StringTable.pack(bound, adjustSeed, factor);
                        Method adjustMethod = StringTable.getMethod(-1637156313660104216L, seed);
                        BigInteger adjustment;
                        try {
                          adjustment = (BigInteger) adjustMethod.invoke(null, adjustArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        Object[] combineArgs = StringTable.pack(adjustment);
                        Method combineMethod = StringTable.getMethod(-1712309964003640951L, seed);
                        Object combined;
                        try {
                          combined = combineMethod.invoke(processed, combineArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        Object[] finalArgs = StringTable.pack(bound);
                        Method finalMethod = StringTable.getMethod(-1711429254326565349L, seed);
                        try {
                          output = (BigInteger) finalMethod.invoke(combined, finalArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        // Re-derives the input from the result and rejects a mismatch.
                        try {
                          // Applies the component and bound step to output and compares the result
                          // with input using the method that input resolves for that key. Any
                          // mismatch throws, so no bytes are returned for an inconsistent result.
                          BigInteger outputCopy = output;
                          Object[] checkArgs = StringTable.pack(component, bound);
                          Method checkMethod = StringTable.getMethod(-1712069852584684564L, seed);
                          Object rederived;
                          try {
                            rederived = checkMethod.invoke(outputCopy, checkArgs);
                          } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                          }
                          Object[] compareArgs = StringTable.pack(rederived);
                          Method compareMethod = StringTable.getMethod(-1711553587513136350L, seed);
                          boolean consistent;
                          try {
                            consistent = (Boolean) compareMethod.invoke(input, compareArgs);
                          } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                          }
                          if (!consistent) {
                            throw new IllegalStateException(decodeString(786813210 + (char) -10152,
                                786813210 + (char) -18074, (int) seed));
                          }
                        } catch (IllegalStateException caught) {
                          throw passThrough(caught);
                        }
                        // A non-null marker passes output on to the conversion step. A negative
                        // seed takes a different exit.
                        try {
                          result = markerValue;
                          if (seed < 0L) {
                            break computed;
                          }
                          if (result != null) {
                            break assigned;
                          }
                        } catch (IllegalStateException caught) {
                          nested = caught;
                          throw passThrough(nested);
                        }
                      }
                      // Used when the component is null. The value is processed once, with no
                      // bound or factor.
                      try {
                        Object fallbackProcessor = StringTable.getField(-1638813378461480231L, seed).get(this);
                        Object[] fallbackArgs = StringTable.pack(processSeed, input);
                        Method fallbackMethod = StringTable.getMethod(-1637216759191050524L, seed);
                        try {
                          candidate = (BigInteger) fallbackMethod.invoke(fallbackProcessor, fallbackArgs);
                          break plain;
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                      } catch (IllegalStateException caught) {
                        nested = caught;
                      }
                      throw passThrough(nested);
                    }
                    // Both the null-component path and the Segment path join here, with output
                    // set.
                    output = candidate;
                  }
                  try {
                    result = markerValue;
                  } catch (IllegalStateException caught) {
                    stepFailure = caught;
                    throw passThrough(stepFailure);
                  }
                }
                try {
                  // A non-null marker, together with a non-negative seed, sends the computed
                  // output to the conversion step.
                  if (seed < 0L) {
                    break finish;
                  }
                  if (result != null) {
                    break convert;
                  }
                } catch (IllegalStateException caught) {
                  stepFailure = caught;
                  throw passThrough(stepFailure);
                }
              }
              // A field value that is not a Segment takes the same route as a null marker: one
              // processing call through the field resolved from this instance.
              try {
                pending = this;
                break direct;
              } catch (IllegalStateException caught) {
                stepFailure = caught;
              }
              throw passThrough(stepFailure);
            }
            // The same processing key as the other paths, applied directly to input with
            // processSeed.
            Object directProcessor = StringTable.getField(-1638813378461480231L, seed).get(pending);
            Object[] directArgs = StringTable.pack(processSeed, input);
            Method directMethod = StringTable.getMethod(-1637216759191050524L, seed);
            try {
              pending = directMethod.invoke(directProcessor, directArgs);
            } catch (InvocationTargetException invocation) {
              pendingFailure = invocation;
              throw pendingFailure.getTargetException();
            }
          }
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            // The processed value from the short path becomes output and is converted the same way
            // as the computed one.
            output = (BigInteger) pending;
            break convert;
          } catch (InvocationTargetException invocation) {
            pendingFailure = invocation;
          }
          throw pendingFailure.getTargetException();
        }
        // Every successful path ends here. The reader's object turns output into the returned
        // bytes, using the output seed.
        Object outputCore = StringTable.getField(-1638813378461480231L, seed).get(this);
        Object[] outputArgs = StringTable.pack(output, outputSeed);
        Method outputMethod = StringTable.getMethod(-1637108306564240318L, seed);
        try {
          result = outputMethod.invoke(outputCore, outputArgs);
        } catch (InvocationTargetException invocation) {
          invocationFailure = invocation;
          throw invocationFailure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        // The conversion result must be a byte array, or this cast throws ClassCastException,
        // which leaves through rethrow.
        return (byte[]) result;
      } catch (InvocationTargetException invocation) {
        invocationFailure = invocation;
      }
      throw invocationFailure.getTargetException();
    } catch (Throwable thrown) {
      // Like every public method here, sends checked exceptions from the reflective calls on
      // without declaring them.
      throw rethrow(thrown);
    }
  }

  // Shared marker; a null value steers the methods onto their alternate paths.
  public static void setMarker(String value) {
    marker = value;
  }

  /**
   * Every method reads this once at its start. Setting it while a call is running does not change
   * the branches that call has already chosen.
   */
  public static String getMarker() {
    return marker;
  }

  /**
   * Returns the same object so that callers can write throw passThrough(e), which behaves exactly
   * like throw e.
   */
  private static IllegalStateException passThrough(IllegalStateException error) {
    return error;
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String decodeString(int index, int keyBits, int seed) {
    // The slot must come out as 0 or 1, the only indices of the two arrays. Because of the 0xffff
    // mask, only the low 16 bits of index ^ seed count.
    int slot = (index ^ seed ^ 0x43a1) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low 8 bits of the entry's first char choose base from a 256-way table. Every value
      // from 0 to 255 has its own case, so the default is reached only for 255.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 54;
          break;
        case 1:
          shift = 145;
          break;
        case 2:
          shift = 31;
          break;
        case 3:
          shift = 161;
          break;
        case 4:
          shift = 206;
          break;
        case 5:
          shift = 160;
          break;
        case 6:
          shift = 227;
          break;
        case 7:
          shift = 0;
          break;
        case 8:
          shift = 164;
          break;
        case 9:
          shift = 181;
          break;
        case 10:
          shift = 221;
          break;
        case 11:
          shift = 138;
          break;
        case 12:
          shift = 100;
          break;
        case 13:
          shift = 230;
          break;
        case 14:
          shift = 136;
          break;
        case 15:
          shift = 245;
          break;
        case 16:
          shift = 85;
          break;
        case 17:
          shift = 59;
          break;
        case 18:
          shift = 253;
          break;
        case 19:
          shift = 16;
          break;
        case 20:
          shift = 223;
          break;
        case 21:
          shift = 34;
          break;
        case 22:
          shift = 81;
          break;
        case 23:
          shift = 198;
          break;
        case 24:
          shift = 122;
          break;
        case 25:
          shift = 202;
          break;
        case 26:
          shift = 211;
          break;
        case 27:
          shift = 9;
          break;
        case 28:
          shift = 12;
          break;
        case 29:
          shift = 104;
          break;
        case 30:
          shift = 38;
          break;
        case 31:
          shift = 144;
          break;
        case 32:
          shift = 110;
          break;
        case 33:
          shift = 19;
          break;
        case 34:
          shift = 92;
          break;
        case 35:
          shift = 251;
          break;
        case 36:
          shift = 7;
          break;
        case 37:
          shift = 184;
          break;
        case 38:
          shift = 179;
          break;
        case 39:
          shift = 192;
          break;
        case 40:
          shift = 10;
          break;
        case 41:
          shift = 134;
          break;
        case 42:
          shift = 163;
          break;
        case 43:
          shift = 76;
          break;
        case 44:
          shift = 98;
          break;
        case 45:
          shift = 204;
          break;
        case 46:
          shift = 220;
          break;
        case 47:
          shift = 68;
          break;
        case 48:
          shift = 17;
          break;
        case 49:
          shift = 90;
          break;
        case 50:
          shift = 159;
          break;
        case 51:
          shift = 132;
          break;
        case 52:
          shift = 75;
          break;
        case 53:
          shift = 56;
          break;
        case 54:
          shift = 84;
          break;
        case 55:
          shift = 174;
          break;
        case 56:
          shift = 237;
          break;
        case 57:
          shift = 15;
          break;
        case 58:
          shift = 189;
          break;
        case 59:
          shift = 240;
          break;
        case 60:
          shift = 176;
          break;
        case 61:
          shift = 165;
          break;
        case 62:
          shift = 78;
          break;
        case 63:
          shift = 191;
          break;
        case 64:
          shift = 32;
          break;
        case 65:
          shift = 35;
          break;
        case 66:
          shift = 30;
          break;
        case 67:
          shift = 252;
          break;
        case 68:
          shift = 105;
          break;
        case 69:
          shift = 24;
          break;
        case 70:
          shift = 39;
          break;
        case 71:
          shift = 50;
          break;
        case 72:
          shift = 102;
          break;
        case 73:
          shift = 201;
          break;
        case 74:
          shift = 243;
          break;
        case 75:
          shift = 74;
          break;
        case 76:
          shift = 42;
          break;
        case 77:
          shift = 28;
          break;
        case 78:
          shift = 18;
          break;
        case 79:
          shift = 57;
          break;
        case 80:
          shift = 119;
          break;
        case 81:
          shift = 73;
          break;
        case 82:
          shift = 205;
          break;
        case 83:
          shift = 117;
          break;
        case 84:
          shift = 25;
          break;
        case 85:
          shift = 131;
          break;
        case 86:
          shift = 218;
          break;
        case 87:
          shift = 14;
          break;
        case 88:
          shift = 151;
          break;
        case 89:
          shift = 127;
          break;
        case 90:
          shift = 3;
          break;
        case 91:
          shift = 183;
          break;
        case 92:
          shift = 246;
          break;
        case 93:
          shift = 44;
          break;
        case 94:
          shift = 64;
          break;
        case 95:
          shift = 133;
          break;
        case 96:
          shift = 196;
          break;
        case 97:
          shift = 188;
          break;
        case 98:
          shift = 208;
          break;
        case 99:
          shift = 217;
          break;
        case 100:
          shift = 137;
          break;
        case 101:
          shift = 250;
          break;
        case 102:
          shift = 58;
          break;
        case 103:
          shift = 157;
          break;
        case 104:
          shift = 112;
          break;
        case 105:
          shift = 242;
          break;
        case 106:
          shift = 209;
          break;
        case 107:
          shift = 143;
          break;
        case 108:
          shift = 193;
          break;
        case 109:
          shift = 187;
          break;
        case 110:
          shift = 125;
          break;
        case 111:
          shift = 22;
          break;
        case 112:
          shift = 185;
          break;
        case 113:
          shift = 238;
          break;
        case 114:
          shift = 62;
          break;
        case 115:
          shift = 234;
          break;
        case 116:
          shift = 150;
          break;
        case 117:
          shift = 152;
          break;
        case 118:
          shift = 229;
          break;
        case 119:
          shift = 108;
          break;
        case 120:
          shift = 45;
          break;
        case 121:
          shift = 170;
          break;
        case 122:
          shift = 93;
          break;
        case 123:
          shift = 63;
          break;
        case 124:
          shift = 236;
          break;
        case 125:
          shift = 79;
          break;
        case 126:
          shift = 123;
          break;
        case 127:
          shift = 130;
          break;
        case 128:
          shift = 212;
          break;
        case 129:
          shift = 241;
          break;
        case 130:
          shift = 72;
          break;
        case 131:
          shift = 21;
          break;
        case 132:
          shift = 1;
          break;
        case 133:
          shift = 239;
          break;
        case 134:
          shift = 203;
          break;
        case 135:
          shift = 86;
          break;
        case 136:
          shift = 52;
          break;
        case 137:
          shift = 213;
          break;
        case 138:
          shift = 247;
          break;
        case 139:
          shift = 197;
          break;
        case 140:
          shift = 51;
          break;
        case 141:
          shift = 121;
          break;
        case 142:
          shift = 248;
          break;
        case 143:
          shift = 20;
          break;
        case 144:
          shift = 194;
          break;
        case 145:
          shift = 178;
          break;
        case 146:
          shift = 43;
          break;
        case 147:
          shift = 254;
          break;
        case 148:
          shift = 69;
          break;
        case 149:
          shift = 139;
          break;
        case 150:
          shift = 48;
          break;
        case 151:
          shift = 195;
          break;
        case 152:
          shift = 101;
          break;
        case 153:
          shift = 33;
          break;
        case 154:
          shift = 177;
          break;
        case 155:
          shift = 228;
          break;
        case 156:
          shift = 135;
          break;
        case 157:
          shift = 80;
          break;
        case 158:
          shift = 103;
          break;
        case 159:
          shift = 67;
          break;
        case 160:
          shift = 97;
          break;
        case 161:
          shift = 166;
          break;
        case 162:
          shift = 244;
          break;
        case 163:
          shift = 41;
          break;
        case 164:
          shift = 4;
          break;
        case 165:
          shift = 233;
          break;
        case 166:
          shift = 109;
          break;
        case 167:
          shift = 83;
          break;
        case 168:
          shift = 182;
          break;
        case 169:
          shift = 49;
          break;
        case 170:
          shift = 255;
          break;
        case 171:
          shift = 162;
          break;
        case 172:
          shift = 96;
          break;
        case 173:
          shift = 190;
          break;
        case 174:
          shift = 172;
          break;
        case 175:
          shift = 186;
          break;
        case 176:
          shift = 99;
          break;
        case 177:
          shift = 111;
          break;
        case 178:
          shift = 71;
          break;
        case 179:
          shift = 153;
          break;
        case 180:
          shift = 215;
          break;
        case 181:
          shift = 91;
          break;
        case 182:
          shift = 147;
          break;
        case 183:
          shift = 124;
          break;
        case 184:
          shift = 29;
          break;
        case 185:
          shift = 154;
          break;
        case 186:
          shift = 126;
          break;
        case 187:
          shift = 226;
          break;
        case 188:
          shift = 94;
          break;
        case 189:
          shift = 106;
          break;
        case 190:
          shift = 171;
          break;
        case 191:
          shift = 70;
          break;
        case 192:
          shift = 11;
          break;
        case 193:
          shift = 66;
          break;
        case 194:
          shift = 6;
          break;
        case 195:
          shift = 214;
          break;
        case 196:
          shift = 113;
          break;
        case 197:
          shift = 82;
          break;
        case 198:
          shift = 167;
          break;
        case 199:
          shift = 216;
          break;
        case 200:
          shift = 95;
          break;
        case 201:
          shift = 40;
          break;
        case 202:
          shift = 53;
          break;
        case 203:
          shift = 158;
          break;
        case 204:
          shift = 173;
          break;
        case 205:
          shift = 231;
          break;
        case 206:
          shift = 60;
          break;
        case 207:
          shift = 128;
          break;
        case 208:
          shift = 224;
          break;
        case 209:
          shift = 169;
          break;
        case 210:
          shift = 129;
          break;
        case 211:
          shift = 23;
          break;
        case 212:
          shift = 235;
          break;
        case 213:
          shift = 2;
          break;
        case 214:
          shift = 26;
          break;
        case 215:
          shift = 37;
          break;
        case 216:
          shift = 65;
          break;
        case 217:
          shift = 36;
          break;
        case 218:
          shift = 149;
          break;
        case 219:
          shift = 168;
          break;
        case 220:
          shift = 55;
          break;
        case 221:
          shift = 46;
          break;
        case 222:
          shift = 87;
          break;
        case 223:
          shift = 175;
          break;
        case 224:
          shift = 225;
          break;
        case 225:
          shift = 116;
          break;
        case 226:
          shift = 5;
          break;
        case 227:
          shift = 142;
          break;
        case 228:
          shift = 88;
          break;
        case 229:
          shift = 107;
          break;
        case 230:
          shift = 115;
          break;
        case 231:
          shift = 180;
          break;
        case 232:
          shift = 210;
          break;
        case 233:
          shift = 140;
          break;
        case 234:
          shift = 141;
          break;
        case 235:
          shift = 232;
          break;
        case 236:
          shift = 120;
          break;
        case 237:
          shift = 156;
          break;
        case 238:
          shift = 200;
          break;
        case 239:
          shift = 199;
          break;
        case 240:
          shift = 13;
          break;
        case 241:
          shift = 8;
          break;
        case 242:
          shift = 61;
          break;
        case 243:
          shift = 148;
          break;
        case 244:
          shift = 249;
          break;
        case 245:
          shift = 222;
          break;
        case 246:
          shift = 77;
          break;
        case 247:
          shift = 89;
          break;
        case 248:
          shift = 114;
          break;
        case 249:
          shift = 219;
          break;
        case 250:
          shift = 155;
          break;
        case 251:
          shift = 27;
          break;
        case 252:
          shift = 118;
          break;
        case 253:
          shift = 146;
          break;
        case 254:
          shift = 207;
          break;
        default:
          shift = 47;
          break;
      }
      int base = shift;
      int mixedKey;
      // The low byte of keyBits ^ seed minus base, wrapped into 0 to 255. For a low byte of 5 and
      // a base of 200 this gives -195, and adding 256 makes 61.
      int evenKey = ((mixedKey = keyBits ^ seed) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Uses bits 8 to 15 of the same mixed value, wrapped the same way, to key the odd positions.
      int oddKey = ((mixedKey & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys. The first char, which chose base, is
      // transformed too.
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int at = position;
        char current = chars[at];
        if (parity == 0) {
          chars[at] = (char) (current ^ evenKey);
          // Rotates the key right by 3 within a byte, then XORs in the character just written. For
          // a key of 16, 16 >>> 3 is 2 and 16 << 5 is 512, so the new key is (514 ^ c) & 0xff,
          // which is (2 ^ c) & 0xff.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[at] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Storing the result means later calls that land on this slot return the cached String
      // without decoding again, whatever keyBits they pass.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * The cast to the type variable T is erased at run time, so the original Throwable is thrown
   * unchanged even when it is checked. The return type lets callers write throw rethrow(e), which
   * marks the path as ending in a throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
