package com.renmero.mobile.android.feature.shopinshop.ui.menu

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The shop-in-shop menu sheet: tapping a leaf item opens its link and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class NavigationBarMenuBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aTappedLeafOpensItsLinkAndClosesTheSheet() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val opened = mutableListOf<Uri>()
        val launcher = object : DeepLinkLauncher {
            override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) = Unit
            override fun launchDeepLink(activity: Activity, uri: Uri, params: Map<*, *>, fallback: Uri?) { opened += uri }
        }
        app.injectors = listOf(NavigationBarMenuEntryPoint::class.java)
        app.viewModels = mapOf(
            ShopInShopMenuViewModel::class.java to { handle ->
                ShopInShopMenuViewModel(handle, NavigationBarMenuViewModelFactory(), { UUID.randomUUID() }, StringToUriMapper(), launcher)
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager
        val bar = NavigationBar("bar", "Bar", listOf(NavigationBarItem("Bread", "Bread", "Bread", "app://bread", "campaign", null, "LINK")), 0)

        NavigationBarMenuBottomSheetFragment.newInstance(bar, CategoryType.ShopInShop, null).show(fm, "menu")
        fm.executePendingTransactions()
        composeRule.onNodeWithText("Bread").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Uri.parse("app://bread")), opened)
        assertNull(fm.findFragmentByTag("menu"))
    }
}
