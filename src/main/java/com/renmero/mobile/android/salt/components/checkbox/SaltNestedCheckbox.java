/*
 * Renders a parent checkbox above an indented column of child checkboxes. The parent's three-way
 * state is derived from the children, and toggling the parent drives every child's callback.
 * SaltNestedCheckbox first resolves defaults for the optional arguments and computes the parent
 * state from the items. It then draws the parent row with a cached callback built on
 * toggleAllItems, and builds an inner column whose semantics come from applyCollectionSemantics
 * and whose rows get applyItemSemantics with their index. Error text appears only on the parent
 * row, while unchecked children are flagged whenever it is present. recompose re-enters with the
 * resolved values for the restart lambda.
 */
package com.renmero.mobile.android.salt.components.checkbox;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.d;
import androidx.compose.ui.semantics.e;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.state.a;
import androidx.compose.ui.state.b;
import androidx.compose.ui.text.h;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SaltNestedCheckbox {
    /**
     * Forwards changed with bit 1 set, through w3.a, together with defaultMask, so defaulted
     * arguments are resolved again on the next run.
     */
    public static Unit recompose(h label, List<SaltNestedCheckboxItem> items, r modifier, String contentDescription, boolean disabled, String additionalText, String errorText, boolean promotional, boolean required,
            int changed, int defaultMask, androidx.compose.runtime.r composer, int changedFlags) {
        SaltNestedCheckbox(label, items, modifier, contentDescription, disabled, additionalText, errorText, promotional, required, composer, w3.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    public static final void SaltNestedCheckbox(h label, List<SaltNestedCheckboxItem> items, r modifier, String contentDescription, boolean disabled, String additionalText, String errorText, boolean promotional, boolean required,
            androidx.compose.runtime.r parentComposer, int changed, int defaultMask) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-954043786);
        // Slots follow parameter order, each three bits higher than the last: label 6, items 48
        // (bit 64 picks G over W), modifier 384, contentDescription 3072, disabled 24576,
        // additionalText 196608, errorText 1572864, promotional 12582912 and required 100663296.
        if ((changed & 6) == 0) {
            dirty = (composer.W(label) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(items) : composer.G(items)) ? 32 : 16;
        }
        // defaultMask bits 4 through 256 mark, in order, modifier, contentDescription, disabled,
        // additionalText, errorText, promotional and required as defaulted. A defaulted slot is
        // set to both of its marks, and its value is replaced only inside the body branch.
        int modifierDefault = defaultMask & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int contentDescriptionDefault = defaultMask & 8;
        String currentContentDescription;
        if (contentDescriptionDefault != 0) {
            dirty |= 3072;
            currentContentDescription = contentDescription;
        } else if ((changed & 3072) == 0) {
            currentContentDescription = contentDescription;
            dirty |= composer.W(contentDescription) ? 2048 : 1024;
        } else {
            currentContentDescription = contentDescription;
        }
        int disabledDefault = defaultMask & 16;
        if (disabledDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.a(disabled) ? 16384 : 8192;
        }
        int additionalTextDefault = defaultMask & 32;
        String currentAdditionalText;
        if (additionalTextDefault != 0) {
            dirty |= 196608;
            currentAdditionalText = additionalText;
        } else {
            currentAdditionalText = additionalText;
            if ((changed & 196608) == 0) {
                dirty |= composer.W(additionalText) ? 131072 : 65536;
            }
        }
        int errorTextDefault = defaultMask & 64;
        if (errorTextDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.W(errorText) ? 1048576 : 524288;
        }
        int promotionalDefault = defaultMask & 128;
        if (promotionalDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.a(promotional) ? 8388608 : 4194304;
        }
        int requiredDefault = defaultMask & 256;
        if (requiredDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer.a(required) ? 67108864 : 33554432;
        }
        String currentErrorText;
        // 38347923 is every slot's lower mark (2, 16, 128, 1024, 8192, 65536, 524288, 4194304,
        // 33554432) plus bit 1. The comparison with 38347922 is false only when every slot reads
        // its lower mark and bit 1 is clear; otherwise the body runs.
        if (composer.r((dirty & 38347923) != 38347922, dirty & 1)) {
            // Defaults are r.M0 for the modifier, null for contentDescription, additionalText and
            // errorText, and false for disabled, promotional and required.
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (contentDescriptionDefault != 0) {
                currentContentDescription = null;
            }
            if (disabledDefault != 0) {
                disabled = false;
            }
            if (additionalTextDefault != 0) {
                currentAdditionalText = null;
            }
            if (errorTextDefault != 0) {
                currentErrorText = null;
            } else {
                currentErrorText = errorText;
            }
            if (promotionalDefault != 0) {
                promotional = false;
            }
            if (requiredDefault != 0) {
                required = false;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-954043786, dirty, -1, "com.renmero.mobile.android.salt.components.checkbox.SaltNestedCheckbox (SaltNestedCheckbox.kt:168)");
            }
            k.f spacedBy = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getListItemSpacing());
            r heightModifier = e2.b(currentModifier, g2.Max);
            z0 measurePolicy = g0.a(spacedBy, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, heightModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            Iterable<SaltNestedCheckboxItem> iterable = items;
            // The isEmpty shortcut applies only to a Collection; any other Iterable is still
            // walked by the loops.
            boolean isCollection = iterable instanceof Collection;
            // The parent is On when no child is unchecked, Indeterminate when only some are checked, else Off.
            boolean allChecked = true;
            // An empty list leaves allChecked true, so the parent shows On. With checked flags
            // [true, false], the first loop clears allChecked at the second item and the second
            // loop stops at the first, giving Indeterminate; [false, false] gives Off.
            if (!isCollection || !((Collection) iterable).isEmpty()) {
                for (SaltNestedCheckboxItem item : iterable) {
                    if (!item.isChecked()) {
                        allChecked = false;
                        break;
                    }
                }
            }
            a parentState;
            if (allChecked) {
                parentState = a.On;
            } else {
                boolean anyChecked = false;
                if (!isCollection || !((Collection) iterable).isEmpty()) {
                    for (SaltNestedCheckboxItem item : iterable) {
                        if (item.isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    }
                }
                parentState = anyChecked ? a.Indeterminate : a.Off;
            }
            r.a modifierCompanion = r.M0;
            // The parent row fills the width on a bare r.M0; the caller's modifier sits only on
            // the outer column.
            r parentModifier = a4.h(modifierCompanion, 0.0f, 1, null);
            int itemsDirty = dirty & 112;
            boolean itemsChanged = itemsDirty == 32 || (dirty & 64) != 0 && composer.G(items);
            // The items slot's upper mark is 32 within mask 112. Because | does not short-cut,
            // c(ordinal) runs on every pass, and the callback is rebuilt when the parent state or
            // items change, so toggleAllItems sees the state drawn in this pass.
            boolean stateChanged = composer.c(parentState.ordinal()) | itemsChanged;
            Object onParentCheckChanged = composer.E();
            if (stateChanged || onParentCheckChanged == androidx.compose.runtime.r.a_5.a()) {
                final a capturedState = parentState;
                onParentCheckChanged = (Function1<Boolean, Unit>) checked -> toggleAllItems(items, capturedState, checked);
                composer.v(onParentCheckChanged);
            }
            Function1 onCheckChanged = (Function1) onParentCheckChanged;
            // Shifting left by 3 moves each slot up one position to fit SaltCheckboxWithText's
            // argument order: label lands in 112, disabled in 458752, additionalText in 3670016,
            // errorText in 29360128, promotional in 234881024 and required in 1879048192. 3072
            // fills position 3, where parentModifier goes, and the trailing 16 sets bit 4, the
            // position of the literal false.
            int shiftedDirty = dirty << 3;
            int disabledFlags = shiftedDirty & 458752;
            SaltCheckboxKt.SaltCheckboxWithText(parentState, label, onCheckChanged, parentModifier, false, disabled, currentAdditionalText, currentErrorText, promotional, required, composer,
                    shiftedDirty & 112 | 3072 | disabledFlags | shiftedDirty & 3670016 | shiftedDirty & 29360128 | shiftedDirty & 234881024 | shiftedDirty & 1879048192,
                    16);
            k.f childSpacedBy = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getListItemSpacing());
            // Same test as for the parent callback, repeated for the children column's semantics
            // lambda.
            boolean childrenChanged = itemsDirty == 32 || (dirty & 64) != 0 && composer.G(items);
            Object collectionSemantics = composer.E();
            if (childrenChanged || collectionSemantics == androidx.compose.runtime.r.a_5.a()) {
                collectionSemantics = (Function1<j1, Unit>) receiver -> applyCollectionSemantics(items, receiver);
                composer.v(collectionSemantics);
            }
            // The children column carries only the collection semantics, without the caller's
            // modifier or the g2.Max height.
            r childrenModifier = a0.d(modifierCompanion, false, (Function1) collectionSemantics, 1, null);
            z0 childMeasurePolicy = g0.a(childSpacedBy, c.a_5.k(), composer, 0);
            int childCompositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 childLocalMap = composer.t();
            r childMaterializedModifier = androidx.compose.ui.m.h(composer, childrenModifier);
            androidx.compose.ui.node.t.a childNodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 childNodeFactory = childNodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(childNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r childUpdater = b6.c(composer);
            b6.g(childUpdater, childMeasurePolicy, childNodeCompanion.m());
            b6.g(childUpdater, childLocalMap, childNodeCompanion.o());
            b6.g(childUpdater, childCompositeKeyHash, childNodeCompanion.l());
            b6.f(childUpdater, childNodeCompanion.j());
            b6.g(childUpdater, childMaterializedModifier, childNodeCompanion.n());
            k0 childColumnScope = k0.a_5;
            composer.X(2041972421);
            int index = 0;
            for (Object element : iterable) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SaltNestedCheckboxItem item = (SaltNestedCheckboxItem) element;
                a state = b.a(item.isChecked());
                h itemLabel = h.of(item.getLabel());
                Function1 itemOnCheckChanged = item.getOnCheckChanged();
                // A child is marked in error only when the parent has error text and that child is
                // unchecked; children receive null error text themselves, so the message appears
                // once, on the parent.
                boolean showError = currentErrorText != null && !item.isChecked();
                String itemAdditionalText = item.getAdditionalText();
                boolean itemPromotional = item.isPromotional();
                // Children are indented so they line up with the parent's label.
                r indentedModifier = e3.q(a4.h(r.M0, 0.0f, 1, null),
                        androidx.compose.ui.unit.h.g(SaltCheckboxKt.getCheckboxSize() + SaltTheme.INSTANCE.getSpacing(composer, 6).getCheckboxLabelSpacing()),
                        0.0f, 0.0f, 0.0f, 14, null);
                // 7168 masks the contentDescription slot and 2048 is its upper mark. c(index) runs
                // every iteration because | does not short-cut, and description copies the
                // resolved value, so a defaulted one arrives as null.
                boolean itemChanged = composer.c(index) | (dirty & 7168) == 2048;
                Object itemSemantics = composer.E();
                if (itemChanged || itemSemantics == androidx.compose.runtime.r.a_5.a()) {
                    int position = index;
                    String description = currentContentDescription;
                    itemSemantics = (Function1<j1, Unit>) receiver -> applyItemSemantics(position, description, receiver);
                    composer.v(itemSemantics);
                }
                // Children share the parent's disabled value and its flags at position 5, but get
                // null error text and required false. 640 sets bits 7 and 9, the positions of
                // those two literals.
                SaltCheckboxKt.SaltCheckboxWithText(state, itemLabel, itemOnCheckChanged, a0.d(indentedModifier, false, (Function1) itemSemantics, 1, null), showError, disabled, itemAdditionalText, null, itemPromotional, false, composer, disabledFlags,
                        640);
                index = nextIndex;
            }
            // The two x calls pair with the two J calls above, the children column's first.
            composer.R();
            composer.x();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
            // In the skipped branch errorText is taken unchanged so the restart lambda has a
            // value; the other current values already hold the caller's arguments.
            currentErrorText = errorText;
        }
        // The restart lambda carries resolved values, such as null for a defaulted description,
        // while defaultMask re-applies those defaults on the next run.
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = currentModifier;
            String restartContentDescription = currentContentDescription;
            boolean restartDisabled = disabled;
            String restartAdditionalText = currentAdditionalText;
            String restartErrorText = currentErrorText;
            boolean restartPromotional = promotional;
            boolean restartRequired = required;
            scope.a((nextComposer, nextChanged) -> recompose(label, items, restartModifier, restartContentDescription, restartDisabled, restartAdditionalText, restartErrorText, restartPromotional, restartRequired, changed, defaultMask, nextComposer, nextChanged));
        }
    }

    // Checks every child unless the parent is fully on, in which case every child is unchecked.
    public static final Unit toggleAllItems(List<SaltNestedCheckboxItem> items, a parentState, boolean checked) {
        // parentState is the value captured when the callback was built. Indeterminate or Off
        // sends true to each child's callback, while On sends false. Callbacks run once per item
        // in list order, and an empty list calls none.
        for (SaltNestedCheckboxItem item : items) {
            item.getOnCheckChanged().invoke(parentState != a.On);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a d from the child count and 1 for f1.c0; with no items the size is 0.
     */
    public static final Unit applyCollectionSemantics(List<SaltNestedCheckboxItem> items, j1 receiver) {
        f1.c0(receiver, new d(items.size(), 1));
        return Unit.INSTANCE;
    }

    /**
     * The row index goes into e with 1, 0, 1 for f1.d0. f1.g0 is reached only when a description
     * was given, so a defaulted one is left out.
     */
    public static final Unit applyItemSemantics(int index, String contentDescription, j1 receiver) {
        f1.d0(receiver, new e(index, 1, 0, 1));
        if (contentDescription != null) {
            f1.g0(receiver, contentDescription);
        }
        return Unit.INSTANCE;
    }
}
