package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SubwayType {
    private String extMapPic;
    private String extMapPackage;
    private String extMapData;
    private final List<LineType> line = new ArrayList<LineType>();

    public void setExtMapPic(String value) {
        this.extMapPic = value;
    }

    public void setExtMapPackage(String value) {
        this.extMapPackage = value;
    }

    public void setExtMapData(String value) {
        this.extMapData = value;
    }

    public void addLine(LineType value) {
        line.add(value);
    }

    /**
     * Every station of every line in one new list, sorted by name with String.compareTo, so that
     * equal first letters sit next to each other. A transfer station stands once per line.
     */
    public List<StationType> receiveAllStations() {
        List<StationType> all = new ArrayList<StationType>();
        for (LineType l : line) {
            all.addAll(l.getStation());
        }
        Collections.sort(all, new Comparator<StationType>() {
            @Override
            public int compare(StationType a, StationType b) {
                return a.getName().getName().compareTo(b.getName().getName());
            }
        });
        return all;
    }
}
