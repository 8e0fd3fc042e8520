/*
 * Shows an external web page in a WebView and closes with RESULT_OK once navigation reaches a
 * given redirect URL. Callers build the launch intent with createIntent. onCreate reads both
 * extras, then hands the redirect URL and two callbacks to ExternalContactWebViewClient. The
 * client calls showWebView whenever a page finishes and onRedirect when the redirect URL is
 * reached.
 */
package com.renmero.mobile.android.feature.contactdetails.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renmero.mobile.android.feature.contactdetails.R
import com.renmero.mobile.android.feature.contactdetails.databinding.ActivityExternalContactBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExternalContactWebViewActivity : Hilt_ExternalContactWebViewActivity() {

    /**
     * Both are lateinit and assigned in onCreate from the intent extras before any page is loaded.
     */
    private lateinit var externalContactUrl: String
    private lateinit var externalContactRedirectUrl: String

    private lateinit var binding: ActivityExternalContactBinding

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExternalContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToolbar(this, getString(R.string.external_contact_title), true)

        // A missing extra throws in onCreate, so this activity must be launched with an intent
        // from createIntent.
        externalContactUrl = intent.getStringExtra(EXTRA_EXTERNAL_CUSTOMER_URL)
            ?: throw IllegalStateException(
                "EXTRA_EXTERNAL_CUSTOMER_URL shouldn't be null."
            )

        externalContactRedirectUrl = intent.getStringExtra(EXTRA_EXTERNAL_CUSTOMER_REDIRECT_URL)
            ?: throw IllegalStateException(
                "EXTRA_EXTERNAL_CUSTOMER_REDIRECT_URL shouldn't be null."
            )

        // Keep the web view hidden behind the loading view until the first page has loaded
        binding.webViewLayout.root.visibility = View.INVISIBLE
        binding.loadingView.visibility = View.VISIBLE
        // The client is attached before loadUrl so the callbacks for the first page already reach
        // this activity.
        binding.webViewLayout.root.webViewClient = ExternalContactWebViewClient(
            redirectUrl = externalContactRedirectUrl,
            onRedirect = ::onRedirect,
            onLoadAction = ::showWebView
        )
        binding.webViewLayout.root.settings.javaScriptEnabled = true
        binding.webViewLayout.root.settings.domStorageEnabled = true
        binding.webViewLayout.root.loadUrl(externalContactUrl)
    }

    /**
     * Runs for every finished page, and repeated calls leave the same state.
     */
    private fun showWebView() {
        binding.webViewLayout.root.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Sets RESULT_OK with no data intent, so the caller learns only that the redirect URL was
     * reached.
     */
    private fun onRedirect() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_EXTERNAL_CUSTOMER_URL = "externalCustomerUrl"
        private const val EXTRA_EXTERNAL_CUSTOMER_REDIRECT_URL = "externalCustomerRedirectUrl"

        /**
         * The extra keys here must match the ones read in onCreate.
         */
        fun createIntent(
            context: Context,
            url: String,
            redirectUrl: String
        ): Intent =
            Intent(context, ExternalContactWebViewActivity::class.java).apply {
                putExtra(EXTRA_EXTERNAL_CUSTOMER_URL, url)
                putExtra(EXTRA_EXTERNAL_CUSTOMER_REDIRECT_URL, redirectUrl)
            }
    }
}
