/*
 * Reports a click with the item's position, its object of type T, and the clicked view.
 */
package com.raltebex.best.bestapplication.utils.callbacks;

import android.view.View;

public interface OnItemClickListener<T>{
    void onClick(int position, T obj, View view);
}
