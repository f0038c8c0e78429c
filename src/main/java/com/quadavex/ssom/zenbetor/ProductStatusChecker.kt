/*
 * Declares an interface with no members; ProductStatusCheckerImpl implements it.
 */
package com.quadavex.ssom.zenbetor

interface ProductStatusChecker {



}
