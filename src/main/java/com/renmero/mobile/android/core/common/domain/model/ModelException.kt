/*
 * Unchecked exception for model errors, with an optional message and cause.
 */
package com.renmero.mobile.android.core.common.domain.model

class ModelException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
