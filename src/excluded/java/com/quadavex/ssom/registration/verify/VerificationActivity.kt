package com.quadavex.ssom.registration.verify

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.quadavex.ssom.common.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import app.theme2.AppTheme
import javax.inject.Inject
import analytics2.Analytics
import analytics2.AnalyticsEvent
import app.navhost.ScreenContainer

@AndroidEntryPoint
class VerificationActivity : AppCompatActivity() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: VerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured once so that TryAgain re-parses exactly the link that opened this activity.
        val intentData = intent?.data
        // This runs on every onCreate, including recreation, so the link is handled again each
        // time.
        viewModel.handleUri(intentData)

        analytics.trackScreen(screen = AnalyticsEvent.ScreenEvent.AccountVerifiedScreen)
        setContent {
            AppTheme(false) {
                ScreenContainer {
                    VerificationScreen(
                        viewModel = viewModel,
                        onAction = { action ->
                            when (action) {
                                VerificationActions.GoBack -> handleCompletion()
                                // A retry reuses the same captured intent data rather than reading
                                // the intent again.
                                VerificationActions.TryAgain -> viewModel.handleUri(intentData)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * The lobby starts first, then finish() removes this screen so going back does not return
     * here.
     */
    private fun handleCompletion() {
        startActivity(
            navigator.getStartOrResumeLobbyIntent(this),
        )
        finish()
    }
}
