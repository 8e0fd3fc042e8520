/*
 * Turns HTML into a built text value. HtmlCompat parses the HTML in legacy mode into a Spanned,
 * and each Android span found there is converted and handed to a builder over the same start and
 * end offsets. Character spans go through SpanTypeMatcher and toCharacterStyle, and AlignmentSpans
 * go through toParagraphStyle. URLSpans become either a tagged string or a t.b object, each with
 * linkStyle added. Every parse variant adds character styles, then URL spans, then paragraph
 * styles. parseHtmlWithInlineImages also cuts the text at ImageSpans and collects their sources in
 * a map under generated ids.
 */
package com.renmero.mobile.android.core.util.compatibility;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ParagraphStyle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;

import androidx.compose.foundation.text.z3;
import androidx.compose.ui.graphics.x1;
import androidx.compose.ui.text.font.d0;
import androidx.compose.ui.text.font.f;
import androidx.compose.ui.text.font.y;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.m0;
import androidx.compose.ui.text.p3;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.text.style.k;
import androidx.compose.ui.text.t;
import androidx.compose.ui.unit.w;

import app.core.si;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public abstract class SpannedTextConverter {
    public static final p3 fromStyleSpan(StyleSpan styleSpan) {
        int style = styleSpan.getStyle();
        // Typeface.BOLD is 1, ITALIC 2 and BOLD_ITALIC 3. BOLD fills only the third argument and
        // ITALIC only the fourth, while BOLD_ITALIC, the last return, fills both.
        if (style == Typeface.BOLD) {
            return new p3(0L, 0L, d0.b.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null);
        } else if (style == Typeface.ITALIC) {
            return new p3(0L, 0L, null, y.c(y.b.a()), null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65527, null);
        } else if (style != Typeface.BOLD_ITALIC) {
            return new p3(0L, 0L, null, y.c(y.b.b()), null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65527, null);
        }
        return new p3(0L, 0L, d0.b.h(), y.c(y.b.a()), null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65523, null);
    }

    public static final p3 toCharacterStyle(CharacterStyle characterStyle) {
        // Start 0 runs the whole table. A null style gives -1 and an unlisted class gives -2, and
        // both end in the null return that addCharacterStyles skips. A URLSpan, for example, is a
        // CharacterStyle but is not in the table, so it gets null here and is handled only by the
        // URL passes.
        int matchedSpanType = SpanTypeMatcher.matchSpanType(characterStyle, 0);
        if (matchedSpanType == 0) {
            StyleSpan styleSpan = (StyleSpan) characterStyle;
            return fromStyleSpan(styleSpan);
        } else if (matchedSpanType == 1) {
            AbsoluteSizeSpan absoluteSizeSpan = (AbsoluteSizeSpan) characterStyle;
            return new p3(0L, w.i(absoluteSizeSpan.getSize()), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65533, null);
        } else if (matchedSpanType == 2) {
            RelativeSizeSpan relativeSizeSpan = (RelativeSizeSpan) characterStyle;
            // getSizeChange is the float factor, for example 1.5f for one and a half times the
            // surrounding size, and it is handed to w.e as it stands.
            return new p3(0L, w.e(relativeSizeSpan.getSizeChange()), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65533, null);
        } else if (matchedSpanType == 3) {
            // Superscript and subscript fill the same ninth argument and differ only in a.b.c()
            // versus a.b.b().
            return new p3(0L, 0L, null, null, null, null, null, 0L, androidx.compose.ui.text.style.a.d(androidx.compose.ui.text.style.a.b.c()), null, null, 0L, null, null, null, null, 65279, null);
        } else if (matchedSpanType == 4) {
            return new p3(0L, 0L, null, null, null, null, null, 0L, androidx.compose.ui.text.style.a.d(androidx.compose.ui.text.style.a.b.b()), null, null, 0L, null, null, null, null, 65279, null);
        } else if (matchedSpanType == 5) {
            // Underline and strikethrough likewise share the thirteenth argument, and this k.b.d()
            // value is the one the default link style in parseHtmlWithDefaults reuses.
            return new p3(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k.b.d(), null, null, null, 61439, null);
        } else if (matchedSpanType == 6) {
            return new p3(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k.b.b(), null, null, null, 61439, null);
        } else if (matchedSpanType == 7) {
            ForegroundColorSpan foregroundColorSpan = (ForegroundColorSpan) characterStyle;
            return new p3(x1.b(foregroundColorSpan.getForegroundColor()), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null);
        } else if (matchedSpanType == 8) {
            BackgroundColorSpan backgroundColorSpan = (BackgroundColorSpan) characterStyle;
            // getBackgroundColor is a packed ARGB int like the foreground colour, but x1.b's
            // result goes into the twelfth argument instead of the first.
            return new p3(0L, 0L, null, null, null, null, null, 0L, null, null, null, x1.b(backgroundColorSpan.getBackgroundColor()), null, null, null, null, 63487, null);
        } else if (matchedSpanType != 9) {
            return null;
        }
        TypefaceSpan typefaceSpan = (TypefaceSpan) characterStyle;
        // Only the family name is kept. The style is fixed at NORMAL, so weight and slant have to
        // come from separate StyleSpans.
        Typeface typeface = Typeface.create(typefaceSpan.getFamily(), Typeface.NORMAL);
        return new p3(0L, 0L, null, null, null, f.a(typeface), null, 0L, null, null, null, 0L, null, null, null, null, 65503, null);
    }

    public static final m0 toParagraphStyle(ParagraphStyle paragraphStyle) {
        // Only AlignmentSpan is converted. Other ParagraphStyles, such as BulletSpan or QuoteSpan,
        // return null, and addParagraphStyles skips them.
        if (paragraphStyle instanceof AlignmentSpan) {
            Layout.Alignment alignment = ((AlignmentSpan) paragraphStyle).getAlignment();
            return new m0(toTextAlign(alignment), 0, 0L, null, null, null, 0, 0, null, 510, null);
        }
        return null;
    }

    public static final int toTextAlign(Layout.Alignment alignment) {
        // A null alignment throws NullPointerException at the switch, and any value other than the
        // three named ones calls si.a() and returns 0.
        switch (alignment) {
            case ALIGN_NORMAL:
                return j.b.f();
            case ALIGN_OPPOSITE:
                return j.b.b();
            case ALIGN_CENTER:
                return j.b.a();
            default:
                si.a();
                return 0;
        }
    }

    public static final h parseHtml(String html, p3 linkStyle) {
        // The whole plain text goes to builder.k before any span call, and every span offset below
        // is read from this same spanned, so each range indexes into that string.
        Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
        h.b builder = new h.b(0, 1, null);
        builder.k(spanned.toString());
        addCharacterStyles(builder, spanned);
        // This variant stores each URL as a string under the tag url_tag, so a null URL is passed
        // on here without a requireNonNull check.
        addUrlSpansWithTag(builder, spanned, linkStyle);
        addParagraphStyles(builder, spanned);
        return builder.u();
    }

    /**
     * The html as an AnnotatedString, links in the default link style (parseHtmlWithDefaults).
     */
    public static final androidx.compose.ui.text.AnnotatedString fromHtml(String html) {
        // Mask 1 picks the default link style, so the null linkStyle is never read, and the last
        // argument is ignored.
        return (androidx.compose.ui.text.AnnotatedString) parseHtmlWithDefaults(html, null, 1, null).real();
    }

    public static final h parseHtmlWithUrls(String html, p3 linkStyle) {
        // Same steps as parseHtml except that URLs go through addUrlSpans, which builds a t.b
        // object for each link instead of a tagged string.
        Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
        h.b builder = new h.b(0, 1, null);
        builder.k(spanned.toString());
        addCharacterStyles(builder, spanned);
        addUrlSpans(builder, spanned, linkStyle);
        addParagraphStyles(builder, spanned);
        return builder.u();
    }

    public static final void addParagraphStyles(h.b builder, Spanned spanned) {
        // Each span is added over its own start and end, so several paragraph spans over
        // overlapping ranges are all kept.
        for (ParagraphStyle paragraphStyle : spanned.getSpans(0, spanned.length(), ParagraphStyle.class)) {
            m0 paragraphStyle2 = toParagraphStyle(paragraphStyle);
            if (paragraphStyle2 != null) {
                builder.d(paragraphStyle2, spanned.getSpanStart(paragraphStyle), spanned.getSpanEnd(paragraphStyle));
            }
        }
    }

    public static final void addCharacterStyles(h.b builder, Spanned spanned) {
        // Spans that toCharacterStyle cannot map are dropped. Overlapping spans, such as bold
        // inside a coloured range, are each added over their own range.
        for (CharacterStyle characterStyle : spanned.getSpans(0, spanned.length(), CharacterStyle.class)) {
            p3 characterStyle2 = toCharacterStyle(characterStyle);
            if (characterStyle2 != null) {
                builder.e(characterStyle2, spanned.getSpanStart(characterStyle), spanned.getSpanEnd(characterStyle));
            }
        }
    }

    public static final void addUrlSpans(h.b builder, Spanned spanned, p3 linkStyle) {
        for (URLSpan urlSpan : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            int spanStart = spanned.getSpanStart(urlSpan);
            int spanEnd = spanned.getSpanEnd(urlSpan);
            // A URLSpan with a null URL makes requireNonNull throw NullPointerException, which
            // ends the whole parse.
            String url = Objects.requireNonNull(urlSpan.getURL());
            builder.b(new t.b(url, null, null, 6, null), spanStart, spanEnd);
            // linkStyle is added over the same range right after the link, on top of any character
            // styles already added there by addCharacterStyles.
            builder.e(linkStyle, spanStart, spanEnd);
        }
    }

    public static final void addUrlSpansWithTag(h.b builder, Spanned spanned, p3 linkStyle) {
        for (URLSpan urlSpan : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            int spanStart = spanned.getSpanStart(urlSpan);
            int spanEnd = spanned.getSpanEnd(urlSpan);
            String url = urlSpan.getURL();
            // Unlike addUrlSpans, this builds no t.b object: the URL goes to builder.c as a plain
            // string under the tag url_tag.
            builder.c("url_tag", url, spanStart, spanEnd);
            builder.e(linkStyle, spanStart, spanEnd);
        }
    }

    /**
     * Example: with mask 1 the link style is the same p3 that toCharacterStyle builds for an
     * UnderlineSpan; with mask 0 or 2, linkStyle is passed through as given, null included. The
     * last argument is ignored.
     */
    public static h parseHtmlWithDefaults(String html, p3 linkStyle, int defaultsMask, Object unused) {
        // Bit 0 of the mask selects the default underlined link style.
        return parseHtml(html, (defaultsMask & 1) != 0
                ? new p3(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k.b.d(), null, null, null, 61439, null)
                : linkStyle);
    }

    /**
     * Same choice as parseHtmlWithDefaults, but feeding parseHtmlWithUrls instead of parseHtml.
     * The last argument is ignored.
     */
    public static h parseHtmlWithUrlsDefaults(String html, p3 linkStyle, int defaultsMask, Object unused) {
        // Bit 0 of the mask selects the default underlined link style.
        return parseHtmlWithUrls(html, (defaultsMask & 1) != 0
                ? new p3(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k.b.d(), null, null, null, 61439, null)
                : linkStyle);
    }

    public static final HtmlParseResult parseHtmlWithInlineImages(String str, p3 linkStyle) {
        // Unlike parseHtml, there is no full-text call. The text reaches the builder only through
        // addInlineImages's calls to builder.k and z3.a, so that call must come before the span
        // passes.
        Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(str, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
        // LinkedHashMap keeps insertion order, so the ids come back in the order the images appear
        // in the text.
        LinkedHashMap inlineImages = new LinkedHashMap<>();
        h.b builder = new h.b(0, 1, null);
        addInlineImages(builder, spanned, inlineImages);
        addCharacterStyles(builder, spanned);
        addUrlSpans(builder, spanned, linkStyle);
        addParagraphStyles(builder, spanned);
        return new HtmlParseResult(builder.u(), inlineImages);
    }

    public static final void addInlineImages(final h.b builder, final Spanned spanned, Map map) {
        // i is the cursor into spanned: the text before it has already gone to the builder, either
        // as a plain chunk or through z3.a.
        int i = 0;
        Object[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
        // Images are processed in the order they appear in the text.
        List<ImageSpan> sortedSpans = (List<ImageSpan>) ArraysKt.sortedWith(imageSpans, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ComparisonsKt.compareValues(Integer.valueOf(spanned.getSpanStart((ImageSpan) o1)), Integer.valueOf(spanned.getSpanStart((ImageSpan) o2)));
            }
        });
        for (ImageSpan imageSpan : sortedSpans) {
            String source = imageSpan.getSource();
            // Images with a null source, or a source that StringsKt.isBlank accepts, are skipped, and
            // their text stays in the plain chunks.
            if (source != null && !StringsKt.isBlank(source)) {
                int spanStart = spanned.getSpanStart(imageSpan);
                int spanEnd = spanned.getSpanEnd(imageSpan);
                // An image that starts before the cursor overlaps one already taken, and an empty
                // span has no alternate text, so both are skipped.
                if (i <= spanStart && spanStart < spanEnd) {
                    String text = spanned.subSequence(i, spanStart).toString();
                    builder.k(text);
                    // Ids count from the map's current size, so with the fresh map from
                    // parseHtmlWithInlineImages they run inlineImage0, inlineImage1 and so on.
                    String imageId = new StringBuilder().append("inlineImage").append(map.size()).toString();
                    map.put(imageId, source);
                    String alternateText = spanned.subSequence(spanStart, spanEnd).toString();
                    // Example: for a 10-character text with one image at 4 to 5, the chunk 0 to 4
                    // is written first. inlineImage0 then maps to the source, with the alternate
                    // text 4 to 5, and the cursor moves to 5.
                    z3.a(builder, imageId, alternateText);
                    i = spanEnd;
                }
            }
        }
        // The tail from the cursor to the end is written every time. In the example it is
        // characters 5 to 10, and when no image qualified it is the whole text.
        String remainingText = spanned.subSequence(i, spanned.length()).toString();
        builder.k(remainingText);
    }
}
