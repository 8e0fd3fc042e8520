/*
 * Composable queries about the device. Orientation comes from the Configuration read through the
 * composer, and the tablet check comes from a boolean resource; isPhone is just the negation of
 * isTablet. Each function starts and ends its trace event only while a composition trace is in
 * progress, so the two guards must stay paired.
 */
package com.renmero.mobile.android.core.common.ui;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.z1;

import com.renmero.mobile.android.core.ColorIds;

public abstract class DeviceSizeQualifierKt {
    public static final boolean isLandscape(Composer composer, int changed) {
        boolean landscape;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1917856426, changed, -1, "com.renmero.mobile.android.core.common.ui.isLandscape (DeviceSizeQualifier.kt:42)");
        }
        // An undefined orientation (0) makes both isLandscape and isPortrait false.
        if (composer.consume(z1.g()).orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        } else {
            landscape = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return landscape;
    }

    public static final boolean isPhone(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-607633321, changed, -1, "com.renmero.mobile.android.core.common.ui.isPhone (DeviceSizeQualifier.kt:33)");
        }
        // Passes 0 for changed when calling isTablet.
        boolean phone = !isTablet(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return phone;
    }

    public static final boolean isPortrait(Composer composer, int changed) {
        boolean portrait;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-990446054, changed, -1, "com.renmero.mobile.android.core.common.ui.isPortrait (DeviceSizeQualifier.kt:37)");
        }
        // Any orientation other than portrait, the undefined value included, returns false here.
        Configuration configuration = composer.consume(z1.g());
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait = true;
        } else {
            portrait = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return portrait;
    }

    public static final boolean isTablet(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(373124271, changed, -1, "com.renmero.mobile.android.core.common.ui.isTablet (DeviceSizeQualifier.kt:29)");
        }
        // The answer comes from a boolean resource looked up through the composer, so it follows
        // whichever value the current configuration selects for that resource.
        boolean tablet = androidx.compose.ui.res.e.a(ColorIds.resColor2131034128, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return tablet;
    }
}
