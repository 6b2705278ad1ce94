/*
 * Picks a proxy for a URL or URI by asking Connection providers in turn for a ProxySelector.
 * Providers come from ServiceLoader when the class initializes, and later from register.
 * resolveProxy turns a URL into a URI and passes it, with a derived key, to a reflectively
 * resolved static method. findProxy walks the resolved provider list. Members are reached through
 * ArgPacker lookups keyed by an id and a 64-bit key, and failures are rethrown unchanged through
 * sneakyThrow.
 */
package com.jetbrains.crypto;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Connection {
  /**
   * Copy-on-write, so a register call made while a provider walk is running does not disturb that
   * iteration.
   */
  private static final List<Connection> providers = new CopyOnWriteArrayList();

  static {
    try {
      long key = 138155414669764L;

      Connection provider;

      Iterator iterator;
      // The add in the loop's update clause runs after each body, so each provider found on the
      // class path is appended in ServiceLoader order.
      for(iterator = ServiceLoader.load(Connection.class).iterator(); iterator.hasNext(); ((List)ArgPacker.resolveField(5536714608226156466L, key).get((Object)null)).add(provider)) {
        provider = (Connection)iterator.next();
      }

      // Providers visible through this class's module layer are loaded too; for the unnamed module
      // the layer is null and this step is skipped.
      ModuleLayer layer = Connection.class.getModule().getLayer();
      if (layer != null) {
        for(iterator = ServiceLoader.load(layer, Connection.class).iterator(); iterator.hasNext(); ((List)ArgPacker.resolveField(5536714608226156466L, key).get((Object)null)).add(provider)) {
          provider = (Connection)iterator.next();
        }
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * keyHigh fills the top 32 bits, keyMid the next 16 and the low 16 bits of keyLow the bottom, so
   * (1, 2, 3) joins to 0x100020003.
   */
  public static void register(@NotNull Connection provider, int keyHigh, short keyMid, int keyLow) {
    try {
      // the key is passed split into three parts
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      ((List)ArgPacker.resolveField(-8756614962291804898L, key).get((Object)null)).add(provider);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Nullable
  public static Proxy resolveProxy(URL url, int keyHigh, short keyMid, int keyLow) throws IOException {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;

      try {
        // A malformed URL fails in toURI and reaches the caller as an IOException wrapping the
        // URISyntaxException.
        Object[] args = ArgPacker.pack(url.toURI(), key ^ 0x57d42fa02146L);
        try {
          return (Proxy)ArgPacker.resolveMethod(8952499318213977567L, key).invoke((Object)null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (URISyntaxException e) {
        throw new IOException(e);
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Nullable
  public static Proxy findProxy(URI uri, long key) {
    try {
      long selectorKey = key ^ 0x6a7bfc1280f0L;
      Iterator providerIterator = ((List)ArgPacker.resolveField(6736073248031387167L, key).get((Object)null)).iterator();

      // Providers whose selector is null are skipped. If a selector offers neither an HTTP nor a
      // DIRECT proxy, for example only SOCKS, the walk moves on to the next provider, and null is
      // returned once the list runs out.
      while(true) {
        ProxySelector selector;
        do {
          if (!providerIterator.hasNext()) {
            return null;
          }

          Connection provider = (Connection)providerIterator.next();
          Object[] args = ArgPacker.pack(selectorKey);

          try {
            selector = (ProxySelector)ArgPacker.resolveMethod(6736036870743481618L, key).invoke(provider, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } while(selector == null);

        // HTTP proxies are preferred over direct connections
        List<Proxy> proxies = selector.select(uri);
        Iterator proxyIterator = proxies.iterator();

        while(proxyIterator.hasNext()) {
          Proxy proxy = (Proxy)proxyIterator.next();
          if (proxy.type() == Proxy.Type.HTTP) {
            return proxy;
          }
        }

        // The second pass runs only when no HTTP entry exists, so for [SOCKS, DIRECT, HTTP] the
        // HTTP entry still wins.
        proxyIterator = proxies.iterator();

        while(proxyIterator.hasNext()) {
          Proxy proxy = (Proxy)proxyIterator.next();
          if (proxy.type() == Proxy.Type.DIRECT) {
            return proxy;
          }
        }
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Nullable
  public abstract ProxySelector getProxySelector(long key);

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
