/*
 * Six strings in name and code pairs for province, city and area, each set and read on its own.
 * Nothing ties a name to its code, so a sender that sets only one half of a pair leaves the other
 * null.
 */
package com.zx.amall.bean.EventBusBean;

/**
 * Event carrying the province, city and area picked on the area screens ("Privince" spelling as the callers use it).
 */
public class EventBusAreaBean {
    /**
     * Fields keep their snake_case names and the accessors copy them, for example getPrivince_name
     * and setArea_code.
     */
    private String privince_name;
    private String privince_code;
    private String city_name;
    private String city_code;
    private String area_name;
    private String area_code;

    public String getPrivince_name() {
        return privince_name;
    }

    public void setPrivince_name(String privince_name) {
        this.privince_name = privince_name;
    }

    public String getPrivince_code() {
        return privince_code;
    }

    public void setPrivince_code(String privince_code) {
        this.privince_code = privince_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
