/*
 * Groups a station's latitude, longitude and radius, each a wrapper object set separately. The
 * fields stay null until set, and there are no getters.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

public final class GpsPositionType {
    private LatitudeType latitude;
    private LongitudeType longitude;
    private AreaRadiusType radiusMetres;

    public void setLatitude(LatitudeType value) {
        this.latitude = value;
    }

    public void setLongitude(LongitudeType value) {
        this.longitude = value;
    }

    public void setRadiusMetres(AreaRadiusType value) {
        this.radiusMetres = value;
    }
}
