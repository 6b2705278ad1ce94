package com.intellij.ide.thinclient;

import com.intellij.host.state.HostEntry;
import com.intellij.ide.breakpoint.BreakpointInfo;

import java.io.File;

/**
 * A licensed item of the license manager (a paid plugin found by the plugin scan): its information, its current
 * license entry and the directory where its license is stored.
 */
public class BreakpointNode {
  private final AbstractRemoteDebugger owner;
  private final BreakpointInfo info;
  private HostEntry entry;
  private final File directory;

  public BreakpointNode(AbstractRemoteDebugger owner, BreakpointInfo info, HostEntry entry, File directory, long key) {
    this.owner = owner;
    this.info = info;
    this.entry = entry;
    this.directory = directory;
  }
}
