package com.renmero.mobile.android.feature.settings.domain.model;

/**
 * Whether the app may post notifications. The push permission alert shows while it may not.
 */
public enum PermissionStatus {
    GRANTED,
    NOT_GRANTED;

    public boolean isGranted() {
        return this == GRANTED;
    }

    public boolean isAlertVisible() {
        return this == NOT_GRANTED;
    }
}
