/*
 * Holds a float latitude, 0 until set, with no getter.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

public final class LatitudeType {
    private float latitude;

    public void setLatitude(float value) {
        this.latitude = value;
    }
}
