/*
 * Exposes a single entry point that shows the email bottom sheet from an activity.
 */
package com.renmero.mobile.android.feature.email.navigation

import androidx.appcompat.app.AppCompatActivity

interface SendEmailBottomSheetDialogLauncher {
    fun show(appCompatActivity: AppCompatActivity)
}
