package com.intellij.ide.thinclient;

import com.intellij.ide.impl.FLSConfigurationProvider;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.ls.responses.EncodedAsset;

import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.async.RemoteException;
import com.intellij.session.api.SessionInfoProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteConfigStore implements ConfigSource {

    private static final Logger LOG;
    @NotNull
    private final Breakpoint session;
    private final Date date;
    private final Date modified;
    private final String path;
    private final String name;
    private final String tag;
    private static final String[] decoded;
    private static final String[] cache;

    // Builds the table of encrypted string constants used by decode()
    static {
        long key = 26852535508758L;
        String[] strings = new String[20];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = '\u0004';
        int offset = -1;
        int charKey = 85;
        boolean secondPart = false;
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 48;
                        break;
                    case 1:
                        mask = 99;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 85;
                        break;
                    case 4:
                        mask = 95;
                        break;
                    case 5:
                        mask = 78;
                        break;
                    default:
                        mask = 118;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (charKey ^ mask));
                j++;
            } while (j < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0017';
            offset = -1;
            charKey = 124;
            secondPart = true;
        }
        decoded = strings;
        cache = new String[20];
        LOG = Logger.getInstance(decode(-400025640 - -(char) -15107, 400025640 - (char) -19400, (int) key));
    }

    public RemoteConfigStore(@NotNull Breakpoint session, Date date, Date modified, @Nullable long key,
                             @Nullable @NonNls String path, @NonNls String name, @NonNls String tag) {
        if (session == null) {
            fail(0);
        }
        this.session = session;
        this.name = name;
        this.tag = tag;
        this.date = date;
        this.modified = modified;
        this.path = path;
    }

    @Override
    public boolean exists2(int high, int low) {
        try {
            String file = (String) StringTable.getField(-4438347307019606143L,
                    (long) high << 32 | (long) low << 32 >>> 32).get(this);
            return new File(file).exists();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public boolean deleteFile(int high, int low) {
        try {
            String file = (String) StringTable.getField(-8396721789218345314L,
                    (long) high << 32 | (long) low << 32 >>> 32).get(this);
            return FileUtil.delete(new File(file));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void write(SessionInfoProvider provider, long writeSharedContent) throws ClientException {
        try {
            long
                    modelUtils =
                    writeSharedContent ^ 0x31980d6b99b4L, mod =
                    writeSharedContent ^ 0x33168ac6ac78L, notNull =
                    writeSharedContent ^ 0xce3b4dc74fdL, asset = writeSharedContent ^ 0x7dd70548c4aaL;
            try {
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(
                        (String) StringTable.getField(-5167964967131243103L, writeSharedContent).get(this)))) {
                    out.write(255);
                    out.write(255);
                    if (provider instanceof DynamicSetting) {
                        final DynamicSetting p = (DynamicSetting) provider;
                        Object[] nameArgs = StringTable.pack(modelUtils);
                        Method nameMethod = StringTable.getMethod(-5167905656299200687L, writeSharedContent);
                        final String settingName;
                        try {
                            settingName = (String) nameMethod.invoke(p, nameArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] writeArgs = StringTable.pack(out,
                                decode(42990960 + 31926, 42990960 + 26272, (int) writeSharedContent) + settingName, mod);
                        Method writeMethod = StringTable.getMethod(-5168949068179736636L, writeSharedContent);
                        try {
                            writeMethod.invoke(null, writeArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } else if (provider instanceof BreakpointResolver) {
                        Object[] prefixArgs = StringTable.pack(out,
                                decode(42990960 + 31927, -42990960 - 2380, (int) writeSharedContent), mod);
                        Method prefixMethod = StringTable.getMethod(-5168949068179736636L, writeSharedContent);
                        try {
                            prefixMethod.invoke(null, prefixArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] encoderArgs = StringTable.packEmpty();
                        Method encoderMethod = StringTable.getMethod(-5168072969965397704L, writeSharedContent);
                        Object encoder;
                        try {
                            encoder = encoderMethod.invoke(null, encoderArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] bytesArgs = StringTable.pack(notNull, (BreakpointResolver) provider);
                        Method bytesMethod = StringTable.getMethod(-5168910923328929255L, writeSharedContent);
                        byte[] bytes;
                        try {
                            bytes = (byte[]) bytesMethod.invoke(null, bytesArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] encodeArgs = StringTable.pack(bytes);
                        Method encodeMethod = StringTable.getMethod(-5168190681102277263L, writeSharedContent);
                        Object encoded;
                        try {
                            encoded = encodeMethod.invoke(encoder, encodeArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] writeArgs = StringTable.pack(out, encoded, mod);
                        Method writeMethod = StringTable.getMethod(-5168949068179736636L, writeSharedContent);
                        try {
                            writeMethod.invoke(null, writeArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } else if (provider instanceof ClientSession2) {
                        Object[] prefixArgs = StringTable.pack(out,
                                decode(42990960 + 31924, -42990960 - 24134, (int) writeSharedContent), mod);
                        Method prefixMethod = StringTable.getMethod(-5168949068179736636L, writeSharedContent);
                        try {
                            prefixMethod.invoke(null, prefixArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] valueArgs = StringTable.pack(asset);
                        Method valueMethod = StringTable.getMethod(-5168117389705721330L, writeSharedContent);
                        Object value;
                        try {
                            value = valueMethod.invoke(provider, valueArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] writeArgs = StringTable.pack(out, value, mod);
                        Method writeMethod = StringTable.getMethod(-5168949068179736636L, writeSharedContent);
                        try {
                            writeMethod.invoke(null, writeArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                }
            } catch (Throwable e) {
                Logger logger = (Logger) StringTable.getField(-5168362690324601778L, writeSharedContent).get(null);
                logger.info(decode(42990960 + 31925, 42990960 + 14989, (int) writeSharedContent) + e.getMessage());
                throw new RemoteConfigException(this, e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static byte[] toBytes(final long usage, final BreakpointResolver resolver) throws IOException {
        try {
            long idGenerator = usage ^ 0x672d9d733bb4L, modId = usage ^ 0x3ef54179df88L, grugThing =
                    usage ^ 0x6fa3d971806cL;
            int c = (int) (grugThing >>> 32), d = (int) (grugThing << 32 >>> 32);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(buffer)) {
                Object[] firstArgs = StringTable.pack(idGenerator);
                Method firstMethod = StringTable.getMethod(-3729845854477823873L, usage);
                String first;
                try {
                    first = (String) firstMethod.invoke(resolver, firstArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                out.writeUTF(first);
                Object[] secondArgs = StringTable.pack(modId);
                Method secondMethod = StringTable.getMethod(-3723460322767994061L, usage);
                String second;
                try {
                    second = (String) secondMethod.invoke(resolver, secondArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                out.writeUTF(second != null ? second : "");
                Object[] holderArgs = StringTable.pack(c, d);
                Method holderMethod = StringTable.getMethod(-3723393934842566978L, usage);
                Object holder;
                try {
                    holder = holderMethod.invoke(resolver, holderArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] thirdArgs = StringTable.packEmpty();
                Method thirdMethod = StringTable.getMethod(-3694685983017486667L, usage);
                String third;
                try {
                    third = (String) thirdMethod.invoke(holder, thirdArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                out.writeUTF(third != null ? third : "");
            }
            return buffer.toByteArray();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Nullable
    private SessionInfoProvider resolve(final long instanceSettings, final String value) {
        try {
            long jobController = instanceSettings ^ 0x514058f40021L, digestKey = instanceSettings ^ 0x78db478306baL;
            if (value.startsWith(decode(504488430 - 9076, 504488430 - 20298, (int) instanceSettings))) {
                Object[] arguments = StringTable.pack(jobController,
                        value.substring(decode(504488430 - 9076, 504488430 - 20298, (int) instanceSettings).length()),
                        StringTable.getField(8943335354094491018L, instanceSettings).get(this),
                        StringTable.getField(8943560032974927768L, instanceSettings).get(this));
                Method method = StringTable.getMethod(8943499012540429323L, instanceSettings);
                try {
                    return (BreakpointResolver) method.invoke(this, arguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } else if (value.startsWith(decode(504488430 - 9075, -504488430 - -10973, (int) instanceSettings))) {
                Object[] arguments = StringTable.pack(
                        value.substring(decode(504488430 - 9075, -504488430 - -10973, (int) instanceSettings).length()),
                        StringTable.getField(8943335354094491018L, instanceSettings).get(this), digestKey,
                        StringTable.getField(8943560032974927768L, instanceSettings).get(this));
                Method method = StringTable.getMethod(8935833960636585336L, instanceSettings);
                try {
                    return (DigestHolder) method.invoke(this, arguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } else {
                return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Writes each char as two bytes, low byte first
    private static void writeString(OutputStream out, final String text, long key) throws IOException {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            out.write((byte) (ch & 255));
            out.write((byte) (ch >> 8 & 255));
        }
    }

    @Override
    @Nullable
    public SessionInfoProvider load(long readSharedContent) {
        try {
            long modelUtils = readSharedContent ^ 0x497e8a8e1467L, mod = readSharedContent ^ 0x1fd03f65468eL;
            try {
                Object[] readArgs = StringTable.pack(modelUtils);
                Method readMethod = StringTable.getMethod(4221904147240478664L, readSharedContent);
                Object content;
                try {
                    content = readMethod.invoke(this, readArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] resolveArgs = StringTable.pack(mod, content);
                Method resolveMethod = StringTable.getMethod(4220809340971974488L, readSharedContent);
                try {
                    return (SessionInfoProvider) resolveMethod.invoke(this, resolveArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } catch (FileNotFoundException e) {
            } catch (Throwable e) {
                ((Logger) StringTable.getField(4219885134707779224L, readSharedContent).get(null)).info(e.getMessage());
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Nullable
    public DynamicSetting findProvider(final int l, final int delay) {
        try {
            long i = (long) l << 32 | (long) delay << 32 >>> 32;
            long patchResolvedSettings = i ^ 0x139c5cce0271L, patchSettings = i ^ 0x76a092aeb1cL, e =
                    i ^ 0x539b3f1dd2b5L;
            int c = (int) (e >>> 32), K = (int) (e << 32 >>> 32);
            String server = null;
            try {
                List extensions = FLSConfigurationProvider.EP_NAME.getExtensionList();
                Object[] iteratorArgs = StringTable.packEmpty();
                Method iteratorMethod = StringTable.getMethod(3187728756150964816L, i);
                Iterator iterator;
                try {
                    iterator = (Iterator) iteratorMethod.invoke(extensions, iteratorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                while (true) {
                    Object[] hasNextArgs = StringTable.packEmpty();
                    Method hasNextMethod = StringTable.getMethod(3187312667740133587L, i);
                    boolean hasNext;
                    try {
                        hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if (!hasNext) {
                        break;
                    }
                    Object[] nextArgs = StringTable.packEmpty();
                    Method nextMethod = StringTable.getMethod(3187362171182254798L, i);
                    Object provider;
                    try {
                        provider = nextMethod.invoke(iterator, nextArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    final String url = ((FLSConfigurationProvider) provider).getUrl();
                    if (url != null) {
                        server = url;
                        break;
                    }
                }
                if (server == null) {
                    Object[] readArgs = StringTable.pack(patchResolvedSettings);
                    Method readMethod = StringTable.getMethod(3206964904338944478L, i);
                    String content;
                    try {
                        content = (String) readMethod.invoke(this, readArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] parseArgs = StringTable.pack(patchSettings, content);
                    Method parseMethod = StringTable.getMethod(3206995523096216429L, i);
                    try {
                        return (DynamicSetting) parseMethod.invoke(null, parseArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IOException ex) {
            } catch (Throwable ex) {
                return null;
            }
            if (server == null || server.isEmpty()) {
                server = (String) StringTable.getField(3207078516184455243L, i).get(this);
            }
            if (server == null || server.isEmpty()) {
                server = EnvironmentUtil.getValue(decode(-147584820 - -(char) -6636, 147584820 - (char) -20544, (int) i));
            }
            if (server == null || server.isEmpty()) {
                Object[] propertyArgs = StringTable.pack(
                        decode(-147584820 - -(char) -6635, -147584820 - -(char) -27417, (int) i), null);
                Method propertyMethod = StringTable.getMethod(3201029051643826798L, i);
                try {
                    server = (String) propertyMethod.invoke(null, propertyArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            if (server == null) {
                return null;
            }
            server = server.trim();
            if (server.isEmpty()) {
                return null;
            }
            final String value = StringUtil.toLowerCase(server);
            if (!value.startsWith(decode(-147584820 - -(char) -6622, -147584820 - -(char) -20984, (int) i))
                    && !value.startsWith(decode(-147584820 - -(char) -6621, 147584820 - (char) -21029, (int) i))) {
                return null;
            }
            Object[] parseArgs = StringTable.pack(server, c, K);
            Method parseMethod = StringTable.getMethod(3208295803149550587L, i);
            try {
                return (DynamicSetting) parseMethod.invoke(null, parseArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Nullable
    private static DynamicSetting parseSetting(long key, String text) {
        try {
            long settingKey = key ^ 0x54f1363739a9L;
            int high = (int) (settingKey >>> 32);
            int low = (int) (settingKey << 32 >>> 32);
            StringTokenizer tokenizer = new StringTokenizer(text, decode(-31587870 - -1038, -31587870 - -26562, (int) key));
            Object[] hasMoreArgs = StringTable.packEmpty();
            Method hasMoreMethod = StringTable.getMethod(-4069469579222709199L, key);
            boolean hasMore;
            try {
                hasMore = (Boolean) hasMoreMethod.invoke(tokenizer, hasMoreArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            if (!hasMore) {
                return null;
            }
            Object[] tokenArgs = StringTable.packEmpty();
            Method tokenMethod = StringTable.getMethod(-4069361679031083608L, key);
            String token;
            try {
                token = (String) tokenMethod.invoke(tokenizer, tokenArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            if (token == null) {
                return null;
            }
            String prefix = decode(-31587870 - -1039, -31587870 - -5566, (int) key);
            if (!token.startsWith(prefix)) {
                return null;
            }
            token = token.substring(prefix.length());
            Object[] parseArgs = StringTable.pack(token, high, low);
            Method parseMethod = StringTable.getMethod(-4063883611899565849L, key);
            try {
                return (DynamicSetting) parseMethod.invoke(null, parseArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Skips the two marker bytes, then reads chars stored as two bytes, low byte first
    private String readString(long readSharedContent) throws IOException {
        try {
            try (InputStream in = new BufferedInputStream(new FileInputStream(
                    (String) StringTable.getField(3381019280791828050L, readSharedContent).get(this)))) {
                in.read();
                in.read();
                StringBuilder result = new StringBuilder();
                int b;
                while ((b = in.read()) != -1) {
                    int b2 = in.read();
                    if (b2 == -1) break;
                    result.append((char) ((b2 << 8) + b));
                }
                return result.toString();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private DigestHolder newEntry(final String path, final Date fileChangeDate, final long h,
                                  final Date modified) {
        try {
            long setSharedContent = h ^ 0x66375c3fa48cL, readSharedContent =
                    h ^ 0x22f529b38370L, modelUtils = h ^ 0x5f4278909944L;
            int mod = (int) (modelUtils >>> 32), thisResource = (int) (modelUtils << 32 >>> 32);
            try {
                Object owner = StringTable.getField(8837372117214476632L, h).get(this);
                Object[] digestArgs = StringTable.pack(setSharedContent);
                Method digestMethod = StringTable.getMethod(8798183337445200590L, h);
                String digest;
                try {
                    digest = (String) digestMethod.invoke(owner, digestArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                return new DigestHolder(path, digest, readSharedContent, fileChangeDate, modified);
            } catch (RemoteException ex) {
                Object[] detailArgs = StringTable.pack(mod, thisResource);
                Method detailMethod = StringTable.getMethod(8802520586941406094L, h);
                final String message;
                try {
                    message = (String) detailMethod.invoke(ex, detailArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                final StringBuilder alt = new StringBuilder(ex.getMessage());
                if (message != null) {
                    alt.append(decode(1502848620 - (char) -4700, 1502848620 - (char) -7454, (int) h)).append(message);
                }
                ((Logger) StringTable.getField(8837307285577606828L, h).get(null)).info(alt.toString());
                return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private BreakpointResolver readEntry(final long value, final String patchId,
                                         final Date date, final Date fileChangeDate) {
        try {
            long readSharedContent = value ^ 0x25df29fa7fb0L;
            int m = (int) (readSharedContent >>> 32), timeout = (int) (readSharedContent << 32 >>> 32);
            long get = value ^ 0x76d967e79fdfL;
            int byteArray = (int) (get >>> 32), intArray = (int) (get << 32 >>> 32);
            try {
                Object[] decoderArgs = StringTable.packEmpty();
                Method decoderMethod = StringTable.getMethod(8998367555137795926L, value);
                Object decoder;
                try {
                    decoder = decoderMethod.invoke(null, decoderArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] decodeArgs = StringTable.pack(patchId);
                Method decodeMethod = StringTable.getMethod(8952479452386027774L, value);
                byte[] smth;
                try {
                    smth = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                BreakpointResolver resolver;
                try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(smth))) {
                    final String string = in.readUTF();
                    final String s = in.readUTF();
                    final String url = in.readUTF();
                    Object[] createArgs = StringTable.pack(s, string,
                            StringTable.getField(8953031287694016451L, value).get(this), date, m, timeout, fileChangeDate,
                            new EncodedAsset(url));
                    Method createMethod = StringTable.getMethod(8985510877756135845L, value);
                    try {
                        resolver = (BreakpointResolver) createMethod.invoke(null, createArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return resolver;
            } catch (RemoteException value1) {
                Object[] detailArgs = StringTable.pack(byteArray, intArray);
                Method detailMethod = StringTable.getMethod(8985803089575648533L, value);
                final String value2;
                try {
                    value2 = (String) detailMethod.invoke(value1, detailArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                final StringBuilder error = new StringBuilder(value1.getMessage());
                if (value2 != null) {
                    error.append(decode(1189460250 + 1336, 1189460250 + 16690, (int) value)).append(value2);
                }
                ((Logger) StringTable.getField(8952951259747590199L, value).get(null)).info(error.toString());
            } catch (Throwable message) {
                ((Logger) StringTable.getField(8952951259747590199L, value).get(null))
                        .info(decode(1189460250 + 1335, 1189460250 + 12284, (int) value));
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void fail(final int idx) {
        long key = 34949689372801L;
        final String methodPattern =
                String.format(decode(-1540465710 - 10357, 1540465710 - 3049, (int) key),
                              decode(-1540465710 - 10358, -1540465710 - 19002, (int) key),
                              decode(-1540465710 - 10355, 1540465710 + 5178, (int) key),
                              decode(-1540465710 - 10356, 1540465710 - 7881, (int) key));
        throw new IllegalArgumentException(methodPattern);
    }

    private static String decode(int key, final int salt, final int currentCharOffset) {
        int index = (key ^ currentCharOffset ^ 0xffffc3cc) & 0xffff;
        if (cache[index] == null) {
            final char[] buffer = decoded[index].toCharArray();
            int seed;
            switch (buffer[0] & 0xff) {
                case 0: seed = 153; break;
                case 1: seed = 215; break;
                case 2: seed = 241; break;
                case 3: seed = 133; break;
                case 4: seed = 179; break;
                case 5: seed = 85; break;
                case 6: seed = 0; break;
                case 7: seed = 101; break;
                case 8: seed = 235; break;
                case 9: seed = 149; break;
                case 10: seed = 237; break;
                case 11: seed = 43; break;
                case 12: seed = 131; break;
                case 13: seed = 94; break;
                case 14: seed = 23; break;
                case 15: seed = 56; break;
                case 16: seed = 88; break;
                case 17: seed = 147; break;
                case 18: seed = 146; break;
                case 19: seed = 209; break;
                case 20: seed = 42; break;
                case 21: seed = 169; break;
                case 22: seed = 148; break;
                case 23: seed = 171; break;
                case 24: seed = 240; break;
                case 25: seed = 33; break;
                case 26: seed = 12; break;
                case 27: seed = 227; break;
                case 28: seed = 152; break;
                case 29: seed = 254; break;
                case 30: seed = 156; break;
                case 31: seed = 191; break;
                case 32: seed = 65; break;
                case 33: seed = 73; break;
                case 34: seed = 11; break;
                case 35: seed = 157; break;
                case 36: seed = 50; break;
                case 37: seed = 69; break;
                case 38: seed = 124; break;
                case 39: seed = 213; break;
                case 40: seed = 180; break;
                case 41: seed = 111; break;
                case 42: seed = 120; break;
                case 43: seed = 93; break;
                case 44: seed = 135; break;
                case 45: seed = 145; break;
                case 46: seed = 211; break;
                case 47: seed = 14; break;
                case 48: seed = 183; break;
                case 49: seed = 167; break;
                case 50: seed = 143; break;
                case 51: seed = 162; break;
                case 52: seed = 53; break;
                case 53: seed = 214; break;
                case 54: seed = 95; break;
                case 55: seed = 202; break;
                case 56: seed = 2; break;
                case 57: seed = 200; break;
                case 58: seed = 248; break;
                case 59: seed = 190; break;
                case 60: seed = 224; break;
                case 61: seed = 141; break;
                case 62: seed = 160; break;
                case 63: seed = 48; break;
                case 64: seed = 58; break;
                case 65: seed = 198; break;
                case 66: seed = 24; break;
                case 67: seed = 226; break;
                case 68: seed = 166; break;
                case 69: seed = 98; break;
                case 70: seed = 128; break;
                case 71: seed = 138; break;
                case 72: seed = 47; break;
                case 73: seed = 1; break;
                case 74: seed = 13; break;
                case 75: seed = 139; break;
                case 76: seed = 109; break;
                case 77: seed = 100; break;
                case 78: seed = 25; break;
                case 79: seed = 234; break;
                case 80: seed = 223; break;
                case 81: seed = 239; break;
                case 82: seed = 176; break;
                case 83: seed = 161; break;
                case 84: seed = 245; break;
                case 85: seed = 181; break;
                case 86: seed = 192; break;
                case 87: seed = 164; break;
                case 88: seed = 67; break;
                case 89: seed = 225; break;
                case 90: seed = 154; break;
                case 91: seed = 91; break;
                case 92: seed = 55; break;
                case 93: seed = 115; break;
                case 94: seed = 36; break;
                case 95: seed = 137; break;
                case 96: seed = 130; break;
                case 97: seed = 185; break;
                case 98: seed = 182; break;
                case 99: seed = 86; break;
                case 100: seed = 121; break;
                case 101: seed = 51; break;
                case 102: seed = 16; break;
                case 103: seed = 168; break;
                case 104: seed = 7; break;
                case 105: seed = 174; break;
                case 106: seed = 89; break;
                case 107: seed = 189; break;
                case 108: seed = 75; break;
                case 109: seed = 61; break;
                case 110: seed = 62; break;
                case 111: seed = 175; break;
                case 112: seed = 242; break;
                case 113: seed = 59; break;
                case 114: seed = 26; break;
                case 115: seed = 27; break;
                case 116: seed = 87; break;
                case 117: seed = 193; break;
                case 118: seed = 221; break;
                case 119: seed = 64; break;
                case 120: seed = 144; break;
                case 121: seed = 90; break;
                case 122: seed = 244; break;
                case 123: seed = 118; break;
                case 124: seed = 184; break;
                case 125: seed = 35; break;
                case 126: seed = 251; break;
                case 127: seed = 231; break;
                case 128: seed = 163; break;
                case 129: seed = 41; break;
                case 130: seed = 132; break;
                case 131: seed = 155; break;
                case 132: seed = 96; break;
                case 133: seed = 82; break;
                case 134: seed = 186; break;
                case 135: seed = 177; break;
                case 136: seed = 208; break;
                case 137: seed = 255; break;
                case 138: seed = 170; break;
                case 139: seed = 105; break;
                case 140: seed = 134; break;
                case 141: seed = 8; break;
                case 142: seed = 126; break;
                case 143: seed = 74; break;
                case 144: seed = 122; break;
                case 145: seed = 150; break;
                case 146: seed = 230; break;
                case 147: seed = 247; break;
                case 148: seed = 125; break;
                case 149: seed = 203; break;
                case 150: seed = 220; break;
                case 151: seed = 252; break;
                case 152: seed = 217; break;
                case 153: seed = 44; break;
                case 154: seed = 127; break;
                case 155: seed = 187; break;
                case 156: seed = 37; break;
                case 157: seed = 253; break;
                case 158: seed = 250; break;
                case 159: seed = 21; break;
                case 160: seed = 18; break;
                case 161: seed = 108; break;
                case 162: seed = 4; break;
                case 163: seed = 97; break;
                case 164: seed = 173; break;
                case 165: seed = 83; break;
                case 166: seed = 32; break;
                case 167: seed = 57; break;
                case 168: seed = 204; break;
                case 169: seed = 199; break;
                case 170: seed = 219; break;
                case 171: seed = 92; break;
                case 172: seed = 45; break;
                case 173: seed = 52; break;
                case 174: seed = 123; break;
                case 175: seed = 233; break;
                case 176: seed = 196; break;
                case 177: seed = 136; break;
                case 178: seed = 229; break;
                case 179: seed = 110; break;
                case 180: seed = 28; break;
                case 181: seed = 77; break;
                case 182: seed = 68; break;
                case 183: seed = 84; break;
                case 184: seed = 197; break;
                case 185: seed = 246; break;
                case 186: seed = 112; break;
                case 187: seed = 78; break;
                case 188: seed = 70; break;
                case 189: seed = 10; break;
                case 190: seed = 165; break;
                case 191: seed = 114; break;
                case 192: seed = 188; break;
                case 193: seed = 228; break;
                case 194: seed = 40; break;
                case 195: seed = 81; break;
                case 196: seed = 107; break;
                case 197: seed = 39; break;
                case 198: seed = 113; break;
                case 199: seed = 119; break;
                case 200: seed = 249; break;
                case 201: seed = 49; break;
                case 202: seed = 102; break;
                case 203: seed = 34; break;
                case 204: seed = 72; break;
                case 205: seed = 66; break;
                case 206: seed = 106; break;
                case 207: seed = 30; break;
                case 208: seed = 194; break;
                case 209: seed = 195; break;
                case 210: seed = 236; break;
                case 211: seed = 116; break;
                case 212: seed = 5; break;
                case 213: seed = 216; break;
                case 214: seed = 103; break;
                case 215: seed = 46; break;
                case 216: seed = 212; break;
                case 217: seed = 79; break;
                case 218: seed = 232; break;
                case 219: seed = 80; break;
                case 220: seed = 29; break;
                case 221: seed = 178; break;
                case 222: seed = 207; break;
                case 223: seed = 38; break;
                case 224: seed = 243; break;
                case 225: seed = 238; break;
                case 226: seed = 71; break;
                case 227: seed = 129; break;
                case 228: seed = 3; break;
                case 229: seed = 9; break;
                case 230: seed = 117; break;
                case 231: seed = 63; break;
                case 232: seed = 222; break;
                case 233: seed = 60; break;
                case 234: seed = 104; break;
                case 235: seed = 206; break;
                case 236: seed = 172; break;
                case 237: seed = 19; break;
                case 238: seed = 99; break;
                case 239: seed = 205; break;
                case 240: seed = 31; break;
                case 241: seed = 54; break;
                case 242: seed = 17; break;
                case 243: seed = 76; break;
                case 244: seed = 140; break;
                case 245: seed = 142; break;
                case 246: seed = 20; break;
                case 247: seed = 151; break;
                case 248: seed = 201; break;
                case 249: seed = 218; break;
                case 250: seed = 210; break;
                case 251: seed = 158; break;
                case 252: seed = 22; break;
                case 253: seed = 6; break;
                case 254: seed = 159; break;
                default: seed = 15; break;
            }
            int mixed = salt ^ currentCharOffset;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) evenKey += 256;
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) oddKey += 256;
            for (int j = 0; j < buffer.length; j++) {
                if (j % 2 == 0) {
                    buffer[j] = (char) (buffer[j] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ buffer[j]) & 0xff;
                } else {
                    buffer[j] = (char) (buffer[j] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ buffer[j]) & 0xff;
                }
            }
            cache[index] = new String(buffer).intern();
        }
        return cache[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
