package com.intellij.ide.thinclient2;

import com.intellij.ide.thinclient.RemoteTarget;
import com.intellij.session.api.SessionInfoProvider;

/**
 * What the license dialog's background session found: a license source and the license it gives (null when it
 * gives none).
 */
final class ClientSession2 {
  final RemoteTarget source;
  final SessionInfoProvider license;

  ClientSession2(RemoteTarget source, SessionInfoProvider license) {
    this.source = source;
    this.license = license;
  }
}
