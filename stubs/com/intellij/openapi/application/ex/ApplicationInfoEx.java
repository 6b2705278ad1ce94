// Stand-in for the IDE platform's ApplicationInfoEx: application info with the essential-plugin list.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.extensions.PluginId;

import java.util.Calendar;

/**
 * Abstract queries on essential plugins, subscriptions, release date and EAP.
 */
public abstract class ApplicationInfoEx extends ApplicationInfo {
  public abstract boolean isEssentialPlugin(PluginId pluginId);

  public abstract boolean isEssentialPlugin(String pluginId);

  public abstract String getSubscriptionFormId();

  public abstract boolean areSubscriptionTipsAvailable();

  public abstract Calendar getMajorReleaseBuildDate();

  public abstract boolean isEAP();
}
