/*
 * A sealed base for form items that carry an internal flag.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

sealed class FormItem(
    open val isInternal: Boolean,
)
