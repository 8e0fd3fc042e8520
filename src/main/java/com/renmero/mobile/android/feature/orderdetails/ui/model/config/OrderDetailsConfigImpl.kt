/*
 * Exposes a quick-add flag, fixed at construction, through the OrderDetailsConfig interface.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.model.config

import com.renmero.mobile.android.lib.orderdetails.ui.model.OrderDetailsConfig

class OrderDetailsConfigImpl(private val quickAddEnable: Boolean) : OrderDetailsConfig {

    override fun isQuickAddEnabled(): Boolean = quickAddEnable
}
