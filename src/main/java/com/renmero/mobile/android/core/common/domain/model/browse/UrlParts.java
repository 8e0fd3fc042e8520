/*
 * Pulls single parts out of a BrowseLink. Any throwable during extraction is caught and turned
 * into an empty string rather than propagated.
 */
package com.renmero.mobile.android.core.common.domain.model.browse;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class UrlParts {

    /**
     * A parse failure or a null host both return "".
     */
    public static final String extractHost(BrowseLink link) {
        Object runCatching;
        try {
            Uri parse = Uri.parse(link.getUrl());
            runCatching = parse.getHost();
        } catch (Throwable throwable) {
            runCatching = ResultKt.createFailure(throwable);
        }

        if (runCatching instanceof kotlin.Result.Failure) {
            runCatching = null;
        }
        String str = (String) runCatching;
        return str == null ? "" : str;
    }

    public static final String extractLastSegment(BrowseLink link) {
        Object runCatching;
        try {
            String path = link.getPath();
            // The search starts from the last index. For "/a/b/c" the result is "c", and for
            // "a/b/" it is "". With no '/', lastIndexOf gives -1, so +1 makes 0 and the whole path
            // is returned. A null path throws, which is caught and returns "".
            runCatching = path.substring(StringsKt.lastIndexOf(link.getPath(), '/', StringsKt.getLastIndex(link.getPath()), false) + 1);
        } catch (Throwable throwable) {
            runCatching = ResultKt.createFailure(throwable);
        }

        if (runCatching instanceof kotlin.Result.Failure) {
            runCatching = null;
        }
        String str = (String) runCatching;
        return str == null ? "" : str;
    }
}
