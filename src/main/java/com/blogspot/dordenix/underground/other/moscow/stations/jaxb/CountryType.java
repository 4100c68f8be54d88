/*
 * Holds one country with its id, name, icon name and cities. The city list is final and created
 * with the object, so getCity never returns null and returns the list addCity appends to. The id,
 * name and icon stay null until set and have no getters.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

import java.util.ArrayList;
import java.util.List;

public final class CountryType {
    private IdType id;
    private NameType name;
    private String icon;
    private final List<CityType> city = new ArrayList<CityType>();

    public void setId(IdType value) {
        this.id = value;
    }

    public void setName(NameType value) {
        this.name = value;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public List<CityType> getCity() {
        return city;
    }

    public void addCity(CityType value) {
        city.add(value);
    }
}
