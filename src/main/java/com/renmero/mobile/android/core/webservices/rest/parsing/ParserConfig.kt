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
import kotlin.time.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus
import org.joda.money.Money

@OptIn(ExperimentalSerializationApi::class)
object ParserConfig {

    /**
     * Base contextual serializers that every Json built here includes.
     */
    private val module = SerializersModule {
        contextual(Money::class, MoneySerializer)
        contextual(LocalTime::class, LocalTimeSerializer)
        contextual(LocalDate::class, LocalDateSerializer)
        contextual(Instant::class, InstantSerializer)
        contextual(BigDecimal::class, BigDecimalSerializer)
        contextual(OffsetDateTime::class, OffsetDateTimeSerializer)
        contextual(ZonedDateTime::class, ZonedDateTimeSerializer)
        contextual(UUID::class, UuidSerializer)
    }

    fun configure(
        serializersModules: Array<out SerializersModule>,
        builder: JsonBuilder
    ) {
        // Folds the extra modules onto the base one, e.g. module + m1 + m2. By default only one
        // empty module is added, so just the base serializers apply.
        builder.serializersModule = serializersModules.fold(module, SerializersModule::plus)
        configure(builder)
    }

    private fun configure(builder: JsonBuilder) {
        // Unknown keys in the input are skipped instead of failing decoding.
        builder.ignoreUnknownKeys = true
        // Null properties are left out when encoding, and missing nullable properties decode as
        // null.
        builder.explicitNulls = false
        builder.classDiscriminator = "type"
        // Polymorphic values are written as two-element arrays of serial name and object.
        builder.useArrayPolymorphism = true
    }

    /**
     * Рабочая версия конструктора [Json].
     */
    fun createJson(vararg serializersModules: SerializersModule = arrayOf(SerializersModule {})): Json =
        Json {
            configure(serializersModules, this)
        }
}
