// Stand-in for the IDE platform's FindPopupScopeUIProvider: the application service that makes the scope row of each Find in Files popup.
package com.intellij.find.impl;

public interface FindPopupScopeUIProvider {
  FindPopupScopeUI create(FindPopupPanel findPopupPanel);
}
