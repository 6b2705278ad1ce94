/*
 * Builds the account, license and service-configuration records of JBAccountInfoService from
 * values returned by methods that ArgPacker.resolveMethod looks up by numeric id and that are then
 * invoked reflectively. Each public fetch method derives one seed per value by XORing its seed
 * argument with a constant, packs that seed as the call's arguments and assembles the results into
 * a record. Nested values such as licenses and OAuth providers are converted entry by entry
 * through further reflective calls. Every such call goes through invokeResolved or a copy of its
 * logic, so failures reach callers as the target's own exception. Message and prefix texts come
 * from a string table unpacked at class load and decoded lazily by decodeString, and a static flag
 * records whether the class is active.
 */
package com.intellij.account;

import com.intellij.ide.remote.proxy.Descriptor;
import com.intellij.ide.session.EncodedResponse;
import com.intellij.ide.license.data.LicenseService;
import com.intellij.ide.license.data.PropertyReader;
import com.intellij.ide.session.Snapshot;
import com.intellij.ide.async.FormTelemetry;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.crypto.ConfigEntry;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Final and made only of static members, so callers use it as a set of static entry points; the
 * two string arrays and the active flag are its only shared state.
 */
public final class JbaAccountReflector {
    /**
     * Set to true by the static initializer before any method can run, and changed afterwards only
     * through setActive.
     */
    private static boolean active;
    /**
     * Filled once at class load with 23 slots; decodeString reads entries by index and uses the
     * low byte of an entry's first char to pick its seed, so every entry it decodes must be
     * non-empty.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings: slot i stays null until decodeString first decodes
     * entry i, and from then on that slot is returned without decoding again.
     */
    private static final String[] decodedStrings;

    // Unpacks the two encoded string tables; each segment is prefixed by its length.
    static {
        // Both unpack calls write into this one array, so their combined segment count must not
        // exceed 23.
        String[] strings = new String[23];
        int count = 0;
        // Calling setActive here makes isActive report true as soon as the class is loaded.
        setActive(true);
        // The count returned by the first call is passed to the second so its segments land after
        // the first call's; the second call's return value is not needed.
        count = unpackSegments("", 6, 10, strings, count);
        unpackSegments("", 30, 49, strings, count);
        encodedStrings = strings;
        decodedStrings = new String[23];
    }

