package com.intellij.ide.remote.proxy;

import java.util.Collection;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ClientProject;
import com.intellij.ide.async.EntityNode;

// The license dialog's model of entries (products/projects) keyed by ActionContext; SessionProxy implements it.
public interface Channel {
  ActionContext getSource(long seed);

  ClientContext getContext(long seed);

  ActionContext resolveSource(long seed);

  Collection listHandlers(long seed);

  ClientProject createEntry(long seed, ActionContext context);

  boolean isRegistered(long seed, ActionContext context);

  Collection getChildren(long seed, ActionContext context);

  String getDisplayName(long seed, ActionContext context);

  ClientProject createEntryWithItem(long seed, ActionContext context, EntityNode entityNode);

  void invalidate(ActionContext context, long seed);

  void scheduleUpdate(long seed, boolean refresh);
}
