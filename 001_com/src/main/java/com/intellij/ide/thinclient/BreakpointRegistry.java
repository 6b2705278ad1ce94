package com.intellij.ide.thinclient;

import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.async.BreakpointHit;
import com.intellij.ide.async.BreakpointHost;
import com.intellij.ide.async.Callback;

import java.util.Collection;
import java.util.List;

/**
 * The license source that the license manager makes for one licensed item ({@link AbstractRemoteDebugger#createRequest}):
 * it is titled by its description and lists only its item. It has no license behind it: it finds nothing and grants
 * nothing (its answers are "not found"), so the license manager's own checks decide.
 */
public class BreakpointRegistry extends AbstractNamedProvider {
  private final Breakpoint breakpoint;
  private final Callback callback;
  private final String description;

  public BreakpointRegistry(int keyHigh, AbstractRemoteDebugger provider, int keyLow, Breakpoint breakpoint, Callback callback,
                            String description) {
    super(provider, description);
    this.breakpoint = breakpoint;
    this.callback = callback;
    this.description = description;
  }

  @Override
  public Breakpoint callRemote(long id) {
    return breakpoint;
  }

  @Override
  public BreakpointHit createRequest(Breakpoint global, long id) {
    return new BreakpointHit(global, null, false, false, id);
  }

  @Override
  public boolean isAllowed(Breakpoint global, long id) {
    return breakpoint != null && breakpoint.equals(global);
  }

  @Override
  public Collection listFor(Breakpoint global, long id) {
    return List.of();
  }

  @Override
  public Collection listItems(long id) {
    return breakpoint == null ? List.of() : List.of(breakpoint);
  }

  @Override
  public BreakpointHit execute(long id, Breakpoint global, BreakpointHost host) {
    return new BreakpointHit(global, host, false, false, id);
  }

  @Override
  public String getTitle(long id, Breakpoint global) {
    return description;
  }

  @Override
  public void removeItem(long id, Breakpoint global) {
  }

  @Override
  public void setEnabled(long id, boolean visible) {
  }
}
