/*
 * Pairs each element of the stations XML with its literal name and turns a name back into its
 * constant by a linear search over values(). The value field has no getter, so fromValue is the
 * only way to use it.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.enums;

/**
 * Element names of the stations XML.
 */
public enum Tag {
    COUNTRIES("countries"),
    COUNTRY("country"),
    CITY("city"),
    SUBWAY("subway"),
    LINE("line"),
    STATION("station"),
    LINKED_TO_STATION("linkedToStation"),
    GPS("gps"),
    MAP("map"),
    TRANSITION_TO_STATION("transitionToStation"),
    EXIT("exit"),
    TRANSIT("transit"),
    OTHERS("others"),
    MAP_OBJECT("mapObject"),
    PROPERTY("property");

    private final String value;

    Tag(String v) {
        value = v;
    }

    /**
     * An unknown element name throws IllegalArgumentException.
     */
    public static Tag fromValue(String v) {
        for (Tag c : Tag.values()) {
            // The match is case-sensitive. A null v matches no constant, because equals on a
            // non-null string returns false for null, so null also reaches the throw.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
