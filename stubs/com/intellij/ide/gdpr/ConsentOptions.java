// Stand-in for the IDE platform's ConsentOptions: the known consents (none unless set) filtered by a condition.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final ConsentOptions INSTANCE = new ConsentOptions();
  private final List<Consent> consents = new CopyOnWriteArrayList<>();

  private ConsentOptions() {
  }

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  public void setConsents(List<Consent> list) {
    consents.clear();
    consents.addAll(list);
  }

  // First: the matching consents; second: whether the user must still confirm any of them.
  public Pair<List<Consent>, Boolean> getConsents(Predicate<Consent> filter) {
    List<Consent> matching = consents.stream().filter(filter).toList();
    return Pair.create(matching, matching.stream().anyMatch(c -> !c.isAccepted()));
  }
}
