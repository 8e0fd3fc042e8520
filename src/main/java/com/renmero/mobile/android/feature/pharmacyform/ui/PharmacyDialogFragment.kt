/*
 * Shows the pharmacy form as a full-height bottom sheet that hosts a web view inside Compose.
 * Nothing but the form's own finish callback closes it: cancelling and back presses are disabled.
 * The view model attaches its web view when the view is created and clears it when the view is
 * destroyed, so each view instance gets one attach and one clear. When the form finishes, the
 * result is posted to the parent fragment manager under "pharmacy_form_request" as a bundle, and
 * the dialog dismisses itself.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.MessageWebView
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.PharmacyFormWorkaround
import com.renmero.mobile.android.feature.pharmacyform.ui.model.CheckoutState
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo

class PharmacyDialogFragment : Hilt_PharmacyDialogFragment() {
    private val viewModel by viewModels<PharmacyFormViewModel>()

    override fun onDialogShow(dialog: Dialog, dialogInterface: DialogInterface) {
        // Returns without changes if the dialog is not a BottomSheetDialog or has no sheet
        // container.
        val bottomSheet = (dialog as? BottomSheetDialog)
            ?.findViewById<ViewGroup>(R.id.design_bottom_sheet)
            ?: return
        // Setting the sheet to MATCH_PARENT plus the expanded state opens it at full height.
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging down never stops at a collapsed height.
            skipCollapsed = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks dismissal by tapping outside or by the dialog's own back handling.
        isCancelable = false
        // Registered with this fragment as lifecycle owner, so the no-op callback consumes
        // activity back presses only while the fragment is started. It is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = Unit
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before setContent reads webViewHolder below.
        viewModel.attachWebView(context = requireActivity())
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not to window
            // detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OspTheme {
                    val webViewHolder = viewModel.webViewHolder.getWebView() as MessageWebView
                    // Keyed on the fragment, so recompositions reuse one function reference
                    // instead of creating a new one each time.
                    val onDeliveryResult = remember(this@PharmacyDialogFragment) { ::deliveryResult }
                    PharmacyFormWorkaround(
                        webView = webViewHolder,
                        onFinished = onDeliveryResult,
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        viewModel.clearWebView()
        super.onDestroyView()
    }

    /**
     * Posts the result before dismiss, so the parent's listener receives it even though this
     * dialog closes right after.
     */
    private fun deliveryResult(checkoutResult: CheckoutState.CheckoutResult) {
        parentFragmentManager.setFragmentResult(
            "pharmacy_form_request",
            checkoutResult.toBundle(),
        )
        dismiss()
    }

    companion object {
        @JvmField
        val themeResId = TabletSupportedBottomSheetDialogFragment.DEFAULT_SHEET_OFFSET

        fun newInstance(medicalQuestionnaireInfo: MedicalQuestionnaireInfo): PharmacyDialogFragment =
            PharmacyDialogFragment().apply {
                // The info is stored under "medical_questionnaire_info". bundleOf throws
                // IllegalArgumentException if the type is not one a Bundle can hold.
                arguments = bundleOf(
                    "medical_questionnaire_info" to medicalQuestionnaireInfo,
                )
            }
    }
}
