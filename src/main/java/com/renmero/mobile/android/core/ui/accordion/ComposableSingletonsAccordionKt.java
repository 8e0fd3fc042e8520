/*
 * Holds shared composable lambdas that render accordion sample content: empty content, a group
 * header with a short or long title, the same two titles as an Accordion inside a hand-built Box
 * node, and three lazy lists of ten text items. Each public field wraps a static body method in a
 * composableLambdaInstance created once when the class loads, so every caller gets the same lambda
 * object. Every body follows one shape: ask the composer whether to run, open a trace section if
 * tracing is on, emit content, and close the trace, or else skip to the end of the group. Each
 * list body remembers a Function1 that calls an items helper. That helper hands one of the three
 * item fields to q0.d along with the count 10.
 */
package com.renmero.mobile.android.core.ui.accordion;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * INSTANCE exists so that getEmptyContent can be called on an object, while every lambda field
 * itself is static and shared by all callers.
 */
public final class ComposableSingletonsAccordionKt {
    public static final ComposableSingletonsAccordionKt INSTANCE = new ComposableSingletonsAccordionKt();

    /**
     * The body only opens and closes a trace section and emits nothing. The key 1635578710 is the
     * same number emptyContentBody passes to traceEventStart, and the same pairing of keys holds
     * for every field below.
     */
    public static Function2 emptyContent = ComposableLambdaKt.composableLambdaInstance(1635578710, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The Composer goes through r.of and the changed flags are unboxed from Integer before
            // delegating, so a null second argument throws NullPointerException on intValue.
            return ComposableSingletonsAccordionKt.emptyContentBody(androidx.compose.runtime.r.of((Composer) obj), ((Integer) obj2).intValue());
        }
    });

    /**
     * Group header with the short title, drawn by giftAddedBody with no wrapping Box node.
     */
    public static Function2 giftAddedSnippet = ComposableLambdaKt.composableLambdaInstance(-851329071, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAccordionKt.giftAddedBody(androidx.compose.runtime.r.of((Composer) obj), ((Integer) obj2).intValue());
        }
    });

    /**
     * Same header as giftAddedSnippet, but it carries the long repeated title.
     */
    public static Function2 longTitleGiftAddedSnippet = ComposableLambdaKt.composableLambdaInstance(-902854150, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAccordionKt.longTitleGiftAddedBody(androidx.compose.runtime.r.of((Composer) obj), ((Integer) obj2).intValue());
        }
    });

    /**
     * Accordion with the short title, placed inside a Box node that carries the padded modifier,
     * unlike giftAddedSnippet, which gives that modifier straight to GroupHeaderCompat.
     */
    public static Function2 giftAddedWithBoxSnippet = ComposableLambdaKt.composableLambdaInstance(-270326628, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAccordionKt.giftAddedWithBoxBody(androidx.compose.runtime.r.of((Composer) obj), ((Integer) obj2).intValue());
        }
    });

    /**
     * Long-title counterpart of giftAddedWithBoxSnippet; the two bodies differ only in their title
     * string and trace key.
     */
    public static Function2 longTitleWithBoxSnippet = ComposableLambdaKt.composableLambdaInstance(158397381, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAccordionKt.longTitleWithBoxBody(androidx.compose.runtime.r.of((Composer) obj), ((Integer) obj2).intValue());
        }
    });

    /**
     * Item lambda with four arguments (item scope, index, composer, changed flags);
     * lazyListWithTextContentItems hands it to q0.d for the first list.
     */
    public static Function4 textContentSnippet = ComposableLambdaKt.composableLambdaInstance(-107875917, false, new Function4() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            // The LazyItemScope cast throws ClassCastException for any other first argument; the
            // index is unboxed and forwarded even though the body never reads it.
            return ComposableSingletonsAccordionKt.textContentBody((LazyItemScope) obj, ((Integer) obj2).intValue(), androidx.compose.runtime.r.of((Composer) obj3), ((Integer) obj4).intValue());
        }
    });

    /**
     * List whose item block is lazyListWithTextContentItems, so it shows ten copies of
     * textContentSnippet.
     */
    public static Function2 lazyListWithTextContentSnippet = ComposableLambdaKt.composableLambdaInstance(751155089, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAccordionKt.lazyListWithTextContentBody(androidx.compose.runtime.r.of((Composer) obj), ((Integer) obj2).intValue());
        }
    });

    /**
     * Item lambda for the list built by lazyListWithTextContent1Items.
     */
    public static Function4 textContent1Snippet = ComposableLambdaKt.composableLambdaInstance(66211156, false, new Function4() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            return ComposableSingletonsAccordionKt.textContent1Body((LazyItemScope) obj, ((Integer) obj2).intValue(), androidx.compose.runtime.r.of((Composer) obj3), ((Integer) obj4).intValue());
        }
    });

    /**
     * List whose item block is lazyListWithTextContent1Items.
     */
    public static Function2 lazyListWithTextContent1Snippet = ComposableLambdaKt.composableLambdaInstance(366756150, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAccordionKt.lazyListWithTextContent1Body(androidx.compose.runtime.r.of((Composer) obj), ((Integer) obj2).intValue());
        }
    });

    /**
     * Item lambda for the list built by lazyListWithTextContent2Items.
     */
    public static Function4 textContent2Snippet = ComposableLambdaKt.composableLambdaInstance(565714749, false, new Function4() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            return ComposableSingletonsAccordionKt.textContent2Body((LazyItemScope) obj, ((Integer) obj2).intValue(), androidx.compose.runtime.r.of((Composer) obj3), ((Integer) obj4).intValue());
        }
    });

    /**
     * List whose item block is lazyListWithTextContent2Items.
     */
    public static Function2 lazyListWithTextContent2Snippet = ComposableLambdaKt.composableLambdaInstance(1626645151, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAccordionKt.lazyListWithTextContent2Body(androidx.compose.runtime.r.of((Composer) obj), ((Integer) obj2).intValue());
        }
    });

    /**
     * Body of lazyListWithTextContent2Snippet; it matches the other two list bodies except for the
     * items helper it remembers and its trace key.
     */
    public static final Unit lazyListWithTextContent2Body(androidx.compose.runtime.r composer, int changed) {
        // Worked case: changed = 2 gives (2 & 3) == 2, so the first argument is false and the
        // composer may skip; changed = 0 or 3 gives true, and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The guard keeps tracing calls from running when no trace is recording, and the same
            // check before traceEventEnd keeps start and end paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1626645151, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$1626645151.<anonymous> (Accordion.kt:199)");
            }
            // On the first composition of this slot, rememberedValue returns the Empty marker, so
            // the block is built and stored once; later recompositions pass the same Function1
            // object to the list instead of a fresh one each time.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsAccordionKt.lazyListWithTextContent2Items((LazyListScope) obj);
                    }
                };
                composer.updateRememberedValue(remembered);
            }
            // The remembered block is the only non-null, non-false argument before the composer.
            androidx.compose.foundation.lazy.d.c(null, null, null, false, null, null, null, false, null, (Function1) remembered, composer, 805306368, 511);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when nothing asks for a rerun and skipping is allowed, so the group keeps
            // the output it had before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Ten list items, each showing the second text content
    public static final Unit lazyListWithTextContent2Items(LazyListScope scope) {
        // Runs each time the list composes its item block, and it reads the static
        // textContent2Snippet field at that moment.
        androidx.compose.foundation.lazy.q0.d(scope, 10, null, null, textContent2Snippet, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Even when this body runs it emits no node, so it adds nothing to the layout apart from trace
     * events.
     */
    public static final Unit emptyContentBody(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1635578710, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$1635578710.<anonymous> (Accordion.kt:35)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds one layout node by hand and composes the Accordion inside it. Everything emitted
     * between startReusableNode and endNode belongs to that node.
     */
    public static final Unit longTitleWithBoxBody(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(158397381, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$158397381.<anonymous> (Accordion.kt:140)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The padding comes from SaltTheme spacing, read through the composer so it follows
            // the current theme, and is passed to e3.m with Modifier.Companion as the starting
            // modifier.
            Modifier modifier = e3.m(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getPadding());
            // Inlined Box layout wrapping the accordion
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.c.a_5.o(), false);
            // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)); for
            // example, 1L << 32 becomes 1.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifier elements against this composer
            // before the result is stored on the node.
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.t.a uiNodeCompanion = androidx.compose.ui.node.t.P0;
            Function0<ComposeUiNode> constructor = uiNodeCompanion.k();
            // invalidApplier throws, so no node is created without an applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be balanced by the endNode below. While the composer is
            // inserting, a new node is built from the constructor; otherwise the existing node is
            // reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash and materialized modifier are each
            // handed to b6 with a matching node-companion member, all before the Box content is
            // composed.
            androidx.compose.runtime.r nodeComposer = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(nodeComposer, measurePolicy, uiNodeCompanion.m());
            androidx.compose.runtime.b6.g(nodeComposer, localMap, uiNodeCompanion.o());
            androidx.compose.runtime.b6.g(nodeComposer, compositeKeyHash, uiNodeCompanion.l());
            androidx.compose.runtime.b6.f(nodeComposer, uiNodeCompanion.j());
            androidx.compose.runtime.b6.g(nodeComposer, modifier2, uiNodeCompanion.n());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            String text = "1/1 gift added very long title very long title very long title";
            // Accordion gets the outer composer, not nodeComposer; it becomes the Box node's child
            // because it is emitted before endNode closes that node.
            AccordionKt.Accordion(null, text, false, null, false, null, null, null, null, composer, 432, 505);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No Box node here: the padded modifier goes straight to GroupHeaderCompat together with the
     * short title.
     */
    public static final Unit giftAddedBody(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-851329071, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$-851329071.<anonymous> (Accordion.kt:103)");
            }
            AccordionKt.GroupHeaderCompat(e3.m(Modifier.Companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getPadding()), "1/1 gift added", composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same node-building steps as longTitleWithBoxBody, with only the title and trace key changed,
     * so any change to those steps has to be made in both bodies.
     */
    public static final Unit giftAddedWithBoxBody(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-270326628, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$-270326628.<anonymous> (Accordion.kt:125)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = e3.m(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getPadding());
            // Inlined Box layout wrapping the accordion
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.t.a uiNodeCompanion = androidx.compose.ui.node.t.P0;
            Function0<ComposeUiNode> constructor = uiNodeCompanion.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.r nodeComposer = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(nodeComposer, measurePolicy, uiNodeCompanion.m());
            androidx.compose.runtime.b6.g(nodeComposer, localMap, uiNodeCompanion.o());
            androidx.compose.runtime.b6.g(nodeComposer, compositeKeyHash, uiNodeCompanion.l());
            androidx.compose.runtime.b6.f(nodeComposer, uiNodeCompanion.j());
            androidx.compose.runtime.b6.g(nodeComposer, modifier2, uiNodeCompanion.n());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The same short title that giftAddedBody passes to GroupHeaderCompat.
            String text = "1/1 gift added";
            AccordionKt.Accordion(null, text, false, null, false, null, null, null, null, composer, 432, 505);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Long-title twin of giftAddedBody; its title is the same string that longTitleWithBoxBody
     * gives to Accordion.
     */
    public static final Unit longTitleGiftAddedBody(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-902854150, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$-902854150.<anonymous> (Accordion.kt:114)");
            }
            AccordionKt.GroupHeaderCompat(e3.m(Modifier.Companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getPadding()), "1/1 gift added very long title very long title very long title", composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as lazyListWithTextContent2Body, but the remembered block calls
     * lazyListWithTextContentItems.
     */
    public static final Unit lazyListWithTextContentBody(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(751155089, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$751155089.<anonymous> (Accordion.kt:164)");
            }
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsAccordionKt.lazyListWithTextContentItems((LazyListScope) obj);
                    }
                };
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.foundation.lazy.d.c(null, null, null, false, null, null, null, false, null, (Function1) remembered, composer, 805306368, 511);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Neither itemScope nor index is read, so all ten items show the same string.
     */
    public static final Unit textContentBody(LazyItemScope itemScope, int index, androidx.compose.runtime.r composer, int changed) {
        // The mask 129 keeps bit 0 and bit 7 of changed: changed = 128 makes the first argument
        // false and allows a skip, while 0 or 129 makes it true.
        if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-107875917, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$-107875917.<anonymous> (Accordion.kt:166)");
            }
            // The string is the only argument given a real value; the others are null, 0L, 0 or
            // false.
            androidx.compose.material3.sd.h("text content", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Matches textContentBody except for its string and trace key.
     */
    public static final Unit textContent1Body(LazyItemScope itemScope, int index, androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(66211156, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$66211156.<anonymous> (Accordion.kt:189)");
            }
            androidx.compose.material3.sd.h("text content 1", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as lazyListWithTextContent2Body, with lazyListWithTextContent1Items as the
     * remembered block.
     */
    public static final Unit lazyListWithTextContent1Body(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(366756150, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$366756150.<anonymous> (Accordion.kt:187)");
            }
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsAccordionKt.lazyListWithTextContent1Items((LazyListScope) obj);
                    }
                };
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.foundation.lazy.d.c(null, null, null, false, null, null, null, false, null, (Function1) remembered, composer, 805306368, 511);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Item body for the second list; like the other two item bodies, it ignores its scope and
     * index.
     */
    public static final Unit textContent2Body(LazyItemScope itemScope, int index, androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(565714749, changed, -1, "com.renmero.mobile.android.core.ui.accordion.ComposableSingletons$AccordionKt.lambda$565714749.<anonymous> (Accordion.kt:201)");
            }
            androidx.compose.material3.sd.h("text content 2", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Ten list items, each showing the plain text content
    public static final Unit lazyListWithTextContentItems(LazyListScope scope) {
        // textContentSnippet is read when the items block runs, so the list uses whatever the
        // static field holds at that moment.
        androidx.compose.foundation.lazy.q0.d(scope, 10, null, null, textContentSnippet, 6, null);
        return Unit.INSTANCE;
    }

    // Ten list items, each showing the first text content
    public static final Unit lazyListWithTextContent1Items(LazyListScope scope) {
        // Reads textContent1Snippet when the items block runs, as the other two helpers read their
        // fields.
        androidx.compose.foundation.lazy.q0.d(scope, 10, null, null, textContent1Snippet, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Instance accessor for the static emptyContent field. Because the field is public and not
     * final, it returns whatever the field currently holds.
     */
    public final Function2 getEmptyContent() {
        return emptyContent;
    }
}
