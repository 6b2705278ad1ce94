package com.intellij.ide.license.ui;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.remote.proxy.Channel;
import com.intellij.ui.components.JBList;

import javax.swing.DefaultListModel;

// SelectionListPanel's list of the channel's entries.
class ItemList extends JBList<ActionContext> {
  final Channel channel;

  ItemList(DefaultListModel<ActionContext> items, Channel channel, long key) {
    super(items);
    this.channel = channel;
  }
}
