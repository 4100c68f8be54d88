/*
 * Wraps a display name string, which stays null until setName is called.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

public final class NameType {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
