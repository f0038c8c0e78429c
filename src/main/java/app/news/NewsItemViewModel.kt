/*
 * Holds the URL provider and analytics tracker the news detail screen reads.
 */
package app.news

import androidx.lifecycle.ViewModel
import analytics2.Analytics
import app.session.ServerUrls

class NewsItemViewModel(
    val buildDetailsProvider: ServerUrls,
    val analytics: Analytics
) : ViewModel()
