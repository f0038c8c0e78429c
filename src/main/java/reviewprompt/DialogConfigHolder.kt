package reviewprompt

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holder for the default dialog configurator.
 *
 * The [defaultConfigurator] renders no content.
 */
internal object DialogConfigHolder {
    /**
     * Created once when the object is first used, so every caller shares this instance.
     */
    val defaultConfigurator: ComposableLambda =
        composableLambdaInstance(-783793018, false, EmptyDialogContent())
}
