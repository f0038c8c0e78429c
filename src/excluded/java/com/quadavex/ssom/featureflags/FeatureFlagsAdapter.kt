/*
 * Shows each FeatureFlagModel as a list row with a checkbox, description, default and user-set
 * text and a reset button. The adapter inflates a row binding for each holder, and the holder
 * fills that row on bind. Taps are forwarded to the FeatureFlagChangedInterface, which decides
 * what happens next.
 */
package com.quadavex.ssom.featureflags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.featureflags.databinding.FeatureFlagsSelectorItemBinding

class FeatureFlagsAdapter(
    private val featureFlagModels: List<FeatureFlagModel>,
    val featureFlagChangedInterface: FeatureFlagChangedInterface
    ) :
    RecyclerView.Adapter<FeatureFlagsAdapter.FeatureFlagsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureFlagsViewHolder {
        val binding = FeatureFlagsSelectorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeatureFlagsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureFlagsViewHolder, position: Int) {
        holder.bind(featureFlagModels[position])
    }

    override fun getItemCount(): Int = featureFlagModels.size

    inner class FeatureFlagsViewHolder(private val binding: FeatureFlagsSelectorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(featureFlagModel: FeatureFlagModel) {
                binding.featureflagsCheckBox.text = featureFlagModel.featureFlag.title
                // The checked state comes from the field's value, not from the model's enabled
                // copy.
                binding.featureflagsCheckBox.isChecked = featureFlagModel.featureFlag.value
                binding.featureflagsDescription.text = featureFlagModel.featureFlag.description
                binding.featureflagsDefaultValue.text = "Default Value: " + featureFlagModel.featureFlag.defaultValue + "\n" +
                        "Set by user: " + featureFlagModel.featureFlag.setByUser
                // Each bind replaces the listeners, so a recycled holder reports the model now in
                // its row. A checkbox click listener runs after the toggle, so isChecked holds the
                // new state.
                binding.featureflagsCheckBox.setOnClickListener { featureFlagChangedInterface.onFeatureFlagChanged(featureFlagModel, binding.featureflagsCheckBox.isChecked)}
                binding.featureflagsReset.setOnClickListener { featureFlagChangedInterface.onFeatureFlagReset(featureFlagModel)}
            }
        }
    }
