// Stand-in for the IDE platform's JDOMUtil: load() parses XML text with the JDK parser into the org.jdom stand-in tree.
package com.intellij.openapi.util;

import org.jdom.Element;
import org.jdom.Namespace;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.xml.sax.InputSource;

public final class JDOMUtil {
  private JDOMUtil() {
  }

  public static Element load(CharSequence xml) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    org.w3c.dom.Element root = factory.newDocumentBuilder()
      .parse(new InputSource(new StringReader(xml.toString()))).getDocumentElement();
    return convert(root);
  }

  /**
   * Attributes, comments and processing instructions are not copied, so the tree holds only names,
   * namespaces and text, while the platform's load keeps attributes.
   */
  private static Element convert(org.w3c.dom.Element source) {
    String local = source.getLocalName() != null ? source.getLocalName() : source.getTagName();
    Element target = new Element(local, Namespace.getNamespace(source.getPrefix(), source.getNamespaceURI()));
    NodeList nodes = source.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node node = nodes.item(i);
      if (node.getNodeType() == Node.ELEMENT_NODE) {
        target.addContent(convert((org.w3c.dom.Element) node));
      } else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
        target.addContent(node.getNodeValue());
      }
    }
    return target;
  }
}
