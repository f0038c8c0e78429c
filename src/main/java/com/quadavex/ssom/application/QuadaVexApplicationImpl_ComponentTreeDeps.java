/*
 * An empty final class with no members, so it carries no state or behaviour.
 */
package com.quadavex.ssom.application;

public final class QuadaVexApplicationImpl_ComponentTreeDeps {
}
