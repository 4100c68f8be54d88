/*
 * Root of the parsed tree: a list of countries created with the object. getCountry returns that
 * same live list, so changes made through it and through addCountry land in one list.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

import java.util.ArrayList;
import java.util.List;

public final class CountriesType {
    private final List<CountryType> country = new ArrayList<CountryType>();

    public List<CountryType> getCountry() {
        return country;
    }

    public void addCountry(CountryType value) {
        country.add(value);
    }
}
