/*
 * Callback contract through which a view shows and then removes a loading indicator.
 */
package com.ll.dailydrama.Repository.retrofit;

public interface IBaseView {
    void showLoading();
    void removeLoading();
}
