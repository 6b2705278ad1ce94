// Stand-in for JDOM's Namespace (org.jdom, JDOM 1 API): a prefix and a URI; NO_NAMESPACE is the empty one.
package org.jdom;

import java.util.Objects;

public final class Namespace {
  public static final Namespace NO_NAMESPACE = new Namespace("", "");

  private final String prefix;
  private final String uri;

  private Namespace(String prefix, String uri) {
    this.prefix = prefix;
    this.uri = uri;
  }

  public static Namespace getNamespace(String prefix, String uri) {
    if (uri == null || uri.isEmpty()) return NO_NAMESPACE;
    return new Namespace(prefix == null ? "" : prefix, uri);
  }

  public String getPrefix() {
    return prefix;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Namespace && ((Namespace) o).uri.equals(uri);
  }

  @Override
  public int hashCode() {
    return Objects.hash(uri);
  }
}
