// Stand-in for the rd platform's ConnectionResult: what a connection attempt of a client connector came to.
package com.jetbrains.rd.platform.codeWithMe.connection

class ConnectionResult
