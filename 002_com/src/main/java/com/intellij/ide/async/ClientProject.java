package com.intellij.ide.async;

// One entry made by Channel.createEntry: its context and node and two flags. The class also holds the flow-guard
// counter that EulaUpdater reads and sets (0 on the normal path).
public class ClientProject {
  private static int counter;

  private final ActionContext context;
  private final EntityNode node;
  private final boolean enabled;
  private final boolean flag;

  public ClientProject(ActionContext context, EntityNode node, int keyHigh, short keyMiddle, boolean enabled, boolean flag,
                       int keyLow) {
    this.context = context;
    this.node = node;
    this.enabled = enabled;
    this.flag = flag;
  }

  public static int counter() {
    return counter;
  }

  public static void setCounter(int value) {
    counter = value;
  }
}
