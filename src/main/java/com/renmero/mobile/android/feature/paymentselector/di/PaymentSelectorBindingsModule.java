/*
 * Binds four lib-side payment selector interfaces to this feature's classes in the singleton Hilt
 * component, so code in lib packages depends only on the interfaces. Each interface has one
 * binding here, and a second @Binds for the same type in this component would fail the graph with
 * a duplicate binding.
 */
package com.renmero.mobile.android.feature.paymentselector.di;

import com.renmero.mobile.android.feature.paymentselector.data.PaymentSelectorMapper;
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentMethodUiMapper;
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentSelectorDropdownMapper;
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentSelectorStateMapper;
import com.renmero.mobile.android.lib.paymentselector.data.PromoRepository;
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.PromoDropdownMapper;
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.PromoModelMapper;
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.SelectorItemsMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PaymentSelectorBindingsModule {
    /**
     * PromoRepository resolves to PaymentSelectorMapper, so anything injecting PromoRepository
     * gets that class.
     */
    @Binds
    public abstract PromoRepository bindPromoRepository(PaymentSelectorMapper impl);

    @Binds
    public abstract PromoModelMapper bindPromoModelMapper(PaymentMethodUiMapper impl);

    @Binds
    public abstract SelectorItemsMapper bindSelectorItemsMapper(PaymentSelectorStateMapper impl);

    @Binds
    public abstract PromoDropdownMapper bindPromoDropdownMapper(PaymentSelectorDropdownMapper impl);
}
