package com.renmero.mobile.android.lib.promotion.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.PromotionReference
import java.util.UUID

/**
 * Route to the promotion screen from a fragment: the promotion, its type and the page view that
 * led there. It goes to the shared PromotionNavigationTarget, as PromotionFragmentNavigator does.
 */
data class PromotionFragmentParams(
    val referrer: Fragment,
    val promotionId: PromotionReference,
    val type: PromotionType,
    val sourceEventId: UUID? = null,
) : Navigator.Route {

    override val destination: Navigator.Destination = PromotionNavigationTarget.INSTANCE
}
