package com.renmero.mobile.android.core.util.epoxy.shopinshop

import com.renmero.mobile.android.core.util.epoxy.GridCardType

/** An item that takes a whole grid row. */
object GridFullWidth : GridCardType {
    override val isFullWidth: Boolean = true
}
