/*
 * Label that shows its text to the left of an external-link arrow icon, and whose perform override
 * passes a String to BrowserUtil.browse. Both toString and perform read that String from a field
 * resolved at run time through ArgPacker. Any failure in either method propagates unchanged.
 */
package com.intellij.ide.remote.proxy;

import java.lang.reflect.Field;

import javax.swing.SwingConstants;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.ArgPacker;

/**
 * A link label with an external-link arrow icon after its text; activating it opens the URL in the browser.
 */
public class ExternalLinkLabel extends ArrowLabel {
  private final String url;

  private static final String prefix;

  static {
    // the text is stored masked and unmasked once at class load
    char[] chars = "".toCharArray();
    int i = 0;
    do {
      int mask;
      // The mask cycles through seven values by character position, and each character is XORed
      // with 17 combined with that mask.
      switch (i % 7) {
        case 0:
          mask = 62;
          break;
        case 1:
          mask = 104;
          break;
        case 2:
          mask = 68;
          break;
        case 3:
          mask = 77;
          break;
        case 4:
          mask = 98;
          break;
        case 5:
          mask = 117;
          break;
        default:
          mask = 60;
          break;
      }
      chars[i] = (char) (chars[i] ^ (17 ^ mask));
      i++;
    } while (i < chars.length);
    prefix = new String(chars).intern();
  }

  public ExternalLinkLabel(@NlsContexts.LinkLabel String text, long descriptorHandle, String url) {
    // ArrowLabel receives the caller's handle XORed with a fixed constant, not the raw handle.
    super(text, descriptorHandle ^ 0x405c5ea00bb0L, AllIcons.Ide.External_link_arrow);
    // The text goes before the icon with zero gap, so the arrow directly follows the text.
    setHorizontalTextPosition(SwingConstants.LEFT);
    setIconTextGap(0);
    this.url = url;
  }

  @Override
  public String toString() {
    try {
      Field urlField = ArgPacker.resolveField(7298274067421151438L, 82837710397948L);
      String u = (String) urlField.get(this);
      // The result is the unmasked prefix followed by the field's value.
      return prefix + u;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  protected void perform(long descriptorHandle) {
    try {
      Field urlField = ArgPacker.resolveField(-7023483962172458239L, descriptorHandle);
      String u = (String) urlField.get(this);
      BrowserUtil.browse(u);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
