// Stand-in for the IDE platform's ActionRemoteBehaviorSpecification: marks where (front end or backend) an action is updated in remote development.
package com.intellij.openapi.actionSystem.remoting;

public interface ActionRemoteBehaviorSpecification {
  interface Frontend extends ActionRemoteBehaviorSpecification {
  }
}
