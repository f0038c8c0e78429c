/*
 * Reads FlagDefinitions.all before returning the result of lc_2.o.get().w0() as the supplied
 * value. Maps an input by casting it to p6_2 and returning its b().
 */
package app.subscription.ui

import com.google.android.gms.internal.measurement.lc_2
import com.google.android.gms.internal.play_billing.p6_2
import flags.FlagDefinitions
import flags.FlagSupplier
import mapping.ValueMapper
import provider.ValueProvider
import kotlin.reflect.KProperty

class HorsePendingLoader : ValueMapper, FlagSupplier {

    override fun supply(): Any? {
        // Reads the definitions list so that its holder class is initialized.
        val definitions: List<*> = FlagDefinitions.all
        return lc_2.o.get().w0()
    }

    override fun apply(input: Any?): Any? = (input as p6_2).b()

    companion object {
        const val VARIANT = 0

        @JvmField
        val INSTANCE = HorsePendingLoader()

        // Lets a ValueProvider act as a read-only property delegate, so each read returns the
        // result of invoke().
        @JvmStatic
        fun ValueProvider.getValue(p: KProperty<*>): Any? = invoke()
    }
}
