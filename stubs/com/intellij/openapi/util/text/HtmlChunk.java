// Stand-in for the IDE platform's HtmlChunk: a piece of HTML text (raw text, or an element with attributes and children).
package com.intellij.openapi.util.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class HtmlChunk {
  public static HtmlChunk raw(String html) {
    return new Raw(html);
  }

  public static HtmlChunk text(String text) {
    return new Raw(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
  }

  public static Element tag(String name) {
    return new Element(name, new LinkedHashMap<>(), new ArrayList<>());
  }

  public static Element html() {
    return tag("html");
  }

  public static Element body() {
    return tag("body");
  }

  public static Element div() {
    return tag("div");
  }

  public static Element div(String style) {
    return div().style(style);
  }

  public Element wrapWith(Element parent) {
    return parent.child(this);
  }

  public abstract void appendTo(StringBuilder sb);

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    appendTo(sb);
    return sb.toString();
  }

  private static final class Raw extends HtmlChunk {
    private final String html;

    Raw(String html) {
      this.html = html == null ? "" : html;
    }

    @Override
    public void appendTo(StringBuilder sb) {
      sb.append(html);
    }
  }

  public static final class Element extends HtmlChunk {
    private final String name;
    private final Map<String, String> attributes;
    private final List<HtmlChunk> children;

    Element(String name, Map<String, String> attributes, List<HtmlChunk> children) {
      this.name = name;
      this.attributes = attributes;
      this.children = children;
    }

    public Element attr(String attribute, String value) {
      Map<String, String> attrs = new LinkedHashMap<>(attributes);
      attrs.put(attribute, value);
      return new Element(name, attrs, children);
    }

    public Element style(String style) {
      return attr("style", style);
    }

    public Element child(HtmlChunk chunk) {
      List<HtmlChunk> kids = new ArrayList<>(children);
      kids.add(chunk);
      return new Element(name, attributes, kids);
    }

    public Element children(HtmlChunk... chunks) {
      Element e = this;
      for (HtmlChunk c : chunks) e = e.child(c);
      return e;
    }

    public Element addRaw(String html) {
      return child(raw(html));
    }

    @Override
    public void appendTo(StringBuilder sb) {
      sb.append('<').append(name);
      attributes.forEach((k, v) -> sb.append(' ').append(k).append("=\"").append(v.replace("\"", "&quot;")).append('"'));
      sb.append('>');
      for (HtmlChunk c : children) c.appendTo(sb);
      sb.append("</").append(name).append('>');
    }
  }
}
