/*
 * Wires the proposition lib's interfaces to this feature's classes for the whole app. Each
 * abstract method is a Dagger @Binds: whoever injects the returned interface gets the parameter's
 * class. That class must have an injectable constructor and implement the interface, and Dagger
 * checks both when it builds the graph. No binding carries a scope, so each injection gets a new
 * instance unless the class itself is scoped.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.di;

import com.renmero.mobile.android.feature.address.dds.propositions.data.repository.DeliveryPropositionsRepository;
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.GetPropositionsUseCase;
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.UpdatePreferredAddressUseCase;
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.UpdatePreferredPropositionUseCase;
import com.renmero.mobile.android.feature.address.dds.propositions.ui.mapper.PropositionUiMapperImpl;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ApplyPropositionUseCase;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.CurrentPropositionUseCase;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.SavePropositionUseCase;
import com.renmero.mobile.android.lib.address.dds.propositions.ui.mapper.PropositionUiMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PropositionsModule {
    @Binds
    public abstract ApplyPropositionUseCase bindApplyPropositionUseCase(UpdatePreferredAddressUseCase impl);

    @Binds
    public abstract CurrentPropositionUseCase bindCurrentPropositionUseCase(GetPropositionsUseCase impl);

    /**
     * The lib interface and the feature class share the simple name
     * ObservePropositionStateUseCase, so both are written out in full to tell them apart.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ObservePropositionStateUseCase bindObservePropositionStateUseCase(com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.ObservePropositionStateUseCase impl);

    @Binds
    public abstract SavePropositionUseCase bindSavePropositionUseCase(UpdatePreferredPropositionUseCase impl);

    @Binds
    public abstract PropositionUiMapper bindPropositionUiMapper(PropositionUiMapperImpl impl);

    @Binds
    public abstract PropositionsRepository bindPropositionsRepository(DeliveryPropositionsRepository impl);

    /**
     * PropositionChangesUseCase is served by ObservePropositionUseCase, a different feature class
     * from the one bound to ObservePropositionStateUseCase above; the two interfaces do not share
     * an instance.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionChangesUseCase bindPropositionChangesUseCase(com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.ObservePropositionUseCase impl);
}
