/*
 * Writes a Boolean as a bare value by calling b on a g_2 context.
 */
package ui;

import java.io.IOException;

import si.g_2;

public final class c_2 implements si.f_2 {

    @Override
    public final void a(Object object, Object context) throws IOException
    {
        Boolean value = (Boolean)object;
        ((g_2)context).b(value);
    }
}
