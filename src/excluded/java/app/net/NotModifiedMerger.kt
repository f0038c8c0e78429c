/*
 * Implements b_2. Here a wraps the network r_2 unchanged, and b builds a fresh r_2 with merged
 * cached and network header maps only when the network r_2's a equals 304 and a cached r_2 exists.
 */
package app.net

import qb.b_2
import qb.o_2
import qb.r_2

class NotModifiedMerger : b_2 {

    override fun a(networkOnly: r_2): b_2.a_2 {
        return b_2.a_2(networkOnly)
    }

    override fun b(cached: r_2?, networkOnly304: r_2): b_2.b_3 {
        if (networkOnly304.a == 304 && cached != null) {
            // Cached header names are kept as they are, network header names are lower-cased.
            val combHeaders = LinkedHashMap<String, MutableList<String>>()
            for ((name, values) in cached.d.a) {
                combHeaders[name] = values.toMutableList()
            }
            for ((name, values) in networkOnly304.d.a) {
                // Network entries are written last, so a lower-cased key already present replaces
                // the cached list outright, while a cached "ETag" and a network "etag" survive as
                // two keys.
                combHeaders[name.lowercase()] = values.toMutableList()
            }
            val hh = o_2(combHeaders.toMap())
            val p = networkOnly304
            val r = r_2(p.a, p.b, p.c, hh, null, p.f)
            return b_2.b_3(r)
        }
        return b_2.b_3(networkOnly304)
    }
}
