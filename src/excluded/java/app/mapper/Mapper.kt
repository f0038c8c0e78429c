/*
 * Contract for turning an input into an optional output, given request options.
 */
package app.mapper

import coil.viewtarget.RequestOptions

interface Mapper<Type : Any, out Output : Any> {
    fun map(data: Type, options: RequestOptions): Output?
}
