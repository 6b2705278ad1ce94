/*
 * Builds a SubscriptionPanel for a product that its license source allows, then checks the two
 * check boxes it offers and the message ids that collectMessages returns for the checked boxes.
 */
package com.intellij.ide.thinclient2

import com.intellij.ide.async.Breakpoint
import com.intellij.ide.async.BreakpointHit
import com.intellij.ide.async.BreakpointHost
import com.intellij.ide.thinclient.RemoteSessionProxy2
import com.intellij.util.ui.UIUtil
import javax.swing.JCheckBox
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SubscriptionPanelTest {
  private val product = object : Breakpoint {}

  // the license source of a product other than the running one, which allows the subscription
  private val source = object : RemoteApi {
    override fun callRemote(id: Long): Breakpoint? = null
    // Allows only the product object itself, compared by identity, so the panel must pass on the
    // same product it was given.
    override fun isAllowed(global: Breakpoint, id: Long) = global === product
    override fun getTitle(id: Long, global: Breakpoint) = "Product"
    // The remaining calls fail if they are reached, so building the panel and collecting its
    // messages must not need them.
    override fun createRequest(global: Breakpoint, id: Long): BreakpointHit = error("not used")
    override fun listFor(global: Breakpoint, id: Long): Collection<*> = error("not used")
    override fun listItems(id: Long): Collection<*> = error("not used")
    override fun execute(id: Long, global: Breakpoint, host: BreakpointHost): BreakpointHit = error("not used")
    override fun removeItem(id: Long, global: Breakpoint) = error("not used")
    override fun setEnabled(id: Long, visible: Boolean) = error("not used")
    override fun fetchState(id: Long): RemoteSessionProxy2 = error("not used")
  }

  @Test
  fun `offers the news and tips check boxes and collects the checked ones`() {
    // the obfuscator's keys: their low bits pick the string-table slots that the panel's calls read
    val panel = SubscriptionPanel(source, 46650L, product)
    // The boxes come in tree order, and both the label list and the id list below assume that
    // order.
    val boxes = UIUtil.uiTraverser(panel).preOrderDfsTraversal().filterIsInstance<JCheckBox>()
    assertEquals(listOf("notification.subscribe.newsletter.label", "license.dialog.subscribe.tips.checkbox"), boxes.map { it.text })

    boxes.forEach { it.isSelected = true }
    assertEquals(listOf("product-news", "tips"), panel.collectMessages(55081L))
    // Unchecking the news box drops product-news and leaves tips in place.
    boxes[0].isSelected = false
    assertEquals(listOf("tips"), panel.collectMessages(55081L))
  }
}
