/*
 * Hosts the add-payment-method Compose route in a Hilt-injected fragment and turns its callbacks
 * into navigation. Cancelling pops back. Finishing sets an empty fragment result under a fixed
 * request key, then pops back. Payment links open through the injected deep-link launcher.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResult
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddPaymentMethodFragment : Hilt_AddPaymentMethodFragment() {
    @Inject
    lateinit var externalUriService: DeepLinkLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
        OspThemeContent {
            AddPaymentMethodRoute(
                onDone = ::onPaymentMethodAdded,
                onCancel = ::handleBackPressed,
                onPaymentEvent = ::onNavigateToExternalUrl,
            )
        }
    }

    private fun handleBackPressed() {
        findNavController().navigateUp()
    }

    private fun onNavigateToExternalUrl(url: String) {
        // The url string is parsed into a Uri and launched from the hosting activity with an empty
        // parameter map.
        externalUriService.launchDeepLink(requireActivity(), url.toUri(), emptyMap<String, String>(), null)
    }

    private fun onPaymentMethodAdded() {
        // The Bundle carries no data; the key alone tells a listener that a method was added, and
        // it is set before navigating up.
        setFragmentResult("addPaymentMethodRequestKey", Bundle())
        findNavController().navigateUp()
    }

    companion object
}
