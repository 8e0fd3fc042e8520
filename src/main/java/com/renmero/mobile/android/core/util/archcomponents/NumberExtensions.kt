package com.renmero.mobile.android.core.util.archcomponents

/** True for a number above zero (zero and negatives are not positive). */
fun Int.isPositive(): Boolean = this > 0
