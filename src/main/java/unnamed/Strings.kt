/*
 * Appends name, delim1, field1 and delim2 to the caller's builder, which keeps that text, and
 * returns the builder's whole contents.
 */
package unnamed

object Strings {

    fun concatStrings(prefix: StringBuilder, name: String, delim1: String, field1: String, delim2: String): String =
        prefix.apply {
            append(name)
            append(delim1)
            append(field1)
            append(delim2)
        }.toString()
}
