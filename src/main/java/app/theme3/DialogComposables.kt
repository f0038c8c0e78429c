/*
 * Builds the app's modal dialogs in Jetpack Compose. TitledDialog is the usual entry point: it
 * passes a title, a button block and an optional close icon to ActionButtons. ActionButtons opens
 * a full-screen Compose Dialog and hands these pieces to DialogLayout. DialogLayout picks the
 * width and padding from the device orientation, then places one DialogSurface according to the
 * PromptPlacement. The other functions are text, checkbox and window helpers used inside that
 * content.
 */
package app.theme3

import android.content.res.Configuration
import android.view.ViewParent
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme2.WarningColors
import app.ui.label.CheckboxLabel
import app.ui.label.CheckboxWithText
import app.surfaces.DialogSurface
import unnamed.Singletons.primary as LocalTypography
import java.util.Locale

@Composable
fun TitledDialog(
    title: String, primaryButtonText: String, primaryButtonAction: () -> Unit, modifier: Modifier = Modifier,
    dismissible: Boolean = true, @DrawableRes iconRes: Int? = null, message: String? = null, onDismiss: () -> Unit = {},
    showCloseIcon: Boolean = false, placement: PromptPlacement = PromptPlacement.PromptPlacementNone, size: ThemeSize = ThemeSize.NARROW,
    onCloseClick: () -> Unit = {}, content: @Composable ColumnScope.() -> Unit
) {
    // onCloseClick serves both as the dialog's dismiss request and as the close icon's click
    // handler, so both paths run the same callback.
    ActionButtons(title = { DialogTitle(title = title, modifier = Modifier, iconRes = iconRes) }, globalContent = {
        GlobalDialogContent(
            primaryButtonText = primaryButtonText, primaryButtonAction = primaryButtonAction, modifier = Modifier,
            size = size, dismissible = dismissible, message = message, onDismiss = onDismiss
        )
    }, onCloseClick = onCloseClick, size = size, placement = placement, closeIconContent = {
        if (showCloseIcon) {
            // closeIconContent runs in a BoxScope, which is why align(TopEnd) can be used here to
            // pin the icon to the surface's corner.
            IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }) { Column(content = content) }
}

@Composable
fun ActionButtons(
    title: @Composable () -> Unit, globalContent: @Composable () -> Unit, onCloseClick: () -> Unit,
    backgroundColor: Color = WarningColors.dialogBackground,
    size: ThemeSize, placement: PromptPlacement,
    closeIconContent: @Composable BoxScope.() -> Unit, content: @Composable () -> Unit
) {
    // Clicking outside never dismisses, so onDismissRequest fires only for other requests such as
    // back. Turning off the platform width lets DialogLayout set the width. With
    // decorFitsSystemWindows false, DialogLayout applies the system-bar insets itself.
    Dialog(
        onDismissRequest = onCloseClick,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        DialogLayout(
            title = title, buttons = globalContent, size = size, backgroundColor = backgroundColor,
            closeIcon = closeIconContent, placement = placement, content = content
        )
    }
}

@Composable
fun GlobalDialogContent(
    primaryButtonText: String, primaryButtonAction: () -> Unit, modifier: Modifier, size: ThemeSize, dismissible: Boolean,
    message: String?, onDismiss: () -> Unit
) {
    // Orientation is read at composition, so rotating the device recomposes and switches between
    // the column and row button layouts.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    val minButtonWidth = 160.dp
    // The first two sizes get wider buttons; any other size keeps the minimum width.
    val maxButtonWidth = when (size.ordinal) {
        0 -> 178.dp
        1 -> 303.dp
        else -> minButtonWidth
    }
    // The secondary button exists only when message is non-null. message becomes the button's
    // label, and clicking it calls onDismiss.
    val secondaryButton: @Composable (Modifier) -> Unit = { buttonModifier ->
        if (message != null) {
            OutlinedButton(
                onClick = onDismiss,
                modifier = buttonModifier.widthIn(min = minButtonWidth, max = maxButtonWidth)
            ) {
                Text(text = message)
            }
        }
    }
    // The primary button is enabled only while dismissible is true.
    val primaryButton: @Composable (Modifier) -> Unit = { buttonModifier ->
        Button(
            onClick = primaryButtonAction,
            enabled = dismissible,
            modifier = buttonModifier.widthIn(min = minButtonWidth, max = maxButtonWidth)
        ) {
            Text(text = primaryButtonText)
        }
    }
    // Portrait stacks the primary button above the secondary one. Landscape puts the secondary
    // button on the left and the primary on the right.
    if (isPortrait) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            primaryButton(Modifier)
            secondaryButton(Modifier)
        }
    } else {
        // Each button gets weight 1f, so two buttons split the row evenly, still within their
        // widthIn bounds. With no message, the primary button is the only weighted child.
        Row(
            modifier = modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally)
        ) {
            secondaryButton(Modifier.weight(1f))
            primaryButton(Modifier.weight(1f))
        }
    }
}

@Composable
fun DialogCheckbox(text: String, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) {
    // A null onCheckedChange is replaced by a no-op, so CheckboxWithText always gets a non-null
    // callback.
    CheckboxWithText(
        text = text,
        checked = checked,
        onCheckedChange = onCheckedChange ?: {},
        textStyle = LocalTypography.current.smallSemiBold
    )
}

