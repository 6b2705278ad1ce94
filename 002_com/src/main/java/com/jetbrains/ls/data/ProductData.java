/*
 * Describes one product entry inside a license: its code, fallback and paid-up-to dates, an
 * extended flag and a string property map, each with a getter and setter. The full constructor
 * stores its arguments as given and, if the FormTelemetry counter is non-zero, sets the
 * ProductDataProperties config value to a non-null string.
 */
package com.jetbrains.ls.data;

import com.intellij.ide.async.FormTelemetry;

import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class ProductData {
  String code;
  Date fallbackDate;
  Date paidUpTo;
  Boolean extended;
  Map<String, String> properties;

  public ProductData() {
  }

  public ProductData(String code,
                     Date fallbackDate,
                     Date paidUpTo,
                     Boolean extended,
                     Map<String, String> properties) {
    this.code = code;
    this.fallbackDate = fallbackDate;
    this.paidUpTo = paidUpTo;
    this.extended = extended;
    this.properties = properties;
    // The counter becomes non-zero once a LicenseData is built while the config value is non-null.
    // From then on this keeps the config value non-null, so each later LicenseData construction
    // raises the counter again.
    if (FormTelemetry.getCounter() != 0) {
      ProductDataProperties.setConfigValue("");
    }
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  @Nullable
  public Date getFallbackDate() {
    return fallbackDate;
  }

  public void setFallbackDate(Date fallbackDate) {
    this.fallbackDate = fallbackDate;
  }

  @Nullable
  public Date getPaidUpTo() {
    return paidUpTo;
  }

  public void setPaidUpTo(Date paidUpTo) {
    this.paidUpTo = paidUpTo;
  }

  @Nullable
  public Boolean getExtended() {
    return extended;
  }

  public void setExtended(Boolean extended) {
    this.extended = extended;
  }

  public Map<String, String> getProperties() {
    return properties;
  }

  public void setProperties(Map<String, String> properties) {
    this.properties = properties;
  }
}
