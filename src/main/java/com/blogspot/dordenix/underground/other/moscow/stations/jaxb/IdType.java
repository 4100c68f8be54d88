/*
 * Wraps a boxed Long id, which stays null until setId is called.
 */
package com.blogspot.dordenix.underground.other.moscow.stations.jaxb;

public final class IdType {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }
}