    /**
     * Splits blob into segments, decodes each one and writes it into target starting at index
     * count, returning the next free index. The first segment's length comes from firstLength, and
     * after that the char right after a segment holds the next length. Example: firstLength 2 and
     * a six-char blob whose third char has value 3 yields chars 0-1, then chars 3-5, and returns
     * count + 2.
     */
    private static int unpackSegments(String blob, int firstLength, int key, String[] target, int count) {
        int length = firstLength;
        // Starts at -1 because the loop increments before reading; for later segments that
        // increment steps over the length char read at the end of the previous pass.
        int position = -1;
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + length).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                // The mask cycles through seven values by position within the segment, so char 7
                // reuses the mask of char 0; combined with key, every char is XORed with key ^
                // mask.
                switch (j % 7) {
                case 0: mask = 90; break;
                case 1: mask = 122; break;
                case 2: mask = 42; break;
                case 3: mask = 94; break;
                case 4: mask = 83; break;
                case 5: mask = 50; break;
                default: mask = 34; break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            // Interning lets equal decoded segments share one instance.
            target[count++] = new String(chars).intern();
            position += length;
            // Returning once position reaches the blob's end means a trailing length char with no
            // segment after it is never read.
            if (position >= blob.length()) {
                return count;
            }
            // charAt yields the char's numeric value, so a segment can be up to 65535 chars long.
            length = blob.charAt(position);
        }
    }

    /**
     * Returns null when no descriptor is given or when the first lookup yields no user id.
     * Otherwise three more lookups on the same descriptor fill in the login name, email and
     * display name, any of which may be null, and the four values form the account record.
     */
    public static @Nullable JBAccountInfoService.JBAData fetchAccountData(
        @Nullable Descriptor descriptor,
        long obfuscationSeed
    ) {
        // Each field gets its own seed, the caller's seed XORed with a distinct constant, so one
        // seed argument yields a different value per lookup.
        long loginNameSeed = obfuscationSeed ^ 0x4882E1ED716FL;
        // The login name seed is passed as three parts: bits 32-63 as an int, bits 16-31 narrowed
        // to a short, and bits 0-15 as an int. Example: 0x000123456789 splits into 0x1, 0x2345 and
        // 0x6789; acquireFormTelemetry shows how such parts are joined back.
        int loginNameSeedHigh = (int) (loginNameSeed >>> 32);
        int loginNameSeedMid = (int) (loginNameSeed << 32 >>> 48);
        int loginNameSeedLow = (int) (loginNameSeed << 48 >>> 48);
        long emailSeed = obfuscationSeed ^ 0x1B3A10FF1F09L;
        long displayNameSeed = obfuscationSeed ^ 0x6DAC07886A6DL;

        // The seeds above are pure arithmetic, so computing them before this check has no side
        // effects.
        if (descriptor == null) return null;
        // The user id lookup takes no arguments, and a null result ends the call before any of the
        // other three lookups run.
        String userId = (String) invokeResolved(-1279669316825196552L, obfuscationSeed, descriptor, ArgPacker.emptyArgs());

        if (userId == null) return null;

        String loginName = (String) invokeResolved(-1284204888049566522L, obfuscationSeed, descriptor,
            ArgPacker.pack(loginNameSeedHigh, (short) loginNameSeedMid, loginNameSeedLow));
        String email = (String) invokeResolved(-1349858687619173649L, obfuscationSeed, descriptor, ArgPacker.pack(emailSeed));
        String displayName = (String) invokeResolved(-1247700587761072741L, obfuscationSeed, descriptor, ArgPacker.pack(displayNameSeed));

        return new JBAccountInfoService.JBAData(userId, loginName, email, displayName);
    }

    /**
     * Fetches the raw license list from the service, then converts each entry with a static lookup
     * (null target) that is given a fixed seed instead of the caller's one. The converted licenses
     * keep the list's order, because ContainerUtil.map maps element by element.
     */
    @SuppressWarnings("unchecked")
    public static @NotNull JBAccountInfoService.LicenseListResult.LicenseList fetchLicenseList(
        @NotNull LicenseService jbaService,
        long obfuscationSeed
    ) {
        List<EncodedResponse>
            licenseList = (List<EncodedResponse>) invokeResolved(5491994831779542528L, obfuscationSeed, jbaService,
                ArgPacker.emptyArgs());

        List<JBAccountInfoService.JbaLicense> jbaLicenses =
            ContainerUtil.map(licenseList, encodedResponse -> {
                // This constant seed is used both for the method lookup and, XORed with another
                // constant, as the argument, so every entry is converted the same way whatever
                // seed the outer call received.
                long licenseSeed = 35648310659488L;
                return (JBAccountInfoService.JbaLicense) invokeResolved(-3866489715785121987L, licenseSeed, null,
                    ArgPacker.pack(encodedResponse, licenseSeed ^ 0x109191AF2B30L));
            });

        return new JBAccountInfoService.LicenseListResult.LicenseList(jbaLicenses);
    }

    /**
     * Builds one license record from seven lookups. Licensee id, key, product code and expiration
     * are read from the response itself, while kind, licensee type and pack come from static calls
     * given (seed, response), the same parameter order as the private resolve methods further
     * down.
     */
    public static @NotNull JBAccountInfoService.JbaLicense fetchLicense(
        @NotNull EncodedResponse encodedResponse,
        long obfuscationSeed
    ) {
        long licenseIdSeed = obfuscationSeed ^ 0x225787929042L;
        long licenseKeySeed = obfuscationSeed ^ 0x450B91115655L;
        long licenseKindSeed = obfuscationSeed ^ 0x472F8EFA008BL;
        long licenseeTypeSeed = obfuscationSeed ^ 0x5ABD9ECD7689L;
        long licensePackSeed = obfuscationSeed ^ 0x4A6B5B6D0109L;
        long productCodeSeed = obfuscationSeed ^ 0x60B2BE6142L;
        long expirationDateSeed = obfuscationSeed ^ 0x672F90A2C182L;

        String licenseeId = (String) invokeResolved(-2081551984233280689L, obfuscationSeed, encodedResponse,
            ArgPacker.pack(licenseIdSeed));
        String licenseKey = (String) invokeResolved(-2058281031881145860L, obfuscationSeed, encodedResponse,
            ArgPacker.pack(licenseKeySeed));
        JBAccountInfoService.LicenseKind licenseKind = (JBAccountInfoService.LicenseKind) invokeResolved(
            -2205612378590053145L, obfuscationSeed, null, ArgPacker.pack(licenseKindSeed, encodedResponse));
        JBAccountInfoService.LicenseeType licenseeType = (JBAccountInfoService.LicenseeType) invokeResolved(
            -2205543890980421432L, obfuscationSeed, null, ArgPacker.pack(licenseeTypeSeed, encodedResponse));
        JBAccountInfoService.LicensePack licensePack = (JBAccountInfoService.LicensePack) invokeResolved(
            -2205481666857486870L, obfuscationSeed, null, ArgPacker.pack(licensePackSeed, encodedResponse));
        String productCode = (String) invokeResolved(-2021278131014295972L, obfuscationSeed, encodedResponse,
            ArgPacker.pack(productCodeSeed));
        Date expirationDateSource = (Date) invokeResolved(-2021470700701404379L, obfuscationSeed, encodedResponse,
            ArgPacker.pack(expirationDateSeed));

        // A missing expiration date becomes Instant.MAX, so a license without a date compares
        // later than any real instant instead of passing null into the record.
        Instant expiration = expirationDateSource != null ? expirationDateSource.toInstant() : Instant.MAX;
        return new JBAccountInfoService.JbaLicense(licenseeId, licenseKey, licenseKind, licenseeType, licensePack,
            productCode, expiration);
    }

    /**
     * Checks three flags on the response in a fixed order and returns the pack of the first one
     * that is true, so a response matching both the first and the third check yields
     * ALL_PRODUCTS_PACK; NONE is returned when none matches.
     */
    private static @NotNull JBAccountInfoService.LicensePack resolveLicensePack(@NotNull long obfuscationSeed,
        @NotNull EncodedResponse encodedResponse) {
        long allProductsSeed = obfuscationSeed ^ 0x1F29E21DB249L;
        long dotUltimateSeed = obfuscationSeed ^ 0x416DAD6AB744L;
        long studentSeed = obfuscationSeed ^ 0x2414F688CDA4L;

        // Each lookup must return a non-null Boolean: the if unboxes the cast result, so a null
        // result throws NullPointerException.
        if ((Boolean) invokeResolved(-2275333949423422577L, obfuscationSeed, encodedResponse, ArgPacker.pack(allProductsSeed))) {
            return JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
        }
        if ((Boolean) invokeResolved(-2275420032345620059L, obfuscationSeed, encodedResponse, ArgPacker.pack(dotUltimateSeed))) {
            return JBAccountInfoService.LicensePack.DOTULTIMATE;
        }
        if ((Boolean) invokeResolved(-2275221286452273378L, obfuscationSeed, encodedResponse, ArgPacker.pack(studentSeed))) {
            return JBAccountInfoService.LicensePack.STUDENT;
        }
        return JBAccountInfoService.LicensePack.NONE;
    }

    /**
     * Priority order is COMPANY, then INDIVIDUAL, STUDENT and CLASSROOM, with UNKNOWN when no
     * check is true; the three-part seeds split each long into int, short and int the same way
     * fetchAccountData does.
     */
    private static @NotNull JBAccountInfoService.LicenseeType resolveLicenseeType(@NotNull long obfuscationSeed, @NotNull EncodedResponse encodedResponse) {
        long companyLicenseSeed = obfuscationSeed ^ 0x12AE027EAC5AL;
        long individualLicenseSeed = obfuscationSeed ^ 0x5D4DBCC1A066L;
        int individualLicenseSeedHigh = (int) (individualLicenseSeed >>> 32);
        int individualLicenseSeedMid = (int) (individualLicenseSeed << 32 >>> 48);
        int individualLicenseSeedLow = (int) (individualLicenseSeed << 48 >>> 48);
        long personalLicenseSeed = obfuscationSeed ^ 0x481DDC20F09AL;
        int personalLicenseSeedHigh = (int) (personalLicenseSeed >>> 32);
        int personalLicenseSeedMid = (int) (personalLicenseSeed << 32 >>> 48);
        int personalLicenseSeedLow = (int) (personalLicenseSeed << 48 >>> 48);
        long studentLicenseSeed = obfuscationSeed ^ 0x41907A6CC94L;
        long classroomLicenseSeed = obfuscationSeed ^ 0x1B683FBFAFE1L;
        int classroomLicenseSeedHigh = (int) (classroomLicenseSeed >>> 32);
        int classroomLicenseSeedMid = (int) (classroomLicenseSeed << 32 >>> 48);
        int classroomLicenseSeedLow = (int) (classroomLicenseSeed << 48 >>> 48);

        if ((Boolean) invokeResolved(-7499476296930493426L, obfuscationSeed, encodedResponse, ArgPacker.pack(companyLicenseSeed))) {
            return JBAccountInfoService.LicenseeType.COMPANY;
        }
        // Two separate checks both map to INDIVIDUAL; with || the second lookup is skipped
        // whenever the first returns true.
        if ((Boolean) invokeResolved(-7498676552187135825L, obfuscationSeed, encodedResponse,
                ArgPacker.pack(individualLicenseSeedHigh, (short) individualLicenseSeedMid, individualLicenseSeedLow))
            || (Boolean) invokeResolved(-7498709795816721961L, obfuscationSeed, encodedResponse,
                ArgPacker.pack(personalLicenseSeedHigh, (short) personalLicenseSeedMid, personalLicenseSeedLow))) {
            return JBAccountInfoService.LicenseeType.INDIVIDUAL;
        }
        if ((Boolean) invokeResolved(-7498544984103455229L, obfuscationSeed, encodedResponse, ArgPacker.pack(studentLicenseSeed))) {
            return JBAccountInfoService.LicenseeType.STUDENT;
        }
        if ((Boolean) invokeResolved(-7498625517527669854L, obfuscationSeed, encodedResponse,
                ArgPacker.pack(classroomLicenseSeedHigh, (short) classroomLicenseSeedMid, classroomLicenseSeedLow))) {
            return JBAccountInfoService.LicenseeType.CLASSROOM;
        }
        return JBAccountInfoService.LicenseeType.UNKNOWN;
    }

    /**
     * Reads a name through two chained lookups, the second applied to the first's result, and
     * classifies the kind by the name's prefix, with TRIAL checked before FREE and STANDARD
     * otherwise.
     */
    private static @NotNull JBAccountInfoService.LicenseKind resolveLicenseKind(@NotNull long obfuscationSeed, @NotNull EncodedResponse encodedResponse) {
        long licenseSeed = obfuscationSeed ^ 0x52E779E2F5F1L;
        int licenseSeedHigh = (int) (licenseSeed >>> 32);
        int licenseSeedMid = (int) (licenseSeed << 32 >>> 48);
        int licenseSeedLow = (int) (licenseSeed << 48 >>> 48);
        long productCodeSeed = obfuscationSeed ^ 0x34B817D81117L;

        String licenseName;
        // Only Snapshot responses go through the two lookups; any other response type skips them.
        if (encodedResponse instanceof Snapshot) {
            Object encodedProductInfo = invokeResolved(-2055160532777670586L, obfuscationSeed, encodedResponse,
                ArgPacker.pack(licenseSeedHigh, (short) licenseSeedMid, licenseSeedLow));
            Object encodedLicense = invokeResolved(-2055519882967773542L, obfuscationSeed, encodedProductInfo,
                ArgPacker.pack(new PropertyReader(), productCodeSeed));
            // String.valueOf turns a null lookup result into the text "null" rather than throwing,
            // so the prefix checks below always get a string.
            licenseName = String.valueOf(encodedLicense);
        } else {
            licenseName = "";
        }

        // The prefix text comes from decodeString, whose table index depends on the low 32 bits of
        // the seed, so a different seed selects a different entry.
        if (licenseName.startsWith(decodeString(464643150 - 18336, -464643150 - -10013, (int) obfuscationSeed))) {
            return JBAccountInfoService.LicenseKind.TRIAL;
        }
        if (licenseName.startsWith(decodeString(464643150 - 18335, 464643150 - 21497, (int) obfuscationSeed))) {
            return JBAccountInfoService.LicenseKind.FREE;
        }
        return JBAccountInfoService.LicenseKind.STANDARD;
    }

    /**
     * Fetches three server URLs and a configuration object through static lookups, then reads the
     * auth provider list from that object and converts each entry with toOAuthProvider. Exceptions
     * from any lookup propagate unwrapped, which is how an IOException declared here can reach the
     * caller.
     */
    @SuppressWarnings("unchecked")
    @NotNull
    public static JBAccountInfoService.JbaServiceConfiguration fetchServiceConfiguration(long obfuscationSeed) throws IOException {
        long productsSeed = obfuscationSeed ^ 0x2C50709EFA4CL;
        long updateServerUrlSeed = obfuscationSeed ^ 0x154B6E7C5489L;
        long pricingServerUrlSeed = obfuscationSeed ^ 0x77371C6E0272L;
        long configSeed = obfuscationSeed ^ 0x33985C21E78CL;
        long authProvidersSeed = obfuscationSeed ^ 0x6B8413E052DL;

        String productsServerUrl = (String) invokeResolved(9085323859561966354L, obfuscationSeed, null, ArgPacker.pack(productsSeed));
        String updateServerUrl = (String) invokeResolved(8937891396227602976L, obfuscationSeed, null, ArgPacker.pack(updateServerUrlSeed));
        String pricingServerUrl = (String) invokeResolved(9111624020521994205L, obfuscationSeed, null, ArgPacker.pack(pricingServerUrlSeed));
        // config becomes the target of the next lookup, so this call must finish before the
        // provider list can be read.
        Object config = invokeResolved(9128844699835119582L, obfuscationSeed, null, ArgPacker.pack(configSeed));
        List<ConfigEntry>
            authProviders = (List<ConfigEntry>) invokeResolved(9135257685830689409L, obfuscationSeed, config,
                ArgPacker.pack(authProvidersSeed));

        return new JBAccountInfoService.JbaServiceConfiguration(productsServerUrl, updateServerUrl,
            pricingServerUrl, ContainerUtil.map(authProviders,
            JbaAccountReflector::toOAuthProvider));
    }

    /**
     * Uses a fixed seed, so each provider entry is read the same way no matter which seed
     * fetchServiceConfiguration received; four string fields are read from the entry and copied
     * into the provider record in order.
     */
    private static @NotNull JBAccountInfoService.JbaOAuthProvider toOAuthProvider(@NotNull ConfigEntry entry) {
        long obfuscationSeed = 59037947486341L;
        long serviceNameSeed = obfuscationSeed ^ 0x21125D6DAEE4L;
        long scopeSeed = obfuscationSeed ^ 0x4A1DE4F0021BL;
        long loginUrlSeed = obfuscationSeed ^ 0x4778B6107D9DL;
        long endsessionUrlSeed = obfuscationSeed ^ 0x725F7A84ACDBL;

        String serviceName = (String) invokeResolved(7046922522455493584L, obfuscationSeed, entry, ArgPacker.pack(serviceNameSeed));
        String scope = (String) invokeResolved(7080677148548208065L, obfuscationSeed, entry, ArgPacker.pack(scopeSeed));
        String loginUrl = (String) invokeResolved(7080235857722719072L, obfuscationSeed, entry, ArgPacker.pack(loginUrlSeed));
        String endsessionUrl = (String) invokeResolved(7080725015894619239L, obfuscationSeed, entry, ArgPacker.pack(endsessionUrlSeed));

        return new JBAccountInfoService.JbaOAuthProvider(serviceName, scope, loginUrl, endsessionUrl);
    }

    /**
     * Reads one string through a static lookup and returns null when that call fails with
     * IOException; any other failure is rethrown as is.
     */
    private static @Nullable String fetchAccountValue(long obfuscationSeed) {
        long valueSeed = obfuscationSeed ^ 0x49163C1266B4L;
        int valueSeedHigh = (int) (valueSeed >>> 32);
        int valueSeedMid = (int) (valueSeed << 32 >>> 48);
        int valueSeedLow = (int) (valueSeed << 48 >>> 48);

        try {
            Object[] arguments = ArgPacker.pack(valueSeedHigh, (short) valueSeedMid, valueSeedLow);
            // Repeats the logic of invokeResolved inline because the inner unwrapping lets an
            // IOException thrown by the target reach the catch below, which a call through
            // invokeResolved would not allow.
            Method method = ArgPacker.resolveMethod(8936101557585713896L, obfuscationSeed);
            try {
                return (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                // Throwing the target's own exception here is what makes the IOException branch
                // match; left wrapped, it would fall to the generic branch.
                throw e.getTargetException();
            }
        } catch (IOException e) {
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Notifies listeners on the auth state topic with data, which may be null; the seed argument
     * plays no part. syncPublisher delivers on the calling thread, so the listeners have run by
     * the time this returns.
     */
    public static void publishAuthState(@Nullable long obfuscationSeed, @Nullable JBAccountInfoService.JBAData data) {
        Application app = ApplicationManager.getApplication();
        // With no application instance there is no message bus, so the call returns without
        // notifying anyone.
        if (app == null) {
            return;
        }
        app.getMessageBus().syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC).authStateChanged(data);
    }

    /**
     * Joins the three parts back into a 64-bit seed and checks availability through one lookup. If
     * available, it returns the telemetry object from a second lookup; otherwise it throws
     * IllegalStateException with a decoded message.
     */
    public static @NotNull FormTelemetry acquireFormTelemetry(int seedHigh, short seedMid, int seedLow) {
        // Shifting the short left by 48 before the unsigned right shift drops its sign extension.
        // Example: parts 0x1, (short) 0x9ABC and 0x6789 give 0x1 << 32, 0x9ABC << 16 and 0x6789,
        // which combine to 0x19ABC6789 rather than a negative value.
        long obfuscationSeed = (long) seedHigh << 32 | (long) seedMid << 48 >>> 32 | (long) seedLow << 48 >>> 48;
        long availabilitySeed = obfuscationSeed ^ 0x304F651A7885L;
        long telemetrySeed = obfuscationSeed ^ 0x526D38CC0BL;

        // The Boolean result is unboxed, so a null from the lookup throws NullPointerException
        // before the availability check.
        boolean available = (Boolean) invokeResolved(5582864732227986588L, obfuscationSeed, null, ArgPacker.pack(availabilitySeed));
        if (!available) {
            throw new IllegalStateException(decodeString(-242741640 - -9035, 242741640 - 11524, (int) obfuscationSeed));
        }

        return (FormTelemetry) invokeResolved(5629144162394495522L, obfuscationSeed, null, ArgPacker.pack(telemetrySeed));
    }

    /**
     * Accepts only underscores and chars that Character.isLetterOrDigit approves, which includes
     * non-ASCII letters and digits; an empty identifier passes. Because it iterates UTF-16 chars,
     * a supplementary character is seen as two surrogates, which are not letters, so it is
     * rejected.
     */
    public static void checkIdentifier(@NotNull long obfuscationSeed, @NotNull String identifier) {
        for (char c : identifier.toCharArray()) {
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                // The message is a decoded prefix followed by the whole identifier, and the check
                // stops at the first bad char.
                throw new IllegalArgumentException(decodeString(1517397390 + (char) -20897,
                    1517397390 + (char) -15298, (int) obfuscationSeed) + identifier);
            }
        }
    }

    /**
     * Writes the flag that isActive reads and isInactive negates.
     */
    public static void setActive(boolean active) {
        JbaAccountReflector.active = active;
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * Always the opposite of isActive.
     */
    public static boolean isInactive() {
        return !isActive();
    }

    // Resolves the method behind the given id and invokes it, rethrowing whatever the target throws.
    private static Object invokeResolved(long methodId, long obfuscationSeed, Object target, Object[] arguments) {
        // Failures from resolving the method, or an IllegalAccessException from invoke, also land
        // in the outer catch and are rethrown unchanged.
        try {
            Method method = ArgPacker.resolveMethod(methodId, obfuscationSeed);
            try {
                return method.invoke(target, arguments);
            } catch (InvocationTargetException e) {
                // Unwrapping means callers see the target's own exception type instead of
                // InvocationTargetException.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw in front only tells the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    // Decodes and caches an entry of the string table.
    private static String decodeString(int id, int key, int mask) {
        // The table index comes from id ^ mask ^ 0x7EB5, keeping the low 16 bits; the result must
        // fall within the table's 23 slots, or the array access throws.
        int i = (id ^ mask ^ 0x7EB5) & 0xFFFF;
        // The cache is keyed by index only, so once a slot is filled, later calls that map to it
        // get the stored string whatever key they pass.
        if (decodedStrings[i] == null) {
            char[] chars = encodedStrings[i].toCharArray();
            int seed;
            // The low byte of the first encoded char selects a seed from this 256-way table; byte
            // value 255 has no case and takes the default of 18.
            switch (chars[0] & 255) {
            case 0: seed = 222; break;
            case 1: seed = 123; break;
            case 2: seed = 162; break;
            case 3: seed = 244; break;
            case 4: seed = 233; break;
            case 5: seed = 150; break;
            case 6: seed = 9; break;
            case 7: seed = 29; break;
            case 8: seed = 157; break;
            case 9: seed = 187; break;
            case 10: seed = 118; break;
            case 11: seed = 160; break;
            case 12: seed = 27; break;
            case 13: seed = 36; break;
            case 14: seed = 103; break;
            case 15: seed = 23; break;
            case 16: seed = 58; break;
            case 17: seed = 190; break;
            case 18: seed = 178; break;
            case 19: seed = 235; break;
            case 20: seed = 143; break;
            case 21: seed = 186; break;
            case 22: seed = 226; break;
            case 23: seed = 50; break;
            case 24: seed = 131; break;
            case 25: seed = 142; break;
            case 26: seed = 83; break;
            case 27: seed = 251; break;
            case 28: seed = 22; break;
            case 29: seed = 48; break;
            case 30: seed = 66; break;
            case 31: seed = 54; break;
            case 32: seed = 38; break;
            case 33: seed = 221; break;
            case 34: seed = 234; break;
            case 35: seed = 101; break;
            case 36: seed = 6; break;
            case 37: seed = 56; break;
            case 38: seed = 79; break;
            case 39: seed = 10; break;
            case 40: seed = 117; break;
            case 41: seed = 130; break;
            case 42: seed = 91; break;
            case 43: seed = 100; break;
            case 44: seed = 95; break;
            case 45: seed = 181; break;
            case 46: seed = 182; break;
            case 47: seed = 64; break;
            case 48: seed = 220; break;
            case 49: seed = 169; break;
            case 50: seed = 201; break;
            case 51: seed = 159; break;
            case 52: seed = 154; break;
            case 53: seed = 35; break;
            case 54: seed = 215; break;
            case 55: seed = 16; break;
            case 56: seed = 206; break;
            case 57: seed = 247; break;
            case 58: seed = 43; break;
            case 59: seed = 191; break;
            case 60: seed = 133; break;
            case 61: seed = 176; break;
            case 62: seed = 84; break;
            case 63: seed = 136; break;
            case 64: seed = 224; break;
            case 65: seed = 149; break;
            case 66: seed = 24; break;
            case 67: seed = 227; break;
            case 68: seed = 65; break;
            case 69: seed = 13; break;
            case 70: seed = 163; break;
            case 71: seed = 98; break;
            case 72: seed = 61; break;
            case 73: seed = 47; break;
            case 74: seed = 175; break;
            case 75: seed = 200; break;
            case 76: seed = 237; break;
            case 77: seed = 121; break;
            case 78: seed = 89; break;
            case 79: seed = 2; break;
            case 80: seed = 113; break;
            case 81: seed = 183; break;
            case 82: seed = 21; break;
            case 83: seed = 151; break;
            case 84: seed = 75; break;
            case 85: seed = 148; break;
            case 86: seed = 120; break;
            case 87: seed = 49; break;
            case 88: seed = 125; break;
            case 89: seed = 140; break;
            case 90: seed = 14; break;
            case 91: seed = 25; break;
            case 92: seed = 240; break;
            case 93: seed = 108; break;
            case 94: seed = 59; break;
            case 95: seed = 255; break;
            case 96: seed = 30; break;
            case 97: seed = 110; break;
            case 98: seed = 112; break;
            case 99: seed = 214; break;
            case 100: seed = 0; break;
            case 101: seed = 248; break;
            case 102: seed = 165; break;
            case 103: seed = 135; break;
            case 104: seed = 90; break;
            case 105: seed = 8; break;
            case 106: seed = 217; break;
            case 107: seed = 246; break;
            case 108: seed = 161; break;
            case 109: seed = 41; break;
            case 110: seed = 97; break;
            case 111: seed = 81; break;
            case 112: seed = 203; break;
            case 113: seed = 254; break;
            case 114: seed = 87; break;
            case 115: seed = 109; break;
            case 116: seed = 5; break;
            case 117: seed = 146; break;
            case 118: seed = 218; break;
            case 119: seed = 192; break;
            case 120: seed = 179; break;
            case 121: seed = 60; break;
            case 122: seed = 71; break;
            case 123: seed = 137; break;
            case 124: seed = 106; break;
            case 125: seed = 15; break;
            case 126: seed = 205; break;
            case 127: seed = 78; break;
            case 128: seed = 197; break;
            case 129: seed = 210; break;
            case 130: seed = 170; break;
            case 131: seed = 20; break;
            case 132: seed = 82; break;
            case 133: seed = 63; break;
            case 134: seed = 185; break;
            case 135: seed = 177; break;
            case 136: seed = 44; break;
            case 137: seed = 172; break;
            case 138: seed = 167; break;
            case 139: seed = 147; break;
            case 140: seed = 12; break;
            case 141: seed = 92; break;
            case 142: seed = 42; break;
            case 143: seed = 86; break;
            case 144: seed = 241; break;
            case 145: seed = 99; break;
            case 146: seed = 184; break;
            case 147: seed = 243; break;
            case 148: seed = 19; break;
            case 149: seed = 204; break;
            case 150: seed = 52; break;
            case 151: seed = 174; break;
            case 152: seed = 245; break;
            case 153: seed = 67; break;
            case 154: seed = 153; break;
            case 155: seed = 72; break;
            case 156: seed = 194; break;
            case 157: seed = 7; break;
            case 158: seed = 236; break;
            case 159: seed = 196; break;
            case 160: seed = 141; break;
            case 161: seed = 37; break;
            case 162: seed = 209; break;
            case 163: seed = 126; break;
            case 164: seed = 228; break;
            case 165: seed = 195; break;
            case 166: seed = 132; break;
            case 167: seed = 230; break;
            case 168: seed = 93; break;
            case 169: seed = 211; break;
            case 170: seed = 68; break;
            case 171: seed = 231; break;
            case 172: seed = 73; break;
            case 173: seed = 152; break;
            case 174: seed = 76; break;
            case 175: seed = 193; break;
            case 176: seed = 111; break;
            case 177: seed = 80; break;
            case 178: seed = 69; break;
            case 179: seed = 28; break;
            case 180: seed = 180; break;
            case 181: seed = 208; break;
            case 182: seed = 114; break;
            case 183: seed = 158; break;
            case 184: seed = 107; break;
            case 185: seed = 249; break;
            case 186: seed = 219; break;
            case 187: seed = 40; break;
            case 188: seed = 223; break;
            case 189: seed = 122; break;
            case 190: seed = 1; break;
            case 191: seed = 168; break;
            case 192: seed = 31; break;
            case 193: seed = 155; break;
            case 194: seed = 207; break;
            case 195: seed = 188; break;
            case 196: seed = 46; break;
            case 197: seed = 164; break;
            case 198: seed = 238; break;
            case 199: seed = 166; break;
            case 200: seed = 11; break;
            case 201: seed = 88; break;
            case 202: seed = 51; break;
            case 203: seed = 34; break;
            case 204: seed = 32; break;
            case 205: seed = 250; break;
            case 206: seed = 85; break;
            case 207: seed = 94; break;
            case 208: seed = 33; break;
            case 209: seed = 115; break;
            case 210: seed = 253; break;
            case 211: seed = 45; break;
            case 212: seed = 189; break;
            case 213: seed = 105; break;
            case 214: seed = 242; break;
            case 215: seed = 128; break;
            case 216: seed = 239; break;
            case 217: seed = 74; break;
            case 218: seed = 55; break;
            case 219: seed = 173; break;
            case 220: seed = 62; break;
            case 221: seed = 39; break;
            case 222: seed = 144; break;
            case 223: seed = 198; break;
            case 224: seed = 134; break;
            case 225: seed = 4; break;
            case 226: seed = 171; break;
            case 227: seed = 119; break;
            case 228: seed = 3; break;
            case 229: seed = 96; break;
            case 230: seed = 102; break;
            case 231: seed = 53; break;
            case 232: seed = 104; break;
            case 233: seed = 129; break;
            case 234: seed = 252; break;
            case 235: seed = 139; break;
            case 236: seed = 26; break;
            case 237: seed = 212; break;
            case 238: seed = 138; break;
            case 239: seed = 202; break;
            case 240: seed = 116; break;
            case 241: seed = 232; break;
            case 242: seed = 216; break;
            case 243: seed = 145; break;
            case 244: seed = 225; break;
            case 245: seed = 229; break;
            case 246: seed = 77; break;
            case 247: seed = 70; break;
            case 248: seed = 156; break;
            case 249: seed = 127; break;
            case 250: seed = 199; break;
            case 251: seed = 213; break;
            case 252: seed = 57; break;
            case 253: seed = 17; break;
            case 254: seed = 124; break;
            default:
                seed = 18;
            }
            // suffix = key ^ mask supplies two starting keys, its low byte for even positions and
            // its second byte for odd ones, each reduced by seed modulo 256. Example: suffix
            // 0x1205 with seed 9 gives evenKey 5 - 9 + 256 = 252 and oddKey 0x12 - 9 = 9.
            int suffix = key ^ mask;
            int evenKey, oddKey;
            evenKey = (suffix & 255) - seed;
            // Adding 256 keeps the key in 0..255 when seed exceeds the byte.
            if (evenKey < 0) evenKey += 256;
            oddKey = ((suffix & 65535) >>> 8) - seed;
            if (oddKey < 0) oddKey += 256;
            // Even and odd positions use separate running keys, so each half of the string decodes
            // as its own chain.
            for (int j = 0; j < chars.length; j++) {
                int parity = j % 2;
                char c = chars[j];
                if (parity == 0) {
                    chars[j] = (char) (c ^ evenKey);
                    // The next key mixes the just-decoded char with the old key rotated left by 5
                    // bits within a byte; for example, an old key of 0x01 rotates to 0x20. Because
                    // the key depends on decoded output, a wrong char changes every later char of
                    // the same parity.
                    evenKey = ((chars[j] ^ (evenKey << 5 | evenKey >>> 3)) & 255);
                } else {
                    chars[j] = (char) (c ^ oddKey);
                    oddKey = ((chars[j] ^ (oddKey << 5 | oddKey >>> 3)) & 255);
                }
            }

            // Interning the result means two slots that decode to equal text share one String
            // instance.
            decodedStrings[i] = new String(chars).intern();
        }


        return decodedStrings[i];
    }

    /**
     * Throws thrown unchanged, checked exceptions included, without wrapping: the cast to T is
     * erased at runtime, and the caller's inferred T makes the compiler treat the throw as
     * unchecked. The RuntimeException return type lets call sites write throw rethrow(t), and the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
