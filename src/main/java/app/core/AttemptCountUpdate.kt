/*
 * Records one endpoint's attempt count in a map that is stored as a JSON string under
 * ENDPOINT_ATTEMPT_COUNT_MAP. It runs as a suspending task that is handed a coroutine scope it
 * never uses. While holding the storage mutex, it reads the stored string, decodes it into a
 * mutable map from endpoint name to count, sets the entry for endpointName, and encodes and writes
 * the whole map back. Read and decode failures are logged and treated as an empty map instead of
 * being thrown.
 */
package app.core

import com.braze.enums.StorageKey
import com.braze.enums.StorageValueType
import com.braze.storage.BaseStorage
import com.braze.storage.EndpointStorage
import com.braze.support.SdkLogger
import com.braze.support.SdkLogger.log
import com.braze.support.SerializationUtils
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores the attempt count of an endpoint in the stored endpoint attempt count map,
 * while holding the storage lock.
 */
internal class AttemptCountUpdate(
    private val sourceStorage: EndpointStorage,
    private val endpointName: String,
    private val newAttemptCount: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * The suppression covers the unchecked casts of decoded maps to Map<String, Long>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Reading, updating and writing all happen inside one lock, so two updates that both take
        // this mutex cannot overwrite each other's entries. For example, concurrent updates for
        // "a" and "b" would otherwise each write a map missing the other's entry.
        sourceStorage.mutex.withLock {
            val readKey = StorageKey.ENDPOINT_ATTEMPT_COUNT_MAP
            // If the key is not typed as a map, this falls back to an empty map, and the write
            // below is skipped for the same reason, so nothing is stored.
            val attemptCounts: MutableMap<String, Long> = if (readKey.valueType != StorageValueType.MAP) {
                SdkLogger.logWithTag(BaseStorage.tag, SdkLogger.Priority.E) {
                    "Storage key $readKey does not hold a map"
                }
                LinkedHashMap()
            } else {
                try {
                    // A stored value that is not a String makes this cast throw; the outer catch
                    // turns that into an empty map.
                    val json = sourceStorage.readData(readKey, "") as String
                    if (json.isBlank()) {
                        LinkedHashMap()
                    } else {
                        val parsed: Map<String, Long> = if (json.isBlank()) {
                            emptyMap()
                        } else if (json.trim() == "null") {
                            emptyMap()
                        } else {
                            try {
                                // The value type decides which serializer parses the map
                                val valueClass: KClass<*> = Long::class
                                if (valueClass == String::class) {
                                    Json.decodeFromString(
                                        MapSerializer(String.serializer(), String.serializer()),
                                        json
                                    ) as Map<String, Long>
                                } else if (valueClass == Long::class) {
                                    // Values must be whole numbers. For example, {"x":3} gives x →
                                    // 3, while {"x":2.5} throws and ends up as an empty map.
                                    Json.decodeFromString(
                                        MapSerializer(String.serializer(), Long.serializer()),
                                        json
                                    ) as Map<String, Long>
                                } else if (valueClass == Boolean::class) {
                                    Json.decodeFromString(
                                        MapSerializer(String.serializer(), Boolean.serializer()),
                                        json
                                    ) as Map<String, Long>
                                } else if (valueClass == Int::class) {
                                    Json.decodeFromString(
                                        MapSerializer(String.serializer(), Int.serializer()),
                                        json
                                    ) as Map<String, Long>
                                } else if (valueClass == Double::class) {
                                    Json.decodeFromString(
                                        MapSerializer(String.serializer(), Double.serializer()),
                                        json
                                    ) as Map<String, Long>
                                } else if (valueClass != Float::class) {
                                    SerializationUtils.log(SdkLogger.Priority.E) {
                                        "Unsupported value type for JSON map parsing"
                                    }
                                    emptyMap()
                                } else {
                                    Json.decodeFromString(
                                        MapSerializer(String.serializer(), Float.serializer()),
                                        json
                                    ) as Map<String, Long>
                                }
                            } catch (e: Exception) {
                                // After a parse failure the map starts empty, so the write below
                                // replaces the stored content with only this endpoint's entry.
                                SerializationUtils.log(SdkLogger.Priority.E, e) {
                                    "Failed to parse JSON map: $json"
                                }
                                emptyMap()
                            }
                        }
                        // Copies the decoded map into a mutable one so the new entry can be added.
                        parsed.toMutableMap()
                    }
                } catch (e: Exception) {
                    SdkLogger.logWithTag(BaseStorage.tag, SdkLogger.Priority.E, e) {
                        "Failed to read map for storage key $readKey"
                    }
                    LinkedHashMap()
                }
            }

            // Replaces any earlier count for this endpoint. For example, stored {"a":2} with
            // endpointName "b" and count 1 becomes {"a":2,"b":1}.
            attemptCounts[endpointName] = newAttemptCount

            val writeKey = StorageKey.ENDPOINT_ATTEMPT_COUNT_MAP
            if (writeKey.valueType != StorageValueType.MAP) {
                SdkLogger.logWithTag(BaseStorage.tag, SdkLogger.Priority.E) {
                    "Storage key $writeKey does not hold a map"
                }
            } else {
                try {
                    val json = try {
                        // If encoding fails, the literal "{}" is written instead, which stores an
                        // empty map.
                        Json.encodeToString(attemptCounts)
                    } catch (e: Exception) {
                        SerializationUtils.log(SdkLogger.Priority.E, e) { "Failed to serialize map to JSON" }
                        "{}"
                    }
                    sourceStorage.writeData(writeKey, json)
                } catch (e: Exception) {
                    SdkLogger.logWithTag(BaseStorage.tag, SdkLogger.Priority.E, e) {
                        "Failed to write map for storage key $writeKey"
                    }
                }
            }
        }
    }
}
