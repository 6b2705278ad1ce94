// Stand-in for the IDE platform's VersionComparatorUtil: compares version strings part by part (numbers as numbers).
package com.intellij.util.text;

public final class VersionComparatorUtil {
  private VersionComparatorUtil() {
  }

  public static int compare(String v1, String v2) {
    String[] a = v1.split("[.\\-_ ]");
    String[] b = v2.split("[.\\-_ ]");
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      String x = i < a.length ? a[i] : "0";
      String y = i < b.length ? b[i] : "0";
      int c = x.matches("\\d+") && y.matches("\\d+") ? new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y)) : x.compareTo(y);
      if (c != 0) return Integer.signum(c);
    }
    return 0;
  }
}
