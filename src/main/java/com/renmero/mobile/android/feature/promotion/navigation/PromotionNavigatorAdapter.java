/*
 * Adapts the generic navigator interface to a PromotionLauncher. Only PromotionDetailsParams
 * routes launch anything. Their activity, fragment, promotion id, type, source event id and
 * filters are passed to launch in that order, and launch picks the navigation path.
 */
package com.renmero.mobile.android.feature.promotion.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams;
import com.renmero.mobile.android.lib.promotion.navigation.PromotionLauncher;
import javax.inject.Inject;

public final class PromotionNavigatorAdapter implements Navigator {

    public final PromotionLauncher navigator;

    @Inject
    public PromotionNavigatorAdapter(PromotionLauncher navigator) {
        this.navigator = navigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route params) {
        if (params instanceof PromotionDetailsParams) {
            PromotionLauncher promotionLauncher = this.navigator;
            PromotionDetailsParams promotionDetailsParams = (PromotionDetailsParams) params;
            // The source event id fills the launcher's uuid parameter.
            promotionLauncher.launch(promotionDetailsParams.getActivity(), promotionDetailsParams.getFragment(), promotionDetailsParams.getPromotionId(), promotionDetailsParams.getPromotionType(), promotionDetailsParams.getSourceEventId(), promotionDetailsParams.getSortAndFilters());
            return;
        }
        // Routes of any other type never launch; control ends here with this message.
        tk.a("This navigator requires PromotionFragmentParams");
    }
}
