package com.renmero.mobile.android.feature.product.details.data.network.mapper;

import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class InlineStyleImageMapper {
    public static final Regex STYLED_SPAN_REGEX;
    public static final Regex BACKGROUND_IMAGE_REGEX;

    static {
        RegexOption[] options = {RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL};
        // Group 1 is the opening quote, which may be backslash-escaped, and the same quote must
        // close it. Group 2 is the style text. Only spans that hold nothing but whitespace or
        // &nbsp; match.
        STYLED_SPAN_REGEX = new Regex("<span\\b[^>]*?\\bstyle\\s*=\\s*\\\\?([\"'])(.*?)\\\\?\\1[^>]*>(?:\\s|&nbsp;)*</span>", SetsKt.setOf(options));
        // Group 2 is the url without its quotes, so it cannot contain quotes or a closing
        // parenthesis.
        BACKGROUND_IMAGE_REGEX = new Regex("background-image\\s*:\\s*url\\(\\s*([\"']?)([^\"')]+)\\1\\s*\\)", RegexOption.IGNORE_CASE);
    }

    // Turns an empty styled span into an img tag when its background image is an http(s) url.
    public static CharSequence toImageTag(MatchResult match) {
        String style = match.getGroupValues().get(2);
        MatchResult imageMatch = BACKGROUND_IMAGE_REGEX.find(style, 0);
        String imageUrl = null;
        if (imageMatch != null) {
            List<String> groups = imageMatch.getGroupValues();
            String group = groups != null ? groups.get(2) : null;
            if (group != null) {
                imageUrl = StringsKt.trim(group).toString();
            }
        }
        return imageUrl != null && StringsKt.startsWith(imageUrl, "http", true) ? "<br /><img src=\"" + imageUrl + "\"> &nbsp;" : match.getValue();
    }

    public static final String replaceStyledSpans(String html) {
        return STYLED_SPAN_REGEX.replace(html, InlineStyleImageMapper::toImageTag);
    }
}
