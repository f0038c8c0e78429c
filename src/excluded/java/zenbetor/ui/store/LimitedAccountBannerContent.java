/*
 * Renders the limited-account banner as composable content. invoke emits a box layout node,
 * formats the account's limitedAccountDate with the date format Android gives for the current
 * Context, and resolves the shop banner string with that date. It then draws a heads-up text card
 * inside the box. The date string and the click action are kept in remembered slots. The action is
 * a LimitedAccountBannerAction, which tracks an analytics event and writes false into
 * bannerVisibleState.
 */
package zenbetor.ui.store;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.ui.node.e_2$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import analytics2.Analytics;

import boxlayout.BoxMeasurePolicies;

import app.card.CardComponents;
import card.CardStyle;

import updater.ComposerHelpers;

import com.google.protobuf.r1_2;

import errors.ComposerErrors;

import runtime.Composer;
import runtime.ComposeTheme;
import runtime.EmptyComposerSlot;
import runtime.MutableState;

import java.util.Date;

import functions.Function0;
import functions.Function2;

import measure.MeasurePolicy;

import nodes.NodeApplier;

import json.Alignment;
import json.Modifier;
import json.ModifierHelpers;

import lang.Unit;

public final class LimitedAccountBannerContent implements Function2 {
    /**
     * Analytics object handed to the card's click action; when composer.changed reports a
     * different object, that action is rebuilt.
     */
    public final Analytics viewModel;
    public final StoreScreenUiState accountState;
    /**
     * Shared state that the click action sets to false; this class only passes it through.
     */
    public final MutableState bannerVisibleState;

    public LimitedAccountBannerContent(Analytics viewModel, StoreScreenUiState accountState, 
                                      MutableState bannerVisibleState) {
        this.viewModel = viewModel;
        this.accountState = accountState;
        this.bannerVisibleState = bannerVisibleState;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int i = (Integer)value2;
        // Composes only when the composer reports work for these flags, given the low bit of i and
        // whether its two low bits equal 2; otherwise the else branch skips the group.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Modifier.ModifierCompanion companion = Modifier.ModifierCompanion.INSTANCE;
            Modifier widthModifier = androidx.compose.foundation.layout.b_2.n(companion, 600);
            MeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicy(Alignment.AlignmentCompanion.Default, false);
            // Node properties are gathered before startNode so the setters below can write them
            // onto the node right after it is created or reused.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            ComposeTheme theme = composer.getTheme();
            Modifier materializedModifier = ModifierHelpers.materialize(composer, widthModifier);
            NodeApplier.CONSTRUCTOR.getClass();
            e_2$a constructor = NodeApplier.NodeApplierFactory.ComposeUiNodeConstructor;
            // Without an applier no node can be emitted, so the error path runs instead of
            // composing.
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            // Emits the layout node that hosts the banner.
            composer.startNode();
            // On first composition a fresh node is built with the constructor; on later ones the
            // node already at this position is reused, and only its properties are written again.
            if (composer.inserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelpers.set(composer, measurePolicy, NodeApplier.NodeApplierFactory.SetMeasurePolicy);
            ComposerHelpers.set(composer, theme, NodeApplier.NodeApplierFactory.SetDensity);
            ComposerHelpers.setInt(composer, compositeKeyHash, NodeApplier.NodeApplierFactory.SetCompositeKeyHash);
            ComposerHelpers.init(composer, NodeApplier.NodeApplierFactory.SetResolvedCompositionLocals);
            ComposerHelpers.set(composer, materializedModifier, NodeApplier.NodeApplierFactory.SetModifier);
            Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.b_4);
            // The two rememberedValue calls in this method read consecutive slots, so their order
            // must stay the same in every composition.
            Object dateString = composer.rememberedValue();
            EmptyComposerSlot emptySlot = Composer.Companion.Empty;
            // The formatted date is computed once and remembered.
            if (dateString == emptySlot) {
                Date deletionDate = accountState.limitedAccountDate;
                String formattedDate;
                // A null date and a null from the formatter both end as the empty string, so the
                // resource argument is never null; a missing limitedAccountDate yields "".
                if (deletionDate != null) {
                    java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
                    formattedDate = dateFormat.format(deletionDate);
                } else {
                    formattedDate = null;
                }
                if (formattedDate == null) {
                    formattedDate = "";
                }
                dateString = formattedDate;
                composer.updateRememberedValue(dateString);
            }
            String bannerText = r1_2.b(com.quadavex.ssom.R.string.limited_account_banner_description_shop, new Object[]{(String)dateString}, composer);
            CardStyle headsUpStyle = CardStyle.HeadsUp;
            Analytics analyticsViewModel = viewModel;
            // The action is rebuilt only when the analytics object changed or the slot is still
            // empty; bannerVisibleState is not part of this check.
            boolean needsAction = composer.changed(analyticsViewModel);
            Object cachedAction = composer.rememberedValue();
            if (needsAction || cachedAction == emptySlot) {
                cachedAction = new LimitedAccountBannerAction(analyticsViewModel, bannerVisibleState);
                composer.updateRememberedValue(cachedAction);
            }
            // The card is emitted between startNode and endNode, so it becomes the box's child;
            // the remembered action is its Function0 callback.
            CardComponents.drawTextCard(bannerText, companion, headsUpStyle, null, null, null, null, null, null, null, (Function0) cachedAction, composer, 432, 1016);
            composer.endNode();
        } else {
            // Nothing needs recomposing, so the composer jumps over this group together with the
            // node it holds.
            composer.skipToGroupEnding();
        }
        return Unit.INSTANCE;
    }
}
