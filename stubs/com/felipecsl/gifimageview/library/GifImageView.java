/*
 * Replacement for com.felipecsl.gifimageview.library.GifImageView, a library that no registry
 * serves here: an ImageView that is given a GIF's bytes and shows them animated. The decoding and
 * the animation are handed on to Glide, which the app already uses.
 */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class GifImageView extends AppCompatImageView {

    private byte[] bytes;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Decodes the bytes given to setBytes as a GIF and plays it in this view. */
    public void startAnimation() {
        Glide.with(this).asGif().load(bytes).into(this);
    }
}
