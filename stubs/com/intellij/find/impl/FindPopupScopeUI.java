// Stand-in for the IDE platform's FindPopupScopeUI: the scope choices (project, module, directory, scope) of the Find in Files popup, in which the popup's search runs.
package com.intellij.find.impl;

import com.intellij.openapi.Disposable;
import com.intellij.usages.UsageInfoAdapter;
import com.intellij.util.Processor;

public interface FindPopupScopeUI {
  // Hands each usage of the text in this scope to the processor until it returns false or searching is disposed.
  void findUsages(Disposable searching, String stringToFind, boolean caseSensitive, Processor<? super UsageInfoAdapter> processor);
}
