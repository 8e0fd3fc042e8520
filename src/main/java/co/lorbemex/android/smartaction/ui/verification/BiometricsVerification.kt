/*
 * Runs a verification step for a smart action. It opens the biometric prompt when biometrics are
 * available, and otherwise launches the device-credential screen; it also does so after a lockout
 * or repeated failures. Either success sends the verification result, then finishVerification
 * resets the failure counter and clears the smart action. The outer class and its callback share
 * the authenticated flag, the in-progress flag and a failure counter kept in private preferences.
 * The launcher is registered in the constructor, so the object must be built while the fragment
 * can still register for activity results.
 */
package co.lorbemex.android.smartaction.ui.verification

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.response.VerificationResponse
import co.lorbemex.android.api.request.VerifyRequest
import co.lorbemex.android.clean.presentation.psa.PsaPresenter
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.data.VerificationType
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.manager.VerificationManager
import co.lorbemex.android.smartaction.routers.SmartActionRouter

class BiometricsVerification(val context: Context, val activity: Fragment) {

    /**
     * Holds only the "failed_count" counter, which is wiped at each start and finish of a
     * verification.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("co.lorbemex.android.verification", Context.MODE_PRIVATE)

    /**
     * Lazy, so the prompt is only built when the biometric path is first taken.
     */
    private val biometricDialog: BiometricDialog by lazy { createDialog() }

    private val verificationManager = VerificationManager(context)

    /**
     * Fixed once at construction: biometrics first, then keyguard if a credential intent exists.
     * KEYGUARD and NONE both take the non-biometric branch in startVerification.
     */
    private val verificationType: VerificationType =
            if (verificationManager.isBiometricAvailable()) VerificationType.BIOMETRICS
            else if (verificationManager.createDeviceCredentialIntent() != null) VerificationType.KEYGUARD
            else VerificationType.NONE

    /**
     * The library requires this registration before the fragment is started, which is why it runs
     * during construction.
     */
    private val keyguardLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onKeyguardResult(result)
            }

    /**
     * Once set, later calls to startVerification skip authentication and go straight to
     * finishVerification.
     */
    private var authenticated = false

    var verificationInProgress = false

    fun startVerification() {
        if (authenticated) {
            finishVerification()
        } else {
            Logger.debug("Start biometrics")
            verificationInProgress = true
            preferences.edit().clear().apply()

            // The preferences were just cleared and apply updates the in-memory values at once, so
            // failed_count reads 0 here. The prompt therefore opens whenever the type is
            // BIOMETRICS.
            if (verificationType == VerificationType.BIOMETRICS && preferences.getInt("failed_count", 0) < 1) {
                biometricDialog.prompt.authenticate(biometricDialog.promptInfo)
            } else {
                val intent = verificationManager.createDeviceCredentialIntent()
                if (intent != null) {
                    keyguardLauncher.launch(intent)
                } else {
                    // Neither biometrics nor a device credential is available, so the user only
                    // sees a toast and nothing is launched.
                    Toast.makeText(context, R.string.ujet_verification_no_verification_method_android, Toast.LENGTH_LONG).show()
                    Logger.warning("No identification method available")
                }
            }
        }
    }

    /**
     * Any result code other than RESULT_OK, such as the user backing out, reports the
     * "verification" action result and finishes without sending anything.
     */
    private fun onKeyguardResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Logger.debug("onKeyguardResult")
            authenticated = true
            sendVerificationResults()
        } else {
            Logger.warning("Failed keyguard identification")
            SmartActionManager.reportActionResult("verification")
            finishVerification()
        }
    }

    /**
     * The smart action is cleared only if the fragment is still attached to an activity.
     */
    private fun finishVerification() {
        preferences.edit().clear().apply()
        verificationInProgress = false
        val activity = activity.activity ?: return
        SmartActionRouter.clearSmartAction(activity)
    }

    private fun createDialog(): BiometricDialog {
        return BiometricDialog(context, activity, BiometricCallback())
    }

    /**
     * Reads, increments and writes the counter; apply makes the new value visible to the read that
     * follows in onAuthenticationFailed.
     */
    private fun incrementFailedCount() {
        val failedCount = preferences.getInt("failed_count", 0)
        preferences.edit().putInt("failed_count", failedCount + 1).apply()
    }

    private fun sendVerificationResults() {
        Logger.debug("Sending biometrics verification")
        val callback = SmartActionManager.smartActionResultCallback
        val ongoingCommunication = SmartActionResultsDelegate.localRepository.ongoingCommunication
        if (ongoingCommunication == null) {
            SmartActionResultsDelegate.sendVerification()
            SmartActionResultsDelegate.sendSmartActionResult(SmartActionType.VERIFY, null, callback as PsaPresenter?)
        } else {
            // Only a positive ongoing smart-action id is sent as the variant. For example, an id
            // of 0 yields VerifyRequest(null).
            val variantId = if (SmartActionResultsDelegate.localRepository.ongoingSmartActionId > 0) SmartActionResultsDelegate.localRepository.ongoingSmartActionId else null
            SmartActionResultsDelegate.apiManager.requestVerification(ongoingCommunication.displayName, ongoingCommunication.id, VerifyRequest(variantId),
                    object : ApiCallback<VerificationResponse> {})
        }
        // Runs right after the request is issued, without waiting for its response.
        finishVerification()
    }

    /**
     * An inner class, so the callbacks can reach the outer manager, launcher, preferences and
     * flags.
     */
    inner class BiometricCallback : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            when (errorCode) {
                // After a lockout, verification falls back to the device credential; if none
                // exists, the system error text is shown.
                BiometricPrompt.ERROR_LOCKOUT -> {
                    Logger.warning(errString.toString())
                    // Too many tries with device attached credentials
                    val intent = verificationManager.createDeviceCredentialIntent()
                    if (intent != null) {
                        keyguardLauncher.launch(intent)
                    } else {
                        Toast.makeText(context, errString.toString(), Toast.LENGTH_LONG).show()
                    }
                }
                // Cancelling, or pressing the negative button, is reported like a failed keyguard
                // attempt before finishing.
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    Logger.warning("Biometrics canceled")
                    SmartActionManager.reportActionResult("verification")
                    finishVerification()
                }
                else -> {
                    Logger.warning(errString.toString())
                    finishVerification()
                }
            }
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()

            incrementFailedCount()
            val failedCount = preferences.getInt("failed_count", 0)
            // For example, the first failure makes the count 1 and nothing happens; the second
            // makes it 2 and launches the device-credential screen.
            if (failedCount > 1) {
                if (verificationManager.createDeviceCredentialIntent() != null) {
                    keyguardLauncher.launch(verificationManager.createDeviceCredentialIntent()!!)
                } else {
                    Logger.warning("Failed biometric verification")
                }
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            authenticated = true
            Logger.info("Biometric verification successful")
            sendVerificationResults()
        }
    }
}
