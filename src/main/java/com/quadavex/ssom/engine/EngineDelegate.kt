/*
 * Marker interface with no members, handed to the native setEngineDelegate function.
 */
package com.quadavex.ssom.engine

interface EngineDelegate
