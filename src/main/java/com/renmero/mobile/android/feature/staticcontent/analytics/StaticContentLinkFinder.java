package com.renmero.mobile.android.feature.staticcontent.analytics;

import android.net.Uri;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import com.renmero.mobile.android.lib.staticcontent.analytics.StaticContentTracker;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class StaticContentLinkFinder implements StaticContentTracker {
    @javax.inject.Inject public StaticContentLinkFinder() {}
    @Override
    public int trackAssetLoad(String content, Uri uri) {
        // Returns the zero-based index, among all "a" elements, of the first href passing the contains
        // test against fileName. Gives -1 when content is null, is blank, or nothing matches; uri
        // must then be non-null.
        if (content != null && !StringsKt.isBlank(content)) {
            String uriString = uri.toString();
            String fileName = StringsKt.substringAfterLast(uriString, "/", uriString);
            Elements links = Jsoup.parse(content).select("a");
            int i = 0;
            for (Iterator iterator = SequencesKt.map(CollectionsKt.asSequence(links), StaticContentLinkFinder::hrefOf).iterator(); iterator.hasNext();) {
                Object o = iterator.next();
                // i turns negative only after int overflow past Integer.MAX_VALUE links.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final String href = (String) o;
                if (StringsKt.contains(href, fileName, false)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    public static String hrefOf(Element it) {
        return it.attr("href");
    }
}
