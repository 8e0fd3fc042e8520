/*
 * Logs the fatal error passed in the launching intent and shows it in a themed dialog. The
 * dialog's callback closes every activity in the task and then ends the process.
 */
package com.renmero.mobile.android.feature.common.ui.error

import android.os.Build
import android.os.Bundle
import android.util.AndroidRuntimeException
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import timber.log.Timber
import kotlin.system.exitProcess

public class FatalErrorActivity : FatalErrorBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var errorMessage: String? = intent.extras?.getString("ARG_ERROR_MESSAGE")
        // The typed getSerializableExtra exists from API 33; older versions use the deprecated
        // call with a safe cast, which gives null for any non-Throwable value.
        val reason: Throwable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ARG_REASON", Throwable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ARG_REASON") as? Throwable
        }

        // Without a message, the reason is logged on its own and the dialog falls back to the
        // generic fatal-error string.
        if (!errorMessage.isNullOrEmpty()) {
            Timber.e(AndroidRuntimeException(errorMessage, reason))
        } else {
            Timber.e(reason, "Displaying Fatal Error, but error message not specified!")
            errorMessage = getString(ResourceIds.fatal_error_message)
        }

        setContent {
            OspThemeContent {
                FatalErrorDialogKt.fatalErrorDialog(errorMessage, ::exitApp, r.of(currentComposer), 0)
            }
        }
    }

    private fun exitApp() {
        finishAffinity()
        // Runs after finishAffinity and terminates the process with exit status 0.
        exitProcess(0)
    }

    companion object
}
