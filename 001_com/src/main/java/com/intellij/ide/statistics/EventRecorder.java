/*
 * Records statistics events without naming any field or method directly: each step looks one up in
 * StringTable by a numeric key and calls it through reflection. Most logging methods run the same
 * chain. A resolved method on this returns a record. One or more values are added to it, each
 * paired with a descriptor read from a static field. A build step turns the record into a field
 * list, and a resolved method on this takes that list with an event id. Each call derives its keys
 * from its own key argument, which is either a long passed in or two ints packed into one long,
 * XORed with per-step constants. Separate methods create, invoke and clear an event entry and a
 * session record held on the instance, and a static int array decides whether those methods check
 * for a missing object first.
 */
package com.intellij.ide.statistics;

import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods are resolved through StringTable by numeric keys derived from each call's key arguments.
public class EventRecorder {
  /**
   * Shared by every instance and created once in the static initializer, starting at zero.
   */
  private static final AtomicInteger sequence;
  /**
   * Fixed at construction from the long returned by a resolved static no-argument method.
   */
  private final long startTime;
  /**
   * Fixed at construction from the int returned by a resolved method invoked on an object read
   * from a static field.
   */
  protected final int revision;

  /**
   * Volatile, so a write from one thread is visible to readers on others. startEvent stores
   * EventEntry objects through a key-resolved field, and resetEntry and finishEntry read them the
   * same way.
   */
  protected volatile EventEntry pendingEvent;
  /**
   * Volatile, like pendingEvent. initSession stores SessionRecord objects through a key-resolved
   * field, closeSession, notifyState and dispatchRecord read them, and releaseSession clears it.
   */
  protected volatile SessionRecord currentRecord;

  /**
   * A static gate array. resetEntry, closeSession, notifyState and dispatchRecord return early on
   * a missing held object only while it is non-null, and finishEntry and releaseSession invoke the
   * held object only while it is non-null.
   */
  private static int[] caesar;

  static {
    // Gives the gate a fresh four-element array at class load, so getCaesar is non-null from the
    // start unless setCaesar later replaces it.
    int[] keys = new int[4];
    setCaesar(keys);
    sequence = new AtomicInteger(0);
  }

