package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

/**
 * A link to another station with its transit time and, optionally, the hours it is open.
 */
public final class LinkType {
    private IdType linkedTo;
    private long transitTimeSeconds;
    private Integer fromHour;
    private Integer toHour;

    public void setLinkedTo(IdType value) {
        this.linkedTo = value;
    }

    public void setTransitTimeSeconds(long value) {
        this.transitTimeSeconds = value;
    }

    public void setFromHour(Integer value) {
        this.fromHour = value;
    }

    public void setToHour(Integer value) {
        this.toHour = value;
    }
}
