/*
 * Scans a text for email addresses and web URLs and returns them as LinkableElement entries. All
 * email matches come first, in text order, followed by the web links in text order, each marked
 * with its link type.
 */
package co.lorbemex.android.common.util;

import android.util.Patterns;
import android.webkit.URLUtil;

import co.lorbemex.android.app.chat.LinkableElement;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class MessageUtil {
    public static ArrayList<LinkableElement> extractLinks(String text) {
        ArrayList<LinkableElement> allLinks = new ArrayList<>();

        // Let's find emails first
        Matcher m = Patterns.EMAIL_ADDRESS.matcher(text);
        while (m.find()) {
            LinkableElement.Builder builder = new LinkableElement.Builder();
            // 2 marks an email link
            builder.linkableElement.linkType = 2;
            // The element's text is the exact matched substring, with no scheme added.
            String url = text.substring(m.start(), m.end());
            builder.linkableElement.text = url;
            allLinks.add(builder.linkableElement);
        }

        // Create temp array for urls
        ArrayList<LinkableElement> links = new ArrayList<>();
        // Find all links except emails
        Matcher m2 = Patterns.WEB_URL.matcher(text);
        while (m2.find()) {

            String url = text.substring(m2.start(), m2.end());
            // WEB_URL also matches bare host names such as "example.com"; only matches that
            // URLUtil accepts as valid URLs, such as ones with an http or https scheme, are kept.
            if (!URLUtil.isValidUrl(url)) {
                continue;
            }
            LinkableElement.Builder builder = new LinkableElement.Builder();
            // 1 marks a web link
            builder.linkableElement.linkType = 1;
            builder.linkableElement.text = url;
            links.add(builder.linkableElement);
        }

        // Appending after the loop keeps every email ahead of every web link, wherever each
        // appears in the text.
        allLinks.addAll(links);

        return allLinks;
    }
}
