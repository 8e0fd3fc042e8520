/*
 * Navigation targets within a form, held as singletons that are always flagged internal.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

internal sealed class FormNavigation : FormItem(true) {
    object CheckoutNavigation : FormNavigation() {
        /**
         * Equality matches any CheckoutNavigation instance, and the fixed hash below stays
         * consistent with it.
         */
        override fun equals(other: Any?): Boolean = this === other || other is CheckoutNavigation

        override fun hashCode(): Int = -515206857

        override fun toString(): String = "Checkout"
    }
}
