package com.intellij.ide.remote;

// Gives the license dialog the URL that RemoteUiController.openUrl opens in the browser (through the reflection helper).
public interface UrlProvider {
}
