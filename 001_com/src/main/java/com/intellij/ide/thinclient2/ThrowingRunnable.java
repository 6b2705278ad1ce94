/*
 * Package-private no-result action whose run method declares RemoteException.
 */
package com.intellij.ide.thinclient2;

import com.intellij.ide.async.RemoteException;

interface ThrowingRunnable {
void run() throws RemoteException;
}
