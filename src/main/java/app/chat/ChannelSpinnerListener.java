/*
 * Reacts to a chosen Channel by moving the chat dialog's spinner to that channel's position and
 * toggling the friends list and its separator. The spinner update is bracketed by
 * setIgnoreSelection(true) and setIgnoreSelection(false) on the fragment. The value must be a
 * Channel, and Unit.INSTANCE is returned.
 */
package app.chat;

import android.view.View;
import android.widget.AdapterView;

import com.quadavex.ssom.chatdialog.Channel;

import com.quadavex.ssom.chatdialog.databinding.FragmentChatDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ChannelSpinnerListener implements Function1<Object, Object> {
    public final ChatDialogFragment fragment;
    public final FragmentChatDialogBinding binding;

    public ChannelSpinnerListener(ChatDialogFragment fragment, FragmentChatDialogBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        Channel channel = (Channel) value;
        Timber.Forest.d("[Chat] Selected channel spinner index: " + channel);
        ChatDialogFragment fragment = this.fragment;
        // The flag is set before setSelection and cleared right after, so it is true only while
        // the spinner is being moved from code.
        fragment.setIgnoreSelection(true);
        FragmentChatDialogBinding binding = this.binding;
        AdapterView spinner = binding.spinner;
        View firstView = binding.recyclerSeparator;
        View secondView = binding.recyclerFriends;
        spinner.setSelection(channel.getPosition());
        fragment.setIgnoreSelection(false);
        // The extra views are only shown for the friend channel.
        if (channel == Channel.FRIEND) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the other channels remove both views from
            // layout rather than just hiding them.
            secondView.setVisibility(0);
            firstView.setVisibility(0);
        } else {
            secondView.setVisibility(8);
            firstView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
