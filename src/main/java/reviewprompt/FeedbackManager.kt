/*
 * Bundles the Android context, auth service and environment manager that feedback sending reads.
 */
package reviewprompt

import android.content.Context
import com.quadavex.ssom.networking.EnvironmentManager
import app.session.AuthService

class FeedbackManager(
    val context: Context,
    val loginRepository: AuthService,
    val environmentManager: EnvironmentManager,
)
