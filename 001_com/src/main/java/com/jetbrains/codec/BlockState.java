/*
 * Holds working arrays: an eight-long state, a two-long counter and nonce, two sixteen-long
 * workspaces, a 128-byte buffer, a position and a limit. The constructor only allocates these,
 * fixes rounds at 2 and clears a boolean field through a StringTable lookup; nothing here reads
 * them.
 */
package com.jetbrains.codec;

import com.jetbrains.codeWithMe.model.StringTable;

final class BlockState {
   private final long[] state;
   private final long[] counter;
   private final long[] nonce;
   private boolean finished;
   private final long[] workspace;
   private final long[] auxWorkspace;
   private final byte[] buffer;
   private int position;
   private final int blockLimit;
   private final int rounds;

   BlockState(int blockLimit, long key) {
      this.state = new long[8];
      this.counter = new long[2];
      this.nonce = new long[2];
      try {
         StringTable.getField(-256975753715817626L, key).setBoolean(this,false);
         this.workspace = new long[16];
         this.auxWorkspace = new long[16];
         this.rounds = 2;
         this.buffer = new byte[128];
         this.blockLimit = blockLimit;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
