/*
 * Callback with a single method that receives a result of type T.
 */
package com.zenvatro.lib_pictureselect.interfaces;

public interface OnSelectResultListener<T> {
    void onResult(T result);
}
