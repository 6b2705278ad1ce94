// Stand-in for the IDE platform's ApplicationInfoImpl: names and version from system properties; essential plugins from idea.essential.plugins (comma separated).
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.extensions.PluginId;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Answers every query from system properties, with defaults where they are unset, through one
 * shared instance.
 */
public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl SHADOW = new ApplicationInfoImpl();

  public static ApplicationInfoEx getShadowInstance() {
    return SHADOW;
  }

  @Override
  public String getFullApplicationName() {
    return System.getProperty("idea.product.name", "JetBrains Client") + " " + getVersionName();
  }

  @Override
  public String getVersionName() {
    return System.getProperty("idea.product.version", "2024.1");
  }

  @Override
  public boolean isEssentialPlugin(PluginId pluginId) {
    return pluginId != null && isEssentialPlugin(pluginId.getIdString());
  }

  @Override
  public boolean isEssentialPlugin(String pluginId) {
    return Arrays.asList(System.getProperty("idea.essential.plugins", "").split(",")).contains(pluginId);
  }

  @Override
  public String getSubscriptionFormId() {
    return System.getProperty("idea.subscription.form.id");
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return Boolean.getBoolean("idea.subscription.tips");
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    // Fixed here; the platform reads it from product info.
    return new GregorianCalendar(2024, Calendar.APRIL, 1);
  }

  @Override
  public boolean isEAP() {
    return Boolean.getBoolean("idea.is.eap");
  }
}
