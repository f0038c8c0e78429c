/*
 * RecyclerView adapter for response options that lets one option per submitted list be picked.
 * Submitting a list resets the selection state. While selection is allowed, a click on any row
 * turns it off and posts the listener call to the row's view. The view type gives the selected
 * option its own layout.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.ssom.R;

import java.util.List;

import zendesk.classic.messaging.f_2.g_2;

public final class ResponseOptionsAdapter extends ListAdapter<g_2, RecyclerView.ViewHolder> {
    /**
     * Set by the owner. With it null, the first click still disables selection, but nothing is
     * notified.
     */
    public OptionSelectedListener listener;
    /**
     * Cleared by the first click and restored by submitList, so at most one option per list
     * reaches the listener.
     */
    public boolean canSelect = true;
    /**
     * Compared by identity in getItemViewType, so only the exact instance held in the list gets
     * the selected layout.
     */
    public g_2 selectedOption = null;

    public ResponseOptionsAdapter() {
        super(new OptionDiffCallback());
    }

    @Override
    public final void submitList(List<g_2> list) {
        // Resetting after super.submitList means each new list starts selectable with no selected
        // option.
        super.submitList(list);
        canSelect = true;
        selectedOption = null;
    }

    @Override
    public final int getItemViewType(int position) {
        g_2 item = (g_2) n.f.get(position);
        // The layout ids double as view types, which lets onCreateViewHolder inflate viewType
        // directly.
        return item == selectedOption ? R.layout.zui_response_options_selected_option : R.layout.zui_response_options_option;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.zui_response_option_text);
        g_2 option = (g_2) n.f.get(position);
        // Throws NullPointerException if the list holds a null option.
        option.getClass();
        textView.setText((CharSequence) null);
        // A new click listener is attached on every bind, capturing this holder and option.
        holder.itemView.setOnClickListener(new ResponseOptionsAdapter.OptionClickListener(this, holder, option));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ResponseOptionsAdapter.OptionViewHolder(view);
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public OptionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Delivers only the first click on any option until the list is replaced. */
    public static final class OptionClickListener implements View.OnClickListener {
        public final ResponseOptionsAdapter adapter;
        public final RecyclerView.ViewHolder holder;
        public final g_2 option;

        public OptionClickListener(ResponseOptionsAdapter adapter, RecyclerView.ViewHolder holder, g_2 option) {
            this.adapter = adapter;
            this.holder = holder;
            this.option = option;
        }

        @Override
        public final void onClick(View view) {
            ResponseOptionsAdapter owner = adapter;
            if (owner.canSelect) {
                if (owner.listener != null) {
                    // Posting delays the listener call until after the current click handling, on
                    // the row view's message queue.
                    holder.itemView.post((Runnable) (new ResponseOptionsAdapter.OptionClickListener.SelectionRunnable(this)));
                }

                // Cleared even when no listener is set, so later clicks are ignored until
                // submitList.
                owner.canSelect = false;
            }

        }

        public static final class SelectionRunnable implements Runnable {
            public final ResponseOptionsAdapter.OptionClickListener clickListener;

            public SelectionRunnable(ResponseOptionsAdapter.OptionClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public final void run() {
                // The listener is read again when the posted runnable runs, not when it was
                // posted.
                clickListener.adapter.listener.onOptionSelected(clickListener.option);
            }
        }
    }

    public static final class OptionDiffCallback extends DiffUtil.ItemCallback<g_2> {
        @Override
        public final boolean a(g_2 oldItem, g_2 newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public final boolean b(g_2 oldItem, g_2 newItem) {
            return oldItem.equals(newItem);
        }
    }
}
