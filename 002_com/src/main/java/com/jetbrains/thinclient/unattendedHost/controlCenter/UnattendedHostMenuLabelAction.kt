package com.jetbrains.thinclient.unattendedHost.controlCenter

/**
 * The label of the unattended host's menu (the backend control center). Only the place name of the actions shown from
 * its menu is here; its actionPerformed and the closures it creates are not written yet.
 */
class UnattendedHostMenuLabelAction {
  companion object {
    // The place of the actions that run from the unattended host's menu.
    const val ACTION_PLACE: String = "UnattendedHostMenu"
  }
}
