/*
 * Maps each constant to the literal attribute name it stands for in the stations XML, read back
 * through getValue. Unlike Tag, there is no lookup from a name back to a constant.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.enums;

/**
 * Attribute names of the stations XML.
 */
public enum Attr {
    ID("id"),
    NAME("name"),
    ICON("icon"),
    EXT_MAP_PIC("extMapPic"),
    EXT_PACKAGE_NAME("extPackageName"),
    EXT_MAP_DATA("extMapData"),
    SCHEDULES_URI("schedulesUri"),
    LINKED_TO("linkedTo"),
    TRANSIT_TIME_SECONDS("transitTimeSeconds"),
    DAYS("days"),
    START_HOUR("startHour"),
    END_HOUR("endHour"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    RADIUS_METRES("radiusMetres"),
    X("x"),
    Y("y"),
    POSITION("position"),
    TO_LINE("toLine"),
    GEO_CODE("geoCode"),
    URL("url");

    private final String value;

    Attr(String v) {
        value = v;
    }

    /**
     * Returns the exact, case-sensitive string given to the constructor.
     */
    public String getValue() {
        return value;
    }
}
