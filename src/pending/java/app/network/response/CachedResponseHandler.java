package app.network.response;

import coroutines.Continuation;

import network.CachePolicy;
import network.NetHeaders;
import network.NetRequest;
import network.NetResponse;

import request.RequestOptions;

// Resolves the response to use from the cached and the network response.
public final class CachedResponseHandler implements CachePolicy {

    // On 304 Not Modified with a cached response, keeps the network response with the headers
    // of both merged; otherwise uses the network response as is.
    @Override
    public Object onNetworkResponse(NetResponse cachedResponse,
                             NetRequest originalRequest,
                             NetResponse networkResponse,
                             RequestOptions fallbackRequest,
                             Continuation continuation) {

        // The null check protects the getHeaders call below. A 304 with no cached response falls
        // through unchanged.
        if (networkResponse.getCode() == 304 && cachedResponse != null) {
            // Cached headers go first and network headers second; combine decides which wins when
            // names clash.
            NetHeaders mergedHeaders = HeaderUtils.combine(
                    cachedResponse.getHeaders(),
                    networkResponse.getHeaders()
            );

             // Copies networkResponse so that it carries mergedHeaders instead of its own headers.
             NetResponse response = NetResponse.copy$default(
                    networkResponse,
                    0,
                    0L,
                    0L,
                    mergedHeaders,
                    null,
                    null,
                    39,
                     null
            );
            return new CachePolicy.NetworkResult(response);
        }

        return new CachePolicy.NetworkResult(networkResponse);
    }

    // Always uses the cached response.
    @Override
    public Object onCacheResponse(NetResponse cachedResponse,
                               NetRequest originalRequest,
                               RequestOptions fallbackRequest,
                               Continuation continuation) {
        // There is no null check, so a null cachedResponse is wrapped as it is.
        return new CachePolicy.CacheResult(cachedResponse);
    }
}
