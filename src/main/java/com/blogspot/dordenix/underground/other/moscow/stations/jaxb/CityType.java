/*
 * Holds one city of the parsed tree: its id, name, subway and map objects. Only the id and the
 * subway can be read back. The map object list is null until setMapObjects or addMapObject gives
 * it one.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

import java.util.ArrayList;
import java.util.List;

public final class CityType {
    private IdType id;
    private NameType name;
    private SubwayType subway;
    private List<MapObjects> mapObjects;

    public IdType getId() {
        return id;
    }

    public void setId(IdType value) {
        this.id = value;
    }

    public void setName(NameType value) {
        this.name = value;
    }

    public SubwayType getSubway() {
        return subway;
    }

    public void setSubway(SubwayType value) {
        this.subway = value;
    }

    public void setMapObjects(List<MapObjects> value) {
        this.mapObjects = value;
    }

    /**
     * Starts a new list after setMapObjects(null).
     */
    public void addMapObject(MapObjects value) {
        // With no list yet, including the initial state, the first add creates one. Otherwise the
        // add goes into whatever list setMapObjects was given, so the caller's own list grows too.
        if (mapObjects == null) {
            mapObjects = new ArrayList<MapObjects>();
        }
        mapObjects.add(value);
    }
}
