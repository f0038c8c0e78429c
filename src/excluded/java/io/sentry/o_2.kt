/*
 * Field a holds either an options object or an insertion-ordered map keyed by cb.v_2, depending on
 * the constructor. Each method casts a to the type it expects, so calling the map methods on an
 * options-built instance throws ClassCastException. The map methods fetch, create or remove
 * entries without locking; p_2 wraps them in a lock.
 */
package io.sentry

class o_2 : h1_2 {

    @JvmField
    val a: Any

    constructor(options: b7_2) {
        a = options
    }

    constructor() {
        a = LinkedHashMap<cb.v_2, va.v_2>()
    }

    override fun a(): Boolean {
        return j6_2.d().c((a as b7_2).fatalLogger)
    }

    // Removes and returns all entries whose id belongs to the given work spec
    fun b(workSpecId: String): List<va.v_2> {
        val items = a as LinkedHashMap<cb.v_2, va.v_2>
        val matching = LinkedHashMap<cb.v_2, va.v_2>()
        // Matches are collected first and removed in a second loop. Removing inside this loop
        // would throw ConcurrentModificationException.
        for ((id, value) in items) {
            if (id.a == workSpecId) {
                matching[id] = value
            }
        }
        for (id in matching.keys) {
            items.remove(id)
        }
        return bp.w_2.m0(matching.values)
    }

    fun c(id: cb.v_2): va.v_2? {
        return (a as MutableMap<cb.v_2, va.v_2>).remove(id)
    }

    /**
     * Gets the entry or creates one, so repeated calls with the same id return the same stored
     * object.
     */
    fun d(id: cb.v_2): va.v_2 {
        val items = a as MutableMap<cb.v_2, va.v_2>
        var result = items[id]
        if (result == null) {
            result = va.v_2(id)
            items[id] = result
        }
        return result
    }
}
