/*
 * Maps LocalTime to and from a JSON string. It reads with the ISO formatter but writes only hours
 * and minutes, so the two directions are not symmetric.
 */
package com.renmero.mobile.android.core.webservices.rest.kserializer;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalTimeSerializer implements KSerializer {
    public static final LocalTimeSerializer instance = new LocalTimeSerializer();
    public static final DateTimeFormatter isoFormatter;
    public static final DateTimeFormatter shortFormatter;
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalTime", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    static {
        DateTimeFormatter ISO_LOCAL_TIME = DateTimeFormatter.ISO_LOCAL_TIME;
        isoFormatter = ISO_LOCAL_TIME;
        DateTimeFormatter hourMinuteFormatter = DateTimeFormatter.ofPattern("HH:mm");
        shortFormatter = hourMinuteFormatter;
    }

    @Override public LocalTime deserialize(Decoder decoder) {
        // ISO_LOCAL_TIME accepts 09:05, 09:05:30 or 09:05:30.5, so both this serializer's own
        // output and fuller values parse.
        return LocalTime.parse(decoder.decodeString(), isoFormatter);
    }

    public void encode(Encoder encoder, LocalTime localTime) {
        // Seconds and fractions are dropped rather than rounded, so 09:05:59 is written as 09:05
        // and reads back as 09:05:00.
        String formatted = shortFormatter.format(localTime);
        encoder.encodeString(formatted);
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public void serialize(Encoder encoder, Object value) {
        encode(encoder, (LocalTime) value);
    }
}
