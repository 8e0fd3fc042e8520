/*
 * Turns a list of email types into Epoxy rows. There is always one header first, then one
 * clickable text row per type. A click on a row is routed back to the owner through Callbacks with
 * the matching type.
 */
package com.renmero.mobile.android.feature.email.ui

import com.airbnb.epoxy.TypedEpoxyController
import com.renmero.mobile.android.feature.email.data.EmailType

internal class SendEmailEpoxyController(
    private val callbacks: Callbacks
) : TypedEpoxyController<List<EmailType>>() {

    interface Callbacks {
        fun onEmailTypeClicked(emailType: EmailType)
    }

    override fun buildModels(data: List<EmailType>) {
        val headerModel = SendEmailHeaderViewModel_()
        headerModel.id("send_email_header_view")
        add(headerModel)

        data.forEach { type ->
            val textModel = SendEmailTextViewModel_()
            // Row ids come from the titles, so two types with the same title produce the same
            // model id.
            textModel.id(type.title)
            textModel.sendEmailText(type.title)
            textModel.clickListener { _ -> callbacks.onEmailTypeClicked(type) }
            add(textModel)
        }
    }
}
