// Stand-in for the rd library's IRdCall: a call to the other side that answers later.
package com.jetbrains.rd.framework

interface IRdCall<TReq, TRes> {
  suspend fun startSuspending(request: TReq): TRes
}
