/*
 * Single-method callback that answers a request for a given descriptor with a response, or throws
 * LicenseState instead.
 */
package com.intellij.account;

import com.intellij.ide.async.LicenseState;
import com.intellij.ide.remote.proxy.Descriptor;
import com.intellij.ide.async.session.Request;
import com.intellij.ide.async.session.Response;

@FunctionalInterface
interface RequestHandler {
    Response handle(Descriptor descriptor, Request request) throws LicenseState;
}
