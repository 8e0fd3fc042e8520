/*
 * Builds the biometric prompt and its settings used for verification. The prompt is bound to the
 * given fragment and runs the callback on the main thread. Title and description come from the
 * smart-action manager's VERIFY hint and label, with string resources as fallback.
 */
package co.lorbemex.android.smartaction.ui.verification

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import co.lorbemex.android.R
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.manager.SmartActionManager

internal class BiometricDialog(context: Context, fragment: Fragment, callback: BiometricsVerification.BiometricCallback) {

    val prompt: BiometricPrompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), callback)

    val promptInfo: BiometricPrompt.PromptInfo

    init {
        promptInfo =  BiometricPrompt.PromptInfo.Builder()
                .setTitle(SmartActionManager.getPreSessionActionHint(SmartActionType.VERIFY)?.takeUnless { it.isEmpty() } ?: context.getString(R.string.ujet_verification_title))
                .setDescription(SmartActionManager.getPreSessionActionLabel(SmartActionType.VERIFY)
                        ?: context.getString(R.string.ujet_verification_description))
                .setNegativeButtonText(context.getString(R.string.ujet_common_cancel))
                .setConfirmationRequired(true)
                .build()
    }
}
