// Stand-in for the IDE platform's UsageCollectorBean: a usage collector extension, naming the collector's class.
package com.intellij.internal.statistic.service.fus.collectors;

public class UsageCollectorBean {
  public String implementationClass;

  public UsageCollectorBean() {
  }

  public UsageCollectorBean(String implementationClass) {
    this.implementationClass = implementationClass;
  }
}
