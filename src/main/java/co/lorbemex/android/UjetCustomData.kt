package co.lorbemex.android

import android.os.Parcel
import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.commons.libs.uson.TypeToken
import co.lorbemex.android.commons.libs.uson.Uson
import java.util.Collections
import java.util.Date
import org.json.JSONObject

/**
 * A container for custom data that will be submitted to and displayed for agent.
 */
class UjetCustomData {

    companion object {
        private const val TYPE = "type"
        private const val VALUE = "value"
       private const val INVISIBLE_TO_AGENT = "invisible_to_agent"

        // Type of the whole serialized data map
        private val typeToken: TypeToken<HashMap<String, HashMap<String, Any>>>
            get() = object : TypeToken<HashMap<String, HashMap<String, Any>>>() {}

        // Type of a single data entry
        private val hashMapTypeToken: TypeToken<HashMap<String, Any>>
            get() = object : TypeToken<HashMap<String, Any>>() {}
    }

    /**
     * Each outer key maps to one entry map holding label, type, value and invisible_to_agent; the
     * typed getters read only type and value.
     */
    @SerializedName("data")
    private val data: HashMap<String, HashMap<String, Any>>

    /**
     * Create a empty data object.
     */
    constructor() {
        data = HashMap()
    }

    /**
     * Create ujet custom data object.
     *
     * @param ujetCustomData instance of ujet custom data object.
     */
    constructor(ujetCustomData: UjetCustomData) {
        // Each inner entry map is copied, so edits to one object's inner maps do not reach the
        // other; the stored values themselves are shared, not copied.
        data = HashMap()
        for ((outerKey, innerMap) in ujetCustomData.getData()) {
            data[outerKey] = HashMap(innerMap)
        }
    }

    @Deprecated("Use put(...)")
    fun set(key: String, label: String, value: String) = put(key, label, value)

    @Deprecated("Use putURL(...)")
    fun setURL(key: String, label: String, value: String) = putURL(key, label, value)

    @Deprecated("Use put(...)")
    fun set(key: String, label: String, value: Int) = put(key, label, value)

    @Deprecated("Use put(...)")
    fun set(key: String, label: String, value: Float) = put(key, label, value)

    @Deprecated("Use put(...)")
    fun set(key: String, label: String, date: Date) = put(key, label, date)

    @Deprecated("Use put(...)")
    fun set(key: String, label: String, value: Boolean) = put(key, label, value)

    /**
     * Add a custom data entry withe the specific data type.
     *
     * @param key   data key.
     * @param label data label.
     * @param type  value type.
     * @param value data value.
     * @param invisibleToAgent Set a custom data to be visible or not to the agent in activity screen.
     */
    @JvmOverloads
    fun put(key: String, label: String, type: String, value: Any, invisibleToAgent: Boolean = false) {

        // A repeated key replaces the whole previous entry, whatever its type was.
        val valueItem = HashMap<String, Any>()
        valueItem["label"] = label
        valueItem[TYPE] = type
        valueItem[VALUE] = value
        valueItem[INVISIBLE_TO_AGENT] = invisibleToAgent
        data[key] = valueItem
    }

    /**
     * Add a boolean data entry.
     *
     * @param key   data key.
     * @param label data label.
     * @param value data value.
     * @param invisibleToAgent Set a custom data to be visible or not to the agent in activity screen.
     */
    @JvmOverloads
    fun put(key: String, label: String, value: Boolean, invisibleToAgent: Boolean = false) =
        put(key, label, "boolean", value, invisibleToAgent)

    /**
     * Add a float data entry.
     *
     * @param key   data key.
     * @param label data label.
     * @param value data value.
     * @param invisibleToAgent Set a custom data to be visible or not to the agent in activity screen.
     */
    @JvmOverloads
    fun put(key: String, label: String, value: Float, invisibleToAgent: Boolean = false) =
        put(key, label, "number", value, invisibleToAgent)

    /**
     * Add a integer data entry.
     *
     * @param key   data key.
     * @param label data label.
     * @param value data value.
     * @param invisibleToAgent Set a custom data to be visible or not to the agent in activity screen.
     */
    @JvmOverloads
    fun put(key: String, label: String, value: Int, invisibleToAgent: Boolean = false) =
        put(key, label, "number", value, invisibleToAgent)

    /**
     * Add a date data entry.
     *
     * @param key   data key.
     * @param label data label.
     * @param date  instance of the date.
     * @param invisibleToAgent Set a custom data to be visible or not to the agent in activity screen.
     */
    @JvmOverloads
    fun put(key: String, label: String, date: Date, invisibleToAgent: Boolean = false) =
        put(key, label, "date", date.time, invisibleToAgent)

    /**
     * Add a string data entry.
     *
     * @param key   data key.
     * @param label data label.
     * @param value data value.
     * @param invisibleToAgent Set a custom data to be visible or not to the agent in activity screen.
     */
    @JvmOverloads
    fun put(key: String, label: String, value: String, invisibleToAgent: Boolean = false) =
        put(key, label, "string", value, invisibleToAgent)

    /**
     * Add a url data entry.
     *
     * @param key   data key.
     * @param label data label.
     * @param value data value.
     * @param invisibleToAgent Set a custom data to be visible or not to the agent in activity screen.
     */
    @JvmOverloads
    fun putURL(key: String, label: String, value: String, invisibleToAgent: Boolean = false) =
        put(key, label, "url", value, invisibleToAgent)

