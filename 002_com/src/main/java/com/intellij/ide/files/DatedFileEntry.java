/*
 * Builds a FileRecord entry from a ThinClientException. The constructor pulls values out of the
 * exception through reflectively resolved getters, combines two of them into an ActionContext,
 * keeps a creation date, its formatted text, an enabled flag and an int flag word, and opens a
 * RemoteFileStore on a file under a given parent directory. Every reflective lookup goes through
 * ArgPacker with a long key, and each call gets its own subkey, the key XORed with a constant and
 * sometimes split into 32-, 16- and 16-bit parts that the receiving method rejoins. The accessors
 * read fields back by reflection. matcher() returns a predicate that accepts, rejects or throws
 * for Scheduled, LicenseState and Descriptor targets. Strings come from a 14-entry table that the
 * static initializer unpacks and decode() decodes on demand, and nearly every method rethrows
 * failures unchecked through sneakyThrow.
 */
package com.intellij.ide.files;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.FileRecord;
import com.intellij.ide.async.FormTelemetry;
import com.intellij.ide.async.Matcher;
import com.intellij.ide.session.Descriptor;
import com.intellij.ide.async.session.ExpiredException;
import com.intellij.ide.session.FlagValue;
import com.intellij.ide.async.LicenseState;
import com.intellij.ide.async.session.MismatchException;
import com.intellij.ide.async.session.RejectedException;
import com.intellij.ide.session.RemoteFileAccess;
import com.intellij.ide.session.RemoteFileStore;
import com.intellij.ide.async.session.Scheduled;
import com.intellij.ide.session.Snapshot;
import com.intellij.ide.async.session.TextValue;
import com.intellij.ide.async.session.Tokenizer;
import com.intellij.ide.async.session.ValidationException;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each accessor takes a long key, or its three parts, and hands it to ArgPacker.resolveField
 * together with a constant id, so the field that is read depends on the caller's key as well as on
 * the id written in the code.
 */
