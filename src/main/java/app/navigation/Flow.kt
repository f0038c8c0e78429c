package app.navigation

sealed class Flow {
    data object WelcomeFlow : Flow() {
        /**
         * Shared prefix of the Welcome and PelneFen paths, for example "welcome/landing".
         */
        val route = "welcome"
    }
}
