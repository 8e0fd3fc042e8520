/*
 * Wires a ConfigReader to a repository that answers only the FirebaseMaxFieldLength key and wraps
 * it in both Firebase adapters. It then maps an old remove event through them and reads the item
 * name from the payload's "items" bundle list.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import android.app.Application
import android.os.Bundle
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.feature.analytics.reporters.firebase.FirebaseConfigAdapter
import com.renmero.mobile.android.feature.config.ConfigReader
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.config.FirebaseConfigAdapter as ConfigRangeAdapter

/** The remove-from-basket event sent to Firebase cuts the item name at the configured FirebaseMaxFieldLength. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveFromBasketItemNameTest {

    @Test
    fun theItemNameIsCutAtTheConfiguredFieldLength() {
        val reader = ConfigReader(ConfigProvider(object : ConfigRepository {
            override fun observeConfig(): Flow<ConfigChange> = emptyFlow()
            override suspend fun fetchConfig(forceRefresh: Boolean): Any? = null
            // Returns "6" for FirebaseMaxFieldLength and null for any other key.
            override fun getSchemaValue(schema: ConfigSchema): String? = "6".takeIf { schema.key == "FirebaseMaxFieldLength" }
        }))
        // The dagger.Lazy hands the reader to the range adapter, and the outer adapter is the
        // value provider that mapEvent takes its field limit from.
        val valueProvider = FirebaseConfigAdapter(ConfigRangeAdapter(dagger.Lazy<ConfigModel> { reader }))
        val event = RemoveFromBasketEventOld(PageId.values().first(), null, "42", "Cheddar cheese", 1, null, null, null, 0,
            AddToCartType.REMOVE_PRODUCT_FROM_BASKET)

        val item = event.mapEvent(valueProvider).payload.getParcelableArrayList<Bundle>("items")!!.single()
        // A limit of 6 keeps only the first six characters of "Cheddar cheese".
        assertEquals("Chedda", item.getString("item_name"))
    }
}
