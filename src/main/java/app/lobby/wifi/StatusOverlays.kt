/*
 * Draws a draggable status panel over the screen, driven by update and network state.
 * showSyncState collects four state flows from LobbyActions, asks for initialization once, and
 * passes the values to showStatusMessage. showStatusMessage decides which UpdateState values
 * produce a panel, builds its label, and calls showProgressPanel. showProgressPanel holds the drag
 * offsets, snaps the panel to the left or right edge on release, re-clamps it when the container
 * or panel size changes, and drops it while the keyboard is shown.
 */
package app.lobby.wifi

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.download.UpdateState
import app.playbutton.getPlayButtonLabelRes
import app.theme2.WarningColors as AppColors
import app.theme2.LocalAppShapes
import app.ui.shadow.ShadowBox
import network.NetworkState
import kotlin.math.roundToInt

/**
 * Fills its container with a high z-index Box and floats a ShadowBox inside it at the animated
 * offsets. The built-in close button needs both visible and expanded to be true, and it always
 * calls onDismiss with 0f.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showProgressPanel(
    visible: Boolean,
    expanded: Boolean,
    onDismiss: (Float) -> Unit = {},
    color: Color = Color.Black.copy(alpha = 0.5f),
    content: @Composable (() -> Unit)
) {
    // offsetX and offsetY are pixel targets that drags write to directly. The animated copies feed
    // the offset modifier, so the snap to an edge after release slides instead of jumping.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    val animatedOffsetX = animateFloatAsState(offsetX.floatValue)
    val animatedOffsetY = animateFloatAsState(offsetY.floatValue)

    // Both sizes stay IntSize.Zero until the first layout pass, and the effect below skips
    // clamping until then. isDockedLeft starts true, so the first placement is at the left edge.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val isDockedLeft = remember { mutableStateOf(true) }
    val panelSize = remember { mutableStateOf(IntSize.Zero) }
    val isDragging = remember { mutableStateOf(false) }

    // Keep the panel inside the container whenever one of the sizes changes
    LaunchedEffect(containerSize.value, panelSize.value) {
        // Skipped during a drag so the finger position is not overwritten. Example: a 1080x1920
        // container and a 300x100 panel give maxX 780 and maxY 1820, so a panel docked right goes
        // to x 780 and y 2000 clamps to 1820. coerceAtLeast(0) keeps the range non-empty when the
        // panel is larger than the container, because coerceIn throws if min exceeds max.
        if (!isDragging.value && containerSize.value != IntSize.Zero && panelSize.value != IntSize.Zero) {
            val maxX = (containerSize.value.width - panelSize.value.width).coerceAtLeast(0).toFloat()
            val maxY = (containerSize.value.height - panelSize.value.height).coerceAtLeast(0).toFloat()
            offsetX.floatValue = if (isDockedLeft.value) 0f else maxX
            offsetY.floatValue = offsetY.floatValue.coerceIn(0f, maxY)
        }
    }

    // Hidden while the keyboard is open
    if (!WindowInsets.isImeVisible) {
        Box(
            modifier = Modifier
                .onSizeChanged { containerSize.value = it }
                .fillMaxSize()
                .zIndex(500f)
        ) {
            // onSizeChanged sits before the padding, so panelSize includes the 12dp vertical
            // padding. The last offset nudges the content by -8dp when docked left or 12dp when
            // docked right, without changing the size that is reported.
            ShadowBox(
                Modifier
                    .wrapContentSize()
                    .onSizeChanged { panelSize.value = it }
                    .offset {
                        IntOffset(animatedOffsetX.value.roundToInt(), animatedOffsetY.value.roundToInt())
                    }
                    .pointerInput(Unit) {
                        // The key is Unit, so the gesture block is never restarted. It reads
                        // containerSize through its State holder, so it always sees the latest
                        // value. Here size is the padded size of the pointer-input node.
                        detectDragGestures(
                            onDragStart = { isDragging.value = true },
                            onDragEnd = {
                                isDragging.value = false
                                offsetY.floatValue = offsetY.floatValue.coerceIn(
                                    0f,
                                    (containerSize.value.height - size.height).coerceAtLeast(0).toFloat()
                                )
                                // Dock to the nearer side of the container
                                isDockedLeft.value = offsetX.floatValue < containerSize.value.width / 2f
                                offsetX.floatValue = if (isDockedLeft.value) {
                                    // The docking test uses the panel's left edge, not its center.
                                    // With a 1080 px container and a 300 px panel, a release at x
                                    // 500 docks left because 500 < 540. A release at x 600 docks
                                    // right at x 780.
                                    0f
                                } else {
                                    (containerSize.value.width - size.width).coerceAtLeast(0).toFloat()
                                }
                            },
                            onDragCancel = { isDragging.value = false }
                        ) { change, dragAmount ->
                            change.consume()
                            // Deltas are added unbounded, so mid-gesture the panel can go partly
                            // off screen. Only drag end and the size effect clamp it, and a cancel
                            // leaves it wherever it stopped.
                            offsetX.floatValue += dragAmount.x
                            offsetY.floatValue += dragAmount.y
                        }
                    }
                    .padding(vertical = 12.dp)
                    .offset(x = if (isDockedLeft.value) (-8).dp else 12.dp),
                Color(0xFFC93FFA),
                color,
                4,
                LocalAppShapes.current.medium,
                0f,
                false
            ) {
                // The content comes first, and the optional close button follows on its right.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    content()
                    // Show dismiss button when visible and expanded
                    if (visible && expanded) {
                        IconButton(onClick = { onDismiss(0f) }) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps an UpdateState and NetworkState to a panel, or to nothing. The when expression has no else,
 * so adding an UpdateState case forces a choice here.
 */
