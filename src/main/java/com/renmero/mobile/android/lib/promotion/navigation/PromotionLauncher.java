/*
 * Single entry point for opening a promotion, given the host Activity and Fragment, the
 * promotion's id, type and UUID, and the sort-and-filter arguments to carry along.
 */
package com.renmero.mobile.android.lib.promotion.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments;

import java.util.UUID;

public interface PromotionLauncher {
    public abstract void launch(Activity activity, Fragment fragmentManager, String promoId, PromotionType promoType, UUID promoUuid, SortAndFilterArguments sortAndFilterArguments);
}
