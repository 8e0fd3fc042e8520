/*
 * Resolves wallet label strings from an injected Android Resources object. Each getter reads one
 * string resource, and getQuantityLabel reads a plural resource.
 */
package com.renmero.mobile.android.feature.wallet.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.R;

public final class ResourceStringMapper {

    public final Resources resources;

    /**
     * Constructor injection supplies the Resources, so every label is resolved against that
     * object's current configuration.
     */
    @javax.inject.Inject
    public ResourceStringMapper(
        Resources resources
    ) {
        this.resources = resources;
    }

    public final String getFirstLabel() {
        return resources.getString(R.string.wallet_first_label);
    }

    public final String getSecondLabel() {
        return resources.getString(R.string.wallet_second_label);
    }

    public final String getThirdLabel() {
        return resources.getString(R.string.wallet_third_label);
    }

    public final String getFourthLabel() {
        return resources.getString(R.string.wallet_fourth_label);
    }

    public final String getFifthLabel() {
        return resources.getString(R.string.wallet_fifth_label);
    }

    public final String getSixthLabel() {
        return resources.getString(R.string.wallet_sixth_label);
    }

    public final String getSeventhLabel() {
        return resources.getString(R.string.wallet_seventh_label);
    }

    /**
     * The quantity both selects the plural form and fills the format argument, so 3 picks the form
     * for 3 and inserts 3. Integer.valueOf boxes it for the varargs parameter.
     */
    public final String getQuantityLabel(int quantity) {
        return resources.getQuantityString(
            R.plurals.wallet_quantity_label, quantity, Integer.valueOf(
            quantity));
    }
}
