/*
 * A single-method injection target that ChatDialogFragmentBase reaches by casting its generated
 * component.
 */
package app.chat;

public interface ChatFragmentInjector {
    void inject(ChatDialogFragment fragment);
}
