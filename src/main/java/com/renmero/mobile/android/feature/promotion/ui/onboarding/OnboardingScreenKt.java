package com.renmero.mobile.android.feature.promotion.ui.onboarding;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.core.common.ui.WindowSizeClassifier;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static methods and no fields, so the only state between runs lives in what the
 * composer keeps through E and v and in the arguments that the content and restart lambdas
 * capture.
 */
public abstract class OnboardingScreenKt {
    /**
     * Click handler for the learn more button in the tablet branch of OnboardingCompact. It always
     * passes true with LAUNCHER_CARD, and returns Unit.INSTANCE so it can serve as the body of a
     * Function0 lambda.
     */
    public static final Unit onLauncherCardLearnMoreClick(OnboardingCallbacks onboardingCallbacks) {
        onboardingCallbacks.onPromotionChecked(true, OnboardingCardType.LAUNCHER_CARD);
        return Unit.INSTANCE;
    }

    /**
     * Close handler for the header in onboardingCompactContent, so dismissing the compact card
     * reports LAUNCHER_CARD.
     */
    public static final Unit onLauncherCardDismiss(OnboardingCallbacks onboardingCallbacks) {
        onboardingCallbacks.onPromotionDismissed(OnboardingCardType.LAUNCHER_CARD);
        return Unit.INSTANCE;
    }

    /**
     * Impression handler for the subtitle text in onboardingCompactContent. The item argument
     * plays no part in the call, so every impression reports LAUNCHER_CARD.
     */
    public static final Unit onLauncherCardShown(OnboardingCallbacks onboardingCallbacks, Object item) {
        onboardingCallbacks.onPromotionShown(OnboardingCardType.LAUNCHER_CARD);
        return Unit.INSTANCE;
    }

    /**
     * Impression handler for the learn more button inside onboardingCompactContent. It reports
     * TUTORIAL_CARD although the header and subtitle of that same card report LAUNCHER_CARD.
     */
    public static final Unit onTutorialCardLearnMoreShown(OnboardingCallbacks onboardingCallbacks, Object item) {
        onboardingCallbacks.onPromotionShown(OnboardingCardType.TUTORIAL_CARD);
        return Unit.INSTANCE;
    }

    /**
     * Click handler for the learn more button inside onboardingCompactContent, passing true with
     * TUTORIAL_CARD.
     */
    public static final Unit onTutorialCardLearnMoreClick(OnboardingCallbacks onboardingCallbacks) {
        onboardingCallbacks.onPromotionChecked(true, OnboardingCardType.TUTORIAL_CARD);
        return Unit.INSTANCE;
    }

