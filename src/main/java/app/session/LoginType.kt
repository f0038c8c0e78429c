package app.session

/**
 * How the stored session was signed in: with email and password, or with a third party's id
 * token. AuthenticationStorage saves it by name.
 */
enum class LoginType {
    BASIC,
    THIRD_PARTY,
}
