package zenbetor.ui.store

import com.quadavex.ssom.common.data.StoreCategory
import java.util.Date
import app.consent.flag.OfferWrapper
import app.session.Environment2
import app.session.EnvironmentProvider

/**
 * Represents the UI state for the Store Screen.
 *
 * @property theme The current environment theme.
 * @property userLoggedIn Whether the user is logged in.
 * @property isLoadingOffers Whether offers are being loaded.
 * @property isLimitedAccount Whether this is a limited account.
 * @property limitedAccountDeletionDate Date when the limited account will be deleted.
 * @property shopCategories List of store categories.
 * @property selectedCategory Currently selected store category.
 * @property isPurchasing Whether a purchase is currently in progress.
 * @property starRiderOffers List of Star Rider offers.
 * @property starCoinOffers List of Star Coin offers.
 */
data class StoreScreenUiState(
    val theme: Environment2 = EnvironmentProvider.DEFAULT_ENVIRONMENT,
    val userLoggedIn: Boolean = false,
    val isLoadingOffers: Boolean = false,
    val isLimitedAccount: Boolean = false,
    val limitedAccountDeletionDate: Date? = null,
    val shopCategories: List<StoreCategory> = ArrayList(),
    val selectedCategory: StoreCategory? = null,
    val isPurchasing: Boolean = false,
    val starRiderOffers: List<OfferWrapper> = emptyList(),
    val starCoinOffers: List<OfferWrapper> = emptyList(),
)
