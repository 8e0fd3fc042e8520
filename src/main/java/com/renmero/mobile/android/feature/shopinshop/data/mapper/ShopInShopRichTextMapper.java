package com.renmero.mobile.android.feature.shopinshop.data.mapper;

import com.contentful.java.cda.rich.CDARichDocument;
import com.contentful.java.cda.rich.CDARichNode;
import com.contentful.java.cda.rich.RichTextFactory;
import com.contentful.rich.html.HtmlContext;
import com.contentful.rich.html.HtmlProcessor;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.ShopInShopNameMapper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import org.json.JSONTokener;

public final class ShopInShopRichTextMapper implements ShopInShopNameMapper {

    @javax.inject.Inject
    public ShopInShopRichTextMapper() {
    }

    public static CDARichDocument createRichTextBuilder() {
        return new CDARichDocument();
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
            String str = new String(kotlin.io.encoding.Base64.Default.withPadding(kotlin.io.encoding.Base64.PaddingOption.PRESENT_OPTIONAL)
                    .decode(labelPl, 0, labelPl.length()), Objects.requireNonNull(Charset.forName("UTF-8")));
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
                jsonString = StringsKt.replace(str.substring(1, str.length() - 1), "\\\"", "\"", false);
                // Marks text whose escape sequences were not decoded, so normalizeHtmlText can
                // still replace them.
                escaped = true;
            }
            kotlinx.serialization.json.Json format = kotlinx.serialization.json.Json.Default;
            format.getSerializersModule();
            // Any decoding failure here throws, and map returns null.
            Map map = (Map) format.decodeFromString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer()), jsonString);
            // Values are converted so the block resolver receives plain maps, lists and values. LinkedHashMap
            // keeps the key order.
            Map converted = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                converted.put(entry.getKey(), convertJsonElement((JsonElement) entry.getValue()));
            }
            CDARichNode node = new RichTextFactory.BlockResolver<>(ShopInShopRichTextMapper::createRichTextBuilder).resolve(converted);
            CDARichDocument document = (CDARichDocument) node;
            String body = new HtmlProcessor().process(new HtmlContext(), document);
            // The style block always comes first, followed by a newline.
            html = buildStyleBlock(textColor) + "\n" + normalizeHtmlText(body, escaped);
        } catch (Exception e) {
        }
        // Null whenever any step above threw. The exception itself is dropped.
        return html;
    }

    /**
     * Null input gives null. Only escaped text has the two-character \r turned into a carriage
     * return, then \n into <br/>, before StringsKt.trimIndent runs. For example, a\nb becomes a<br/>b.
     */
    public final String normalizeHtmlText(String text, boolean escaped) {
        String str = null;
        if (!escaped) {
            if (text != null) {
                return StringsKt.trimIndent(text);
            }
            return null;
        } else if (text != null && (text = StringsKt.replace(text, "\\r", "\r", false)) != null && (text = StringsKt.replace(text, "\\n", "<br/>", false)) != null) {
            return StringsKt.trimIndent(text);
        } else {
            return str;
        }
    }

    /**
     * With no colour the result is empty, so the style block holds only the fixed rules.
     */
    public final String buildLinkStyle(String textColor) {
        return textColor != null
                ? StringsKt.trimIndent("a:link { color: " + textColor + "; background-color: transparent;}")
                : "";
    }

    /**
     * The link rule goes first, then the fixed heading and paragraph rules.
     */
    public final String buildStyleBlock(String textColor) {
        return StringsKt.trimIndent(
                "\n            <style type='text/css'>" + buildLinkStyle(textColor) + "\n                    h1 {font-size: 24px;}\n                    h2 {font-size: 20px;}\n                    p {\n                        margin-top: 4px;\n                        margin-bottom: 4px;\n                        line-height: 1.25;\n                    }  \n            </style>\n        ");
    }

    // Turns a JSON element into plain maps, lists and primitive contents.
    public final Object convertJsonElement(JsonElement element) {
        // Kind 0 (JsonObject) becomes a map, 1 (JsonArray) a list, and 2 (JsonPrimitive) is replaced by its content. Anything else is
        // returned unchanged. Recursion depth follows nesting depth.
        int kind = JsonElementClassifier.classify(element, 0);
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    return element;
                }
                return ((JsonPrimitive) element).getContent();
            }
            Iterable iterable = (Iterable) element;
            Collection arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (JsonElement item : (Iterable<JsonElement>) iterable) {
                arrayList.add(convertJsonElement(item));
            }
            return arrayList;
        }
        Iterable entrySet = ((kotlinx.serialization.json.JsonObject) element).entrySet();
        // LinkedHashMap keeps the entries in their source order.
        Map linkedHashMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entrySet, 10)), 16));
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            Pair pair = TuplesKt.to(entry.getKey(), convertJsonElement((JsonElement) entry.getValue()));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }
}
