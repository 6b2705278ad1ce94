/*
 * Declares a section model that gets timeouts, refreshes and URL opens by a long key, and hide and
 * update events keyed by an int, short and int triple.
 */
package com.intellij.ide.bugreport;

import java.util.List;

import com.intellij.ide.async.ActionContext;

public interface EventSink extends SectionModel {
  /**
   * Interface fields are implicitly static and final, so every implementer shares these same
   * holders.
   */
  StateHolder<List<ActionContext>> entries = new StateHolder<>();
  StateHolder<ActionContext> current = new StateHolder<>();
  StateHolder<BannerModel> handler = new StateHolder<>();
  StateHolder<Boolean> ready = new StateHolder<>();
  void notifyTimeout(long ms);

  void onRefresh(long key);

  void onHide(int keyHigh, short keyMiddle, int keyLow);

  void onUpdate(int keyHigh, short keyMiddle, int keyLow);

  void openUrl(long key);
}
