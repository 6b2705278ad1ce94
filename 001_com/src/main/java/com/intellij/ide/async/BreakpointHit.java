package com.intellij.ide.async;

/**
 * The answer for one licensed item: the item, the source that answered, and the two flags that the license manager
 * builds it with (found, and whether the item is stopped).
 */
public class BreakpointHit {
  private final Breakpoint breakpoint;
  private final BreakpointHost host;
  private final boolean found;
  private final boolean stopped;

  public BreakpointHit(Breakpoint breakpoint, BreakpointHost host, boolean found, boolean stopped, long key) {
    this.breakpoint = breakpoint;
    this.host = host;
    this.found = found;
    this.stopped = stopped;
  }

  public Breakpoint getBreakpoint() {
    return breakpoint;
  }

  public BreakpointHost getHost() {
    return host;
  }

  public boolean isFound() {
    return found;
  }

  public boolean isStopped() {
    return stopped;
  }
}
