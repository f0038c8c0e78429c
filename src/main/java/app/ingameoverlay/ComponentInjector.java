/*
 * Declares the inject method that both onAttach overloads in BaseHiltFragment call on the
 * generated component after casting it to this type.
 */
package app.ingameoverlay;

public interface ComponentInjector {
    void inject(ZenbeTor dialog);
}
