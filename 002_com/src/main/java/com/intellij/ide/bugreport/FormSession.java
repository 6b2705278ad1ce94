package com.intellij.ide.bugreport;

// The licence dialog's model of the link/URL form (LoadingFormPanel); AbstractReflectiveHandler counts it among
// the BannerModel kinds.
public interface FormSession extends BannerModel {
}
