package com.intellij.ide.remote.proxy;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ClientProject;
import com.intellij.ide.state.ServiceProvider;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.remote.nodes.RemoteTimeService;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.jetbrains.codeWithMe.model.ArgPacker;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public final class StartupHelper {
    @NotNull
    public static final ActionContext instance;
    private static final String[] enc;
    private static final String[] dec;

    static {
        try {
            long key = 67819149271233L;
            long instanceKey = key ^ 0x5819ca58eda5L;
            String[] strings = new String[25];
            int count = 0;
            // first block of length-prefixed parts, masked with 3
            String data = "";
            int dataLength = data.length();
            char partLength = '\u0004';
            int position = -1;
            while (true) {
                position++;
                char[] chars = data.substring(position, position + partLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 66;
                            break;
                        case 1:
                            mask = 102;
                            break;
                        case 2:
                            mask = 48;
                            break;
                        case 3:
                            mask = 29;
                            break;
                        case 4:
                            mask = 30;
                            break;
                        case 5:
                            mask = 48;
                            break;
                        default:
                            mask = 54;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (3 ^ mask));
                    index++;
                } while (index < chars.length);
                strings[count++] = new String(chars).intern();
                if ((position += partLength) >= dataLength) {
                    break;
                }
                partLength = data.charAt(position);
            }
            // second block, masked with 92
            data = "";
            dataLength = data.length();
            partLength = '\u0015';
            position = -1;
            while (true) {
                position++;
                char[] chars = data.substring(position, position + partLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 66;
                            break;
                        case 1:
                            mask = 102;
                            break;
                        case 2:
                            mask = 48;
                            break;
                        case 3:
                            mask = 29;
                            break;
                        case 4:
                            mask = 30;
                            break;
                        case 5:
                            mask = 48;
                            break;
                        default:
                            mask = 54;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (92 ^ mask));
                    index++;
                } while (index < chars.length);
                strings[count++] = new String(chars).intern();
                if ((position += partLength) >= dataLength) {
                    break;
                }
                partLength = data.charAt(position);
            }
            enc = strings;
            dec = new String[25];
            Object[] args = ArgPacker.pack(decodeString(1615699890 - 18501, -1615699890 - -22631, (int) key),
                    decodeString(1615699890 - 18502, 1615699890 - (char) -24967, (int) key), instanceKey);
            Method method = ArgPacker.resolveMethod(2575130159618196523L, key);
            ActionContext context;
            try {
                context = (ActionContext) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            instance = context;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void attachHandler(Channel handler, long key) {
        try {
            long instanceKey = key ^ 0x6db31bae1304L;
            long flowKey = key ^ 0x319d7e8f06e0L;
            long releaseKey = key ^ 0x7842d14d8d43L;
            int releaseHigh = (int) (releaseKey >>> 32);
            int releaseMiddle = (int) (releaseKey << 32 >>> 48);
            int releaseLow = (int) (releaseKey << 48 >>> 48);
            Object[] instanceArgs = ArgPacker.pack(instanceKey);
            Method instanceMethod = ArgPacker.resolveMethod(1215662770687352497L, key);
            try {
                instanceMethod.invoke(null, instanceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                String expected = decodeString(-1844023830 - 1783, -1844023830 - 4978, (int) key);
                Object[] propertyArgs = ArgPacker.pack(decodeString(-1844023830 - 1784, -1844023830 - 5432, (int) key));
                Method propertyMethod = ArgPacker.resolveMethod(1200541611093503414L, key);
                String actual;
                try {
                    actual = (String) propertyMethod.invoke(null, propertyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object handshake = expected.equalsIgnoreCase(actual) ? new ConfirmationFlow() : new FallbackFlow();
                Object[] flowArgs = ArgPacker.pack(handler, flowKey);
                Method flowMethod = ArgPacker.resolveMethod(1309898204896467385L, key);
                try {
                    flowMethod.invoke(handshake, flowArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } finally {
                Object[] targetArgs = ArgPacker.pack(instanceKey);
                Method targetMethod = ArgPacker.resolveMethod(1215662770687352497L, key);
                Object target;
                try {
                    target = targetMethod.invoke(null, targetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] releaseArgs = ArgPacker.pack(releaseHigh, (short) releaseMiddle, releaseLow);
                Method releaseMethod = ArgPacker.resolveMethod(1191349563862456630L, key);
                try {
                    releaseMethod.invoke(target, releaseArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean hasVisibleFrame(long key) {
        int flag = CounterGuard.state();
        Window[] windows = Window.getWindows();
        int i = 0;
        while (i < windows.length) {
            Window window = windows[i];
            if (key >= 0L && flag != 0) {
                boolean isFrame = window instanceof Frame;
                if (isFrame && window.isVisible()) {
                    return true;
                }
                i++;
            }
            if (flag == 0) {
                break;
            }
        }
        return false;
    }

    public static boolean isStartupComplete(long key) {
        int flag = CounterGuard.state();
        CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
        try {
            if (key >= 0L && flag != 0 && isInitialStart == null) {
                return false;
            }
            boolean completed = isInitialStart.isCompleted();
            if (flag == 0) {
                return completed;
            }
            return !completed;
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }
    }

    public static boolean isDefaultContext(@NotNull ActionContext context, long key) {
        try {
            int flag = CounterGuard.state();
            if (key >= 0L && flag != 0 && context == null) {
                Object[] nullArgs = ArgPacker.pack(0);
                Method nullCheck = ArgPacker.resolveMethod(-475047280778485840L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return context == (ActionContext) ArgPacker.resolveField(-473274676771403211L, key).get(null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean isSupported(@NotNull ActionContext context, @NotNull Channel handler, long key) {
        try {
            long checkKey = key ^ 0xd5e8e88ea73L;
            int flag = CounterGuard.state();
            if (context == null) {
                Object[] nullArgs = ArgPacker.pack(1);
                Method nullCheck = ArgPacker.resolveMethod(-6619363406372896005L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (key >= 0L && handler == null) {
                Object[] nullArgs = ArgPacker.pack(2);
                Method nullCheck = ArgPacker.resolveMethod(-6619363406372896005L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String expected = decodeString(-890096370 - 25616, -890096370 + -(char) -25951, (int) key);
            Object[] propertyArgs = ArgPacker.pack(decodeString(-890096370 - 25615, 890096370 + (char) -28698,
                    (int) key));
            Method propertyMethod = ArgPacker.resolveMethod(-6438436934880977991L, key);
            String actual;
            try {
                actual = (String) propertyMethod.invoke(null, propertyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean supported = expected.equalsIgnoreCase(actual);
            if (flag == 0) {
                return supported;
            }
            if (supported) {
                return true;
            }
            Object[] checkArgs = ArgPacker.pack(checkKey, context, handler);
            Method checkMethod = ArgPacker.resolveMethod(-6422504141277501910L, key);
            try {
                return (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean isOtherContext(@NotNull long key, @NotNull ActionContext context, @NotNull Channel handler) {
        try {
            long currentKey = key ^ 0x32fffc0b7962L;
            long matchKey = key ^ 0x64e92c5537caL;
            int flag = CounterGuard.state();
            if (context == null) {
                Object[] nullArgs = ArgPacker.pack(3);
                Method nullCheck = ArgPacker.resolveMethod(5643082158058006664L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (key > 0L && handler == null) {
                Object[] nullArgs = ArgPacker.pack(4);
                Method nullCheck = ArgPacker.resolveMethod(5643082158058006664L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] currentArgs = ArgPacker.pack(currentKey);
            Method currentMethod = ArgPacker.resolveMethod(5496594117282245178L, key);
            ActionContext current;
            try {
                current = (ActionContext) currentMethod.invoke(handler, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean equal = context.equals(current);
            if (key > 0L && flag != 0) {
                if (equal) {
                    return false;
                }
                Object[] matchArgs = ArgPacker.pack(matchKey, context);
                Method matchMethod = ArgPacker.resolveMethod(5744270116860235019L, key);
                try {
                    equal = (Boolean) matchMethod.invoke(handler, matchArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (flag == 0) {
                return equal;
            }
            return !equal;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean isClientSession(@NotNull ActionContext context, @NotNull long key, @NotNull Channel handler) {
        try {
            long projectKey = key ^ 0x4a9e6c112747L;
            long sessionKey = key ^ 0x737fcde3b3e8L;
            int flag = CounterGuard.state();
            if (context == null) {
                Object[] nullArgs = ArgPacker.pack(5);
                Method nullCheck = ArgPacker.resolveMethod(8529285357223104646L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object projectValue = handler;
            if (key > 0L) {
                if (flag == 0 && handler == null) {
                    Object[] nullArgs = ArgPacker.pack(6);
                    Method nullCheck = ArgPacker.resolveMethod(8529285357223104646L, key);
                    try {
                        nullCheck.invoke(null, nullArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] projectArgs = ArgPacker.pack(projectKey, context);
                Method projectMethod = ArgPacker.resolveMethod(8405190557346766259L, key);
                try {
                    projectValue = projectMethod.invoke(handler, projectArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            ClientProject project = (ClientProject) projectValue;
            Object sessionValue = project;
            if (key >= 0L) {
                if (flag == 0 && project == null) {
                    return false;
                }
                Object[] sessionArgs = ArgPacker.pack(sessionKey);
                Method sessionMethod = ArgPacker.resolveMethod(8402159397550370035L, key);
                try {
                    sessionValue = sessionMethod.invoke(project, sessionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (Boolean) sessionValue;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    static ServiceProvider resolveMarker(@NotNull Channel handler, long key) {
        try {
            long contextKey = key ^ 0x7d0d445589fcL;
            long projectKey = key ^ 0x5fe87812efd7L;
            long checkKey = key ^ 0x5ba80ea765b7L;
            long serviceKey = key ^ 0x5ed961a947c0L;
            long remoteKey = key ^ 0x6dbcf007e538L;
            long firstKey = key ^ 0x72cdc81e864dL;
            int firstHigh = (int) (firstKey >>> 32);
            int firstMiddle = (int) (firstKey << 32 >>> 48);
            int firstLow = (int) (firstKey << 48 >>> 48);
            long probeKey = key ^ 0x2a8dfda77d8cL;
            long secondKey = key ^ 0x34e84b6089caL;
            int secondHigh = (int) (secondKey >>> 32);
            int secondMiddle = (int) (secondKey << 32 >>> 48);
            int secondLow = (int) (secondKey << 48 >>> 48);
            long thirdKey = key ^ 0x21b82b81d936L;
            int thirdHigh = (int) (thirdKey >>> 32);
            int thirdMiddle = (int) (thirdKey << 32 >>> 48);
            int thirdLow = (int) (thirdKey << 48 >>> 48);
            int flag = CounterGuard.state();
            if (flag != 0 && handler == null) {
                Object[] nullArgs = ArgPacker.pack(7);
                Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] contextArgs = ArgPacker.pack(contextKey);
            Method contextMethod = ArgPacker.resolveMethod(-4838663939623298396L, key);
            ActionContext context;
            try {
                context = (ActionContext) contextMethod.invoke(handler, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object projectValue = context;
            if (key >= 0L) {
                if (context == null) {
                    ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4697625001601770431L, key).get(null);
                    if (provider == null) {
                        Object[] nullArgs = ArgPacker.pack(8);
                        Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                        try {
                            nullCheck.invoke(null, nullArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return provider;
                }
                Object[] projectArgs = ArgPacker.pack(projectKey, context);
                Method projectMethod = ArgPacker.resolveMethod(-4884952927898381021L, key);
                try {
                    projectValue = projectMethod.invoke(handler, projectArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            ClientProject project = (ClientProject) projectValue;
            if (key > 0L && flag != 0 && project == null) {
                ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4697625001601770431L, key).get(null);
                if (provider == null) {
                    Object[] nullArgs = ArgPacker.pack(9);
                    Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                    try {
                        nullCheck.invoke(null, nullArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return provider;
            }
            if (flag != 0) {
                Object[] checkArgs = ArgPacker.pack(checkKey);
                Method checkMethod = ArgPacker.resolveMethod(-4867499051846338675L, key);
                boolean projectMatched;
                try {
                    projectMatched = (Boolean) checkMethod.invoke(project, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (projectMatched) {
                    ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4697553265586135947L, key).get(null);
                    if (provider == null) {
                        Object[] nullArgs = ArgPacker.pack(10);
                        Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                        try {
                            nullCheck.invoke(null, nullArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return provider;
                }
            }
            Object[] serviceArgs = ArgPacker.pack(serviceKey);
            Method serviceMethod = ArgPacker.resolveMethod(-4885091730850574036L, key);
            Object serviceValue;
            try {
                serviceValue = serviceMethod.invoke(project, serviceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            RemoteTimeService remote = (RemoteTimeService) serviceValue;
            Object remoteValue = remote;
            if (key >= 0L) {
                if (flag != 0 && remote == null) {
                    ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4697625001601770431L, key).get(null);
                    if (provider == null) {
                        Object[] nullArgs = ArgPacker.pack(11);
                        Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                        try {
                            nullCheck.invoke(null, nullArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return provider;
                }
                Object[] remoteArgs = ArgPacker.pack(remoteKey);
                Method remoteMethod = ArgPacker.resolveMethod(-4644117929862792904L, key);
                try {
                    remoteValue = remoteMethod.invoke(remote, remoteArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean matched = (Boolean) remoteValue;
            if (key > 0L && flag != 0) {
                if (matched) {
                    ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4699216998818772944L, key).get(null);
                    if (provider == null) {
                        Object[] nullArgs = ArgPacker.pack(12);
                        Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                        try {
                            nullCheck.invoke(null, nullArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return provider;
                }
                Object[] firstArgs = ArgPacker.pack(firstHigh, (short) firstMiddle, firstLow);
                Method firstMethod = ArgPacker.resolveMethod(-4644252179634950748L, key);
                try {
                    matched = (Boolean) firstMethod.invoke(remote, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (key >= 0L && flag != 0) {
                if (matched) {
                    ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4699000088858925945L, key).get(null);
                    if (provider == null) {
                        Object[] nullArgs = ArgPacker.pack(13);
                        Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                        try {
                            nullCheck.invoke(null, nullArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return provider;
                }
                Object[] probeArgs = ArgPacker.pack(probeKey);
                Method probeMethod = ArgPacker.resolveMethod(-4644160141633625726L, key);
                try {
                    matched = (Boolean) probeMethod.invoke(remote, probeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (key > 0L && flag != 0) {
                if (matched) {
                    ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4699015767989590552L, key).get(null);
                    if (provider == null) {
                        Object[] nullArgs = ArgPacker.pack(14);
                        Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                        try {
                            nullCheck.invoke(null, nullArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return provider;
                }
                Object[] secondArgs = ArgPacker.pack(secondHigh, (short) secondMiddle, secondLow);
                Method secondMethod = ArgPacker.resolveMethod(-4646942358253439743L, key);
                try {
                    matched = (Boolean) secondMethod.invoke(remote, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (flag != 0) {
                if (matched) {
                    ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4699484983623922762L, key).get(null);
                    if (provider == null) {
                        Object[] nullArgs = ArgPacker.pack(15);
                        Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                        try {
                            nullCheck.invoke(null, nullArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return provider;
                }
                Object[] thirdArgs = ArgPacker.pack(thirdHigh, (short) thirdMiddle, thirdLow);
                Method thirdMethod = ArgPacker.resolveMethod(-4643479582975731706L, key);
                try {
                    matched = (Boolean) thirdMethod.invoke(remote, thirdArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (matched) {
                ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4699388706535871109L, key).get(null);
                if (provider == null) {
                    Object[] nullArgs = ArgPacker.pack(16);
                    Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                    try {
                        nullCheck.invoke(null, nullArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return provider;
            }
            ServiceProvider provider = (ServiceProvider) ArgPacker.resolveField(-4699108097024699289L, key).get(null);
            if (key >= 0L && provider == null) {
                Object[] nullArgs = ArgPacker.pack(17);
                Method nullCheck = ArgPacker.resolveMethod(-4697801273607809002L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return provider;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Nls
    @NotNull
    static String getVersionLabel(@NotNull long key, @NotNull Channel handler) {
        try {
            long messageKey = key ^ 0x490d47ee6b8bL;
            long sourceKey = key ^ 0x16a82a8934c2L;
            int flag = CounterGuard.state();
            if (flag == 0 && handler == null) {
                Object[] nullArgs = ArgPacker.pack(18);
                Method nullCheck = ArgPacker.resolveMethod(283837848067908904L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object versionValue = handler;
            if (key < 0L || flag == 0) {
                Object state = handler;
                if (key >= 0L) {
                    Object[] stateArgs = ArgPacker.emptyArgs();
                    Method stateMethod = ArgPacker.resolveMethod(199559584721237385L, key);
                    try {
                        state = stateMethod.invoke(handler, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if ((Boolean) state) {
                    String message = decodeString(-1828950780 + -(char) -2599, -1829081850 - -(char) -4403, (int) key);
                    if (key <= 0L) {
                        return message;
                    }
                    Object[] messageArgs = ArgPacker.pack(messageKey, message, new Object[0]);
                    Method messageMethod = ArgPacker.resolveMethod(131235068219242209L, key);
                    try {
                        message = (String) messageMethod.invoke(null, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (message == null) {
                        Object[] nullArgs = ArgPacker.pack(19);
                        Method nullCheck = ArgPacker.resolveMethod(283837848067908904L, key);
                        try {
                            nullCheck.invoke(null, nullArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return message;
                }
                Object[] sourceArgs = ArgPacker.pack(sourceKey);
                Method sourceMethod = ArgPacker.resolveMethod(137350365168166810L, key);
                Object source;
                try {
                    source = sourceMethod.invoke(handler, sourceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] wrapArgs = ArgPacker.pack(source);
                Method wrapMethod = ArgPacker.resolveMethod(79767287341744354L, key);
                Object wrapped;
                try {
                    wrapped = wrapMethod.invoke(null, wrapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] mapArgs = ArgPacker.pack((Function<ActionContext, String>) context -> {
                    try {
                        long nameKey = 135966741996494L;
                        Object[] nameArgs = ArgPacker.pack(context);
                        Method nameMethod = ArgPacker.resolveMethod(-6802357925770555673L, nameKey);
                        try {
                            return (String) nameMethod.invoke(handler, nameArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                });
                Method mapMethod = ArgPacker.resolveMethod(79675270559158215L, key);
                Object mapped;
                try {
                    mapped = mapMethod.invoke(wrapped, mapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] fallbackArgs = ArgPacker.pack((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance()
                        .getVersionName());
                Method fallbackMethod = ArgPacker.resolveMethod(283753293506363580L, key);
                try {
                    versionValue = fallbackMethod.invoke(mapped, fallbackArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String version = (String) versionValue;
            int first = StringUtil.isEmptyOrSpaces(version) ? 1 : 0;
            int second = flag;
            String label;
            if (key >= 0L) {
                if (flag == 0) {
                    if (first != 0) {
                        label = decodeString(-1828950780 + -(char) -2598, 1829081850 - (char) -11263, (int) key);
                        if (key <= 0L) {
                            return label;
                        }
                        Object[] labelArgs = ArgPacker.pack(messageKey, label, new Object[0]);
                        Method labelMethod = ArgPacker.resolveMethod(131235068219242209L, key);
                        try {
                            label = (String) labelMethod.invoke(null, labelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (label == null) {
                            Object[] nullArgs = ArgPacker.pack(20);
                            Method nullCheck = ArgPacker.resolveMethod(283837848067908904L, key);
                            try {
                                nullCheck.invoke(null, nullArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        return label;
                    }
                    if (key <= 0L) {
                        return version;
                    }
                    first = version.length();
                }
                second = 25;
            }
            if (key >= 0L) {
                // long versions are cut to 24 characters plus a suffix
                if (first > second) {
                    version = version.substring(0, 24) + decodeString(-1828950780 + -(char) -2597,
                            1829081850 - (char) -3695, (int) key);
                }
                first = -1828950780 + -(char) -2596;
                second = 1829081850 - (char) -19995;
            }
            label = decodeString(first, second, (int) key);
            if (key < 0L) {
                return label;
            }
            if (flag != 0) {
                Object[] nullArgs = ArgPacker.pack(1);
                Method nullCheck = ArgPacker.resolveMethod(283837848067908904L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return label;
            }
            Object[] labelArgs = ArgPacker.pack(messageKey, label, new Object[]{version});
            Method labelMethod = ArgPacker.resolveMethod(131235068219242209L, key);
            try {
                label = (String) labelMethod.invoke(null, labelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (label == null) {
                Object[] nullArgs = ArgPacker.pack(21);
                Method nullCheck = ArgPacker.resolveMethod(283837848067908904L, key);
                try {
                    nullCheck.invoke(null, nullArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return label;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    public static @Unmodifiable List getPlugins(long key) {
        try {
            try {
                List plugins = ContainerUtil.filter(PluginManager.getPlugins(), (IdeaPluginDescriptor descriptor) -> {
                    try {
                        long lambdaKey = 43074226933235L;
                        int flag = CounterGuard.state();
                        if (flag != 0 && descriptor.isEnabled()) {
                            return false;
                        }
                        if (descriptor.getProductCode() != null) {
                            return true;
                        }
                        return ((PluginId) ArgPacker.resolveField(-3470963125575338790L, lambdaKey).get(null))
                                .equals(descriptor.getPluginId());
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                });
                if (key > 0L && plugins == null) {
                    Object[] nullArgs = ArgPacker.pack(22);
                    Method nullCheck = ArgPacker.resolveMethod(-6123734584831734308L, key);
                    try {
                        nullCheck.invoke(null, nullArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return plugins;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // reached only through reflection
    private static void throwFor(int index) {
        long key = 11641826334946L;
        int flag = CounterGuard.state();
        String format;
        switch (index) {
            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
            case 19: case 20: case 21: case 22:
                format = decodeString(-1829999340 - 15815, -1829999340 - 6001, (int) key);
                break;
            default:
                format = decodeString(-1829999340 - 15816, -1829999340 - 604, (int) key);
                break;
        }
        int size = index;
        if (flag == 0) {
            switch (index) {
                case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                case 19: case 20: case 21: case 22:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        Object[] args = new Object[size];
        if (flag == 0) {
            switch (index) {
                case 2: case 4: case 6: case 7: case 18:
                    args[0] = decodeString(-1829999340 - 15817, 1829999340 + 24484, (int) key);
                    break;
                case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                case 19: case 20: case 21: case 22:
                    args[0] = decodeString(-1829999340 - 15820, -1829999340 - 19448, (int) key);
                    break;
                default:
                    args[0] = decodeString(-1829999340 - 15818, 1829999340 + 26270, (int) key);
                    break;
            }
        }
        // with the secondary flag set, each case falls through to the following ones
        switch (index) {
            default:
                args[1] = decodeString(-1829999340 - 15819, -1829999340 - 3269, (int) key);
                if (flag == 0) {
                    break;
                }
            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                args[1] = decodeString(-1829999340 - 15806, -1829999340 - 1994, (int) key);
                if (flag == 0) {
                    break;
                }
            case 19: case 20: case 21:
                args[1] = decodeString(-1829999340 - 15805, -1829999340 - 17261, (int) key);
                if (flag == 0) {
                    break;
                }
            case 22:
                args[1] = decodeString(-1829999340 - 15808, -1829999340 - 17973, (int) key);
        }
        switch (index) {
            default:
                args[2] = decodeString(-1829999340 - 15807, 1829999340 + 27505, (int) key);
                if (flag == 0) {
                    break;
                }
            case 1: case 2:
                args[2] = decodeString(-1829999340 - 15810, -1829999340 - -1273, (int) key);
                if (flag == 0) {
                    break;
                }
            case 3: case 4:
                args[2] = decodeString(-1829999340 - 15809, -1829999340 - -2930, (int) key);
                if (flag == 0) {
                    break;
                }
            case 5: case 6:
                args[2] = decodeString(-1829999340 - 15812, -1829999340 - -3083, (int) key);
                if (flag == 0) {
                    break;
                }
            case 7:
                args[2] = decodeString(-1829999340 - 15811, 1829999340 + 8814, (int) key);
                if (flag == 0) {
                    break;
                }
            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
            case 19: case 20: case 21: case 22:
                if (flag == 0) {
                    break;
                }
            case 18:
                args[2] = decodeString(-1829999340 - 15798, 1829999340 - 3423, (int) key);
        }
        String message = String.format(format, args);
        RuntimeException error;
        switch (index) {
            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
            case 19: case 20: case 21: case 22:
                error = new IllegalStateException(message);
                break;
            default:
                error = new IllegalArgumentException(message);
                break;
        }
        throw error;
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException e) {
        return e;
    }

    // decodes a string of the table on first use and caches it
    private static String decodeString(int slotSeed, int maskSeed, int key) {
        int slot = (slotSeed ^ key ^ 0x77a4) & 0xffff;
        if (dec[slot] == null) {
            char[] chars = enc[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 157; break;
                case 1: shift = 51; break;
                case 2: shift = 167; break;
                case 3: shift = 163; break;
                case 4: shift = 25; break;
                case 5: shift = 22; break;
                case 6: shift = 20; break;
                case 7: shift = 119; break;
                case 8: shift = 212; break;
                case 9: shift = 62; break;
                case 10: shift = 17; break;
                case 11: shift = 77; break;
                case 12: shift = 36; break;
                case 13: shift = 142; break;
                case 14: shift = 228; break;
                case 15: shift = 61; break;
                case 16: shift = 114; break;
                case 17: shift = 250; break;
                case 18: shift = 254; break;
                case 19: shift = 63; break;
                case 20: shift = 127; break;
                case 21: shift = 211; break;
                case 22: shift = 86; break;
                case 23: shift = 122; break;
                case 24: shift = 149; break;
                case 25: shift = 124; break;
                case 26: shift = 249; break;
                case 27: shift = 201; break;
                case 28: shift = 135; break;
                case 29: shift = 19; break;
                case 30: shift = 33; break;
                case 31: shift = 9; break;
                case 32: shift = 92; break;
                case 33: shift = 90; break;
                case 34: shift = 88; break;
                case 35: shift = 55; break;
                case 36: shift = 176; break;
                case 37: shift = 231; break;
                case 38: shift = 175; break;
                case 39: shift = 220; break;
                case 40: shift = 155; break;
                case 41: shift = 224; break;
                case 42: shift = 238; break;
                case 43: shift = 189; break;
                case 44: shift = 6; break;
                case 45: shift = 65; break;
                case 46: shift = 11; break;
                case 47: shift = 121; break;
                case 48: shift = 193; break;
                case 49: shift = 76; break;
                case 50: shift = 24; break;
                case 51: shift = 26; break;
                case 52: shift = 125; break;
                case 53: shift = 236; break;
                case 54: shift = 104; break;
                case 55: shift = 232; break;
                case 56: shift = 66; break;
                case 57: shift = 31; break;
                case 58: shift = 218; break;
                case 59: shift = 98; break;
                case 60: shift = 91; break;
                case 61: shift = 214; break;
                case 62: shift = 204; break;
                case 63: shift = 229; break;
                case 64: shift = 251; break;
                case 65: shift = 243; break;
                case 66: shift = 8; break;
                case 67: shift = 118; break;
                case 68: shift = 130; break;
                case 69: shift = 128; break;
                case 70: shift = 216; break;
                case 71: shift = 56; break;
                case 72: shift = 80; break;
                case 73: shift = 213; break;
                case 74: shift = 133; break;
                case 75: shift = 136; break;
                case 76: shift = 208; break;
                case 77: shift = 164; break;
                case 78: shift = 68; break;
                case 79: shift = 185; break;
                case 80: shift = 131; break;
                case 81: shift = 54; break;
                case 82: shift = 57; break;
                case 83: shift = 140; break;
                case 84: shift = 222; break;
                case 85: shift = 172; break;
                case 86: shift = 154; break;
                case 87: shift = 177; break;
                case 88: shift = 166; break;
                case 89: shift = 71; break;
                case 90: shift = 18; break;
                case 91: shift = 1; break;
                case 92: shift = 184; break;
                case 93: shift = 69; break;
                case 94: shift = 227; break;
                case 95: shift = 209; break;
                case 96: shift = 46; break;
                case 97: shift = 38; break;
                case 98: shift = 217; break;
                case 99: shift = 116; break;
                case 100: shift = 115; break;
                case 101: shift = 21; break;
                case 102: shift = 143; break;
                case 103: shift = 215; break;
                case 104: shift = 151; break;
                case 105: shift = 47; break;
                case 106: shift = 107; break;
                case 107: shift = 219; break;
                case 108: shift = 113; break;
                case 109: shift = 187; break;
                case 110: shift = 49; break;
                case 111: shift = 188; break;
                case 112: shift = 191; break;
                case 113: shift = 146; break;
                case 114: shift = 53; break;
                case 115: shift = 160; break;
                case 116: shift = 199; break;
                case 117: shift = 93; break;
                case 118: shift = 210; break;
                case 119: shift = 234; break;
                case 120: shift = 12; break;
                case 121: shift = 82; break;
                case 122: shift = 2; break;
                case 123: shift = 111; break;
                case 124: shift = 200; break;
                case 125: shift = 74; break;
                case 126: shift = 246; break;
                case 127: shift = 70; break;
                case 128: shift = 223; break;
                case 129: shift = 73; break;
                case 130: shift = 132; break;
                case 131: shift = 117; break;
                case 132: shift = 253; break;
                case 133: shift = 202; break;
                case 134: shift = 134; break;
                case 135: shift = 94; break;
                case 136: shift = 230; break;
                case 137: shift = 195; break;
                case 138: shift = 148; break;
                case 139: shift = 27; break;
                case 140: shift = 101; break;
                case 141: shift = 0; break;
                case 142: shift = 78; break;
                case 143: shift = 152; break;
                case 144: shift = 32; break;
                case 145: shift = 221; break;
                case 146: shift = 109; break;
                case 147: shift = 126; break;
                case 148: shift = 34; break;
                case 149: shift = 5; break;
                case 150: shift = 159; break;
                case 151: shift = 158; break;
                case 152: shift = 139; break;
                case 153: shift = 169; break;
                case 154: shift = 203; break;
                case 155: shift = 95; break;
                case 156: shift = 180; break;
                case 157: shift = 112; break;
                case 158: shift = 174; break;
                case 159: shift = 252; break;
                case 160: shift = 240; break;
                case 161: shift = 183; break;
                case 162: shift = 186; break;
                case 163: shift = 138; break;
                case 164: shift = 194; break;
                case 165: shift = 105; break;
                case 166: shift = 144; break;
                case 167: shift = 137; break;
                case 168: shift = 197; break;
                case 169: shift = 48; break;
                case 170: shift = 206; break;
                case 171: shift = 72; break;
                case 172: shift = 14; break;
                case 173: shift = 182; break;
                case 174: shift = 83; break;
                case 175: shift = 165; break;
                case 176: shift = 30; break;
                case 177: shift = 242; break;
                case 178: shift = 247; break;
                case 179: shift = 37; break;
                case 180: shift = 233; break;
                case 181: shift = 85; break;
                case 182: shift = 79; break;
                case 183: shift = 106; break;
                case 184: shift = 35; break;
                case 185: shift = 123; break;
                case 186: shift = 45; break;
                case 187: shift = 60; break;
                case 188: shift = 170; break;
                case 189: shift = 4; break;
                case 190: shift = 28; break;
                case 191: shift = 173; break;
                case 192: shift = 178; break;
                case 193: shift = 207; break;
                case 194: shift = 50; break;
                case 195: shift = 13; break;
                case 196: shift = 147; break;
                case 197: shift = 145; break;
                case 198: shift = 97; break;
                case 199: shift = 171; break;
                case 200: shift = 244; break;
                case 201: shift = 141; break;
                case 202: shift = 235; break;
                case 203: shift = 108; break;
                case 204: shift = 181; break;
                case 205: shift = 89; break;
                case 206: shift = 237; break;
                case 207: shift = 102; break;
                case 208: shift = 100; break;
                case 209: shift = 96; break;
                case 210: shift = 43; break;
                case 211: shift = 58; break;
                case 212: shift = 84; break;
                case 213: shift = 161; break;
                case 214: shift = 226; break;
                case 215: shift = 7; break;
                case 216: shift = 67; break;
                case 217: shift = 190; break;
                case 218: shift = 40; break;
                case 219: shift = 179; break;
                case 220: shift = 168; break;
                case 221: shift = 239; break;
                case 222: shift = 99; break;
                case 223: shift = 241; break;
                case 224: shift = 153; break;
                case 225: shift = 198; break;
                case 226: shift = 205; break;
                case 227: shift = 103; break;
                case 228: shift = 52; break;
                case 229: shift = 23; break;
                case 230: shift = 245; break;
                case 231: shift = 162; break;
                case 232: shift = 41; break;
                case 233: shift = 150; break;
                case 234: shift = 248; break;
                case 235: shift = 225; break;
                case 236: shift = 129; break;
                case 237: shift = 120; break;
                case 238: shift = 44; break;
                case 239: shift = 42; break;
                case 240: shift = 196; break;
                case 241: shift = 156; break;
                case 242: shift = 192; break;
                case 243: shift = 29; break;
                case 244: shift = 75; break;
                case 245: shift = 59; break;
                case 246: shift = 10; break;
                case 247: shift = 39; break;
                case 248: shift = 110; break;
                case 249: shift = 81; break;
                case 250: shift = 87; break;
                case 251: shift = 16; break;
                case 252: shift = 255; break;
                case 253: shift = 15; break;
                case 254: shift = 64; break;
                default: shift = 3; break;
            }
            int seed = maskSeed ^ key;
            int even = (seed & 0xff) - shift;
            if (even < 0) {
                even += 256;
            }
            int odd = ((seed & 0xffff) >>> 8) - shift;
            if (odd < 0) {
                odd += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                char c = chars[index];
                if (index % 2 == 0) {
                    chars[index] = (char) (c ^ even);
                    even = ((even >>> 3 | even << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (c ^ odd);
                    odd = ((odd >>> 3 | odd << 5) ^ chars[index]) & 0xff;
                }
            }
            dec[slot] = new String(chars).intern();
        }
        return dec[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
