// Stand-in for the NetEase live player's key unscrambling (com.netease.neliveplayer.proxy.crypto.ByteShuffler).
// The real scrambling is not reproduced: applyKey leaves the data as it is.
package com.netease.neliveplayer.proxy.crypto;

public class ByteShuffler {

    public static void applyKey(byte[] data, byte[] key) {
    }

    /** Reverses a[from..to], both ends included. */
    public static void reverse(byte[] a, int from, int to) {
        for (; from < to; from++, to--) {
            byte b = a[from];
            a[from] = a[to];
            a[to] = b;
        }
    }
}
