/*
 * One-off quick-add UI events. They show a snackbar by string resource id, open the edit screen,
 * pass on a 3DS challenge of either kind, or launch a Braintree payment.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import androidx.annotation.StringRes
import com.renmero.mobile.android.core.common.ui.payment.Datacash3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge

sealed class QuickAddEvent {
    data class ShowSnackbarMessage(@StringRes val messageId: Int) : QuickAddEvent()

    data object ShowEditFragment : QuickAddEvent()

    data class PassPspWeb3DSChallenge(val challenge: PspWeb3DSChallenge) : QuickAddEvent()

    data class PassDatacash3DSChallenge(val challenge: Datacash3DSChallenge) : QuickAddEvent()

    /**
     * The amount is carried as a String. A nullable challengeRequested lets "not given" differ
     * from false.
     */
    data class LaunchBraintreePayment(
        val clientToken: String,
        val amount: String,
        val challengeRequested: Boolean?,
        val useVaultManager: Boolean
    ) : QuickAddEvent()
}
