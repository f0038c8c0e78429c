/*
 * Declares one method that receives a QuadaVexApplicationImpl instance for dependency injection.
 */
package com.quadavex.ssom.application;

public interface QuadaVexApplicationImpl_GeneratedInjector {
  void injectQuadaVexApplicationImpl(QuadaVexApplicationImpl quadaVexApplicationImpl);
}
