/*
 * Builds checkout progress analytics Bundles: buildStepBundle sets the step number, category
 * "order" and action, and the wrappers fix step 3 (checkout walk) or 5 (payment selected).
 */
package com.renmero.mobile.android.feature.checkout.analytics

import android.os.Bundle

internal fun buildStepBundle(
    checkoutStepValue: Long,
    eventAction: String,
): Bundle {
    val bundle = Bundle()
    bundle.putLong("checkout_step", checkoutStepValue)
    bundle.putString("eventCategory", "order")
    bundle.putString("eventAction", eventAction)
    return bundle
}

internal fun buildCheckoutWalkBundle(pageKey: String?): Bundle =
    buildStepBundle(3L, "checkout_walk").also {
        // A null pageKey leaves the screen key out entirely.
        if (pageKey != null) {
            it.putString("checkout_walk_screen", pageKey)
        }
    }

internal fun buildPaymentSelectedBundle() = buildStepBundle(5L, "payment_selected")
