/*
 * Shows the email bottom sheet by creating a new dialog fragment and handing it to the activity's
 * support fragment manager.
 */
package com.renmero.mobile.android.feature.email.navigation

import androidx.appcompat.app.AppCompatActivity
import com.renmero.mobile.android.feature.email.ui.SendEmailBottomSheetDialogFragment

internal class SendEmailBottomSheetDialogLauncherImpl : SendEmailBottomSheetDialogLauncher {
    /**
     * The fixed tag lets the fragment manager find this dialog later by name.
     */
    override fun show(appCompatActivity: AppCompatActivity) = SendEmailBottomSheetDialogFragment.newInstance()
        .show(appCompatActivity.supportFragmentManager, "SendEmailBottomSheetDialogFragment")
}
