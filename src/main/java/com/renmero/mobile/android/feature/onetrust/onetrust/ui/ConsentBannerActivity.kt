/*
 * Activity that only hosts the consent banner: on creation it hands itself to
 * ConsentManagerOneTrust, and on destruction it reports whether it finished.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConsentBannerActivity : HiltConsentBannerActivity() {

    @Inject
    lateinit var consentManagerOneTrust: ConsentManagerOneTrust

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        consentManagerOneTrust.showBanner(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A finishing destroy completes the consent process, while a destroy for recreation only
        // drops the stored reference, because the new instance shows the banner again in onCreate.
        if (isFinishing) {
            consentManagerOneTrust.onActivityFinished()
        } else {
            consentManagerOneTrust.clearBannerActivity()
        }
    }

    companion object {
        fun launch(context: Context) =
            context.startActivity(Intent(context, ConsentBannerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
