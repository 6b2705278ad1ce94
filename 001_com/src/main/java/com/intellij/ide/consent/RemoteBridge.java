package com.intellij.ide.consent;

import com.intellij.ide.thinclient.RemoteSessionProxy2;
import com.intellij.ide.thinclient.RemoteSettingsHolder;

/**
 * The link between the license dialog and the consent/account panel's model parts ({@link BridgeMember}): the
 * model that the license dialog ({@code ThinClientController}) makes from its license settings and hands to its panels.
 */
public class RemoteBridge extends RemoteModel {
  final RemoteSessionProxy2 settings;
  final RemoteSettingsHolder accountSettings;

  public RemoteBridge(RemoteSessionProxy2 settings, RemoteSettingsHolder accountSettings) {
    super(null);
    this.settings = settings;
    this.accountSettings = accountSettings;
  }
}
