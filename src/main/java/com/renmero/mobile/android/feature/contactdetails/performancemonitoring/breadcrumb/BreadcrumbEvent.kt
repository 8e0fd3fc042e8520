/*
 * Breadcrumb events logged for the contact details forms, one subclass per user action or
 * validation outcome. Each subclass takes the form type and gets its prefix from
 * ContactDetailsSpanNamesFactory.spanNamesFor(formType), so a form's breadcrumbs share the prefix
 * its spans use. The event name is fixed text, except in FormValidationError, which adds the
 * failing field ids.
 */
package com.renmero.mobile.android.feature.contactdetails.performancemonitoring.breadcrumb

import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsSpanNamesFactory

/**
 * Both values are computed once, when a subclass is built from its constructor arguments.
 */
internal sealed class BreadcrumbEvent(val prefix: String, val eventName: String) {

    data class ValidateFormSkipped(
        val formType: FormItem,
    ) : BreadcrumbEvent(
        prefix = ContactDetailsSpanNamesFactory.spanNamesFor(formType).prefix,
        eventName = "validate form skipped: no form loaded",
    )

    /**
     * joinToString uses ", " and keeps the set's iteration order, so {"email", "phone"} gives
     * "form validation error: email, phone". An empty set leaves only "form validation error: ".
     */
    data class FormValidationError(
        val formType: FormItem,
        val invalidFieldIds: Set<String>,
    ) : BreadcrumbEvent(
        prefix = ContactDetailsSpanNamesFactory.spanNamesFor(formType).prefix,
        eventName = "form validation error: ${invalidFieldIds.joinToString()}",
    )

    data class EditClick(
        val formType: FormItem,
    ) : BreadcrumbEvent(
        prefix = ContactDetailsSpanNamesFactory.spanNamesFor(formType).prefix,
        eventName = "edit click",
    )

    data class DoneClick(
        val formType: FormItem,
    ) : BreadcrumbEvent(
        prefix = ContactDetailsSpanNamesFactory.spanNamesFor(formType).prefix,
        eventName = "done click",
    )

    data class TryAgainClick(
        val formType: FormItem,
    ) : BreadcrumbEvent(
        prefix = ContactDetailsSpanNamesFactory.spanNamesFor(formType).prefix,
        eventName = "try again click",
    )

    data class DeleteAccountClick(
        val formType: FormItem,
    ) : BreadcrumbEvent(
        prefix = ContactDetailsSpanNamesFactory.spanNamesFor(formType).prefix,
        eventName = "delete account click",
    )
}
