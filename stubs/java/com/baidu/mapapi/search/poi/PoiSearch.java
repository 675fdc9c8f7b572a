// Stand-in for Baidu search's PoiSearch: no search service, so the one place it knows is that of the last location fix.
package com.baidu.mapapi.search.poi;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Hands the listener, on the main thread, one place: that of the last location fix
     * (LocationClient), when it lies within the radius of the point searched. Its address is the
     * fix's address, or its coordinates when the fix has none; its name is the fix's street and
     * number, else the address. With no such fix: no places and RESULT_NOT_FOUND.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final OnGetPoiSearchResultListener target = listener;
        if (target == null) {
            return false;
        }
        final BDLocation fix = LocationClient.lastFix();
        final PoiResult result = new PoiResult();
        float[] distance = new float[1];
        boolean found = fix != null && fix.getLocType() != BDLocation.TypeCriteriaException && option.location != null;
        if (found) {
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), option.location.latitude, option.location.longitude, distance);
            found = distance[0] <= option.radius;
        }
        if (!found) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo place = new PoiInfo();
            place.address = fix.getAddrStr().isEmpty()
                    ? String.format(Locale.US, "%.6f,%.6f", fix.getLatitude(), fix.getLongitude()) : fix.getAddrStr();
            String street = fix.getStreet() + fix.getStreetNumber();
            place.name = street.isEmpty() ? place.address : street;
            result.getAllPoi().add(place);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetPoiResult(result);
            }
        });
        return true;
    }
}
