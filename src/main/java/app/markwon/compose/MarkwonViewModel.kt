/*
 * Holds one Markwon instance in a ViewModel, so it survives configuration changes.
 */
package app.markwon.compose

import androidx.lifecycle.ViewModel
import io.noties.markwon.Markwon

class MarkwonViewModel(val markwon: Markwon) : ViewModel()
