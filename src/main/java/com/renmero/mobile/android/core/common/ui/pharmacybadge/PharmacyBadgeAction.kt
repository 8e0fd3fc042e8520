package com.renmero.mobile.android.core.common.ui.pharmacybadge

import android.app.Activity
import java.util.UUID

/** What a tap on the pharmacy badge does, reported under the page view it happened on. */
interface PharmacyBadgeAction {
    fun showBadge(pageViewId: UUID?, activity: Activity?)
}
