/*
 * Compose bridge: androidx.compose.ui.semantics.f1 is the renamed SemanticsPropertiesKt. Letters are
 * the real names in alphabetical order over the members the app kept (plain before $default); the
 * ones called, checked against what each call site does:
 * u heading, v hideFromAccessibility, z invisibleToUser, A onClick, B onClick$default,
 * c0 setCollectionInfo, d0 setCollectionItemInfo, g0 setContentDescription, i0 setCustomActions,
 * k0 setEditableText, q0 setLiveRegion, u0 setRole, v0 setSelected, A0 setStateDescription,
 * B0 setTestTag, C0 setText(AnnotatedString), K0 setToggleableState, L0 setTraversalGroup,
 * M0 setTraversalIndex. Value-class arguments (Role, LiveRegionMode) are raw ints, handed on through
 * method handles; renamed argument types are unwrapped.
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import java.lang.invoke.MethodHandle;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class f1 {
    private static MethodHandle role, liveRegion;

    private f1() {}

    private static SemanticsPropertyReceiver rc(SemanticsPropertyReceiver r) {
        Object x = f0.unwrap(r);
        return (SemanticsPropertyReceiver) x;
    }

    /** heading */
    public static void u(SemanticsPropertyReceiver r) { SemanticsPropertiesKt.heading(rc(r)); }
    /** hideFromAccessibility */
    public static void v(SemanticsPropertyReceiver r) { SemanticsPropertiesKt.hideFromAccessibility(rc(r)); }
    /** invisibleToUser */
    @SuppressWarnings("deprecation")
    public static void z(SemanticsPropertyReceiver r) { SemanticsPropertiesKt.invisibleToUser(rc(r)); }
    /** onClick */
    public static void A(SemanticsPropertyReceiver r, String label, Function0<Boolean> action) {
        SemanticsPropertiesKt.onClick(rc(r), label, action);
    }
    /** onClick$default */
    public static void B(SemanticsPropertyReceiver r, String label, Function0<Boolean> action, int mask, Object marker) {
        SemanticsPropertiesKt.onClick(rc(r), (mask & 1) != 0 ? null : label, action);
    }
    /** setCollectionInfo */
    public static void c0(SemanticsPropertyReceiver r, Object info) {
        SemanticsPropertiesKt.setCollectionInfo(rc(r), (CollectionInfo) f0.unwrap(info));
    }
    /** setCollectionItemInfo */
    public static void d0(SemanticsPropertyReceiver r, Object info) {
        SemanticsPropertiesKt.setCollectionItemInfo(rc(r), (CollectionItemInfo) f0.unwrap(info));
    }
    /** setContentDescription */
    public static void g0(SemanticsPropertyReceiver r, String value) { SemanticsPropertiesKt.setContentDescription(rc(r), value); }
    /** setCustomActions */
    @SuppressWarnings("unchecked")
    public static void i0(SemanticsPropertyReceiver r, List actions) {
        java.util.ArrayList real = new java.util.ArrayList(actions.size());
        for (Object a : actions) real.add(f0.unwrap(a));
        SemanticsPropertiesKt.setCustomActions(rc(r), real);
    }
    /** setEditableText */
    public static void k0(SemanticsPropertyReceiver r, Object text) {
        SemanticsPropertiesKt.setEditableText(rc(r), (AnnotatedString) f0.unwrap(text));
    }
    /** setLiveRegion (LiveRegionMode raw int) */
    public static void q0(SemanticsPropertyReceiver r, int mode) {
        if (liveRegion == null) liveRegion = BridgeMh.find(SemanticsPropertiesKt.class, "setLiveRegion-hR3wRGc", 2);
        BridgeMh.call(liveRegion, rc(r), mode);
    }
    /** setRole (Role raw int) */
    public static void u0(SemanticsPropertyReceiver r, int value) {
        if (role == null) role = BridgeMh.find(SemanticsPropertiesKt.class, "setRole-kuIjeqM", 2);
        BridgeMh.call(role, rc(r), value);
    }
    /** setSelected */
    public static void v0(SemanticsPropertyReceiver r, boolean value) { SemanticsPropertiesKt.setSelected(rc(r), value); }
    /** setStateDescription */
    public static void A0(SemanticsPropertyReceiver r, String value) { SemanticsPropertiesKt.setStateDescription(rc(r), value); }
    /** setTestTag */
    public static void B0(SemanticsPropertyReceiver r, String value) { SemanticsPropertiesKt.setTestTag(rc(r), value); }
    /** setText(AnnotatedString) */
    public static void C0(SemanticsPropertyReceiver r, Object text) {
        SemanticsPropertiesKt.setText(rc(r), (AnnotatedString) f0.unwrap(text));
    }
    /** setToggleableState */
    public static void K0(SemanticsPropertyReceiver r, Object state) {
        SemanticsPropertiesKt.setToggleableState(rc(r), (ToggleableState) f0.unwrap(state));
    }
    /** setTraversalGroup */
    public static void L0(SemanticsPropertyReceiver r, boolean value) { SemanticsPropertiesKt.setTraversalGroup(rc(r), value); }
    /** setTraversalIndex */
    public static void M0(SemanticsPropertyReceiver r, float value) { SemanticsPropertiesKt.setTraversalIndex(rc(r), value); }
}
