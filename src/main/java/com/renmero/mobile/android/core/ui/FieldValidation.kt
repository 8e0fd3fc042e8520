/*
 * Base rule that accepts every value, for subclasses to override isValid.
 */
package com.renmero.mobile.android.core.ui

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
open class FieldValidation(open val errorMessage: String) : Parcelable {
    open fun isValid(value: String): Boolean = true
}
