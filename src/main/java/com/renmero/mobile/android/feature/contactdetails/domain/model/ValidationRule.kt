package com.renmero.mobile.android.feature.contactdetails.domain.model

/**
 * One validation rule of a form field: the input must fully match pattern, else message is shown.
 */
data class ValidationRule(val pattern: String, val message: String)
