package com.renmero.mobile.android.feature.storeselector.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.storeselector.domain.RegionIdRepository
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.ServiceInitializer
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlParser
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlValidationResult
import com.renmero.mobile.android.feature.storeselector.domain.usecase.SelectStoreUseCaseImpl
import com.renmero.mobile.android.feature.storeselector.domain.usecase.regionid.RegionIdUseCase
import com.renmero.mobile.android.lib.storeselector.ui.StoreSelectorViewModel as StoreSelectionViewModel
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store selector: a link to another store asks first, then saves it and returns it as changed; the current store returns unchanged; a rejected one shows the invalid store dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class StoreSelectorActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val saved = mutableListOf<String>()

    /** Opens the selector with currentStore chosen and follows a link to store 20; regionOk answers the region check. */
    private fun followLinkToStore20(currentStore: String, regionOk: Boolean): StoreSelectorActivity {
        val selectStore = SelectStoreUseCaseImpl(
            { currentStore },
            { saved += it },
            RegionIdUseCase(object : RegionIdRepository {
                override suspend fun fetchRegionId(regionId: String): Any = regionOk
            }),
            ServiceInitializer(emptySet()),
        )
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageViewTracker::class.java)) { _, _, _ -> null } as PageViewTracker
        app.injectors = listOf(StoreSelectorActivityInjector::class.java)
        app.inject = {
            val activity = it as StoreSelectorActivity
            BaseActivity_MembersInjector.injectLocaleProvider(activity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(
                activity, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToolbarWithActionBinder::class.java)) { _, _, _ -> null } as ToolbarWithActionBinder,
            )
            StoreSelectorActivityMembersInjector.injectDependency(
                activity, StoreSelectorViewModel(app.resources, UrlParser { UrlValidationResult.OspResult("20") }),
            )
        }
        app.viewModels = mapOf(StoreSelectionViewModel::class.java to { _ -> StoreSelectionViewModel(selectStore, tracker) })

        val activity = Robolectric.buildActivity(StoreSelectorActivity::class.java, StoreSelectorActivity.createIntent(app, true, false)).setup().get()
        composeRule.waitForIdle()
        val webView = webViewIn(activity.window.decorView)!!
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://shop.test/store/20")
        return activity
    }

    @Test
    fun aLinkToAnotherStoreIsConfirmedThenReturnedAsChanged() {
        val activity = followLinkToStore20(currentStore = "10", regionOk = true)

        composeRule.onNodeWithText(app.getString(ResourceIds.changeStoreConfirmationConfirm)).performClick()
        composeRule.waitUntil(5_000) { activity.isFinishing }

        assertEquals(listOf("20"), saved)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("20", shadowOf(activity).resultIntent.getStringExtra("RETURN_STORE_ID"))
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("RETURN_STORE_HAS_CHANGED", false))
    }

    @Test
    fun theCurrentStoreIsReturnedUnchangedWithoutSaving() {
        val activity = followLinkToStore20(currentStore = "20", regionOk = true)
        composeRule.waitUntil(5_000) { activity.isFinishing }

        assertEquals(emptyList<String>(), saved)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("20", shadowOf(activity).resultIntent.getStringExtra("RETURN_STORE_ID"))
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("RETURN_STORE_HAS_CHANGED", true))
    }

    @Test
    fun aStoreTheRegionCheckRejectsShowsTheInvalidStoreDialogAndStays() {
        val activity = followLinkToStore20(currentStore = "10", regionOk = false)

        composeRule.onNodeWithTag("store_selector_invalid_store_dialog").assertExists()
        assertEquals(emptyList<String>(), saved)
        assertFalse(activity.isFinishing)
    }
}
