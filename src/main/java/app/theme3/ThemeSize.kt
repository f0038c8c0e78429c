package app.theme3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dialog widths. The first two are the landscape sizes (GlobalDialogContent gives them 178 dp and
 * 303 dp buttons side by side, 32 dp apart, inside 56 dp paddings); PORTRAIT is used whenever the
 * screen is upright and stacks the 160 dp buttons.
 */
enum class ThemeSize(val width: Dp) {
    NARROW(508.dp),
    WIDE(758.dp),
    PORTRAIT(328.dp),
}
