/*
 * Callers start the screen with the intent from createIntent and read the outcome with
 * parseResult, which yields a value only for RESULT_OK. onCreate takes the parcelled challenge,
 * builds a PspWebViewClient whose callbacks each set a result code and finish the screen, and
 * renders the challenge page in a compose web view.
 */
package com.renmero.mobile.android.lib.payment.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSResult
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.UriParser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows a payment provider's 3-D Secure challenge page. The challenge's success redirect ends the
 * screen with RESULT_OK and the [PspWeb3DSResult] (provider and result token); its cancel
 * redirect or up navigation with RESULT_CANCELED; its error redirect with RESULT_FIRST_USER.
 */
@AndroidEntryPoint
class Payment3DSActivity : Hilt_Payment3DSActivity() {

    @Inject
    lateinit var uriParser: UriParser

    /**
     * Nullable, so the flag check below treats a missing use case as the flag being off.
     */
    @Inject
    @JvmField
    var isFeatureEnabled: IsFeatureEnabledUseCase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val challenge = intent.getParcelableExtra<PspWeb3DSChallenge>(EXTRA_CHALLENGE)
        // Without a challenge nothing can load, so the screen ends at once as cancelled.
        if (challenge == null) {
            onUpNavigation()
            return
        }
        // The success callback wraps the provider and token into the result; restartTrace does
        // nothing on this screen.
        val webViewClient = PspWebViewClient(
            challenge = challenge,
            onSuccess = { psp, token -> finishWithResult(PspWeb3DSResult(psp, token)) },
            onError = {
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            },
            onUpNavigation = ::onUpNavigation,
            stringToUri = StringToUriMapper(),
            restartTrace = {},
        )
        // Read once at creation; comparing with true turns a null use case into false.
        val additionalWebViewSecurity = isFeatureEnabled?.isEnabled(FeatureFlag.WEBVIEW_SECURITY_FOR_PAYMENTS) == true
        setContent {
            // Request logging stays off, and a failed web view init goes to the client's generic
            // error handling.
            PspWeb3DSChallengeWebViewComposable(
                url = challenge.pspWebUrl,
                webViewClient = webViewClient,
                additionalWebViewSecurity = additionalWebViewSecurity,
                logPaymentRequests = false,
                onWebViewInitFailed = webViewClient::handleGenericError,
            )
        }
    }

    /**
     * Shared by back press, up navigation, the missing-challenge path and the client's up
     * callback.
     */
    override fun onUpNavigation() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onUpNavigation()
    }

    private fun finishWithResult(result: PspWeb3DSResult) {
        // The result rides as a parcelable extra that parseResult reads back under the same key.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
        finish()
    }

    companion object {
        /**
         * Both keys are private, so intents must go through createIntent and parseResult.
         */
        private const val EXTRA_CHALLENGE = "payment_3ds_challenge"
        private const val EXTRA_RESULT = "payment_3ds_result"

        fun createIntent(context: Context, challenge: PspWeb3DSChallenge): Intent =
            Intent(context, Payment3DSActivity::class.java).putExtra(EXTRA_CHALLENGE, challenge)

        /** The challenge's result when the screen ended with RESULT_OK, else null (cancelled or failed). */
        @Suppress("DEPRECATION")
        fun parseResult(result: ActivityResult): PspWeb3DSResult? =
            if (result.resultCode == Activity.RESULT_OK) result.data?.getParcelableExtra(EXTRA_RESULT) else null
    }
}
