// Stand-in for the BGA adapter library's item click listener (cn.bingoogolapple.androidcommon.adapter), which no registry here serves.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    /**
     * position counts the adapter's data, not a header.
     */
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
