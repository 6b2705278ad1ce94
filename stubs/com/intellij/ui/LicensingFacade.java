// Stand-in for the IDE platform's LicensingFacade: the licence facts the IDE publishes (none until set).
package com.intellij.ui;

import java.util.Date;

public class LicensingFacade {
  private static volatile LicensingFacade instance;

  public String licensedTo;
  public String metadata;
  public boolean isEvaluation;
  public Date expirationDate;

  public static LicensingFacade getInstance() {
    return instance;
  }

  public static void setInstance(LicensingFacade facade) {
    instance = facade;
  }

  public String getLicensedToMessage() {
    return licensedTo;
  }

  public boolean isEvaluationLicense() {
    return isEvaluation;
  }

  public Date getExpirationDate() {
    return expirationDate;
  }
}
