/*
 * Draws content over a shadow layer sized to it. Box bundles the content with its background color
 * and shape. BoxContainer then emits a node, measured by TwoChildMeasurePolicy, whose first child
 * is Surface and whose second is that content. Surface's modifier passes through
 * OutlineCacheDrawer and then boxShadow, which checks the shadow settings, attaches a
 * BoxShadowCacheLambda and may clip to the shape. Each composable fills per-argument bit slots,
 * forwards them remapped to the next call and leaves a recomposer object holding its arguments.
 */
package app.ui.shadow

import b2.e1_2
import b2.j1_2
import b2.n1_2

import app.compose.h1_2

import com.google.android.gms.internal.play_billing.x4_2

import g1.h0_2

import r2.v0_2

fun Surface(
  blurRadius: Float,
  modifier: u1.i_2,
  shape: j1_2,
  color: Long,
  spreadRadius: Float,
  clip: Boolean,
  composer: g1.p_2,
  changed: Int
) {
  val composerImpl = composer.q(1133540236)
  // Bits telling which arguments changed since the last composition
  var dirty = if ((changed and 6) == 0) (if (composerImpl.i(blurRadius)) 4 else 2) or changed else changed
  // Slot n holds bits 3n-2 to 3n in parameter order, with bit 0 kept apart. A slot the caller left
  // 0 gets 4 when the call returns true and 2 otherwise, shifted into place, so modifier in slot 2
  // gets 32 or 16. A nonzero slot stays as passed.
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.L(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.L(shape)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.k(color)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composerImpl.i(spreadRadius)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.k(0L)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.d(clip)) 1048576 else 524288)
  }
  if ((0xc00000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.d(false)) 8388608 else 4194304)
  }
  // 0x492493 keeps bit 0 plus the lowest bit of each slot, and 4793490 has all of those slot bits
  // set with bit 0 clear. So the second argument is false only when every slot holds its 2 form
  // and bit 0 is clear. When D returns false, w() runs in place of the body.
  if (composerImpl.D(dirty and 1, (0x492493 and dirty) != 4793490)) {
    composerImpl.w0()
    if ((changed and 1) != 0 && !composerImpl.d0()) {
      composerImpl.w()
    }
    composerImpl.W()
    // 0x380 is the shape slot, and 256 there means L(shape) returned true or the caller passed
    // that value. Only then, or when h() yields the value named empty, is a new OutlineCacheDrawer
    // built and stored with F; the measure policy below is stored only on the empty case.
    val shapeChanged = (dirty and 0x380) == 256
    var outlineDrawer = composerImpl.h()
    val empty = g1.p_2.a_2.a
    if (shapeChanged || outlineDrawer === empty) {
      outlineDrawer = OutlineCacheDrawer(shape)
      composerImpl.F(outlineDrawer)
    }
    @Suppress("UNCHECKED_CAST")
    val modifier1 = y1.k_2.b(modifier, outlineDrawer as (y1.f_2) -> y1.i_2)
      .boxShadow(color, blurRadius, spreadRadius, 0L, shape, clip, false)
    var measurePolicy = composerImpl.h()
    if (measurePolicy === empty) {
      measurePolicy = BoxMeasurePolicy
      composerImpl.F(measurePolicy)
    }
    val policy = measurePolicy as v0_2
    val compositeKeyHash = composerImpl.T.hashCode()
    val materializedModifier = u1.h_2.c(composerImpl, modifier1)
    val localMap = composerImpl.Q()
    val constructor = t2.e_2.a_2.b_4
    composerImpl.s()
    if (composerImpl.S) {
      composerImpl.u(constructor)
    } else {
      composerImpl.C()
    }
    n1_2.i(composerImpl, policy, t2.e_2.a_2.f_4)
    n1_2.i(composerImpl, localMap, t2.e_2.a_2.e_4)
    n1_2.h(composerImpl, t2.e_2.a_2.h)
    n1_2.i(composerImpl, materializedModifier, t2.e_2.a_2.d_4)
    n1_2.g(composerImpl, compositeKeyHash, t2.e_2.a_2.g)
    composerImpl.V(true)
  } else {
    composerImpl.w()
  }
  val scope = composerImpl.X()
  if (scope != null) {
    scope.d = SurfaceRecomposer(blurRadius, modifier, shape, color, spreadRadius, clip, changed)
  }
}

