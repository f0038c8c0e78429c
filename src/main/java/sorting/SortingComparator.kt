package sorting

import com.google.android.gms.common.api.Scope
import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWithRedemption
import app.consent.flag.OfferWrapper

/**
 * mode selects the comparison: 0 compares Scope.scopeUri, 1 compares Longs, 2 ranks offers, and any
 * other value compares the values themselves (the minified library type this mode once compared is
 * not known). A null or wrongly typed argument throws. Modes 0 and 1 have shared
 * instances.
 */
class SortingComparator(val mode: Int) : Comparator<Any> {
    companion object {
        @JvmField
        val SCOPE_ORDER = SortingComparator(0)
        @JvmField
        val LONG_ORDER = SortingComparator(1)
    }

    override fun compare(o1: Any?, o2: Any?) : Int {
        return when(mode){
            0 -> (o1 as Scope).scopeUri.compareTo((o2 as Scope).scopeUri)
            1 -> (o1 as Long).compareTo(o2 as Long)
            // Offers: redemptions first, then "Lifetime", then "StarRider", everything else last
            2 -> {
                // Ranks are redemption 0, Lifetime 1, StarRider 2 and anything else 3. For
                // example, Lifetime against a redemption gives 1.compareTo(0) = 1. Equal ranks
                // return 0, and any other OfferWrapper subtype throws.
                val d1 = when (o1 as OfferWrapper) {
                    is OfferWithRedemption -> 0
                    is OfferWithProduct -> {
                        when ((o1 as OfferWithProduct).purchasableOffer.offerType) {
                            "Lifetime" -> 1
                            "StarRider" -> 2
                            else -> 3
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val d2 = when(o2 as OfferWrapper){
                    is OfferWithRedemption  -> 0
                    is OfferWithProduct -> {
                        when ((o2 as OfferWithProduct).purchasableOffer.offerType){
                            "Lifetime"-> 1
                            "StarRider"->2
                            else-> 3
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                d1.compareTo(d2)
            }
            else -> compareValues(o1 as Comparable<*>?, o2 as Comparable<*>?)
        }
    }
}
