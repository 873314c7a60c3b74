// Stand-in for the CityPicker library's pick listener (com.zaaach.citypicker.adapter), which no registry here serves.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /**
     * position 0 is the located city, then the listed cities in order.
     */
    void onPick(int position, City data);

    void onLocate();

    /**
     * This stub never calls onLocate; the library calls it when the user taps to locate again.
     */
    void onCancel();
}
