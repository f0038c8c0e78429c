/*
 * Fixes the token source once, at construction. If the provider yields a token, tokenFuture is l.e
 * of it; otherwise a ProductCache task given a fresh j_2 runs on the executor and tokenFuture is
 * that j_2's field a. a() chains two q steps on ioExecutor: TokenFetchFunction turns the token
 * into a request, then TokenAssembler maps the response.
 */
package app.token;

import ii.h_2;
import ii.i_2;

import java.util.concurrent.Executor;

import pe.m_2;

import xf.f0_2;
import xf.j_2;
import xf.l;

public final class TokenRepository implements fi.a_2 {
    public final h_2 service;
    public final Executor ioExecutor;
    public final Executor uiExecutor;
    public final i_2 pendingRequests;
    public final f0_2 tokenFuture;

    public TokenRepository(yh.e_2 config, zi.a_2<gi.b_2> provider, @ei.c_2 Executor ioExecutor, @ei.a_2 Executor executor, @ei.b_2 Executor uiExecutor) {
        m_2.f(config);
        this.service = new h_2(config);
        this.ioExecutor = ioExecutor;
        this.uiExecutor = uiExecutor;
        this.pendingRequests = new i_2();
        String token;
        // A null provider result leaves the token null, which selects the executor path below.
        if (provider.get() != null) {
            token = provider.get().a();
        } else {
            token = null;
        }
        // Use the provided token if there is one, otherwise load it on the executor.
        f0_2 future;
        if (token == null) {
            j_2 result = new j_2<>();
            executor.execute(new ProductCache(config, result));
            future = result.a;
        } else {
            future = l.e(token);
        }
        this.tokenFuture = future;
    }

    @Override
    public final xf.i_2<fi.c_2> a() {
        TokenFetchFunction fetch = new TokenFetchFunction(this);
        f0_2 tokenFuture = this.tokenFuture;
        Executor ioExecutor = this.ioExecutor;
        // Each call builds a fresh TokenFetchFunction bound to this repository, and both steps run
        // on ioExecutor.
        return tokenFuture.q(ioExecutor, fetch).q(ioExecutor, new TokenAssembler());
    }
}
