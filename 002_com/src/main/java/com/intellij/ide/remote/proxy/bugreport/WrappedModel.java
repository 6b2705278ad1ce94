package com.intellij.ide.remote.proxy.bugreport;

import com.intellij.ide.bugreport.BannerModel;

// A license-dialog model that wraps another one; AbstractReflectiveHandler counts it among the BannerModel kinds.
public interface WrappedModel extends BannerModel {
}
