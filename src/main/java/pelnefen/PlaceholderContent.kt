package pelnefen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** The age gate's loading content (the Kotlin form of the compiled lambda): a spinner with its defaults. */
class PlaceholderContent {

    @Composable
    operator fun invoke(scope: BoxScope) {
        CircularProgressIndicator()
    }
}
