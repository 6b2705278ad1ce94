// Stand-in for the IDE platform's DataContext: answers data by its id.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);

  default <T> T getData(DataKey<T> key) {
    return key.getData(this);
  }
}
