package com.renmero.mobile.android.core;

/**
 * What kind of build the app runs as. Its callers read isDebugBuild, the name that
 * AppBuildInfo and BuildConfigProvider also use.
 */
public interface AppConfig {
  boolean isDebugBuild();
}