fun Box(
  modifier: u1.i_2,
  color: Long,
  backgroundColor: Long,
  blurRadius: Float,
  shape: j1_2,
  spreadRadius: Float,
  clip: Boolean,
  content: o1.g_2,
  composer: g1.p_2,
  changed: Int
) {
  val composerImpl = composer.q(171721189)
  var spread = spreadRadius
  var clipContent = clip
  var dirty = if ((changed and 6) == 0) (if (composerImpl.L(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.k(color)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.k(backgroundColor)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.i(blurRadius)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composerImpl.L(shape)) 16384 else 8192)
  }
  // Only content, in slot 10, is still compared here, using m. The other slots get fixed bits:
  // 0x6c00000 fills slots 8 and 9, slot 6 gets 0x30000, and a clip slot left 0 by the caller gets
  // 0x80000. These fixed slots therefore pass the same-ness test on the next line.
  var dirty1 = 0x6c00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty else 0x30000 or dirty)
  if ((0x30000000 and changed) == 0) {
    dirty1 = dirty1 or (if (composerImpl.m(content)) 536870912 else 268435456)
  }
  if (composerImpl.D(dirty1 and 1, (0x12492493 and dirty1) != 306783378)) {
    composerImpl.w0()
    val dirty2: Int
    // Unless bit 0 of changed is set and d0() is false, spread becomes 0 and clip becomes true.
    // Those values, not the parameters, reach BoxContainer and BoxRecomposer. Both branches clear
    // clip's slot, bits 19–21.
    if ((changed and 1) != 0 && !composerImpl.d0()) {
      composerImpl.w()
      dirty2 = dirty1 and 0x380000.inv()
    } else {
      dirty2 = dirty1 and 0x380000.inv()
      spread = 0f
      clipContent = true
    }
    composerImpl.W()
    val boxContent = o1.h_2.b(400605838, BoxContent(backgroundColor, shape, content), composerImpl)
    // The mask handed to BoxContainer moves each slot into that function's parameter order.
    // Example: blurRadius marked 4 in Box's slot 4 is 0x800, and shifted right 9 and masked with
    // 0xe it becomes 4 in slot 1. 0x36000000 sets slots 9 and 10 outright, so the caller's content
    // bits are not forwarded.
    val shifted = dirty2 shr 3
    BoxContainer(
      blurRadius, modifier, shape, color, spread, clipContent, boxContent, composerImpl,
      ((dirty2 shr 9) and 0xe) or 0x36000000 or ((dirty2 shl 3) and 0x70) or ((dirty2 shr 6) and 0x380) or
        ((dirty2 shl 6) and 0x1c00) or (0xe000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000)
    )
  } else {
    composerImpl.w()
  }
  val scope = composerImpl.X()
  if (scope != null) {
    scope.d = BoxRecomposer(modifier, color, backgroundColor, blurRadius, shape, spread, clipContent, content, changed)
  }
}

/**
 * Children are emitted as Surface first and content second, the order TwoChildMeasurePolicy relies
 * on when it sizes the first to the second. Slots 1–8 match Surface's, slot 9 tests a constant,
 * and content takes slot 10.
 */
