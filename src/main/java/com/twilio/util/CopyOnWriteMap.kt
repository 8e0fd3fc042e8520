/*
 * Implements a read-only map over an immutable snapshot that is swapped atomically. Reads query
 * the current snapshot. Each write copies the snapshot, edits the copy and installs it with an
 * atomic update, which may rerun the lambda if another writer wins.
 */
package com.twilio.util

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

class CopyOnWriteMap<K : Any, V : Any>(initWith: Map<K, V> = emptyMap()) : Map<K, V> {

    val map = atomic(initWith.toMap())

    /** Atomically replaces the contained map with an empty one and returns the previous contents */
    fun clear(): Map<K, V> = map.getAndSet(emptyMap())

    override fun containsKey(key: K): Boolean = key?.let { map.value.containsKey(it) } ?: false
    override fun containsValue(value: V): Boolean = value?.let { map.value.containsValue(it) } ?: false

    override val entries: Set<Map.Entry<K, V>>
        get() = map.value.entries
    override fun get(key: K): V? = key?.let { map.value[it] }
    override val keys: Set<K>
        get() = map.value.keys
    override val size: Int
        get() = map.value.size
    override val values: Collection<V>
        get() = map.value.values

    override fun isEmpty(): Boolean = map.value.isEmpty()

    /** Returns the value previously stored under [key], if any */
    fun put(key: K, value: V): V? {
        var previous: V? = null
        // previous is reassigned on each retry, so it reflects the copy that was actually
        // installed.
        map.update { current ->
            current.toMutableMap().apply {
                previous = put(key, value)
            }
        }
        return previous
    }

    /**
     * Unlike MutableMap.putIfAbsent, this returns null when the key already exists and the newly
     * inserted value otherwise. getValue runs at most once even if the update retries.
     */
    fun putIfAbsent(key: K, getValue: () -> V): V? {
        var value = null as V?
        map.update { current ->
            if (current.containsKey(key)) return null
            if (value == null) {
                value = getValue()
            }
            current.toMutableMap().apply {
                put(key, value!!)
            }
        }
        return value
    }

    fun remove(key: K): V? {
        var removed: V? = null
        map.update { current ->
            if (!current.containsKey(key)) return null
            current.toMutableMap().apply { removed = remove(key) }
        }
        return removed
    }

    operator fun set(key: K, value: V) = put(key, value)
}
