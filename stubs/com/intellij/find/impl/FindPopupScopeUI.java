// Stand-in for the IDE platform's FindPopupScopeUI: the scope choices (project, module, directory, scope) of the Find in Files popup.
package com.intellij.find.impl;

public interface FindPopupScopeUI {
}
