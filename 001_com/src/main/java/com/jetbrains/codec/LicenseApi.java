/*
 * Sends license-server requests for a user id, a license, license and key validation, a trial and
 * an anonymous trial, and returns the typed response. Apart from the request constructors, each
 * step goes through StringTable: getMethod and getField look up a Method or Field from a numeric
 * key plus one long taken from the caller's arguments, and pack builds the Object[] handed to
 * Method.invoke. The five request methods share one order: fetch a key, fetch three strings, build
 * the request, fetch a session object and apply it to the request, send it, then read the response
 * out of a field of what the send returned. The same long that picks the members is also XORed
 * with fixed constants to produce the arguments given to those members, so both depend on it. Any
 * failure, including reflection's InvocationTargetException, is unwrapped and passed out through
 * rethrow.
 */
package com.jetbrains.codec;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.crypto.LicenseClientBase;
import com.jetbrains.ls.requests.ObtainAnonTrialRequest;
import com.jetbrains.ls.requests.ObtainLicenseRequest;
import com.jetbrains.ls.requests.ObtainTrialRequest;
import com.jetbrains.ls.requests.ValidateKeyRequest;
import com.jetbrains.ls.requests.ValidateLicenseRequest;
import com.jetbrains.ls.responses.ObtainAnonTrialResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.ObtainUserIdResponse;
import com.jetbrains.ls.responses.ValidateKeyResponse;
import com.jetbrains.ls.responses.ValidateLicenseResponse;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// Builds license server requests; the actual work is done by methods and fields resolved at runtime by key.
public class LicenseApi extends LicenseClientBase {
    /**
     * Returns what one resolved static method gives for four arguments: the upper and lower 32
     * bits of the XORed value, then clientName and secret. The Method is looked up with seed
     * itself, while the arguments use the XORed value.
     */
    public static ObtainUserIdResponse getUserId(@NotNull String clientName, @NotNull int account, @NotNull String secret, int badge) throws IOException, CodecException {
        try {
            // account fills the upper 32 bits and badge the lower 32; the << 32 >>> 32 clears the
            // sign extension a negative badge gets when widened to long, which would otherwise
            // overwrite account's bits. Example: account 1 and badge -1 give 0x00000001FFFFFFFF,
            // not -1.
            long seed = (long)account << 32 | (long)badge << 32 >>> 32;
            long hash = seed ^ 0x6085ec5a6ea4L;
            // hash >>> 32 yields the upper half and hash << 32 >>> 32 the lower half, each
            // narrowed to int; a hash of 0x0000000300000007 becomes the pair 3, 7.
            Object[] userIdArgs = StringTable.pack((int)(hash >>> 32), (int)(hash << 32 >>> 32), clientName, secret);
            Method userIdMethod = StringTable.getMethod(1729360176796725020L, seed);
            try {
                return (ObtainUserIdResponse)userIdMethod.invoke(null, userIdArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the exception thrown inside the invoked
                // method, not InvocationTargetException, is what reaches the outer catch and the
                // caller.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException only so this line compiles as a
            // throw; it never returns, and the throwable leaves unchanged whatever its type, even
            // when it is neither IOException nor CodecException.
            throw rethrow(thrown);
        }
    }

    /**
     * accountId is the second argument to every getMethod and getField call here and the source of
     * each derived long, so changing it changes both which members are found and what they
     * receive. machineId, machineKey, email, buildId and timeout go only into the request
     * constructor.
     */
    public static ObtainLicenseResponse obtainLicense(String machineId, long accountId, String machineKey, int buildId, String email, long timeout) throws IOException, CodecException {
        try {
            long hash_machineId = accountId ^ 0x66742ad42829L;
            // One XOR result split in two: this line keeps the upper 32 bits, the next the lower
            // 32, and the pair is passed as two ints to the third lookup.
            int hash_mach2 = (int)((accountId ^ 0x2d7789d7a041L) >>> 32);
            int _hash_mach2 = (int)((accountId ^ 0x2d7789d7a041L) << 32 >>> 32);
            long hash_machineKey = accountId ^ 0x79644503bce0L;
            long hash_buildId = accountId ^ 0x2eb90b7e6e72L;
            long hash_email = accountId ^ 0x440e51bc2cd7L;
            // packEmpty supplies the argument array for a call that takes no parameters.
            Object[] keyArgs = StringTable.packEmpty();
            Method keyMethod = StringTable.getMethod(6059053974987684013L, accountId);
            long key;
            try {
                // The cast to Long then unboxes; a null result would raise NullPointerException
                // and any other type ClassCastException, both carried out through rethrow.
                key = (Long)keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // hash_machineId is the only argument and is derived from accountId alone; machineId
            // itself plays no part in it.
            Object[] infoArgs = StringTable.pack(hash_machineId);
            Method infoMethod = StringTable.getMethod(6300795688595039714L, accountId);
            String requestInfo;
            try {
                requestInfo = (String)infoMethod.invoke(null, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = StringTable.pack(hash_mach2, _hash_mach2);
            Method resultMethod = StringTable.getMethod(6300940486293043891L, accountId);
            String result;
            try {
                result = (String)resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Like the other derived longs, hash_machineKey comes from accountId only, not from
            // machineKey.
            Object[] sessionIdArgs = StringTable.pack(hash_machineKey);
            Method sessionIdMethod = StringTable.getMethod(6300832324893251366L, accountId);
            String sessionId;
            try {
                sessionId = (String)sessionIdMethod.invoke(null, sessionIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The four values fetched above are fixed at construction, so all of them must be
            // obtained before this point.
            ObtainLicenseRequest request = new ObtainLicenseRequest(key, machineId, requestInfo, result, sessionId, machineKey, email, buildId, timeout);
            Object[] sessionArgs = StringTable.pack(hash_buildId);
            Method sessionMethod = StringTable.getMethod(6302262929513350128L, accountId);
            Object session;
            try {
                // Static call whose result is kept as a plain Object and only handed on to the
                // next step.
                session = sessionMethod.invoke(null, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] applyArgs = StringTable.pack(session);
            Method applyMethod = StringTable.getMethod(6302463314507304046L, accountId);
            try {
                // Invoked on the request itself, not statically, with the session as its single
                // argument; it has to run after construction and before the send, which receives
                // this same request object. Its return value is discarded.
                applyMethod.invoke(request, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sendArgs = StringTable.pack(request, hash_email);
            Method sendMethod = StringTable.getMethod(6301035617821091001L, accountId);
            Object response;
            try {
                // The send receives both the prepared request and hash_email; what it returns is
                // not the typed response itself but an object holding it.
                response = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The typed response is read with Field.get from the send result; a null result would
            // make Field.get throw NullPointerException for an instance field, and a value of
            // another type would fail the cast.
            return (ObtainLicenseResponse)StringTable.getField(6085922895785498526L, accountId).get(response);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the same sequence as obtainLicense, but desiredBandwidth is the long that selects
     * every member and seeds every derived value; account, projectId and the other strings and
     * numbers go only into the request.
     */
    public static ValidateLicenseResponse validateLicense(String account, String machineId, String machineKey, String projectId, int buildId, String email, long timeout, long desiredBandwidth) throws IOException, CodecException {
        try {
            long hash_machineId = desiredBandwidth ^ 0x52323e525cd6L;
            int hash_mach2 = (int)((desiredBandwidth ^ 0x19319d51d4beL) >>> 32);
            int _hash_mach2 = (int)((desiredBandwidth ^ 0x19319d51d4beL) << 32 >>> 32);
            long hash_machineKey = desiredBandwidth ^ 0x4d225185c81fL;
            long hash_buildId = desiredBandwidth ^ 0x1aff1ff81a8dL;
            long hash_email = desiredBandwidth ^ 0x7048453a5828L;
            Object[] keyArgs = StringTable.packEmpty();
            // None of the lookup keys in this method appear in the other methods.
            Method keyMethod = StringTable.getMethod(2371463215982398546L, desiredBandwidth);
            long key;
            try {
                key = (Long)keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.pack(hash_machineId);
            Method infoMethod = StringTable.getMethod(2562504266053013789L, desiredBandwidth);
            String requestInfo;
            try {
                requestInfo = (String)infoMethod.invoke(null, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = StringTable.pack(hash_mach2, _hash_mach2);
            Method resultMethod = StringTable.getMethod(2562086097154330188L, desiredBandwidth);
            String result;
            try {
                result = (String)resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sessionIdArgs = StringTable.pack(hash_machineKey);
            Method sessionIdMethod = StringTable.getMethod(2562048854371984345L, desiredBandwidth);
            String sessionId;
            try {
                sessionId = (String)sessionIdMethod.invoke(null, sessionIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Unlike ObtainLicenseRequest, this one also takes account and projectId, and
            // machineKey comes before the fetched strings in the argument list.
            ValidateLicenseRequest request = new ValidateLicenseRequest(
                    key,
                    account,
                    machineId,
                    machineKey,
                    requestInfo,
                    result,
                    sessionId,
                    projectId,
                    email,
                    buildId,
                    timeout
            );
            Object[] sessionArgs = StringTable.pack(hash_buildId);
            Method sessionMethod = StringTable.getMethod(2560603118857877263L, desiredBandwidth);
            Object session;
            try {
                session = sessionMethod.invoke(null, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] applyArgs = StringTable.pack(session);
            Method applyMethod = StringTable.getMethod(2560838138350401681L, desiredBandwidth);
            try {
                // As in obtainLicense, the session is applied to the request in place before it is
                // sent.
                applyMethod.invoke(request, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sendArgs = StringTable.pack(request, hash_email);
            Method sendMethod = StringTable.getMethod(2562252163825340486L, desiredBandwidth);
            Object response;
            try {
                response = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The field key together with desiredBandwidth picks the member holding the
            // ValidateLicenseResponse inside the send result.
            return (ValidateLicenseResponse)StringTable.getField(2344896455769088865L, desiredBandwidth).get(response);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same sequence as obtainLicense keyed by accountId, with projectId added to the request; the
     * constants XORed into accountId belong to this method alone.
     */
    public static ValidateKeyResponse validateKey(String machineId, long accountId, String machineKey, String projectId, int buildId, String email, long timeout) throws IOException, CodecException {
        try {
            long hash_machineId = accountId ^ 0x25d1d68319b6L;
            int hash_mach2 = (int)((accountId ^ 0x6ed2758091deL) >>> 32);
            int _hash_mach2 = (int)((accountId ^ 0x6ed2758091deL) << 32 >>> 32);
            long hash_machineKey = accountId ^ 0x3ac1b9548d7fL;
            long hash_buildId = accountId ^ 0x6d1cf7295fedL;
            long hash_email = accountId ^ 0x7abadeb1d48L;
            Object[] keyArgs = StringTable.packEmpty();
            Method keyMethod = StringTable.getMethod(7316474559955732786L, accountId);
            long key;
            try {
                key = (Long)keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.pack(hash_machineId);
            Method infoMethod = StringTable.getMethod(7417340549269689469L, accountId);
            String requestInfo;
            try {
                requestInfo = (String)infoMethod.invoke(null, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = StringTable.pack(hash_mach2, _hash_mach2);
            Method resultMethod = StringTable.getMethod(7416914396821621548L, accountId);
            String result;
            try {
                result = (String)resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sessionIdArgs = StringTable.pack(hash_machineKey);
            Method sessionIdMethod = StringTable.getMethod(7416951639805306553L, accountId);
            String sessionId;
            try {
                sessionId = (String)sessionIdMethod.invoke(null, sessionIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // projectId sits between machineKey and email here; the order must match the
            // ValidateKeyRequest constructor, because several neighbouring parameters are Strings
            // and a swap would still compile.
            ValidateKeyRequest request = new ValidateKeyRequest(key, machineId, requestInfo, result, sessionId, machineKey, projectId, email, buildId, timeout);
            Object[] sessionArgs = StringTable.pack(hash_buildId);
            Method sessionMethod = StringTable.getMethod(7415565032829137519L, accountId);
            Object session;
            try {
                session = sessionMethod.invoke(null, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] applyArgs = StringTable.pack(session);
            Method applyMethod = StringTable.getMethod(7415629080402640369L, accountId);
            try {
                applyMethod.invoke(request, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sendArgs = StringTable.pack(request, hash_email);
            Method sendMethod = StringTable.getMethod(7417012040639206694L, accountId);
            Object response;
            try {
                // The send result is an intermediate object; the ValidateKeyResponse is taken from
                // one of its fields below.
                response = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ValidateKeyResponse)StringTable.getField(7343903165456131585L, accountId).get(response);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Adds a raw List, data, which is passed straight to the ObtainTrialRequest constructor; as
     * elsewhere, accountId selects every member and seeds every derived value.
     */
    public static ObtainTrialResponse obtainTrial(String machineId, String machineKey, long accountId, int buildId, String email, long timeout, List data) throws IOException, CodecException {
        try {
            long hash_machineId = accountId ^ 0x4252e62ab970L;
            int hash_mach2 = (int)((accountId ^ 0x95145293118L) >>> 32);
            int _hash_mach2 = (int)((accountId ^ 0x95145293118L) << 32 >>> 32);
            long hash_machineKey = accountId ^ 0x5d4289fd2db9L;
            long hash_buildId = accountId ^ 0xa9fc780ff2bL;
            long hash_email = accountId ^ 0x60289d42bd8eL;
            Object[] keyArgs = StringTable.packEmpty();
            Method keyMethod = StringTable.getMethod(-4229107261874525708L, accountId);
            long key;
            try {
                key = (Long)keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.pack(hash_machineId);
            Method infoMethod = StringTable.getMethod(-4167579607631153989L, accountId);
            String requestInfo;
            try {
                requestInfo = (String)infoMethod.invoke(null, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = StringTable.pack(hash_mach2, _hash_mach2);
            Method resultMethod = StringTable.getMethod(-4167998047929685014L, accountId);
            String result;
            try {
                result = (String)resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sessionIdArgs = StringTable.pack(hash_machineKey);
            Method sessionIdMethod = StringTable.getMethod(-4168035571753482625L, accountId);
            String sessionId;
            try {
                sessionId = (String)sessionIdMethod.invoke(null, sessionIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // data is the last constructor argument; the others keep the order used by
            // ObtainLicenseRequest.
            ObtainTrialRequest request = new ObtainTrialRequest(
                    key,
                    machineId,
                    requestInfo,
                    result,
                    sessionId,
                    machineKey,
                    email,
                    buildId,
                    timeout,
                    data
            );
            Object[] sessionArgs = StringTable.pack(hash_buildId);
            Method sessionMethod = StringTable.getMethod(-4166103877868907863L, accountId);
            Object session;
            try {
                session = sessionMethod.invoke(null, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] applyArgs = StringTable.pack(session);
            Method applyMethod = StringTable.getMethod(-4165833122096800457L, accountId);
            try {
                applyMethod.invoke(request, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sendArgs = StringTable.pack(request, hash_email);
            Method sendMethod = StringTable.getMethod(-4167832259624045088L, accountId);
            Object response;
            try {
                response = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A null field value passes the cast and is returned as null, since nothing checks it
            // before returning.
            return (ObtainTrialResponse)StringTable.getField(-4238821251175905593L, accountId).get(response);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes no machineId or machineKey, yet hash_machineId and hash_machineKey are still derived
     * from accountId and passed to the info and sessionId lookups, so all three string lookups run
     * as in the other methods.
     */
    public static ObtainAnonTrialResponse obtainAnonTrial(long accountId, String projectId, int buildId, String email, long timeout) throws IOException, CodecException {
        try {
            long hash_machineId = accountId ^ 0x7b0e841301L;
            int hash_mach2 = (int)((accountId ^ 0x4b78ad879b69L) >>> 32);
            int _hash_mach2 = (int)((accountId ^ 0x4b78ad879b69L) << 32 >>> 32);
            long hash_machineKey = accountId ^ 0x1f6b615387c8L;
            long hash_buildId = accountId ^ 0x48b62f2e555aL;
            long hash_email = accountId ^ 0x220175ec17ffL;
            Object[] keyArgs = StringTable.packEmpty();
            Method keyMethod = StringTable.getMethod(8015971327919719301L, accountId);
            long key;
            try {
                key = (Long)keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] infoArgs = StringTable.pack(hash_machineId);
            Method infoMethod = StringTable.getMethod(7807141981147438794L, accountId);
            String requestInfo;
            try {
                requestInfo = (String)infoMethod.invoke(null, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resultArgs = StringTable.pack(hash_mach2, _hash_mach2);
            Method resultMethod = StringTable.getMethod(7807282364682305947L, accountId);
            String result;
            try {
                result = (String)resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sessionIdArgs = StringTable.pack(hash_machineKey);
            Method sessionIdMethod = StringTable.getMethod(7807389707706280974L, accountId);
            String sessionId;
            try {
                sessionId = (String)sessionIdMethod.invoke(null, sessionIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The request gets the three fetched strings but no machine identifiers; projectId
            // follows sessionId directly.
            ObtainAnonTrialRequest request = new ObtainAnonTrialRequest(
                    key,
                    requestInfo,
                    result,
                    sessionId,
                    projectId,
                    email,
                    buildId,
                    timeout
            );
            Object[] sessionArgs = StringTable.pack(hash_buildId);
            Method sessionMethod = StringTable.getMethod(7808754333030398168L, accountId);
            Object session;
            try {
                session = sessionMethod.invoke(null, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] applyArgs = StringTable.pack(session);
            Method applyMethod = StringTable.getMethod(7808888747200853830L, accountId);
            try {
                applyMethod.invoke(request, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sendArgs = StringTable.pack(request, hash_email);
            Method sendMethod = StringTable.getMethod(7807447959445921681L, accountId);
            Object response;
            try {
                response = sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Any exception from a lookup, an invoke, the field access or the cast reaches the
            // catch below.
            return (ObtainAnonTrialResponse)StringTable.getField(8024830343815507126L, accountId).get(response);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable is
        // thrown as is; at the call sites T is inferred as RuntimeException, which is why those
        // methods need not declare it.
        throw (T) thrown;
    }
}
