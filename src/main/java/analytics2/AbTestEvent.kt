package analytics2

/** An A/B test event, with the extras that go to the debug log. */
sealed class AbTestEvent(val extras: Map<String, Any>) {
    data object WelcomeScreenViewed : AbTestEvent(emptyMap())
}
