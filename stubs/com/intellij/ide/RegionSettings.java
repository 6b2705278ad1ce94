// Stand-in for the IDE platform's RegionSettings: the region the user chose (not set until chosen); a change is told on the application bus.
package com.intellij.ide;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.messages.Topic;

public final class RegionSettings {
  private static volatile Region region = Region.NOT_SET;

  private RegionSettings() {
  }

  public static Region getRegion() {
    return region;
  }

  public static void setRegion(Region newRegion) {
    if (region == newRegion) return;
    region = newRegion;
    ApplicationManager.getApplication().getMessageBus().syncPublisher(RegionSettingsListener.TOPIC).regionChanged();
  }

  public enum Region {
    NOT_SET, AMERICA, EUROPE, ASIA, CHINA
  }

  public interface RegionSettingsListener {
    Topic<RegionSettingsListener> TOPIC = new Topic<>(RegionSettingsListener.class);

    void regionChanged();
  }
}
