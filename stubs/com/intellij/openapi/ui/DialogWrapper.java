// Stand-in for the IDE platform's DialogWrapper: a JDialog with a center panel and an OK/Cancel button row.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import javax.swing.*;
import javax.swing.border.Border;
import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extends JDialog directly, whereas the real DialogWrapper drives a separate peer window; as in
 * the real class, a subclass must call init() after its constructor to build the center panel and
 * button row. The project and canBeParent arguments are ignored.
 */
public abstract class DialogWrapper extends JDialog {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  public enum IdeModalityType {
    IDE, PROJECT, MODELESS
  }

  private final Action okAction = new AbstractAction("OK") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doOKAction();
    }
  };
  private Action cancelAction;
  private final Map<Action, JButton> buttons = new LinkedHashMap<>();
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private int exitCode = CANCEL_EXIT_CODE;
  private boolean autoAdjustable = true;

  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modalityType) {
    // IDE and PROJECT modality both become application-wide here, while the real PROJECT modality
    // blocks only that project's frame.
    super((Window) null, modalityType == IdeModalityType.MODELESS ? ModalityType.MODELESS : ModalityType.APPLICATION_MODAL);
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        doCancelAction(e);
      }
    });
  }

  protected DialogWrapper(Project project, boolean canBeParent) {
    this(project, canBeParent, IdeModalityType.IDE);
  }

  protected DialogWrapper(Project project) {
    this(project, true);
  }

  protected DialogWrapper(boolean canBeParent) {
    this(null, canBeParent);
  }

  protected void init() {
    createDefaultActions();
    Container pane = getContentPane();
    pane.setLayout(new BorderLayout());
    pane.add(contentPanel, BorderLayout.CENTER);
    Border border = createContentPaneBorder();
    if (border != null) contentPanel.setBorder(border);
    JComponent center = createCenterPanel();
    if (center != null) contentPanel.add(center, BorderLayout.CENTER);
    JComponent south = createSouthPanel();
    if (south != null) contentPanel.add(south, BorderLayout.SOUTH);
    pack();
  }

  protected abstract JComponent createCenterPanel();

  protected void createDefaultActions() {
    ActionListener listener = createCancelAction();
    cancelAction = new AbstractAction("Cancel") {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (listener != null) listener.actionPerformed(e);
        else doCancelAction();
      }
    };
  }

  protected ActionListener createCancelAction() {
    return e -> doCancelAction();
  }

  protected Border createContentPaneBorder() {
    return BorderFactory.createEmptyBorder(12, 12, 12, 12);
  }

  protected Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  protected JComponent createSouthPanel() {
    JPanel south = new JPanel(new BorderLayout());
    JPanel row = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    row.add(getButton(getOKAction()));
    row.add(getButton(getCancelAction()));
    south.add(row, BorderLayout.EAST);
    return south;
  }

  public JButton getButton(Action action) {
    return buttons.computeIfAbsent(action, JButton::new);
  }

  public Action getOKAction() {
    return okAction;
  }

  public Action getCancelAction() {
    if (cancelAction == null) createDefaultActions();
    return cancelAction;
  }

  protected void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  protected void setAutoAdjustable(boolean autoAdjustable) {
    this.autoAdjustable = autoAdjustable;
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction(AWTEvent source) {
    doCancelAction();
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    setVisible(false);
    dispose();
  }

  public int getExitCode() {
    return exitCode;
  }

  public boolean isOK() {
    return exitCode == OK_EXIT_CODE;
  }

  public Window getWindow() {
    return this;
  }

  public JComponent getContentPanel() {
    return contentPanel;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void show() {
    JComponent focused = getPreferredFocusedComponent();
    if (focused != null) SwingUtilities.invokeLater(focused::requestFocusInWindow);
    super.show();
  }

  // Disposed together with the dialog window.
  private final com.intellij.openapi.Disposable disposable = new com.intellij.openapi.Disposable() {
    @Override
    public void dispose() {
    }
  };

  public com.intellij.openapi.Disposable getDisposable() {
    return disposable;
  }

  @Override
  public void dispose() {
    com.intellij.openapi.util.Disposer.dispose(disposable);
    super.dispose();
  }
}
