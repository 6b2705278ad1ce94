// Stand-in for the IDE platform's BuildNumber: a product code and dotted build components, parsed from text like "JBC-241.15989.150".
package com.intellij.openapi.util;

public final class BuildNumber {
  private final String productCode;
  private final String numbers;

  public BuildNumber(String productCode, String numbers) {
    this.productCode = productCode == null ? "" : productCode;
    this.numbers = numbers;
  }

  /**
   * Unlike the platform's parser, null text throws here, and the numbers part is kept unparsed and
   * unchecked.
   */
  public static BuildNumber fromString(String text) {
    int dash = text.indexOf('-');
    String code = dash < 0 ? "" : text.substring(0, dash);
    String rest = dash < 0 ? text : text.substring(dash + 1);
    return new BuildNumber(code, rest);
  }

  public String getProductCode() {
    return productCode;
  }

  public String asStringWithoutProductCodeAndSnapshot() {
    return numbers.endsWith(".SNAPSHOT") ? numbers.substring(0, numbers.length() - ".SNAPSHOT".length()) : numbers;
  }

  public String asString() {
    return productCode.isEmpty() ? numbers : productCode + "-" + numbers;
  }

  @Override
  public String toString() {
    return asString();
  }
}
