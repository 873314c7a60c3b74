/*
 * Loads users over the network for a UserView. Both load methods pass request begin, end and
 * failure on to the view and parse the success payload as a list of UserVo. They differ only in
 * the request made and in whether results go to showUserList or showUser. start and stop only
 * toggle the view's loading state.
 */
package com.valderio.nnxx.user;

import com.valderio.nnxx.nn_base.Startable;
import com.valderio.nnxx.nn_model.nn_vo.UserVo;
import com.valderio.nnxx.nn_network.NetWordResult;
import com.valderio.nnxx.nn_network.NetWorkCallBack;
import com.valderio.nnxx.nn_network.NetWorkRequest;
import com.valderio.nnxx.nn_utils.JsonUtils;

import java.util.List;

/**
 * 用户数据加载
 */
public class UserPresenter implements Startable {

  private UserView view;


  public UserPresenter(UserView view){
        this.view =view;
  }

  public void loadUserList(int page,int pageSize){
    // The first argument is fixed at 0. page and pageSize are passed through unchanged, and
    // results arrive on showUserList.
    NetWorkRequest.getUserList(0, page, pageSize, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
        List<UserVo> userVoList = JsonUtils.toObjectList(data.getData(),UserVo.class);
        view.showUserList(userVoList);
      }
    }));
  }

  @Override public void start() {
     this.view.onBegin();
  }

  @Override public void stop() {
    this.view.onFinish();
  }

  /**
   * sex and count are forwarded as given. Results arrive on showUser, not showUserList, so views
   * must handle each method separately.
   */
  public void loadUser(int sex, int count) {
    NetWorkRequest.getUser(sex, count, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
        List<UserVo> userVoList = JsonUtils.toObjectList(data.getData(),UserVo.class);
        view.showUser(userVoList);
      }
    }));
  }
}
