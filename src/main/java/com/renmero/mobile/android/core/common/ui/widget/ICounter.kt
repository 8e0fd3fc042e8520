package com.renmero.mobile.android.core.common.ui.widget

/** A basket quantity counter view: it can put back the quantity shown before the last local change. */
interface ICounter {

    fun revertQuantity()

    /** What the counter reports: a quantity typed in (as the change from the shown one), one less, one more. */
    interface Callbacks {
        fun onQuantityEntered(delta: Int)

        fun onDecrement()

        fun onIncrement()
    }
}
