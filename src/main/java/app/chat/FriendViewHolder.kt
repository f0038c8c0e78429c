/*
 * Keeps a row's binding plus its owning adapter, so the row's click handler can report selection
 * back to it.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.chatdialog.databinding.FriendListItemBinding

class FriendViewHolder(val binding: FriendListItemBinding, val adapter: FriendAdapter) :
	RecyclerView.ViewHolder(binding.root)
