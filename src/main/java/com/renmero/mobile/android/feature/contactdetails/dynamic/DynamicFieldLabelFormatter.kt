package com.renmero.mobile.android.feature.contactdetails.dynamic

/**
 * Formats the labels of a dynamic form's fields (title, description, placeholder): the built formatter that the
 * contact details mapper builds the fields with.
 */
typealias DynamicFieldLabelFormatter = ContactDetailsTextFormatter
