// Stand-in for Baidu search's PoiNearbySearchOption: what and where a nearby search looks for.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/** The stand-in search finds nothing whatever it is asked, so the values are not kept. */
public class PoiNearbySearchOption {

    public PoiNearbySearchOption keyword(String keyword) {
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        return this;
    }
}
