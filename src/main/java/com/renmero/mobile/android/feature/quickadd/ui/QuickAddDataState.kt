/*
 * Two data-free states that a when over the sealed parent can match exhaustively.
 */
package com.renmero.mobile.android.feature.quickadd.ui

sealed class QuickAddDataState {
    object SuccessLoaded : QuickAddDataState()

    object CheckEligibilityError : QuickAddDataState()
}
