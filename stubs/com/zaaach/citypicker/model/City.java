// Stand-in for the CityPicker library's city (com.zaaach.citypicker.model), which no registry here serves.
package com.zaaach.citypicker.model;

/**
 * A city with its province and administrative code.
 */
public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    /**
     * Only getName is offered here; the library's City also has getters for its province and code.
     */
    public String getName() {
        return name;
    }
}
