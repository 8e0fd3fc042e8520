/*
 * Answers whether biometrics can be used, through BiometricHelper, and builds the KeyguardManager
 * intent for confirming the device credential.
 */
package co.lorbemex.android.smartaction.manager

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent

import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.helper.BiometricHelper

internal class VerificationManager(private val context: Context) {

    fun isBiometricAvailable(): Boolean {
        Logger.debug("Available biometric type is: ${BiometricHelper.getAvailableBiometricType(context).name}")
        return BiometricHelper.isBiometricAvailable(context)
    }

    fun createDeviceCredentialIntent(): Intent? {
        val manager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Null title and description leave the system default text; the intent is null when no
        // secure lock screen is set, hence the nullable return.
        return manager.createConfirmDeviceCredentialIntent(null, null)
    }
}
