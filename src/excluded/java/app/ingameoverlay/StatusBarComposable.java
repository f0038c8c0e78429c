/*
 * Draws the store overlay inside a full-size layout node. It first passes the dialog window to
 * n0_2.a and hides the system bars, then emits the store screen, a close button, an animated panel
 * for the current SKU and, when a PurchaseCompleted event is present, a purchase success dialog.
 * The states captured from ContentComposable drive each part: titleState and subtitleState feed
 * StoreScreen, contentState sets the panel's visibility, and bottomSheetState decides both the
 * dialog and what the close button does. Callbacks are remembered and rebuilt only when the values
 * they capture change.
 */
package app.ingameoverlay;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.foundation.layout.FillElement;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.n0_2;
import androidx.core.view.q0_2;
import androidx.core.view.r0_2;
import androidx.core.view.u_2;

import ap.Unit;

import app.discover.SkuUiState;
import app.discover.GarlaDorUiState;
import app.events.AppEvent;
import app.theme3.DialogComposables;
import app.ui.label.IconButtons;

import b2.n1_2;

import app.caltedor.d0_2;

import g1.Composer;
import g1.State;
import g1.u2_2;
import g1.x1_2;

import zenbetor.ui.store.PurchaseSuccessDialog;
import zenbetor.ui.store.StoreScreenUiKt;
import zenbetor.ui.store.StoreScreenUiState;

import pp.Function0;
import pp.Function1;
import pp.Function2;

import r2.v0_2;

import u1.Modifier;

import w.b2_2;
import w.h0_2;
import w.h1_2;
import w.j1_2;
import w.p1_2;

import app.anim.e2_2;
import app.anim.g2_2;

public final class StatusBarComposable implements Function2 {
    public final ZenbeTor viewModel;

    public final Context context;

    public final Activity activity;

    public final State bottomSheetState;

    public final Function0 onDismiss;

    public final State titleState;

    public final State subtitleState;

    public final State contentState;

