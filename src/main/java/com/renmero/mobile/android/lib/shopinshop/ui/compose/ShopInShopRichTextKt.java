/*
 * Shows an HTML snippet in an Android WebView embedded in Compose, and calls onClick each time the
 * impressionFast callback fires. shopInShopRichText builds a full document from the snippet and
 * the SaltTheme text colour, and caches it along with three lambdas in composer slots. It then
 * passes a WebView factory, a modifier chain and an update lambda to i0.o. The factory wires
 * RichTextWebViewClient so that link taps reach onUrlClick, and the update lambda loads the cached
 * document.
 */
package com.renmero.mobile.android.lib.shopinshop.ui.compose;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.graphics.x1;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.viewinterop.i0;

import com.renmero.mobile.android.core.ui.utils.HtmlDocumentKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ShopInShopRichTextKt {
    // Re-runs the composable when its recompose scope is invalidated
    public static Unit restartShopInShopRichText(String html, Object impressionKey, h3 padding, Function1 onUrlClick, Function0 onClick, int $changed, r composer, int force) {
        shopInShopRichText(html, impressionKey, padding, onUrlClick, onClick, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void shopInShopRichText(String html, Object impressionKey, h3 padding, Function1 onUrlClick, Function0 onClick, r composer, int $changed) {
        int $dirty;
        r $composer = composer.h(-1084196509);
        // Each parameter has its own three-bit field in $changed, with masks 6, 48, 384, 3072 and
        // 24576 in parameter order. A field the caller already set is kept. An unset field gets
        // the higher value (4, 32, 256, 2048, 16384) when the composer check returns true, and the
        // lower value (2, 16, 128, 1024, 8192) otherwise.
        if (($changed & 6) == 0) {
            if ($composer.W(html)) {
                $dirty = 4;
            } else {
                $dirty = 2;
            }
            $dirty |= $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            if ($composer.G(impressionKey)) {
                $dirty |= 32;
            } else {
                $dirty |= 16;
            }
        }
        if (($changed & 384) == 0) {
            if ($composer.W(padding)) {
                $dirty |= 256;
            } else {
                $dirty |= 128;
            }
        }
        if (($changed & 3072) == 0) {
            if ($composer.G(onUrlClick)) {
                $dirty |= 2048;
            } else {
                $dirty |= 1024;
            }
        }
        if (($changed & 24576) == 0) {
            if ($composer.G(onClick)) {
                $dirty |= 16384;
            } else {
                $dirty |= 8192;
            }
        }
        // The first argument is false only when every field holds its lower value (summing to
        // 9362) and bit 0 is clear. By contrast, all higher values give 18724, which shares no
        // bits with 9363, so the argument is true. When r returns false, the body is skipped and N
        // is called.
        if ($composer.r(($dirty & 9363) != 9362, $dirty & 1)) {
            if (t.j()) {
                t.m(-1084196509, $dirty, -1, "com.renmero.mobile.android.lib.shopinshop.ui.compose.ShopInShopRichText (ShopInShopRichText.kt:28)");
            }
            androidx.compose.ui.unit.t $this$shopInShopRichText_u24lambda_u240_u240 = (androidx.compose.ui.unit.t) $composer.p(y4.V());
            long textColor = SaltTheme.INSTANCE.getColors($composer, 6).getTextColor();
            // The non-short-circuit | makes all three checks run on every pass, even after one of
            // them is already true.
            boolean documentChanged = $composer.W(html) | $composer.W(Long.valueOf(textColor)) | $composer.W($this$shopInShopRichText_u24lambda_u240_u240);
            Object it$iv$iv = $composer.E();
            r.a obj = r.a_5;
            String htmlDocument;
            // The document is built when this slot is empty, and rebuilt when html, text
            // colour or the layout direction change.
            if (documentChanged || it$iv$iv == obj.a()) {
                String document = HtmlDocumentKt.buildHtmlDocument(html, textColor, (androidx.compose.ui.unit.LayoutDirection) $this$shopInShopRichText_u24lambda_u240_u240.real(), null);
                $composer.v(document);
                htmlDocument = document;
            } else {
                htmlDocument = (String) it$iv$iv;
            }
            androidx.compose.ui.r modifier = androidx.compose.ui.r.M0;
            // 57344 masks the onClick field, so the cached impression callback is rebuilt only
            // when that field is exactly 16384, or when the slot holds obj.a().
            boolean $this$changed$iv = (57344 & $dirty) == 16384;
            Object it$iv$iv2 = $composer.E();
            if ($this$changed$iv || it$iv$iv2 == obj.a()) {
                // The callback ignores its argument; each impression it receives becomes one
                // onClick call.
                Function1<Object, Unit> impressionCallback = it -> invokeOnClick(onClick, it);
                $composer.v(impressionCallback);
                it$iv$iv2 = impressionCallback;
            }
            Function1 onImpression = (Function1) it$iv$iv2;
            // impressionKey and padding are not cached in slots, so they are applied afresh on
            // every pass through the body.
            androidx.compose.ui.r this_$iv$iv = e3.l(androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(modifier, impressionKey, 0L, 0.01f, onImpression)), padding);
            // 7168 masks the onUrlClick field; the factory is rebuilt only when that field equals
            // 2048 or the slot holds obj.a().
            boolean $this$changed$iv2 = ($dirty & 7168) == 2048;
            Object it$iv$iv3 = $composer.E();
            if ($this$changed$iv2 || it$iv$iv3 == obj.a()) {
                Function1<Context, WebView> webViewFactory = context -> createWebView(onUrlClick, context);
                $composer.v(webViewFactory);
                it$iv$iv3 = webViewFactory;
            }
            Function1 factory = (Function1) it$iv$iv3;
            boolean updateChanged = $composer.W(htmlDocument);
            Object it$iv$iv4 = $composer.E();
            // The update lambda is rebuilt whenever htmlDocument changes, or on first composition.
            if (updateChanged || it$iv$iv4 == obj.a()) {
                Function1<WebView, Unit> webViewUpdate = view -> updateWebView(htmlDocument, view);
                $composer.v(webViewUpdate);
                it$iv$iv4 = webViewUpdate;
            }
            i0.o(factory, this_$iv$iv, (Function1) it$iv$iv4, $composer, 384, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        // When $composer.l() returns null, no restart lambda is registered. Otherwise the lambda
        // captures all five arguments and the original $changed.
        s4 nullable = $composer.l();
        if (nullable != null) {
            s4 $this$endRestartGroup = nullable;
            $this$endRestartGroup.a((nextComposer, force) -> restartShopInShopRichText(html, impressionKey, padding, onUrlClick, onClick, $changed, nextComposer, force));
        }
    }

    public static final Unit invokeOnClick(Function0 $onClick, Object it) {
        $onClick.invoke();
        return Unit.INSTANCE;
    }

    public static final WebView createWebView(Function1 $onUrlClick, Context context) {
        WebView $this$shopInShopRichText_u24lambda_u240_u244 = new WebView(context);
        // Each WebView gets its own RichTextWebViewClient, bound to the onUrlClick that was
        // captured when the factory lambda was built.
        $this$shopInShopRichText_u24lambda_u240_u244.setWebViewClient(new RichTextWebViewClient($onUrlClick));
        $this$shopInShopRichText_u24lambda_u240_u244.setBackgroundColor(x1.j(v1.b.d()));
        // MATCH_PARENT width and WRAP_CONTENT height, so the view grows to fit its content.
        $this$shopInShopRichText_u24lambda_u240_u244.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return $this$shopInShopRichText_u24lambda_u240_u244;
    }

    public static final Unit updateWebView(String $htmlDocument, WebView it) {
        // Every call reloads the whole document. With a null base URL, relative links in the
        // snippet resolve against about:blank, and UTF-8 is given both in the MIME type and as the
        // encoding argument.
        it.loadDataWithBaseURL(null, $htmlDocument, "text/html; charset=utf-8", "UTF-8", null);
        return Unit.INSTANCE;
    }
}
