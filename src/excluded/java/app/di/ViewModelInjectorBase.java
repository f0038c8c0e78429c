package app.di;

/**
 * Interfaces implemented by ViewModelMapFactory. Adding one here requires a matching override
 * there.
 */
abstract public class ViewModelInjectorBase implements jo.d_2.d_3, no.a_2 {
}
