/*
 * Shows a bottom sheet that lists the environments built from the injected EnvironmentManager's
 * shared preferences. Tapping a row writes that row's environment back to the manager through the
 * adapter's callback. The binding is only usable once the view exists, so the list is set up in
 * onViewCreated.
 */
package com.quadavex.ssom.environnmentselector

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quadavex.ssom.environnmentselector.databinding.EnvironmentSelectorDialogBinding
import com.quadavex.ssom.networking.Environment
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EnvironmentSelectorDialog : BottomSheetDialogFragment(R.layout.environment_selector_dialog) {

    @Inject
    lateinit var environmentManager: EnvironmentManager

    val binding by viewBinding(EnvironmentSelectorDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each environment gets a model flagged selected when it equals the manager's current
        // selection. The adapter needs at least one flagged model, or its constructor throws.
        binding.recyclerView.adapter =
            EnvironmentsAdapter(Environment.listOf(environmentManager.sharedPreferences)
                .map { EnvironmentModel(it, environmentManager.selectedEnvironment == it) },
                SelectionChangedInterface { _, newItem ->
                    environmentManager.selectedEnvironment = newItem.environment
                })
    }
}
