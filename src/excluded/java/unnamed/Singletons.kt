package unnamed

import g1.v4_2

object Singletons {

    /**
     * Both values are created once, when Singletons is first accessed.
     */
    val primary = v4_2(ValueFactory(0))
    val secondary = v4_2(DefaultValueFactory())
}
