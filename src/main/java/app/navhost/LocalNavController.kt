package app.navhost

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/** The lobby's NavController; reading it where none is provided throws. */
@Suppress("UNCHECKED_CAST")
val LocalNavController = staticCompositionLocalOf(MissingNavControllerProvider() as () -> NavHostController)
