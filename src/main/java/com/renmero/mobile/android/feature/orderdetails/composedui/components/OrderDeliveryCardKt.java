/*
 * Renders an OrderDeliveryUiModel as an expandable box. OrderDeliveryCard turns expanded and
 * onExpandedChange into an ExpandableBoxState.Expandable and passes it to
 * SaltExpandableBox.ExpandableBoxTextImpl. With it go the title, a painter for the header image
 * when that has a URL, and orderDeliveryCardContent wrapped by p.d. The content function emits one
 * layout node spaced by the theme's content spacing and fills it in a fixed order: details in
 * subtitle style, each kept line converted from HTML in body style, then an alert banner. The card
 * keeps no expanded value of its own, and the remaining functions build a fixed sample model.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.animation.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.common.ui.model.HeaderModel;
import com.renmero.mobile.android.core.ui.AlertUiModel;
import com.renmero.mobile.android.core.ui.UntintedPainterKt;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.lib.order.history.ui.model.OrderDeliveryUiModel;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class OrderDeliveryCardKt {

    /** Content of the expandable box: delivery details, the non-empty detail lines and an optional alert. */
    public static Unit orderDeliveryCardContent(OrderDeliveryUiModel orderDelivery, y columnScope, r composer, int changed) {
        // Runs unless changed & 0x11 is 16, that is the pair at 0x10 holds its low value and the
        // lowest bit is clear. The t.m number equals the p.d key used for this lambda in
        // OrderDeliveryCard.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(154202956, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDeliveryCard.<anonymous> (OrderDeliveryCard.kt:43)");
            }
            androidx.compose.ui.r modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidthModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 measurePolicy = g0.a(arrangement.r(theme.getSpacing(composer, 6).getContentSpacing()), c.a_5.k(),
                    composer, 0);
            // The hash from m.b, the map from t() and the modifier from m.h are read before the
            // node exists and are written onto it by the b6 calls below.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, fillWidthModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // Fixed order: J(), then M(nodeFactory) when f() is true or u() otherwise, then the
            // five b6 updates, then all children, and x() only after the last child.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScopeInstance = k0.a_5;
            String deliveryDetails = orderDelivery.getDeliveryDetails();
            // A null deliveryDetails still makes a matched X/R pair, so only the text is left out;
            // its accessibility string is then never read.
            if (deliveryDetails == null) {
                composer.X(888829829);
                composer.R();
            } else {
                composer.X(888829830);
                j4 detailsStyle = theme.getTypography(composer, 6).getSubtitle();
                String deliveryDetailsAccessibility = orderDelivery.getDeliveryDetailsAccessibility();
                androidx.compose.ui.r semanticsModifier;
                if (deliveryDetailsAccessibility == null) {
                    composer.X(-1058389611);
                    composer.R();
                    semanticsModifier = null;
                } else {
                    composer.X(-1058389610);
                    // The semantics lambda is rebuilt and stored with v() only when W returns true
                    // or E() returns the same object as r.a_5.a(); otherwise the lambda from E()
                    // is reused.
                    boolean changedDescription = composer.W(deliveryDetailsAccessibility);
                    Object semanticsBlock = composer.E();
                    if (changedDescription || semanticsBlock == r.a_5.a()) {
                        semanticsBlock = (Function1) semantics -> deliveryDetailsSemantics(deliveryDetailsAccessibility,
                                (j1) semantics);
                        composer.v(semanticsBlock);
                    }
                    semanticsModifier = a0.d(modifierCompanion, false, (Function1) semanticsBlock, 1, null);
                    composer.R();
                }
                // Without an accessibility string a0.d is not applied and the plain
                // modifierCompanion is passed instead.
                sd.h(deliveryDetails, semanticsModifier != null ? semanticsModifier : modifierCompanion, 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, 0, 0,
                        131068);
                composer.R();
            }
            composer.X(-2049519128);
            // listOf fixes the display order: address, drop-off option, entry instruction,
            // additional information, packaging. Null and empty entries are both skipped, and the
            // whole loop sits inside the X(-2049519128)/R() pair around it.
            for (String line : CollectionsKt.listOf(new String[]{orderDelivery.getAddress(), orderDelivery.getDropOffOption(),
                    orderDelivery.getEntryInstruction(), orderDelivery.getAdditionalInformation(),
                    orderDelivery.getPackaging()})) {
                if (line != null && line.length() != 0) {
                    composer.X(-119760139);
                    // Each kept line is converted by SpannedTextConverter.parseHtmlWithDefaults
                    // before being passed to sd.i with the theme's body style.
                    sd.i(SpannedTextConverter.parseHtmlWithDefaults(line, null, 1, null), null, 0L, null, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null,
                            SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 262142);
                    composer.R();
                    continue;
                }
                // Kept and skipped lines use different X numbers, but each iteration makes exactly
                // one X/R pair.
                composer.X(-119568900);
                composer.R();
            }
            composer.R();
            AlertUiModel alert = orderDelivery.getAlert();
            if (alert == null) {
                composer.X(889716832);
                composer.R();
            } else {
                composer.X(889716833);
                androidx.compose.ui.r.a alertModifier = androidx.compose.ui.r.M0;
                // Only message and type come from the model; the state passed is always
                // AlertBannerState.Hidden.INSTANCE.
                SaltAlertBanner.AlertBannerContent(alert.getMessage(), alertModifier, alert.getType(),
                        AlertBannerState.Hidden.INSTANCE, composer, 3120, 0);
                composer.R();
            }
            // x() ends the sequence begun by J(); every child must be emitted before it.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /** Recomposes {@link #OrderDeliveryCard} with the original arguments. */
    public static Unit orderDeliveryCardRestart(OrderDeliveryUiModel orderDelivery, boolean expanded,
            Function1 onExpandedChange, androidx.compose.ui.r modifier, int changed, int defaults, r composer,
            int ignored) {
        OrderDeliveryCard(orderDelivery, expanded, onExpandedChange, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Pairs in changed: orderDelivery at 6, expanded at 0x30, onExpandedChange at 0x180, modifier
     * at 0xc00. For orderDelivery the 8 bit of changed picks the check, W when clear and G when
     * set. The 8 bit of defaults marks modifier as omitted.
     */
    public static final void OrderDeliveryCard(OrderDeliveryUiModel orderDelivery, boolean expanded,
            Function1 onExpandedChange, androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(-1493435899);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(orderDelivery) : restartComposer.G(orderDelivery)) ? 4 : 2)
                    | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onExpandedChange) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        androidx.compose.ui.r actualModifier;
        if (modifierDefault != 0) {
            // 0xc00 includes the low value 0x400, so an omitted modifier does not by itself stop
            // skipping.
            dirty |= 0xc00;
            actualModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        // The test reads only the low bit of each pair: dirty = 2 | 16 | 128 | 0xc00 = 0xc92 masks
        // with 0x493 to 0x492 = 1170, so the body is skipped; a pair holding only its high value,
        // or the lowest bit set, makes it run.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default replaces modifier only when the body runs; on the skip path the
                // restart lambda captures the passed modifier, and defaults is forwarded so the
                // default is chosen again.
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1493435899, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDeliveryCard (OrderDeliveryCard.kt:33)");
            }
            String title = orderDelivery.getTitle();
            // Both the expanded flag and its callback come straight from the arguments on every
            // run; nothing here stores them.
            ExpandableBoxState.Expandable expandableState = new ExpandableBoxState.Expandable(expanded, onExpandedChange);
            androidx.compose.ui.graphics.painter.d painter = null;
            androidx.compose.ui.r animatedModifier = l.b(actualModifier, null, null, 3, null);
            HeaderModel image = orderDelivery.getImage();
            String imageUrl;
            // painter stays null unless both the image and its URL are non-null; the R() after the
            // if pairs with whichever X ran.
            if (image != null) {
                imageUrl = image.getUrl();
            } else {
                imageUrl = null;
            }
            if (imageUrl == null) {
                restartComposer.X(617806585);
            } else {
                restartComposer.X(617806586);
                painter = UntintedPainterKt.rememberUntintedPainter(imageUrl, restartComposer, 0);
            }
            restartComposer.R();
            // The content key 154202956 equals the t.m number in orderDeliveryCardContent, and the
            // lambda captures orderDelivery, so the content reads the same model as the title.
            SaltExpandableBox.ExpandableBoxTextImpl(title, expandableState, animatedModifier, painter, null, false,
                    p.d(154202956, true,
                    (Function3) (scope, contentComposer, contentChanged) -> orderDeliveryCardContent(orderDelivery, (y) scope,
                            (r) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer,
                    ExpandableBoxState.Expandable.$stable << 3 | 0x180000
                            | androidx.compose.ui.graphics.painter.d.g_3 << 9, 48);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Copied into a new local because actualModifier is reassigned and a Java lambda can
            // only capture effectively final variables.
            androidx.compose.ui.r finalModifier = actualModifier;
            scope.a((nextComposer, ignored) -> orderDeliveryCardRestart(orderDelivery, expanded, onExpandedChange,
                    finalModifier, changed, defaults, nextComposer, (Integer) ignored));
        }
    }

    /**
     * Used as the a0.d block in orderDeliveryCardContent; passes contentDescription and the
     * receiver to f1.g0.
     */
    public static final Unit deliveryDetailsSemantics(String contentDescription, j1 semantics) {
        f1.g0(semantics, contentDescription);
        return Unit.INSTANCE;
    }

    /**
     * Passes deliveryDetails in both the third and fourth constructor positions and null in the
     * sixth; the other text arguments are fixed HTML strings.
     */
    public static final OrderDeliveryUiModel createSampleOrderDelivery(String title, String deliveryDetails,
            AlertUiModel alert, HeaderModel image) {
        return new OrderDeliveryUiModel(title, image, deliveryDetails, deliveryDetails,
                "<b>Address:</b> Home - 1 Sample Street, Exampleton, AB1 2CD, United Kingdom", null,
                "<b>Entry instruction:</b> Please leave at front door",
                "<b>Additional information:</b> Use password #0000000 for 2nd entrance", "<b>Packaging:</b> Paper bag",
                alert);
    }

    public static OrderDeliveryUiModel createSampleOrderDelivery$default(String title, String deliveryDetails,
            AlertUiModel alert, HeaderModel image, int mask, Object marker) {
        // Only the 8 bit of mask is read: when set, image becomes null. Other bits and marker are
        // ignored, so title, deliveryDetails and alert always pass through.
        return createSampleOrderDelivery(title, deliveryDetails, alert, (mask & 8) != 0 ? null : image);
    }

    public static final OrderDeliveryUiModel createSampleOrderDeliveryWithAlert() {
        // Mask 8 nulls the image, which is already null here; the alert is a Warning with a fixed
        // message.
        return createSampleOrderDelivery$default("Delivery", "Mon 08 Feb 10:00 - 11:00",
                new AlertUiModel("Pickup on the parking", AlertBannerType.Warning), null, 8, null);
    }
}
