/*
 * Draws one store offer tile inside a ConstraintLayout scope supplied by the caller, reading only
 * constructor values and reporting taps through checkboxState. The layout stacks upward from the
 * bottom: the title sits at the parent's bottom, the purchase button above it, the price row above
 * the button, and the image fills the gap between the header and the price row. The header spans
 * the top with the useLimit text and an optional info icon. invoke must run inside that layout's
 * content, because it writes expandedState and creates its refs from boxScope.
 */
package zenbetor.ui.store

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import unnamed.Singletons.primary as LocalAppTypography
import app.theme2.WarningColors
import app.ui.label.CheckboxLabel
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.data.offers.OfferComponentType
import com.quadavex.ssom.networking.data.offers.OfferListType
import java.util.Locale

/**
 * Content for a global store offer item.
 */
internal class OfferItemContent(
	private val expandedState: MutableState<Unit>,
	private val boxScope: ConstraintLayoutScope,
	private val onChanged: () -> Unit,
	private val title: String?,
	private val canAfford: Boolean,
	private val label: CheckboxLabel?,
	private val addToChest: Boolean,
	private val checkboxState: GarlaDorCallbacks,
	private val id: String?,
	private val type: OfferListType?,
	private val remainingUses: Int?,
	private val useLimit: String?,
	private val limitType: OfferComponentType?,
	private val boost: String?,
	private val weeklyLimit: Int?,
	private val monthlyPrice: String?,
	private val badge: Int?,
) {

	/**
	 * Each call writes expandedState, creates five fresh refs, and places every child against
	 * those refs; without the refs, the bottom-up chain of constraints has nothing to anchor to.
	 */
	@Composable
	operator fun invoke() {

		// Lets the layout's measure policy observe every recomposition of the content
		expandedState.value = Unit
		// The ConstraintLayout this runs in resets the refs and tells the layout when its helpers change.

		with(boxScope) {
			// The names are bound by position only, so reordering them just renames the refs.
			val (headerRef, buttonRef, imageRef, priceRef, titleRef) = createRefs()

			Row(
				modifier = Modifier
					.constrainAs(headerRef) {
						top.linkTo(parent.top)
						start.linkTo(parent.start)
						end.linkTo(parent.end)
					}
					.padding(12.dp),
			) {
				// The weight gives the text all width left over by the icon, so long text wraps to
				// at most three lines instead of pushing the icon out of the row.
				Text(
					useLimit ?: "",
					Modifier.weight(1f),
					WarningColors.nameText,
					maxLines = 3,
					style = LocalAppTypography.current.h6,
					lineHeight = 22.sp,
				)

				// Redeemable offers show no info icon; any other value, including null, shows it,
				// and a tap calls onSecondary. Because clickable comes before padding, the tap
				// area also covers the top padding.
				if (limitType != OfferComponentType.Redeemable) {
					Icon(
						painter = painterResource(R.drawable.ic_store_info),
						contentDescription = null,
						modifier = Modifier
							.clickable { checkboxState.onSecondary() }
							.padding(top = 4.dp),
						tint = WarningColors.infoIcon,
					)
				}
			}

			// When title is null this still lays out an empty Text at the bottom, so titleRef
			// stays valid for other constraints.
			Text(
				text = title ?: "",
				modifier = Modifier
					.constrainAs(titleRef) {
						bottom.linkTo(parent.bottom)
						start.linkTo(parent.start)
						end.linkTo(parent.end)
					}
					.padding(horizontal = 12.dp),
				textAlign = TextAlign.Center,
				maxLines = 4,
				style = LocalAppTypography.current.xSmallRegular,
			)

			// The button text comes from label, or an empty CheckboxLabel.String when label is
			// null; canAfford selects the highlighted style, addToChest enables it, and a tap
			// calls onPrimary.
			LabelComponents.renderSpec(
				spec = LabelSpec.TextSpec(
					text = "",
					textCompatOverride = label ?: CheckboxLabel.String(
						""
					)
				),
				modifier = Modifier
					.constrainAs(buttonRef) {
						// This branch checks the title value, not the ref: with no title, the
						// button drops to the parent's bottom edge.
						if (title != null) {
							bottom.linkTo(titleRef.top)
						} else {
							bottom.linkTo(parent.bottom)
						}
						start.linkTo(parent.start)
						end.linkTo(parent.end)
					}
					.padding(start = 8.dp, end = 8.dp),
				style = if (canAfford) ButtonStyle.HighlightedPurchaseButtons else ButtonStyle.PurchaseButtons,
				enabled = addToChest,
				onClick = { checkboxState.onPrimary() }
			)

			// A non-empty id is passed to Coil as the image data and loads with a crossfade; null
			// or empty falls back to a local drawable.
			if (!id.isNullOrEmpty()) {
				val request = ImageRequest.Builder(LocalContext.current)
					.data(id)
					.crossfade(true)
					.build()
				AsyncImage(
					model = request,
					contentDescription = null,
					modifier = Modifier
						.constrainAs(imageRef) {
							top.linkTo(headerRef.bottom)
							bottom.linkTo(priceRef.top)
							start.linkTo(parent.start)
							end.linkTo(parent.end)
						}
						.padding(horizontal = 12.dp),
					contentScale = ContentScale.Inside,
				)
			} else {
				// StarCoin offers pick a coin icon from remainingUses, using 0 when it is null;
				// every other type shows the placeholder.
				Image(
					painter = painterResource(
						if (type == OfferListType.StarCoin) OfferBannerUi.getStarCoinIcon(remainingUses ?: 0, canAfford)
						else R.drawable.ic_store_placeholder
					),
					contentDescription = null,
					modifier = Modifier
						.constrainAs(imageRef) {
							top.linkTo(headerRef.bottom)
							bottom.linkTo(priceRef.top)
							start.linkTo(parent.start)
							end.linkTo(parent.end)
						}
						.padding(horizontal = 12.dp),
					contentScale = ContentScale.Inside,
				)
			}

			Row(
				modifier = Modifier
					.constrainAs(priceRef) {
						bottom.linkTo(buttonRef.top)
						start.linkTo(parent.start)
						end.linkTo(parent.end)
					}
					.padding(horizontal = 8.dp),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.CenterVertically,
			) {
				// The price column appears only when remainingUses is above zero and boost is set;
				// for example, remainingUses 0 hides it entirely.
				if (remainingUses != null && boost != null && remainingUses > 0) {
					Icon(
						painter = painterResource(OfferBannerUi.getStarCoinIcon(remainingUses, canAfford)),
						contentDescription = null,
						modifier = Modifier.padding(end = 4.dp).size(28.dp),
						tint = Color.Unspecified,
					)
					Column(modifier = Modifier) {
						// Previous price, struck through, only when it differs from the current one
						val originalPrice = badge?.let { if (it != remainingUses) "$it SC" else "" } ?: ""
						// The +4dp offset here and the -4dp offset on the boost line pull the
						// small top and bottom lines toward the price in the middle.
						Text(
							text = originalPrice,
							modifier = Modifier.offset(y = 4.dp),
							fontSize = 6.sp,
							textDecoration = TextDecoration.LineThrough,
							maxLines = 1,
							minLines = 1,
							style = LocalAppTypography.current.smallBold,
						)
						// With badge 500 and remainingUses 400 the top line reads "500 SC" struck
						// through and this price uses discountedPrice; with badge 400, or no
						// badge, the top line is empty and the normal price color applies.
						Text(
							text = buildAnnotatedString {
								append(remainingUses.toString())
								withStyle(SpanStyle(fontSize = 7.sp)) {
									append(" SC")
								}
							},
							modifier = Modifier,
							color = if (originalPrice.isNotEmpty()) WarningColors.discountedPrice else WarningColors.price,
							maxLines = 1,
							style = LocalAppTypography.current.smallBold,
						)
						// Locale.ROOT keeps the upper-casing the same whatever the device locale
						// is.
						Text(
							text = boost.uppercase(Locale.ROOT),
							modifier = Modifier.offset(y = (-4).dp),
							fontSize = 6.sp,
							maxLines = 1,
							style = LocalAppTypography.current.smallBold,
						)
					}
				}

				// The bonus column needs weeklyLimit above zero and a non-null monthlyPrice; its
				// icon always uses the not-affordable variant, whatever canAfford is.
				if (weeklyLimit != null && monthlyPrice != null && weeklyLimit > 0) {
					Icon(
						painter = painterResource(OfferBannerUi.getStarCoinIcon(weeklyLimit, false)),
						contentDescription = null,
						modifier = Modifier.padding(start = 4.dp, end = 4.dp).size(28.dp),
						tint = Color.Unspecified,
					)
					Column(modifier = Modifier.wrapContentSize()) {
						// Empty line keeps the bonus aligned with the price column
						Text(
							text = "",
							modifier = Modifier.offset(y = 4.dp),
							fontSize = 6.sp,
							textDecoration = TextDecoration.LineThrough,
							maxLines = 1,
							minLines = 1,
							style = LocalAppTypography.current.smallBold,
						)
						Text(
							text = buildAnnotatedString {
								// For example, weeklyLimit 50 renders as "+50" followed by a
								// smaller " SC".
								append("+$weeklyLimit")
								withStyle(SpanStyle(fontSize = 7.sp)) {
									append(" SC")
								}
							},
							maxLines = 1,
							style = LocalAppTypography.current.smallBold,
						)
						// Locale.ROOT is used here for the same reason as on the boost line, so
						// the casing does not follow the device locale.
						Text(
							text = monthlyPrice.uppercase(Locale.ROOT),
							modifier = Modifier.offset(y = (-4).dp),
							fontSize = 6.sp,
							maxLines = 1,
							style = LocalAppTypography.current.smallBold,
						)
					}
				}
			}
		}

	}

}
