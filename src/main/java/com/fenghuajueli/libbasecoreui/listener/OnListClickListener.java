/*
 * Generic callback that receives a position and the item of type T at that position.
 */
package com.fenghuajueli.libbasecoreui.listener;

public interface OnListClickListener<T> {
    void itemClick(int position, T data);
}
