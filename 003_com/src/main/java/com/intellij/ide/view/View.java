package com.intellij.ide.view;

/** Owner of a {@link ViewFlags} set; its members are reached by reflection only. */
class View {
}
