// Stand-in for the NetEase live player's key derivation (com.netease.neliveplayer.proxy.crypto.KeyDeriver).
// The real derivation is not reproduced: the key source is only fitted to a 16-byte AES key length.
package com.netease.neliveplayer.proxy.crypto;

import java.util.Arrays;

public class KeyDeriver {

    public static byte[] deriveKey(byte[] keySource) {
        return Arrays.copyOf(keySource, 16);
    }
}
