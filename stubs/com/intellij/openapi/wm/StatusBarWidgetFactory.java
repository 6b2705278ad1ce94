// Stand-in for the IDE platform's StatusBarWidgetFactory extension (statusBarWidgetFactory): makes a project's status-bar widget when it is available.
package com.intellij.openapi.wm;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

public interface StatusBarWidgetFactory {
  ExtensionPointName<StatusBarWidgetFactory> EP_NAME = new ExtensionPointName<>("com.intellij.statusBarWidgetFactory");

  String getId();

  String getDisplayName();

  default boolean isAvailable(Project project) {
    return true;
  }

  StatusBarWidget createWidget(Project project);
}
