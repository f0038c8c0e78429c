/*
 * Compose content for a list of ConsentFlag items. It groups the flags by group name in first-seen
 * order, shows a header for each named group and a checkbox row per flag. After the groups it
 * draws the notification settings section and a full-width box holding a save label. Toggle and
 * save handlers are cached in composer slots and rebuilt only when their inputs change or the slot
 * holds Composer.a_2.a. Each composer.M is matched by composer.E, and the box node opened by
 * composer.s ends with composer.K, so these calls must stay paired and in order.
 */
package app.consent;

import androidx.compose.ui.node.e_2$a;

import ap.Unit;

import app.actions.InvokeAction;
import app.theme2.WarningColors;
import app.ui.label.CheckboxKt;
import app.ui.label.LabelComponents;
import app.ui.label.LabelSpec;
import app.ui2.Resource;

import b2.n1_2;

import app.compose.i6_2;

import com.google.protobuf.r1_2;
import com.quadavex.ssom.common.data.ConsentFlag;

import e3.e3_2;

import f0.g2_2;
import f0.y_2;

import g1.Composer;
import g1.u2_2;
import g1.v4_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pp.Function0;
import pp.Function1;
import pp.Function2;

import r2.MeasurePolicy;

import u1.Modifier;

import unnamed.AppThemeLocals;
import unnamed.AppTypography;

public final class ConsentFlagsContent implements Function2 {
   /**
    * Cast to Resource.Data when content runs, so it must be a Data state whose data is a List of
    * ConsentFlag.
    */
   public final Resource state;
   public final y_2 colors;
   public final Function0 onFlagChange;
   public final Function1 onFlagToggle;
   public final boolean enabled;
   public final Function0 onSave;

