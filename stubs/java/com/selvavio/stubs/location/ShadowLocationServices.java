// A stand-in for Play services location under Robolectric, not the real library: this shadow of
// LocationServices hands out StandInFusedLocationClient, which reads the platform's GPS provider.
// Registered for every Robolectric run in src/test/resources/robolectric.properties.
package com.selvavio.stubs.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new StandInFusedLocationClient(context);
    }

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new StandInFusedLocationClient(activity);
    }
}
