/*
 * Builds the kotlinx.serialization Json used for REST parsing. A base SerializersModule registers
 * contextual serializers for Money, the java.time types, kotlin Instant, BigDecimal and UUID.
 * Caller modules are appended to that base module, and the builder then gets fixed decoding
 * settings. createDefaultJson passes its modules straight to createJson. With no arguments,
 * createJson supplies one empty module, so both calls end up with the base module alone.
 */
package com.renmero.mobile.android.core.webservices.rest.parsing

import com.renmero.mobile.android.core.webservices.rest.kserializer.BigDecimalSerializer
import com.renmero.mobile.android.core.webservices.rest.kserializer.InstantSerializer
import com.renmero.mobile.android.core.webservices.rest.kserializer.LocalDateSerializer
import com.renmero.mobile.android.core.webservices.rest.kserializer.LocalTimeSerializer
import com.renmero.mobile.android.core.webservices.rest.kserializer.MoneySerializer
import com.renmero.mobile.android.core.webservices.rest.kserializer.OffsetDateTimeSerializer
import com.renmero.mobile.android.core.webservices.rest.kserializer.UuidSerializer
import com.renmero.mobile.android.core.webservices.rest.kserializer.ZonedDateTimeSerializer
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus
import org.joda.money.Money

/**
 * Silences the unchecked warnings from casting each serializer instance to the KSerializer of its
 * class.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, ExperimentalTime::class)
object ParserConfig {

    private val module = SerializersModule {
        contextual(Money::class, MoneySerializer.instance as KSerializer<Money>)
        contextual(LocalTime::class, LocalTimeSerializer.instance as KSerializer<LocalTime>)
        contextual(LocalDate::class, LocalDateSerializer.instance as KSerializer<LocalDate>)
        contextual(Instant::class, InstantSerializer.instance as KSerializer<Instant>)
        contextual(BigDecimal::class, BigDecimalSerializer.instance as KSerializer<BigDecimal>)
        contextual(OffsetDateTime::class, OffsetDateTimeSerializer.instance as KSerializer<OffsetDateTime>)
        contextual(ZonedDateTime::class, ZonedDateTimeSerializer.instance as KSerializer<ZonedDateTime>)
        contextual(UUID::class, UuidSerializer.instance as KSerializer<UUID>)
    }

    fun configure(
        serializersModules: Array<out SerializersModule>,
        builder: JsonBuilder
    ) {
        // Folds left starting from the base module, so caller modules are added after it, and an
        // empty array leaves just the base module. If a class is registered in two modules, plus
        // throws instead of choosing one.
        builder.serializersModule = serializersModules.fold(module, SerializersModule::plus)
        configure(builder)
    }

    /**
     * Ignores unknown JSON keys and omits null properties when encoding. Polymorphic values are
     * written in array form as [typeName, value].
     */
    private fun configure(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
        builder.classDiscriminator = "type"
        builder.useArrayPolymorphism = true
    }

    /**
     * Рабочая версия конструктора [Json].
     */
    fun createJson(vararg serializersModules: SerializersModule = arrayOf(SerializersModule {})): Json =
        Json {
            configure(serializersModules, this)
        }

    /**
     * The default [Json] for the app's Retrofit services: the base serializers and any extra modules.
     */
    fun createDefaultJson(vararg serializersModules: SerializersModule): Json = createJson(*serializersModules)
}
