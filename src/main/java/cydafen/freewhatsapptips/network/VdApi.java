/*
 * Retrofit service interface whose single endpoint returns a suggested-app response as an Rx
 * Observable.
 */
package cydafen.freewhatsapptips.network;

import cydafen.freewhatsapptips.network.response.SuggestedAppResponse;

import retrofit2.Response;
import retrofit2.http.GET;

import rx.Observable;

public interface VdApi {
    String SERVER_API = "https://www.dropbox.com";


    /**
     * The relative path is resolved against SERVER_API, and wrapping the result in Response
     * exposes the HTTP status to the caller.
     */
    @GET("s/051hyqaujznsh1z/tools_tips.txt?dl=1")
    Observable<Response<SuggestedAppResponse>> getSuggestedApp();


}
