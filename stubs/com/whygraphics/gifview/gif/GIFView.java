// Stand-in for the GIFView library (not served here): it fetches the GIF named "url:<address>" in
// the background, shows its first frame, and then tells the listener on the main looper whether it
// could.
package com.whygraphics.gifview.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class GIFView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSettingGifListener listener;

    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(final String resource) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                Exception error = null;
                try (InputStream in = new URL(resource.substring("url:".length())).openStream()) {
                    frame = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap shown = frame;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setImageBitmap(shown);
                        if (listener != null && failure == null) {
                            listener.onSuccess(GIFView.this, null);
                        } else if (listener != null) {
                            listener.onFailure(GIFView.this, failure);
                        }
                    }
                });
            }
        }).start();
    }

    public void setOnSettingGifListener(OnSettingGifListener listener) {
        this.listener = listener;
    }

    public interface OnSettingGifListener {
        /** The GIF could not be set. */
        void onFailure(GIFView view, Exception e);

        /** The GIF is set and showing. */
        void onSuccess(GIFView view, Exception e);
    }
}
