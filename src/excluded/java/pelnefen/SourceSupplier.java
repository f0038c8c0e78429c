/*
 * Zero-argument callback chosen by kind. Kind 0 calls source as a Function0 and returns Unit.
 * Every other kind returns the result of the ValueSource's get(). The default branch is listed
 * first, but that order does not change which case matches.
 */
package pelnefen;

import lang.Unit;

import functions.Function0;

import textinput.ValueSource;

public final class SourceSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SourceSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                return ((ValueSource) source).get();
            }
            case 0: {
                ((Function0) source).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
