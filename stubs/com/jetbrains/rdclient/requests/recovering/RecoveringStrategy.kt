// Stand-in for the rd client's RecoveringStrategy: how the client recovers its requests to the backend after a failure.
package com.jetbrains.rdclient.requests.recovering

interface RecoveringStrategy
