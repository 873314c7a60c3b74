// Stand-in for the CityPicker library's located city (com.zaaach.citypicker.model), which no registry here serves.
package com.zaaach.citypicker.model;

/**
 * The city the picker shows first, as the user's location.
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
