/*
 * Callback for an async request: a thrown error, success with code and data, or a failure code.
 */
package com.lge.puricaremini.Utils;

public interface RetroCallback<T> {

    void onError(Throwable t);

    void onSuccess(int code, T receivedData);

    void onFailure(int code);

}
