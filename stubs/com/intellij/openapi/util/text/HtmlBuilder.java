// Stand-in for the IDE platform's HtmlBuilder: collects HtmlChunks in order.
package com.intellij.openapi.util.text;

import java.util.ArrayList;
import java.util.List;

public final class HtmlBuilder {
  private final List<HtmlChunk> chunks = new ArrayList<>();

  public HtmlBuilder append(HtmlChunk chunk) {
    chunks.add(chunk);
    return this;
  }

  public HtmlBuilder append(String text) {
    return append(HtmlChunk.text(text));
  }

  public HtmlChunk.Element wrapWith(HtmlChunk.Element parent) {
    return parent.children(chunks.toArray(new HtmlChunk[0]));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (HtmlChunk c : chunks) c.appendTo(sb);
    return sb.toString();
  }
}
