/*
 * Builds bounded integers from the raw nextBits and nextInt draws, mapping them into half-open
 * ranges from..until. Power-of-two widths use bit masking, other positive widths use modulo with
 * rejection, and wider ranges redraw until a value lands inside. The Default companion picks a
 * platform generator once, when the class initializes, and forwards its calls there.
 */
package random

import app.analytics.emptyRangeMessage
import fallback.FallbackRandom
import java.io.Serializable
import platforminfo.PlatformVersion

public abstract class RandomBase {
	public abstract fun nextBits(bitCount: Int): Int

	public abstract fun nextInt(): Int

	public open fun nextInt(from: Int, until: Int): Int {
		require(until > from) { emptyRangeMessage(from, until) }

		val n = until - from

		// A negative n means until - from overflowed; n == Int.MIN_VALUE is a width of exactly
		// 2^31.
		if (n > 0 || n == Int.MIN_VALUE) {
			// Example: n = 8 has 28 leading zeros, so 3 bits give 0..7 before adding from.
			return if (n and -n == n) {
				// n is a power of 2
				nextBits(31 - n.countLeadingZeroBits()) + from
			} else {
				var v: Int
				do {
					// Shifting right clears the sign bit, giving a value in 0..Int.MAX_VALUE.
					val bits = nextInt().ushr(1)
					v = bits % n
				} while (bits - v + (n - 1) < 0)  // while v has OVERFLOWED
				v + from
			}
		} else {
			// Range is large.
			while (true) {
				val rnd = nextInt()
				if (rnd in from..<until) {
					return rnd
				}
			}
		}
	}

	public open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

	public open fun nextLong(from: Long, until: Long): Long {
		require(until > from) { emptyRangeMessage(from, until) }

		val n = until - from

		if (n > 0) {
			if (n and -n == n) {
				// n is a power of 2

				val nLow = n.toInt()
				val nHigh = (n ushr 32).toInt()

				val low: Int
				val high: Int

				// Example: n = 2^40 has nLow 0 and nHigh 256, so the third branch takes 8 high
				// bits plus a full low int.
				if (nLow != 0) {
					val bits = nextBits(31 - nLow.countLeadingZeroBits())
					low = bits
					high = 0
				} else if (nHigh == 1) {
					low = nextInt()
					high = 0
				} else {
					val bitsHigh = nextBits(31 - nHigh.countLeadingZeroBits())
					val bitsLow = nextInt()
					low = bitsLow
					high = bitsHigh
				}

				// Masking the low word keeps a negative low int from subtracting from the high
				// word.
				return ((high.toLong() shl 32) + (low.toLong() and 0xFFFFFFFF)) + from
			} else {
				while (true) {
					val bits = nextLong().ushr(1)
					val v = bits % n

					if (bits - v + (n - 1) >= 0) // while v has NOT overflowed
						return v + from
				}
			}
		}

		// Large range.
		while (true) {
			val v = nextLong()

			if (v in from..<until)
				return v
		}
	}

	public companion object Default : RandomBase(), Serializable {
		private val platform: AbstractPlatformRandom = run {
			val majorAndroidVersion = PlatformVersion.SdkVersion.majorVersion;
			// A missing version or version 34 and above selects FallbackRandom.
			if (majorAndroidVersion != null && majorAndroidVersion < 34)  {
				PlatformRandom()
			} else {
				FallbackRandom()
			}
		}

		override fun nextBits(bitCount: Int): Int = platform.nextBits(bitCount)

		override fun nextInt(): Int = platform.nextInt()

		override fun nextInt(from: Int, until: Int): Int = platform.nextInt(from, until)

		override fun nextLong(): Long = platform.nextLong()

		override fun nextLong(from: Long, until: Long): Long = throw NullPointerException()
	}
}
