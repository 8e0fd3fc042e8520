/*
 * Three stateless predicates over a PropositionSelectorModalViewState. Two test which
 * ChildScreenState subtype the child screen is, and one requires loaded, error-free propositions.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui;

public abstract class PropositionStateChecks {
    public static final boolean isOffered(PropositionSelectorModalViewState propositionSelectorModalViewState) {
        return propositionSelectorModalViewState.getChildScreenState() instanceof ChildScreenState.BasketChangeModal;
    }

    public static final boolean isReadyToSubmit(PropositionSelectorModalViewState propositionSelectorModalViewState) {
        // True only when propositions are non-null and the state is neither loading nor in error;
        // e.g. loaded propositions with isError true give false.
        return (propositionSelectorModalViewState.getPropositions() == null || propositionSelectorModalViewState.isLoading() || propositionSelectorModalViewState.isError()) ? false : true;
    }

    public static final boolean isRecoverable(PropositionSelectorModalViewState propositionSelectorModalViewState) {
        return (propositionSelectorModalViewState.getChildScreenState() instanceof ChildScreenState.SelectDeliveryAddress) || (propositionSelectorModalViewState.getChildScreenState() instanceof ChildScreenState.SelectCollectionPoint);
    }
}
