/*
 * Builds an ACTION_SENDTO intent for one recipient, and attaches the subject and body only when
 * they are not blank.
 */
package com.renmero.mobile.android.feature.email.data

import android.content.Intent
import com.renmero.mobile.android.core.util.StringToUriMapper

class EmailIntentFactory(
    private val uriProvider: StringToUriMapper
) {

    fun buildIntent(emailData: EmailData): Intent {
        return Intent(Intent.ACTION_SENDTO).apply {
            // A bare mailto: URI lets only email apps handle the intent, so the recipient goes in
            // EXTRA_EMAIL as a one-element array.
            data = uriProvider.parseUri("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailData.address))

            if (emailData.subject.isNotBlank()) {
                putExtra(Intent.EXTRA_SUBJECT, emailData.subject)
            }

            if (emailData.body.isNotBlank()) {
                putExtra(Intent.EXTRA_TEXT, emailData.body)
            }
        }
    }

    data class EmailData(
        val address: String,
        val subject: String,
        val body: String
    )
}
