package com.jetbrains.thinclient.session

// What authorizes the client at a Code With Me server: a part (a login or a session token) and its secret, if any.
sealed class AuthorizationData(val part: String, val secret: String?)

// A login and its password.
class BasicCredentials(val login: String, val password: String) : AuthorizationData(login, password)
