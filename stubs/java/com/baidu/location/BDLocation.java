// Stand-in for Baidu location's BDLocation: one location fix, with its address when known.
package com.baidu.location;

import java.util.Collections;
import java.util.List;

/**
 * Coordinates are those of the system's location (WGS84). A failed fix has type
 * {@link #TypeCriteriaException} and latitude/longitude {@link Double#MIN_VALUE}. Fields this
 * device cannot tell (location id, city code, floor, building, description) are null; address
 * parts are "" when unknown.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    String time;
    int locType = TypeCriteriaException;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    float radius;
    float direction;
    String addrStr = "";
    String countryCode = "";
    String country = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNumber = "";

    /** "yyyy-MM-dd HH:mm:ss" of the fix. */
    public String getTime() {
        return time;
    }

    public String getLocationID() {
        return null;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees. */
    public float getDirection() {
        return direction;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCityCode() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getLocationDescribe() {
        return null;
    }

    /** Points of interest at the fix: none are known here. */
    public List<Object> getPoiList() {
        return Collections.emptyList();
    }

    public String getFloor() {
        return null;
    }

    public String getBuildingID() {
        return null;
    }

    public String getBuildingName() {
        return null;
    }
}
