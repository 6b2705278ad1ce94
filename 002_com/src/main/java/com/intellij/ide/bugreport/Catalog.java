/*
 * Declares a banner model with one shared holder for a list of contact entries.
 */
package com.intellij.ide.bugreport;

import java.util.List;

public interface Catalog extends BannerModel {
  StateHolder<List<ContactEntry>> items = new StateHolder<>();
}
