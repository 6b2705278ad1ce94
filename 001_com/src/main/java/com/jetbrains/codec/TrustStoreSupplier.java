package com.jetbrains.codec;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

// The trust managers of a trust store file with its password, loaded again whenever the file
// changes; an unreadable file keeps the managers loaded before (none at first).
// 002 com.jetbrains.crypto.TrustManagerSupplier is the other version of it (package-private there).
class TrustStoreSupplier implements Supplier<Iterable<X509TrustManager>> {

    private final File file;
    private final char[] password;
    private List<X509TrustManager> trustManagers = Collections.emptyList();
    private long loadedTimestamp = -1L;

    TrustStoreSupplier(long key, String file, String password) {
        this.file = new File(file);
        this.password = password.toCharArray();
    }

    @Override
    public synchronized Iterable<X509TrustManager> get() {
        long timestamp = file.lastModified();
        if (timestamp != loadedTimestamp) {
            loadedTimestamp = timestamp;
            try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                    trustStore.load(in, password);
                }
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init(trustStore);
                List<X509TrustManager> loaded = new ArrayList<>();
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        loaded.add((X509TrustManager) manager);
                    }
                }
                trustManagers = loaded;
            } catch (Exception e) {
                // an unreadable trust store keeps the previously loaded trust managers
            }
        }
        return trustManagers;
    }
}
