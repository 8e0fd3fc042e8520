/*
 * Renders a full-width clickable dropdown-style field whose text is the title, or a title prefix
 * plus the label in a second style when a label is given, followed by a trailing icon.
 * DropdownField resolves defaults, builds the styled text and remembered semantics, then emits a
 * column node wrapping a fixed-height SaltBox. The box's content lambda goes through
 * dropdownFieldContent into DropdownField$lambda$3, which lays out the text and the icon in a row.
 * On invalidation the runtime calls updateDropdownField, which re-enters DropdownField with the
 * last resolved arguments.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts;

import androidx.compose.animation.l;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.r;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class DropdownFieldKt {

    /**
     * Fixed height for the clickable box; DropdownField passes it with the box's sized modifier,
     * so every field has the same height whatever its text.
     */
    public static final float FieldHeight = androidx.compose.ui.unit.h.g(40.0F);

    /**
     * Restart entry registered with the recompose scope; it sets bit 0 of the original changed
     * flags before updating them, so the restarted call re-evaluates its body rather than skipping
     * it, and the trailing force argument is not read.
     */
    public static Unit updateDropdownField(Modifier modifier, String title, String label, String value, Function0 onClick,
            String contentDescription, int icon, int changed, int defaults, Composer composer, int force) {
        DropdownField(modifier, title, label, value, onClick, contentDescription, icon, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adapter used by the SaltBox content lambda; the lambda's boxed Integer is unboxed here into
     * the int changed flags before the row content is built.
     */
    public static Unit dropdownFieldContent(AnnotatedString text, long color, int icon, y boxScope,
            Composer composer, int changed) {
        return DropdownField$lambda$3(text, color, icon, boxScope, composer, changed);
    }

    /**
     * Clickable field showing the title (followed by the label when present) and a trailing icon.
     */
    public static final void DropdownField(Modifier modifier, String title, String label, String value, Function0 onClick,
            String contentDescription, int icon, Composer composer, int changed, int defaults) {
        // Each parameter owns a 3-bit slot in dirty, in declaration order: modifier uses 2 or 4,
        // title 16 or 32, label 128 or 256 and so on, the higher value meaning the value changed
        // since the last composition.
        int dirty = changed;
        // A null title or value throws NullPointerException here, before any group is started; the
        // other parameters may be null.
        title.getClass();
        value.getClass();
        // Opens the restart group that endRestartGroup closes at the end, whichever branch runs,
        // so the two calls must stay paired.
        Composer restartComposer = composer.startRestartGroup(368962992);
        int modifierDefault = defaults & 1;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        int labelDefault = defaults & 4;
        String labelValue;
        if (labelDefault != 0) {
            dirty |= 0x180;
            labelValue = label;
        } else if ((changed & 0x180) == 0) {
            labelValue = label;
            dirty |= restartComposer.changed(label) ? 256 : 128;
        } else {
            labelValue = label;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(value) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 0x10;
        Function0 onClickValue;
        if (onClickDefault != 0) {
            dirty |= 0x6000;
            onClickValue = onClick;
        } else if ((changed & 0x6000) == 0) {
            onClickValue = onClick;
            dirty |= restartComposer.changedInstance(onClick) ? 16384 : 8192;
        } else {
            onClickValue = onClick;
        }
        int contentDescriptionDefault = defaults & 0x20;
        String contentDescriptionValue;
        if (contentDescriptionDefault != 0) {
            dirty |= 0x30000;
            contentDescriptionValue = contentDescription;
        } else {
            contentDescriptionValue = contentDescription;
            if ((changed & 0x30000) == 0) {
                dirty |= restartComposer.changed(contentDescription) ? 131072 : 65536;
            }
        }
        if ((changed & 0x180000) == 0) {
            dirty |= (defaults & 0x40) == 0 && restartComposer.changed(icon) ? 1048576 : 524288;
        }
        // The body runs unless the composer decides every parameter slot is unchanged and bit 0
        // does not force execution; otherwise the whole group is skipped and the previous output
        // is kept.
        if (restartComposer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            restartComposer.startDefaults();
            // On a forced recomposition with valid stored defaults, the defaults group is skipped
            // and previously resolved values are kept; the icon slot is still cleared when icon
            // was defaulted, so its bits never report a caller-supplied value.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = Modifier.Companion;
                }
                if (labelDefault != 0) {
                    labelValue = null;
                }
                if (onClickDefault != 0) {
                    // The default click handler is a remembered no-op, so the same instance is
                    // reused across recompositions instead of a fresh lambda each time.
                    Object defaultOnClick = restartComposer.rememberedValue();
                    if (defaultOnClick == Composer.Companion.getEmpty()) {
                        defaultOnClick = (Function0) () -> DropdownField$lambda$1$lambda$0();
                        restartComposer.updateRememberedValue(defaultOnClick);
                    }
                    onClickValue = (Function0) defaultOnClick;
                }
                if (contentDescriptionDefault != 0) {
                    contentDescriptionValue = null;
                }
                // A defaulted icon falls back to DrawableIds.dropdownIcon, and its dirty slot is
                // cleared because the value did not come from the caller.
                if ((defaults & 0x40) != 0) {
                    icon = DrawableIds.dropdownIcon;
                    dirty &= ~0x380000;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(368962992, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.layouts.DropdownField (DropdownField.kt:50)");
            }
            // The two label branches use distinct replace-group keys so the composer does not mix
            // their slots when the label appears or disappears.
            restartComposer.startReplaceGroup(-1908840005);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            SaltTheme theme;
            // A null or empty label takes the title-only branch; for example label "Express"
            // yields the formatted title resource in body style followed by "Express" in the
            // secondary body style, while label "" yields just the title.
            if (labelValue != null && labelValue.length() != 0) {
                restartComposer.startReplaceGroup(-258021348);
                String titlePrefix = StringResources_androidKt.stringResource(ResourceIds.dropdownFieldTitle,
                        new Object[]{title, ""}, restartComposer, 0);
                theme = SaltTheme.INSTANCE;
                // Each pushStyle is paired with pop in a finally block so the style scope closes
                // even if append throws, keeping later appends out of this style.
                int titleStyleIndex = builder.pushStyle(theme.getTypography(restartComposer, 6).getBody().N());
                try {
                    builder.append(titlePrefix);
                    Unit appended = Unit.INSTANCE;
                } finally {
                    builder.pop(titleStyleIndex);
                }
                int labelStyleIndex = builder.pushStyle(
                        theme.getTypography(restartComposer, 6).getBodySecondary().N());
                try {
                    builder.append(labelValue);
                } finally {
                    builder.pop(labelStyleIndex);
                }
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-257539081);
                theme = SaltTheme.INSTANCE;
                int titleStyleIndex = builder.pushStyle(theme.getTypography(restartComposer, 6).getBody().N());
                try {
                    builder.append(title);
                    Unit appended = Unit.INSTANCE;
                } finally {
                    builder.pop(titleStyleIndex);
                }
                restartComposer.endReplaceGroup();
            }
            AnnotatedString text = builder.toAnnotatedString();
            restartComposer.endReplaceGroup();
            // The same content color is handed to both the text and the icon inside the box.
            long color = theme.getColors(restartComposer, 6).getContent();
            Modifier animatedModifier = l.b(a4.h(modifierValue, 0.0F, 1, null), null, null, 3, null);
            // The remembered semantics block is rebuilt only when value, onClick or
            // contentDescription was marked changed, tested against exactly the changed codes
            // 2048, 16384 and 131072 set above, or on first composition.
            int semanticsInvalid = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object semanticsBlock = restartComposer.rememberedValue();
            if (semanticsInvalid != 0 || semanticsBlock == Composer.Companion.getEmpty()) {
                // Copies into locals so the lambda captures the resolved values, including a
                // defaulted handler or null description.
                String onClickLabel = contentDescriptionValue;
                Function0 clickAction = onClickValue;
                semanticsBlock = (Function1<SemanticsPropertyReceiver, Unit>) receiver ->
                        DropdownField$lambda$5$lambda$4(value, onClickLabel, clickAction, receiver);
                restartComposer.updateRememberedValue(semanticsBlock);
            }
            // Merging descendants makes this column the single accessibility node that reports
            // value and the click action for the whole field.
            Modifier fieldModifier = SemanticsModifierKt.semantics(animatedModifier, true, (Function1) semanticsBlock);
            MeasurePolicy columnPolicy = g0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    restartComposer, 0);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, fieldModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            // The node can only be created under a valid applier; otherwise composition fails
            // here.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused and just updated.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            // The node receives the column measure policy, resolved composition locals, composite
            // key hash and materialized modifier in that order before its children are composed.
            Composer updater = b6.c(restartComposer);
            b6.g(updater, columnPolicy, node.getSetMeasurePolicy());
            b6.g(updater, localMap, node.getSetResolvedCompositionLocals());
            b6.g(updater, keyHash, node.getSetCompositeKeyHash());
            b6.f(updater, node.getApplyOnDeactivatedNodeAssertion());
            b6.g(updater, materializedModifier, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier sizedModifier = a4.b(Modifier.Companion, 0.0F, FieldHeight, 1, null);
            // The empty block is remembered once; with clearAndSetSemantics it removes the box's
            // own semantics, so click and value are exposed only once, by the merged outer node.
            Object clearedSemantics = restartComposer.rememberedValue();
            if (clearedSemantics == Composer.Companion.getEmpty()) {
                clearedSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver ->
                        DropdownField$lambda$10$lambda$7$lambda$6(receiver);
                restartComposer.updateRememberedValue(clearedSemantics);
            }
            int iconRes = icon;
            // The box receives the same click handler as the semantics action; its changed flags
            // take onClick's slot shifted right by three (0xe000 to 0x1c00), matching onClick's
            // fourth position in this call.
            SaltBoxKt.SaltBox(r.of(SemanticsModifierKt.clearAndSetSemantics(sizedModifier, (Function1) clearedSemantics)), true,
                    false, onClickValue,
                    p.d(724538603, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> dropdownFieldContent(text, color, iconRes,
                    (y) boxScope, (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    androidx.compose.runtime.r.of(restartComposer), dirty >> 3 & 0x1c00 | 0x6030, 4);
            // Closes the column node opened above; it must follow the box so the box becomes its
            // child.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // The restart lambda captures the resolved values, so a recomposition replays defaults
        // such as the no-op handler or the default icon rather than the raw inputs.
        Function0 finalOnClick = onClickValue;
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        // A null scope means nothing in this group can be invalidated, so no restart lambda is
        // registered.
        if (updateScope != null) {
            Modifier finalModifier = modifierValue;
            String finalLabel = labelValue;
            String finalContentDescription = contentDescriptionValue;
            int finalIcon = icon;
            // Recomposes the field with the same arguments when invalidated.
            updateScope.updateScope((recomposer, flags) -> updateDropdownField(finalModifier, title, finalLabel, value,
                    finalOnClick, finalContentDescription, finalIcon, changed, defaults, recomposer, flags));
        }
    }

    /**
     * Default click action; it does nothing.
     */
    public static final Unit DropdownField$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Builds the field's merged semantics: the current value is exposed, and a click action
     * labelled with the content description (null when absent) calls onClick.
     */
    public static final Unit DropdownField$lambda$5$lambda$4(String value, String onClickLabel, Function0 onClick,
            SemanticsPropertyReceiver receiver) {
        receiver.getClass();
        f1.u0(receiver, androidx.compose.ui.semantics.n.b.a());
        f1.g0(receiver, value);
        SemanticsPropertiesKt.onClick(receiver, onClickLabel, () -> DropdownField$lambda$5$lambda$4$lambda$3(onClick));
        return Unit.INSTANCE;
    }

    /**
     * Returns true so the accessibility click is reported as handled after onClick runs.
     */
    public static final boolean DropdownField$lambda$5$lambda$4$lambda$3(Function0 onClick) {
        onClick.invoke();
        return true;
    }

    /**
     * Intentionally sets no properties; it exists only to clear the box's semantics.
     */
    public static final Unit DropdownField$lambda$10$lambda$7$lambda$6(SemanticsPropertyReceiver receiver) {
        receiver.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Lays out the box content as a full-width row with SpaceBetween arrangement and vertical
     * centering, placing the styled text first and the icon after it.
     */
    public static final Unit DropdownField$lambda$3(AnnotatedString text, long color, int icon, y boxScope,
            Composer composer, int changed) {
        boxScope.getClass();
        // When the composer may skip and bit 0 does not force a run, the previously emitted row is
        // kept unchanged.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(724538603, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.layouts.DropdownField.<anonymous>.<anonymous> (DropdownField.kt:94)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = a4.h(companion, 0.0F, 1, null);
            MeasurePolicy rowPolicy = t3.b(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Creates the row node on first composition and reuses it afterwards, applying the row
            // measure policy, locals, key hash and modifier the same way as the outer column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = b6.c(composer);
            b6.g(updater, rowPolicy, node.getSetMeasurePolicy());
            b6.g(updater, localMap, node.getSetResolvedCompositionLocals());
            b6.g(updater, keyHash, node.getSetCompositeKeyHash());
            b6.f(updater, node.getApplyOnDeactivatedNodeAssertion());
            b6.g(updater, materializedModifier, node.getSetModifier());
            Modifier textModifier = w3.c(RowScopeInstance.INSTANCE, companion, 1.0F, false, 2, null);
            int textAlign = j.b.d();
            SaltTheme theme = SaltTheme.INSTANCE;
            // The body typography is passed as the base style, while the styles pushed into the
            // annotated text override it for their spans.
            j4 textStyle = theme.getTypography(composer, 6).getBody();
            int overflow = v.a.b();
            sd.i(text, textModifier, color, null, 0L, null, null, null, 0L, null, j.h(textAlign), 0L, overflow,
                    false, 1, 0, null, null, textStyle, composer, 0, 24960, 240632);
            // The icon is offset from the text by the theme's icon padding and sized from
            // DimenIds.dropdownIconSize, so the icon size comes from resources.
            Modifier iconModifier = a4.q(e3.q(companion, theme.getSpacing(composer, 6).getIconPadding(), 0.0F,
                    0.0F, 0.0F, 14, null), PrimitiveResources_androidKt.dimensionResource(DimenIds.dropdownIconSize, composer, 0));
            // The icon is drawn from the vector resource id resolved in DropdownField, tinted with
            // the same content color as the text.
            n6.e(VectorResources_androidKt.vectorResource(ImageVector.Companion, icon, composer, 6), null, iconModifier,
                    color, composer, 48, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
