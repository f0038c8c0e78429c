/*
 * Builds a new ui b_2 view object on each get() call from five injected providers. These supply an
 * event sink, a messaging b_2, a message formatter, a StoreScreenViewModel and a typing handler,
 * passed in that order.
 */
package app.chat.ui;

import core.EventSink;
import core.EventSinkFactory;
import core.MessageFormatter;
import core.MessageFormatterFactory;
import core.StoreScreenViewModel;
import core.TypingHandler;
import core.TypingHandlerFactory;
import inject.Factory;
import inject.Provider;

public final class MessagingViewProvider implements Factory {
    public final EventSinkFactory transcriptProvider;
    public final Provider configProvider;
    public final MessageFormatterFactory formatterProvider;
    public final Provider attachmentsProvider;
    public final TypingHandlerFactory typingProvider;

    public MessagingViewProvider(EventSinkFactory transcriptProvider, Provider configProvider, MessageFormatterFactory formatterProvider, Provider attachmentsProvider, TypingHandlerFactory typingProvider) {
        this.transcriptProvider = transcriptProvider;
        this.configProvider = configProvider;
        this.formatterProvider = formatterProvider;
        this.attachmentsProvider = attachmentsProvider;
        this.typingProvider = typingProvider;
    }

    @Override
    public final Object get() {
        // The field names differ from the types cast: transcriptProvider yields the EventSink and
        // attachmentsProvider the StoreScreenViewModel. A provider returning the wrong type fails
        // here with ClassCastException, not at construction.
        return new zendesk.classic.messaging.ui.b_2((EventSink) transcriptProvider.get(), (zendesk.classic.messaging.b_2) configProvider.get(), (MessageFormatter) formatterProvider.get(), (StoreScreenViewModel) attachmentsProvider.get(), (TypingHandler) typingProvider.get());
    }
}
