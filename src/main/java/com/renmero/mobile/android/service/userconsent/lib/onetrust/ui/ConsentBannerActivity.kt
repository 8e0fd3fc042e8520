package com.renmero.mobile.android.service.userconsent.lib.onetrust.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.service.userconsent.lib.onetrust.OneTrustUserConsent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the OneTrust consent banner: shows it when created, and lets the consent flow finish this
 * activity when the user has chosen.
 */
@AndroidEntryPoint
class ConsentBannerActivity : Hilt_ConsentBannerActivity() {

    @Inject
    lateinit var oneTrustUserConsent: OneTrustUserConsent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oneTrustUserConsent.showBanner(this)
    }

    override fun onDestroy() {
        oneTrustUserConsent.clearActivity()
        super.onDestroy()
    }

    companion object {
        /** Started from the application context, so it runs in a new task. */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ConsentBannerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
