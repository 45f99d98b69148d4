/*
 * Receives a clicked brand and its position in the list showing it.
 */
package com.gallero.jituuserandroid.widget.brandpicker.adapter;

import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;

public interface InnerListener {
    void brandClick(int position, Brand.ListBean brand);
}
