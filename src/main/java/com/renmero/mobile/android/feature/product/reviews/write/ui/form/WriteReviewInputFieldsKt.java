/*
 * Lays out the write-review form as one column: a title field, a review text area, an image input
 * when config allows it, and a nickname field. Each text field appears only when fieldStates has
 * an entry for its ReviewField. Edits reach onTextChanged tagged with that field, and focus and
 * size changes reach the matching callbacks. Title and nickname each keep a TextFieldState tied to
 * the selection state's query through TextChangeEffect and TextRestoreSyncEffect, while the review
 * area is fed the query string directly. Callback lambdas are stored and rebuilt only when their
 * parameter's dirty bits report a change, and writeReviewInputFieldsRestart re-enters with the
 * original arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui.form;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.focus.e;
import androidx.compose.ui.focus.r0;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.d0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.SelectionState;
import com.renmero.mobile.android.core.ui.utils.MaxLengthFiltersKt;
import com.renmero.mobile.android.core.ui.utils.TextChangeEffectKt;
import com.renmero.mobile.android.core.ui.utils.TextRestoreSyncEffectKt;
import com.renmero.mobile.android.feature.product.reviews.write.ui.ReviewField;
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewConfig;
import com.renmero.mobile.android.salt.components.textinput.SaltTextAreaKt;
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Abstract with only static members; the composable and its lambda bodies live here as helpers.
 */
