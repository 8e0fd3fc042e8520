/*
 * Hilt-injected fragment whose view is the Compose details screen. The screen receives a lambda
 * that returns this fragment, so it can reach the fragment whenever it needs to.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.renmero.mobile.android.feature.staticcontent.ui.details.compose.CustomerInformationDetailsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerInformationDetailsFragment : Hilt_CustomerInformationDetailsFragment() {

    /**
     * The content builder returns a ComposeView that hosts the composable as this fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        content {
            CustomerInformationDetailsScreen(
                resolveFragment = { this },
            )
        }
}
