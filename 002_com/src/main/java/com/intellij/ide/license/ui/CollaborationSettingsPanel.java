package com.intellij.ide.license.ui;

import javax.swing.JPanel;

// The settings panel that holds the collaboration options (CollaborationOptionsPanel hands it its header row
// and first check box through the reflection helper, and has it laid out again when the options expand).
class CollaborationSettingsPanel extends JPanel {
}
