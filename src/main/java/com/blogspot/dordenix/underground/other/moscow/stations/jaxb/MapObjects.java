/*
 * Holds one map object's grid position, icon, name, geo code and its list of properties. Nothing
 * is read back: setters and addProperty store values that no method in this class returns.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

import java.util.ArrayList;
import java.util.List;

/**
 * A point of interest on the city's map, with its properties.
 */
public final class MapObjects {
    private long x;
    private long y;
    private String icon;
    private String name;
    private String geoCode;
    /**
     * Properties are held as StationType objects. The list is final, starts empty and keeps
     * insertion order.
     */
    private final List<StationType> property = new ArrayList<StationType>();

    public void setX(long value) {
        this.x = value;
    }

    public void setY(long value) {
        this.y = value;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setGeoCode(String value) {
        this.geoCode = value;
    }

    public void addProperty(StationType value) {
        property.add(value);
    }
}
