package com.zx.amall.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query parameters of a URL.
 */
public class CRequest {

    private CRequest() {
    }

    /**
     * Returns the parameters after '?' with lower-case names and their values as given, so
     * "a.html?tid=7&jdStatus=2" gives {tid=7, jdstatus=2}. A URL without '?' gives an empty map,
     * and a parameter without '=' maps to "".
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int question = url.indexOf('?');
        if (question < 0) {
            return params;
        }
        String query = url.substring(question + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(name.trim().toLowerCase(), value);
        }
        return params;
    }
}