public final class DatedFileEntry implements FileRecord {
  /**
   * Context built in the constructor from two values of the exception; it is read back by
   * reflection for the name used in the file name, in snapshots and in the matcher.
   */
  private final ActionContext config;
  /**
   * The exception's date, or the construction time when that date is null and guard tokens are
   * present; getCreatedAt reports a null value here as an error.
   */
  private final Date createdAt;
  /**
   * Not final because the labelled block that sets it can exit early when FlowGuard.tokens()
   * returns null, and then the field keeps its default 0.
   */
  private int flags;
  /**
   * Store opened over the computed absolute path; getSettings reads it back by reflection.
   */
  private final RemoteFileAccess settings;
  /**
   * US-locale text of the exception's own date, or an empty string when that date is null; the
   * fallback construction time is never formatted into it.
   */
  private final String formattedDate;
  /**
   * Boolean copied from the exception once, during construction.
   */
  private final boolean enabled;
  /**
   * Filled once by the static initializer; decode() picks entries from it by slot.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings; a null slot means that entry has not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table; entries are decoded lazily by decode().
  static {
    // Fourteen slots, filled in order from two packed sources, one after the other.
    String[] table = new String[14];
    int index = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // The first chunk is 8 chars long; every later chunk length is the char that follows the
    // previous chunk in the packed text.
    char chunkLength = '\b';
    int offset = -1;
    decodeTable: while (true) {
      // Seed 50 masks the chunks of the first source; the code further down switches to 65 for the
      // second.
      int seed = 50;
      // offset starts at -1, so this increment makes the first chunk start at position 0.
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mixKey = seed;
        int pending;
        // This only decides whether the first pass does the end check or the transform first; in
        // both cases every char of the chunk is transformed once before the chunk is stored.
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        // Alternates between an end check (pending set) and XORing the char at pos, until pos
        // reaches the chunk length.
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyCopy = mixKey;
            limit = limitCopy;
            // All chars are transformed: the chunk is interned and stored in the next free table
            // slot.
            if (limitCopy <= pos) {
              String decoded = new String(buffer).intern();
              int remaining = limit;
              // stage is -1 while the first source is read and 0 for the second; the default
              // branch moves on to the second source when the first runs out, and case 0 publishes
              // the table and leaves the loop.
              switch (currentStage) {
                case 0:
                  table[index++] = decoded;
                  // Advance past this chunk; if text remains, the char at the new offset gives the
                  // length of the next chunk.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // The static arrays are assigned only after the last chunk of the second source,
                  // together with an empty cache of the same size.
                  encodedStrings = table;
                  decodedStrings = new String[14];
                  break decodeTable;
                default:
                  table[index++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue decodeTable;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0015';
                  offset = -1;
                  break;
              }
              // The seed becomes 65 for the second source, and stage 0 sends the following
              // completed chunks to case 0.
              seed = 65;
              // Steps past the length char before the next chunk is cut.
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int xorKey = mixKey;
          char[] target = buffer;
          int targetIndex = pos;
          while (true) {
            char[] out = target;
            int outIndex = targetIndex;
            int outKey = xorKey;
            char original = target[targetIndex];
            int salt;
            // The salt cycles with period 7 over the char position: 2, 77, 4, 47, 78, 51, 10.
            switch (pos % 7) {
              case 0:
                salt = 2;
                break;
              case 1:
                salt = 77;
                break;
              case 2:
                salt = 4;
                break;
              case 3:
                salt = 47;
                break;
              case 4:
                salt = 78;
                break;
              case 5:
                salt = 51;
                break;
              default:
                salt = 10;
                break;
            }
            // Each char is XORed with seed ^ salt. For example, at position 1 the mask is 50 ^ 77
            // = 127 with seed 50 and 65 ^ 77 = 12 with seed 65.
            out[outIndex] = (char) (original ^ (outKey ^ salt));
            pos++;
            // The seed is 50 or 65 and so is never zero here; control always returns to the end
            // check after exactly one char.
            if (mixKey != 0) {
              pending = 1;
              break;
            }
            xorKey = mixKey;
            target = buffer;
            targetIndex = mixKey;
          }
        }
      }
    }
  }

  /**
   * Each value is read from the exception through a method that ArgPacker resolves from a constant
   * id and the caller's key, and the fields are set in an order that later reflective reads of
   * this object rely on. A null exception or parentDir fails through reportNull with an
   * IllegalArgumentException, and any other failure is rethrown unchanged but undeclared.
   */
  public DatedFileEntry(@NotNull ThinClientException exception, @Nullable String prefix, @NotNull File parentDir, long key) {
    try {
      // Each reflective call gets its own subkey, formed by XORing the caller's key with a fixed
      // constant.
      long firstKey = key ^ 0x2f730d7a6430L;
      long secondKey = key ^ 0x1b846c63b27L;
      long contextKey = key ^ 0xe609a8f04feL;
      long dateKey = key ^ 0x311b234c345bL;
      // Splits the subkey into the top 32 bits, bits 16 to 31 and the low 16 bits. For example,
      // 0x0000_1234_ABCD_5678 gives 0x1234, 0xABCD and 0x5678, which a receiver can rejoin the way
      // createItem does.
      int dateHigh = (int) (dateKey >>> 32);
      int dateMid = (int) (dateKey << 32 >>> 48);
      int dateLow = (int) (dateKey << 48 >>> 48);
      long enabledKey = key ^ 0x2560cd8281a4L;
      long flagsKey = key ^ 0x1f59b946a5bbL;
      long fallbackKey = key ^ 0x1ccba4893439L;
      int fallbackHigh = (int) (fallbackKey >>> 32);
      int fallbackMid = (int) (fallbackKey << 32 >>> 48);
      int fallbackLow = (int) (fallbackKey << 48 >>> 48);
      long nameKey = key ^ 0x3cd18590788aL;
      int nameHigh = (int) (nameKey >>> 32);
      int nameMid = (int) (nameKey << 32 >>> 48);
      int nameLow = (int) (nameKey << 48 >>> 48);
      long storeKey = key ^ 0x5c35d78a34b7L;
      // Guard tokens; a null result selects other branches below, which skip the date fallback and
      // the flags assignment.
      FormTelemetry[] tokens = FlowGuard.tokens();
      // Checked before any reflective call, so a null argument fails with the parameter message
      // for index 0 or 1 and not inside a getter.
      if (exception == null) {
        reportNull(0);
      }
      if (parentDir == null) {
        reportNull(1);
      }
      // Instance getter on the exception; its result and the next one are combined into the
      // context.
      Object[] firstArgs = ArgPacker.pack(firstKey);
      Method firstGetter = ArgPacker.resolveMethod(-3999626250975733921L, key);
      Object firstPart;
      try {
        // Unwrapping InvocationTargetException lets the getter's own exception reach the outer
        // handler, which rethrows it as it is; every reflective call in this class follows this
        // pattern.
        firstPart = firstGetter.invoke(exception, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ArgPacker.pack(secondKey);
      Method secondGetter = ArgPacker.resolveMethod(-3857530321440069839L, key);
      Object secondPart;
      try {
        secondPart = secondGetter.invoke(exception, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = ArgPacker.pack(firstPart, secondPart, contextKey);
      Method contextFactory = ArgPacker.resolveMethod(-3825837270176895632L, key);
      ActionContext context;
      try {
        // Static factory (null receiver) that turns the two parts and a subkey into the context.
        context = (ActionContext) contextFactory.invoke(null, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Assigned before the reflective reads further down, which fetch the context back from this
      // object.
      config = context;
      // The date getter takes its subkey split into three parts, with the middle part cast to
      // short.
      Object[] dateArgs = ArgPacker.pack(dateHigh, (short) dateMid, dateLow);
      Method dateGetter = ArgPacker.resolveMethod(-3857590590754048176L, key);
      Date date;
      try {
        date = (Date) dateGetter.invoke(exception, dateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Date effectiveDate;
      // With tokens present, a null date falls back to the current time; without them the date is
      // kept as it is, even if null.
      pickDate: {
        try {
          effectiveDate = date;
          if (tokens == null) {
            break pickDate;
          }
        } catch (Throwable e) {
          throw pass(e);
        }
        effectiveDate = effectiveDate != null ? date : new Date();
      }
      String dateText;
      try {
        // Set before the formatting, the flags fallback and the store construction, which read a
        // Date field of this object back by reflection.
        this.createdAt = effectiveDate;
        // Formats the exception's original date, not the fallback, with a pattern from the string
        // table and Locale.US, so the text does not depend on the default locale; a null date
        // gives an empty string.
        dateText = date != null
            ? new SimpleDateFormat(decode(815517540 - (char) -4950, 815386470 + (char) -17879, (int) key),
            Locale.US).format(date) : "";
      } catch (Throwable e) {
        throw pass(e);
      }
      formattedDate = dateText;
      Object[] enabledArgs = ArgPacker.pack(enabledKey);
      Method enabledGetter = ArgPacker.resolveMethod(-4001447032538002454L, key);
      boolean booleanValue;
      try {
        // The result is unboxed, so a null from the getter fails here with a NullPointerException,
        // which then leaves through sneakyThrow.
        booleanValue = (Boolean) enabledGetter.invoke(exception, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      enabled = booleanValue;
      Object[] flagsArgs = ArgPacker.pack(flagsKey);
      Method flagsGetter = ArgPacker.resolveMethod(-3857340982752383050L, key);
      int intValue;
      try {
        intValue = (Integer) flagsGetter.invoke(exception, flagsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Three outcomes: with null tokens, flags keeps its default 0; a nonzero value is stored as
      // read; a zero value is replaced by the result of a static fallback.
      storeFlags: {
        keepFlags: {
          try {
            if (tokens == null) {
              break storeFlags;
            }
            if (intValue != 0) {
              break keepFlags;
            }
          } catch (Throwable e) {
            throw pass(e);
          }
          try {
            // The fallback gets a split subkey and a Date field of this object, which is why the
            // date is assigned earlier.
            Object[] fallbackArgs = ArgPacker.pack(fallbackHigh, (short) fallbackMid,
                ArgPacker.resolveField(-3857420065202542512L, key).get(this), fallbackLow);
            Method fallback = ArgPacker.resolveMethod(-4002516703158090520L, key);
            try {
              intValue = (Integer) fallback.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable e) {}
        }
        flags = intValue;
      }
      // Reads the context field back by reflection and asks it for a name, which goes into the
      // file name.
      Object contextValue = ArgPacker.resolveField(-3857678872457919716L, key).get(this);
      Object[] nameArgs = ArgPacker.pack(nameHigh, (short) nameMid, nameLow);
      Method nameGetter = ArgPacker.resolveMethod(-4026586313900046717L, key);
      String name;
      try {
        name = (String) nameGetter.invoke(contextValue, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The file is parentDir plus a child name made of a table entry, the context name and a
      // second table entry, resolved to an absolute path.
      String absolutePath = new File(parentDir,
          decode(815517540 - (char) -4951, -815517540 - -(char) -3278, (int) key) + name
          + decode(815517540 - (char) -4948, 815517540 - (char) -264, (int) key)).getAbsolutePath();
      // Passes the same Date field twice and the absolute path twice, along with the caller's
      // prefix and the store subkey.
      settings = new RemoteFileStore((ActionContext) ArgPacker.resolveField(-3857678872457919716L, key).get(this),
          (Date) ArgPacker.resolveField(-3857420065202542512L, key).get(this),
          (Date) ArgPacker.resolveField(-3857420065202542512L, key).get(this), prefix, absolutePath, storeKey, absolutePath);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns a boolean field chosen by resolveField from a constant id and the caller's key; any
   * reflection failure is rethrown unchecked.
   */
  @Override
  public boolean isEnabled(long key) {
    try {
      return ArgPacker.resolveField(3414709460161718183L, key).getBoolean(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives the key as three parts and rejoins it before any subkey is derived.
   */
  @Override
  public com.intellij.ide.session.EncodedResponse createItem(int keyHigh, String text, short keyMid, int keyLow) {
    // keyMid is sign-extended when widened, so << 48 >>> 32 keeps only its 16 bits, in positions
    // 16 to 31, and keyLow is cut to its low 16 bits the same way. For example, 0x1234, (short)
    // 0xABCD and 0x5678 rebuild 0x1234ABCD5678.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long nameKey = key ^ 0x774bc018eb49L;
    int nameHigh = (int) (nameKey >>> 32);
    int nameMid = (int) (nameKey << 32 >>> 48);
    int nameLow = (int) (nameKey << 48 >>> 48);
    // Subkey handed to the Snapshot.
    long itemKey = key ^ 0x782362ee6729L;
    try {
      // Reads a field back by reflection and asks it for its name through a getter resolved from
      // the key.
      Object context = ArgPacker.resolveField(6464229088253268191L, key).get(this);
      Object[] nameArgs = ArgPacker.pack(nameHigh, (short) nameMid, nameLow);
      Method nameGetter = ArgPacker.resolveMethod(6619722517428917568L, key);
      String name;
      try {
        name = (String) nameGetter.invoke(context, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The snapshot gets the caller's text, the name, its subkey and the same Date field twice.
      return new Snapshot(text, name, itemKey, (Date) ArgPacker.resolveField(6464067862925147027L, key).get(this),
          (Date) ArgPacker.resolveField(6464067862925147027L, key).get(this));
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Only rejoins the key from its three parts and XORs it with a constant. Everything else goes to
   * Descriptor in another order: the derived key comes before detail, and source and target come
   * last.
   */
  @Override
  public Descriptor createDescriptor(String id, long stamp, String name, String value, int type, String detail,
      int keyHigh, short keyMid, String source, String target, int keyLow) {
    return new Descriptor(id, stamp, name, value, type,
        ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x89fb39590d6L, detail,
        source, target);
  }

  /**
   * The returned predicate takes one of three paths by the runtime type of its argument, tested in
   * the order Scheduled, LicenseState, Descriptor, and any other type gives false. Every exception
   * thrown inside, including the ones that reject a target, leaves through sneakyThrow, because
   * the lambda cannot declare checked exceptions.
   */
  @Override
  public Matcher matcher() {
    return target -> {
      try {
        // Fixed key used for every subkey and lookup in this predicate, independent of any caller
        // key.
        long key = 73102367096027L;
        long activeKey = key ^ 0x7b74c392bb7aL;
        long stateKey = key ^ 0x67491acc6b31L;
        int stateHigh = (int) (stateKey >>> 32);
        int stateMid = (int) (stateKey << 32 >>> 48);
        int stateLow = (int) (stateKey << 48 >>> 48);
        long nameKey = key ^ 0x157acd95cdcbL;
        int nameHigh = (int) (nameKey >>> 32);
        int nameMid = (int) (nameKey << 32 >>> 48);
        int nameLow = (int) (nameKey << 48 >>> 48);
        long matchKey = key ^ 0x11674f68fd7L;
        long expiryKey = key ^ 0x15ae7d765fc9L;
        long expiredKey = key ^ 0x3fbe8ece3a1cL;
        long validKey = key ^ 0x1daffbd26cf7L;
        long textKey = key ^ 0x5edac75d558bL;
        long tokenKey = key ^ 0x1ec32bc2c1b4L;
        long contextKey = key ^ 0x37652858057cL;
        long digestKey = key ^ 0x4efcf53cbc35L;
        // With null tokens the predicate skips every check and returns only whether the target is
        // a Scheduled.
        FormTelemetry[] tokens = FlowGuard.tokens();
        boolean matched;
        afterScheduled: {
          notScheduled: {
            ValidationException outerFailure;
            ValidationException lastFailure;
            wrapSecond: {
              ValidationException pendingFailure;
              wrapFirst: {
                try {
                  if (false) {
                    throw (ValidationException) null;
                  }
                  // Scheduled path: the target is accepted or rejected on a single boolean read
                  // from it.
                  matched = target instanceof Scheduled;
                  if (tokens == null) {
                    break afterScheduled;
                  }
                  if (!matched) {
                    break notScheduled;
                  }
                } catch (ValidationException caught) {
                  try {
                    throw pass(caught);
                  } catch (ValidationException rethrown) {
                    pendingFailure = rethrown;
                    break wrapFirst;
                  }
                }
                try {
                  boolean booleanValue;
                  try {
                    Object[] args = ArgPacker.pack(activeKey);
                    // The same method id is used to read the boolean from a LicenseState target
                    // further down.
                    Method method = ArgPacker.resolveMethod(9054465752294244216L, key);
                    try {
                      booleanValue = (Boolean) method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (tokens == null) {
                      return booleanValue;
                    }
                  } catch (ValidationException caught) {
                    pendingFailure = caught;
                    break wrapFirst;
                  }
                  // A false value accepts the target with true; a true value falls through to
                  // RejectedException.
                  if (!booleanValue) {
                    booleanValue = true;
                    return booleanValue;
                  }
                } catch (ValidationException caught) {
                  outerFailure = caught;
                  break wrapSecond;
                }
                // The exception is thrown, caught and passed on unchanged, so the caller receives
                // the RejectedException itself.
                try {
                  throw new RejectedException();
                } catch (ValidationException caught) {
                  lastFailure = caught;
                  throw pass(lastFailure);
                }
              }
              try {
                throw pass(pendingFailure);
              } catch (ValidationException caught) {
                outerFailure = caught;
              }
            }
            try {
              throw pass(outerFailure);
            } catch (ValidationException caught) {
              lastFailure = caught;
            }
            throw pass(lastFailure);
          }
          // Not a Scheduled: the LicenseState path is tried next, and this value is overwritten by
          // the Descriptor test if the type does not match.
          matched = target instanceof LicenseState;
        }
        afterState: {
          notState: {
            try {
              if (false) {
                throw (ValidationException) null;
              }
              if (tokens == null) {
                break afterState;
              }
              if (!matched) {
                break notState;
              }
            } catch (ValidationException caught) {
              throw pass(caught);
            }
            // LicenseState path: the state's view must first agree with this entry's context name,
            // otherwise MismatchException is thrown.
            LicenseState state = (LicenseState) target;
            boolean equals;
            stateChecked: {
              stateMatches: {
                ValidationException failure;
                try {
                  Boolean expected = Boolean.TRUE;
                  Object[] stateArgs = ArgPacker.pack(stateHigh, (short) stateMid, stateLow);
                  Method stateGetter = ArgPacker.resolveMethod(9059746891994822278L, key);
                  Object stateView;
                  try {
                    stateView = stateGetter.invoke(state, stateArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object contextValue = ArgPacker.resolveField(9167055233104770653L, key).get(this);
                  Object[] nameArgs = ArgPacker.pack(nameHigh, (short) nameMid, nameLow);
                  Method nameGetter = ArgPacker.resolveMethod(9034107325892031426L, key);
                  String contextName;
                  try {
                    contextName = (String) nameGetter.invoke(contextValue, nameArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // The context name is wrapped in a TextValue and checked against the view; only
                  // a result equal to Boolean.TRUE counts, so null or FALSE both lead to the
                  // mismatch branch.
                  Object[] matchArgs = ArgPacker.pack(new TextValue(contextName), matchKey);
                  Method matchCheck = ArgPacker.resolveMethod(9059384417249300570L, key);
                  Object result;
                  try {
                    result = matchCheck.invoke(stateView, matchArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  equals = expected.equals(result);
                  if (tokens == null) {
                    break stateChecked;
                  }
                  if (equals) {
                    break stateMatches;
                  }
                } catch (ValidationException caught) {
                  try {
                    throw pass(caught);
                  } catch (ValidationException rethrown) {
                    failure = rethrown;
                    throw pass(failure);
                  }
                }
                try {
                  // The message text comes from the string table.
                  throw new MismatchException(decode(2023720800 - 12136, -2023720800 - -6084, (int) key));
                } catch (ValidationException caught) {
                  failure = caught;
                }
                throw pass(failure);
              }
              // The name agreed, so the same boolean as on the Scheduled path is read from the
              // target.
              Object[] args = ArgPacker.pack(activeKey);
              Method method = ArgPacker.resolveMethod(9054465752294244216L, key);
              try {
                equals = (Boolean) method.invoke(target, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            ValidationException outerFailure;
            ValidationException lastFailure;
            stateFailed: {
              try {
                if (false) {
                  throw (ValidationException) null;
                }
                if (tokens == null) {
                  return equals;
                }
                // A false value accepts the target; a true one goes on to choose between
                // RejectedException and ExpiredException.
                if (!equals) {
                  equals = true;
                  return equals;
                }
              } catch (ValidationException caught) {
                try {
                  throw pass(caught);
                } catch (ValidationException rethrown) {
                  outerFailure = rethrown;
                  break stateFailed;
                }
              }
              notFlagged: {
                try {
                  try {
                    Boolean expected = Boolean.TRUE;
                    Object[] stateArgs = ArgPacker.pack(stateHigh, (short) stateMid, stateLow);
                    Method stateGetter = ArgPacker.resolveMethod(9059746891994822278L, key);
                    Object stateView;
                    try {
                      stateView = stateGetter.invoke(state, stateArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // Repeats the view check with a new FlagValue: TRUE leads to
                    // RejectedException, anything else to the expiry branch.
                    Object[] flagArgs = ArgPacker.pack(new FlagValue(), matchKey);
                    Method flagCheck = ArgPacker.resolveMethod(9059384417249300570L, key);
                    Object result;
                    try {
                      result = flagCheck.invoke(stateView, flagArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (!expected.equals(result)) {
                      break notFlagged;
                    }
                  } catch (ValidationException caught) {
                    outerFailure = caught;
                    break stateFailed;
                  }
                  throw new RejectedException();
                } catch (ValidationException caught) {
                  lastFailure = caught;
                  throw pass(lastFailure);
                }
              }
              // Reads a Date from the target and throws ExpiredException with it, so this branch
              // ends in a throw.
              Object[] args = ArgPacker.pack(expiryKey);
              Method method = ArgPacker.resolveMethod(9059335460312165742L, key);
              Date date;
              try {
                date = (Date) method.invoke(target, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              throw new ExpiredException(expiredKey, date);
            }
            // Exceptions caught from the checks above are rethrown unchanged, since pass returns
            // its argument.
            try {
              throw pass(outerFailure);
            } catch (ValidationException caught) {
              lastFailure = caught;
            }
            throw pass(lastFailure);
          }
          // Not a LicenseState either: only a Descriptor can still be accepted.
          matched = target instanceof Descriptor;
        }
        try {
          if (false) {
            throw (ValidationException) null;
          }
          if (tokens == null) {
            return matched;
          }
          // Any other type gives false without throwing.
          if (!matched) {
            matched = false;
            return matched;
          }
        } catch (ValidationException caught) {
          throw pass(caught);
        }
        Descriptor descriptor = (Descriptor) target;
        try {
          // A Descriptor whose validity check returns false gives false.
          Object[] args = ArgPacker.pack(validKey);
          Method method = ArgPacker.resolveMethod(9012854352353885670L, key);
          try {
            matched = (Boolean) method.invoke(descriptor, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (tokens == null) {
            return matched;
          }
          if (!matched) {
            matched = false;
            return matched;
          }
        } catch (ValidationException caught) {
          throw pass(caught);
        }
        Object[] textArgs = ArgPacker.pack(textKey);
        Method textGetter = ArgPacker.resolveMethod(9150047637928322729L, key);
        String text;
        try {
          text = (String) textGetter.invoke(descriptor, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Takes a token from the descriptor's text; a null token is treated as a mismatch.
        Tokenizer tokenizer = new Tokenizer(text);
        Object[] tokenArgs = ArgPacker.pack(tokenKey);
        Method tokenGetter = ArgPacker.resolveMethod(9170531025179301548L, key);
        String token;
        try {
          token = (String) tokenGetter.invoke(tokenizer, tokenArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ValidationException failure;
        tokenMissing: {
          String candidate;
          try {
            if (false) {
              throw (ValidationException) null;
            }
            candidate = token;
            if (tokens != null) {
              if (candidate == null) {
                break tokenMissing;
              }
              candidate = token;
            }
          } catch (ValidationException caught) {
            throw pass(caught);
          }
          try {
            // Calls a method on this entry, asks the result for its name and computes a digest of
            // that name with a static helper.
            Object[] contextArgs = ArgPacker.pack(contextKey);
            Method contextGetter = ArgPacker.resolveMethod(9166958099342771145L, key);
            Object context;
            try {
              context = contextGetter.invoke(this, contextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] nameArgs = ArgPacker.pack(nameHigh, (short) nameMid, nameLow);
            Method nameGetter = ArgPacker.resolveMethod(9034107325892031426L, key);
            Object contextName;
            try {
              contextName = nameGetter.invoke(context, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] digestArgs = ArgPacker.pack(contextName, digestKey);
            Method digester = ArgPacker.resolveMethod(9143266488071717483L, key);
            String digest;
            try {
              digest = (String) digester.invoke(null, digestArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // A token equal to the digest ends the predicate with false, and a different token
            // falls through to MismatchException.
            matched = candidate.equals(digest);
            if (tokens == null) {
              return matched;
            }
            if (matched) {
              matched = false;
              return matched;
            }
          } catch (ValidationException caught) {
            try {
              throw pass(caught);
            } catch (ValidationException rethrown) {
              failure = rethrown;
              throw pass(failure);
            }
          }
        }
        try {
          // Reached for a missing token or a digest mismatch; the message comes from the string
          // table.
          throw new MismatchException(decode(2023720800 - 12129, -2023720800 - -9688, (int) key));
        } catch (ValidationException caught) {
          failure = caught;
        }
        throw pass(failure);
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    };
  }

  /**
   * Reads the store field back by reflection with the caller's key; failures are rethrown
   * unchecked.
   */
  @Override
  public RemoteFileAccess getSettings(long key) {
    try {
      return (RemoteFileAccess) ArgPacker.resolveField(7276559799686967986L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads an int field by reflection with the caller's key; failures are rethrown unchecked.
   */
  @Override
  public int getFlags(long key) {
    try {
      return ArgPacker.resolveField(7141172700006711545L, key).getInt(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Unlike getCreatedAt, the null check runs only for a positive key; a zero or negative key
   * returns the field as read, even when it is null.
   */
  @Override
  @NotNull
  public ActionContext getConfig(long key) {
    try {
      try {
        ActionContext context = (ActionContext) ArgPacker.resolveField(8812378230339171105L, key).get(this);
        if (key > 0L && context == null) {
          // Passes 2, the index that reportNull turns into a null-result IllegalStateException, to
          // a static method resolved from the key.
          Object[] args = ArgPacker.pack(2);
          Method reporter = ArgPacker.resolveMethod(8811678528325700816L, key);
          try {
            reporter.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return context;
      } catch (IllegalArgumentException e) {
        throw pass(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rejoins the key from its three parts as createItem does, then reads the Date field; a null
   * value is reported with index 3 whatever the sign of the key.
   */
  @Override
  @NotNull
  public Date getCreatedAt(int keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      try {
        Date date = (Date) ArgPacker.resolveField(3383298511636499668L, key).get(this);
        if (date == null) {
          // Index 3 is the second null-result case, which reportNull turns into an
          // IllegalStateException.
          Object[] args = ArgPacker.pack(3);
          Method reporter = ArgPacker.resolveMethod(3382226204957808745L, key);
          try {
            reporter.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return date;
      } catch (IllegalArgumentException e) {
        throw pass(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Throws IllegalArgumentException for a null parameter (0, 1) or IllegalStateException for a null result (2, 3).
  private static void reportNull(int index) {
    // Fixed key used for every decode() call in this method.
    try {
      long key = 63343172797843L;
      FormTelemetry[] tokens = FlowGuard.tokens();
      String format;
      // Indexes 2 and 3 take the result-message format, and every other index takes the
      // parameter-message format.
      chooseFormat: {
        try {
          switch (index) {
            case 2:
            case 3:
              break;
            default:
              format = decode(995083440 + (char) -22010, 995083440 + 21661, (int) key);
              break chooseFormat;
          }
        } catch (IllegalArgumentException caught) {
          throw pass(caught);
        }
        format = decode(995083440 + (char) -22011, -995083440 - 31051, (int) key);
      }
      int argCount;
      // Parameter messages take three format arguments and result messages two; for example, index
      // 1 gives an array of length 3 and index 3 one of length 2.
      chooseCount: {
        IllegalArgumentException failure;
        try {
          argCount = index;
          if (tokens == null) {
            break chooseCount;
          }
          switch (argCount) {
            case 2:
            case 3:
              argCount = 2;
              break chooseCount;
            default:
              break;
          }
        } catch (IllegalArgumentException caught) {
          try {
            throw pass(caught);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw pass(failure);
          }
        }
        try {
          argCount = 3;
          break chooseCount;
        } catch (IllegalArgumentException caught) {
          failure = caught;
        }
        throw pass(failure);
      }
      Object[] args;
      // First argument: index 0 and index 1 each have their own table entry, and 2 and 3 share
      // one.
      firstDone: {
        IllegalArgumentException outerError;
        firstForResult: {
          IllegalArgumentException middleError;
          firstFailed: {
            firstForSecondParam: {
              IllegalArgumentException innerError;
              firstWrap: {
                try {
                  args = new Object[argCount];
                  if (tokens == null) {
                    break firstDone;
                  }
                  switch (index) {
                    case 1:
                      break firstForSecondParam;
                    case 2:
                    case 3:
                      break firstForResult;
                    default:
                      break;
                  }
                } catch (IllegalArgumentException caught) {
                  try {
                    throw pass(caught);
                  } catch (IllegalArgumentException rethrown) {
                    innerError = rethrown;
                    break firstWrap;
                  }
                }
                try {
                  try {
                    args[0] = decode(995083440 + (char) -22012, 995083440 + 27387, (int) key);
                    if (tokens == null) {
                      break firstForSecondParam;
                    }
                    break firstDone;
                  } catch (IllegalArgumentException caught) {
                    innerError = caught;
                  }
                } catch (IllegalArgumentException caught) {
                  middleError = caught;
                  break firstFailed;
                }
              }
              try {
                throw pass(innerError);
              } catch (IllegalArgumentException caught) {
                middleError = caught;
                break firstFailed;
              }
            }
            try {
              try {
                args[0] = decode(995083440 + (char) -22005, 995083440 + 19353, (int) key);
                if (tokens == null) {
                  break firstForResult;
                }
                break firstDone;
              } catch (IllegalArgumentException caught) {
                middleError = caught;
              }
            } catch (IllegalArgumentException caught) {
              outerError = caught;
              throw pass(outerError);
            }
          }
          try {
            throw pass(middleError);
          } catch (IllegalArgumentException caught) {
            outerError = caught;
            throw pass(outerError);
          }
        }
        try {
          args[0] = decode(995083440 + (char) -22006, 995083440 + 30048, (int) key);
          break firstDone;
        } catch (IllegalArgumentException caught) {
          outerError = caught;
        }
        throw pass(outerError);
      }
      // Second argument: index 0 and 1 share an entry, while 2 and 3 each have their own.
      secondDone: {
        IllegalArgumentException outerError;
        secondForResult: {
          IllegalArgumentException middleError;
          secondFailed: {
            try {
              switch (index) {
                case 2:
                  break;
                case 3:
                  break secondForResult;
                default:
                  args[1] = decode(995083440 + (char) -22007, -995083440 + -(char) -32370, (int) key);
                  if (tokens == null) {
                    break;
                  }
                  break secondDone;
              }
            } catch (IllegalArgumentException caught) {
              try {
                throw pass(caught);
              } catch (IllegalArgumentException rethrown) {
                middleError = rethrown;
                break secondFailed;
              }
            }
            try {
              try {
                args[1] = decode(995083440 + (char) -22008, -995083440 - 20239, (int) key);
                if (tokens == null) {
                  break secondForResult;
                }
                break secondDone;
              } catch (IllegalArgumentException caught) {
                middleError = caught;
              }
            } catch (IllegalArgumentException caught) {
              outerError = caught;
              throw pass(outerError);
            }
          }
          try {
            throw pass(middleError);
          } catch (IllegalArgumentException caught) {
            outerError = caught;
            throw pass(outerError);
          }
        }
        try {
          args[1] = decode(995083440 + (char) -22001, -995083440 + -(char) -24033, (int) key);
          break secondDone;
        } catch (IllegalArgumentException caught) {
          outerError = caught;
        }
        throw pass(outerError);
      }
      try {
        // Only parameter messages take a third argument.
        switch (index) {
          case 2:
          case 3:
            break;
          default:
            args[2] = decode(995083440 + (char) -22002, -995083440 - 23376, (int) key);
            break;
        }
      } catch (IllegalArgumentException caught) {
        try {
          throw pass(caught);
        } catch (IllegalArgumentException rethrown) {
          throw pass(rethrown);
        }
      }
      RuntimeException error;
      chooseError: {
        String message;
        try {
          // String.format fills the chosen format with the collected arguments; for example, index
          // 1 formats three strings and ends in an IllegalArgumentException.
          message = String.format(format, args);
          switch (index) {
            case 2:
            case 3:
              break;
            default:
              // Parameter indexes give IllegalArgumentException.
              error = new IllegalArgumentException(message);
              break chooseError;
          }
        } catch (IllegalArgumentException caught) {
          throw pass(caught);
        }
        // Result indexes 2 and 3 give IllegalStateException.
        error = new IllegalStateException(message);
      }
      // Both paths assign error, so this method always ends in a throw and has no normal return.
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument, so throw pass(e) rethrows the same exception object with no wrapping.
   */
  private static Throwable pass(Throwable e) {
    return e;
  }

  // Decodes one entry of the string table and caches the result.
  private static String decode(int index, int seed, int key) {
    // Only the low 16 bits of index ^ key ^ 0x2b20 select the slot, so callers must pass an index
    // and a key whose mix falls within the 14 table entries.
    int slot = (index ^ key ^ 0x2b20) & 0xffff;
    // Cached after the first call, so each entry is decoded once and later calls return the same
    // interned string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded char selects a base value from a fixed 256-case mapping.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 87;
          break;
        case 1:
          shift = 41;
          break;
        case 2:
          shift = 138;
          break;
        case 3:
          shift = 251;
          break;
        case 4:
          shift = 10;
          break;
        case 5:
          shift = 166;
          break;
        case 6:
          shift = 97;
          break;
        case 7:
          shift = 34;
          break;
        case 8:
          shift = 175;
          break;
        case 9:
          shift = 28;
          break;
        case 10:
          shift = 177;
          break;
        case 11:
          shift = 218;
          break;
        case 12:
          shift = 178;
          break;
        case 13:
          shift = 56;
          break;
        case 14:
          shift = 35;
          break;
        case 15:
          shift = 19;
          break;
        case 16:
          shift = 188;
          break;
        case 17:
          shift = 168;
          break;
        case 18:
          shift = 247;
          break;
        case 19:
          shift = 85;
          break;
        case 20:
          shift = 95;
          break;
        case 21:
          shift = 73;
          break;
        case 22:
          shift = 38;
          break;
        case 23:
          shift = 36;
          break;
        case 24:
          shift = 200;
          break;
        case 25:
          shift = 171;
          break;
        case 26:
          shift = 117;
          break;
        case 27:
          shift = 80;
          break;
        case 28:
          shift = 71;
          break;
        case 29:
          shift = 39;
          break;
        case 30:
          shift = 164;
          break;
        case 31:
          shift = 33;
          break;
        case 32:
          shift = 82;
          break;
        case 33:
          shift = 15;
          break;
        case 34:
          shift = 84;
          break;
        case 35:
          shift = 86;
          break;
        case 36:
          shift = 101;
          break;
        case 37:
          shift = 185;
          break;
        case 38:
          shift = 208;
          break;
        case 39:
          shift = 63;
          break;
        case 40:
          shift = 143;
          break;
        case 41:
          shift = 6;
          break;
        case 42:
          shift = 184;
          break;
        case 43:
          shift = 133;
          break;
        case 44:
          shift = 75;
          break;
        case 45:
          shift = 176;
          break;
        case 46:
          shift = 187;
          break;
        case 47:
          shift = 152;
          break;
        case 48:
          shift = 130;
          break;
        case 49:
          shift = 210;
          break;
        case 50:
          shift = 163;
          break;
        case 51:
          shift = 217;
          break;
        case 52:
          shift = 114;
          break;
        case 53:
          shift = 2;
          break;
        case 54:
          shift = 32;
          break;
        case 55:
          shift = 148;
          break;
        case 56:
          shift = 199;
          break;
        case 57:
          shift = 55;
          break;
        case 58:
          shift = 116;
          break;
        case 59:
          shift = 196;
          break;
        case 60:
          shift = 16;
          break;
        case 61:
          shift = 243;
          break;
        case 62:
          shift = 21;
          break;
        case 63:
          shift = 252;
          break;
        case 64:
          shift = 69;
          break;
        case 65:
          shift = 96;
          break;
        case 66:
          shift = 180;
          break;
        case 67:
          shift = 22;
          break;
        case 68:
          shift = 194;
          break;
        case 69:
          shift = 52;
          break;
        case 70:
          shift = 241;
          break;
        case 71:
          shift = 78;
          break;
        case 72:
          shift = 81;
          break;
        case 73:
          shift = 13;
          break;
        case 74:
          shift = 226;
          break;
        case 75:
          shift = 31;
          break;
        case 76:
          shift = 121;
          break;
        case 77:
          shift = 174;
          break;
        case 78:
          shift = 42;
          break;
        case 79:
          shift = 250;
          break;
        case 80:
          shift = 8;
          break;
        case 81:
          shift = 122;
          break;
        case 82:
          shift = 66;
          break;
        case 83:
          shift = 79;
          break;
        case 84:
          shift = 228;
          break;
        case 85:
          shift = 54;
          break;
        case 86:
          shift = 45;
          break;
        case 87:
          shift = 190;
          break;
        case 88:
          shift = 222;
          break;
        case 89:
          shift = 253;
          break;
        case 90:
          shift = 155;
          break;
        case 91:
          shift = 144;
          break;
        case 92:
          shift = 160;
          break;
        case 93:
          shift = 118;
          break;
        case 94:
          shift = 224;
          break;
        case 95:
          shift = 225;
          break;
        case 96:
          shift = 137;
          break;
        case 97:
          shift = 14;
          break;
        case 98:
          shift = 17;
          break;
        case 99:
          shift = 30;
          break;
        case 100:
          shift = 57;
          break;
        case 101:
          shift = 233;
          break;
        case 102:
          shift = 70;
          break;
        case 103:
          shift = 61;
          break;
        case 104:
          shift = 0;
          break;
        case 105:
          shift = 255;
          break;
        case 106:
          shift = 125;
          break;
        case 107:
          shift = 46;
          break;
        case 108:
          shift = 153;
          break;
        case 109:
          shift = 37;
          break;
        case 110:
          shift = 151;
          break;
        case 111:
          shift = 64;
          break;
        case 112:
          shift = 244;
          break;
        case 113:
          shift = 29;
          break;
        case 114:
          shift = 68;
          break;
        case 115:
          shift = 124;
          break;
        case 116:
          shift = 113;
          break;
        case 117:
          shift = 127;
          break;
        case 118:
          shift = 12;
          break;
        case 119:
          shift = 179;
          break;
        case 120:
          shift = 24;
          break;
        case 121:
          shift = 109;
          break;
        case 122:
          shift = 1;
          break;
        case 123:
          shift = 201;
          break;
        case 124:
          shift = 183;
          break;
        case 125:
          shift = 20;
          break;
        case 126:
          shift = 159;
          break;
        case 127:
          shift = 220;
          break;
        case 128:
          shift = 173;
          break;
        case 129:
          shift = 59;
          break;
        case 130:
          shift = 120;
          break;
        case 131:
          shift = 128;
          break;
        case 132:
          shift = 248;
          break;
        case 133:
          shift = 48;
          break;
        case 134:
          shift = 162;
          break;
        case 135:
          shift = 90;
          break;
        case 136:
          shift = 193;
          break;
        case 137:
          shift = 158;
          break;
        case 138:
          shift = 115;
          break;
        case 139:
          shift = 181;
          break;
        case 140:
          shift = 88;
          break;
        case 141:
          shift = 106;
          break;
        case 142:
          shift = 65;
          break;
        case 143:
          shift = 205;
          break;
        case 144:
          shift = 227;
          break;
        case 145:
          shift = 112;
          break;
        case 146:
          shift = 103;
          break;
        case 147:
          shift = 142;
          break;
        case 148:
          shift = 83;
          break;
        case 149:
          shift = 172;
          break;
        case 150:
          shift = 23;
          break;
        case 151:
          shift = 229;
          break;
        case 152:
          shift = 108;
          break;
        case 153:
          shift = 219;
          break;
        case 154:
          shift = 246;
          break;
        case 155:
          shift = 9;
          break;
        case 156:
          shift = 107;
          break;
        case 157:
          shift = 93;
          break;
        case 158:
          shift = 254;
          break;
        case 159:
          shift = 238;
          break;
        case 160:
          shift = 58;
          break;
        case 161:
          shift = 134;
          break;
        case 162:
          shift = 169;
          break;
        case 163:
          shift = 105;
          break;
        case 164:
          shift = 147;
          break;
        case 165:
          shift = 67;
          break;
        case 166:
          shift = 123;
          break;
        case 167:
          shift = 132;
          break;
        case 168:
          shift = 214;
          break;
        case 169:
          shift = 182;
          break;
        case 170:
          shift = 149;
          break;
        case 171:
          shift = 18;
          break;
        case 172:
          shift = 136;
          break;
        case 173:
          shift = 131;
          break;
        case 174:
          shift = 111;
          break;
        case 175:
          shift = 157;
          break;
        case 176:
          shift = 145;
          break;
        case 177:
          shift = 44;
          break;
        case 178:
          shift = 209;
          break;
        case 179:
          shift = 186;
          break;
        case 180:
          shift = 245;
          break;
        case 181:
          shift = 135;
          break;
        case 182:
          shift = 198;
          break;
        case 183:
          shift = 146;
          break;
        case 184:
          shift = 192;
          break;
        case 185:
          shift = 53;
          break;
        case 186:
          shift = 94;
          break;
        case 187:
          shift = 191;
          break;
        case 188:
          shift = 141;
          break;
        case 189:
          shift = 5;
          break;
        case 190:
          shift = 98;
          break;
        case 191:
          shift = 110;
          break;
        case 192:
          shift = 92;
          break;
        case 193:
          shift = 102;
          break;
        case 194:
          shift = 206;
          break;
        case 195:
          shift = 11;
          break;
        case 196:
          shift = 215;
          break;
        case 197:
          shift = 129;
          break;
        case 198:
          shift = 140;
          break;
        case 199:
          shift = 89;
          break;
        case 200:
          shift = 7;
          break;
        case 201:
          shift = 3;
          break;
        case 202:
          shift = 72;
          break;
        case 203:
          shift = 50;
          break;
        case 204:
          shift = 62;
          break;
        case 205:
          shift = 249;
          break;
        case 206:
          shift = 27;
          break;
        case 207:
          shift = 43;
          break;
        case 208:
          shift = 154;
          break;
        case 209:
          shift = 49;
          break;
        case 210:
          shift = 150;
          break;
        case 211:
          shift = 47;
          break;
        case 212:
          shift = 156;
          break;
        case 213:
          shift = 51;
          break;
        case 214:
          shift = 104;
          break;
        case 215:
          shift = 161;
          break;
        case 216:
          shift = 165;
          break;
        case 217:
          shift = 232;
          break;
        case 218:
          shift = 221;
          break;
        case 219:
          shift = 119;
          break;
        case 220:
          shift = 203;
          break;
        case 221:
          shift = 26;
          break;
        case 222:
          shift = 240;
          break;
        case 223:
          shift = 167;
          break;
        case 224:
          shift = 204;
          break;
        case 225:
          shift = 237;
          break;
        case 226:
          shift = 189;
          break;
        case 227:
          shift = 4;
          break;
        case 228:
          shift = 91;
          break;
        case 229:
          shift = 235;
          break;
        case 230:
          shift = 239;
          break;
        case 231:
          shift = 234;
          break;
        case 232:
          shift = 236;
          break;
        case 233:
          shift = 77;
          break;
        case 234:
          shift = 99;
          break;
        case 235:
          shift = 74;
          break;
        case 236:
          shift = 40;
          break;
        case 237:
          shift = 223;
          break;
        case 238:
          shift = 139;
          break;
        case 239:
          shift = 126;
          break;
        case 240:
          shift = 60;
          break;
        case 241:
          shift = 25;
          break;
        case 242:
          shift = 230;
          break;
        case 243:
          shift = 207;
          break;
        case 244:
          shift = 100;
          break;
        case 245:
          shift = 242;
          break;
        case 246:
          shift = 76;
          break;
        case 247:
          shift = 213;
          break;
        case 248:
          shift = 197;
          break;
        case 249:
          shift = 170;
          break;
        case 250:
          shift = 202;
          break;
        case 251:
          shift = 231;
          break;
        case 252:
          shift = 212;
          break;
        case 253:
          shift = 216;
          break;
        case 254:
          shift = 211;
          break;
        default:
          shift = 195;
          break;
      }
      int base = shift;
      int mixed;
      // Two 8-bit keystreams start from the low and high bytes of seed ^ key, each reduced by base
      // modulo 256. For example, seed ^ key = 0x1234 with base 0x40 gives 0x34 - 0x40 = -12, so
      // the even key is 244, and 0x12 - 0x40 = -46, so the odd key is 210.
      int evenKey = ((mixed = seed ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use the even stream and odd positions the odd stream.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char value = chars[at];
        if (parity == 0) {
          chars[at] = (char) (value ^ evenKey);
          // After each char, its stream is rotated right by 3 within 8 bits and XORed with the
          // decoded char just written, so each key depends on all earlier decoded chars of the
          // same parity; for example, key 1 rotates to 32.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (value ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interned, like the strings in the static initializer, so equal strings share one instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves unchanged; callers write
    // throw sneakyThrow(x) only so that the compiler sees the statement end in a throw.
    throw (T) thrown;
  }
}
