/*
 * Maps UUID to and from a JSON string, always writing it in lowercase.
 */
package com.renmero.mobile.android.core.webservices.rest.kserializer;

import java.util.Locale;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UuidSerializer implements KSerializer {
    public static final UuidSerializer instance = new UuidSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("UUID", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override public UUID deserialize(Decoder decoder) {
        // UUID.fromString takes the five dash-separated hex groups in either case and throws
        // IllegalArgumentException on other text.
        return UUID.fromString(decoder.decodeString());
    }

    public void encode(Encoder encoder, UUID uuid) {
        String string = uuid.toString();
        // Lowercasing with a fixed locale keeps the output independent of the device's default
        // locale.
        Locale US = Locale.US;
        String lowerCase = string.toLowerCase(US);
        encoder.encodeString(lowerCase);
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public void serialize(Encoder encoder, Object value) {
        encode(encoder, (UUID) value);
    }
}
