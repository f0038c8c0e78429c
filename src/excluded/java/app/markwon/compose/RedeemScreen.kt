/*
 * Supplies a shared Markwon instance to Compose content and renders Markdown inside a classic
 * TextView hosted by AndroidView. ProvideMarkwon must enclose any MarkwonLoadedText that relies on
 * its default markwon argument, because the composition local has no usable default. In previews
 * the instance is assembled on the spot; otherwise it comes from a Hilt-provided view model.
 * MarkwonLoadedText resolves a platform typeface from the Compose style, configures the TextView
 * once when it is created, and on every update applies the optional config before setting the
 * Markdown.
 */
package app.markwon.compose

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

import app.markwon.config.MarkdownTextConfig

import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin

/**
 * Reading this local with no ProvideMarkwon above it throws at composition time. Because it is
 * static, providing a different value recomposes the whole provided subtree instead of only the
 * readers.
 */
val LocalMarkwon: ProvidableCompositionLocal<Markwon> = staticCompositionLocalOf { error("No Markwon provided") }

@Composable
fun ProvideMarkwon(
    content: @Composable () -> Unit
) {
    // True under preview and inspection tooling.
    if (LocalInspectionMode.current) {
        // Previews have no view model store, so the instance is built in place
        val ctx = LocalContext.current
        // CorePlugin is registered before the second plugin.
        val markwon = Markwon.builder(ctx)
            .usePlugin(CorePlugin.create())
            .usePlugin(uo.b_2())
            .build()
        CompositionLocalProvider(LocalMarkwon provides markwon) {
            content()
        }
    } else {
        // The view model is scoped to the nearest ViewModelStoreOwner, so the same Markwon is
        // reused across recompositions.
        val viewModel: MarkwonViewModel = hiltViewModel()
        CompositionLocalProvider(LocalMarkwon provides viewModel.markwon) {
            content()
        }
    }
}

@Composable
fun MarkwonLoadedText(
    content: String,
    modifier: Modifier,
    color: Color = Color.Black,
    alignment: TextAlign = TextAlign.Start,
    style: TextStyle,
    fontSize: TextUnit = 12.sp,
    config: MarkdownTextConfig? = null,
    autoLinkMask: Int = 0,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    markwon: Markwon = LocalMarkwon.current
) {
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Resolution reruns only when the resolver or the style changes. Missing weight, style or
    // synthesis fall back to Normal, Normal and All, and the resolved State value is cast to a
    // platform Typeface for the TextView.
    val typeface = remember(fontFamilyResolver, style) {
        fontFamilyResolver.resolve(
            fontFamily = style.fontFamily,
            fontWeight = style.fontWeight ?: FontWeight.Normal,
            fontStyle = style.fontStyle ?: FontStyle.Normal,
            fontSynthesis = style.fontSynthesis ?: FontSynthesis.All
        )
    }.value as Typeface
    // The factory runs once per hosted view, so the color, gravity, line limits, size and typeface
    // set there are not reapplied if those arguments change later. Only the update block runs
    // again, applying config before the Markdown so the Markdown is set last.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                setTextColor(color.toArgb())
                // Only horizontal gravity is mapped: Center becomes CENTER_HORIZONTAL, End and
                // Right become END, and Start, Left, Justify and anything else become START.
                gravity = when (alignment) {
                    TextAlign.Center -> Gravity.CENTER_HORIZONTAL
                    TextAlign.End, TextAlign.Right -> Gravity.END
                    else -> Gravity.START
                }
                this.autoLinkMask = autoLinkMask
                this.maxLines = maxLines
                // A font size specified in the style wins over the fontSize argument. Its raw
                // number goes to TextView's textSize, which reads it as sp, so 12.sp becomes 12f,
                // which is 12sp.
                textSize = style.fontSize.takeOrElse { fontSize }.value
                this.typeface = typeface
                this.minLines = minLines
            }
        },
        modifier = modifier,
        update = { textView ->
            config?.applyTo(textView)
            markwon.setMarkdown(textView, content)
        }
    )
}
