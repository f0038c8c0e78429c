/*
 * A function object that returns the profile name it is given, unchanged.
 */
package app.quarilia

class IdentityTransform : (String) -> String {

    override fun invoke(profileName: String): String = profileName
}
