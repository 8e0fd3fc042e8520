/*
 * Hosts the AbandonedBasketConfigDialog composable as the fragment's view through the Compose
 * content builder, handing it a lambda that returns this fragment; Hilt injects dependencies
 * through the generated base class.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AbandonedBasketConfigDialogFragment : Hilt_AbandonedBasketConfigDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        content {
            AbandonedBasketConfigDialog {
                this@AbandonedBasketConfigDialogFragment
            }
        }
}
