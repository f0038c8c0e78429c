/*
 * Two rounded-card dialog layouts built from a title, an optional title image and caller-supplied
 * slots. SimpleTitleDialog stacks the title, a weighted content column that can scroll, and
 * headerContent below it. It can add a close button, an image pushed past the card's left edge,
 * and a decoration overlay. SimpleTitleFlatDialog centers a card in a full-size scrolling box and
 * stacks headerContent, image, title, a divider and a weighted content box. In both, each DpSize
 * is read as a minimum in its width and a maximum in its height.
 */
package app.theme3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme2.WarningColors
import app.ui.label.CloseIconButton
import unnamed.Singletons.primary as LocalAppTypography

// width / height 的两个分量分别作为最小值和最大值使用
@Composable
fun SimpleTitleDialog(
    modifier: Modifier = Modifier,
    @DrawableRes titleRes: Int? = null,
    padding: PaddingValues = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
    title: String? = "Title",
    textStyle: TextStyle = LocalAppTypography.current.h6,
    color: Color = WarningColors.textPrimary,
    width: DpSize = DpSize(0.dp, 540.dp),
    height: DpSize = DpSize(0.dp, 336.dp),
    background: Brush = SolidColor(WarningColors.dialogBackground),
    showClose: Boolean = false,
    scrollable: Boolean = true,
    onDismiss: () -> Unit = {},
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    headerContent: @Composable () -> Unit,
    decoration: @Composable BoxScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // When scrollable is false, both modifiers fall back to the empty Modifier, so the content
    // column only gets its weighted height and cannot scroll.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    val scrollState = rememberScrollState()
    val nestedScrollModifier = if (scrollable) Modifier.nestedScroll(nestedScrollConnection) else Modifier
    val scrollModifier = if (scrollable) Modifier.verticalScroll(scrollState) else Modifier

    // The outer box gets the same bounds as the card so the decoration overlay lines up with it.
    // For example, the default width DpSize(0.dp, 540.dp) becomes widthIn(0.dp, 540.dp).
    Box(
        modifier = modifier
            .heightIn(height.width, height.height)
            .widthIn(width.width, width.height)
    ) {
        // The background is applied before the padding, so the padded area still shows the rounded
        // 10.dp background.
        Box(
            modifier = Modifier
                .background(background, RoundedCornerShape(10.dp))
                .heightIn(height.width, height.height)
                .widthIn(width.width, width.height)
                .padding(padding)
        ) {
            if (showClose) {
                // The offset moves the button 22.dp toward the end and 12.dp up from the padded
                // corner. With the default 32.dp vertical padding, its top sits 20.dp below the
                // card's top edge.
                CloseIconButton(
                    Modifier.align(Alignment.TopEnd).offset(22.dp, (-12).dp),
                    false,
                    PaddingValues(0.dp),
                    onDismiss
                )
            }

            if (titleRes != null) {
                // The image is capped at 154.dp by 304.dp and shifted 95.dp left of the padded
                // start. With the default 48.dp horizontal padding, it overhangs the card's left
                // edge by 47.dp.
                Image(
                    painter = painterResource(titleRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .heightIn(0.dp, 304.dp)
                        .widthIn(0.dp, 154.dp)
                        .offset(x = (-95).dp)
                )
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The nested-scroll connection sits on this outer column, while the verticalScroll
                // sits on the inner column. This lets the scrolling inner column work with
                // enclosing scrollable parents.
                Column(
                    modifier = nestedScrollModifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = alignment
                ) {
                    if (title != null) {
                        // The title text is always centered across the full width, whatever
                        // horizontal alignment is passed for the other children.
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            color = color,
                            textAlign = TextAlign.Center,
                            style = textStyle
                        )
                    }

                    // weight(1f) gives this column whatever height the title and headerContent
                    // leave. That bounded height is what lets verticalScroll scroll the content
                    // while the title stays in place.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .then(scrollModifier),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = alignment
                    ) {
                        content()
                    }

                    // headerContent is emitted after the content column, so it appears below the
                    // content despite its name.
                    headerContent()
                }
            }
        }

        // decoration is called last in the outer box's scope, so it draws over the card and
        // ignores the card's padding.
        decoration()
    }
}

/**
 * 带标题的对话框组件
 */
@Composable
fun SimpleTitleFlatDialog(
    modifier: Modifier = Modifier,
    @DrawableRes titleRes: Int? = null,
    padding: PaddingValues = PaddingValues(horizontal = 43.dp, vertical = 24.dp),
    title: String?,
    textStyle: TextStyle = LocalAppTypography.current.h6,
    color: Color = WarningColors.text,
    titleColor: Color = WarningColors.textPrimary,
    width: DpSize = DpSize(600.dp, 600.dp),
    height: DpSize = DpSize(360.dp, 360.dp),
    background: Brush = SolidColor(WarningColors.dialogBackground),
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    headerContent: @Composable () -> Unit = {},
    trailingContent: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // The card is centered in the available space. If its minimum height exceeds the viewport, the
    // whole card scrolls.
    Box(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        // The defaults make min equal max, which fixes the card at 600.dp by 360.dp.
        ConstraintLayout(
            modifier = Modifier
                .heightIn(height.width, height.height)
                .widthIn(width.width, width.height)
                .background(background, RoundedCornerShape(10.dp))
        ) {
            val body = createRef()
            // Linking to all four parent edges with fillToConstraints makes the column exactly the
            // card's size. The padding that follows is then applied inside it.
            Column(
                modifier = Modifier
                    .constrainAs(body) {
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                        this.width = Dimension.fillToConstraints
                        this.height = Dimension.fillToConstraints
                    }
                    .padding(padding),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = alignment
            ) {
                headerContent()
                if (titleRes != null) {
                    Image(
                        painter = painterResource(titleRes),
                        contentDescription = null
                    )
                }
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = titleColor,
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
                // The color parameter is used only for this divider. The title uses titleColor
                // instead.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = color
                )
                // This box takes the height left after the header, image, title and divider.
                // trailingContent is invoked after content in the same BoxScope, so it draws on
                // top, and it is skipped when null.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f)
                ) {
                    content()
                    trailingContent?.invoke(this)
                }
            }
        }
    }
}
