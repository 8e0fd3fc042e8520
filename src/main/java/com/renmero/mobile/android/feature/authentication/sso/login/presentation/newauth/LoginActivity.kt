package com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivity
import com.renmero.mobile.android.core.util.archcomponents.Resource
import dagger.hilt.android.AndroidEntryPoint

/**
 * The login pages in the browser: links the pages open go first to LoginViewModel, and its result
 * closes the screen.
 */
@AndroidEntryPoint
class LoginActivity : WebBrowserActivity() {

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getResult().observe(this) { result ->
            when (result) {
                is Resource.Success -> when (val auth = result.data) {
                    // External and access-denied links are opened outside the login pages.
                    is LoginViewModel.AuthResult.Incomplete -> openAndFinish(auth.uri)
                    is LoginViewModel.AuthResult.AccessDenied -> openAndFinish(auth.uri)
                    else -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                is Resource.Error -> (result.data as LoginViewModel.Error).let { showAlertDialog(it.title, it.msg) }
                else -> Unit
            }
        }
    }

    /** Links the view model does not take stay with the browser's own handling. */
    override fun shouldOverrideUri(uri: Uri): Boolean = viewModel.handleDeepLink(uri) || super.shouldOverrideUri(uri)

    private fun openAndFinish(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        finish()
    }

    /** Any dismissal finishes the activity, so a failed login never leaves the pages open. */
    private fun showAlertDialog(title: String?, msg: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(true)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { finish() }
            .show()
    }
}
