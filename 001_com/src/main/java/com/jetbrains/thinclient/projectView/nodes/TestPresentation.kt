/*
 * Reduces an RdColoredFragment to only its text.
 */
package com.jetbrains.thinclient.projectView.nodes

import com.jetbrains.rd.ide.model.RdColoredFragment

private val testPresentation: (RdColoredFragment) -> CharSequence = { it.text }
