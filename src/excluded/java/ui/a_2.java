package ui;

public final class a_2 implements si.d_2 {

    // Fallback used for types that have no registered encoder.
    @Override
    public final void a(Object value, Object context)
    {
        // Always throws. In e_2 this runs after beginObject, so the JSON object is left open.
        throw new si.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
