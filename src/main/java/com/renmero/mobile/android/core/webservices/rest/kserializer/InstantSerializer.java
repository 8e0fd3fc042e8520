/*
 * Converts between kotlin.time.Instant and a JSON string, reading several text forms and writing
 * one fixed UTC form. deserialize runs the shared formatter and turns the parsed fields into a
 * java.time.Instant, using either an offset or a zone. It then converts that to a Kotlin Instant.
 * encode goes the other way and truncates to whole seconds. The formatter is built once in the
 * static block and shared by all calls.
 */
package com.renmero.mobile.android.core.webservices.rest.kserializer;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class InstantSerializer implements KSerializer {
    public static final InstantSerializer instance = new InstantSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("com.renmero.mobile.android.core.webservices.rest.kserializer.InstantSerializer",
                    kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    public static final DateTimeFormatter formatter;

    static {
        // ISO local date-time, optionally followed by an offset (+HHMM or +HH:MM) and a zone id in brackets
        DateTimeFormatter builtFormatter = new DateTimeFormatterBuilder()
                .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .optionalStart()
                .appendOffset("+HHMM", "Z")
                .optionalEnd()
                .optionalStart()
                .appendOffset("+HH:MM", "Z")
                .optionalEnd()
                .optionalStart()
                .appendLiteral('[')
                .parseCaseSensitive()
                .appendZoneRegionId()
                .appendLiteral(']')
                .optionalEnd()
                .toFormatter();
        formatter = builtFormatter;
    }

    @Override public kotlin.time.Instant deserialize(Decoder decoder) {
        TemporalAccessor parsed = formatter.parse(decoder.decodeString());
        Instant instant;
        // A value that carries an offset, including a literal Z, which both offset patterns read
        // as zero, is converted by that offset even if a bracketed zone follows it.
        if (parsed.isSupported(ChronoField.OFFSET_SECONDS)) {
            instant = OffsetDateTime.from(parsed).toInstant();
        } else {
            // Without an offset the value is read in the bracketed zone, if any, else the device's time zone
            LocalDateTime localDateTime = LocalDateTime.from(parsed);
            ZoneId zone = parsed.query(TemporalQueries.zoneId());
            // ZoneId.systemDefault is read on each call, so the same text without offset or zone
            // gives different instants on devices set to different time zones.
            instant = localDateTime.atZone(zone != null ? zone : ZoneId.systemDefault()).toInstant();
        }
        return kotlin.time.jdk8.InstantConversionsJDK8Kt.toKotlinInstant(instant);
    }

    public void encode(Encoder encoder, kotlin.time.Instant value) {
        // Instant.toString writes UTC with a trailing Z, and truncating first drops any fraction,
        // so a time of 10:15:30.789Z is written as 10:15:30Z.
        String string = kotlin.time.jdk8.InstantConversionsJDK8Kt.toJavaInstant(value).truncatedTo(ChronoUnit.SECONDS).toString();
        encoder.encodeString(string);
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public void serialize(Encoder encoder, Object value) {
        encode(encoder, (kotlin.time.Instant) value);
    }
}
