/*
 * Receives UserPresenter's results, each load on its own method, along with error messages and
 * inherited loading events.
 */
package com.valderio.nnxx.user;

import com.valderio.nnxx.nn_base.LoadListener;
import com.valderio.nnxx.nn_model.nn_vo.UserVo;

import java.util.List;

/**
 * 用户view
 */
public interface UserView extends LoadListener {

  void showUserList(List<UserVo> voList);


  void showError(String errorMsg);

  void showUser(List<UserVo> voList);
}
