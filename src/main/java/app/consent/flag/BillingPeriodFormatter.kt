/*
 * Turns the ISO 8601 billing period of a Play Billing pricing phase into a localized label,
 * picking string resources by recurrence mode. Mode 1 labels one repeating period. Mode 2 labels
 * the whole finite span, which is the period length times the billing cycle count. Any other mode
 * returns the period string unchanged. In modes 1 and 2, a period that is not listed gives an
 * empty string.
 */
package app.consent.flag

import android.content.Context
import com.quadavex.ssom.R

object BillingPeriodFormatter {
    /**
     * OfferWithProduct passes 1 as billingCycleCount in mode 1, and mode 1 never reads the count.
     */
    fun formatBillingPeriod(context: Context, periodString: String, recurrenceMode: Int, billingCycleCount: Int):
            String {
        // infinite recurring
        if (recurrenceMode == 1) {
            // Multi-unit periods pass their unit count as text to a plural resource, so P3M passes
            // "3". P1W, P1M and P1Y use resources that take no argument.
            return when (periodString) {
                "P1W" -> context.getString(R.string.store_renewal_time_period_week)
                "P4W" -> context.getString(R.string.store_renewal_time_period_week_numerical_plural,
                    "4")
                "P1M" -> context.getString(R.string.store_renewal_time_period_month)
                "P2M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                        "2")
                "P3M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    "3")
                "P4M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    "4")
                "P6M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    "6")
                "P8M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    "8")
                "P1Y" -> context.getString(R.string.store_renewal_time_period_year)
                else -> {
                    ""
                }
            }
        }
        // finite recurring
        if (recurrenceMode == 2) {
            // Each listed period except P1Y multiplies its length by billingCycleCount. For
            // example, P3M with 2 cycles passes "6" to the month plural resource, and P4W with 3
            // cycles passes "12" weeks. P1Y always uses the singular year resource.
            return when (periodString) {
                "P1W" -> {
                    // For single-unit periods the count is itself the total, so 3 cycles passes
                    // "3". A count of 1 or below uses the singular resource.
                    if (billingCycleCount > 1) {
                        context.getString(R.string.store_renewal_time_period_week_numerical_plural, billingCycleCount.toString())
                    } else {
                        context.getString(R.string.store_renewal_time_period_week_numerical_singular)
                    }
                }
                "P4W" -> context.getString(R.string.store_renewal_time_period_week_numerical_plural,
                    (billingCycleCount * 4).toString())
                "P1M" -> {
                    if (billingCycleCount > 1) {
                        context.getString(R.string.store_renewal_time_period_month_numerical_plural, billingCycleCount.toString())
                    } else {
                        context.getString(R.string.store_renewal_time_period_month_numerical_singular)
                    }
                }
                "P2M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    (billingCycleCount * 2).toString())
                "P3M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    (billingCycleCount * 3).toString())
                "P4M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    (billingCycleCount * 4).toString())
                "P6M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    (billingCycleCount * 6).toString())
                "P8M" -> context.getString(R.string.store_renewal_time_period_month_numerical_plural,
                    (billingCycleCount * 8).toString())
                "P1Y" -> context.getString(R.string.store_renewal_time_period_year_numerical_singular)
                else -> {
                    return ""
                }
            }
        }
        // Any other mode returns the raw period, such as "P1M". This includes 3, which toString in
        // PlaySubscriptionProduct names NON_RECURRING.
        return periodString
    }
}
