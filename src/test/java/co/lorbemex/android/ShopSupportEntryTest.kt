package co.lorbemex.android

import android.Manifest
import android.app.Application
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.clean.presentation.menu.MenuFragment
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.ccai.ContactCenter
import com.renmero.mobile.android.feature.ccai.SignRequestBuilder
import com.renmero.mobile.android.feature.ccai.analytics.CcaiEventListener
import com.renmero.mobile.android.feature.ccai.data.CcaiSignApi
import com.renmero.mobile.android.feature.ccai.data.CcaiSignRepository
import com.renmero.mobile.android.feature.ccai.data.JsonMapper
import com.renmero.mobile.android.feature.ccai.fcm.PushHandler
import com.renmero.mobile.android.feature.ccai.fcm.UjetRemotePushHandler
import com.renmero.mobile.android.feature.ccai.store.FcmTokenStore
import com.renmero.mobile.android.feature.ccai.ujet.UjetManager
import com.renmero.mobile.android.feature.ccai.ujet.UjetRequestForwarder
import com.renmero.mobile.android.feature.ccai.ujet.UjetRequestHandler
import com.renmero.mobile.android.lib.config.model.ConfigModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.lang.reflect.Proxy

/**
 * The shop's entry into the support SDK: its contact center inits the SDK with the shop's options and starts it on the
 * chat channel; the SDK's sign-in is signed by the shop's request handler through the shop's server (the stand-in) and
 * carries the push token the shop's push handler stored, and the SDK's first screen lists the support server's menus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShopSupportEntryTest.ShopApplication::class)
class ShopSupportEntryTest {

    /** Stands for ShoppingApplication (out with the Hilt component): it answers the SDK through its request forwarder. */
    class ShopApplication : Application(), UjetRequestListener {
        val ujetHandler = UjetRequestForwarder()
        override fun onRequestPushToken(): String? = ujetHandler.onRequestPushToken()
        override fun onSignPayloadRequest(payload: Map<String, Any>, type: UjetPayloadType, callback: UjetTokenCallback) =
            ujetHandler.onSignPayloadRequest(payload, type, callback)
    }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun theShopsContactCenter_signsTheSdkIn_andTheFirstScreenListsTheServersMenus() {
        val app = SupportSdkFixture.init() as ShopApplication
        val server = SupportSdkFixture.server
        val tokens = FcmTokenStore(app.getSharedPreferences("contact_center_store", 0))
        UjetRemotePushHandler(tokens, PushHandler()).onTokenRefreshed("fcm-1")
        val clock = proxy<TimeProvider> { name, _ -> if (name == "currentTimeMillis") 5_000_999L else null }
        val signing = SignRequestBuilder(app.resources, DeviceBuildInfo(), clock,
            CcaiSignRepository(standInRetrofit(server).create(CcaiSignApi::class.java), JsonMapper()))
        val errors = mutableListOf<Int>()
        app.ujetHandler.implementation = UjetRequestHandler(signing, tokens,
            AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO),
            AppCoroutinesScope(CoroutineScope(Dispatchers.Main), CoroutineScope(Dispatchers.Default), CoroutineScope(Dispatchers.IO)),
            ErrorMessageProvider(app.resources)) { errors += it }
        val flags = proxy<IsFeatureEnabledUseCase> { _, args -> (args!![0] as Array<*>).contains(FeatureFlag.GOOGLE_CCAI_SUPPORT_CHAT) }
        val config = proxy<ConfigModel> { name, _ -> if (name == "ujetInitConfig") "en" else null }
        val center = ContactCenter(flags, app.resources, config, UjetManager(CcaiEventListener(proxy<PageViewTracker> { _, _ -> null }), flags))

        assertTrue(center.isSupported(app))
        center.start()
        val intent = shadowOf(app).nextStartedActivity
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(UjetActivity::class.java, intent).setup().get()

        assertTrue(SupportSdkFixture.awaitUntil {
            activity.supportFragmentManager.fragments.any { it is MenuFragment && it.menus.isNotEmpty() }
        })
        val menus = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().first().menus
        assertEquals(listOf("Orders", "Account"), menus.map { it?.name })
        val signed = server.received.first { it.path.endsWith("v1/ccaip/sign") }.rawBody
        assertTrue(signed, signed.contains("\"iss\":\"ujet_company_name\"") && signed.contains("\"exp\":5600"))
        val signIn = server.received.first { it.path.endsWith("support/auth/token") }.rawBody
        assertTrue(signIn, signIn.contains("\"device_token\":\"fcm-1\"") && signIn.contains(".local\""))
        assertEquals(emptyList<Int>(), errors)
    }
}
