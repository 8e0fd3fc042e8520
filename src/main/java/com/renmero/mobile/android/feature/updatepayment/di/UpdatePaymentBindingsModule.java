/*
 * Wires the update payment feature into the application-wide component. Four bindings serve
 * navigation: one launcher and three entries in the Navigator map, keyed by destination class, so
 * a navigator is looked up by the route or key class it handles. The rest bind this feature's
 * state mapper, and the payment library's data source, two mappers and card-clearing use case, to
 * this feature's classes. Every binding is a @Binds alias, so each implementation class must
 * itself be obtainable from the graph.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentRepository2;
import com.renmero.mobile.android.feature.updatepayment.data.mapper.OrderPaymentsMapper;
import com.renmero.mobile.android.feature.updatepayment.data.mapper.PaymentDtoMapper;
import com.renmero.mobile.android.feature.updatepayment.ui.UpdatePaymentStateMapper;
import com.renmero.mobile.android.feature.updatepayment.ui.UpdatePaymentStateMapperImpl;
import com.renmero.mobile.android.lib.payment.data.PaymentDataSource;
import com.renmero.mobile.android.lib.payment.mapper.PaymentDetailsMapper;
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class UpdatePaymentBindingsModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.updatepayment.navigation.PaymentConfirmationLauncher bindPaymentConfirmationLauncher(com.renmero.mobile.android.feature.updatepayment.navigation.PaymentConfirmationLauncherImpl impl);

    /**
     * Keyed by this feature's PaymentNavigationKey, while the next two use route classes of the
     * payment library; a second contribution with any of these keys in the component fails the
     * Dagger build.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.updatepayment.navigation.PaymentNavigationKey.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindPaymentConfirmationNavigator(com.renmero.mobile.android.feature.updatepayment.navigation.PaymentConfirmationNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.payment.navigation.FailedPaymentsDialogRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindFailedPaymentsNavigator(com.renmero.mobile.android.feature.updatepayment.navigation.FailedPaymentsNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindUpdateFailedPaymentNavigator(com.renmero.mobile.android.feature.updatepayment.navigation.UpdateFailedPaymentNavigator impl);

    @Binds
    public abstract UpdatePaymentStateMapper bindUpdatePaymentStateMapper(UpdatePaymentStateMapperImpl impl);

    /**
     * Library code that asks for a PaymentDataSource gets this feature's UpdatePaymentRepository2.
     */
    @Binds
    public abstract PaymentDataSource bindPaymentDataSource(UpdatePaymentRepository2 impl);

    /**
     * PaymentDetailsMapper and PaymentsMapper are both served by this feature's mapper classes.
     */
    @Binds
    public abstract PaymentDetailsMapper bindPaymentDetailsMapper(PaymentDtoMapper impl);

    @Binds
    public abstract PaymentsMapper bindPaymentsMapper(OrderPaymentsMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.payment.usecase.ClearSavedCardsUseCase bindClearSavedCardsUseCase(com.renmero.mobile.android.feature.updatepayment.domain.usecase.PaymentRepositoryUseCase impl);
}
