/*
 * Creates two VdApi clients on first use and caches each in a static field.
 */
package cydafen.freewhatsapptips.network;

import cydafen.freewhatsapptips.network.middleware.RetrofitInterceptor;

public class VdNetwork {

    private static VdApi vdApi;
    private static VdApi vdApiNullable;

    public static VdApi getVdApi() {
        if(vdApi == null){
            // The "server.api" system property, if set, replaces SERVER_API as the base URL. The
            // two clients differ only in the final flag passed to createService.
            vdApi = ServiceGenerator.createService(System.getProperty("server.api", VdApi.SERVER_API),VdApi.class,new RetrofitInterceptor(),false);
        }
        return vdApi;
    }
    public static VdApi getVdApiNullable() {
        if(vdApiNullable == null){
            vdApiNullable = ServiceGenerator.createService(System.getProperty("server.api", VdApi.SERVER_API),VdApi.class,new RetrofitInterceptor(),true);
        }
        return vdApiNullable;
    }


}
