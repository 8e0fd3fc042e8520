/*
 * Renders one category card as a clickable SaltBox tagged with a fixed string, carrying a
 * description of the category's name and 1-based position, an impression tracker and a click
 * action. Inside the box, one layout node holds the category image followed by its name.
 * homeCategoryCard folds each parameter into change flags and keeps one CategoryImpressionInfo per
 * card position. It rebuilds its semantics, impression and click lambdas only when their inputs'
 * flags say so or nothing is stored yet. The static helpers at the end are the bodies of those
 * lambdas; both the semantics action and the box's click end in onCardClick with the same
 * category.
 */
package com.renmero.mobile.android.feature.browse.ui.homecategories;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.vector.a1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.ui.ComposeUtils;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.lib.browse.domain.model.CategoryImpressionInfo;
import com.renmero.mobile.android.lib.browse.ui.mapper.CategoryColorMapper;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class HomeCategoryCardComposableKt {
    /**
     * Re-enters homeCategoryCard with the original changed plus its lowest bit and the original
     * defaults; scopeChanged is unused.
     */
    public static Unit restartHomeCategoryCard(Category category, int count, int index, Function1 titleProvider, float titleHeight, androidx.compose.ui.r modifier, Function1 onCardClick, Function1 onCardImpression, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        homeCategoryCard(category, count, index, titleProvider, titleHeight, modifier, onCardClick, onCardImpression, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Card body: it runs unless changed masked with 17 equals 16, so 16 or 18 skip and 0 or 17
     * run. It emits the image and then the name text inside one layout node.
     */
    public static Unit homeCategoryCardContent(Function1 titleProvider, Category category, float titleHeight, y cardScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(259262866, changed, -1, "com.renmero.mobile.android.feature.browse.ui.homecategories.HomeCategoryCardComposable.<anonymous> (HomeCategoryCardComposable.kt:74)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r columnModifier = a4.f(modifierCompanion, 0.0f, 1, null);
            c.a alignment = c.a_5;
            c.b horizontalAlignment = alignment.g();
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), horizontalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a composeUiNode = androidx.compose.ui.node.t.P0;
            Function0 factory = composeUiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, composeUiNode.m());
            b6.g(updater, localMap, composeUiNode.o());
            b6.g(updater, compositeKeyHash, composeUiNode.l());
            b6.f(updater, composeUiNode.j());
            b6.g(updater, materializedModifier, composeUiNode.n());
            k0 columnScope = k0.a_5;
            // The image size comes from DimenIds.categoryIconSize, so it does not vary with the
            // category.
            androidx.compose.ui.r imageModifier = a4.q(modifierCompanion, e.b(DimenIds.categoryIconSize, composer, 0));
            // titleProvider decides the image's second argument, while the raw, possibly null name
            // goes in the third.
            String title = (String) titleProvider.invoke(category);
            Number iconRes = category.getImageResId();
            a1 iconPainter;
            // The icon is optional; a null painter leaves the image without one.
            if (iconRes == null) {
                // Both branches call X with a branch-specific key (-1886321551 without an icon,
                // -1886321550 with one) and then R, so the calls stay paired whichever branch
                // runs.
                composer.X(-1886321551);
                composer.R();
                iconPainter = null;
            } else {
                composer.X(-1886321550);
                int iconResId = iconRes.intValue();
                // The icon is tinted by the color CategoryColorMapper returns for the category's
                // type.
                iconPainter = ComposeUtils.rememberVectorPainter(androidx.compose.ui.res.i.b(androidx.compose.ui.graphics.vector.e.k, iconResId, composer, 6),
                        CategoryColorMapper.getCategoryTintColor(category.getCategoryType(), composer, 0), composer, 0);
                composer.R();
            }
            String name = category.getName();
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Placeholder and error painters are two separate objects built from the same theme
            // color, getImagePlaceholder.
            androidx.compose.ui.graphics.painter.c errorPainter = new androidx.compose.ui.graphics.painter.c(saltTheme.getColors(composer, 6).getImagePlaceholder(), null);
            androidx.compose.ui.graphics.painter.c placeholderPainter = new androidx.compose.ui.graphics.painter.c(saltTheme.getColors(composer, 6).getImagePlaceholder(), null);
            int painterFlags = androidx.compose.ui.graphics.painter.c.l;
            // Each flag shift is three times the argument's zero-based position:
            // placeholderPainter is argument 4 (shift 12), errorPainter is argument 5 (shift 15)
            // and iconPainter is argument 9 (shift 27).
            ImageKt.RemoteImage(imageModifier, title, name, null, placeholderPainter, errorPainter, null, null, null, iconPainter, null, null, 0.0f, null, 0, composer, (painterFlags << 15) | (painterFlags << 12) | (a1.o << 27), 0, 32200);
            j4 nameStyle = j4.c(saltTheme.getTypography(composer, 6).getCaption(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, j.b.a(), 0, 0L, null, null, null, 0, 0, null, 16744447, null);
            androidx.compose.ui.r nameModifier = a4.z(a4.i(a4.h(modifierCompanion, 0.0f, 1, null), titleHeight), alignment.i(), false, 2, null);
            String categoryName = category.getName();
            // The name is read again from the category, and a null name shows as an empty string.
            sd.h(categoryName == null ? "" : categoryName, nameModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, nameStyle, composer, 0, 24576, 114684);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * index and count only feed the description text and the impression record; titleProvider and
     * titleHeight pass straight through to the card body.
     */
    public static final void homeCategoryCard(final Category category, final int count, final int index, final Function1<? super Category, String> titleProvider, final float titleHeight, androidx.compose.ui.r modifier, final Function1<? super Category, Unit> onCardClick, final Function1<? super CategoryImpressionInfo, Unit> onCardImpression, androidx.compose.runtime.r outerComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = outerComposer.h(-234564445);
        // Track which parameters changed since the last composition.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(category) : composer.G(category)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(count) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.c(index) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(titleProvider) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.b(titleHeight) ? 16384 : 8192;
        }
        // modifier is the sixth parameter, so defaults bit 32 (1 << 5) marks it as omitted. In
        // that case its slot is set to 196608, both flag bits, and inside the body it is replaced
        // by r.M0.
        int modifierDefault = defaults & 32;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 196608;
            currentModifier = modifier;
        } else if ((196608 & changed) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.G(onCardClick) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.G(onCardImpression) ? 8388608 : 4194304;
        }
        // 4793490 is the lower flag of all eight slots (2+16+…+4194304). The body is skipped only
        // when masking with 4793491 gives exactly that: every slot holds its lower flag and the
        // value-1 bit is clear.
        if (composer.r((4793491 & dirty) != 4793490, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-234564445, dirty, -1, "com.renmero.mobile.android.feature.browse.ui.homecategories.HomeCategoryCardComposable (HomeCategoryCardComposable.kt:44)");
            }
            // The impression record is built from the category's id and type and the index only
            // when the stored value equals composerCompanion.a(); on later passes the stored
            // instance is reused as is.
            Object rememberedInfo = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (rememberedInfo == composerCompanion.a()) {
                rememberedInfo = new CategoryImpressionInfo(category.getCategoryId(), index, category.getCategoryType());
                composer.v(rememberedInfo);
            }
            final CategoryImpressionInfo impressionInfo = (CategoryImpressionInfo) rememberedInfo;
            int descriptionRes = ResourceIds.homeCategoryCardDescription;
            String name = category.getName();
            // The format arguments are the name (empty when null), the 1-based position and the
            // total. For example, index 0 of count 5 gives name, 1, 5.
            final String description = androidx.compose.ui.res.h.d(descriptionRes, new Object[]{name == null ? "" : name, index + 1, count}, composer, 0);
            androidx.compose.ui.r taggedModifier = v6.a(currentModifier, "home_category_card_view");
            boolean descriptionChanged = composer.W(description);
            int clickDirty = dirty & 0x380000;
            int categoryDirty = dirty & 0xe;
            // The semantics lambda is rebuilt when onCardClick's slot holds 1048576, the
            // description differs, or the category's slot holds 4 (or, with bit 8 set, a second
            // check on category passes). The non-short-circuit | evaluates every check each time.
            boolean semanticsChanged = clickDirty == 1048576 | descriptionChanged | (categoryDirty == 4 || (dirty & 8) != 0 && composer.G(category));
            Object semanticsBlock = composer.E();
            if (semanticsChanged || semanticsBlock == composerCompanion.a()) {
                semanticsBlock = (Function1) semantics -> homeCategoryCardSemantics(description, onCardClick, category, (j1) semantics);
                composer.v(semanticsBlock);
            }
            androidx.compose.ui.r semanticsModifier = a0.a(taggedModifier, (Function1) semanticsBlock);
            // The impression lambda depends only on onCardImpression's slot holding 8388608 and on
            // the remembered impressionInfo; category and index are not checked directly.
            boolean impressionChanged = (dirty & 0x1c00000) == 8388608 | composer.G(impressionInfo);
            Object impressionBlock = composer.E();
            if (impressionChanged || impressionBlock == composerCompanion.a()) {
                impressionBlock = (Function1) item -> onCardImpressed(onCardImpression, impressionInfo, item);
                composer.v(impressionBlock);
            }
            // impressionInfo is both handed to the tracker and captured in the callback, so every
            // report sends that same record whatever item the tracker passes back.
            androidx.compose.ui.r impressionModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(androidx.compose.ui.r.real(semanticsModifier), impressionInfo, 0L, 0.01f, (Function1) impressionBlock));
            // This is the semantics test without the description check, written as an int: 1 if
            // onCardClick's slot holds 1048576 or the category check passes.
            int clickChanged = (clickDirty == 1048576 ? 1 : 0) | (categoryDirty != 4 && ((dirty & 8) == 0 || !composer.G(category)) ? 0 : 1);
            Object clickBlock = composer.E();
            if (clickChanged != 0 || clickBlock == composerCompanion.a()) {
                clickBlock = (Function0) () -> onCardClicked(onCardClick, category);
                composer.v(clickBlock);
            }
            // The content lambda uses key 259262866, the same number homeCategoryCardContent
            // reports. It forwards titleProvider, category and titleHeight, with the box scope
            // cast to y.
            SaltBoxKt.SaltBox(impressionModifier, true, false, (Function0) clickBlock,
                    p.d(259262866, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> homeCategoryCardContent(titleProvider, category, titleHeight, (y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), composer, 54), composer, 24624, 4);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        androidx.compose.runtime.s4 scope = composer.l();
        if (scope != null) {
            // The restart captures currentModifier after defaulting, but defaults is replayed too,
            // so an omitted modifier is replaced again on rerun.
            androidx.compose.ui.r scopeModifier = currentModifier;
            scope.a((scopeComposer, scopeChanged) -> restartHomeCategoryCard(category, count, index, titleProvider, titleHeight, scopeModifier, onCardClick, onCardImpression, changed, defaults, scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Gives the semantics receiver the description and a click action; the action calls
     * onCardClick with the captured category.
     */
    public static final Unit homeCategoryCardSemantics(String description, Function1 onCardClick, Category category, j1 semantics) {
        f1.g0(semantics, description);
        f1.B(semantics, null, () -> onSemanticsClick(onCardClick, category), 1, null);
        return Unit.INSTANCE;
    }

    /**
     * Always returns true after calling onCardClick.
     */
    public static final boolean onSemanticsClick(Function1 onCardClick, Category category) {
        onCardClick.invoke(category);
        return true;
    }

    /**
     * item is ignored; the callback always receives the impressionInfo captured when the lambda
     * was built.
     */
    public static final Unit onCardImpressed(Function1 onCardImpression, CategoryImpressionInfo impressionInfo, Object item) {
        onCardImpression.invoke(impressionInfo);
        return Unit.INSTANCE;
    }

    public static final Unit onCardClicked(Function1 onCardClick, Category category) {
        onCardClick.invoke(category);
        return Unit.INSTANCE;
    }
}
