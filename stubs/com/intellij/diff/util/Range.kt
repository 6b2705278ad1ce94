// Stand-in for the IDE platform's diff Range: a changed block, lines [start1, end1) of the left side against [start2, end2) of the right.
package com.intellij.diff.util

data class Range(val start1: Int, val end1: Int, val start2: Int, val end2: Int)
