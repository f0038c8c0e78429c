package com.quadavex.ssom.zenbetor;

/**
 * Hilt component interface that fills the injected fields of a ZenbeTor after it is
 * created.
 */
public interface ZenbeTor_GeneratedInjector {
  void injectZenbeTor(ZenbeTor zenbeTor);
}
