/*
 * Shows one news item in a cancelable dialog. The companion's create copies fields from a
 * NewsResponse into the arguments bundle and turns the update timestamp into a long localized
 * date. onViewCreated reads those arguments back into the bound views. The HTML body is rendered
 * through an HtmlImageGetter, so the text appears at once, its inline images fill in later, and
 * its links can be tapped.
 */
package com.quadavex.ssom.newsdialog

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quadavex.ssom.base.BaseWindowDialog
import com.quadavex.ssom.networking.data.NewsResponse
import com.quadavex.ssom.newsdialog.databinding.NewsPopupDialogBinding
import com.quadavex.ssom.viewbinding.viewBinding
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class NewsDialog : BaseWindowDialog(layout = R.layout.news_popup_dialog) {

    private val binding: NewsPopupDialogBinding by viewBinding(NewsPopupDialogBinding::bind)

    init {
        setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The getter launches its image loads in this dialog's lifecycleScope and redraws
        // newsDialogBody as each image arrives.
        val imageGetter = HtmlImageGetter(
            scope = lifecycleScope,
            res = resources,
            glide = Glide.with(requireContext()),
            htmlTextView = binding.newsDialogBody
        )

        Glide.with(binding.newsDialogImage)
            .load(arguments?.getString(EXTRA_IMAGE))
            .placeholder(R.drawable.header470)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.newsDialogImage)

        binding.newsDialogTitle.text = arguments?.getString(EXTRA_TITLE)
        binding.newsDialogDate.text = arguments?.getString(EXTRA_DATE)
        binding.newsDialogBody.text = Html.fromHtml(
            arguments?.getString(EXTRA_BODY),
            Html.FROM_HTML_MODE_COMPACT,
            imageGetter,
            null
        )
        // Without LinkMovementMethod, links in the rendered HTML would appear but not respond to
        // taps.
        binding.newsDialogBody.movementMethod = LinkMovementMethod.getInstance()

        binding.newsDialogClose.setOnClickListener {
            // The AllowingStateLoss variant lets the close button work even after the host's state
            // has been saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogView() = binding.cardView
    override fun getBackgroundView() = binding.background

    companion object {
        private const val EXTRA_IMAGE = "id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DATE = "date"
        private const val EXTRA_BODY = "body"

        /**
         * Build dialogs through this factory: onViewCreated takes everything it shows from the
         * bundle filled here.
         */
        fun create(newsResponse: NewsResponse): NewsDialog {
            val dialog = NewsDialog()

            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // The ParsePosition overload returns null instead of throwing on a mismatch, and it
            // ignores text after the seconds field. So a value such as "...T10:15:30.000Z" still
            // parses, while one without the 'T' yields null.
            val date = dateFormat.parse(newsResponse.updated, ParsePosition(0))

            // If parsing fails, live_date is shown exactly as the server sent it.
            val formattedDateString = if (date == null) {
                newsResponse.live_date
            } else {
                // The LONG style follows the device's default locale, as the parse pattern does.
                DateFormat.getDateInstance(DateFormat.LONG).format(date).toString()
            }

            dialog.arguments = Bundle().apply {
                putString(EXTRA_IMAGE, newsResponse.featured_image)
                putString(EXTRA_TITLE, newsResponse.title)
                putString(EXTRA_DATE, formattedDateString)
                putString(EXTRA_BODY, newsResponse.news_text)
            }
            return dialog
        }
    }

}
