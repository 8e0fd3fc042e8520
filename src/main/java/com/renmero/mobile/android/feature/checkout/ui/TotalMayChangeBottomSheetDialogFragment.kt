/*
 * Bottom sheet that shows a Modal's title and description through Compose, with a close callback
 * that dismisses it. Create it through newInstance, which stores the Modal in the fragment
 * arguments that onCreateView reads back. Without that argument, view creation throws.
 */
package com.renmero.mobile.android.feature.checkout.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData.Modal
import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment
import com.renmero.mobile.android.core.ui.OspThemeContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.feature.checkout.summary.ui.view.TotalMayChangeDialogContentKt

class TotalMayChangeBottomSheetDialogFragment : TabletSupportedBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext())
            .apply {
                // The composition is disposed once the view detaches from its window, so it does
                // not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                // The result is null when there are no arguments or the key is absent, and on
                // older releases also when the value is not a Modal; requireNotNull then throws
                // IllegalArgumentException.
                val modal = requireNotNull(
                    arguments?.let { args ->
                        when {
                            // API 33 adds the typed getParcelable. Earlier releases need the
                            // deprecated untyped call plus a safe cast.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                args.getParcelable(ARG_TOTAL_MAY_CHANGE, Modal::class.java)
                            }

                            else -> {
                                @Suppress("DEPRECATION")
                                args.getParcelable<Parcelable>(ARG_TOTAL_MAY_CHANGE) as? Modal
                            }
                        }
                    },
                ) { "totalMayChange cannot be null!" }
                setContent {
                    OspThemeContent {
                        val title = modal.title
                        val description = modal.description
                        // The dialog content is in compiled form: it takes the composer and its
                        // changed flags explicitly.
                        TotalMayChangeDialogContentKt.TotalMayChangeDialogContent(
                            title,
                            description,
                            { dismiss() },
                            r.of(currentComposer),
                            0,
                        )
                    }
                }
            }

    companion object {

        /**
         * newInstance and onCreateView share this key, so the argument is written and read under
         * one name.
         */
        private const val ARG_TOTAL_MAY_CHANGE = "modal"

        /**
         * The Modal goes into the arguments bundle, which the fragment keeps when it is recreated.
         */
        fun newInstance(modal: Modal): TotalMayChangeBottomSheetDialogFragment =
            TotalMayChangeBottomSheetDialogFragment().apply {
                arguments = bundleOf(ARG_TOTAL_MAY_CHANGE to modal)
            }
    }
}
