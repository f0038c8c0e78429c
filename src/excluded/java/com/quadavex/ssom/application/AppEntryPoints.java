package com.quadavex.ssom.application;

import app.di.ApplicationInjector;

import ko.c_2;
import ko.g_2;

/**
 * Gathers the listed interfaces and declares no members of its own.
 */
public abstract class AppEntryPoints implements CustomWorkManagerInitializer.WorkerFactoryEntryPoint, ApplicationInjector, go.a_2.a_3, c_2.a_2, g_2.a_2, no.a_2 {
}
