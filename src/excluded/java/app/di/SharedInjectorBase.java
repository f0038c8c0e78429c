package app.di;

/**
 * Interfaces implemented by SingletonComponent_Impl. Adding one here obliges that class to
 * implement its methods.
 */
abstract public class SharedInjectorBase implements fo.a_2, ko.a_2.a_3, ko.c_2.c_3, no.a_2 {
}
