package unnamed

/**
 * Default of the typography local [Singletons.primary], read where no theme provides one: every
 * style is TextStyle.Default. [kind] is the variant the caller asks for; 0 is the only one used.
 */
class ValueFactory(private val kind: Int) : () -> Typography {
    override fun invoke(): Typography = Typography()
}
