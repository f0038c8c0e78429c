package app.ui.label

import com.quadavex.ssom.R
import f0.g2_2
import f0.i2_2
import f0.k2_2
import g1.c3_2

// Set bits in [defaults] mark arguments that are replaced by their default values.
fun f0.n_2.BackIconButton(
    modifier: u1.i_2?,
    padding: i2_2?,
    isReady: Boolean,
    onBackButtonClick: () -> Unit,
    composer: g1.p_2,
    changed: Int,
    defaults: Int,
) {
    // Each argument owns a 3-bit field in dirty, starting at bit 1. The lower value (2, 16, 128,
    // 1024, 8192) means unchanged and the doubled value means changed.
    val group: g1.t_2 = composer.q(1431803296)
    var dirty = if ((changed and 6) == 0) (if (group.L(this)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 1
    if (modifierDefault != 0) {
        // A defaulted argument sets its whole field (0x30 here, 0xc00 for isReady) instead of
        // being compared.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (group.L(modifier)) 32 else 16
    }
    var currentPadding = padding
    if ((changed and 0x180) == 0) {
        // padding is compared only when the caller supplied it. A defaulted padding records 128.
        dirty = dirty or if ((defaults and 2) == 0 && group.L(padding)) 256 else 128
    }
    val isReadyDefault = defaults and 4
    if (isReadyDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (group.d(isReady)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (group.m(onBackButtonClick)) 16384 else 8192
    }
    var currentModifier = modifier
    var ready = isReady
    // Skips work only when the masked value is exactly 9362 (2+16+128+1024+8192). That means every
    // field reads unchanged and bit 0 is clear.
    if (group.D(dirty and 1, (dirty and 0x2493) != 9362)) {
        group.w0()
        // With bit 0 of changed set and d0 false, defaults are not rebuilt and the caller's values
        // stay.
        if ((changed and 1) != 0 && !group.d0()) {
            group.w()
            if ((defaults and 2) != 0) {
                // Clears padding's field, 0x380, when padding was defaulted.
                dirty = dirty and 0x380.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = u1.i_2.a_2.b
            }
            if ((defaults and 2) != 0) {
                // Default padding is 24 on the first two sides and 0 on the other two.
                val inset = 24f
                currentPadding = g2_2.a(inset, inset, 0.0f, 0.0f, 12)
                dirty = dirty and 0x380.inv()
            }
            if (isReadyDefault != 0) {
                ready = true
            }
        }
        group.W()
        val spec = LabelSpec.IconSpec(R.drawable.ic_arrow_back, null, 6)
        val size = ComponentSize.Large
        // isReady defaults to true, so the button is filled unless the caller passes false.
        val style = if (ready) ButtonStyle.Filled else ButtonStyle.Outlined
        LabelComponents.renderSpec(
            spec,
            en.f_2.e(g2_2.d(this.a(currentModifier, u1.c_2.a_2.a), currentPadding), 100.0f),
            size,
            style,
            false,
            false,
            onBackButtonClick,
            group,
            ((dirty shl 6) and 0x380000) or 0x180,
            48,
        )
    } else {
        group.w()
    }
    // The restart reruns this function with the resolved values and the original changed and
    // defaults words.
    val updateScope: c3_2? = group.X()
    if (updateScope != null) {
        updateScope.d = BackIconButtonRestart(
            this, currentModifier, currentPadding, ready, onBackButtonClick, changed, defaults,
        )
    }
}

/**
 * Unlike BackIconButton, defaults bit 2 marks isReady and bit 4 marks padding, following this
 * parameter order.
 */
fun CloseIconButton(
    modifier: u1.i_2?,
    isReady: Boolean,
    padding: i2_2?,
    onClick: () -> Unit,
    composer: g1.p_2,
    changed: Int,
    defaults: Int,
) {
    val group: g1.t_2 = composer.q(1947124285)
    // The fixed box scope still takes the first field of dirty, like a receiver.
    val boxScope = f0.o_2.a
    var dirty = if ((changed and 6) == 0) (if (group.L(boxScope)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (group.L(modifier)) 32 else 16
    }
    val isReadyDefault = defaults and 2
    if (isReadyDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (group.d(isReady)) 256 else 128
    }
    val paddingDefault = defaults and 4
    var currentPadding = padding
    if (paddingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (group.L(padding)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (group.m(onClick)) 16384 else 8192
    }
    var ready = isReady
    // Defaults are applied on every pass that is not skipped; bit 0 of changed is never checked.
    if (group.D(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (modifierDefault != 0) {
            currentModifier = u1.i_2.a_2.b
        }
        if (isReadyDefault != 0) {
            ready = true
        }
        if (paddingDefault != 0) {
            // Default padding is 12 on all four sides.
            val inset = 12f
            currentPadding = k2_2(inset, inset, inset, inset)
        }
        val spec = LabelSpec.IconSpec(R.drawable.ic_close, q3.f_2(16), 4)
        val size = ComponentSize.Large
        val style = if (ready) ButtonStyle.Filled else ButtonStyle.Outlined
        LabelComponents.renderSpec(
            spec,
            g2_2.d(boxScope.a(currentModifier, u1.c_2.a_2.a), currentPadding),
            size,
            style,
            false,
            false,
            onClick,
            group,
            ((dirty shl 6) and 0x380000) or 0x180,
            48,
        )
    } else {
        group.w()
    }
    val updateScope: c3_2? = group.X()
    if (updateScope != null) {
        updateScope.d = CloseIconButtonRestart(currentModifier, ready, currentPadding, onClick, changed, defaults)
    }
}
