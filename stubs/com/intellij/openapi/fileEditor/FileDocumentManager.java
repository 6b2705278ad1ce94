// Stand-in for the IDE platform's FileDocumentManager: saving all documents tells the FileDocumentManagerListener topic first (there are no local documents to write here).
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.application.ApplicationManager;

public class FileDocumentManager {
  private static final FileDocumentManager instance = new FileDocumentManager();

  public static FileDocumentManager getInstance() {
    return instance;
  }

  public void saveAllDocuments() {
    ApplicationManager.getApplication().getMessageBus().syncPublisher(FileDocumentManagerListener.TOPIC).beforeAllDocumentsSaving();
  }
}
