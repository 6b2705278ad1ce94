// Stand-in for the IDE platform's ActionManager: the actions registered by id (from the plugin descriptor's <actions>).
package com.intellij.openapi.actionSystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
  private static final ActionManager instance = new ActionManager();

  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return instance;
  }

  public AnAction getAction(String id) {
    return actions.get(id);
  }

  public void registerAction(String actionId, AnAction action) {
    actions.put(actionId, action);
  }

  public String getId(AnAction action) {
    for (Map.Entry<String, AnAction> entry : actions.entrySet()) {
      if (entry.getValue() == action) return entry.getKey();
    }
    return null;
  }
}
