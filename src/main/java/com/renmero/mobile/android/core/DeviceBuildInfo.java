/*
 * Injectable wrapper that returns the running device's SDK level, release string, model and
 * manufacturer, read from android.os.Build on each call.
 */
package com.renmero.mobile.android.core;

import android.os.Build;

public final class DeviceBuildInfo {
    @javax.inject.Inject
    public DeviceBuildInfo() {
    }

  public final int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  public final String getReleaseVersion() {
    String release=Build.VERSION.RELEASE;
    // Throws NullPointerException if the Build field is null, instead of returning null.
    release.getClass();
    return release;
  }

  public final String getModel() {
    String model=Build.MODEL;
    model.getClass();
    return model;
  }

  public final String getManufacturer() {
    String manufacturer=Build.MANUFACTURER;
    manufacturer.getClass();
    return manufacturer;
  }
  public static final int DEFAULT=0;
}
