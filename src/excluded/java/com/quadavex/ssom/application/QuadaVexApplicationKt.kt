package com.quadavex.ssom.application

/**
 * Reads QuadaVexApplication.instance on every call, so no value is cached here.
 */
fun app() = QuadaVexApplication.instance
