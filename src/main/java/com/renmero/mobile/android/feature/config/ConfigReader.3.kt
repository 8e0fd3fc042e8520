package com.renmero.mobile.android.feature.config

import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import timber.log.Timber
import java.time.LocalTime

/**
 * An implementation of ConfigModel that reads its values from a ConfigProvider.
 *
 * @param dataSource The source from which config values are taken.
 */
class ConfigReader(val dataSource: ConfigProvider) : ConfigModel {

    /**
     * Each getter reads dataSource.config on every access and caches nothing, so a changed
     * provider value shows on the next read.
     */
    override val firebaseUrl: String?
        get() = (ConfigSchema.FirebaseUrl.let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    // An empty string counts as missing, so it yields the default rather than
                    // being parsed.
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<String>(value)
                    } catch (e: Exception) {
                        // The log holds the raw value, so whatever the provider supplied reaches
                        // the error log.
                        Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as String?

    override val googleApiKey: String?
        get() = (ConfigSchema.GoogleApiKey.let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<String>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as String?

    override val offlineSkipCacheLastModified: String
        get() =
            (ConfigSchema.OfflineSkipCacheLastModified.let { setting ->
                dataSource.config[setting].let { value ->
                    if (value.isNullOrEmpty()) {
                        setting.getDefaultValue()
                    } else {
                        try {
                            parseValue<String>(value)
                        } catch (e: Exception) {
                            Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                            setting.getDefaultValue()
                        }
                    }
                }
            }) as String

    /**
     * The cast to non-null String throws if the schema default is null and no usable value is set,
     * so this setting needs a non-null default.
     */
    override val apiServer: String
        get() = (ConfigSchema.ConfigSchemaGroup.apiServer().let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<String>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as String

    override val testUserLogin: String?
        get() = (ConfigSchema.TestUserLogin.let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<String>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as String?

    override val testUserPassword: String
        get() = (ConfigSchema.ConfigSchemaGroup.testUserPassword().let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<String>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as String

    override val scraFbaStockEnabledPickup: String
        get() = (ConfigSchema.ConfigSchemaGroup.scraFbaStockEnabledPickup().let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<String>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as String

    /**
     * The default is cast to CharSequence outside the try, so a non-text default throws rather
     * than being logged. The value is split on commas with no trimming: "red,white" gives ["red",
     * "white"], "red, white" gives ["red", " white"], and a text with no commas gives a
     * one-element list.
     */
    override val wineRecommendationsEnabled: List<String>
        get() = (ConfigSchema.ConfigSchemaGroup.wineRecommendationsEnabled().let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<String>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        } as CharSequence).split(",")

    override val apiLoggingEnabled: String
        get() = (ConfigSchema.ConfigSchemaGroup.apiLoggingEnabled().let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<String>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${String::class}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as String

    /**
     * The result may be null only because the cast is to Int?, which lets the schema default be
     * null.
     */
    override val optionalIntSetting: Int?
        get() = (ConfigSchema.ConfigSchemaGroup.optionalIntSetting().let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<Int>(value)
                    } catch (e: Exception) {
                        // The boxed Integer class is reported, as for the parsed type
                        Timber.e("Error getting config value '$value' as '${Int::class.javaObjectType.kotlin}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as Int?

    override val intSetting: Int
        get() = (ConfigSchema.IntSetting.let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        // A value that fails to parse never reaches the caller; the default is
                        // returned instead, so a malformed entry and an absent one look the same
                        // apart from the log.
                        parseValue<Int>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${Int::class.javaObjectType.kotlin}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as Int

    override val groupIntSetting: Int
        get() = (ConfigSchema.ConfigSchemaGroup.groupIntSetting().let { setting ->
            dataSource.config[setting].let { value ->
                if (value.isNullOrEmpty()) {
                    setting.getDefaultValue()
                } else {
                    try {
                        parseValue<Int>(value)
                    } catch (e: Exception) {
                        Timber.e("Error getting config value '$value' as '${Int::class.javaObjectType.kotlin}': ${e.message}")
                        setting.getDefaultValue()
                    }
                }
            }
        }) as Int

    /**
     * Converts a raw config string to the requested type.
     */
    private inline fun <reified T> parseValue(value: String): T = when (T::class) {
        // A type with no branch here throws IllegalArgumentException. The getters catch it like
        // any parse failure and return the schema default.
        String::class -> value as T
        // toInt accepts only a plain signed integer: "42" gives 42, while "4.2", " 42" or a value
        // beyond Int range throws NumberFormatException, which the caller logs before falling back
        // to the default.
        Int::class -> value.toInt() as T
        Long::class -> value.toLong() as T
        // toBoolean never throws: only "true", in any letter case, gives true, and every other
        // text gives false.
        Boolean::class -> value.toBoolean() as T
        Double::class -> value.toDouble() as T
        LocalTime::class -> ConfigProvider.parseLocalTime(value) as T
        else -> throw IllegalArgumentException("Unsupported type.")
    }
}
