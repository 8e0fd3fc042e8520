/*
 * Composable screens for an empty or error state. EmptyOrErrorScreen resolves its defaulted
 * arguments, then emits a box. The box's content lambda, EmptyOrErrorContent$lambda$33, picks a
 * vertical spacing from the style and width class, lays out one column and hands texts, icon and
 * actions to EmptyOrErrorKt.EmptyOrError. GenericErrorScreen fills title, message, action label,
 * icon and tint from resources and the theme, builds a semantics block around them, and delegates
 * to EmptyOrErrorScreen. Both entries track per-parameter state in 3-bit slots of a dirty int and
 * defaults in a separate mask, and register a restart lambda whenever l() returns a scope.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.emptystate;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.l1;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.core.common.ui.WindowSizeClassifier;
import com.renmero.mobile.android.core.ui.DimenIds;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.model.EmptyStateStyle;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* compiled from: EmptyOrErrorScreen.kt */
public abstract class EmptyOrErrorScreenKt {

    /**
     * Content lambda for the box built in EmptyOrErrorScreen. It receives the resolved values
     * captured there plus the box scope, and emits a single column holding the EmptyOrError
     * content.
     */
    public static Unit EmptyOrErrorContent$lambda$33(EmptyStateStyle style, r modifier, String primaryText,
            Integer icon, long iconTint, String description, String primaryActionText, String secondaryActionText,
            Function0<Unit> primaryAction, Function0<Unit> secondaryAction, e0 boxScope,
            androidx.compose.runtime.r composer, int changed) {
        // When the low two bits of changed are 0, the caller supplied no state for the box scope,
        // so it is checked here and slot 0 gets 4 or 2 from the W result.
        if ((changed & 6) == 0) {
            changed |= composer.W(boxScope) ? 4 : 2;
        }
        // The first argument is false only when bit 0 is clear and bits 1 and 4 are both set
        // (changed masked with 0x13 equals 18); then the else branch calls N() instead of building
        // the layout.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-374614778, changed, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen.<anonymous> (EmptyOrErrorScreen.kt:49)");
            }
            // The width class is WindowSizeClassifier's result for a value read from the box
            // scope; only the DEFAULT style below consults it.
            ScaffoldInnerPadding widthClass = WindowSizeClassifier.INSTANCE.classifyWidthDp(boxScope.i());
            SaltTheme theme;
            float verticalPadding;
            // Vertical padding follows the style; DEFAULT adapts to the available width.
            switch (style) {
                // Example: DEFAULT on a COMPACT width yields Space2, the same as SPACE_2; any
                // other width class yields Space16, the same as SPACE_16. Each branch that
                // continues also assigns theme, which the column and content modifiers below read.
                case DEFAULT:
                    composer.X(-1823626513);
                    if (widthClass == ScaffoldInnerPadding.COMPACT) {
                        composer.X(-1823575332);
                        theme = SaltTheme.INSTANCE;
                        verticalPadding = theme.getDimensions(composer, 6).getSpace2();
                        composer.R();
                    } else {
                        composer.X(-1823505861);
                        theme = SaltTheme.INSTANCE;
                        verticalPadding = theme.getDimensions(composer, 6).getSpace16();
                        composer.R();
                    }
                    composer.R();
                    break;
                case SPACE_2:
                    composer.X(772466156);
                    theme = SaltTheme.INSTANCE;
                    verticalPadding = theme.getDimensions(composer, 6).getSpace2();
                    composer.R();
                    break;
                case SPACE_4:
                    composer.X(772468780);
                    theme = SaltTheme.INSTANCE;
                    verticalPadding = theme.getDimensions(composer, 6).getSpace4();
                    composer.R();
                    break;
                case SPACE_16:
                    composer.X(772471437);
                    theme = SaltTheme.INSTANCE;
                    verticalPadding = theme.getDimensions(composer, 6).getSpace16();
                    composer.R();
                    break;
                default:
                    composer.X(772455048);
                    composer.R();
                    si.a();
                    return null;
            }
            c.b horizontalAlignment = c.a_5.g();
            // The caller's modifier goes first in the chain, then the pair of theme Space2 and the
            // switch's verticalPadding, then the EMPTY_OR_ERROR_SCREEN_TEST_TAG string.
            r columnModifier = v6.a(e3.n(a4.f(modifier, 0.0F, 1, null),
                    theme.getDimensions(composer, 6).getSpace2(), verticalPadding),
                    "EMPTY_OR_ERROR_SCREEN_TEST_TAG");
            z0 measurePolicy = g0.a(k.a.k(), horizontalAlignment, composer, 48);
            // Hash, local map and materialized modifier are computed before the node calls because
            // the b6 writes below consume each of them.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // EmptyOrError gets a fresh chain starting at r.M0 rather than the caller's modifier,
            // which was already spent on the column. That chain is built from the maxContentWidth
            // dimension resource and the theme's contentPadding. Every other argument is a
            // resolved value forwarded unchanged.
            EmptyOrErrorKt.EmptyOrError(primaryText,
                    e3.m(a4.f(a4.x(r.M0, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(DimenIds.maxContentWidth, composer, 0),
                            1, null), 0.0F, 1, null), theme.getDimensions(composer, 6).getContentPadding()),
                    icon, iconTint, description, primaryActionText, secondaryActionText, primaryAction,
                    secondaryAction, false, composer, 0, 512);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for EmptyOrErrorScreen. OR-ing 1 into changed sets bit 0, so the next call
     * takes the keep-values path (unless P() is true) and reuses what was resolved on the previous
     * pass instead of resolving defaults again.
     */
    public static Unit EmptyOrErrorScreenRestart$lambda$50(r modifier, String primaryText, Integer icon,
            long iconTint, EmptyStateStyle style, String description, String primaryActionText,
            String secondaryActionText, Function0<Unit> primaryAction, Function0<Unit> secondaryAction, int changed,
            int defaults, androidx.compose.runtime.r composer, int flags) {
        EmptyOrErrorScreen(modifier, primaryText, icon, iconTint, style, description, primaryActionText,
                secondaryActionText, primaryAction, secondaryAction, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern for GenericErrorScreen, so the resolved message and remembered retry
     * action carry into the next call.
     */
    public static Unit GenericErrorScreenRestart$lambda$64(r modifier, String message, Function0<Unit> retryAction,
            int changed, int defaults, androidx.compose.runtime.r composer, int flags) {
        GenericErrorScreen(modifier, message, retryAction, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Resolves defaults, then emits a box whose content is EmptyOrErrorContent$lambda$33. The
     * defaults mask uses one bit per parameter position: 1 modifier, 4 icon, 8 tint, 0x10 style,
     * 0x20 description, 0x40 and 0x80 the action texts, 0x100 and 0x200 the actions. primaryText,
     * at bit 2, is never checked for a default.
     */
    public static final void EmptyOrErrorScreen(r modifier, String primaryText, Integer icon, long iconTint,
            EmptyStateStyle style, String description, String primaryActionText, String secondaryActionText,
            Function0<Unit> primaryAction, Function0<Unit> secondaryAction, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        // dirty holds one 3-bit slot per parameter starting at bit 1: modifier 0x6, primaryText
        // 0x30, icon 0x180, and so on up to secondaryAction at 0x30000000. A slot the caller
        // already filled in changed is left as is; a defaulted slot is forced to 6 within its
        // slot, e.g. 0x180 for icon.
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-442693584);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(primaryText) ? 32 : 16;
        }
        int iconDefault = defaults & 4;
        Integer currentIcon = icon;
        if (iconDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(icon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // With tint bit 8 set in defaults, the && stops before d(iconTint) and 1024 is
            // recorded, because the argument is replaced below.
            dirty |= (defaults & 8) == 0 && restartComposer.d(iconTint) ? 2048 : 1024;
        }
        int styleDefault = defaults & 0x10;
        if (styleDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // Style is compared by ordinal, with null mapped to -1 so ordinal() is never called on
            // null.
            dirty |= restartComposer.c(style == null ? -1 : style.ordinal()) ? 16384 : 8192;
        }
        int descriptionDefault = defaults & 0x20;
        String currentDescription = description;
        if (descriptionDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.W(description) ? 131072 : 65536;
        }
        int primaryActionTextDefault = defaults & 0x40;
        if (primaryActionTextDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.W(primaryActionText) ? 1048576 : 524288;
        }
        int secondaryActionTextDefault = defaults & 0x80;
        if (secondaryActionTextDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.W(secondaryActionText) ? 8388608 : 4194304;
        }
        int primaryActionDefault = defaults & 0x100;
        if (primaryActionDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.G(primaryAction) ? 67108864 : 33554432;
        }
        int secondaryActionDefault = defaults & 0x200;
        if (secondaryActionDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.G(secondaryAction) ? 536870912 : 268435456;
        }
        EmptyStateStyle currentStyle;
        r currentModifier;
        String currentPrimaryActionText;
        String currentSecondaryActionText;
        Function0<Unit> currentPrimaryAction;
        Function0<Unit> currentSecondaryAction;
        // The mask keeps bit 0 and the 2-valued bit of all ten slots (2, 16, 128 up to 268435456).
        // The first argument is false only when bit 0 is clear and every slot has that bit; then
        // the else branch keeps the caller's arguments.
        if (restartComposer.r((dirty & 0x12492493) != 306783378, dirty & 1)) {
            restartComposer.H();
            // With bit 0 of changed set and P() false, arguments are used as given, which is how a
            // restart keeps earlier resolved values; otherwise the else branch resolves each
            // defaulted parameter.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                // The tint slot is cleared on this path too, so dirty no longer carries the 1024
                // recorded for a defaulted tint.
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                currentModifier = modifier;
                currentPrimaryActionText = primaryActionText;
                currentSecondaryActionText = secondaryActionText;
                currentPrimaryAction = primaryAction;
                currentSecondaryAction = secondaryAction;
                currentStyle = style;
            } else {
                // Defaults: r.M0 for the modifier; null for icon, description and both action
                // texts; DEFAULT for style; a color read through l1.a() for the tint; and a
                // remembered no-op for each action.
                currentModifier = modifierDefault != 0 ? r.M0 : modifier;
                if (iconDefault != 0) {
                    currentIcon = null;
                }
                if ((defaults & 8) != 0) {
                    iconTint = ((v1) restartComposer.p(l1.a())).u();
                    dirty &= ~0x1c00;
                }
                currentStyle = styleDefault != 0 ? EmptyStateStyle.DEFAULT : style;
                if (descriptionDefault != 0) {
                    currentDescription = null;
                }
                currentPrimaryActionText = primaryActionTextDefault != 0 ? null : primaryActionText;
                currentSecondaryActionText = secondaryActionTextDefault != 0 ? null : secondaryActionText;
                if (primaryActionDefault != 0) {
                    // The no-op lambda is created only when E() yields the r.a_5.a() value and is
                    // then stored with v. On other passes the object read back is reused, so
                    // EmptyOrError keeps receiving the same instance.
                    Object remembered = restartComposer.E();
                    if (remembered == androidx.compose.runtime.r.a_5.a()) {
                        remembered = (Function0<Unit>) () -> noOpPrimaryAction();
                        restartComposer.v(remembered);
                    }
                    currentPrimaryAction = (Function0<Unit>) remembered;
                } else {
                    currentPrimaryAction = primaryAction;
                }
                if (secondaryActionDefault != 0) {
                    Object remembered = restartComposer.E();
                    if (remembered == androidx.compose.runtime.r.a_5.a()) {
                        remembered = (Function0<Unit>) () -> noOpSecondaryAction();
                        restartComposer.v(remembered);
                    }
                    currentSecondaryAction = (Function0<Unit>) remembered;
                } else {
                    currentSecondaryAction = secondaryAction;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(-442693584, dirty, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen (EmptyOrErrorScreen.kt:47)");
            }
            // These copies are final so the lambdas below can capture them, and they carry
            // resolved values rather than raw parameters.
            EmptyStateStyle styleForContent = currentStyle;
            r modifierForContent = currentModifier;
            Integer iconForContent = currentIcon;
            long tintForContent = iconTint;
            String descriptionForContent = currentDescription;
            String primaryActionTextForContent = currentPrimaryActionText;
            String secondaryActionTextForContent = currentSecondaryActionText;
            Function0<Unit> primaryActionForContent = currentPrimaryAction;
            Function0<Unit> secondaryActionForContent = currentSecondaryAction;
            // primaryText goes straight into the content lambda because it has no default. p.d
            // receives the same key, -374614778, that EmptyOrErrorContent$lambda$33 passes to t.m.
            d0.d(null, null, false,
                    p.d(-374614778, true,
                            (kotlin.jvm.functions.Function3) (boxScope, contentComposer, contentChanged) ->
                                    EmptyOrErrorContent$lambda$33(styleForContent, modifierForContent, primaryText,
                                            iconForContent, tintForContent, descriptionForContent,
                                            primaryActionTextForContent, secondaryActionTextForContent,
                                            primaryActionForContent, secondaryActionForContent, (e0) boxScope,
                                            (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged),
                            restartComposer, 54),
                    restartComposer, 3072, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            // When skipped, the caller's arguments are kept so the restart lambda still has values
            // to capture. currentIcon and currentDescription were initialized from the arguments
            // earlier for the same reason.
            restartComposer.N();
            currentModifier = modifier;
            currentStyle = style;
            currentPrimaryAction = primaryAction;
            currentSecondaryAction = secondaryAction;
            currentPrimaryActionText = primaryActionText;
            currentSecondaryActionText = secondaryActionText;
        }
        // The restart lambda is registered on both paths whenever l() returns a scope, and it
        // passes the original changed and defaults.
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            r modifierForRestart = currentModifier;
            Integer iconForRestart = currentIcon;
            long tintForRestart = iconTint;
            EmptyStateStyle styleForRestart = currentStyle;
            String descriptionForRestart = currentDescription;
            String primaryActionTextForRestart = currentPrimaryActionText;
            String secondaryActionTextForRestart = currentSecondaryActionText;
            Function0<Unit> primaryActionForRestart = currentPrimaryAction;
            Function0<Unit> secondaryActionForRestart = currentSecondaryAction;
            restartScope.a((nextComposer, flags) -> EmptyOrErrorScreenRestart$lambda$50(modifierForRestart,
                    primaryText, iconForRestart, tintForRestart, styleForRestart, descriptionForRestart,
                    primaryActionTextForRestart, secondaryActionTextForRestart, primaryActionForRestart,
                    secondaryActionForRestart, changed, defaults, nextComposer, flags));
        }
    }

    /**
     * Default primary action; it returns Unit and has no other effect.
     */
    public static final Unit noOpPrimaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default secondary action; it returns Unit and has no other effect.
     */
    public static final Unit noOpSecondaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Builds a generic error screen and delegates it to EmptyOrErrorScreen. The defaults bits are
     * 1 for modifier, 2 for message and 4 for retryAction; dirty uses three slots at 0x6, 0x30 and
     * 0x180.
     */
    public static final void GenericErrorScreen(r modifier, String message, Function0<Unit> retryAction,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1227112347);
        int modifierDefault = defaults & 1;
        r currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        String currentMessage = message;
        if ((changed & 0x30) == 0) {
            int messageBits;
            // A defaulted message records 16 without checking the argument, since the
            // genericErrorMessage string replaces it below.
            if ((defaults & 2) == 0) {
                messageBits = restartComposer.W(message) ? 32 : 16;
            } else {
                messageBits = 16;
            }
            dirty |= messageBits;
        }
        int retryActionDefault = defaults & 4;
        Function0<Unit> currentRetryAction = retryAction;
        if (retryActionDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(retryAction) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the 2-valued bit of the three slots; only 146 (all three set, bit 0
        // clear) takes the skip branch.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            restartComposer.H();
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                // Clearing the message slot here means the semantics check below treats the
                // message as unknown and asks W about it.
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = r.M0;
                }
                if ((defaults & 2) != 0) {
                    // The default message comes from the genericErrorMessage resource. Its slot is
                    // cleared to 0 because the recorded 16 described the argument, not this
                    // string.
                    currentMessage = androidx.compose.ui.res.h.c(ResourceIds.genericErrorMessage, restartComposer, 0);
                    dirty &= ~0x70;
                }
                if (retryActionDefault != 0) {
                    Object remembered = restartComposer.E();
                    if (remembered == androidx.compose.runtime.r.a_5.a()) {
                        remembered = (Function0<Unit>) () -> noOpRetryAction();
                        restartComposer.v(remembered);
                    }
                    currentRetryAction = (Function0<Unit>) remembered;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(-1227112347, dirty, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen (EmptyOrErrorScreen.kt:98)");
            }
            // Title and action label are read from resources on every pass, and no parameter
            // overrides them.
            String title = androidx.compose.ui.res.h.c(ResourceIds.genericErrorTitle, restartComposer, 0);
            String actionLabel = androidx.compose.ui.res.h.c(ResourceIds.genericErrorActionLabel, restartComposer, 0);
            // This decides whether to rebuild the semantics lambda. For the message slot, 32
            // counts as changed without a call, 16 counts as unchanged, and 0 gives 48, which is
            // above 32, so W is asked about currentMessage. The retry term is true only for 256; a
            // defaulted action leaves 384 and adds nothing. The non-short-circuit | runs the W
            // calls on title and actionLabel regardless of the other terms.
            boolean semanticsInvalid = restartComposer.W(title)
                    | (((dirty & 0x70) ^ 0x30) > 32 && restartComposer.W(currentMessage) || (dirty & 0x30) == 32)
                    | restartComposer.W(actionLabel)
                    | ((dirty & 0x380) == 256);
            // The lambda is rebuilt when any input changed or when E() still yields the r.a_5.a()
            // value, and is then stored with v; otherwise the stored object is reused.
            Object semantics = restartComposer.E();
            if (semanticsInvalid || semantics == androidx.compose.runtime.r.a_5.a()) {
                String messageForSemantics = currentMessage;
                Function0<Unit> actionForSemantics = currentRetryAction;
                // Announce title and message together and label the click action.
                semantics = (Function1<j1, Unit>) properties -> applyErrorSemantics$lambda$71$lambda$70(title,
                        messageForSemantics, actionLabel, actionForSemantics, properties);
                restartComposer.v(semantics);
            }
            // Forwards the genericErrorIcon drawable and the theme's errorTint. The changed value
            // shifts the message slot (bits 4-6) up 12 bits into the description slot and the
            // retry slot (bits 7-9) up 18 bits into primaryAction; e.g. message 32 becomes
            // 0x20000. defaults 656 is 0x10 | 0x80 | 0x200, so style, secondary text and secondary
            // action take their defaults and the nulls passed for them are replaced.
            EmptyOrErrorScreen(a0.a(currentModifier, (Function1) semantics), title, DrawableIds.genericErrorIcon,
                    SaltTheme.INSTANCE.getColors(restartComposer, 6).getErrorTint(), null, currentMessage,
                    actionLabel, null, currentRetryAction, null, restartComposer,
                    dirty << 12 & 0x70000 | dirty << 18 & 0xe000000, 656);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            r modifierForRestart = currentModifier;
            String messageForRestart = currentMessage;
            Function0<Unit> retryActionForRestart = currentRetryAction;
            // Captures the resolved message and retry action, so a restart that takes the
            // keep-values path does not read the message resource again.
            restartScope.a((nextComposer, flags) -> GenericErrorScreenRestart$lambda$64(modifierForRestart,
                    messageForRestart, retryActionForRestart, changed, defaults, nextComposer, flags));
        }
    }

    /**
     * Default retry action; it returns Unit and has no other effect.
     */
    public static final Unit noOpRetryAction() {
        return Unit.INSTANCE;
    }

    /**
     * The text given to properties is title, a period and space, then message; e.g. "Something
     * went wrong" and "Check connection" give "Something went wrong. Check connection".
     * actionLabel is paired with a lambda that runs the retry action.
     */
    public static final Unit applyErrorSemantics$lambda$71$lambda$70(String title, String message,
            String actionLabel, Function0<Unit> action, j1 properties) {
        f1.g0(properties, title + ". " + message);
        f1.A(properties, actionLabel, () -> applyErrorSemantics$lambda$71$lambda$70$lambda$69(action));
        return Unit.INSTANCE;
    }

    /**
     * Runs the action and then returns true; if the action throws, the exception propagates and no
     * value is returned.
     */
    public static final boolean applyErrorSemantics$lambda$71$lambda$70$lambda$69(Function0<Unit> action) {
        action.invoke();
        return true;
    }
}
