/*
 * Maps LocalDate to and from a JSON string in the ISO year-month-day form with no time or offset.
 * It uses one formatter for both directions, so whatever encode writes, deserialize reads back
 * unchanged.
 */
package com.renmero.mobile.android.core.webservices.rest.kserializer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer implements KSerializer {
    public static final LocalDateSerializer instance = new LocalDateSerializer();
    public static final DateTimeFormatter formatter;
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDate", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    static {
        DateTimeFormatter ISO_LOCAL_DATE = DateTimeFormatter.ISO_LOCAL_DATE;
        formatter = ISO_LOCAL_DATE;
    }

    @Override public LocalDate deserialize(Decoder decoder) {
        // ISO_LOCAL_DATE resolves strictly, so text that is not a valid date, such as a day past
        // the end of its month, throws DateTimeParseException, which is not caught here.
        return LocalDate.parse(decoder.decodeString(), formatter);
    }

    public void encode(Encoder encoder, LocalDate localDate) {
        String formatted = formatter.format(localDate);
        encoder.encodeString(formatted);
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public void serialize(Encoder encoder, Object value) {
        encode(encoder, (LocalDate) value);
    }
}
