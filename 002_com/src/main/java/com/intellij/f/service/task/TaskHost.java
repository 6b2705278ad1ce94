package com.intellij.f.service.task;

// Owner of SemaphoreTask and flow-guard holder of the obfuscated code: one static flag that the callers
// read and set (null when the task runs its full path). The host's other members are reached by reflection.
public class TaskHost {
  private static String flag;

  public static String getFlag() {
    return flag;
  }

  public static void setFlag(String value) {
    flag = value;
  }
}
