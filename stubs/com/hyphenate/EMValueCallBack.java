// Stand-in for the Hyphenate IM SDK's EMValueCallBack: the outcome of an asynchronous call with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
