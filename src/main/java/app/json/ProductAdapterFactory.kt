package app.json

import com.quadavex.ssom.networking.data.offers.OfferComponentType
import com.quadavex.ssom.networking.data.offers.OfferListType
import com.quadavex.ssom.store.CachedProductDetails
import com.quadavex.ssom.store.CachedProductDetailsJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * The adapters of a cached product: the generated one of its details, the offer's enums as the
 * server writes them, and every other class of it by reflection.
 */
class ProductAdapterFactory : JsonAdapter.Factory {
    private val reflective = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        when (Types.getRawType(type)) {
            CachedProductDetails::class.java -> CachedProductDetailsJsonAdapter(moshi)
            OfferComponentType::class.java -> OfferComponentType.Companion.OfferTypeJsonAdapter().nullSafe()
            OfferListType::class.java -> OfferListType.Companion.ListTypeJsonAdapter().nullSafe()
            else -> reflective.create(type, annotations, moshi)
        }
}
