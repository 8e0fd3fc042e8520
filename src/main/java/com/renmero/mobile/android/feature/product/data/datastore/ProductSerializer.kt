/*
 * Stores the product card layout configuration as JSON text for Jetpack DataStore, which calls
 * readFrom when loading and writeTo when committing. Reading decodes the whole stream and falls
 * back to a configuration with both orientations null. Writing goes through writeValue, which
 * switches to the IO dispatcher and logs any failure before rethrowing it.
 */
package com.renmero.mobile.android.feature.product.data.datastore

import androidx.datastore.core.Serializer
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.product.data.dto.FopConfigurationDto
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

class ProductSerializer @Inject constructor(
    private val dispatchers: AppCoroutinesDispatchers,
    private val json: Json,
) : Serializer<FopConfigurationDto> {
    /**
     * DataStore reports this value when no stored file exists yet; it is built once at
     * construction, with portrait and landscape both null.
     */
    override val defaultValue: FopConfigurationDto = createDefault()

    override suspend fun readFrom(input: InputStream): FopConfigurationDto {
        return try {
            // The whole stream is read into memory and decoded as UTF-8 text before parsing, so
            // the injected Json instance's settings decide which stored payloads fail and end up
            // replaced by the fallback.
            json.decodeFromString(
                FopConfigurationDto.serializer(),
                input.readBytes().decodeToString(),
            )
        } catch (e: Exception) {
            Timber.e(e)
            // Unreadable stored data falls back to an empty configuration
            createDefault()
        }
    }

    /**
     * Delegates to writeValue, which holds the dispatcher switch and the error handling.
     */
    override suspend fun writeTo(t: FopConfigurationDto, output: OutputStream) = writeValue(t, output)

    /**
     * Returns a new instance on each call; readFrom uses it for its fallback result instead of
     * reusing defaultValue.
     */
    fun createDefault(): FopConfigurationDto {
        return FopConfigurationDto(
            portrait = null,
            landscape = null,
        )
    }

    /**
     * Runs on the IO dispatcher. Encoding or write exceptions are logged and rethrown, so DataStore
     * does not commit the write.
     */
    suspend fun writeValue(value: FopConfigurationDto, output: OutputStream) {
        withContext(dispatchers.io) {
            try {
                output.write(
                    json.encodeToString(FopConfigurationDto.serializer(), value).encodeToByteArray(),
                )
            } catch (e: Exception) {
                Timber.e(e)
                throw e
            }
        }
    }
}
