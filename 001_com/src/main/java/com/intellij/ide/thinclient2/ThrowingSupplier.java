/*
 * Package-private supplier of an R value whose get method declares RemoteException.
 */
package com.intellij.ide.thinclient2;

import com.intellij.ide.async.RemoteException;

interface ThrowingSupplier<R> {
R get() throws RemoteException;
}
