/*
 * ListAdapter for ListItem entries. Each item's layoutId doubles as its view type,
 * onCreateViewHolder inflates that id, and onBindViewHolder hands item.data to the inflated view
 * when it is an instance of item.viewClass. MessageDiffCallback supplies the two ItemCallback
 * checks used when successive lists are diffed.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class MessagesAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {
	public static final class MessageDiffCallback extends DiffUtil.ItemCallback {
		/**
		 * True only when both id and data are equal. A null first.id or second.data throws
		 * NullPointerException.
		 */
		@Override
		public final boolean a(final Object o1, final Object o2) {
			ListItem first = (ListItem)o1;
			ListItem second = (ListItem)o2;
			return (first.id.equals(second.id)) && (second.data.equals(first.data));
		}

		/**
		 * Matches by id alone, except that an id equal to zendesk.classic.messaging.ui.c_2.h never
		 * matches. Two items with id "x" give true, but two with that special id give false.
		 */
		@Override
		public final boolean b(final Object o1, final Object o2) {
			ListItem first = (ListItem)o1;
			ListItem second = (ListItem)o2;
			Object obj;
			boolean result = false;
			String id = first.id;
			obj = zendesk.classic.messaging.ui.c_2.h;
			if (!id.equals(obj)) {
				Object id2 = second.id;
				result = (id.equals(id2));
			}
			return result;
		}
	}

	@Override
	public final int getItemViewType(final int position) {
		// Using layoutId as the view type lets onCreateViewHolder inflate viewType directly as a
		// layout resource.
		return n.f.get(position).layoutId;
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		/*
		* If the holder's view is an instance of the item's view class,
		* it is cast and updated with the item's data; otherwise nothing happens.
		* */
		ListItem item = n.f.get(position);
		if (item.viewClass.isInstance(holder.itemView)) {
			// The cast is to ValueUpdater, not viewClass, so every viewClass used must also be a
			// ValueUpdater or this throws ClassCastException.
			ValueUpdater updater = (ValueUpdater) holder.itemView;
			updater.update(item.data);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because RecyclerView attaches the item view itself.
		View view = inflater.inflate(viewType, parent, false);
		RecyclerView.ViewHolder viewHolder = new MessageViewHolder(view);
		return viewHolder;
	}

	public MessagesAdapter(DiffUtil.ItemCallback diffCallback) {
		super(diffCallback);
	}
}
