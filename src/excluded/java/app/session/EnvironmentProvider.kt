package app.session

import app.ui.constants.y0_2

interface EnvironmentProvider {
    
    fun getEnvironment(): y0_2

    companion object {
        /**
         * One DefaultEnvironment instance shared by every caller, created when the companion is
         * first initialized.
         */
        val DEFAULT_ENVIRONMENT = DefaultEnvironment()
    }
}
