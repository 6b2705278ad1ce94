package com.intellij.ide.notifications;

import com.intellij.common.state.PropertyStore;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.account.NotificationActionEntry;
import com.intellij.ide.account.NotificationLevel;
import com.intellij.ide.account.NotificationSource;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.common.util.ResultHolder;

public final class NotificationFacade {

    private static boolean active;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        // Unpacks the two string pools; every entry is prefixed by its length and masked per character
        String[] pool = new String[21];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        int chunkLength = '\u000b';
        int position = -1;
        setActive(false);
        int seed = 76;
        boolean lastPool = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 88;
                        break;
                    case 1:
                        mask = 50;
                        break;
                    case 2:
                        mask = 88;
                        break;
                    case 3:
                        mask = 112;
                        break;
                    case 4:
                        mask = 7;
                        break;
                    case 5:
                        mask = 107;
                        break;
                    default:
                        mask = 60;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            pool[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (lastPool) {
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\u0018';
            position = -1;
            seed = 80;
            lastPool = true;
        }
        encodedStrings = pool;
        decodedStrings = new String[21];
    }

    public static void applyFocusTraversalKeys(JTextArea area, long key) {
        try {
            Object[] forwardArgs = ArgPacker.pack(KeyStroke.getKeyStroke(decodeString(270004200 - 1200,
                    -270004200 - 3147, (int) key)));
            Method forwardMethod = ArgPacker.resolveMethod(8715224099182191784L, key);
            Set forwardKeys;
            try {
                forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // 0 is the forward traversal key set, 1 the backward one
            area.setFocusTraversalKeys(0, forwardKeys);
            Object[] backwardArgs = ArgPacker.pack(KeyStroke.getKeyStroke(decodeString(270004200 - 1199,
                    270004200 - 12755, (int) key)));
            Method backwardMethod = ArgPacker.resolveMethod(8715224099182191784L, key);
            Set backwardKeys;
            try {
                backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            area.setFocusTraversalKeys(1, backwardKeys);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void showNotification(@NlsContexts.NotificationTitle long key,
            @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String title,
            @NlsContexts.NotificationContent String content, NotificationType type) {
        try {
            long parseKey = key ^ 0x3f137bc67fe5L;
            long sendKey = key ^ 0x62203ee00b41L;
            long levelKey = key ^ 0x6907a31ff78cL;
            long titleKey = key ^ 0x2bb926968507L;
            int titleKeyHigh = (int) (titleKey >>> 32);
            int titleKeyMiddle = (int) (titleKey << 32 >>> 48);
            int titleKeyLow = (int) (titleKey << 48 >>> 48);
            long contentKey = key ^ 0x260a4797b276L;
            long typeKey = key ^ 0x2d9ed2a15d33L;
            boolean activeState = getActive();
            Object[] parseArgs = ArgPacker.pack(title, parseKey, content);
            Method parseMethod = ArgPacker.resolveMethod(4013769696122984908L, key);
            NotificationSource source;
            try {
                source = (NotificationSource) parseMethod.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object levelSource = source;
            if (key >= 0L) {
                if (!activeState && levelSource == null) {
                    // Nothing was parsed: send the text as it is
                    Object[] sendArgs = ArgPacker.pack(title, content, sendKey, type,
                            (Function<Notification, Notification>) notification -> notification);
                    Method sendMethod = ArgPacker.resolveMethod(4013126549036902610L, key);
                    try {
                        sendMethod.invoke(null, sendArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return;
                }
                Object[] levelArgs = ArgPacker.pack(levelKey);
                Method levelMethod = ArgPacker.resolveMethod(4013137186937898425L, key);
                try {
                    levelSource = levelMethod.invoke(levelSource, levelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            NotificationLevel level = (NotificationLevel) levelSource;
            Object[] titleArgs = ArgPacker.pack(titleKeyHigh, titleKeyMiddle, titleKeyLow);
            Method titleMethod = ArgPacker.resolveMethod(4013210268387407800L, key);
            String sourceTitle;
            try {
                sourceTitle = (String) titleMethod.invoke(source, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contentArgs = ArgPacker.pack(contentKey);
            Method contentMethod = ArgPacker.resolveMethod(4012745258215731418L, key);
            String sourceContent;
            try {
                sourceContent = (String) contentMethod.invoke(source, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object typeSource = level;
            NotificationType notificationType;
            if (key >= 0L && !activeState && typeSource == null) {
                notificationType = type;
            } else {
                if (key >= 0L) {
                    Object[] typeArgs = ArgPacker.pack(typeKey);
                    Method typeMethod = ArgPacker.resolveMethod(4012823406096092783L, key);
                    try {
                        typeSource = typeMethod.invoke(typeSource, typeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                notificationType = (NotificationType) typeSource;
            }
            Object[] sendArgs = ArgPacker.pack(sourceTitle, sourceContent, sendKey, notificationType,
                    (Function<Notification, Notification>) notification -> {
                try {
                    long lambdaKey = 64371370933058L;
                    long actionsKey = lambdaKey ^ 0x3844f0b30049L;
                    int actionsKeyHigh = (int) (actionsKey >>> 32);
                    int actionsKeyMiddle = (int) (actionsKey << 32 >>> 48);
                    int actionsKeyLow = (int) (actionsKey << 48 >>> 48);
                    long actionKey = lambdaKey ^ 0x3d300bbb3cdeL;
                    boolean stopAfterFirst = getActive();
                    Object[] actionsArgs = ArgPacker.pack(actionsKeyHigh, actionsKeyMiddle, actionsKeyLow);
                    Method actionsMethod = ArgPacker.resolveMethod(-5114505027606295443L, lambdaKey);
                    Object actions;
                    try {
                        actions = actionsMethod.invoke(source, actionsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] iteratorArgs = ArgPacker.emptyArgs();
                    Method iteratorMethod = ArgPacker.resolveMethod(-5039270079378161245L, lambdaKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = ArgPacker.emptyArgs();
                        Method hasNextMethod = ArgPacker.resolveMethod(-5039473382925703756L, lambdaKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = ArgPacker.emptyArgs();
                        Method nextMethod = ArgPacker.resolveMethod(-5039397665666513562L, lambdaKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        NotificationActionEntry entry = (NotificationActionEntry) next;
                        Object[] createArgs = ArgPacker.pack(actionKey);
                        Method createMethod = ArgPacker.resolveMethod(-5114406239858820292L, lambdaKey);
                        NotificationAction action;
                        try {
                            action = (NotificationAction) createMethod.invoke(entry, createArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Notification withAction = notification.addAction(action);
                        if (stopAfterFirst) {
                            return withAction;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method sendMethod = ArgPacker.resolveMethod(4013126549036902610L, key);
            try {
                sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static NotificationSource parseNotificationXml(@NlsContexts.NotificationTitle String title, long key,
            String xml) {
        boolean inactive = isInactive();
        try {
            Element rootElement = JDOMUtil.load(xml);
            if (decodeString(1750308780 + 17485, -1750308780 - 8921, (int) key).equals(rootElement.getName())) {
                Namespace namespace = rootElement.getNamespace();
                String childText = rootElement.getChildText(decodeString(1750308780 + 17484, -1750308780 - 24615,
                        (int) key), namespace);
                String text = childText;
                if (inactive) {
                    if (text == null) {
                        return null;
                    }
                    text = rootElement.getChildText(decodeString(1750308780 + 17491, -1750308780 - 6241, (int) key),
                            namespace);
                }
                String typeText = rootElement.getChildText(decodeString(1750308780 + 17490, -1750308780 - 1096,
                        (int) key), namespace);
                NotificationLevel level;
                resolved: {
                    boolean matches;
                    boolean checkNext;
                    second: {
                        firstMiss: {
                            firstCheck: {
                                matches = decodeString(1750308780 + 17489, 1750308780 - 5268, (int) key)
                                        .equals(typeText);
                                checkNext = inactive;
                                if (key < 0L) {
                                    break second;
                                }
                                if (!checkNext) {
                                    break firstMiss;
                                }
                                if (!matches) {
                                    break firstCheck;
                                }
                                level = (NotificationLevel) ArgPacker.resolveField(5213860743088852045L, key).get(null);
                                matches = inactive;
                                if (key <= 0L) {
                                    break firstMiss;
                                }
                                if (matches) {
                                    break resolved;
                                }
                            }
                            matches = decodeString(1750308780 + 17488, -1750308780 - -3886, (int) key)
                                    .equals(typeText);
                        }
                        checkNext = inactive;
                    }
                    third: {
                        secondCheck: {
                            if (!checkNext) {
                                break third;
                            }
                            if (!matches) {
                                break secondCheck;
                            }
                            level = (NotificationLevel) ArgPacker.resolveField(5213801846704697712L, key).get(null);
                            matches = inactive;
                            if (key <= 0L) {
                                break third;
                            }
                            if (matches) {
                                break resolved;
                            }
                        }
                        matches = decodeString(1750308780 + 17479, 1750308780 + 18836, (int) key).equals(typeText);
                    }
                    if (matches) {
                        level = (NotificationLevel) ArgPacker.resolveField(5213738982580061908L, key).get(null);
                        if (inactive) {
                            break resolved;
                        }
                    }
                    level = null;
                }
                Element actionsElement = rootElement.getChild(decodeString(1750308780 + 17478, 1750308780 + 19947,
                        (int) key), namespace);
                Object listSource = actionsElement;
                List actions;
                collected: {
                    if (key >= 0L) {
                        if (listSource != null) {
                            actions = new ArrayList<>();
                            List children = actionsElement.getChildren(decodeString(1750308780 + 17477,
                                    -1750308780 - 17379, (int) key), namespace);
                            Object[] iteratorArgs = ArgPacker.emptyArgs();
                            Method iteratorMethod = ArgPacker.resolveMethod(5425610162545694036L, key);
                            Iterator iterator;
                            try {
                                iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            do {
                                Object[] hasNextArgs = ArgPacker.emptyArgs();
                                Method hasNextMethod = ArgPacker.resolveMethod(5426330610164798698L, key);
                                boolean hasNext;
                                try {
                                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (!hasNext) {
                                    break;
                                }
                                Object[] nextArgs = ArgPacker.emptyArgs();
                                Method nextMethod = ArgPacker.resolveMethod(5426404196685263928L, key);
                                Object next;
                                try {
                                    next = nextMethod.invoke(iterator, nextArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Element actionElement = (Element) next;
                                String actionText = actionElement.getChildText(decodeString(1750308780 + 17476,
                                        -1750308780 - 18924, (int) key), namespace);
                                if (!inactive) {
                                    break collected;
                                }
                                if (actionText == null) {
                                    continue;
                                }
                                String actionValue = actionElement.getChildText(decodeString(1750308780 + 17483,
                                        1750308780 + 9295, (int) key), namespace);
                                if (key > 0L && actionValue != null) {
                                    Object[] addArgs = ArgPacker.pack(new XmlNotificationAction(actionText,
                                            actionValue));
                                    Method addMethod = ArgPacker.resolveMethod(5424174543236647140L, key);
                                    try {
                                        addMethod.invoke(actions, addArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                            } while (inactive);
                            if (key <= 0L || inactive) {
                                break collected;
                            }
                        }
                        Object[] emptyArgs = ArgPacker.emptyArgs();
                        Method emptyMethod = ArgPacker.resolveMethod(5448690834773872432L, key);
                        try {
                            listSource = emptyMethod.invoke(null, emptyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    actions = (List) listSource;
                }
                return new NotificationData(level, text, title, childText, actions);
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    public static void showInProductNotification(long key, PropertyStore store, NotificationSource source) {
        try {
            long storeKey = key ^ 0x16390d90ab00L;
            int storeKeyHigh = (int) (storeKey >>> 32);
            int storeKeyMiddle = (int) (storeKey << 32 >>> 48);
            int storeKeyLow = (int) (storeKey << 48 >>> 48);
            long priorityKey = key ^ 0x63ae6c9c3359L;
            int priorityKeyHigh = (int) (priorityKey >>> 32);
            int priorityKeyMiddle = (int) (priorityKey << 32 >>> 48);
            int priorityKeyLow = (int) (priorityKey << 48 >>> 48);
            long titleKey = key ^ 0x2805f2960195L;
            int titleKeyHigh = (int) (titleKey >>> 32);
            int titleKeyMiddle = (int) (titleKey << 32 >>> 48);
            int titleKeyLow = (int) (titleKey << 48 >>> 48);
            long contentKey = key ^ 0x25b6939736e4L;
            long levelKey = key ^ 0x6abb771f731eL;
            long typeKey = key ^ 0x2e2206a1d9a1L;
            long sendKey = key ^ 0x619ceae08fd3L;
            int inactive = isInactive() ? 1 : 0;
            NotificationSource target;
            int titleArgHigh;
            chosen: {
                regular: {
                    fallback: {
                        int state;
                        checked: {
                            Object[] storeArgs = ArgPacker.pack(storeKeyHigh, storeKeyMiddle, storeKeyLow);
                            Method storeMethod = ArgPacker.resolveMethod(-5525180453313596472L, key);
                            try {
                                state = ((Boolean) storeMethod.invoke(store, storeArgs)).booleanValue() ? 1 : 0;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (inactive == 0) {
                                break checked;
                            }
                            if (state == 0) {
                                break fallback;
                            }
                            target = source;
                            titleArgHigh = inactive;
                            if (key <= 0L) {
                                break chosen;
                            }
                            if (titleArgHigh == 0) {
                                break regular;
                            }
                            Object[] priorityArgs = ArgPacker.pack(priorityKeyHigh, priorityKeyMiddle,
                                    priorityKeyLow);
                            Method priorityMethod = ArgPacker.resolveMethod(-5538523844783726876L, key);
                            try {
                                state = (Integer) priorityMethod.invoke(target, priorityArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        if (key > 0L) {
                            if (state < 0) {
                                break fallback;
                            }
                            state = InProductNotificationDialog.enabled() ? 1 : 0;
                        }
                        if (state == 0) {
                            break fallback;
                        }
                        Application application = ApplicationManager.getApplication();
                        Object[] showArgs = ArgPacker.pack((Runnable) () -> {
                            try {
                                long dialogKey = 83615519867015L;
                                long valueKey = dialogKey ^ 0x2ade15aa82b5L;
                                Object[] valueArgs = ArgPacker.pack((int) (valueKey >>> 32),
                                        (int) (valueKey << 32 >>> 48), (int) (valueKey << 48 >>> 48));
                                Method valueMethod = ArgPacker.resolveMethod(202517501246189320L, dialogKey);
                                int intValue;
                                try {
                                    intValue = (Integer) valueMethod.invoke(source, valueArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] timeArgs = ArgPacker.emptyArgs();
                                Method timeMethod = ArgPacker.resolveMethod(94251100555934959L, dialogKey);
                                long longValue;
                                try {
                                    longValue = (Long) timeMethod.invoke(null, timeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                InProductNotificationDialog dialog = new InProductNotificationDialog(null,
                                        intValue, longValue);
                                dialog.show();
                                dialog.handleAction();
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }, ModalityState.nonModal());
                        Method showMethod = ArgPacker.resolveMethod(-5711486751843669185L, key);
                        try {
                            showMethod.invoke(application, showArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (inactive == 0) {
                            break fallback;
                        }
                        return;
                    }
                    target = source;
                }
                titleArgHigh = titleKeyHigh;
            }
            Object[] titleArgs = ArgPacker.pack(titleArgHigh, titleKeyMiddle, titleKeyLow);
            Method titleMethod = ArgPacker.resolveMethod(-5538360168268500182L, key);
            Object notificationTitle;
            try {
                notificationTitle = titleMethod.invoke(target, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contentArgs = ArgPacker.pack(contentKey);
            Method contentMethod = ArgPacker.resolveMethod(-5538828094723034040L, key);
            Object notificationContent;
            try {
                notificationContent = contentMethod.invoke(source, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] levelArgs = ArgPacker.pack(levelKey);
            Method levelMethod = ArgPacker.resolveMethod(-5538437162567433941L, key);
            Object level;
            try {
                level = levelMethod.invoke(source, levelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] typeArgs = ArgPacker.pack(typeKey);
            Method typeMethod = ArgPacker.resolveMethod(-5538747921765528835L, key);
            Object notificationType;
            try {
                notificationType = typeMethod.invoke(level, typeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sendArgs = ArgPacker.pack(notificationTitle, notificationContent, sendKey,
                    notificationType, (Function<Notification, Notification>) notification -> {
                try {
                    long lambdaKey = 101745910779243L;
                    long actionsKey = lambdaKey ^ 0x5e46c0df3660L;
                    int actionsKeyHigh = (int) (actionsKey >>> 32);
                    int actionsKeyMiddle = (int) (actionsKey << 32 >>> 48);
                    int actionsKeyLow = (int) (actionsKey << 48 >>> 48);
                    long actionKey = lambdaKey ^ 0x5b323bd70af7L;
                    boolean inactiveNow = isInactive();
                    Object[] actionsArgs = ArgPacker.pack(actionsKeyHigh, actionsKeyMiddle, actionsKeyLow);
                    Method actionsMethod = ArgPacker.resolveMethod(-8129904681053849020L, lambdaKey);
                    Object actions;
                    try {
                        actions = actionsMethod.invoke(source, actionsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] iteratorArgs = ArgPacker.emptyArgs();
                    Method iteratorMethod = ArgPacker.resolveMethod(-8342482293498759286L, lambdaKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = ArgPacker.emptyArgs();
                        Method hasNextMethod = ArgPacker.resolveMethod(-8342540444323720291L, lambdaKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = ArgPacker.emptyArgs();
                        Method nextMethod = ArgPacker.resolveMethod(-8342618659223506097L, lambdaKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        NotificationActionEntry entry = (NotificationActionEntry) next;
                        Object[] createArgs = ArgPacker.pack(actionKey);
                        Method createMethod = ArgPacker.resolveMethod(-8129951027236418283L, lambdaKey);
                        NotificationAction action;
                        try {
                            action = (NotificationAction) createMethod.invoke(entry, createArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Notification withAction = notification.addAction(action);
                        if (!inactiveNow) {
                            return withAction;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method sendMethod = ArgPacker.resolveMethod(-5538443574623327168L, key);
            try {
                sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void sendNotification(@NlsContexts.NotificationTitle String title,
            @NlsContexts.NotificationContent String content, long key, NotificationType type, Function function) {
        try {
            long appKey = key ^ 0x2f0df54204e6L;
            Object[] readyArgs = ArgPacker.pack((int) (appKey >>> 32), (AppConsumer) application -> {
                try {
                    long lambdaKey = 74502483832656L;
                    long expireKey = lambdaKey ^ 0x1b3c1f8f2867L;
                    long notificationKey = lambdaKey ^ 0x59a7edbc978dL;
                    // Expire earlier notifications with the same type, title and content
                    Object[] expireArgs = ArgPacker.pack((Predicate<Notification>) notification -> {
                        try {
                            long compareKey = 19859161744989L;
                            boolean activeState = getActive();
                            Object[] typeArgs = ArgPacker.pack(type, notification.getType());
                            Method typeEquals = ArgPacker.resolveMethod(565406218041053709L, compareKey);
                            boolean matches;
                            try {
                                matches = (Boolean) typeEquals.invoke(null, typeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (!activeState) {
                                if (!matches) {
                                    return false;
                                }
                                Object[] titleArgs = ArgPacker.pack(title, notification.getTitle());
                                Method titleEquals = ArgPacker.resolveMethod(565406218041053709L, compareKey);
                                try {
                                    matches = (Boolean) titleEquals.invoke(null, titleArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (!matches) {
                                    return false;
                                }
                                Object[] contentArgs = ArgPacker.pack(content, notification.getContent());
                                Method contentEquals = ArgPacker.resolveMethod(565406218041053709L, compareKey);
                                try {
                                    matches = (Boolean) contentEquals.invoke(null, contentArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return matches;
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, expireKey);
                    Method expireMethod = ArgPacker.resolveMethod(7861502654803184781L, lambdaKey);
                    try {
                        expireMethod.invoke(null, expireArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] applyArgs = ArgPacker.pack(new ExpirableNotification(title, content,
                            notificationKey, type));
                    Method applyMethod = ArgPacker.resolveMethod(7978033484467416461L, lambdaKey);
                    Object prepared;
                    try {
                        prepared = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Notifications.Bus.notify((Notification) prepared);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, (int) (appKey << 32 >>> 48), (int) (appKey << 48 >>> 48));
            Method readyMethod = ArgPacker.resolveMethod(4570017992845010769L, key);
            try {
                readyMethod.invoke(null, readyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void expireNotifications(Predicate predicate, long key) {
        try {
            boolean activeState = getActive();
            ExpirableNotification[] notifications = NotificationsManager.getNotificationsManager()
                    .getNotificationsOfType(ExpirableNotification.class, null);
            int length = notifications.length;
            int index = 0;
            while (index < length) {
                ExpirableNotification notification = notifications[index];
                if (key >= 0L && !activeState) {
                    Object[] testArgs = ArgPacker.pack(notification);
                    Method testMethod = ArgPacker.resolveMethod(5103629984793395686L, key);
                    boolean matches;
                    try {
                        matches = (Boolean) testMethod.invoke(predicate, testArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (matches) {
                        notification.expire();
                    }
                    index++;
                }
                if (activeState) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void invokeWithCallback(Consumer consumer, int keyHigh, int keyMiddle, int keyLow,
            Runnable runnable) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long readyKey = key ^ 0x12d5f14a3e5bL;
            Object[] readyArgs = ArgPacker.pack((int) (readyKey >>> 32), new ConsumerCallback(consumer,
                    runnable), (int) (readyKey << 32 >>> 48), (int) (readyKey << 48 >>> 48));
            Method readyMethod = ArgPacker.resolveMethod(420746810909498860L, key);
            try {
                readyMethod.invoke(null, readyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void invokeWhenAppReady(@NotNull int keyHigh, @NotNull AppConsumer consumer, int keyMiddle,
            int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            boolean activeState = getActive();
            if (!activeState && consumer == null) {
                Object[] errorArgs = ArgPacker.pack(0);
                Method errorMethod = ArgPacker.resolveMethod(4041947843457730875L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            SwingUtilities.invokeLater(() -> {
                try {
                    long lambdaKey = 88779214320880L;
                    long scheduleKey = lambdaKey ^ 0x1c2c80f91026L;
                    long disposedKey = lambdaKey ^ 0x3439ff896b7cL;
                    int disposedKeyHigh = (int) (disposedKey >>> 32);
                    int disposedKeyMiddle = (int) (disposedKey << 32 >>> 48);
                    int disposedKeyLow = (int) (disposedKey << 48 >>> 48);
                    boolean inactive = isInactive();
                    Application application = ApplicationManager.getApplication();
                    if (!inactive || application == null || !LoadingState.APP_READY.isOccurred()) {
                        // Try again later, sooner once the application exists
                        Object[] scheduleArgs = ArgPacker.pack(application == null ? 3000L : 100L,
                                (Runnable) () -> {
                            try {
                                long retryKey = 5540590005458L;
                                long retryPacked = retryKey ^ 0x4ee7232e168cL;
                                Object[] retryArgs = ArgPacker.pack((int) (retryPacked >>> 32), consumer,
                                        (int) (retryPacked << 32 >>> 48), (int) (retryPacked << 48 >>> 48));
                                Method retryMethod = ArgPacker.resolveMethod(3243039010117367099L, retryKey);
                                try {
                                    retryMethod.invoke(null, retryArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }, scheduleKey);
                        Method scheduleMethod = ArgPacker.resolveMethod(8555262617015965331L, lambdaKey);
                        try {
                            scheduleMethod.invoke(null, scheduleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (inactive) {
                            return;
                        }
                    }
                    boolean disposed = application.isDisposed();
                    if (disposed) {
                        Object[] disposedArgs = ArgPacker.pack(disposedKeyHigh, disposedKeyMiddle,
                                disposedKeyLow);
                        Method disposedMethod = ArgPacker.resolveMethod(8555219056003337944L, lambdaKey);
                        try {
                            disposedMethod.invoke(consumer, disposedArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (inactive) {
                            return;
                        }
                    }
                    Object[] readyArgs = ArgPacker.pack(application);
                    Method readyMethod = ArgPacker.resolveMethod(8570735470486914607L, lambdaKey);
                    try {
                        readyMethod.invoke(consumer, readyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runAsync(@NotNull long key, @NotNull Runnable runnable) {
        try {
            boolean inactive = isInactive();
            if (key > 0L && runnable == null) {
                Object[] errorArgs = ArgPacker.pack(1);
                Method errorMethod = ArgPacker.resolveMethod(-8096123909102895480L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            runNow: {
                LoadingState state = LoadingState.APP_READY;
                if (key > 0L) {
                    if (state.isOccurred()) {
                        Application application = ApplicationManager.getApplication();
                        if (key <= 0L) {
                            return;
                        }
                        if (application != null) {
                            break runNow;
                        }
                    }
                    // The application is not ready yet: try again in three seconds
                    ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
                    Object[] scheduleArgs = ArgPacker.pack((Runnable) () -> {
                        try {
                            long retryKey = 57772723496405L;
                            Object[] retryArgs = ArgPacker.pack(retryKey ^ 0x577340cae838L, runnable);
                            Method retryMethod = ArgPacker.resolveMethod(7466835152602538439L, retryKey);
                            try {
                                retryMethod.invoke(null, retryArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, 3000L, TimeUnit.MILLISECONDS);
                    Method scheduleMethod = ArgPacker.resolveMethod(-8331962218261302683L, key);
                    try {
                        scheduleMethod.invoke(scheduler, scheduleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (!inactive) {
                    break runNow;
                }
                return;
            }
            ExecutorService executor = AppExecutorUtil.getAppExecutorService();
            Object[] runArgs = ArgPacker.pack(runnable);
            Method runMethod = ArgPacker.resolveMethod(-8311623451287373129L, key);
            try {
                runMethod.invoke(executor, runArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runWhenAppStarted(@NotNull long key, @NotNull Runnable runnable) {
        try {
            long scheduleKey = key ^ 0x798abaf6ae86L;
            if (runnable == null) {
                Object[] errorArgs = ArgPacker.pack(2);
                Method errorMethod = ArgPacker.resolveMethod(-4028015959074948811L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            LoadingState state = LoadingState.APP_READY;
            if (key <= 0L) {
                return;
            }
            started: {
                if (!state.isOccurred()) {
                    break started;
                }
                Application application = ApplicationManager.getApplication();
                if (key >= 0L) {
                    if (application == null) {
                        break started;
                    }
                    application = ApplicationManager.getApplication();
                }
                if (key > 0L && application.isDisposed()) {
                    runnable.run();
                    return;
                }
                application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC,
                        new RunnableLifecycleListener(runnable));
                return;
            }
            // The application is not ready yet: try again in three seconds
            Object[] scheduleArgs = ArgPacker.pack(3000L, (Runnable) () -> {
                try {
                    long retryKey = 40547699649242L;
                    Object[] retryArgs = ArgPacker.pack(retryKey ^ 0x11f800bc208aL, runnable);
                    Method retryMethod = ArgPacker.resolveMethod(-1485424825693164814L, retryKey);
                    try {
                        retryMethod.invoke(null, retryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, scheduleKey);
            Method scheduleMethod = ArgPacker.resolveMethod(-4027902915876886477L, key);
            try {
                scheduleMethod.invoke(null, scheduleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean invokeWithModality(int keyHigh, int keyMiddle, Runnable runnable, int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            Object[] waitArgs = ArgPacker.pack(runnable, ModalityState.nonModal(), key ^ 0x7279223f64b4L);
            Method waitMethod = ArgPacker.resolveMethod(7422035122967806538L, key);
            try {
                return (Boolean) waitMethod.invoke(null, waitArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean invokeAndWait(Runnable runnable, @NotNull ModalityState state, long key) {
        try {
            long holderKey = key ^ 0x59fdce6520b3L;
            long resultKey = key ^ 0x30d34908d754L;
            if (state == null) {
                Object[] errorArgs = ArgPacker.pack(3);
                Method errorMethod = ArgPacker.resolveMethod(1948439667437866L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            ResultHolder result = new ResultHolder<>(Boolean.TRUE, holderKey);
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    long lambdaKey = 88780660499689L;
                    long setKey = lambdaKey ^ 0x6f7d7fc0a591L;
                    boolean activeState = getActive();
                    Application application = ApplicationManager.getApplication();
                    if (application != null && !ModalityState.current().accepts(state)) {
                        // Not accepted by the current modality: report false instead of running
                        Object[] setArgs = ArgPacker.pack(setKey, Boolean.FALSE);
                        Method setMethod = ArgPacker.resolveMethod(7405728792016367839L, lambdaKey);
                        try {
                            setMethod.invoke(result, setArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!activeState) {
                            return;
                        }
                    }
                    runnable.run();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Object[] getArgs = ArgPacker.pack(resultKey);
            Method getMethod = ArgPacker.resolveMethod(27468319773940898L, key);
            Object value;
            try {
                value = getMethod.invoke(result, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Boolean) value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void throwFormattedError(int kind) {
        long key = 101638369412284L;
        String format = decodeString(2031585000 + (char) -29074, -2031585000 - 31291, (int) key);
        Object[] formatArgs = new Object[3];
        if (kind == 3) {
            formatArgs[0] = decodeString(2031585000 + (char) -29076, -2031585000 + -(char) -12816, (int) key);
        } else {
            formatArgs[0] = decodeString(2031585000 + (char) -29075, -2031585000 + -(char) -32428, (int) key);
        }
        formatArgs[1] = decodeString(2031585000 + (char) -29085, 2031585000 + (char) -31691, (int) key);
        switch (kind) {
            case 1:
                formatArgs[2] = decodeString(2031585000 + (char) -29087, 2031585000 + (char) -26915, (int) key);
                break;
            case 2:
                formatArgs[2] = decodeString(2031585000 + (char) -29088, -2031585000 + -(char) -27651, (int) key);
                break;
            case 3:
                formatArgs[2] = decodeString(2031585000 + (char) -29081, 2031585000 + (char) -31807, (int) key);
                break;
            default:
                formatArgs[2] = decodeString(2031585000 + (char) -29086, 2031585000 + (char) -28347, (int) key);
                break;
        }
        String message = String.format(format, formatArgs);
        throw new IllegalArgumentException(message);
    }

    public static void setActive(final boolean active) {
        NotificationFacade.active = active;
    }

    public static boolean getActive() {
        return NotificationFacade.active;
    }

    public static boolean isInactive() {
        return !getActive();
    }

    // Decodes and caches an entry of the string pool
    private static String decodeString(int i, int i2, int i3) {
        i = ((i ^ i3 ^ 0xffff91e7) & 0xffff);
        if (decodedStrings[i] == null) {
            char[] chars = encodedStrings[i].toCharArray();
            int s;
            switch (chars[0] & 0xFF) {
                case 0: {
                    s = 96;
                    break;
                }
                case 1: {
                    s = 169;
                    break;
                }
                case 2: {
                    s = 198;
                    break;
                }
                case 3: {
                    s = 250;
                    break;
                }
                case 4: {
                    s = 30;
                    break;
                }
                case 5: {
                    s = 6;
                    break;
                }
                case 6: {
                    s = 82;
                    break;
                }
                case 7: {
                    s = 83;
                    break;
                }
                case 8: {
                    s = 140;
                    break;
                }
                case 9: {
                    s = 189;
                    break;
                }
                case 10: {
                    s = 190;
                    break;
                }
                case 11: {
                    s = 33;
                    break;
                }
                case 12: {
                    s = 101;
                    break;
                }
                case 13: {
                    s = 157;
                    break;
                }
                case 14: {
                    s = 208;
                    break;
                }
                case 15: {
                    s = 163;
                    break;
                }
                case 16: {
                    s = 226;
                    break;
                }
                case 17: {
                    s = 63;
                    break;
                }
                case 18: {
                    s = 158;
                    break;
                }
                case 19: {
                    s = 155;
                    break;
                }
                case 20: {
                    s = 185;
                    break;
                }
                case 21: {
                    s = 180;
                    break;
                }
                case 22: {
                    s = 201;
                    break;
                }
                case 23: {
                    s = 178;
                    break;
                }
                case 24: {
                    s = 182;
                    break;
                }
                case 25: {
                    s = 200;
                    break;
                }
                case 26: {
                    s = 5;
                    break;
                }
                case 27: {
                    s = 134;
                    break;
                }
                case 28: {
                    s = 175;
                    break;
                }
                case 29: {
                    s = 237;
                    break;
                }
                case 30: {
                    s = 148;
                    break;
                }
                case 31: {
                    s = 1;
                    break;
                }
                case 32: {
                    s = 197;
                    break;
                }
                case 33: {
                    s = 40;
                    break;
                }
                case 34: {
                    s = 236;
                    break;
                }
                case 35: {
                    s = 104;
                    break;
                }
                case 36: {
                    s = 107;
                    break;
                }
                case 37: {
                    s = 207;
                    break;
                }
                case 38: {
                    s = 137;
                    break;
                }
                case 39: {
                    s = 53;
                    break;
                }
                case 40: {
                    s = 170;
                    break;
                }
                case 41: {
                    s = 60;
                    break;
                }
                case 42: {
                    s = 246;
                    break;
                }
                case 43: {
                    s = 11;
                    break;
                }
                case 44: {
                    s = 9;
                    break;
                }
                case 45: {
                    s = 90;
                    break;
                }
                case 46: {
                    s = 46;
                    break;
                }
                case 47: {
                    s = 193;
                    break;
                }
                case 48: {
                    s = 216;
                    break;
                }
                case 49: {
                    s = 57;
                    break;
                }
                case 50: {
                    s = 149;
                    break;
                }
                case 51: {
                    s = 141;
                    break;
                }
                case 52: {
                    s = 121;
                    break;
                }
                case 53: {
                    s = 127;
                    break;
                }
                case 54: {
                    s = 98;
                    break;
                }
                case 55: {
                    s = 240;
                    break;
                }
                case 56: {
                    s = 199;
                    break;
                }
                case 57: {
                    s = 217;
                    break;
                }
                case 58: {
                    s = 194;
                    break;
                }
                case 59: {
                    s = 196;
                    break;
                }
                case 60: {
                    s = 248;
                    break;
                }
                case 61: {
                    s = 69;
                    break;
                }
                case 62: {
                    s = 231;
                    break;
                }
                case 63: {
                    s = 106;
                    break;
                }
                case 64: {
                    s = 125;
                    break;
                }
                case 65: {
                    s = 38;
                    break;
                }
                case 66: {
                    s = 132;
                    break;
                }
                case 67: {
                    s = 176;
                    break;
                }
                case 68: {
                    s = 188;
                    break;
                }
                case 69: {
                    s = 89;
                    break;
                }
                case 70: {
                    s = 110;
                    break;
                }
                case 71: {
                    s = 222;
                    break;
                }
                case 72: {
                    s = 218;
                    break;
                }
                case 73: {
                    s = 81;
                    break;
                }
                case 74: {
                    s = 49;
                    break;
                }
                case 75: {
                    s = 192;
                    break;
                }
                case 76: {
                    s = 114;
                    break;
                }
                case 77: {
                    s = 59;
                    break;
                }
                case 78: {
                    s = 54;
                    break;
                }
                case 79: {
                    s = 86;
                    break;
                }
                case 80: {
                    s = 221;
                    break;
                }
                case 81: {
                    s = 165;
                    break;
                }
                case 82: {
                    s = 245;
                    break;
                }
                case 83: {
                    s = 71;
                    break;
                }
                case 84: {
                    s = 139;
                    break;
                }
                case 85: {
                    s = 219;
                    break;
                }
                case 86: {
                    s = 145;
                    break;
                }
                case 87: {
                    s = 203;
                    break;
                }
                case 88: {
                    s = 152;
                    break;
                }
                case 89: {
                    s = 161;
                    break;
                }
                case 90: {
                    s = 51;
                    break;
                }
                case 91: {
                    s = 119;
                    break;
                }
                case 92: {
                    s = 115;
                    break;
                }
                case 93: {
                    s = 3;
                    break;
                }
                case 94: {
                    s = 67;
                    break;
                }
                case 95: {
                    s = 108;
                    break;
                }
                case 96: {
                    s = 22;
                    break;
                }
                case 97: {
                    s = 91;
                    break;
                }
                case 98: {
                    s = 73;
                    break;
                }
                case 99: {
                    s = 45;
                    break;
                }
                case 100: {
                    s = 143;
                    break;
                }
                case 101: {
                    s = 164;
                    break;
                }
                case 102: {
                    s = 103;
                    break;
                }
                case 103: {
                    s = 2;
                    break;
                }
                case 104: {
                    s = 202;
                    break;
                }
                case 105: {
                    s = 23;
                    break;
                }
                case 106: {
                    s = 239;
                    break;
                }
                case 107: {
                    s = 36;
                    break;
                }
                case 108: {
                    s = 173;
                    break;
                }
                case 109: {
                    s = 129;
                    break;
                }
                case 110: {
                    s = 147;
                    break;
                }
                case 111: {
                    s = 153;
                    break;
                }
                case 112: {
                    s = 92;
                    break;
                }
                case 113: {
                    s = 19;
                    break;
                }
                case 114: {
                    s = 211;
                    break;
                }
                case 115: {
                    s = 123;
                    break;
                }
                case 116: {
                    s = 251;
                    break;
                }
                case 117: {
                    s = 243;
                    break;
                }
                case 118: {
                    s = 154;
                    break;
                }
                case 119: {
                    s = 249;
                    break;
                }
                case 120: {
                    s = 93;
                    break;
                }
                case 121: {
                    s = 12;
                    break;
                }
                case 122: {
                    s = 126;
                    break;
                }
                case 123: {
                    s = 52;
                    break;
                }
                case 124: {
                    s = 102;
                    break;
                }
                case 125: {
                    s = 220;
                    break;
                }
                case 126: {
                    s = 233;
                    break;
                }
                case 127: {
                    s = 227;
                    break;
                }
                case 128: {
                    s = 234;
                    break;
                }
                case 129: {
                    s = 255;
                    break;
                }
                case 130: {
                    s = 138;
                    break;
                }
                case 131: {
                    s = 26;
                    break;
                }
                case 132: {
                    s = 14;
                    break;
                }
                case 133: {
                    s = 88;
                    break;
                }
                case 134: {
                    s = 244;
                    break;
                }
                case 135: {
                    s = 252;
                    break;
                }
                case 136: {
                    s = 204;
                    break;
                }
                case 137: {
                    s = 64;
                    break;
                }
                case 138: {
                    s = 168;
                    break;
                }
                case 139: {
                    s = 151;
                    break;
                }
                case 140: {
                    s = 34;
                    break;
                }
                case 141: {
                    s = 159;
                    break;
                }
                case 142: {
                    s = 61;
                    break;
                }
                case 143: {
                    s = 130;
                    break;
                }
                case 144: {
                    s = 195;
                    break;
                }
                case 145: {
                    s = 177;
                    break;
                }
                case 146: {
                    s = 55;
                    break;
                }
                case 147: {
                    s = 56;
                    break;
                }
                case 148: {
                    s = 146;
                    break;
                }
                case 149: {
                    s = 95;
                    break;
                }
                case 150: {
                    s = 122;
                    break;
                }
                case 151: {
                    s = 17;
                    break;
                }
                case 152: {
                    s = 75;
                    break;
                }
                case 153: {
                    s = 205;
                    break;
                }
                case 154: {
                    s = 76;
                    break;
                }
                case 155: {
                    s = 232;
                    break;
                }
                case 156: {
                    s = 214;
                    break;
                }
                case 157: {
                    s = 65;
                    break;
                }
                case 158: {
                    s = 29;
                    break;
                }
                case 159: {
                    s = 117;
                    break;
                }
                case 160: {
                    s = 112;
                    break;
                }
                case 161: {
                    s = 109;
                    break;
                }
                case 162: {
                    s = 215;
                    break;
                }
                case 163: {
                    s = 44;
                    break;
                }
                case 164: {
                    s = 191;
                    break;
                }
                case 165: {
                    s = 35;
                    break;
                }
                case 166: {
                    s = 74;
                    break;
                }
                case 167: {
                    s = 15;
                    break;
                }
                case 168: {
                    s = 10;
                    break;
                }
                case 169: {
                    s = 229;
                    break;
                }
                case 170: {
                    s = 77;
                    break;
                }
                case 171: {
                    s = 58;
                    break;
                }
                case 172: {
                    s = 87;
                    break;
                }
                case 173: {
                    s = 128;
                    break;
                }
                case 174: {
                    s = 32;
                    break;
                }
                case 175: {
                    s = 120;
                    break;
                }
                case 176: {
                    s = 70;
                    break;
                }
                case 177: {
                    s = 105;
                    break;
                }
                case 178: {
                    s = 13;
                    break;
                }
                case 179: {
                    s = 166;
                    break;
                }
                case 180: {
                    s = 18;
                    break;
                }
                case 181: {
                    s = 187;
                    break;
                }
                case 182: {
                    s = 100;
                    break;
                }
                case 183: {
                    s = 150;
                    break;
                }
                case 184: {
                    s = 48;
                    break;
                }
                case 185: {
                    s = 8;
                    break;
                }
                case 186: {
                    s = 133;
                    break;
                }
                case 187: {
                    s = 116;
                    break;
                }
                case 188: {
                    s = 206;
                    break;
                }
                case 189: {
                    s = 238;
                    break;
                }
                case 190: {
                    s = 50;
                    break;
                }
                case 191: {
                    s = 254;
                    break;
                }
                case 192: {
                    s = 131;
                    break;
                }
                case 193: {
                    s = 225;
                    break;
                }
                case 194: {
                    s = 181;
                    break;
                }
                case 195: {
                    s = 224;
                    break;
                }
                case 196: {
                    s = 253;
                    break;
                }
                case 197: {
                    s = 174;
                    break;
                }
                case 198: {
                    s = 21;
                    break;
                }
                case 199: {
                    s = 20;
                    break;
                }
                case 200: {
                    s = 4;
                    break;
                }
                case 201: {
                    s = 135;
                    break;
                }
                case 202: {
                    s = 142;
                    break;
                }
                case 203: {
                    s = 186;
                    break;
                }
                case 204: {
                    s = 118;
                    break;
                }
                case 205: {
                    s = 209;
                    break;
                }
                case 206: {
                    s = 241;
                    break;
                }
                case 207: {
                    s = 160;
                    break;
                }
                case 208: {
                    s = 79;
                    break;
                }
                case 209: {
                    s = 223;
                    break;
                }
                case 210: {
                    s = 41;
                    break;
                }
                case 211: {
                    s = 27;
                    break;
                }
                case 212: {
                    s = 179;
                    break;
                }
                case 213: {
                    s = 78;
                    break;
                }
                case 214: {
                    s = 184;
                    break;
                }
                case 215: {
                    s = 111;
                    break;
                }
                case 216: {
                    s = 25;
                    break;
                }
                case 217: {
                    s = 42;
                    break;
                }
                case 218: {
                    s = 113;
                    break;
                }
                case 219: {
                    s = 124;
                    break;
                }
                case 220: {
                    s = 16;
                    break;
                }
                case 221: {
                    s = 156;
                    break;
                }
                case 222: {
                    s = 43;
                    break;
                }
                case 223: {
                    s = 0;
                    break;
                }
                case 224: {
                    s = 162;
                    break;
                }
                case 225: {
                    s = 136;
                    break;
                }
                case 226: {
                    s = 62;
                    break;
                }
                case 227: {
                    s = 68;
                    break;
                }
                case 228: {
                    s = 167;
                    break;
                }
                case 229: {
                    s = 39;
                    break;
                }
                case 230: {
                    s = 7;
                    break;
                }
                case 231: {
                    s = 171;
                    break;
                }
                case 232: {
                    s = 97;
                    break;
                }
                case 233: {
                    s = 84;
                    break;
                }
                case 234: {
                    s = 172;
                    break;
                }
                case 235: {
                    s = 242;
                    break;
                }
                case 236: {
                    s = 47;
                    break;
                }
                case 237: {
                    s = 247;
                    break;
                }
                case 238: {
                    s = 213;
                    break;
                }
                case 239: {
                    s = 212;
                    break;
                }
                case 240: {
                    s = 235;
                    break;
                }
                case 241: {
                    s = 37;
                    break;
                }
                case 242: {
                    s = 85;
                    break;
                }
                case 243: {
                    s = 230;
                    break;
                }
                case 244: {
                    s = 24;
                    break;
                }
                case 245: {
                    s = 144;
                    break;
                }
                case 246: {
                    s = 99;
                    break;
                }
                case 247: {
                    s = 183;
                    break;
                }
                case 248: {
                    s = 94;
                    break;
                }
                case 249: {
                    s = 28;
                    break;
                }
                case 250: {
                    s = 72;
                    break;
                }
                case 251: {
                    s = 66;
                    break;
                }
                case 252: {
                    s = 80;
                    break;
                }
                case 253: {
                    s = 210;
                    break;
                }
                case 254: {
                    s = 228;
                    break;
                }
                default: {
                    s = 31;
                    break;
                }
            }
            int n = s;
            int n2 = ((i2 ^ i3) & 0xFF) - n;
            if (n2 < 0) {
                n2 += 256;
            }
            int n3 = (((i2 ^ i3) & 0xFFFF) >>> 8) - n;
            if (n3 < 0) {
                n3 += 256;
            }
            for (int j = 0; j < chars.length; ++j) {
                if (j % 2 == 0) {
                    chars[j] ^= n2;
                    n2 = ((n2 << 5 | n2 >>> 3) ^ chars[j]) & 0xFF;
                }
                else {
                    chars[j] ^= n3;
                    n3 = ((n3 << 5 | n3 >>> 3) ^ chars[j]) & 0xFF;
                }
            }
            decodedStrings[i] = new String(chars).intern();
        }
        return decodedStrings[i];
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
