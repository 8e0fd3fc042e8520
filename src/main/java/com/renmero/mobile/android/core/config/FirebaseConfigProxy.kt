package com.renmero.mobile.android.core.config

/**
 * The Firebase settings that core reads from the app's config.
 */
interface FirebaseConfigProxy {
    fun firebaseProductImpressionBatchSize(): Int
}
