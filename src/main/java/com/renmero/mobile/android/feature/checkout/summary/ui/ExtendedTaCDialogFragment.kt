/*
 * Shows extended terms and conditions as a Compose screen inside a dismissible fragment and
 * reports acceptance back to the caller. newInstance stores the terms in the arguments.
 * onCreateView builds a ComposeView that hosts the bottom-sheet screen, with the injected
 * deep-link handler acting as the URI handler. onViewCreated collects the view model's event flow,
 * which either dismisses the dialog or posts a result under a fixed request key and then dismisses
 * it.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.checkout.summary.ui.model.ConsentResult
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExtendedTaCDialogFragment : Hilt_ExtendedTaCDialogFragment() {
    companion object {
        /**
         * The terms go in under the key "termsAncConditions", so anything reading the arguments
         * must use exactly this spelling; the value must be a type bundleOf accepts, or bundleOf
         * throws.
         */
        fun newInstance(termsAndConditions: ExtendedTermsAndConditions) = ExtendedTaCDialogFragment().apply {
            arguments = bundleOf(
                "termsAncConditions" to termsAndConditions,
            )
        }
    }

    @Inject
    lateinit var uriHandler: DeepLinkHandler

    private val viewModel by viewModels<TermsAndConditionsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).also {
        // Disposes the composition when the view's lifecycle is destroyed, so it does not outlive
        // the fragment's view.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent {
            // Link clicks inside the screen go through the injected handler instead of the default
            // URI handler.
            CompositionLocalProvider(
                LocalUriHandler provides uriHandler,
            ) {
                ExtendedTaCBottomSheetScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts each time the view resumes and is cancelled when it leaves the resumed
        // state, so events are handled only while the dialog is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.stateFlow.collect(::onEvent)
            }
        }
    }

    private fun onEvent(
        eventState: EventState<ConsentResult>,
    ) {
        // Content that comes back null needs no action, which the null branch makes explicit.
        when (eventState.getContentIfNotHandled()) {
            ConsentResult.Close -> {
                dismiss()
            }

            // Only Accepted posts a fragment result; Close closes without sending one.
            ConsentResult.Accepted -> {
                // The result is set before dismiss(). The bundle holds only the constant 1 under
                // the result key, so the arrival on this request key is the acceptance signal.
                setFragmentResult(
                    "ExtendedTaCDialogFragmentRequest",
                    bundleOf(
                        "ExtendedTaCDialogFragmentResult" to 1
                    )
                )
                dismiss()
            }

            null -> Unit
        }
    }
}
