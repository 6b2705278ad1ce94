// Stand-in for the IDE platform's @Service: marks a light service (created on first getService, no registration).
package com.intellij.openapi.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Service {
  Level[] value() default {};

  enum Level {
    APP, PROJECT
  }
}
