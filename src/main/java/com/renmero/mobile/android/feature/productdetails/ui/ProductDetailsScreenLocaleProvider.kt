/*
 * Supplies Locale.ENGLISH on every call, whatever the device locale.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.locale.LocaleProvider
import java.util.Locale

class ProductDetailsScreenLocaleProvider : LocaleProvider {
    override fun invoke(): Locale = Locale.ENGLISH
}
