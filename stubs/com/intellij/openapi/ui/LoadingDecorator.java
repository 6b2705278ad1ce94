// Stand-in for the IDE platform's LoadingDecorator: shows a "loading" label over the content while loading (after a start delay).
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.AnimatedIcon;

import javax.swing.*;
import java.awt.*;

public class LoadingDecorator implements Disposable {
  private final JLayeredPane pane = new JLayeredPane() {
    @Override
    public void doLayout() {
      for (Component c : getComponents()) c.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public Dimension getPreferredSize() {
      return content.getPreferredSize();
    }
  };
  private final JComponent content;
  private final JLabel loadingLabel = new JLabel("Loading...", AnimatedIcon.Default.INSTANCE, SwingConstants.CENTER);
  private final Timer startTimer;

  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    this.content = content;
    pane.add(content, JLayeredPane.DEFAULT_LAYER);
    loadingLabel.setVisible(false);
    pane.add(loadingLabel, JLayeredPane.PALETTE_LAYER);
    startTimer = new Timer(Math.max(0, startDelayMs), e -> loadingLabel.setVisible(true));
    startTimer.setRepeats(false);
    if (parent != null) Disposer.register(parent, this);
  }

  public JComponent getComponent() {
    return pane;
  }

  public void setLoadingText(String text) {
    loadingLabel.setText(text);
  }

  /**
   * Here the takeSnapshot argument is ignored, while the platform class paints a snapshot of the
   * content under the loading layer when it is true.
   */
  public void startLoading(boolean takeSnapshot) {
    content.setEnabled(false);
    startTimer.restart();
  }

  public void stopLoading() {
    startTimer.stop();
    loadingLabel.setVisible(false);
    content.setEnabled(true);
  }

  public boolean isLoading() {
    return startTimer.isRunning() || loadingLabel.isVisible();
  }

  @Override
  public void dispose() {
    startTimer.stop();
  }
}
