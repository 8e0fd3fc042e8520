/*
 * Gathers the resource ids and fragment classes of the checkout and cow features into two fixed
 * sets. Read-only getters hand back the same set instance on every call.
 */
package com.renmero.mobile.android.common.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.feature.checkout.CheckoutResourceIds
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryFragment
import com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout.UserFormCheckoutFragment
import com.renmero.mobile.android.feature.cow.CowResourceIds
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkFragment
import kotlin.reflect.KClass

/**
 * Aggregation of the known navigation target ids and fragment [KClass]es.
 */
object NavigationTargets {
    /**
     * Being a set, equal ids collapse into one entry, so its size can be below three.
     */
    private val FEATURE_IDS: Set<Int> = setOf(
        CowResourceIds.titleResId,
        CheckoutResourceIds.titleId,
        CheckoutResourceIds.confirmButtonId
    )

    private val FRAGMENTS: Set<KClass<out Fragment>> = setOf(
        CheckoutWalkFragment::class,
        CheckoutSummaryFragment::class,
        UserFormCheckoutFragment::class,
    )

    fun getFeatureIds(): Set<Int> = FEATURE_IDS
    fun getFragments(): Set<KClass<out Fragment>> = FRAGMENTS
}
