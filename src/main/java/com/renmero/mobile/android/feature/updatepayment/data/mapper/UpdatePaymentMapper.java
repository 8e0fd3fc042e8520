package com.renmero.mobile.android.feature.updatepayment.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentPaymentInfoDto;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.feature.updatepayment.data.dto.OrderFailedPaymentsResponseDto;
import com.renmero.mobile.android.feature.updatepayment.domain.model.OrderFailedPayment;
import com.renmero.mobile.android.feature.updatepayment.domain.model.OrderFailedPaymentsResponse;
import com.renmero.mobile.android.feature.updatepayment.domain.model.OrderSubtotal;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderDetailsMapper;
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryDto;
import com.renmero.mobile.android.lib.payment.dto.FailedPaymentSubtotalDto;
import com.renmero.mobile.android.lib.payment.dto.OrderFailedPaymentDto;
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.joda.money.Money;

public final class UpdatePaymentMapper {

    public final PaymentsMapper paymentMapper;

    @NotNull
    public final OrderDetailsMapper orderDetailsMapper;

    @Inject
    public UpdatePaymentMapper(@NotNull OrderDetailsMapper orderDetailsMapper,
            @NotNull PaymentsMapper paymentMapper) {
        this.orderDetailsMapper = orderDetailsMapper;
        this.paymentMapper = paymentMapper;
    }

    @NotNull
    public final OrderFailedPaymentsResponse toDomain(@NotNull OrderFailedPaymentsResponseDto dto) {
        DeliveryDto deliverySlotResponseDto = dto.getDelivery();
        // A missing delivery is allowed: it yields a null slot and the mapper is not called.
        DeliverySlot deliverySlot = deliverySlotResponseDto != null ? orderDetailsMapper.map(deliverySlotResponseDto) : null;
        Iterable failedPaymentDtos = dto.getFailedPayments();
        // collectionSizeOrDefault presizes the list to the source size when the source is a
        // Collection, else to 10; this affects capacity only, not contents.
        Collection failedPaymentDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(failedPaymentDtos, 10));
        Iterator it = failedPaymentDtos.iterator();
        while (it.hasNext()) {
            OrderFailedPaymentDto failedPaymentDto = (OrderFailedPaymentDto) it.next();
            // One OrderFailedPayment per DTO in source order; an empty source gives an empty list.
            failedPaymentDestination.add(toCardDetails(failedPaymentDto));
        }
        List failedPayments = (List) failedPaymentDestination;
        // Payment infos come from the multi-payment info's payments list.
        Iterable paymentInfoDtos = dto.getMultiPaymentInfo().getPayments();
        Collection paymentInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(paymentInfoDtos, 10));
        Iterator paymentInfoIterator = paymentInfoDtos.iterator();
        while (paymentInfoIterator.hasNext()) {
            MultiPaymentPaymentInfoDto paymentInfoDto = (MultiPaymentPaymentInfoDto) paymentInfoIterator.next();
            // Each entry is mapped on its own, so the infos list has the same length and order as
            // the payments list.
            paymentInfos.add(paymentMapper.mapPaymentInfo(paymentInfoDto));
        }
        // mapCards receives the whole multi-payment info object, not single entries.
        List cards = paymentMapper.mapCards(dto.getMultiPaymentInfo());
        // Argument order: delivery slot (possibly null), failed payments, payment infos, cards.
        return new OrderFailedPaymentsResponse(deliverySlot, failedPayments, (List) paymentInfos, cards);
    }

    public static final int INITIAL_INDEX = 0;

    public final OrderSubtotal toPaymentMethod(FailedPaymentSubtotalDto subtotalsDto) {
        // Keeps only the recipient id and the subtotal from the DTO.
        return new OrderSubtotal(subtotalsDto.getRecipientId(), subtotalsDto.getSubtotal());
    }


    /**
     * Copies payment id and total as they are and maps each subtotal in order through
     * toPaymentMethod; for example a DTO with two subtotals yields an OrderFailedPayment holding
     * two OrderSubtotal entries.
     */
    public final OrderFailedPayment toCardDetails(OrderFailedPaymentDto cardDetailsDto) {
        String paymentId = cardDetailsDto.getPaymentId();
        Money total = cardDetailsDto.getTotal();
        Iterable subtotalDtos = cardDetailsDto.getSubtotals();
        Collection subtotals = new ArrayList(CollectionsKt.collectionSizeOrDefault(subtotalDtos, 10));
        Iterator it = subtotalDtos.iterator();
        while (it.hasNext()) {
            FailedPaymentSubtotalDto subtotalDto = (FailedPaymentSubtotalDto) it.next();
            subtotals.add(toPaymentMethod(subtotalDto));
        }
        return new OrderFailedPayment(paymentId, total, (List) subtotals);
    }
}
