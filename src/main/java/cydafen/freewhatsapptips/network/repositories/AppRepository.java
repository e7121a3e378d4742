/*
 * Contract for loading the list of suggested apps as an RxJava Observable.
 */
package cydafen.freewhatsapptips.network.repositories;

import cydafen.freewhatsapptips.model.SuggestedAppModel;

import java.util.List;

import rx.Observable;

public interface AppRepository {
    Observable<List<SuggestedAppModel>> getSuggestedApp();

}
