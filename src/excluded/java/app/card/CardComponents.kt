/*
 * Draws full-width clickable cards colored by a CardType. drawCard lays caller content in a row
 * and, when given an action, stacks the action's uppercased label under it at the end edge.
 * drawTextCard fills that row with an optional leading icon, weighted text, a non-text action and
 * a trailing icon, all tinted with the type's content color.
 */
package app.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import modifiers.clickableAction

/**
 * Start and end padding are 16dp, top and bottom 8dp.
 */
val CardPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
/**
 * The Int overload takes a percentage of the shorter side, so a card 50dp tall gets 2dp corners.
 */
val CardShape = RoundedCornerShape(4)
val CardAlignment = Alignment.CenterVertically

@Composable
fun drawCard(
    modifier: Modifier = Modifier,
    type: CardType = CardType.Info,
    padding : PaddingValues = CardPadding,
    shape : Shape = CardShape,
    alignment : Alignment.Vertical = CardAlignment,
    action: CardAction? = null,
    onClick: () -> Unit = {},
    content : @Composable RowScope.() -> Unit
) {
    // Padding comes last, so the background and the click area cover the padded edge as well as
    // the content.
    val cardModifier = modifier
        .background(type.backgroundColor, shape)
        .fillMaxWidth()
        .clickable { onClick() }
        .padding(padding)
    // The content lambda passed on the current composition is used
    val rowContent = content
    // With an action, a column wraps the row so the label can sit below it; otherwise the row
    // itself carries the card modifier.
    if (action != null) {
        Column(modifier = cardModifier) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = alignment
            ) {
                rowContent()
            }
            val actionText = action.text.uppercase()
            val actionModifier = Modifier.padding(4.dp).align(Alignment.End)
            // The label stays on one line in the type's content color and becomes clickable only
            // when the action has a handler.
            Text(
                text = actionText,
                modifier = if (action.onClick != null) {
                    actionModifier.then(Modifier.clickableAction(onClick = { action.onClick?.invoke() }))
                } else {
                    actionModifier
                },
                color = type.contentColor,
                maxLines = 1,
                style = LocalAppTypography.current.cardAction
            )
        }
    } else {
        Row(
            modifier = cardModifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = alignment
        ) {
            rowContent()
        }
    }
}

@Composable
fun drawTextCard(
    text: String,
    modifier: Modifier = Modifier,
    type: CardType,
    leadingIcon: CardIcon? = null,
    action: CardAction? = null,
    trailingIcon: CardIcon? = null,
    padding : PaddingValues = CardPadding,
    shape : Shape = CardShape,
    alignment : Alignment.Vertical = CardAlignment,
    textStyle: TextStyle = LocalAppTypography.current.cardText,
    onClick: () -> Unit = {}
) {
    // Only text actions are shown under the row; other actions go into the row content
    drawCard(modifier, type, padding, shape, alignment, action as? CardAction.TextAction, onClick) {
        leadingIcon?.Content(type.contentColor)
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = type.contentColor,
            style = textStyle
        )
        // A text action was already handed to drawCard to show below the row; any other action,
        // when present, is drawn inline after the text.
        if (action !is CardAction.TextAction) {
            action?.Content(type.contentColor)
        }
        trailingIcon?.Content(type.contentColor)
    }
}
