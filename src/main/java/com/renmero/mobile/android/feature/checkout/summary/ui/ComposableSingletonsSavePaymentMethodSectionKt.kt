/*
 * Holds two fixed composable lambdas that each call SavePaymentMethodSection with hard-coded
 * arguments, created once and kept in @JvmField properties; each renders unless the changed flags
 * masked with 0b1011 equal 0b0010 while the composer is skipping.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.r

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:annotation-spacing")
internal object ComposableSingletonsSavePaymentMethodSectionKt {
    @JvmField
    val lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-187874151, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // Passes null or false for the first five arguments, then the composer wrapped by
                // r.of, then 0 and 31.
                SavePaymentMethodSectionKt.SavePaymentMethodSection(null, false, null, null, null, r.of(composer), 0, 31)
            } else {
                composer.skipToGroupEnd()
            }
        }

    @JvmField
    val lambda2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1054283283, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // Differs from lambda1 only in a non-null string as the third argument and 27
                // instead of 31 as the last integer.
                SavePaymentMethodSectionKt.SavePaymentMethodSection(null, false, "www.example.com", null, null, r.of(composer), 0, 27)
            } else {
                composer.skipToGroupEnd()
            }
        }
}
