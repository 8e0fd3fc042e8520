/*
 * Draws lifestyle icon labels followed by certification images with titles, inside a SaltBox.
 * LifestyleIcons folds changed and defaults into a dirty bit mask. When its test passes, it gives
 * SaltBox a semantics-wrapped modifier and a lambda that calls LifestyleIconsContent with both
 * lists. LifestyleIconsContent builds one tagged outer layout, then one nested layout per
 * IconAttribute and one per CertificationItem, each holding a drawable or remote image and a
 * tagged label. When composer.l() returns a scope, LifestyleIcons attaches a lambda that re-enters
 * through restartLifestyleIcons with the same arguments.
 */
package com.renmero.mobile.android.feature.product.details.ui.components;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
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
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.common.domain.model.IconAttribute;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.util.IconNameMapper;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsTags;
import com.renmero.mobile.android.feature.product.details.ui.data.CertificationItem;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class LifestyleIconsKt {
    /**
     * Both lists are iterated in full and in order, icons first and images second, so the drawn
     * order follows the caller's lists; an empty list just contributes no entries.
     */
    public static Unit LifestyleIconsContent(
            List iconAttributes,
            List lifestyleImages,
            androidx.compose.foundation.layout.y boxScope,
            r composer,
            int changed) {
        // The test is true unless bit 0x10 is set and bit 0x1 is clear. Changed 16 gives 16 & 0x11
        // = 16, and the else branch calls composer.N(); changed 17 gives 17, and the content is
        // drawn.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            // t.m here and t.l at the end are both guarded by t.j() with no return between them,
            // so they stay paired; an early return added inside this block would leave t.m
            // unmatched.
            if (t.j()) {
                t.m(958870477, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.LifestyleIcons.<anonymous> (LifestyleIcons.kt:38)");
            }
            // The outer modifier starts from r.M0 and carries the fixed tag
            // product_details_lifestyle_icons, not the modifier passed to LifestyleIcons, which is
            // applied to the SaltBox instead.
            androidx.compose.ui.r columnModifier = a4.h(
                    v6.a(androidx.compose.ui.r.M0, "product_details_lifestyle_icons"), 0.0F, 1, null);
            z0 columnMeasurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()),
                    c.a_5.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a columnNode = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = columnNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, columnNode.m());
            b6.g(columnUpdater, columnLocalMap, columnNode.o());
            b6.g(columnUpdater, columnKeyHash, columnNode.l());
            b6.f(columnUpdater, columnNode.j());
            b6.g(columnUpdater, columnMaterialized, columnNode.n());
            k0 columnScope = k0.a_5;
            composer.X(2137322359);
            int iconIndex = 0;
            // Elements are cast to IconAttribute, so a list holding any other type throws
            // ClassCastException at the first such element.
            for (Object item : iconAttributes) {
                int nextIconIndex = iconIndex + 1;
                // iconIndex counts from 0. The negative check catches int wraparound after
                // Integer.MAX_VALUE items and throws through CollectionsKt.throwIndexOverflow
                // before a negative index can reach a tag.
                if (iconIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                IconAttribute icon = (IconAttribute) item;
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                androidx.compose.ui.r rowModifier = a4.h(modifierCompanion, 0.0F, 1, null);
                k arrangement = k.a;
                SaltTheme theme = SaltTheme.INSTANCE;
                z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()),
                        c.a_5.i(), composer, 48);
                int rowKeyHash = Long.hashCode(m.b(composer, 0));
                f0 rowLocalMap = composer.t();
                androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a rowNode = androidx.compose.ui.node.t.P0;
                Function0 rowFactory = rowNode.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(rowFactory);
                } else {
                    composer.u();
                }
                r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowMeasurePolicy, rowNode.m());
                b6.g(rowUpdater, rowLocalMap, rowNode.o());
                b6.g(rowUpdater, rowKeyHash, rowNode.l());
                b6.f(rowUpdater, rowNode.j());
                b6.g(rowUpdater, rowMaterialized, rowNode.n());
                x3 rowScope = x3.a_5;
                int drawableId = getDrawableId((Context) composer.p(z1.h()), icon.getIcon());
                // Zero means getIdentifier found no drawable, and that branch draws no image. For
                // example, an icon name with no bundled resource gives id 0, and only its label
                // text appears.
                if (drawableId != 0) {
                    composer.X(1919367568);
                    n6.d(androidx.compose.ui.res.d.c(drawableId, composer, 0), null,
                            a4.q(modifierCompanion, androidx.compose.ui.unit.h.g(20.0F)),
                            androidx.compose.ui.graphics.v1.b.e(), composer,
                            androidx.compose.ui.graphics.painter.d.g_3 | 0xdb0, 0);
                    composer.R();
                } else {
                    composer.X(1919626635);
                    composer.R();
                }
                j4 style = theme.getTypography(composer, 6).getSecondaryTextStyle();
                // The label is tagged with the 0-based loop index, so the first icon's label gets
                // product_details_lifestyle_icon_label_0 and the third gets
                // product_details_lifestyle_icon_label_2.
                sd.h(icon.getLabel(), v6.a(modifierCompanion, ProductDetailsTags.INSTANCE.lifestyleIconLabel(iconIndex)),
                        0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0,
                        0, 131068);
                composer.x();
                iconIndex = nextIconIndex;
            }
            composer.R();
            composer.X(2137355907);
            int imageIndex = 0;
            // The image loop restarts its own index at 0, so the first image shares index 0 with
            // the first icon. Its title is tagged with certificationIconLabel instead, so the two
            // tags stay distinct.
            for (Object item : lifestyleImages) {
                int nextImageIndex = imageIndex + 1;
                if (imageIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                CertificationItem lifestyleImage = (CertificationItem) item;
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                androidx.compose.ui.r rowModifier = a4.h(modifierCompanion, 0.0F, 1, null);
                k arrangement = k.a;
                SaltTheme theme = SaltTheme.INSTANCE;
                z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()),
                        c.a_5.i(), composer, 48);
                int rowKeyHash = Long.hashCode(m.b(composer, 0));
                f0 rowLocalMap = composer.t();
                androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a rowNode = androidx.compose.ui.node.t.P0;
                Function0 rowFactory = rowNode.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(rowFactory);
                } else {
                    composer.u();
                }
                r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowMeasurePolicy, rowNode.m());
                b6.g(rowUpdater, rowLocalMap, rowNode.o());
                b6.g(rowUpdater, rowKeyHash, rowNode.l());
                b6.f(rowUpdater, rowNode.j());
                b6.g(rowUpdater, rowMaterialized, rowNode.n());
                x3 rowScope = x3.a_5;
                // Unlike the icon loop, images are not checked before drawing: every
                // CertificationItem passes its getImageUrl() to ImageKt.RemoteImage with the same
                // 20F-based modifier as the icons.
                ImageKt.RemoteImage(
                        a4.q(modifierCompanion, androidx.compose.ui.unit.h.g(20.0F)),
                        lifestyleImage.getImageUrl(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0.0F,
                        null,
                        0,
                        composer,
                        390,
                        0,
                        32760);
                j4 style = theme.getTypography(composer, 6).getSecondaryTextStyle();
                sd.h(lifestyleImage.getTitle(),
                        v6.a(modifierCompanion, ProductDetailsTags.INSTANCE.certificationIconLabel(imageIndex)),
                        0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0,
                        0, 131068);
                composer.x();
                imageIndex = nextImageIndex;
            }
            composer.R();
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
     * Receives the restart lambda's arguments and calls LifestyleIcons again with bit 0 of changed
     * set; for example, changed 0x12 becomes 0x13 before it is passed through w3.a.
     */
    public static Unit restartLifestyleIcons(androidx.compose.ui.r modifier, List iconAttributes,
            List lifestyleImages, int changed, int defaults, r composer, int force) {
        LifestyleIcons(modifier, iconAttributes, lifestyleImages, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void LifestyleIcons(
            androidx.compose.ui.r modifier,
            List iconAttributes,
            List lifestyleImages,
            r composer,
            int changed,
            int defaults) {
        r restartComposer = composer.h(1650697052);
        // Bit 0 of defaults marks modifier as defaulted: dirty gets both modifier bits (changed |
        // 6), and the modifier is replaced by r.M0 inside the drawing branch.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When the caller left the modifier bits clear, the result of composer.W(modifier)
            // picks 4 or 2 for them; for example, changed 0 with W false gives dirty 2.
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 0x40 of changed picks which composer check, W or G, decides the iconAttributes bits
        // (32 or 16); bit 0x200 does the same for lifestyleImages (256 or 128).
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(iconAttributes) : restartComposer.G(iconAttributes))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(lifestyleImages) : restartComposer.G(lifestyleImages))
                    ? 256 : 128;
        }
        // 0x93 keeps bits 1, 2, 16 and 128. If all three checks came back false, dirty is 2 | 16 |
        // 128 = 146 and the first argument is false. If iconAttributes gave 32 instead, dirty is
        // 162, 162 & 0x93 = 130, and the argument is true. Since 146 is even, any dirty with bit 0
        // set, as a restart produces, also passes.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1650697052, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.LifestyleIcons (LifestyleIcons.kt:35)");
            }
            // The semantics lambda is created only when the stored object equals the r.a_5.a()
            // sentinel, and it is then stored with composer.v; otherwise the object from
            // composer.E() is used.
            Object semantics = restartComposer.E();
            if (semantics == r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> emptySemantics(receiver);
                restartComposer.v(semantics);
            }
            // The caller's modifier goes through androidx.compose.ui.semantics.a0.c with true and
            // the stored lambda before it reaches SaltBox. The content lambda is registered under
            // 958870477, the same key LifestyleIconsContent passes to t.m.
            SaltBoxKt.SaltBox(
                    androidx.compose.ui.semantics.a0.c(modifier, true, (Function1) semantics),
                    false,
                    false,
                    null,
                    p.d(958870477, true,
                            (Function3) (scope, content, flags) -> LifestyleIconsContent(iconAttributes, lifestyleImages,
                                    (androidx.compose.foundation.layout.y) scope, (r) content, (Integer) flags),
                            restartComposer, 54),
                    restartComposer,
                    24576,
                    14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Copied because modifier may be reassigned above and a Java lambda can only capture
        // effectively final locals. Since defaults is passed along too, a restart still swaps in
        // r.M0.
        androidx.compose.ui.r usedModifier = modifier;
        s4 scope = restartComposer.l();
        // composer.l() may return null, in which case no restart lambda is attached for this call.
        if (scope != null) {
            scope.a((next, force) -> restartLifestyleIcons(usedModifier, iconAttributes, lifestyleImages, changed,
                    defaults, next, force));
        }
    }

    public static final Unit emptySemantics(j1 receiver) {
        return Unit.INSTANCE;
    }

    // Resolves a bundled drawable by the icon's resource name; 0 when there is none.
    public static final int getDrawableId(Context context, String icon) {
        // Resources.getIdentifier searches only the app's own package under the drawable type,
        // using the name from IconNameMapper.toIconResourceName.
        return context.getResources().getIdentifier(IconNameMapper.toIconResourceName(icon), "drawable",
                context.getPackageName());
    }
}
