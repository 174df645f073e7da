/*
 * Presenter that fetches the list of AI agents through the API helper and hands the parsed list to
 * the view. The request is asynchronous: fetchAgentList passes the callback field to the helper,
 * and the callback's onSuccess parses the JSON response into agent beans and reports them.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIAgentView;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;

import java.util.List;

public class RemaxAIAgentPresenter extends RemaxBasePresenter<AIAgentModel, RemaxAIAgentView> {

    private String TAG = "ChatGPTPresenter--";

    public RemaxAIAgentPresenter(AIAgentModel model, RemaxAIAgentView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }


    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Overrides only onSuccess, so this callback calls the view only for a successful response.
     */
    private AISimpleCallback callback = new AISimpleCallback() {
        @Override
        public void onSuccess(String response) {
            List<AIAgentBean> aiAgentList = null;
            // An empty response, or JSON that fails to parse, leaves the list null, and the view
            // then receives null rather than an empty list.
            if (!TextUtils.isEmpty(response)) {
                try {
                    aiAgentList = new Gson().fromJson(response, new TypeToken<List<AIAgentBean>>() {
                    }.getType());
                } catch (Exception e) {

                }

            }

            // A null list is logged with size 0.
            UteLog.d(TAG, "fetchAgentList aiAgentList size = " + (aiAgentList == null ? 0 : aiAgentList.size()));
            UteLog.d(TAG, "fetchAgentList aiAgentList  = " + new Gson().toJson(aiAgentList));
            mView.fetchAgentListResult(aiAgentList);
        }

    };

    public void fetchAgentList() {
        GptApiUtils.getInstance().fetchAgentList(callback);
    }

}
