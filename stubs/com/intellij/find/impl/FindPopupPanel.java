// Stand-in for the IDE platform's FindPopupPanel: the Find in Files popup, whose scope row a FindPopupScopeUI fills.
package com.intellij.find.impl;

public class FindPopupPanel {
}
