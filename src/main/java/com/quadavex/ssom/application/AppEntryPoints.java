/*
 * Abstract type that gathers the Hilt entry-point and injector interfaces the application
 * component must implement: worker factory, application injector, fragment context fix,
 * activity-retained and service component builders, and the boot-completed and
 * show-local-notification receiver injectors. It declares no members of its own, so every method
 * comes from these interfaces, and a new entry point joins the graph by being added to this list.
 */
package com.quadavex.ssom.application;

import app.di.ApplicationInjector;

import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver_GeneratedInjector;
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppEntryPoints implements CustomWorkManagerInitializer.WorkerFactoryEntryPoint, ApplicationInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
        BootCompletedReceiver_GeneratedInjector, ShowLocalNotificationReceiver_GeneratedInjector {
}
