/*
 * Maps a Joda Money value to a JSON object with two string fields, amount and currency. The class
 * descriptor from buildDescriptor fixes their indexes, amount at 0 and currency at 1. Both encode
 * and deserialize address elements by those numbers, so the element order there must not change.
 * deserialize collects the fields in any order and checks that both are present. It then builds
 * the Money according to the currency's decimal places.
 */
package com.renmero.mobile.android.core.webservices.rest.kserializer;

import app.core.tk;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class MoneySerializer implements KSerializer {
    public static final MoneySerializer instance = new MoneySerializer();

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.buildClassSerialDescriptor("com.renmero.mobile.android.core.webservices.rest.kserializer.MoneySerializer", new SerialDescriptor[0],
                    MoneySerializer::buildDescriptor);

    public static Unit buildDescriptor(ClassSerialDescriptorBuilder builder) {
        List annotations = CollectionsKt.emptyList();
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order of these element calls defines the indexes, and the false flag marks each
        // field as not optional in the descriptor.
        builder.element("amount", stringSerializer.getDescriptor(), annotations, false);
        builder.element("currency", stringSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
        return Unit.INSTANCE;
    }

    @Override public org.joda.money.Money deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(getDescriptor());
        String currency = null;
        String amount = null;
        // Reads elements until the decoder signals the end, so the fields may arrive in either
        // order and a repeated field keeps its last value.
        while (true) {
            int index = composite.decodeElementIndex(instance.getDescriptor());
            // -1 marks the end of the structure
            if (index == -1) {
                break;
            }
            // Any index other than 0 or 1 is passed to k.a and no value is returned.
            if (index != 0) {
                if (index != 1) {
                    app.core.k.a("Unexpected index: " + index);
                    return null;
                }
                currency = composite.decodeStringElement(instance.getDescriptor(), 1);
            } else {
                amount = composite.decodeStringElement(instance.getDescriptor(), index);
            }
        }
        // Currency is checked before amount, so when both are missing only the currency message is
        // passed to tk.a.
        if (currency == null) {
            tk.a("Missing expected field \"currency\" for money JSON object");
            return null;
        }
        if (amount == null) {
            tk.a("Missing expected field \"amount\" for money JSON object");
            return null;
        }
        org.joda.money.CurrencyUnit currencyUnit = org.joda.money.CurrencyUnit.of(currency);
        // Money.of rejects an amount with more decimals than the currency allows, so for a
        // currency with no decimal places the text goes through double and int, and "1500.0"
        // becomes 1500 with scale 0; for other currencies the text is used as is, so "12.50" stays
        // 12.50.
        org.joda.money.Money money = org.joda.money.Money.of(currencyUnit,
                currencyUnit.getDecimalPlaces() > 0 ? new BigDecimal(amount) : new BigDecimal((int) Double.parseDouble(amount)));
        composite.endStructure(getDescriptor());
        return money;
    }

    public void encode(Encoder encoder, org.joda.money.Money money) {
        SerialDescriptor structureDescriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(structureDescriptor);
        MoneySerializer moneySerializer = instance;
        String amount = money.getAmount().toPlainString();
        composite.encodeStringElement(moneySerializer.getDescriptor(), 0, amount);
        String currencyCode = money.getCurrencyUnit().getCode();
        composite.encodeStringElement(moneySerializer.getDescriptor(), 1, currencyCode);
        composite.endStructure(structureDescriptor);
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public void serialize(Encoder encoder, Object value) {
        encode(encoder, (org.joda.money.Money) value);
    }
}
