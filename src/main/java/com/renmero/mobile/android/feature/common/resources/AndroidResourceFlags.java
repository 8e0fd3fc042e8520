package com.renmero.mobile.android.feature.common.resources;

import android.content.Context;

import com.renmero.mobile.android.core.BoolIds;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;

/**
 * Each call reads the boolean resource again, with no caching. A missing resource makes getBoolean
 * throw Resources.NotFoundException.
 */
public final class AndroidResourceFlags implements ResourceMapper {
    public final Context context;

    public AndroidResourceFlags(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSecondarySwitchOff() {
        // Inverted: returns true when the resource value is false.
        return !this.context.getResources().getBoolean(BoolIds.secondarySwitch);
    }

    @Override
    public boolean isAgeConfirmationSwitchOn() {
        return this.context.getResources().getBoolean(BoolIds.ageConfirmationSwitch);
    }

    @Override
    public boolean isAuxiliarySwitchOn() {
        return this.context.getResources().getBoolean(BoolIds.auxiliarySwitch);
    }

    @Override
    public boolean isPrimarySwitchOn() {
        return this.context.getResources().getBoolean(BoolIds.primarySwitch);
    }

    @Override
    public boolean isTertiarySwitchOff() {
        // Inverted like isSecondarySwitchOff, while the other three return the resource value as
        // is.
        return !this.context.getResources().getBoolean(BoolIds.tertiarySwitch);
    }
}
