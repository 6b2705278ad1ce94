package com.intellij.ide.bugreport;

// A license-dialog model of one section (EventSink, Lifecycle, RemoteChannel); AbstractReflectiveHandler
// tells the kinds apart with instanceof, so each is a BannerModel.
public interface SectionModel extends BannerModel {
}
