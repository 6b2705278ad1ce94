package com.intellij.ide.remote.proxy;

import com.intellij.openapi.util.text.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.Nullable;

public class UrlChecker {
    // A URL needs a protocol, and also a host when the key is positive
    public boolean isUsableUrl(@Nullable long key, @Nullable String value) {
        try {
            if (value == null) {
                return false;
            }
            URL url = new URL(value);
            String protocol = url.getProtocol();
            return (!StringUtil.isEmpty(protocol)) && ((key > 0 ? 1 : (key == 0 ? 0 : -1)) <= 0 || !StringUtil.isEmpty(url.getHost()));
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
