/*
 * Combines several sources of X509 trust managers into one X509TrustManager. The public
 * constructors pass lazily wrapped suppliers to the private constructor, whose trust manager
 * iterable asks those suppliers again and flattens them into one iterator each time it is
 * iterated. Server checks walk the managers and return as soon as one accepts the chain, and
 * accepted issuers are gathered from the managers into one array. loadTrustManagers builds
 * managers from a KeyStore through TrustManagerFactory and falls back to an empty list when the
 * factory fails. Helper calls go through methods and fields looked up from StringTable by numeric
 * keys and invoked reflectively.
 */
package com.jetbrains.codec;

import com.jetbrains.crypto.TrustManagerSupplier;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.jetbrains.codeWithMe.model.StringTable;
import org.jetbrains.annotations.NotNull;

class CompositeTrustManager implements X509TrustManager {
  private static final X509Certificate[] EMPTY_CERTIFICATES;
  @NotNull private final Iterable<X509TrustManager> trustManagers;
  /**
   * Passed to TrustManagerFactory.getInstance in loadTrustManagers; it is set once in the static
   * initializer.
   */
  private static final String algorithm;

  static {
    // decodes the algorithm name passed to TrustManagerFactory
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    // For arrays longer than one char, the first pass skips the XOR and only sets decodeNext, so
    // each index is still processed exactly once.
    boolean decodeNext = length <= 1;
    while (true) {
      if (decodeNext) {
        int mask;
        // The mask cycles with period 7. For example, index 8 gives 8 % 7 = 1 and mask 4, so that
        // char is XORed with 22 ^ 4 = 18.
        switch (index % 7) {
          case 0:
            mask = 31;
            break;
          case 1:
            mask = 4;
            break;
          case 2:
            mask = 112;
            break;
          case 3:
            mask = 73;
            break;
          case 4:
            mask = 3;
            break;
          case 5:
            mask = 88;
            break;
          default:
            mask = 70;
            break;
        }
        chars[index] = (char) (chars[index] ^ (22 ^ mask));
        index++;
      }
      if (length <= index) {
        break;
      }
      decodeNext = true;
    }
    algorithm = new String(chars).intern();
    EMPTY_CERTIFICATES = new X509Certificate[0];
  }

