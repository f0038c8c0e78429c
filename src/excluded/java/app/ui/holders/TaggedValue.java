package app.ui.holders;

import g1.h2_2;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    @Override
    public String toString() {
        // Kind 1 casts value to String, so a non-String value throws ClassCastException here.
        // Other kinds use Object's default.
        switch (kind) {
            case 1:
                return h2_2.a(new StringBuilder("<"), (String) value, '>');
            default:
                return super.toString();
        }
    }

    public TaggedValue(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }
}
