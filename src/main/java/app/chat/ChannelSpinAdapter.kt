/*
 * Shows every Channel in a spinner, drawing the closed spinner and the drop-down rows the same
 * way: the channel's name resource plus an indicator that is visible only when readFlags maps that
 * channel to true.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.quadavex.ssom.R
import com.quadavex.ssom.chatdialog.Channel

class ChannelSpinAdapter(context: Context, textViewResourceId: Int, objects: Array<Channel>) :
    ArrayAdapter<Channel>(context, textViewResourceId, objects) {

    /**
     * Must be assigned before the first row is drawn, or reading it throws; the dialog sets an
     * empty map, and SpinnerCallback later replaces it with each new unread-flags map.
     */
    lateinit var readFlags: LinkedHashMap<Channel, Boolean>

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its last indicator state, so both visibilities are set below; a new
        // row is inflated unattached because the adapter view adds it itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.chat_channel_spinner_layout, parent, false)
        val textView = view.findViewById<TextView>(R.id.textView)!!
        val unreadIndicator = view.findViewById<ImageView>(R.id.unreadIndicator)!!
        getItem(position)?.let {channel ->
            textView.text = context.getText(channel.channelNameResId)
            // A channel absent from the map reads as null and hides the indicator, just as false
            // does.
            if(readFlags[channel] == true){
                unreadIndicator.visibility = View.VISIBLE
            } else {
                unreadIndicator.visibility = View.GONE
            }
        }

        return view
    }
}
