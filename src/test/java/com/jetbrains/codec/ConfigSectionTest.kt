/*
 * Parses XML children into a ConfigSection three times: a full service with one enabled and one
 * disabled provider, a service without a providers element, and one missing its url, which must
 * throw.
 */
package com.jetbrains.codec

import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ConfigSectionTest {
  // the only key whose low 16 bits bring every string slot of ConfigSection into its 15-entry table
  private val key = 53375

  /**
   * Returns the child nodes of the root element, including the whitespace text nodes between the
   * elements.
   */
  private fun children(xml: String) = DocumentBuilderFactory.newInstance().newDocumentBuilder()
    .parse(ByteArrayInputStream(xml.toByteArray())).documentElement.childNodes

  @Test
  fun `a service configuration parses into its section and enabled providers, a section without providers has none, a missing element is refused`() {
    val section = ConfigSection.parseSection(0, children("""
      <config><name> JetBrains Account </name><url>https://127.0.0.1/account</url><path>/oauth</path>
        <description>test</description>
        <providers>
          <provider name="github" scope="openid" login-url="https://127.0.0.1/login" endsession-url="https://127.0.0.1/logout"/>
          <provider enabled="false" name="off" scope="s" login-url="l" endsession-url="e"/>
        </providers></config>"""), key)
    // The name comes back trimmed of the spaces around it in the XML.
    assertEquals("JetBrains Account", section.getName(0))
    assertEquals("https://127.0.0.1/account", section.getUrl(0))
    // single() also checks that the provider with enabled="false" was left out.
    val entry = section.getEntries(0, 0).single()
    assertEquals(listOf("github", "openid", "https://127.0.0.1/login", "https://127.0.0.1/logout"),
                 listOf(entry.serviceName, entry.scope, entry.loginUrl, entry.endsessionUrl))

    val noProviders = ConfigSection.parseSection(0, children(
      "<config><name>n</name><url>u</url><path>p</path><description>d</description></config>"), key)
    // A missing providers element yields an empty list rather than an error.
    assertEquals(0, noProviders.getEntries(0, 0).size)

    val error = assertThrows<Exception> {
      ConfigSection.parseSection(0, children("<config><name>n</name><path>p</path><description>d</description></config>"), key)
    }
    // The message names the missing element.
    assertEquals("The service configuration has no url", error.message)
  }
}
