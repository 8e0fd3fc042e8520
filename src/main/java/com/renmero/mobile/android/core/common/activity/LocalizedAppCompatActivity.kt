/*
 * Gives subclasses a base context whose night-mode bits follow the app-wide AppCompat default and
 * which is wrapped by a replaceable factory, Lokalise by default. It also tells the application
 * about each user interaction when the application is an ActivityReadyListener.
 */
package com.renmero.mobile.android.core.common.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.lokalise.sdk.LokaliseContextWrapper

/**
 * [AppCompatActivity] that propagates Lokalise's locale changes
 */
abstract class LocalizedAppCompatActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)
        // Only an explicit YES or NO changes uiMode: the night bits are cleared, then the chosen
        // flag is set and the other bits are kept; every other mode keeps the system value.
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> config.uiMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or
                Configuration.UI_MODE_NIGHT_YES
            AppCompatDelegate.MODE_NIGHT_NO -> config.uiMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or
                Configuration.UI_MODE_NIGHT_NO
        }
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(contextWrapperFactory(context))
    }

    override fun onUserInteraction() {
        (application as? ActivityReadyListener)?.onReady()
    }

    companion object {
        internal var contextWrapperFactory: (Context) -> ContextWrapper = ::wrapContext

        fun wrapContext(context: Context): ContextWrapper = LokaliseContextWrapper.wrap(context)
    }
}
