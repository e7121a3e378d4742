/*
 * Loads the suggested apps through the shared VdApi from BaseRepository and turns the raw HTTP
 * response into a plain list. The call first goes through SchedulerUtils.applySchedulers. It is
 * then mapped to the content list held in the response body.
 */
package cydafen.freewhatsapptips.network.repositories;

import cydafen.freewhatsapptips.model.SuggestedAppModel;
import cydafen.freewhatsapptips.network.response.SuggestedAppResponse;
import cydafen.freewhatsapptips.network.rx.SchedulerUtils;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class AppRepositoryImpl extends BaseRepository implements AppRepository {
    @Override
    public Observable<List<SuggestedAppModel>> getSuggestedApp() {
        return vdApi
                .getSuggestedApp()
                .compose(SchedulerUtils.<Response<SuggestedAppResponse>>applySchedulers())
                .map(new Func1<Response<SuggestedAppResponse>, List<SuggestedAppModel>>() {
                    @Override
                    public List<SuggestedAppModel> call(Response<SuggestedAppResponse> response) {
                        // The result is never null, because getContent substitutes an empty list
                        // when the server sent no "data" field.
                        return response.body().getContent();
                    }
                });
    }
}
