package com.intellij.ide.bugreport;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.remote.UrlProvider;
import com.intellij.ide.consent.RemoteProxy;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.remote.proxy.Channel;
import com.intellij.ide.remote.proxy.ClientContext;
import com.intellij.ide.async.ProxyView;
import com.intellij.ide.state.Event;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.remote.nodes.RemoteTimeService;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class RemoteUiController extends PropertyBinder implements EventSink {
    private static final Logger LOG = Logger.getInstance(RemoteUiController.class);
    private final Map<ActionContext, BannerModel> itemsByKey;
    private final Channel model;
    private final RemoteProxy context;
    private final Executor executor;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    // Decodes the packed string table used by decryptString
    static {
        String[] decoded = new String[9];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '+';
        int position = -1;
        int key = 91;
        boolean lastBlock = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 126;
                        break;
                    case 1:
                        mask = 27;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 53;
                        break;
                    case 4:
                        mask = 81;
                        break;
                    case 5:
                        mask = 47;
                        break;
                    default:
                        mask = 68;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            key = 6;
            lastBlock = true;
        }
        encryptedStrings = decoded;
        decryptedStrings = new String[9];
    }

    RemoteUiController(@NotNull RemoteProxy context, long desc, @NotNull Channel model, @NotNull Map<ActionContext, BannerModel> itemsByKey) throws IllegalAccessException {
        super((int) ((desc ^ 0x48a05584484dL) >>> 32), (short) (int) ((desc ^ 0x48a05584484dL) << 32 >>> 48), (int) ((desc ^ 0x48a05584484dL) << 48 >>> 48), (Callback) ArgPacker.resolveField(-2413991177792018566L, desc).get(null));
        this.executor = AppExecutorUtil.getAppExecutorService();
        long initKey = desc ^ 0x1d74e8d99ca0L;
        long setupKey = desc ^ 0x264bb4082a95L;
        if (context == null) {
            validateArgument(0);
        }

        if (model == null) {
            validateArgument(1);
        }

        if (itemsByKey == null) {
            validateArgument(2);
        }

        try {
            this.itemsByKey = itemsByKey;
            this.model = model;
            this.context = context;
            Object[] initArgs = ArgPacker.pack(initKey);
            Method init = ArgPacker.resolveMethod(-2388766071916678767L, desc);
            try {
                init.invoke(this, initArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] setupArgs = ArgPacker.pack(setupKey);
            Method setup = ArgPacker.resolveMethod(-2388873944549138062L, desc);
            try {
                setup.invoke(this, setupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onRefresh(long desc) {
        try {
            long aKey = desc ^ 0x6de87685c17fL;
            Object target = ArgPacker.resolveField(1447685088405708641L, desc).get(this);
            Object[] args = ArgPacker.pack(aKey, null);
            Method method = ArgPacker.resolveMethod(1681114941444197747L, desc);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onHide(int keyHigh, short keyMiddle, int keyLow) {
        try {
            long desc = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            Object[] args = ArgPacker.pack(ArgPacker.resolveField(-1645470657694621092L, desc).get(this), true, null, desc ^ 0x182e8f022627L);
            Method method = ArgPacker.resolveMethod(-1553915703967943270L, desc);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onUpdate(int keyHigh, short keyMiddle, int keyLow) {
        try {
            long desc = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long dKey = desc ^ 0xf423e4accb5L;
            Object target = ArgPacker.resolveField(-5569977953135625787L, desc).get(this);
            Object[] args = ArgPacker.pack(dKey);
            Method method = ArgPacker.resolveMethod(-5624068266981203637L, desc);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands over a task that opens the remote URL in the browser and logs failures.
     */
    @Override
    public void openUrl(long desc) {
        try {
            Object target = ArgPacker.resolveField(7376570476242702420L, desc).get(this);
            Object[] args = ArgPacker.pack((Runnable) () -> {
                try {
                    long lambdaKey = 57446731058046L;
                    long urlKey = lambdaKey ^ 0x128efa45a271L;
                    try {
                        Object[] urlArgs = ArgPacker.pack(urlKey);
                        Method urlMethod = ArgPacker.resolveMethod(-8434746105734665000L, lambdaKey);
                        String url;
                        try {
                            url = (String) urlMethod.invoke(null, urlArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        BrowserUtil.browse(url);
                    } catch (Exception e) {
                        ((Logger) ArgPacker.resolveField(-8523699173298792657L, lambdaKey).get(null)).error(e);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method method = ArgPacker.resolveMethod(7420647230659224629L, desc);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void checkAndApply(long desc) {
        try {
            long bKey = desc ^ 0x2b89ab1e74fcL;
            Object source = ArgPacker.resolveField(4790754600672926038L, desc).get(this);
            Object[] args = ArgPacker.pack(bKey);
            Method method = ArgPacker.resolveMethod(4745046111990392740L, desc);
            ActionContext item;
            try {
                item = (ActionContext) method.invoke(source, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object result = item;
            if (desc >= 0L) {
                if (result == null) {
                    return;
                }
                Object target = ArgPacker.resolveField(4790958506517252636L, desc).get(this);
                Object[] checkArgs = ArgPacker.pack(item);
                Method check = ArgPacker.resolveMethod(4715678563541749552L, desc);
                try {
                    result = check.invoke(target, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if ((Boolean) result) {
                return;
            }
            throw new IllegalStateException(decryptString(-325840020 - 6368, 325840020 + (char) -27893, (int) desc));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void refreshItems(long desc) {
        try {
            long firstQueryKey = desc ^ 0x58fb4f348cadL;
            long propertyKey = desc ^ 0xd0109df5344L;
            long secondQueryKey = desc ^ 0x5292e559cd64L;
            long factoryKey = desc ^ 0x25c8c69baf73L;
            long itemKey = desc ^ 0x10b6f7cfc2c9L;
            long pairListenerKey = desc ^ 0x42b8bb51cc5cL;
            long eventListenerKey = desc ^ 0x3aa5e43e74deL;
            long selectedKey = desc ^ 0x47f05cb09b90L;
            long viewKey = desc ^ 0x4d2dfeabd115L;
            long modelKey = desc ^ 0x5b2915f7e713L;
            int modelKeyHigh = (int) (modelKey >>> 32);
            int modelKeyMiddle = (int) (modelKey << 32 >>> 48);
            int modelKeyLow = (int) (modelKey << 48 >>> 48);
            long viewPropertyKey = desc ^ 0xd0109df5344L;
            long clientListenerKey = desc ^ 0x3aa5e43e74deL;
            long registerKey = desc ^ 0x3f060ff5bf0cL;
            int flag = StateHolder.probe();

            Object firstProperty = ArgPacker.resolveField(-799347278502052152L, desc).get(null);
            Object firstSource = ArgPacker.resolveField(-844046343620804801L, desc).get(this);
            Object[] firstArgs = ArgPacker.pack(firstQueryKey);
            Method firstQuery = ArgPacker.resolveMethod(-647297305028487725L, desc);
            Object firstRaw;
            try {
                firstRaw = firstQuery.invoke(firstSource, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstConvertArgs = ArgPacker.pack(firstRaw);
            Method firstConvert = ArgPacker.resolveMethod(-802761466214263316L, desc);
            Object firstValue;
            try {
                firstValue = firstConvert.invoke(null, firstConvertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstSetArgs = ArgPacker.pack(propertyKey, firstProperty, firstValue);
            Method firstSet = ArgPacker.resolveMethod(-585660216682751224L, desc);
            try {
                firstSet.invoke(this, firstSetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object secondProperty = ArgPacker.resolveField(-802788542667415658L, desc).get(null);
            Object secondSource = ArgPacker.resolveField(-844046343620804801L, desc).get(this);
            Object[] secondArgs = ArgPacker.pack(secondQueryKey);
            Method secondQuery = ArgPacker.resolveMethod(-585990396353857894L, desc);
            Object secondRaw;
            try {
                secondRaw = secondQuery.invoke(secondSource, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondConvertArgs = ArgPacker.pack(secondRaw);
            Method secondConvert = ArgPacker.resolveMethod(-802761466214263316L, desc);
            Object secondValue;
            try {
                secondValue = secondConvert.invoke(null, secondConvertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondSetArgs = ArgPacker.pack(propertyKey, secondProperty, secondValue);
            Method secondSet = ArgPacker.resolveMethod(-585660216682751224L, desc);
            try {
                secondSet.invoke(this, secondSetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] factoryArgs = ArgPacker.pack(ArgPacker.resolveField(-843992565860644068L, desc).get(null),
                    ArgPacker.resolveField(-843789114284653933L, desc).get(null),
                    (Function<ActionContext, BannerModel>) itemContext -> {
                try {
                    long lambdaKey = 92144937489715L;
                    long panelKey = lambdaKey ^ 0x1663d1be159dL;
                    int panelKeyHigh = (int) (panelKey >>> 32);
                    int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
                    int panelKeyLow = (int) (panelKey << 48 >>> 48);
                    int lambdaFlag = StateHolder.probe();
                    Object creator = ArgPacker.resolveField(6339627708740329370L, lambdaKey).get(this);
                    Object[] createArgs = ArgPacker.pack(itemContext);
                    Method create = ArgPacker.resolveMethod(6096583671024118541L, lambdaKey);
                    Object created;
                    try {
                        created = create.invoke(creator, createArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    BannerModel banner = (BannerModel) created;
                    if (lambdaFlag != 0) {
                        return banner;
                    }
                    if (banner instanceof InteractiveBannerModel) {
                        InteractiveBannerModel interactive = (InteractiveBannerModel) banner;
                        Object[] initArgs = ArgPacker.pack(panelKeyHigh, (short) panelKeyMiddle, panelKeyLow);
                        Method init = ArgPacker.resolveMethod(6338914082747348381L, lambdaKey);
                        try {
                            init.invoke(interactive, initArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return banner;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, factoryKey);
            Method registerFactory = ArgPacker.resolveMethod(-795921624912285287L, desc);
            try {
                registerFactory.invoke(this, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object itemSource = ArgPacker.resolveField(-844118363419693213L, desc).get(this);
            Object[] itemArgs = ArgPacker.pack(itemKey);
            Method itemMethod = ArgPacker.resolveMethod(-581824774794604143L, desc);
            ActionContext item;
            try {
                item = (ActionContext) itemMethod.invoke(itemSource, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object panelObject = item;
            boolean markMissing;
            if (flag == 0 && panelObject == null) {
                markMissing = true;
            } else {
                if (flag == 0) {
                    Object panelSource = ArgPacker.resolveField(-843901152053855191L, desc).get(this);
                    Object[] panelArgs = ArgPacker.pack(item);
                    Method panelMethod = ArgPacker.resolveMethod(-637163568106616642L, desc);
                    try {
                        panelObject = panelMethod.invoke(panelSource, panelArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                InteractiveBannerModel panel = (InteractiveBannerModel) panelObject;
                Object[] pairArgs = ArgPacker.pack(ArgPacker.resolveField(-802977036185474427L, desc).get(null),
                        ArgPacker.resolveField(-800476879446314234L, desc).get(null),
                        (Consumer<Pair>) pair -> {
                    try {
                        long lambdaKey = 98495070113422L;
                        long flaggedKey = lambdaKey ^ 0x19f6096bbb2aL;
                        long valueKey = lambdaKey ^ 0x6db9172921d7L;
                        long stateKey = lambdaKey ^ 0x3acbedc82b4aL;
                        int lambdaFlag = StateHolder.getValue();
                        EntryStatus first = (EntryStatus) pair.first;
                        RemoteTimeService second = (RemoteTimeService) pair.second;
                        StateHolder holder = (StateHolder) ArgPacker.resolveField(-8304195258327519861L, lambdaKey).get(null);
                        Object value = first;
                        boolean skipValue = false;
                        if (lambdaFlag != 0) {
                            Object[] flaggedArgs = ArgPacker.pack(flaggedKey);
                            Method flaggedMethod = ArgPacker.resolveMethod(-8299339177450262323L, lambdaKey);
                            boolean flagged;
                            try {
                                flagged = (Boolean) flaggedMethod.invoke(first, flaggedArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (flagged) {
                                skipValue = true;
                            } else {
                                Object[] valueArgs = ArgPacker.pack(valueKey);
                                Method valueMethod = ArgPacker.resolveMethod(-8298670985561086743L, lambdaKey);
                                try {
                                    value = valueMethod.invoke(first, valueArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        }
                        boolean available = !skipValue && value != null || second != null;
                        Object[] stateArgs = ArgPacker.pack(stateKey, holder, Boolean.valueOf(available));
                        Method stateMethod = ArgPacker.resolveMethod(-8083566708769643770L, lambdaKey);
                        try {
                            stateMethod.invoke(this, stateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, pairListenerKey);
                Method addPairListener = ArgPacker.resolveMethod(-794148144452388685L, desc);
                try {
                    addPairListener.invoke(panel, pairArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] eventArgs = ArgPacker.pack(ArgPacker.resolveField(-805921867059180284L, desc).get(null),
                        eventListenerKey, (Consumer<Event>) event -> {
                    try {
                        long lambdaKey = 34190575541711L;
                        Object[] handlerArgs = ArgPacker.pack(lambdaKey ^ 0x7c47db7eb80bL,
                                ArgPacker.resolveField(2278745623120717387L, lambdaKey).get(null), event);
                        Method handler = ArgPacker.resolveMethod(2058180644032884807L, lambdaKey);
                        try {
                            handler.invoke(this, handlerArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                Method addEventListener = ArgPacker.resolveMethod(-805545424769077679L, desc);
                try {
                    addEventListener.invoke(panel, eventArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                markMissing = desc >= 0L && flag != 0;
            }
            if (markMissing) {
                Object[] missingArgs = ArgPacker.pack(propertyKey,
                        ArgPacker.resolveField(-806243692570421883L, desc).get(null), Boolean.valueOf(true));
                Method missing = ArgPacker.resolveMethod(-585660216682751224L, desc);
                try {
                    missing.invoke(this, missingArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            Object listSource = ArgPacker.resolveField(-843901152053855191L, desc).get(this);
            Object[] listArgs = ArgPacker.emptyArgs();
            Method listMethod = ArgPacker.resolveMethod(-620153369183081004L, desc);
            Object rawItems;
            try {
                rawItems = listMethod.invoke(listSource, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] toListArgs = ArgPacker.pack(rawItems);
            Method toList = ArgPacker.resolveMethod(-843855698652156125L, desc);
            List items;
            try {
                items = (List) toList.invoke(null, toListArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] itemsArgs = ArgPacker.pack(propertyKey,
                    ArgPacker.resolveField(-843622333311485530L, desc).get(null), items);
            Method setItems = ArgPacker.resolveMethod(-585660216682751224L, desc);
            try {
                setItems.invoke(this, itemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object selectedSource = ArgPacker.resolveField(-844118363419693213L, desc).get(this);
            Object[] selectedArgs = ArgPacker.pack(selectedKey);
            Method selectedMethod = ArgPacker.resolveMethod(-809897372181313467L, desc);
            ActionContext selected;
            try {
                selected = (ActionContext) selectedMethod.invoke(selectedSource, selectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ActionContext candidate = selected;
            if (desc >= 0L && flag == 0) {
                if (candidate == null) {
                    selected = item;
                }
                candidate = selected;
            }
            if (desc >= 0L) {
                if (candidate == null) {
                    // Falls back to the first listed item unless the list is empty
                    Object fallback = items;
                    boolean keepSelected = false;
                    if (flag == 0) {
                        Object[] emptyCheckArgs = ArgPacker.emptyArgs();
                        Method isEmpty = ArgPacker.resolveMethod(-589229076381971254L, desc);
                        boolean empty;
                        try {
                            empty = (Boolean) isEmpty.invoke(fallback, emptyCheckArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (empty) {
                            keepSelected = true;
                        } else {
                            Object[] firstItemArgs = ArgPacker.pack(0);
                            Method getFirst = ArgPacker.resolveMethod(-586560993033271503L, desc);
                            try {
                                fallback = getFirst.invoke(items, firstItemArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    }
                    if (!keepSelected) {
                        selected = (ActionContext) fallback;
                    }
                }
                Object[] selectArgs = ArgPacker.pack(propertyKey,
                        ArgPacker.resolveField(-843789114284653933L, desc).get(null), selected);
                Method select = ArgPacker.resolveMethod(-585660216682751224L, desc);
                try {
                    select.invoke(this, selectArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            Object viewSource = ArgPacker.resolveField(-844118363419693213L, desc).get(this);
            Object[] viewArgs = ArgPacker.pack(viewKey);
            Method viewMethod = ArgPacker.resolveMethod(-843684843354878538L, desc);
            ProxyView view;
            try {
                view = (ProxyView) viewMethod.invoke(viewSource, viewArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] modelArgs = ArgPacker.pack(modelKeyHigh, (short) modelKeyMiddle, modelKeyLow,
                    ArgPacker.resolveField(-843992565860644068L, desc).get(null));
            Method modelMethod = ArgPacker.resolveMethod(-647551147622745434L, desc);
            Object createdModel;
            try {
                createdModel = modelMethod.invoke(this, modelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BannerModel mainModel = (BannerModel) createdModel;
            boolean applyView;
            if (desc >= 0L) {
                if (flag != 0) {
                    return;
                }
                applyView = mainModel instanceof InteractiveBannerModel;
            } else {
                applyView = flag != 0;
            }
            if (applyView) {
                InteractiveBannerModel interactiveModel = (InteractiveBannerModel) mainModel;
                Object[] viewSetArgs = ArgPacker.pack(viewPropertyKey,
                        ArgPacker.resolveField(-795035633769548201L, desc).get(null), view);
                Method setView = ArgPacker.resolveMethod(-805146124853559422L, desc);
                try {
                    setView.invoke(interactiveModel, viewSetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] clientArgs = ArgPacker.pack(ArgPacker.resolveField(-805726022915894688L, desc).get(null),
                    clientListenerKey, (Consumer<ClientContext>) client -> {
                try {
                    long lambdaKey = 120375882382079L;
                    Object[] supplierArgs = ArgPacker.pack(ArgPacker.resolveField(8686250230174324601L, lambdaKey).get(null),
                            lambdaKey ^ 0x1c8817c81497L, (Supplier<Callback>) () -> {
                        try {
                            return (Callback) ArgPacker.resolveField(-1591469259165691668L, 132910968204163L).get(null);
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    });
                    Method attach = ArgPacker.resolveMethod(8696100845694506071L, lambdaKey);
                    try {
                        attach.invoke(client, supplierArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object modelSource = ArgPacker.resolveField(8662356652269367382L, lambdaKey).get(this);
                    Object[] modelsArgs = ArgPacker.emptyArgs();
                    Method modelsMethod = ArgPacker.resolveMethod(8891463569702184741L, lambdaKey);
                    Collection models;
                    try {
                        models = (Collection) modelsMethod.invoke(modelSource, modelsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    models.forEach((Consumer<BannerModel>) itemModel -> {
                        try {
                            long modelLambdaKey = 69733212957233L;
                            Object[] notifyArgs = ArgPacker.pack(modelLambdaKey ^ 0x5c3341018ff5L,
                                    ArgPacker.resolveField(2909375117300698833L, modelLambdaKey).get(null), client);
                            Method notifyMethod = ArgPacker.resolveMethod(2910129032673420083L, modelLambdaKey);
                            try {
                                notifyMethod.invoke(itemModel, notifyArgs);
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
            });
            Method addClientListener = ArgPacker.resolveMethod(-578233588158462138L, desc);
            try {
                addClientListener.invoke(this, clientArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] registerArgs = ArgPacker.pack(this, registerKey,
                    ArgPacker.resolveField(-844046343620804801L, desc).get(this));
            Method register = ArgPacker.resolveMethod(-844267438120883961L, desc);
            try {
                register.invoke(null, registerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void notifyTimeout(long desc) {
        try {
            long aKey = desc ^ 0x7c83eda55079L;
            long bKey = desc ^ 0x13d0916ced74L;
            long itemKey = desc ^ 0x697e2b5fc295L;
            int itemKeyHigh = (int) (itemKey >>> 32);
            int itemKeyMiddle = (int) (itemKey << 32 >>> 48);
            int itemKeyLow = (int) (itemKey << 48 >>> 48);
            long sameKey = desc ^ 0x3092df6ba744L;
            long urlKey = desc ^ 0x213f99882fb8L;
            Object[] providerArgs = ArgPacker.pack(aKey);
            Method providerMethod = ArgPacker.resolveMethod(-3284038805855582640L, desc);
            Object providerSource;
            try {
                providerSource = providerMethod.invoke(null, providerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlProviderArgs = ArgPacker.pack(bKey);
            Method urlProviderMethod = ArgPacker.resolveMethod(-3284056436324138141L, desc);
            UrlProvider urlProvider;
            try {
                urlProvider = (UrlProvider) urlProviderMethod.invoke(providerSource, urlProviderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int flag = StateHolder.getValue();
            Object[] itemArgs = ArgPacker.pack(itemKeyHigh, (short) itemKeyMiddle, itemKeyLow,
                    ArgPacker.resolveField(-3329162800461191403L, desc).get(null));
            Method itemMethod = ArgPacker.resolveMethod(-3277109805140631776L, desc);
            Object itemObject;
            try {
                itemObject = itemMethod.invoke(this, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ActionContext item = (ActionContext) itemObject;
            boolean same;
            try {
                Object[] sameArgs = ArgPacker.pack(item, sameKey);
                Method sameMethod = ArgPacker.resolveMethod(-3328977556526533131L, desc);
                try {
                    same = (Boolean) sameMethod.invoke(this, sameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flag != 0) {
                    same = !same;
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object[] urlArgs = ArgPacker.pack(item, urlKey, same);
            Method urlMethod = ArgPacker.resolveMethod(-3283879428577200917L, desc);
            String url;
            try {
                url = (String) urlMethod.invoke(urlProvider, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private boolean isSameItem(@NotNull ActionContext item, long desc) {
        try {
            long currentKey = desc ^ 0x1273160c400bL;
            int flag = StateHolder.probe();
            if (flag == 0 && item == null) {
                Object[] reportArgs = ArgPacker.pack(3);
                Method report = ArgPacker.resolveMethod(8541544705207901719L, desc);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object currentSource = ArgPacker.resolveField(8541943211520667041L, desc).get(this);
            Object[] currentArgs = ArgPacker.pack(currentKey);
            Method currentMethod = ArgPacker.resolveMethod(8443954317884068691L, desc);
            ActionContext current;
            try {
                current = (ActionContext) currentMethod.invoke(currentSource, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return item.equals(current);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reports a null argument passed to a @NotNull parameter
    private static void validateArgument(int idx) {
        long key = 102090659490749L;
        int flag = StateHolder.probe();
        String message = decryptString(713151870 - 1017, -713151870 - 10122, (int) key);
        Object[] args = new Object[3];
        if (flag == 0) {
            switch (idx) {
                case 1:
                    args[0] = decryptString(713151870 - 1015, 713151870 - 3406, (int) key);
                    break;
                case 2:
                    args[0] = decryptString(713151870 - 1022, -713151870 - -14960, (int) key);
                    break;
                case 3:
                    args[0] = decryptString(713151870 - 1021, 713151870 - 16967, (int) key);
                    break;
                default:
                    args[0] = decryptString(713151870 - 1016, -713151870 - -9443, (int) key);
                    break;
            }
        }
        args[1] = decryptString(713151870 - 1020, 713151870 - 1688, (int) key);
        if (flag == 0) {
            if (idx == 3) {
                args[2] = decryptString(713151870 - 1010, 713151870 + 10468, (int) key);
            } else {
                args[2] = decryptString(713151870 - 1019, -713151870 - 8644, (int) key);
            }
        }
        String formatted = String.format(message, args);
        throw new IllegalArgumentException(formatted);
    }

    private static IllegalStateException passThrough(IllegalStateException ex) {
        return ex;
    }

    // Decodes and caches one entry of the string table
    private static String decryptString(int indexSeed, int keySeed, int seed) {
        int dIndex = (indexSeed ^ seed ^ 0xffffba39) & 0xffff;
        if (decryptedStrings[dIndex] == null) {
            char[] str = encryptedStrings[dIndex].toCharArray();
            int shift;
            switch (str[0] & 0xff) {
                case 0:
                    shift = 104;
                    break;
                case 1:
                    shift = 185;
                    break;
                case 2:
                    shift = 28;
                    break;
                case 3:
                    shift = 190;
                    break;
                case 4:
                    shift = 227;
                    break;
                case 5:
                    shift = 212;
                    break;
                case 6:
                    shift = 67;
                    break;
                case 7:
                    shift = 5;
                    break;
                case 8:
                    shift = 174;
                    break;
                case 9:
                    shift = 198;
                    break;
                case 10:
                    shift = 13;
                    break;
                case 11:
                    shift = 131;
                    break;
                case 12:
                    shift = 14;
                    break;
                case 13:
                    shift = 66;
                    break;
                case 14:
                    shift = 217;
                    break;
                case 15:
                    shift = 4;
                    break;
                case 16:
                    shift = 166;
                    break;
                case 17:
                    shift = 146;
                    break;
                case 18:
                    shift = 26;
                    break;
                case 19:
                    shift = 65;
                    break;
                case 20:
                    shift = 30;
                    break;
                case 21:
                    shift = 56;
                    break;
                case 22:
                    shift = 179;
                    break;
                case 23:
                    shift = 25;
                    break;
                case 24:
                    shift = 86;
                    break;
                case 25:
                    shift = 176;
                    break;
                case 26:
                    shift = 61;
                    break;
                case 27:
                    shift = 63;
                    break;
                case 28:
                    shift = 173;
                    break;
                case 29:
                    shift = 175;
                    break;
                case 30:
                    shift = 154;
                    break;
                case 31:
                    shift = 95;
                    break;
                case 32:
                    shift = 24;
                    break;
                case 33:
                    shift = 96;
                    break;
                case 34:
                    shift = 54;
                    break;
                case 35:
                    shift = 137;
                    break;
                case 36:
                    shift = 149;
                    break;
                case 37:
                    shift = 135;
                    break;
                case 38:
                    shift = 243;
                    break;
                case 39:
                    shift = 68;
                    break;
                case 40:
                    shift = 2;
                    break;
                case 41:
                    shift = 167;
                    break;
                case 42:
                    shift = 211;
                    break;
                case 43:
                    shift = 23;
                    break;
                case 44:
                    shift = 208;
                    break;
                case 45:
                    shift = 157;
                    break;
                case 46:
                    shift = 82;
                    break;
                case 47:
                    shift = 177;
                    break;
                case 48:
                    shift = 116;
                    break;
                case 49:
                    shift = 145;
                    break;
                case 50:
                    shift = 93;
                    break;
                case 51:
                    shift = 50;
                    break;
                case 52:
                    shift = 205;
                    break;
                case 53:
                    shift = 8;
                    break;
                case 54:
                    shift = 244;
                    break;
                case 55:
                    shift = 27;
                    break;
                case 56:
                    shift = 168;
                    break;
                case 57:
                    shift = 201;
                    break;
                case 58:
                    shift = 119;
                    break;
                case 59:
                    shift = 236;
                    break;
                case 60:
                    shift = 62;
                    break;
                case 61:
                    shift = 127;
                    break;
                case 62:
                    shift = 180;
                    break;
                case 63:
                    shift = 52;
                    break;
                case 64:
                    shift = 143;
                    break;
                case 65:
                    shift = 195;
                    break;
                case 66:
                    shift = 189;
                    break;
                case 67:
                    shift = 73;
                    break;
                case 68:
                    shift = 29;
                    break;
                case 69:
                    shift = 83;
                    break;
                case 70:
                    shift = 45;
                    break;
                case 71:
                    shift = 89;
                    break;
                case 72:
                    shift = 226;
                    break;
                case 73:
                    shift = 71;
                    break;
                case 74:
                    shift = 228;
                    break;
                case 75:
                    shift = 206;
                    break;
                case 76:
                    shift = 99;
                    break;
                case 77:
                    shift = 42;
                    break;
                case 78:
                    shift = 58;
                    break;
                case 79:
                    shift = 1;
                    break;
                case 80:
                    shift = 103;
                    break;
                case 81:
                    shift = 162;
                    break;
                case 82:
                    shift = 41;
                    break;
                case 83:
                    shift = 98;
                    break;
                case 84:
                    shift = 144;
                    break;
                case 85:
                    shift = 120;
                    break;
                case 86:
                    shift = 233;
                    break;
                case 87:
                    shift = 219;
                    break;
                case 88:
                    shift = 182;
                    break;
                case 89:
                    shift = 156;
                    break;
                case 90:
                    shift = 172;
                    break;
                case 91:
                    shift = 183;
                    break;
                case 92:
                    shift = 94;
                    break;
                case 93:
                    shift = 247;
                    break;
                case 94:
                    shift = 165;
                    break;
                case 95:
                    shift = 10;
                    break;
                case 96:
                    shift = 222;
                    break;
                case 97:
                    shift = 253;
                    break;
                case 98:
                    shift = 130;
                    break;
                case 99:
                    shift = 204;
                    break;
                case 100:
                    shift = 109;
                    break;
                case 101:
                    shift = 121;
                    break;
                case 102:
                    shift = 106;
                    break;
                case 103:
                    shift = 12;
                    break;
                case 104:
                    shift = 122;
                    break;
                case 105:
                    shift = 132;
                    break;
                case 106:
                    shift = 7;
                    break;
                case 107:
                    shift = 11;
                    break;
                case 108:
                    shift = 184;
                    break;
                case 109:
                    shift = 31;
                    break;
                case 110:
                    shift = 60;
                    break;
                case 111:
                    shift = 53;
                    break;
                case 112:
                    shift = 220;
                    break;
                case 113:
                    shift = 241;
                    break;
                case 114:
                    shift = 22;
                    break;
                case 115:
                    shift = 163;
                    break;
                case 116:
                    shift = 221;
                    break;
                case 117:
                    shift = 210;
                    break;
                case 118:
                    shift = 252;
                    break;
                case 119:
                    shift = 254;
                    break;
                case 120:
                    shift = 87;
                    break;
                case 121:
                    shift = 105;
                    break;
                case 122:
                    shift = 80;
                    break;
                case 123:
                    shift = 238;
                    break;
                case 124:
                    shift = 237;
                    break;
                case 125:
                    shift = 147;
                    break;
                case 126:
                    shift = 111;
                    break;
                case 127:
                    shift = 117;
                    break;
                case 128:
                    shift = 32;
                    break;
                case 129:
                    shift = 128;
                    break;
                case 130:
                    shift = 69;
                    break;
                case 131:
                    shift = 129;
                    break;
                case 132:
                    shift = 242;
                    break;
                case 133:
                    shift = 188;
                    break;
                case 134:
                    shift = 181;
                    break;
                case 135:
                    shift = 159;
                    break;
                case 136:
                    shift = 124;
                    break;
                case 137:
                    shift = 214;
                    break;
                case 138:
                    shift = 40;
                    break;
                case 139:
                    shift = 126;
                    break;
                case 140:
                    shift = 38;
                    break;
                case 141:
                    shift = 232;
                    break;
                case 142:
                    shift = 46;
                    break;
                case 143:
                    shift = 155;
                    break;
                case 144:
                    shift = 224;
                    break;
                case 145:
                    shift = 6;
                    break;
                case 146:
                    shift = 101;
                    break;
                case 147:
                    shift = 33;
                    break;
                case 148:
                    shift = 17;
                    break;
                case 149:
                    shift = 113;
                    break;
                case 150:
                    shift = 112;
                    break;
                case 151:
                    shift = 3;
                    break;
                case 152:
                    shift = 209;
                    break;
                case 153:
                    shift = 100;
                    break;
                case 154:
                    shift = 151;
                    break;
                case 155:
                    shift = 74;
                    break;
                case 156:
                    shift = 235;
                    break;
                case 157:
                    shift = 231;
                    break;
                case 158:
                    shift = 16;
                    break;
                case 159:
                    shift = 216;
                    break;
                case 160:
                    shift = 125;
                    break;
                case 161:
                    shift = 191;
                    break;
                case 162:
                    shift = 249;
                    break;
                case 163:
                    shift = 123;
                    break;
                case 164:
                    shift = 51;
                    break;
                case 165:
                    shift = 37;
                    break;
                case 166:
                    shift = 118;
                    break;
                case 167:
                    shift = 72;
                    break;
                case 168:
                    shift = 76;
                    break;
                case 169:
                    shift = 59;
                    break;
                case 170:
                    shift = 114;
                    break;
                case 171:
                    shift = 158;
                    break;
                case 172:
                    shift = 70;
                    break;
                case 173:
                    shift = 197;
                    break;
                case 174:
                    shift = 196;
                    break;
                case 175:
                    shift = 223;
                    break;
                case 176:
                    shift = 110;
                    break;
                case 177:
                    shift = 171;
                    break;
                case 178:
                    shift = 36;
                    break;
                case 179:
                    shift = 97;
                    break;
                case 180:
                    shift = 20;
                    break;
                case 181:
                    shift = 88;
                    break;
                case 182:
                    shift = 78;
                    break;
                case 183:
                    shift = 187;
                    break;
                case 184:
                    shift = 255;
                    break;
                case 185:
                    shift = 57;
                    break;
                case 186:
                    shift = 150;
                    break;
                case 187:
                    shift = 47;
                    break;
                case 188:
                    shift = 139;
                    break;
                case 189:
                    shift = 240;
                    break;
                case 190:
                    shift = 193;
                    break;
                case 191:
                    shift = 161;
                    break;
                case 192:
                    shift = 49;
                    break;
                case 193:
                    shift = 153;
                    break;
                case 194:
                    shift = 133;
                    break;
                case 195:
                    shift = 169;
                    break;
                case 196:
                    shift = 200;
                    break;
                case 197:
                    shift = 107;
                    break;
                case 198:
                    shift = 186;
                    break;
                case 199:
                    shift = 136;
                    break;
                case 200:
                    shift = 178;
                    break;
                case 201:
                    shift = 43;
                    break;
                case 202:
                    shift = 39;
                    break;
                case 203:
                    shift = 194;
                    break;
                case 204:
                    shift = 35;
                    break;
                case 205:
                    shift = 19;
                    break;
                case 206:
                    shift = 44;
                    break;
                case 207:
                    shift = 164;
                    break;
                case 208:
                    shift = 142;
                    break;
                case 209:
                    shift = 0;
                    break;
                case 210:
                    shift = 250;
                    break;
                case 211:
                    shift = 115;
                    break;
                case 212:
                    shift = 225;
                    break;
                case 213:
                    shift = 215;
                    break;
                case 214:
                    shift = 79;
                    break;
                case 215:
                    shift = 102;
                    break;
                case 216:
                    shift = 213;
                    break;
                case 217:
                    shift = 85;
                    break;
                case 218:
                    shift = 246;
                    break;
                case 219:
                    shift = 92;
                    break;
                case 220:
                    shift = 245;
                    break;
                case 221:
                    shift = 9;
                    break;
                case 222:
                    shift = 34;
                    break;
                case 223:
                    shift = 75;
                    break;
                case 224:
                    shift = 91;
                    break;
                case 225:
                    shift = 55;
                    break;
                case 226:
                    shift = 48;
                    break;
                case 227:
                    shift = 229;
                    break;
                case 228:
                    shift = 152;
                    break;
                case 229:
                    shift = 18;
                    break;
                case 230:
                    shift = 15;
                    break;
                case 231:
                    shift = 239;
                    break;
                case 232:
                    shift = 218;
                    break;
                case 233:
                    shift = 234;
                    break;
                case 234:
                    shift = 148;
                    break;
                case 235:
                    shift = 108;
                    break;
                case 236:
                    shift = 160;
                    break;
                case 237:
                    shift = 140;
                    break;
                case 238:
                    shift = 199;
                    break;
                case 239:
                    shift = 81;
                    break;
                case 240:
                    shift = 138;
                    break;
                case 241:
                    shift = 230;
                    break;
                case 242:
                    shift = 21;
                    break;
                case 243:
                    shift = 207;
                    break;
                case 244:
                    shift = 77;
                    break;
                case 245:
                    shift = 251;
                    break;
                case 246:
                    shift = 192;
                    break;
                case 247:
                    shift = 84;
                    break;
                case 248:
                    shift = 170;
                    break;
                case 249:
                    shift = 141;
                    break;
                case 250:
                    shift = 248;
                    break;
                case 251:
                    shift = 202;
                    break;
                case 252:
                    shift = 134;
                    break;
                case 253:
                    shift = 90;
                    break;
                case 254:
                    shift = 203;
                    break;
                default:
                    shift = 64;
                    break;
            }
            int key = keySeed ^ seed;
            int keyA = (key & 0xff) - shift;
            if (keyA < 0) {
                keyA += 256;
            }
            int keyB = ((key & 0xffff) >>> 8) - shift;
            if (keyB < 0) {
                keyB += 256;
            }
            for (int i = 0; i < str.length; i++) {
                if (i % 2 == 0) {
                    str[i] = (char) (str[i] ^ keyA);
                    keyA = ((keyA >>> 3 | keyA << 5) ^ str[i]) & 0xff;
                } else {
                    str[i] = (char) (str[i] ^ keyB);
                    keyB = ((keyB >>> 3 | keyB << 5) ^ str[i]) & 0xff;
                }
            }
            decryptedStrings[dIndex] = new String(str).intern();
        }
        return decryptedStrings[dIndex];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
