// Stand-in for the Matisse picker library's image engine (com.zhihu.matisse.engine), which no registry here serves.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads a picked image into a view for the picker.
 */
public interface ImageEngine {
    /**
     * Matisse's engine also declares thumbnail and GIF loaders, and its loadImage takes resize
     * sizes too.
     */
    void loadImage(Context context, ImageView imageView, Uri uri);
}
