// Stand-in for Baidu location's LocationClientOption: the settings of a LocationClient.
package com.baidu.location;

/**
 * The stand-in reports the system's last known location once, so only the address setting
 * changes what is reported; the others are taken and have no effect.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setIsNeedLocationDescribe(boolean isNeed) {
    }

    /** When true, the address of the fix is looked up with the system Geocoder, if there is one. */
    public void setIsNeedAddress(boolean isNeed) {
        isNeedAddress = isNeed;
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
    }
}
