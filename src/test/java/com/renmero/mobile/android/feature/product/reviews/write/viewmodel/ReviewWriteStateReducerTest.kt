/*
 * Builds ReviewWriteStateReducer over a ConfigReader whose values come from a map keyed by schema
 * key, and checks the initial form config against those values.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel

import android.app.Application
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.config.ConfigReader
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewConfig
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewWriteStateReducerTest {

    /**
     * Serves every schema value synchronously from the map, and null for an absent key;
     * observeConfig emits nothing and fetchConfig returns null, so only direct reads feed the
     * reducer.
     */
    private class MapConfigRepository(val values: Map<String, String>) : ConfigRepository {
        override fun observeConfig(): Flow<ConfigChange> = emptyFlow()
        override suspend fun fetchConfig(forceRefresh: Boolean): Any? = null
        override fun getSchemaValue(schema: ConfigSchema): String? = values[schema.key]
    }

    @Test
    fun `the form caps title, review and nickname at their configured limits`() {
        // The limits are given as strings, the form in which getSchemaValue returns them.
        val config = ConfigReader(ConfigProvider(MapConfigRepository(mapOf(
            "HeadlineMaxCharacterLimit" to "50", "BodyMaxCharacterLimit" to "900", "NicknameMaxCharacterLimit" to "30",
        ))))
        val reducer = ReviewWriteStateReducer(
            config, IsFeatureEnabledUseCase { false }, ReviewImageProcessor(RuntimeEnvironment.getApplication(), Json),
        )

        // The string limits come out as the integers 50, 900 and 30 in the initial state's config.
        assertEquals(WriteProductReviewConfig("", 50, 900, 30, false), reducer.createInitialState().config)
    }
}
