package com.intellij.ide.thinclient;

import com.intellij.ide.certificates.CertificateSettings;
import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.certificate.CertificateChainValidator;
import com.jetbrains.crypto.AlgorithmProvider;
import com.jetbrains.crypto.ReflectiveField;
import com.jetbrains.keyexchange.params.Bucket;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

import static com.jetbrains.codeWithMe.model.StringTable.pack;
import static com.jetbrains.codeWithMe.model.StringTable.getField;
import static com.jetbrains.codeWithMe.model.StringTable.packEmpty;

public final class LicenseValidator {

  // Seed table of the string decoder, indexed by the first character of an encoded string
  private static final int[] KEY_TABLE = {
    217, 76, 182, 144, 204, 112, 80, 108, 218, 38,
    221, 73, 162, 20, 140, 45, 228, 77, 47, 35,
    81, 8, 181, 86, 68, 114, 187, 213, 95, 237,
    105, 230, 31, 232, 247, 30, 158, 234, 66, 136,
    91, 32, 11, 174, 135, 16, 129, 84, 252, 96,
    24, 100, 211, 210, 208, 229, 125, 21, 194, 157,
    99, 98, 137, 29, 197, 119, 67, 233, 147, 172,
    115, 242, 39, 173, 139, 186, 154, 78, 127, 116,
    37, 93, 40, 214, 227, 207, 42, 17, 63, 22,
    189, 223, 130, 220, 65, 155, 138, 28, 226, 215,
    18, 131, 3, 198, 41, 59, 244, 193, 14, 48,
    69, 219, 152, 148, 60, 196, 57, 236, 133, 141,
    253, 183, 26, 53, 15, 10, 195, 46, 171, 248,
    180, 159, 50, 64, 170, 185, 52, 188, 94, 101,
    7, 190, 169, 126, 251, 222, 74, 104, 55, 44,
    149, 34, 241, 166, 205, 33, 121, 122, 209, 161,
    201, 156, 54, 82, 179, 70, 165, 143, 62, 75,
    235, 175, 12, 255, 117, 249, 61, 107, 124, 212,
    109, 199, 92, 145, 246, 239, 177, 153, 5, 150,
    202, 89, 240, 164, 113, 225, 132, 203, 19, 160,
    58, 87, 245, 85, 192, 56, 168, 146, 151, 97,
    120, 36, 167, 123, 2, 103, 231, 6, 102, 110,
    72, 90, 250, 176, 200, 178, 27, 206, 51, 23,
    9, 134, 216, 25, 13, 79, 88, 224, 111, 238,
    106, 4, 1, 142, 243, 254, 43, 0, 71, 118,
    49, 184, 191, 163, 128, 83
  };

  private final Object delegate;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  static {
    String[] decoded = new String[30];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u000b';
    int position = -1;
    int seed = 107;
    boolean lastBlock = false;
    // Two packed blocks of length-prefixed chunks, each unmasked with its own seed
    while (true) {
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      decoded[count++] = unmask(chunk, seed);
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      lastBlock = true;
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0016';
      position = -1;
      seed = 122;
    }
    ENCODED_STRINGS = decoded;
    DECODED_STRINGS = new String[30];
  }

  public LicenseValidator(long key, Object value) {
    long unwrapKey = key ^ 0x47989178ed51L;
    delegate = new ReflectiveField<>((int) (unwrapKey >>> 32), (short) (int) (unwrapKey << 32 >>> 48), (int) (unwrapKey << 48 >>> 48), value);
  }

