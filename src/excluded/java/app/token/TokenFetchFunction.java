/*
 * Takes a String token, wraps it in a DescriptorResolver of kind 0, and passes a
 * TokenRequestCallable over it to l.c together with the repository's uiExecutor.
 */
package app.token;

import xf.h_2;
import xf.i_2;
import xf.l;

public final class TokenFetchFunction implements h_2 {
    public final TokenRepository repository;

    public TokenFetchFunction(TokenRepository repository) {
        this.repository = repository;
    }

    @Override
    public final i_2 a(Object input) {
        String token = (String) input;
        DescriptorResolver descriptor = new DescriptorResolver(0, token);
        TokenRepository repository = this.repository;
        return l.c(repository.uiExecutor, new TokenRequestCallable(repository, descriptor));
    }
}
