package com.jetbrains.thinclient.unattendedHost.controlCenter

// The unattended host's menu label (control centre) action; here the place of the actions it shows in its popup.
class UnattendedHostMenuLabelAction {
  companion object {
    const val ACTION_PLACE: String = "UnattendedHostMenuLabel"
  }
}
