/*
 * Keeps the selected store id in SelectorPreferences, mapping each StoreSelectionStorage call to a
 * preferences read or write, with clearing done as a write of null.
 */
package com.renmero.mobile.android.feature.storeselector.data;

import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.SelectorPreferences;
import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;
import javax.inject.Inject;

public final class PreferenceRegionRepository implements StoreSelectionStorage {
    /**
     * Exposes the preferences schema version as a constant on this class.
     */
    public static final int version = SelectorPreferences.SCHEMA_VERSION;

    public final SelectorPreferences preferences;

    @Inject
    public PreferenceRegionRepository(SelectorPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getSelectedStoreId() {
        return this.preferences.getRetailerRegionId();
    }

    @Override
    public void saveSelectedStoreId(String storeId) {
        this.preferences.saveRegionId(storeId);
    }

    @Override
    public void clearSelectedStore() {
        // Clearing is a save of null, not a separate removal call.
        this.preferences.saveRegionId(null);
    }
}