    /**
     * Parameter order differs from field order. The first x1_2, state, becomes bottomSheetState
     * and carries the dialog view model's storeStateFlow. mutableState, mutableState2 and
     * mutableState3 carry the store UI state, the category state and the purchase state.
     */
    public StatusBarComposable(ZenbeTor zenbeTor, Context context, Activity activity, x1_2 state, Function0 function0, x1_2 mutableState, x1_2 mutableState2, x1_2 mutableState3) {
        this.viewModel = zenbeTor;
        this.context = context;
        this.activity = activity;
        this.bottomSheetState = state;
        this.onDismiss = function0;
        this.titleState = mutableState;
        this.subtitleState = mutableState2;
        this.contentState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        if (composer.D(intValue & 1, (intValue & 3) != 2)) {
            Window findWindow = DialogComposables.findWindow(composer);
            // With no window found, the inset changes are skipped, but the layout below is still
            // emitted.
            if (findWindow != null) {
                n0_2.a(findWindow, false);
                View decorView = findWindow.getDecorView();
                u_2 u_2Var = new u_2(decorView);
                q0_2 controller;
                // API 35 and above use the r0_2 controller; both controller types are built from
                // the same window and decor-view wrapper.
                if (Build.VERSION.SDK_INT >= 35) {
                    controller = new r0_2(findWindow, u_2Var);
                } else {
                    controller = new q0_2(findWindow, u_2Var);
                }
                int systemBars = WindowInsetsCompat.Type.systemBars();
                // bit 8 is handled separately from the other system bar types
                if ((systemBars & 8) != 0) {
                    controller.f.a.a();
                }
                // Clearing bit 8 keeps hide from acting on that type again. For example, if
                // systemBars returned 15, hide would receive 7.
                int remainingBars = systemBars & ~8;
                controller.e.hide(remainingBars);
                controller.f();
            }
            // The same fillElement is used for the box node's modifier, for StoreScreen and for
            // the animated panel.
            FillElement fillElement = androidx.compose.foundation.layout.b_2.c;
            v0_2 measurePolicy = f0.j_2.d(u1.c_2.a_2.a, false);
            int keyHash = Long.hashCode(composer.x());
            u2_2 localMap = composer.B();
            Modifier modifier = u1.h_2.c(composer, fillElement);
            androidx.compose.ui.node.e_2.a nodeFactory = t2.e_2.a_2.b_4;
            // Emitting the node requires composer.v() to be non-null. Otherwise as.d_2.d() is
            // called, and if it returns, throw null raises a NullPointerException.
            if (composer.v() == null) {
                as.d_2.d();
                throw null;
            }
            composer.s();
            // When n() is true the node is created from nodeFactory; otherwise C() is called. The
            // n1_2 calls that follow then pass the measure policy, local map, key hash and
            // modifier to it.
            if (composer.n()) {
                composer.u(nodeFactory);
            } else {
                composer.C();
            }
            n1_2.i(composer, measurePolicy, t2.e_2.a_2.f_4);
            n1_2.i(composer, localMap, t2.e_2.a_2.e_4);
            n1_2.g(composer, keyHash, t2.e_2.a_2.g);
            n1_2.h(composer, t2.e_2.a_2.h);
            n1_2.i(composer, modifier, t2.e_2.a_2.d_4);
            StoreScreenUiState uiState = (StoreScreenUiState) this.titleState.getValue();
            GarlaDorUiState categoryState = (GarlaDorUiState) this.subtitleState.getValue();
            float offset = 0;
            ZenbeTor viewModel = this.viewModel;
            boolean viewModelChanged = composer.m(viewModel);
            Context context = this.context;
            // Uses | so that the view model, context and activity checks all run. The action
            // handler is rebuilt if any of them differ.
            boolean contextChanged = viewModelChanged | composer.m(context);
            Activity activity = this.activity;
            boolean activityChanged = contextChanged | composer.m(activity);
            Object actionHandler = composer.rememberedValue();
            Composer.a_2.a empty = Composer.a_2.a;
            if (activityChanged || actionHandler == empty) {
                actionHandler = new StoreActionHandler(viewModel, context, activity);
                composer.updateRememberedValue(actionHandler);
            }
            // titleState holds the StoreScreenUiState and subtitleState holds the GarlaDorUiState.
            // 3456 and 0 are passed through as StoreScreen's trailing int arguments.
            StoreScreenUiKt.StoreScreen(uiState, categoryState, fillElement, offset, (Function1) actionHandler, composer, 3456, 0);
            State bottomSheetState = this.bottomSheetState;
            // The dismiss action captures three values and is rebuilt when bottomSheetState, the
            // view model or onDismiss changes.
            boolean sheetChanged = composer.L(bottomSheetState) | composer.m(viewModel);
            Function0 onDismiss = this.onDismiss;
            boolean dismissChanged = sheetChanged | composer.L(onDismiss);
            Object dismissAction = composer.rememberedValue();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new DismissAction(viewModel, onDismiss, bottomSheetState);
                composer.updateRememberedValue(dismissAction);
            }
            // What the close button does is decided at click time from bottomSheetState: with a
            // completed purchase it clears storeState, otherwise it runs onDismiss.
            IconButtons.CloseIconButton(null, false, null, (Function0) dismissAction, composer, 6, 7);
            State contentState = this.contentState;
            // The SKU panel is shown only while the purchase state holds a non-null SkuUiState.
            boolean z = (SkuUiState) contentState.getValue() != null;
            e2_2 enterSpec = x.l.c(300, 2, x.c0_2.a);
            Object enterOffset = composer.rememberedValue();
            // Each d0_2 is remembered in its own slot, so the enter and exit lambdas are separate
            // objects even though both are built with 3.
            if (enterOffset == empty) {
                enterOffset = new d0_2(3);
                composer.updateRememberedValue(enterOffset);
            }
            Function1 function1 = (Function1) enterOffset;
            g2_2 unusedSpec = w.r0_2.a_5;
            h1_2 h1_2VarE = new h1_2(function1);
            w.n1_2 n1_2Var = new w.n1_2(new w.e2_2(null, new b2_2(h1_2VarE, enterSpec), null, null, null, 125));
            // The exit spec is built with 6 and null where the enter spec used 2 and x.c0_2.a;
            // both use 300.
            e2_2 exitSpec = x.l.c(300, 6, null);
            Object exitOffset = composer.rememberedValue();
            if (exitOffset == empty) {
                exitOffset = new d0_2(3);
                composer.updateRememberedValue(exitOffset);
            }
            Function1 function12 = (Function1) exitOffset;
            j1_2 j1_2VarH = new j1_2(function12);
            // The panel content is a ContentWrapperHolder over the activity, the purchase state
            // and the view model. 199728 and 16 are the trailing int arguments.
            h0_2.c(z, fillElement, n1_2Var, new p1_2(new w.e2_2(null, new b2_2(j1_2VarH, exitSpec), null, null, null, 125)), null, o1.h_2.b(-1486172523, new ContentWrapperHolder(activity, contentState, viewModel), composer), composer, 199728, 16);
            AppEvent.PurchaseCompleted purchaseCompleted = (AppEvent.PurchaseCompleted) bottomSheetState.getValue();
            // Without a completed purchase nothing more is emitted in this branch. With one, its
            // fields fill the success dialog.
            if (purchaseCompleted == null) {
                composer.M(560522764);
            } else {
                composer.M(560522765);
                String str = purchaseCompleted.offerType;
                boolean z2 = purchaseCompleted.isDoubleStarCoins;
                String str2 = purchaseCompleted.productName;
                double d = purchaseCompleted.amount;
                String str3 = purchaseCompleted.currency;
                String str4 = purchaseCompleted.renewalText;
                boolean z3 = purchaseCompleted.hasHorses;
                // The po.i_2 action has no inputs, so it is remembered once. The confirm action
                // captures onDismiss, so it is rebuilt whenever L reports a change in it.
                Object secondaryAction = composer.rememberedValue();
                if (secondaryAction == empty) {
                    secondaryAction = new po.i_2(1);
                    composer.updateRememberedValue(secondaryAction);
                }
                Function0 function04 = (Function0) secondaryAction;
                boolean zChanged = composer.L(onDismiss);
                Object confirmAction = composer.rememberedValue();
                if (zChanged || confirmAction == empty) {
                    confirmAction = new w0.h_2(1, onDismiss);
                    composer.updateRememberedValue(confirmAction);
                }
                // Fields are reordered for the dialog: productName, amount, currency, offerType,
                // hasHorses, isDoubleStarCoins, then a fixed true and null, then renewalText.
                // offerType and hasHorses therefore come before isDoubleStarCoins.
                PurchaseSuccessDialog.showPurchaseSuccess(str2, d, str3, str, z3, z2, true, null, str4, function04, (Function0) confirmAction, composer, 806879232, 128);
            }
            composer.E();
            composer.K();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
