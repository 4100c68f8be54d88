/*
 * Holds one line: its id, name, icon name and its stations in insertion order. The station list is
 * created with the object, and getStation returns that live list, so addStation and outside
 * changes share it.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

import java.util.ArrayList;
import java.util.List;

public final class LineType {
    private IdType id;
    private NameType name;
    private String icon;
    private final List<StationType> station = new ArrayList<StationType>();

    public void setId(IdType value) {
        this.id = value;
    }

    public void setName(NameType value) {
        this.name = value;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public List<StationType> getStation() {
        return station;
    }

    public void addStation(StationType value) {
        station.add(value);
    }
}