    /**
     * Add a JSON data entry.
     *
     * @param key   data key.
     * @param value data value.
     */
    fun putJsonObject(key: String, value: JSONObject) {
        // The JSON object becomes its own entry map without label or type fields, so typed getters
        // find it only if it carries type and value keys itself. When deserialization yields null,
        // the key is left as it was.
        val map = Uson.getInstance().deserialize(value.toString(), hashMapTypeToken)
        map?.let {
            data[key] = it
        }
    }

    /**
     * Add a object data entry.
     *
     * @param key   data key.
     * @param value data value.
     */
    fun putObject(key: String, value: HashMap<String, Any>) {
        // The caller's map is stored by reference, so later changes the caller makes to it appear
        // here.
        data[key] = value
    }

    /**
     * Return a value as a int type.
     *
     * @param key data key.
     * @return a int value
     */

    fun getInt(key: String): Int {
        // A Float stored with put(...) returns 0 here because only Int and Double values are read;
        // a missing key or another type also returns 0.
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "number" &&
                data[key]?.get(VALUE) is Int) {
            return (data[key]?.get(VALUE) as? Int) ?: return 0
        }
        // Double values are truncated toward zero, so 3.9 gives 3 and -3.9 gives -3; NaN gives 0
        // and values past the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "number" &&
                data[key]?.get(VALUE) is Double) {
            return (data[key]?.get(VALUE) as? Double)?.toInt() ?: return 0
        }
        return 0
    }

    /**
     * Return a value as a float type.
     *
     * @param key data key.
     * @return a float value
     */
    fun getFloat(key: String): Float {
        // An Int stored with put(...) returns 0.0f here, since only Float and Double values are
        // read.
        if (data.containsKey(key) &&
            data[key]?.get(TYPE) == "number" &&
            data[key]?.get(VALUE) is Float) {
            return (data[key]?.get(VALUE) as? Float) ?: return 0.0f
        }
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "number" &&
                data[key]?.get(VALUE) is Double) {
            return (data[key]?.get(VALUE) as? Double)?.toFloat() ?: return 0.0f
        }
        return 0.0f
    }

    /**
     * Return a value as a boolean type.
     *
     * @param key data key.
     * @return a boolean value
     */
    fun getBoolean(key: String): Boolean {
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "boolean" &&
                data[key]?.get(VALUE) is Boolean) {
            return (data[key]?.get(VALUE) as? Boolean) ?: return false
        }
        return false
    }

    /**
     * Return a value as a date type.
     *
     * @param key data key.
     * @return a date value
     */
    fun getDate(key: String): Date? {
        // put(...) with a Date stores its epoch milliseconds as a Long, so this branch covers it;
        // 1000L gives one second after the epoch.
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "date" &&
                data[key]?.get(VALUE) is Long) {
            return Date(((data[key]?.get(VALUE)) as? Long) ?: return null)
        }
        // A stored Date is returned as the same instance, so changing it alters the stored entry.
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "date" &&
                data[key]?.get(VALUE) is Date) {
            return (data[key]?.get(VALUE)) as? Date ?: return null
        }
        // A Double holding milliseconds is truncated, so 1500.9 becomes 1500.
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "date" &&
                data[key]?.get(VALUE) is Double) {
            return Date(((data[key]?.get(VALUE)) as? Double)?.toLong() ?: return null)
        }
        return null
    }

    /**
     * Return a value as a string type.
     *
     * @param key data key.
     * @return a String value
     */
    fun getString(key: String): String? {
        // The type must be string; a value added with putURL(...) is not returned here, and
        // getURL(...) likewise ignores string entries.
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "string" &&
                data[key]?.get(VALUE) is String) {
            return data[key]?.get(VALUE) as? String ?: return null
        }
        return null
    }

    /**
     * Return a value as a url type.
     *
     * @param key data key.
     * @return a String value
     */
    fun getURL(key: String): String? {
        if (data.containsKey(key) &&
                data[key]?.get(TYPE) == "url" &&
                data[key]?.get(VALUE) is String) {
            return data[key]?.get(VALUE) as? String ?: return null
        }
        return null
    }

    /**
     * Return a hashmap of all entries.
     *
     * @return a hashmap of all entries
     */
    @Deprecated("Use getData()")
    fun getMap(): Map<String, Any> {
        // The outer map is a fresh copy, but its values are still the read-only views from
        // getData().
        return Collections.unmodifiableMap(HashMap(getData()))
    }

    internal constructor(parcel: Parcel) {
        val s = parcel.readString()
        // A null deserialization result leaves the object empty instead of failing.
        data = Uson.getInstance().deserialize<HashMap<String, HashMap<String, Any>>>(s, typeToken) ?: HashMap()
    }

    /**
     * The outer map is a snapshot of the keys at call time, while each inner view reads the live
     * entry map, so a later put under an existing key is not seen but changes to a map passed to
     * putObject(...) are.
     */
    fun getData(): Map<String, Map<String, Any>> {
        val map = HashMap<String, Map<String, Any>>()

        for ((key, value) in data) {
            map[key] = Collections.unmodifiableMap(value)
        }

        return Collections.unmodifiableMap(map)
    }

}
