/*
 * Adapts a Config to FirebaseConfigProxy by forwarding the impression batch size, reading it from
 * Config on every call.
 */
package com.renmero.mobile.android.lib.config.model

import com.renmero.mobile.android.core.config.FirebaseConfigProxy

class FirebaseConfigProxyImpl(private val config: Config) : FirebaseConfigProxy {
    override fun firebaseProductImpressionBatchSize() = config.firebaseProductImpressionBatchSize()
}
