/*
 * Builds a promotion progress row with two parts. On the left is either a stepper animation, when
 * available, or an unavailable placeholder. On the right is a column holding a description line
 * and an optional completed-count line. The visible text and the content description are computed
 * separately: when in progress, the description shows the titleAvailable string, while the content
 * description reads the remainder and the target. isComplete and isExceeded choose between these
 * cases, and completions comes from eventsCount / eventsRequired. As a result, eventsRequired must
 * be non-zero, or the division throws ArithmeticException. When available, three Lottie dynamic
 * properties tint named layers of the animation with theme colours through SRC_ATOP colour
 * filters.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.x1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.compose.LottieDynamicProperties;
import com.airbnb.lottie.compose.LottieDynamicPropertiesKt;
import com.airbnb.lottie.compose.LottieDynamicProperty;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.renmero.mobile.android.core.ColorIds;
import com.renmero.mobile.android.core.PluralIds;
import com.renmero.mobile.android.core.StringIds;
import com.renmero.mobile.android.core.ui.salt.legacy.progressstepper.ProgressStepperKt;
import com.renmero.mobile.android.core.ui.salt.legacy.progressstepper.StepperSize;
import com.renmero.mobile.android.core.ui.salt.legacy.progressstepper.UnavailableProgressStepperKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PromotionProgressStepperKt {
    /**
     * Re-entry point that calls PromotionProgressStepper again with every captured argument, the
     * original defaults, and changed with bit 1 set. The trailing int is ignored.
     */
    public static Unit restartPromotionProgressStepper(int eventsRequired, int eventsCount,
            androidx.compose.ui.r modifier, boolean available, StepperSize size, int titleAvailable,
            int additionalEvents, int labelRes, int changed, int defaults, androidx.compose.runtime.r composer,
            int ignored) {
        PromotionProgressStepper(eventsRequired, eventsCount, modifier, available, size, titleAvailable,
                additionalEvents, labelRes, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * In defaults, bit 4 marks modifier as defaulted, bit 0x10 marks size, and bit 0x80 marks
     * labelRes. Each parameter owns a three-bit slot in dirty, from 0x6 for eventsRequired up to
     * 0x1c00000 for labelRes. Each slot gets its upper flag when its check is true and its lower
     * flag when false.
     */
    public static final void PromotionProgressStepper(int eventsRequired, int eventsCount,
            androidx.compose.ui.r modifier, boolean available, StepperSize size, int titleAvailable,
            int additionalEvents, int labelRes, androidx.compose.runtime.r composer, int changed, int defaults) {
        StepperSize stepperSize = size;
        int dirty = changed;
        androidx.compose.runtime.r startedComposer = composer.h(1697839776);
        if ((changed & 6) == 0) {
            dirty = (startedComposer.c(eventsRequired) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.c(eventsCount) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        androidx.compose.ui.r currentModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= startedComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.a(available) ? 2048 : 1024;
        }
        int sizeDefaulted = defaults & 0x10;
        if (sizeDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // Bit 0x8000 of changed decides whether W or G performs the size check, the same
            // scheme the title row uses for its title.
            dirty |= ((0x8000 & changed) == 0 ? startedComposer.W(size) : startedComposer.G(size)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= startedComposer.c(titleAvailable) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= startedComposer.c(additionalEvents) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            int labelFlag;
            // A defaulted labelRes always takes the lower flag 0x400000, even if the value passed
            // matches.
            if ((defaults & 0x80) == 0 && startedComposer.c(labelRes)) {
                labelFlag = 8388608;
            } else {
                labelFlag = 4194304;
            }
            dirty |= labelFlag;
        }
        // The mask keeps bit 1 plus the lower flag of every slot, and 4793490 is 0x492492. The
        // first argument is therefore false only when every slot holds its lower flag and bit 1 is
        // clear. For example, with changed = 0, defaults = 0 and every check returning false,
        // dirty is exactly 0x492492.
        if (startedComposer.r((dirty & 0x492493) != 4793490, dirty & 1)) {
            startedComposer.H();
            // Once bit 1 of changed is set and P() is false, the caller's values are kept as
            // passed. The else branch substitutes defaults instead: M0 for modifier, SizeM for
            // size, and promotionProgressStepperLabel for labelRes.
            if ((changed & 1) != 0 && !startedComposer.P()) {
                startedComposer.N();
                if ((defaults & 0x80) != 0) {
                    // 0xfe3fffff clears the labelRes slot (0x1c00000). After this, a defaulted
                    // label contributes no bits to the flags repacked for ProgressStepper below.
                    dirty &= 0xfe3fffff;
                }
            } else {
                if (modifierDefaulted != 0) {
                    currentModifier = androidx.compose.ui.r.M0;
                }
                if (sizeDefaulted != 0) {
                    stepperSize = StepperSize.SizeM.INSTANCE;
                }
                if ((defaults & 0x80) != 0) {
                    labelRes = StringIds.promotionProgressStepperLabel;
                    dirty &= 0xfe3fffff;
                }
            }
            startedComposer.y();
            if (t.j()) {
                t.m(1697839776, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.PromotionProgressStepper (PromotionProgressStepper.kt:47)");
            }
            int action500Color = x1.j(androidx.compose.ui.res.a.a(ColorIds.action500, startedComposer, 0));
            int secondary900Color = x1.j(androidx.compose.ui.res.a.a(ColorIds.secondary900, startedComposer, 0));
            int success500Color = x1.j(androidx.compose.ui.res.a.a(ColorIds.success500, startedComposer, 0));
            int completedCountRes = StringIds.promotionCompletedCount;
            int completedPluralRes = PluralIds.promotionCompleted;
            // Number of times the promotion has been fully completed
            int completions = eventsCount / eventsRequired;
            String description;
            // Three cases for the visible description. Unavailable uses a fixed string. Complete
            // uses the plural resource, with completions as both the quantity and the format
            // argument. Anything else looks up titleAvailable without arguments; dirty >> 15 & 0xe
            // passes along that parameter's slot.
            if (!available) {
                startedComposer.X(-1484094978);
                description = androidx.compose.ui.res.h.c(StringIds.promotionUnavailable, startedComposer, 0);
                startedComposer.R();
            } else if (isComplete(eventsRequired, eventsCount)) {
                startedComposer.X(-463510623);
                description = androidx.compose.ui.res.h.b(completedPluralRes, completions, new Object[]{completions},
                        startedComposer, 0);
                startedComposer.R();
            } else {
                startedComposer.X(-1483845366);
                description = androidx.compose.ui.res.h.c(titleAvailable, startedComposer, dirty >> 15 & 0xe);
                startedComposer.R();
            }
            String accessibilityText;
            if (!available) {
                startedComposer.X(-1483710082);
                accessibilityText = androidx.compose.ui.res.h.c(StringIds.promotionUnavailable, startedComposer, 0);
                startedComposer.R();
            } else if (isComplete(eventsRequired, eventsCount)) {
                startedComposer.X(-1483553687);
                accessibilityText = androidx.compose.ui.res.h.b(completedPluralRes, completions,
                        new Object[]{completions}, startedComposer, 0);
                startedComposer.R();
            } else {
                startedComposer.X(-1483437840);
                String suffix;
                // Example with 3 required and 7 counted. 7 % 3 is 1, so the count is not complete.
                // It is exceeded, so the text formats additionalEvents with (1, 3) and appends ".
                // " plus the completed-count string for 2. With 0 counted, the arguments are (0,
                // 3) and the suffix is empty.
                if (isExceeded(eventsRequired, eventsCount)) {
                    startedComposer.X(-1483362324);
                    suffix = ". " + androidx.compose.ui.res.h.d(completedCountRes, new Object[]{completions},
                            startedComposer, 0);
                    startedComposer.R();
                } else {
                    startedComposer.X(-1483272672);
                    startedComposer.R();
                    suffix = "";
                }
                accessibilityText = androidx.compose.ui.res.h.d(additionalEvents,
                        new Object[]{eventsCount % eventsRequired, eventsRequired}, startedComposer,
                        dirty >> 18 & 0xe) + suffix;
                startedComposer.R();
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            // The theme surface colour is applied to the caller's modifier (or M0 when defaulted),
            // so the background covers the padding added next.
            androidx.compose.ui.r backgroundModifier = j.d(currentModifier,
                    theme.getColors(startedComposer, 6).getSurface(), null, 2, null);
            float verticalPadding = theme.getSpacing(startedComposer, 6).getMedium();
            // The horizontal padding comes from resolve with SaltSpacing.STABILITY_FLAG. The
            // vertical padding is the medium spacing.
            androidx.compose.ui.r paddedModifier = a4.h(e3.n(backgroundModifier,
                    theme.getSpacing(startedComposer, 6).resolve(startedComposer, SaltSpacing.STABILITY_FLAG),
                    verticalPadding), 0.0F, 1, null);
            boolean accessibilityChanged = startedComposer.W(accessibilityText);
            Object semanticsBlock = startedComposer.E();
            // As in the title row, the semantics lambda is rebuilt only when accessibilityText
            // changes or the slot holds the a_5.a() sentinel.
            if (accessibilityChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                String contentDescription = accessibilityText;
                semanticsBlock = (Function1<j1, Unit>) receiver -> applyContentDescription(contentDescription,
                        receiver);
                startedComposer.v(semanticsBlock);
            }
            androidx.compose.ui.r rowModifier = a0.a(paddedModifier, (Function1) semanticsBlock);
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            // The stepper and the text column are separated by the theme's medium spacing.
            androidx.compose.foundation.layout.k.f rowArrangement = arrangement.r(
                    theme.getSpacing(startedComposer, 6).getMedium());
            c.a alignment = c.a_5;
            z0 rowPolicy = t3.b(rowArrangement, alignment.i(), startedComposer, 48);
            int rowKey = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            androidx.compose.runtime.f0 rowLocals = startedComposer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(startedComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodeFactory.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(rowConstructor);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(startedComposer);
            b6.g(rowUpdater, rowPolicy, nodeFactory.m());
            b6.g(rowUpdater, rowLocals, nodeFactory.o());
            b6.g(rowUpdater, rowKey, nodeFactory.l());
            b6.f(rowUpdater, nodeFactory.j());
            b6.g(rowUpdater, rowMaterialized, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // Assigned M0 in both branches because the text column below reuses it as its
            // modifier.
            androidx.compose.ui.r.a companion;
            if (available) {
                startedComposer.X(-1758546746);
                companion = androidx.compose.ui.r.M0;
                androidx.compose.ui.r progressModifier = v6.a(companion, "PromotionProgressStepper_Progress");
                // Tints the stepper animation layers with the theme colours
                ColorFilter colorFilterProperty = LottieProperty.COLOR_FILTER;
                // Each Lottie key path names one layer and adds "**", so the colour filter also
                // reaches every layer nested under it.
                String[] actionKeyPath = {"Action 500 fill", "**"};
                boolean actionChanged = startedComposer.c(action500Color);
                Object actionCallback = startedComposer.E();
                // The callback lambda is recreated only when the resolved colour int changes. This
                // keeps the remembered dynamic property stable across passes that use the same
                // colour.
                if (actionChanged || actionCallback == androidx.compose.runtime.r.a_5.a()) {
                    actionCallback = (Function1<LottieFrameInfo, ColorFilter>) frameInfo -> action500Filter(
                            action500Color, frameInfo);
                    startedComposer.v(actionCallback);
                }
                LottieDynamicProperty actionProperty = LottieDynamicPropertiesKt.rememberLottieDynamicProperty(colorFilterProperty, actionKeyPath, (Function1) actionCallback,
                        startedComposer, 6);
                String[] secondaryKeyPath = {"Secondary 900 fill", "**"};
                boolean secondaryChanged = startedComposer.c(secondary900Color);
                Object secondaryCallback = startedComposer.E();
                if (secondaryChanged || secondaryCallback == androidx.compose.runtime.r.a_5.a()) {
                    secondaryCallback = (Function1<LottieFrameInfo, ColorFilter>) frameInfo ->
                            secondary900Filter(secondary900Color, frameInfo);
                    startedComposer.v(secondaryCallback);
                }
                LottieDynamicProperty secondaryProperty = LottieDynamicPropertiesKt.rememberLottieDynamicProperty(colorFilterProperty, secondaryKeyPath, (Function1) secondaryCallback,
                        startedComposer, 6);
                String[] successKeyPath = {"Success 500 fill", "**"};
                boolean successChanged = startedComposer.c(success500Color);
                Object successCallback = startedComposer.E();
                if (successChanged || successCallback == androidx.compose.runtime.r.a_5.a()) {
                    successCallback = (Function1<LottieFrameInfo, ColorFilter>) frameInfo ->
                            success500Filter(success500Color, frameInfo);
                    startedComposer.v(successCallback);
                }
                // All three tint properties are gathered into one LottieDynamicProperties object,
                // which is passed to ProgressStepper.
                LottieDynamicProperties dynamicProperties = LottieDynamicPropertiesKt.rememberLottieDynamicProperties(new LottieDynamicProperty[]{actionProperty, secondaryProperty,
                        LottieDynamicPropertiesKt.rememberLottieDynamicProperty(colorFilterProperty, successKeyPath, (Function1) successCallback, startedComposer, 6)},
                        startedComposer, 0);
                ProgressStepperKt.ProgressStepper(eventsRequired, eventsCount, progressModifier, labelRes,
                        stepperSize, 0, dynamicProperties, startedComposer,
                        dirty & 0xe | 0x180 | dirty & 0x70 | dirty >> 12 & 0x1c00 | StepperSize.$stable << 12
                        | dirty & 0xe000 | LottieDynamicProperties.$stable << 18, 32);
                startedComposer.R();
            } else {
                startedComposer.X(-1757089033);
                companion = androidx.compose.ui.r.M0;
                // When unavailable, the placeholder replaces the animated stepper entirely, so no
                // colour properties are remembered on this path.
                UnavailableProgressStepperKt.UnavailableProgressStepper(v6.a(companion,
                        "PromotionProgressStepper_Unavailable_Progress"), null, startedComposer, 6, 2);
                startedComposer.R();
            }
            // The column holds the description and, in one case, a second bold line, stacked under
            // the row's vertical alignment.
            z0 columnPolicy = androidx.compose.foundation.layout.g0.a(arrangement.k(), alignment.k(),
                    startedComposer, 0);
            int columnKey = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            androidx.compose.runtime.f0 columnLocals = startedComposer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(startedComposer, companion);
            Function0 columnConstructor = nodeFactory.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(columnConstructor);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(startedComposer);
            b6.g(columnUpdater, columnPolicy, nodeFactory.m());
            b6.g(columnUpdater, columnLocals, nodeFactory.o());
            b6.g(columnUpdater, columnKey, nodeFactory.l());
            b6.f(columnUpdater, nodeFactory.j());
            b6.g(columnUpdater, columnMaterialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            j4 descriptionStyle = theme.getTypography(startedComposer, 6).getBody();
            sd.h(description, v6.a(companion, "PromotionProgressStepper_Description"), 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, startedComposer, 48, 0, 131068);
            // This line appears only when the count has gone past one full round without landing
            // on an exact multiple. With 3 required: 7 shows "2 completed", 6 is complete and
            // shows nothing extra, and 2 is not exceeded.
            if (available && isExceeded(eventsRequired, eventsCount) && !isComplete(eventsRequired, eventsCount)) {
                startedComposer.X(1407210368);
                sd.h(androidx.compose.ui.res.h.d(completedCountRes, new Object[]{completions}, startedComposer, 0),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(startedComposer, 6).getBodyBold(), startedComposer, 0, 0, 131070);
                startedComposer.R();
            } else {
                startedComposer.X(1407464072);
                startedComposer.R();
            }
            // One x() for each J() above: first the column's, then the row's.
            startedComposer.x();
            startedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            // The restart captures modifier, size and labelRes after default substitution,
            // together with the original changed and defaults.
            androidx.compose.ui.r finalModifier = currentModifier;
            StepperSize finalSize = stepperSize;
            int finalLabelRes = labelRes;
            scope.a((nextComposer, nextChanged) -> restartPromotionProgressStepper(eventsRequired, eventsCount,
                    finalModifier, available, finalSize, titleAvailable, additionalEvents, finalLabelRes, changed,
                    defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Body of the semantics lambda. It hands the accessibility text to f1.g0 and returns Unit so
     * that it fits Function1<j1, Unit>.
     */
    public static final Unit applyContentDescription(String contentDescription, j1 receiver) {
        f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }

    /**
     * frameInfo is ignored, so every frame gets the same filter. SRC_ATOP draws the colour only
     * where the layer already has pixels, which keeps the layer's shape.
     */
    public static final ColorFilter action500Filter(int color, LottieFrameInfo frameInfo) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Same as action500Filter, used for the secondary layer's colour.
     */
    public static final ColorFilter secondary900Filter(int color, LottieFrameInfo frameInfo) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Same as action500Filter, used for the success layer's colour.
     */
    public static final ColorFilter success500Filter(int color, LottieFrameInfo frameInfo) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * True for any non-zero multiple of eventsRequired: 3 and 6 of 3 are complete, while 0 and 4
     * are not. A zero eventsRequired throws ArithmeticException.
     */
    public static final boolean isComplete(int eventsRequired, int eventsCount) {
        return (eventsCount % eventsRequired == 0) && (eventsCount != 0);
    }

    /**
     * Strictly greater than, so reaching the target exactly (3 of 3) is not exceeded.
     */
    public static final boolean isExceeded(int eventsRequired, int eventsCount) {
        return eventsCount > eventsRequired;
    }
}
