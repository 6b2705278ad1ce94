// Stand-in for the IDE platform's Consent: one data-sharing consent (id, version, name, text, accepted).
package com.intellij.ide.gdpr;

/**
 * Immutable record of one consent; derive copies it with only the accepted flag changed.
 */
public final class Consent {
  private final String id;
  private final Version version;
  private final String name;
  private final String text;
  private final boolean accepted;

  public Consent(String id, Version version, String name, String text, boolean accepted) {
    this.id = id;
    this.version = version;
    this.name = name;
    this.text = text;
    this.accepted = accepted;
  }

  public String getId() {
    return id;
  }

  public Version getVersion() {
    return version;
  }

  public String getName() {
    return name;
  }

  public String getText() {
    return text;
  }

  public boolean isAccepted() {
    return accepted;
  }

  public Consent derive(boolean accepted) {
    return new Consent(id, version, name, text, accepted);
  }
}