    /**
     * Entry point that takes its callbacks as plain functions rather than an OnboardingCallbacks.
     * It passes d0.d a content lambda that captures onImpression and onCloseClick, and the layout
     * work happens in onboardingCompactExpandedContent.
     */
    public static final void OnboardingCompactExpanded(Function1 onImpression, Function0 onCloseClick, r composer,
            int changed) {
        // The key -484460303 is repeated in androidx.compose.runtime.t.m below, so change both together. The
        // lambda key -638786085 is likewise repeated in onboardingCompactExpandedContent.
        r restartComposer = composer.h(-484460303);
        int dirty;
        // Each parameter owns a three bit slot of changed, starting above bit 0. When the caller
        // left the onImpression slot (mask 6) at zero, it is filled from G: 4 when G returns true,
        // else 2. For example changed 0 and G true give dirty 4.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onImpression) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same step for the onCloseClick slot (mask 0x30): 32 when G returns true, else 16.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onCloseClick) ? 32 : 16;
        }
        // 0x13 is 19 and 18 is 16 plus 2, so the first argument is false only when bit 0 is clear
        // and both slots hold their low value. Example: onImpression 2 and onCloseClick 16 give
        // dirty 18, dirty & 0x13 is 18, and the else branch calls N instead of drawing.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-484460303, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCompactExpanded (OnboardingScreen.kt:282)");
            }
            // The lambda is rebuilt on every run that reaches this line, so a new onImpression or
            // onCloseClick is seen by the content through this capture and not through any stored
            // state.
            androidx.compose.foundation.layout.d0.d(null, null, false,
                    androidx.compose.runtime.internal.p.d(-638786085, true,
                    (Function3) (constraintsScope, contentComposer, contentChanged) -> onboardingCompactExpandedContent(
                            onImpression, onCloseClick, (BoxWithConstraintsScope) constraintsScope,
                            (r) contentComposer, (Integer) contentChanged),
                    restartComposer, 54), restartComposer, 3072, 7);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            // Only reached when the check above passed false; nothing is drawn on this path, but
            // the restart lambda below is still registered.
            restartComposer.N();
        }
        // A restart is registered only when l returns non-null. It replays the original changed
        // and not dirty, so the slot checks run again against the new composer.
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            updateScope.a((nextComposer, nextChanged) -> restartOnboardingCompactExpanded(onImpression, onCloseClick,
                    changed, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Wraps the Function1 given to OnboardingCompactExpanded; whatever item the impression
     * modifier passes in, onImpression always receives TUTORIAL_CARD.
     */
    public static final Unit onExpandedImpression(Function1 onImpression, Object item) {
        onImpression.invoke(OnboardingCardType.TUTORIAL_CARD);
        return Unit.INSTANCE;
    }

    /**
     * Builds one string from the pair and passes it with the receiver to f1.g0, so a section is
     * exposed as a single text. Example: the pair ("Save", "Earn coupons") gives "Save. Earn
     * coupons"; a null element becomes the text "null" through string concatenation.
     */
    public static final Unit compactSectionSemantics(Pair pair, SemanticsPropertyReceiver receiver) {
        Object title = pair.getFirst();
        Object subtitle = pair.getSecond();
        androidx.compose.ui.semantics.f1.g0(receiver, title + ". " + subtitle);
        return Unit.INSTANCE;
    }

    /**
     * Same body as compactSectionSemantics; it is the lambda built for the row layout of
     * onboardingCompactExpandedContent, so each loop there caches its own lambda type.
     */
    public static final Unit expandedSectionSemantics(Pair pair, SemanticsPropertyReceiver receiver) {
        Object title = pair.getFirst();
        Object subtitle = pair.getSecond();
        androidx.compose.ui.semantics.f1.g0(receiver, title + ". " + subtitle);
        return Unit.INSTANCE;
    }

    /**
     * Top-level dispatcher: it only computes the dirty mask and chooses OnboardingCompact or
     * OnboardingRegular by paddings, passing every other argument through unchanged.
     */
    public static final void OnboardingComponent(boolean isInTabletMode, OnboardingData onboardingData,
            ScaffoldInnerPadding paddings, OnboardingCallbacks onboardingCallbacks,
            FocusRequester firstElementFocusRequester, r composer, int changed) {
        r restartComposer = composer.h(1902756593);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isInTabletMode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed selects which check fills the onboardingData slot: W when it is
            // clear, G when it is set. The result is 32 or 16 as in the other slots.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(onboardingData) : restartComposer.G(onboardingData))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // paddings is compared through its ordinal with c. This runs only when the paddings
            // slot (0x180) of changed is empty, and a null paddings then throws at ordinal().
            dirty |= restartComposer.c(paddings.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // As with onboardingData, bit 0x1000 of changed chooses between W and G for
            // onboardingCallbacks, giving 2048 or 1024.
            dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(onboardingCallbacks)
                    : restartComposer.G(onboardingCallbacks)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.W(firstElementFocusRequester) ? 16384 : 8192;
        }
        // 0x2493 is 9363 and 9362 keeps its bits 1, 4, 7, 10 and 13, one per slot. The body is
        // skipped only when bit 0 is clear and all five slots hold their low value: 2, 16, 128,
        // 1024 and 8192 add up to exactly 9362.
        if (restartComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1902756593, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingComponent (OnboardingScreen.kt:62)");
            }
            // Only COMPACT goes to OnboardingCompact; every other value, including any value added
            // later, falls to OnboardingRegular. Each branch opens X with its own key and closes
            // it with R.
            if (paddings == ScaffoldInnerPadding.COMPACT) {
                restartComposer.X(43543006);
                // The child has no paddings slot, so the slots are repacked. isInTabletMode (0xe)
                // and onboardingData (0x70) keep their place, OnboardingData.$stable is ORed in at
                // shift 3, and shifting by 3 moves callbacks from 0x1c00 to 0x380 and the focus
                // requester from 0xe000 to 0x1c00. Example: a callbacks value of 2048 becomes 256
                // and a focus value of 16384 becomes 2048.
                int childChanged = dirty & 0xe | OnboardingData.$stable << 3 | dirty & 0x70;
                int shifted = dirty >> 3;
                OnboardingCompact(isInTabletMode, onboardingData, onboardingCallbacks, firstElementFocusRequester,
                        restartComposer, childChanged | shifted & 0x380 | shifted & 0x1c00);
                restartComposer.R();
            } else {
                restartComposer.X(43790014);
                // Same repacking as the COMPACT branch, since OnboardingRegular takes the same
                // parameter order as OnboardingCompact.
                int childChanged = dirty & 0xe | OnboardingData.$stable << 3 | dirty & 0x70;
                int shifted = dirty >> 3;
                OnboardingRegular(isInTabletMode, onboardingData, onboardingCallbacks, firstElementFocusRequester,
                        restartComposer, childChanged | shifted & 0x380 | shifted & 0x1c00);
                restartComposer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            // The restart captures paddings as well, so a restart can pick the other branch when
            // the lambda is called with a new paddings value from a fresh run.
            updateScope.a((nextComposer, nextChanged) -> restartOnboardingComponent(isInTabletMode, onboardingData,
                    paddings, onboardingCallbacks, firstElementFocusRequester, changed, nextComposer,
                    (Integer) nextChanged));
        }
    }

    /**
     * Builds one row: an optional icon, the title carrying the focus requester, and a tertiary
     * close button that calls onCloseClick. Both card bodies call it with a null modifier and
     * defaults 1.
     */
    public static final void OnboardingHeader(Modifier modifier, String title, Integer iconResId, Function0 onCloseClick,
            FocusRequester firstElementFocusRequester, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(612477748);
        // Bit 1 of defaults marks the modifier as defaulted. Its slot is then forced to 6 so W is
        // never called for it, and Modifier.Companion replaces the argument once the body runs.
        int modifierDefault = defaults & 1;
        Modifier headerModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            headerModifier = modifier;
        } else if ((changed & 6) == 0) {
            headerModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            headerModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(iconResId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onCloseClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.W(firstElementFocusRequester) ? 16384 : 8192;
        }
        // Same five-slot test as in OnboardingComponent: 9362 is reached only when every slot
        // holds its low value and bit 0 is clear.
        if (restartComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            // The default is applied only inside the drawing branch. On the skip path
            // headerModifier keeps the passed value, possibly null, and the restart lambda replays
            // defaults as well, so the next run replaces it again.
            if (modifierDefault != 0) {
                headerModifier = Modifier.Companion;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(612477748, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingHeader (OnboardingScreen.kt:150)");
            }
            Modifier rowModifier = androidx.compose.foundation.layout.a4.h(headerModifier, 0.0F, 1, null);
            Alignment.Vertical verticalAlignment = androidx.compose.ui.c.a_5.i();
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.INSTANCE;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Children of the row are spaced by the theme's spacingM, read from SaltTheme
            // dimensions with the composer.
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.t3.b(arrangement.r(theme.getDimensions(restartComposer, 6).getSpacingM()),
                    verticalAlignment, restartComposer, 48);
            // Every layout node in this file follows this same sequence: hash from m.b, locals
            // from t, a modifier from m.h, then J, then M with the node factory when f returns
            // true or u otherwise, then the b6 updates. Each J is matched by one x after the
            // node's children, here after the close button.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            androidx.compose.runtime.f0 localMap = restartComposer.t();
            Modifier materializedModifier = androidx.compose.ui.m.h(restartComposer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            // m.d is called when k returns null, before J; the same check precedes every J in this
            // file.
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r updater = androidx.compose.runtime.b6.c(restartComposer);
            androidx.compose.runtime.b6.g(updater, rowPolicy, node.m());
            androidx.compose.runtime.b6.g(updater, localMap, node.o());
            androidx.compose.runtime.b6.g(updater, compositeKeyHash, node.l());
            androidx.compose.runtime.b6.f(updater, node.j());
            androidx.compose.runtime.b6.g(updater, materializedModifier, node.n());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Both outcomes call X with their own key followed by R, so the X and R calls stay
            // balanced whether or not an icon is drawn.
            if (iconResId == null) {
                restartComposer.X(-1405585802);
                restartComposer.R();
            } else {
                restartComposer.X(-1405585801);
                // The iconResId slot sits at 0x380; dirty >> 6 & 0xe moves it into the first slot
                // of the painter call. Example: an iconResId value of 256 becomes 4.
                androidx.compose.material3.n6.d(androidx.compose.ui.res.d.c(iconResId, restartComposer, dirty >> 6 & 0xe), null, null, 0L,
                        restartComposer, Painter.$stable | 0x30, 12);
                restartComposer.R();
            }
            // The focus requester is attached to the title, so a caller holding
            // firstElementFocusRequester can target the header text. dirty >> 3 & 0xe moves the
            // title slot (0x70) into the first slot, so 32 becomes 4.
            androidx.compose.material3.sd.h(title, androidx.compose.foundation.z0.c(androidx.compose.ui.focus.l0.a(ModifierExtensions.mergeDescendantsIf$default(
                    w3.c(rowScope, Modifier.Companion, 1.0F, false, 2, null), false, 1, null),
                    firstElementFocusRequester), true, null, 2, null), 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getHeading(), restartComposer,
                    dirty >> 3 & 0xe, 0, 131068);
            // The close button always uses the Tertiary style and size M, with its label taken
            // from ResourceIds.close and its icon from DrawableIds.close.
            ButtonStyle2 buttonStyle = ButtonStyle2.Tertiary;
            String closeLabel = androidx.compose.ui.res.h.c(ResourceIds.close, restartComposer, 0);
            Painter closeIcon = androidx.compose.ui.res.d.c(DrawableIds.close, restartComposer, 0);
            // dirty >> 6 & 0x70 moves the onCloseClick slot (0x1c00) into SaltButton's second
            // slot, where onClick sits: 2048 becomes 32. The rest of the flags are fixed values.
            SaltButtonKt.SaltButton(buttonStyle, onCloseClick, null, null, closeLabel, ButtonSize.M, null, false, false,
                    closeIcon, null, restartComposer,
                    dirty >> 6 & 0x70 | 0x30006 | Painter.$stable << 27, 0, 1484);
            // Matches the J of the row opened above; removing it or moving it before the button
            // would unbalance the node sequence.
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            // headerModifier is reassigned above and so cannot be captured directly; this copy
            // holds the value the restart will replay.
            Modifier finalModifier = headerModifier;
            updateScope.a((nextComposer, nextChanged) -> restartOnboardingHeader(finalModifier, title, iconResId,
                    onCloseClick, firstElementFocusRequester, changed, defaults, nextComposer,
                    (Integer) nextChanged));
        }
    }

    /**
     * Draws a Secondary SaltButton showing title and an optional subtitle, calling onClick when
     * pressed.
     */
    public static final void OnboardingLearnMoreButton(Modifier modifier, String title, String subtitle,
            Function0 onClick, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(1619260696);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(title) ? 32 : 16;
        }
        // Bit 4 of defaults marks subtitle as defaulted. Its slot is then forced to 0x180, and the
        // subtitle is set to null once the body runs. Both callers in this file pass defaults 0,
        // so their subtitle is always used.
        int subtitleDefault = defaults & 4;
        String buttonSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            buttonSubtitle = subtitle;
        } else if ((changed & 0x180) == 0) {
            buttonSubtitle = subtitle;
            dirty |= restartComposer.W(subtitle) ? 256 : 128;
        } else {
            buttonSubtitle = subtitle;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onClick) ? 2048 : 1024;
        }
        // 0x493 is 1171 and 1170 is 1024 plus 128, 16 and 2, so the body is skipped only when all
        // four slots hold their low value and bit 0 is clear.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (subtitleDefault != 0) {
                buttonSubtitle = null;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1619260696, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingLearnMoreButton (OnboardingScreen.kt:188)");
            }
            // The string "Coupons-learn-more" passed to v6.a is the same string the callers pass
            // as the impression key on this button's modifier.
            Modifier taggedModifier = androidx.compose.ui.platform.v6.a(modifier, "Coupons-learn-more");
            ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
            // Shifting dirty left by 6 moves title (0x70) to 0x1c00 and subtitle (0x380) to
            // 0xe000, the slots SaltButton uses for its fourth and fifth arguments. Example: a
            // title value of 32 becomes 2048. onClick takes the other path: 0xc00 >> 6 lands in
            // 0x70.
            int shifted = dirty << 6;
            SaltButtonKt.SaltButton(buttonStyle, onClick, taggedModifier, title, buttonSubtitle, null, null, false,
                    false, null, null, restartComposer, dirty >> 6 & 0x70 | 6 | shifted & 0x1c00 | shifted & 0xe000,
                    0, 2016);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            // On a run with the subtitle default this copy is null; the restart also replays
            // defaults, so the default applies again when it runs.
            String finalSubtitle = buttonSubtitle;
            updateScope.a((nextComposer, nextChanged) -> restartOnboardingLearnMoreButton(modifier, title,
                    finalSubtitle, onClick, changed, defaults, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Draws the regular card inside a SaltBox whose impression modifier reports TUTORIAL_CARD, or
     * nothing at all in tablet mode.
     */
    public static final void OnboardingRegular(boolean isInTabletMode, OnboardingData onboardingData,
            OnboardingCallbacks onboardingCallbacks, FocusRequester firstElementFocusRequester, r composer,
            int changed) {
        int dirty = changed;
        r restartComposer = composer.h(599870902);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isInTabletMode) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bits 0x40 and 0x200 of changed choose G over W for onboardingData and
            // onboardingCallbacks, as in OnboardingComponent.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(onboardingData) : restartComposer.G(onboardingData))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(onboardingCallbacks)
                    : restartComposer.G(onboardingCallbacks)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.W(firstElementFocusRequester) ? 2048 : 1024;
        }
        // Serves as the false value when the cached lambda check sets callbacksChanged.
        int noChange = 0;
        s4 updateScope;
        Function2 restart;
        // Four slots: the body is skipped only when dirty & 0x493 equals 1170, as in
        // OnboardingLearnMoreButton.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(599870902, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingRegular (OnboardingScreen.kt:231)");
            }
            // In tablet mode the regular card draws nothing.
            if (isInTabletMode) {
                // This exit repeats the tail of the method. It closes the trace begun by
                // androidx.compose.runtime.t.m and hands the update scope a restart lambda, so the function is run
                // again with the same arguments, for example after isInTabletMode changes.
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.l();
                }
                updateScope = restartComposer.l();
                if (updateScope != null) {
                    restart = (nextComposer, nextChanged) -> restartHiddenOnboardingRegular(isInTabletMode,
                            onboardingData, onboardingCallbacks, firstElementFocusRequester, changed,
                            (r) nextComposer, (Integer) nextChanged);
                    updateScope.a(restart);
                    return;
                }
                return;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The cached impression lambda is rebuilt when the callbacks slot is exactly 256, or
            // when bit 0x200 is set and G returns true. Example: a slot value of 128 keeps the
            // stored lambda unless E() returned the r.a.a() value.
            int callbacksChanged = (dirty & 0x380) == 256
                    || (dirty & 0x200) != 0 && restartComposer.G(onboardingCallbacks) ? 1 : noChange;
            Object onCardImpression = restartComposer.E();
            if (callbacksChanged != 0 || onCardImpression == r.a.a()) {
                onCardImpression = (Function1) item -> onTutorialCardShown(onboardingCallbacks, item);
                restartComposer.v(onCardImpression);
            }
            // The impression key "Coupons-onboarding" and the threshold 0.01f match the ones used
            // in onboardingCompactContent and onboardingCompactExpandedContent. The content lambda
            // is built under key 348520807, the same key onboardingRegularContent passes to t.m.
            SaltBoxKt.SaltBox(androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(modifierCompanion,
                    "Coupons-onboarding", 0L, 0.01f, (Function1) onCardImpression)), false, false, null,
                    androidx.compose.runtime.internal.p.d(348520807, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> onboardingRegularContent(onboardingData,
                            onboardingCallbacks, firstElementFocusRequester, (y) boxScope, (r) contentComposer,
                            (Integer) contentChanged), restartComposer, 54),
                    restartComposer, 24576, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // Normal exit: l is read after the trace is closed, and the restart is registered only
        // when it returns non-null.
        updateScope = restartComposer.l();
        if (updateScope == null) {
            return;
        }
        restart = (nextComposer, nextChanged) -> restartOnboardingRegular(isInTabletMode, onboardingData,
                onboardingCallbacks, firstElementFocusRequester, changed, (r) nextComposer,
                (Integer) nextChanged);
        updateScope.a(restart);
    }

    /**
     * Impression handler for the whole regular card box; it reports TUTORIAL_CARD whatever item is
     * passed.
     */
    public static final Unit onTutorialCardShown(OnboardingCallbacks onboardingCallbacks, Object item) {
        onboardingCallbacks.onPromotionShown(OnboardingCardType.TUTORIAL_CARD);
        return Unit.INSTANCE;
    }

    /**
     * Close handler for the header of the regular card, reporting TUTORIAL_CARD as dismissed.
     */
    public static final Unit onTutorialCardDismiss(OnboardingCallbacks onboardingCallbacks) {
        onboardingCallbacks.onPromotionDismissed(OnboardingCardType.TUTORIAL_CARD);
        return Unit.INSTANCE;
    }

    /**
     * Same string building as compactSectionSemantics, kept as a separate lambda for the sections
     * row of onboardingRegularContent.
     */
    public static final Unit regularSectionSemantics(Pair pair, SemanticsPropertyReceiver receiver) {
        Object title = pair.getFirst();
        Object subtitle = pair.getSecond();
        androidx.compose.ui.semantics.f1.g0(receiver, title + ". " + subtitle);
        return Unit.INSTANCE;
    }

    /**
     * Draws one SaltBox holding the section's title and subtitle; emphasized is passed straight to
     * SaltBox as its third argument.
     */
    public static final void OnboardingSection(Modifier modifier, String title, String subtitle, boolean emphasized,
            r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(-2053214430);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.a(emphasized) ? 2048 : 1024;
        }
        Modifier sectionModifier;
        // Same four-slot test as the other four-parameter composables.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            // Modifier.Companion replaces the argument only when bit 1 of defaults is set; callers
            // in this file pass defaults 0 and their own modifier.
            sectionModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2053214430, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingSection (OnboardingScreen.kt:203)");
            }
            // dirty & 0xe passes the modifier slot unchanged, and dirty >> 3 & 0x380 moves
            // emphasized from 0x1c00 into SaltBox's third slot: 2048 becomes 256. 0x6000 is a
            // fixed value for the content lambda slot.
            SaltBoxKt.SaltBox(androidx.compose.ui.r.of(sectionModifier), false, emphasized, null,
                    androidx.compose.runtime.internal.p.d(963304977, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> onboardingSectionContent(title, subtitle,
                            (y) boxScope, (r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, dirty & 0xe | 0x6000 | dirty >> 3 & 0x380, 10);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
            // On the skip path the passed modifier is kept as is, so the restart lambda replays
            // the caller's value and not the default.
            sectionModifier = modifier;
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            Modifier finalModifier = sectionModifier;
            updateScope.a((nextComposer, nextChanged) -> restartOnboardingSection(finalModifier, title, subtitle,
                    emphasized, changed, defaults, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Content of an OnboardingSection box: a column spaced by spacingM with the title in
     * subheading style over the subtitle in bodySmall style.
     */
    public static Unit onboardingSectionContent(String title, String subtitle, y boxScope, r composer,
            int changed) {
        // Only bit 4 and bit 0 are tested here: the content is drawn unless bit 4 is set and bit 0
        // is clear. Example: changed 16 skips and calls N, while changed 17 draws.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(963304977, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingSection.<anonymous> (OnboardingScreen.kt:208)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.INSTANCE;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f columnSpacing = arrangement.r(theme.getDimensions(composer, 6).getSpacingM());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.g0.a(columnSpacing, androidx.compose.ui.c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            Modifier materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(updater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(updater, localMap, node.o());
            androidx.compose.runtime.b6.g(updater, compositeKeyHash, node.l());
            androidx.compose.runtime.b6.f(updater, node.j());
            androidx.compose.runtime.b6.g(updater, materializedModifier, node.n());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            androidx.compose.ui.text.j4 titleStyle = theme.getTypography(composer, 6).getSubheading();
            androidx.compose.material3.sd.h(title, androidx.compose.foundation.layout.a4.h(modifierCompanion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131068);
            androidx.compose.ui.text.j4 subtitleStyle = theme.getTypography(composer, 6).getBodySmall();
            androidx.compose.material3.sd.h(subtitle, androidx.compose.foundation.layout.a4.h(modifierCompanion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 131068);
            // Matches the J of the column above, after both texts.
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
     * nextChanged is ignored. The original changed is replayed with bit 0 set, through
     * androidx.compose.runtime.w3.a. Every restart helper below does the same.
     */
    public static Unit restartOnboardingCompact(boolean isInTabletMode, OnboardingData onboardingData,
            OnboardingCallbacks onboardingCallbacks, FocusRequester firstElementFocusRequester, int changed,
            r composer, int nextChanged) {
        // Reached only through the lambda registered at the end of OnboardingCompact, with the
        // arguments that lambda captured.
        OnboardingCompact(isInTabletMode, onboardingData, onboardingCallbacks, firstElementFocusRequester, composer,
                androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of OnboardingCompactExpanded. It reads the data itself, wraps everything in a
     * scrollable column that carries the impression, then lays the sections out by the width class
     * of the constraints.
     */
    public static Unit onboardingCompactExpandedContent(Function1 onImpression, Function0 onCloseClick,
            BoxWithConstraintsScope constraintsScope, r composer, int changed) {
        // The constraints scope gets its own slot (mask 6) because the content lambda receives it
        // as an argument, so the skip test below covers it.
        if ((changed & 6) == 0) {
            changed |= composer.W(constraintsScope) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-638786085, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCompactExpanded.<anonymous> (OnboardingScreen.kt:283)");
            }
            // The width value read through e0.of(constraintsScope).e() is classified by
            // WindowSizeClassifier; the resulting ScaffoldInnerPadding chooses the section layout
            // further down.
            ScaffoldInnerPadding windowSize = WindowSizeClassifier.INSTANCE.classifySmallestWidthDp(
                    androidx.compose.foundation.layout.e0.of(constraintsScope).e());
            // The displayed title, icon, subtitle and sections come from this call and not from
            // the parameters; only onImpression and onCloseClick come from the caller.
            OnboardingData onboardingData = OnboardingDataKt.getOnboardingData(composer, 0);
            ScrollState scrollState = androidx.compose.foundation.p3.d(0, composer, 0, 1);
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.INSTANCE;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f columnSpacing = arrangement.r(theme.getDimensions(composer, 6).getSpacingS());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The whole column scrolls vertically with scrollState, with scrolling enabled, over
            // the secondary background colour.
            Modifier scrollModifier = ScrollKt.verticalScroll(androidx.compose.foundation.j.d(androidx.compose.foundation.layout.a4.z(modifierCompanion, null, false, 3, null),
                    theme.getColors(composer, 6).getBackgroundSecondary(), null, 2, null), scrollState,
                    true, null, false);
            // The impression lambda is rebuilt only when W flags onImpression, or when E() returns
            // the r.a.a() value.
            boolean impressionChanged = composer.W(onImpression);
            Object onCardImpression = composer.E();
            if (impressionChanged || onCardImpression == r.a.a()) {
                onCardImpression = (Function1) item -> onExpandedImpression(onImpression, item);
                composer.v(onCardImpression);
            }
            // The impression modifier sits on the scroll container, so the report covers the whole
            // column and not a single child.
            Modifier columnModifier = ImpressionFastKt.impressionFast(scrollModifier, "Coupons-onboarding", 0L, 0.01f,
                    (Function1) onCardImpression);
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.g0.a(columnSpacing, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            Modifier materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(updater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(updater, localMap, node.o());
            androidx.compose.runtime.b6.g(updater, compositeKeyHash, node.l());
            androidx.compose.runtime.b6.f(updater, node.j());
            androidx.compose.runtime.b6.g(updater, materializedModifier, node.n());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = onboardingData.getTitle();
            Number iconResId = onboardingData.getIconResId();
            BottomSheetTitleIcon titleIcon;
            // The icon id is wrapped in BottomSheetTitleIcon only when present; a null id gives
            // BottomSheetTitle a null icon.
            if (iconResId != null) {
                int iconId = iconResId.intValue();
                titleIcon = new BottomSheetTitleIcon(iconId);
            } else {
                titleIcon = null;
            }
            // The close action of this title is the caller's onCloseClick, so closing the expanded
            // view reports nothing through OnboardingCallbacks here.
            BottomSheetTitleKt.BottomSheetTitle(null, null, title, onCloseClick, null, null, titleIcon, 0, null, null,
                    null, 0L, false, null, composer, 0, 0, 16307);
            String subtitle = onboardingData.getSubtitle();
            androidx.compose.ui.text.j4 subtitleStyle = theme.getTypography(composer, 6).getBody();
            // The subtitle uses body typography and a modifier built from spacingS, the same
            // spacing used between the column's children.
            androidx.compose.material3.sd.h(subtitle, androidx.compose.foundation.layout.e3.o(modifierCompanion, theme.getDimensions(composer, 6).getSpacingS(), 0.0F, 2,
                    null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                    composer, 0, 0, 131068);
            // For COMPACT, sections are stacked in a column spaced by spaceM. Any other class puts
            // them in a row built with androidx.compose.foundation.layout.g2.Max over the secondary background.
            if (windowSize == ScaffoldInnerPadding.COMPACT) {
                composer.X(2131962648);
                Modifier sectionsModifier = androidx.compose.foundation.layout.e3.m(modifierCompanion, theme.getDimensions(composer, 6).getSpacingS());
                MeasurePolicy sectionsPolicy = androidx.compose.foundation.layout.g0.a(arrangement.r(theme.getDimensions(composer, 6).getSpacingM()),
                        alignment.k(), composer, 0);
                int sectionsKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
                androidx.compose.runtime.f0 sectionsLocalMap = composer.t();
                Modifier sectionsMaterialized = androidx.compose.ui.m.h(composer, sectionsModifier);
                Function0 sectionsFactory = node.k();
                if (composer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(sectionsFactory);
                } else {
                    composer.u();
                }
                r sectionsUpdater = androidx.compose.runtime.b6.c(composer);
                androidx.compose.runtime.b6.g(sectionsUpdater, sectionsPolicy, node.m());
                androidx.compose.runtime.b6.g(sectionsUpdater, sectionsLocalMap, node.o());
                androidx.compose.runtime.b6.g(sectionsUpdater, sectionsKeyHash, node.l());
                androidx.compose.runtime.b6.f(sectionsUpdater, node.j());
                androidx.compose.runtime.b6.g(sectionsUpdater, sectionsMaterialized, node.n());
                // X with key 446235479 opens around the loop and R closes it after the loop. The
                // R, x, R that follow close, in order, the loop key, the sections node and the
                // COMPACT branch key.
                composer.X(446235479);
                // The list is cast to List<Pair> without a check: an element that is not a Pair
                // throws ClassCastException in the loop, and a first or second value that is not a
                // String throws at the String casts below. An empty list gives a column with no
                // children.
                for (Pair pair : (List<Pair>) (List) onboardingData.getSections()) {
                    Modifier sectionModifier = androidx.compose.foundation.layout.a4.h(Modifier.Companion, 0.0F, 1, null);
                    // The semantics lambda captures the pair, so it is rebuilt only when W flags
                    // that pair or E returns the r.a.a() value, and otherwise reused.
                    boolean pairChanged = composer.W(pair);
                    Object sectionSemantics = composer.E();
                    if (pairChanged || sectionSemantics == r.a.a()) {
                        sectionSemantics = (Function1) receiver -> compactSectionSemantics(pair,
                                (SemanticsPropertyReceiver) receiver);
                        composer.v(sectionSemantics);
                    }
                    // Sections in the compact column are never emphasized; 3072 is a fixed flags
                    // value and the defaults are 0, so the semantics modifier is always used.
                    OnboardingSection(androidx.compose.ui.semantics.a0.a(sectionModifier, (Function1) sectionSemantics),
                            (String) pair.getFirst(), (String) pair.getSecond(), false, composer, 3072, 0);
                }
                composer.R();
                composer.x();
                composer.R();
            } else {
                composer.X(2132710740);
                Modifier sectionsModifier = androidx.compose.foundation.layout.e2.a(androidx.compose.foundation.layout.a4.h(androidx.compose.foundation.j.d(androidx.compose.foundation.layout.e3.m(modifierCompanion,
                        theme.getDimensions(composer, 6).getSpacingS()),
                        theme.getColors(composer, 6).getBackgroundSecondary(), null, 2, null), 0.0F, 1, null),
                        androidx.compose.foundation.layout.g2.Max);
                MeasurePolicy sectionsPolicy = androidx.compose.foundation.layout.t3.b(arrangement.r(theme.getDimensions(composer, 6).getSpacingM()),
                        alignment.l(), composer, 0);
                int sectionsKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
                androidx.compose.runtime.f0 sectionsLocalMap = composer.t();
                Modifier sectionsMaterialized = androidx.compose.ui.m.h(composer, sectionsModifier);
                Function0 sectionsFactory = node.k();
                if (composer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(sectionsFactory);
                } else {
                    composer.u();
                }
                r sectionsUpdater = androidx.compose.runtime.b6.c(composer);
                androidx.compose.runtime.b6.g(sectionsUpdater, sectionsPolicy, node.m());
                androidx.compose.runtime.b6.g(sectionsUpdater, sectionsLocalMap, node.o());
                androidx.compose.runtime.b6.g(sectionsUpdater, sectionsKeyHash, node.l());
                androidx.compose.runtime.b6.f(sectionsUpdater, node.j());
                androidx.compose.runtime.b6.g(sectionsUpdater, sectionsMaterialized, node.n());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                composer.X(-313080407);
                // Same loop as the COMPACT branch, but each section gets a row weight of 1.0F
                // through w3.c, so the sections share the row's width.
                for (Pair pair : (List<Pair>) (List) onboardingData.getSections()) {
                    Modifier sectionModifier = androidx.compose.foundation.layout.a4.d(w3.c(rowScope, Modifier.Companion, 1.0F, false, 2, null),
                            0.0F, 1, null);
                    boolean pairChanged = composer.W(pair);
                    Object sectionSemantics = composer.E();
                    if (pairChanged || sectionSemantics == r.a.a()) {
                        sectionSemantics = (Function1) receiver -> expandedSectionSemantics(pair,
                                (SemanticsPropertyReceiver) receiver);
                        composer.v(sectionSemantics);
                    }
                    OnboardingSection(androidx.compose.ui.semantics.a0.a(sectionModifier, (Function1) sectionSemantics),
                            (String) pair.getFirst(), (String) pair.getSecond(), false, composer, 3072, 0);
                }
                // Closes the loop key, the sections row and the else branch key, in the same order
                // as the COMPACT branch.
                composer.R();
                composer.x();
                composer.R();
            }
            // Matches the J of the outer scrollable column opened before the title.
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
     * Content of the regular card: a column with the header, the subtitle and a row of emphasized
     * sections.
     */
    public static Unit onboardingRegularContent(OnboardingData onboardingData, OnboardingCallbacks onboardingCallbacks,
            FocusRequester firstElementFocusRequester, y boxScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(348520807, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingRegular.<anonymous> (OnboardingScreen.kt:239)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.INSTANCE;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f columnSpacing = arrangement.r(theme.getDimensions(composer, 6).getSpacingS());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.g0.a(columnSpacing, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            Modifier materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(updater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(updater, localMap, node.o());
            androidx.compose.runtime.b6.g(updater, compositeKeyHash, node.l());
            androidx.compose.runtime.b6.f(updater, node.j());
            androidx.compose.runtime.b6.g(updater, materializedModifier, node.n());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = onboardingData.getTitle();
            Integer iconResId = onboardingData.getIconResId();
            // The close lambda is rebuilt when G reports the callbacks or E returns the r.a.a()
            // value; it reports TUTORIAL_CARD as dismissed.
            boolean callbacksChanged = composer.G(onboardingCallbacks);
            Object onCloseClick = composer.E();
            if (callbacksChanged || onCloseClick == r.a.a()) {
                onCloseClick = (Function0) () -> onTutorialCardDismiss(onboardingCallbacks);
                composer.v(onCloseClick);
            }
            // The null modifier together with defaults 1 makes OnboardingHeader use
            // Modifier.Companion.
            OnboardingHeader(null, title, iconResId, (Function0) onCloseClick, firstElementFocusRequester, composer, 0,
                    1);
            androidx.compose.material3.sd.h(onboardingData.getSubtitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            // The sections row is given the same modifier chain as the row in the expanded view,
            // with its children spaced by spacingM.
            Modifier rowModifier = androidx.compose.foundation.layout.e2.a(androidx.compose.foundation.layout.a4.h(modifierCompanion, 0.0F, 1, null), androidx.compose.foundation.layout.g2.Max);
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.t3.b(arrangement.r(theme.getDimensions(composer, 6).getSpacingM()),
                    alignment.l(), composer, 0);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 rowLocalMap = composer.t();
            Modifier rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
            Function0 rowFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            r rowUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(rowUpdater, rowPolicy, node.m());
            androidx.compose.runtime.b6.g(rowUpdater, rowLocalMap, node.o());
            androidx.compose.runtime.b6.g(rowUpdater, rowKeyHash, node.l());
            androidx.compose.runtime.b6.f(rowUpdater, node.j());
            androidx.compose.runtime.b6.g(rowUpdater, rowMaterialized, node.n());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer.X(-669590696);
            // Same unchecked cast as in onboardingCompactExpandedContent, so a non-Pair element or
            // a non-String value throws ClassCastException. Here every section is drawn
            // emphasized.
            for (Pair pair : (List<Pair>) (List) onboardingData.getSections()) {
                Modifier sectionModifier = androidx.compose.foundation.layout.a4.d(w3.c(rowScope, Modifier.Companion, 1.0F, false, 2, null), 0.0F, 1,
                        null);
                boolean pairChanged = composer.W(pair);
                Object sectionSemantics = composer.E();
                if (pairChanged || sectionSemantics == r.a.a()) {
                    sectionSemantics = (Function1) receiver -> regularSectionSemantics(pair,
                            (SemanticsPropertyReceiver) receiver);
                    composer.v(sectionSemantics);
                }
                OnboardingSection(androidx.compose.ui.semantics.a0.a(sectionModifier, (Function1) sectionSemantics),
                        (String) pair.getFirst(), (String) pair.getSecond(), true, composer, 3072, 0);
            }
            // Closes, in order, the loop key, the sections row and the outer column; two x calls
            // are needed because two nodes were opened with J.
            composer.R();
            composer.x();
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
     * Content of the compact card: a column with a header that dismisses LAUNCHER_CARD, a subtitle
     * whose impression reports LAUNCHER_CARD, and a learn more button whose impression and click
     * report TUTORIAL_CARD.
     */
    public static Unit onboardingCompactContent(OnboardingData onboardingData, OnboardingCallbacks onboardingCallbacks,
            FocusRequester firstElementFocusRequester, y boxScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(99485980, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCompact.<anonymous> (OnboardingScreen.kt:107)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.INSTANCE;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f columnSpacing = arrangement.r(theme.getDimensions(composer, 6).getSpacingS());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.g0.a(columnSpacing, androidx.compose.ui.c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            Modifier materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(updater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(updater, localMap, node.o());
            androidx.compose.runtime.b6.g(updater, compositeKeyHash, node.l());
            androidx.compose.runtime.b6.f(updater, node.j());
            androidx.compose.runtime.b6.g(updater, materializedModifier, node.n());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = onboardingData.getTitle();
            Integer iconResId = onboardingData.getIconResId();
            // Four lambdas are cached in a row, each by the same pattern: G on
            // onboardingCallbacks, then E, and a new lambda passed to v when G is true or E
            // returns r.a.a(). G is called once per lambda, four times in total.
            boolean dismissChanged = composer.G(onboardingCallbacks);
            Object onCloseClick = composer.E();
            if (dismissChanged || onCloseClick == r.a.a()) {
                onCloseClick = (Function0) () -> onLauncherCardDismiss(onboardingCallbacks);
                composer.v(onCloseClick);
            }
            OnboardingHeader(null, title, iconResId, (Function0) onCloseClick, firstElementFocusRequester, composer, 0,
                    1);
            boolean cardImpressionChanged = composer.G(onboardingCallbacks);
            Object onCardImpression = composer.E();
            if (cardImpressionChanged || onCardImpression == r.a.a()) {
                onCardImpression = (Function1) item -> onLauncherCardShown(onboardingCallbacks, item);
                composer.v(onCardImpression);
            }
            // The impression is attached to the subtitle text only, not to the box or the header.
            Modifier subtitleModifier = ImpressionFastKt.impressionFast(modifierCompanion, "Coupons-onboarding", 0L,
                    0.01f, (Function1) onCardImpression);
            androidx.compose.material3.sd.h(onboardingData.getSubtitle(), subtitleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
            Modifier buttonWidthModifier = androidx.compose.foundation.layout.a4.h(modifierCompanion, 0.0F, 1, null);
            boolean learnMoreImpressionChanged = composer.G(onboardingCallbacks);
            Object onLearnMoreImpression = composer.E();
            if (learnMoreImpressionChanged || onLearnMoreImpression == r.a.a()) {
                onLearnMoreImpression = (Function1) item -> onTutorialCardLearnMoreShown(onboardingCallbacks, item);
                composer.v(onLearnMoreImpression);
            }
            // The button fills the row's width through a4.h and carries its own impression key
            // "Coupons-learn-more", separate from the card's "Coupons-onboarding".
            Modifier buttonModifier = ImpressionFastKt.impressionFast(buttonWidthModifier, "Coupons-learn-more", 0L,
                    0.01f, (Function1) onLearnMoreImpression);
            // The button repeats the card's own title and subtitle as its labels.
            String learnMoreTitle = onboardingData.getTitle();
            String learnMoreSubtitle = onboardingData.getSubtitle();
            boolean learnMoreClickChanged = composer.G(onboardingCallbacks);
            Object onLearnMoreClick = composer.E();
            if (learnMoreClickChanged || onLearnMoreClick == r.a.a()) {
                onLearnMoreClick = (Function0) () -> onTutorialCardLearnMoreClick(onboardingCallbacks);
                composer.v(onLearnMoreClick);
            }
            // Passes flags 0 and defaults 0, so every slot of OnboardingLearnMoreButton is checked
            // by the callee and the subtitle is used.
            OnboardingLearnMoreButton(buttonModifier, learnMoreTitle, learnMoreSubtitle, (Function0) onLearnMoreClick,
                    composer, 0, 0);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit restartOnboardingLearnMoreButton(Modifier modifier, String title, String subtitle,
            Function0 onClick, int changed, int defaults, r composer, int nextChanged) {
        // Replays changed with bit 0 set and the original defaults, so a defaulted subtitle stays
        // defaulted on restart.
        OnboardingLearnMoreButton(modifier, title, subtitle, onClick, composer, androidx.compose.runtime.w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartOnboardingCompactExpanded(Function1 onImpression, Function0 onCloseClick, int changed,
            r composer, int nextChanged) {
        // Registered only by OnboardingCompactExpanded, whose content lambda will capture the same
        // two functions again.
        OnboardingCompactExpanded(onImpression, onCloseClick, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartOnboardingRegular(boolean isInTabletMode, OnboardingData onboardingData,
            OnboardingCallbacks onboardingCallbacks, FocusRequester firstElementFocusRequester, int changed,
            r composer, int nextChanged) {
        // Registered by the normal exit of OnboardingRegular; restartHiddenOnboardingRegular makes
        // the same call from the tablet exit.
        OnboardingRegular(isInTabletMode, onboardingData, onboardingCallbacks, firstElementFocusRequester, composer,
                androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartOnboardingHeader(Modifier modifier, String title, Integer iconResId,
            Function0 onCloseClick, FocusRequester firstElementFocusRequester, int changed, int defaults,
            r composer, int nextChanged) {
        // The original defaults are replayed as well, so a null modifier from the content methods
        // is replaced by Modifier.Companion again.
        OnboardingHeader(modifier, title, iconResId, onCloseClick, firstElementFocusRequester, composer,
                androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartHiddenOnboardingRegular(boolean isInTabletMode, OnboardingData onboardingData,
            OnboardingCallbacks onboardingCallbacks, FocusRequester firstElementFocusRequester, int changed,
            r composer, int nextChanged) {
        // Makes the same call as restartOnboardingRegular; a later run with isInTabletMode false
        // draws the card through this path.
        OnboardingRegular(isInTabletMode, onboardingData, onboardingCallbacks, firstElementFocusRequester, composer,
                androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartOnboardingSection(Modifier modifier, String title, String subtitle, boolean emphasized,
            int changed, int defaults, r composer, int nextChanged) {
        // Replays the modifier the section was given, together with the original defaults and
        // changed with bit 0 set.
        OnboardingSection(modifier, title, subtitle, emphasized, composer, androidx.compose.runtime.w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartOnboardingComponent(boolean isInTabletMode, OnboardingData onboardingData,
            ScaffoldInnerPadding paddings, OnboardingCallbacks onboardingCallbacks,
            FocusRequester firstElementFocusRequester, int changed, r composer, int nextChanged) {
        // Replays paddings too, so the restarted run chooses between the compact and regular
        // layouts again.
        OnboardingComponent(isInTabletMode, onboardingData, paddings, onboardingCallbacks, firstElementFocusRequester,
                composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws either a lone learn more button in tablet mode or a full compact card in a SaltBox;
     * both paths report through onboardingCallbacks.
     */
    public static final void OnboardingCompact(boolean isInTabletMode, OnboardingData onboardingData,
            OnboardingCallbacks onboardingCallbacks, FocusRequester firstElementFocusRequester, r composer,
            int changed) {
        int dirty = changed;
        r restartComposer = composer.h(-198579057);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isInTabletMode) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(onboardingData) : restartComposer.G(onboardingData))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(onboardingCallbacks)
                    : restartComposer.G(onboardingCallbacks)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.W(firstElementFocusRequester) ? 2048 : 1024;
        }
        int noChange = 0;
        // Four slots, skipped only when dirty & 0x493 equals 1170.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-198579057, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCompact (OnboardingScreen.kt:86)");
            }
            // In tablet mode only the learn more button is shown.
            if (isInTabletMode) {
                restartComposer.X(-1698495123);
                Modifier fullWidthModifier = androidx.compose.foundation.layout.a4.h(Modifier.Companion, 0.0F, 1, null);
                int callbacksDirty = dirty & 0x380;
                // Written in negated form, this is true when the callbacks slot is exactly 256, or
                // when bit 0x200 is set and G returns true. Example: slot 128 with bit 0x200 clear
                // gives 0, so the stored lambda is kept unless E returns r.a.a().
                int impressionChanged = callbacksDirty != 256
                        && ((dirty & 0x200) == 0 || !restartComposer.G(onboardingCallbacks)) ? 0 : 1;
                Object onLearnMoreImpression = restartComposer.E();
                if (impressionChanged != 0 || onLearnMoreImpression == r.a.a()) {
                    onLearnMoreImpression = (Function1) item -> onLauncherCardLearnMoreShown(onboardingCallbacks, item);
                    restartComposer.v(onLearnMoreImpression);
                }
                // The button modifier chains the impression, the focus requester and z0.c, so in
                // tablet mode firstElementFocusRequester targets this button instead of a header.
                Modifier buttonModifier = androidx.compose.foundation.z0.c(androidx.compose.ui.focus.l0.a(ImpressionFastKt.impressionFast(
                        fullWidthModifier, "Coupons-learn-more", 0L, 0.01f, (Function1) onLearnMoreImpression),
                        firstElementFocusRequester), true, null, 2, null);
                String learnMoreTitle = onboardingData.getTitle();
                String learnMoreSubtitle = onboardingData.getSubtitle();
                // Same test as for the impression lambda; G may be called a second time here.
                int clickChanged = callbacksDirty == 256
                        || (dirty & 0x200) != 0 && restartComposer.G(onboardingCallbacks) ? 1 : noChange;
                Object onLearnMoreClick = restartComposer.E();
                if (clickChanged != 0 || onLearnMoreClick == r.a.a()) {
                    // In tablet mode both the impression and the click report LAUNCHER_CARD,
                    // unlike the button inside onboardingCompactContent.
                    onLearnMoreClick = (Function0) () -> onLauncherCardLearnMoreClick(onboardingCallbacks);
                    restartComposer.v(onLearnMoreClick);
                }
                OnboardingLearnMoreButton(buttonModifier, learnMoreTitle, learnMoreSubtitle,
                        (Function0) onLearnMoreClick, restartComposer, 0, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-1697822206);
                // Unlike OnboardingRegular, this SaltBox gets a null modifier and no impression;
                // the impressions come from the subtitle and button inside
                // onboardingCompactContent.
                SaltBoxKt.SaltBox(null, false, false, null,
                        androidx.compose.runtime.internal.p.d(99485980, true,
                        (Function3) (boxScope, contentComposer, contentChanged) -> onboardingCompactContent(
                                onboardingData, onboardingCallbacks, firstElementFocusRequester, (y) boxScope,
                                (r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                        restartComposer, 24576, 15);
                restartComposer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            // One restart lambda covers both branches, because isInTabletMode is captured and the
            // branch is chosen again on each run.
            updateScope.a((nextComposer, nextChanged) -> restartOnboardingCompact(isInTabletMode, onboardingData,
                    onboardingCallbacks, firstElementFocusRequester, changed, nextComposer,
                    (Integer) nextChanged));
        }
    }

    /**
     * Impression handler for the tablet mode learn more button, reporting LAUNCHER_CARD whatever
     * item is passed.
     */
    public static final Unit onLauncherCardLearnMoreShown(OnboardingCallbacks onboardingCallbacks, Object item) {
        onboardingCallbacks.onPromotionShown(OnboardingCardType.LAUNCHER_CARD);
        return Unit.INSTANCE;
    }
}
