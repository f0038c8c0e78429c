/*
 * Renders environment models as radio-button rows and keeps a single selection in step with taps.
 * The adapter tracks the selected model and its position together. On each tap it reports the old
 * and new models, clears the old flag, then sets the new one, and asks the RecyclerView to redraw
 * both rows.
 */
package com.quadavex.ssom.environnmentselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.environnmentselector.databinding.EnvironmentSelectorItemBinding

class EnvironmentsAdapter(
    private val environments: List<EnvironmentModel>,
    val selectionChangedInterface: SelectionChangedInterface,
) : RecyclerView.Adapter<EnvironmentsAdapter.EnvironmentViewHolder>() {

    /**
     * Holds the first model flagged selected, paired with its index. If no model is flagged, `!!`
     * throws while the adapter is being built.
     */
    var currentSelectedItem = environments.firstOrNull { it.selected }!!
        .let { it to environments.indexOf(it) }

    inner class EnvironmentViewHolder(
        private val binding: EnvironmentSelectorItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(environmentModel: EnvironmentModel, position: Int) = with(binding) {
            // The label is the simple name of the environment's runtime class.
            textView.text = environmentModel.environment.javaClass.simpleName
            radioButton.isChecked = environmentModel.selected
            // The callback runs before any flag changes, so the old model still reads selected.
            // Tapping the already-selected row passes the same model twice, clears then resets its
            // flag, and redraws that row twice.
            root.setOnClickListener {
                selectionChangedInterface.onNewItemSelected(currentSelectedItem.first, environmentModel)
                currentSelectedItem.first.selected = false
                notifyItemChanged(currentSelectedItem.second)

                currentSelectedItem = environmentModel to position
                currentSelectedItem.first.selected = true
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnvironmentViewHolder =
        EnvironmentViewHolder(
            binding = EnvironmentSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: EnvironmentViewHolder, position: Int) =
        holder.bind(environments[position], position)

    override fun getItemCount(): Int = environments.size

}
