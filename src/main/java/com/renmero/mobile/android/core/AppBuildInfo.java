/*
 * Contract for read-only build metadata, extending AppConfig with ids, version values and
 * build-type flags.
 */
package com.renmero.mobile.android.core;

public interface AppBuildInfo extends AppConfig {
  String getApplicationId();
  int getVersionCode();
  String getAppVersionName();
  String getBuildFlavor();
  String getBuildNumber();
  boolean isPlayStoreBuild();
  boolean isDebugBuild();
  boolean isReleaseBuild();
}
