package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

import java.util.Set;

/**
 * An exit or a transit to another line: the positions along the platform.
 */
public final class TransitType {
    private Set<Integer> positions;
    private long toLine;

    public void setPositions(Set<Integer> value) {
        this.positions = value;
    }

    public void setToLine(long value) {
        this.toLine = value;
    }
}
