/*
 * Lays out a card body inside 24 dp padding. A summary row shows the count, title, subtitle, icon
 * colour and click handler, and the caller's content follows below it. The class is the content
 * lambda of an outer Column-scoped container.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class PrimaryCardContainerContent(
    private val content: @Composable ColumnScope.() -> Unit,
    private val count: Int?,
    private val title: String,
    private val subtitle: String,
    private val color: Color,
    private val onClick: () -> Unit
) : @Composable ColumnScope.() -> Unit {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(24.dp)) {
            // FlowRow is experimental API, which is why invoke carries the opt-in. The 24 dp
            // bottom padding separates the summary from the content below.
            FlowRow(
                modifier = Modifier.padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                ItemSummaryRow(
                    count = count,
                    title = title,
                    subtitle = subtitle,
                    iconColor = color,
                    onClick = onClick
                )
            }
            // The caller's content runs in this Column's scope, so it can use ColumnScope
            // modifiers such as weight.
            content()
        }
    }
}
