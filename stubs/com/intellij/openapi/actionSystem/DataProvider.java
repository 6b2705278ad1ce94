// Stand-in for the IDE platform's DataProvider: answers data by its id for a component.
package com.intellij.openapi.actionSystem;

public interface DataProvider {
  Object getData(String dataId);
}
