/*
 * Account-screen widgets built with Compose. GarlaDorDaysItem and StarCoinsItem draw a fixed 24dp
 * icon, then pass their Resource<Int> to ComposableFunction with three lambdas: an error handler,
 * a 12dp spinner, and a single-line label of the number. PlayerTypeItem hands its Resource to
 * ComposableFunction with no icon, and renders only codes that PlayerTypeOutputCode recognises.
 * SubscriptionCard sends all of its arguments through cutEvents into AnnotatedTextLambda.
 */
package account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose2.multipleEventsCutter as cutEvents
import app.ui.constants.ComposableFunction
import app.ui2.Resource
import app.theme2.WarningColors as PlaceholderColors
import androidx.compose.ui.text.style.TextAlign
import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import com.quadavex.ssom.R
import unnamed.Singletons

/**
 * The maxLines parameter carries a TextAlign, centred by default. It is forwarded with the other
 * arguments in AnnotatedTextLambda's constructor order, and the value cutEvents supplies is passed
 * to invoke.
 */
@Composable
fun SubscriptionCard(
    modifier: Modifier = Modifier,
    title: String = "",
    annotatedTitle: AnnotatedString? = null,
    titleColor: Color = PlaceholderColors.textPrimary,
    textStyle: TextStyle = Singletons.primary.current.xSmallMedium,
    borderColor: Color = PlaceholderColors.border,
    maxLines: TextAlign = TextAlign.Center,
    onClick: () -> Unit = {},
) = cutEvents {
    AnnotatedTextLambda(annotatedTitle, title, modifier, borderColor, onClick, titleColor, maxLines, textStyle).invoke(it)
}

/**
 * The modifier is applied only to the icon, so sizing or padding set by callers does not reach the
 * value text.
 */
@Composable
fun GarlaDorDaysItem(
    garlaDorDays: Resource<Int>,
    modifier: Modifier = Modifier,
    color: Color = PlaceholderColors.textPrimary,
    onClick: () -> Unit = {},
) {
    Icon(
        painter = painterResource(R.drawable.ic_stablecaredays),
        contentDescription = null,
        modifier = modifier.padding(end = 4.dp).size(24.dp),
        tint = Color.Unspecified
    )
    // The error slot wraps onClick in accountErrorHandler. The content slot renders the Int with
    // toString, so 7 shows as "7".
    ComposableFunction(
        garlaDorDays,
        { accountErrorHandler(onClick).invoke(it) },
        { Divider() },
        content = { TextLabel(it.toString(), color) },
    )
}

@Composable
fun StarCoinsItem(
    starCoinsAmount: Resource<Int>,
    modifier: Modifier = Modifier,
    color: Color = PlaceholderColors.textPrimary,
    onClick: () -> Unit = {},
) {
    Icon(
        painter = painterResource(R.drawable.ic_sc),
        contentDescription = null,
        modifier = modifier.padding(end = 4.dp).size(24.dp),
        tint = Color.Unspecified
    )
    ComposableFunction(
        starCoinsAmount,
        { accountErrorHandler(onClick).invoke(it) },
        { Divider() },
        content = { TextLabel(it.toString(), color) },
    )
}

/**
 * The fourth slot draws nothing. When fromOutputCode returns null for an unknown code, the content
 * slot also draws nothing.
 */
@Composable
fun PlayerTypeItem(
    playerTypeOutputCode: Resource<Int>,
    modifier: Modifier = Modifier,
    color: Color = PlaceholderColors.textPrimary,
    onClick: () -> Unit = {},
) = ComposableFunction(
    playerTypeOutputCode,
    { ErrorContentLambda(onClick).invoke(it) },
    { Divider() },
    { },
    { PlayerTypeOutputCode.fromOutputCode(it)?.let { code -> PlayerTypeLambda(color).invoke(code) } },
)

/**
 * This draws the same 24dp icon with a 4dp end gap as the inline icons above. Color.Unspecified
 * keeps the drawable's own colours.
 */
@Composable
internal fun IconWithPadding(
    icon: Int,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier.padding(end = 4.dp).size(24.dp),
        tint = Color.Unspecified
    )
}

/**
 * Despite its name, this draws a 12dp circular progress spinner.
 */
@Composable
internal fun Divider() =
    CircularProgressIndicator(modifier = Modifier.size(12.dp))

/**
 * Values longer than one line are cut off, because maxLines is 1.
 */
@Composable
internal fun TextLabel(
    text: String,
    color: Color,
) = Text(text, color = color, maxLines = 1, style = Singletons.primary.current.xSmallMedium)
