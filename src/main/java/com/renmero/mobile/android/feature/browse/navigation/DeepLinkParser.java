/*
 * Reads deep-link query parameters whose names and list separator come from string resources, not
 * from constants. It offers a single value, a split list with blank entries dropped, and the last
 * entry of the standard list parameter.
 */
package com.renmero.mobile.android.feature.browse.navigation;

import android.content.res.Resources;
import android.net.Uri;

import com.renmero.mobile.android.core.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DeepLinkParser {
    /**
     * Always 8; it is set once in the static initializer.
     */
    public static final int stableFlags;
    public final Resources resources;

    static {
        stableFlags = 8;
    }

    @Inject
    public DeepLinkParser(Resources resources) {
        this.resources = resources;
    }

    public final String getParameter(Uri uri) {
        // The parameter name is resolved from resources on every call; a missing parameter gives
        // null.
        String string = this.resources.getString(ResourceIds.deepLinkParameterRes);
        return uri.getQueryParameter(string);
    }

    // Splits the query parameter on the literal separator and drops blank entries
    public final List getListParameter(Uri uri, int i, int i2) {
        String queryParameter = uri.getQueryParameter(this.resources.getString(i));
        // An absent parameter yields an empty list, never null.
        if (queryParameter == null) {
            return CollectionsKt.emptyList();
        }
        // Pattern.quote makes the separator literal, so characters such as "|" or "." are not read
        // as regex syntax.
        String separator = Pattern.quote(this.resources.getString(i2));
        List parts = new Regex(separator).split(queryParameter, 0);
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : parts) {
            // Entries are tested trimmed but stored untrimmed. For example, with ",", the input
            // "a,, b ,," splits into "a", "", " b ", "", "" and keeps "a" and " b ".
            if (StringsKt.trim((String) obj).toString().length() > 0) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Returns the last non-blank entry, so "x,y," gives "y". It returns null when the parameter is
     * absent or holds only blanks.
     */
    public final String getLastListParameter(Uri uri) {
        List listParameter = getListParameter(uri, ResourceIds.listParameterRes, ResourceIds.listSeparatorRes);
        if (!listParameter.isEmpty()) {
            return (String) listParameter.get(listParameter.size() - 1);
        }
        return null;
    }
}