fun BoxContainer(
  blurRadius: Float,
  modifier: u1.i_2,
  shape: j1_2,
  color: Long,
  spreadRadius: Float,
  clip: Boolean,
  content: o1.g_2,
  composer: g1.p_2,
  changed: Int
) {
  val composerImpl = composer.q(1393217349)
  var dirty = if ((changed and 6) == 0) (if (composerImpl.i(blurRadius)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.L(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.L(shape)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.k(color)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composerImpl.i(spreadRadius)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.k(0L)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.d(clip)) 1048576 else 524288)
  }
  if ((0xc00000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.d(false)) 8388608 else 4194304)
  }
  if ((0x6000000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.d(false)) 67108864 else 33554432)
  }
  if ((0x30000000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.m(content)) 536870912 else 268435456)
  }
  if (composerImpl.D(dirty and 1, (0x12492493 and dirty) != 306783378)) {
    composerImpl.w0()
    if ((changed and 1) != 0 && !composerImpl.d0()) {
      composerImpl.w()
    }
    composerImpl.W()
    var measurePolicy = composerImpl.h()
    if (measurePolicy === g1.p_2.a_2.a) {
      measurePolicy = TwoChildMeasurePolicy
      composerImpl.F(measurePolicy)
    }
    val policy = measurePolicy as v0_2
    val compositeKeyHash = composerImpl.T.hashCode()
    val localMap = composerImpl.Q()
    val materializedModifier = u1.h_2.c(composerImpl, modifier)
    val constructor = t2.e_2.a_2.b_4
    composerImpl.s()
    if (composerImpl.S) {
      composerImpl.u(constructor)
    } else {
      composerImpl.C()
    }
    n1_2.i(composerImpl, policy, t2.e_2.a_2.f_4)
    n1_2.i(composerImpl, localMap, t2.e_2.a_2.e_4)
    n1_2.g(composerImpl, compositeKeyHash, t2.e_2.a_2.g)
    n1_2.h(composerImpl, t2.e_2.a_2.h)
    n1_2.i(composerImpl, materializedModifier, t2.e_2.a_2.d_4)
    // Surface receives u1.i_2.a_2.b instead of the caller's modifier, so its slot 2 is the fixed
    // 0x30 while slots 1 and 3–8 are copied from dirty.
    Surface(
      blurRadius, u1.i_2.a_2.b, shape, color, spreadRadius, clip, composerImpl,
      (dirty and 0xe) or 0x30 or (dirty and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or
        (0x70000 and dirty) or (0x380000 and dirty) or (0x1c00000 and dirty)
    )
    // (dirty shr 24) and 0x70 moves content's slot, bits 28–30, into bits 4–6, slot 2 of h0_2.a's
    // mask.
    h0_2.a(h1_2.d.a(q3.f_2(Float.NaN)), content, composerImpl, ((dirty shr 24) and 0x70) or 8)
    composerImpl.V(true)
  } else {
    composerImpl.w()
  }
  val scope = composerImpl.X()
  if (scope != null) {
    scope.d = BoxContainerRecomposer(blurRadius, modifier, shape, color, spreadRadius, clip, content, changed)
  }
}

fun u1.i_2.boxShadow(
    color: Long,
    blurRadius: Float,
    spreadRadius: Float = 0f,
    offset: Long = 0L,
    shape: j1_2 = e1_2.a,
    clip: Boolean = true,
    inner: Boolean = false
) : u1.i_2 {
    // Each failed check throws IllegalArgumentException with its message, and 16L and
    // 9205357640488583168L are the values treated as unspecified. A negative spreadRadius passes
    // these checks and, outside inner mode, makes the drawn outline smaller.
    require(color != 16L) { "color must be specified." }
    require(!blurRadius.isNaN()) { "blurRadius must be specified." }
    require(!spreadRadius.isNaN()) { "spreadRadius must be specified." }
    require(blurRadius >= 0f) { "blurRadius can't be negative." }
    require(offset != 9205357640488583168L) { "offset must be specified." }
    val r = y1.k_2.b(this, BoxShadowCacheLambda(
        inner,
        color,
        blurRadius,
        spreadRadius,
        shape,
        offset
    ))
    return if (clip) x4_2.b(r, shape) else r
}
