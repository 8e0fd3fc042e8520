/*
 * Renders a list of InlineTextPart values as one clickable text. replaceLineSeparator joins the
 * parts into a single h, pairing each kept link with a tag "linkN" and its url. TextWithLinks
 * passes that h to l1.d along with two cached lambdas. applyLinkSemantics adds one action per link
 * with a usable url. onTextClick takes an Integer and calls either onUrlClick or
 * onBackgroundClick. restartTextWithLinks re-enters TextWithLinks with the original changed and
 * defaults.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.foundation.text.l1;
import androidx.compose.foundation.z0;
import androidx.compose.runtime.t;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.k;

import app.core.si;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class TextWithLinksKt {
    public static Unit restartTextWithLinks(List links, j4 style, r modifier, Function1 onUrlClick, Function0 onBackgroundClick, int changed, int defaults, androidx.compose.runtime.r composer, int forcedChanged) {
        TextWithLinks(links, style, modifier, onUrlClick, onBackgroundClick, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void TextWithLinks(final List links, final j4 style, r modifier, final Function1 onUrlClick, Function0 onBackgroundClick, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        links.getClass();
        style.getClass();
        onUrlClick.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(-998868473);
        // Change bits per parameter: links 0x6 (bit 0x8 chooses G over W), style 0x30, modifier
        // 0x180, onUrlClick 0xc00 and onBackgroundClick 0x6000. Each slot gets its higher value
        // when W or G returns true, and its lower value otherwise.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(links) : composer.G(links)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(style) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r rVar2;
        // A defaulted modifier (defaults bit 4) sets both bits of 0x180 without any check.
        // onBackgroundClick with defaults bit 0x10 and bits 0x6000 is handled the same way.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            rVar2 = modifier;
        } else if ((changed & 0x180) == 0) {
            rVar2 = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            rVar2 = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onUrlClick) ? 2048 : 1024;
        }
        int backgroundClickDefault = defaults & 0x10;
        Function0 function0;
        if (backgroundClickDefault != 0) {
            dirty |= 0x6000;
            function0 = onBackgroundClick;
        } else if ((changed & 0x6000) == 0) {
            function0 = onBackgroundClick;
            dirty |= composer.G(onBackgroundClick) ? 16384 : 8192;
        } else {
            function0 = onBackgroundClick;
        }
        // 0x2493 picks the lower bit of every slot plus bit 1, and 9362 is that mask without bit
        // 1. Example: all five slots at their lower values (2, 16, 128, 1024, 8192) with bit 1
        // clear give 9362, so composer.r gets false.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            // Defaults are resolved only inside this branch. modifier becomes r.M0, and
            // onBackgroundClick becomes a lambda calling doNothing, kept across runs through
            // composer.E() and composer.v.
            if (modifierDefault != 0) {
                rVar2 = r.M0;
            }
            if (backgroundClickDefault != 0) {
                Object cachedBackgroundClick = composer.E();
                if (cachedBackgroundClick == androidx.compose.runtime.r.a.a()) {
                    cachedBackgroundClick = new Function0() {
                        @Override // kotlin.jvm.functions.Function0
                        public final Object invoke() {
                            return TextWithLinksKt.doNothing();
                        }
                    };
                    composer.v(cachedBackgroundClick);
                }
                function0 = (Function0) cachedBackgroundClick;
            }
            if (t.j()) {
                t.m(-998868473, dirty, -1, "com.renmero.mobile.android.core.ui.TextWithLinks (TextWithLinks.kt:81)");
            }
            // Mask 6 selects both defaults, separator " " and keepEmptyLinksAsText false, so links
            // with a null or blank url are dropped from the shown text.
            final h replaceLineSeparator$default = replaceLineSeparator$default(links, null, false, 6, null);
            r clickableModifier = z0.c(rVar2, false, null, 3, null);
            boolean textChanged = composer.W(replaceLineSeparator$default);
            boolean linksChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.G(links)) | textChanged;
            int urlClickBits = dirty & 0x1c00;
            // The semantics lambda captures the text, links and onUrlClick. It is rebuilt when any
            // of them changed (onUrlClick's slot equal to 2048) and is otherwise reused from
            // composer.E().
            boolean semanticsInvalid = linksChanged | (urlClickBits == 2048);
            Object semanticsBlock = composer.E();
            if (semanticsInvalid || semanticsBlock == androidx.compose.runtime.r.a.a()) {
                semanticsBlock = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        return TextWithLinksKt.applyLinkSemantics(replaceLineSeparator$default, links, onUrlClick, (j1) obj);
                    }
                };
                composer.v(semanticsBlock);
            }
            r a = a0.d(clickableModifier, false, (Function1) semanticsBlock, 1, null);
            // The click lambda captures the text, onUrlClick and the resolved background handler,
            // so a change bit of any of them forces a rebuild.
            boolean clickInvalid = (urlClickBits == 2048) | composer.W(replaceLineSeparator$default) | ((0xe000 & dirty) == 16384);
            Object textClick = composer.E();
            if (clickInvalid || textClick == androidx.compose.runtime.r.a.a()) {
                final Function0 function02 = function0;
                textClick = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        return TextWithLinksKt.onTextClick(replaceLineSeparator$default, onUrlClick, function02, (Integer) obj);
                    }
                };
                composer.v(textClick);
            }
            // (dirty << 3) & 0x380 moves style's bits from 0x70 to 0x380, the slot of l1.d's third
            // argument.
            l1.d(replaceLineSeparator$default, a, style, false, 0, 0, null, (Function1) textClick, composer, (dirty << 3) & 0x380, 120);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The registered lambda passes back the resolved modifier and background handler, but the
        // original changed and defaults, so the defaults are resolved again on the rerun.
        androidx.compose.runtime.s4 l = composer.l();
        if (l != null) {
            final Function0 function03 = function0;
            final r rVar4 = rVar2;
            l.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    return TextWithLinksKt.restartTextWithLinks(links, style, rVar4, onUrlClick, function03, changed, defaults, (androidx.compose.runtime.r) obj, (Integer) obj2);
                }
            });
        }
    }

    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Exposes the whole text, plus one action per LinkPart whose url is non-blank. Each action is
     * labelled with the link text and listed in the order of links.
     */
    public static final Unit applyLinkSemantics(h text, List links, Function1 onUrlClick, j1 semantics) {
        // Parts are filtered twice, first by type and then by url. The url test matches the one
        // replaceLineSeparator uses to drop or convert links.
        semantics.getClass();
        f1.g0(semantics, text.k());
        Iterable list = (Iterable) links;
        ArrayList arrayList = new ArrayList<>();
        for (Object resultCode : list) {
            if (resultCode instanceof InlineTextPart.LinkPart) {
                arrayList.add(resultCode);
            }
        }
        ArrayList arrayList2 = new ArrayList<>();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((InlineTextPart.LinkPart) next).getUrl() != null && !StringsKt.isBlank(((InlineTextPart.LinkPart) next).getUrl())) {
                arrayList2.add(next);
            }
        }
        ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            final InlineTextPart.LinkPart linkPart = (InlineTextPart.LinkPart) it2.next();
            // Each action's Function0 captures its own linkPart, so invoking it passes that part's
            // url to onUrlClick.
            arrayList3.add(new androidx.compose.ui.semantics.h(linkPart.getText(), new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    return TextWithLinksKt.onLinkAction(onUrlClick, linkPart);
                }
            }));
        }
        f1.i0(semantics, arrayList3);
        return Unit.INSTANCE;
    }

    /**
     * Returns true after forwarding the url. url.getClass() would throw for a null url, but
     * applyLinkSemantics only builds actions for parts with a non-blank url.
     */
    public static final boolean onLinkAction(Function1 onUrlClick, InlineTextPart.LinkPart linkPart) {
        String url = linkPart.getUrl();
        url.getClass();
        onUrlClick.invoke(url);
        return true;
    }

    /**
     * Takes the first element of hVar.i(i, i). If there is one, function1 receives its g();
     * otherwise function0 runs. Exactly one handler runs per call, and a null Integer from the
     * caller fails on unboxing.
     */
    public static final Unit onTextClick(h hVar, Function1 function1, Function0 function0, int i) {
        h.d dVar = (h.d) CollectionsKt.firstOrNull(hVar.i(i, i));
        if (dVar != null) {
            function1.invoke(dVar.g());
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /*
     * Joins the parts with the separator; links without a usable url are dropped,
     * or kept as plain text when keepEmptyLinksAsText is set.
     */
    public static final h replaceLineSeparator(List list, String str, boolean keepEmptyLinksAsText) {
        list.getClass();
        str.getClass();
        h.b bVar = new h.b(0, 1, null);
        Iterable list2 = (Iterable) list;
        ArrayList arrayList = new ArrayList<>();
        for (InlineTextPart resultCode : (Iterable<InlineTextPart>) list2) {
            int partType = ResultCodeMapper.mapResultCode(resultCode, 0);
            if (partType != 0) {
                if (partType != 1) {
                    si.a();
                    return null;
                }
                InlineTextPart.LinkPart linkPart = (InlineTextPart.LinkPart) resultCode;
                String url = linkPart.getUrl();
                if (url == null || StringsKt.isBlank(url)) {
                    if (keepEmptyLinksAsText) {
                        resultCode = new InlineTextPart.SimplePart(linkPart.getText());
                    } else {
                        resultCode = null;
                    }
                }
            }
            if (resultCode != null) {
                arrayList.add(resultCode);
            }
        }
        // The separator goes before every kept part except the first, and tags are numbered from 1
        // counting only links. Example: [Simple "Read", Link "terms" (url u), Simple "and", Link
        // "privacy" (blank url)] yields "Read terms and" with link1 -> u. With
        // keepEmptyLinksAsText set, it yields "Read terms and privacy", still with only link1.
        int i = 0;
        int i2 = 1;
        for (Object obj : arrayList) {
            int i3 = i + 1;
            // The index can only be negative after int overflow; throwIndexOverflow throws instead
            // of continuing with a wrong index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            InlineTextPart resultCode2 = (InlineTextPart) obj;
            if (i != 0) {
                bVar.k(str);
            }
            int partType = ResultCodeMapper.mapResultCode(resultCode2, 0);
            if (partType != 0) {
                if (partType != 1) {
                    si.a();
                    return null;
                }
                int i4 = i2 + 1;
                String str2 = "link" + i2;
                String url = ((InlineTextPart.LinkPart) resultCode2).getUrl();
                if (url == null) {
                    url = "";
                }
                bVar.r(str2, url);
                // bVar.p(s) sits in a finally block, so the index from bVar.s is handed back even
                // if appending the link text throws. bVar.o() then follows bVar.r for this link.
                int s = bVar.s(new androidx.compose.ui.text.p3(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k.b.d(), null, null, null, 61439, null));
                try {
                    bVar.k(((InlineTextPart.LinkPart) resultCode2).getText());
                } finally {
                    bVar.p(s);
                }
                bVar.o();
                i2 = i4;
            } else {
                bVar.k(((InlineTextPart.SimplePart) resultCode2).getText());
            }
            i = i3;
        }
        return bVar.u();
    }

    /**
     * Bit 2 of i replaces str with " ", and bit 4 replaces keepEmptyLinksAsText with false. A null
     * str is therefore accepted only with bit 2 set; otherwise getClass throws
     * NullPointerException.
     */
    public static h replaceLineSeparator$default(List list, String str, boolean keepEmptyLinksAsText, int i, Object obj) {
        return replaceLineSeparator(list, (i & 2) != 0 ? " " : str, (i & 4) != 0 ? false : keepEmptyLinksAsText);
    }
}
