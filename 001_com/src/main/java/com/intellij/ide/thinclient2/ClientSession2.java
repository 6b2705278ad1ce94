package com.intellij.ide.thinclient2;

import com.intellij.ide.thinclient.RemoteTarget;
import com.intellij.session.api.SessionInfoProvider;

/**
 * What the licence dialog's background session found: a licence source and the licence it gives (null when it
 * gives none).
 */
final class ClientSession2 {
  final RemoteTarget source;
  final SessionInfoProvider licence;

  ClientSession2(RemoteTarget source, SessionInfoProvider licence) {
    this.source = source;
    this.licence = licence;
  }
}