@Composable
fun DialogLayout(
    title: @Composable () -> Unit, buttons: @Composable () -> Unit, modifier: Modifier = Modifier, size: ThemeSize,
    backgroundColor: Color, closeIcon: @Composable BoxScope.() -> Unit, placement: PromptPlacement,
    content: @Composable () -> Unit
) {
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // In portrait the size argument is ignored and the width always comes from ThemeSize.PORTRAIT.
    // Only landscape uses size.width.
    val dialogWidth = if (isPortrait) ThemeSize.PORTRAIT.width else size.width
    val scrollState = rememberScrollState()
    // The sides get 16.dp in portrait and 56.dp in landscape. Top and bottom padding are the same
    // in both.
    val contentPadding = if (isPortrait) {
        PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp)
    } else {
        PaddingValues(start = 56.dp, top = 32.dp, end = 56.dp, bottom = 24.dp)
    }
    // Title, content and buttons are always stacked in that order, and every placement branch
    // below reuses this same body.
    val dialogBody: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(contentPadding)) {
            title()
            content()
            buttons()
        }
    }
    // Insets are applied before verticalScroll, so the scroll area stops at the system bars. A
    // dialog taller than the remaining space scrolls instead of being clipped.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .verticalScroll(scrollState, true),
        contentAlignment = Alignment.Center
    ) {
        // Every branch draws the same DialogSurface with 4.dp padding and 16.dp corners. Only its
        // position differs.
        when (placement) {
            is PromptPlacement.PromptPlacementNone -> {
                DialogSurface(
                    modifier = Modifier.width(dialogWidth),
                    color = backgroundColor,
                    contentPadding = PaddingValues(4.dp),
                    cornerRadius = 16.dp,
                    overlay = closeIcon
                ) { dialogBody() }
            }
            is PromptPlacement.PromptPlacementTop -> {
                // Docked pins the surface to the bottom of the box and centers it horizontally.
                // The scrolling box gives no height bound to fill, so the layout itself is aligned.
                ConstraintLayout(modifier = Modifier.align(Alignment.BottomCenter)) {
                    // The single ref only serves to attach the surface's constraints to the
                    // ConstraintLayout parent.
                    val surface = createRef()
                    DialogSurface(
                        modifier = Modifier.width(dialogWidth).constrainAs(surface) {
                            bottom.linkTo(parent.bottom)
                            centerHorizontallyTo(parent)
                        },
                        color = backgroundColor,
                        contentPadding = PaddingValues(4.dp),
                        cornerRadius = 16.dp,
                        overlay = closeIcon
                    ) { dialogBody() }
                }
            }
            is PromptPlacement.PromptPlacementStart -> {
                // The layout wraps its content, and the box's center alignment then centers it.
                // centerTo(parent) keeps the surface in the middle of that wrapped layout.
                ConstraintLayout(modifier = Modifier.wrapContentSize()) {
                    val surface = createRef()
                    DialogSurface(
                        modifier = Modifier.width(dialogWidth).constrainAs(surface) {
                            centerTo(parent)
                        },
                        color = backgroundColor,
                        contentPadding = PaddingValues(4.dp),
                        cornerRadius = 16.dp,
                        overlay = closeIcon
                    ) { dialogBody() }
                }
            }
        }
    }
}

@Composable
fun DialogText(
    text: String, modifier: Modifier = Modifier, color: Color = WarningColors.text,
    style: TextStyle = LocalTypography.current.smallRegular, textAlign: TextAlign = TextAlign.Center
) {
    // A plain String is wrapped as CheckboxLabel.String, so plain and annotated text share one
    // rendering path.
    DialogTextContent(CheckboxLabel.String(text), modifier, color, style, textAlign)
}

@Composable
fun DialogTextContent(
    text: CheckboxLabel, modifier: Modifier = Modifier, color: Color = WarningColors.text,
    style: TextStyle = LocalTypography.current.smallRegular, textAlign: TextAlign = TextAlign.Center
) {
    // The two branches look alike, but each one calls the Text overload that matches the type of
    // value: String or AnnotatedString.
    when (text) {
        is CheckboxLabel.AnnotatedString -> Text(
            text = text.value, modifier = modifier, color = color, textAlign = textAlign, style = style
        )
        is CheckboxLabel.String -> Text(
            text = text.value, modifier = modifier, color = color, textAlign = textAlign, style = style
        )
    }
}

@Composable
fun DialogTitle(
    title: String, modifier: Modifier, color: Color = WarningColors.text,
    style: TextStyle = LocalTypography.current.h6, @DrawableRes iconRes: Int?
) {
    // The optional icon sits above the title, and both are centered horizontally.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(78.dp).padding(end = 8.dp)
            )
        }
        // Locale.ROOT makes the uppercasing the same on every device, whatever the user's locale.
        Text(text = title.uppercase(Locale.ROOT), color = color, textAlign = TextAlign.Center, style = style)
    }
}

@Composable
fun findDialogWindow(): Window? {
    // Inside a Compose Dialog, the composition's view is hosted by a parent that implements
    // DialogWindowProvider, which exposes the dialog's Window. Called anywhere else, the safe cast
    // fails and the function returns null.
    val parent: ViewParent? = LocalView.current.parent
    val provider = parent as? DialogWindowProvider
    return provider?.window
}
