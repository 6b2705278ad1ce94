// Stand-in for the IDE platform's FileDocumentManagerListener: told on the application's message bus before all documents are saved.
package com.intellij.openapi.fileEditor;

import com.intellij.util.messages.Topic;

public interface FileDocumentManagerListener {
  Topic<FileDocumentManagerListener> TOPIC = new Topic<>("FileDocumentManagerListener", FileDocumentManagerListener.class);

  default void beforeAllDocumentsSaving() {
  }
}
