/*
 * Supplies X509 trust managers loaded from a key store file, reloading only when the file's
 * modification time changes. The constructor seeds an empty list and a stamp of -1.
 * getTrustManagers compares the stamp with File.lastModified; on a change it builds a KeyStore,
 * loads it from the file with the password and stores the resulting managers. get forwards to a
 * resolved method with a derived key.
 */
package com.jetbrains.crypto;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.net.ssl.X509TrustManager;

import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.NotNull;

public class TrustManagerSupplier implements Supplier {
  @NotNull
  private final File file;
  @NotNull
  private final char[] password;
  @NotNull
  private Iterable<X509TrustManager> trustManagers;
  private long loadedTimestamp;

  public TrustManagerSupplier(@NotNull String file, @NotNull long key, @NotNull String password) {
    try {
      List list = Collections.emptyList();
      ArgPacker.resolveField(-800722845743733088L, key).set(this, list);
      // -1 differs from the 0 that File.lastModified reports for a missing file, so the first call
      // still attempts a load.
      ArgPacker.resolveField(-800619136206310309L, key).setLong(this, -1L);
      this.file = new File(file);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
    this.password = password.toCharArray();
  }

  /**
   * Synchronized, so concurrent callers neither interleave a reload nor read a half-updated stamp.
   */
  public synchronized Iterable getTrustManagers(long key) {
    try {
      long storeKey = key ^ 0x40566b594c56L;
      long fileTimestampNow = ((File) ArgPacker.resolveField(-42244233472543618L, key).get(this)).lastModified();
      if (ArgPacker.resolveField(-42321841425219631L, key).getLong(this) != fileTimestampNow) {
        // The stamp is recorded before loading, so a file that fails to load is not retried until
        // its modification time changes again.
        ArgPacker.resolveField(-42321841425219631L, key).setLong(this, fileTimestampNow);
        try {
          Object storeType = ArgPacker.resolveMethod(-502408755580494762L, key)
            .invoke((Object) null, ArgPacker.emptyArgs());

          KeyStore trustStore = (KeyStore) ArgPacker.resolveMethod(-486136068602086754L, key).invoke((Object) null, ArgPacker.pack(storeType));
          // try-with-resources closes the file stream even when loading the store fails.
          try (InputStream localTrustStoreFile = new BufferedInputStream(new FileInputStream((File) ArgPacker.resolveField(-42244233472543618L, key).get(this)))) {
            ArgPacker.resolveMethod(-485483477036370725L, key).invoke(trustStore, ArgPacker.pack(localTrustStoreFile, (char[]) ArgPacker.resolveField(-42727627786231754L, key).get(this)));
          }

          Object managers = ArgPacker.resolveMethod(-124172783414427037L, key).invoke((Object) null, ArgPacker.pack(trustStore, storeKey));
          ArgPacker.resolveField(-42424169912685270L, key).set(this, managers);
        }
        catch (Throwable e) {
          // an unreadable trust store keeps the previously loaded trust managers
        }
      }
      return (Iterable) ArgPacker.resolveField(-42424169912685270L, key).get(this);
    }
    catch (Throwable e) {
      sneakyThrow(e);
    }
    return null;
  }

  @Override
  public Object get() {
    try {
      long key = 68168684571938L;
      Object[] args = ArgPacker.pack(key ^ 0x11405e6a775bL);
      try {
        return (Iterable) ArgPacker.resolveMethod(-8632422131124735127L, key).invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
