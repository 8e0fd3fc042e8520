package com.renmero.mobile.android.core;

import android.os.Build;

import javax.inject.Inject;

/**
 * The platform's SDK level, read from android.os.Build so callers can be given another value in
 * tests.
 */
public class BuildInfo {
  @Inject
  public BuildInfo() {
  }

  public int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }
}
