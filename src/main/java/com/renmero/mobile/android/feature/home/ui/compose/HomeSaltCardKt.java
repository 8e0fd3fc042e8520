package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class HomeSaltCardKt {
    // Re-runs the composable when its restart scope is invalidated.
    public static Unit restartHomeSaltCard(String cardId, CardContent cardContent, r modifier, Function1<? super String, Unit> onImpression, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        HomeSaltCardContent(cardId, cardContent, modifier, onImpression, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void HomeSaltCardContent(final String cardId, final CardContent cardContent, r modifier, Function1<? super String, Unit> onImpression, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        // A null cardId or cardContent throws NullPointerException here.
        cardId.getClass();
        cardContent.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(1150545604);
        // The slots are cardId in 2/4, cardContent in 16/32, modifier in 128/256 and onImpression
        // in 1024/2048.
        if ((changed & 6) == 0) {
            dirty = (composer.W(cardId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // When changed has 64, cardContent is checked with G instead of W; either result sets
            // 32 when true and 16 when false.
            dirty |= ((changed & 64) == 0 ? composer.W(cardContent) : composer.G(cardContent)) ? 32 : 16;
        }
        // In defaults, 4 marks the modifier and 8 the callback as defaulted. Each fills its whole
        // slot (384 or 3072) and skips the check. A defaulted onImpression becomes null, so the
        // card is then drawn without the impression wrapper.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.W(modifier) ? 256 : 128;
        }
        int onImpressionDefault = defaults & 8;
        if (onImpressionDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.G(onImpression) ? 2048 : 1024;
        }
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (onImpressionDefault != 0) {
                onImpression = null;
            }
            if (t.j()) {
                t.m(1150545604, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeSaltCard (HomeSaltCard.kt:15)");
            }
            // Shifting by 6 moves the modifier slot from 128/256 to 2/4 and the onImpression slot
            // from 1024/2048 to 16/32, and these become the lambda's first two slots.
            int shiftedDirty = dirty >> 6;
            int groupChanged = shiftedDirty & 126;
            r cardModifier;
            if (onImpression != null) {
                composer.X(1192817156);
                int lambdaChanged = shiftedDirty & 112 | (((groupChanged >> 3) & 8) << 3 | shiftedDirty & 14);
                composer.X(-792448148);
                if (t.j()) {
                    t.m(-792448148, lambdaChanged, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeSaltCard.<anonymous> (HomeSaltCard.kt:18)");
                }
                final Function1<? super String, Unit> callback = onImpression;
                // A new lambda is built when the callback slot is 32. For any slot other than 16,
                // 32 or 48, composer.W(callback) decides. For example, slot 16 gives 16 ^ 48 = 32,
                // which is not above 32, so the callback alone does not force a rebuild.
                // cardIdChanged requires the cardId slot to be exactly 4.
                boolean callbackChanged = (((lambdaChanged & 112) ^ 48) > 32 && composer.W(callback)) || (lambdaChanged & 48) == 32;
                boolean cardIdChanged = (dirty & 14) == 4;
                Object remembered = composer.E();
                // Reusing the value from composer.E() keeps the same function object across
                // reruns. A value equal to r.a_5.a() also forces a new lambda, which is handed to
                // composer.v.
                if (callbackChanged || cardIdChanged || remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function1) value -> onCardClick(callback, cardId, value);
                    composer.v(remembered);
                }
                // impressionFast receives cardId, 0L and 0.01f, with the kept lambda as its
                // callback.
                cardModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(modifier, cardId, 0L, 0.01f, (Function1) remembered));
                if (t.j()) {
                    t.l();
                }
                composer.R();
                composer.R();
            } else {
                cardModifier = modifier;
                composer.X(1192849675);
                composer.R();
            }
            // dirty & 112 passes the cardContent slot at the same position, and
            // CardContent.$stable is shifted into that slot.
            SaltCardKt.SaltCard(cardModifier, cardContent, composer, (dirty & 112) | (CardContent.$stable << 3), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final r restartModifier = modifier;
            // Copies are needed because modifier and onImpression are reassigned when defaulted.
            final Function1<? super String, Unit> restartOnImpression = onImpression;
            scope.a((nextComposer, nextChanged) -> restartHomeSaltCard(cardId, cardContent, restartModifier, restartOnImpression, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * The received value is only checked for null. Only cardId is reported, so every call from one
     * card passes onImpression the same id.
     */
    public static final Unit onCardClick(Function1<? super String, Unit> onImpression, String cardId, Object value) {
        value.getClass();
        onImpression.invoke(cardId);
        return Unit.INSTANCE;
    }
}
