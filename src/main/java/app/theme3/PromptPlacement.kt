/*
 * PromptPlacement has a PromptPlacementNone object with no image, and a PromptPlacementTop whose
 * image is fixed to R.drawable.img_reviewprompt_graphic. It also has a data class
 * PromptPlacementStart that holds any drawable id. ThemeOptionRow reads image from Top and
 * ThemeCardRow reads it from Start.
 */
package app.theme3

import androidx.annotation.DrawableRes
import com.quadavex.ssom.R

sealed class PromptPlacement {
    object PromptPlacementNone : PromptPlacement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is PromptPlacementNone
        }

        override fun hashCode(): Int {
            // A fixed constant, which agrees with equals because every PromptPlacementNone equals
            // every other.
            return 324954912
        }

        override fun toString(): String {
            return "None"
        }
    }

    class PromptPlacementTop : PromptPlacement() {
        @DrawableRes
        val image: Int = R.drawable.img_reviewprompt_graphic

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // image holds the same resource constant in every instance, so any two
            // PromptPlacementTop objects are equal.
            return other is PromptPlacementTop && image == other.image
        }

        // The two size limits are always null and only add the 31 * 31 factor
        override fun hashCode(): Int {
            return image.hashCode() * 961
        }

        override fun toString(): String {
            return "Top(image=$image, maxImageWidth=null, maxImageHeight=null)"
        }
    }

    /**
     * equals, hashCode and copy are generated from image alone, and only toString is overridden.
     */
    data class PromptPlacementStart(@param:DrawableRes val image: Int) :
        PromptPlacement() {
        override fun toString(): String {
            return "Start(image=$image)"
        }
    }
}
