/*
 * Maps each refund interface to its implementation in the app-wide Hilt graph, so callers inject
 * the interface and receive the class named here. Every method is an abstract @Binds, so the
 * module itself creates nothing. Each implementation is built through its own injectable
 * constructor, and that class's own scope annotation decides whether instances are shared.
 */
package com.renmero.mobile.android.feature.refund.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, where a second binding for any of these interface types would
 * fail the build.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class RefundBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.refund.navigation.RefundItemNavigator bindRefundItemNavigator(com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContentLauncherImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.refund.navigation.RefundNavigator bindRefundNavigator(com.renmero.mobile.android.feature.refund.navigation.CreateRefundRequestBottomSheetLauncherImpl impl);

    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.refund.domain.RefundDataSource bindRefundDataSource(com.renmero.mobile.android.feature.refund.domain.RefundNetworkRepository impl);

    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.refund.ui.mapper.RefundUiMapper bindRefundUiMapper(com.renmero.mobile.android.feature.refund.ui.details.mapper.RefundDetailsMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundResetAction bindRefundResetAction(com.renmero.mobile.android.feature.refund.domain.RefundResetCommand impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundGetter bindRefundGetter(com.renmero.mobile.android.feature.refund.domain.CurrentRefundProvider impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundFlowProvider bindRefundFlowProvider(com.renmero.mobile.android.feature.refund.domain.RefundItemsFlowProvider impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundClearer bindRefundClearer(com.renmero.mobile.android.feature.refund.domain.RefundRepositoryImpl impl);

    /**
     * RefundFlowProvider2 serves RefundStateFlowProvider, while the RefundFlowProvider type itself
     * is bound above to RefundItemsFlowProvider, so the two interfaces resolve to different
     * classes.
     */
    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundStateFlowProvider bindRefundStateFlowProvider(com.renmero.mobile.android.feature.refund.domain.RefundFlowProvider2 impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundRefreshAction bindRefundRefreshAction(com.renmero.mobile.android.feature.refund.domain.RefundRefreshCommand impl);

    /**
     * There are two RefundUiMapper types: one in the lib ui.mapper package, bound above, and this
     * one in the feature domain package. As distinct types, each has its own binding.
     */
    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundUiMapper bindRefundItemUiMapper(com.renmero.mobile.android.feature.refund.domain.RefundProductLookup impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundSubmitter bindRefundSubmitter(com.renmero.mobile.android.feature.refund.domain.SubmitRefundUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundRemoteSource bindRefundRemoteSource(com.renmero.mobile.android.feature.refund.domain.RefundFetcher impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.refund.domain.RefundItemLoader bindRefundItemLoader(com.renmero.mobile.android.feature.refund.domain.RefundItemLookup impl);
}
