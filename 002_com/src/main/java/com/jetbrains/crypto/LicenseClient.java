/*
 * Sends eight kinds of license request, each built by one public static method that runs the same
 * fixed sequence of reflective calls. A 64-bit key, given as one long or packed from three parts,
 * is XORed with per-method constants to derive seven sub-keys. Each method pairs the raw key with
 * numeric ids to resolve helper methods and one field through ArgPacker. The helpers supply a long
 * and five strings, from which the method builds its request; it then attaches a context object,
 * hands the request to a send helper and pulls the typed response out of the reply by field. Any
 * failure along the way reaches the caller unchanged through sneakyThrow.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.ls.requests.ObtainAgreementRequest;
import com.jetbrains.ls.requests.ObtainAnonTrialRequest;
import com.jetbrains.ls.requests.ObtainFreeLicenseRequest;
import com.jetbrains.ls.requests.ObtainLicenseRequest;
import com.jetbrains.ls.requests.ObtainTrialDryRunRequest;
import com.jetbrains.ls.requests.ObtainTrialRequest;
import com.jetbrains.ls.requests.ValidateKeyRequest;
import com.jetbrains.ls.requests.ValidateLicenseRequest;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ObtainAnonTrialResponse;
import com.jetbrains.ls.responses.ObtainFreeLicenseResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.ValidateKeyResponse;
import com.jetbrains.ls.responses.ValidateLicenseResponse;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Builds license server requests and sends them. Every helper is resolved
 * reflectively from a numeric id combined with the caller's key.
 */
