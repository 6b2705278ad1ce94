/*
 * Base for RemoteTimeService implementations that fixes getDisplayLabel to null and checkFlags to
 * false, and leaves the other methods to subclasses. invokeRemote dispatches by reflection:
 * ArgPacker derives the arguments and the Method from the id, the method runs on this object, and
 * any failure leaves unchecked. A static initState is also kept, read and written through static
 * accessors.
 */
package com.intellij.remote.nodes;

import com.intellij.openapi.util.NlsContexts;
import com.intellij.transport.udp.TimeoutException;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public abstract class BaseRemoteObject implements RemoteTimeService {
	private static int initState;

	static{
		if(computeInitCode() == 0) {
			setInitState(126);
		}
	}


  @Nullable
  @Override
  @NlsContexts.Label
  public String getDisplayLabel(final long type) {
    return null;
  }

@Override
public boolean checkFlags(int value, short kind, int extra) {
	return false;
}
// Invokes the method that the registry resolves for the key, with the arguments it supplies.
public boolean invokeRemote(long methodId, boolean isSuspend) {
	try {
		Object[] args = ArgPacker.pack(methodId ^ 0x548e9f403339L);
		Method method = ArgPacker.resolveMethod(-728242442764896453L, methodId);
		try {
			return (Boolean)method.invoke(this, args);
		} catch(InvocationTargetException e) {
			// Unwraps the reflection wrapper so callers get the invoked method's own exception.
			throw e.getTargetException();
		}
	} catch(Throwable e1) {
		// sneakyThrow throws by itself, so its return value is never used and checked exceptions
		// pass undeclared.
		throw sneakyThrow(e1);
	}
}
protected BaseRemoteObject() {
}
public static void setInitState(int state) {
	BaseRemoteObject.initState = state;
}
public static int getInitState() {
	return BaseRemoteObject.initState;
}
public static int computeInitCode() {
	int state = getInitState();
	try{
		if(state == 0) {
			return 27;
		}
		return 0;
	}catch(TimeoutException e) {
		throw passThrough(e);
	}
}
private static TimeoutException passThrough(TimeoutException e) {
	return e;
}
// Rethrows any throwable without declaring it.
private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
	throw (E)e;
}
}
