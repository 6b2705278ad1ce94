/*
 * Checks a signature over a byte array in one of two ways. The first builds a Signature from the
 * algorithm name and key. The second goes through a holder, built in the constructor, that pairs a
 * source looked up by algorithm name with a Bucket of two BigInteger values read from an RSA key.
 * matches falls back to a method on another field when ControlFlags gave a state and the holder is
 * unset; otherwise it hands a source and the holder's Bucket to a static method. Every field and
 * method is reached reflectively through StringTable, with ids scoped by a long key.
 */
package com.jetbrains.codec;

import com.intellij.transport.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.crypto.AlgorithmProvider;
import com.jetbrains.keyexchange.MemoryAccessor;
import com.jetbrains.keyexchange.params.Bucket;
import com.jetbrains.remote.serial.Request2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

public final class SignatureVerifier implements ByteMatcher {
  private final ByteMatcher verifier;
  private AlgorithmProvider<AlgorithmProvider<MemoryAccessor, Request2>, Bucket> keyHolder;

  // Fields and methods are resolved reflectively through StringTable by numeric id.
  SignatureVerifier(String algName, Object key, long documentVersion) {
    try {
      // Both keys come from documentVersion by XOR: lookupKey goes into the source lookup and
      // bucketKey into the Bucket.
      long lookupKey = documentVersion ^ 0x5576d60bae5dL;
      long bucketKey = documentVersion ^ 0x9e647814864L;
      int[] flags = ControlFlags.current();
      // The lambda only captures algName and key; no check runs until it is called.
      verifier = (data, sign) -> verifySignature(algName, key, data, sign);
      int[] state = flags;
      Object[] lookupArgs = StringTable.pack(lookupKey, algName);
      Method lookup = StringTable.getMethod(1971364581438262524L, documentVersion);
      AlgorithmProvider source;
      try {
        // Static call with (lookupKey, algName) whose result becomes the source stored in the
        // holder.
        source = (AlgorithmProvider) lookup.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReceiveTimeoutException pending;
      ReceiveTimeoutException rethrown;
      failure: {
        Object candidate;
        int[] current;
        pickKey: {
          try {
            candidate = source;
            current = state;
            // With a non-positive documentVersion the candidate stays the looked-up source, so the
            // RSA test below is made on it rather than on key.
            if (documentVersion <= 0L) {
              break pickKey;
            }
            // With a state present, a null source returns without assigning the holder field;
            // otherwise key becomes the candidate.
            if (current != null) {
              if (candidate == null) {
                return;
              }
              candidate = key;
            }
          } catch (ReceiveTimeoutException ex) {
            throw toException(ex);
          }
          try {
            current = state;
          } catch (ReceiveTimeoutException ex) {
            pending = ex;
            break failure;
          }
        }
        castKey: {
          try {
            // With no state the instanceof test is skipped, so a non-RSA candidate fails with
            // ClassCastException at the cast below.
            if (current == null) {
              break castKey;
            }
            // A candidate that is not an RSAPublicKey returns quietly, leaving the holder field
            // unassigned.
            if (!(candidate instanceof RSAPublicKey)) {
              return;
            }
          } catch (ReceiveTimeoutException ex) {
            pending = ex;
            break failure;
          }
          try {
            // The key itself is what gets cast below, whichever object passed the test.
            candidate = key;
          } catch (ReceiveTimeoutException ex) {
            rethrown = ex;
            throw toException(rethrown);
          }
        }
        RSAPublicKey publicKey = (RSAPublicKey) candidate;
        Object[] firstArgs = StringTable.packEmpty();
        Method firstGetter = StringTable.getMethod(1971506485900458638L, documentVersion);
        BigInteger firstComponent;
        try {
          // Both BigInteger values come from no-argument getters on the public key and enter the
          // Bucket in this order, after false and bucketKey.
          firstComponent = (BigInteger) firstGetter.invoke(publicKey, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] secondArgs = StringTable.packEmpty();
        Method secondGetter = StringTable.getMethod(1971550953745661975L, documentVersion);
        BigInteger secondComponent;
        try {
          secondComponent = (BigInteger) secondGetter.invoke(publicKey, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        AlgorithmProvider holder = new AlgorithmProvider<>(source, new Bucket(false, bucketKey, firstComponent, secondComponent));
        // The holder is stored in a field of this found by id; matches reads it back through its
        // own id.
        StringTable.getField(2014388060217416062L, documentVersion).set(this, holder);
        return;
      }
      try {
        // Reached only by breaking out of failure with a caught ReceiveTimeoutException, which is
        // thrown on.
        throw toException(pending);
      } catch (ReceiveTimeoutException ex) {
        rethrown = ex;
      }
      throw toException(rethrown);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean matches(byte[] data, byte[] sign) throws Exception {
    try {
      // A fixed key scopes every id lookup here, and bucketKey is passed along to the static
      // verify call.
      long key = 124093852369199L;
      long bucketKey = key ^ 0x48df1cb4c229L;
      int[] flags = ControlFlags.current();
      // The holder the constructor may have stored; it is null when construction returned early.
      AlgorithmProvider holder = (AlgorithmProvider) StringTable.getField(4889732771270115665L, key).get(this);
      int[] state = flags;
      AlgorithmProvider source;
      resolved: {
        fallback: {
          Exception error;
          try {
            source = holder;
            // With no state, the holder itself serves as the source and no null check is made.
            if (state == null) {
              break resolved;
            }
            // A null holder with a state present switches to the fallback below.
            if (source == null) {
              break fallback;
            }
          } catch (Exception ex) {
            try {
              throw toException(ex);
            } catch (Exception inner) {
              error = inner;
              throw toException(error);
            }
          }
          try {
            // Otherwise the source is read from a field of the holder.
            source = (AlgorithmProvider) StringTable.getField(4642817800445494149L, key).get(holder);
            break resolved;
          } catch (Exception ex) {
            error = ex;
          }
          throw toException(error);
        }
        // Fallback: a field of this supplies the target, and a method taking (data, sign) is
        // invoked on it; its Boolean is the answer.
        Object target = StringTable.getField(4889646998991734672L, key).get(this);
        Object[] args = StringTable.pack(data, sign);
        Method method = StringTable.getMethod(4847217466289466856L, key);
        try {
          return (Boolean) method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The source, the holder's Bucket, the data, bucketKey and sign go to a static method whose
      // Boolean decides the result.
      Object[] args = StringTable.pack(source,
          (Bucket) StringTable.getField(4642477221452679644L, key).get(holder),
          data, bucketKey, sign);
      Method method = StringTable.getMethod(4860464903993335037L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Checks sign against data in four reflective steps on one Signature. A static factory is given
   * algName, then calls pass the key cast to PublicKey, then data, then sign, whose Boolean is
   * returned. A key that is not a PublicKey throws ClassCastException before the second call.
   */
  private static boolean verifySignature(String algName, Object key, byte[] data, byte[] sign) throws Exception {
    try {
      long documentVersion = 16011046721111L;
      Object[] createArgs = StringTable.pack(algName);
      Method createMethod = StringTable.getMethod(-7555465714231216562L, documentVersion);
      Signature signature;
      try {
        signature = (Signature) createMethod.invoke(null, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Signature sigInstance = signature;
      Object[] initArgs = StringTable.pack((PublicKey) key);
      Method initMethod = StringTable.getMethod(-7729064574046215466L, documentVersion);
      try {
        initMethod.invoke(sigInstance, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = StringTable.pack(data);
      Method updateMethod = StringTable.getMethod(-7555846219490818321L, documentVersion);
      try {
        updateMethod.invoke(sigInstance, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] verifyArgs = StringTable.pack(sign);
      Method verifyMethod = StringTable.getMethod(-7555828812713292540L, documentVersion);
      try {
        return (Boolean) verifyMethod.invoke(sigInstance, verifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged so it can stand inside a throw statement.
   */
  private static Exception toException(Exception exception) {
    return exception;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
