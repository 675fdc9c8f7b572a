// Stand-in for Baidu location's LocationClient: reports the system's last known location.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * start() takes the newest last known location of the device's location providers and hands it,
 * once, to every registered listener on the main thread; with no location (or no location
 * permission) they get a failed fix. stop() drops a fix not yet handed over.
 */
public class LocationClient {
    private static BDLocation lastFix;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            lastFix = location;
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unregisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        mainHandler.post(report);
    }

    public void stop() {
        mainHandler.removeCallbacks(report);
    }

    /** The newest fix handed to listeners (null before any): the POI search stand-in finds its place. */
    public static BDLocation lastFix() {
        return lastFix;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // No permission for this provider: it gives nothing.
                }
            }
        }
        if (best == null) {
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = best.getLatitude();
        result.longitude = best.getLongitude();
        result.radius = best.getAccuracy();
        result.direction = best.getBearing();
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(best.getTime()));
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.addrStr = address.getMaxAddressLineIndex() >= 0 ? orEmpty(address.getAddressLine(0)) : "";
                    result.countryCode = orEmpty(address.getCountryCode());
                    result.country = orEmpty(address.getCountryName());
                    result.city = orEmpty(address.getLocality());
                    result.district = orEmpty(address.getSubLocality());
                    result.street = orEmpty(address.getThoroughfare());
                    result.streetNumber = orEmpty(address.getSubThoroughfare());
                }
            } catch (IOException | IllegalArgumentException e) {
                // No address service: the fix keeps no address.
            }
        }
        return result;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
