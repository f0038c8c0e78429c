package navigation

import androidx.compose.runtime.staticCompositionLocalOf
import com.quadavex.ssom.common.navigation.Navigator

/**
 * The app's navigator, provided by the lobby screen to every screen under it.
 */
val LocalNavigator = staticCompositionLocalOf<Navigator> { error("No Navigator provided") }
