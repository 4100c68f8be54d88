/*
 * Holds a float longitude, 0 until set, with no getter.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

public final class LongitudeType {
    private float longitude;

    public void setLongitude(float value) {
        this.longitude = value;
    }
}
