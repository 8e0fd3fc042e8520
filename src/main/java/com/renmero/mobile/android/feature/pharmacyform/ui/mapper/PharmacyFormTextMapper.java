/*
 * Builds the pharmacy form's strings from Resources. It fills title, label, hint and placeholder
 * templates and derives a progress title from a map of ProductEntry items.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductEntry;
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductStatus;

import java.util.Map;

public final class PharmacyFormTextMapper {
    public final Resources resources;

    @javax.inject.Inject
    public PharmacyFormTextMapper(Resources resources) {
        this.resources = resources;
    }

    public final String getTitleText(String productName) {
        return this.resources.getString(ResourceIds.pharmacyFormTitle, productName);
    }

    public final String getLabelText(String fieldName) {
        return this.resources.getString(ResourceIds.pharmacyFormLabel, fieldName);
    }

    public final String getHintText(String fieldName) {
        return this.resources.getString(ResourceIds.pharmacyFormHint, fieldName);
    }

    public final String getDefaultText() {
        return this.resources.getString(ResourceIds.defaultPlaceholder);
    }

    /**
     * Both FILLED and DELETED entries count as done; keys are ignored.
     */
    public final int countFilledItems(Map<String, ProductEntry> items) {
        if (items.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (Map.Entry<String, ProductEntry> entry : items.entrySet()) {
            if (entry.getValue().getStatus() == ProductStatus.FILLED || entry.getValue().getStatus() == ProductStatus.DELETED) {
                count++;
            }
        }
        return count;
    }

    /**
     * When size is 1, the single-item string is used and filledCount is dropped; otherwise
     * filledCount and size are inserted as text.
     */
    public final String getCountText(int size, int filledCount, String productName) {
        if (size == 1) {
            return this.resources.getString(ResourceIds.pharmacyFormSingleItemTitle, productName);
        }
        return this.resources.getString(ResourceIds.pharmacyFormItemCountTitle, String.valueOf(filledCount), String.valueOf(size), productName);
    }

    public final String formatSummary(String productName, Map<String, ProductEntry> items) {
        // The + 1 makes the count include the item being worked on. For example, 3 items with 1
        // FILLED give "2" of "3", while a map of one item gives the single-item title.
        return getCountText(items.size(), countFilledItems(items) + 1, productName);
    }
}
