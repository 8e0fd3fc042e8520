package com.renmero.mobile.android.feature.common.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.lib.storeselector.domain.exception.StoreSelectorException
import com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectStoreUseCase
import com.renmero.mobile.android.lib.storeselector.ui.StoreSelectorViewModel
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The deep link entry with the store selector on: a link to another store asks before switching; once confirmed,
 * the store changes and the link opens without its store segments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UriInterceptorStoreChangeTest {

    @Test
    fun aLinkToAnotherStoreOpensOnceTheChangeIsConfirmed() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val selections = mutableListOf<Pair<String, Boolean>>()
        val launched = mutableListOf<Uri>()
        val selectStore = fake<SelectStoreUseCase> { _, args ->
            val storeId = args!![0] as String
            val approved = args[1] as Boolean
            selections += storeId to approved
            if (!approved) throw StoreSelectorException.StoreNotFoundError(storeId)
            storeId
        }
        app.injectors = listOf(UriInterceptorInjector::class.java)
        app.inject = {
            val activity = it as UriInterceptorActivity
            UriInterceptorInjectors.injectFeatureFlags(activity, IsFeatureEnabledUseCase { true })
            UriInterceptorInjectors.injectNavigator(activity, stub())
            UriInterceptorInjectors.injectPerformanceMonitor(activity, stub())
            UriInterceptorInjectors.injectMmp(activity, stub())
            UriInterceptorInjectors.injectResourceProvider(
                activity,
                fake<DeepLinkLauncher> { name, args -> if (name == "launchDeepLink") launched += args!![1] as Uri; null },
            )
        }
        app.viewModels = mapOf(StoreSelectorViewModel::class.java to { _ -> StoreSelectorViewModel(selectStore, FakePageViewTracker()) })
        val link = Uri.parse("https://shop.example/shop/store9/products/42")

        val activity = Robolectric.buildActivity(UriInterceptorActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("store9" to false), selections)
        assertFalse(activity.isFinishing)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("store9" to false, "store9" to true), selections)
        assertEquals(listOf(Uri.parse("https://shop.example/products/42")), launched)
        assertTrue(activity.isFinishing)
    }
}
