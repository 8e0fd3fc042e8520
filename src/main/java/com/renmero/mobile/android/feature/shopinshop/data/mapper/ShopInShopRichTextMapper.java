package com.renmero.mobile.android.feature.shopinshop.data.mapper;

import com.contentful.java.cda.rich.j0;
import com.contentful.java.cda.rich.k;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.ShopInShopNameMapper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.r0;
import kotlin.collections.x;
import kotlin.ranges.n;
import kotlin.text.p;
import kotlin.text.v;

import kotlinx.serialization.internal.c1;
import kotlinx.serialization.internal.z2;
import kotlinx.serialization.json.l;
import kotlinx.serialization.json.m0;

import org.json.JSONTokener;

public final class ShopInShopRichTextMapper implements ShopInShopNameMapper {

    public static com.contentful.java.cda.rich.b createRichTextBuilder() {
        return new com.contentful.java.cda.rich.b();
    }

    /**
     * Decodes a Base64 encoded rich text document and renders it as HTML, preceded by a style block.
     *
     * The decoded text is read as a JSON string literal; if that fails, the surrounding quotes are
     * stripped and escaped quotes are unescaped instead. Returns null if any step fails.
     */
    @Override
    public String map(String labelPl, String textColor) {
        String html = null;
        try {
            // The decoded bytes are read as UTF-8. Bad Base64 throws, and map returns null.
            String str = new String(kotlin.io.encoding.b.f(kotlin.io.encoding.b.f.l(kotlin.io.encoding.b.b_2.PRESENT_OPTIONAL),
                    labelPl, 0, 0, 6, null), Objects.requireNonNull(Charset.forName("UTF-8")));
            String jsonString;
            boolean escaped;
            try {
                // A JSON string literal yields its inner text. Any other value makes the cast
                // throw and sends control to the fallback.
                Object nextValue = new JSONTokener(str).nextValue();
                jsonString = (String) nextValue;
                escaped = false;
            } catch (Exception e) {
                // Fallback: drop the first and last characters and unescape quotes, e.g.
                // "{\"a\":1}" becomes {"a":1}. Input shorter than two characters makes substring
                // throw, and map returns null.
                jsonString = v.U(str.substring(1, str.length() - 1), "\\\"", "\"", false, 4, null);
                // Marks text whose escape sequences were not decoded, so normalizeHtmlText can
                // still replace them.
                escaped = true;
            }
            kotlinx.serialization.json.c format = kotlinx.serialization.json.c.d;
            format.a();
            // Any decoding failure here throws, and map returns null.
            Map map = (Map) format.b(new c1(z2.a, l.Companion.serializer()), jsonString);
            // Values are converted so j0.b receives plain maps, lists and values. LinkedHashMap
            // keeps the key order.
            Map converted = new LinkedHashMap<>(r0.e(map.size()));
            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                converted.put(entry.getKey(), convertJsonElement((l) entry.getValue()));
            }
            k node = new j0.b(ShopInShopRichTextMapper::createRichTextBuilder).a(converted);
            com.contentful.java.cda.rich.b document = (com.contentful.java.cda.rich.b) node;
            String body = (String) new com.contentful.rich.html.b().b(new com.contentful.rich.html.a(), document);
            // The style block always comes first, followed by a newline.
            html = buildStyleBlock(textColor) + "\n" + normalizeHtmlText(body, escaped);
        } catch (Exception e) {
        }
        // Null whenever any step above threw. The exception itself is dropped.
        return html;
    }

    /**
     * Null input gives null. Only escaped text has the two-character \r turned into a carriage
     * return, then \n into <br/>, before p.o runs. For example, a\nb becomes a<br/>b.
     */
    public final String normalizeHtmlText(String text, boolean escaped) {
        String str = null;
        if (!escaped) {
            if (text != null) {
                return p.o(text);
            }
            return null;
        } else if (text != null && (text = v.U(text, "\\r", "\r", false, 4, null)) != null && (text = v.U(text, "\\n", "<br/>", false, 4, null)) != null) {
            return p.o(text);
        } else {
            return str;
        }
    }

    /**
     * With no colour the result is empty, so the style block holds only the fixed rules.
     */
    public final String buildLinkStyle(String textColor) {
        return textColor != null
                ? p.o("a:link { color: " + textColor + "; background-color: transparent;}")
                : "";
    }

    /**
     * The link rule goes first, then the fixed heading and paragraph rules.
     */
    public final String buildStyleBlock(String textColor) {
        return p.o(
                "\n            <style type='text/css'>" + buildLinkStyle(textColor) + "\n                    h1 {font-size: 24px;}\n                    h2 {font-size: 20px;}\n                    p {\n                        margin-top: 4px;\n                        margin-bottom: 4px;\n                        line-height: 1.25;\n                    }  \n            </style>\n        ");
    }

    // Turns a JSON element into plain maps, lists and primitive contents.
    public final Object convertJsonElement(l element) {
        // Kind 0 (j0) becomes a map, 1 (d) a list, and 2 (m0) is replaced by e(). Anything else is
        // returned unchanged. Recursion depth follows nesting depth.
        int kind = JsonElementClassifier.classify(element, 0);
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    return element;
                }
                return ((m0) element).e();
            }
            Iterable iterable = (Iterable) element;
            Collection arrayList = new ArrayList<>(x.y(iterable, 10));
            for (l item : (Iterable<l>) iterable) {
                arrayList.add(convertJsonElement(item));
            }
            return arrayList;
        }
        Iterable entrySet = ((kotlinx.serialization.json.j0) element).entrySet();
        // LinkedHashMap keeps the entries in their source order.
        Map linkedHashMap = new LinkedHashMap<>(n.f(r0.e(x.y(entrySet, 10)), 16));
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            Pair pair = TuplesKt.to(entry.getKey(), convertJsonElement((l) entry.getValue()));
            linkedHashMap.put(pair.e(), pair.f());
        }
        return linkedHashMap;
    }
}
