/*
 * Turns a stored item into one event for onResult. Kind 0 treats item as a LoginFailedDialogState
 * and sends DismissLoginError carrying its exception. Any other kind treats it as a NewsItem and
 * sends NewsClicked with its slug. The constructor takes kind last, although the field comes
 * first.
 */
package app.welcome;

import com.quadavex.ssom.networking.data.NewsItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import lobby.discover.DiscoverScreenEvent;

public final class NewsAction implements Function0 {

    public final int kind;

    public final Function1 onResult;

    public final Object item;

    public NewsAction(Function1 onResult, Object item, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                LoginFailedDialogState state = (LoginFailedDialogState) item;
                // The exception is read when invoke runs, not when the action is built.
                WelcomeEvent.DismissLoginError event = new WelcomeEvent.DismissLoginError(state.getException());
                onResult.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                NewsItem newsItem = (NewsItem) item;
                // Only the slug goes into the event, not the whole NewsItem.
                DiscoverScreenEvent.NewsClicked event = new DiscoverScreenEvent.NewsClicked(newsItem.getSlug());
                onResult.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }

}
