/*
 * Shows a Compose bottom sheet, hosted in a Hilt-injected DialogFragment, that reports an invalid
 * slot and lets the user confirm or dismiss. The shipping group given to newInstance is stored in
 * the fragment arguments, read by the view model, and used for the test tag and the result.
 * Showing the sheet reports an impression. Confirming reports analytics, posts the group to the
 * parent fragment manager under the handler's request key, then dismisses. The close icon and the
 * secondary button only dismiss.
 */
package com.renmero.mobile.android.feature.invalidslot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class InvalidSlotBottomSheetDialog : Hilt_InvalidSlotBottomSheetDialog() {

    /**
     * Scoped to this fragment; its SavedStateHandle is filled from the fragment arguments, which
     * is how the group set in newInstance reaches the view model.
     */
    private val viewModel by viewModels<InvalidSlotViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so the
        // composition is released together with the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // May be null when newInstance received null; the tag then reads
                // "InvalidSlotBottomSheet null" and the posted result carries null.
                val shippingGroup = viewModel.shippingGroup

                InvalidSlotBottomSheet(
                    onConfirm = {
                        viewModel.reportConfirm()
                        sendResult(shippingGroup)
                    },
                    onDismiss = { dismiss() },
                    testTag = "InvalidSlotBottomSheet ${shippingGroup?.orderId}",
                    onSheetShown = { viewModel.reportShown() },
                )
            }
        }
    }

    /**
     * A null group still produces a result, with a null parcelable under shippingGroupDataArg, so
     * the listener on the parent side must accept null.
     */
    private fun sendResult(data: ShippingGroupData?) {
        val handler = InvalidShippingGroupHandler.DEFAULT
        parentFragmentManager.setFragmentResult(
            handler.invalidRequestTag,
            bundleOf().apply { putParcelable(handler.shippingGroupDataArg, data) },
        )
        dismiss()
    }

    companion object {
        /**
         * Arguments stay unset for a null group, so the view model's lookup of
         * shippingGroupDataArg yields null.
         */
        fun newInstance(shippingGroupData: ShippingGroupData?): DialogFragment = InvalidSlotBottomSheetDialog().apply {
            val handler = InvalidShippingGroupHandler.DEFAULT
            if (shippingGroupData != null) {
                arguments = bundleOf(handler.shippingGroupDataArg to shippingGroupData)
            }
        }
    }
}

/**
 * Stateless layout: all behaviour comes from the three callbacks, and testTag is used only as the
 * key of the impression effect.
 */
@Composable
private fun InvalidSlotBottomSheet(onConfirm: () -> Unit, onDismiss: () -> Unit, testTag: String, onSheetShown: () -> Unit) {
    Column(
        modifier = Modifier
            .background(SaltTheme.colors.backgroundPrimary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetTitle(
            title = stringResource(id = R.string.invalid_slot_title),
            onCloseClick = onDismiss,
        )
        Spacer(Modifier.height(SaltTheme.spacing.large))
        Text(
            text = stringResource(id = R.string.invalid_slot_message),
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.screen_horizontal_padding)),
        )
        Spacer(Modifier.height(SaltTheme.spacing.large))

        // Stacked after the large spacer above, this gives large plus medium space before the
        // primary button.
        Spacer(Modifier.height(SaltTheme.spacing.medium))
        SaltButton(
            text = stringResource(id = R.string.invalid_slot_primary_button),
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.screen_horizontal_padding)),
            style = ButtonStyle2.Primary,
        )
        Spacer(Modifier.height(SaltTheme.spacing.medium))
        SaltButton(
            text = stringResource(id = R.string.invalid_slot_secondary_button),
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.screen_horizontal_padding)),
            style = ButtonStyle2.Secondary,
        )
        Spacer(Modifier.height(SaltTheme.spacing.large))
    }

    // Reports the impression once per key.
    LaunchedEffect(testTag) {
        // Recomposition does not rerun this, but a recreated view builds a new composition, so the
        // impression is reported again.
        onSheetShown()
    }
}