@Composable
fun showStatusMessage(
    state: UpdateState,
    networkState: NetworkState,
    visible: Boolean = false,
    onDismiss: (Float) -> Unit = {},
    onRefresh: () -> Unit = {},
    onCancel: () -> Unit
) {
    // Offline with no update state: only offer cancelling
    if (state == UpdateState.Default && networkState == NetworkState.Disconnected) {
        // visible = false hides the panel's own close button. The only control left is this one,
        // wired to onCancel.
        showProgressPanel(
            visible = false,
            expanded = true,
            content = {
                IconButton(onClick = onCancel) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        )
        // Returning here keeps the state-based panel below from also rendering.
        return
    }

    val showStatus = when (state) {
        is UpdateState.DownloadingUpdate,
        is UpdateState.IntProgress,
        is UpdateState.VerifyProgress,
        is UpdateState.Installing,
        UpdateState.GameUpdatedAndReadyToPlay -> true
        // These states draw nothing at all. Default while connected also lands here.
        UpdateState.CheckingForUpdate,
        is UpdateState.CheckingForUpdateFailed,
        is UpdateState.LongProgress,
        is UpdateState.Retry,
        UpdateState.Default,
        is UpdateState.UpdateFailed,
        UpdateState.CorruptGameFiles -> false
    }

    if (showStatus) {
        // Labels come from getPlayButtonLabelRes. For downloads the percentage is scaled and then
        // truncated: 50 gives 30, and 99 gives 59.4, which becomes 59.
        val context = LocalContext.current

        // Status message - extended for download progress with percentage
        val statusMessage = when (state) {
            is UpdateState.DownloadingUpdate -> {
                // Show download progress as percentage of 0-60%
                val displayPercentage = (state.percentage * 0.6f).toInt()
                "${context.getString(getPlayButtonLabelRes(state))} (${displayPercentage}%)"
            }
            else -> context.getString(getPlayButtonLabelRes(state))
        }

        // Different color once the game is ready to play
        val overlayColor = if (state == UpdateState.GameUpdatedAndReadyToPlay) {
            // The success tint keeps the same 0.5 alpha as the default black.
            AppColors.Success.copy(alpha = 0.5f)
        } else {
            Color.Black.copy(alpha = 0.5f)
        }

        // visible is true here, so the caller's visible flag alone decides whether the close
        // button shows. The text is clickable only when the game is ready to play, and a click
        // calls onRefresh.
        showProgressPanel(
            visible = true,
            expanded = visible,
            onDismiss = onDismiss,
            color = overlayColor,
            content = {
                Text(
                    text = statusMessage,
                    modifier = Modifier.clickable(
                        enabled = state == UpdateState.GameUpdatedAndReadyToPlay,
                        onClick = onRefresh
                    )
                )
            }
        )
    }
}

/**
 * Entry point that wires LobbyActions flows into showStatusMessage. It falls back to the offline
 * panel in previews or when actions is null.
 */
@Composable
fun showSyncState(
    actions: LobbyActions?,
) {
    val inspectionMode = LocalInspectionMode.current

    if (!inspectionMode && actions != null) {
        // The flows are state flows, so the panel starts from their current values.
        // The panel shows while the preload is enabled; the auto-preload flag expands it.
        val updateState by actions.pendingActions.collectAsState()
        // pendingActions supplies the UpdateState, events the NetworkState, statusFlow the
        // expanded flag, and queueState whether anything is drawn.
        val networkState by actions.events.collectAsState()
        val expanded by actions.statusFlow.collectAsState()
        val showStatus by actions.queueState.collectAsState()

        // Survives configuration changes so the check is requested only once
        val hasRequestedUpdateCheck = rememberSaveable { mutableStateOf(false) }
        // Keyed on the flag, so after it becomes true the effect relaunches once and does nothing.
        LaunchedEffect(hasRequestedUpdateCheck.value) {
            if (!hasRequestedUpdateCheck.value) {
                actions.onInitialize()
                hasRequestedUpdateCheck.value = true
            }
        }

        // When this is false, the panel leaves composition and its remembered offsets are
        // discarded. It reappears at the top-left corner.
        if (showStatus) {
            // The Float passed to onDismiss is ignored. Both the close button and onCancel call
            // actions.onDismiss.
            showStatusMessage(
                state = updateState,
                networkState = networkState,
                visible = expanded,
                // Dismissing and cancelling both stop the preload, which hides the panel.
                onDismiss = { actions.onDismiss() },
                onRefresh = { actions.onRefresh() },
                onCancel = { actions.onDismiss() }
            )
        }
    } else {
        // Preview or no actions: show the offline state
        showStatusMessage(
            state = UpdateState.Default,
            networkState = NetworkState.Disconnected,
            onCancel = {}
        )
    }
}
