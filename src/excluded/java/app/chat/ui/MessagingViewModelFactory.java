/*
 * Provider that builds a new zendesk.classic.messaging.ui.d_2 on each get call from five injected
 * sources. configProvider.a is read directly, and the other four are fetched through get and cast
 * to the constructor's parameter types.
 */
package app.chat.ui;

import jt.ExpandToggle;

public final class MessagingViewModelFactory implements oo.c_2 {
	public final oo.d_2 configProvider;

	public final jt.g_2 clientProvider;

	public final jt.f_2 stateProvider;

	/**
	 * inputProvider and uiProvider share the type oo.g_2, so swapping them in the constructor
	 * compiles but fails the casts in get.
	 */
	public final oo.g_2 inputProvider;

	public final oo.g_2 uiProvider;

	public MessagingViewModelFactory(oo.d_2 configProvider, jt.g_2 clientProvider, jt.f_2 stateProvider,
			oo.g_2 inputProvider, oo.g_2 uiProvider) {
		super();
		this.configProvider = configProvider;
		this.clientProvider = clientProvider;
		this.stateProvider = stateProvider;
		this.inputProvider = inputProvider;
		this.uiProvider = uiProvider;
	}

	@Override
	public final Object get() {
		// A provider that yields the wrong type surfaces here as a ClassCastException, not when
		// the factory is built.
		return new zendesk.classic.messaging.ui.d_2((k.d_2) configProvider.a, (zendesk.classic.messaging.h_2) clientProvider.get(),
				(jt.p_2) stateProvider.get(), (zendesk.classic.messaging.ui.b_2) inputProvider.get(), (ExpandToggle) uiProvider.get());
	}
}
