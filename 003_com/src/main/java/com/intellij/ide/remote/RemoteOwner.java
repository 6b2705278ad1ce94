package com.intellij.ide.remote;

/** Owner of the remote token field and its pending callbacks; its members are reached by reflection only. */
class RemoteOwner {
}
