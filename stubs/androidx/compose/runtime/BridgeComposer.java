/*
 * Compose bridge: a real Composer seen as the renamed androidx.compose.runtime.r (see r.java).
 * Every Composer member goes to the wrapped real composer. Java, because Kotlin does not let a
 * class of another module implement the (Kotlin-sealed) Composer; the JVM has no such limit.
 * Not the project's own code.
 */
package androidx.compose.runtime;

@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public final class BridgeComposer implements r {
    public final Composer delegate;

    public BridgeComposer(Composer delegate) {
        this.delegate = delegate;
    }

    @Override
    public Composer composer() { return delegate; }

    // Unlike the real composer, whose equality is plain identity, this wrapper also counts as
    // equal to the composer it wraps and takes that composer's hash code, though the wrapped
    // composer does not count itself equal to the wrapper.
    @Override
    public boolean equals(Object other) { return other == this || other == delegate; }

    @Override
    public int hashCode() { return delegate.hashCode(); }

    @Override
    public androidx.compose.runtime.Applier<?> getApplier() { return delegate.getApplier(); }

    @Override
    public boolean getInserting() { return delegate.getInserting(); }

    @Override
    public boolean getSkipping() { return delegate.getSkipping(); }

    @Override
    public boolean getDefaultsInvalid() { return delegate.getDefaultsInvalid(); }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() { return delegate.getRecomposeScope(); }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() { return delegate.getRecomposeScopeIdentity(); }

    @Override
    public int getCompoundKeyHash() { return delegate.getCompoundKeyHash(); }

    @Override
    public long getCompositeKeyHashCode() { return delegate.getCompositeKeyHashCode(); }

    @Override
    public void startReplaceableGroup(int p0) { delegate.startReplaceableGroup(p0); }

    @Override
    public void endReplaceableGroup() { delegate.endReplaceableGroup(); }

    @Override
    public void startReplaceGroup(int p0) { delegate.startReplaceGroup(p0); }

    @Override
    public void endReplaceGroup() { delegate.endReplaceGroup(); }

    @Override
    public void startMovableGroup(int p0, java.lang.Object p1) { delegate.startMovableGroup(p0, p1); }

    @Override
    public void endMovableGroup() { delegate.endMovableGroup(); }

    @Override
    public void startDefaults() { delegate.startDefaults(); }

    @Override
    public void endDefaults() { delegate.endDefaults(); }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int p0) { return delegate.startRestartGroup(p0); }

    @Override
    public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() { return delegate.endRestartGroup(); }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> p0, java.lang.Object p1) { delegate.insertMovableContent(p0, p1); }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> p0) { delegate.insertMovableContentReferences(p0); }

    @Override
    public void sourceInformation(java.lang.String p0) { delegate.sourceInformation(p0); }

    @Override
    public void sourceInformationMarkerStart(int p0, java.lang.String p1) { delegate.sourceInformationMarkerStart(p0, p1); }

    @Override
    public void sourceInformationMarkerEnd() { delegate.sourceInformationMarkerEnd(); }

    @Override
    public void skipToGroupEnd() { delegate.skipToGroupEnd(); }

    @Override
    public void deactivateToEndGroup(boolean p0) { delegate.deactivateToEndGroup(p0); }

    @Override
    public void skipCurrentGroup() { delegate.skipCurrentGroup(); }

    @Override
    public void startNode() { delegate.startNode(); }

    @Override
    public void startReusableNode() { delegate.startReusableNode(); }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> p0) { delegate.createNode(p0); }

    @Override
    public void useNode() { delegate.useNode(); }

    @Override
    public void endNode() { delegate.endNode(); }

    @Override
    public void startReusableGroup(int p0, java.lang.Object p1) { delegate.startReusableGroup(p0, p1); }

    @Override
    public void endReusableGroup() { delegate.endReusableGroup(); }

    @Override
    public void disableReusing() { delegate.disableReusing(); }

    @Override
    public void enableReusing() { delegate.enableReusing(); }

    @Override
    public int getCurrentMarker() { return delegate.getCurrentMarker(); }

    @Override
    public void endToMarker(int p0) { delegate.endToMarker(p0); }

    @Override
    public <V, T> void apply(V p0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> p1) { delegate.apply(p0, p1); }

    @Override
    public java.lang.Object joinKey(java.lang.Object p0, java.lang.Object p1) { return delegate.joinKey(p0, p1); }

    @Override
    public java.lang.Object rememberedValue() { return delegate.rememberedValue(); }

    @Override
    public void updateRememberedValue(java.lang.Object p0) { delegate.updateRememberedValue(p0); }

    @Override
    public boolean changed(java.lang.Object p0) { return delegate.changed(p0); }

    @Override
    public boolean changed(boolean p0) { return delegate.changed(p0); }

    @Override
    public boolean changed(char p0) { return delegate.changed(p0); }

    @Override
    public boolean changed(byte p0) { return delegate.changed(p0); }

    @Override
    public boolean changed(short p0) { return delegate.changed(p0); }

    @Override
    public boolean changed(int p0) { return delegate.changed(p0); }

    @Override
    public boolean changed(float p0) { return delegate.changed(p0); }

    @Override
    public boolean changed(long p0) { return delegate.changed(p0); }

    @Override
    public boolean changed(double p0) { return delegate.changed(p0); }

    @Override
    public boolean changedInstance(java.lang.Object p0) { return delegate.changedInstance(p0); }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope p0) { delegate.recordUsed(p0); }

    @Override
    public boolean shouldExecute(boolean p0, int p1) { return delegate.shouldExecute(p0, p1); }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> p0) { delegate.recordSideEffect(p0); }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() { return delegate.getCurrentCompositionLocalMap(); }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> p0) { return delegate.consume(p0); }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] p0) { delegate.startProviders(p0); }

    @Override
    public void endProviders() { delegate.endProviders(); }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> p0) { delegate.startProvider(p0); }

    @Override
    public void endProvider() { delegate.endProvider(); }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() { return delegate.getCompositionData(); }

    @Override
    public void collectParameterInformation() { delegate.collectParameterInformation(); }

    @Override
    public androidx.compose.runtime.CancellationHandle scheduleFrameEndCallback(kotlin.jvm.functions.Function0<kotlin.Unit> p0) { return delegate.scheduleFrameEndCallback(p0); }

    @Override
    public androidx.compose.runtime.CompositionContext buildContext() { return delegate.buildContext(); }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() { return delegate.getApplyCoroutineContext(); }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() { return delegate.getComposition(); }

    @Override
    public void disableSourceInformation() { delegate.disableSourceInformation(); }
}
