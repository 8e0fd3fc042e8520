/*
 * Performance spans for the contact details forms. Each subclass gets its span name from
 * ContactDetailsSpanNamesFactory for the given form type, and its attributes from
 * SpanAttributes.attributes(formType, flag).
 */
package com.renmero.mobile.android.feature.contactdetails.performancemonitoring.span

import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsSpanNamesFactory

internal sealed class SpanEvent(val name: String, val attributes: Map<String, Any>) {
    /**
     * Load is the only event that passes true to SpanAttributes.attributes. Login, Save and
     * ExternalManage pass false.
     */
    data class Load(val formType: FormItem) : SpanEvent(
        name = ContactDetailsSpanNamesFactory.spanNamesFor(formType).loadSpanName,
        attributes = SpanAttributes.attributes(formType, true) as Map<String, Any>,
    )

    data class Login(val formType: FormItem) : SpanEvent(
        name = ContactDetailsSpanNamesFactory.spanNamesFor(formType).loginSpanName,
        attributes = SpanAttributes.attributes(formType, false) as Map<String, Any>,
    )

    data class Save(val formType: FormItem) : SpanEvent(
        name = ContactDetailsSpanNamesFactory.spanNamesFor(formType).saveSpanName,
        attributes = SpanAttributes.attributes(formType, false) as Map<String, Any>,
    )

    data class ExternalManage(val formType: FormItem) : SpanEvent(
        name = ContactDetailsSpanNamesFactory.spanNamesFor(formType).externalManageSpanName,
        attributes = SpanAttributes.attributes(formType, false) as Map<String, Any>,
    )
}
