/*
 * An empty final class with no members; fetchKey constructs one instance of it.
 */
package com.netease.neliveplayer.proxy.encrypt;

public final class CryptoHelper {
}
