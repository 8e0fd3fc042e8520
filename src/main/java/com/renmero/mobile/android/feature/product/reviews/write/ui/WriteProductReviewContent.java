/*
 * Builds the write-review screen as one composable: a column with a theme background colour holds
 * a title bar, given an icon, the review title text and onNavigateBack, followed by a box holding
 * the review form and the notification area for notificationHandler. The form gets the state,
 * image errors, rating state and the remaining callbacks as passed in. content packs a changed or
 * unchanged answer for each argument into two flag words and passes whether anything changed to r,
 * drawing only when r returns true. It then registers writeProductReviewContent so a later pass
 * re-runs content with the same arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.feature.product.reviews.write.ui.form.WriteProductReviewForm;
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewState;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationsKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class WriteProductReviewContent {
    /**
     * Restart entry: sets bit 0 of the first captured flag word before passing it through w3.a,
     * passes the second through w3.a as is, and ignores its own last parameter. It returns Unit so
     * it can be the body of the two-argument lambda registered at the end of content.
     */
    public static Unit writeProductReviewContent(WriteProductReviewState state, Map reviewImageErrors, RatingInputState ratingState, NotificationHandler notificationHandler, Function0 onDiscardDialogDismiss, Function0 onNavigateBack, Function1 onRatingChanged, Function2 onFormFieldChanged, Function0 onSubmitButtonClicked, Function0 onAddImagesButtonClicked, Function1 onImageRemove, int changed, int changed1, androidx.compose.runtime.r composer, int param) {
        content(state, reviewImageErrors, ratingState, notificationHandler, onDiscardDialogDismiss, onNavigateBack, onRatingChanged, onFormFieldChanged, onSubmitButtonClicked, onAddImagesButtonClicked, onImageRemove, composer, w3.a(changed | 1), w3.a(changed1));
        return Unit.INSTANCE;
    }

    public static final void content(final WriteProductReviewState writeProductReviewState, final Map map, final RatingInputState ratingInputState, final NotificationHandler notificationHandler, final Function0 onDiscardDialogDismiss, final Function0 onNavigateBack, final Function1 onRatingChanged, final Function2 onFormFieldChanged, final Function0 onSubmitButtonClicked, final Function0 onAddImagesButtonClicked, final Function1 onImageRemove, androidx.compose.runtime.r composer, int param, int param2) {
        int dirty;
        int dirty1;
        androidx.compose.runtime.r composer2 = composer.h(-601935881);
        // Each argument owns a three-bit slot in dirty, starting at bit 1 (state: 2, 4, 8). When
        // the caller left the slot's low two bits at 0, the composer is asked with W or G, chosen
        // by the slot's third bit; a true answer stores 4 and a false one 2. Otherwise the
        // caller's bits are kept.
        if ((param & 6) == 0) {
            dirty = (((param & 8) == 0 ? composer2.W(writeProductReviewState) : composer2.G(writeProductReviewState)) ? 4 : 2) | param;
        } else {
            dirty = param;
        }
        if ((param & 48) == 0) {
            dirty |= ((param & 64) == 0 ? composer2.W(map) : composer2.G(map)) ? 32 : 16;
        }
        if ((param & 384) == 0) {
            dirty |= ((param & 512) == 0 ? composer2.W(ratingInputState) : composer2.G(ratingInputState)) ? 256 : 128;
        }
        if ((param & 3072) == 0) {
            dirty |= ((param & 4096) == 0 ? composer2.W(notificationHandler) : composer2.G(notificationHandler)) ? 2048 : 1024;
        }
        if ((param & 24576) == 0) {
            // The callbacks are checked with G only; for onDiscardDialogDismiss a true answer sets
            // 16384 and a false one 8192.
            dirty |= composer2.G(onDiscardDialogDismiss) ? 16384 : 8192;
        }
        if ((196608 & param) == 0) {
            dirty |= composer2.G(onNavigateBack) ? 131072 : 65536;
        }
        if ((1572864 & param) == 0) {
            dirty |= composer2.G(onRatingChanged) ? 1048576 : 524288;
        }
        if ((12582912 & param) == 0) {
            dirty |= composer2.G(onFormFieldChanged) ? 8388608 : 4194304;
        }
        if ((100663296 & param) == 0) {
            dirty |= composer2.G(onSubmitButtonClicked) ? 67108864 : 33554432;
        }
        if ((805306368 & param) == 0) {
            dirty |= composer2.G(onAddImagesButtonClicked) ? 536870912 : 268435456;
        }
        // Ten slots already fill bits 1 to 30, so onImageRemove gets its slot in the second word,
        // dirty1, at the low position the first argument uses.
        if ((param2 & 6) == 0) {
            dirty1 = param2 | (composer2.G(onImageRemove) ? 4 : 2);
        } else {
            dirty1 = param2;
        }
        // 306783378 sets bits 1, 4, 7 and so on up to 28, the false-answer bit (2, 16, 128 …) of
        // every slot, and the mask adds bit 0. The first argument to r is therefore false only
        // when each of the ten slots has that bit set, bit 0 is clear, and onImageRemove's slot in
        // dirty1 reads 2; when r returns false, the else branch calls N and nothing is drawn.
        if (composer2.r((306783379 & dirty) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-601935881, dirty, dirty1, "com.renmero.mobile.android.feature.product.reviews.write.ui.WriteProductReviewContent (WriteProductReviewContent.kt:41)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rootModifier = a4.d(androidx.compose.foundation.j.d(modifierCompanion, SaltTheme.INSTANCE.getColors(composer2, 6).D(), null, 2, null), 0.0f, 1, null);
            k.n verticalArrangement = k.a.k();
            c.a alignment = c.a;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), composer2, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer2, 0));
            f0 localMap = composer2.t();
            androidx.compose.ui.r composedModifier = androidx.compose.ui.m.h(composer2, rootModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // The node is set up in a fixed order: k() is checked, J is called, then either M with
            // the node factory or u depending on f(), and the updater writes the measure policy,
            // local map, key hash and modifier. The box below repeats the same steps.
            if (composer2.k() == null) {
                m.d();
            }
            composer2.J();
            if (composer2.f()) {
                composer2.M(factory);
            } else {
                composer2.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer2);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, composedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            BottomSheetTitleIcon titleIcon = new BottomSheetTitleIcon(DrawableIds.titleIcon, null, 2, null);
            String title = androidx.compose.ui.res.h.c(ResourceIds.writeReviewTitle, composer2, 0);
            // The semantics lambda is built only when E returns the empty marker r.a.a(), then
            // stored with v, so passes that get it back from E reuse it instead of creating a new
            // one.
            Object semanticsBlock = composer2.E();
            if (semanticsBlock == r.a.a()) {
                semanticsBlock = (Function1<j1, Unit>) receiver -> emptySemantics(receiver);
                composer2.v(semanticsBlock);
            }
            androidx.compose.ui.r titleModifier = a0.c(modifierCompanion, true, (Function1) semanticsBlock);
            // Shifting by 6 moves onNavigateBack's slot from bits 16–18 to bits 10–12, the
            // fourth-argument slot that the & 0x1c00 keeps for BottomSheetTitle; for a changed
            // onNavigateBack, 131072 >> 6 = 2048.
            int dirtyShifted = dirty >> 6;
            BottomSheetTitleKt.BottomSheetTitle(titleModifier, null, title, onNavigateBack, null, null, titleIcon, 0, null, null, null, 0L, false, null, composer2, dirtyShifted & 0x1c00, 0, 16306);
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int compositeKeyHash2 = Long.hashCode(m.b(composer2, 0));
            f0 localMap2 = composer2.t();
            androidx.compose.ui.r modifier = androidx.compose.ui.m.h(composer2, modifierCompanion);
            Function0 factory2 = nodeCompanion.k();
            if (composer2.k() == null) {
                m.d();
            }
            composer2.J();
            if (composer2.f()) {
                composer2.M(factory2);
            } else {
                composer2.u();
            }
            androidx.compose.runtime.r updater2 = b6.c(composer2);
            b6.g(updater2, boxMeasurePolicy, nodeCompanion.m());
            b6.g(updater2, localMap2, nodeCompanion.o());
            b6.g(updater2, compositeKeyHash2, nodeCompanion.l());
            b6.f(updater2, nodeCompanion.j());
            b6.g(updater2, modifier, nodeCompanion.n());
            z boxScope = z.a;
            // Each argument's slot is moved to its place in the form's parameter order. State, map
            // and rating state stay at bits 1–9. onSubmitButtonClicked moves from bits 25–27 to
            // 10–12 (>> 15), and onRatingChanged, onFormFieldChanged and onAddImagesButtonClicked
            // come from dirtyShifted. onDiscardDialogDismiss moves from 13–15 to 19–21 (<< 6), and
            // onImageRemove from dirty1's bits 1–3 to 25–27 (<< 24).
            WriteProductReviewForm.form(writeProductReviewState, map, ratingInputState, onSubmitButtonClicked, onRatingChanged, onFormFieldChanged, onDiscardDialogDismiss, onAddImagesButtonClicked, onImageRemove, composer2, dirty1 << 24 & 0xe000000 | (WriteProductReviewState.MAX_IMAGES | dirty & 0xe | dirty & 0x70 | RatingInputState.DefaultKey << 6 | dirty & 0x380 | dirty >> 15 & 0x1c00 | 0xe000 & dirtyShifted | 0x70000 & dirtyShifted | dirty << 6 & 0x380000 | 0x1c00000 & dirtyShifted));
            // notificationHandler's slot at bits 10–12 is brought down to bits 1–3 for the first
            // parameter; with 2048 set, 2048 << 3 = 16384, >> 12 = 4, & 14 = 4.
            SaltNotificationsKt.SaltNotifications(notificationHandler, false, composer2, ((dirty << 3) >> 12) & 14, 2);
            composer2.x();
            composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        // When l returns a non-null scope, it is given a lambda that re-enters through
        // writeProductReviewContent with the same arguments and the original param and param2.
        s4 scope = composer2.l();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> writeProductReviewContent(writeProductReviewState, map, ratingInputState, notificationHandler, onDiscardDialogDismiss, onNavigateBack, onRatingChanged, onFormFieldChanged, onSubmitButtonClicked, onAddImagesButtonClicked, onImageRemove, param, param2, restartComposer, restartChanged));
        }
    }

    // Semantics block for the title: merges descendants without adding properties.
    public static final Unit emptySemantics(j1 receiver) {
        return Unit.INSTANCE;
    }
}
