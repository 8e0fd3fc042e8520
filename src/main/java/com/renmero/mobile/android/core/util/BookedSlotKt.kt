/*
 * Reports whether a standard slot's time window passes isValid.
 */
package com.renmero.mobile.android.core.util

import com.renmero.mobile.android.core.util.time.isValid

val BookedSlot.Standard.hasValidTimeWindow: Boolean get() = timeWindow.isValid
