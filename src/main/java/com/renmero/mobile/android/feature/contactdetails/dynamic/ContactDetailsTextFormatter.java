/*
 * Builds display text from an optional custom text and e-mail address, using the application
 * context's string resources. buildText picks one of four cases, and getDisplayText turns an empty
 * outcome into null.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.content.Context;

import androidx.core.text.HtmlCompat;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.compatibility.BoldHtmlFormatter;

public final class ContactDetailsTextFormatter {


    public final Context context;

    @Inject
    public ContactDetailsTextFormatter(@ApplicationContext Context context) {
        this.context = context;
    }

    public final CharSequence getDisplayText(String customText, String emailAddress) {
        CharSequence body = buildText(customText, emailAddress);
        // An empty CharSequence, such as HTML that parses to nothing, is reported as null just
        // like a missing value.
        return body != null && body.length() != 0 ? body : null;
    }

    public final CharSequence formatSingleText(String text) {
        if (!(text == null) && text.length() != 0) {
            return text;
        }
        return null;
    }

    public final CharSequence buildText(String customText, String emailAddress) {
        if (!(customText == null) && customText.length() > 0 && !(emailAddress == null) && emailAddress.length() > 0) {
            // When both are present, the custom text is wrapped as bold HTML and fed with the
            // e-mail into the format resource; the parsed result stays a styled Spanned.
            return HtmlCompat.fromHtml(context.getString(ResourceIds.contactDetailsTextFormat, BoldHtmlFormatter.INSTANCE.toBoldHtml(customText), emailAddress), HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        if (!(customText == null) && customText.length() > 0) {
            // When only custom text is present, it is parsed as bold HTML, then toString drops the
            // styling and leaves plain characters.
            return HtmlCompat.fromHtml(BoldHtmlFormatter.INSTANCE.toBoldHtml(customText), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        }
        if (!(emailAddress == null) && emailAddress.length() != 0) {

            // When only the e-mail is present, it is returned verbatim without any HTML parsing.
            return emailAddress;
        }
        return null;
    }
}
