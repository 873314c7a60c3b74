// Stand-in for the BGA adapter library's item child click listener (cn.bingoogolapple.androidcommon.adapter), which no registry here serves.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemChildClickListener {
    /**
     * position counts the adapter's data, not a header.
     */
    void onRVItemChildClick(ViewGroup parent, View childView, int position);
}
