package app.analytics

import r5.c_2
import v5.f_2

internal class DefaultResultMapper : (c_2) -> Any {
    /**
     * The argument is ignored; every input maps to the result of f_2.a().
     */
    override fun invoke(it: c_2): Any = f_2.a()
}
