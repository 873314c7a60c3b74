/*
 * Callbacks for an update check: the parsed result or an error message, plus inherited loading
 * events.
 */
package com.valderio.nnxx.update;

import com.valderio.nnxx.nn_base.LoadListener;
import com.valderio.nnxx.nn_model.LoadDataResponse;

/**
 * 更新view
 */
public interface UpdateView extends LoadListener {

  void showUpdate(LoadDataResponse loadDataResponse);

  void showError(String errorMsg);
}
