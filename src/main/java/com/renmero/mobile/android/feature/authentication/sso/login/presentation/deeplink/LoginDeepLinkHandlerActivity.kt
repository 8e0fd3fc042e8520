/*
 * Handles a login deep link in a screen that finishes itself once the result is known. onCreate
 * hands the link's URI to the view model, then observes its state. Success sets RESULT_OK and
 * finishes. An error shows a dialog, and dismissing it finishes the activity without setting a
 * result.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.feature.authentication.databinding.ActivityLoginDeepLinkHandlerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class LoginDeepLinkHandlerActivity : Hilt_LoginDeepLinkHandlerActivity() {

    private val viewModel: LoginDeepLinkHandlerViewModel by viewModels()

    /**
     * Inflated once on first access; skipping locking holds because only onCreate reads it, on the
     * main thread.
     */
    private val binding: ActivityLoginDeepLinkHandlerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginDeepLinkHandlerBinding.c(layoutInflater)
    }

    private fun showAlertDialog(title: String?, msg: String) {
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { finish() }
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Throws IllegalStateException when the activity was started without a data URI.
        viewModel.handleLoginDeepLink(checkNotNull(intent?.data))
        viewModel.state.observe(this) { state: LoginDeepLinkHandlerState ->
            when (state) {
                is LoginDeepLinkHandlerState.Success -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is LoginDeepLinkHandlerState.Error -> showAlertDialog(state.title, state.msg)
            }
        }
    }
}