public class LicenseClient extends LicenseClientBase {
   /**
    * Builds and sends an agreement request and returns the response read from the reply. The same
    * key goes to every resolveMethod and resolveField call in this method, while only the XORed
    * sub-keys are passed as arguments to the resolved helpers. The steps run strictly in order:
    * value, five properties, request construction, context lookup, context attachment, send, field
    * read.
    */
   public static ObtainAgreementResponse obtainAgreement(String firstText, String secondText, String thirdText, @Nullable String fourthText, @Nullable long key,
         @Nullable String fifthText, @Nullable String sixthText, long number, boolean flag) throws IOException, CipherException {
      try {
         // Each sub-key is key XOR a distinct constant used only by the matching lookup below.
         // Every constant here fits in 48 bits, so each sub-key keeps the top 16 bits of key. For
         // example, a key of 0x0001483d8acb68ae gives a firstPropertyKey of 0x0001000000000000.
         long firstPropertyKey = key ^ 0x483d8acb68aeL;
         long secondPropertyKey = key ^ 0xc46cc67adeaL;
         long thirdPropertyKey = key ^ 0x4b5f6d215767L;
         long fourthPropertyKey = key ^ 0x534f8d78dd6cL;
         long fifthPropertyKey = key ^ 0x10ef03b804d4L;
         long contextKey = key ^ 0x2948004516a7L;
         long sendKey = key ^ 0x3e83c0cdf9dfL;
         // The first helper takes no parameters, so it is called with an empty argument array
         // rather than a packed sub-key.
         Object[] emptyArgs = ArgPacker.emptyArgs();
         // The resolved method is invoked with a null receiver, so it must be static; otherwise
         // Method.invoke throws NullPointerException, which the outer catch rethrows unchanged.
         Method valueGetter = ArgPacker.resolveMethod(6066571234805366713L, key);
         long numericValue;
         try {
            // The result is cast to Long and then unboxed. A null return therefore throws
            // NullPointerException, and a non-Long return throws ClassCastException.
            numericValue = (Long) valueGetter.invoke(null, emptyArgs);
         } catch (InvocationTargetException e) {
            // Throws the helper's own exception instead of the reflective
            // InvocationTargetException wrapper; because this throw sits inside the outer try, it
            // then passes through sneakyThrow untouched.
            throw e.getTargetException();
         }
         // Each of the five string lookups receives only its own sub-key and resolves its own
         // helper id, so reordering these blocks would change which string reaches which
         // constructor slot.
         Object[] firstArgs = ArgPacker.pack(firstPropertyKey);
         Method firstGetter = ArgPacker.resolveMethod(6262045144929769102L, key);
         String firstProperty;
         try {
            // Only a String cast is applied here, so a null result passes through into the request
            // unchecked.
            firstProperty = (String) firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = ArgPacker.pack(secondPropertyKey);
         Method secondGetter = ArgPacker.resolveMethod(6262237066467751490L, key);
         String secondProperty;
         try {
            secondProperty = (String) secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = ArgPacker.pack(thirdPropertyKey);
         Method thirdGetter = ArgPacker.resolveMethod(6261704138179509294L, key);
         String thirdProperty;
         try {
            thirdProperty = (String) thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthArgs = ArgPacker.pack(fourthPropertyKey);
         Method fourthGetter = ArgPacker.resolveMethod(6261816952118837953L, key);
         String fourthProperty;
         try {
            fourthProperty = (String) fourthGetter.invoke(null, fourthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fifthArgs = ArgPacker.pack(fifthPropertyKey);
         Method fifthGetter = ArgPacker.resolveMethod(6261136459856687155L, key);
         String fifthProperty;
         try {
            fifthProperty = (String) fifthGetter.invoke(null, fifthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Constructed only after all six helper values are known. The argument order is the long
         // value, firstText, the five properties in lookup order, then the remaining caller
         // arguments, with number and flag last.
         ObtainAgreementRequest request = new ObtainAgreementRequest(numericValue, firstText, firstProperty, secondProperty, thirdProperty,
               fourthProperty, fifthProperty, secondText, thirdText, fourthText, fifthText, sixthText, number, flag);
         // The context is fetched with its own sub-key after the request exists, and it is passed
         // to the request rather than to the constructor.
         Object[] contextArgs = ArgPacker.pack(contextKey);
         Method contextGetter = ArgPacker.resolveMethod(6260808745902849325L, key);
         Object context;
         try {
            context = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setterArgs = ArgPacker.pack(context);
         Method contextSetter = ArgPacker.resolveMethod(6261412224603739382L, key);
         try {
            // Invoked with the request as receiver. This must happen before the send call below,
            // which receives this same request object.
            contextSetter.invoke(request, setterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The send helper gets its own sub-key plus the finished request, in that order, and
         // returns an untyped reply.
         Object[] sendArgs = ArgPacker.pack(sendKey, request);
         Method sender = ArgPacker.resolveMethod(6261892920731105015L, key);
         Object reply;
         try {
            reply = sender.invoke(null, sendArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The response is not the reply itself but a field of it, located by id and the raw key.
         // A value of another type in that field fails the cast with ClassCastException.
         return (ObtainAgreementResponse) ArgPacker.resolveField(6074193337808082594L, key).get(reply);
      } catch (Throwable throwable) {
         // Every throwable raised in the try block, including reflection errors and unwrapped
         // helper exceptions, leaves the method as is. The throw keyword only satisfies the
         // compiler, since sneakyThrow never returns.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Builds and sends a license request using the same sequence as obtainAgreement, with its own
    * constants and helper ids. The three numeric arguments reach the request after thirdText in
    * the order firstNumber, secondNumber, thirdNumber.
    */
   public static ObtainLicenseResponse obtainLicense(String firstText, String secondText, long key, int firstNumber, String thirdText, long secondNumber, int thirdNumber)
         throws IOException, CipherException {
      try {
         // The seven sub-keys are all computed before any lookup. Each constant here is used only
         // for its matching helper call, so editing one affects just that call's argument.
         long firstPropertyKey = key ^ 0x6563d167b4a2L;
         long secondPropertyKey = key ^ 0x211897cb71e6L;
         long thirdPropertyKey = key ^ 0x6601368d8b6bL;
         long fourthPropertyKey = key ^ 0x7e11d6d40160L;
         long fifthPropertyKey = key ^ 0x3db15814d8d8L;
         long contextKey = key ^ 0x4165be9caabL;
         long sendKey = key ^ 0x13dd9b6125d3L;
         Object[] emptyArgs = ArgPacker.emptyArgs();
         // Ids are always passed to resolveMethod together with the raw key, never a sub-key;
         // sub-keys only ever appear as arguments to the resolved helpers.
         Method valueGetter = ArgPacker.resolveMethod(-8629768545284004939L, key);
         long numericValue;
         try {
            numericValue = (Long) valueGetter.invoke(null, emptyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstArgs = ArgPacker.pack(firstPropertyKey);
         // Like the value getter, every property getter is invoked with a null receiver and must
         // therefore be static.
         Method firstGetter = ArgPacker.resolveMethod(-8436528805726434686L, key);
         String firstProperty;
         try {
            firstProperty = (String) firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = ArgPacker.pack(secondPropertyKey);
         Method secondGetter = ArgPacker.resolveMethod(-8436435962351523250L, key);
         String secondProperty;
         try {
            secondProperty = (String) secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = ArgPacker.pack(thirdPropertyKey);
         Method thirdGetter = ArgPacker.resolveMethod(-8436887098037592030L, key);
         String thirdProperty;
         try {
            thirdProperty = (String) thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthArgs = ArgPacker.pack(fourthPropertyKey);
         Method fourthGetter = ArgPacker.resolveMethod(-8436829757190119731L, key);
         String fourthProperty;
         try {
            fourthProperty = (String) fourthGetter.invoke(null, fourthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fifthArgs = ArgPacker.pack(fifthPropertyKey);
         Method fifthGetter = ArgPacker.resolveMethod(-8437446409477821377L, key);
         String fifthProperty;
         try {
            fifthProperty = (String) fifthGetter.invoke(null, fifthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The caller's texts are split around the properties: firstText comes before them, and
         // secondText and thirdText come after them, followed by the three numbers.
         ObtainLicenseRequest request = new ObtainLicenseRequest(numericValue, firstText, firstProperty, secondProperty, thirdProperty,
               fourthProperty, fifthProperty, secondText, thirdText, firstNumber, secondNumber, thirdNumber);
         Object[] contextArgs = ArgPacker.pack(contextKey);
         // The context lookup runs after construction, so a failure here leaves the built request
         // unused and unsent.
         Method contextGetter = ArgPacker.resolveMethod(-8435539810917129951L, key);
         Object context;
         try {
            context = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setterArgs = ArgPacker.pack(context);
         Method contextSetter = ArgPacker.resolveMethod(-8437163635194230534L, key);
         try {
            // The setter's return value is ignored; only its effect on the request matters before
            // sending.
            contextSetter.invoke(request, setterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] sendArgs = ArgPacker.pack(sendKey, request);
         // Sending happens only after both the property values and the context are attached to the
         // request.
         Method sender = ArgPacker.resolveMethod(-8436760315523683589L, key);
         Object reply;
         try {
            reply = sender.invoke(null, sendArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The reply's field is read through the raw key and a fixed id; the field must hold an
         // ObtainLicenseResponse or the cast throws.
         return (ObtainLicenseResponse) ArgPacker.resolveField(-8626658319581017426L, key).get(reply);
      } catch (Throwable throwable) {
         // Checked exceptions other than the declared IOException and CipherException can also
         // escape here, because sneakyThrow bypasses the compiler's checks.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Builds and sends a license validation request. The key arrives in three separate parameters,
    * keyHigh, keyMiddle and keyLow, which are scattered through the parameter list and combined
    * before any other step.
    */
   public static ValidateLicenseResponse validateLicense(String firstText, String secondText, int keyHigh, short keyMiddle, String thirdText, String fourthText,
         int firstNumber, String fifthText, int keyLow, long secondNumber) throws IOException, CipherException {
      try {
         // packs the three key parts into one 64-bit key
         long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         // Only the low 16 bits of keyMiddle and keyLow survive the packing, and the upper 16 bits
         // of keyLow are dropped. For example, keyHigh 0x12345678, keyMiddle (short) 0xABCD and
         // keyLow 0x0001EF01 give the key 0x12345678ABCDEF01.
         long firstPropertyKey = key ^ 0x43e0cb6de9acL;
         long secondPropertyKey = key ^ 0x79b8dc12ce8L;
         long thirdPropertyKey = key ^ 0x40822c87d665L;
         long fourthPropertyKey = key ^ 0x5892ccde5c6eL;
         long fifthPropertyKey = key ^ 0x1b32421e85d6L;
         long contextKey = key ^ 0x229541e397a5L;
         long sendKey = key ^ 0x355e816b78ddL;
         Object[] emptyArgs = ArgPacker.emptyArgs();
         // Each resolveMethod call in this method uses the packed key, so an error in any of the
         // three key parts affects every lookup.
         Method valueGetter = ArgPacker.resolveMethod(-3084189798264750405L, key);
         long numericValue;
         try {
            numericValue = (Long) valueGetter.invoke(null, emptyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstArgs = ArgPacker.pack(firstPropertyKey);
         Method firstGetter = ArgPacker.resolveMethod(-2889820860802590836L, key);
         String firstProperty;
         try {
            firstProperty = (String) firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = ArgPacker.pack(secondPropertyKey);
         Method secondGetter = ArgPacker.resolveMethod(-2889652125623732416L, key);
         String secondProperty;
         try {
            secondProperty = (String) secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = ArgPacker.pack(thirdPropertyKey);
         Method thirdGetter = ArgPacker.resolveMethod(-2890183542100263636L, key);
         String thirdProperty;
         try {
            thirdProperty = (String) thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthArgs = ArgPacker.pack(fourthPropertyKey);
         Method fourthGetter = ArgPacker.resolveMethod(-2890050327099833405L, key);
         String fourthProperty;
         try {
            fourthProperty = (String) fourthGetter.invoke(null, fourthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fifthArgs = ArgPacker.pack(fifthPropertyKey);
         Method fifthGetter = ArgPacker.resolveMethod(-2889607049708588751L, key);
         String fifthProperty;
         try {
            fifthProperty = (String) fifthGetter.invoke(null, fifthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Unlike obtainAgreement and obtainLicense, this request receives firstText, secondText
         // and thirdText before the five properties. fourthText, fifthText and the two numbers
         // follow them.
         ValidateLicenseRequest request = new ValidateLicenseRequest(numericValue, firstText, secondText, thirdText, firstProperty,
               secondProperty, thirdProperty, fourthProperty, fifthProperty, fourthText, fifthText, firstNumber, secondNumber);
         Object[] contextArgs = ArgPacker.pack(contextKey);
         Method contextGetter = ArgPacker.resolveMethod(-2891073743896691665L, key);
         Object context;
         try {
            context = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setterArgs = ArgPacker.pack(context);
         // Invoked on the request object, so the resolved method must be callable with a
         // ValidateLicenseRequest as receiver.
         Method contextSetter = ArgPacker.resolveMethod(-2889328665082079756L, key);
         try {
            contextSetter.invoke(request, setterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] sendArgs = ArgPacker.pack(sendKey, request);
         // The send helper receives the sendKey sub-key first and the request second, matching the
         // pack order.
         Method sender = ArgPacker.resolveMethod(-2889976486648645643L, key);
         Object reply;
         try {
            reply = sender.invoke(null, sendArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // A null reply passed to Field.get is handled by the reflection library, and any
         // exception it throws goes to the outer catch.
         return (ValidateLicenseResponse) ArgPacker.resolveField(-3077694168542292064L, key).get(reply);
      } catch (Throwable throwable) {
         // Rethrows unchanged, so callers see the original exception type from whichever step
         // failed.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Builds and sends a key validation request using a single long key. The caller's texts and
    * numbers follow the five properties in the order secondText, thirdText, fourthText,
    * firstNumber, secondNumber.
    */
   public static ValidateKeyResponse validateKey(String firstText, String secondText, long key, String thirdText, int firstNumber, String fourthText, long secondNumber)
         throws IOException, CipherException {
      try {
         // As in the other methods, these XOR constants are local to this method; changing the key
         // changes all seven sub-keys together.
         long firstPropertyKey = key ^ 0x707ac9fb2972L;
         long secondPropertyKey = key ^ 0x34018f57ec36L;
         long thirdPropertyKey = key ^ 0x73182e1116bbL;
         long fourthPropertyKey = key ^ 0x6b08ce489cb0L;
         long fifthPropertyKey = key ^ 0x28a840884508L;
         long contextKey = key ^ 0x110f4375577bL;
         long sendKey = key ^ 0x6c483fdb803L;
         Object[] emptyArgs = ArgPacker.emptyArgs();
         // This no-argument helper supplies the long that is always the request's first
         // constructor argument.
         Method valueGetter = ArgPacker.resolveMethod(1579903797614706277L, key);
         long numericValue;
         try {
            numericValue = (Long) valueGetter.invoke(null, emptyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstArgs = ArgPacker.pack(firstPropertyKey);
         Method firstGetter = ArgPacker.resolveMethod(1674064344847996754L, key);
         String firstProperty;
         try {
            firstProperty = (String) firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = ArgPacker.pack(secondPropertyKey);
         Method secondGetter = ArgPacker.resolveMethod(1674168260362794910L, key);
         String secondProperty;
         try {
            secondProperty = (String) secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = ArgPacker.pack(thirdPropertyKey);
         Method thirdGetter = ArgPacker.resolveMethod(1673706267823586802L, key);
         String thirdProperty;
         try {
            thirdProperty = (String) thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthArgs = ArgPacker.pack(fourthPropertyKey);
         Method fourthGetter = ArgPacker.resolveMethod(1673730545204347677L, key);
         String fourthProperty;
         try {
            fourthProperty = (String) fourthGetter.invoke(null, fourthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fifthArgs = ArgPacker.pack(fifthPropertyKey);
         Method fifthGetter = ArgPacker.resolveMethod(1673155606161224175L, key);
         String fifthProperty;
         try {
            fifthProperty = (String) fifthGetter.invoke(null, fifthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Only firstText precedes the properties here; the remaining texts and numbers come after
         // them.
         ValidateKeyRequest request = new ValidateKeyRequest(numericValue, firstText, firstProperty, secondProperty, thirdProperty,
               fourthProperty, fifthProperty, secondText, thirdText, fourthText, firstNumber, secondNumber);
         Object[] contextArgs = ArgPacker.pack(contextKey);
         Method contextGetter = ArgPacker.resolveMethod(1675026960486694129L, key);
         Object context;
         try {
            context = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setterArgs = ArgPacker.pack(context);
         // The context setter runs between construction and send, and that is the only point where
         // the context reaches the request.
         Method contextSetter = ArgPacker.resolveMethod(1673431929153328426L, key);
         try {
            contextSetter.invoke(request, setterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] sendArgs = ArgPacker.pack(sendKey, request);
         // The reply from this call is kept only long enough to read one field from it.
         Method sender = ArgPacker.resolveMethod(1673806516026980139L, key);
         Object reply;
         try {
            reply = sender.invoke(null, sendArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The returned object is whatever the resolved field holds, cast to ValidateKeyResponse.
         return (ValidateKeyResponse) ArgPacker.resolveField(1555966113775884158L, key).get(reply);
      } catch (Throwable throwable) {
         // The outer catch covers every step above, including the XOR and packing code, which
         // cannot throw themselves.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Builds and sends a trial request marked as a dry run, returning the same response type as
    * obtainTrial. The key is the last parameter, and the nullable fourthText is passed through to
    * the request as its final argument.
    */
   public static ObtainTrialResponse obtainTrialDryRun(String firstText, String secondText, int firstNumber, String thirdText, long secondNumber,
         @Nullable String fourthText, long key) throws IOException, CipherException {
      try {
         // This method's sub-key constants also fit in 48 bits, so the top 16 bits of every
         // sub-key equal those of key.
         long firstPropertyKey = key ^ 0x652eef2726cbL;
         long secondPropertyKey = key ^ 0x2155a98be38fL;
         long thirdPropertyKey = key ^ 0x664c08cd1902L;
         long fourthPropertyKey = key ^ 0x7e5ce8949309L;
         long fifthPropertyKey = key ^ 0x3dfc66544ab1L;
         long contextKey = key ^ 0x45b65a958c2L;
         long sendKey = key ^ 0x1390a521b7baL;
         Object[] emptyArgs = ArgPacker.emptyArgs();
         // A failure in this first helper stops the method before any property lookup runs.
         Method valueGetter = ArgPacker.resolveMethod(1897677312984445404L, key);
         long numericValue;
         try {
            numericValue = (Long) valueGetter.invoke(null, emptyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstArgs = ArgPacker.pack(firstPropertyKey);
         Method firstGetter = ArgPacker.resolveMethod(1766094893439244523L, key);
         String firstProperty;
         try {
            firstProperty = (String) firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = ArgPacker.pack(secondPropertyKey);
         Method secondGetter = ArgPacker.resolveMethod(1766187848223193127L, key);
         String secondProperty;
         try {
            secondProperty = (String) secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = ArgPacker.pack(thirdPropertyKey);
         Method thirdGetter = ArgPacker.resolveMethod(1766299114538283595L, key);
         String thirdProperty;
         try {
            thirdProperty = (String) thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthArgs = ArgPacker.pack(fourthPropertyKey);
         Method fourthGetter = ArgPacker.resolveMethod(1766356926028598436L, key);
         String fourthProperty;
         try {
            fourthProperty = (String) fourthGetter.invoke(null, fourthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fifthArgs = ArgPacker.pack(fifthPropertyKey);
         Method fifthGetter = ArgPacker.resolveMethod(1765740342930144854L, key);
         String fifthProperty;
         try {
            fifthProperty = (String) fifthGetter.invoke(null, fifthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The request receives secondText before firstText, reversing the parameter order.
         // thirdText, the two numbers and fourthText follow the properties.
         ObtainTrialDryRunRequest request = new ObtainTrialDryRunRequest(numericValue, secondText, firstText, firstProperty, secondProperty,
               thirdProperty, fourthProperty, fifthProperty, thirdText, firstNumber, secondNumber, fourthText);
         Object[] contextArgs = ArgPacker.pack(contextKey);
         Method contextGetter = ArgPacker.resolveMethod(1767646848545125192L, key);
         Object context;
         try {
            context = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setterArgs = ArgPacker.pack(context);
         // Attached through the request object as receiver, exactly as in the non-dry-run variant.
         Method contextSetter = ArgPacker.resolveMethod(1765459625884719763L, key);
         try {
            contextSetter.invoke(request, setterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] sendArgs = ArgPacker.pack(sendKey, request);
         Method sender = ArgPacker.resolveMethod(1766426437287000210L, key);
         Object reply;
         try {
            reply = sender.invoke(null, sendArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The result is read from the reply field resolved with this method's id and cast to
         // ObtainTrialResponse.
         return (ObtainTrialResponse) ArgPacker.resolveField(1886713282173343943L, key).get(reply);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Builds and sends a trial request carrying a list of items. It returns the same response type
    * as obtainTrialDryRun, and the key sits between items and fourthText in the parameter list.
    */
   public static ObtainTrialResponse obtainTrial(String firstText, String secondText, int firstNumber, String thirdText, long secondNumber, List items,
         @Nullable long key, @Nullable String fourthText) throws IOException, CipherException {
      try {
         // All sub-keys derive from the single key parameter; no part of the items list or the
         // texts affects them.
         long firstPropertyKey = key ^ 0x53e36060eba3L;
         long secondPropertyKey = key ^ 0x179826cc2ee7L;
         long thirdPropertyKey = key ^ 0x5081878ad46aL;
         long fourthPropertyKey = key ^ 0x489167d35e61L;
         long fifthPropertyKey = key ^ 0xb31e91387d9L;
         long contextKey = key ^ 0x3296eaee95aaL;
         long sendKey = key ^ 0x255d2a667ad2L;
         Object[] emptyArgs = ArgPacker.emptyArgs();
         // The ids here differ from those in obtainTrialDryRun, so the two trial methods resolve
         // separate helpers even though their sequences match.
         Method valueGetter = ArgPacker.resolveMethod(-2936960777841099596L, key);
         long numericValue;
         try {
            numericValue = (Long) valueGetter.invoke(null, emptyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstArgs = ArgPacker.pack(firstPropertyKey);
         Method firstGetter = ArgPacker.resolveMethod(-3032511071793179261L, key);
         String firstProperty;
         try {
            firstProperty = (String) firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = ArgPacker.pack(secondPropertyKey);
         Method secondGetter = ArgPacker.resolveMethod(-3032342362116082353L, key);
         String secondProperty;
         try {
            secondProperty = (String) secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = ArgPacker.pack(thirdPropertyKey);
         Method thirdGetter = ArgPacker.resolveMethod(-3032310810586906845L, key);
         String thirdProperty;
         try {
            thirdProperty = (String) thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthArgs = ArgPacker.pack(fourthPropertyKey);
         Method fourthGetter = ArgPacker.resolveMethod(-3032212785091345972L, key);
         String fourthProperty;
         try {
            fourthProperty = (String) fourthGetter.invoke(null, fourthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fifthArgs = ArgPacker.pack(fifthPropertyKey);
         Method fifthGetter = ArgPacker.resolveMethod(-3032860227496398018L, key);
         String fifthProperty;
         try {
            fifthProperty = (String) fifthGetter.invoke(null, fifthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // As in obtainTrialDryRun, secondText precedes firstText. The items list is passed along
         // as given, followed by fourthText as the last argument.
         ObtainTrialRequest request = new ObtainTrialRequest(numericValue, secondText, firstText, firstProperty, secondProperty,
               thirdProperty, fourthProperty, fifthProperty, thirdText, firstNumber, secondNumber, items, fourthText);
         Object[] contextArgs = ArgPacker.pack(contextKey);
         Method contextGetter = ArgPacker.resolveMethod(-3030984409892700640L, key);
         Object context;
         try {
            context = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setterArgs = ArgPacker.pack(context);
         // The context must be set before the send call below, which receives this request.
         Method contextSetter = ArgPacker.resolveMethod(-3033144797421316101L, key);
         try {
            contextSetter.invoke(request, setterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] sendArgs = ArgPacker.pack(sendKey, request);
         Method sender = ArgPacker.resolveMethod(-3032138944841091590L, key);
         Object reply;
         try {
            reply = sender.invoke(null, sendArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The cast to ObtainTrialResponse is checked at runtime against whatever the resolved
         // field holds.
         return (ObtainTrialResponse) ArgPacker.resolveField(-2934440994714430033L, key).get(reply);
      } catch (Throwable throwable) {
         // Any failure, whether in lookup, invocation, casting or field access, is rethrown
         // without wrapping.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Builds and sends an anonymous trial request from two texts and two numbers, with the key
    * supplied in three parts.
    */
   public static ObtainAnonTrialResponse obtainAnonTrial(String firstText, int firstNumber, String secondText, int keyHigh, short keyMiddle, long secondNumber, int keyLow)
         throws IOException, CipherException {
      try {
         // packs the three key parts into one 64-bit key
         long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         // The packed key relies on the shift sequence: a negative keyMiddle or keyLow is
         // sign-extended when cast to long, and the left shift by 48 discards those extended bits
         // before the unsigned right shift places the 16 bits.
         long firstPropertyKey = key ^ 0x821ad42255fL;
         long secondPropertyKey = key ^ 0x4c5aebeee01bL;
         long thirdPropertyKey = key ^ 0xb434aa81a96L;
         long fourthPropertyKey = key ^ 0x1353aaf1909dL;
         long fifthPropertyKey = key ^ 0x50f324314925L;
         long contextKey = key ^ 0x695427cc5b56L;
         long sendKey = key ^ 0x7e9fe744b42eL;
         Object[] emptyArgs = ArgPacker.emptyArgs();
         // Resolved with the packed key, like every other lookup in this method.
         Method valueGetter = ArgPacker.resolveMethod(1855916775773073992L, key);
         long numericValue;
         try {
            numericValue = (Long) valueGetter.invoke(null, emptyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstArgs = ArgPacker.pack(firstPropertyKey);
         Method firstGetter = ArgPacker.resolveMethod(1951748577444682623L, key);
         String firstProperty;
         try {
            firstProperty = (String) firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = ArgPacker.pack(secondPropertyKey);
         Method secondGetter = ArgPacker.resolveMethod(1951940395920358323L, key);
         String secondProperty;
         try {
            secondProperty = (String) secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = ArgPacker.pack(thirdPropertyKey);
         Method thirdGetter = ArgPacker.resolveMethod(1952111018758975967L, key);
         String thirdProperty;
         try {
            thirdProperty = (String) thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthArgs = ArgPacker.pack(fourthPropertyKey);
         Method fourthGetter = ArgPacker.resolveMethod(1952083162756108080L, key);
         String fourthProperty;
         try {
            fourthProperty = (String) fourthGetter.invoke(null, fourthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fifthArgs = ArgPacker.pack(fifthPropertyKey);
         Method fifthGetter = ArgPacker.resolveMethod(1951543476819099074L, key);
         String fifthProperty;
         try {
            fifthProperty = (String) fifthGetter.invoke(null, fifthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The request's constructor takes the long value, firstText, the five properties,
         // secondText, firstNumber and secondNumber, in that order.
         ObtainAnonTrialRequest request = new ObtainAnonTrialRequest(numericValue, firstText, firstProperty, secondProperty, thirdProperty,
               fourthProperty, fifthProperty, secondText, firstNumber, secondNumber);
         Object[] contextArgs = ArgPacker.pack(contextKey);
         Method contextGetter = ArgPacker.resolveMethod(1951075129597096156L, key);
         Object context;
         try {
            context = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setterArgs = ArgPacker.pack(context);
         // This setter id is specific to this method; the request object is the receiver.
         Method contextSetter = ArgPacker.resolveMethod(1951256154055252231L, key);
         try {
            contextSetter.invoke(request, setterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] sendArgs = ArgPacker.pack(sendKey, request);
         // The send helper receives the sendKey sub-key and the request in that order.
         Method sender = ArgPacker.resolveMethod(1952299937777367814L, key);
         Object reply;
         try {
            reply = sender.invoke(null, sendArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The response comes from a field of the reply rather than from the reply itself.
         return (ObtainAnonTrialResponse) ArgPacker.resolveField(1853968695275101011L, key).get(reply);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Builds and sends a free-license request with a list of items. keyHigh, keyMiddle and keyLow
    * sit at the second, seventh and ninth parameter positions, but they are packed exactly as in
    * validateLicense.
    */
   public static ObtainFreeLicenseResponse obtainFreeLicense(String firstText, int keyHigh, String secondText, int firstNumber, String thirdText, long secondNumber,
         short keyMiddle, List items, int keyLow) throws IOException, CipherException {
      try {
         // packs the three key parts into one 64-bit key
         long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         // With the three-part key, each sub-key's upper 16 bits come from keyHigh, because all
         // seven constants here fit in 48 bits.
         long firstPropertyKey = key ^ 0x6a0f1f2b9eadL;
         long secondPropertyKey = key ^ 0x2e7459875be9L;
         long thirdPropertyKey = key ^ 0x696df8c1a164L;
         long fourthPropertyKey = key ^ 0x717d18982b6fL;
         long fifthPropertyKey = key ^ 0x32dd9658f2d7L;
         long contextKey = key ^ 0xb7a95a5e0a4L;
         long sendKey = key ^ 0x1cb1552d0fdcL;
         Object[] emptyArgs = ArgPacker.emptyArgs();
         // The value getter is resolved and invoked before any property, so it runs first even if
         // a later lookup fails.
         Method valueGetter = ArgPacker.resolveMethod(-6758803151990699590L, key);
         long numericValue;
         try {
            numericValue = (Long) valueGetter.invoke(null, emptyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstArgs = ArgPacker.pack(firstPropertyKey);
         Method firstGetter = ArgPacker.resolveMethod(-6853244073581518707L, key);
         String firstProperty;
         try {
            firstProperty = (String) firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = ArgPacker.pack(secondPropertyKey);
         Method secondGetter = ArgPacker.resolveMethod(-6853126935984684991L, key);
         String secondProperty;
         try {
            secondProperty = (String) secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = ArgPacker.pack(thirdPropertyKey);
         Method thirdGetter = ArgPacker.resolveMethod(-6853026666396480979L, key);
         String thirdProperty;
         try {
            thirdProperty = (String) thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthArgs = ArgPacker.pack(fourthPropertyKey);
         Method fourthGetter = ArgPacker.resolveMethod(-6852979560650050366L, key);
         String fourthProperty;
         try {
            fourthProperty = (String) fourthGetter.invoke(null, fourthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fifthArgs = ArgPacker.pack(fifthPropertyKey);
         Method fifthGetter = ArgPacker.resolveMethod(-6852468324528175568L, key);
         String fifthProperty;
         try {
            fifthProperty = (String) fifthGetter.invoke(null, fifthArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The items list is the last constructor argument, after secondText, thirdText and the
         // two numbers.
         ObtainFreeLicenseRequest request = new ObtainFreeLicenseRequest(numericValue, firstText, firstProperty, secondProperty, thirdProperty,
               fourthProperty, fifthProperty, secondText, thirdText, firstNumber, secondNumber, items);
         Object[] contextArgs = ArgPacker.pack(contextKey);
         Method contextGetter = ArgPacker.resolveMethod(-6853917535917421778L, key);
         Object context;
         try {
            context = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setterArgs = ArgPacker.pack(context);
         // Invoking the setter on the request changes that object, which is then passed to the
         // send helper.
         Method contextSetter = ArgPacker.resolveMethod(-6852751244353887499L, key);
         try {
            contextSetter.invoke(request, setterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] sendArgs = ArgPacker.pack(sendKey, request);
         Method sender = ArgPacker.resolveMethod(-6852908127930220300L, key);
         Object reply;
         try {
            reply = sender.invoke(null, sendArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Extracts the typed response from the reply by a resolved field; a type mismatch throws
         // ClassCastException.
         return (ObtainFreeLicenseResponse) ArgPacker.resolveField(-6752869902602166111L, key).get(reply);
      } catch (Throwable throwable) {
         // Rethrows through sneakyThrow, as in every public method here.
         throw sneakyThrow(throwable);
      }
   }

   // rethrows any throwable without wrapping it in a checked exception
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
      // is. At each call site T is inferred as RuntimeException, which lets callers throw checked
      // exceptions they do not declare. The RuntimeException return type is never produced.
      throw (T) thrown;
   }
}
