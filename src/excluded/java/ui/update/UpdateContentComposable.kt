/*
 * Composable content for a constraint layout that shows an update button, an optional percentage
 * badge to its start and an optional info icon on its start edge. Each composition writes the
 * shared Unit state, resets the layout scope and creates fresh references, then styles the button
 * from the current UpdateButtonState. Clicks are bound to the current states through BoundCallback
 * and BoundStateCallback. If the scope's helpers hash differs after composing, onDismiss runs as a
 * side effect.
 */
package ui.update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.quadavex.ssom.R

import events.singleClickable

import loader.Loader

import palette.Accent

import shadow.coloredShadow

import unnamed.LocalAppTypography

internal class UpdateContentComposable(
    private val loadingState: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onDismiss: () -> Unit,
    private val uiState: UpdateButtonState,
    private val padding: Dp,
    private val onAction: ((UpdateButtonState) -> Unit)?,
    private val updateState: UpdateState,
    private val onUpdate: ((UpdateState) -> Unit)?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Because this state is written on every composition, a measure policy that reads it can
        // be invalidated whenever the content recomposes.
        loadingState.value = Unit
        val scope = layoutScope
        // Captured before reset, so the closing comparison shows whether this pass built different
        // helpers than the previous one.
        val startGroup = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // After each reset the references are created in this order: button, badge, info icon.
            val (buttonRef, percentageRef, infoRef) = createRefs()
            val status = uiState
            val percentage = status.percentage
            val textRes = status.textRes
            // The badge appears only while a percentage is set; remember(buttonRef) rebuilds its
            // constraints only when the button reference changes.
            if (percentage != null) {
                Box(
                    modifier = Modifier
                        .coloredShadow(
                            Color.Black.copy(alpha = 0.25f),
                            8.dp,
                            0.dp,
                            shape = RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp)
                        )
                        .background(Accent, RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp))
                        .constrainAs(percentageRef, remember(buttonRef) { SpreadConstraints(buttonRef) }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "${status.percentage}%", style = LocalAppTypography.current.label)
                }
            }

            // The button's end sits on the parent's end, and the badge and icon are placed
            // relative to the button.
            var buttonModifier: Modifier = Modifier.constrainAs(buttonRef, remember { StartAlignConstraints })
            val glowColor = status.glowColor
            if (glowColor != null) {
                buttonModifier = buttonModifier.coloredShadow(glowColor, 10.dp, 0.dp)
            }
            // Width is fixed at 120.dp and height comes from padding, so a padding of 56.dp gives
            // a button 120 by 56 dp.
            val sizedModifier = buttonModifier.size(120.dp, padding)
            val backgroundBrush = status.backgroundBrush
            // A brush, when present, takes precedence over backgroundColor, which is drawn as a
            // rectangle.
            buttonModifier = if (backgroundBrush != null) {
                sizedModifier.background(backgroundBrush)
            } else {
                sizedModifier.background(status.backgroundColor, RectangleShape)
            }
            // The callback is rebuilt only when onAction or the state changes; with a null
            // onAction the click does nothing.
            Box(
                modifier = buttonModifier.singleClickable(
                    onClick = remember(onAction, status) { BoundCallback(onAction, status) }
                ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val isDownloading = status is UpdateButtonState.Downloading
                    // Downloading formats textRes with its progress, so a progress of -1 is shown
                    // as 0. Other states use textRes as it is, and a textRes of -1 gives an empty
                    // string, which hides the Text below.
                    val text = if (isDownloading) {
                        // A progress of -1 means it is not known yet.
                        val progress = (status as UpdateButtonState.Downloading).progress
                        stringResource(textRes, if (progress == -1) 0 else progress)
                    } else if (textRes != -1) {
                        val label = stringResource(textRes)
                        if (status.uppercase) label.uppercase() else label
                    } else {
                        ""
                    }

                    // Loading shows a 48.dp loader and Downloading a 24.dp accent spinner above
                    // its text; other states show no indicator.
                    val isLoading = status is UpdateButtonState.Loading
                    if (isLoading) {
                        Loader(Modifier.requiredSize(48.dp), false)
                    } else if (isDownloading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Accent)
                    }

                    if (text.isNotEmpty()) {
                        val textColor = status.textColor
                        // This when has no else branch, so adding a subclass to UpdateButtonState
                        // requires a new branch here; Install, Retry and Resume use labelLarge,
                        // and Downloading uses labelSmall.
                        val textStyle = when (status) {
                            is UpdateButtonState.Play -> LocalAppTypography.current.label
                            is UpdateButtonState.Update -> LocalAppTypography.current.label
                            is UpdateButtonState.Loading -> LocalAppTypography.current.label
                            is UpdateButtonState.Install -> LocalAppTypography.current.labelLarge
                            is UpdateButtonState.Retry -> LocalAppTypography.current.labelLarge
                            is UpdateButtonState.Resume -> LocalAppTypography.current.labelLarge
                            is UpdateButtonState.Unavailable -> LocalAppTypography.current.label
                            is UpdateButtonState.Downloading -> LocalAppTypography.current.labelSmall
                        }
                        // All button text gets a black shadow at 25% alpha, offset 4 px below the
                        // glyphs with a 4 px blur.
                        Text(
                            text = text,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = textStyle.copy(
                                shadow = Shadow(
                                    color = Color.Black.copy(alpha = 0.25f),
                                    offset = Offset(0f, 4f),
                                    blurRadius = 4f
                                )
                            )
                        )
                    }
                }
            }

            // None equality ignores the message, so any None state hides the info icon.
            if (updateState != UpdateState.None.NONE) {
                val painter = painterResource(R.drawable.ic_info)
                // ChainConstraints centers the icon horizontally on the button's start edge and
                // aligns it vertically with the button.
                val infoModifier = Modifier
                    .coloredShadow(Color.Black.copy(alpha = 0.25f), 8.dp, 0.dp, shape = CircleShape)
                    .constrainAs(infoRef, remember(buttonRef) { ChainConstraints(buttonRef) })
                // The click passes the current updateState to onUpdate and does nothing when
                // onUpdate is null.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = infoModifier.singleClickable(
                        onClick = remember(onUpdate, updateState) { BoundStateCallback(onUpdate, updateState) }
                    ),
                    tint = Color.White
                )
            }
        }

        // Helpers changed during this composition: let the layout remeasure.
        if (scope.helpersHashCode != startGroup) {
            // SideEffect defers onDismiss until the composition has been applied, instead of
            // calling it while composing.
            SideEffect(onDismiss)
        }
    }
}
