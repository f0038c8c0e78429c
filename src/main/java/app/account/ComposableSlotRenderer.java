/*
 * Binds the arguments of LoginWithEmailPasswordComponent so it can run as a composable lambda
 * given only a composer: modifier, text, the three actions and the content slot pass through
 * unchanged.
 */
package app.account;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableSlotRenderer implements Function2 {
   public final Modifier modifier;
   public final String text;
   public final Function0 header;
   public final Function0 body;
   public final Function0 footer;
   public final Function2 content;
   public final int flags;
   public final int extraFlags;

   /**
    * Unlike flags, which feeds the changed value, extraFlags is forwarded as is.
    */
   public ComposableSlotRenderer(Modifier modifier, String text, Function0 header, Function0 body, Function0 footer, Function2 content, int flags, int extraFlags) {
      this.modifier = modifier;
      this.text = text;
      this.header = header;
      this.body = body;
      this.footer = footer;
      this.content = content;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The incoming changedArg is ignored; the stored flags alone decide the changed value, so
      // repeated calls always pass the same number.
      Composer composer = (Composer)composerArg;
      // flags | 1 sets the lowest bit before updateChangedFlags, e.g. flags = 4 gives 5; extraFlags is
      // forwarded unchanged as the last argument.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      LoginWithEmailPasswordComponentKt.LoginWithEmailPasswordComponent(this.modifier, this.text, this.header, this.body, this.footer, this.content, composer, changed, this.extraFlags);
      return Unit.INSTANCE;
   }
}
