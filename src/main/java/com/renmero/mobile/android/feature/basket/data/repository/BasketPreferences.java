/*
 * Exposes two boolean flags stored in AppPreferences under other names: the enabled flag lives in
 * the checkout-completed preference, and the prompt flag lives in the guest preference. invoke
 * consumes the prompt flag.
 */
package com.renmero.mobile.android.feature.basket.data.repository;

import javax.inject.Inject;
import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;

public final class BasketPreferences implements com.renmero.mobile.android.feature.basket.domain.usecase.split.IsRegionChangeFromUser {

    @NonNull
    public final AppPreferences preferences;

    @Inject
    public BasketPreferences(@NonNull AppPreferences preferences) {
        this.preferences = preferences;
    }

    public void setEnabled(boolean enabled) {
        preferences.setCheckoutCompleted(enabled);
    }

    public boolean isEnabled() {
        return preferences.isCheckoutCompleted();
    }

    public boolean isPromptShown() {
        return preferences.isGuest();
    }

    public void resetPrompt() {
        preferences.setGuest(false);
    }

    /** The mark a slot booked in another region left (SlotPreferenceUpdater), read once by the next split basket refresh. */
    @Override
    public boolean invoke() {
        boolean fromUser = isPromptShown();
        // The value is read before it is cleared; swapping these two steps would make invoke
        // always return false.
        resetPrompt();
        return fromUser;
    }
}
