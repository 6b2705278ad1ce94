// Stand-in for the IDE platform's DataSharingSettingsChangeListener: told on the application bus when the data-sharing consent was written.
package com.intellij.ide.gdpr;

import com.intellij.util.messages.Topic;

public interface DataSharingSettingsChangeListener {
  Topic<DataSharingSettingsChangeListener> TOPIC = new Topic<>(DataSharingSettingsChangeListener.class);

  void consentWritten();
}
