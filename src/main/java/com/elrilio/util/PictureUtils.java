/*
 * Shows an avatar from a path relative to the server's base address. An empty path sets the
 * default drawable at once. Any other path starts a new thread that downloads the image through
 * LoadImage, with the same drawable as fallback, and posts the result to the view's UI thread.
 */
package com.elrilio.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elrilio.bartender.R;

/**
 * 显示头像：在后台下载服务器上的头像，没有或下载失败时显示默认头像
 */
public class PictureUtils {

    private static final String AVATAR_BASE_URL = "http://app-server.example:8076/";

    public void setAvatar(String avatarUrl, ImageView imageView) {
        load(avatarUrl, imageView, null);
    }

    /**
     * 用于列表：只有当图片控件的tag仍是position时才显示，避免复用的控件显示错位的头像
     */
    public void setAvatar(String avatarUrl, ImageView imageView, int position) {
        load(avatarUrl, imageView, position);
    }

    private void load(final String avatarUrl, final ImageView imageView, final Integer position) {
        if (TextUtils.isEmpty(avatarUrl)) {
            imageView.setImageResource(R.drawable.tx);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = new LoadImage(imageView.getContext(), R.drawable.tx)
                        .geBitmap(AVATAR_BASE_URL + avatarUrl);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tag is read when the bitmap arrives. If a row tagged 5 was reused
                        // and retagged 9 in the meantime, the bitmap for 5 is dropped. Only an
                        // Integer tag can match.
                        if (position == null || position.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}
