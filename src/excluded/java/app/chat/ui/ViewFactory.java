/*
 * Provider whose get calls dependency.get, discards the result and returns a new AvatarBinder each
 * time.
 */
package app.chat.ui;

public final class ViewFactory implements oo.c_2 {
	public final jt.h_2 dependency;

	public ViewFactory(jt.h_2 dependency) {
		super();
		this.dependency = dependency;
	}

	@Override
	public final Object get() {
		dependency.get();
		return new AvatarBinder();
	}
}
