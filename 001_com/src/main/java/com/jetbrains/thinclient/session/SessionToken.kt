/*
 * Wraps a raw token string as AuthorizationData without adding any members.
 */
package com.jetbrains.thinclient.session

class SessionToken(token: String) : AuthorizationData(token)
