package com.jetbrains.thinclient.session

// What authorizes the client at a Code With Me server: a part (a login or a session token).
sealed class AuthorizationData(val part: String)

// A login and its password.
class BasicCredentials(val login: String, val password: String) : AuthorizationData(login)
