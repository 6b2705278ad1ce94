package com.intellij.ide.bugreport;

// The license dialog's model of the link/URL form (LoadingFormPanel); AbstractReflectiveHandler counts it among
// the BannerModel kinds.
public interface FormSession extends BannerModel {
  // Connects with the link entered in the form (LoadingFormPanel's connect button).
  void apply();
}
