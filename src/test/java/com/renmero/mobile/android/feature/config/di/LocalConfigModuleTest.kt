package com.renmero.mobile.android.feature.config.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The local config opens the raw resource that ConfigStrings names by number, and it parses (an unpinned number opened map_style, which threw). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalConfigModuleTest {

    @Test
    fun theLocalConfigLoadsFromItsOwnRawResource() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources

        val loader = LocalConfigModule_ProvideLocalConfigFactory.provideLocalConfig(resources, Json)

        assertEquals(emptyMap<String, String>(), loader.configMap)
    }
}
