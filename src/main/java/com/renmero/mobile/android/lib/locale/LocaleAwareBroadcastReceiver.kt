/*
 * Runs the base receiver's handling first, then, only for a system locale change, tells the
 * injected updater to reload its locale.
 */
package com.renmero.mobile.android.lib.locale

import android.content.Context
import android.content.Intent

class LocaleAwareBroadcastReceiver : LocaleAwareBroadcastReceiverBase() {

    @javax.inject.Inject lateinit var localeRefresher: LocaleUpdater

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            Intent.ACTION_LOCALE_CHANGED ->
                localeRefresher.update()
        }
    }
}
