/*
 * Writes objects as JSON through android.util.JsonWriter, dispatching on runtime type. Named
 * fields enter through a, c and d; a goes through f, which applies the null policy and hands
 * values to e, and e recurses through arrays, collections and map entries. Other objects go either
 * to an object encoder whose output is wrapped in a JSON object, or to a value encoder that calls
 * back into add or b to write a bare value, which is how b_2, c_2 and d_2.a_2 write. Several write
 * paths first call g, which checks the flag a.
 */
package ui;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import si.g_2;

public final class e_2 implements si.e_2, g_2 {
    public final JsonWriter b;
    /**
     * Object encoders, keyed by exact class; their output is wrapped in a JSON object.
     */
    public final Map<Class<?>, si.d_2<?>> c;
    /**
     * Value encoders, keyed by exact class; they write a bare value with no wrapping object.
     */
    public final Map<Class<?>, si.f_2<?>> d;
    public final si.d_2<Object> e;
    /**
     * When true, null fields are dropped together with their name; when false, they are written as
     * JSON null.
     */
    public final boolean f;
    public final boolean a;

    /**
     * The fallback parameter type is ui.a_2, which throws si.b_2 naming the class of the value.
     */
    public e_2(BufferedWriter writer, HashMap objectEncoders, HashMap valueEncoders, a_2 fallbackEncoder, boolean ignoreNullValues)
    {
        this.a = true;
        this.b = new JsonWriter(writer);
        this.c = objectEncoders;
        this.d = valueEncoders;
        this.e = fallbackEncoder;
        this.f = ignoreNullValues;
    }

    @Override
    public final si.e_2 a(si.c_2 descriptor, Object value)
            throws IOException
    {
        // descriptor.a supplies the JSON name; the value then follows the null policy in f.
        this.f(value, descriptor.a);

        return this;
    }

    @Override
    public final g_2 add(String value) throws IOException
    {
        this.g();
        this.b.value(value);

        return this;
    }

    @Override
    public final g_2 b(boolean value) throws IOException
    {
        this.g();
        this.b.value(value);

        return this;
    }

    @Override
    public final si.e_2 c(si.c_2 descriptor, long value)
            throws IOException
    {
        // Long fields, like int fields in d, are written directly, with no null policy and no
        // encoder lookup.
        String name = descriptor.a;
        this.g();
        JsonWriter writer = this.b;
        writer.name(name);
        this.g();
        writer.value(value);

        return this;
    }

    @Override
    public final si.e_2 d(si.c_2 descriptor, int value)
            throws IOException
    {
        String name = descriptor.a;
        this.g();
        JsonWriter writer = this.b;
        writer.name(name);
        this.g();
        writer.value(value);

        return this;
    }

    public final void f(Object value, String name) throws IOException
    {
        boolean ignoreNullValues = this.f;
        JsonWriter writer = this.b;

        // Example: with ignoreNullValues true, a null value writes nothing, not even the name;
        // with false, the same call writes the name followed by null.
        if (ignoreNullValues)
        {
            if (value == null)
            {
                return;
            }
            this.g();
            writer.name(name);
            this.e(value);
            return;
        }

        this.g();
        writer.name(name);

        if (value == null)
        {
            writer.nullValue();
            return;
        }

        this.e(value);
    }

    /**
     * Order matters: null, Number, arrays, Collection and Map are handled before any registered
     * encoder, so an encoder registered for a Number subclass, a Collection or a Map is never
     * consulted.
     */
    public final void e(Object o) throws IOException
    {
        JsonWriter writer = this.b;

        if (o == null)
        {
            writer.nullValue();
            return;
        }

        if (o instanceof Number)
        {
            writer.value((Number)o);
            return;
        }

        int i;
        int len;

        if (o.getClass().isArray())
        {
            // A byte array becomes one Base64 string rather than a JSON array.
            if (o instanceof byte[])
            {
                byte[] array = (byte[])o;

                this.g();
                writer.value(Base64.encodeToString(array, 2));
                return;
            }
            writer.beginArray();
            // Primitive arrays write each element directly; Number[] and other object arrays
            // recurse through e, so nested values and null elements are handled there.
            if (o instanceof int[])
            {
                int[] array = (int[])o;

                for (i = 0, len = array.length; i < len; ++i)
                {
                    writer.value(array[i]);
                }
            } else if (o instanceof long[])
            {
                long[] array = (long[])o;

                for (i = 0, len = array.length; i < len; ++i)
                {
                    long val = array[i];

                    this.g();
                    writer.value(val);
                }
            } else if (o instanceof double[])
            {
                double[] array = (double[])o;

                for (i = 0, len = array.length; i < len; ++i)
                {
                    writer.value(array[i]);
                }
            } else if (o instanceof boolean[])
            {
                boolean[] array = (boolean[])o;

                for (i = 0, len = array.length; i < len; ++i)
                {
                    writer.value(array[i]);
                }
            } else if (o instanceof Number[])
            {
                Number[] array = (Number[])o;

                for (i = 0, len = array.length; i < len; ++i)
                {
                    this.e(array[i]);
                }
            } else
            {
                Object[] array = (Object[])o;

                for (i = 0, len = array.length; i < len; ++i)
                {
                    this.e(array[i]);
                }
            }
            writer.endArray();
            return;
        }

        if (o instanceof Collection)
        {
            Collection collection = (Collection)o;
            writer.beginArray();

            for (Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                this.e(iterator.next());
            }
            writer.endArray();
        } else if (o instanceof Map)
        {
            Map map = (Map)o;

            writer.beginObject();

            Iterator iterator = map.entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                Object keyObj = entry.getKey();

                String key;
                // A non-String key raises si.b_2 with the key and its class, wrapping the
                // ClassCastException.
                try
                {
                    key = (String)keyObj;
                } catch (ClassCastException ex)
                {
                    throw new si.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", keyObj, keyObj.getClass()), ex);
                }
                // Entries go through f, so the null policy applies to map values just as it does
                // to fields.
                f(entry.getValue(), key);
            }
            writer.endObject();
        } else
        {

            // The lookup uses the exact runtime class, so a subclass does not inherit an encoder
            // registered for its parent.
            si.d_2 objectEncoder = (si.d_2)this.c.get(o.getClass());
            if (objectEncoder == null)
            {
                si.f_2 valueEncoder = this.d.get(o.getClass());
                if (valueEncoder != null)
                {
                    valueEncoder.a(o, this);
                    return;
                }

                if (o instanceof Enum<?>)
                {
                    // Numbered enums are written by number, others by name.
                    if (o instanceof f_2)
                    {
                        int number = ((f_2) o).getNumber();
                        this.g();
                        writer.value(number);
                        return;
                    }

                    // name() is used rather than toString(), so an overridden toString has no
                    // effect on the output.
                    String enumName = ((Enum<?>) o).name();
                    this.g();
                    writer.value(enumName);
                    return;
                }

                // The JSON object is opened before the fallback runs; with ui.a_2 as the fallback
                // this throws, so an unregistered type that is not an enum fails here.
                writer.beginObject();
                this.e.a(o, this);
                writer.endObject();
                return;
            } else
            {
                writer.beginObject();
                objectEncoder.a(o, this);
                writer.endObject();
                return;
            }
        }
    }

    public final void g()
    {
        if (!this.a)
        {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