   public ConsentFlagsContent(Resource state, y_2 colors, Function0 onFlagChange, Function1 onFlagToggle, boolean enabled, Function0 onSave) {
      this.state = state;
      this.colors = colors;
      this.onFlagChange = onFlagChange;
      this.onFlagToggle = onFlagToggle;
      this.enabled = enabled;
      this.onSave = onSave;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // True only while the first group is drawn, giving that group's header no top padding.
      boolean firstGroup = true;
      // composer.D gets bit 0 of changed and whether bits 0–1 differ from 2; when it returns
      // false, only composer.w is called.
      if (composer.D(changed & 1, (changed & 3) != 2)) {
         Iterable flags = (List)((Resource.Data)this.state).data;
         // group the flags by their group name, keeping the original order
         LinkedHashMap groups = new LinkedHashMap();
         for (Object item : flags) {
            ConsentFlag flag = (ConsentFlag)item;
            String group = flag.getGroup();
            // Flags without a group share the empty-string key and are drawn with no header.
            if (group == null) {
               group = "";
            }

            // Example: flags in groups A, B, A give A with the first and third flags and B with
            // the second; A is drawn before B because LinkedHashMap keeps insertion order.
            Object members = groups.get(group);
            if (members == null) {
               members = new ArrayList();
               groups.put(group, members);
            }

            ((List)members).add(item);
         }

         composer.M(-464023743);
         Iterator iterator = groups.entrySet().iterator();
         Modifier.a_2 companion;
         Object empty;

         while(true) {
            boolean hasNext = iterator.hasNext();
            // Set on every pass so both are ready after the loop, where the box and save action
            // use them.
            companion = Modifier.a_2.b;
            empty = Composer.a_2.a;
            if (!hasNext) {
               break;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            // Both branches open a group, with different keys, so the composer.E below closes
            // either one.
            if (((CharSequence)entry.getKey()).length() > 0) {
               composer.M(2063682209);
               String groupName = (String)entry.getKey();
               e3_2 headerStyle = ((AppTypography)composer.g(AppThemeLocals.typography)).smallBold;
               // The top padding argument is 0 for the first group and 8 for each later one.
               i6_2.b(groupName, g2_2.i(companion, 0.0F, firstGroup ? (float)0 : 8, 0.0F, 4, 5), 0L, null, 0L, null, 0L, null,
                     null, 0L, 0, false, 0, 0, headerStyle, composer, 0, 0, 131068);
            } else {
               composer.M(2058402661);
            }

            composer.E();
            composer.M(-464004514);

            for (ConsentFlag flag : (Iterable<ConsentFlag>)entry.getValue()) {
               // The title is appended as plain text into an annotated string for the checkbox
               // label.
               e3.c_2.b_2 builder = new e3.c_2.b_2();
               String title = flag.getTitle();
               builder.n.append((CharSequence)title);
               e3.c_2 text = builder.f();
               v4_2 typographyLocal = AppThemeLocals.typography;
               e3_2 titleStyle = ((AppTypography)composer.g(typographyLocal)).titleStyle;
               long color = WarningColors.accent;
               String description = flag.getDescription();
               e3_2 descriptionStyle = ((AppTypography)composer.g(typographyLocal)).descriptionStyle;
               boolean checked = flag.isChecked();
               Function1 onFlagToggle = this.onFlagToggle;
               // The handler is rebuilt when onFlagToggle or this flag changes; otherwise the
               // ConsentToggleHandler kept in the slot is reused.
               boolean handlerChanged = composer.L(onFlagToggle) | composer.m(flag);
               Object handler = composer.h();
               if (handlerChanged || handler == empty) {
                  handler = new ConsentToggleHandler(onFlagToggle, flag);
                  composer.F(handler);
               }

               CheckboxKt.CheckboxWithAnnotatedText(text, checked, (Function1)handler, description, descriptionStyle, color, titleStyle, null, composer, 0, 384);
            }

            composer.E();
            // Cleared after the first group, so later headers get the 8 padding.
            firstGroup = false;
         }

         composer.E();
         // Drawn once, after all groups, with changed set to 0.
         CommunicationPreferencesComponentKt.NotificationSettingsSection(this.colors, this.onFlagChange, composer, 0);
         Modifier fillWidth = androidx.compose.foundation.layout.b_2.c(companion, 1.0F);
         MeasurePolicy measurePolicy = f0.j_2.d(u1.c_2.a_2.e, false);
         int compoundHash = Long.hashCode(composer.x());
         u2_2 locals = composer.B();
         Modifier materialized = u1.h_2.c(composer, fillWidth);
         e_2$a factory = t2.e_2.a_2.b_4;
         // composer.v() must not return null; if it does, as.d_2.d() runs and null is thrown,
         // raising NullPointerException.
         if (composer.v() == null) {
            as.d_2.d();
            throw null;
         }

         composer.s();
         // composer.n() chooses between creating the node with factory and calling composer.C().
         if (composer.n()) {
            composer.u(factory);
         } else {
            composer.C();
         }

         // Measure policy, locals, compound hash, the h entry and the modifier are applied through
         // n1_2 with the t2.e_2.a_2 keys, in this order.
         n1_2.i(composer, measurePolicy, t2.e_2.a_2.f_4);
         n1_2.i(composer, locals, t2.e_2.a_2.e_4);
         n1_2.g(composer, compoundHash, t2.e_2.a_2.g);
         n1_2.h(composer, t2.e_2.a_2.h);
         n1_2.i(composer, materialized, t2.e_2.a_2.d_4);
         // The label text comes from the marketing_consent_button_save string resource.
         LabelSpec.TextSpec spec = new LabelSpec.TextSpec(r1_2.c(composer, com.quadavex.ssom.R.string.marketing_consent_button_save), null, null, null, null, 62);
         Modifier topPadding = g2_2.i(companion, 0.0F, 16, 0.0F, 0.0F, 13);
         Function0 onSave = this.onSave;
         // Same slot caching as the toggle handler: InvokeAction(1, onSave) is rebuilt only when
         // onSave changes or the slot is empty.
         boolean saveChanged = composer.L(onSave);
         Object saveAction = composer.h();
         if (saveChanged || saveAction == empty) {
            saveAction = new InvokeAction(1, onSave);
            composer.F(saveAction);
         }

         // The stored enabled flag is passed with the cached save action.
         LabelComponents.renderSpec(spec, topPadding, null, null, this.enabled, false, (Function0)saveAction, composer, 48, 44);
         // Ends the box node opened by composer.s.
         composer.K();
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }
}
