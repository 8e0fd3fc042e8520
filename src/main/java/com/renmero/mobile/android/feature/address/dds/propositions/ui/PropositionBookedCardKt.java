/*
 * Renders a card for a booked proposition. propositionBookedCard works out which arguments changed
 * and fills in defaults (the companion modifier, a null imageUrl). It converts text to a String,
 * loads the button label from ResourceIds and hands SaltBox a content lambda. That lambda,
 * bookedCardContent$lambda$6, builds a column. The column holds a row with bookedCardIcon and the
 * delivery time window, the body text, a warning banner only when alert is non-null, and a
 * full-width secondary button. bookedCardIcon picks a coil-loaded remote image or the local
 * drawable. Each of the two composable methods registers a restart lambda that re-enters it with
 * the same arguments.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.s1;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.res.d;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import coil3.compose.w;
import coil3.request.ImageRequests_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PropositionBookedCardKt {
    /**
     * Restart entry for propositionBookedCard. It re-invokes the method with the original changed
     * value with bit 0 set and the same defaults mask. The force argument is not read.
     */
    public static Unit propositionBookedCard$lambda$8(androidx.compose.ui.r modifier, int iconRes, String imageUrl,
            String deliveryTimeWindow, CharSequence text, String alert, String buttonDescription,
            Function0 onClickButton, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        propositionBookedCard(modifier, iconRes, imageUrl, deliveryTimeWindow, text, alert, buttonDescription,
                onClickButton, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Content lambda handed to SaltBox, called only through the wrapper built in
     * propositionBookedCard. Its arguments arrive already resolved there: text is a String,
     * imageUrl has its default applied, and buttonLabel comes from the resource lookup, so nothing
     * is defaulted here.
     */
    public static Unit bookedCardContent$lambda$6(String text, String alert, String buttonDescription,
            Function0 onClickButton, String buttonLabel, int iconRes, String imageUrl, String deliveryTimeWindow,
            androidx.compose.foundation.layout.y scope, androidx.compose.runtime.r composer, int changed) {
        // The body runs unless bits 0x11 of changed equal exactly 16. For example, changed 0x10
        // goes to N() and emits nothing, while 0x00 or 0x11 builds the column.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1809744774, changed, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionBookedCard.<anonymous> (PropositionBookedCard.kt:52)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            c.a alignment = c.a_5;
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = nodeCompanion.k();
            // Each layout node here follows the same sequence: the k() check, J(), then M(factory)
            // when f() is true or u() otherwise, then the b6 writes of policy, locals, key hash
            // and modifier. The column opened here is closed only by the final x() of the lambda.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocals, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Row with the icon and the delivery time window
            androidx.compose.ui.r rowBaseModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            // This semantics lambda captures nothing, so it is created only when E() returns the
            // companion's a() value and is then handed to v(). The text and banner lambdas below
            // use the same guard.
            Object rowSemantics = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (rowSemantics == composerCompanion.a()) {
                rowSemantics = (Function1<j1, Unit>) receiver -> emptyIconSemantics$lambda$0(receiver);
                composer.v(rowSemantics);
            }
            androidx.compose.ui.r rowModifier = a0.a(rowBaseModifier, (Function1) rowSemantics);
            c.c_2 verticalAlignment = alignment.i();
            z0 rowPolicy = t3.b(arrangement.j(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            androidx.compose.ui.r materializedRowModifier = androidx.compose.ui.m.h(composer, rowModifier);
            Function0 rowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocals, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, materializedRowModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // iconRes and imageUrl are forwarded with changed 0, so bookedCardIcon makes its own
            // comparisons for both instead of relying on this lambda's bits.
            bookedCardIcon(iconRes, imageUrl, composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            sd.h(deliveryTimeWindow, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            // This x() closes the row opened for the icon. Because of that, the body text, banner
            // and button that follow are placed in the outer column rather than beside the icon.
            composer.x();
            j4 bodyStyle = theme.getTypography(composer, 6).getBodyStyle();
            long textColor = theme.getColors(composer, 6).getTextColor();
            // The body text, banner and button each get the theme's double spacing through the
            // same e3.q call, with mask 13 and the spacing in its second position.
            androidx.compose.ui.r textPadding = e3.q(modifierCompanion, 0.0F,
                    theme.getSpacing(composer, 6).getSpacingDouble(), 0.0F, 0.0F, 13, null);
            Object textSemantics = composer.E();
            if (textSemantics == composerCompanion.a()) {
                textSemantics = (Function1<j1, Unit>) receiver -> emptyTextSemantics$lambda$1(receiver);
                composer.v(textSemantics);
            }
            sd.h(text, a0.a(textPadding, (Function1) textSemantics), textColor, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131064);
            // A null alert emits nothing. Both branches open a distinct key with X (972872167 or
            // 972872168) and close it with R, so the begin and end calls stay balanced whichever
            // branch runs.
            if (alert == null) {
                composer.X(972872167);
                composer.R();
            } else {
                composer.X(972872168);
                AlertBannerType bannerType = AlertBannerType.Warning;
                // The banner type is always Warning and its state is always the Hidden object;
                // only the message comes from the caller.
                AlertBannerState.Hidden bannerState = AlertBannerState.Hidden.INSTANCE;
                androidx.compose.ui.r bannerPadding = e3.q(modifierCompanion, 0.0F,
                        theme.getSpacing(composer, 6).getSpacingDouble(), 0.0F, 0.0F, 13, null);
                Object bannerSemantics = composer.E();
                if (bannerSemantics == composerCompanion.a()) {
                    bannerSemantics = (Function1<j1, Unit>) receiver -> emptyBannerSemantics$lambda$2(receiver);
                    composer.v(bannerSemantics);
                }
                SaltAlertBanner.AlertBannerContent(alert, a0.a(bannerPadding, (Function1) bannerSemantics), bannerType,
                        bannerState, composer, 3456, 0);
                Unit unit = Unit.INSTANCE;
                composer.R();
            }
            ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
            ButtonSize buttonSize = ButtonSize.S;
            androidx.compose.ui.r buttonModifier = a4.h(e3.q(modifierCompanion, 0.0F,
                    theme.getSpacing(composer, 6).getSpacingDouble(), 0.0F, 0.0F, 13, null), 0.0F, 1, null);
            // Unlike the other semantics lambdas, this one captures buttonDescription. It is
            // therefore rebuilt whenever W(buttonDescription) reports true, not only on the
            // sentinel; keeping the stored one would keep the previous description.
            boolean descriptionChanged = composer.W(buttonDescription);
            Object buttonSemantics = composer.E();
            if (descriptionChanged || buttonSemantics == composerCompanion.a()) {
                buttonSemantics = (Function1<j1, Unit>) receiver -> bookedCardIcon$lambda$5$lambda$3(buttonDescription,
                        receiver);
                composer.v(buttonSemantics);
            }
            // onClickButton is passed straight through, and the visible label is the resource
            // string. buttonDescription only reaches the button through the semantics lambda.
            SaltButtonKt.SaltButton(buttonStyle, onClickButton,
                    a0.d(buttonModifier, false, (Function1) buttonSemantics, 1, null), buttonLabel, null, buttonSize,
                    null, false, false, null, null, composer, 196614, 0, 2000);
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
     * Restart entry for bookedCardIcon. It passes the original changed value with bit 0 set; the
     * force argument is unused.
     */
    public static Unit bookedCardIcon$lambda$4(int iconRes, String imageUrl, int changed,
            androidx.compose.runtime.r composer, int force) {
        bookedCardIcon(iconRes, imageUrl, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds dirty from changed. Each parameter owns a three-bit slot, and a slot left zero by the
     * caller gets its lower or upper value from a comparison; for example, iconRes adds 32 when
     * c(iconRes) is true and 16 otherwise. Bit 0 of defaults marks modifier as omitted, and the
     * value 4 in defaults marks imageUrl as omitted. Those slots are set to 6 and 0x180 without
     * any comparison.
     */
    public static final void propositionBookedCard(androidx.compose.ui.r modifier, int iconRes, String imageUrl,
            String deliveryTimeWindow, CharSequence text, String alert, String buttonDescription,
            Function0 onClickButton, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(2078005195);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (group.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.c(iconRes) ? 32 : 16;
        }
        int imageUrlDefault = defaults & 4;
        String currentImageUrl;
        if (imageUrlDefault != 0) {
            dirty |= 0x180;
            currentImageUrl = imageUrl;
        } else if ((changed & 0x180) == 0) {
            currentImageUrl = imageUrl;
            dirty |= group.W(imageUrl) ? 256 : 128;
        } else {
            currentImageUrl = imageUrl;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.W(deliveryTimeWindow) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Bit 0x8000 of changed, the top bit of text's slot, selects G(text) for the
            // comparison; without it W(text) is used.
            dirty |= ((0x8000 & changed) == 0 ? group.W(text) : group.G(text)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= group.W(alert) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= group.W(buttonDescription) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= group.G(onClickButton) ? 8388608 : 4194304;
        }
        // The mask 0x492493 keeps bit 0 plus the lowest bit of each slot. The body is skipped only
        // when the result equals 0x492492 (4793490), that is, when bit 0 is clear and every slot
        // holds its lower value or the default value. A single slot at its upper value, such as
        // iconRes at 32, clears a masked bit and the card is built.
        if (group.r((0x492493 & dirty) != 4793490, dirty & 1)) {
            // Defaults are substituted only once the body is known to run. A defaulted imageUrl
            // becomes null, which sends bookedCardIcon down its local-resource branch.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (imageUrlDefault != 0) {
                currentImageUrl = null;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2078005195, dirty, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionBookedCard (PropositionBookedCard.kt:47)");
            }
            // text is converted to a String once here, so the content lambda only ever receives a
            // String, and any spans carried by a Spanned CharSequence are not forwarded.
            String textValue = text.toString();
            String buttonLabel = androidx.compose.ui.res.h.c(ResourceIds.propositionBookedCardButton, group, 0);
            androidx.compose.ui.r cardModifier = e3.q(currentModifier, 0.0F, 0.0F,
                    SaltTheme.INSTANCE.getSpacing(group, 6).getSpacingDouble(), 0.0F, 11, null);
            // This copy exists because currentImageUrl is reassigned, and a Java lambda may
            // capture only an effectively final local.
            String contentImageUrl = currentImageUrl;
            // The caller's modifier gets the double spacing in the third position of the e3.q call
            // (mask 11). The content lambda is wrapped under key -1809744774, the same key it
            // reports in its own trace call.
            SaltBoxKt.SaltBox(cardModifier, false, false, null,
                    p.d(-1809744774, true,
                    (kotlin.jvm.functions.Function3) (boxScope, contentComposer, contentChanged) -> bookedCardContent$lambda$6(
                    textValue, alert, buttonDescription, onClickButton, buttonLabel, iconRes, contentImageUrl,
                    deliveryTimeWindow, (androidx.compose.foundation.layout.y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), group, 54), group, 24576,
                    14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            currentImageUrl = contentImageUrl;
        } else {
            group.N();
        }
        // When l() returns a scope, it is given a lambda that re-runs this method. The lambda uses
        // the defaulted modifier and imageUrl, the original changed and defaults masks, and every
        // other argument unchanged.
        s4 recomposeScope = group.l();
        if (recomposeScope != null) {
            androidx.compose.ui.r restartModifier = currentModifier;
            String restartImageUrl = currentImageUrl;
            recomposeScope.a((restartComposer, force) -> propositionBookedCard$lambda$8(restartModifier, iconRes,
                    restartImageUrl, deliveryTimeWindow, text, alert, buttonDescription, onClickButton, changed,
                    defaults, restartComposer, force));
        }
    }

    /**
     * This block and the two below it set no semantics property; they exist only to supply a
     * lambda to a0.a.
     */
    public static final Unit emptyIconSemantics$lambda$0(j1 receiver) {
        return Unit.INSTANCE;
    }

    public static final Unit emptyTextSemantics$lambda$1(j1 receiver) {
        return Unit.INSTANCE;
    }

    public static final Unit emptyBannerSemantics$lambda$2(j1 receiver) {
        return Unit.INSTANCE;
    }

    // Sets the accessibility content description of the button
    public static final Unit bookedCardIcon$lambda$5$lambda$3(String description, j1 receiver) {
        f1.g0(receiver, description);
        return Unit.INSTANCE;
    }

    /**
     * Uses the same slot scheme as the card: iconRes gets 2 or 4 from c(), and imageUrl gets 16 or
     * 32 from W(). The body is skipped only when dirty & 0x13 is 18. For example, iconRes 2 and
     * imageUrl 16 with bit 0 clear give 18 and skip, while iconRes 4 gives 0x14 & 0x13 = 0x10 and
     * the icon is drawn.
     */
    public static final void bookedCardIcon(int iconRes, String imageUrl, androidx.compose.runtime.r composer,
            int changed) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(-428627877);
        if ((changed & 6) == 0) {
            dirty = (group.c(iconRes) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.W(imageUrl) ? 32 : 16;
        }
        if (group.r((dirty & 0x13) != 18, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-428627877, dirty, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionBookedCardIcon (PropositionBookedCard.kt:98)");
            }
            // A remote image is loaded when a URL is given, otherwise the local icon is shown
            if (imageUrl != null) {
                group.X(-315211792);
                // iconRes is both the placeholder and the error image, so the local icon still
                // shows while the URL loads or when it fails. The request's Context is read
                // through group.p(z1.h()).
                coil3.compose.AsyncImagePainter painter = w.a(ImageRequests_androidKt.error(ImageRequests_androidKt.placeholder(new coil3.request.ImageRequest.Builder((Context) group.p(z1.h())).data(imageUrl),
                        iconRes), iconRes).build(), null, null, null, 0, group, 0, 30);
                androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.b();
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                SaltTheme theme = SaltTheme.INSTANCE;
                // The size is five times the theme spacing unit, so a unit of 4 gives 20. The unit
                // itself also goes to e3.q in its third position, matching the drawable branch
                // below.
                s1.c(painter, null,
                        a4.q(e3.q(modifierCompanion, 0.0F, 0.0F, theme.getSpacing(group, 6).getSpacingUnit(), 0.0F,
                        11, null), androidx.compose.ui.unit.h.g(theme.getSpacing(group, 6).getSpacingUnit() * 5.0F)),
                        null, contentScale, 0.0F, null, group, 24624, 104);
                group.R();
            } else {
                group.X(-314703547);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                SaltTheme theme = SaltTheme.INSTANCE;
                androidx.compose.ui.r iconModifier = a4.q(e3.q(modifierCompanion, 0.0F, 0.0F,
                        theme.getSpacing(group, 6).getSpacingUnit(), 0.0F, 11, null),
                        androidx.compose.ui.unit.h.g(theme.getSpacing(group, 6).getSpacingUnit() * 5.0F));
                // Only iconRes's slot bits (dirty & 0xe) are forwarded to d.c, since iconRes is
                // the only argument it receives from this method.
                n6.d(d.c(iconRes, group, dirty & 0xe), null, iconModifier, v1.b.e(), group,
                        androidx.compose.ui.graphics.painter.d.g_3 | 0xc30, 0);
                group.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            group.N();
        }
        s4 recomposeScope = group.l();
        if (recomposeScope != null) {
            // The restart lambda captures the original changed value, not dirty, so the
            // comparisons are made again on the next run.
            recomposeScope.a((restartComposer, force) -> bookedCardIcon$lambda$4(iconRes, imageUrl, changed,
                    restartComposer, force));
        }
    }
}