  public Object check(long key, Object query) {
    long unwrapKey = key ^ 0xcb09f6587fcL;
    long decodeKey = key ^ 0x6bdaa1130b96L;
    long decoderKey = key ^ 0x6abd0d9daccL;
    long certificateKey = key ^ 0x711617959e31L;
    int certificateKeyHigh = (int) (certificateKey >>> 32);
    int certificateKeyLow = (int) (certificateKey << 32 >>> 32);
    long verifierKey = key ^ 0x6ddaf2ed19a5L;
    long rsaParametersKey = key ^ 0x314a6367ff9cL;
    long rsaVerifyKey = key ^ 0x293bf77a2dfeL;
    long attributeReadKey = key ^ 0x3a342672e12bL;
    long flagParameterKey = key ^ 0x6aeb5bc82f3bL;
    long parameterizedFlagKey = key ^ 0xb1e1dd2f655L;
    long markerKey = key ^ 0x53f435afc6beL;
    long dateQueryKey = key ^ 0x4273f194897aL;
    long attributeListKey = key ^ 0x2d61a8f92725L;
    long dateParseKey = key ^ 0x4699551c99ecL;
    long dayAfterKey = key ^ 0x178bef30f932L;
    int dayAfterKeyHigh = (int) (dayAfterKey >>> 32);
    int dayAfterKeyLow = (int) (dayAfterKey << 32 >>> 32);
    long addDaysKey = key ^ 0x1156af2a07f2L;
    long indexedDateKey = key ^ 0x5bc91de068d2L;
    int indexedDateKeyHigh = (int) (indexedDateKey >>> 32);
    int indexedDateKeyLow = (int) (indexedDateKey << 32 >>> 32);
    long dateCheckQueryKey = key ^ 0x28801a7b24a7L;
    long dateCheckReferenceKey = key ^ 0x5b13924e2a55L;
    long dateCheckKey = key ^ 0x1d424eeb0b40L;
    int dateCheckKeyHigh = (int) (dateCheckKey >>> 32);
    int dateCheckKeyLow = (int) (dateCheckKey << 32 >>> 32);
    long matchQueryKey = key ^ 0x42684c34daf4L;
    long periodQueryKey = key ^ 0x1abedd1c3a82L;
    long predicateKey = key ^ 0x1cc81c455d91L;
    long periodStartKey = key ^ 0x2015f269b0dL;
    long periodEndKey = key ^ 0x6f0508023071L;
    long periodFlagKey = key ^ 0x20fbab7eb347L;
    long noticeQueryKey = key ^ 0x3c31b6de8f21L;
    long noticeDateKey = key ^ 0x408ea4763204L;
    long daysBetweenKey = key ^ 0x5d578b3e7efbL;
    int daysBetweenKeyHigh = (int) (daysBetweenKey >>> 32);
    int daysBetweenKeyLow = (int) (daysBetweenKey << 32 >>> 32);
    long noticeNameKey = key ^ 0x26f0cfd9bfcfL;
    long messageKey = key ^ 0x44673002c69dL;
    // Many branches below depend on the sign of the key and on whether this array is present
    ThinClientLineBreakpointType[] guard = ThinClientLineBreakpointType.getInstances();
    try {
      Object payload = call(null, pack((ReflectiveField) getField(-6007251930143205946L, key).get(this), unwrapKey),
                            -6007229545635394925L, key);
      Object fields = query;
      if (guard != null) {
        if (query instanceof Mapper) {
          return payload;
        }
        Function splitter = (Function) call(null, pack(null, new Class[]{}, getField(-6007146380477936543L, key).get(null)),
                                            -5772044494801138381L, key);
        fields = call(splitter, pack(payload), -5775104425994321807L, key);
      }
      Object encodedData = call(null, pack(fields, 1), -6007058226537654708L, key);
      byte[] data = (byte[]) call(null, pack(String.valueOf(encodedData).getBytes(StandardCharsets.UTF_8), decodeKey),
                                  -6007003518122773022L, key);
      Object encodedSignature = call(null, pack(fields, 2), -6007058226537654708L, key);
      byte[] signatureBytes = (byte[]) call(null, pack(String.valueOf(encodedSignature).getBytes(StandardCharsets.UTF_8), decodeKey),
                                            -6007003518122773022L, key);
      CertificateChainValidator decoder = (CertificateChainValidator) call(null, pack(decoderKey, (String) CertificateSettings.getInstance().getValue()),
                                                             -6006905818906300012L, key);
      Object encodedCertificate = call(null, pack(fields, 3), -6007058226537654708L, key);
      byte[] certificateBytes = (byte[]) call(null, pack(String.valueOf(encodedCertificate).getBytes(StandardCharsets.UTF_8), decodeKey),
                                              -6007003518122773022L, key);
      Object decodeOptions = call(null, packEmpty(), -5823236675917060730L, key);
      Object decodedCertificate = call(decoder, pack(certificateBytes, certificateKeyHigh, certificateKeyLow, decodeOptions, false),
                                       -6006831953708592922L, key);
      Certificate certificate = Certificate.class.cast(
        call(null, pack(ReflectiveField.class.cast(decodedCertificate), unwrapKey), -6007229545635394925L, key));
      AlgorithmProvider verifier = (AlgorithmProvider) call(null, pack(verifierKey, decrypt(-842255820 - -8335, 842255820 + 5766, (int) key)),
                                                            -6006806808456545532L, key);

      // Verify the license data either with the RSA verifier or with a JCA signature
      boolean signatureValid = false;
      Object signatureInstance = verifier;
      boolean createInstance = false;
      boolean jcaVerification = true;
      int algorithmIndex = -842255820 - -8334;
      if (key >= 0L) {
        createInstance = true;
        if (verifier != null) {
          PublicKey publicKey = (PublicKey) call(certificate, packEmpty(), -6006700928015233168L, key);
          Object rsaKey = publicKey;
          boolean rsaVerification = true;
          if (guard != null) {
            boolean isRsa = publicKey instanceof RSAPublicKey;
            rsaVerification = false;
            if (key > 0L) {
              if (isRsa) {
                PublicKey certificatePublicKey = (PublicKey) call(certificate, packEmpty(), -6006700928015233168L, key);
                rsaKey = RSAPublicKey.class.cast(certificatePublicKey);
                rsaVerification = true;
              }
            } else {
              algorithmIndex = isRsa ? 1 : 0;
            }
          }
          if (rsaVerification) {
            RSAPublicKey rsaPublicKey = (RSAPublicKey) rsaKey;
            BigInteger modulus = (BigInteger) call(rsaPublicKey, packEmpty(), -6006664903994176138L, key);
            BigInteger exponent = (BigInteger) call(rsaPublicKey, packEmpty(), -6006566560084166673L, key);
            signatureValid = (Boolean) call(null, pack(verifier, new Bucket(false, rsaParametersKey, modulus, exponent), data,
                                                       rsaVerifyKey, signatureBytes), -6006474857237679318L, key);
            jcaVerification = key > 0L && guard == null;
          }
        }
      }
      if (jcaVerification) {
        if (createInstance) {
          signatureInstance = call(null, pack(decrypt(algorithmIndex, -842255820 - -5216, (int) key)), -5797671756316946719L, key);
        }
        Signature signature = (Signature) signatureInstance;
        call(signature, pack(certificate), -5797583723336898273L, key);
        call(signature, pack(data), -5797502356720009664L, key);
        signatureValid = (Boolean) call(signature, pack(signatureBytes), -5797449875823839829L, key);
      }

      boolean verified = signatureValid;
      Object licenseId = null;
      if (guard != null) {
        if (!verified) {
          return null;
        }
        licenseId = readAttribute(data, attributeReadKey, decrypt(-842255820 - -8333, 842255820 - 15839, (int) key), key);
        Object expectedId = call(null, pack(fields, 0), -6007058226537654708L, key);
        verified = expectedId.equals(licenseId);
      }
      if (!verified) {
        return null;
      }

      int matched = query instanceof VerifiedQuery ? 1 : 0;
      if (key > 0L && guard != null) {
        if (matched != 0) {
          return Boolean.TRUE;
        }
        matched = query instanceof LicenseIdQuery ? 1 : 0;
      }
      if (key >= 0L && guard != null) {
        if (matched != 0) {
          return licenseId;
        }
        matched = query instanceof FirstTextQuery ? 1 : 0;
      }
      if (key >= 0L && guard != null) {
        if (matched != 0) {
          return readAttribute(data, attributeReadKey, decrypt(-842255820 - -8332, -842255820 - -15589, (int) key), key);
        }
        matched = query instanceof SecondTextQuery ? 1 : 0;
      }
      if (key > 0L && guard != null) {
        if (matched != 0) {
          return readAttribute(data, attributeReadKey, decrypt(-842255820 - -8339, -842255820 - 1816, (int) key), key);
        }
        matched = query instanceof ThirdTextQuery ? 1 : 0;
      }
      if (key > 0L && guard != null) {
        if (matched != 0) {
          return readAttribute(data, attributeReadKey, decrypt(-842255820 - -8338, -842255820 - -13643, (int) key), key);
        }
        matched = query instanceof FourthTextQuery ? 1 : 0;
      }
      if (key > 0L && guard != null) {
        if (matched != 0) {
          return readAttribute(data, attributeReadKey, decrypt(-842255820 - -8337, 842255820 - 9719, (int) key), key);
        }
        matched = query instanceof FlagTextQuery ? 1 : 0;
      }
      if (key >= 0L && guard != null) {
        if (matched != 0) {
          Object flagText = readAttribute(data, attributeReadKey, decrypt(-842255820 - -8336, -842255820 - 7932, (int) key), key);
          return Boolean.valueOf(String.valueOf(flagText));
        }
        matched = query instanceof FifthTextQuery ? 1 : 0;
      }
      if (key > 0L && guard != null) {
        if (matched != 0) {
          return readAttribute(data, attributeReadKey, decrypt(-842255820 - -8343, 842255820 - 8051, (int) key), key);
        }
        matched = query instanceof SixthTextQuery ? 1 : 0;
      }
      if (key >= 0L && guard != null) {
        if (matched != 0) {
          return readAttribute(data, attributeReadKey, decrypt(-842255820 - -8342, -842255820 - -15714, (int) key), key);
        }
        matched = query instanceof ParameterizedFlagQuery ? 1 : 0;
      }
      if (guard != null) {
        if (matched != 0) {
          Object flagAttribute = attributeFor(decrypt(-842255820 - -8341, 842255820 + 588, (int) key), key);
          ParameterizedFlagQuery flagQuery = (ParameterizedFlagQuery) query;
          Object parameter = call(flagQuery, pack(flagParameterKey), -6006284594697454191L, key);
          Object flagValue = call(null, pack(data, flagAttribute, parameterizedFlagKey, parameter), -6006252376574491828L, key);
          return Boolean.parseBoolean(String.valueOf(flagValue));
        }
        Object flagText = readAttribute(data, attributeReadKey, decrypt(-842255820 - -8340, -842255820 - 8314, (int) key), key);
        matched = Boolean.parseBoolean(String.valueOf(flagText)) ? 1 : 0;
      }
      int flag = matched;

      boolean isQuery = query instanceof FlagQuery;
      if (guard != null) {
        if (isQuery) {
          return flag != 0;
        }
        isQuery = query instanceof ClientMarker;
      }
      if (isQuery) {
        boolean marked = (Boolean) call(null, pack(markerKey, data), -6006173456823900067L, key);
        return marked;
      }
      Object dayCountValue = readAttribute(data, attributeReadKey, decrypt(-842255820 - -8347, -842255820 - -14187, (int) key), key);
      int days;
      if (guard != null && dayCountValue == null) {
        days = 0;
      } else {
        days = (int) Float.parseFloat(String.valueOf(dayCountValue));
      }

      isQuery = query instanceof DayCountQuery;
      if (key >= 0L && guard != null) {
        if (isQuery) {
          return days;
        }
        isQuery = query instanceof DateQuery;
      }
      if (key > 0L && guard != null) {
        if (isQuery) {
          DateQuery dateQuery = (DateQuery) query;
          Object dateName = call(dateQuery, pack(dateQueryKey), -6006064522985998708L, key);
          Object dateAttribute = attributeFor(dateName, key);
          AttributeKey[] requested = new AttributeKey[1];
          requested[0] = (AttributeKey) attributeFor(decrypt(-842255820 - -8346, -842255820 - 10095, (int) key), key);
          Object values = call(null, pack(attributeListKey, data, dateAttribute, requested), -6005976434061619784L, key);
          return call(null, pack(values, dateParseKey), -6005966280507322862L, key);
        }
        isQuery = query instanceof DayAfterDateQuery;
      }
      if (key > 0L && guard != null) {
        if (isQuery) {
          DayAfterDateQuery dayAfterQuery = (DayAfterDateQuery) query;
          Object dateName = call(dayAfterQuery, pack(dayAfterKeyHigh, dayAfterKeyLow), -6005839485075218351L, key);
          Object dateAttribute = attributeFor(dateName, key);
          AttributeKey[] requested = new AttributeKey[1];
          requested[0] = (AttributeKey) attributeFor(decrypt(-842255820 - -8345, -842255820 - 6163, (int) key), key);
          Object values = call(null, pack(attributeListKey, data, dateAttribute, requested), -6005976434061619784L, key);
          Object date = call(null, pack(values, dateParseKey), -6005966280507322862L, key);
          if (date == null) {
            return null;
          }
          return call(null, pack(date, addDaysKey, 1), -6005775719328205663L, key);
        }
        isQuery = query instanceof IndexedDateQuery;
      }
      if (key > 0L && guard != null) {
        if (isQuery) {
          IndexedDateQuery indexedQuery = (IndexedDateQuery) query;
          Object dateName = call(indexedQuery, pack(indexedDateKeyHigh, indexedDateKeyLow), -6005695432932229811L, key);
          Object dateAttribute = attributeFor(dateName, key);
          AttributeKey[] requested = new AttributeKey[1];
          requested[0] = (AttributeKey) attributeFor(decrypt(-842255820 - -8344, 842255820 - 11227, (int) key), key);
          Object values = call(null, pack(attributeListKey, data, dateAttribute, requested), -6005976434061619784L, key);
          return call(null, pack(values, dateParseKey), -6005966280507322862L, key);
        }
        isQuery = query instanceof DateCheckQuery;
      }
      if (key >= 0L && guard != null) {
        if (isQuery) {
          DateCheckQuery checkQuery = (DateCheckQuery) query;
          Object dateName = call(checkQuery, pack(dateCheckQueryKey), -6005626400236898334L, key);
          Object dateAttribute = attributeFor(dateName, key);
          AttributeKey[] requested = new AttributeKey[1];
          requested[0] = (AttributeKey) attributeFor(decrypt(-842255820 - -8351, 842255820 + 4521, (int) key), key);
          Object values = call(null, pack(attributeListKey, data, dateAttribute, requested), -6005976434061619784L, key);
          Object reference = call(checkQuery, pack(dateCheckReferenceKey), -6005604946977223974L, key);
          boolean passed = (Boolean) call(null, pack(dateCheckKeyHigh, values, reference, dateCheckKeyLow), -6010005434712641245L, key);
          return passed;
        }
        isQuery = query instanceof AttributeMatchQuery;
      }
      if (key >= 0L && guard != null) {
        if (isQuery) {
          AttributeMatchQuery matchQuery = (AttributeMatchQuery) query;
          Object attributeName = call(matchQuery, pack(matchQueryKey), -6009946335066513110L, key);
          AttributeKey attribute = (AttributeKey) attributeFor(attributeName, key);
          AttributeKey[] requested = new AttributeKey[1];
          requested[0] = (AttributeKey) attributeFor(decrypt(-842255820 - -8350, -842255820 - 7637, (int) key), key);
          Object values = call(null, pack(attributeListKey, data, attribute, requested), -6005976434061619784L, key);
          boolean matches = (Boolean) call(attribute, pack(values), -6009894024263762440L, key);
          return matches;
        }
        isQuery = query instanceof ValidityPeriodQuery;
      }
      if (guard != null) {
        if (isQuery) {
          ValidityPeriodQuery periodQuery = (ValidityPeriodQuery) query;
          Object periodName = call(periodQuery, pack(periodQueryKey), -6009837681687093431L, key);
          Object periodAttribute = attributeFor(periodName, key);
          AttributeKey[] periodKeys = new AttributeKey[3];
          periodKeys[0] = (AttributeKey) attributeFor(decrypt(-842255820 - -8349, -842255820 - 9194, (int) key), key);
          periodKeys[1] = (AttributeKey) attributeFor(decrypt(-842255820 - -8345, -842255820 - 6163, (int) key), key);
          periodKeys[2] = (AttributeKey) attributeFor(decrypt(-842255820 - -8351, 842255820 + 4521, (int) key), key);
          Object periodValues = call(null, pack(attributeListKey, data, periodAttribute, periodKeys), -6005976434061619784L, key);
          Object storedName = periodValues;
          if (key >= 0L) {
            if (periodValues == null) {
              return false;
            }
            storedName = call(periodQuery, pack(periodQueryKey), -6009837681687093431L, key);
          }
          if (!((String) storedName).equals(Object[].class.cast(periodValues)[0])) {
            return false;
          }
          Object periodDate = call(null, pack(Object[].class.cast(periodValues)[1], dateParseKey), -6005966280507322862L, key);
          Object currentCheck = periodDate;
          if (key >= 0L) {
            if (periodDate == null) {
              return true;
            }
            periodDate = call(null, pack(periodDate, addDaysKey, 1), -6005775719328205663L, key);
            currentCheck = call(null, pack(new Date(), predicateKey), -6009715587672984092L, key);
          }
          int result = ((Boolean) call(currentCheck, pack(periodDate), -5771333308794223361L, key)) ? 1 : 0;
          if (key > 0L) {
            if (result != 0) {
              Object startDate = call(periodQuery, pack(periodStartKey), -6009655847426742606L, key);
              Object startCheck = call(null, pack(startDate, predicateKey), -6009715587672984092L, key);
              Object endDate = call(periodQuery, pack(periodEndKey), -6009598484825298620L, key);
              Date boundary;
              if ((Boolean) call(startCheck, pack(endDate), -5771333308794223361L, key)) {
                boundary = (Date) call(periodQuery, pack(periodStartKey), -6009655847426742606L, key);
              } else {
                boundary = (Date) call(periodQuery, pack(periodEndKey), -6009598484825298620L, key);
              }
              Predicate boundaryCheck = (Predicate) call(null, pack(boundary, predicateKey), -6009715587672984092L, key);
              Object shiftedDate;
              if (days > 0) {
                shiftedDate = call(null, pack(periodDate, addDaysKey, days), -6005775719328205663L, key);
              } else {
                shiftedDate = periodDate;
              }
              boolean passed = (Boolean) call(boundaryCheck, pack(shiftedDate), -5771333308794223361L, key);
              return passed;
            }
            result = days;
          }
          if (result > 0) {
            result = ((Boolean) call(periodQuery, pack(periodFlagKey), -6009516591857178067L, key)) ? 1 : 0;
            if (result != 0) {
              Object shiftedNow = call(null, pack(new Date(), addDaysKey, -days), -6005775719328205663L, key);
              Object shiftedNowCheck = call(null, pack(shiftedNow, predicateKey), -6009715587672984092L, key);
              result = ((Boolean) call(shiftedNowCheck, pack(periodDate), -5771333308794223361L, key)) ? 1 : 0;
              if (result != 0) {
                Object endDate = call(periodQuery, pack(periodEndKey), -6009598484825298620L, key);
                Object endCheck = call(null, pack(endDate, predicateKey), -6009715587672984092L, key);
                Object shiftedDate = call(null, pack(periodDate, addDaysKey, days), -6005775719328205663L, key);
                boolean passed = (Boolean) call(endCheck, pack(shiftedDate), -5771333308794223361L, key);
                return passed;
              }
            }
          }
          Object storedDate = Object[].class.cast(periodValues)[2];
          Object endDate = call(periodQuery, pack(periodEndKey), -6009598484825298620L, key);
          result = ((Boolean) call(null, pack(dateCheckKeyHigh, storedDate, endDate, dateCheckKeyLow), -6010005434712641245L, key)) ? 1 : 0;
          return result != 0;
        }
        isQuery = query instanceof ExpirationNoticeQuery;
      }
      if (!isQuery) {
        return null;
      }

      ExpirationNoticeQuery noticeQuery = (ExpirationNoticeQuery) query;
      Object noticeName = call(noticeQuery, pack(noticeQueryKey), -6009445953795872662L, key);
      Object noticeAttribute = attributeFor(noticeName, key);
      AttributeKey[] noticeKeys = new AttributeKey[3];
      noticeKeys[0] = (AttributeKey) attributeFor(decrypt(-842255820 - -8349, -842255820 - 9194, (int) key), key);
      noticeKeys[1] = (AttributeKey) attributeFor(decrypt(-842255820 - -8351, 842255820 + 4521, (int) key), key);
      noticeKeys[2] = (AttributeKey) attributeFor(decrypt(-842255820 - -8345, -842255820 - 6163, (int) key), key);
      Object noticeValues = call(null, pack(attributeListKey, data, noticeAttribute, noticeKeys), -6005976434061619784L, key);
      Object storedNoticeName = noticeValues;
      if (key >= 0L) {
        if (noticeValues == null) {
          return null;
        }
        storedNoticeName = call(noticeQuery, pack(noticeQueryKey), -6009445953795872662L, key);
      }
      String storedNoticeText = (String) storedNoticeName;
      boolean matches = storedNoticeText.equals(Object[].class.cast(noticeValues)[0]);
      if (guard != null) {
        if (!matches) {
          return null;
        }
        Object referenceValue = Object[].class.cast(noticeValues)[1];
        Object referenceDate = guard;
        if (key >= 0L) {
          referenceDate = call(noticeQuery, pack(noticeDateKey), -6009397083621754769L, key);
        }
        Date queryDate = (Date) referenceDate;
        matches = (Boolean) call(null, pack(dateCheckKeyHigh, referenceValue, queryDate, dateCheckKeyLow), -6010005434712641245L, key);
      }
      if (matches) {
        return null;
      }
      Object expiration = call(null, pack(Object[].class.cast(noticeValues)[2], dateParseKey), -6005966280507322862L, key);
      Object expirationEnd = expiration;
      if (guard != null) {
        if (expiration == null) {
          return null;
        }
        expirationEnd = call(null, pack(expiration, addDaysKey, 1), -6005775719328205663L, key);
      }
      Date now = new Date();
      Predicate nowCheck = (Predicate) call(null, pack(now, predicateKey), -6009715587672984092L, key);
      int state = ((Boolean) call(nowCheck, pack(expirationEnd), -5771333308794223361L, key)) ? 1 : 0;
      if (guard != null) {
        if (state != 0) {
          if (flag != 0) {
            return null;
          }
          // Still valid: warn while the expiration date approaches
          Object twoWeeksBefore = call(null, pack(expiration, addDaysKey, -14), -6005775719328205663L, key);
          Object[] earlyArguments = guard;
          if (key > 0L) {
            earlyArguments = pack(twoWeeksBefore);
          }
          boolean early = (Boolean) call(nowCheck, earlyArguments, -5771333308794223361L, key);
          if (early) {
            return null;
          }
          Object warningStart = call(null, pack(expiration, addDaysKey, -12), -6005775719328205663L, key);
          Object[] warningArguments = guard;
          if (key >= 0L) {
            warningArguments = pack(warningStart);
          }
          boolean inWarningWindow = (Boolean) call(nowCheck, warningArguments, -5771333308794223361L, key);
          if (inWarningWindow) {
            Object kind = getField(-5787735470412990857L, key).get(null);
            int remaining = (Integer) call(null, pack(daysBetweenKeyHigh, now, daysBetweenKeyLow, expirationEnd), -6009347979713616222L, key);
            String pattern = decrypt(-842255820 - -8348, -842255820 - -17857, (int) key);
            Object[] messageArguments = new Object[2];
            String name = (String) call(noticeQuery, pack(noticeNameKey), -6009236021997810789L, key);
            messageArguments[0] = name;
            Function formatter = (Function) call(null, pack(null, new Class[]{}, getField(-6009139647685349976L, key).get(null)),
                                                 -5772044494801138381L, key);
            messageArguments[1] = call(formatter, pack(expiration), -5775104425994321807L, key);
            Object message = call(null, pack(messageKey, pattern, messageArguments), -5773576587493395663L, key);
            return (LicenseNotice) call(null, pack(kind, remaining, message), -6009073773507174745L, key);
          }
          Object finalWarningStart = call(null, pack(expiration, addDaysKey, -7), -6005775719328205663L, key);
          boolean beforeFinalWarning = (Boolean) call(nowCheck, pack(finalWarningStart), -5771333308794223361L, key);
          if (beforeFinalWarning) {
            return null;
          }
          boolean marked = (Boolean) call(null, pack(markerKey, data), -6006173456823900067L, key);
          if (marked) {
            int remaining = (Integer) call(null, pack(daysBetweenKeyHigh, now, daysBetweenKeyLow, expirationEnd), -6009347979713616222L, key);
            return (LicenseNotice) call(null, pack(noticeQuery, remaining), -6009043911740775182L, key);
          }
          Object kind = getField(-5787624199254814550L, key).get(null);
          int remaining = (Integer) call(null, pack(daysBetweenKeyHigh, now, daysBetweenKeyLow, expirationEnd), -6009347979713616222L, key);
          String pattern = decrypt(-842255820 - -8355, -842255820 - 1789, (int) key);
          Object[] messageArguments = new Object[2];
          String name = (String) call(noticeQuery, pack(noticeNameKey), -6009236021997810789L, key);
          messageArguments[0] = name;
          Function formatter = (Function) call(null, pack(null, new Class[]{}, getField(-6009139647685349976L, key).get(null)),
                                               -5772044494801138381L, key);
          messageArguments[1] = call(formatter, pack(expiration), -5775104425994321807L, key);
          Object message = call(null, pack(messageKey, pattern, messageArguments), -5773576587493395663L, key);
          return (LicenseNotice) call(null, pack(kind, remaining, message), -6009073773507174745L, key);
        }
        state = days;
      }
      if (state > 0) {
        // Expired: check the grace period
        Object graceStart = call(null, pack(now, addDaysKey, -days), -6005775719328205663L, key);
        Object graceCheck = (Predicate) call(null, pack(graceStart, predicateKey), -6009715587672984092L, key);
        Object graceEnd = graceCheck;
        Object[] graceArguments = guard;
        if (key <= 0L || graceArguments != null) {
          if (key > 0L) {
            graceArguments = pack(expirationEnd);
          }
          boolean withinGrace = (Boolean) call(graceCheck, graceArguments, -5771333308794223361L, key);
          if (!withinGrace) {
            return null;
          }
          graceEnd = call(null, pack(expiration, addDaysKey, days), -6005775719328205663L, key);
        }
        int level = ((Boolean) call(null, pack(markerKey, data), -6006173456823900067L, key)) ? 1 : 0;
        if (key >= 0L && guard != null) {
          if (level != 0) {
            return (LicenseNotice) call(null, pack(noticeQuery, graceEnd), -6008978678890865241L, key);
          }
          level = flag;
        }
        if (guard == null || level != 0) {
          if (guard != null) {
            level = Math.max(0, Math.min(3, days - 3));
          }
          Object shiftedEnd = call(null, pack(expirationEnd, addDaysKey, level), -6005775719328205663L, key);
          boolean stillValid = (Boolean) call(nowCheck, pack(shiftedEnd), -5771333308794223361L, key);
          if (!stillValid) {
            String pattern = decrypt(-842255820 - -8354, 842255820 - 1485, (int) key);
            Object[] messageArguments = new Object[2];
            String name = (String) call(noticeQuery, pack(noticeNameKey), -6009236021997810789L, key);
            messageArguments[0] = name;
            Function formatter = (Function) call(null, pack(null, new Class[]{}, getField(-6009139647685349976L, key).get(null)),
                                                 -5772044494801138381L, key);
            messageArguments[1] = call(formatter, pack(graceEnd), -5775104425994321807L, key);
            Object message = call(null, pack(messageKey, pattern, messageArguments), -5773576587493395663L, key);
            return (LicenseNotice) call(null, pack(message), -6008901178238484153L, key);
          }
          if (guard != null) {
            return null;
          }
        }
        String pattern = decrypt(-842255820 - -8353, -842255820 - -13210, (int) key);
        Object[] messageArguments = new Object[3];
        String name = (String) call(noticeQuery, pack(noticeNameKey), -6009236021997810789L, key);
        messageArguments[0] = name;
        Function expirationFormatter = (Function) call(null, pack(null, new Class[]{}, getField(-6009139647685349976L, key).get(null)),
                                                       -5772044494801138381L, key);
        messageArguments[1] = call(expirationFormatter, pack(expiration), -5775104425994321807L, key);
        Function graceFormatter = (Function) call(null, pack(null, new Class[]{}, getField(-6009139647685349976L, key).get(null)),
                                                  -5772044494801138381L, key);
        messageArguments[2] = call(graceFormatter, pack(graceEnd), -5775104425994321807L, key);
        Object message = call(null, pack(messageKey, pattern, messageArguments), -5773576587493395663L, key);
        return (LicenseNotice) call(null, pack(message), -6008901178238484153L, key);
      }
      return null;
    } catch (Throwable e) {
      return null;
    }
  }

