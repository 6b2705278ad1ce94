// Stand-in for rd's obfuscated lobby model enum `x`: the connection features a Code With Me session offers.
package com.jetbrains.codeWithMe.B;

public enum x {
  DirectTcp, Peer2PeerQuic, WsRelay, TurnRelayQuic, UserNames
}
