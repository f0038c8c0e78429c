package app.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Checks Route.RouteLookup.resolve: a route's own path, placeholders included, maps to that route,
 * welcome paths match by prefix, and anything else falls back to DiscoveryRoute. The second test
 * fills the age gate's placeholder with the welcome path.
 */
class RouteTest {
    @Test
    fun pathsResolveToTheirRoutesWelcomeByPrefixAndTheRestToDiscovery() {
        assertSame(Route.ShopRoute, Route.RouteLookup.resolve("shop/{category}"))
        // Welcome's path is welcome/landing, so this path with a query still matches by prefix.
        assertSame(Route.WelcomeRoute, Route.RouteLookup.resolve("welcome/landing?from=lobby"))
        assertSame(Route.PelneFenRoute, Route.RouteLookup.resolve(Route.PelneFenRoute.path))
        // This starts with welcome/ but not with welcome/landing, and its filled-in placeholder no
        // longer equals PelneFenRoute's path, so it falls back.
        assertSame(Route.DiscoveryRoute, Route.RouteLookup.resolve("welcome/pelnefen?destination=x"))
        assertSame(Route.DiscoveryRoute, Route.RouteLookup.resolve("nowhere"))
    }

    @Test
    fun theAgeGateLeadsOnToTheWelcomeScreen() {
        // PelneFenRoute's path carries a {destination} placeholder in its query, which is replaced
        // by the Welcome route's path.
        val path = Route.PelneFenRoute.path.replace("{destination}", Route.Welcome.path)
        assertEquals("welcome/pelnefen?destination=welcome/landing", path)
    }

}
