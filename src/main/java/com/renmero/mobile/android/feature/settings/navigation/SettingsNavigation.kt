package com.renmero.mobile.android.feature.settings.navigation

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system notification settings of this app, where the user can grant the push
 * permission the preference screens ask for.
 */
fun openSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    context.startActivity(intent)
}
