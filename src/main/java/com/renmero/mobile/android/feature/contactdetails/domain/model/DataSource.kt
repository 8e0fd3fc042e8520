/*
 * A sealed pair of singleton sources, one flagged internal and one external, with that flag passed
 * up to FormItem.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

internal sealed class DataSource(
    override val isInternal: Boolean,
) : FormItem(isInternal) {

    object InternalSource : DataSource(true) {
        /**
         * Equality matches any instance of the same object type, not just this reference.
         */
        override fun equals(other: Any?): Boolean = this === other || other is InternalSource

        /**
         * A fixed hash keeps hashing consistent with that equality for every matching instance.
         */
        override fun hashCode(): Int = -730226840

        override fun toString(): String = "Internal"
    }

    object ExternalSource : DataSource(false) {
        override fun equals(other: Any?): Boolean = this === other || other is ExternalSource

        override fun hashCode(): Int = 1173568630

        override fun toString(): String = "External"
    }
}
