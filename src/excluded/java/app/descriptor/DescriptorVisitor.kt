/*
 * Maps descriptor nodes to objects built around a shared target, which each method casts to the
 * type it needs: r_2 when building results and CountDownLatch in l. Only b and e produce objects.
 * d, h and n forward to e, and the other node methods return null. b picks one of six constructors
 * from the descriptor's s flag and from how many of G and H are set, while e wraps any node in
 * v_2. Because target is cast only on use, a wrong kind of target fails only when a method needing
 * another type is called.
 */
package app.descriptor

import fq.m_2
import fq.u_2
import iq.b0_2
import iq.d_2
import iq.f0_2
import iq.f_2
import iq.h0_2
import iq.k0_2
import iq.k_2
import iq.l
import iq.l0_2
import iq.m0_2
import iq.u0_2
import iq.z_2
import java.util.concurrent.CountDownLatch
import xf.i_2
import zp.d0_2
import zp.e0_2
import zp.n0_2
import zp.r_2
import zp.v_2
import zp.w_2
import zp.x_2
import zp.y_2

open class DescriptorVisitor(val target: Any) : xf.d_2, m_2 {
    override fun a(node: z_2, data: Any?): Any? {
        return null
    }

    override fun b(descriptor: k0_2, data: Any?): Any {
        // data must be Unit; the cast fails for any other value.
        data as Unit
        target as r_2
        // Counts the non-null accessors among G and H, so the count is 0, 1 or 2; for example G
        // set and H null gives 1 and selects x_2 or e0_2.
        val accessors = listOf(descriptor.G, descriptor.H).count { it != null }
        return when {
            // With s set, counts 0, 1 and 2 map to w_2, x_2 and y_2; otherwise they map to d0_2,
            // e0_2 and zp.f0_2 below.
            descriptor.s -> {
                when (accessors) {
                    0 -> w_2(target, descriptor)
                    1 -> x_2(target, descriptor)
                    2 -> y_2(target, descriptor)
                    else -> throw n0_2("Unsupported property: $descriptor")
                }
            }
            else -> {
                when (accessors) {
                    0 -> d0_2(target, descriptor)
                    1 -> e0_2(target, descriptor)
                    2 -> zp.f0_2(target, descriptor)
                    else -> throw n0_2("Unsupported property: $descriptor")
                }
            }
        }
    }

    override fun c(node: b0_2, data: Any?): Any? {
        return null
    }

    override fun d(node: l, data: Any?): Any {
        return e(node, data)
    }

    override fun e(node: u_2, data: Any?): Any {
        data as Unit
        return v_2(target as r_2, node)
    }

    override fun f(node: f0_2, data: Any?): Any? {
        return null
    }

    override fun g(node: f_2, data: Any?): Any? {
        return null
    }

    override fun h(node: l0_2, data: Any?): Any {
        return e(node, data)
    }

    override fun i(node: k_2, data: Any?): Any? {
        return null
    }

    override fun j(node: u0_2, data: Any?): Any? {
        return null
    }

    override fun k(node: d_2, data: Any?): Any? {
        return null
    }

    /**
     * Ignores the result and counts the latch down once per call, so a thread waiting on target is
     * released after as many calls as the latch's initial count.
     */
    override fun l(result: i_2) {
        (target as CountDownLatch).countDown()
    }

    override fun m(node: h0_2, data: Any?): Any? {
        return null
    }

    override fun n(node: m0_2, data: Any?): Any {
        return e(node, data)
    }
}
