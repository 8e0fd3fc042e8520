package com.renmero.mobile.android.feature.config

import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import java.time.LocalTime
import timber.log.Timber

// Reads typed values for schema keys from the config, converts the raw string to the requested
// type, and falls back to the key's default when the value is missing, empty or cannot be converted.
class ConfigReader(@JvmField val dataSource: ConfigProvider) : ConfigModel {

    /**
     * A getter, so every read asks the provider again and sees its current config rather than a
     * snapshot.
     */
    private val config
        get() = dataSource.getConfig()

    override fun getStringValue1(): String? =
        ConfigSchema.STRING_VALUE_1.let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as String?)
                .unsafeConvert<String>(it) as String?
        }

    override fun getPrimaryStringValue(): String? =
        ConfigSchema.PRIMARY_STRING_VALUE.let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as String?)
                .unsafeConvert<String>(it) as String?
        }

    override fun getFallbackStringValue(): String? =
        ConfigSchema.ConfigSchemaGroup.fallbackStringValue().let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as String?)
                .unsafeConvert<String>(it) as String?
        }

    override fun getIntValue(): Int =
        ConfigSchema.ConfigSchemaGroup.intValue().let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as Int)
                .unsafeConvert<Int>(it) as Int
        }

    override fun getIntValue2(): Int =
        ConfigSchema.ConfigSchemaGroup.intValue2().let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as Int)
                .unsafeConvert<Int>(it) as Int
        }

    override fun getStringValue4(): String? =
        ConfigSchema.ConfigSchemaGroup.stringValue4().let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as String?)
                .unsafeConvert<String>(it) as String?
        }

    override fun getStringValue5(): String? =
        ConfigSchema.STRING_VALUE_5.let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as String?)
                .unsafeConvert<String>(it) as String?
        }

    override fun getDoubleValue(): Double? =
        ConfigSchema.DOUBLE_VALUE.let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as Double?)
                .unsafeConvert<Double>(it) as Double?
        }

    override fun getStringValue6(): String? =
        ConfigSchema.ConfigSchemaGroup.stringValue6().let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as String?)
                .unsafeConvert<String>(it) as String?
        }

    override fun getIntValue3(): Int =
        ConfigSchema.INT_VALUE_3.let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as Int)
                .unsafeConvert<Int>(it) as Int
        }

    override fun getLongValue(): Long =
        ConfigSchema.LONG_VALUE.let {
            (config[it]?.takeIf { value -> value.isNotEmpty() } ?: return@let it.defaultValue() as Long)
                .unsafeConvert<Long>(it) as Long
        }

    // Converts the raw config string to T; on failure logs the error and returns the key's default.
    private inline fun <reified T : Any> String.unsafeConvert(key: ConfigSchema): Any? {
        return try {
            when (T::class) {
                String::class -> this
                // Non-integer or out-of-range text fails, e.g. "12.5" or "3000000000", and falls
                // back to the default.
                Int::class -> toInt()
                Long::class -> toLong()
                // This never throws: only "true", in any letter case, gives true, and any other
                // text gives false rather than the default.
                Boolean::class -> toBoolean()
                Double::class -> toDouble()
                LocalTime::class -> ConfigProvider.parseLocalTime(this)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        } catch (exception: Exception) {
            Timber.e(
                "Error getting config value '$this' as '${T::class}': ${exception.message}"
            )
            // Any conversion failure ends here, including an unsupported T, so a bad value never
            // propagates and callers get the schema default.
            key.defaultValue()
        }
    }
}
