/*
 * Builds the header card for substituted products from three localized strings and the
 * ORDER_DETAILS_SUBSTITUTION_PRODUCTS expansion key.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults;
import com.renmero.mobile.android.feature.orderdetails.composedui.components.SubstitutionCardUiModel;

public final class SubstitutionHeaderMapper {
    public final Resources resources;

    @javax.inject.Inject
    public SubstitutionHeaderMapper(Resources resources) {
        resources.getClass();
        this.resources = resources;
    }

    /**
     * Strings are read on each call. The card takes the title first, then the message and the
     * detail, which is not the order they are read in.
     */
    public final SubstitutionCardUiModel createSubstitutionHeader() {
        String string = this.resources.getString(ResourceIds.substitutionHeaderMessage);
        string.getClass();
        String string2 = this.resources.getString(ResourceIds.substitutionHeaderDetail);
        string2.getClass();
        String string3 = this.resources.getString(ResourceIds.substitutionHeaderTitle);
        string3.getClass();
        return new SubstitutionCardUiModel(string3, string, string2, ExpansionStateDefaults.ORDER_DETAILS_SUBSTITUTION_PRODUCTS);
    }
}
