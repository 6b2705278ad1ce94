package com.jetbrains.thinclient.ui;

// Notification group of the frontend; its balloon display ids are reported to the FUS balloon statistics.
public final class FrontendNotificationsGroup {
  private FrontendNotificationsGroup() {
  }

  public enum DisplayId {
    ;

    private final String value;

    DisplayId(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }
}
