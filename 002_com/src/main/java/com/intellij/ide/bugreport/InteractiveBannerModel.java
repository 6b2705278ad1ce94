package com.intellij.ide.bugreport;

// A license-dialog model that is set up for its panel and given its ProxyView (RemoteUiController; both through the
// reflection helper).
public interface InteractiveBannerModel extends BannerModel {
}
