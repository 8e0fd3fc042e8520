/*
 * Carries BigDecimal values as JSON strings, so the primitive descriptor is of kind STRING and the
 * shared instance reads and writes through decodeString and encodeString.
 */
package com.renmero.mobile.android.core.webservices.rest.kserializer;

import java.math.BigDecimal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BigDecimalSerializer implements KSerializer {
    public static final BigDecimalSerializer instance = new BigDecimalSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("BigDecimal", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override public BigDecimal deserialize(Decoder decoder) {
        return new BigDecimal(decoder.decodeString());
    }

    public void encode(Encoder encoder, BigDecimal bigDecimal) {
        // toPlainString never uses exponent notation, so a value built from "1E+3" is written as
        // "1000"; trailing zeros are kept, so "1.50" stays "1.50".
        String plainString = bigDecimal.toPlainString();
        encoder.encodeString(plainString);
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public void serialize(Encoder encoder, Object value) {
        encode(encoder, (BigDecimal) value);
    }
}
