/*
 * Builds a Compose banner: a row holding the deliveryPassIcon resource and a column with the body
 * text and a link made from linkText, whose callback invokes onClick. DeliveryPassBanner derives a
 * change mask from its arguments, runs or skips its body, and registers restartDeliveryPassBanner
 * with the same arguments for later re-runs. backgroundColor chooses the banner colour by
 * SubscriptionButtonStyle.
 */
package com.renmero.mobile.android.lib.subscription.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.text.l1;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class DeliveryPassBannerKt {

    /**
     * Re-invokes DeliveryPassBanner with the captured arguments, OR-ing bit 0 into changed before
     * passing it through w3.a; defaults is passed unchanged, so defaulted parameters are resolved
     * again on each re-run.
     */
    public static Unit restartDeliveryPassBanner(r modifier, String text, String linkText, SubscriptionButtonStyle type,
            Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        DeliveryPassBanner(modifier, text, linkText, type, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The parameters from modifier to onClick each own a 3-bit slot in the change mask, at shifts
     * 0, 3, 6, 9 and 12; defaults bit 0 marks modifier as defaulted and bit 4 (0x10) marks
     * onClick.
     */
    public static final void DeliveryPassBanner(r modifier, String text, String linkText, SubscriptionButtonStyle type,
            Function0 onClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        // getClass() throws NullPointerException on null, so text, linkText and type are required,
        // while modifier and onClick are not checked.
        text.getClass();
        linkText.getClass();
        type.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(1390963978);
        int modifierDefault = defaults & 1;
        r currentModifier;
        // A defaulted modifier gets 6 in its slot, filling both upper bits, so W() is never called
        // for it.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Same pattern for text, linkText and type at shifts 3, 6 and 9; for example, text gets 32
        // or 16, which are 4 and 2 moved three bits left. type is tested through its ordinal.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(linkText) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.c(type.ordinal()) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 0x10;
        Function0 currentOnClick;
        // A defaulted onClick fills its slot with 0x6000; otherwise G(onClick) sets 16384 or 8192.
        if (onClickDefault != 0) {
            dirty |= 0x6000;
            currentOnClick = onClick;
        } else if ((changed & 0x6000) == 0) {
            currentOnClick = onClick;
            dirty |= restartComposer.G(onClick) ? 16384 : 8192;
        } else {
            currentOnClick = onClick;
        }
        // Mask 0x2493 keeps bit 0 and the low bit of each slot. It equals 9362
        // (2+16+128+1024+8192) only when bit 0 is clear and every slot holds the value 2, which
        // makes the first argument false. When r() returns false, the else branch calls N() and
        // the body does not run.
        if (restartComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            // Defaults are substituted only inside this branch, so a skipped call keeps the raw
            // modifier and onClick for the restart lambda.
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (onClickDefault != 0) {
                // The default onClick is made once: a lambda calling defaultOnClick is built and
                // handed to v() only when E() returns the r.a_5.a() marker; otherwise the stored
                // object is reused.
                Object remembered = restartComposer.E();
                if (remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function0) () -> defaultOnClick();
                    restartComposer.v(remembered);
                }
                currentOnClick = (Function0) remembered;
            }
            if (t.j()) {
                t.m(1390963978, dirty, -1,
                        "com.renmero.mobile.android.lib.subscription.ui.DeliveryPassBanner (DeliveryPassBanner.kt:52)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 textStyle = theme.getTypography(restartComposer, 6).getBody();
            androidx.compose.foundation.shape.CornerBasedShape shape = theme.getShapes(restartComposer, 6).getBannerShape();
            // The caller's modifier is wrapped with the theme's banner shape, then the
            // backgroundColor result, then the content spacing. The expression dirty >> 9 & 0xe
            // moves type's slot down to position 0 for backgroundColor: for example, 2048 becomes
            // 4.
            r rowModifier = e3.m(androidx.compose.foundation.j.d(j.a(a4.h(currentModifier, 0.0F, 1, null), shape),
                    backgroundColor(type, restartComposer, dirty >> 9 & 0xe), null, 2, null),
                    theme.getSpacing(restartComposer, 6).getContentSpacing());
            k arrangement = k.a;
            // Row children are spaced by the same theme content spacing used for the outer
            // spacing.
            k.f rowArrangement = arrangement.r(theme.getSpacing(restartComposer, 6).getContentSpacing());
            c.a alignment = c.a_5;
            z0 rowMeasurePolicy = t3.b(rowArrangement, alignment.l(), restartComposer, 0);
            int rowKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 rowLocalMap = restartComposer.t();
            r rowMaterialized = androidx.compose.ui.m.h(restartComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowConstructor);
            } else {
                restartComposer.u();
            }
            // The measure policy, local map, key hash and materialized modifier set up above are
            // written into the updater from b6.c, each under its nodeFactory accessor; the column
            // below repeats this sequence.
            androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeFactory.m());
            b6.g(rowUpdater, rowLocalMap, nodeFactory.o());
            b6.g(rowUpdater, rowKeyHash, nodeFactory.l());
            b6.f(rowUpdater, nodeFactory.j());
            b6.g(rowUpdater, rowMaterialized, nodeFactory.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            // First row child: the deliveryPassIcon resource, tinted with the theme's
            // contentColor.
            n6.d(androidx.compose.ui.res.d.c(DrawableIds.deliveryPassIcon, restartComposer, 0), null, null,
                    theme.getColors(restartComposer, 6).getContentColor(), restartComposer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 4);
            r.a modifierCompanion = r.M0;
            r columnModifier = rowScope.d(modifierCompanion, alignment.i());
            z0 columnMeasurePolicy = g0.a(arrangement.e(), alignment.k(), restartComposer, 6);
            int columnKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 columnLocalMap = restartComposer.t();
            r columnMaterialized = androidx.compose.ui.m.h(restartComposer, columnModifier);
            Function0 columnConstructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnConstructor);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnMeasurePolicy, nodeFactory.m());
            b6.g(columnUpdater, columnLocalMap, nodeFactory.o());
            b6.g(columnUpdater, columnKeyHash, nodeFactory.l());
            b6.f(columnUpdater, nodeFactory.j());
            b6.g(columnUpdater, columnMaterialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // The expression dirty >> 3 & 0xe moves text's slot down to position 0, then 0x30 is
            // added: slot 32 gives 4 | 0x30 = 0x34. The text also carries the tag string
            // alert_banner_text_test_tag.
            sd.h(text, v6.a(modifierCompanion, "alert_banner_text_test_tag"),
                    theme.getColors(restartComposer, 6).getContentColor(), null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, restartComposer, dirty >> 3 & 0xe | 0x30, 0, 131064);
            androidx.compose.ui.text.h linkString = new androidx.compose.ui.text.h(linkText, null, 2, null);
            // linkStyle is derived from the body textStyle and the theme's linkColor through j4.c.
            j4 linkStyle = j4.c(textStyle, theme.getColors(restartComposer, 6).getLinkColor(), 0L, null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777214, null);
            // onClickChanged is 1 only when onClick's slot is exactly 16384. A defaulted onClick
            // (0x6000) or 8192 keeps the stored handler unless E() returns the marker.
            int onClickChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object clickHandler = restartComposer.E();
            if (onClickChanged != 0 || clickHandler == androidx.compose.runtime.r.a_5.a()) {
                Function0 clickAction = currentOnClick;
                // The offset from the link callback is converted to int and never read by
                // onLinkClick, so every click invokes onClick.
                clickHandler = (Function1) offset -> onLinkClick(clickAction, (int) offset);
                restartComposer.v(clickHandler);
            }
            l1.d(linkString, null, linkStyle, false, 0, 0, null, (Function1) clickHandler, restartComposer, 0, 122);
            // There is one x() for each J() above: the column's first, then the row's.
            restartComposer.x();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // This runs whether or not the body ran. When l() returns a scope, the resolved modifier
        // and onClick, together with the original changed and defaults, are handed to scope.a
        // through restartDeliveryPassBanner.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            Function0 finalOnClick = currentOnClick;
            scope.a((nextComposer, force) -> restartDeliveryPassBanner(finalModifier, text, linkText, type,
                    finalOnClick, changed, defaults, nextComposer, force));
        }
    }

    public static final Unit defaultOnClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onLinkClick(Function0 onClick, int offset) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Maps each SubscriptionButtonStyle to a theme background colour, wrapping each case in its
     * own X() and R() pair with a distinct key; changed comes from DeliveryPassBanner's type slot.
     */
    public static final long backgroundColor(SubscriptionButtonStyle type, androidx.compose.runtime.r composer,
            int changed) {
        if (t.j()) {
            t.m(-2104783294, changed, -1,
                    "com.renmero.mobile.android.lib.subscription.ui.backgroundColor (DeliveryPassBanner.kt:39)");
        }
        long color;
        switch (type) {
            case Action:
                composer.X(232854794);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getActionBackground();
                composer.R();
                break;
            case Success:
                composer.X(232856843);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getSuccessBackground();
                composer.R();
                break;
            case Alert:
                composer.X(232858859);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getAlertBackground();
                composer.R();
                break;
            // For any style not listed, si.a() is called and 0L is returned at once, skipping the
            // closing t.j() check below.
            default:
                composer.X(232852816);
                composer.R();
                si.a();
                return 0L;
        }
        if (t.j()) {
            t.l();
        }
        return color;
    }
}
