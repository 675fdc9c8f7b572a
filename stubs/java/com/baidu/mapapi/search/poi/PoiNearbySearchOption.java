// Stand-in for Baidu search's PoiNearbySearchOption: what and where a nearby search looks for.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/** The stand-in search looks only at the point and the radius; the other values are not kept. */
public class PoiNearbySearchOption {
    LatLng location;
    int radius;

    public PoiNearbySearchOption keyword(String keyword) {
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        return this;
    }
}
