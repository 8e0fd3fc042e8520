/*
 * Hosts a Compose payment-provider bottom sheet in a Hilt-injected dialog fragment and turns the
 * sheet's callbacks into analytics tracking and navigation. The sheet is wrapped in the app theme
 * and uses the fragment-scoped PaymentMethodsViewModel. Selecting a provider tracks a start action
 * and the transaction id, navigates to add-payment through the parent fragment's nav controller,
 * then dismisses. An error tracks a detail view and an error action, then dismisses. Cancelling
 * tracks wallet creation.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.wallet.navigation.AddPaymentMethodParams
import com.renmero.mobile.android.feature.wallet.ui.payment.PaymentMethodsViewModel
import com.renmero.mobile.android.lib.checkout.analytics.events.PaymentProviderEvent
import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PaymentProviderComposeBottomSheetFragment : Hilt_PaymentProviderComposeBottomSheetFragment() {

    private val viewModel: PaymentMethodsViewModel by viewModels()

    @Inject
    lateinit var buildConfig: AppBuildInfo

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        content { rootContent() }

    @Composable
    private fun rootContent() {
        OspThemeContent { sheetContent() }
    }

    @Composable
    private fun sheetContent() {
        PaymentProviderComposeBottomSheet(
            show = !buildConfig.isReleaseBuild(),
            viewModel = viewModel,
            onPaymentProviderClicked = ::onProviderSelected,
            onDismiss = { requireDialog().cancel() },
            onError = ::dismissWithError,
        )
    }

    private fun onProviderSelected(paymentProviderInfo: PspWebManagedInfo) {
        viewModel.trackAction(action = PaymentProviderEvent.Action.Start)
        viewModel.trackProviderSelected(paymentProviderInfo.transactionId)
        navigateToAddPayment(paymentProviderInfo.provider)
    }

    /**
     * Runs on any dialog cancel, including the sheet's own onDismiss. The dismiss() calls below do
     * not reach it.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.trackWalletCreated()
        super.onCancel(dialog)
    }

    private fun navigateToAddPayment(provider: PspWebManagedProvider) {
        // Uses the parent fragment's controller, so this fragment must be hosted as a child
        // fragment, or requireParentFragment throws.
        navigator.navigate(
            route = AddPaymentMethodParams(
                navController = requireParentFragment().findNavController(),
                paymentProvider = provider,
            ),
        )
        dismiss()
    }

    private fun dismissWithError() {
        viewModel.trackWalletDetailView()
        viewModel.trackAction(action = PaymentProviderEvent.Action.Error)
        dismiss()
    }
}
