package reviewprompt

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * Default configurator that renders no content.
 */
internal class EmptyDialogContent : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Renders nothing. The scope, composer and changed flags are all ignored.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // No content
    }
}
