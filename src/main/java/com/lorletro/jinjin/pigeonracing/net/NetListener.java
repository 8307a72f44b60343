/*
 * Callback pair for a request: the raw response text or an error message.
 */
package com.lorletro.jinjin.pigeonracing.net;

public interface NetListener {

    public void netSuccess(String response);

    public void netFail(String errMsg);

}
