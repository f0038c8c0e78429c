package app.ingameoverlay

import android.app.Activity
import android.content.Context
import analytics2.Destination
import com.quadavex.ssom.common.data.StoreCategory
import zenbetor.ui.store.GarlaDorEvent

class StoreActionHandler(
    val dialog: ZenbeTor,
    val context: Context,
    val activity: Activity,
) : (GarlaDorEvent) -> Unit {
    /**
     * The when covers every GarlaDorEvent case; a new subtype is rejected at compile time only
     * if GarlaDorEvent is sealed.
     */
    override fun invoke(action: GarlaDorEvent) {
        when (action) {
            GarlaDorEvent.DecrementDays -> dialog.storeCategoryViewModel.analytics.track(
                Destination.Purchase2.GarlaDor.Remove("removeGarlaDor", true)
            )
            GarlaDorEvent.IncrementDays -> dialog.storeCategoryViewModel.analytics.track(
                Destination.Purchase2.GarlaDor.Add("addGarlaDor", true)
            )
            is GarlaDorEvent.SelectDays -> dialog.storeCategoryViewModel.analytics.track(
                Destination.Purchase2.GarlaDor.Slider("sliderGarlaDor", true)
            )
            is GarlaDorEvent.BuyClicked -> {
                // When goToShop is set, the star coins category opens and the confirmation and
                // count are not used.
                if (action.goToShop) {
                    dialog.storeViewModel.showStarCoinsCategory()
                } else {
                    dialog.storeCategoryViewModel.buyGarlaDor(action.confirmed, action.daysToPurchase)
                }
            }
            is GarlaDorEvent.CancelPurchase -> dialog.storeCategoryViewModel.clearError()
            is GarlaDorEvent.StoreCategorySelected -> {
                val category = action.category
                // The category is selected first. The Stable Care data is then reloaded only for
                // that category. The category analytics run for every category.
                dialog.storeViewModel.onCategorySelected(category)
                if (category == StoreCategory.GarlaDor) {
                    dialog.storeCategoryViewModel.refreshGarlaDorData()
                }
                dialog.storeViewModel.logCategoryAnalytics(category)
            }
            is GarlaDorEvent.StoreItemInfoClicked -> dialog.storeViewModel.updateOfferState(context, action.offer)
            is GarlaDorEvent.StoreItemClicked -> {
                // Purchase needs the Activity, while offers need only a Context. The analytics
                // flag comes from additionalInfoEnabled, which the dialog sets during setup.
                dialog.storeViewModel.purchaseProduct(action.offer, activity)
                val storeViewModel = dialog.storeViewModel
                storeViewModel.analytics.track(
                    Destination.Purchase2.Buy.Purchase("purchase", storeViewModel.additionalInfoEnabled)
                )
            }
        }
    }
}
