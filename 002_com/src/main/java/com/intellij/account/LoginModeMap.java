/*
 * Builds a lookup table from each JBAccountInfoService.LoginMode ordinal to a switch index: AUTO
 * maps to 1, MANUAL to 2, and any other mode stays 0.
 */
package com.intellij.account;

import com.intellij.ui.JBAccountInfoService;

// Switch indices for the JBAccountInfoService.LoginMode constants.
class LoginModeMap {
  static final int[] loginModeOrdinals;

  static {
    loginModeOrdinals = new int[JBAccountInfoService.LoginMode.values().length];
    // Each store has its own try, so a constant missing at run time raises NoSuchFieldError and
    // only leaves that slot at 0.
    try {
      loginModeOrdinals[JBAccountInfoService.LoginMode.AUTO.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      loginModeOrdinals[JBAccountInfoService.LoginMode.MANUAL.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
