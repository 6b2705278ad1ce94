package com.intellij.ide.license.ui;

import com.intellij.ide.bugreport.BannerModel;
import com.intellij.ide.license.dialog.ActionContext;
import com.intellij.ide.license.dialog.PanelType;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

// Base of the license dialog's panels that show one banner model (BannerPanel): keeps the model, the panel's width
// kind and the provider of the contexts that banner actions run with; initLayout(long) lays the panel out.
abstract class BasePanel<T extends BannerModel> extends JBPanel<BasePanel<T>> {
  final BannerModel model;
  final PanelType kind = PanelType.WIDE;
  // an action's context is the place it was started from
  final ContextProvider contextProvider = (keyHigh, keyMiddle, keyLow, place) -> place;

  BasePanel(BannerModel model, long key) {
    this.model = model;
  }

  abstract void initLayout(long key);

  int getHorizontalInset(long key) {
    return JBUI.scale(kind == PanelType.WIDE ? 32 : 20);
  }

  JBPanel createBannerHolder(long key) {
    JBPanel holder = new JBPanel();
    holder.setOpaque(false);
    return holder;
  }

  void customizeBanner(int keyHigh, short keyMiddle, InlineBanner banner, int keyLow) {
  }

  boolean shouldOffsetContent() {
    return false;
  }

  interface ContextProvider {
    Object createContext(int keyHigh, short keyMiddle, int keyLow, ActionContext place);
  }
}