  /**
   * Both final fields are set from reflective calls that share one fixed lookup key: first a
   * static call for startTime, then an instance call on a static object for revision. Any failure,
   * including an exception raised inside an invoked method, escapes unchecked, so an instance with
   * unset final fields is never produced.
   */
  EventRecorder() {
    try {
      long key = 2122133642649L;
      // An empty argument array, because the resolved method takes no parameters.
      Object[] timeArgs = StringTable.packEmpty();
      Method timeMethod = StringTable.getMethod(-7152995077807411200L, key);
      long time;
      try {
        // A null receiver means a static method. The result is unboxed from Long, so a null or
        // non-Long return fails here.
        time = (Long) timeMethod.invoke(null, timeArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper so callers see the exception the invoked method itself
        // threw. Every invoke below repeats this pattern.
        throw e.getTargetException();
      }
      startTime = time;
      // Read with a null receiver, so this is a static field. Its value becomes the receiver of
      // the next call.
      Object source = StringTable.getField(-6938315808655308747L, key).get(null);
      Object[] revisionArgs = StringTable.packEmpty();
      Method revisionMethod = StringTable.getMethod(-6938233078728873584L, key);
      int value;
      try {
        // Invoked on the object just read rather than on this. The Integer result is unboxed, so a
        // null return fails.
        value = (Integer) revisionMethod.invoke(source, revisionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      revision = value;
    } catch (Throwable thrown) {
      // Passes the throwable on unchanged. Using throw here tells the compiler the constructor
      // cannot finish without assigning the final fields.
      throw rethrow(thrown);
    }
  }

  /**
   * Defers the actual logger.log(fields) call inside a Runnable and hands it to a resolved static
   * method, which decides when or whether it runs. The code picks the method unmodified and is
   * XORed with a constant before being packed as an argument. The parameter shape (event id, long,
   * list) matches what the logging methods below pack for their final invoke on this.
   */
  protected void logEvent(VarargEventId logger, long code, List fields) {
    try {
      // The lambda captures the fields reference itself, so if the Runnable runs later it sees the
      // list as it is at that time.
      Object[] args = StringTable.pack(code ^ 0x3d9e3f5f6a4L, (Runnable) () -> logger.log(fields));
      Method method = StringTable.getMethod(-907693915734146961L, code);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a RecordEntry holding two values. The first is an int read from this instance. The
   * second is the long from a resolved static method minus a long read from this instance. Both
   * are added through the same resolved method, each with a static descriptor and the halves of
   * fieldKey. The second add's result is returned. The (int, int) parameters match the key halves
   * the logging methods pass when they fetch a record from this.
   */
  @NotNull
  protected RecordEntry newRecord(int sessionId, int sessionIndex) {
    try {
      // Packs two ints into one long. sessionId fills the high 32 bits. sessionIndex is shifted up
      // and then unsigned-shifted back down, so only its low 32 bits remain and no sign extension
      // occurs. For sessionId 1 and sessionIndex -1 the result is 0x00000001FFFFFFFF; a plain
      // (long) -1 would have set all the high bits as well.
      long key = (long) sessionId << 32 | (long) sessionIndex << 32 >>> 32;
      long fieldKey = key ^ 0x4c906530fd5cL;
      // Splits the key into two ints for the argument arrays. For fieldKey 0x0000000123456789 the
      // high half is 1 and the low half is 0x23456789.
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      // A new, empty entry serves as the receiver of the first add only.
      RecordEntry entry = new RecordEntry();
      // getInt reads a primitive int from this instance, which is boxed so it can sit in the
      // Object[] argument array.
      Object[] revisionArgs = StringTable.pack(StringTable.getField(1709960446214197532L, key).get(null), fieldKeyHigh, fieldKeyLow,
                                               Integer.valueOf(StringTable.getField(1703896756199690273L, key).getInt(this)));
      Method addMethod = StringTable.getMethod(1703830751622470492L, key);
      Object withRevision;
      try {
        // The value returned by this add, not entry, receives the second add, so the two adds run
        // as a chain.
        withRevision = addMethod.invoke(entry, revisionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      EventField field = (EventField) StringTable.getField(1709837974845901222L, key).get(null);
      Object[] timeArgs = StringTable.packEmpty();
      Method timeMethod = StringTable.getMethod(1492676771887478796L, key);
      long now;
      try {
        // Unboxed from Long, like the constructor's first call.
        now = (Long) timeMethod.invoke(null, timeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] durationArgs = StringTable.pack(field, fieldKeyHigh, fieldKeyLow,
                                               Long.valueOf(now - StringTable.getField(1703997840098422656L, key).getLong(this)));
      Method addDurationMethod = StringTable.getMethod(1703830751622470492L, key);
      RecordEntry result;
      try {
        // The cast fails with ClassCastException if the chained add returns anything other than a
        // RecordEntry.
        result = (RecordEntry) addDurationMethod.invoke(withRevision, durationArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable thrown) {
      // Any failure, including one inside a reflective call, reaches the caller unchecked.
      throw rethrow(thrown);
    }
  }

  /**
   * Passes time XORed with a constant to a resolved static method chosen by the unmodified time.
   * No instance state is read or written.
   */
  public void flushEvents(long time) {
    try {
      Object[] args = StringTable.pack(time ^ 0x6e9e4a7b3ca4L);
      Method method = StringTable.getMethod(437914514814956465L, time);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Fetches a record from this, then adds first, second and third in that order, each through the
   * same resolved add method. Each add gets its own static descriptor and the shared fieldKey
   * halves, and is invoked on the previous add's result. The record is then built into a List and
   * logged on this with a static event id.
   */
  public void logThreeFlags(long key, boolean first, boolean second, boolean third) {
    try {
      // Each step gets its own key by XOR with a distinct constant. For key 1, recordKey is
      // 0x3f320f6259cc, so its high half is 0x3f32 and its low half is 0x0f6259cc.
      long recordKey = key ^ 0x3f320f6259cdL;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long fieldKey = key ^ 0x73a26a52a491L;
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      long buildKey = key ^ 0x5ad33f98267bL;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      // Unlike the other three keys, logKey is passed whole as one long in the log call rather
      // than split into halves.
      long logKey = key ^ 0x6fcf7ffdbe65L;
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(5650254535591384033L, key);
      Object record;
      try {
        // Invoked on this with the record-key halves. Its result is the object the first flag is
        // added to.
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boolean.valueOf boxes the flag for the argument array. The descriptor comes from a static
      // field read with a null receiver.
      Object[] firstArgs = StringTable.pack(StringTable.getField(5650157910424194854L, key).get(null), fieldKeyHigh, fieldKeyLow, Boolean.valueOf(first));
      Method firstMethod = StringTable.getMethod(5649772572753674897L, key);
      Object withFirst;
      try {
        withFirst = firstMethod.invoke(record, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Invoked on withFirst, so this add depends on the first having succeeded and returned a
      // usable object.
      Object[] secondArgs = StringTable.pack(StringTable.getField(5650110920142710577L, key).get(null), fieldKeyHigh, fieldKeyLow, Boolean.valueOf(second));
      Method secondMethod = StringTable.getMethod(5649772572753674897L, key);
      Object withSecond;
      try {
        withSecond = secondMethod.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The third add reuses the fieldKey halves. Only the descriptor field and the value differ
      // from the two before it.
      Object[] thirdArgs = StringTable.pack(StringTable.getField(5650292798471110924L, key).get(null), fieldKeyHigh, fieldKeyLow, Boolean.valueOf(third));
      Method thirdMethod = StringTable.getMethod(5649772572753674897L, key);
      Object withThird;
      try {
        withThird = thirdMethod.invoke(withSecond, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(5650462270688693856L, key);
      List fields;
      try {
        // The cast to List fails before anything is logged if the build step returns some other
        // type.
        fields = (List) buildMethod.invoke(withThird, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The event id is read only after every add and the build have succeeded, so a failure
      // earlier never touches it.
      Object[] logArgs = StringTable.pack(StringTable.getField(5650371401934901893L, key).get(null), logKey, fields);
      Method logMethod = StringTable.getMethod(5650609820262217753L, key);
      try {
        // Invoked on this, completing the chain. Its failure propagates like any earlier step's.
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the same record, add, build and log chain as logThreeFlags with two boolean values. All
   * of its lookup keys and XOR constants are its own, so the two methods resolve their steps
   * independently.
   */
  public void logTwoFlags(long key, boolean first, boolean second) {
    try {
      // For key 1, recordKey is 0x64c9171ef045, giving a high half of 0x64c9 and a low half of
      // 0x171ef045.
      long recordKey = key ^ 0x64c9171ef044L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long fieldKey = key ^ 0x2859722e0d18L;
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      long buildKey = key ^ 0x12827e48ff2L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = key ^ 0x3434678117ecL;
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(-1738135008141739416L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = StringTable.pack(StringTable.getField(-1737665659991915607L, key).get(null), fieldKeyHigh, fieldKeyLow, Boolean.valueOf(first));
      Method firstMethod = StringTable.getMethod(-1738004886860666088L, key);
      Object withFirst;
      try {
        withFirst = firstMethod.invoke(record, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Invoked on the first add's result, with that add's fieldKey halves and its own descriptor
      // field.
      Object[] secondArgs = StringTable.pack(StringTable.getField(-1737573127447033443L, key).get(null), fieldKeyHigh, fieldKeyLow, Boolean.valueOf(second));
      Method secondMethod = StringTable.getMethod(-1738004886860666088L, key);
      Object withSecond;
      try {
        withSecond = secondMethod.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(-1737507078935074839L, key);
      List fields;
      try {
        // Cast to List as in logThreeFlags, so a non-List build result stops the call before
        // logging.
        fields = (List) buildMethod.invoke(withSecond, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(StringTable.getField(-1736977029129916759L, key).get(null), logKey, fields);
      Method logMethod = StringTable.getMethod(-1737364391798730352L, key);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the record, add, build and log chain with a single boolean value.
   */
  public void logFlag(long key, boolean flag) {
    try {
      // For key 1, recordKey is 0x28067bd8d8b8, because XOR with 1 clears the constant's lowest
      // bit.
      long recordKey = key ^ 0x28067bd8d8b9L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long fieldKey = key ^ 0x64961ee825e5L;
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      long buildKey = key ^ 0x4de74b22a70fL;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = key ^ 0x78fb0b473f11L;
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(-3522470612120612203L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The only add in this chain. Its result goes straight to the build step.
      Object[] flagArgs = StringTable.pack(StringTable.getField(-3522532222046826926L, key).get(null), fieldKeyHigh, fieldKeyLow, Boolean.valueOf(flag));
      Method flagMethod = StringTable.getMethod(-3522922061380926491L, key);
      Object withFlag;
      try {
        withFlag = flagMethod.invoke(record, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(-3522256589725692140L, key);
      List fields;
      try {
        fields = (List) buildMethod.invoke(withFlag, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The event id is read at the end, after the build, as in the other flag loggers.
      Object[] logArgs = StringTable.pack(StringTable.getField(-3522172042333035141L, key).get(null), logKey, fields);
      Method logMethod = StringTable.getMethod(-3522122200466671251L, key);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Logs payload as the single value of a record fetched through the packed ids. It follows the
   * same chain as the flag loggers, with two differences: the event id is read before any call,
   * and the build result is passed on without a cast.
   */
  public void applyRecord(@NotNull EventPayload payload, int sessionId, int sessionIndex) {
    try {
      // Uses the same packing as newRecord, so sessionIndex contributes only its low 32 bits.
      long key = (long) sessionId << 32 | (long) sessionIndex << 32 >>> 32;
      long recordKey = key ^ 0x3168efe6fed5L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long fieldKey = key ^ 0x7df88ad60389L;
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      long buildKey = key ^ 0x5489df1c8163L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = key ^ 0x61959f79197dL;
      // Read up front, so a failed lookup here stops the call before any record is fetched.
      Object eventId = StringTable.getField(-1624410245801701898L, key).get(null);
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(-1625321406815111943L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // payload goes into the argument array as given. It is not inspected here, and its non-null
      // annotation is not checked.
      Object[] payloadArgs = StringTable.pack(StringTable.getField(-1624654139430076772L, key).get(null), fieldKeyHigh, fieldKeyLow, payload);
      Method payloadMethod = StringTable.getMethod(-1625790246396435063L, key);
      Object withPayload;
      try {
        withPayload = payloadMethod.invoke(record, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(-1625105512353683080L, key);
      Object fields;
      try {
        // Kept as Object, so no type check happens on this path before the log call.
        fields = buildMethod.invoke(withPayload, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(-1624970521263956223L, key);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Logs jobResult as the single value of a record, with every key derived from timeStamp. Like
   * applyRecord, it reads the event id before fetching the record.
   */
  public void setSession(@NotNull SessionHandle jobResult, long timeStamp) {
    try {
      // The key is timeStamp itself, not packed ints. For timeStamp 1, recordKey is
      // 0x1c0a7447b963.
      long recordKey = timeStamp ^ 0x1c0a7447b962L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long fieldKey = timeStamp ^ 0x509a1177443eL;
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      long buildKey = timeStamp ^ 0x79eb44bdc6d4L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = timeStamp ^ 0x4cf704d85ecaL;
      Object eventId = StringTable.getField(-5853886933203942871L, timeStamp).get(null);
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(-5852815121024076978L, timeStamp);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // jobResult is passed as the value, paired with a static descriptor and the fieldKey halves.
      Object[] handleArgs = StringTable.pack(StringTable.getField(-5854046668109395655L, timeStamp).get(null), fieldKeyHigh, fieldKeyLow, jobResult);
      Method handleMethod = StringTable.getMethod(-5852668504928443842L, timeStamp);
      Object withHandle;
      try {
        withHandle = handleMethod.invoke(record, handleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(-5853172879339786545L, timeStamp);
      Object fields;
      try {
        fields = buildMethod.invoke(withHandle, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(-5853029659625269066L, timeStamp);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Logs inputEvent as the single value of a record keyed by timeStamp. inputEvent may be null and
   * is packed as it is, so any handling of null is left to the resolved add method.
   */
  public void logFusEvent(@Nullable long timeStamp, @Nullable FusInputEvent inputEvent) {
    try {
      long recordKey = timeStamp ^ 0x30535ca528b4L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long fieldKey = timeStamp ^ 0x7cc33995d5e8L;
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      long buildKey = timeStamp ^ 0x55b26c5f5702L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = timeStamp ^ 0x60ae2c3acf1cL;
      // Read before the record is fetched, as in applyRecord and setSession.
      Object eventId = StringTable.getField(4545360667497979179L, timeStamp).get(null);
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(4544329871814402712L, timeStamp);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] inputArgs = StringTable.pack(StringTable.getField(4545693522772468351L, timeStamp).get(null), fieldKeyHigh, fieldKeyLow, inputEvent);
      Method inputMethod = StringTable.getMethod(4544423780331369448L, timeStamp);
      Object withInput;
      try {
        withInput = inputMethod.invoke(record, inputArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(4545106321223122713L, timeStamp);
      Object fields;
      try {
        // Stays untyped, as in applyRecord, before it reaches the log call.
        fields = buildMethod.invoke(withInput, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(4545241225876687200L, timeStamp);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Invokes a resolved method on the held EventEntry with the packed key XORed with a constant.
   * While caesar is non-null, a missing entry ends the call quietly and a present one is read
   * again before use. While caesar is null, the entry read first is used as it is. Nothing is
   * cleared.
   */
  public void resetEntry(int sessionId, int sessionIndex) {
    try {
      // Same packing as newRecord: high half from sessionId, low half from sessionIndex.
      long key = (long) sessionId << 32 | (long) sessionIndex << 32 >>> 32;
      long argKey = key ^ 0x6471cdda29b7L;
      int[] keys = getCaesar();
      EventEntry entry = (EventEntry) StringTable.getField(8855623611608160825L, key).get(this);
      if (keys != null) {
        if (entry == null) return;
        entry = (EventEntry) StringTable.getField(8855623611608160825L, key).get(this);
      }
      Object[] args = StringTable.pack(argKey);
      Method method = StringTable.getMethod(8857242535166261803L, key);
      try {
        method.invoke(entry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Creates a new EventEntry from this, a derived key, ctx, details and inputEvent, and stores it
   * through a resolved field. Any entry already held is overwritten, and no method is called on
   * it. sessionId and sessionIndex are primitives, so they are never null despite their
   * annotations.
   */
  public void startEvent(@NotNull EventGroup ctx, @Nullable int sessionId, @Nullable int sessionIndex, @Nullable String details, @Nullable FusInputEvent inputEvent) {
    try {
      long key = (long) sessionId << 32 | (long) sessionIndex << 32 >>> 32;
      // Only this derived key reaches the entry. The packed key is used only to find the field.
      long entryKey = key ^ 0x19f83a36cce0L;
      EventEntry entry = new EventEntry(this, entryKey, ctx, details, inputEvent);
      StringTable.getField(2271003463170932568L, key).set(this, entry);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * While caesar is non-null and an entry is held, calls a resolved method on it with a derived
   * key and status. The field is then set to null in every case, so a second call finds no entry
   * and only clears it again.
   */
  public void finishEntry(long timestamp, boolean status) {
    try {
      long argKey = timestamp ^ 0x415d45dd8de9L;
      int[] keys = getCaesar();
      // The entry is read once for the check and again for use. Both reads go through the same
      // key-resolved field.
      if (keys != null && (EventEntry) StringTable.getField(2340499013495357607L, timestamp).get(this) != null) {
        Object entry = StringTable.getField(2340499013495357607L, timestamp).get(this);
        Object[] args = StringTable.pack(argKey, status);
        Method method = StringTable.getMethod(2338817361379686394L, timestamp);
        try {
          method.invoke(entry, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Runs whether or not the invoke happened, but is skipped if a lookup or the invoke throws
      // first.
      StringTable.getField(2340499013495357607L, timestamp).set(this, null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The SessionRecord counterpart of resetEntry. While caesar is non-null, a missing record
   * returns early; otherwise a resolved method is invoked on the record with a derived key. The
   * record stays held afterwards.
   */
  public void closeSession(int sessionId, int sessionIndex) {
    try {
      // The same packing as the other int-pair methods, so ids differing only in sessionIndex's
      // sign bits still give distinct low halves.
      long key = (long) sessionId << 32 | (long) sessionIndex << 32 >>> 32;
      long argKey = key ^ 0x555c488bf75eL;
      int[] keys = getCaesar();
      SessionRecord record = (SessionRecord) StringTable.getField(-8537499487361000862L, key).get(this);
      if (keys != null) {
        if (record == null) return;
        record = (SessionRecord) StringTable.getField(-8537499487361000862L, key).get(this);
      }
      Object[] args = StringTable.pack(argKey);
      Method method = StringTable.getMethod(-8537452814842526793L, key);
      try {
        method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes enabled and a timestamp-derived key to a resolved method on the held record, with the
   * same early return as closeSession. The arguments are packed as (flag, key), the reverse of
   * finishEntry's (key, flag).
   */
  public void notifyState(long timestamp, boolean enabled) {
    try {
      long argKey = timestamp ^ 0x4499eb4ec2edL;
      int[] keys = getCaesar();
      SessionRecord record = (SessionRecord) StringTable.getField(5607168191484157494L, timestamp).get(this);
      if (keys != null) {
        if (record == null) return;
        record = (SessionRecord) StringTable.getField(5607168191484157494L, timestamp).get(this);
      }
      // The argument order must match the resolved method's parameter order, or the invoke fails
      // with IllegalArgumentException.
      Object[] args = StringTable.pack(enabled, argKey);
      Method method = StringTable.getMethod(5607299347179261851L, timestamp);
      try {
        method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Calls a resolved method on the held record with the derived key split into two ints, rather
   * than the single long that closeSession passes.
   */
  public void dispatchRecord(int sessionId, int sessionIndex) {
    try {
      long key = (long) sessionId << 32 | (long) sessionIndex << 32 >>> 32;
      long argKey = key ^ 0x357a6077a4a5L;
      // Splitting as in newRecord. The low half keeps only the bottom 32 bits of argKey.
      int argKeyHigh = (int) (argKey >>> 32);
      int argKeyLow = (int) (argKey << 32 >>> 32);
      int[] keys = getCaesar();
      SessionRecord record = (SessionRecord) StringTable.getField(7313804353692464793L, key).get(this);
      if (keys != null) {
        if (record == null) return;
        record = (SessionRecord) StringTable.getField(7313804353692464793L, key).get(this);
      }
      Object[] args = StringTable.pack(argKeyHigh, argKeyLow);
      Method method = StringTable.getMethod(7313294341790065969L, key);
      try {
        method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Creates a SessionRecord from this and sessionId XORed with a constant, and stores it through a
   * resolved field, overwriting any record already held without calling it.
   */
  public void initSession(long sessionId) {
    try {
      SessionRecord record = new SessionRecord(this, sessionId ^ 0x3f6b5c45a2bL);
      StringTable.getField(-3886368947784263178L, sessionId).set(this, record);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Mirrors finishEntry for the session record. The invoke runs only while caesar is non-null and
   * a record is held, and the field is cleared afterwards either way.
   */
  public void releaseSession(long timestamp, boolean status) {
    try {
      long argKey = timestamp ^ 0x7652a84143bfL;
      int[] keys = getCaesar();
      if (keys != null && (SessionRecord) StringTable.getField(-7207290436656003044L, timestamp).get(this) != null) {
        Object record = StringTable.getField(-7207290436656003044L, timestamp).get(this);
        Object[] args = StringTable.pack(argKey, status);
        Method method = StringTable.getMethod(-7207013635775181452L, timestamp);
        try {
          method.invoke(record, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // After this, closeSession, notifyState and dispatchRecord return early until initSession
      // stores a new record, as long as caesar stays non-null.
      StringTable.getField(-7207290436656003044L, timestamp).set(this, null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * A chain with no add step. The fetched record goes straight to the build step, then to the log
   * call with a static event id.
   */
  public void logTimes(long taskId) {
    try {
      long recordKey = taskId ^ 0x6fdc038a31afL;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      // For taskId 1, buildKey is 0xa3d33704e18, whose high half is 0xa3d and low half is
      // 0x33704e18.
      long buildKey = taskId ^ 0xa3d33704e19L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = taskId ^ 0x3f217315d607L;
      Object eventId = StringTable.getField(2741801591848438433L, taskId).get(null);
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(2741544825581910915L, taskId);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(2740486077642827266L, taskId);
      Object fields;
      try {
        // The record from the previous call is the receiver here, since there are no values to
        // add.
        fields = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(2740633197723799675L, taskId);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Like logTimes, but the key is packed from two ints. No value is added, and the record goes
   * straight to the build step.
   */
  public void logSizes(int sessionId, int index) {
    try {
      // index fills the low 32 bits, as sessionIndex does elsewhere.
      long key = (long) sessionId << 32 | (long) index << 32 >>> 32;
      long recordKey = key ^ 0x1bc9d9735a42L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long buildKey = key ^ 0x7e28e98925f4L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = key ^ 0x4b34a9ecbdeaL;
      Object eventId = StringTable.getField(5611571444210338101L, key).get(null);
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(5613341573080666222L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(5612995335245041135L, key);
      Object fields;
      try {
        fields = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(5613133624330238870L, key);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Adds flag and then source to a fetched record through one resolved add method. Both adds share
   * the fieldKey halves and use different descriptor fields. The result is cast to RecordEntry,
   * built and logged with a static event id read after the adds.
   */
  public void logSourceFlag(long key, boolean flag, EventSource source) {
    try {
      long recordKey = key ^ 0x71c82ebe9d35L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long fieldKey = key ^ 0x3d584b8e6069L;
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      long buildKey = key ^ 0x14291e44e283L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = key ^ 0x21355e217a9dL;
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(-8461715685797914855L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boolean.valueOf boxes the flag, as in the other flag loggers.
      Object[] flagArgs = StringTable.pack(StringTable.getField(-8461935679647101986L, key).get(null), fieldKeyHigh, fieldKeyLow, Boolean.valueOf(flag));
      Method flagMethod = StringTable.getMethod(-8462183698590693783L, key);
      Object withFlag;
      try {
        withFlag = flagMethod.invoke(record, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // source is packed as it is, and the add is invoked on the flag add's result.
      Object[] sourceArgs = StringTable.pack(StringTable.getField(-8461352215008759587L, key).get(null), fieldKeyHigh, fieldKeyLow, source);
      Method sourceMethod = StringTable.getMethod(-8462183698590693783L, key);
      RecordEntry withSource;
      try {
        // The cast fails if the second add returns anything other than a RecordEntry.
        withSource = (RecordEntry) sourceMethod.invoke(withFlag, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Read after both adds, so a failure in either skips this lookup.
      Object eventId = StringTable.getField(-8461333003984799231L, key).get(null);
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(-8461639704214156648L, key);
      Object fields;
      try {
        fields = buildMethod.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(-8461505812638139167L, key);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * A record, build and log chain with no added values, keyed directly by taskId.
   */
  public void logCounts(long taskId) {
    try {
      // For taskId 1, recordKey is 0x3fa7731215a8, giving a high half of 0x3fa7 and a low half of
      // 0x731215a8.
      long recordKey = taskId ^ 0x3fa7731215a9L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long buildKey = taskId ^ 0x5a4643e86a1fL;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = taskId ^ 0x6f5a038df201L;
      Object eventId = StringTable.getField(147229964715057999L, taskId).get(null);
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(147981093105475461L, taskId);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(148189883969946116L, taskId);
      Object fields;
      try {
        fields = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(148336367856809085L, taskId);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The same chain as logCounts with its own keys and constants.
   */
  public void logValues(long taskId) {
    try {
      long recordKey = taskId ^ 0x1aaf3fa08163L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long buildKey = taskId ^ 0x7f4e0f5afed5L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = taskId ^ 0x4a524f3f66cbL;
      Object eventId = StringTable.getField(-7583512980208271429L, taskId).get(null);
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(-7581923164851795121L, taskId);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(-7582833745277266226L, taskId);
      Object fields;
      try {
        // As in logTimes, the record is built without any values added.
        fields = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(-7582695988765990729L, taskId);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The same valueless chain as logSizes, keyed by the packed sessionId and index.
   */
  public void logCount(int sessionId, int index) {
    try {
      // For sessionId 2 and index 3 the packed key is 0x0000000200000003.
      long key = (long) sessionId << 32 | (long) index << 32 >>> 32;
      long recordKey = key ^ 0x49aeadd7e138L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long buildKey = key ^ 0x2c4f9d2d9e8eL;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = key ^ 0x1953dd480690L;
      Object eventId = StringTable.getField(-677009284002070755L, key).get(null);
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(-676443686983996652L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(-675803947967957355L, key);
      Object fields;
      try {
        fields = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = StringTable.pack(eventId, logKey, fields);
      Method logMethod = StringTable.getMethod(-675670588963585812L, key);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Adds context as the single value of a fetched record, builds a List and logs it with an event
   * id read at the end, following the flag loggers' order.
   */
  public void logListEvent(int sessionId, EventContext context, int index) {
    try {
      // Packs sessionId and index as in logCount.
      long key = (long) sessionId << 32 | (long) index << 32 >>> 32;
      long recordKey = key ^ 0x569976c020a0L;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyLow = (int) (recordKey << 32 >>> 32);
      long fieldKey = key ^ 0x1a0913f0ddfcL;
      int fieldKeyHigh = (int) (fieldKey >>> 32);
      int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
      long buildKey = key ^ 0x3378463a5f16L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyLow = (int) (buildKey << 32 >>> 32);
      long logKey = key ^ 0x664065fc708L;
      Object[] recordArgs = StringTable.pack(recordKeyHigh, recordKeyLow);
      Method recordMethod = StringTable.getMethod(3964528022141577868L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = StringTable.pack(StringTable.getField(3963440670313933615L, key).get(null), fieldKeyHigh, fieldKeyLow, context);
      Method contextMethod = StringTable.getMethod(3964697727964036092L, key);
      Object withContext;
      try {
        withContext = contextMethod.invoke(record, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = StringTable.pack(buildKeyHigh, buildKeyLow);
      Method buildMethod = StringTable.getMethod(3965156499986577165L, key);
      List fields;
      try {
        // Cast to List as in the flag loggers, unlike the untyped build results of applyRecord and
        // logSizes.
        fields = (List) buildMethod.invoke(withContext, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The event id is read here, after the build, with the same lookup key as every other step.
      Object[] logArgs = StringTable.pack(StringTable.getField(3964069824770601929L, key).get(null), logKey, fields);
      Method logMethod = StringTable.getMethod(3965303035415118196L, key);
      try {
        logMethod.invoke(this, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Replaces the gate for all instances. With null, resetEntry, closeSession, notifyState and
   * dispatchRecord no longer return early on a missing object, and finishEntry and releaseSession
   * only clear their fields. The field is not volatile, so another thread may not see the change
   * without outside synchronization.
   */
  public static void setCaesar(int[] keys) {
    caesar = keys;
  }

  /**
   * Returns the stored array itself, so a caller can change its elements. The methods here only
   * test it for null.
   */
  public static int[] getCaesar() {
    return caesar;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure turns the cast into a no-op at run time, so a checked throwable passes through
    // unwrapped. The method never returns; callers write throw rethrow(thrown) so the compiler
    // treats the catch block as ending there.
    throw (T) thrown;
  }
}
