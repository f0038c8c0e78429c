/*
 * Lists friends in a RecyclerView, highlights the friend last selected and shows an unread
 * indicator per friend. Friends are kept in a HashMap keyed by id. Each bind maps a position to
 * the map's values in iteration order, so row order follows the map, not insertion order. A row
 * click goes to this adapter's own onFriendSelected, which records the selection and clears the
 * unread flag. It then requests a full redraw and afterwards forwards the friend to the outer
 * listener.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.quadavex.ssom.chatdialog.FriendModel
import com.quadavex.ssom.chatdialog.databinding.FriendListItemBinding
import com.quadavex.ssom.R
import timber.log.Timber

class FriendAdapter(val listener: FriendClickListener) : RecyclerView.Adapter<FriendViewHolder>(),
	FriendClickListener {
	/**
	 * Holds the id of the highlighted friend. While it is null, every row is drawn unselected.
	 */
	var selectedFriendId: Int? = null
	/**
	 * Keyed by friendId, so putting a friend whose id is already present replaces that row instead
	 * of adding one.
	 */
	val friends = HashMap<Int, FriendModel>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
		val friendItemView = LayoutInflater.from(parent.context)
			.inflate(R.layout.friend_list_item, parent, false)
		//Look up the required child views, reporting the first one that is missing
		var missingId = R.id.textUserName
		val textUserName = ViewBindings.findChildViewById<MaterialTextView>(friendItemView, R.id.textUserName)
		if (textUserName != null) {
			missingId = R.id.unreadIndicator
			val unreadIndicator = ViewBindings.findChildViewById<ImageView>(friendItemView, R.id.unreadIndicator)
			if (unreadIndicator != null) {
				return FriendViewHolder(
					FriendListItemBinding(friendItemView as ConstraintLayout, textUserName, unreadIndicator),
					this
				)
			}
		}
		val resourceName = friendItemView.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
		Timber.d("[Chat] Binding friend: ${friends.values.toList()[position]}")
		// The position indexes a fresh list of the map's values. Count and bind agree only while
		// the map is left unchanged between them.
		val friend = friends.values.toList()[position]
		with(holder.binding) {
			val userName = textUserName
			val hasNewMessageIndicator = unreadIndicator
			userName.text = friend.friendName
			// The click is routed through the holder's adapter, not the outer listener, so the
			// selection and unread state update first.
			root.setOnClickListener { holder.adapter.onFriendSelected(friend) }
			val friendId = friend.friendId
			//Highlight selected user
			if (selectedFriendId == null || friendId != selectedFriendId) {
				root.isClickable = true
				root.setBackgroundColor(0)
				if (friend.isOnline)
					userName.setTextColor(userName.resources.getColor(R.color.black, null))
				else
					userName.setTextColor(userName.resources.getColor(R.color.gray, null))
			} else {
				root.isClickable = false
				root.setBackgroundColor(root.context.resources.getColor(R.color.sso_pink, null))
				if (friend.isOnline)
					userName.setTextColor(userName.resources.getColor(R.color.white, null))
				else
					userName.setTextColor(userName.resources.getColor(R.color.gray, null))
			}
			//Show notification of new message
			hasNewMessageIndicator.visibility = if (friend.hasNewMessage) View.VISIBLE else View.GONE
		}
	}

	override fun getItemCount(): Int {
		return friends.size
	}

	/**
	 * The state changes and the redraw request come before the outer listener hears of the
	 * selection.
	 */
	override fun onFriendSelected(friend: FriendModel) {
		selectedFriendId = friend.friendId
		friend.hasNewMessage = false
		notifyDataSetChanged()
		listener.onFriendSelected(friend)
	}
}
