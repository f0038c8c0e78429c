/*
 * Type that inject() casts the component to in order to inject a CharacterCreationActivity.
 */
package com.quadavex.ssom.registration.character;

public interface CharacterCreationActivity_GeneratedInjector {
  void injectCharacterCreationActivity(CharacterCreationActivity characterCreationActivity);
}
