// Stand-in for the IDE platform's Presentation: an action's text and its enabled and visible state.
package com.intellij.openapi.actionSystem;

public final class Presentation {
  private String text;
  private boolean enabled = true;
  private boolean visible = true;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isEnabledAndVisible() {
    return enabled && visible;
  }

  public void setEnabledAndVisible(boolean value) {
    enabled = value;
    visible = value;
  }

  /**
   * This copy leaves out the icon and the client properties, unlike the IDE's Presentation, whose
   * clone keeps the icon as well.
   */
  @Override
  public Presentation clone() {
    Presentation copy = new Presentation();
    copy.text = text;
    copy.enabled = enabled;
    copy.visible = visible;
    return copy;
  }

  private javax.swing.Icon icon;

  public javax.swing.Icon getIcon() {
    return icon;
  }

  public void setIcon(javax.swing.Icon icon) {
    this.icon = icon;
  }

  public void copyFrom(Presentation other) {
    text = other.text;
    enabled = other.enabled;
    visible = other.visible;
    icon = other.icon;
  }

  // The icon of a selected toggle action; the stand-in's toolbars show no icons.
  public void setSelectedIcon(javax.swing.Icon icon) {
  }

  private final java.util.Map<String, Object> clientProperties = new java.util.concurrent.ConcurrentHashMap<>();

  public void putClientProperty(String key, Object value) {
    if (value == null) clientProperties.remove(key);
    else clientProperties.put(key, value);
  }

  public Object getClientProperty(String key) {
    return clientProperties.get(key);
  }
}
