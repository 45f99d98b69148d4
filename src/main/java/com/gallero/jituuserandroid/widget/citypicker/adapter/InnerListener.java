/*
 * Receives CityListAdapter's city picks and its requests to start locating.
 */
package com.gallero.jituuserandroid.widget.citypicker.adapter;

import com.gallero.jituuserandroid.widget.citypicker.model.City;

public interface InnerListener {
    void cityClick(int position, City city);

    void locate();
}
