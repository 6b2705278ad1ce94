package com.intellij.ide.license.dialog.model;

import com.intellij.ide.bugreport.BannerAction;

import java.util.List;

// The message of a license-dialog banner (BannerModel's ERROR_BANNER and INFO_BANNER properties): its text, its
// actions, and whether the user can close it.
public interface Callback {
  String getText();

  List<BannerAction> getActions();

  boolean isClosable();
}
