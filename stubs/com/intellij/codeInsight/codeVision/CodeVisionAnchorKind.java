// Stand-in for the IDE platform's CodeVisionAnchorKind: where code vision entries are shown.
package com.intellij.codeInsight.codeVision;

public enum CodeVisionAnchorKind {
  Top, Right, NearScroll, Default
}
