/*
 * Builds the chat view object on each get() call. It pulls the strings, theme, event sink, input
 * settings, avatar binder and enabled flag from the injected providers, creates a fresh
 * CellStateFactory, and passes all seven to the c_2 constructor in that order.
 */
package app.chat.ui;

import cells.CellStateFactory;
import core.EventSink;
import core.EventSinkFactory;
import inject.Factory;
import inject.Provider;
import theme.Theme;

public final class ChatViewProvider implements Factory {
    public final Provider stateProvider;
    public final Provider themeProvider;
    public final EventSinkFactory repositoryProvider;
    public final Provider inputProvider;
    public final Provider notificationProvider;
    public final Provider enabledProvider;

    public ChatViewProvider(Provider stateProvider, Provider themeProvider, EventSinkFactory repositoryProvider, Provider inputProvider, Provider notificationProvider, Provider enabledProvider) {
        this.stateProvider = stateProvider;
        this.themeProvider = themeProvider;
        this.repositoryProvider = repositoryProvider;
        this.inputProvider = inputProvider;
        this.notificationProvider = notificationProvider;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if a provider returns another type. The field names
        // do not match the types cast, so stateProvider supplies the ResourceStrings and
        // notificationProvider the AvatarBinder.
        ResourceStrings strings = (ResourceStrings) stateProvider.get();
        Theme theme = (Theme) themeProvider.get();
        EventSink eventSink = (EventSink) repositoryProvider.get();
        zendesk.classic.messaging.b_2 input = (zendesk.classic.messaging.b_2) inputProvider.get();
        Object avatarBinder = notificationProvider.get();
        // A new CellStateFactory is made on every call, so separate views never share one.
        CellStateFactory cellStateFactory = new CellStateFactory();
        // Unboxing needs enabledProvider to yield a non-null Boolean; a null throws
        // NullPointerException here.
        boolean enabled = ((Boolean) enabledProvider.get()).booleanValue();
        return new zendesk.classic.messaging.ui.c_2(strings, theme, eventSink, input, (AvatarBinder) avatarBinder, cellStateFactory, enabled);
    }
}