  private static boolean checkSanguineMarkerStandardValidationTimeConstraints(int keyHigh, @NotNull Object value, @NotNull Object reference,
                                                                              int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long parseKey = key ^ 0x5bdb1bf792acL;
      long predicateKey = key ^ 0x18a52ae56d1L;
      long addDaysKey = key ^ 0xc14e1c10cb2L;
      ThinClientLineBreakpointType[] guard = ThinClientLineBreakpointType.getInstances();
      Object subject = reference;
      if (guard != null) {
        if (reference == null) {
          call(null, pack(0), -6351071326844549410L, key);
        }
        try {
          subject = call(null, pack(value, parseKey), -6348219226577697454L, key);
        } catch (Throwable e) {
          return false;
        }
      }
      try {
        Object check = subject;
        if (keyLow >= 0) {
          if (guard != null) {
            if (check == null) {
              return false;
            }
            check = reference;
          }
          check = call(null, pack(check, predicateKey), -6351994389653045596L, key);
        }
        Object nextDay = call(null, pack(subject, addDaysKey, 1), -6348052854532620319L, key);
        boolean result = (Boolean) call(check, pack(nextDay), -6582002417030934593L, key);
        return result;
      } catch (Throwable e) {
        return false;
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static Object parseDate(Object value, long key) throws Throwable {
    Object formatSource = value;
    if (key >= 0L) {
      if (formatSource == null) {
        return null;
      }
      formatSource = call(null, packEmpty(), 3850844500445974941L, key);
    }
    DateFormat format = (DateFormat) formatSource;
    return format.parse(String.valueOf(value));
  }

  private static LicenseNotice createCountdownNotice(NoticeKind kind, int days, @NlsContexts.NotificationContent String message) {
    return new CountdownNotice(kind, days, message);
  }

  private static LicenseNotice createMessageNotice(@NlsContexts.NotificationContent String message) {
    return new MessageNotice(message);
  }

  private static LicenseNotice createRemainingDaysNotice(ExpirationNoticeQuery query, int days) {
    return new RemainingDaysNotice(query, days);
  }

  private static LicenseNotice createGracePeriodNotice(ExpirationNoticeQuery query, Object graceEnd) {
    return new GracePeriodNotice(query, graceEnd);
  }

  private static Predicate datePredicate(Object date, long key) {
    try {
      Object[] proxyArguments = pack(null, new Class[]{}, (InvocationHandler) (proxy, method, arguments) -> {
        long lambdaKey = 41812983723287L;
        Method comparison = Date.class
          .getMethod(decrypt(-1477158900 - -(char) -3799, 1477158900 - (char) -12448, (int) lambdaKey), Date.class);
        return call(comparison, pack(date, new Object[]{}), -5243663886555800452L, lambdaKey);
      });
      return Predicate.class.cast(call(null, proxyArguments, -976004770556522334L, key));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static boolean hasMarkerPrefix(long key, byte[] data) throws Throwable {
    long readKey = key ^ 0x69c013dd2795L;
    Object attribute = call(null, pack(decrypt(-127662180 - 29490, -127662180 - 5292, (int) key)), 7645567807177196091L, key);
    Object value = call(null, pack(data, readKey, attribute), 7645783587910029042L, key);
    return String.valueOf(value).startsWith(decrypt(-127662180 - 29495, 127662180 + 25153, (int) key));
  }

  private static Object addDays(Object date, long key, int days) {
    try {
      GregorianCalendar calendar = new GregorianCalendar();
      call(calendar, pack(Date.class.cast(date)), -6093717561397620424L, key);
      call(calendar, pack(5, days), -6093604497481675975L, key);
      return (Date) call(calendar, packEmpty(), -6298646874756259106L, key);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static int daysBetween(int keyHigh, Object from, int keyLow, Object to) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      ChronoUnit unit = ChronoUnit.DAYS;
      Date start = Date.class.cast(from);
      Instant startInstant = (Instant) call(start, packEmpty(), -3285909349537719474L, key);
      Date end = Date.class.cast(to);
      Instant endInstant = (Instant) call(end, packEmpty(), -3285909349537719474L, key);
      return (int) unit.between(startInstant, endInstant);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static void reportNullArgument(int index) {
    long key = 23308308659958L;
    String message = String.format(decrypt(478798710 + (char) -8351, -478798710 + -(char) -24912, (int) key),
                                   decrypt(478798710 + (char) -8352, -478798710 + -(char) -16151, (int) key),
                                   decrypt(478798710 + (char) -8357, -478798710 + -(char) -25269, (int) key),
                                   decrypt(478798710 + (char) -8358, -478798710 + -(char) -6361, (int) key));
    throw new IllegalArgumentException(message);
  }

  private static Object attributeFor(Object name, long key) throws Throwable {
    return call(null, pack(name), -6006446627838344059L, key);
  }

  private static Object readAttribute(byte[] data, long readKey, String name, long key) throws Throwable {
    Object attribute = attributeFor(name, key);
    return call(null, pack(data, readKey, attribute), -6006372133141460916L, key);
  }

  // Invokes the method registered under the given id and rethrows what the invoked method threw
  private static Object call(Object target, Object[] arguments, long id, long key) throws Throwable {
    Method method = StringTable.getMethod(id, key);
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static String unmask(String chunk, int seed) {
    int[] masks = {83, 76, 22, 29, 97, 19, 121};
    char[] chars = chunk.toCharArray();
    int index = 0;
    do {
      chars[index] = (char) (chars[index] ^ (seed ^ masks[index % 7]));
      index++;
    } while (index < chars.length);
    return new String(chars).intern();
  }

  private static String decrypt(int index, int seedBits, int key) {
    int slot = (index ^ key ^ 0xfffffc3b) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      int offset = KEY_TABLE[chars[0] & 0xff];
      int mixed = seedBits ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
