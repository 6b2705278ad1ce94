package com.intellij.ide.bugreport;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ProxyView;
import com.intellij.ide.async.Toggles;
import com.intellij.ide.consent.CardKind;
import com.intellij.ide.consent.RemoteProxy;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.remote.proxy.Channel;
import com.intellij.ide.remote.proxy.SessionFrontend;
import com.intellij.ide.remote.proxy.ShareButtonPanel;
import com.intellij.ide.state.Event;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.survey.result.SurveyResult;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Controller of the trial survey banners. Most calls are resolved reflectively through {@link ArgPacker}.
 */
public class TrialSurveyController extends PresenterBase implements Presenter {
  private static final Logger LOG;

  private final List<BannerModel> banners;
  private final SessionFrontend state;
  private final Executor executor;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    // Unpacks the string table: length-prefixed chunks, each masked with the key of its blob.
    String[] table = new String[21];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u001b';
    int position = -1;
    int chunkKey = 70;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chunk = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 8;
            break;
          case 1:
            mask = 24;
            break;
          case 2:
            mask = 115;
            break;
          case 3:
            mask = 76;
            break;
          case 4:
            mask = 7;
            break;
          case 5:
            mask = 123;
            break;
          default:
            mask = 82;
            break;
        }
        chunk[index] = (char)(chunk[index] ^ (chunkKey ^ mask));
        index++;
      }
      while (index < chunk.length);
      table[count++] = new String(chunk).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      chunkKey = 12;
      lastPart = true;
    }
    encodedStrings = table;
    decodedStrings = new String[21];
    LOG = Logger.getInstance(TrialSurveyController.class);
  }

  public TrialSurveyController(@NotNull ActionContext ctx,
                               @NotNull Channel channel,
                               @NotNull RemoteProxy proxy,
                               @NotNull Catalog catalog,
                               @NotNull long key,
                               @NotNull List<BannerModel> banners,
                               @NotNull Executor executor) throws IllegalAccessException {
    super(ctx, (int)((key ^ 0x8ab6c776fadL) >>> 32), channel, proxy,
          (Callback)ArgPacker.resolveField(6946782285487758679L, key).get(null),
          (short)((key ^ 0x8ab6c776fadL) << 32 >>> 48), (int)((key ^ 0x8ab6c776fadL) << 48 >>> 48));
    long listKey = key ^ 0x876484a3c21L;
    long handlerKey = key ^ 0x6c17fa65e057L;
    long listenerKey = key ^ 0x6c17fa65e057L;
    long stateKey = key ^ 0x490ce6a9659cL;
    long startupKey = key ^ 0x17156829af83L;
    int flag = FlowState.get();
    try {
      this.executor = executor;
      Object[] checkArgs = ArgPacker.pack(banners, listKey);
      Method checkMethod = ArgPacker.resolveMethod(6951631777849170702L, key);
      try {
        checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.banners = new ArrayList<>();
      Object[] catalogListenerArgs = ArgPacker.pack(ArgPacker.resolveField(6946469145080290051L, key).get(null), handlerKey,
        (Consumer<Update>)update -> {
          try {
            long lambdaKey = 35351701396695L;
            Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x4379b3f83913L,
                                                 ArgPacker.resolveField(-7009632743465933347L, lambdaKey).get(null), update);
            Method lambdaMethod = ArgPacker.resolveMethod(-7024272205358475819L, lambdaKey);
            try {
              lambdaMethod.invoke(catalog, lambdaArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
      Method registerMethod = ArgPacker.resolveMethod(7165478998829831119L, key);
      try {
        registerMethod.invoke(this, catalogListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] selfListenerArgs = ArgPacker.pack(ArgPacker.resolveField(6946469145080290051L, key).get(null), listenerKey,
        (Consumer<Update>)update -> {
          try {
            long lambdaKey = 83057016281657L;
            Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x28d571913ffdL,
                                                 ArgPacker.resolveField(-7469603143313185997L, lambdaKey).get(null), update);
            Method lambdaMethod = ArgPacker.resolveMethod(-7248977947312932943L, lambdaKey);
            try {
              lambdaMethod.invoke(this, lambdaArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
      Method subscribeMethod = ArgPacker.resolveMethod(6943273020214033112L, key);
      try {
        subscribeMethod.invoke(catalog, selfListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object support = ArgPacker.resolveField(6951691538139989210L, key).get(this);
      Object[] catalogArgs = ArgPacker.pack(catalog);
      Method attachCatalogMethod = ArgPacker.resolveMethod(7157284096453066021L, key);
      try {
        attachCatalogMethod.invoke(support, catalogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object bannerSupport = ArgPacker.resolveField(6951691538139989210L, key).get(this);
      Object[] bannerArgs = ArgPacker.pack(banners);
      Method attachBannersMethod = ArgPacker.resolveMethod(6925090304035834023L, key);
      try {
        attachBannersMethod.invoke(bannerSupport, bannerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      state = new SessionFrontend(stateKey, proxy, channel, ctx);
      Object[] startupArgs = ArgPacker.pack(startupKey, ctx);
      Method startupMethod = ArgPacker.resolveMethod(6951737637316500416L, key);
      try {
        startupMethod.invoke(this, startupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = ArgPacker.emptyArgs();
      Method iteratorMethod = ArgPacker.resolveMethod(7160403946883411148L, key);
      Iterator iterator;
      try {
        iterator = (Iterator)iteratorMethod.invoke(banners, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      IllegalArgumentException failure;
      while (true) {
        Object[] hasNextArgs = ArgPacker.emptyArgs();
        Method hasNextMethod = ArgPacker.resolveMethod(7159419831103255161L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean)hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int flagValue;
        finish:
        {
          fallback:
          {
            if (hasNext) {
              Object[] nextArgs = ArgPacker.emptyArgs();
              Method nextMethod = ArgPacker.resolveMethod(7159465690277088933L, key);
              Object next;
              try {
                next = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              BannerModel banner = (BannerModel)next;
              try {
                Object[] descriptorArgs = ArgPacker.pack(ArgPacker.resolveField(6940634241441332748L, key).get(null), listenerKey,
                  (Consumer<Descriptor>)descriptor -> {
                    try {
                      long lambdaKey = 111371977720238L;
                      Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x6158949246aL,
                                                           ArgPacker.resolveField(-8938154634690159189L, lambdaKey).get(null),
                                                           descriptor);
                      Method lambdaMethod = ArgPacker.resolveMethod(-9155437378266092506L, lambdaKey);
                      try {
                        lambdaMethod.invoke(this, lambdaArgs);
                        return;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable thrown) {
                      throw rethrow(thrown);
                    }
                  });
                Method descriptorMethod = ArgPacker.resolveMethod(6943273020214033112L, key);
                try {
                  descriptorMethod.invoke(banner, descriptorArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] updateArgs = ArgPacker.pack(ArgPacker.resolveField(6946469145080290051L, key).get(null), listenerKey,
                  (Consumer<Update>)update -> {
                    try {
                      long lambdaKey = 135584271175932L;
                      Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x180f6a30b538L,
                                                           ArgPacker.resolveField(1338575547639048694L, lambdaKey).get(null),
                                                           update);
                      Method lambdaMethod = ArgPacker.resolveMethod(1270934478476557684L, lambdaKey);
                      try {
                        lambdaMethod.invoke(this, lambdaArgs);
                        return;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable thrown) {
                      throw rethrow(thrown);
                    }
                  });
                Method updateMethod = ArgPacker.resolveMethod(6943273020214033112L, key);
                try {
                  updateMethod.invoke(banner, updateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] eventArgs = ArgPacker.pack(ArgPacker.resolveField(6942752816174487949L, key).get(null), listenerKey,
                  (Consumer<Event>)event -> {
                    try {
                      long lambdaKey = 14306522674713L;
                      Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x6e5db95113ddL,
                                                           ArgPacker.resolveField(-5455643620588024419L, lambdaKey).get(null),
                                                           event);
                      Method lambdaMethod = ArgPacker.resolveMethod(-5240445597621314671L, lambdaKey);
                      try {
                        lambdaMethod.invoke(this, lambdaArgs);
                        return;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable thrown) {
                      throw rethrow(thrown);
                    }
                  });
                Method eventMethod = ArgPacker.resolveMethod(6943273020214033112L, key);
                try {
                  eventMethod.invoke(banner, eventArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                flagValue = flag;
                if (key <= 0L) {
                  break finish;
                }
                if (flagValue == 0) {
                  break fallback;
                }
                if (flag != 0) {
                  continue;
                }
              } catch (IllegalArgumentException e) {
                throw wrapError(e);
              }
            }
            Object[] panelArgs = ArgPacker.pack(ArgPacker.resolveField(6942345835746477801L, key).get(null), handlerKey,
              (Consumer<ShareButtonPanel>)panel -> {
                try {
                  long panelKey = 82248804372485L;
                  long supplierKey = panelKey ^ 0x3b3d2cb9fe6dL;
                  long catalogKey = panelKey ^ 0x29914ca635c1L;
                  Object[] supplierArgs = ArgPacker.pack(ArgPacker.resolveField(-7894276723707740797L, panelKey).get(null),
                                                         supplierKey, (Supplier<Callback>)() -> {
                      try {
                        return (Callback)ArgPacker.resolveField(-6084159823647697248L, 120545259137534L).get(null);
                      } catch (Throwable thrown) {
                        throw rethrow(thrown);
                      }
                    });
                  Method supplierMethod = ArgPacker.resolveMethod(-7902438489366872403L, panelKey);
                  try {
                    supplierMethod.invoke(panel, supplierArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] panelCatalogArgs = ArgPacker.pack(catalogKey,
                                                             ArgPacker.resolveField(-7902593713128983323L, panelKey).get(null),
                                                             panel);
                  Method panelCatalogMethod = ArgPacker.resolveMethod(-7901935747594495737L, panelKey);
                  try {
                    panelCatalogMethod.invoke(catalog, panelCatalogArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  banners.forEach((Consumer<BannerModel>)item -> {
                    try {
                      long itemKey = 99648040131830L;
                      Object[] itemArgs = ArgPacker.pack(itemKey ^ 0x39fe586a7932L,
                                                         ArgPacker.resolveField(-2402872109367134186L, itemKey).get(null),
                                                         panel);
                      Method itemMethod = ArgPacker.resolveMethod(-2403304669852527116L, itemKey);
                      try {
                        itemMethod.invoke(item, itemArgs);
                        return;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable thrown) {
                      throw rethrow(thrown);
                    }
                  });
                } catch (Throwable thrown) {
                  throw rethrow(thrown);
                }
              });
            Method panelMethod = ArgPacker.resolveMethod(7165478998829831119L, key);
            try {
              panelMethod.invoke(this, panelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          try {
            flagValue = Toggles.current();
          } catch (IllegalArgumentException e) {
            failure = e;
            break;
          }
        }
        try {
          if (key >= 0L) {
            if (flagValue != 0) {
              return;
            }
            flag++;
            flagValue = flag;
          }
          FlowState.set(flagValue);
          return;
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        break;
      }
      throw wrapError(failure);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void checkSurveyPresence(List<BannerModel> banners, long key) {
    try {
      int flag = FlowState.get();
      boolean result;
      check:
      {
        emptyCheck:
        {
          IllegalArgumentException failure;
          try {
            Object[] args = ArgPacker.emptyArgs();
            Method method = ArgPacker.resolveMethod(6880090118585738338L, key);
            try {
              result = (Boolean)method.invoke(banners, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flag != 0) {
              break check;
            }
            if (!result) {
              break emptyCheck;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw wrapError(e);
            } catch (IllegalArgumentException wrapped) {
              failure = wrapped;
              throw wrapError(failure);
            }
          }
          try {
            throw new IllegalArgumentException(decodeString(-430696020 - 25335, -430696020 - 14664, (int)key));
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw wrapError(failure);
        }
        result = ContainerUtil.exists(banners, item -> item instanceof FormSession);
      }
      try {
        if (!result) {
          throw new IllegalStateException(decodeString(-430696020 - 25336, -430696020 - 18527, (int)key));
        }
        return;
      } catch (IllegalArgumentException e) {
        throw wrapError(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void runStartup(long key, ActionContext ctx) {
    try {
      long registerKey = key ^ 0x646fb0e99479L;
      long scheduleKey = key ^ 0x4ca67fad684eL;
      Object[] registerArgs = ArgPacker.pack(ArgPacker.resolveField(-3459222913528711603L, key).get(null),
                                             ArgPacker.resolveField(-3459908552998474616L, key).get(null),
                                             (Function<BannerModel, Runnable>)banner -> {
          try {
            if (banner instanceof Catalog) {
              return null;
            }
          } catch (IllegalArgumentException e) {
            throw wrapError(e);
          }
          return () -> {
            try {
              long runKey = 99049260835004L;
              Object[] runArgs = ArgPacker.pack(runKey ^ 0x394af2634578L,
                                                ArgPacker.resolveField(-2103855661946338882L, runKey).get(null),
                                                (BannerModel)ContainerUtil.find(
                                                  (List)ArgPacker.resolveField(-2104240514234857873L, runKey).get(this),
                                                  item -> item instanceof Catalog));
              Method runMethod = ArgPacker.resolveMethod(-2169779092973957836L, runKey);
              try {
                runMethod.invoke(this, runArgs);
                return;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          };
        }, registerKey);
      Method registerMethod = ArgPacker.resolveMethod(-3459308940913866093L, key);
      try {
        registerMethod.invoke(this, registerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = ArgPacker.pack(scheduleKey, ArgPacker.resolveField(-3463821423543202838L, key).get(null), ctx);
      Method contextMethod = ArgPacker.resolveMethod(-3687022553295364094L, key);
      try {
        contextMethod.invoke(this, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] catalogArgs = ArgPacker.pack(scheduleKey, ArgPacker.resolveField(-3459908552998474616L, key).get(null),
                                            (BannerModel)ContainerUtil.find(
                                              (List)ArgPacker.resolveField(-3460372505975985319L, key).get(this),
                                              item -> item instanceof Catalog));
      Method catalogMethod = ArgPacker.resolveMethod(-3687022553295364094L, key);
      try {
        catalogMethod.invoke(this, catalogArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static List<ContactEntry> collectTasks(@NotNull long key,
                                         @NotNull Presenter presenter,
                                         List<BannerModel> tasks) {
    try {
      long titleKey = key ^ 0x1f2816fc04f2L;
      long entryKey = key ^ 0x326a3e08ae59L;
      int flag = FlowState.get();
      ArrayList entries = new ArrayList<>();
      Object[] iteratorArgs = ArgPacker.emptyArgs();
      Method iteratorMethod = ArgPacker.resolveMethod(7973020583531471159L, key);
      Iterator iterator;
      try {
        iterator = (Iterator)iteratorMethod.invoke(tasks, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = ArgPacker.emptyArgs();
        Method hasNextMethod = ArgPacker.resolveMethod(7971469123509354370L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean)hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object current = null;
        int done;
        if (hasNext) {
          Object[] nextArgs = ArgPacker.emptyArgs();
          Method nextMethod = ArgPacker.resolveMethod(7971528112936518494L, key);
          try {
            current = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          done = 0;
        }
        else {
          done = 1;
        }
        while (true) {
          if (done != 0) {
            current = entries;
            if (key > 0L) {
              return (List)current;
            }
            done = 0;
            continue;
          }
          BannerModel task = (BannerModel)current;
          IllegalArgumentException taskError;
          IllegalArgumentException entryError;
          checked:
          {
            boolean matches;
            int flagValue;
            lifecycleDone:
            {
              customizerCheck:
              {
                lifecycleCheck:
                {
                  IllegalArgumentException lifecycleError;
                  try {
                    matches = task instanceof Lifecycle;
                    flagValue = flag;
                    if (key < 0L) {
                      break lifecycleDone;
                    }
                    if (flagValue == 0) {
                      break customizerCheck;
                    }
                    if (!matches) {
                      break lifecycleCheck;
                    }
                  } catch (IllegalArgumentException e) {
                    try {
                      throw wrapError(e);
                    } catch (IllegalArgumentException wrapped) {
                      lifecycleError = wrapped;
                      throw wrapError(lifecycleError);
                    }
                  }
                  try {
                    Object[] titleArgs = ArgPacker.pack(titleKey,
                                                        decodeString(1008059370 + (char) -15485, 1008059370 + (char) -787, (int)key),
                                                        new Object[0]);
                    Method titleMethod = ArgPacker.resolveMethod(7974586021299509656L, key);
                    Object title;
                    try {
                      title = titleMethod.invoke(null, titleArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] presenterArgs = ArgPacker.pack(presenter);
                    Method presenterMethod = ArgPacker.resolveMethod(7891090629157188328L, key);
                    try {
                      presenterMethod.invoke(null, presenterArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] entryArgs = ArgPacker.pack(entryKey, title, (Supplier<CompletionStage>)() -> presenter.launch());
                    Method entryMethod = ArgPacker.resolveMethod(7891275773254588855L, key);
                    Object entry;
                    try {
                      entry = entryMethod.invoke(null, entryArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] addArgs = ArgPacker.pack(entry);
                    Method addMethod = ArgPacker.resolveMethod(7973835893338026206L, key);
                    try {
                      addMethod.invoke(entries, addArgs);
                      break lifecycleCheck;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (IllegalArgumentException e) {
                    lifecycleError = e;
                  }
                  throw wrapError(lifecycleError);
                }
                matches = task instanceof RemoteChannel;
              }
              try {
                flagValue = flag;
              } catch (IllegalArgumentException e) {
                taskError = e;
                break checked;
              }
            }
            IllegalArgumentException kindError;
            IllegalArgumentException prepareError;
            kindCheck:
            {
              prepareCheck:
              {
                customizerDone:
                {
                  customizer:
                  {
                    try {
                      if (key <= 0L) {
                        break prepareCheck;
                      }
                      if (flagValue == 0) {
                        break customizerDone;
                      }
                      if (!matches) {
                        break customizer;
                      }
                    } catch (IllegalArgumentException e) {
                      taskError = e;
                      break checked;
                    }
                    try {
                      Object[] titleArgs = ArgPacker.pack(titleKey,
                                                          decodeString(1008059370 + (char) -15486, -1008059370 + -(char) -5631, (int)key),
                                                          new Object[0]);
                      Method titleMethod = ArgPacker.resolveMethod(7974586021299509656L, key);
                      Object title;
                      try {
                        title = titleMethod.invoke(null, titleArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] descriptionArgs = ArgPacker.pack(titleKey,
                                                                decodeString(1008059370 + (char) -15487, -1008190440 - -(char) -396, (int)key),
                                                                new Object[0]);
                      Method descriptionMethod = ArgPacker.resolveMethod(7974586021299509656L, key);
                      Object description;
                      try {
                        description = descriptionMethod.invoke(null, descriptionArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] presenterArgs = ArgPacker.pack(presenter);
                      Method presenterMethod = ArgPacker.resolveMethod(7891090629157188328L, key);
                      try {
                        presenterMethod.invoke(null, presenterArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] entryArgs = ArgPacker.pack(title, description, (Supplier<CompletionStage>)() -> presenter.complete());
                      Method entryMethod = ArgPacker.resolveMethod(7891318282906040141L, key);
                      Object entry;
                      try {
                        entry = entryMethod.invoke(null, entryArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] addArgs = ArgPacker.pack(entry);
                      Method addMethod = ArgPacker.resolveMethod(7973835893338026206L, key);
                      try {
                        addMethod.invoke(entries, addArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (IllegalArgumentException e) {
                      entryError = e;
                      throw wrapError(entryError);
                    }
                  }
                  matches = task instanceof FormSession;
                }
                try {
                  flagValue = flag;
                } catch (IllegalArgumentException e) {
                  kindError = e;
                  break kindCheck;
                }
              }
              prepare:
              {
                try {
                  try {
                    if (flagValue == 0 || !matches) {
                      break prepare;
                    }
                  } catch (IllegalArgumentException e) {
                    kindError = e;
                    break kindCheck;
                  }
                  Object[] titleArgs = ArgPacker.pack(titleKey,
                                                      decodeString(1008059370 + (char) -15488, 1008059370 + (char) -6216, (int)key),
                                                      new Object[0]);
                  Method titleMethod = ArgPacker.resolveMethod(7974586021299509656L, key);
                  Object title;
                  try {
                    title = titleMethod.invoke(null, titleArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] presenterArgs = ArgPacker.pack(presenter);
                  Method presenterMethod = ArgPacker.resolveMethod(7891090629157188328L, key);
                  try {
                    presenterMethod.invoke(null, presenterArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] entryArgs = ArgPacker.pack(entryKey, title, (Supplier<CompletionStage>)() -> presenter.prepare());
                  Method entryMethod = ArgPacker.resolveMethod(7891275773254588855L, key);
                  Object entry;
                  try {
                    entry = entryMethod.invoke(null, entryArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] addArgs = ArgPacker.pack(entry);
                  Method addMethod = ArgPacker.resolveMethod(7973835893338026206L, key);
                  try {
                    ((Boolean)addMethod.invoke(entries, addArgs)).booleanValue();
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (IllegalArgumentException e) {
                  prepareError = e;
                  throw wrapError(prepareError);
                }
              }
              if (flag == 0) {
                done = 1;
                continue;
              }
              break;
            }
            try {
              throw wrapError(kindError);
            } catch (IllegalArgumentException e) {
              prepareError = e;
            }
            throw wrapError(prepareError);
          }
          try {
            throw wrapError(taskError);
          } catch (IllegalArgumentException e) {
            entryError = e;
          }
          throw wrapError(entryError);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> prepare() {
    try {
      long key = 64120538089211L;
      long selectKey = key ^ 0x590e7f87e33fL;
      long descriptorKey = key ^ 0xf2663af5768L;
      int descriptorHigh = (int)(descriptorKey >>> 32);
      int descriptorMiddle = (int)(descriptorKey << 32 >>> 48);
      int descriptorLow = (int)(descriptorKey << 48 >>> 48);
      long kindKey = key ^ 0xe7c8566e9a2L;
      long openKey = key ^ 0x1d399efe6f59L;
      int flag = FlowState.get();
      FormSession session = (FormSession)ContainerUtil.find((List)ArgPacker.resolveField(4939142718093746216L, key).get(this),
                                                            item -> item instanceof FormSession);
      Object[] selectArgs = ArgPacker.pack(selectKey, ArgPacker.resolveField(4939034993740097529L, key).get(null), session);
      Method selectMethod = ArgPacker.resolveMethod(5162256766923402099L, key);
      int flagValue;
      try {
        selectMethod.invoke(this, selectArgs);
        flagValue = flag;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      opened:
      {
        FormSession target;
        kindCheck:
        {
          IllegalArgumentException failure;
          try {
            target = session;
            if (flagValue == 0) {
              break kindCheck;
            }
            Object[] descriptorArgs = ArgPacker.pack(descriptorHigh, (short)descriptorMiddle, descriptorLow,
                                                     ArgPacker.resolveField(4941418482415505075L, key).get(null));
            Method descriptorMethod = ArgPacker.resolveMethod(4948091658672580528L, key);
            Object result;
            try {
              result = descriptorMethod.invoke(target, descriptorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Descriptor descriptor = (Descriptor)result;
            Object[] kindArgs = ArgPacker.pack(kindKey);
            Method kindMethod = ArgPacker.resolveMethod(4945041938362772636L, key);
            Object kind;
            try {
              kind = kindMethod.invoke(descriptor, kindArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (kind != (CardKind)ArgPacker.resolveField(5167482174438597537L, key).get(null)) {
              break opened;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw wrapError(e);
            } catch (IllegalArgumentException wrapped) {
              failure = wrapped;
              throw wrapError(failure);
            }
          }
          try {
            target = session;
            break kindCheck;
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw wrapError(failure);
        }
        Object[] openArgs = ArgPacker.pack(openKey);
        Method openMethod = ArgPacker.resolveMethod(4938524004875991021L, key);
        try {
          openMethod.invoke(target, openArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] resultArgs = ArgPacker.pack((Object)null);
      Method resultMethod = ArgPacker.resolveMethod(4954392128582297374L, key);
      try {
        return (CompletableFuture)resultMethod.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> launch() {
    try {
      long key = 139942107258373L;
      long messageKey = key ^ 0x5e0b1a82f505L;
      long logKey = key ^ 0x483dec6e9805L;
      long startKey = key ^ 0x1c1989f53bc1L;
      int flag = FlowState.get();
      BannerModel lifecycle = (BannerModel)ContainerUtil.find((List)ArgPacker.resolveField(-7172799112593688362L, key).get(this),
                                                              item -> item instanceof Lifecycle);
      started:
      {
        found:
        {
          try {
            if (flag != 0) {
              break started;
            }
            if (lifecycle != null) {
              break found;
            }
          } catch (IllegalArgumentException e) {
            throw wrapError(e);
          }
          Object[] messageArgs = ArgPacker.pack(messageKey,
                                                decodeString(812109720 + (char) -22778, -812109720 + -(char) -22841, (int)key),
                                                new Object[0]);
          Method messageMethod = ArgPacker.resolveMethod(-6963644060457981841L, key);
          String message;
          try {
            message = (String)messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] logArgs = ArgPacker.pack(logKey, ArgPacker.resolveField(-7177483304613605909L, key).get(null), message,
                                            new LogArgument[0]);
          Method logMethod = ArgPacker.resolveMethod(-7177412224035394225L, key);
          try {
            logMethod.invoke(this, logArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] failedArgs = ArgPacker.pack(new IllegalArgumentException(message));
          Method failedMethod = ArgPacker.resolveMethod(-7172234644963080680L, key);
          try {
            return (CompletableFuture)failedMethod.invoke(null, failedArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] startArgs = ArgPacker.pack(startKey, ArgPacker.resolveField(-7172898027422023929L, key).get(null), lifecycle);
        Method startMethod = ArgPacker.resolveMethod(-6964183254687435891L, key);
        try {
          startMethod.invoke(this, startArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] resultArgs = ArgPacker.pack((Object)null);
      Method resultMethod = ArgPacker.resolveMethod(-7187801682740150304L, key);
      try {
        return (CompletableFuture)resultMethod.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> complete() {
    try {
      long key = 132054707173661L;
      long modeKey = key ^ 0x1d9d551b7b64L;
      long selectKey = key ^ 0x1b45278bdcd9L;
      long descriptorKey = key ^ 0x4d6d3ba3688eL;
      int descriptorHigh = (int)(descriptorKey >>> 32);
      int descriptorMiddle = (int)(descriptorKey << 32 >>> 48);
      int descriptorLow = (int)(descriptorKey << 48 >>> 48);
      long kindKey = key ^ 0x4c37dd6ad644L;
      long scheduleKey = key ^ 0x76cc9617b779L;
      long delayKey = key ^ 0x74b33bf5f334L;
      int delayHigh = (int)(delayKey >>> 32);
      int delayMiddle = (int)(delayKey << 32 >>> 48);
      int delayLow = (int)(delayKey << 48 >>> 48);
      int flag = FlowState.get();
      Object status;
      resolved:
      {
        enabled:
        {
          IllegalArgumentException failure;
          try {
            if (!ShowTrialSurveyOption.isTrialSurveyEnabled()) {
              break enabled;
            }
            Object[] modeArgs = ArgPacker.pack(modeKey);
            Method modeMethod = ArgPacker.resolveMethod(8894566519020569576L, key);
            try {
              status = (Callback)modeMethod.invoke(this, modeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flag == 0) {
              break resolved;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw wrapError(e);
            } catch (IllegalArgumentException wrapped) {
              failure = wrapped;
              throw wrapError(failure);
            }
          }
          try {
            if (status != (Callback)ArgPacker.resolveField(8895644286389208643L, key).get(null)) {
              break enabled;
            }
          } catch (IllegalArgumentException e) {
            failure = e;
            throw wrapError(failure);
          }
          RemoteChannel channel = (RemoteChannel)ContainerUtil.find((List)ArgPacker.resolveField(8893798277575827406L, key).get(this),
                                                                    item -> item instanceof RemoteChannel);
          Object[] selectArgs = ArgPacker.pack(selectKey, ArgPacker.resolveField(8893686102831274015L, key).get(null), channel);
          Method selectMethod = ArgPacker.resolveMethod(8665567140316664981L, key);
          try {
            selectMethod.invoke(this, selectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resultArgs = ArgPacker.pack((Object)null);
          Method resultMethod = ArgPacker.resolveMethod(8874284995329366264L, key);
          try {
            return (CompletableFuture)resultMethod.invoke(null, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] descriptorArgs = ArgPacker.pack(descriptorHigh, (short)descriptorMiddle, descriptorLow,
                                                 ArgPacker.resolveField(8896073429327884629L, key).get(null));
        Method descriptorMethod = ArgPacker.resolveMethod(8691518392610862395L, key);
        Object result;
        try {
          result = descriptorMethod.invoke(this, descriptorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Descriptor descriptor = (Descriptor)result;
        Object[] kindArgs = ArgPacker.pack(kindKey);
        Method kindMethod = ArgPacker.resolveMethod(8882808455929893754L, key);
        try {
          status = kindMethod.invoke(descriptor, kindArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean matchesKind;
      try {
        matchesKind = status == (CardKind)ArgPacker.resolveField(8669666656514956359L, key).get(null);
      } catch (IllegalArgumentException e) {
        throw wrapError(e);
      }
      CompletableFuture future;
      scheduled:
      {
        TrialSurveyController self;
        delayed:
        {
          immediate:
          {
            IllegalArgumentException failure;
            try {
              self = this;
              if (flag == 0) {
                break delayed;
              }
              Object marker = ArgPacker.resolveField(8882882869417665816L, key).get(null);
              Object[] nowArgs = ArgPacker.emptyArgs();
              Method nowMethod = ArgPacker.resolveMethod(8899045355580250540L, key);
              Object now;
              try {
                now = nowMethod.invoke(null, nowArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] markArgs = ArgPacker.pack(selectKey, marker, now);
              Method markMethod = ArgPacker.resolveMethod(8665567140316664981L, key);
              try {
                markMethod.invoke(self, markArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!matchesKind) {
                break immediate;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw wrapError(e);
              } catch (IllegalArgumentException wrapped) {
                failure = wrapped;
                throw wrapError(failure);
              }
            }
            try {
              Object scheduler = ArgPacker.resolveField(8894486980298110524L, key).get(this);
              Object[] delayArgs = ArgPacker.emptyArgs();
              Method delayMethod = ArgPacker.resolveMethod(8690998497310381950L, key);
              Object delay;
              try {
                delay = delayMethod.invoke(null, delayArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] scheduleArgs = ArgPacker.pack(scheduleKey, delay);
              Method scheduleMethod = ArgPacker.resolveMethod(8894125819700967729L, key);
              try {
                future = (CompletableFuture)scheduleMethod.invoke(scheduler, scheduleArgs);
                break scheduled;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalArgumentException e) {
              failure = e;
            }
            throw wrapError(failure);
          }
          self = this;
        }
        Object scheduler = ArgPacker.resolveField(8894486980298110524L, key).get(self);
        Object[] delayArgs = ArgPacker.pack(delayHigh, (short)delayMiddle, delayLow);
        Method delayMethod = ArgPacker.resolveMethod(8894107165466582785L, key);
        try {
          future = (CompletableFuture)delayMethod.invoke(scheduler, delayArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] handleArgs = ArgPacker.pack((BiFunction<SurveyResult, Throwable, Void>)(outcome, error) -> {
        try {
          long handlerKey = 119229010333932L;
          long eventKey = handlerKey ^ 0x442f94d3a555L;
          long reportKey = handlerKey ^ 0xf2f6cac7528L;
          long logKey = handlerKey ^ 0xf50acf73a41L;
          int logHigh = (int)(logKey >>> 32);
          int logMiddle = (int)(logKey << 32 >>> 48);
          int logLow = (int)(logKey << 48 >>> 48);
          long causeKey = handlerKey ^ 0x7c062a131d6bL;
          int handlerFlag = FlowState.get();
          errorReport:
          {
            IllegalArgumentException handlerError;
            failed:
            {
              IllegalArgumentException checkError;
              IllegalArgumentException statusError;
              checkFailed:
              {
                try {
                  if (handlerFlag != 0) {
                    break errorReport;
                  }
                  if (error != null) {
                    break failed;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw wrapError(e);
                  } catch (IllegalArgumentException wrapped) {
                    checkError = wrapped;
                    break checkFailed;
                  }
                }
                Event eventType;
                eventSelected:
                {
                  useFallback:
                  {
                    try {
                      try {
                        if (!matchesKind) {
                          break useFallback;
                        }
                      } catch (IllegalArgumentException e) {
                        checkError = e;
                        break checkFailed;
                      }
                      eventType = (Event)ArgPacker.resolveField(-3275562311816426619L, handlerKey).get(null);
                      break eventSelected;
                    } catch (IllegalArgumentException e) {
                      statusError = e;
                      throw wrapError(statusError);
                    }
                  }
                  eventType = (Event)ArgPacker.resolveField(-3269721926851692463L, handlerKey).get(null);
                }
                try {
                  Object[] eventArgs = ArgPacker.pack(eventKey, eventType);
                  Method eventMethod = ArgPacker.resolveMethod(-3276108378284182880L, handlerKey);
                  try {
                    eventMethod.invoke(this, eventArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object reportType = ArgPacker.resolveField(-3263066228592390935L, handlerKey).get(null);
                  Object[] outcomeArgs = ArgPacker.pack(outcome);
                  Method outcomeMethod = ArgPacker.resolveMethod(-3265102456389995648L, handlerKey);
                  Object details;
                  try {
                    details = outcomeMethod.invoke(null, outcomeArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] reportArgs = ArgPacker.pack(reportKey, reportType, details);
                  Method reportMethod = ArgPacker.resolveMethod(-3336231585044693660L, handlerKey);
                  try {
                    reportMethod.invoke(this, reportArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] logArgs = ArgPacker.pack(logHigh, ArgPacker.resolveField(-3274847276569410814L, handlerKey).get(null),
                                                    (short)logMiddle, logLow, null);
                  Method logMethod = ArgPacker.resolveMethod(-3275979249143549641L, handlerKey);
                  try {
                    logMethod.invoke(this, logArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (handlerFlag != 0) {
                    break failed;
                  }
                  return null;
                } catch (IllegalArgumentException e) {
                  handlerError = e;
                  throw wrapError(handlerError);
                }
              }
              try {
                throw wrapError(checkError);
              } catch (IllegalArgumentException e) {
                statusError = e;
              }
              throw wrapError(statusError);
            }
            try {
              Object reportType = ArgPacker.resolveField(-3263066228592390935L, handlerKey).get(null);
              Object[] emptyOutcomeArgs = ArgPacker.pack((Object)null);
              Method outcomeMethod = ArgPacker.resolveMethod(-3265102456389995648L, handlerKey);
              Object details;
              try {
                details = outcomeMethod.invoke(null, emptyOutcomeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] reportArgs = ArgPacker.pack(reportKey, reportType, details);
              Method reportMethod = ArgPacker.resolveMethod(-3336231585044693660L, handlerKey);
              try {
                reportMethod.invoke(this, reportArgs);
                break errorReport;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalArgumentException e) {
              handlerError = e;
            }
            throw wrapError(handlerError);
          }
          Object reportType = ArgPacker.resolveField(-3274847276569410814L, handlerKey).get(null);
          Object[] causeArgs = ArgPacker.pack(error, causeKey);
          Method causeMethod = ArgPacker.resolveMethod(-3276204462126789266L, handlerKey);
          Object details;
          try {
            details = causeMethod.invoke(null, causeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] reportArgs = ArgPacker.pack(reportKey, reportType, details);
          Method reportMethod = ArgPacker.resolveMethod(-3336231585044693660L, handlerKey);
          try {
            reportMethod.invoke(this, reportArgs);
            return null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, ArgPacker.resolveField(8894268389533979859L, key).get(this));
      Method handleMethod = ArgPacker.resolveMethod(8898837777711654083L, key);
      try {
        return (CompletableFuture)handleMethod.invoke(future, handleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static ContactEntry createSurvey(long key,
                                           String title,
                                           Supplier<CompletionStage<Void>> launch) {
    try {
      try {
        Object[] args = ArgPacker.pack(title, title, launch);
        Method method = ArgPacker.resolveMethod(-4333964494567876332L, key);
        ContactEntry survey;
        try {
          survey = (ContactEntry)method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return survey;
      } catch (IllegalArgumentException e) {
        throw wrapError(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static ContactEntry createSurveyFrom(String userId,
                                               String sessionId,
                                               Supplier<CompletionStage<Void>> complete) {
    return new UrlSurveyTask(complete, userId, sessionId);
  }

  @Override
  public void openSurveyPage(long key) {
    try {
      long frontendKey = key ^ 0xe6e3e1a49e5L;
      long viewKey = key ^ 0x613d42d3f4e8L;
      long contextKey = key ^ 0x1b93f8e0db09L;
      int contextHigh = (int)(contextKey >>> 32);
      int contextMiddle = (int)(contextKey << 32 >>> 48);
      int contextLow = (int)(contextKey << 48 >>> 48);
      long urlKey = key ^ 0x53d24a373624L;
      Object[] frontendArgs = ArgPacker.pack(frontendKey);
      Method frontendMethod = ArgPacker.resolveMethod(-3751301716212031540L, key);
      Object frontend;
      try {
        frontend = frontendMethod.invoke(null, frontendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] viewArgs = ArgPacker.pack(viewKey);
      Method viewMethod = ArgPacker.resolveMethod(-3751284085080745217L, key);
      ProxyView view;
      try {
        view = (ProxyView)viewMethod.invoke(frontend, viewArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = ArgPacker.pack(contextHigh, (short)contextMiddle, contextLow,
                                            ArgPacker.resolveField(-3963719790413689606L, key).get(null));
      Method contextMethod = ArgPacker.resolveMethod(-3811963849111009604L, key);
      Object context;
      try {
        context = contextMethod.invoke(this, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = ArgPacker.pack((ActionContext)context, urlKey, false);
      Method urlMethod = ArgPacker.resolveMethod(-3751177556124078729L, key);
      String url;
      try {
        url = (String)urlMethod.invoke(view, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static IllegalArgumentException wrapError(IllegalArgumentException exception) {
    return exception;
  }

  /**
   * Decodes an entry of the string table once and caches it.
   */
  private static String decodeString(int preKey, int postKey, int key) {
    int index = (preKey ^ key ^ 0xffffe89d) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] arr = encodedStrings[index].toCharArray();
      int offset = switch (arr[0] & 0xff) {
        case 0 -> 11;
        case 1 -> 104;
        case 2 -> 61;
        case 3 -> 249;
        case 4 -> 114;
        case 5 -> 29;
        case 6 -> 26;
        case 7 -> 205;
        case 8 -> 199;
        case 9 -> 1;
        case 10 -> 188;
        case 11 -> 194;
        case 12 -> 235;
        case 13 -> 185;
        case 14 -> 191;
        case 15 -> 57;
        case 16 -> 46;
        case 17 -> 180;
        case 18 -> 183;
        case 19 -> 231;
        case 20 -> 33;
        case 21 -> 192;
        case 22 -> 184;
        case 23 -> 165;
        case 24 -> 179;
        case 25 -> 103;
        case 26 -> 250;
        case 27 -> 32;
        case 28 -> 211;
        case 29 -> 12;
        case 30 -> 124;
        case 31 -> 177;
        case 32 -> 120;
        case 33 -> 190;
        case 34 -> 79;
        case 35 -> 223;
        case 36 -> 140;
        case 37 -> 105;
        case 38 -> 71;
        case 39 -> 210;
        case 40 -> 156;
        case 41 -> 181;
        case 42 -> 175;
        case 43 -> 129;
        case 44 -> 166;
        case 45 -> 222;
        case 46 -> 162;
        case 47 -> 119;
        case 48 -> 2;
        case 49 -> 173;
        case 50 -> 161;
        case 51 -> 58;
        case 52 -> 219;
        case 53 -> 52;
        case 54 -> 97;
        case 55 -> 196;
        case 56 -> 117;
        case 57 -> 193;
        case 58 -> 76;
        case 59 -> 237;
        case 60 -> 245;
        case 61 -> 226;
        case 62 -> 160;
        case 63 -> 163;
        case 64 -> 102;
        case 65 -> 67;
        case 66 -> 128;
        case 67 -> 139;
        case 68 -> 224;
        case 69 -> 186;
        case 70 -> 108;
        case 71 -> 189;
        case 72 -> 21;
        case 73 -> 251;
        case 74 -> 241;
        case 75 -> 96;
        case 76 -> 167;
        case 77 -> 144;
        case 78 -> 101;
        case 79 -> 164;
        case 80 -> 23;
        case 81 -> 228;
        case 82 -> 17;
        case 83 -> 225;
        case 84 -> 93;
        case 85 -> 4;
        case 86 -> 54;
        case 87 -> 70;
        case 88 -> 89;
        case 89 -> 75;
        case 90 -> 14;
        case 91 -> 40;
        case 92 -> 80;
        case 93 -> 126;
        case 94 -> 37;
        case 95 -> 207;
        case 96 -> 22;
        case 97 -> 201;
        case 98 -> 38;
        case 99 -> 215;
        case 100 -> 252;
        case 101 -> 253;
        case 102 -> 243;
        case 103 -> 198;
        case 104 -> 204;
        case 105 -> 202;
        case 106 -> 236;
        case 107 -> 56;
        case 108 -> 60;
        case 109 -> 35;
        case 110 -> 20;
        case 111 -> 213;
        case 112 -> 88;
        case 113 -> 148;
        case 114 -> 123;
        case 115 -> 90;
        case 116 -> 158;
        case 117 -> 217;
        case 118 -> 74;
        case 119 -> 134;
        case 120 -> 55;
        case 121 -> 171;
        case 122 -> 142;
        case 123 -> 91;
        case 124 -> 169;
        case 125 -> 111;
        case 126 -> 132;
        case 127 -> 42;
        case 128 -> 113;
        case 129 -> 107;
        case 130 -> 154;
        case 131 -> 146;
        case 132 -> 136;
        case 133 -> 122;
        case 134 -> 73;
        case 135 -> 174;
        case 136 -> 118;
        case 137 -> 170;
        case 138 -> 147;
        case 139 -> 68;
        case 140 -> 25;
        case 141 -> 127;
        case 142 -> 82;
        case 143 -> 39;
        case 144 -> 110;
        case 145 -> 65;
        case 146 -> 248;
        case 147 -> 115;
        case 148 -> 135;
        case 149 -> 59;
        case 150 -> 100;
        case 151 -> 151;
        case 152 -> 7;
        case 153 -> 157;
        case 154 -> 31;
        case 155 -> 230;
        case 156 -> 125;
        case 157 -> 133;
        case 158 -> 227;
        case 159 -> 218;
        case 160 -> 10;
        case 161 -> 150;
        case 162 -> 244;
        case 163 -> 43;
        case 164 -> 0;
        case 165 -> 62;
        case 166 -> 3;
        case 167 -> 116;
        case 168 -> 9;
        case 169 -> 240;
        case 170 -> 16;
        case 171 -> 159;
        case 172 -> 99;
        case 173 -> 92;
        case 174 -> 72;
        case 175 -> 200;
        case 176 -> 24;
        case 177 -> 233;
        case 178 -> 77;
        case 179 -> 6;
        case 180 -> 30;
        case 181 -> 53;
        case 182 -> 239;
        case 183 -> 69;
        case 184 -> 47;
        case 185 -> 145;
        case 186 -> 64;
        case 187 -> 85;
        case 188 -> 18;
        case 189 -> 130;
        case 190 -> 109;
        case 191 -> 232;
        case 192 -> 84;
        case 193 -> 34;
        case 194 -> 187;
        case 195 -> 137;
        case 196 -> 203;
        case 197 -> 176;
        case 198 -> 36;
        case 199 -> 86;
        case 200 -> 214;
        case 201 -> 242;
        case 202 -> 13;
        case 203 -> 50;
        case 204 -> 178;
        case 205 -> 19;
        case 206 -> 87;
        case 207 -> 247;
        case 208 -> 208;
        case 209 -> 216;
        case 210 -> 48;
        case 211 -> 229;
        case 212 -> 209;
        case 213 -> 149;
        case 214 -> 63;
        case 215 -> 255;
        case 216 -> 197;
        case 217 -> 83;
        case 218 -> 112;
        case 219 -> 95;
        case 220 -> 8;
        case 221 -> 45;
        case 222 -> 5;
        case 223 -> 220;
        case 224 -> 27;
        case 225 -> 143;
        case 226 -> 152;
        case 227 -> 168;
        case 228 -> 238;
        case 229 -> 131;
        case 230 -> 28;
        case 231 -> 138;
        case 232 -> 206;
        case 233 -> 106;
        case 234 -> 141;
        case 235 -> 51;
        case 236 -> 66;
        case 237 -> 41;
        case 238 -> 254;
        case 239 -> 195;
        case 240 -> 153;
        case 241 -> 94;
        case 242 -> 212;
        case 243 -> 49;
        case 244 -> 221;
        case 245 -> 81;
        case 246 -> 172;
        case 247 -> 15;
        case 248 -> 182;
        case 249 -> 246;
        case 250 -> 155;
        case 251 -> 234;
        case 252 -> 44;
        case 253 -> 121;
        case 254 -> 98;
        default -> 78;
      };
      int seed = postKey ^ key;
      int arrow = (seed & 0xff) - offset;
      if (arrow < 0) {
        arrow += 256;
      }
      int glitch = ((seed & 0xffff) >>> 8) - offset;
      if (glitch < 0) {
        glitch += 256;
      }
      for (int i = 0; i < arr.length; i++) {
        if (i % 2 == 0) {
          arr[i] = (char)(arr[i] ^ arrow);
          arrow = ((arrow >>> 3 | arrow << 5) ^ arr[i]) & 0xff;
        }
        else {
          arr[i] = (char)(arr[i] ^ glitch);
          glitch = ((glitch >>> 3 | glitch << 5) ^ arr[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(arr).intern();
    }
    return decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T)e;
  }
}
