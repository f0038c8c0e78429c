package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain ViewHolder for the views MessagesAdapter inflates.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
	public MessageViewHolder(View v) {
		super(v);
	}
}
