/*
 * Lists the Boolean remote config fields in a dialog and lets the user toggle or reset each one.
 * onViewCreated sets up the list's dividers and close button, then loadAdapter builds the rows.
 * Each tap goes to FeatureFlagViewModel, and its completion callback calls loadAdapter again so
 * the list is rebuilt from fresh values.
 */
package com.quadavex.ssom.featureflags

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.quadavex.ssom.featureflags.databinding.FeatureFlagsSelectorDialogBinding
import com.quadavex.ssom.firebase.RemoteConfig
import com.quadavex.ssom.firebase.RemoteConfigField
import com.quadavex.ssom.viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeatureFlagsSelectorDialog : BaseDialogFragment(R.layout.feature_flags_selector_dialog) {

    private val binding by viewBinding(FeatureFlagsSelectorDialogBinding::bind)
    val featureFlagViewModel: FeatureFlagViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved, instead of throwing.
            featureflagsDialogClose.setOnClickListener { dismissAllowingStateLoss() }
        }
        loadAdapter()
    }

    internal fun loadAdapter() {
        // The fields are read again on every call, and enabled starts as each field's current
        // value, so a rebuild shows the changes.
        var featureFlagModels: List<FeatureFlagModel> = getFeatureFlags().map { FeatureFlagModel(it, it.value) }
        val featureFlagChangedInterface: FeatureFlagChangedInterface = object : FeatureFlagChangedInterface {
            override fun onFeatureFlagChanged(featureFlag: FeatureFlagModel, enabled: Boolean) {
                // This lambda runs when the view model calls back. It replaces the whole adapter
                // rather than updating a single row.
                featureFlagViewModel.onFeatureFlagChanged(featureFlag, enabled) {
                    loadAdapter()
                }
            }

            override fun onFeatureFlagReset(featureFlag: FeatureFlagModel) {
                featureFlagViewModel.onFeatureFlagReset(featureFlag) {
                    loadAdapter()
                }
            }
        }
        val adapter: RecyclerView.Adapter<FeatureFlagsAdapter.FeatureFlagsViewHolder> = FeatureFlagsAdapter(featureFlagModels, featureFlagChangedInterface)
        binding.recyclerView.adapter = adapter
    }

    private fun getFeatureFlags(): ArrayList<RemoteConfigField<Boolean>> {
        return RemoteConfig.values()
    }

    /**
     * These views from the bound layout are handed to BaseDialogFragment.
     */
    override fun getDialogView(): MaterialCardView = binding.cardView

    override fun getBackgroundView(): FrameLayout = binding.background
}
