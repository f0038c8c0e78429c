package com.quadavex.ssom.registration.verify;

/**
 * The lazy class key under which Hilt files VerificationViewModel: its fully qualified name, so the
 * map does not load the class until it is looked up.
 */
public final class VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quadavex.ssom.registration.verify.VerificationViewModel";
}
