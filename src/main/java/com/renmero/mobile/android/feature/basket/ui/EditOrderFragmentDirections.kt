package com.renmero.mobile.android.feature.basket.ui

import androidx.compose.runtime.internal.StabilityInferred

/**
 * No actions leave this screen, so the companion stays empty.
 */
@StabilityInferred(parameters = 1)
class EditOrderFragmentDirections private constructor() {
    companion object {
    }
}
