package app.ui;

import com.quadavex.ssom.login.LoginQueueForegroundService;

/**
 * The service component's injector for the login queue's foreground service.
 */
public interface LoginQueueServiceInjector {
    void injectLoginQueueService(LoginQueueForegroundService loginQueueForegroundService);
}
