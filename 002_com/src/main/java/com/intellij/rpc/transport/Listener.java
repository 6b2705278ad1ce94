/*
 * Callback given a gateway, an endpoint and routing values; it may throw any exception.
 */
package com.intellij.rpc.transport;

import com.intellij.f.rpc.Gateway;

public interface Listener {

	void handle(Gateway remaining, int selector, Endpoint regexArgs,
			short protocol, int cgid) throws Exception;

}
