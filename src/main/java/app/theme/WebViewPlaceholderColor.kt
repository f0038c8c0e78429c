package app.theme

import androidx.compose.ui.graphics.Color

/** Fill of the box that stands in for a WebView in previews. */
val WebViewPlaceholderColor = Color(0xFFE0E0E0)
