/*
 * Keeps a session channel whose client handles, keyed per context, are copied from the proxy host
 * when the object is built. The Channel methods look a context up in that handle map and build
 * projects, children, display names or registration answers from the handle they find. Nearly
 * every field read and method call goes through ArgPacker, which resolves a Field or Method from a
 * numeric id together with the caller's seed and then invokes it reflectively. Keys passed to
 * those calls are the seed XORed with per-call constants, sometimes split into 32- and 16-bit
 * parts. applyChanges runs its host steps inside a Runnable that scheduleUpdate hands to the
 * application executor, and any Throwable leaves through rethrow without being wrapped.
 */
package com.intellij.ide.session;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ClientProject;
import com.intellij.ide.async.Descriptor;
import com.intellij.ide.async.EntityNode;
import com.intellij.ide.remote.proxy.Channel;
import com.intellij.ide.remote.proxy.ClientContext;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.remote.nodes.RemoteTimeService;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Passes the host and failure text to BaseSession and also keeps the host in proxyHost; every
 * Channel method takes a long seed that selects the fields and methods it resolves.
 */
final class SessionProxy extends BaseSession implements Channel {
  /**
   * The context this session was opened for, set once in the constructor.
   */
  private final ActionContext source;
  /**
   * The constructor rejects a null context before assigning any field, so a built session always
   * holds one.
   */
  @NotNull
  private final ClientContext context;
  private final Descriptor descriptor;
  /**
   * Handles keyed by ActionContext; the constructor fills it from the host, and the lookups in the
   * Channel methods read it back through a resolved field.
   */
  private final Map<ActionContext, ClientHandle> handles = new HashMap<>();
  final ProxyHost proxyHost;
  /**
   * Encoded entries produced by the static initializer; decodeString reads them by index.
   */
  private static final String[] strings;
  /**
   * Cache parallel to strings: an entry stays null until decodeString first decodes the matching
   * index.
   */
  private static final String[] decoded;

