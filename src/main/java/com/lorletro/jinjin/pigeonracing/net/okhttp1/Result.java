/*
 * Empty interface: it declares no methods or constants.
 */
package com.lorletro.jinjin.pigeonracing.net.okhttp1;

public  interface Result {
}
