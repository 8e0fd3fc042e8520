/*
 * Maps OffsetDateTime to and from a JSON string by handing both directions to the shared
 * DateTimeUtils instance. The serializer itself holds no state besides its descriptor and
 * singleton.
 */
package com.renmero.mobile.android.core.webservices.rest.kserializer;

import com.renmero.mobile.android.core.util.DateTimeUtils;

import java.time.OffsetDateTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Accepted input and output format are both defined by DateTimeUtils.instance, so changing
 * parseOffsetDateTime or formatIsoDateTime there changes what this serializer reads and writes.
 */
public final class OffsetDateTimeSerializer implements KSerializer {
    public static final OffsetDateTimeSerializer instance = new OffsetDateTimeSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("com.renmero.mobile.android.core.webservices.rest.kserializer.OffsetDateTimeSerializer",
                    kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override public OffsetDateTime deserialize(Decoder decoder) {
        // Whatever parseOffsetDateTime does with bad text, including any exception it throws,
        // reaches the caller of deserialize unchanged.
        return DateTimeUtils.instance.parseOffsetDateTime(decoder.decodeString());
    }

    public void encode(Encoder encoder, OffsetDateTime offsetDateTime) {
        encoder.encodeString(DateTimeUtils.instance.formatIsoDateTime(offsetDateTime));
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public void serialize(Encoder encoder, Object value) {
        // The cast makes any value that is not an OffsetDateTime fail with ClassCastException
        // before DateTimeUtils is reached.
        encode(encoder, (OffsetDateTime) value);
    }
}
