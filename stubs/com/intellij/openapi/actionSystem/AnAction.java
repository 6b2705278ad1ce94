// Stand-in for the IDE platform's AnAction: an action with a template presentation, updated and performed with an event (also from a shortcut in a component).
package com.intellij.openapi.actionSystem;

import com.intellij.ide.DataManager;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import java.awt.event.ActionEvent;

public abstract class AnAction {
  private final Presentation templatePresentation = new Presentation();

  protected AnAction() {
  }

  protected AnAction(String text) {
    templatePresentation.setText(text);
  }

  public abstract void actionPerformed(AnActionEvent e);

  public void update(AnActionEvent e) {
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  public final Presentation getTemplatePresentation() {
    return templatePresentation;
  }

  /** Performs the action, if its update leaves it enabled, when a key stroke of the set is pressed in the component, with the component's data context. */
  public final void registerCustomShortcutSet(ShortcutSet shortcutSet, JComponent component) {
    for (KeyStroke keyStroke : shortcutSet.getKeyStrokes()) component.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, this);
    component.getActionMap().put(this, new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent event) {
        AnActionEvent e = new AnActionEvent(DataManager.getInstance().getDataContext(component), templatePresentation.clone(), "keyboard shortcut");
        update(e);
        if (e.getPresentation().isEnabled()) AnAction.this.actionPerformed(e);
      }
    });
  }
}
