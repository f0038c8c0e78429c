/*
 * Builds the JSON body with a single debugToken field taken from the holder's resolver. It passes
 * the body's UTF-8 bytes, the value 2 and the repository's pendingRequests to the service's a
 * method and returns that method's result.
 */
package app.token;

import ii.h_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import yh.g_2;

public final class TokenRequestCallable implements Callable {
    public final TokenRepository repository;
    public final DescriptorResolver tokenHolder;

    public TokenRequestCallable(TokenRepository repository, DescriptorResolver tokenHolder) {
        this.repository = repository;
        this.tokenHolder = tokenHolder;
    }

    @Override
    public final Object call() throws IOException, JSONException, g_2 {
        TokenRepository repository = this.repository;
        h_2 service = repository.service;
        DescriptorResolver holder = this.tokenHolder;
        // A null holder fails here with NullPointerException before any JSON is built.
        holder.getClass();
        JSONObject object = new JSONObject();
        // resolver is cast to String, so any other type fails with ClassCastException.
        object.put("debugToken", (String) holder.resolver);
        // The charset-name form of getBytes declares UnsupportedEncodingException, an IOException,
        // although Java always supports UTF-8.
        return service.a(object.toString().getBytes("UTF-8"), 2, repository.pendingRequests);
    }
}
