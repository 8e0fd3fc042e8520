package com.renmero.mobile.android.feature.basket.data.repository;

import javax.inject.Inject;
import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;

/**
 * Wrapper over AppPreferences. Each method reads or writes one preference, and this class holds no
 * state of its own.
 */
public final class BasketPreferences {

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
}
