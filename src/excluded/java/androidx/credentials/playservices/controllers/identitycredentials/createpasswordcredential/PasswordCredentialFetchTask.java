/*
 * Serves as both a failure listener and a task continuation, reading its five fields as different
 * types in each role. In the onFailure role, the fields are a password controller, a c5.g_2, an
 * x_2, an Executor and a CancellationSignal, all passed on with the exception. In the continuation
 * role, they are a remote config fetch handler, two completed tasks, a Date and a header HashMap.
 * That role checks both tasks before performing the fetch.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import android.os.CancellationSignal;

import c5.x_2;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import xf.e_2;

public final class PasswordCredentialFetchTask implements xf.a_2, e_2 {
    public final Object fetchHandler;
    public final Object installationIdTask;
    public final Object authTokenTask;
    public final Object fetchTime;
    public final Object customHeaders;

    public PasswordCredentialFetchTask(Object fetchHandler, Object installationIdTask, Object authTokenTask, Object fetchTime, Object customHeaders) {
        this.fetchHandler = fetchHandler;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
        this.customHeaders = customHeaders;
    }

    @Override // xf.e_2
    public final void onFailure(Exception exc) {
        // The exception is appended after the five fields, which are cast in constructor order.
        CreatePasswordCredentialController.$r8$lambda$SEpUh_c8eTMDMYxewKGgD95FbXo((CreatePasswordCredentialController) this.fetchHandler, (c5.g_2) this.installationIdTask, (x_2) this.authTokenTask, (Executor) this.fetchTime, (CancellationSignal) this.customHeaders, exc);
    }

    @Override // xf.a_2
    public final Object a(xf.i_2 task) {
        com.google.firebase.remoteconfig.internal.c_2 handler = (com.google.firebase.remoteconfig.internal.c_2) this.fetchHandler;
        xf.i_2 idTask = (xf.i_2) this.installationIdTask;
        xf.i_2 tokenTask = (xf.i_2) this.authTokenTask;
        Date date = (Date) this.fetchTime;
        HashMap hashMap = (HashMap) this.customHeaders;
        if (!idTask.p()) {
            return xf.l.d(new jj.h_2("Firebase Installations failed to get installation ID for fetch.", idTask.k()));
        }
        // The installation ID task is checked before the token task, so when both fail, only the
        // ID message is reported.
        if (!tokenTask.p()) {
            return xf.l.d(new jj.h_2("Firebase Installations failed to get installation auth token for fetch.", tokenTask.k()));
        }
        String installationId = (String) idTask.l();
        // The token is not the task's own result but the value of a() on the aj.m_2 it holds.
        String token = ((aj.m_2) tokenTask.l()).a();
        try {
            com.google.firebase.remoteconfig.internal.c_2.a_2 response = handler.b(installationId, token, date, hashMap);
            // When response.a is nonzero, the response is returned directly through xf.l.e. Only a
            // zero value goes on to pass response.b to handler.e.d, chaining a kj.h_2 on executor
            // handler.c.
            if (response.a != 0) {
                return xf.l.e(response);
            }
            return handler.e.d(response.b).q(handler.c, new kj.h_2(response));
        } catch (jj.i_2 exception) {
            return xf.l.d(exception);
        }
    }
}
