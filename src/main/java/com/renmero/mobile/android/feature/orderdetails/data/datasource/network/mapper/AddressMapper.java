/*
 * Turns an address DTO into an OrderLabel by handing its id, name and address to an injected
 * factory, and turns a null DTO into null. Implementing Function1 lets the mapper be passed
 * wherever a Kotlin function from DTO to label is expected, with invoke delegating to map.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.history.data.model.AddressDto;
import com.renmero.mobile.android.lib.order.history.domain.model.OrderLabel;

import kotlin.jvm.functions.Function1;
import javax.inject.Inject;

public final class AddressMapper
    implements Function1<AddressDto, OrderLabel> {

    public final OrderLabel.Factory orderLabelFactory;

    @Inject
    public AddressMapper(OrderLabel.Factory orderLabelFactory) {
        this.orderLabelFactory = orderLabelFactory;
    }

    @Override
    public OrderLabel invoke(AddressDto it) {
        return map(it);
    }

    public OrderLabel map(AddressDto dto) {
        if (dto == null) {
            return null;
        }

        return orderLabelFactory.create(
            dto.getId(),
            dto.getName(),
            dto.getAddress()
        );
    }
}
