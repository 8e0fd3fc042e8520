/*
 * Reads and writes the quick-add enabled flag through the injected AppPreferences. The class keeps
 * no copy of the flag, so every call goes straight to the preferences object.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.local;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import javax.inject.Inject;

public final class QuickAddLocalDataSource {
    public final AppPreferences preferences;

    @Inject
    public QuickAddLocalDataSource(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public final boolean isEnabled() {
        // No caching here: each read asks AppPreferences again, so a change made elsewhere is seen
        // on the next call.
        return this.preferences.isQuickAddEnabled();
    }

    public final void setEnabled(boolean enabled) {
        this.preferences.setQuickAddEnabled(enabled);
    }
}
