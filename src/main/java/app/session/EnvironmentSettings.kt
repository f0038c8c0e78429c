package app.session

/**
 * A theme's settings: the address of its lobby background image, null for the default theme.
 */
class EnvironmentSettings(val url: String?)
