package account

import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the account screen.
val verifyLabel = composableLambdaInstance(863555903, false, VerifyLabelLambda())

/**
 * Each instance is created once at file level and reused across recompositions.
 */
val passwordLabel = composableLambdaInstance(28427975, false, PasswordLabelLambda())

val statusLabel = composableLambdaInstance(-1775126393, false, StatusLabelLambda())
