/*
 * Each invoke builds a fresh copy through create, carrying over only the analytics reference. It
 * then runs the body at once, which finishes in a single step by tracking the welcome
 * confirm-identity screen event and returning Unit.
 */
package app.account

import analytics2.Analytics
import analytics2.ScreenEvent

// Suspend block that reports the confirm-identity screen event.
@gp.e_2(
    c = "com.quadavex.ssom.lobby.ui.welcome.components.RegisterWihGoogleConfirmCreationComponentKt\$ConfirmCreationDialog\$2\$1",
    f = "RegisterWihGoogleConfirmCreationComponent.kt",
    l = [],
    m = "invokeSuspend"
)
internal class ConfirmCreationEffect(
    @JvmField val analytics: Analytics,
    completion: ep.d_2<in ConfirmCreationEffect>?
) : gp.i_2(2, completion as ep.d_2<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is dropped, so only analytics and the completion reach the new instance.
     */
    override fun create(value: Any?, completion: ep.d_2<*>): ep.d_2<Unit> {
        return ConfirmCreationEffect(analytics, completion as ep.d_2<in ConfirmCreationEffect>) as ep.d_2<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as `is`.e0_2, p2 as ep.d_2<*>) as ConfirmCreationEffect).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ap.p_2.b(result)
        analytics.track(ScreenEvent.WelcomeScreen.WelcomeConfirmIdentityDetails)
        return Unit
    }
}
