/*
 * Handles device location and its permission flow, publishing location results and failures as
 * EventState values on a StateFlow. fetchLocation and requestLocationPermission route by
 * permission, location services and a stored preference. They end up at the fused provider's last
 * known location, at a settings dialog, or at a runtime permission request made through
 * PermissionRequester. A found location is published as LocationAvailable; everything else goes
 * through emitResult, whose isInitialRequest flag picks InitialLocationNotAvailable or
 * LocationServiceError. startLocationUpdates handles the permission answer, and a denial with no
 * rationale sets the preference that sends later requests to the app-settings dialog.
 */
package com.renmero.mobile.android.feature.address.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.android.lib.address.util.LocationPermissionRequester;
import com.renmero.mobile.android.lib.common.permission.PermissionRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LocationPermissionManager implements LocationPermissionRequester {

    /**
     * Read-only view of locationState, created in the constructor and returned by getLocationFlow,
     * so collectors cannot set values.
     */
    public final StateFlow locationStateFlow;
    /**
     * Holds EventState(null, false) until the first result, and each later result replaces the
     * whole value.
     */
    public final MutableStateFlow locationState = StateFlowKt.MutableStateFlow(new EventState(null, false));
    public final LocationManager locationManager;
    public final PermissionRequester permissionChecker;
    public final AppPreferences preferenceStore;

    /**
     * This is the initial-request path. Without fine or coarse permission, it publishes
     * InitialLocationNotAvailable carrying the LackOfLocationPermission message and never prompts.
     * Otherwise it reads the last location with isInitialRequest true.
     */
    @Override
    public void fetchLocation(final Activity activity) {
        activity.getClass();
        if (!hasLocationPermission(activity)) {
            emitResult(true, LocationPermissionRequester.LocationOutcome.LackOfLocationPermission.INSTANCE);
        } else {
            requestUserLocation(activity, true);
        }
    }

    /**
     * A granted permission reads location as a non-initial request. A denial with no rationale to
     * show sets the location-shared preference, so requestLocationPermission later opens the
     * app-settings dialog instead of prompting. A denial with a rationale changes nothing.
     */
    @Override
    public void startLocationUpdates(final Activity activity, final boolean granted) {
        activity.getClass();
        if (granted) {
            // Mask 2: the second argument takes the interface's default value.
            this.requestUserLocation(activity, false);
        } else if (isPermissionPermanentlyDenied(activity)) {
            this.preferenceStore.setLocationShared(true);
        }
    }

    @Override
    public StateFlow getLocationFlow() {
        return this.locationStateFlow;
    }

    /**
     * Reads the fused provider's last known location without asking for a fresh fix, so a device
     * with no cached fix yields null. Both listeners are registered with activity, and each uses
     * isInitialRequest to pick the published state.
     */
    @Override
    public void requestUserLocation(final Activity activity, final boolean isInitialRequest) {
        activity.getClass();
        Task task = LocationServices.getFusedLocationProviderClient(activity).getLastLocation();
        Function1 onLocation = location -> requestUserLocation$lambda$0(this, isInitialRequest, (Location) location);
        task.addOnSuccessListener(activity, result -> invokeCallback(onLocation, result))
                .addOnFailureListener(activity, exception -> requestUserLocation$lambda$1(this, isInitialRequest, exception));
    }

    /**
     * Both arguments must be non-null. Exactly one branch runs per call: the location settings
     * dialog, a location read, the app-settings dialog, or a fine-location request whose callback
     * re-runs requestUserLocation as non-initial.
     */
    @Override
    public void requestLocationPermission(final Activity activity, final ActivityResultLauncher activityResultLauncher) {
        activity.getClass();
        activityResultLauncher.getClass();
        // Order matters here. Disabled location services are reported before permission is
        // considered. Once a refusal without rationale is stored, the settings dialog replaces the
        // runtime prompt.
        if (isLocationDisabled()) {
            showLocationSettingsDialog(activity);
        } else if (hasLocationPermission(activity)) {
            this.requestUserLocation(activity, false);
        } else if (this.preferenceStore.isLocationShared()) {
            showAppSettingsDialog(activity);
        } else {
            this.permissionChecker.launchPermissionRequest(activity, "android.permission.ACCESS_FINE_LOCATION", activityResultLauncher, () -> retryLocationRequest(this, activity));
        }
    }

    public final boolean hasLocationPermission(final Activity activity) {
        // Coarse permission alone is enough.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Returns true whenever Android says no rationale should be shown for fine location, and
     * Android also says that for a permission not yet requested. Here it is only called after a
     * denial.
     */
    public final boolean isPermissionPermanentlyDenied(final Activity activity) {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Location counts as disabled only when both the gps and network providers are off; either one
     * enabled is enough.
     */
    public final boolean isLocationDisabled() {
        return !this.locationManager.isProviderEnabled("gps") && !this.locationManager.isProviderEnabled("network");
    }

    /**
     * Opens this app's details screen in system settings. If no activity handles the intent, a
     * LocationServiceFailed outcome is published as a LocationServiceError.
     */
    public final void openAppSettings(final Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            emitResult(false, new LocationPermissionRequester.LocationOutcome.LocationServiceFailed("Settings app not found"));
        }
    }

    /**
     * Uses the same fallback as openAppSettings when no activity handles the location-source
     * settings intent.
     */
    public final void openLocationSettings(final Activity activity) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            emitResult(false, new LocationPermissionRequester.LocationOutcome.LocationServiceFailed("Settings app not found"));
        }
    }

    /**
     * Wraps the outcome's message in a new EventState with false. isInitialRequest true gives
     * InitialLocationNotAvailable, and false gives LocationServiceError. Example: fetchLocation
     * without permission publishes InitialLocationNotAvailable with the LackOfLocationPermission
     * message.
     */
    public final void emitResult(final boolean isInitialRequest, final LocationPermissionRequester.LocationOutcome locationOutcome) {
        EventState eventState;
        MutableStateFlow stateFlow = this.locationState;
        if (isInitialRequest) {
            eventState = new EventState(new LocationPermissionRequester.InitialLocationState.InitialLocationNotAvailable(locationOutcome.getMessage()), false);
        } else {
            eventState = new EventState(new LocationPermissionRequester.InitialLocationState.LocationServiceError(locationOutcome.getMessage()), false);
        }
        stateFlow.setValue(eventState);
    }

    /**
     * The positive button opens location settings. The negative button has no listener, so it only
     * dismisses the dialog.
     */
    public final void showLocationSettingsDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle(activity.getString(ResourceIds.locationDisabledTitle)).setMessage(activity.getString(ResourceIds.locationDisabledMessage)).setPositiveButton(activity.getString(ResourceIds.openSettings), (dialog, which) -> showLocationSettingsDialog$lambda$4(this, activity, dialog, which)).setNegativeButton(activity.getString(ResourceIds.cancel), null).show();
    }

    public final void showAppSettingsDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle(activity.getString(ResourceIds.locationPermissionTitle)).setMessage(activity.getString(ResourceIds.locationPermissionMessage)).setPositiveButton(activity.getString(ResourceIds.openSettings), (dialog, which) -> showAppSettingsDialog$lambda$5(this, activity, dialog, which)).setNegativeButton(activity.getString(ResourceIds.cancel), null).show();
    }

    /**
     * Dependencies are injected and null-checked. locationStateFlow is built here from
     * locationState, which the field initializer has already created by the time the constructor
     * body runs.
     */
    @javax.inject.Inject

    public LocationPermissionManager(LocationManager locationManager, PermissionRequester permissionRequester, AppPreferences appPreferences) {
        locationManager.getClass();
        permissionRequester.getClass();
        appPreferences.getClass();
        this.locationManager = locationManager;
        this.permissionChecker = permissionRequester;
        this.preferenceStore = appPreferences;
        this.locationStateFlow = FlowKt.asStateFlow(this.locationState);
    }

    /**
     * Success listener body. A non-null location is published directly as LocationAvailable,
     * bypassing emitResult. A null location becomes LocationServiceSuccessWithoutLocation.
     */
    public static Unit requestUserLocation$lambda$0(LocationPermissionManager this$0, boolean isInitialRequest, Location location) {
        if (location != null) {
            this$0.locationState.setValue(new EventState(new LocationPermissionRequester.InitialLocationState.LocationAvailable(location), false));
        } else {
            this$0.emitResult(isInitialRequest, LocationPermissionRequester.LocationOutcome.LocationServiceSuccessWithoutLocation.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Failure listener body. The exception's message, or an empty string when it has none, goes
     * out as LocationServiceFailed.
     */
    public static void requestUserLocation$lambda$1(LocationPermissionManager this$0, boolean isInitialRequest, Exception it) {
        it.getClass();
        String message = it.getMessage();
        if (message == null) {
            message = "";
        }
        this$0.emitResult(isInitialRequest, new LocationPermissionRequester.LocationOutcome.LocationServiceFailed(message));
    }

    public static void showLocationSettingsDialog$lambda$4(LocationPermissionManager this$0, Activity activity, DialogInterface dialog, int which) {
        this$0.openLocationSettings(activity);
    }

    public static void showAppSettingsDialog$lambda$5(LocationPermissionManager this$0, Activity activity, DialogInterface dialog, int which) {
        this$0.openAppSettings(activity);
    }

    /**
     * Adapts the Function1 to the task's success listener by passing the result straight through.
     */
    public static void invokeCallback(final Function1 function1, final Object obj) {
        function1.invoke(obj);
    }

    /**
     * Callback given to launchPermissionRequest. When it runs, it reads location as a non-initial
     * request, so any failure surfaces as LocationServiceError.
     */
    public static Unit retryLocationRequest(LocationPermissionManager this$0, Activity activity) {
        this$0.requestUserLocation(activity, false);
        return Unit.INSTANCE;
    }
}
