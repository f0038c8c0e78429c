package app.ingameoverlay

import android.app.Activity
import android.content.Context
import analytics2.AnalyticsEvent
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
            GarlaDorEvent.RemoveGarlaDor -> dialog.storeCategoryViewModel.analytics.track(
                AnalyticsEvent.Store.GarlaDor.Remove("removeGarlaDor", true)
            )
            GarlaDorEvent.AddGarlaDor -> dialog.storeCategoryViewModel.analytics.track(
                AnalyticsEvent.Store.GarlaDor.Add("addGarlaDor", true)
            )
            is GarlaDorEvent.GarlaDorSlider -> dialog.storeCategoryViewModel.analytics.track(
                AnalyticsEvent.Store.GarlaDor.Slider("sliderGarlaDor", true)
            )
            is GarlaDorEvent.ConfirmGarlaDor -> {
                // When redirectToStore is set, the full store opens and the selection and count
                // are not used.
                if (action.redirectToStore) {
                    dialog.storeViewModel.openStore()
                } else {
                    dialog.storeCategoryViewModel.buyGarlaDor(action.isSelected, action.count)
                }
            }
            is GarlaDorEvent.GarlaDorClicked -> dialog.storeCategoryViewModel.onGarlaDorClicked()
            is GarlaDorEvent.CategorySelected -> {
                val category = action.category
                // The category is selected first. The Stable Care hook then runs only for that
                // category. onCategoryShown runs for every category.
                dialog.storeViewModel.selectCategory(category)
                if (category == StoreCategory.GarlaDor) {
                    dialog.storeCategoryViewModel.onGarlaDorShown()
                }
                dialog.storeViewModel.onCategoryShown(category)
            }
            is GarlaDorEvent.OfferClicked -> dialog.storeViewModel.openOffer(context, action.offer)
            is GarlaDorEvent.Purchase -> {
                // Purchase needs the Activity, while offers need only a Context. The analytics
                // flag comes from isInGameOverlay, which the dialog sets during setup.
                dialog.storeViewModel.purchase(action.product, activity)
                val storeViewModel = dialog.storeViewModel
                storeViewModel.analytics.track(
                    AnalyticsEvent.Store.Dialog.Purchase("purchase", storeViewModel.isInGameOverlay)
                )
            }
        }
    }
}
