/*
 * Converts the popup advert banner state between JSON text and the bytes a DataStore stores, doing
 * all work on the injected IO dispatcher. Reads decode the whole stream and return the default
 * state on any exception. Writes encode with the injected Json, then log and rethrow any failure.
 */
package com.renmero.mobile.android.feature.advertisement.datastore

import androidx.datastore.core.Serializer
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.datastore.PopupAdvertBannerStateDto
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

class PopupAdvertDataSerializer @Inject constructor(
    private val dispatcherProvider: AppCoroutinesDispatchers,
    private val json: Json
) : Serializer<PopupAdvertBannerStateDto> {

    override val defaultValue
        get() = defaultData

    /**
     * The getter above reads this field on each access, so it is filled in by the time
     * defaultValue is used.
     */
    private val defaultData = PopupAdvertBannerStateDto()

    // Falls back to the default state when the stored data cannot be decoded
    @Suppress("TooGenericExceptionCaught")
    override suspend fun readFrom(input: InputStream): PopupAdvertBannerStateDto = withContext(dispatcherProvider.io) {
        try {
            // Loads the entire stream into memory and decodes it as UTF-8, replacing invalid byte
            // sequences rather than throwing.
            val data = input.readBytes().decodeToString()

            json.decodeFromString(PopupAdvertBannerStateDto.serializer(), data)
        } catch (exception: Exception) {
            Timber.e(exception)
            defaultValue
        }
    }

    override suspend fun writeTo(t: PopupAdvertBannerStateDto, output: OutputStream) {
        writeData(t, output)
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun writeData(t: PopupAdvertBannerStateDto, output: OutputStream) {
        withContext(dispatcherProvider.io) {
            // Any failure is logged and rethrown, so DataStore does not treat the write as
            // completed.
            try {
                // The whole state is encoded before anything is written, so an encoding failure
                // leaves the output stream untouched.
                val data = json.encodeToString(PopupAdvertBannerStateDto.serializer(), t).encodeToByteArray()
                output.write(data)
            } catch (exception: Exception) {
                Timber.e(exception)
                throw exception
            }
        }
    }
}
