/*
 * Hosts the account-verification screen. The activity passes the intent's link data to
 * VerificationViewModel. VerificationScreen collects the view model's uiState and hands it to the
 * stateless VerificationScreenUi. That composable shows a loading animation, a success dialog or
 * an error dialog for the current state, and reports button taps upward as VerificationActions.
 * The activity turns TryAgain into another handleUri call with the same link data, and turns
 * GoBack into opening the lobby and finishing. The preview functions render the stateless UI for
 * each state without a view model.
 */
package com.quadavex.ssom.registration.verify

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quadavex.ssom.common.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import app.theme2.appTheme as AppTheme
import javax.inject.Inject
import analytics2.Analytics
import analytics2.ScreenEvent
import app.navhost.ScreenContainer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import app.ui.label.ButtonSize
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents.renderText as PrimaryButton
import com.quadavex.ssom.R
import app.card.CornerPlant as CornerDecoration
import app.theme3.SimpleTitleDialog as SimpleFlatDialog
import animation.HorseAnimation
import com.quadavex.ssom.composables.theme.Primary_Brown_900 as TextLight
import unnamed.Singletons.primary as LocalAppTypography

@AndroidEntryPoint
class VerificationActivity : Hilt_VerificationActivity() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity by viewModels(), so the same view model and its uiState outlive a
     * configuration change while the activity is recreated.
     */
    private val viewModel: VerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills the @Inject fields during super.onCreate, so navigator and analytics may only
        // be used after this call.
        super.onCreate(savedInstanceState)

        // Captured once and reused by TryAgain, so a retry reprocesses exactly the link that
        // launched this activity; it is null when the intent carries no data.
        val intentData = intent?.data
        // Called before setContent, so any state change it makes synchronously is already in
        // uiState when the screen first collects it.
        viewModel.handleUri(intentData)

        // Logged on every onCreate call, which includes recreation after a configuration change.
        analytics.trackScreen(screen = ScreenEvent.AccountVerifiedScreen)
        setContent {
            // Always uses the light theme; the previews pass the same flag by name.
            AppTheme(false) {
                ScreenContainer {
                    VerificationScreen(
                        viewModel = viewModel,
                        onAction = { action ->
                            when (action) {
                                VerificationActions.GoBack -> handleCompletion()
                                // A retry reruns handleUri with the captured link rather than
                                // reading the intent again.
                                VerificationActions.TryAgain -> viewModel.handleUri(intentData)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Starts the lobby first and then finishes, so Back from the lobby does not return to this
     * verification screen.
     */
    private fun handleCompletion() {
        startActivity(
            navigator.getStartOrResumeLobbyIntent(this),
        )
        finish()
    }
}


/**
 * Each preview passes a fixed state straight to VerificationScreenUi and keeps its default no-op
 * onAction, so the buttons do nothing there.
 */
@Preview
@Composable
private fun PreviewVerificationLoadingScreen() {
    val loadingPreview: VerificationScreenUiState = VerificationScreenUiState.Loading
    AppTheme(darkTheme = false) {
        VerificationScreenUi(
            screenState = loadingPreview,
        )
    }
}

@Preview
@Composable
private fun PreviewVerificationSuccessScreen() {
    // With isLimitedAccount false the success dialog shows the benefits grid below the email.
    val successPreview: VerificationScreenUiState = VerificationScreenUiState.Success(
        email = "",
        isLimitedAccount = false,
    )
    AppTheme(darkTheme = false) {
        VerificationScreenUi(
            screenState = successPreview,
        )
    }
}

@Preview
@Composable
private fun PreviewVerificationSuccessLimitedAccountScreen() {
    // With isLimitedAccount true the benefits are hidden, leaving only the email and the continue
    // button.
    val limitedSuccessPreview: VerificationScreenUiState = VerificationScreenUiState.Success(
        email = "",
        isLimitedAccount = true,
    )
    AppTheme(darkTheme = false) {
        VerificationScreenUi(
            screenState = limitedSuccessPreview,
        )
    }
}

@Preview
@Composable
private fun PreviewVerificationErrorScreen() {
    val errorPreview: VerificationScreenUiState = VerificationScreenUiState.Error
    AppTheme(darkTheme = false) {
        VerificationScreenUi(
            screenState = errorPreview,
        )
    }
}

@Preview
@Composable
private fun PreviewVerificationErrorRetryScreen() {
    // ErrorRetry labels the single button "try again" instead of "cancel".
    val errorRetryPreview: VerificationScreenUiState = VerificationScreenUiState.ErrorRetry
    AppTheme(darkTheme = false) {
        VerificationScreenUi(
            screenState = errorRetryPreview,
        )
    }
}

/**
 * Stateful entry point: collectAsState recomposes VerificationScreenUi each time the view model
 * publishes a new state, and taps pass straight through to onAction.
 */
@Composable
fun VerificationScreen(
    viewModel: VerificationViewModel,
    onAction: (VerificationActions) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()

    VerificationScreenUi(
        screenState = uiState,
        onAction = onAction
    )
}

/**
 * Draws the screen purely from screenState, which lets the previews call it directly; every state
 * is drawn centered over the same background image, cropped to fill the screen.
 */
@Composable
fun VerificationScreenUi(
    screenState: VerificationScreenUiState,
    modifier: Modifier = Modifier,
    onAction: (VerificationActions) -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(R.drawable.theme_default_login_background),
                contentScale = ContentScale.Crop,
            ),
        contentAlignment = Alignment.Center
    ) {
        // enter and exit start the dialog two of its own heights below its resting place. For
        // example, a 400 px tall dialog begins 800 px down and rises over 900 ms, slowing toward
        // the end. Success and error dialogs animate separately, so on a switch between them one
        // slides out while the other slides in.
        AnimatedVisibility(
            visible = screenState is VerificationScreenUiState.Success,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 900, easing = LinearOutSlowInEasing),
                initialOffsetY = { it * 2 }
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 900, easing = LinearOutSlowInEasing),
                targetOffsetY = { it * 2 }
            ),
            label = "VerificationCompleted"
        ) {
            val success = screenState as VerificationScreenUiState.Success
            VerificationCompleted(
                email = success.email,
                limitedAccount = success.isLimitedAccount,
                onAction = onAction,
            )
        }
        // Shared by Error and ErrorRetry, so moving between those two states keeps the dialog on
        // screen and only relabels its button.
        AnimatedVisibility(
            visible = (screenState is VerificationScreenUiState.Error) || (screenState is VerificationScreenUiState.ErrorRetry),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 900, easing = LinearOutSlowInEasing),
                initialOffsetY = { it * 2 }
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 900, easing = LinearOutSlowInEasing),
                targetOffsetY = { it * 2 }
            ),
            label = "VerificationError"
        ) {
            VerificationError(
                retry = screenState is VerificationScreenUiState.ErrorRetry,
                onAction = onAction
            )
        }
        // Loading is not animated: the horse animation appears and disappears immediately with the
        // state.
        if (screenState is VerificationScreenUiState.Loading) {
            VerificationLoading()
        }
    }
}

