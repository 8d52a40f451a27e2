package com.elvivik.viral_app.ui.Activities;

import INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.mGm7l84pX5y0oyEzrgPenUwsYzsGgJQJ.ILdgZdqCx4.pv0k8gfYJL1hRs8npBagKN;
import INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.mGm7l84pX5y0oyEzrgPenUwsYzsGgJQJ.ILdgZdqCx4.OdX;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.elvivik.viral_app.R;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class VideoActivity extends AppCompatActivity{

    private String mediaType;
    private String userImage;
    private String userName;
    private String channelName;
    private String description;
    private String thumbnail;
    private String title;

    private TextView countView, captionView, subscriberText;

    private TextView commentCountLabel, dateText;

    private CircleImageView avatarView2;

    private int likeCount, hahaCount, loveCount, angryCount, dislikes, sadCount, viewCount;

    private RelativeLayout commentsLayout;
    private ImageView mediaImageView;

    private boolean commentsEnabled;


    private TextView commentCountView, likesText, dislikesText, likeCountText, hahaCountView, downloadCountView, sadCountView;
    private int commentCount = 0;

    /**
     * The map is sorted by threshold so floorEntry can find the right band. It is static and
     * shared by all instances.
     */
    private static final NavigableMap<Long, String> abbreviationThresholds = new TreeMap<>();

    private void updateViews() {
        if (mediaType.equals("video")) {
            // A video loads its media from thumbnail and an image loads from channelName. Any
            // other type leaves mediaImageView as it was.
            pv0k8gfYJL1hRs8npBagKN imageRequest = OdX.h(getApplicationContext()).t6BHbL(thumbnail);
                imageRequest.s0YRZiDcILVDPyadXjGHsRqZBBsiisXR(R.drawable.bg_transparant);
                imageRequest.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(R.drawable.bg_transparant);
                imageRequest.mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv(mediaImageView);
        }
        else if (mediaType.equals("image")) {
            pv0k8gfYJL1hRs8npBagKN imageRequest = OdX.h(getApplicationContext()).t6BHbL(channelName);
                imageRequest.s0YRZiDcILVDPyadXjGHsRqZBBsiisXR(R.drawable.bg_transparant);
                imageRequest.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(R.drawable.bg_transparant);
                imageRequest.mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv(mediaImageView);
        }
        pv0k8gfYJL1hRs8npBagKN imageRequest = OdX.h(getApplicationContext()).t6BHbL(userImage);
            imageRequest.s0YRZiDcILVDPyadXjGHsRqZBBsiisXR(R.drawable.profile);
            imageRequest.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(R.drawable.profile);
            imageRequest.mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv(avatarView2);
        countView.setText(title);

        // An empty or null description leaves the caption's visibility as the layout set it.
        if (description != null && !description.equals("")) {
            captionView.setText(description);
            captionView.setVisibility(View.VISIBLE);
        }
        subscriberText.setText(userName);
        String temp = commentCount + "";
        commentCountView.setText(temp);

        dateText.setText(formatCount(viewCount));
        if (commentsEnabled) commentsLayout.setVisibility(View.VISIBLE);
        else commentsLayout.setVisibility(View.GONE);

        commentCountView.setText(commentCount + "");
        commentCountLabel.setText(commentCount + " " + getResources().getString(R.string.comments));

        if (commentsEnabled) commentsLayout.setVisibility(View.VISIBLE);
        else commentsLayout.setVisibility(View.GONE);

        likesText.setText(formatCount(likeCount));
        likeCountText.setText(formatCount(loveCount));
        downloadCountView.setText(formatCount(angryCount));
        hahaCountView.setText(formatCount(hahaCount));
        dislikesText.setText(formatCount(dislikes));
        sadCountView.setText(formatCount(sadCount));

    }

    // Abbreviates large counts using the suffix table, keeping one decimal for small leading parts
    public static String formatCount(final long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + formatCount(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // floorEntry picks the largest threshold not above the value. The table needs a key of at
        // most 1000 for every value that reaches this line.
        Map.Entry<Long, String> e = abbreviationThresholds.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // With a threshold of 1000, a value of 1520 gives 1520 / 100 = 15, which is the leading
        // part times ten, so the result is 1.5 plus the suffix.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is kept only when the leading part is under 10 and its tenths digit is not
        // zero. For example, 2000 gives 20, and 2.0 equals 2, so the output is "2" plus the
        // suffix.
        boolean hasDecimal = truncated < 100 && ((double) truncated / 10d) != (truncated / 10);
        return hasDecimal ? (double) truncated / 10d + suffix : (truncated / 10) + suffix;
    }

    public static String encodeBase64(String data) {
        byte[] bytes;
        try {
            bytes = data.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An unsupported encoding returns an empty string instead of throwing.
            return "";
        }
        // Base64.DEFAULT wraps its output with line breaks, including a trailing one.
        return Base64.encodeToString(bytes,
                Base64.DEFAULT);
    }
}
