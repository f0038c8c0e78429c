/*
 * Each time the scope resolves this definition, it builds a new ColoredStrikeSpan from the two
 * ints captured at construction. The scope and parameters are never read.
 */
package app.ui3;

import app.markwon.compose.ColoredStrikeSpan;

import di.Definition;
import di.ParametersHolder;
import di.Scope;

public final class IntPairFunction implements Definition {
    public final int first;

    public final int second;

    public IntPairFunction(int x, int y) {
        first = x;
        second = y;
    }

    @Override
    public final Object create(Scope scope, ParametersHolder parameters) {
        // The second int is boxed before the call, while the first is passed as a primitive.
        Integer boxedSecond = second;
        return new ColoredStrikeSpan(first, boxedSecond);
    }
}
