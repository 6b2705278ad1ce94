/*
 * Carries an agreement document as HTML, its consent options and a file name on a response built
 * on AbstractResponse; each value is a plain string set and read through its own accessor pair.
 */
package com.jetbrains.ls.responses;

import com.jetbrains.common.annotations.ResponseProperty;

public class ObtainAgreementResponse extends AbstractResponse {
  private String documentHtml;
  private String consentOptions;
  private String fileName;


  @ResponseProperty
  public String getDocumentHtml() {
    return documentHtml;
  }

  public void setDocumentHtml(String documentHtml) {
    this.documentHtml = documentHtml;
  }

  @ResponseProperty
  public String getConsentOptions() {
    return consentOptions;
  }

  public void setConsentOptions(String consentOptions) {
    this.consentOptions = consentOptions;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }
}
