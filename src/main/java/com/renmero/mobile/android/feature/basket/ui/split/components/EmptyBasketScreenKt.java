/*
 * Renders the empty-basket screen. EmptyBasketScreen builds an outer box holding a scrolling
 * column that stacks an optional content block, a failed-payments alert when basketBlockers
 * reports failed payments, the empty-basket header and then EmptyBasketComponent.
 * EmptyBasketComponent shows the empty-state title and image with a button, or, when
 * showSmartShopCard is set, drops the button text and adds a SmartShopCard whose two actions reach
 * ClearBasketCallbacks through notifyPrimaryAction and notifySecondaryAction. Both composables
 * pack per-parameter flags into a dirty int, skip their body when those flags allow, and register
 * a lambda that re-enters through the matching Update method with the same arguments. Arguments
 * flagged as omitted in the defaults mask are replaced by no-op lambdas, null callbacks or a
 * hidden badge state.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.p3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.q7;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.core.common.ui.WindowSizeClassifier;
import com.renmero.mobile.android.core.ui.DimenIds;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.core.ui.utils.OnFirstContentVisibleKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.basket.ui.BasketHeaderKt;
import com.renmero.mobile.android.feature.basket.ui.compose.components.SmartShopCardKt;
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.ClearBasketCallbacks;
import com.renmero.mobile.android.feature.basket.ui.split.FailedPaymentsAlertKt;
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers;
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class EmptyBasketScreenKt {
    /**
     * Re-entry point for EmptyBasketScreen: every argument is forwarded unchanged and 1 is ORed
     * into changed before it goes to w3.a; bit 0 is the one EmptyBasketScreen reads as dirty & 1
     * in its skip test.
     */
    public static Unit EmptyBasketScreenUpdate(BasketBlockers basketBlockers, boolean showSmartShopCard, ContentBlockUiModel contentBlockUiModel, Function0 onContentBlockClick, Function0 onFirstVisible, Function0 onEmptyClick, Function1 onAlertAction, ClearBasketCallbacks clearBasketCallbacks, PropositionBadgeState propositionBadgeState, int changed, int defaults, r composer, int ignoredChanged) {
        EmptyBasketScreen(basketBlockers, showSmartShopCard, contentBlockUiModel, onContentBlockClick, onFirstVisible, onEmptyClick, onAlertAction, clearBasketCallbacks, propositionBadgeState, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for EmptyBasketComponent, forwarding the same arguments and ORing 1 into
     * changed in the same way.
     */
    public static Unit EmptyBasketComponentUpdate(boolean showSmartShopCard, boolean isCompact, boolean hasBanner, Function0 onEmptyClick, ClearBasketCallbacks clearBasketCallbacks, int changed, int defaults, r composer, int ignoredChanged) {
        EmptyBasketComponent(showSmartShopCard, isCompact, hasBanner, onEmptyClick, clearBasketCallbacks, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a three-bit slot in dirty, from 0xe for the first to 0xe000 for the
     * fifth. A slot left at zero in changed becomes 4 when the check on the argument returns true
     * and 2 when it returns false. Bit 0x10 of defaults marks clearBasketCallbacks as omitted,
     * which makes it null.
     */
    public static final void EmptyBasketComponent(boolean showSmartShopCard, boolean isCompact, boolean hasBanner, Function0 onEmptyClick, ClearBasketCallbacks clearBasketCallbacks, r composer, int changed, int defaults) {
        ClearBasketCallbacks callbacks = clearBasketCallbacks;
        int dirty = changed;
        r group = composer.h(-196776652);
        if ((changed & 6) == 0) {
            dirty = (group.a(showSmartShopCard) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.a(isCompact) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.a(hasBanner) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.G(onEmptyClick) ? 2048 : 1024;
        }
        // An omitted callbacks argument forces its slot to 0x6000 without any check. Otherwise bit
        // 0x8000 of changed selects G rather than W for checking the callbacks.
        int callbacksDefault = defaults & 0x10;
        if (callbacksDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= ((changed & 0x8000) == 0 ? group.W(clearBasketCallbacks) : group.G(clearBasketCallbacks)) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the 2-bit of each of the five slots, and 9362 is 0x2492. The test
        // is false only when every slot holds 2 or the forced 6 and bit 0 is clear. For example,
        // dirty = 0x2492 gives false and leads to N in the else branch, while a 4 in any slot, or
        // the 1 added by EmptyBasketComponentUpdate, runs the body.
        if (group.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (callbacksDefault != 0) {
                callbacks = null;
            }
            if (t.j()) {
                t.m(-196776652, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.EmptyBasketComponent (EmptyBasketScreen.kt:104)");
            }
            // Column layout node holding the empty state and the optional smart shop card
            androidx.compose.ui.c.b horizontalAlignment = androidx.compose.ui.c.a_5.g();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r columnModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            z0 measurePolicy = g0.a(k.a.k(), horizontalAlignment, group, 48);
            int compositeKeyHash = Long.hashCode(m.b(group, 0));
            androidx.compose.runtime.f0 localMap = group.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(group, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            r updater = b6.c(group);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            SaltTheme theme;
            float topPadding;
            // Top spacing: a compact layout gets the small step whatever hasBanner is, a
            // non-compact layout with a banner above gets medium, and otherwise it gets large.
            // Each branch makes its own X call with a distinct key and closes it with R.
            if (isCompact) {
                group.X(-2066888604);
                theme = SaltTheme.INSTANCE;
                topPadding = theme.getSpacing(group, 6).getSmall();
                group.R();
            } else if (hasBanner) {
                group.X(-2066886812);
                theme = SaltTheme.INSTANCE;
                topPadding = theme.getSpacing(group, 6).getMedium();
                group.R();
            } else {
                group.X(-2066885371);
                theme = SaltTheme.INSTANCE;
                topPadding = theme.getSpacing(group, 6).getLarge();
                group.R();
            }
            float bottomPadding;
            // Bottom spacing is small when compact and medium otherwise, and it is reused under
            // the smart shop card. The single R after the if/else closes whichever X branch ran.
            if (!isCompact) {
                group.X(-2066882236);
                bottomPadding = theme.getSpacing(group, 6).getMedium();
            } else {
                group.X(-2066881276);
                bottomPadding = theme.getSpacing(group, 6).getSmall();
            }
            group.R();
            // maxWidth, read from DimenIds.dimenIdThird, goes to a4.x for both the empty-state
            // modifier and the smart shop card modifier, so the two share the same width value.
            float maxWidth = androidx.compose.ui.res.e.b(DimenIds.dimenIdThird, group, 0);
            androidx.compose.ui.r emptyStateModifier = e3.q(a4.h(a4.x(modifierCompanion, 0.0F, maxWidth, 1, null), 0.0F, 1, null), 0.0F, topPadding, 0.0F, bottomPadding, 5, null);
            String title = androidx.compose.ui.res.h.c(ResourceIds.emptyBasketTitle, group, 0);
            int image = DrawableIds.emptyBasketImage;
            String buttonText;
            // With the smart shop card shown, buttonText is null, so EmptyOrError receives no
            // button text and the card carries the actions instead.
            if (!showSmartShopCard) {
                group.X(351733006);
                buttonText = androidx.compose.ui.res.h.c(ResourceIds.emptyBasketButton, group, 0);
                group.R();
            } else {
                group.X(351853472);
                group.R();
                buttonText = null;
            }
            // dirty << 12 & 0x1c00000 moves the onEmptyClick slot from 0x1c00 (fourth here) to
            // 0x1c00000, the eighth argument slot, which matches onEmptyClick's position in the
            // EmptyOrError call.
            EmptyOrErrorKt.EmptyOrError(title, emptyStateModifier, image, 0L, null, buttonText, null, onEmptyClick, null, false, group, dirty << 12 & 0x1c00000, 856);
            if (showSmartShopCard) {
                group.X(352001528);
                androidx.compose.ui.r cardModifier = e3.q(a4.x(modifierCompanion, 0.0F, maxWidth, 1, null), 0.0F, 0.0F, 0.0F, bottomPadding, 7, null);
                // callbacksDirty isolates the callbacks slot. A value of 16384 (a 4 in that slot)
                // means the check returned true, so both action lambdas below are rebuilt. When
                // bit 0x8000 is set, the G check on callbacks is repeated instead.
                int callbacksDirty = dirty & 0xe000;
                boolean primaryInvalid = callbacksDirty == 16384 || ((dirty & 0x8000) != 0 && group.G(callbacks));
                Object primaryAction = group.E();
                // The primary lambda is rebuilt only when it is invalid or when E returns the
                // r.a_5.a() marker; otherwise the value from E is used. capturedCallbacks fixes
                // the current callbacks inside the closure.
                if (primaryInvalid || primaryAction == r.a_5.a()) {
                    ClearBasketCallbacks capturedCallbacks = callbacks;
                    primaryAction = (Function0) () -> notifyPrimaryAction(capturedCallbacks);
                    group.v(primaryAction);
                }
                Function0 function0 = (Function0) primaryAction;
                // The secondary action follows the same invalidation rule with its own E/v pair.
                // The two pairs run in the same order on every pass whenever the card is shown.
                boolean secondaryInvalid = callbacksDirty == 16384 || ((dirty & 0x8000) != 0 && group.G(callbacks));
                Object secondaryAction = group.E();
                if (secondaryInvalid || secondaryAction == r.a_5.a()) {
                    ClearBasketCallbacks capturedCallbacks = callbacks;
                    secondaryAction = (Function0) () -> notifySecondaryAction(capturedCallbacks);
                    group.v(secondaryAction);
                }
                // The card's first action calls onDismiss and its second calls onConfirmClear.
                // When callbacks is null, both actions do nothing.
                SmartShopCardKt.SmartShopCard(cardModifier, function0, (Function0) secondaryAction, group, 0, 0);
                group.R();
            } else {
                group.X(352320580);
                group.R();
            }
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // finalCallbacks holds the value after any defaulting in the body, so the recompose lambda
        // passes null rather than the passed argument when bit 0x10 was set.
        ClearBasketCallbacks finalCallbacks = callbacks;
        s4 scope = group.l();
        // When group.l() returns a scope, the lambda re-enters through EmptyBasketComponentUpdate
        // with the same changed and defaults values it received.
        if (scope != null) {
            // Recompose with the same arguments
            scope.a((nextComposer, nextChanged) -> EmptyBasketComponentUpdate(showSmartShopCard, isCompact, hasBanner, onEmptyClick, finalCallbacks, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Primary SmartShopCard action: calls onDismiss only when callbacks are present, and returns
     * Unit so it fits Function0.
     */
    public static final Unit notifyPrimaryAction(ClearBasketCallbacks clearBasketCallbacks) {
        if (clearBasketCallbacks != null) {
            clearBasketCallbacks.onDismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Secondary SmartShopCard action: calls onConfirmClear only when callbacks are present.
     */
    public static final Unit notifySecondaryAction(ClearBasketCallbacks clearBasketCallbacks) {
        if (clearBasketCallbacks != null) {
            clearBasketCallbacks.onConfirmClear();
        }
        return Unit.INSTANCE;
    }

    /**
     * Nine three-bit parameter slots pack into dirty, from 0xe for basketBlockers to 0xe000000 for
     * propositionBadgeState. Defaults bits 0x20, 0x40, 0x80 and 0x100 mark onEmptyClick,
     * onAlertAction, clearBasketCallbacks and propositionBadgeState as omitted.
     */
    public static final void EmptyBasketScreen(BasketBlockers basketBlockers, boolean showSmartShopCard, ContentBlockUiModel contentBlockUiModel, Function0 onContentBlockClick, Function0 onFirstVisible, Function0 onEmptyClick, Function1 onAlertAction, ClearBasketCallbacks clearBasketCallbacks, PropositionBadgeState propositionBadgeState, r composer, int changed, int defaults) {
        int dirty = changed;
        // getClass() on basketBlockers, onContentBlockClick and onFirstVisible throws
        // NullPointerException for a null argument before anything is composed.
        // contentBlockUiModel and the defaultable parameters get no such check.
        basketBlockers.getClass();
        onContentBlockClick.getClass();
        onFirstVisible.getClass();
        r group = composer.h(75836041);
        if ((changed & 6) == 0) {
            // Bits 8 and 0x200 of changed select G over W for basketBlockers and
            // contentBlockUiModel, as bit 0x1000000 does for the callbacks further down.
            dirty = (((changed & 8) == 0 ? group.W(basketBlockers) : group.G(basketBlockers)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.a(showSmartShopCard) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? group.W(contentBlockUiModel) : group.G(contentBlockUiModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.G(onContentBlockClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= group.G(onFirstVisible) ? 16384 : 8192;
        }
        // An omitted onEmptyClick forces its slot to 0x30000 (the value 6) without a check.
        // emptyClick keeps the passed value until the body swaps in the no-op.
        int emptyClickDefault = defaults & 0x20;
        Function0 emptyClick;
        if (emptyClickDefault != 0) {
            dirty |= 0x30000;
            emptyClick = onEmptyClick;
        } else if ((0x30000 & changed) == 0) {
            emptyClick = onEmptyClick;
            dirty |= group.G(onEmptyClick) ? 131072 : 65536;
        } else {
            emptyClick = onEmptyClick;
        }
        int alertActionDefault = defaults & 0x40;
        if (alertActionDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= group.G(onAlertAction) ? 1048576 : 524288;
        }
        int callbacksDefault = defaults & 0x80;
        // callbacksFlags starts as 0xc00000, the forced value used when the callbacks are omitted.
        // When they are supplied and unflagged, it is replaced by 8388608 or 4194304 from the
        // check.
        int callbacksFlags = 12582912;
        if (callbacksDefault == 0) {
            if ((changed & 0xc00000) == 0) {
                callbacksFlags = ((changed & 0x1000000) == 0 ? group.W(clearBasketCallbacks) : group.G(clearBasketCallbacks)) ? 8388608 : 4194304;
                dirty |= callbacksFlags;
            }
        } else {
            dirty |= callbacksFlags;
        }
        int badgeStateDefault = defaults & 0x100;
        if (badgeStateDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= group.W(propositionBadgeState) ? 67108864 : 33554432;
        }
        Function1 alertAction;
        PropositionBadgeState badgeState;
        ClearBasketCallbacks callbacks;
        // This is the same skip test as in EmptyBasketComponent, applied to nine slots. 0x2492493
        // keeps bit 0 and the 2-bit of each slot, and 38347922 is 0x2492492, the pattern where
        // every slot holds 2 or 6 and bit 0 is clear.
        if (group.r((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // The default lambdas emptyAction and ignoreList are built only when E returns the
            // r.a_5.a() marker; otherwise the value from E is used.
            if (emptyClickDefault != 0) {
                Object cachedEmptyClick = group.E();
                if (cachedEmptyClick == r.a_5.a()) {
                    cachedEmptyClick = (Function0) () -> emptyAction();
                    group.v(cachedEmptyClick);
                }
                emptyClick = (Function0) cachedEmptyClick;
            }
            if (alertActionDefault != 0) {
                Object cachedAlertAction = group.E();
                if (cachedAlertAction == r.a_5.a()) {
                    cachedAlertAction = (Function1) list -> ignoreList((List) list);
                    group.v(cachedAlertAction);
                }
                alertAction = (Function1) cachedAlertAction;
            } else {
                alertAction = onAlertAction;
            }
            if (callbacksDefault != 0) {
                callbacks = null;
            } else {
                callbacks = clearBasketCallbacks;
            }
            // An omitted badge state becomes PropositionBadgeState.HiddenState.INSTANCE, so the
            // header receives that state whenever defaults sets 0x100.
            if (badgeStateDefault != 0) {
                badgeState = PropositionBadgeState.HiddenState.INSTANCE;
            } else {
                badgeState = propositionBadgeState;
            }
            if (t.j()) {
                t.m(75836041, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.EmptyBasketScreen (EmptyBasketScreen.kt:48)");
            }
            // Outer box layout node
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.c.a alignmentCompanion = androidx.compose.ui.c.a_5;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignmentCompanion.o(), false);
            int boxKeyHash = Long.hashCode(m.b(group, 0));
            androidx.compose.runtime.f0 boxLocalMap = group.t();
            androidx.compose.ui.r boxModifier = androidx.compose.ui.m.h(group, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 boxFactory = nodeCompanion.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(boxFactory);
            } else {
                group.u();
            }
            r boxUpdater = b6.c(group);
            b6.g(boxUpdater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(boxUpdater, boxLocalMap, nodeCompanion.o());
            b6.g(boxUpdater, boxKeyHash, nodeCompanion.l());
            b6.f(boxUpdater, nodeCompanion.j());
            b6.g(boxUpdater, boxModifier, nodeCompanion.n());
            z boxScope = z.a;
            // isCompact passes the low 32 bits of the value read through y4.f0() to
            // WindowSizeClassifier and compares the result with ScaffoldInnerPadding.COMPACT. It
            // selects the small spacing step here and inside EmptyBasketComponent.
            boolean isCompact = WindowSizeClassifier.INSTANCE.classifyWidth((int) (((q7) group.p(y4.f0())).a() & 0xffffffffL)) == ScaffoldInnerPadding.COMPACT;
            SaltTheme theme = SaltTheme.INSTANCE;
            // horizontalPadding is resolved once. It is reused as the column's side padding and,
            // after conversion through O0, as the content block's margin.
            float horizontalPadding = theme.getSpacing(group, 6).resolve(group, SaltSpacing.STABILITY_FLAG);
            // hasBanner is true when a content block or a failed-payments alert will be placed
            // above the header. A non-compact EmptyBasketComponent then uses medium instead of
            // large top spacing.
            boolean hasBanner = contentBlockUiModel != null || basketBlockers.hasFailedPayments();
            // The wrapper around onFirstVisible is rebuilt when its slot (mask 0xe000) equals
            // 16384, or when E returns the marker.
            boolean firstVisibleChanged = (dirty & 0xe000) == 16384;
            Object firstVisibleAction = group.E();
            if (firstVisibleChanged || firstVisibleAction == r.a_5.a()) {
                firstVisibleAction = (Function0) () -> invokeAction(onFirstVisible);
                group.v(firstVisibleAction);
            }
            // Scrollable column layout node
            androidx.compose.ui.r columnModifier = e3.o(p3.i(a4.f(OnFirstContentVisibleKt.onFirstContentVisible$default(modifierCompanion, 0.0F, (Function0) firstVisibleAction, 1, null), 0.0F, 1, null), p3.d(0, group, 0, 1), false, null, false, 14, null), horizontalPadding, 0.0F, 2, null);
            z0 columnMeasurePolicy = g0.a(k.a.k(), alignmentCompanion.k(), group, 0);
            int columnKeyHash = Long.hashCode(m.b(group, 0));
            androidx.compose.runtime.f0 columnLocalMap = group.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(group, columnModifier);
            Function0 columnFactory = nodeCompanion.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(columnFactory);
            } else {
                group.u();
            }
            r columnUpdater = b6.c(group);
            b6.g(columnUpdater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnMaterialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The content block is drawn only for a non-null contentBlockUiModel. The empty branch
            // still pairs X and R under its own key.
            if (contentBlockUiModel == null) {
                group.X(582597973);
                group.R();
            } else {
                group.X(582597974);
                // dirty >> 6 & 0x70 moves the onContentBlockClick slot from 0x1c00 to 0x70, the
                // second argument slot, where ContentBlockComposable receives onContentBlockClick.
                ContentBlockComposableKt.ContentBlockComposable(contentBlockUiModel, onContentBlockClick, ModifierExtensions.layoutWithMargin(modifierCompanion, ((d) group.p(y4.P())).O0(horizontalPadding)), null, group, ContentBlockUiModel.DEFAULT_FLAGS | dirty >> 6 & 0x70, 8);
                Unit unit = Unit.INSTANCE;
                group.R();
            }
            float topPadding;
            // Compact layouts use the small step and others use medium. This topPadding spaces
            // both the alert and the header.
            if (!isCompact) {
                group.X(1127187115);
                topPadding = theme.getSpacing(group, 6).getMedium();
            } else {
                group.X(1127188075);
                topPadding = theme.getSpacing(group, 6).getSmall();
            }
            group.R();
            if (basketBlockers.hasFailedPayments()) {
                group.X(583153742);
                // dirty << 3 & 0x70 moves basketBlockers from slot 0xe to the second slot, and
                // dirty >> 12 & 0x380 moves alertAction from 0x380000 to the third slot, matching
                // the argument order.
                FailedPaymentsAlertKt.EmptyOrFailedPaymentsAlert(e3.q(a4.h(modifierCompanion, 0.0F, 1, null), 0.0F, topPadding, 0.0F, 0.0F, 13, null), basketBlockers, alertAction, group, BasketBlockers.$stable << 3 | dirty << 3 & 0x70 | dirty >> 12 & 0x380, 0);
                group.R();
            } else {
                group.X(583475677);
                group.R();
            }
            // The header renders in every case. dirty >> 21 & 0x70 moves the badge slot from
            // 0xe000000 to 0x70, its second argument.
            BasketHeaderKt.emptyScreenBasketHeader(e3.q(modifierCompanion, 0.0F, topPadding, 0.0F, 0.0F, 13, null), badgeState, group, dirty >> 21 & 0x70, 0);
            // Only three slots are forwarded: showSmartShopCard moves from 0x70 to 0xe, emptyClick
            // from 0x70000 to 0x1c00, and callbacks from 0x1c00000 to 0xe000. isCompact and
            // hasBanner are computed here, so their slots arrive as 0 and are checked inside.
            EmptyBasketComponent(showSmartShopCard, isCompact, hasBanner, emptyClick, callbacks, group, dirty >> 3 & 0xe | dirty >> 6 & 0x1c00 | dirty >> 9 & 0xe000, 0);
            // One x() call for each J() above: the first closes the column and the second closes
            // the outer box.
            group.x();
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // On the skipped path the passed arguments are kept as they are, so the recompose
            // lambda receives them without default substitution.
            group.N();
            alertAction = onAlertAction;
            callbacks = clearBasketCallbacks;
            badgeState = propositionBadgeState;
        }
        s4 scope = group.l();
        if (scope != null) {
            // These copies give the recompose lambda effectively final values, holding the default
            // replacements when the body ran.
            Function0 finalEmptyClick = emptyClick;
            Function1 finalAlertAction = alertAction;
            ClearBasketCallbacks finalCallbacks = callbacks;
            PropositionBadgeState finalBadgeState = badgeState;
            // Recompose with the same arguments
            scope.a((nextComposer, nextChanged) -> EmptyBasketScreenUpdate(basketBlockers, showSmartShopCard, contentBlockUiModel, onContentBlockClick, onFirstVisible, finalEmptyClick, finalAlertAction, finalCallbacks, finalBadgeState, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * No-op click used when onEmptyClick is omitted.
     */
    public static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when onAlertAction is omitted. getClass() still throws NullPointerException if it
     * is handed a null list.
     */
    public static final Unit ignoreList(List list) {
        list.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Calls the caller's onFirstVisible; it backs the wrapper passed to onFirstContentVisible.
     */
    public static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
