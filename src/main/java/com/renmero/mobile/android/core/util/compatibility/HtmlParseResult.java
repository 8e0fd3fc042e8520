package com.renmero.mobile.android.core.util.compatibility;

import androidx.compose.ui.text.h;

import java.util.Map;

/**
 * The text that SpannedTextConverter.parseHtmlWithInlineImages builds, with the sources of its inline
 * images keyed by the ids placed in the text ("inlineImage0", "inlineImage1" ...).
 */
public final class HtmlParseResult {
    private final h text;
    private final Map<String, String> inlineImages;

    public HtmlParseResult(h text, Map<String, String> inlineImages) {
        this.text = text;
        this.inlineImages = inlineImages;
    }

    public final h getText() {
        return text;
    }

    public final Map<String, String> getInlineImages() {
        return inlineImages;
    }
}
