package com.selvavio.app.model;

import java.io.Serializable;

/**
 * Titik koordinat untuk polygon pengukuran lahan.
 */
public class MeasurePoint implements Serializable {
    /**
     * Public and mutable, with no range check on either value.
     */
    public double lat;
    public double lng;

    public MeasurePoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
