/*
 * Opens the user's email app through a chooser, with the recipient, an optional subject and an
 * HTML body holding the app id and device details already filled in. Both body extras come from
 * buildEmailMessage. buildEmailFooter separately joins the smart-action text request with a
 * verified or unverified notice, chosen from SmartActionManager state.
 */
package co.lorbemex.android.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spanned

import androidx.core.text.HtmlCompat

import co.lorbemex.android.R
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.smartaction.manager.SmartActionManager

internal object EmailUtil {

    fun sendEmail(
        context: Activity,
        emailAddress: String,
        subject: String,
    ) {
        val uri = Uri.Builder()
            .scheme("mailto")
            .encodedOpaquePart(emailAddress + "?subject=" + Uri.encode(subject)).build()
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        // The same HTML body is built twice: here it becomes a Spanned for apps that read plain
        // text, and the next line passes the raw HTML string.
        emailIntent.putExtra(Intent.EXTRA_TEXT, toSpannedHtml(buildEmailMessage(context)))
        emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, buildEmailMessage(context))
        if (subject.isNotEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        // The selector makes the system match this SENDTO mailto intent when resolving apps, so
        // the chooser offers email apps while the SEND extras still reach the chosen one.
        emailIntent.selector = Intent(
            Intent.ACTION_SENDTO, uri
        )

        val chooserTitle = context.getString(R.string.ujet_email_send_to)
        val chooseIntent = Intent.createChooser(emailIntent, chooserTitle)
        context.startActivity(chooseIntent)
    }

    fun buildEmailFooter(context: Activity): String {
        // The footer starts with the text request, two line breaks and a separator line, and then
        // gets the verification message appended.
        var smateText = SmartActionManager.getTextRequestText() + "<br/> <br/> ------- <br/>"
        val resourceId = if (SmartActionManager.isVerificationEnabled()) {
            R.string.ujet_psa_email_message_verified
        } else {
            R.string.ujet_psa_email_message_unverified
        }
        smateText += context.getString(resourceId)
        return smateText
    }

    fun toSpannedHtml(text: String): Spanned {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun buildEmailMessage(context: Activity): String {
        val emailMessage = context.getString(
            R.string.ujet_email_message_template,
            Configuration.getInstance().appId, "<br/>",
            "Android ", Build.VERSION.RELEASE, Build.MANUFACTURER
        )
        // The leading breaks leave blank lines above the template, where the user types.
        return "<br/><br/><br/>" + emailMessage
    }
}
