// Stand-in for the Baidu location SDK (com.baidu.location): the Baidu service is not rebuilt. start()
// takes the device's newest last known location from Android's LocationManager, turns it into an
// address with Android's Geocoder off the main thread, and hands it once, on the main thread, to the
// registered listeners unless stop() came first. Without a location or an address the parts are null.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private volatile boolean mStarted;

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mStarted = true;
        final Location last = lastKnownLocation();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = new BDLocation();
                if (last != null) {
                    try {
                        List<Address> addresses = new Geocoder(mContext).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            location.country = address.getCountryName();
                            location.province = address.getAdminArea();
                            location.city = address.getLocality();
                            location.district = address.getSubLocality();
                            location.street = address.getThoroughfare();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDLocationListener listener : mListeners) {
                            if (mStarted) {
                                listener.onReceiveLocation(location);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    public void stop() {
        mStarted = false;
    }

    // The newest fix any enabled provider remembers; null when there is none or location is not permitted.
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }
}