/**
 * Runs the animation unpaused, centered in the parent Box.
 */
@Composable
private fun BoxScope.VerificationLoading() {
    HorseAnimation(
        modifier = Modifier.align(Alignment.Center),
        paused = false
    )
}

/**
 * The error dialog has a single button that depends on retry. When retry is true it shows the
 * try-again label and sends TryAgain. When false it shows the cancel label and sends GoBack, which
 * makes the activity open the lobby.
 */
@Composable
private fun BoxScope.VerificationError(
    retry: Boolean,
    onAction: (VerificationActions) -> Unit
) {
    SimpleFlatDialog(
        title = stringResource(R.string.common_error_title),
        titleRes = R.drawable.crisis_donkey,
        headerContent = {
            val text: String =
                if (retry) stringResource(R.string.common_try_again) else stringResource(R.string.registration_confirm_new_dialog_button_cancel)
            PrimaryButton(text = text) {
                when (retry) {
                    true -> {
                        onAction(VerificationActions.TryAgain)
                    }

                    false -> {
                        onAction(VerificationActions.GoBack)
                    }
                }
            }
        }
    ) {}
}

/**
 * Success dialog with the verified email, an optional benefits grid and one continue button.
 * showClose is false, so the continue button, which sends GoBack, is the only way out.
 */
