/*
 * Callbacks a filters screen calls for search text changes, filter toggles by id, clear all,
 * reset, apply and dismiss.
 */
package com.renmero.mobile.android.feature.filters.ui.filters;

public interface FiltersActions {
    void onSearchChanged(String query);

    void onFilterToggled(String filterId);

    void onClearAll();

    void onResetClicked();

    void apply();

    void dismiss();
}
