/*
 * Builds the in-game store overlay content from the ZenbeTor view model. It remembers a Boolean
 * state and hands its value, with a remembered PurchaseCompletionCollector, to y0_2.d. It then
 * reads four flows (store UI state, category state, purchase state and the dialog view model's
 * storeStateFlow) into state objects. These, with the Android Context and Activity, go to a
 * StatusBarComposable that is passed as content to u3.k_2.a. Remembered slots are read in call
 * order with no keys, so the sequence of rememberedValue calls must not vary between
 * recompositions.
 */
package app.ingameoverlay;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ap.Unit;

import app.discover.GarlaDorUiState;

import g1.Composer;
import g1.l4_2;
import g1.x1_2;
import g1.y0_2;

import zenbetor.ui.store.StoreScreenUiState;

import pp.Function0;
import pp.Function2;

import u3.j0_2;

public final class ContentComposable implements Function2 {
    public final ZenbeTor viewModel;

    public ContentComposable(ZenbeTor zenbeTor) {
        this.viewModel = zenbeTor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        // D gets the low bit of the changed value and whether its two low bits differ from 2. When
        // it returns false, the whole body is skipped through skipToGroupEnd.
        if (composer.D(intValue & 1, (intValue & 3) != 2)) {
            Object[] inputs = new Object[0];
            Object initialState = composer.rememberedValue();
            Composer.a_2.a empty = Composer.a_2.a;
            // The sentinel in Composer.a_2.a marks an empty slot, so the e9.b_2 initializer is
            // built once and reused on every later recomposition.
            if (initialState == empty) {
                initialState = new e9.b_2(1);
                composer.updateRememberedValue(initialState);
            }
            x1_2 mutableState = (x1_2) r1.b_2.b(inputs, (Function0) initialState, composer);
            Boolean value = (Boolean) mutableState.getValue();
            boolean stateChanged = composer.L(mutableState);
            ZenbeTor viewModel = this.viewModel;
            // Uses | rather than || so both L and m always run, whatever the first one returns.
            boolean invalid = stateChanged | composer.m(viewModel);
            Object collector = composer.rememberedValue();
            // The collector is rebuilt when the state or view model check reports a change, or
            // when nothing is cached yet, so it never keeps an older view model or state.
            if (invalid || collector == empty) {
                collector = new ZenbeTor.PurchaseCompletionCollector(viewModel, mutableState, null);
                composer.updateRememberedValue(collector);
            }
            y0_2.d(composer, value, (Function2) collector);
            // Each flow read here is handed to StatusBarComposable below, which reads their values
            // during its own composition.
            final x1_2 collectAsState = l4_2.b(viewModel.getStoreViewModel().uiState, new StoreScreenUiState(null, null, 1023), null, composer, 0, 2);
            final x1_2 collectAsState2 = l4_2.b(viewModel.getStoreCategoryViewModel().categoryState, new GarlaDorUiState(0), null, composer, 0, 2);
            final x1_2 collectAsState3 = l4_2.c(viewModel.getStoreViewModel().purchaseState, composer);
            final x1_2 collectAsState4 = l4_2.c(((InGameOverlayViewModel) viewModel.dialogViewModel.getValue()).storeStateFlow, composer);
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b_4);
            final Activity activity = (Activity) composer.consume(e.o_2.a);
            // Without an Activity the body returns early. By then the flows have already been
            // read, but no dismiss action or store content has been built.
            if (activity == null) {
                return Unit.INSTANCE;
            }
            boolean viewModelChanged = composer.m(viewModel);
            Object dismiss = composer.rememberedValue();
            // Only a view model change or an empty slot rebuilds the DismissAnalyticsAction.
            if (viewModelChanged || dismiss == empty) {
                dismiss = new DismissAnalyticsAction(viewModel);
                composer.updateRememberedValue(dismiss);
            }
            Function0 function0 = (Function0) dismiss;
            // The same function0 is passed both as u3.k_2.a's first argument and into
            // StatusBarComposable, so both share one dismiss callback; 432 and 0 go through as the
            // trailing int arguments.
            u3.k_2.a(function0, new j0_2(false, false, 37), o1.h_2.b(1458988467, new StatusBarComposable(viewModel, context, activity, collectAsState4, function0, collectAsState, collectAsState2, collectAsState3), composer), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
