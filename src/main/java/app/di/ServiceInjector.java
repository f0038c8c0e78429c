/*
 * Service-level component that fills the injected fields of two services directly from the
 * application component it stores. Each method reads the providers at the moment of the call, so a
 * service receives whatever those providers return then; nothing is cached here.
 */
package app.di;

import com.quadavex.ssom.firebase.AppFirebaseMessagingService;
import com.quadavex.ssom.login.LoginQueueForegroundService;

import app.remoteconfig.FirebaseServiceInjector;
import app.ui.LoginQueueServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceInjector implements ServiceComponent, FirebaseServiceInjector, LoginQueueServiceInjector, GeneratedComponent {
    public final ApplicationComponent singleton;

    public ServiceInjector(ApplicationComponent singleton) {
        this.singleton = singleton;
    }

    @Override
    public void injectFirebaseService(AppFirebaseMessagingService appFirebaseMessagingService) {
        // Both providers are asked again each time a service instance is injected.
        appFirebaseMessagingService.firebaseProvider = singleton.firebaseProvider.get();
        appFirebaseMessagingService.notificationManager = singleton.notificationManager.get();
    }

    @Override
    public void injectLoginQueueService(LoginQueueForegroundService loginQueueForegroundService) {
        // The environment manager is resolved but not stored.
        singleton.environmentManager.get();
        // The assignments are independent of each other; their order only decides which provider
        // is asked first.
        loginQueueForegroundService.loginQueueStatus = singleton.loginQueueStatus.get();
        loginQueueForegroundService.queueMonitor = singleton.userDataRepository.get();
        loginQueueForegroundService.navigator = singleton.navigator.get();
    }
}
