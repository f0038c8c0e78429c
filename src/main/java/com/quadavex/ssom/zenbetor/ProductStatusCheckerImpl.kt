/*
 * Implements ProductStatusChecker, which has no members to override.
 */
package com.quadavex.ssom.zenbetor

class ProductStatusCheckerImpl : ProductStatusChecker
