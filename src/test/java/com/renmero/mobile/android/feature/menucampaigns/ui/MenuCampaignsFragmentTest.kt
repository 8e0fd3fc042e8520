package com.renmero.mobile.android.feature.menucampaigns.ui

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaignItem
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The menu campaign page shows the campaign it is opened with, and a tapped item opens its link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MenuCampaignsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "getEventFlow") emptyFlow<Any>() else null
        } as T

    @Test
    fun aTappedItemOpensItsLink() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val item = MenuCampaignItem("item-1", "Item", "1", "Label", "https://img", "alt", "shop://promotions/summer", "c-1")
        val campaign = MenuCampaign("menu-1", "Menu", "Label", "https://icon", "c-0", listOf(item))
        val opened = mutableListOf<Uri>()
        val launcher = object : DeepLinkLauncher {
            override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) {}
            override fun launchDeepLink(activity: Activity, uri: Uri, params: MutableMap<Any?, Any?>, fallback: Uri?) { opened += uri }
        }
        app.injectors = listOf(MenuCampaignsFragmentInjector::class.java)
        app.viewModels = mapOf(
            MenuCampaignViewModel::class.java to { handle ->
                MenuCampaignViewModel(
                    fake<PageViewTracker>(), StringToUriMapper(), fake<ContentBlockTracker>(), EventIdProvider { UUID.randomUUID() },
                    IsFeatureEnabledUseCase { false }, DeepLinkHandler(launcher), handle, MenuCampaignsViewModelModule(),
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        fm.beginTransaction().add(android.R.id.content, MenuCampaignsFragment().apply { arguments = bundleOf("campaign" to campaign) }).commitNow()
        composeRule.onNodeWithTag("MenuCampaignScreen_MenuCampaignItem_item-1").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(Uri.parse("shop://promotions/summer")), opened)
    }
}
