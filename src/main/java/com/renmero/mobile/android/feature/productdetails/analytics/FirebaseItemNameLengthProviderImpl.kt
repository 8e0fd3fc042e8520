package com.renmero.mobile.android.feature.productdetails.analytics

import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.product.analytics.eventmapper.FirebaseItemNameLengthProvider
import javax.inject.Inject

/**
 * The item name limit is the config's Firebase field length limit, read once when built.
 */
class FirebaseItemNameLengthProviderImpl @Inject constructor(config: Config) : FirebaseItemNameLengthProvider {

    override val maxItemNameLength: Int = config.firebaseMaxFieldLength()
}
