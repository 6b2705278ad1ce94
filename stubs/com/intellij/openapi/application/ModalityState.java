// Stand-in for the IDE platform's ModalityState: names the modality under which an invokeLater runnable may run.
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState NON_MODAL = new ModalityState("NON_MODAL");
  private static final ModalityState ANY = new ModalityState("ANY");

  private final String name;

  private ModalityState(String name) {
    this.name = name;
  }

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  public static ModalityState any() {
    return ANY;
  }

  public static ModalityState defaultModalityState() {
    return NON_MODAL;
  }

  @Override
  public String toString() {
    return name;
  }

  public static ModalityState current() {
    return NON_MODAL;
  }

  /** Whether a runnable queued under {@code requested} may run now; the stand-in has no modal dialogs of its own. */
  public boolean accepts(ModalityState requested) {
    return this == NON_MODAL || requested == ANY;
  }
}
