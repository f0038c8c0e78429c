/*
 * Holds a verified email, with equality based only on the email; success always shows as true.
 */
package app.ui

class VerifyEmailResult(
    val email: String
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is VerifyEmailResult) {
                if (this.email != other.email)
                    return false
            } else
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The added term is a constant taken from true's hash, so only the email changes the
        // result.
        return this.email.hashCode() + (true.hashCode() * 31)
    }

    override fun toString(): String {
        return "VerifyEmailResult(success=true, email=" + this.email + ")"
    }

}