  static {
    // Decodes the string table read by decodeString.
    String[] values = new String[8];
    int count = 0;
    String blob = "";
    int blobLength = ""
        .length();
    // The first chunk length is this char constant; after each chunk, the next length is read from
    // the blob character that sits just past it.
    char chunkLength = '>';
    // position starts at -1 and is incremented before each substring, so every chunk after the
    // first begins one past the length character that precedes it.
    int position = -1;
    int blobKey = 115;
    boolean lastBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by character index, and each char is XORed with
        // blobKey ^ mask; index 8 gives 8 % 7 = 1, so mask 87 applies.
        switch (index % 7) {
          case 0:
            mask = 58;
            break;
          case 1:
            mask = 87;
            break;
          case 2:
            mask = 83;
            break;
          case 3:
            mask = 1;
            break;
          case 4:
            mask = 55;
            break;
          case 5:
            mask = 54;
            break;
          default:
            mask = 50;
            break;
        }
        chars[index] = (char) (chars[index] ^ (blobKey ^ mask));
        index++;
      } while (index < chars.length);
      // count runs across both blobs, so the second blob's entries follow the first blob's in
      // values, which has room for eight.
      values[count++] = new String(chars).intern();
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      // When the first blob runs out, lastBlob is still false, so the loop switches to the second
      // blob below with its own first chunk length and key 29; running out of the second blob ends
      // the loop.
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = ""
          .length();
      chunkLength = '\u001a';
      position = -1;
      blobKey = 29;
      lastBlob = true;
    }
    strings = values;
    // Starts empty; decodeString fills each slot the first time it is asked for it.
    decoded = new String[8];
  }

  /**
   * Checks the context, stores the fields, then copies handles from a collection read off the host
   * into a map read from this object, each under a key that the handle itself produces.
   */
  SessionProxy(ProxyHost proxyHost, @NotNull ActionContext source,
               ClientContext context, @NlsContexts.DetailedDescription Descriptor descriptor,
               String failureText, long seed) {
    super(proxyHost, failureText);
    this.proxyHost = proxyHost;
    // The key is cut into three parts: bits 32 and up, bits 16 to 31, and bits 0 to 15; for a key
    // of 0x0001_0002_0003 the parts are 1, 2 and 3.
    long key = seed ^ 0x48be876dd4ecL;
    int keyHigh = (int) (key >>> 32);
    int keyMiddle = (int) (key << 32 >>> 48);
    int keyLow = (int) (key << 48 >>> 48);
    int[] flags = ProxyHost.flowFlags();
    // A null context stops construction through throwFormatted(0); reason 0 takes the
    // IllegalArgumentException path there.
    if (context == null) {
      throwFormatted(0);
    }

    this.source = source;
    this.context = context;
    this.descriptor = descriptor;
    try {
      // The object read from the host by this id supplies the iterator that drives the copy loop
      // below.
      Object hostHandles = ArgPacker.resolveField(-1208457880119866633L, seed).get(proxyHost);
      Object[] iteratorArgs = ArgPacker.emptyArgs();
      Method iteratorMethod = ArgPacker.resolveMethod(-1171913382637019090L, seed);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(hostHandles, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Registers every handle of the host under its own key.
      do {
        Object[] hasNextArgs = ArgPacker.emptyArgs();
        Method hasNextMethod = ArgPacker.resolveMethod(-1172899732337099109L, seed);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // An exhausted iterator returns from the constructor; source, context and descriptor are
        // already assigned by then.
        if (!hasNext) {
          return;
        }

        Object[] nextArgs = ArgPacker.emptyArgs();
        Method nextMethod = ArgPacker.resolveMethod(-1172673595533524409L, seed);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ClientHandle handle = (ClientHandle) next;
        // The map is read from this object by id, and the key passed to its put call comes from
        // the handle, asked with the three key parts, not from the iteration order.
        Object handleMap = ArgPacker.resolveField(-1375576782180392341L, seed).get(this);
        Object[] keyArgs = ArgPacker.pack(keyHigh, (short) keyMiddle, keyLow);
        Method keyMethod = ArgPacker.resolveMethod(-1214640376820977889L, seed);
        Object handleKey;
        try {
          handleKey = keyMethod.invoke(handle, keyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] putArgs = ArgPacker.pack(handleKey, handle);
        Method putMethod = ArgPacker.resolveMethod(-1192264855080936728L, seed);
        try {
          putMethod.invoke(handleMap, putArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (flags == null);
    } catch (Throwable thrown) {
      // Checked exceptions from reflection and from the invoked methods leave the constructor here
      // without wrapping.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the ActionContext read from a field of this object. When that field is null, it falls
   * back to a method on this called with seed ^ constant; with non-null flags the field value is
   * returned as read, null included.
   */
  @Override
  public ActionContext getSource(long seed) {
    try {
      long key = seed ^ 0x5746ab7f5959L;
      int[] flags = ProxyHost.flowFlags();
      ActionContext value = (ActionContext) ArgPacker.resolveField(8004418365805923850L, seed).get(this);
      if (flags != null) {
        return value;
      }
      if (value != null) {
        return value;
      }

      Object[] args = ArgPacker.pack(key);
      Method method = ArgPacker.resolveMethod(8004467532478247486L, seed);
      try {
        return (ActionContext) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads the context field by id. For a non-negative seed and a null value, a static call with
   * the int 1 is made before returning; for a negative seed the value is returned with no check.
   */
  @Override
  @NotNull
  public ClientContext getContext(long seed) {
    try {
      ClientContext value = (ClientContext) ArgPacker.resolveField(2706936497239356958L, seed).get(this);
      if (seed >= 0L && value == null) {
        Object[] args = ArgPacker.pack(1);
        Method method = ArgPacker.resolveMethod(2707107808188139607L, seed);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Ignores the seed and always returns null.
   */
  @Override
  public ActionContext resolveSource(long seed) {
    return null;
  }

  /**
   * Reads a field by id, makes a no-argument call on it, and passes that result to a static call
   * whose result is returned as the Collection.
   */
  @Override
  public Collection listHandlers(long seed) {
    try {
      Object handleMap = ArgPacker.resolveField(-2088267734709244537L, seed).get(this);
      Object[] valuesArgs = ArgPacker.emptyArgs();
      Method valuesMethod = ArgPacker.resolveMethod(-2241724654848591277L, seed);
      Object values;
      try {
        values = valuesMethod.invoke(handleMap, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] copyArgs = ArgPacker.pack(values);
      Method copyMethod = ArgPacker.resolveMethod(-2241762600328768708L, seed);
      try {
        return (Collection) copyMethod.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns null when no handle is stored for the context. Otherwise the handle supplies an
   * EntityNode and a state object, the state supplies a boolean, and a new ClientProject is built
   * from the context, that node, the three parts of packed, the constant true and that boolean.
   */
  @Override
  public ClientProject createEntry(long seed, ActionContext context) {
    try {
      long nodeKey = seed ^ 0x267b11e98920L;
      long stateKey = seed ^ 0x6e6e0b62bc3aL;
      long flagKey = seed ^ 0x12ba792d1a5cL;
      // packed splits like the constructor's key: 0x000A_000B_000C gives the parts 0xA, 0xB and
      // 0xC.
      long packed = seed ^ 0x7f9beae66bcfL;
      int packedHigh = (int) (packed >>> 32);
      int packedMiddle = (int) (packed << 32 >>> 48);
      int packedLow = (int) (packed << 48 >>> 48);
      Object handleMap = ArgPacker.resolveField(5792129788007243490L, seed).get(this);
      Object[] lookupArgs = ArgPacker.pack(context);
      Method lookupMethod = ArgPacker.resolveMethod(6037749642981534812L, seed);
      Object found;
      try {
        found = lookupMethod.invoke(handleMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ClientHandle handle = (ClientHandle) found;
      // A context with no stored handle gets null rather than an exception, so callers must handle
      // a null project.
      if (handle == null) {
        return null;
      }

      Object[] nodeArgs = ArgPacker.pack(nodeKey);
      Method nodeMethod = ArgPacker.resolveMethod(6034341114800816016L, seed);
      EntityNode node;
      try {
        node = (EntityNode) nodeMethod.invoke(handle, nodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only the middle part is narrowed to short; any middle value from 0x8000 up turns negative,
      // so 0x8000 becomes -32768.
      short packedShort = (short) packedMiddle;
      Object[] stateArgs = ArgPacker.pack(stateKey);
      Method stateMethod = ArgPacker.resolveMethod(6017014829139272664L, seed);
      Object state;
      try {
        state = stateMethod.invoke(handle, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The boolean comes from the state object, which is asked in a second step rather than read
      // from the handle directly.
      Object[] flagArgs = ArgPacker.pack(flagKey);
      Method flagMethod = ArgPacker.resolveMethod(6016869323692806162L, seed);
      boolean flag;
      try {
        flag = (Boolean) flagMethod.invoke(state, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ClientProject(context, node, packedHigh, packedShort, true, flag, packedLow);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * For a non-negative seed, a context with no stored handle answers false. A found handle is
   * asked through a method resolved by id, called with seed ^ constant, and its Boolean result is
   * returned.
   */
  @Override
  public boolean isRegistered(long seed, ActionContext context) {
    try {
      long key = seed ^ 0x48e15ea30202L;
      int[] flags = ProxyHost.flowFlags();
      Object handleMap = ArgPacker.resolveField(8710722168913688161L, seed).get(this);
      Object[] lookupArgs = ArgPacker.pack(context);
      Method lookupMethod = ArgPacker.resolveMethod(8883651241075197151L, seed);
      Object found;
      try {
        found = lookupMethod.invoke(handleMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ClientHandle handle = (ClientHandle) found;
      Object result = handle;
      // The lookup result is passed on only when the seed is non-negative; this branch turns a
      // found handle into its Boolean answer.
      if (seed >= 0L) {
        if (flags == null && result == null) {
          return false;
        }
        Object[] args = ArgPacker.pack(key);
        Method method = ArgPacker.resolveMethod(8863691465745375299L, seed);
        try {
          result = method.invoke(result, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return (Boolean) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Looks the context up in a map read by id and treats the hit as a ReflectiveSessionModel, then
   * returns either an empty-list result or the model's children.
   */
  @Override
  @NotNull
  public Collection getChildren(long seed, ActionContext context) {
    try {
      long key = seed ^ 0x47ced5087e9fL;
      // The same three-way split as the constructor's key; the parts are passed to the model's
      // child call below.
      int keyHigh = (int) (key >>> 32);
      int keyMiddle = (int) (key << 32 >>> 48);
      int keyLow = (int) (key << 48 >>> 48);
      int[] flags = ProxyHost.flowFlags();
      Object modelMap = ArgPacker.resolveField(6174642133563890483L, seed).get(this);
      Object[] lookupArgs = ArgPacker.pack(context);
      Method lookupMethod = ArgPacker.resolveMethod(6204586289866140045L, seed);
      Object found;
      try {
        found = lookupMethod.invoke(modelMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ReflectiveSessionModel model = (ReflectiveSessionModel) found;
      Object result = model;
      Collection children;
      // A negative seed returns the looked-up object itself, cast to Collection, with no call into
      // the model.
      if (seed < 0L) {
        children = (Collection) result;
      } else if (flags == null && result == null) {
        Object[] emptyArgs = ArgPacker.emptyArgs();
        Method emptyMethod = ArgPacker.resolveMethod(6211306202704558544L, seed);
        try {
          children = (List) emptyMethod.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        // A found model is asked for its children with the three key parts, the middle one
        // narrowed to short.
        Object[] childArgs = ArgPacker.pack(keyHigh, (short) keyMiddle, keyLow);
        Method childMethod = ArgPacker.resolveMethod(6230907212821354029L, seed);
        try {
          result = childMethod.invoke(result, childArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        children = (Collection) result;
      }

      // For a non-negative seed, a null collection at this point leads to a static call with the
      // int 2 before returning.
      if (seed >= 0L && children == null) {
        Object[] errorArgs = ArgPacker.pack(2);
        Method errorMethod = ArgPacker.resolveMethod(6176564154871314545L, seed);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return children;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Takes a name from the stored handle when there is one, and falls back to a method on the
   * context itself when that name is null, so a context without a handle can still be named.
   */
  @Override
  public String getDisplayName(long seed, ActionContext context) {
    try {
      long nodeKey = seed ^ 0x6d92f3d28362L;
      long nameKey = seed ^ 0x1b554165c090L;
      long fallbackKey = seed ^ 0x4539069dd0efL;
      int[] flags = ProxyHost.flowFlags();
      String name = null;
      Object handleMap = ArgPacker.resolveField(8014653230528160186L, seed).get(this);
      Object[] lookupArgs = ArgPacker.pack(context);
      Method lookupMethod = ArgPacker.resolveMethod(7823428423293326084L, seed);
      Object found;
      try {
        found = lookupMethod.invoke(handleMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ClientHandle handle = (ClientHandle) found;
      // With a positive seed and null flags, this block runs only for a found handle.
      if (seed <= 0L || flags != null || handle != null) {
        Object target = handle;
        // A positive seed fetches the handle's node first and reads the name from that node rather
        // than from the handle.
        if (seed > 0L) {
          Object[] nodeArgs = ArgPacker.pack(nodeKey);
          Method nodeMethod = ArgPacker.resolveMethod(7843222055283235968L, seed);
          try {
            target = nodeMethod.invoke(target, nodeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] nameArgs = ArgPacker.pack(nameKey);
        Method nameMethod = ArgPacker.resolveMethod(7844792520220095487L, seed);
        try {
          name = (String) nameMethod.invoke(target, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Non-null flags return the name as found, null included, with no fallback.
      if (flags != null) {
        return name;
      }
      if (name != null) {
        return name;
      }

      // The fallback is asked of the context passed in, not of anything stored in this session.
      Object[] fallbackArgs = ArgPacker.pack(fallbackKey);
      Method fallbackMethod = ArgPacker.resolveMethod(7801989927198415406L, seed);
      try {
        return (String) fallbackMethod.invoke(context, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * For a stored context and a positive seed, an editor is made for the handle and entityNode. If
   * the editor reports that it applied, the handle is updated with the node, and then a refresh
   * and a commit run on the editors field, in that order. The ClientProject comes from a call on
   * this with entryKey and the context, which is also made when no handle was found.
   */
  @Override
  public ClientProject createEntryWithItem(long seed, ActionContext context, EntityNode entityNode) {
    try {
      long editorKey = seed ^ 0x9504f2db5bbL;
      long appliedKey = seed ^ 0x138b2b7a1380L;
      long updateKey = seed ^ 0x2f0eff2fb506L;
      long refreshKey = seed ^ 0x42ad1a4c1045L;
      int refreshHigh = (int) (refreshKey >>> 32);
      int refreshMiddle = (int) (refreshKey << 32 >>> 48);
      int refreshLow = (int) (refreshKey << 48 >>> 48);
      long commitKey = seed ^ 0xc02baf9f4d9L;
      long entryKey = seed ^ 0x6e84ae2569e3L;
      int[] flags = ProxyHost.flowFlags();
      Object handleMap = ArgPacker.resolveField(4144061378166273793L, seed).get(this);
      Object[] lookupArgs = ArgPacker.pack(context);
      Method lookupMethod = ArgPacker.resolveMethod(4190893895665747391L, seed);
      Object found;
      try {
        found = lookupMethod.invoke(handleMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ClientHandle handle = (ClientHandle) found;
      Object result = this;
      if (handle == null || seed > 0L) {
        // Flags must be null for the editor steps to run; with a found handle the outer branch is
        // entered only for a positive seed.
        if (handle != null && flags == null) {
          Object editors = ArgPacker.resolveField(4144124600858121570L, seed).get(this);
          // The editor call receives the handle, editorKey, the entity node and a trailing null.
          Object[] editorArgs = ArgPacker.pack(handle, editorKey, entityNode, null);
          Method editorMethod = ArgPacker.resolveMethod(4207068198221334929L, seed);
          EntityEditor editor;
          try {
            editor = (EntityEditor) editorMethod.invoke(editors, editorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] appliedArgs = ArgPacker.pack(appliedKey);
          Method appliedMethod = ArgPacker.resolveMethod(4199974945914361801L, seed);
          boolean applied;
          try {
            applied = (Boolean) appliedMethod.invoke(editor, appliedArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // An editor that did not apply leaves the handle as it is, and only the entry call below
          // runs.
          if (applied) {
            // The update receives the node, updateKey and true, and it runs before the refresh and
            // commit on the editors field.
            Object[] updateArgs = ArgPacker.pack(entityNode, updateKey, true);
            Method updateMethod = ArgPacker.resolveMethod(4213098952154976133L, seed);
            try {
              updateMethod.invoke(handle, updateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object refreshTarget = ArgPacker.resolveField(4144124600858121570L, seed).get(this);
            // The refresh arguments repeat the split-key layout, with true inserted after the
            // short part and a trailing null.
            Object[] refreshArgs = ArgPacker.pack(refreshHigh, (short) refreshMiddle, true, refreshLow, null);
            Method refreshMethod = ArgPacker.resolveMethod(4202483712726480789L, seed);
            try {
              refreshMethod.invoke(refreshTarget, refreshArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The editors object is read again by the same field id for each step instead of being
            // held in a local.
            Object commitTarget = ArgPacker.resolveField(4144124600858121570L, seed).get(this);
            Object[] commitArgs = ArgPacker.pack(commitKey);
            Method commitMethod = ArgPacker.resolveMethod(4206426682654936654L, seed);
            try {
              commitMethod.invoke(commitTarget, commitArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }

        // This call runs after any update, refresh and commit, so their effects are in place
        // before the project is built.
        Object[] entryArgs = ArgPacker.pack(entryKey, context);
        Method entryMethod = ArgPacker.resolveMethod(4144957414215240836L, seed);
        try {
          result = entryMethod.invoke(this, entryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return (ClientProject) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs two passes over the children that a call on this returns for the context, then calls a
   * finishing method on a tracker field whether the passes end normally or by an exception.
   */
  @Override
  public void invalidate(ActionContext context, long seed) {
    try {
      long childrenKey = seed ^ 0x3547e6175a30L;
      long resetKey = seed ^ 0x600b6eff5a07L;
      long stateKey = seed ^ 0x4639526a5173L;
      // stateKey is cut in two, unlike the three-part splits: the bits from 32 up and the full low
      // 32 bits; 0x0001_0002_0003 gives 0x1 and 0x00020003.
      int stateHigh = (int) (stateKey >>> 32);
      int stateLow = (int) (stateKey << 32 >>> 32);
      long checkKey = seed ^ 0x2b563832ca22L;
      long removeKey = seed ^ 0x20d7a92f3602L;
      long finishKey = seed ^ 0x2cd513d6c2dbL;
      int[] flags = ProxyHost.flowFlags();
      Object[] childrenArgs = ArgPacker.pack(childrenKey, context);
      Method childrenMethod = ArgPacker.resolveMethod(1118887932726521014L, seed);
      Collection children;
      try {
        children = (Collection) childrenMethod.invoke(this, childrenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        Object[] iteratorArgs = ArgPacker.emptyArgs();
        Method iteratorMethod = ArgPacker.resolveMethod(923293388424559972L, seed);
        Object iterator;
        try {
          iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object pending;
        boolean pendingReady;
        // First pass: resets every node; failures are ignored.
        resetPass:
        while (true) {
          Object[] hasNextArgs = ArgPacker.emptyArgs();
          Method hasNextMethod = ArgPacker.resolveMethod(923647859517201907L, seed);
          boolean hasNext;
          try {
            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object item = null;
          boolean restart;
          // An exhausted iterator sets restart, which sends control to the fresh-iterator step
          // below instead of to a reset.
          if (hasNext) {
            Object[] nextArgs = ArgPacker.emptyArgs();
            Method nextMethod = ArgPacker.resolveMethod(923698267605786927L, seed);
            try {
              item = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            restart = false;
          } else {
            restart = true;
          }

          while (true) {
            if (!restart) {
              EntityNode node = (EntityNode) item;
              boolean resetDone;
              // Each reset has its own try, so a node whose reset throws is marked not done and
              // the pass goes on to the next child.
              try {
                Object[] resetArgs = ArgPacker.pack(resetKey);
                Method resetMethod = ArgPacker.resolveMethod(892492626030220349L, seed);
                try {
                  resetMethod.invoke(node, resetArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                resetDone = true;
              } catch (Throwable ignored) {
                resetDone = false;
              }
              // With a positive seed and null flags neither exit is taken; control falls to the
              // break below and returns to the outer loop for the next child.
              if (resetDone) {
                pending = flags;
                if (seed <= 0L) {
                  pendingReady = true;
                  break resetPass;
                }
                if (flags != null) {
                  pendingReady = false;
                  break resetPass;
                }
              }
              if (flags != null) {
                restart = true;
                continue;
              }
              break;
            }

            // Once the first pass has used up the iterator, a new one is taken from the same
            // children collection, so the second pass sees every child again.
            Object[] restartArgs = ArgPacker.emptyArgs();
            Method restartMethod = ArgPacker.resolveMethod(923293388424559972L, seed);
            try {
              item = (Iterator) restartMethod.invoke(children, restartArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // For a non-negative seed, the new iterator replaces the old one and pendingReady is
            // cleared, so the second pass queries the iterator before taking its first element.
            if (seed < 0L) {
              restart = false;
              continue;
            }
            iterator = item;
            pending = null;
            pendingReady = false;
            break resetPass;
          }
        }

        // Second pass: updates each node and removes the first one whose check fails.
        while (true) {
          // pending holds the iterator's last has-more answer and pendingReady says whether that
          // answer is current; clearing pendingReady makes the loop ask again before it takes the
          // next node.
          if (!pendingReady) {
            Object[] hasNextArgs = ArgPacker.emptyArgs();
            Method hasNextMethod = ArgPacker.resolveMethod(923647859517201907L, seed);
            try {
              pending = hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            pendingReady = true;
            continue;
          }
          if (!(Boolean) pending) {
            break;
          }

          Object[] nextArgs = ArgPacker.emptyArgs();
          Method nextMethod = ArgPacker.resolveMethod(923698267605786927L, seed);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          EntityNode node = (EntityNode) next;
          // Each node is first given the two state parts and then asked for its RemoteTimeService.
          Object[] stateArgs = ArgPacker.pack(stateHigh, stateLow);
          Method stateMethod = ArgPacker.resolveMethod(885238657959426841L, seed);
          try {
            stateMethod.invoke(node, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] timeArgs = ArgPacker.emptyArgs();
          Method timeMethod = ArgPacker.resolveMethod(923334647709286780L, seed);
          RemoteTimeService time;
          try {
            time = (RemoteTimeService) timeMethod.invoke(node, timeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flags != null) {
            return;
          }

          Object check = time;
          if (seed > 0L) {
            // A node without a RemoteTimeService is skipped; it is neither checked nor removed.
            if (check == null) {
              pendingReady = false;
              continue;
            }
            Object[] checkArgs = ArgPacker.pack(checkKey);
            Method checkMethod = ArgPacker.resolveMethod(936674522500714016L, seed);
            try {
              check = checkMethod.invoke(check, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // A failing check removes that node through a call on this with removeKey, the context
          // and the node. For a non-negative seed this also ends the pass, so nodes after it are
          // not updated in this run.
          if (!(Boolean) check) {
            Object[] removeArgs = ArgPacker.pack(removeKey, context, node);
            Method removeMethod = ArgPacker.resolveMethod(1118998193900180531L, seed);
            try {
              removeMethod.invoke(this, removeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (seed >= 0L) {
              break;
            }
            return;
          }
          pendingReady = false;
        }
      } catch (Throwable failure) {
        // On failure the tracker's finish call runs before the exception is thrown on, which works
        // like a finally block; the normal path below makes the same call.
        Object tracker = ArgPacker.resolveField(1117107703352927072L, seed).get(this);
        Object[] finishArgs = ArgPacker.pack(finishKey);
        Method finishMethod = ArgPacker.resolveMethod(892304399445030988L, seed);
        try {
          finishMethod.invoke(tracker, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw failure;
      }

      Object tracker = ArgPacker.resolveField(1117107703352927072L, seed).get(this);
      Object[] finishArgs = ArgPacker.pack(finishKey);
      Method finishMethod = ArgPacker.resolveMethod(892304399445030988L, seed);
      try {
        finishMethod.invoke(tracker, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Wraps applyChanges(refresh) in a Runnable and passes it to a method resolved by id on the
   * shared application ExecutorService. The seed only selects that method, since applyChanges uses
   * its own fixed seed.
   */
  @Override
  public void scheduleUpdate(long seed, boolean refresh) {
    try {
      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      Object[] args = ArgPacker.pack((Runnable) () -> applyChanges(refresh));
      Method method = ArgPacker.resolveMethod(7270991149840836406L, seed);
      try {
        method.invoke(executor, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Calls a prepare step on the host and a start step on what it returns. It then does either a
   * refresh, or a filtered confirmation followed by a fallback when the change is not confirmed.
   * Last comes a finish call on the host that also receives a value read from another field of
   * this object.
   */
  private void applyChanges(boolean refresh) {
    try {
      // The seed is fixed here rather than passed in, so every key below is a constant XOR of this
      // value.
      long seed = 113900847342674L;
      long prepareKey = seed ^ 0x686dab77ab01L;
      long startKey = seed ^ 0x2484898a69fL;
      long refreshKey = seed ^ 0x4632a1a77e1bL;
      long filterKey = seed ^ 0x17b3abd78f96L;
      int filterHigh = (int) (filterKey >>> 32);
      int filterMiddle = (int) (filterKey << 32 >>> 48);
      int filterLow = (int) (filterKey << 48 >>> 48);
      long confirmKey = seed ^ 0x76d240426badL;
      long fallbackKey = seed ^ 0x2b35e8cdb4e5L;
      int fallbackHigh = (int) (fallbackKey >>> 32);
      int fallbackMiddle = (int) (fallbackKey << 32 >>> 48);
      int fallbackLow = (int) (fallbackKey << 48 >>> 48);
      long finishKey = seed ^ 0x46e858cecfecL;
      int[] flags = ProxyHost.flowFlags();
      Object host = ArgPacker.resolveField(-6462183602116326735L, seed).get(this);
      Object[] prepareArgs = ArgPacker.pack(prepareKey);
      Method prepareMethod = ArgPacker.resolveMethod(-6505692321829263078L, seed);
      Object prepared;
      try {
        prepared = prepareMethod.invoke(host, prepareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] startArgs = ArgPacker.pack(startKey);
      Method startMethod = ArgPacker.resolveMethod(-6505502139516936295L, seed);
      try {
        startMethod.invoke(prepared, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The refresh branch returns right after the host refresh, so the finish call at the end
      // does not run on that path.
      if (flags == null && refresh) {
        Object refreshHost = ArgPacker.resolveField(-6462183602116326735L, seed).get(this);
        Object[] refreshArgs = ArgPacker.pack(refreshKey);
        Method refreshMethod = ArgPacker.resolveMethod(-6516332450826563973L, seed);
        try {
          refreshMethod.invoke(refreshHost, refreshArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      // confirmed starts as refresh, which is false here whenever flags are null, so with null
      // flags the confirmation result alone decides whether the fallback runs.
      boolean confirmed = refresh;
      try {
        if (flags == null) {
          ProxyHost ownerHost = (ProxyHost) ArgPacker.resolveField(-6462183602116326735L, seed).get(this);
          Object filterHost = ArgPacker.resolveField(-6462183602116326735L, seed).get(this);
          // The filter receives the split filter key, a false flag and isLocalElement as a
          // Predicate over RemoteTimeService. Its result goes to the confirm call on the same
          // host, and a no-argument call on the confirmation object gives the boolean.
          Object[] filterArgs = ArgPacker.pack(filterHigh, (short) filterMiddle, false, filterLow,
              (Predicate<RemoteTimeService>) SessionProxy::isLocalElement);
          Method filterMethod = ArgPacker.resolveMethod(-6520810159303382970L, seed);
          Object matches;
          try {
            matches = filterMethod.invoke(filterHost, filterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] confirmArgs = ArgPacker.pack(matches, confirmKey);
          Method confirmMethod = ArgPacker.resolveMethod(-6518752945497479468L, seed);
          Object confirmation;
          try {
            confirmation = confirmMethod.invoke(ownerHost, confirmArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resultArgs = ArgPacker.emptyArgs();
          Method resultMethod = ArgPacker.resolveMethod(-6516480404380303957L, seed);
          try {
            confirmed = (Boolean) resultMethod.invoke(confirmation, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // An unconfirmed change leads to the fallback call on the host with the three fallback key
        // parts.
        if (!confirmed) {
          Object fallbackHost = ArgPacker.resolveField(-6462183602116326735L, seed).get(this);
          Object[] fallbackArgs = ArgPacker.pack(fallbackHigh, (short) fallbackMiddle, fallbackLow);
          Method fallbackMethod = ArgPacker.resolveMethod(-6506438247941562009L, seed);
          try {
            fallbackMethod.invoke(fallbackHost, fallbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (Throwable failure) {
        // On failure the same finish call as the normal path is made before the exception goes on,
        // so the host receives it on both outcomes of the block above.
        Object cleanupHost = ArgPacker.resolveField(-6462183602116326735L, seed).get(this);
        Object[] cleanupArgs = ArgPacker.pack(ArgPacker.resolveField(-6460601408637252111L,
            seed).get(this), finishKey);
        Method cleanupMethod = ArgPacker.resolveMethod(-6508898909698733747L, seed);
        try {
          cleanupMethod.invoke(cleanupHost, cleanupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw failure;
      }

      ProxyHost finalHost = (ProxyHost) ArgPacker.resolveField(-6462183602116326735L, seed).get(this);
      Object[] finishArgs = ArgPacker.pack(ArgPacker.resolveField(-6460601408637252111L,
          seed).get(this), finishKey);
      Method finishMethod = ArgPacker.resolveMethod(-6508898909698733747L, seed);
      try {
        finishMethod.invoke(finalHost, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Accepts every element that is not a LocalNode, and accepts a LocalNode only when a method
   * resolved on it returns true. A null element fails instanceof and is therefore accepted.
   */
  private static boolean isLocalElement(RemoteTimeService element) {
    try {
      long seed = 123319102797936L;
      long key = seed ^ 0x2ffbf41de85cL;
      int[] flags = ProxyHost.flowFlags();
      boolean local = element instanceof LocalNode;
      if (flags != null) {
        return local;
      }
      if (!local) {
        return true;
      }

      LocalNode node = (LocalNode) element;
      Object[] args = ArgPacker.pack(key);
      Method method = ArgPacker.resolveMethod(-450600635328530099L, seed);
      try {
        return (Boolean) method.invoke(node, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Always ends by throwing. Reasons 1 and 2 build an IllegalStateException from a format and two
   * arguments; any other reason builds an IllegalArgumentException from a format and three
   * arguments. All of the text comes from decodeString.
   */
  private static void throwFormatted(int reason) {
    try {
      long seed = 72564249258787L;
      int[] flags = ProxyHost.flowFlags();
      String format;
      switch (reason) {
        case 1:
        case 2:
          format = decodeString(-776720820 + -(char) -14756, -776720820 + -(char) -9144, (int) seed);
          break;
        default:
          format = decodeString(-776720820 + -(char) -14757, -776851890 - -(char) -1094, (int) seed);
          break;
      }

      // With null flags, the argument array has size 2 for reasons 1 and 2 and size 3 otherwise,
      // matching the slots filled below; the constructor's reason 0 takes the size-3 path.
      int size;
      if (flags != null) {
        size = reason;
      } else {
        switch (reason) {
          case 1:
          case 2:
            size = 2;
            break;
          default:
            size = 3;
            break;
        }
      }

      Object[] args = new Object[size];
      if (flags == null) {
        switch (reason) {
          case 1:
          case 2:
            args[0] = decodeString(-776720820 + -(char) -14758, 776720820 + (char) -523, (int) seed);
            break;
          default:
            args[0] = decodeString(-776720820 + -(char) -14759, -776720820 + -(char) -5003, (int) seed);
            break;
        }
      }

      switch (reason) {
        case 1:
          args[1] = decodeString(-776720820 + -(char) -14760, 776851890 - (char) -1729, (int) seed);
          if (flags != null) {
            args[1] = decodeString(-776720820 + -(char) -14763, -776720820 + -(char) -12205, (int) seed);
          }
          break;
        case 2:
          args[1] = decodeString(-776720820 + -(char) -14763, -776720820 + -(char) -12205, (int) seed);
          break;
        default:
          args[1] = decodeString(-776720820 + -(char) -14761, -776720820 + -(char) -1286, (int) seed);
          if (flags != null) {
            args[1] = decodeString(-776720820 + -(char) -14760, 776851890 - (char) -1729, (int) seed);
            args[1] = decodeString(-776720820 + -(char) -14763, -776720820 + -(char) -12205, (int) seed);
          }
          break;
      }

      switch (reason) {
        case 1:
        case 2:
          break;
        default:
          args[2] = decodeString(-776720820 + -(char) -14762, 776720820 + (char) -14865, (int) seed);
          break;
      }

      // String.format fills the decoded format with the decoded arguments, so the message depends
      // only on the reason passed in.
      String message = String.format(format, args);
      RuntimeException exception;
      switch (reason) {
        case 1:
        case 2:
          // The exception type is chosen by reason, so callers can tell the two groups of reasons
          // apart by class.
          exception = new IllegalStateException(message);
          break;
        default:
          exception = new IllegalArgumentException(message);
          break;
      }
      throw exception;
    } catch (Throwable thrown) {
      // The catch also receives the exception thrown just above, and rethrow passes it on
      // unchanged, so the caller sees the IllegalStateException or IllegalArgumentException
      // itself.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged.
   */
  private static Throwable passThrough(Throwable e) {
    return e;
  }

  /**
   * Decodes one entry of strings on first use and stores it in decoded under the same index, so
   * later calls that reach the same index return the stored, interned string without decoding
   * again.
   */
  private static String decodeString(int first, int second, int third) {
    // The index is first ^ third ^ a constant, kept to its low 16 bits; it has to fall within the
    // eight table slots, or the array access throws.
    int index = (first ^ third ^ -29486) & '\uffff';
    if (decoded[index] == null) {
      char[] chars = strings[index].toCharArray();
      int shift;
      // The low byte of the entry's first character picks a shift from a fixed 256-way table; the
      // cases end at 254, so the default covers only 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 21; break;
        case 1: shift = 236; break;
        case 2: shift = 119; break;
        case 3: shift = 48; break;
        case 4: shift = 2; break;
        case 5: shift = 233; break;
        case 6: shift = 225; break;
        case 7: shift = 69; break;
        case 8: shift = 160; break;
        case 9: shift = 3; break;
        case 10: shift = 125; break;
        case 11: shift = 83; break;
        case 12: shift = 78; break;
        case 13: shift = 65; break;
        case 14: shift = 241; break;
        case 15: shift = 120; break;
        case 16: shift = 75; break;
        case 17: shift = 82; break;
        case 18: shift = 86; break;
        case 19: shift = 217; break;
        case 20: shift = 92; break;
        case 21: shift = 104; break;
        case 22: shift = 62; break;
        case 23: shift = 197; break;
        case 24: shift = 234; break;
        case 25: shift = 206; break;
        case 26: shift = 210; break;
        case 27: shift = 70; break;
        case 28: shift = 177; break;
        case 29: shift = 194; break;
        case 30: shift = 182; break;
        case 31: shift = 191; break;
        case 32: shift = 219; break;
        case 33: shift = 192; break;
        case 34: shift = 116; break;
        case 35: shift = 74; break;
        case 36: shift = 209; break;
        case 37: shift = 136; break;
        case 38: shift = 56; break;
        case 39: shift = 98; break;
        case 40: shift = 46; break;
        case 41: shift = 55; break;
        case 42: shift = 68; break;
        case 43: shift = 229; break;
        case 44: shift = 238; break;
        case 45: shift = 228; break;
        case 46: shift = 226; break;
        case 47: shift = 187; break;
        case 48: shift = 181; break;
        case 49: shift = 154; break;
        case 50: shift = 0; break;
        case 51: shift = 58; break;
        case 52: shift = 39; break;
        case 53: shift = 54; break;
        case 54: shift = 220; break;
        case 55: shift = 156; break;
        case 56: shift = 248; break;
        case 57: shift = 88; break;
        case 58: shift = 235; break;
        case 59: shift = 140; break;
        case 60: shift = 121; break;
        case 61: shift = 66; break;
        case 62: shift = 168; break;
        case 63: shift = 111; break;
        case 64: shift = 100; break;
        case 65: shift = 53; break;
        case 66: shift = 149; break;
        case 67: shift = 79; break;
        case 68: shift = 117; break;
        case 69: shift = 189; break;
        case 70: shift = 47; break;
        case 71: shift = 251; break;
        case 72: shift = 13; break;
        case 73: shift = 145; break;
        case 74: shift = 87; break;
        case 75: shift = 91; break;
        case 76: shift = 172; break;
        case 77: shift = 215; break;
        case 78: shift = 188; break;
        case 79: shift = 230; break;
        case 80: shift = 25; break;
        case 81: shift = 40; break;
        case 82: shift = 166; break;
        case 83: shift = 254; break;
        case 84: shift = 129; break;
        case 85: shift = 101; break;
        case 86: shift = 5; break;
        case 87: shift = 28; break;
        case 88: shift = 205; break;
        case 89: shift = 11; break;
        case 90: shift = 170; break;
        case 91: shift = 198; break;
        case 92: shift = 16; break;
        case 93: shift = 113; break;
        case 94: shift = 201; break;
        case 95: shift = 190; break;
        case 96: shift = 218; break;
        case 97: shift = 133; break;
        case 98: shift = 34; break;
        case 99: shift = 33; break;
        case 100: shift = 203; break;
        case 101: shift = 35; break;
        case 102: shift = 253; break;
        case 103: shift = 200; break;
        case 104: shift = 184; break;
        case 105: shift = 216; break;
        case 106: shift = 185; break;
        case 107: shift = 107; break;
        case 108: shift = 159; break;
        case 109: shift = 142; break;
        case 110: shift = 4; break;
        case 111: shift = 9; break;
        case 112: shift = 250; break;
        case 113: shift = 10; break;
        case 114: shift = 240; break;
        case 115: shift = 224; break;
        case 116: shift = 51; break;
        case 117: shift = 118; break;
        case 118: shift = 150; break;
        case 119: shift = 30; break;
        case 120: shift = 137; break;
        case 121: shift = 89; break;
        case 122: shift = 157; break;
        case 123: shift = 222; break;
        case 124: shift = 109; break;
        case 125: shift = 60; break;
        case 126: shift = 138; break;
        case 127: shift = 8; break;
        case 128: shift = 148; break;
        case 129: shift = 42; break;
        case 130: shift = 6; break;
        case 131: shift = 147; break;
        case 132: shift = 175; break;
        case 133: shift = 96; break;
        case 134: shift = 110; break;
        case 135: shift = 249; break;
        case 136: shift = 45; break;
        case 137: shift = 61; break;
        case 138: shift = 212; break;
        case 139: shift = 59; break;
        case 140: shift = 99; break;
        case 141: shift = 22; break;
        case 142: shift = 221; break;
        case 143: shift = 128; break;
        case 144: shift = 208; break;
        case 145: shift = 17; break;
        case 146: shift = 29; break;
        case 147: shift = 158; break;
        case 148: shift = 179; break;
        case 149: shift = 163; break;
        case 150: shift = 143; break;
        case 151: shift = 84; break;
        case 152: shift = 155; break;
        case 153: shift = 243; break;
        case 154: shift = 193; break;
        case 155: shift = 134; break;
        case 156: shift = 123; break;
        case 157: shift = 176; break;
        case 158: shift = 183; break;
        case 159: shift = 114; break;
        case 160: shift = 245; break;
        case 161: shift = 204; break;
        case 162: shift = 106; break;
        case 163: shift = 135; break;
        case 164: shift = 64; break;
        case 165: shift = 171; break;
        case 166: shift = 246; break;
        case 167: shift = 15; break;
        case 168: shift = 173; break;
        case 169: shift = 141; break;
        case 170: shift = 105; break;
        case 171: shift = 153; break;
        case 172: shift = 152; break;
        case 173: shift = 12; break;
        case 174: shift = 207; break;
        case 175: shift = 162; break;
        case 176: shift = 81; break;
        case 177: shift = 213; break;
        case 178: shift = 77; break;
        case 179: shift = 211; break;
        case 180: shift = 1; break;
        case 181: shift = 14; break;
        case 182: shift = 97; break;
        case 183: shift = 115; break;
        case 184: shift = 146; break;
        case 185: shift = 94; break;
        case 186: shift = 26; break;
        case 187: shift = 227; break;
        case 188: shift = 126; break;
        case 189: shift = 232; break;
        case 190: shift = 36; break;
        case 191: shift = 63; break;
        case 192: shift = 231; break;
        case 193: shift = 174; break;
        case 194: shift = 19; break;
        case 195: shift = 195; break;
        case 196: shift = 244; break;
        case 197: shift = 161; break;
        case 198: shift = 151; break;
        case 199: shift = 41; break;
        case 200: shift = 27; break;
        case 201: shift = 214; break;
        case 202: shift = 178; break;
        case 203: shift = 37; break;
        case 204: shift = 199; break;
        case 205: shift = 71; break;
        case 206: shift = 95; break;
        case 207: shift = 169; break;
        case 208: shift = 186; break;
        case 209: shift = 80; break;
        case 210: shift = 18; break;
        case 211: shift = 38; break;
        case 212: shift = 164; break;
        case 213: shift = 57; break;
        case 214: shift = 76; break;
        case 215: shift = 255; break;
        case 216: shift = 132; break;
        case 217: shift = 112; break;
        case 218: shift = 165; break;
        case 219: shift = 85; break;
        case 220: shift = 131; break;
        case 221: shift = 196; break;
        case 222: shift = 103; break;
        case 223: shift = 223; break;
        case 224: shift = 239; break;
        case 225: shift = 20; break;
        case 226: shift = 31; break;
        case 227: shift = 202; break;
        case 228: shift = 90; break;
        case 229: shift = 52; break;
        case 230: shift = 242; break;
        case 231: shift = 102; break;
        case 232: shift = 139; break;
        case 233: shift = 24; break;
        case 234: shift = 32; break;
        case 235: shift = 43; break;
        case 236: shift = 73; break;
        case 237: shift = 237; break;
        case 238: shift = 44; break;
        case 239: shift = 50; break;
        case 240: shift = 180; break;
        case 241: shift = 93; break;
        case 242: shift = 167; break;
        case 243: shift = 7; break;
        case 244: shift = 67; break;
        case 245: shift = 127; break;
        case 246: shift = 144; break;
        case 247: shift = 108; break;
        case 248: shift = 72; break;
        case 249: shift = 247; break;
        case 250: shift = 122; break;
        case 251: shift = 49; break;
        case 252: shift = 130; break;
        case 253: shift = 124; break;
        case 254: shift = 252; break;
        default: shift = 23; break;
      }

      // second ^ third gives two starting keys, its low byte for even positions and its next byte
      // for odd ones, each lowered by shift modulo 256; a low byte of 10 with shift 21 gives
      // evenKey 10 - 21 + 256 = 245.
      int mixed = second ^ third;
      int evenKey = (mixed & 255) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mixed & '\uffff') >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // After each char is XORed, its key is rotated right by three within the byte and mixed with
      // the decoded char, so every position depends on the earlier ones of the same parity and the
      // entry must be decoded from its start; a key of 1 rotates to 32.
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
        }
      }

      // Interning lets equal decoded strings share one instance across callers.
      decoded[index] = new String(chars).intern();
    }

    return decoded[index];
  }

  /**
   * Throws any Throwable without wrapping. The cast to T is erased, so checked exceptions get past
   * the compiler, and the RuntimeException return type lets callers write throw rethrow(x) so that
   * the branch counts as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
