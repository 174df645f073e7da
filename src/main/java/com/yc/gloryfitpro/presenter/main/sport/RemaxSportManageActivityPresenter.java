/*
 * Pushes the locally saved selection of sport IDs to the connected device through the model.
 * setWorkOutManageInfo reads a '-' separated ID string from SPDao, parses each piece and sends the
 * list asynchronously; the result is ignored, and unSubscribe cancels pending sends.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportManageView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.WorkOutManageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemaxSportManageActivityPresenter extends RemaxBasePresenter<RemaxSportModelImpl, SportManageView> {
    public RemaxSportManageActivityPresenter(RemaxSportModelImpl model, SportManageView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }



    public void setWorkOutManageInfo() {
        String selectedSportIds = SPDao.getInstance().getSelectedSport();
        // For example "1-5-12" becomes [1, 5, 12]; a piece that is not an integer makes
        // Integer.valueOf throw NumberFormatException before anything is sent.
        List<String> asList = Arrays.asList(selectedSportIds.split("-"));

        List<Integer> integerList = new ArrayList<>();
        for (String id : asList) {
            integerList.add(Integer.valueOf(id));
        }
        WorkOutManageInfo workOutManageInfo = new WorkOutManageInfo();
        workOutManageInfo.setAddedSportsList(integerList);

        mModel.setWorkOutManageInfo(workOutManageInfo, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
            }
        });
    }

}
