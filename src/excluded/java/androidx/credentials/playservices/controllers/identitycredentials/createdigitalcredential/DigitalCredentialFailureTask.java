/*
 * Captures an exception, an executor and a task so a failure report can be run later as a
 * no-argument Kotlin function.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import c5.x_2;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class DigitalCredentialFailureTask implements Function0 {
    public final Executor executor;
    public final x_2 task;
    public final Exception exception;

    /**
     * The constructor takes the exception first, unlike the field order, so callers must pass it
     * in that position.
     */
    public DigitalCredentialFailureTask(Exception exception, Executor executor, x_2 task) {
        this.executor = executor;
        this.task = task;
        this.exception = exception;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        x_2 task = this.task;
        Exception exception = this.exception;
        // Each invoke forwards the same three captured values to the controller helper and returns
        // its result.
        return CreateDigitalCredentialController.$r8$lambda$Ly__WZ_kcxZdO_AS1BlFXaLWV_s(executor, task, exception);
    }
}
