/*
 * Tells Hilt which implementation to inject for each order details and order history interface, in
 * the singleton component. @Binds entries only map an interface to a concrete class, and each
 * class must be a subtype for code generation to succeed. The two @Provides methods build objects
 * themselves: a MobileDataBanner factory lambda and a new QRCodeWriter. One binding also adds a
 * navigator to a multibound map keyed by destination class, so code holding that map can pick the
 * navigator for the order details entry.
 */
package com.renmero.mobile.android.feature.orderdetails.di;

import com.renmero.mobile.android.feature.orderdetails.data.mapper.BasketDetailsMapper;
import com.renmero.mobile.android.feature.orderdetails.data.repository.OrderHistoryRepositoryImpl;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderDetailsMapper;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderDetailsMapperImpl;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper;
import com.renmero.mobile.android.lib.order.history.domain.model.MobileDataBanner;
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installing in SingletonComponent makes these bindings available application-wide.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class OrderHistoryBindingsModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsNavigator bindOrderDetailsNavigator(com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsNavigatorImpl impl);

    /**
     * IntoMap with DestinationKey puts this adapter into the Navigator map under the
     * OrderDetailsNavigationEntry class; a second binding for the same key would fail the Dagger
     * build.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsNavigationEntry.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindOrderDetailsNavigatorAdapter(com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsNavigatorAdapter impl);

    @Binds
    public abstract OrderHistoryRepository bindOrderHistoryRepository(OrderHistoryRepositoryImpl impl);

    @Binds
    public abstract OrderDetailsMapper bindOrderDetailsMapper(OrderDetailsMapperImpl impl);

    /**
     * Requests for OrderItemMapper receive a BasketDetailsMapper.
     */
    @Binds
    public abstract OrderItemMapper bindOrderItemMapper(BasketDetailsMapper impl);

    /**
     * OrderDetailsUseCaseImpl is what callers get for RefreshOrderUseCase.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.domain.usecase.RefreshOrderUseCase bindRefreshOrderUseCase(com.renmero.mobile.android.feature.orderdetails.domain.usecase.OrderDetailsUseCaseImpl impl);

    /**
     * OrderUiModelMapper requests receive the composed UI TrackingStatusMapper.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.ui.mapper.OrderUiModelMapper bindOrderUiModelMapper(com.renmero.mobile.android.feature.orderdetails.composedui.mapper.TrackingStatusMapper impl);

    /** A page of order history as ItemMapper builds it: the page token is its message, the retention period its title. */
    @Provides
    public static MobileDataBanner.Factory provideMobileDataBannerFactory() {
        // The lambda reorders its arguments: factory(a, b, c, d) builds MobileDataBanner(a, c, d,
        // b), so pageToken moves to the last constructor slot and retentionPeriod to the second.
        return (orders, pageToken, retentionPeriod, taxation) -> new MobileDataBanner(orders, retentionPeriod, taxation, pageToken);
    }

    /**
     * Two classes share the name OrderHistoryItemMapper; the full names show the history ui-mapper
     * type is served by the composedui one.
     */
    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.order.history.ui.mapper.OrderHistoryItemMapper bindOrderHistoryItemMapper(com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderHistoryItemMapper impl);

    @dagger.Binds
    public abstract com.renmero.mobile.android.feature.orderdetails.analytics.mappers.OrderDetailsAnalyticsMapper bindOrderDetailsAnalyticsMapper(com.renmero.mobile.android.feature.orderdetails.analytics.mappers.OrderDetailsAnalyticsMapperImpl impl);

    /**
     * QrCodeDecoder requests receive a QrCodeBitmapGenerator.
     */
    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.qrcode.QrCodeDecoder bindQrCodeDecoder(com.renmero.mobile.android.lib.qrcode.QrCodeBitmapGenerator impl);

    /** The writer the collection code's QR generator encodes with (the sheet of order details' collection code). */
    @Provides
    public static com.google.zxing.qrcode.QRCodeWriter provideQrCodeWriter() {
        // There is no scope annotation, so each injection point gets a new writer.
        return new com.google.zxing.qrcode.QRCodeWriter();
    }

    @dagger.Binds
    public abstract com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker bindOrderDetailsTracker(com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTrackerImpl impl);

    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.payment.mapper.PaymentUiMapper bindPaymentUiMapper(com.renmero.mobile.android.lib.payment.mapper.PaymentUiMapperImpl impl);

    /**
     * OrderDetailsRepository requests receive a ReceiptDownloader.
     */
    @dagger.Binds
    public abstract com.renmero.mobile.android.feature.orderdetails.data.OrderDetailsRepository bindReceiptRepository(com.renmero.mobile.android.feature.orderdetails.data.ReceiptDownloader impl);
}
