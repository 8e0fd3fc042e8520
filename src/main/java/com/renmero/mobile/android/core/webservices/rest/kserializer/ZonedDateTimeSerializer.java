/*
 * Maps ZonedDateTime to and from a JSON string through the shared DateTimeUtils instance. It tries
 * a zoned parse first and falls back to an offset parse when that fails, while encode always uses
 * formatZonedIso.
 */
package com.renmero.mobile.android.core.webservices.rest.kserializer;

import com.renmero.mobile.android.core.util.DateTimeUtils;

import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import timber.log.Timber;

public final class ZonedDateTimeSerializer implements KSerializer {
    public static final ZonedDateTimeSerializer instance = new ZonedDateTimeSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("com.renmero.mobile.android.core.webservices.rest.kserializer.ZonedDateTimeSerializer",
                    kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override public ZonedDateTime deserialize(Decoder decoder) {
        // The text is decoded once, before the try, so the fallback parses the same string without
        // reading from the decoder a second time.
        String text = decoder.decodeString();
        try {
            return DateTimeUtils.instance.parseZonedDateTime(text);
        } catch (DateTimeParseException e) {
            // Fall back to parsing the value as an offset date-time
            Timber.Forest.e(e, "Failed to deserialize ZonedDateTime", new Object[0]);
            // A value read this way carries its fixed offset as its zone rather than a region, and
            // if this parse also fails, its exception propagates to the caller.
            return DateTimeUtils.instance.parseOffsetDateTime(text).toZonedDateTime();
        }
    }

    public void encode(Encoder encoder, ZonedDateTime zonedDateTime) {
        encoder.encodeString(DateTimeUtils.instance.formatZonedIso(zonedDateTime));
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public void serialize(Encoder encoder, Object value) {
        encode(encoder, (ZonedDateTime) value);
    }
}
