/*
 * Resolves a descriptor to an e_2, choosing the path by mode. Mode 1 does the lookup itself and
 * recurses through outer descriptors. Every other mode, including the default 2, passes the call
 * to resolver, which must then be another DescriptorResolver.
 */
package app.token

import fq.e_2
import nq.b_2
import rq.f_2
import sq.l
import vq.d_2

class DescriptorResolver(val mode: Int = 2, var resolver: Any? = null) {
    fun resolveClass(descriptor: d_2): e_2? {
        // Delegation in any mode but 1 throws UninitializedPropertyAccessException when resolver
        // is null; a chain of resolvers ends at one in mode 1.
        return when(mode){
            1 -> {
                val classId = descriptor.d()
                val outerClass = descriptor.q()
                var resolved: e_2? = null
                // A null outer result, a null scope or a classifier that is not an e_2 leaves the
                // answer null.
                if (outerClass != null) {
                    // nested class: look it up among the members of its outer class
                    val scope = resolveClass(outerClass)?.u0()
                    val classifier = scope?.g(descriptor.name, b_2.FROM_JAVA_LOADER)
                    if (classifier is e_2) {
                        resolved = classifier
                    }
                } else {
                    // In mode 1 a top-level lookup needs resolver to be an f_2, or the cast
                    // throws; a null fragment yields null.
                    val fragment: l? = bp.w_2.L((resolver as f_2).b(classId.e()))
                    if (fragment != null) {
                        resolved = fragment.w.d.w(descriptor.name, descriptor)
                    }
                }
                resolved
            }
            else -> ((resolver as DescriptorResolver?)
                ?: throw UninitializedPropertyAccessException("lateinit property resolver has not been initialized"))
                .resolveClass(descriptor)
        }
    }
}
