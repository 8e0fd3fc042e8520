/*
 * Jetpack Compose UI for the image section of a review form: a title, then a row with an optional
 * upload button and one thumbnail per image, then a footer that states the image limit.
 * ReviewImageInput lays out the column and row and hands the upload button to UploadImageButton,
 * which outlines itself by calling drawDashedBorder with its stroke width, corner radius and
 * border color. User actions leave only through the two callbacks: onUploadClick, and onImageClick
 * with the zero-based image index. Each composable registers a restart lambda that calls its
 * restart helper with the original flags plus bit 0, so a recomposition runs the same body again.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui.form;

import android.net.Uri;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.p3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.n;
import androidx.compose.ui.geometry.a;
import androidx.compose.ui.graphics.f3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members; the lambda targets are public static methods so that the cached
 * lambdas and restart callbacks can call them directly.
 */
public abstract class ReviewImageInputKt {
    /**
     * Re-enters ReviewImageInput with the caller's original flags and bit 0 forced on; it returns
     * Unit so it can serve as the body of the Function2 restart lambda.
     */
    public static Unit restartReviewImageInput(List<WriteProductReviewImage> images, int maxImages, int remainingImages, Function0<Unit> onUploadClick, Function1<? super Integer, Unit> onImageClick, int changed, r composer, int force) {
        ReviewImageInput(images, maxImages, remainingImages, onUploadClick, onImageClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same restart role as restartReviewImageInput, for UploadImageButton with its single
     * callback.
     */
    public static Unit restartUploadImageButton(Function0<Unit> onClick, int changed, r composer, int force) {
        UploadImageButton(onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The slot bits in changed and dirty decide whether the body runs. When it runs, it emits the
     * column, the title, the row of button and thumbnails, and the footer in that order. When it
     * is skipped, no children are emitted, and the restart lambda is still registered at the end.
     */
    public static final void ReviewImageInput(final List<WriteProductReviewImage> images, final int maxImages, final int remainingImages, final Function0<Unit> onUploadClick, final Function1<? super Integer, Unit> onImageClick, r parentComposer, final int changed) {
        // dirty starts as the caller's flags; each parameter owns a 3-bit slot (masks 6, 48, 384,
        // 3072, 24576), and a slot the caller left at zero is filled here with its low or high
        // value from a comparison call.
        int dirty = changed;
        r composer = parentComposer.h(1976573118);
        if ((changed & 6) == 0) {
            // Bit 8 of changed picks which of the two comparison calls is used for the list;
            // either way the slot becomes 4 on a true result and 2 otherwise.
            dirty = (((changed & 8) == 0 ? composer.W(images) : composer.G(images)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(maxImages) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.c(remainingImages) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onUploadClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(onImageClick) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the low value of every slot (2, 16, 128, 1024, 8192), so the first
        // argument is false only when all five low values are set and bit 0 is clear.
        if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(1976573118, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.write.ui.form.ReviewImageInput (ReviewImageInput.kt:47)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The section gap separates the column's children (title, row, footer); the row below
            // uses the smaller item gap between thumbnails.
            k.f columnArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getSectionGap());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 columnMeasurePolicy = g0.a(columnArrangement, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = nodeFactory.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnConstructor);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, nodeFactory.m());
            b6.g(columnUpdater, localMap, nodeFactory.o());
            b6.g(columnUpdater, compositeKeyHash, nodeFactory.l());
            b6.f(columnUpdater, nodeFactory.j());
            b6.g(columnUpdater, columnModifier, nodeFactory.n());
            k0 columnScope = k0.a_5;
            String title = androidx.compose.ui.res.h.c(ResourceIds.reviewImagesTitle, composer, 0);
            j4 titleStyle = saltTheme.getTypography(composer, 6).getTitle();
            long titleColor = saltTheme.getColors(composer, 6).getText();
            androidx.compose.ui.r titleModifier = e3.q(modifierCompanion, saltTheme.getSpacing(composer, 6).getItemGap(), 0.0F, 0.0F, 0.0F, 14, null);
            // The title semantics lambda captures nothing, so it is built and stored only when the
            // slot holds the empty marker from r.a_5.a() and is reused on every later pass.
            Object titleSemantics = composer.E();
            if (titleSemantics == r.a_5.a()) {
                titleSemantics = (Function1<j1, Unit>) ReviewImageInputKt::applyTitleSemantics;
                composer.v(titleSemantics);
            }
            sd.h(title, a0.d(titleModifier, false, (Function1) titleSemantics, 1, null), titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131064);
            k.f rowArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getItemGap());
            androidx.compose.ui.r rowScrollModifier = p3.c(modifierCompanion, p3.d(0, composer, 0, 1), false, null, false, 14, null);
            z0 rowMeasurePolicy = t3.b(rowArrangement, c.a_5.l(), composer, 0);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            androidx.compose.ui.r rowModifier = androidx.compose.ui.m.h(composer, rowScrollModifier);
            Function0 rowConstructor = nodeFactory.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowConstructor);
            } else {
                composer.u();
            }
            r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeFactory.m());
            b6.g(rowUpdater, rowLocalMap, nodeFactory.o());
            b6.g(rowUpdater, rowKeyHash, nodeFactory.l());
            b6.f(rowUpdater, nodeFactory.j());
            b6.g(rowUpdater, rowModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // With zero or negative remaining capacity no upload button is emitted, and the row
            // holds only the existing thumbnails; an empty images list then leaves the row with no
            // children.
            if (remainingImages > 0) {
                composer.X(-1386836214);
                // Shifting right by 9 moves the onUploadClick slot into UploadImageButton's first
                // slot: for example 2048 becomes 4 and 1024 becomes 2, and the mask 14 drops all
                // other parameters.
                UploadImageButton(onUploadClick, composer, (dirty >> 9) & 14);
                composer.R();
            } else {
                composer.X(-1386755490);
                composer.R();
            }
            composer.X(93814628);
            // index is zero-based for the click callback, while position is the one-based number
            // shown to the user.
            int index = 0;
            for (Object item : images) {
                int position = index + 1;
                // index only goes negative after it wraps past Integer.MAX_VALUE, and the Kotlin
                // helper then throws instead of handing a negative index to the callback.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                Uri uri = ((WriteProductReviewImage) item).getUri();
                // The description gets the one-based position and the list size, so the second of
                // three images is formatted with 2 and 3.
                String imageDescription = androidx.compose.ui.res.h.d(ResourceIds.reviewImageDescription, new Object[]{position, images.size()}, composer, 0);
                androidx.compose.ui.graphics.painter.d placeholder = androidx.compose.ui.res.d.c(DrawableIds.reviewImagePlaceholder, composer, 0);
                androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.a();
                // Thumbnails use the same 60 size value as the upload button, so both kinds of
                // tile in the row match.
                androidx.compose.ui.r thumbnailModifier = a4.q(androidx.compose.ui.r.M0, androidx.compose.ui.unit.h.g(60.0F));
                // 57344 covers the onImageClick slot; it equals 16384 only when that callback's
                // comparison came out true, and a change in index also forces a new click lambda.
                boolean clickChanged = (dirty & 57344) == 16384 | composer.c(index);
                Object onClick = composer.E();
                if (clickChanged || onClick == r.a_5.a()) {
                    // Copying index into a local gives the lambda a fixed value; the loop variable
                    // is reassigned each pass and could not be captured.
                    int clickedIndex = index;
                    onClick = (Function0<Unit>) () -> invokeImageClick(onImageClick, clickedIndex);
                    composer.v(onClick);
                }
                ImageKt.RemoteImage(androidx.compose.ui.draw.j.a(androidx.compose.foundation.g0.o(thumbnailModifier, false, null, null, null, (Function0) onClick, 15, null), SaltTheme.INSTANCE.getShapes(composer, 6).getTile()), uri, imageDescription, null, placeholder, null, null, null, null, null, null, contentScale, 0.0f, null, 0, composer, androidx.compose.ui.graphics.painter.d.g_3 << 12, 48, 30696);
                index = position;
            }
            composer.R();
            composer.x();
            // The footer formats maxImages, not remainingImages, so with a limit of 5 it shows 5
            // however many images are already chosen.
            String footer = androidx.compose.ui.res.h.d(ResourceIds.reviewImagesFooter, new Object[]{maxImages}, composer, 0);
            SaltTheme footerTheme = SaltTheme.INSTANCE;
            j4 footerStyle = footerTheme.getTypography(composer, 6).getBody();
            long footerColor = footerTheme.getColors(composer, 6).getText();
            // Footer and title get the same item-gap value as their first padding argument, so the
            // two texts line up.
            sd.h(footer, e3.q(androidx.compose.ui.r.M0, footerTheme.getSpacing(composer, 6).getItemGap(), 0.0f, 0.0f, 0.0f, 14, null), footerColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 0, 0, 131064);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda passes the original changed, not dirty, so each restart recomputes
        // the slots from the same caller flags.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> restartReviewImageInput(images, maxImages, remainingImages, onUploadClick, onImageClick, changed, nextComposer, force));
        }
    }

    /**
     * Target of the cached title semantics lambda; it applies one fixed semantics property and
     * takes no outside values.
     */
    public static final Unit applyTitleSemantics(j1 semantics) {
        f1.u(semantics);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the zero-based thumbnail index to the caller's onImageClick; it returns Unit so it
     * fits a Function0 body.
     */
    public static final Unit invokeImageClick(Function1<? super Integer, Unit> onImageClick, int index) {
        onImageClick.invoke(index);
        return Unit.INSTANCE;
    }

    /**
     * Builds a fixed-size tile that shows the upload icon, carries the upload description as
     * semantics and calls onClick when pressed. The outline is drawn by a cached drawing lambda.
     */
    public static final void UploadImageButton(final Function0<Unit> onClick, r parentComposer, final int changed) {
        int dirty = changed;
        r composer = parentComposer.h(-1834668992);
        // One parameter gives one slot: 4 when the comparison call is true, 2 otherwise, and a
        // value set by the caller is kept.
        if ((changed & 6) == 0) {
            dirty = (composer.G(onClick) ? 4 : 2) | changed;
        }
        // The first argument is false only when the slot holds exactly 2 and bit 0 is clear.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1834668992, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.write.ui.form.UploadImageButton (ReviewImageInput.kt:95)");
            }
            final String description = androidx.compose.ui.res.h.c(ResourceIds.uploadImageDescription, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            final long borderColor = saltTheme.getColors(composer, 6).getBorder();
            // Stroke width and corner radius are converted from dimension values to pixel floats
            // here, so the drawing lambda only captures plain floats.
            final float strokeWidth = ((androidx.compose.ui.unit.d) composer.p(y4.P())).Z1(androidx.compose.ui.unit.h.g(1.0F));
            composer.X(2114668232);
            final float cornerRadius = ((androidx.compose.ui.unit.d) composer.p(y4.P())).Z1(e.b(DimenIds.uploadButtonCornerRadius, composer, 0));
            composer.R();
            c contentAlignment = c.a_5.e();
            androidx.compose.ui.r sizeModifier = a4.q(androidx.compose.ui.r.M0, androidx.compose.ui.unit.h.g(60.0F));
            // The semantics lambda captures the description, so it is rebuilt when the description
            // check reports a change and reused otherwise.
            boolean descriptionChanged = composer.W(description);
            Object semantics = composer.E();
            if (descriptionChanged || semantics == r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> applyUploadButtonSemantics(description, receiver);
                composer.v(semantics);
            }
            androidx.compose.ui.r buttonModifier = androidx.compose.foundation.g0.o(androidx.compose.ui.draw.j.a(androidx.compose.foundation.j.c(a0.d(sizeModifier, false, (Function1) semantics, 1, null), saltTheme.getColors(composer, 6).getTileBackground(), saltTheme.getShapes(composer, 6).getTile()), saltTheme.getShapes(composer, 6).getTile()), false, null, null, null, onClick, 15, null);
            // The drawing lambda captures all three values, so a change in any one of them, or an
            // empty stored slot, builds a new lambda; otherwise the stored one keeps drawing with
            // the previous values.
            boolean borderChanged = composer.b(strokeWidth) | composer.b(cornerRadius) | composer.d(borderColor);
            Object drawBorder = composer.E();
            if (borderChanged || drawBorder == r.a_5.a()) {
                drawBorder = (Function1<androidx.compose.ui.graphics.drawscope.f, Unit>) drawScope -> drawDashedBorder(strokeWidth, cornerRadius, borderColor, drawScope);
                composer.v(drawBorder);
            }
            androidx.compose.ui.r boxModifier = n.b(buttonModifier, (Function1) drawBorder);
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(contentAlignment, false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, boxMeasurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            z boxScope = z.a;
            n6.d(androidx.compose.ui.res.d.c(DrawableIds.uploadImageIcon, composer, 0), null, null, 0L, composer, androidx.compose.ui.graphics.painter.d.g_3 | 48, 12);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // As in ReviewImageInput, the restart uses the caller's original flags.
            scope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> restartUploadImageButton(onClick, changed, nextComposer, force));
        }
    }

    /**
     * Attaches the localized upload description to the button's semantics.
     */
    public static final Unit applyUploadButtonSemantics(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Strokes a rounded outline over the whole draw area with the given width and color. The
     * radius goes into one long: its raw bits are shifted into the high 32 bits, and the same bits
     * masked with 0xffffffffL fill the low half. The mask matters because a negative float has a
     * negative raw int, which would sign-extend and overwrite the high half. For example, a radius
     * of 8 px produces a long whose two halves both decode to 8.
     */
    public static final Unit drawDashedBorder(float strokeWidth, float cornerRadius, long color, androidx.compose.ui.graphics.drawscope.f drawScope) {
        // The stroke is built on every draw call from the captured width and a fixed interval
        // array; only the width varies between buttons.
        androidx.compose.ui.graphics.drawscope.k stroke = new androidx.compose.ui.graphics.drawscope.k(strokeWidth, 0.0F, 0, 0,
                f3.a.b(f3.a_5, new float[]{6.0F, 6.0F}, 0.0F, 2, null), 14, null);
        // The same radius is packed into both halves of the corner radius value
        androidx.compose.ui.graphics.drawscope.f.x2(drawScope, color, 0L, 0L,
                a.b((long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL), stroke, 0.0F,
                null, 0, 230, null);
        return Unit.INSTANCE;
    }
}
