/*
 * Fills the holder's whole panel with the service's color after each bitmap buffer draw, but only
 * while the service reports highlighting; the panel size is reread on every call.
 */
package com.jetbrains.thinclient.lux.service

import com.jetbrains.rd.swing.fillRect
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import java.awt.Graphics2D
import java.awt.Rectangle

class LuxHighlighterServiceRegisterComponentAddedClosure1x1(
    private val service: LuxHighlighterService,
    private val holder: LuxFrontendComponentHolder,
) : LuxRendererListener {

    override fun afterBitmapBufferDrawn(g: Graphics2D) {
        if (!service.isHighlighted) return

        // A panel of 800 by 600 gives a rectangle from 0,0 covering the entire panel.
        Rectangle(0, 0, holder.panel.width, holder.panel.height).also {
            g.fillRect(it, service.color)
        }
    }
}
