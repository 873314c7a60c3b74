/*
 * Adapts Glide to the Matisse picker's ImageEngine, so each picture the picker shows is loaded
 * from its Uri into the given view.
 */
package com.valderio.nnxx.nn_utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Lets the image picker show its pictures through Glide.
 */
public class MatisseImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }
}