public abstract class WriteReviewInputFieldsKt {
    /**
     * changed packs the first ten parameters three bits per slot, starting at bit 1, with bit 0 as
     * the force bit. changed1 packs the three size callbacks and the modifier the same way. Bit
     * 0x2000 of defaults marks an omitted modifier.
     */
    public static final void WriteReviewInputFields(final Map<ReviewField, SelectionState> fieldStates,
            final WriteProductReviewConfig config, final List images, final int totalImages,
            final int totalUploadingImages, final Function1<ReviewField, Unit> onFocusChanged,
            final Function2<ReviewField, String, Unit> onTextChanged, final Function0 onAddImageClicked,
            final Function1 onImageClicked, final Function1<Float, Unit> onFormSizeChanged,
            final Function1<Float, Unit> onTitleSizeChanged, final Function1<Float, Unit> onReviewSizeChanged,
            final Function1<Float, Unit> onNicknameSizeChanged, r modifier, androidx.compose.runtime.r composer,
            final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        androidx.compose.runtime.r restartComposer = composer.h(1325254262);
        // Each slot is tested only when the caller left its two low bits clear. The result is 4
        // for changed or 2 for unchanged, shifted to the slot. For fieldStates, config and images,
        // the slot's third bit picks W or G. Example: config's slot starts at bit 4, so it gets 32
        // or 16.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(fieldStates) : restartComposer.G(fieldStates)) ? 4 : 2)
                    | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(config) : restartComposer.G(config)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(images) : restartComposer.G(images)) ? 256 : 128;
        }
        // The two int counts are tested with c() and not with the object checks.
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.c(totalImages) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.c(totalUploadingImages) ? 16384 : 8192;
        }
        // Callback parameters use G alone; they have no third-bit choice.
        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.G(onFocusChanged) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.G(onTextChanged) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.G(onAddImageClicked) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.G(onImageClicked) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.G(onFormSizeChanged) ? 536870912 : 268435456;
        }
        // changed1 restarts numbering at bit 1, so onTitleSizeChanged takes 4 or 2 here just as
        // fieldStates does in dirty.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.G(onTitleSizeChanged) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.G(onReviewSizeChanged) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.G(onNicknameSizeChanged) ? 256 : 128;
        }
        // 0x2000 is bit 13, and the modifier is the fourteenth parameter counting from bit 0. When
        // it is defaulted, its changed1 slot is forced to 0xc00 without any check.
        int modifierDefault = defaults & 0x2000;
        if (modifierDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.W(modifier) ? 2048 : 1024;
        }
        r actualModifier;
        // Skipping is only allowed when every parameter is known to be unchanged.
        if (restartComposer.r((dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            } else {
                actualModifier = modifier;
            }
            if (t.j()) {
                t.m(1325254262, dirty, dirty1,
                        "com.renmero.mobile.android.feature.product.reviews.write.ui.form.WriteReviewInputFields (WriteReviewInputFields.kt:49)");
            }
            // 0x70000000 isolates the onFormSizeChanged slot at bits 28 to 30. 536870912 is 4
            // shifted to that slot, so the lambda is rebuilt when that callback changed or when
            // E() returns the sentinel.
            boolean formSizeCallbackChanged = (0x70000000 & dirty) == 536870912;
            Object formSizeCallback = restartComposer.E();
            if (formSizeCallbackChanged || formSizeCallback == androidx.compose.runtime.r.a_5.a()) {
                formSizeCallback = (Function1<c0, Unit>) coordinates -> reportFormSize(onFormSizeChanged, coordinates);
                restartComposer.v(formSizeCallback);
            }
            // The column node receives actualModifier with the size lambda attached through o1.a.
            // Its spacing comes from the theme's field spacing.
            r columnModifier = o1.a(actualModifier, (Function1) formSizeCallback);
            z0 measurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getFieldSpacing()),
                    c.a_5.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Every branch, including the empty ones, opens with its own X key and ends with R, so
            // the calls stay balanced whichever answer fieldStates gives.
            SelectionState titleState = fieldStates.get(ReviewField.TITLE);
            if (titleState == null) {
                restartComposer.X(-1142324242);
                restartComposer.R();
            } else {
                restartComposer.X(-1142324241);
                // inputs is empty, so the stored state depends only on the saver and the factory.
                // The factory is rebuilt when G(titleState) is true and then captures the new
                // titleState.
                Object[] inputs = new Object[0];
                TextFieldState.Saver stateSaver = TextFieldState.Saver.INSTANCE;
                boolean stateChanged = restartComposer.G(titleState);
                Object titleStateFactory = restartComposer.E();
                if (stateChanged || titleStateFactory == androidx.compose.runtime.r.a_5.a()) {
                    titleStateFactory = (Function0<TextFieldState>) () -> createTitleState(titleState);
                    restartComposer.v(titleStateFactory);
                }
                TextFieldState titleTextState = (TextFieldState) androidx.compose.runtime.saveable.f.k(inputs, stateSaver,
                        (Function0) titleStateFactory, restartComposer, 48);
                // 0x380000 covers onTextChanged's slot at bits 19 to 21, and 1048576 is its
                // changed value. Both the change and restore lambdas reuse this one reading.
                int textCallbackBits = dirty & 0x380000;
                boolean textCallbackChanged = textCallbackBits == 1048576;
                Object titleChangedCallback = restartComposer.E();
                if (textCallbackChanged || titleChangedCallback == androidx.compose.runtime.r.a_5.a()) {
                    titleChangedCallback = (Function1<String, Unit>) text -> titleTextChanged(onTextChanged, text);
                    restartComposer.v(titleChangedCallback);
                }
                // Both effects get the same titleTextState. The restore effect also gets
                // titleState.getQuery(). Both callbacks end in onTextChanged with
                // ReviewField.TITLE.
                TextChangeEffectKt.TextChangeEffect(titleTextState, (Function1) titleChangedCallback, restartComposer,
                        0);
                String titleText = titleState.getQuery();
                boolean restoreCallbackChanged = textCallbackBits == 1048576;
                Object titleRestoredCallback = restartComposer.E();
                if (restoreCallbackChanged || titleRestoredCallback == androidx.compose.runtime.r.a_5.a()) {
                    titleRestoredCallback = (Function1<String, Unit>) text -> titleTextRestored(onTextChanged, text);
                    restartComposer.v(titleRestoredCallback);
                }
                TextRestoreSyncEffectKt.TextRestoreSyncEffect(titleTextState, titleText,
                        (Function1) titleRestoredCallback, restartComposer, 0);
                // The title length is capped by a filter built from config. The review field
                // instead passes its text through StringsKt.take in reviewTextChanged.
                androidx.compose.foundation.text.input.b titleMaxLength = MaxLengthFiltersKt.maxLengthFilter(
                        androidx.compose.foundation.text.input.b.a_5, config.getTitleMaxCharLength());
                String titleLabel = androidx.compose.ui.res.h.c(ResourceIds.write_review_title_label,
                        restartComposer, 0);
                String titlePlaceholder = androidx.compose.ui.res.h.c(ResourceIds.write_review_title_label,
                        restartComposer, 0);
                String titleSelected = titleState.getSelected();
                r.a modifierCompanion = r.M0;
                // dirty1 & 0xe is onTitleSizeChanged's slot at bits 1 to 3, and 4 is its changed
                // value.
                boolean titleSizeCallbackChanged = (dirty1 & 0xe) == 4;
                Object titleSizeCallback = restartComposer.E();
                if (titleSizeCallbackChanged || titleSizeCallback == androidx.compose.runtime.r.a_5.a()) {
                    titleSizeCallback = (Function1<c0, Unit>) coordinates -> reportTitleSize(onTitleSizeChanged,
                            coordinates);
                    restartComposer.v(titleSizeCallback);
                }
                // The size lambda starts from a fresh r.M0 chain rather than actualModifier, and
                // v6.a then adds the string write_product_review_title.
                r titleModifier = v6.a(o1.a(modifierCompanion, (Function1) titleSizeCallback),
                        "write_product_review_title");
                // 0x70000 is onFocusChanged's slot at bits 16 to 18, and 131072 is its changed
                // value. Title and nickname run the same test but build separate lambdas.
                boolean focusCallbackChanged = (dirty & 0x70000) == 131072;
                Object titleFocusCallback = restartComposer.E();
                if (focusCallbackChanged || titleFocusCallback == androidx.compose.runtime.r.a_5.a()) {
                    titleFocusCallback = (Function1<r0, Unit>) focusState -> titleFocusChanged(onFocusChanged,
                            focusState);
                    restartComposer.v(titleFocusCallback);
                }
                // The focus lambda is chained onto titleModifier with e.a. titleMaxLength goes in
                // as the last object argument after the run of nulls.
                SaltTextFieldKt.SaltTextField(titleTextState, titleLabel,
                        e.a(titleModifier, (Function1) titleFocusCallback), false, false, false, titlePlaceholder,
                        false, null, titleSelected, null, null, null, null, null, titleMaxLength, restartComposer, 0,
                        0, 32184);
                Unit titleResult = Unit.INSTANCE;
                restartComposer.R();
            }
            SelectionState reviewState = fieldStates.get(ReviewField.REVIEW);
            if (reviewState == null) {
                restartComposer.X(-1140833390);
                restartComposer.R();
            } else {
                restartComposer.X(-1140833389);
                // The review area has no TextFieldState. It gets the query string and its change
                // lambda, so every edit goes through reviewTextChanged.
                String reviewText = reviewState.getQuery();
                String reviewLabel = androidx.compose.ui.res.h.c(ResourceIds.write_review_text_label,
                        restartComposer, 0);
                String reviewPlaceholder = androidx.compose.ui.res.h.c(ResourceIds.write_review_text_label,
                        restartComposer, 0);
                String reviewSelected = reviewState.getSelected();
                boolean reviewSizeCallbackChanged = (dirty1 & 0x70) == 32;
                Object reviewSizeCallback = restartComposer.E();
                if (reviewSizeCallbackChanged || reviewSizeCallback == androidx.compose.runtime.r.a_5.a()) {
                    reviewSizeCallback = (Function1<c0, Unit>) coordinates -> reportReviewSize(onReviewSizeChanged,
                            coordinates);
                    restartComposer.v(reviewSizeCallback);
                }
                r reviewModifier = o1.a(actualModifier, (Function1) reviewSizeCallback);
                // The value 140 passes through unit.h.g and then unit.h.d before reaching
                // SaltTextAreaImpl.
                float reviewMinHeight = androidx.compose.ui.unit.h.g(140.0F);
                // Non-short-circuit so that the config instance check always runs.
                boolean reviewCallbackChanged = (dirty & 0x380000) == 1048576
                        | ((dirty & 0x70) == 32 || ((dirty & 0x40) != 0 && restartComposer.G(config)));
                Object reviewChangedCallback = restartComposer.E();
                if (reviewCallbackChanged || reviewChangedCallback == androidx.compose.runtime.r.a_5.a()) {
                    reviewChangedCallback = (Function1<String, Unit>) text -> reviewTextChanged(onTextChanged, config,
                            text);
                    restartComposer.v(reviewChangedCallback);
                }
                SaltTextAreaKt.SaltTextAreaImpl(reviewText, (Function1) reviewChangedCallback, reviewLabel,
                        androidx.compose.ui.unit.h.d(reviewMinHeight), reviewModifier, false, false, false,
                        reviewPlaceholder, false, null, reviewSelected, null, null, null, null, restartComposer, 3072,
                        0, 63200);
                Unit reviewResult = Unit.INSTANCE;
                restartComposer.R();
            }
            // The image input is composed only when config.getShowImageUpload() is true. Otherwise
            // an empty keyed group keeps the structure balanced.
            if (config.getShowImageUpload()) {
                restartComposer.X(-1140162022);
                // The caller's bits are moved into ReviewImageInput's slot layout. Shifting by 6
                // moves images from bits 7 to 9 down to 1 to 3, and the two counts into 4 to 9,
                // all kept by 0x3fe. Shifting by 12 moves onAddImageClicked from bits 22 to 24
                // down to 10 to 12 (0x1c00), and onImageClicked from 25 to 27 down to 13 to 15
                // (0xe000).
                int shiftedDirty = dirty >> 12;
                ReviewImageInputKt.ReviewImageInput(images, totalImages, totalUploadingImages, onAddImageClicked,
                        onImageClicked, restartComposer,
                        dirty >> 6 & 0x3fe | shiftedDirty & 0x1c00 | shiftedDirty & 0xe000);
                restartComposer.R();
            } else {
                restartComposer.X(-1139908318);
                restartComposer.R();
            }
            // The nickname mirrors the title branch, with its own keys, a factory seeded from
            // nicknameState, and a filter built from getNicknameMaxCharLength.
            SelectionState nicknameState = fieldStates.get(ReviewField.NICKNAME);
            if (nicknameState == null) {
                restartComposer.X(-1139824433);
                restartComposer.R();
            } else {
                restartComposer.X(-1139824432);
                Object[] inputs = new Object[0];
                TextFieldState.Saver stateSaver = TextFieldState.Saver.INSTANCE;
                boolean stateChanged = restartComposer.G(nicknameState);
                Object nicknameStateFactory = restartComposer.E();
                if (stateChanged || nicknameStateFactory == androidx.compose.runtime.r.a_5.a()) {
                    nicknameStateFactory = (Function0<TextFieldState>) () -> createNicknameState(nicknameState);
                    restartComposer.v(nicknameStateFactory);
                }
                TextFieldState nicknameTextState = (TextFieldState) androidx.compose.runtime.saveable.f.k(inputs, stateSaver,
                        (Function0) nicknameStateFactory, restartComposer, 48);
                int textCallbackBits = dirty & 0x380000;
                boolean textCallbackChanged = textCallbackBits == 1048576;
                Object nicknameChangedCallback = restartComposer.E();
                if (textCallbackChanged || nicknameChangedCallback == androidx.compose.runtime.r.a_5.a()) {
                    nicknameChangedCallback = (Function1<String, Unit>) text -> nicknameTextChanged(onTextChanged,
                            text);
                    restartComposer.v(nicknameChangedCallback);
                }
                TextChangeEffectKt.TextChangeEffect(nicknameTextState, (Function1) nicknameChangedCallback,
                        restartComposer, 0);
                String nicknameText = nicknameState.getQuery();
                boolean restoreCallbackChanged = textCallbackBits == 1048576;
                Object nicknameRestoredCallback = restartComposer.E();
                if (restoreCallbackChanged || nicknameRestoredCallback == androidx.compose.runtime.r.a_5.a()) {
                    nicknameRestoredCallback = (Function1<String, Unit>) text -> nicknameTextRestored(onTextChanged,
                            text);
                    restartComposer.v(nicknameRestoredCallback);
                }
                TextRestoreSyncEffectKt.TextRestoreSyncEffect(nicknameTextState, nicknameText,
                        (Function1) nicknameRestoredCallback, restartComposer, 0);
                androidx.compose.foundation.text.input.b nicknameMaxLength = MaxLengthFiltersKt.maxLengthFilter(
                        androidx.compose.foundation.text.input.b.a_5, config.getNicknameMaxCharLength());
                String nicknameLabel = androidx.compose.ui.res.h.c(ResourceIds.write_review_nickname_label,
                        restartComposer, 0);
                String nicknamePlaceholder = androidx.compose.ui.res.h.c(ResourceIds.write_review_nickname_label,
                        restartComposer, 0);
                String nicknameSelected = nicknameState.getSelected();
                r.a modifierCompanion = r.M0;
                // dirty1 & 0x380 is onNicknameSizeChanged's slot at bits 7 to 9, and 256 is its
                // changed value.
                boolean nicknameSizeCallbackChanged = (dirty1 & 0x380) == 256;
                Object nicknameSizeCallback = restartComposer.E();
                if (nicknameSizeCallbackChanged || nicknameSizeCallback == androidx.compose.runtime.r.a_5.a()) {
                    nicknameSizeCallback = (Function1<c0, Unit>) coordinates -> reportNicknameSize(
                            onNicknameSizeChanged, coordinates);
                    restartComposer.v(nicknameSizeCallback);
                }
                r nicknameModifier = v6.a(o1.a(modifierCompanion, (Function1) nicknameSizeCallback),
                        "write_product_review_nickname");
                boolean focusCallbackChanged = (dirty & 0x70000) == 131072;
                Object nicknameFocusCallback = restartComposer.E();
                if (focusCallbackChanged || nicknameFocusCallback == androidx.compose.runtime.r.a_5.a()) {
                    nicknameFocusCallback = (Function1<r0, Unit>) focusState -> nicknameFocusChanged(onFocusChanged,
                            focusState);
                    restartComposer.v(nicknameFocusCallback);
                }
                SaltTextFieldKt.SaltTextField(nicknameTextState, nicknameLabel,
                        e.a(nicknameModifier, (Function1) nicknameFocusCallback), false, false, false,
                        nicknamePlaceholder, false, null, nicknameSelected, null, null, null, null, null,
                        nicknameMaxLength, restartComposer, 0, 0, 32184);
                Unit nicknameResult = Unit.INSTANCE;
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // On the skip path nothing was resolved, so the restart lambda captures the caller's
            // modifier and the defaults mask resolves it again on re-entry.
            restartComposer.N();
            actualModifier = modifier;
        }
        // When l() returns a scope, the lambda stores every argument plus the caller's original
        // changed, changed1 and defaults, not the dirty values computed here.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r restartModifier = actualModifier;
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer,
                    force) -> writeReviewInputFieldsRestart(fieldStates, config, images, totalImages,
                            totalUploadingImages, onFocusChanged, onTextChanged, onAddImageClicked, onImageClicked,
                            onFormSizeChanged, onTitleSizeChanged, onReviewSizeChanged, onNicknameSizeChanged,
                            restartModifier, changed, changed1, defaults, nextComposer, force));
        }
    }

    /**
     * Only changed gets bit 0 ORed in, while changed1 passes through w3.a alone. That bit alone
     * makes dirty & 0x12492493 differ from 306783378, so the body runs. Example: 0x12492492
     * becomes 0x12492493 and fails the equality.
     */
    public static Unit writeReviewInputFieldsRestart(Map fieldStates, WriteProductReviewConfig config, List images,
            int totalImages, int totalUploadingImages, Function1 onFocusChanged, Function2 onTextChanged,
            Function0 onAddImageClicked, Function1 onImageClicked, Function1 onFormSizeChanged,
            Function1 onTitleSizeChanged, Function1 onReviewSizeChanged, Function1 onNicknameSizeChanged,
            r modifier, int changed, int changed1, int defaults, androidx.compose.runtime.r composer, int force) {
        WriteReviewInputFields(fieldStates, config, images, totalImages, totalUploadingImages, onFocusChanged,
                onTextChanged, onAddImageClicked, onImageClicked, onFormSizeChanged, onTitleSizeChanged,
                onReviewSizeChanged, onNicknameSizeChanged, modifier, composer, w3.a(changed | 1), w3.a(changed1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Keeps the low 32 bits of the long from d0.g and reinterprets them as a float. Example: low
     * bits 0x43480000 yield 200.0f, whatever the high half holds.
     */
    public static final Unit reportFormSize(Function1 onSizeChanged, c0 coordinates) {
        onSizeChanged.invoke(Float.intBitsToFloat((int) (d0.g(coordinates) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    /**
     * Builds the TextFieldState through BridgeMh.make with an explicit constructor signature,
     * starting from the query that selectionState holds when the factory runs.
     */
    public static final TextFieldState createTitleState(SelectionState selectionState) {
        return (TextFieldState) androidx.compose.runtime.BridgeMh.make(TextFieldState.class, new Class<?>[] {String.class,
                long.class, int.class, kotlin.jvm.internal.DefaultConstructorMarker.class}, selectionState.getQuery(), 0L, 2, null);
    }

    /**
     * Reports every change from the title's TextFieldState as a TITLE edit.
     */
    public static final Unit titleTextChanged(Function2 onTextChanged, String text) {
        onTextChanged.invoke(ReviewField.TITLE, text);
        return Unit.INSTANCE;
    }

    /**
     * Forwards exactly as titleTextChanged does, but sits in its own stored lambda, so the restore
     * effect's callback is cached on its own.
     */
    public static final Unit titleTextRestored(Function2 onTextChanged, String text) {
        onTextChanged.invoke(ReviewField.TITLE, text);
        return Unit.INSTANCE;
    }

    /**
     * Same low-32-bit float extraction as reportFormSize, sent to the title's size callback.
     */
    public static final Unit reportTitleSize(Function1 onSizeChanged, c0 coordinates) {
        onSizeChanged.invoke(Float.intBitsToFloat((int) (d0.g(coordinates) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    /**
     * focusState is ignored, so gaining and losing focus both report TITLE.
     */
    public static final Unit titleFocusChanged(Function1 onFocusChanged, r0 focusState) {
        onFocusChanged.invoke(ReviewField.TITLE);
        return Unit.INSTANCE;
    }

    /**
     * Same float extraction, sent to onReviewSizeChanged.
     */
    public static final Unit reportReviewSize(Function1 onSizeChanged, c0 coordinates) {
        onSizeChanged.invoke(Float.intBitsToFloat((int) (d0.g(coordinates) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    /**
     * Example: with a review max of 5, "abcdefg" is reported as "abcde", and shorter text passes
     * through unchanged. A max of 0 reports an empty string, and a negative max makes take throw
     * IllegalArgumentException.
     */
    public static final Unit reviewTextChanged(Function2 onTextChanged, WriteProductReviewConfig config,
            String text) {
        // The review text passes through StringsKt.take with the configured review max length before
        // reaching the callback. Title and nickname get their limit from a maxLengthFilter on the
        // field instead.
        onTextChanged.invoke(ReviewField.REVIEW, StringsKt.take(text, config.getReviewMaxCharLength()));
        return Unit.INSTANCE;
    }

    /**
     * Same construction as createTitleState, seeded from the nickname's selection state.
     */
    public static final TextFieldState createNicknameState(SelectionState selectionState) {
        return (TextFieldState) androidx.compose.runtime.BridgeMh.make(TextFieldState.class, new Class<?>[] {String.class,
                long.class, int.class, kotlin.jvm.internal.DefaultConstructorMarker.class}, selectionState.getQuery(), 0L, 2, null);
    }

    /**
     * Tags text changes from the nickname's TextFieldState as NICKNAME.
     */
    public static final Unit nicknameTextChanged(Function2 onTextChanged, String text) {
        onTextChanged.invoke(ReviewField.NICKNAME, text);
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as nicknameTextChanged, held in its own stored lambda for the restore
     * effect.
     */
    public static final Unit nicknameTextRestored(Function2 onTextChanged, String text) {
        onTextChanged.invoke(ReviewField.NICKNAME, text);
        return Unit.INSTANCE;
    }

    /**
     * Same float extraction, sent to onNicknameSizeChanged.
     */
    public static final Unit reportNicknameSize(Function1 onSizeChanged, c0 coordinates) {
        onSizeChanged.invoke(Float.intBitsToFloat((int) (d0.g(coordinates) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    /**
     * focusState is ignored here too, so every focus event reports NICKNAME.
     */
    public static final Unit nicknameFocusChanged(Function1 onFocusChanged, r0 focusState) {
        onFocusChanged.invoke(ReviewField.NICKNAME);
        return Unit.INSTANCE;
    }
}
