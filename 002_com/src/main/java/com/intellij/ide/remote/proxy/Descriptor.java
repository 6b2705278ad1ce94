package com.intellij.ide.remote.proxy;

import org.jetbrains.annotations.Nullable;

// A JetBrains Account user as the license dialog sees it (UserDescriptor implements it).
public interface Descriptor {
  @Nullable String getUserId();

  @Nullable String getFallbackSecret(long key);

  @Nullable String getLogin(int keyHigh, short keyMiddle, int keyLow);

  @Nullable String getFallbackToken(long key);
}
