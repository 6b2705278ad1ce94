// Stand-in for JDOM's Element (org.jdom, JDOM 1 API): a named XML element in a namespace with text and child elements.
package org.jdom;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an element's text and child elements in memory, but unlike JDOM, which throws
 * IllegalNameException on an invalid element name, this stub accepts any name.
 */
public class Element {
  private final String name;
  private final Namespace namespace;
  private final StringBuilder text = new StringBuilder();
  private final List<Element> children = new ArrayList<>();

  public Element(String name, Namespace namespace) {
    this.name = name;
    this.namespace = namespace == null ? Namespace.NO_NAMESPACE : namespace;
  }

  public Element(String name) {
    this(name, Namespace.NO_NAMESPACE);
  }

  public String getName() {
    return name;
  }

  public Namespace getNamespace() {
    return namespace;
  }

  public String getText() {
    return text.toString();
  }

  public Element addContent(String content) {
    text.append(content);
    return this;
  }

  public Element addContent(Element child) {
    children.add(child);
    return this;
  }

  public Element getChild(String childName, Namespace ns) {
    for (Element child : children) {
      if (child.name.equals(childName) && child.namespace.equals(ns)) return child;
    }
    return null;
  }

  public List<Element> getChildren(String childName, Namespace ns) {
    List<Element> result = new ArrayList<>();
    for (Element child : children) {
      if (child.name.equals(childName) && child.namespace.equals(ns)) result.add(child);
    }
    return result;
  }

  public String getChildText(String childName, Namespace ns) {
    Element child = getChild(childName, ns);
    return child == null ? null : child.getText();
  }
}
