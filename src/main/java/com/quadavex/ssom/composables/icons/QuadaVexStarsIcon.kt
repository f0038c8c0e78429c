/*
 * Draws the stars drawable tinted in the app's secondary yellow and previews it inside the app
 * theme.
 */
package com.quadavex.ssom.composables.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quadavex.ssom.composables.theme.Secondary_Yellow_500
import com.quadavex.ssom.composables.theme.QuadaVexTheme
import com.quadavex.ssom.R

@Composable
fun QuadaVexStarsIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(R.drawable.ic_stars),
        contentDescription = null,
        tint = Secondary_Yellow_500
    )
}

@Preview(showBackground = true)
@Composable
fun QuadaVexStarsIconPreview() {
    QuadaVexTheme {
        QuadaVexStarsIcon()
    }
}
