/*
 * Keeps log entities in insertion order behind one lock, so callers can add entries while another
 * reads the live list and later drops the front entries it has handled.
 */
package co.lorbemex.android.common.log

class LogQueue {
    private var entries: MutableList<UjetLogEntity> = mutableListOf()

    @Synchronized
    fun removeFirst(count: Int) {
        // A count of zero or less removes nothing, and a count past the size removes every entry.
        val entriesToRemove = entries.filterIndexed { index, _ -> index < count }

        entries.removeAll(entriesToRemove.toList())
    }

    @Synchronized
    fun getEntries(): MutableList<UjetLogEntity> {
        return entries
    }

    @Synchronized
    fun clear() {
        entries = mutableListOf()
    }

    @Synchronized
    fun add(element: UjetLogEntity) {
        entries.add(element)
    }
}