  public CompositeTrustManager(@NotNull long key, @NotNull String storeName, @NotNull String trustStore) {
    // Two sources are combined: a lazily wrapped supplier backed by a StringTable method, and a
    // TrustManagerSupplier for the named store. The caller key is XORed with a constant and split
    // into its high and low 32-bit halves.
    this(Arrays.asList(wrapLazy(() -> {
      try {
        long lambdaKey = 96453181951532L;
        Object[] args = StringTable.pack(lambdaKey ^ 0x354c8b3cdcc8L, null);
        Method method = StringTable.getMethod(-3659696165584372691L, lambdaKey);
        try {
          return (Iterable) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          // Unwrapping rethrows the invoked method's own exception instead of the reflective
          // wrapper.
          throw e.getTargetException();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }, (int) ((key ^ 0x221db3ec3835L) >>> 32), (int) ((key ^ 0x221db3ec3835L) << 32 >>> 32)), new TrustManagerSupplier(storeName, key ^ 0x1c15c53d5befL, trustStore)));
  }

  public CompositeTrustManager() {
    // There is a single source here, and its key halves come from two constants rather than from a
    // caller key.
    this(Collections.singleton(wrapLazy(() -> {
      try {
        long lambdaKey = 35519352441968L;
        Object[] args = StringTable.pack(lambdaKey ^ 0x42b834fb9e94L, null);
        Method method = StringTable.getMethod(-8112581281382089103L, lambdaKey);
        try {
          return (Iterable) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }, (int) ((0x7ef148593f7eL ^ 0x1e2fa0d50946L) >>> 32), (int) ((0x7ef148593f7eL ^ 0x1e2fa0d50946L) << 32 >>> 32))));
  }

  private CompositeTrustManager(Iterable<Supplier<Iterable<X509TrustManager>>> trustManagers) {
    // The field is an Iterable lambda, so every iterator() call reruns both lookups and asks each
    // supplier for its Iterable again through the mapping function.
    this.trustManagers = () -> {
      try {
        long key = 59592909775311L;
        Object[] args = StringTable.pack(trustManagers.iterator(),
            (Function<Supplier, Iterator>) supplier -> ((Iterable) supplier.get()).iterator());
        Method method = StringTable.getMethod(-2265685934651046500L, key);
        Object flattened;
        try {
          flattened = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The combined result of the first call goes to a second StringTable method, whose return
        // value is the Iterator given to callers.
        Object[] args1 = StringTable.pack(flattened);
        Method method1 = StringTable.getMethod(-2087515906556243990L, key);
        try {
          return (Iterator) method1.invoke(null, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    };
  }

  @Override
  public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
  }

  @Override
  public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
    try {
      long key = 24721567811971L;
      int[] flags = CodecException.getBuffer();
      // The managers are read from an instance field through StringTable. When the CodecException
      // buffer is non-null, they are tried in order, and the first that does not throw ends the
      // check successfully.
      Iterator iterator = ((Iterable) StringTable.getField(-8459260860418794169L, key).get(this)).iterator();
      while (true) {
        Object next = iterator;
        if (flags != null) {
          if (!iterator.hasNext()) {
            break;
          }
          next = iterator.next();
        }
        X509TrustManager manager = (X509TrustManager) next;
        try {
          manager.checkServerTrusted(x509Certificates, authType);
          return;
        } catch (CertificateException e) {
          if (flags == null) {
            break;
          }
        }
      }
      throw new CertificateException();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    try {
      long key = 12638102264561L;
      long argumentKey = key ^ 0x3203bff203b9L;
      int[] flags = CodecException.getBuffer();
      // A StringTable method receives the manager iterable and a derived key and answers a
      // boolean. When it is true, a static field's array is returned without asking any manager.
      Object[] args = StringTable.pack(StringTable.getField(-7356429792389673419L, key).get(this), argumentKey);
      Method method = StringTable.getMethod(-7356351517614529742L, key);
      boolean booleanValue;
      try {
        booleanValue = (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (booleanValue) {
        return (X509Certificate[]) StringTable.getField(-7355759832993907101L, key).get(null);
      }
      List<X509Certificate> list = new ArrayList<>();
      X509Certificate[] certificates;
      for (X509TrustManager manager : (Iterable<X509TrustManager>) StringTable.getField(-7356429792389673419L, key).get(this)) {
        X509Certificate[] acceptedIssuers = manager.getAcceptedIssuers();
        certificates = acceptedIssuers;
        if (flags == null) {
          return certificates;
        }
        // Managers that report null issuers are skipped, which keeps Arrays.asList from failing on
        // them.
        if (certificates != null) {
          list.addAll(Arrays.asList(acceptedIssuers));
        }
        if (flags == null) {
          break;
        }
      }
      // The static field's array is the toArray type template, so the result is an
      // X509Certificate[].
      certificates = list.toArray((X509Certificate[]) StringTable.getField(-7355759832993907101L, key).get(null));
      return certificates;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // the two halves of the key are recombined before being handed to the supplier
  private static Supplier wrapLazy(Supplier supplier, int i, int i1) {
    // The expression (long) i1 << 32 >>> 32 clears the sign extension of the low half. For i1 = -1
    // it yields 0xFFFFFFFF rather than all ones, so the high half from i stays intact before the
    // final XOR.
    return new LazySupplier(((long) i << 32 | (long) i1 << 32 >>> 32) ^ 0x1de80de1588L, supplier);
  }

  static Iterable loadTrustManagers(long key, KeyStore keyStore) {
    int[] flags = CodecException.getBuffer();
    try {
      // Factory creation and init are inside the try, so an unknown algorithm or a failing key
      // store ends in the empty list at the bottom.
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
      trustManagerFactory.init(keyStore);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      // A null manager array gives an empty list here when key is positive and the buffer is set.
      if (key > 0L && flags != null && trustManagers == null) {
        return Collections.emptyList();
      }
      if (flags != null && trustManagers.length == 0) {
        return Collections.emptyList();
      }
      // Exceptions raised while iterating this lambda occur after the method has returned, so the
      // catch below does not see them.
      return () -> {
        try {
          long lambdaKey = 41660892293903L;
          long wrappedKey = lambdaKey ^ 0xf68717848edL;
          int high = (int) (wrappedKey >>> 32);
          int low = (int) (wrappedKey << 32 >>> 32);
          Object[] args = StringTable.pack(Arrays.asList(trustManagers).iterator(),
              (Function<TrustManager, X509TrustManager>) manager -> {
                int[] managerFlags = CodecException.getBuffer();
                if (managerFlags != null && !(manager instanceof X509TrustManager)) {
                  return null;
                }
                return (X509TrustManager) manager;
              });
          Method method = StringTable.getMethod(-6174794125236318372L, lambdaKey);
          Object mapped;
          try {
            mapped = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args1 = StringTable.pack(mapped,
              (Predicate<X509TrustManager>) Objects::nonNull, high, low);
          Method method1 = StringTable.getMethod(-6184797489499689911L, lambdaKey);
          try {
            return (Iterator) method1.invoke(null, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
    } catch (Throwable ignored) {
    }
    return Collections.emptyList();
  }

  /**
   * The cast to T is unchecked and erased, so checked exceptions propagate without being declared
   * or wrapped.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
