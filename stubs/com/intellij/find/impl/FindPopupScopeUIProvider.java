// Stand-in for the IDE platform's FindPopupScopeUIProvider: the application service that makes the scope row of each Find in Files popup.
package com.intellij.find.impl;

import com.intellij.openapi.application.ApplicationManager;

public interface FindPopupScopeUIProvider {
  FindPopupScopeUI create(FindPopupPanel findPopupPanel);

  static FindPopupScopeUIProvider getInstance() {
    return ApplicationManager.getApplication().getService(FindPopupScopeUIProvider.class);
  }
}
