package com.renmero.mobile.android.feature.contactdetails.performancemonitoring.span

import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsSpanNamesFactory

/**
 * The name and attributes are worked out once, when the event is built from formType.
 */
internal sealed class SpanEvent(val name: String, val attributes: Map<String, Any>) {
    /**
     * Load is the only event that passes true to attributes(); the others use its default.
     */
    data class Load(val formType: FormItem) : SpanEvent(
        name = ContactDetailsSpanNamesFactory.spanNamesFor(formType = formType).loadSpanName,
        attributes = formType.attributes(true),
    )

    data class Login(val formType: FormItem) : SpanEvent(
        name = ContactDetailsSpanNamesFactory.spanNamesFor(formType = formType).loginSpanName,
        attributes = formType.attributes(),
    )

    data class Save(val formType: FormItem) : SpanEvent(
        name = ContactDetailsSpanNamesFactory.spanNamesFor(formType = formType).saveSpanName,
        attributes = formType.attributes(),
    )

    data class ExternalManage(val formType: FormItem) : SpanEvent(
        name = ContactDetailsSpanNamesFactory.spanNamesFor(formType = formType).externalManageSpanName,
        attributes = formType.attributes(),
    )
}
