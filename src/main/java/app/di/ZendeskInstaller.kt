package app.di

import com.quadavex.ssom.application.QuadaVexApplication
import zendesk.core.Zendesk

/**
 * Initializes Zendesk with the help centre that the navigator's help links point at.
 */
class ZendeskInstaller(private val application: QuadaVexApplication) {
    fun run() {
        Zendesk.INSTANCE.init(application, "https://help.game.example", "", "")
    }
}
