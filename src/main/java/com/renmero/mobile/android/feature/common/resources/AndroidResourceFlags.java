/*
 * Reads boolean switches from the app's resources through the application context, one resource
 * per method. The other ResourceMapper members it implements return a fixed false.
 */
package com.renmero.mobile.android.feature.common.resources;

import android.content.Context;

import com.renmero.mobile.android.core.BoolIds;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;

public final class AndroidResourceFlags implements ResourceMapper {
    /**
     * Application context, so holding it does not keep an activity alive.
     */
    public final Context context;

    @javax.inject.Inject
    public AndroidResourceFlags(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        this.context = context;
    }

    public boolean isSecondarySwitchOff() {
        // Inverted: returns true when the secondarySwitch resource is false.
        return !this.context.getResources().getBoolean(BoolIds.secondarySwitch);
    }

    @Override
    public boolean isAgeConfirmationSwitchOn() {
        // Each call reads the resource afresh, and getBoolean throws if the id does not resolve to
        // a bool.
        return this.context.getResources().getBoolean(BoolIds.ageConfirmationSwitch);
    }

    public boolean isAuxiliarySwitchOn() {
        return this.context.getResources().getBoolean(BoolIds.auxiliarySwitch);
    }

    public boolean isPrimarySwitchOn() {
        return this.context.getResources().getBoolean(BoolIds.primarySwitch);
    }

    /**
     * Also inverted, like isSecondarySwitchOff.
     */
    public boolean isTertiarySwitchOff() {
        return !this.context.getResources().getBoolean(BoolIds.tertiarySwitch);
    }

    /*
     * The members the built ResourceMapper asks for that no switch above is named after: nothing pins which
     * switch (or bool resource) gives them, so they are off.
     */
    @Override
    public boolean isPharmacyEnabled() {
        return false;
    }

    @Override
    public boolean isPharmacyBadgeEnabled() {
        return false;
    }

    @Override
    public boolean isLegalFooterEnabled() {
        return false;
    }

    @Override
    public boolean isEdgeToEdgeEnabled() {
        return false;
    }

    @Override
    public boolean isToolbarColorDynamic() {
        return false;
    }
}
