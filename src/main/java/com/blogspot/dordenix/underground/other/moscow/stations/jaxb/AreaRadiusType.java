/*
 * Holds one float radius, which is 0 until set and has no getter.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

public final class AreaRadiusType {
    private float areaRadius;

    public void setAreaRadius(float value) {
        this.areaRadius = value;
    }
}
