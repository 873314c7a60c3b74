/*
 * Handles the update check for an UpdateView. start and stop only toggle the view's loading state.
 * checkUpdate passes the request's begin, end and failure events on to the view, and on success
 * parses the payload into a LoadDataResponse for showUpdate.
 */
package com.valderio.nnxx.update;

import com.valderio.nnxx.nn_base.Startable;
import com.valderio.nnxx.nn_model.LoadDataResponse;
import com.valderio.nnxx.nn_network.NetWordResult;
import com.valderio.nnxx.nn_network.NetWorkCallBack;
import com.valderio.nnxx.nn_network.NetWorkRequest;
import com.valderio.nnxx.nn_utils.JsonUtils;

/**
 * 检查更新
 */
public class UpdatePresenter implements Startable {

  /**
   * 更新view
   */
  private UpdateView view;


  public UpdatePresenter(UpdateView view) {
    this.view = view;
  }

  @Override public void start() {
    this.view.onBegin();
  }

  @Override public void stop() {
    this.view.onFinish();
  }

  public void checkUpdate() {
    NetWorkRequest.checkUpdate(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
      @Override public void onBegin() {
        view.onBegin();
      }

      @Override public void onEnd() {
        view.onFinish();
      }

      @Override public void onFail(NetWordResult data, String errorMsg) {
        view.showError(errorMsg);
      }

      @Override public void onSuccess(NetWordResult data) {
        // The data field is parsed as JSON and handed to the view as returned, with no null check
        // here.
        LoadDataResponse loadDataResponse =
            JsonUtils.toObject(data.getData(), LoadDataResponse.class);
        view.showUpdate(loadDataResponse);
      }
    }));
  }
}
