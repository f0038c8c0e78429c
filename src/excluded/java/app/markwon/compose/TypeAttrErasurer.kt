/*
 * Picks a c1_2 result for a type parameter, its attribute and a type by branching on the ordinal
 * of the attribute's c field. When that ordinal is 0 or 1, K() on the descriptor chooses the case.
 * f always returns a new empty LinkedHashSet.
 */
package app.markwon.compose

import ap.k_2
import fq.a1_2
import rj.m_2
import tq.a_2
import tq.b_2
import vr.a0_2
import vr.c1_2
import vr.e1_2
import vr.l1_2
import vr.z0_2

class TypeAttrErasurer : m_2 {
	constructor() { }

	constructor(i: Int) { }

	fun eraseForTypeAttr(
		typeParameterDescriptor: a1_2,
		typeAttr: a_2,
		typeParameterUpperBoundEraser: z0_2,
		type: a0_2
	): c1_2 {
		if (typeAttr !is a_2) return e1_2(3, type)
		// When d is false, a copy built by a_2.a with b_2.INFLEXIBLE replaces the attribute;
		// otherwise it passes through unchanged.
		val projectionKind = if (typeAttr.d) typeAttr else a_2.a(
			typeAttr,
			b_2.INFLEXIBLE,
			false,
			null,
			null,
			61
		)
		// Ordinals 0 and 1 share one branch, 2 wraps the type with code 1, and any other ordinal
		// throws k_2.
		return when (projectionKind.c.ordinal) {
			0, 1 -> {
				// K() yields 1, 2 or 3; only 2 takes the builtins branch
				val takesUpperBound = when (typeParameterDescriptor.K()) {
					1, 3 -> true
					2 -> false
					else -> throw NullPointerException()
				}
				if (!takesUpperBound) {
					e1_2(1, lr.b_2.e(typeParameterDescriptor).n())
				} else if (type.L0().parameters.isNotEmpty()) {
					e1_2(3, type)
				} else {
					l1_2.k(typeParameterDescriptor, projectionKind)
				}
			}
			2 -> e1_2(1, type)
			else -> throw k_2()
		}
	}

	override fun f(): Any {
		return LinkedHashSet<Any?>()
	}

	companion object {
		const val DEFAULT_FLAGS: Int = 0
	}
}
