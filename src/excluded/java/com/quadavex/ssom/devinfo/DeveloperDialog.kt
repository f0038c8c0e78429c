package com.quadavex.ssom.devinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope

import com.quadavex.ssom.environnmentselector.EnvironmentSelectorDialog
import com.quadavex.ssom.featureflags.FeatureFlagsSelectorDialog
import com.quadavex.ssom.firebase.RemoteConfig
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.prefsdata.PreferenceDataStore
import com.quadavex.ssom.reviewprompt.FeedbackRequestDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt injects the fields in onAttach, so they are set before onCreateView reads them.
 */
@AndroidEntryPoint
class DeveloperDialog: Hilt_DeveloperDialog() {

    @Inject
    lateinit var environmentManager: EnvironmentManager

    @Inject
    lateinit var preferencesDataStore: PreferenceDataStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view and not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val localEnvironment = environmentManager.localEnvironment
                DeveloperDialogView(
                    localEnvironment = localEnvironment,
                    onFinished = {
                        this@DeveloperDialog.dismiss()
                    },
                    onSaveSettings = { patchingUrl: String, appieUrl: String, apiUrl: String, launcherConfigUrl: String ->
                        environmentManager.updateLocalEnvironment(patchingUrl, appieUrl, apiUrl, launcherConfigUrl)
                        this@DeveloperDialog.dismiss()
                    },
                    onOpenFeatureFlags = {
                        FeatureFlagsSelectorDialog().show(parentFragmentManager, "flags")
                        this@DeveloperDialog.dismiss()
                    },
                    onOpenServerSelect = {
                        EnvironmentSelectorDialog().show(parentFragmentManager, "environment")
                        this@DeveloperDialog.dismiss()
                    },
                    onToggleDemoPatch = { setBypassPatching(it) },
                    onOpenReviewDialog = {
                        FeedbackRequestDialog().show(parentFragmentManager, "review")
                    }
                )
            }
        }
    }

    // Stores the flag in the bypass-patcher remote config's backing preference, if it has one.
    private fun setBypassPatching(bypass: Boolean) {
        // The write runs in lifecycleScope and is cancelled if the dialog is destroyed before it
        // completes.
        lifecycleScope.launch {
            val backingPref = RemoteConfig.bypassPatcher.backingPreference
            if (backingPref != null) {
                preferencesDataStore.putPreference(backingPref, bypass)
            }
        }
    }
}
