package com.renmero.mobile.android.feature.config

import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import java.time.LocalTime
import timber.log.Timber

// Getters that read a schema setting from the config provider, convert it to the requested type,
// and fall back to the setting's default when the value is missing or cannot be converted.
internal class ConfigReader(private val dataSource: ConfigProvider) : ConfigModel {

    /**
     * Reads ConfigSchema.intSetting as an Int. Missing, empty or unparsable values resolve to that
     * setting's default.
     */
    override fun getValue(): Int {
        val settingName = ConfigSchema.intSetting
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        // Only null or "" skips parsing. Whitespace such as " " is not empty, so it reaches
        // parseInt, fails and falls back to the default.
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                // The subject is a fixed class literal, so only the Int::class branch ever runs
                // here and the other branches are never reached. The when's result is typed Any,
                // which is why the value is cast on return.
                when (Int::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                // Any parse failure is logged with the raw value and replaced by the default. For
                // example, both "12a" and "2147483648" (one above Int.MAX_VALUE) make parseInt
                // throw and so yield the default.
                Timber.e("Error getting config value '$settingValueRaw' as '${Int::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        // This cast sits outside the try, so a default that is not an Int, or is null, throws here
        // instead of falling back.
        return settingValue as Int
    }

    /**
     * Same lookup and fallback as getValue(), but the Int? return lets the result be null.
     */
    override fun getBoxedValue(): Int? {
        val settingName = ConfigSchema.ConfigSchemaGroup.boxedIntSetting()
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (Int::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${Int::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        // Nullable cast, so a null default is returned as null rather than throwing.
        return settingValue as Int?
    }

    /**
     * The String branch cannot throw, so string getters fall back to the default only when the raw
     * value is null or "".
     */
    override fun getStringValue(): String {
        val settingName = ConfigSchema.stringSetting
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (String::class) {
                    // The raw string is returned unchanged, with no trimming, so " abc " keeps its
                    // spaces.
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${String::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        return settingValue as String
    }

    override fun getValueOrDefault(): Int {
        val settingName = ConfigSchema.ConfigSchemaGroup.intOrDefaultSetting()
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (Int::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${Int::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        return settingValue as Int
    }

    override fun getStringValueOrDefault(): String {
        val settingName = ConfigSchema.ConfigSchemaGroup.stringOrDefaultSetting()
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (String::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${String::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        return settingValue as String
    }

    override fun getValueAlt(): String {
        val settingName = ConfigSchema.ConfigSchemaGroup.stringAltSetting()
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (String::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${String::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        return settingValue as String
    }

    override fun getValueAltOrDefault(): String {
        val settingName = ConfigSchema.ConfigSchemaGroup.stringAltOrDefaultSetting()
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (String::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${String::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        return settingValue as String
    }

    override fun hasValue(): Boolean {
        // True only when the text setting resolves to a non-empty string. Because an empty raw
        // value falls back to the default, a missing setting whose default is null or "" gives
        // false.
        return getTextValue().isNullOrEmpty().not()
    }

    override fun hasDefaultValue(): Boolean {
        // True only when getDefaultText() returns neither null nor "".
        return getDefaultText().isNullOrEmpty().not()
    }

    override fun getLabelValue(): String {
        val settingName = ConfigSchema.ConfigSchemaGroup.labelSetting()
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (String::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${String::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        return settingValue as String
    }

    override fun getLabelValueOrDefault(): String {
        val settingName = ConfigSchema.labelSettingOrDefault
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (String::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${String::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        return settingValue as String
    }

    override fun getTextValue(): String? {
        val settingName = ConfigSchema.textSetting
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (String::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${String::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        // Nullable cast: a null default is returned as null, which hasValue() then treats as
        // absent.
        return settingValue as String?
    }

    /**
     * Reads ConfigSchema.timeSetting as a LocalTime. A null or empty value, or one that
     * ConfigProvider.parse rejects, resolves to the setting's default.
     */
    override fun getTimeValue(): LocalTime {
        val settingName = ConfigSchema.timeSetting
        val settingValueRaw = dataSource.getConfig().getValue(settingName)
        val settingValue = if (settingValueRaw.isNullOrEmpty()) {
            settingName.defaultValue()
        } else {
            try {
                when (LocalTime::class) {
                    String::class -> settingValueRaw
                    Int::class -> Integer.parseInt(settingValueRaw)
                    Long::class -> java.lang.Long.parseLong(settingValueRaw)
                    Boolean::class -> java.lang.Boolean.parseBoolean(settingValueRaw)
                    Double::class -> java.lang.Double.parseDouble(settingValueRaw)
                    // Malformed time text makes ConfigProvider.parse throw inside this try, which
                    // leads to the logged fallback to the default time.
                    LocalTime::class -> ConfigProvider.parse(settingValueRaw)
                    else -> throw IllegalArgumentException("Unsupported type.")
                }
            } catch (e: Exception) {
                Timber.e("Error getting config value '$settingValueRaw' as '${LocalTime::class}': ${e.message}")
                settingName.defaultValue()
            }
        }
        return settingValue as LocalTime
    }
}
