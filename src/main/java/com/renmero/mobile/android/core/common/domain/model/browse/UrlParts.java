package com.renmero.mobile.android.core.common.domain.model.browse;

import android.net.Uri;

import kotlin.s;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class UrlParts {

    /**
     * Any Throwable from parsing, or a null host, yields "" instead of an exception.
     */
    public static final String extractHost(BrowseLink link) {
        Object runCatching;
        try {
            s.a companion = s.a;
            Uri parse = Uri.parse(link.getUrl());
            runCatching = s.b(parse.getHost());
        } catch (Throwable throwable) {
            s.a companion = s.a;
            runCatching = s.b(ResultKt.createFailure(throwable));
        }

        if (s.g(runCatching)) {
            runCatching = null;
        }
        String str = (String) runCatching;
        return str == null ? "" : str;
    }

    /**
     * Any failure, including one thrown for a null path, is caught, and the method returns ""
     * rather than throwing.
     */
    public static final String extractLastSegment(BrowseLink link) {
        Object runCatching;
        try {
            s.a companion = s.a;
            String path = link.getPath();
            runCatching = s.b(path.substring(StringsKt.lastIndexOf(link.getPath(), '/', StringsKt.getLastIndex(link.getPath()), false) + 1));
        } catch (Throwable throwable) {
            s.a companion = s.a;
            runCatching = s.b(ResultKt.createFailure(throwable));
        }

        if (s.g(runCatching)) {
            runCatching = null;
        }
        String str = (String) runCatching;
        return str == null ? "" : str;
    }
}
