// Stand-in for the IDE platform's EditorSettingsExternalizable: the application's editor settings (doc rendering, breadcrumbs); setters say whether the value changed.
package com.intellij.openapi.editor.ex;

/**
 * Holds the editor settings in memory only; the platform saves them with the IDE's config.
 */
public final class EditorSettingsExternalizable {
  private static final EditorSettingsExternalizable INSTANCE = new EditorSettingsExternalizable();

  private volatile boolean docCommentRenderingEnabled;
  private volatile boolean breadcrumbsShown = true;
  private volatile boolean breadcrumbsAbove;

  public static EditorSettingsExternalizable getInstance() {
    return INSTANCE;
  }

  public boolean isDocCommentRenderingEnabled() {
    return docCommentRenderingEnabled;
  }

  public void setDocCommentRenderingEnabled(boolean value) {
    docCommentRenderingEnabled = value;
  }

  public boolean isBreadcrumbsShown() {
    return breadcrumbsShown;
  }

  public boolean setBreadcrumbsShown(boolean value) {
    boolean changed = breadcrumbsShown != value;
    breadcrumbsShown = value;
    return changed;
  }

  public boolean isBreadcrumbsAbove() {
    return breadcrumbsAbove;
  }

  public boolean setBreadcrumbsAbove(boolean value) {
    boolean changed = breadcrumbsAbove != value;
    breadcrumbsAbove = value;
    return changed;
  }
}
