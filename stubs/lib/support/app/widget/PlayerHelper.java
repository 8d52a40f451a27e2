// Stand-in for the RecyclerView autoplay helper (an ExoPlayer add-on that can't be had here): it is
// built for a list and a layout as the callers ask, and plays nothing.
package lib.support.app.widget;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public class PlayerHelper {
    private PlayerHelper() {
    }

    public static class Builder {
        public Builder(Activity activity) {
        }

        public void setRecyclerView(RecyclerView recyclerView) {
        }

        public void setLayout(int layout) {
        }

        public PlayerHelper build() {
            return new PlayerHelper();
        }
    }
}
