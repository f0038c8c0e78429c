package app.compose2

import android.widget.LinearLayout
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

object AndroidViewPreview {

	// Hosts a view that keeps the screen on while it is shown
	@Composable
	fun showPreview(modifier: Modifier = Modifier) {
		// The context is read during composition and captured by the factory.
		val context = LocalContext.current

		// The view is configured once in factory, and update does nothing.
		AndroidView(
			factory = { LinearLayout(context).apply { keepScreenOn = true } },
			modifier = modifier.wrapContentSize(),
			update = {}
		)
	}
}
