// Stand-in for the IDE platform's ComponentPopupBuilder: builds a JBPopup around a content component.
package com.intellij.openapi.ui.popup;

import com.intellij.ui.ActiveComponent;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import java.awt.BorderLayout;

public final class ComponentPopupBuilder {
  private final JComponent content;
  private String title;
  private ActiveComponent commandButton;
  private boolean movable;
  private boolean resizable;

  ComponentPopupBuilder(JComponent content) {
    this.content = content;
  }

  public ComponentPopupBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public ComponentPopupBuilder setCommandButton(ActiveComponent button) {
    this.commandButton = button;
    return this;
  }

  /**
   * The movable and resizable flags are only stored here, and no popup built by this stub reads
   * them, while the platform's popups can be dragged or resized when they are set.
   */
  public ComponentPopupBuilder setMovable(boolean movable) {
    this.movable = movable;
    return this;
  }

  public ComponentPopupBuilder setResizable(boolean resizable) {
    this.resizable = resizable;
    return this;
  }

  // The popup: a title row (title and command button) above the content, shown in a window when there is a display.
  public JBPopup createPopup() {
    JPanel root = new JPanel(new BorderLayout());
    JPanel titleRow = new JPanel(new BorderLayout());
    if (title != null) titleRow.add(new JLabel(title), BorderLayout.CENTER);
    if (commandButton != null) titleRow.add(commandButton.getComponent(), BorderLayout.EAST);
    root.add(titleRow, BorderLayout.NORTH);
    root.add(content, BorderLayout.CENTER);
    root.setBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY));
    return new JBPopup() {
      private JWindow window;
      private boolean visible;
      private boolean disposed;

      @Override
      public JComponent getContent() {
        return root;
      }

      @Override
      public void showUnderneathOf(Component component) {
        Point point = null;
        if (component != null && component.isShowing()) {
          point = component.getLocationOnScreen();
          point.translate(0, component.getHeight());
        }
        show(point);
      }

      @Override
      public void showInFocusCenter() {
        // With no point, the window is centred on the screen here rather than on the focused
        // window.
        show(null);
      }

      private void show(Point point) {
        if (disposed) return;
        visible = true;
        if (GraphicsEnvironment.isHeadless()) return;
        window = new JWindow();
        window.getContentPane().add(root);
        window.pack();
        if (point != null) window.setLocation(point); else window.setLocationRelativeTo(null);
        window.setVisible(true);
      }

      @Override
      public boolean isVisible() {
        return visible && !disposed;
      }

      @Override
      public boolean isDisposed() {
        return disposed;
      }

      @Override
      public void cancel() {
        if (disposed) return;
        disposed = true;
        visible = false;
        if (window != null) window.dispose();
      }
    };
  }
}
