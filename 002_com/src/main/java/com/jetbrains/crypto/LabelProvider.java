/*
 * Defines a pluggable label source discovered through ServiceLoader, plus static resolvers that
 * each route one getter through a reflectively resolved method. Subclasses must supply getName;
 * every other getter returns null unless overridden. Each resolver derives a key from its id,
 * splits it into an int, a short and an int around a getter reference, and invokes a static method
 * ArgPacker resolves from a constant and the id. findProvider takes arguments of that same int,
 * Function, short, int shape, performs the lookup and applies the getter.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.function.Function;

/**
 * Abstract class representing a label provider with methods to get the name, hint, title, text, URL, icon, and subtitle.
 */
public abstract class LabelProvider {
  public abstract String getName();

  /**
   * Optional labels default to null, so a provider may implement only getName.
   */
  public String getHint() {
    return null;
  }

  public String getTitle() {
    return null;
  }

  public String getText() {
    return null;
  }

  public String getUrl() {
    return null;
  }

  public String getIcon() {
    return null;
  }

  public String getSubtitle() {
    return null;
  }

  public static String resolveName(final int seed, final short algo, final int pid) {
    try {
      // Packs three values into one long: seed fills the top 32 bits, the low 16 bits of algo the
      // next 16, and the low 16 bits of pid the bottom; seed 1, algo 2, pid 3 give
      // 0x0000000100020003.
      long id = (long)seed << 32 | (long)algo << 48 >>> 32 | (long)pid << 48 >>> 48;
      // XOR with a per-method constant, then the key is split back along the same 32/16/16
      // boundaries into the int, short and int that surround the getter reference.
      long key = id ^ 0x2a80fc68be6eL;
      Object[] args = ArgPacker.pack((int)(key >>> 32), (Function<LabelProvider, String>)LabelProvider::getName,
                                     (short)(int)(key << 32 >>> 48), (int)(key << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(-3881881565258966979L, id);
      try {
        // The resolved method is static, hence the null receiver; an InvocationTargetException is
        // unwrapped so callers see the original cause.
        return (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static String resolveHint(final long id) {
    try {
      // Same key derivation and packing as resolveName, except the caller passes the already
      // combined id and a different constant and getter are used.
      long key = id ^ 0x5c1591634d37L;
      Object[] args = ArgPacker.pack((int)(key >>> 32), (Function<LabelProvider, String>)LabelProvider::getHint,
                                     (short)(int)(key << 32 >>> 48), (int)(key << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(4141552292540312420L, id);
      try {
        return (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static String resolveTitle(final long id) {
    try {
      long key = id ^ 0x60462b8472e8L;
      Object[] args = ArgPacker.pack((int)(key >>> 32), (Function<LabelProvider, String>)LabelProvider::getTitle,
                                     (short)(int)(key << 32 >>> 48), (int)(key << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(479215057435546811L, id);
      try {
        return (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static String resolveText(final long id) {
    try {
      long key = id ^ 0x3f47a27cb39dL;
      Object[] args = ArgPacker.pack((int)(key >>> 32), (Function<LabelProvider, String>)LabelProvider::getText,
                                     (short)(int)(key << 32 >>> 48), (int)(key << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(-4047649129905646130L, id);
      try {
        return (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static String resolveUrl(final long id) {
    try {
      long key = id ^ 0x451596e1483dL;
      Object[] args = ArgPacker.pack((int)(key >>> 32), (Function<LabelProvider, String>)LabelProvider::getUrl,
                                     (short)(int)(key << 32 >>> 48), (int)(key << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(4356008736877440622L, id);
      try {
        return (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static String resolveIcon(final long id) {
    try {
      long key = id ^ 0x64333dff7820L;
      Object[] args = ArgPacker.pack((int)(key >>> 32), (Function<LabelProvider, String>)LabelProvider::getIcon,
                                     (short)(int)(key << 32 >>> 48), (int)(key << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(895802889393266291L, id);
      try {
        return (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static String resolveSubtitle(final long id) {
    try {
      long key = id ^ 0x4729856f67c0L;
      Object[] args = ArgPacker.pack((int)(key >>> 32), (Function<LabelProvider, String>)LabelProvider::getSubtitle,
                                     (short)(int)(key << 32 >>> 48), (int)(key << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(1409245023641125267L, id);
      try {
        return (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Looks up a provider through ServiceLoader, falling back to the module layer, and applies the getter to it.
   */
  private static String findProvider(final int seed, final Function<LabelProvider, String> fun, final short group, final int peer) {
    // Rebuilds the 32/16/16 packed value from the three arguments, in the layout the resolvers
    // split their key into.
    long id = (long)seed << 32 | (long)group << 48 >>> 32 | (long)peer << 48 >>> 48;
    Class<LabelProvider> type = LabelProvider.class;
    // The first lookup uses the thread context class loader; the first provider it yields wins and
    // any later ones are ignored.
    Iterator<LabelProvider> iter = ServiceLoader.load(type).iterator();
    if (iter.hasNext()) {
      return fun.apply(iter.next());
    }
    // Falls back to the module layer of LabelProvider's own module; for an unnamed module getLayer
    // returns null, which with a positive peer ends the search with null.
    ModuleLayer layer = type.getModule().getLayer();
    ModuleLayer layer1 = layer;
    if (peer > 0) {
      if (layer1 == null) {
        return null;
      }
      layer1 = layer;
    }
    Iterator<LabelProvider> iter1 = ServiceLoader.load(layer1, type).iterator();
    Object next = iter1;
    // With a positive seed, an empty layer lookup yields null, and a non-empty one supplies its
    // first provider to the getter.
    if (seed > 0) {
      if (!((Iterator)next).hasNext()) {
        return null;
      }
      next = iter1.next();
    }
    return fun.apply((LabelProvider)next);
  }

  /**
   * Rethrows any Throwable, checked ones included, without wrapping; the unchecked cast lets the
   * compiler accept it, and the RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
