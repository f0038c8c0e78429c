/*
 * Creates a ServiceFactory for a config; EnvironmentManager uses it for the local environment.
 */
package com.quadavex.ssom.networking

interface ServiceFactoryCreator {
    fun create(environmentConfig: EnvironmentConfig, isTest: Boolean): ServiceFactory
}
