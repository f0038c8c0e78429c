/*
 * Declares one method that injects dependencies into a given SettingsDialog.
 */
package com.quadavex.ssom.settingsdialog;

public interface SettingsDialog_GeneratedInjector {
  void injectSettingsDialog(SettingsDialog settingsDialog);
}
