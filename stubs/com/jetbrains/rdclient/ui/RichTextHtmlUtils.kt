// Stand-in for the rd client's RichTextHtmlUtils: the html with its attributed parts highlighted (here: the html as it came).
package com.jetbrains.rdclient.ui

object RichTextHtmlUtils {
  @JvmStatic
  fun highlightAttributedParts(html: String): String? = html
}
