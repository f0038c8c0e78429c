package app.di;

import lobby.LobbyComponentInjector;

import com.quadavex.ssom.game.SSOClientActivity_GeneratedInjector;
import com.quadavex.ssom.registration.verify.VerificationActivity_GeneratedInjector;

/**
 * Gathers the activity injector interfaces, so that one ActivityInjectorImpl serves the game,
 * lobby and verification screens.
 */
public abstract class ActivityInjectorBase implements
        SSOClientActivity_GeneratedInjector,
        LobbyComponentInjector,
        VerificationActivity_GeneratedInjector,
        jo.a_2,
        jo.f_2,
        ko.e_2.a_2,
        no.a_2 {
}
