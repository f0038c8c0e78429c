/*
 * A recompose lambda that re-runs ReviewPromptDialog with the captured feedback view model and
 * action. The int constructor argument is dropped. Compose's changed argument is unboxed and
 * ignored, the flags come from updateChangedFlags(1), and 0 is passed last.
 */
package reviewprompt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewModelActionHandler implements Function2 {
    public final FeedbackRequestViewModel viewModel;

    public final Function0 action;

    public ViewModelActionHandler(
            FeedbackRequestViewModel feedbackRequestViewModel,
            Function0 function0,
            int n
    ) {
        this.viewModel = feedbackRequestViewModel;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        ((Number) n).intValue();

        int id = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewPromptDialogKt.ReviewPromptDialog(
                viewModel, 
                action, 
                composer, 
                id,
                0
        );

        return Unit.INSTANCE;
    }
}
