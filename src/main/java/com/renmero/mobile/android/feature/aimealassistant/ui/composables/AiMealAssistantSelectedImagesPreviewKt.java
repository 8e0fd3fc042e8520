/*
 * Shows the images a user has picked as a row of fixed-size, shape-clipped remote images, each
 * with a small remove icon, and reports a tap with that image's position in the list.
 * AiMealAssistantSelectedImagesPreview emits the row node, then emits one box node per image
 * holding the image and its icon. Each icon's click lambda is kept in the composer and rebuilt
 * only when its index or the callback changes; removeImageAt is the body of that lambda. The scope
 * registered at the end calls restartAiMealAssistantSelectedImagesPreview, which re-enters the
 * composable with the same arguments.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import android.net.Uri;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.p3;
import androidx.compose.material3.n6;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AiMealAssistantSelectedImagesPreviewKt {

    /**
     * Side length of every square preview image, set through a4.q on each image's modifier.
     */
    public static final float ImageSize = androidx.compose.ui.unit.h.g(64.0F);

    // Re-runs the composable when its restart scope is invalidated.
    public static Unit restartAiMealAssistantSelectedImagesPreview(
            List<ImageSource> images,
            Function1<? super Integer, Unit> onRemoveImage,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        // ORing 1 sets the lowest bit of the flags, and that bit alone makes the skip test below
        // come out true, so a restart never skips the body.
        AiMealAssistantSelectedImagesPreview(images, onRemoveImage, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void AiMealAssistantSelectedImagesPreview(
            @NotNull List<ImageSource> images,
            @NotNull Function1<? super Integer, Unit> onRemoveImage,
            @Nullable r modifier,
            androidx.compose.runtime.r composer,
            int changed,
            int defaults
    ) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(2137305551);
        // A 0 in the two bits for images means the caller gave no state, so it is checked here: 4
        // is written when the check returns true, otherwise 2, and bit 8 picks which of the two
        // checks runs.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(images) : restartComposer.G(images)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onRemoveImage) ? 32 : 16;
        }
        // Bit 4 of defaults means the caller left modifier out; 0x180 then fills its slot, and
        // 0x180 & 0x93 keeps 128, which the skip test treats like "unchanged".
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 146 is 2|16|128, so the body is skipped only when each of the three parameter slots
        // holds its 2, 16 or 128 value and bit 1 is clear; for example dirty 0x92 skips, while
        // 0x94 (images reported as 4) or 0x93 runs.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default replaces modifier only on a run; on a skip it keeps the passed
                // value, but defaults is forwarded unchanged to the restart, so a null is still
                // replaced next time.
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(2137305551, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantSelectedImagesPreview (AiMealAssistantSelectedImagesPreview.kt:32)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f rowArrangement = arrangement.r(theme.getSpacing(restartComposer, 6).getImageSpacing());
            r rowModifier = e3.o(p3.c(currentModifier, p3.d(0, restartComposer, 0, 1), false, null, false, 14, null),
                    theme.getSpacing(restartComposer, 6).getPreviewPadding(), 0.0F, 2, null);
            z0 rowMeasurePolicy = t3.b(rowArrangement, c.a.l(), restartComposer, 0);
            int rowHash = Long.hashCode(m.b(restartComposer, 0));
            androidx.compose.runtime.f0 rowLocals = restartComposer.t();
            r rowMaterialized = androidx.compose.ui.m.h(restartComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            // J() opens the row node and is matched by x() after the loop, so every box must be
            // emitted between them to become a child of the row.
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowConstructor);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeFactory.m());
            b6.g(rowUpdater, rowLocals, nodeFactory.o());
            b6.g(rowUpdater, rowHash, nodeFactory.l());
            b6.f(rowUpdater, nodeFactory.j());
            b6.g(rowUpdater, rowMaterialized, nodeFactory.n());
            x3 rowScope = x3.a;
            // Group around the loop, closed by R() once all images are emitted.
            restartComposer.X(-547976275);
            int index = 0;
            for (Object next : images) {
                int nextIndex = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE, so this throws
                // instead of handing out negative positions.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                ImageSource imageSource = (ImageSource) next;
                r.a companion = r.M0;
                c.a alignment = c.a;
                z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                int boxHash = Long.hashCode(m.b(restartComposer, 0));
                androidx.compose.runtime.f0 boxLocals = restartComposer.t();
                r boxMaterialized = androidx.compose.ui.m.h(restartComposer, companion);
                androidx.compose.ui.node.t.a boxNodeFactory = androidx.compose.ui.node.t.P0;
                Function0 boxConstructor = boxNodeFactory.k();
                if (restartComposer.k() == null) {
                    m.d();
                }
                // Opens this image's box node, closed by x() at the end of the iteration; the
                // image and the icon inside become its two children.
                restartComposer.J();
                if (restartComposer.f()) {
                    restartComposer.M(boxConstructor);
                } else {
                    restartComposer.u();
                }
                androidx.compose.runtime.r boxUpdater = b6.c(restartComposer);
                b6.g(boxUpdater, boxMeasurePolicy, boxNodeFactory.m());
                b6.g(boxUpdater, boxLocals, boxNodeFactory.o());
                b6.g(boxUpdater, boxHash, boxNodeFactory.l());
                b6.f(boxUpdater, boxNodeFactory.j());
                b6.g(boxUpdater, boxMaterialized, boxNodeFactory.n());
                y boxScope = z.a;
                Uri uri = imageSource.getUri();
                androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.a();
                r sizedImage = a4.q(companion, ImageSize);
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                r clippedImage = j.a(sizedImage, saltTheme.getShapes(restartComposer, 6).getImageShape());
                // Copy taken per iteration so each click lambda keeps its own position; the third
                // image always reports 2.
                int removedIndex = index;
                ImageKt.RemoteImage(clippedImage, uri, null, null, null, null, null, null, null, null, null, contentScale, 0.0F,
                        null, 0, restartComposer, 384, 48, 30712);
                androidx.compose.ui.graphics.painter.d painter = androidx.compose.ui.res.d.c(DrawableIds.removeImageIcon,
                        restartComposer, 0);
                String removeDescription = androidx.compose.ui.res.h.c(ResourceIds.removeImageDescription, restartComposer, 0);
                // Icon background: aligned inside the box through boxScope.g, clipped to the
                // theme's image shape and filled with its remove-button color.
                r removeButtonModifier = androidx.compose.foundation.j.d(
                        j.a(boxScope.g(companion, alignment.n()), saltTheme.getShapes(restartComposer, 6).getImageShape()),
                        saltTheme.getColors(restartComposer, 6).getRemoveButtonBackground(), null, 2, null);
                // True only when the callback's slot in dirty holds 32, the value written when its
                // check returned true.
                boolean onRemoveChanged = (dirty & 0x70) == 32;
                // A single | evaluates both sides, so restartComposer.c(removedIndex) is called on
                // every pass even when the callback already changed.
                boolean invalid = restartComposer.c(removedIndex) | onRemoveChanged;
                Object onClick = restartComposer.E();
                // A new lambda is built only when the index or callback changed or when the stored
                // value is the r.a.a() sentinel; otherwise the one from E() is reused and keeps
                // its identity across passes.
                if (invalid || onClick == androidx.compose.runtime.r.a.a()) {
                    onClick = (Function0) () -> removeImageAt(onRemoveImage, removedIndex);
                    restartComposer.v(onClick);
                }
                // The icon's modifier stacks removeButtonModifier, then g0.o with the cached
                // onClick, then e3.m with 2 dp, then a4.q with 16 dp.
                n6.d(painter, removeDescription,
                        a4.q(e3.m(g0.o(removeButtonModifier, false, null, null, null, (Function0) onClick, 15, null),
                        androidx.compose.ui.unit.h.g(2.0F)), androidx.compose.ui.unit.h.g(16.0F)), 0L, restartComposer,
                        androidx.compose.ui.graphics.painter.d.g, 8);
                restartComposer.x();
                index = nextIndex;
            }
            restartComposer.R();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // currentModifier is reassigned above, and a Java lambda may only capture an
            // effectively final local, so it is copied first.
            r finalModifier = currentModifier;
            scope.a((restart, force) -> restartAiMealAssistantSelectedImagesPreview(images, onRemoveImage, finalModifier,
                    changed, defaults, restart, force));
        }
    }

    // Forwards a click on an image's remove button with that image's position.
    public static final Unit removeImageAt(Function1<? super Integer, Unit> onRemoveImage, int index) {
        // Called from the cached lambda with the index fixed when that lambda was built.
        onRemoveImage.invoke(index);
        return Unit.INSTANCE;
    }

}