@Composable
private fun BoxScope.VerificationCompleted(
    email: String,
    limitedAccount: Boolean,
    onAction: (VerificationActions) -> Unit
) {
    // Used both as the dialog height and to size the corner ornaments. min(145.dp, 336.dp / 2) =
    // min(145, 168) gives 145.dp. Heights above 290.dp therefore leave the ornaments unchanged,
    // while lower heights shrink them.
    val decorationSize = DpSize(0.dp, 336.dp)
    // The background fades vertically from the first listed color at the top to the second at the
    // bottom.
    SimpleFlatDialog(
        title = stringResource(R.string.verification_success_title),
        color = TextLight,
        width = DpSize(0.dp, 636.dp),
        height = decorationSize,
        background = Brush.verticalGradient(
            listOf(
                Color(0xFF50301F),
                Color(0xFF1F150E)
            )
        ),
        showClose = false,
        alignment = Alignment.CenterHorizontally,
        headerContent = {
            PrimaryButton(
                text = stringResource(R.string.age_gate_button_continue),
                modifier = Modifier.fillMaxWidth(0.537f),
                size = ButtonSize.Large,
                style = ButtonStyle.HighlightedPurchaseButtons
            ) {
                onAction(VerificationActions.GoBack)
            }
        },
        decoration = {
            // One ornament in each corner of the dialog
            for (corner in arrayOf(Alignment.TopStart, Alignment.BottomStart, Alignment.TopEnd, Alignment.BottomEnd)) {
                // .value drops the Dp unit, so CornerDecoration receives the plain Float 145f.
                CornerDecoration(min(145.dp, decorationSize.height / 2).value, corner, Modifier)
            }
        }
    ) {
        // Padding before the border sits outside it and padding after sits inside. This gives a
        // rounded outline with 32.dp by 8.dp of space around the email and a 16.dp gap below it.
        // Long emails are cut to one line.
        Text(
            text = email,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .border(width = 1.dp, color = TextLight, shape = RoundedCornerShape(24.dp))
                .padding(horizontal = 32.dp, vertical = 8.dp),
            color = TextLight,
            maxLines = 1,
            style = LocalAppTypography.current.regular
        )
        // Limited accounts see only the email and the continue button; all others also get a title
        // and a two-by-two grid of benefits.
        if (!limitedAccount) {
            Text(
                text = stringResource(R.string.verification_success_benefits_title),
                modifier = Modifier
                    .fillMaxWidth(0.84f)
                    .padding(bottom = 24.dp),
                color = TextLight,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.regular
            )
            // Each row spans 84% of the dialog width, and weight(1f) splits it evenly, so both
            // benefits in a row get the same width whatever their text length.
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(0.84f)
            ) {
                BenefitWithIcon(
                    text = stringResource(R.string.verification_success_benefits_star_rider),
                    modifier = Modifier.weight(1f),
                    iconRes = R.drawable.img_verified_starrider
                )
                BenefitWithIcon(
                    text = stringResource(R.string.verification_success_benefits_redeem_codes),
                    modifier = Modifier.weight(1f),
                    iconRes = R.drawable.img_verified_gift
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(0.84f)
            ) {
                BenefitWithIcon(
                    text = stringResource(R.string.verification_success_benefits_chat),
                    modifier = Modifier.weight(1f),
                    iconRes = R.drawable.img_verified_chat
                )
                BenefitWithIcon(
                    text = stringResource(R.string.verification_success_benefits_star_coins),
                    modifier = Modifier.weight(1f),
                    iconRes = R.drawable.img_verified_starcoins
                )
            }
        }
    }
}

/**
 * One benefit: an icon followed by single-line text that ends in an ellipsis when it does not fit
 * its share of the row.
 */
@Composable
private fun BenefitWithIcon(
    text: String,
    modifier: Modifier = Modifier,
    iconRes: Int? = null
) {
    Row(
        modifier = modifier.padding(horizontal = 2.dp)
    ) {
        // A null iconRes falls back to the star rider image; every caller shown passes one.
        val icon = iconRes ?: R.drawable.img_verified_starrider
        // contentDescription is null because the text beside the icon carries the meaning.
        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 8.dp),
            tint = Color.Unspecified
        )
        Text(
            text = text,
            color = TextLight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.regular
        )
    }
}
