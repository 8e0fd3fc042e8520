package com.renmero.mobile.android.feature.checkout.summary.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is held once, so every use shares one instance.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:annotation-spacing")
internal object ComposableSingletonsSavePaymentMethodSectionKt {
    @JvmField
    val lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-187874151, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                SavePaymentMethodSection()
            } else {
                // Taken only when the changed mask and the composer allow skipping.
                composer.skipToGroupEnd()
            }
        }

    @JvmField
    val lambda2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1054283283, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // Passes a url, while lambda1 relies on the parameter's default.
                SavePaymentMethodSection(url = "www.example.com")
            } else {
                composer.skipToGroupEnd()
            }
        }
}
