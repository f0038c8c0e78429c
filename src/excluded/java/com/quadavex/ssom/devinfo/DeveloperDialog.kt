/*
 * Gives a developer screen as a dialog fragment that hosts a Compose view. It can edit the four
 * URLs of the local environment, open the environment, feature flag and review prompt dialogs, and
 * toggle bypass patching. DeveloperDialog supplies the injected environment manager and preference
 * store and wires the callbacks. DeveloperDialogView holds the edits in remembered state and hands
 * them back only on Save. The bypass switch is written at once through a coroutine, whether or not
 * Save is pressed.
 */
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

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.quadavex.ssom.networking.Environment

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
            // The composition is disposed with the fragment's view lifecycle, matching the new
            // ComposeView built on each onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Only seeds the view's remembered fields on first composition; later changes to
                // the local environment do not overwrite text already typed.
                val localEnvironment = environmentManager.localEnvironment
                DeveloperDialogView(
                    localEnvironment = localEnvironment,
                    dismissCallback = {
                        this@DeveloperDialog.dismiss()
                    },
                    saveCallback = { patchingUrl: String, appieUrl: String, apiUrl: String, launcherConfigUrl: String ->
                        environmentManager.updateLocalEnvironment(patchingUrl, appieUrl, apiUrl, launcherConfigUrl)
                        this@DeveloperDialog.dismiss()
                    },
                    configurationFlagsCallback = {
                        FeatureFlagsSelectorDialog().show(parentFragmentManager, "flags")
                        this@DeveloperDialog.dismiss()
                    },
                    environmentCallback = {
                        EnvironmentSelectorDialog().show(parentFragmentManager, "environment")
                        this@DeveloperDialog.dismiss()
                    },
                    bypassPatchingCallback = { setBypassPatching(it) },
                    reviewPromptCallback = {
                        FeedbackRequestDialog().show(parentFragmentManager, "review")
                    }
                )
            }
        }
    }

    // Stores the flag in the bypass-patcher remote config's backing preference, if it has one.
    private fun setBypassPatching(bypass: Boolean) {
        // Runs in the fragment's lifecycleScope, so the write is cancelled if that lifecycle is
        // destroyed before it completes.
        lifecycleScope.launch {
            val backingPref = RemoteConfig.bypassPatcher.backingPreference
            // With no backing preference the toggle is not stored, though the switch still changes
            // on screen.
            if (backingPref != null) {
                preferencesDataStore.putPreference(backingPref, bypass)
            }
        }
    }
}

/**
 * Every callback defaults to a no-op, so the preview can render it with only an environment.
 */
@Composable
fun DeveloperDialogView(
    localEnvironment: Environment,
    dismissCallback: () -> Unit = {},
    saveCallback: (String, String, String, String) -> Unit = { _, _, _, _ -> },
    configurationFlagsCallback: () -> Unit = {},
    environmentCallback: () -> Unit = {},
    bypassPatchingCallback: (Boolean) -> Unit = {},
    reviewPromptCallback: () -> Unit = {},
) {
    // remember has no keys, so each field takes its value from localEnvironment once and
    // afterwards changes only through its TextField.
    var patchingUrl by remember { mutableStateOf(localEnvironment.patchingUrl) }
    var appieUrl by remember { mutableStateOf(localEnvironment.appieUrl) }
    var apiUrl by remember { mutableStateOf(localEnvironment.apiUrl) }
    var launcherConfigUrl by remember { mutableStateOf(localEnvironment.launcherConfigUrl) }
    // The switch starts from the remote config value, not from the stored preference.
    var bypassPatching by remember { mutableStateOf(RemoteConfig.bypassPatcher.value) }

    // Back press or a tap outside calls dismissCallback, which closes the hosting fragment too.
    Dialog(onDismissRequest = dismissCallback) {
        Card(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column {
                // The environment and flags callbacks show their dialog on the parent fragment
                // manager before dismissing this one, so the new dialog stays after this one
                // closes.
                Button(onClick = environmentCallback) {
                    Text("Environment")
                }
                Button(onClick = configurationFlagsCallback) {
                    Text("Configuration flags")
                }
                Row {
                    Text("Bypass patching")
                    // Keeps the local switch state in sync before notifying the caller
                    Switch(
                        checked = bypassPatching,
                        onCheckedChange = {
                            bypassPatching = it
                            bypassPatchingCallback(it)
                        }
                    )
                }
                // The unlabeled fields appear in the same order as saveCallback's parameters:
                // patching, appie, api, launcher config.
                TextField(value = patchingUrl, onValueChange = { patchingUrl = it })
                TextField(value = appieUrl, onValueChange = { appieUrl = it })
                TextField(value = apiUrl, onValueChange = { apiUrl = it })
                TextField(value = launcherConfigUrl, onValueChange = { launcherConfigUrl = it })
                // Unlike the other navigation buttons, the review prompt leaves this dialog open.
                Button(onClick = reviewPromptCallback) {
                    Text("Review prompt")
                }
                // Edits reach updateLocalEnvironment only here; dismissing without Save drops
                // them.
                Button(onClick = { saveCallback(patchingUrl, appieUrl, apiUrl, launcherConfigUrl) }) {
                    Text("Save")
                }
            }
        }
    }
}

@Preview
@Composable
fun DeveloperDialogPreview() {
    // Previews the layout with the Prod environment and no-op callbacks.
    DeveloperDialogView(Environment.Prod)
}
