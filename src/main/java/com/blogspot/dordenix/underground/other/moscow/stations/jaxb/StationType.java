/*
 * Holds one station, or one map object's property, as it is filled in: scalar fields through
 * setters and three lists through add methods. Only the id, name and icon can be read back; the
 * rest are stored without getters. All three lists are created with the object, so the add methods
 * never meet null.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

import java.util.ArrayList;
import java.util.List;

/**
 * A station, or a map object's property: then the name and icon are the property's, and the fav
 * name holds its URL.
 */
public final class StationType {
    private IdType id;
    private NameType name;
    private String icon;
    private String schedulesUrl;
    private String favName;
    private GpsPositionType gps;
    private MapPositionType map;
    /**
     * A single TransitType for the exit, while the transit list below holds any number of them.
     * The exit stays null until setExit is called.
     */
    private TransitType exit;
    /**
     * Linked stations and transitions use the same LinkType but are kept in separate lists, each
     * in insertion order.
     */
    private final List<LinkType> linkedToStation = new ArrayList<LinkType>();
    private final List<LinkType> transitionToStation = new ArrayList<LinkType>();
    private final List<TransitType> transit = new ArrayList<TransitType>();

    public IdType getId() {
        return id;
    }

    public void setId(IdType value) {
        this.id = value;
    }

    /**
     * SubwayType.receiveAllStations sorts by getName().getName(), so a station with no NameType
     * set, or with a null string inside it, throws NullPointerException there.
     */
    public NameType getName() {
        return name;
    }

    public void setName(NameType value) {
        this.name = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public void setSchedulesUrl(String value) {
        this.schedulesUrl = value;
    }

    public void setFavName(String value) {
        this.favName = value;
    }

    public void setGps(GpsPositionType value) {
        this.gps = value;
    }

    public void setMap(MapPositionType value) {
        this.map = value;
    }

    public void setExit(TransitType value) {
        this.exit = value;
    }

    public void addLinkedToStation(LinkType value) {
        linkedToStation.add(value);
    }

    public void addTransitionToStation(LinkType value) {
        transitionToStation.add(value);
    }

    public void addTransit(TransitType value) {
        transit.add(value);
    }
}
