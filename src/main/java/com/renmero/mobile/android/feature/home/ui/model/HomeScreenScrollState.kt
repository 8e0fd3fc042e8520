/*
 * Scroll position of the home screen list, with a Saver for keeping it in saved state.
 */
package com.renmero.mobile.android.feature.home.ui.model

import androidx.compose.runtime.saveable.Saver

data class HomeScreenScrollState(val index: Int = -1, val offset: Int = 0, val hasRestored: Boolean = false) {
    companion object {
        /**
         * hasRestored is not saved, so every restore sets it to false, while a new state starts at
         * index -1.
         */
        val saver = Saver<HomeScreenScrollState, List<Any>>(
            save = { with(it) { listOf(index, offset) } },
            restore = { HomeScreenScrollState((it[0] as Number).toInt(), (it[1] as Number).toInt(), false) },
        )
    }
}
