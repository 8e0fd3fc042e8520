/*
 * Declares the single call that implementations answer with a version string.
 */
package com.renmero.mobile.android.feature.settings.domain.versionprovider;

public interface VersionProvider {
    public abstract String getVersion();
}
