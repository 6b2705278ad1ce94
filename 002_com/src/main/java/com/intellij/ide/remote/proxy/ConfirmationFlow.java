/*
 * Runs a modal confirmation sequence around a proxy settings window for one Channel. handle builds
 * a telemetry object and a settings window, asks whether to proceed, may show an exit-code dialog
 * and hand its result to context menu hosts, may show a notice, and then calls a method on the
 * settings window. Every collaborator call is made through ArgPacker, which packs the arguments
 * and resolves a Method from a constant id and a long key. Each call site unwraps
 * InvocationTargetException so the target's own exception surfaces, and rethrowUnchecked then lets
 * it leave unchanged. The static initializer fills a table of masked strings that decodeString
 * unmasks lazily and caches, and a value read from FlowState.primary() chooses between branches.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ClientProject;
import com.intellij.ide.async.FormTelemetry;
import com.intellij.ide.state.ServiceProvider;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.remote.nodes.RemoteTimeService;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Holds no instance fields: handle works only from its arguments and the static string tables, so
 * one instance can serve any number of calls.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class ConfirmationFlow implements Callback2 {
  /**
   * Masked strings built once by the static initializer; decodeString reads them by index and
   * never writes here.
   */
  private static final String[] encodedStrings;
  /**
   * Per-index cache of unmasked strings, null until decodeString first fills a slot, so each slot
   * is unmasked at most once.
   */
  private static final String[] decodedStrings;

  static {
    // Sized for every chunk of both blocks; a tenth chunk would overflow strings at count++.
    String[] strings = new String[9];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Only the first chunk of a block has a length given here; each later length is the char that
    // follows the previous chunk.
    char chunkLength = '\u0015';
    // Starts at -1 because the loop increments before reading, so the first substring begins at 0
    // and later increments skip over the length char.
    int position = -1;
    int key = 123;
    boolean lastBlock = false;
    // Each block is a run of length-prefixed chunks, every chunk XOR-masked with the block key and a 7-entry table
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask = switch (index % 7) {
          case 0 -> 52;
          case 1 -> 120;
          case 2 -> 34;
          case 3 -> 87;
          case 4 -> 89;
          case 5 -> 55;
          default -> 52;
        };
        // The mask per char is key XOR the table entry for index % 7; for example, the first
        // block's first char uses 123 ^ 52 = 79.
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal strings from different chunks share one instance.
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // If data remains, the char at position is the next chunk's length, and the next position++
      // steps past it before the substring is taken.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The second block is processed only once (lastBlock), so the loop ends after it is used up.
      if (lastBlock) {
        break;
      }
      // Switches to the second block with its own first length (19) and key (24); the mask table
      // stays the same.
      data = "";
      dataLength = "".length();
      chunkLength = '\u0013';
      position = -1;
      key = 24;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[9];
  }

  @Override
  public void handle(Channel channel, long providedKey) {
    try {
      // Each key is providedKey XOR a fixed constant, so every resolved call gets a value tied to
      // the caller's key rather than a shared one.
      long telemetryKey = providedKey ^ 0x6dda702994c8L;
      long windowKey = providedKey ^ 0x335e162e2600L;
      // windowKey is split into bits 32 and up, bits 16–31 and bits 0–15, the (int, short, int)
      // shape createWindow reassembles; for 0x1234_5678_9ABC this gives 0x1234, 0x5678 and 0x9ABC.
      int windowKeyHigh = (int) (windowKey >>> 32);
      int windowKeyMiddle = (int) (windowKey << 32 >>> 48);
      int windowKeyLow = (int) (windowKey << 48 >>> 48);
      long affirmKey = providedKey ^ 0x45f5b4a61eb0L;
      long dialogKey = providedKey ^ 0x6c884d6526a2L;
      long fallbackKey = providedKey ^ 0x6efdef3e913aL;
      long exitDialogKey = providedKey ^ 0x304705dd3fc5L;
      long showKey = providedKey ^ 0x1b83912ed3dfL;
      long conditionKey = providedKey ^ 0x77fa41d9cc75L;
      long resultKey = providedKey ^ 0x3ff3b1558a6eL;
      long contextKey = providedKey ^ 0x33b854eb23feL;
      long noticeCheckKey = providedKey ^ 0x4e1e89010077L;
      long noticeTextKey = providedKey ^ 0x12a1901c7a8dL;
      long noticeKey = providedKey ^ 0x7f1c12a14eb6L;
      // Read once, so every later flag test in this call sees the same value.
      int flag = FlowState.primary();

      // all targets are resolved at runtime from the encoded keys
      Object[] telemetryArgs = ArgPacker.pack(telemetryKey);
      Method telemetryMethod = ArgPacker.resolveMethod(1647703122533778145L, providedKey);
      FormTelemetry telemetry;
      try {
        // A null receiver means the resolved method is invoked as static; the cast requires it to
        // return a FormTelemetry.
        telemetry = (FormTelemetry) telemetryMethod.invoke(null, telemetryArgs);
      } catch (InvocationTargetException ite) {
        // Rethrows the target's own exception instead of the reflective wrapper; the outer catch
        // passes it on unchanged.
        throw ite.getTargetException();
      }

      Object[] windowArgs = ArgPacker.pack(windowKeyHigh, channel, (short) windowKeyMiddle, windowKeyLow);
      Method windowMethod = ArgPacker.resolveMethod(1446480329912380016L, providedKey);
      ProxySettingsDialog settingsDialog;
      try {
        settingsDialog = (ProxySettingsDialog) windowMethod.invoke(null, windowArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }

      Object[] affirmArgs = ArgPacker.pack(affirmKey);
      Method affirmMethod = ArgPacker.resolveMethod(1600757052790054944L, providedKey);
      boolean proceed;
      try {
        // Invoked on the telemetry instance; a null return would fail when unboxed.
        proceed = (Boolean) affirmMethod.invoke(telemetry, affirmArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // With a nonzero flag, a true answer calls the settings window once and ends the flow, and a
      // false answer is replaced by a static fallback check. With a zero flag the telemetry answer
      // is used directly.
      if (flag != 0) {
        if (proceed) {
          Object[] dialogArgs = ArgPacker.pack(dialogKey);
          Method dialogMethod = ArgPacker.resolveMethod(1446405009184770733L, providedKey);
          try {
            dialogMethod.invoke(settingsDialog, dialogArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
          return;
        }
        Object[] fallbackArgs = ArgPacker.pack(fallbackKey);
        Method fallbackMethod = ArgPacker.resolveMethod(1526420393489853543L, providedKey);
        try {
          proceed = (Boolean) fallbackMethod.invoke(null, fallbackArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }

      // This branch shows the exit-code dialog; when proceed is false, control goes straight to
      // the notice step.
      if (proceed) {
        Object[] exitArgs = ArgPacker.pack(channel, exitDialogKey);
        Method exitMethod = ArgPacker.resolveMethod(1446023352440830971L, providedKey);
        ExitCodeDialog exitCodeDialog;
        try {
          exitCodeDialog = (ExitCodeDialog) exitMethod.invoke(null, exitArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        Object[] showArgs = ArgPacker.pack(showKey);
        Method showMethod = ArgPacker.resolveMethod(1445940956935237491L, providedKey);
        try {
          // The show call is made before the condition is evaluated, so the condition and exit
          // code reflect the dialog after it closes.
          showMethod.invoke(exitCodeDialog, showArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        Object[] conditionArgs = ArgPacker.pack(conditionKey, channel);
        Method conditionMethod = ArgPacker.resolveMethod(1446205568854574817L, providedKey);
        int code;
        try {
          // Turns the Boolean condition into code 1 or 0 for the comparison that follows.
          code = ((Boolean) conditionMethod.invoke(null, conditionArgs)) ? 1 : 0;
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        int stopCode = flag;
        boolean compare;
        boolean lookupResult = true;
        // Chooses the stop test. With a negative key, code is compared with the flag. With flag 0,
        // code (0 or 1) is compared with 3 and so never stops here. With a nonzero flag, a true
        // condition returns at once. A key of exactly 0 skips the result lookup. Otherwise the
        // dialog's exit code is compared with 3.
        if (providedKey < 0L) {
          compare = true;
        } else if (stopCode == 0) {
          stopCode = 3;
          compare = true;
        } else if (code != 0) {
          return;
        } else if (providedKey <= 0L) {
          compare = false;
          lookupResult = false;
        } else if (flag == 0) {
          compare = false;
        } else {
          // Example: positive key, flag 1, condition false; if the dialog's exit code is 3 the
          // flow returns before any result is looked up.
          code = exitCodeDialog.getExitCode();
          stopCode = 3;
          compare = true;
        }
        if (compare && code == stopCode) {
          return;
        }
        // Starts as the dialog itself; when lookupResult is set it is replaced by the value of a
        // method called on the dialog.
        Object resultSource = exitCodeDialog;
        if (lookupResult) {
          Object[] resultArgs = ArgPacker.pack(resultKey);
          Method resultMethod = ArgPacker.resolveMethod(1446124581077178391L, providedKey);
          try {
            resultSource = resultMethod.invoke(resultSource, resultArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        }
        DialogResult result = (DialogResult) resultSource;
        // Only a positive key with a nonzero flag hands the result to hosts and calls the settings
        // window here; other cases fall through to the flag check below.
        if (providedKey > 0L && flag != 0) {
          // A null result skips the handoff to hosts, but the settings window is still called
          // afterwards.
          if (result != null) {
            Object[] sourceArgs = ArgPacker.pack(contextKey);
            Method sourceMethod = ArgPacker.resolveMethod(1647141525529587878L, providedKey);
            Object source;
            try {
              // Gets a source from the channel, turns it into a collection with a static call,
              // maps each ActionContext to a ContextMenuHost through the settings window, then
              // gives the result to each host.
              source = sourceMethod.invoke(channel, sourceArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            Object[] streamArgs = ArgPacker.pack(source);
            Method streamMethod = ArgPacker.resolveMethod(1596322643837032414L, providedKey);
            Object contexts;
            try {
              contexts = streamMethod.invoke(null, streamArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            Object[] mapArgs = ArgPacker.pack((Function<ActionContext, ContextMenuHost>) actionContext -> {
              try {
                // Uses a fixed key rather than providedKey, so its resolution does not depend on
                // the caller's key.
                long lambdaKey = 14125588499506L;
                Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x354442b02712L, actionContext);
                Method lambdaMethod = ArgPacker.resolveMethod(5734582080322186274L, lambdaKey);
                try {
                  return (ContextMenuHost) lambdaMethod.invoke(settingsDialog, lambdaArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
              } catch (Throwable t) {
                // A Function cannot throw checked exceptions, so any Throwable is rethrown
                // unchecked rather than wrapped.
                throw rethrowUnchecked(t);
              }
            });
            Method mapMethod = ArgPacker.resolveMethod(1596303060205689083L, providedKey);
            Object hosts;
            try {
              hosts = mapMethod.invoke(contexts, mapArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            Object[] eachArgs = ArgPacker.pack((Consumer<ContextMenuHost>) host -> {
              try {
                long lambdaKey = 99635459770908L;
                // Captures result, so every host receives the same DialogResult instance.
                Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x22d8162d55c0L, result);
                Method lambdaMethod = ArgPacker.resolveMethod(-3910436768963979253L, lambdaKey);
                try {
                  lambdaMethod.invoke(host, lambdaArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrowUnchecked(t);
              }
            });
            Method eachMethod = ArgPacker.resolveMethod(1596515645417741367L, providedKey);
            try {
              eachMethod.invoke(hosts, eachArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
          }
          Object[] dialogArgs = ArgPacker.pack(dialogKey);
          Method dialogMethod = ArgPacker.resolveMethod(1446405009184770733L, providedKey);
          try {
            dialogMethod.invoke(settingsDialog, dialogArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        }
        // A nonzero flag ends the flow after the exit-code step, and a zero flag goes on to the
        // notice step.
        if (flag != 0) {
          return;
        }
      }

      // Same id and key as the context lookup inside the result handoff above, here cast to a
      // single ActionContext.
      Object[] contextArgs = ArgPacker.pack(contextKey);
      Method contextMethod = ArgPacker.resolveMethod(1647141525529587878L, providedKey);
      ActionContext context;
      try {
        context = (ActionContext) contextMethod.invoke(channel, contextArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Evaluates the same condition as the exit-code step again, after that step may have changed
      // state.
      Object[] acceptedArgs = ArgPacker.pack(conditionKey, channel);
      Method acceptedMethod = ArgPacker.resolveMethod(1446205568854574817L, providedKey);
      boolean accepted;
      try {
        accepted = (Boolean) acceptedMethod.invoke(null, acceptedArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      boolean showNotice;
      // With flag 0 a notice is shown exactly when the condition holds. With a nonzero flag, a
      // true condition suppresses it and a false one defers to a static check on the context.
      if (flag == 0) {
        showNotice = accepted;
      } else if (accepted) {
        showNotice = false;
      } else {
        Object[] checkArgs = ArgPacker.pack(context, noticeCheckKey);
        Method checkMethod = ArgPacker.resolveMethod(1526330788424667027L, providedKey);
        try {
          showNotice = (Boolean) checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      if (showNotice) {
        Object[] textArgs = ArgPacker.pack(noticeTextKey, context);
        Method textMethod = ArgPacker.resolveMethod(1645060131130273576L, providedKey);
        String text;
        try {
          text = (String) textMethod.invoke(channel, textArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        // Text comes from a call on the channel; noticeKey passes the caller-derived key to the
        // host.
        new ActionHost(text, noticeKey).show();
      }
      // Reached on every path that did not return earlier, so the settings window is called once
      // per flow.
      Object[] dialogArgs = ArgPacker.pack(dialogKey);
      Method dialogMethod = ArgPacker.resolveMethod(1446405009184770733L, providedKey);
      try {
        dialogMethod.invoke(settingsDialog, dialogArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable thrown) {
      // rethrowUnchecked never returns; the throw keyword only satisfies the compiler.
      throw rethrowUnchecked(thrown);
    }
  }

  private static boolean checkCondition(long fba, Channel channel) {
    try {
      // The key is XORed before packing and used raw for resolution, the same pattern as in
      // handle.
      Object[] sourceArgs = ArgPacker.pack(fba ^ 0x44421532ef8bL);
      Method sourceMethod = ArgPacker.resolveMethod(-2689029924728750893L, fba);
      Object source;
      try {
        source = sourceMethod.invoke(channel, sourceArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }

      Object[] streamArgs = ArgPacker.pack(source);
      Method streamMethod = ArgPacker.resolveMethod(-2715053719668892757L, fba);
      Object contexts;
      try {
        contexts = streamMethod.invoke(null, streamArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }

      // Each context is mapped to a ClientProject through the channel, captured by the lambda.
      Object[] projectArgs = ArgPacker.pack((Function<ActionContext, ClientProject>) context -> {
        try {
          long lambdaKey = 113222989427920L;
          Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x3af44c25e6b2L, context);
          Method lambdaMethod = ArgPacker.resolveMethod(-5381717795863274426L, lambdaKey);
          try {
            return (ClientProject) lambdaMethod.invoke(channel, lambdaArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      });
      // The same id is resolved three times, so the three mapping steps use one method with
      // different functions.
      Method projectMethod = ArgPacker.resolveMethod(-2715034135361743730L, fba);
      Object projects;
      try {
        projects = projectMethod.invoke(contexts, projectArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }

      Object[] serviceArgs = ArgPacker.pack((Function<ClientProject, RemoteTimeService>) project -> {
        try {
          long lambdaKey = 13425798426503L;
          // The service lookup takes only a key, invoked on the project itself.
          Object[] lambdaArgs = ArgPacker.pack(lambdaKey ^ 0x5109727cd5f2L);
          Method lambdaMethod = ArgPacker.resolveMethod(3316519749317395230L, lambdaKey);
          try {
            return (RemoteTimeService) lambdaMethod.invoke(project, lambdaArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      });
      Method serviceMethod = ArgPacker.resolveMethod(-2715034135361743730L, fba);
      Object services;
      try {
        services = serviceMethod.invoke(projects, serviceArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }

      Object[] stateArgs = ArgPacker.pack((Function<RemoteTimeService, Boolean>) service -> {
        try {
          long lambdaKey = 104057691770036L;
          long stateKey = lambdaKey ^ 0x67ab6acccb15L;
          // A nonzero flag inverts each service's state before it reaches the match step.
          int flag = FlowState.primary();
          boolean state;
          try {
            Object[] lambdaArgs = ArgPacker.pack(stateKey);
            Method lambdaMethod = ArgPacker.resolveMethod(993308144563015447L, lambdaKey);
            try {
              state = (Boolean) lambdaMethod.invoke(service, lambdaArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            if (flag != 0) {
              state = !state;
            }
          } catch (IllegalStateException e) {
            // wrapException returns its argument, so the original IllegalStateException is
            // rethrown.
            throw wrapException(e);
          }
          return state;
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      });
      Method stateMethod = ArgPacker.resolveMethod(-2715034135361743730L, fba);
      Object states;
      try {
        states = stateMethod.invoke(services, stateArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }

      // The match call receives Boolean false and its Boolean result is returned as the condition.
      Object[] matchArgs = ArgPacker.pack(Boolean.valueOf(false));
      Method matchMethod = ArgPacker.resolveMethod(-2782516747260319080L, fba);
      Object matched;
      try {
        matched = matchMethod.invoke(states, matchArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      return (Boolean) matched;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static ExitCodeDialog createDialog(Channel channel, long ex) {
    // Splits the derived key into the same three parts createWindow reassembles and passes them
    // with the channel to the dialog.
    long exm = ex ^ 0x46010df9eb03L;
    ExitCodeDialog dgn = new ExitCodeDialog((int) (exm >>> 32), (short) (int) (exm << 32 >>> 48), (int) (exm << 48 >>> 48), channel);
    // Packing first gives a natural size; the width is then raised to at least 670 and the height
    // kept, so a packed width of 500 becomes 670 and 800 stays 800.
    dgn.pack();
    Dimension size = dgn.getSize();
    dgn.setSize(Math.max(size.width, 670), size.height);
    // Modal, so showing it blocks until closed, which the exit-code checks in handle rely on.
    dgn.setModal(true);
    dgn.setResizable(false);
    return dgn;
  }

  @NotNull
  private static ProxySettingsDialog createWindow(int le, Channel channel, short in, int out) {
    try {
      // Rebuilds the 48-bit key: the shift pair on the short strips sign extension, so in =
      // (short) 0x9ABC still yields 0x9ABC in bits 16–31.
      long outm64 = (long) le << 32 | (long) in << 48 >>> 32 | (long) out << 48 >>> 48;
      long outm16 = outm64 ^ 0x61fc6006fd79L;
      long outm0 = outm64 ^ 0x5f432fa25ab7L;
      int flag = FlowState.primary();
      ProxySettingsDialog dgn = new ProxySettingsDialog(channel, outm16);
      dgn.setModal(true);
      Object[] titleArgs = ArgPacker.pack(outm0,
        decodeString(88603320 + (char) -15804, 88603320 + (char) -7595, (int) outm64), new Object[0]);
      Method titleMethod = ArgPacker.resolveMethod(3525803760947562461L, outm64);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      dgn.setTitle(title);
      dgn.pack();
      Dimension size = dgn.getPreferredSize();
      // Both sides are at least the scaled 800 × 540; JBUI.scale adjusts for the screen scale.
      size.width = Math.max(JBUI.scale(800), size.width);
      size.height = Math.max(JBUI.scale(540), size.height);
      // A non-positive high part returns the window after pack only, without applying the computed
      // size.
      if (le <= 0) {
        return dgn;
      }
      // With flag 0 the width goes to a static call and the window keeps its packed size.
      if (flag == 0) {
        Object[] widthArgs = ArgPacker.pack(size.width);
        Method widthMethod = ArgPacker.resolveMethod(3608009367961358838L, outm64);
        try {
          widthMethod.invoke(null, widthArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        return dgn;
      }
      dgn.setSize(size.width, size.height);
      // The minimum size uses JBDimension, which scales 800 × 540 in the same way as the preferred
      // size above.
      dgn.getWindow().setMinimumSize(new JBDimension(800, 540));
      return dgn;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Nls
  @NotNull
  static String fetchText(long fba, Channel channel) {
    try {
      // The derived key goes to the resolved call, while the raw key is used only to resolve it.
      long fbna2 = fba ^ 0x1e58c3186f19L;
      try {
        Object[] textArgs = ArgPacker.pack(fbna2, channel);
        Method textMethod = ArgPacker.resolveMethod(7917197272992748299L, fba);
        String reference;
        try {
          reference = (String) textMethod.invoke(null, textArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        return reference;
      } catch (IllegalStateException e) {
        throw wrapException(e);
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static boolean confirm(Component component, long fba) {
    try {
      // All four strings below are fetched with this one derived key and the same resolved method,
      // differing only in the decodeString argument.
      long fba2 = fba ^ 0x3f1a8efa349dL;
      String name = ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] descriptionArgs = ArgPacker.pack(fba2,
        decodeString(-1542431760 - -30439, -1542431760 - -12102, (int) fba), new Object[0]);
      Method descriptionMethod = ArgPacker.resolveMethod(6828666011183245815L, fba);
      String description;
      try {
        description = (String) descriptionMethod.invoke(null, descriptionArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      Object[] titleArgs = ArgPacker.pack(fba2, decodeString(-1542431760 - -30436, 1542431760 - 14601, (int) fba),
        new Object[]{});
      Method titleMethod = ArgPacker.resolveMethod(6828666011183245815L, fba);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      Object[] okArgs = ArgPacker.pack(fba2,
        decodeString(-1542431760 - -30437, -1542431760 - -(char) -29092, (int) fba), new Object[0]);
      Method okMethod = ArgPacker.resolveMethod(6828666011183245815L, fba);
      String ok;
      try {
        ok = (String) okMethod.invoke(null, okArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      Object[] cancelArgs = ArgPacker.pack(fba2,
        decodeString(-1542431760 - -30434, -1542431760 - -(char) -29524, (int) fba), new Object[0]);
      Method cancelMethod = ArgPacker.resolveMethod(6828666011183245815L, fba);
      String cancel;
      try {
        cancel = (String) cancelMethod.invoke(null, cancelArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Buttons are ordered cancel then ok, and the result is true only when the chosen label
      // equals ok, so closing the dialog any other way gives false.
      return ok.equals(new MessageDialogBuilder.Message(title, description).buttons(new String[]{cancel, ok})
        .show(null, component));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  static ServiceProvider getService(Channel channel, long fba) {
    try {
      // The channel is passed first and the derived key second, the reverse of the order used in
      // dispatchCommand.
      Object[] serviceArgs = ArgPacker.pack(channel, fba ^ 0xc39f24c4efdL);
      Method serviceMethod = ArgPacker.resolveMethod(-1032311087522321430L, fba);
      try {
        return (ServiceProvider) serviceMethod.invoke(null, serviceArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  static void dispatchCommand(Channel channel, long fba) {
    try {
      // A single static call with no result; any failure in the target propagates unchecked.
      Object[] commandArgs = ArgPacker.pack(fba ^ 0x83b97073d03L, channel);
      Method commandMethod = ArgPacker.resolveMethod(-7784501732539263648L, fba);
      try {
        commandMethod.invoke(null, commandArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  static void sendRequest(long fba, Channel channel) {
    try {
      // Same pattern as dispatchCommand but resolved from a different id and constant.
      Object[] requestArgs = ArgPacker.pack(fba ^ 0x608b52dfd949L, channel);
      Method requestMethod = ArgPacker.resolveMethod(-79437185549989332L, fba);
      try {
        requestMethod.invoke(null, requestArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Always throws an {@link IllegalStateException} with a formatted message.
   */
  private static void throwFormattedError(int code) {
    // A fixed key is used, so the format string and arguments do not depend on any caller value.
    long ctx = 106713483258643L;
    int flag = FlowState.primary();
    String format = decodeString(-725865660 - -31513, 725865660 - 22486, (int) ctx);
    Object[] args = new Object[2];
    args[0] = decodeString(-725865660 - -31514, -725865660 - -(char) -22192, (int) ctx);
    // With flag 0, args[1] depends on code (1 or any other value); with a nonzero flag it stays
    // null.
    if (flag == 0) {
      if (code == 1) {
        args[1] = decodeString(-725865660 - -31500, 725865660 - 28536, (int) ctx);
      } else {
        args[1] = decodeString(-725865660 - -31515, 725865660 - 31187, (int) ctx);
      }
    }
    // String.format renders a null argument as "null" wherever the format refers to it.
    throw new IllegalStateException(String.format(format, args));
  }

  private static IllegalStateException wrapException(IllegalStateException ess) {
    // Returns the same instance, so callers rethrow the original exception with its stack trace.
    return ess;
  }

  private static String decodeString(int b0, int b1, int b2) {
    // The index is taken from b0 ^ b2 and a constant, keeping 16 bits; it must come out between 0
    // and 8, or the array access throws.
    int index = (b0 ^ b2 ^ 0xffff8d4b) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      // the first character selects the starting offset of both key streams
      int offset = switch (chars[0] & 0xff) {
        case 0 -> 187;
        case 1 -> 180;
        case 2 -> 140;
        case 3 -> 205;
        case 4 -> 153;
        case 5 -> 247;
        case 6 -> 189;
        case 7 -> 243;
        case 8 -> 158;
        case 9 -> 39;
        case 10 -> 125;
        case 11 -> 117;
        case 12 -> 99;
        case 13 -> 217;
        case 14 -> 51;
        case 15 -> 88;
        case 16 -> 21;
        case 17 -> 98;
        case 18 -> 104;
        case 19 -> 126;
        case 20 -> 85;
        case 21 -> 110;
        case 22 -> 48;
        case 23 -> 222;
        case 24 -> 240;
        case 25 -> 96;
        case 26 -> 218;
        case 27 -> 15;
        case 28 -> 3;
        case 29 -> 214;
        case 30 -> 209;
        case 31 -> 87;
        case 32 -> 20;
        case 33 -> 185;
        case 34 -> 66;
        case 35 -> 26;
        case 36 -> 27;
        case 37 -> 219;
        case 38 -> 142;
        case 39 -> 231;
        case 40 -> 211;
        case 41 -> 171;
        case 42 -> 160;
        case 43 -> 32;
        case 44 -> 80;
        case 45 -> 53;
        case 46 -> 151;
        case 47 -> 61;
        case 48 -> 199;
        case 49 -> 147;
        case 50 -> 150;
        case 51 -> 13;
        case 52 -> 103;
        case 53 -> 178;
        case 54 -> 255;
        case 55 -> 166;
        case 56 -> 182;
        case 57 -> 73;
        case 58 -> 128;
        case 59 -> 152;
        case 60 -> 74;
        case 61 -> 0;
        case 62 -> 7;
        case 63 -> 239;
        case 64 -> 70;
        case 65 -> 9;
        case 66 -> 198;
        case 67 -> 192;
        case 68 -> 105;
        case 69 -> 232;
        case 70 -> 207;
        case 71 -> 174;
        case 72 -> 123;
        case 73 -> 252;
        case 74 -> 108;
        case 75 -> 248;
        case 76 -> 165;
        case 77 -> 234;
        case 78 -> 138;
        case 79 -> 238;
        case 80 -> 203;
        case 81 -> 144;
        case 82 -> 146;
        case 83 -> 8;
        case 84 -> 176;
        case 85 -> 237;
        case 86 -> 164;
        case 87 -> 161;
        case 88 -> 143;
        case 89 -> 224;
        case 90 -> 41;
        case 91 -> 113;
        case 92 -> 4;
        case 93 -> 10;
        case 94 -> 107;
        case 95 -> 40;
        case 96 -> 223;
        case 97 -> 130;
        case 98 -> 45;
        case 99 -> 79;
        case 100 -> 233;
        case 101 -> 136;
        case 102 -> 2;
        case 103 -> 135;
        case 104 -> 190;
        case 105 -> 5;
        case 106 -> 11;
        case 107 -> 69;
        case 108 -> 62;
        case 109 -> 121;
        case 110 -> 129;
        case 111 -> 133;
        case 112 -> 169;
        case 113 -> 14;
        case 114 -> 225;
        case 115 -> 59;
        case 116 -> 33;
        case 117 -> 92;
        case 118 -> 193;
        case 119 -> 188;
        case 120 -> 157;
        case 121 -> 65;
        case 122 -> 197;
        case 123 -> 44;
        case 124 -> 24;
        case 125 -> 118;
        case 126 -> 195;
        case 127 -> 131;
        case 128 -> 31;
        case 129 -> 154;
        case 130 -> 35;
        case 131 -> 67;
        case 132 -> 213;
        case 133 -> 210;
        case 134 -> 177;
        case 135 -> 196;
        case 136 -> 42;
        case 137 -> 102;
        case 138 -> 25;
        case 139 -> 226;
        case 140 -> 52;
        case 141 -> 75;
        case 142 -> 60;
        case 143 -> 55;
        case 144 -> 94;
        case 145 -> 167;
        case 146 -> 163;
        case 147 -> 173;
        case 148 -> 168;
        case 149 -> 46;
        case 150 -> 122;
        case 151 -> 81;
        case 152 -> 251;
        case 153 -> 28;
        case 154 -> 76;
        case 155 -> 194;
        case 156 -> 215;
        case 157 -> 229;
        case 158 -> 236;
        case 159 -> 149;
        case 160 -> 181;
        case 161 -> 29;
        case 162 -> 170;
        case 163 -> 89;
        case 164 -> 50;
        case 165 -> 216;
        case 166 -> 114;
        case 167 -> 112;
        case 168 -> 116;
        case 169 -> 253;
        case 170 -> 36;
        case 171 -> 220;
        case 172 -> 227;
        case 173 -> 19;
        case 174 -> 18;
        case 175 -> 119;
        case 176 -> 22;
        case 177 -> 162;
        case 178 -> 78;
        case 179 -> 202;
        case 180 -> 127;
        case 181 -> 249;
        case 182 -> 191;
        case 183 -> 250;
        case 184 -> 83;
        case 185 -> 77;
        case 186 -> 38;
        case 187 -> 155;
        case 188 -> 56;
        case 189 -> 82;
        case 190 -> 206;
        case 191 -> 204;
        case 192 -> 208;
        case 193 -> 235;
        case 194 -> 58;
        case 195 -> 106;
        case 196 -> 91;
        case 197 -> 93;
        case 198 -> 37;
        case 199 -> 68;
        case 200 -> 244;
        case 201 -> 115;
        case 202 -> 63;
        case 203 -> 6;
        case 204 -> 254;
        case 205 -> 43;
        case 206 -> 184;
        case 207 -> 186;
        case 208 -> 57;
        case 209 -> 179;
        case 210 -> 159;
        case 211 -> 64;
        case 212 -> 84;
        case 213 -> 16;
        case 214 -> 139;
        case 215 -> 245;
        case 216 -> 183;
        case 217 -> 54;
        case 218 -> 148;
        case 219 -> 71;
        case 220 -> 201;
        case 221 -> 246;
        case 222 -> 241;
        case 223 -> 86;
        case 224 -> 134;
        case 225 -> 72;
        case 226 -> 200;
        case 227 -> 1;
        case 228 -> 132;
        case 229 -> 109;
        case 230 -> 137;
        case 231 -> 156;
        case 232 -> 34;
        case 233 -> 90;
        case 234 -> 49;
        case 235 -> 111;
        case 236 -> 175;
        case 237 -> 120;
        case 238 -> 47;
        case 239 -> 172;
        case 240 -> 97;
        case 241 -> 17;
        case 242 -> 141;
        case 243 -> 228;
        case 244 -> 221;
        case 245 -> 242;
        case 246 -> 101;
        case 247 -> 95;
        case 248 -> 30;
        case 249 -> 100;
        case 250 -> 12;
        case 251 -> 23;
        case 252 -> 212;
        case 253 -> 124;
        case 254 -> 230;
        default -> 145;
      };
      // b1 ^ b2 supplies two seed bytes: bits 0–7 for even positions and bits 8–15 for odd
      // positions.
      int mixed = b1 ^ b2;
      // Subtracting the offset can go negative, so 256 is added to wrap; a low byte of 16 with
      // offset 187 gives 16 − 187 + 256 = 85.
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys; after each char its key is rotated right by 3
      // within 8 bits and XORed with the unmasked char, so 85 rotates to 170 before the XOR.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned and cached, so later calls with the same index return this instance without
      // unmasking again.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable x) throws T {
    throw (T) x;
  }
}
