/*
 * Connects the language screen to its view model. A click on the screen goes to
 * selectLanguageClick, which emits an event that HandleAppLanguageEvents turns into opening the
 * system language settings for this app. Each time the screen resumes, it reports a page view and
 * calls stopSpan, so a span started by a click ends when the user comes back.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect

@Composable
@Suppress(names = ["ModifierMissing"])
public fun AppLanguageRoute(
    viewModel: AppLanguageViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    HandleAppLanguageEvents(
        eventFlow = viewModel.uiState,
        onSelectLanguage = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS)
                // The package URI tells the settings screen to show this app's language choice.
                intent.data = Uri.parse("package:" + context.packageName)
                // Falls back to the system locale settings when the app locale screen can't be resolved
                context.startActivity(
                    if (intent.resolveActivity(context.packageManager) == null) {
                        Intent(Settings.ACTION_LOCALE_SETTINGS)
                    } else {
                        intent
                    },
                )
            }
        },
    )

    // With a constant key, recomposition doesn't restart the effect; its body runs on each resume.
    LifecycleResumeEffect(key1 = "AppLanguageRoute") {
        viewModel.trackPageView()
        viewModel.stopSpan()
        // Nothing to release when the screen pauses
        onPauseOrDispose { }
    }
    AppLanguageScreenKt.AppLanguageScreen(
        null, { viewModel.selectLanguageClick() }, r.of(currentComposer), 0, 1,
    )
}
