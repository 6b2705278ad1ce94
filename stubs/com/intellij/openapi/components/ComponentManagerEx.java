// Stand-in for the IDE platform's ComponentManagerEx: a component manager with a coroutine scope of its own.
package com.intellij.openapi.components;

import kotlinx.coroutines.CoroutineScope;

public interface ComponentManagerEx extends ComponentManager {
  CoroutineScope getCoroutineScope();
}
