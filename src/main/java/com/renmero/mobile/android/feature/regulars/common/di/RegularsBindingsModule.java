/*
 * Tells Hilt which class to supply for each regulars interface in the app-wide singleton
 * component, so callers depend only on the interfaces. Each @Binds method maps the interface in
 * its return type to the implementation in its parameter, and Hilt must be able to construct that
 * implementation itself. The last binding puts the regulars product filter into a multibound set
 * of ProductEventSource instead of binding it on its own.
 */
package com.renmero.mobile.android.feature.regulars.common.di;

import com.renmero.mobile.android.feature.regulars.analytics.RegularsAnalyticsTracker;
import com.renmero.mobile.android.feature.regulars.common.data.RegularsDtoMapper;
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository;
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepositoryImpl;
import com.renmero.mobile.android.feature.regulars.domain.RegularsProductFilter;
import com.renmero.mobile.android.lib.product.domain.ProductEventSource;
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics;
import com.renmero.mobile.android.lib.regulars.RegularsMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(SingletonComponent.class)
public abstract class RegularsBindingsModule {
    /**
     * Requests for SetRegularFrequencyUseCase receive UpdateRegularUseCase, so setting a frequency
     * goes through the general update use case.
     */
    @dagger.Binds
    public abstract com.renmero.mobile.android.feature.regulars.common.domain.usecase.SetRegularFrequencyUseCase bindSetRegularFrequencyUseCase(com.renmero.mobile.android.feature.regulars.common.domain.usecase.UpdateRegularUseCase impl);

    @Binds
    public abstract RegularsAnalytics bindRegularsAnalytics(RegularsAnalyticsTracker impl);

    @Binds
    public abstract RegularsRepository bindRegularsRepository(RegularsRepositoryImpl impl);

    @Binds
    public abstract RegularsMapper bindRegularsMapper(RegularsDtoMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.regulars.RegularsPlaceholder bindRegularsPlaceholder(com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsScreenProviderImpl impl);

    /**
     * RegularsSyncer is served by RemoveFromRegularsUseCase, so anything injected with the syncer
     * works with that use case.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.regulars.RegularsSyncer bindRegularsSyncer(com.renmero.mobile.android.feature.regulars.removefromregulars.usecase.RemoveFromRegularsUseCase impl);

    /**
     * ProductPicker is backed by the add-to-regulars result handler from the sheet's UI package.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.regulars.ProductPicker bindProductPicker(com.renmero.mobile.android.feature.regulars.addtoregulars.ui.AddToRegularsResultHandler impl);

    @Binds
    @IntoSet
    public abstract ProductEventSource bindRegularsProductSource(RegularsProductFilter impl);
}
