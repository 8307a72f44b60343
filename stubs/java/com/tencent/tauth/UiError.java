// Stand-in for the QQ Connect SDK (com.tencent.tauth): the error a QQ share reports.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
