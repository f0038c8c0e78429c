/*
 * Zero-argument callback with three behaviors keyed by kind. Kind 1 sets a
 * ChangePasswordViewModel's loading state to false. Kind 0 sends AgeIncremented to a Function1.
 * Any other kind selects all text in a TextFieldStateHolder, reports the new value, then stores
 * the selection and notifies the holder. Each path returns Unit.
 */
package pelnefen;

import lang.Unit;

import app.ui.changepassword.ChangePasswordViewModel;

import flow.ValueFlow;

import textlayout.TextRange;
import textlayout.TextRangeKt;

import input.TextFieldValue;

import functions.Function0;
import functions.Function1;

import textinput.TextFieldStateHolder;

public final class TextFieldActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public TextFieldActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                ValueFlow loadingState = ((ChangePasswordViewModel) target).loadingState;
                Boolean falseValue = Boolean.FALSE;
                // getClass() on a null loadingState throws NullPointerException here, before
                // update is reached.
                loadingState.getClass();
                loadingState.update(null, falseValue);
                return Unit.INSTANCE;
            }
            case 0: {
                ((Function1) target).invoke(PelneFenEvent.AgeIncremented.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // Selects the whole text.
                TextFieldStateHolder holder = (TextFieldStateHolder) target;
                // For the text "hello" the selection runs from 0 to 5; empty text gives 0 to 0.
                TextFieldValue updated = TextFieldStateHolder.of(
                        holder.text().annotatedText,
                        TextRangeKt.create(0, holder.text().annotatedText.text.length())
                );

                // The callback runs before lastSelection and value are updated, so it sees the
                // holder's earlier selection state.
                holder.onValueChange.invoke(updated);

                long selection = updated.selection;
                holder.lastSelection = new TextRange(selection);

                holder.value = TextFieldValue.copy(holder.value, null, selection, 5);
                holder.notifyChanged(true);

                return Unit.INSTANCE;
            }
        }
    }
}
