package com.intellij.ide.remote.proxy;

// The license dialog's scope/status kind (BannerModel.resolveScope, OrdinalMapHolder's switch map). Its constants
// are reached by key through ArgPacker only and their names are lost, so none is declared here.
public enum Callback {
}
