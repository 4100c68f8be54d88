/*
 * Holds an integer x and y position, each 0 until set, with setters only.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

public final class MapPositionType {
    private long x;
    private long y;

    public void setX(long value) {
        this.x = value;
    }

    public void setY(long value) {
        this.y = value;
    }
}
