/*
 * Compose bridge: androidx.compose.ui.node.t is the renamed ComposeUiNode; t.a its Companion (the
 * instance in t.P0), with the node factory and the setters that the inlined Layout code uses.
 * Not the project's own code.
 */
package androidx.compose.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface t extends ComposeUiNode {
    a P0 = new a();

    final class a {
        a() {}
        /** Constructor */
        @SuppressWarnings("rawtypes")
        public Function0 k() { return ComposeUiNode.Companion.getConstructor(); }
        /** ApplyOnDeactivatedNodeAssertion (the Updater.init block, b6.f) */
        public Function1<ComposeUiNode, kotlin.Unit> j() { return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(); }
        /** SetCompositeKeyHash */
        @SuppressWarnings("rawtypes")
        public Function2 l() { return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
        /** SetMeasurePolicy */
        @SuppressWarnings("rawtypes")
        public Function2 m() { return ComposeUiNode.Companion.getSetMeasurePolicy(); }
        /** SetModifier */
        @SuppressWarnings("rawtypes")
        public Function2 n() { return ComposeUiNode.Companion.getSetModifier(); }
        /** SetResolvedCompositionLocals */
        @SuppressWarnings("rawtypes")
        public Function2 o() { return ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }
    }
}
