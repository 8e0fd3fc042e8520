/*
 * Draws one proposed substitute product as a card. SelectSubstituteProductCard builds the outer
 * modifier and hands cardContent to n0.a as its content lambda. cardContent lays out the product
 * image and SelectSubstituteProductCardInfo in a row. That column stacks the name, then a row of
 * subtitle, details and SelectSubstituteProductPrice, then SelectSubstituteButton. Each composable
 * folds its parameters into a dirty flag word and skips its body when the gate check on that word
 * fails. It also registers a restart lambda that calls the matching recompose helper with the
 * captured arguments, while the set helpers serve as semantics lambdas cached through
 * restartable.E() and v().
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material.n0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ProposedSubstituteUiModel;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every member is static, so calls share nothing except what each composer stores, such as the
 * semantics lambdas cached with v().
 */
public abstract class SelectSubstituteProductCardKt {
    // Restarts SelectSubstituteProductCardInfo with the same arguments on recomposition.
    public static Unit recomposeCardInfo(r modifier, ProposedSubstituteUiModel proposedSubstitute, Function0 onSelectClick,
            int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // changed | 1 sets the lowest bit before the restart, and the called body passes dirty & 1
        // as the second gate argument, so a restarted call always hands the gate a 1 there,
        // whatever the other bits hold.
        SelectSubstituteProductCardInfo(modifier, proposedSubstitute, onSelectClick, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    // Restarts SelectSubstituteButton with the same arguments on recomposition.
    public static Unit recomposeButton(r modifier, Boolean isSelected, String name, Function0 onClick, int changed,
            int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        SelectSubstituteButton(modifier, isSelected, name, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Card body: product image followed by the product info column.
    public static Unit cardContent(ProposedSubstituteUiModel proposedSubstitute, Function0 onSelectClick,
            androidx.compose.runtime.r composer, int changed) {
        // The first gate argument is false only when the low two bits of changed equal 2; the else
        // branch calls composer.N() instead of emitting the row.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(2060452687, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.SelectSubstituteProductCard.<anonymous> (SelectSubstituteProductCard.kt:61)");
            }
            r.a companion = r.M0;
            // fillWidth starts from the bare companion r.M0, so the modifier given to
            // SelectSubstituteProductCard is not reused here; it only reaches n0.a.
            r fillWidth = a4.h(companion, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The row modifier is built inside out: fillWidth, then e3.m with the theme's large
            // spacing, then e2.a with g2.Min.
            r rowModifier = e2.a(e3.m(fillWidth, theme.getSpacing(composer, 6).getLarge()), g2.Min);
            androidx.compose.foundation.layout.k.e arrangement = androidx.compose.foundation.layout.k.a.j();
            c.a alignment = c.a_5;
            z0 rowPolicy = androidx.compose.foundation.layout.t3.b(arrangement, alignment.l(), composer, 0);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodes = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodes.k();
            // Every layout block in this file follows the same sequence: check k() and call m.d()
            // when it is null, then J(), then M(constructor) when f() is true or u() otherwise,
            // then the b6 writes; the block stays open until its matching x() further down.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            // The writes go in the same order in every block: policy, locals, key hash, the b6.f
            // step, then the materialized modifier; a new block should keep that order.
            b6.g(rowUpdater, rowPolicy, nodes.m());
            b6.g(rowUpdater, rowLocals, nodes.o());
            b6.g(rowUpdater, rowKeyHash, nodes.l());
            b6.f(rowUpdater, nodes.j());
            b6.g(rowUpdater, rowMaterialized, nodes.n());
            // The image modifier starts from r.M0 with the DimenIds.substituteImageSize dimension
            // and an alignment.i() row alignment, so the image size comes from resources, not from
            // the model.
            r imageModifier = androidx.compose.foundation.layout.x3.a_5.d(
                    a4.q(companion, e.b(DimenIds.substituteImageSize, composer, 0)), alignment.i());
            String imageUrl = proposedSubstitute.getProduct().getImageUrl();
            String contentDescription = proposedSubstitute.getProduct().getContentDescription();
            // Both painters are loaded from DrawableIds.productPlaceholder and passed as the fifth
            // and sixth RemoteImage arguments.
            androidx.compose.ui.graphics.painter.d placeholder = androidx.compose.ui.res.d.c(
                    DrawableIds.productPlaceholder, composer, 0);
            androidx.compose.ui.graphics.painter.d errorImage = androidx.compose.ui.res.d.c(
                    DrawableIds.productPlaceholder, composer, 0);
            // painterFlags is OR-ed into the flag argument twice, once shifted by 12 and once by
            // 15.
            int painterFlags = androidx.compose.ui.graphics.painter.d.g_3;
            ImageKt.RemoteImage(imageModifier, imageUrl, contentDescription, null, placeholder, errorImage, null, null,
                    null, null, null, null, 0.0F, null, 0, composer, painterFlags << 12 | painterFlags << 15, 0, 32712);
            // d4.a gets a modifier sized by the same large spacing that pads the row and sits
            // between the image and the info column.
            d4.a(a4.v(companion, theme.getSpacing(composer, 6).getLarge()), composer, 0);
            // A null modifier is only acceptable because defaults is 1:
            // SelectSubstituteProductCardInfo sees defaults & 1, forces its modifier slot to 6 and
            // swaps in r.M0 before layout. With defaults 0, null would reach a4.f.
            SelectSubstituteProductCardInfo(null, proposedSubstitute, onSelectClick, composer,
                    0, 1);
            // Pairs with the row's J() above and must follow the last child, so that the image,
            // spacer and info column end up inside the row.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Restarts SelectSubstituteProductPrice with the same arguments on recomposition.
    public static Unit recomposePrice(ProposedSubstituteUiModel proposedSubstitute, r modifier, int changed,
            int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        SelectSubstituteProductPrice(proposedSubstitute, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Restarts SelectSubstituteProductCard with the same arguments on recomposition.
    public static Unit recomposeCard(r modifier, ProposedSubstituteUiModel proposedSubstitute, Function0 onCardClick,
            Function0 onSelectClick, int changed, androidx.compose.runtime.r composer, int ignoredChanged) {
        SelectSubstituteProductCard(modifier, proposedSubstitute, onCardClick, onSelectClick, composer,
                w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Chooses among three states of the nullable isSelected. Null shows the substituteUnavailable
     * string as text. True gives a Primary button labelled substituteSelectedLabel, and false
     * gives a Secondary button labelled selectSubstituteLabel. name only feeds the button
     * description, so it is unused when isSelected is null.
     */
    public static final void SelectSubstituteButton(r modifier, Boolean isSelected, String name, Function0 onClick,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartable = composer.h(-2083286227);
        // Bit 1 of defaults marks the modifier as defaulted: its dirty slot is forced to 6 without
        // reading modifier, and the body later replaces it with r.M0.
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartable.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Each parameter owns a slot in dirty, computed only when the caller left it at 0. A true
        // W or G check gives the higher value (32, 256, 2048) and a false one gives the lower
        // value (16, 128, 1024).
        if ((changed & 0x30) == 0) {
            dirty |= restartable.W(isSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartable.W(name) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartable.G(onClick) ? 2048 : 1024;
        }
        // Worked case with changed 0 and defaults 0: if all four checks return false, dirty is 2 |
        // 16 | 128 | 1024 = 1170, and 1170 & 0x493 equals 1170, so the first gate argument is
        // false. Any true check raises one slot and makes it true.
        if (restartable.r((dirty & 0x493) != 1170, dirty & 1)) {
            // The default is applied only inside the gate, so on the skipped path currentModifier
            // keeps the passed value, which the restart lambda captures along with defaults.
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-2083286227, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.SelectSubstituteButton (SelectSubstituteProductCard.kt:153)");
            }
            if (isSelected == null) {
                // No selection state: show an informational message instead of a button.
                restartable.X(-902371015);
                // currentModifier is the base here, so the caller's modifier still applies to the
                // message, followed by the theme's medium spacing through e3.o.
                r fillWidth = a4.h(currentModifier, 0.0F, 1, null);
                SaltTheme theme = SaltTheme.INSTANCE;
                r padded = e3.o(fillWidth, 0.0F, theme.getSpacing(restartable, 6).getMedium(), 1, null);
                String message = androidx.compose.ui.res.h.c(ResourceIds.substituteUnavailable, restartable, 0);
                int textAlign = androidx.compose.ui.text.style.j.b.a();
                j4 messageStyle = theme.getTypography(restartable, 6).getBodyEmphasis();
                sd.h(message, padded, 0L, null, 0L, null, null, null, 0L, null,
                        androidx.compose.ui.text.style.j.h(textAlign), 0L, 0, false, 0, 0, null, messageStyle,
                        restartable, 0, 0, 130044);
                restartable.R();
            } else {
                restartable.X(-901990800);
                // isSelected is non-null in this branch, so booleanValue() and the unboxing in the
                // two if checks below cannot throw.
                ButtonStyle2 buttonStyle = isSelected.booleanValue()
                        ? ButtonStyle2.Primary
                        : ButtonStyle2.Secondary;
                String label;
                // Label and description are picked in separate if blocks, and each branch is
                // wrapped in its own X/R pair with a distinct key.
                if (isSelected) {
                    restartable.X(-901885462);
                    label = androidx.compose.ui.res.h.c(ResourceIds.substituteSelectedLabel, restartable, 0);
                    restartable.R();
                } else {
                    restartable.X(-901773087);
                    label = androidx.compose.ui.res.h.c(ResourceIds.selectSubstituteLabel, restartable, 0);
                    restartable.R();
                }
                String description;
                if (isSelected) {
                    restartable.X(-901605315);
                    // name is the only format argument passed to both description resources.
                    description = androidx.compose.ui.res.h.d(ResourceIds.substituteSelectedDescription,
                            new Object[]{name}, restartable, 0);
                    restartable.R();
                } else {
                    restartable.X(-901416556);
                    description = androidx.compose.ui.res.h.d(ResourceIds.selectSubstituteDescription,
                            new Object[]{name}, restartable, 0);
                    restartable.R();
                }
                // The semantics lambda captures description. It is rebuilt and stored with v()
                // when W(description) returns true or E() returns the sentinel r.a_5.a();
                // otherwise the cached lambda is reused.
                boolean descriptionChanged = restartable.W(description);
                Object semantics = restartable.E();
                if (descriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                    String buttonDescription = description;
                    semantics = (Function1<j1, Unit>) config -> setButtonDescription(buttonDescription, config);
                    restartable.v(semantics);
                }
                // The flag word shifts onClick's slot right by 6, turning 1024 or 2048 into 16 or
                // 32, masks with 0x70 and ORs 0x30000. ButtonSize.S is fixed for both states.
                SaltButtonKt.SaltButton(buttonStyle, onClick,
                        a0.d(currentModifier, false, (Function1) semantics, 1, null), label, null, ButtonSize.S, null,
                        false, false, null, null, restartable, dirty >> 6 & 0x70 | 0x30000, 0, 2000);
                restartable.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartable.N();
        }
        // The restart lambda captures the caller's original changed and defaults rather than
        // dirty, so a restart recomputes every slot from the same caller flags.
        s4 scope = restartable.l();
        if (scope != null) {
            r scopeModifier = currentModifier;
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (updatedComposer, updatedChanged) ->
                    recomposeButton(scopeModifier, isSelected, name, onClick, changed, defaults, updatedComposer,
                            updatedChanged));
        }
    }

    /**
     * Semantics lambda for the button: writes description into config through f1.g0 and returns
     * Unit to fit Function1.
     */
    public static final Unit setButtonDescription(String description, j1 config) {
        f1.g0(config, description);
        return Unit.INSTANCE;
    }

    /**
     * The modifier is built in order: a4.k with DimenIds.substituteCardMinHeight, full width via
     * a4.h, a cached semantics lambda through a0.c, large spacing via e3.q, then onCardClick via
     * g0.o. The result goes to n0.a with the surface colour and zero elevation, and cardContent is
     * the content.
     */
    public static final void SelectSubstituteProductCard(r modifier, ProposedSubstituteUiModel proposedSubstitute,
            Function0 onCardClick, Function0 onSelectClick, androidx.compose.runtime.r composer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r restartable = composer.h(-1113732820);
        // This composable has no defaults parameter, so modifier is always read through W when its
        // slot is 0 and is used exactly as given.
        if ((changed & 6) == 0) {
            dirty = (restartable.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // When the caller sets 0x40 in changed, proposedSubstitute is compared with G instead
            // of W. The same switch appears in SelectSubstituteProductCardInfo (0x40) and
            // SelectSubstituteProductPrice (8).
            dirty |= ((changed & 0x40) == 0 ? restartable.W(proposedSubstitute) : restartable.G(proposedSubstitute))
                    ? 32
                    : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartable.G(onCardClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartable.G(onSelectClick) ? 2048 : 1024;
        }
        // Same gate as SelectSubstituteButton: with every slot computed and every check false,
        // dirty is 2 | 16 | 128 | 1024 = 1170, and the first argument is false.
        if (restartable.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(-1113732820, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.SelectSubstituteProductCard (SelectSubstituteProductCard.kt:48)");
            }
            r sized = a4.h(a4.k(modifier, e.b(DimenIds.substituteCardMinHeight, restartable, 0), 0.0F, 2, null), 0.0F,
                    1, null);
            // This lambda captures nothing, so it is built only when E() returns the sentinel
            // r.a_5.a() and is reused afterwards without any key check.
            Object semantics = restartable.E();
            if (semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) config -> setCardSemantics(config);
                restartable.v(semantics);
            }
            // a0.c is called with true and setCardSemantics, which writes true through f1.L0; the
            // button and price texts instead go through a0.d with false.
            r merged = a0.c(sized, true, (Function1) semantics);
            SaltTheme theme = SaltTheme.INSTANCE;
            // onCardClick is passed to g0.o after the size, semantics and spacing modifiers have
            // been applied.
            r clickable = g0.o(e3.q(merged, 0.0F, 0.0F, 0.0F, theme.getSpacing(restartable, 6).getLarge(), 7, null),
                    false, null, null, null, onCardClick, 15, null);
            float elevation = androidx.compose.ui.unit.h.g(0.0F);
            // The content lambda is wrapped by p.d under key 2060452687, the same key cardContent
            // passes to t.m. It captures only proposedSubstitute and onSelectClick, and
            // onCardClick stays on the card modifier.
            n0.a(clickable, theme.getColors(restartable, 6).getSurface(), 0L, 0L, null, elevation,
                    androidx.compose.runtime.internal.p.d(2060452687, true,
                    (Function2<androidx.compose.runtime.r, Integer, Unit>) (contentComposer, contentChanged) ->
                            cardContent(proposedSubstitute, onSelectClick, contentComposer, contentChanged),
                    restartable, 54), restartable, 1769472, 28);
            if (t.j()) {
                t.l();
            }
        } else {
            restartable.N();
        }
        s4 scope = restartable.l();
        if (scope != null) {
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (updatedComposer, updatedChanged) ->
                    recomposeCard(modifier, proposedSubstitute, onCardClick, onSelectClick, changed, updatedComposer,
                            updatedChanged));
        }
    }

    public static final Unit setCardSemantics(j1 config) {
        f1.L0(config, true);
        return Unit.INSTANCE;
    }

    /**
     * A column holds the product name, then a row with a details column and the price, then the
     * select button at full width. Three layout nodes are opened here and closed in reverse order
     * near the end.
     */
    public static final void SelectSubstituteProductCardInfo(r modifier, ProposedSubstituteUiModel proposedSubstitute,
            Function0 onSelectClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartable = composer.h(-1370907706);
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartable.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartable.W(proposedSubstitute) : restartable.G(proposedSubstitute))
                    ? 32
                    : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartable.G(onSelectClick) ? 256 : 128;
        }
        // Only three slots exist here, so the mask is 0x93 and the comparison value is 146 = 2 |
        // 16 | 128; with changed 0 and every check false, the first gate argument is false.
        if (restartable.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1370907706, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.SelectSubstituteProductCardInfo (SelectSubstituteProductCard.kt:90)");
            }
            androidx.compose.foundation.layout.k arrangements = androidx.compose.foundation.layout.k.a;
            androidx.compose.foundation.layout.k.f columnArrangement = arrangements.h();
            // a4.f applies to currentModifier, so a caller-supplied modifier reaches the outer
            // column, while the nested row and details column start from r.M0.
            r columnModifier = a4.f(currentModifier, 0.0F, 1, null);
            c.a alignment = c.a_5;
            z0 columnPolicy = androidx.compose.foundation.layout.g0.a(columnArrangement, alignment.k(), restartable, 6);
            int columnKeyHash = Long.hashCode(m.b(restartable, 0));
            f0 columnLocals = restartable.t();
            r columnMaterialized = androidx.compose.ui.m.h(restartable, columnModifier);
            androidx.compose.ui.node.t.a nodes = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = nodes.k();
            if (restartable.k() == null) {
                m.d();
            }
            restartable.J();
            if (restartable.f()) {
                restartable.M(columnConstructor);
            } else {
                restartable.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartable);
            b6.g(columnUpdater, columnPolicy, nodes.m());
            b6.g(columnUpdater, columnLocals, nodes.o());
            b6.g(columnUpdater, columnKeyHash, nodes.l());
            b6.f(columnUpdater, nodes.j());
            b6.g(columnUpdater, columnMaterialized, nodes.n());
            k0 columnScope = k0.a_5;
            r.a companion = r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            r namePadding = e3.q(companion, 0.0F, 0.0F, 0.0F, theme.getSpacing(restartable, 6).getLarge(), 7, null);
            String productName = proposedSubstitute.getProduct().getName();
            j4 nameStyle = theme.getTypography(restartable, 6).getBody();
            v.a overflow = v.a;
            // The name is the only text here passed 2 at the position where subtitle and details
            // pass 1; all three pass overflow.b().
            sd.h(productName, namePadding, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 2,
                    0, null, nameStyle, restartable, 0, 24960, 110588);
            // The row's materialized modifier is the bare companion, so the row adds nothing of
            // its own; its two children carry the modifiers.
            z0 rowPolicy = androidx.compose.foundation.layout.t3.b(arrangements.j(), alignment.l(), restartable, 0);
            int rowKeyHash = Long.hashCode(m.b(restartable, 0));
            f0 rowLocals = restartable.t();
            r rowMaterialized = androidx.compose.ui.m.h(restartable, companion);
            Function0 rowConstructor = nodes.k();
            if (restartable.k() == null) {
                m.d();
            }
            restartable.J();
            if (restartable.f()) {
                restartable.M(rowConstructor);
            } else {
                restartable.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartable);
            b6.g(rowUpdater, rowPolicy, nodes.m());
            b6.g(rowUpdater, rowLocals, nodes.o());
            b6.g(rowUpdater, rowKeyHash, nodes.l());
            b6.f(rowUpdater, nodes.j());
            b6.g(rowUpdater, rowMaterialized, nodes.n());
            androidx.compose.foundation.layout.w3 rowScope = androidx.compose.foundation.layout.x3.a_5;
            // detailsModifier applies alignment.a() through the row scope and large spacing
            // through e3.q, then goes through w3.c with 1.0F and false.
            r detailsModifier = androidx.compose.foundation.layout.w3.c(rowScope,
                    e3.q(rowScope.d(companion, alignment.a()), 0.0F, theme.getSpacing(restartable, 6).getLarge(), 0.0F,
                            0.0F, 13, null), 1.0F, false, 2, null);
            z0 detailsPolicy = androidx.compose.foundation.layout.g0.a(arrangements.k(), alignment.k(), restartable, 0);
            int detailsKeyHash = Long.hashCode(m.b(restartable, 0));
            f0 detailsLocals = restartable.t();
            r detailsMaterialized = androidx.compose.ui.m.h(restartable, detailsModifier);
            Function0 detailsConstructor = nodes.k();
            if (restartable.k() == null) {
                m.d();
            }
            restartable.J();
            if (restartable.f()) {
                restartable.M(detailsConstructor);
            } else {
                restartable.u();
            }
            androidx.compose.runtime.r detailsUpdater = b6.c(restartable);
            b6.g(detailsUpdater, detailsPolicy, nodes.m());
            b6.g(detailsUpdater, detailsLocals, nodes.o());
            b6.g(detailsUpdater, detailsKeyHash, nodes.l());
            b6.f(detailsUpdater, nodes.j());
            b6.g(detailsUpdater, detailsMaterialized, nodes.n());
            String subtitle = proposedSubstitute.getProduct().getSubtitle();
            // Subtitle is optional: when getSubtitle() returns null, only an empty X/R group is
            // recorded and nothing is drawn for it.
            if (subtitle == null) {
                restartable.X(1489612516);
                restartable.R();
            } else {
                restartable.X(1489612517);
                j4 subtitleStyle = theme.getTypography(restartable, 6).getBodySmall();
                sd.h(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0,
                        null, subtitleStyle, restartable, 0, 24960, 110590);
                Unit unit = Unit.INSTANCE;
                restartable.R();
            }
            r detailsPadding = e3.q(companion, 0.0F, theme.getSpacing(restartable, 6).getMedium(), 0.0F, 0.0F, 13,
                    null);
            String details = proposedSubstitute.getProduct().getDetails();
            j4 detailsStyle = theme.getTypography(restartable, 6).getBody();
            sd.h(details, detailsPadding, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1,
                    0, null, detailsStyle, restartable, 0, 24960, 110588);
            // Closes the details column, so the price below becomes a sibling of it inside the
            // row.
            restartable.x();
            // dirty >> 3 & 0xe moves this method's proposedSubstitute slot (16, 32, or the 0x40
            // switch) down to 2, 4 or 8, the first slot of SelectSubstituteProductPrice, OR-ed
            // with stableFlags. defaults is 0, so the supplied modifier is used: alignment.a()
            // plus a4.b with DimenIds.substitutePriceMinWidth.
            SelectSubstituteProductPrice(proposedSubstitute,
                    a4.b(rowScope.d(companion, alignment.a()),
                            e.b(DimenIds.substitutePriceMinWidth, restartable, 0), 0.0F, 2, null),
                    restartable, ProposedSubstituteUiModel.stableFlags | dirty >> 3 & 0xe, 0);
            // Closes the row, so the button below is a direct child of the outer column.
            restartable.x();
            // dirty << 3 & 0x1c00 moves onSelectClick's 128 or 256 up to 1024 or 2048, the onClick
            // slot of SelectSubstituteButton. The | 6 fills its modifier slot so that argument is
            // not compared there, while the isSelected and name slots stay 0 and are checked by
            // the button.
            SelectSubstituteButton(a4.h(companion, 0.0F, 1, null), proposedSubstitute.getIsSelected(),
                    proposedSubstitute.getProduct().getName(), onSelectClick, restartable, dirty << 3 & 0x1c00 | 6, 0);
            // Closes the outer column opened at the start of the body; every J() above now has its
            // x().
            restartable.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartable.N();
        }
        s4 scope = restartable.l();
        if (scope != null) {
            r scopeModifier = currentModifier;
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (updatedComposer, updatedChanged) ->
                    recomposeCardInfo(scopeModifier, proposedSubstitute, onSelectClick, changed, defaults,
                            updatedComposer, updatedChanged));
        }
    }

    /**
     * Stacks up to three texts in a column: the current price with a spoken description, an
     * optional was price, and the highlight with its own description and colour. Either price may
     * be null and is then skipped, but the highlight text is always emitted.
     */
    public static final void SelectSubstituteProductPrice(ProposedSubstituteUiModel proposedSubstitute, r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartable = composer.h(141171065);
        // proposedSubstitute is the first parameter here, so its slot holds 2 or 4, and bit 8
        // switches its check from W to G.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartable.W(proposedSubstitute) : restartable.G(proposedSubstitute))
                    ? 4
                    : 2) | changed;
        }
        // defaults & 2 matches the modifier's position as the second parameter, and its slot is 16
        // or 32, or forced to 0x30 when defaulted.
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartable.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // With two slots the gate compares dirty & 0x13 with 18 = 2 | 16.
        if (restartable.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(141171065, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.SelectSubstituteProductPrice (SelectSubstituteProductCard.kt:199)");
            }
            c.b horizontalAlignment = c.a_5.j();
            z0 columnPolicy = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.d(),
                    horizontalAlignment, restartable, 54);
            int columnKeyHash = Long.hashCode(m.b(restartable, 0));
            f0 columnLocals = restartable.t();
            r columnMaterialized = androidx.compose.ui.m.h(restartable, currentModifier);
            androidx.compose.ui.node.t.a nodes = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = nodes.k();
            if (restartable.k() == null) {
                m.d();
            }
            restartable.J();
            if (restartable.f()) {
                restartable.M(columnConstructor);
            } else {
                restartable.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartable);
            b6.g(columnUpdater, columnPolicy, nodes.m());
            b6.g(columnUpdater, columnLocals, nodes.o());
            b6.g(columnUpdater, columnKeyHash, nodes.l());
            b6.f(columnUpdater, nodes.j());
            b6.g(columnUpdater, columnMaterialized, nodes.n());
            k0 columnScope = k0.a_5;
            // The current price is a CharSequence and may be a PrefixedCharSequence; when it is
            // null, nothing is drawn for it.
            CharSequence price = proposedSubstitute.getProduct().getPrice().getCurrentPrice();
            if (price == null) {
                restartable.X(-1646484676);
                restartable.R();
            } else {
                restartable.X(-1646484675);
                // Prefer the accessibility text carried by a PrefixedCharSequence, if any.
                CharSequence spokenPrice = price.toString();
                PrefixedCharSequence prefixedPrice;
                if (price instanceof PrefixedCharSequence) {
                    prefixedPrice = (PrefixedCharSequence) price;
                } else {
                    prefixedPrice = null;
                }
                // Worked case: a PrefixedCharSequence whose getSuffix() returns a non-null value
                // makes that value the description, while priceText still comes from
                // price.toString(). A plain String, or a null suffix, makes the description equal
                // to the visible text.
                if (prefixedPrice != null) {
                    CharSequence suffix = prefixedPrice.getSuffix();
                    if (suffix != null) {
                        spokenPrice = suffix;
                    }
                }
                String priceDescription = spokenPrice.toString();
                r.a companion = r.M0;
                // Same caching rule as the button: the lambda is rebuilt only when
                // W(priceDescription) is true or E() yields the sentinel.
                boolean descriptionChanged = restartable.W(priceDescription);
                Object semantics = restartable.E();
                if (descriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                    semantics = (Function1<j1, Unit>) config -> setProductNameDescription(priceDescription, config);
                    restartable.v(semantics);
                }
                r priceModifier = a0.d(companion, false, (Function1) semantics, 1, null);
                String priceText = price.toString();
                j4 priceStyle = SaltTheme.INSTANCE.getTypography(restartable, 6).getBody();
                sd.h(priceText, priceModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1,
                        0, null, priceStyle, restartable, 0, 24960, 110588);
                restartable.R();
            }
            // The was price is a plain String drawn after the current price in a copy of the body
            // style changed through k.b.b(); null skips it.
            String wasPrice = proposedSubstitute.getProduct().getPrice().getWasPrice();
            if (wasPrice == null) {
                restartable.X(-1645911486);
                restartable.R();
            } else {
                restartable.X(-1645911485);
                j4 wasPriceStyle = j4.c(SaltTheme.INSTANCE.getTypography(restartable, 6).getBody(), 0L, 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, androidx.compose.ui.text.style.k.b.b(), null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
                sd.h(wasPrice, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null,
                        wasPriceStyle, restartable, 0, 24960, 110590);
                restartable.R();
            }
            // Built on every pass, with getHighlight() as the single format argument.
            String highlightDescription = androidx.compose.ui.res.h.d(ResourceIds.priceHighlightDescription,
                    new Object[]{proposedSubstitute.getProduct().getPrice().getHighlight()}, restartable, 0);
            r.a companion = r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            r highlightPadding = e3.q(companion, 0.0F, 0.0F, theme.getSpacing(restartable, 6).getSmall(), 0.0F, 11,
                    null);
            // The highlight lambda follows the same caching rule, keyed on highlightDescription.
            boolean highlightChanged = restartable.W(highlightDescription);
            Object semantics = restartable.E();
            if (highlightChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) config -> setQuantityDescription(highlightDescription, config);
                restartable.v(semantics);
            }
            // withAccessibility is applied with false on top of a0.d, which itself wraps padding
            // taken from the theme's small spacing.
            r highlightModifier = ModifierExtensions.withAccessibility(
                    a0.d(highlightPadding, false, (Function1) semantics, 1, null), false, 1, null);
            String highlight = proposedSubstitute.getProduct().getPrice().getHighlight();
            // getHighlightColor() is passed through androidx.compose.ui.res.a.a with the composer,
            // and the result becomes the second argument of j4.c on the label style.
            j4 highlightStyle = j4.c(theme.getTypography(restartable, 6).getLabel(),
                    androidx.compose.ui.res.a.a(proposedSubstitute.getProduct().getPrice().getHighlightColor(),
                            restartable, 0), 0L, null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777214, null);
            // Unlike the other texts, the highlight passes 0 where they pass 1 or 2, and 384 where
            // they pass 24960.
            sd.h(highlight, highlightModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 0,
                    0, null, highlightStyle, restartable, 0, 384, 126972);
            // Closes the price column; the restart below captures currentModifier, which holds
            // r.M0 only if the gate ran with the default.
            restartable.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartable.N();
        }
        s4 scope = restartable.l();
        if (scope != null) {
            r scopeModifier = currentModifier;
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (updatedComposer, updatedChanged) ->
                    recomposePrice(proposedSubstitute, scopeModifier, changed, defaults, updatedComposer,
                            updatedChanged));
        }
    }

    /**
     * Used as the semantics lambda of the current price text; it writes description through f1.g0,
     * as setButtonDescription does.
     */
    public static final Unit setProductNameDescription(String description, j1 config) {
        f1.g0(config, description);
        return Unit.INSTANCE;
    }

    /**
     * Used as the semantics lambda of the highlight text, writing the formatted
     * priceHighlightDescription string through f1.g0.
     */
    public static final Unit setQuantityDescription(String description, j1 config) {
        f1.g0(config, description);
        return Unit.INSTANCE;
    }
}
