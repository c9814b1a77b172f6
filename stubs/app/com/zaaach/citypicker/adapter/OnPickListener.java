/* Stand-in for CityPicker (zaaach): what the picker reports. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** A city was picked; position is its place in the row or list it was picked from. */
    void onPick(int position, City data);

    /** The picker needs the device's location (then locateComplete answers). */
    void onLocate();

    void onCancel();
}
