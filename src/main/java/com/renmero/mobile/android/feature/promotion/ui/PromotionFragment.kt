/*
 * Hosts the Compose PromotionScreen in a Hilt-injected fragment. onCreateView returns the
 * ComposeView built by content, and the screen receives a lambda that returns this fragment.
 */
package com.renmero.mobile.android.feature.promotion.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromotionFragment : Hilt_PromotionFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        content {
            PromotionScreen(
                resolveFragment = { this@PromotionFragment },
            )
        }
}
