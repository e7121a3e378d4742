/*
 * Base for repositories, giving each instance two VdApi handles and the application Context.
 */
package cydafen.freewhatsapptips.network.repositories;

import android.content.Context;

import cydafen.freewhatsapptips.AppApplication;
import cydafen.freewhatsapptips.network.VdApi;
import cydafen.freewhatsapptips.network.VdNetwork;

class BaseRepository {

    /**
     * Both handles are fetched from VdNetwork each time a repository is constructed.
     */
    protected VdApi vdApi = VdNetwork.getVdApi();
    protected VdApi vdApiNullable = VdNetwork.getVdApiNullable();

    public Context getContext() {
        return AppApplication.applicationContext;
    }
}
