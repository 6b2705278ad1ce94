package com.intellij.ide.consent;

import java.awt.CardLayout;
import java.util.function.Consumer;

import javax.swing.JPanel;

// Shows the consent panel's card of its model's state (Choice, Input, Accepted).
final class CardSwitchListener implements Consumer<RemoteModel>, ConsentStateListener {
  private final ConsentPanel panel;
  private final CardLayout cardLayout;
  private final JPanel cards;

  CardSwitchListener(ConsentPanel panel, CardLayout cardLayout, JPanel cards) {
    this.panel = panel;
    this.cardLayout = cardLayout;
    this.cards = cards;
  }

  // Registered as the model's listener too (ConsentPanel): nothing to do there, the state listener already shows the
  // state's card when added and on each state change, and other model changes leave the state as it is.
  @Override
  public void accept(RemoteModel model) {
  }

  @Override
  public void stateChanged(ConsentState state) {
    cardLayout.show(cards, state.name());
  }
}
