/*
 * Entry activity for SSO deep links that reads the URI from the launching intent. A link whose
 * host matches the community SSO host disables analytics through AppPreferences and closes at
 * once. Any other link shows the login deep-link screen. A successful login relaunches the app's
 * launcher activity and finishes, while retry only finishes.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.ui.OspThemeContent
import javax.inject.Inject

class SsoDeepLinkHandlerActivity : GeneratedDeepLinkActivity() {

    @Inject
    lateinit var preferenceStore: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // A launch without intent data throws IllegalStateException here.
        val uri = checkNotNull(intent?.data)

        when {
            matchesLoginHost(uri) -> {
                preferenceStore.setAnalyticsEnabled(false)
                finish()
            }
            else -> {
                setContent {
                    SsoDeepLinkContent(uri)
                }
            }
        }
    }

    private fun matchesLoginHost(uri: Uri) = (uri.host == getString(R.string.salt_deeplink_sso_host_community))

    @Composable
    private fun SsoDeepLinkContent(uri: Uri) {
        OspThemeContent {
            DeepLinkContent(uri)
        }
    }

    @Composable
    private fun DeepLinkContent(uri: Uri) {
        // Remembered so recomposition passes the same lambda instances to the screen.
        val onSuccess: () -> Unit = remember { { restartApp() } }
        val onClose: () -> Unit = remember { ::finish }

        LoginDeepLinkHandlerScreen(
            loginDeepLink = uri,
            onSuccess = onSuccess,
            onRetry = onClose,
        )
    }

    private fun restartApp() {
        launchMainApp()
        finish()
    }

    private fun launchMainApp() {
        packageManager.getLaunchIntentForPackage(packageName)?.apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing launcher activity in the task instead
            // of stacking a new one. If getLaunchIntentForPackage returns null, nothing starts,
            // but restartApp still finishes.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(this)
        }
    }
}
