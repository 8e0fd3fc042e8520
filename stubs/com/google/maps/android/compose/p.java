/*
 * maps-compose bridge: com.google.maps.android.compose.p is the renamed ComposeMapColorScheme; each
 * constant stands for the real constant of the same name.
 */
package com.google.maps.android.compose;

import androidx.compose.runtime.Bridged;

public enum p implements Bridged {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM;

    @Override
    public Object real() {
        return ComposeMapColorScheme.valueOf(name());
    }
}
