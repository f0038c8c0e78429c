package app.chat;

import android.view.View;
import android.widget.AdapterView;

import ap.d0_2;

import ik.ChatDialogBinding;

import pp.l;

import timber.log.Timber;

public final class ChannelSpinnerListener implements l {
    public final ChatDialogFragment fragment;
    public final ChatDialogBinding binding;

    public ChannelSpinnerListener(ChatDialogFragment fragment, ChatDialogBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        Channel channel = (Channel) value;
        ChatDialogFragment.Companion companion = ChatDialogFragment.COMPANION;
        Timber.a.b("[Chat] Selected channel spinner index: " + channel);
        ChatDialogFragment fragment = this.fragment;
        // ignoreSelection is true only while setSelection runs. This marks the selection change as
        // made here rather than by the user.
        fragment.ignoreSelection = true;
        ChatDialogBinding binding = this.binding;
        AdapterView spinner = binding.channelSpinner;
        View firstView = binding.friendExtraView;
        View secondView = binding.friendView;
        spinner.setSelection(channel.spinnerPosition);
        fragment.ignoreSelection = false;
        // The extra views are only shown for the friend channel.
        if (channel == Channel.FRIEND) {
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take no layout space.
            secondView.setVisibility(0);
            firstView.setVisibility(0);
        } else {
            secondView.setVisibility(8);
            firstView.setVisibility(8);
        }
        return d0_2.a;
    }
}
