/*
 * Shows an error message in an alert dialog on an otherwise empty activity. The activity finishes
 * when the button is pressed or the dialog is cancelled.
 */
package com.renmero.mobile.android.feature.ccai.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity

internal class CcaiErrorActivity : LocalizedAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage(intent.getIntExtra(PARAM_MESSAGE, ResourceIds.defaultErrorMessage))
            .setPositiveButton(ResourceIds.dismissButtonLabel) { _, _ ->
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
    }

    companion object {

        private const val PARAM_MESSAGE = "param_message"

        /**
         * The new-task flag lets callers start this from a non-activity context. The message is a
         * string resource id; if the extra is missing, onCreate falls back to the default error
         * message id.
         */
        fun createIntent(context: Context, @StringRes message: Int) =
                Intent(context, CcaiErrorActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(PARAM_MESSAGE, message)
    }
}
