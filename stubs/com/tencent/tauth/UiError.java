// Stand-in for the QQ SDK (com.tencent.tauth.UiError): the error a QQ request reports.
package com.tencent.tauth;

public class UiError {
    public String errorDetail;

    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
