/*
 * Themed Material 3 buttons are defined here: filled and outlined text buttons that share an 80dp
 * minimum width, 16dp by 8dp content padding and the theme's h7 text style, plus two fixed-size
 * image buttons with no content padding. Each button adds its own size rule after the caller's
 * Modifier, and every click callback defaults to a no-op. A preview at the end shows the text
 * variants and the play button inside QuadaVexTheme.
 */
package com.quadavex.ssom.composables.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.composables.theme.QuadaVexTheme
import com.quadavex.ssom.composables.theme.Neutral_Grey_400 as neutral_Grey_400
import com.quadavex.ssom.composables.theme.Neutral_Grey_700 as neutral_Grey_700
import com.quadavex.ssom.composables.theme.Primary_Brown_900 as primary_Brown_900
import com.quadavex.ssom.composables.theme.Primary_Purple_Main as primary_Purple_Main

// MARK: - Secondary Button
@Composable
fun QuadaVexButtonSecondary(
    text: String,
    modifier: Modifier = Modifier,
    uppercase: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Disabled colors are set here, so a disabled button shows the grey pair; the enabled flag is
    // passed straight through to Button.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = primary_Purple_Main,
        contentColor = primary_Brown_900,
        disabledContainerColor = neutral_Grey_700,
        disabledContentColor = neutral_Grey_400,
    )

    // defaultMinSize comes after the caller's modifier, so outer padding sits outside the 80dp
    // minimum; the preview's 12dp horizontal padding gives a footprint of at least 104dp.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 80.dp),
        enabled = enabled,
        colors = buttonColors,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // ProvideTextStyle merges h7 into the current text style, so the Text below picks it up
        // without its own style argument.
        ProvideTextStyle(QuadaVexTheme.typography.h7) {
            // Kotlin's uppercase() ignores the locale, so "Edit" becomes "EDIT" on every device.
            Text(text = if (uppercase) text.uppercase() else text)
        }
    }
}

// MARK: - Outline Secondary Button
@Composable
fun QuadaVexButtonSecondaryOutline(
    text: String,
    modifier: Modifier = Modifier,
    uppercase: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The border is fixed and does not depend on enabled, so a disabled outline button keeps the
    // 3dp purple border.
    val borderStroke = BorderStroke(3.dp, primary_Purple_Main)

    // Only the enabled colors are given, so the disabled look comes from ButtonDefaults rather
    // than the grey pair used by the filled button.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = primary_Purple_Main,
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 80.dp),
        enabled = enabled,
        colors = buttonColors,
        border = borderStroke,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        ProvideTextStyle(QuadaVexTheme.typography.h7) {
            Text(text = if (uppercase) text.uppercase() else text)
        }
    }
}

// MARK: - Secondary Icon Button
@Composable
fun QuadaVexButtonSecondaryIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // size fixes both sides at 48dp, and zero padding lets the icon use the whole square instead
    // of being squeezed by the default padding; this button cannot be disabled and uses the
    // theme's default colors.
    Button(
        onClick = onClick,
        modifier = modifier.size(48.dp),
        contentPadding = PaddingValues(0.dp),
    ) {
        Image(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = "Play Sound",
        )
    }
}

@Composable
fun QuadaVexButtonClose(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The transparent background and content colors leave only the image visible; Image, unlike
    // Icon, is not tinted by the content color, so the glyph stays visible.
    Button(
        onClick = onClick,
        modifier = modifier.size(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Image(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close Button",
        )
    }
}

// MARK: - Preview
@Preview(showBackground = true)
@Composable
fun QuadaVexPrimaryButtonPreview() {
    // The theme wrapper is required because the buttons read QuadaVexTheme.typography.
    QuadaVexTheme {
        Column {

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The pair contrasts uppercase = true ("EDIT") with the default casing ("Save").
                QuadaVexButtonSecondary(
                    "Edit",
                    modifier = Modifier.padding(horizontal = 12.dp),
                    uppercase = true,
                )
                QuadaVexButtonSecondary(
                    "Save",
                    modifier = Modifier.padding(horizontal = 12.dp),
                )
            }


            Spacer(modifier = Modifier.height(12.dp))

            QuadaVexButtonSecondaryIcon()

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // This row repeats the same pair with the outlined style, for side-by-side
                // comparison.
                QuadaVexButtonSecondaryOutline(
                    "Edit",
                    modifier = Modifier.padding(horizontal = 12.dp),
                    uppercase = true,
                )
                QuadaVexButtonSecondaryOutline(
                    "Save",
                    modifier = Modifier.padding(horizontal = 12.dp),
                )

            }
        }
    }
}
