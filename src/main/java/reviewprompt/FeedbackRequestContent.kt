/*
 * Draws the feedback question above a free-text field whose text lives in the caller's state.
 */
package reviewprompt

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import app.ui.label.PlainTextField
import app.theme3.DialogText as TitledLabel
import unnamed.Singletons.primary

@Composable
internal fun FeedbackRequestContent(feedbackState: MutableState<String>) {
    // Centered question label using the smallRegular style from primary.current.
    TitledLabel(
        stringResource(R.string.reviewprompt_feedback_question),
        Modifier.padding(0.dp),
        style = primary.current.smallRegular,
        textAlign = TextAlign.Center
    )

    // Each edit writes back into feedbackState, so the caller holds the current text without a
    // separate callback.
    PlainTextField(
        value = feedbackState.value,
        onValueChange = {
            feedbackState.value = it
        },
        modifier = Modifier.padding(bottom = 16.dp),
        label = stringResource(R.string.reviewprompt_feedback_hint),
    )
}
