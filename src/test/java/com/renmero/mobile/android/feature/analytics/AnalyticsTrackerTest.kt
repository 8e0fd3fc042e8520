/*
 * Wires AnalyticsTracker to real accessibility and display use cases over the Robolectric
 * application. The id providers, basket, feature flags and consent are lambda fakes. The event id
 * provider records every event it is given, so the test can read which page view ids were sent and
 * which parameters went with them. Two page views are created, then the current and last ids are
 * checked before and after consent is dismissed.
 */
package com.renmero.mobile.android.feature.analytics

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdProvider
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures.GetEnabledFeaturesUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.theme.DarkModeController
import com.renmero.mobile.android.feature.analytics.mapper.BasketEventMapper
import com.renmero.mobile.android.feature.analytics.usecase.AnimationsDisabledUseCase
import com.renmero.mobile.android.feature.analytics.usecase.BoldTextUseCase
import com.renmero.mobile.android.feature.analytics.usecase.ColorInversionUseCase
import com.renmero.mobile.android.feature.analytics.usecase.DarkModeSettingUseCase
import com.renmero.mobile.android.feature.analytics.usecase.DpadOnlyNavigationUseCase
import com.renmero.mobile.android.feature.analytics.usecase.FontScaleUseCase
import com.renmero.mobile.android.feature.analytics.usecase.HardwareKeyboardUseCase
import com.renmero.mobile.android.feature.analytics.usecase.HighContrastTextUseCase
import com.renmero.mobile.android.feature.analytics.usecase.HighDensityUseCase
import com.renmero.mobile.android.feature.analytics.usecase.OrientationUseCase
import com.renmero.mobile.android.feature.analytics.usecase.ScreenReaderUseCase
import com.renmero.mobile.android.feature.analytics.usecase.SystemFontScaleUseCase
import com.renmero.mobile.android.feature.analytics.usecase.ThemeNameUseCase
import com.renmero.mobile.android.feature.analytics.usecase.VoiceAccessInstalledUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.testing.stub
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Page views: each gets a new id and the device's accessibility settings sent against it; app launch and exit
 * never replace the current page view, and the last page view id is handed out only once consent is dismissed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {

    @Test
    fun pageViewsGetIdsAndAccessibilitySettings() {
        val app = RuntimeEnvironment.getApplication()
        val res = app.resources
        val a11y = app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Filled by the event id provider each time the tracker asks for an id.
        val sent = mutableListOf<AnalyticsEvent>()
        // The consent stub reads this on each isDismissed call, so flipping it later changes what
        // lastPageViewId returns.
        var dismissed = false
        // The event id provider records each event and returns a random id, and the page view id
        // provider returns a random UUID per call. The basket snapshot is null, and no features or
        // flags are on.
        val tracker = AnalyticsTracker(
            SystemFontScaleUseCase(app.contentResolver),
            BasketSnapshotProvider { null },
            { EventIdProvider { sent += it; UUID.randomUUID() } },
            { PageViewIdProvider { UUID.randomUUID() } },
            BasketEventMapper(IsFeatureEnabledUseCase { false }),
            GetEnabledFeaturesUseCase { emptySet<String>() },
            BoldTextUseCase(res), ColorInversionUseCase(app.contentResolver), DarkModeSettingUseCase(app.contentResolver),
            ThemeNameUseCase(stub<DarkModeController> { false }), HighContrastTextUseCase(a11y), HardwareKeyboardUseCase(res),
            DpadOnlyNavigationUseCase(res), AnimationsDisabledUseCase(app.contentResolver), ScreenReaderUseCase(a11y),
            VoiceAccessInstalledUseCase(app.packageManager), FontScaleUseCase(res), HighDensityUseCase(res), OrientationUseCase(res),
            stub<ConsentManager> { name -> if (name == "isDismissed") dismissed else null },
        )

        // Each call returns the id assigned to that page view.
        val home = tracker.createPageViewId(PageViewEvent(PageId.HOMEPAGE))
        // App launch gets its own id and event, but home stays the current page view.
        val launch = tracker.createPageViewId(PageViewEvent(PageId.APP_LAUNCHED))

        // One event per page view was sent, each tagged with the id returned for it.
        assertEquals(listOf(home, launch), sent.map { (it as AnalyticsEvent2).pageViewId })
        // The home page view's event carries the device orientation among its parameters.
        val orientation = (sent.first() as AnalyticsEvent2).parameters
            .single { it.key == AnalyticsEvent2.EventParameter.EventParameterKey.DEVICE_ORIENTATION }
        // The default Robolectric configuration reports portrait.
        assertEquals(listOf("portrait"), orientation.values)
        assertEquals(home, tracker.currentPageViewId)
        assertNull(tracker.lastPageViewId)
        dismissed = true
        // After dismissal the last id is home's, not the app launch's.
        assertEquals(home, tracker.lastPageViewId)
    }
}
