package com.intellij.ide.thinclient;

/**
 * Hands a {@link BaseSetProvider} to the static item collector ({@link BaseSetProvider#collectItems}).
 */
final class SourceAdapter {
  final BaseSetProvider provider;

  SourceAdapter(BaseSetProvider provider) {
    this.provider = provider;
  }
}
