package com.elvivik.viral_app.ui.Activities;

import network.api.rest.client.ApiService;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.BNLPXCz3ronrVE8NwqwACLJRdylU;
import com.like.LikeButton;
import com.elvivik.viral_app.comment.model.MediaItem;
import com.elvivik.viral_app.comment.model.Post;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.feed.MediaSourceHolder;
import com.elvivik.viral_app.utils.SessionManager;
import com.whygraphics.gifview.gif.GIFView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class GifActivity extends AppCompatActivity {

    /**
     * Thresholds keyed by their lower bound, so floorEntry picks the largest unit not above the
     * value. The map is filled once in the static block and never changed afterwards.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    private ApiService apiService;

    private String gifTitle;

    private TextView titleTextView;

    private String gifDescription;

    private CircleImageView profileImageView;

    private RelativeLayout topLayout;

    private LikeButton likeButton;

    private Button followButton;

    private String gifUrl;

    private String gifFormat;

    private TextView descriptionTextView;

    private ProgressBar progressBar;

    private String imageUrl;

    private int gifId;

    private TextView nameTextView;

    private LikeButton loveButton;

    private InterstitialAd facebookInterstitialAd;

    private TextView followerTextView;

    private TextView commentCountTextView;

    private ImageView closeChatImageView;

    private int gifWidth;

    private RelativeLayout bottomLayout;

    private String shareUrl;

    private LinearLayout commentLayout;

    private TextView shareCountTextView;

    private TextView downloadCountTextView;

    private TextView hitsCountTextView;

    private ImageView sendImageView;

    private LikeButton angryButton;

    private int gifPosition;

    private CommentAdapter commentAdapter;

    private LikeButton wowButton;

    private ImageView downloadImageView;

    private RelativeLayout adContainer;

    private String downloadUrl;

    private RelativeLayout adLayout;

    private LikeButton hahaButton;

    private String mimeType;

    private ImageView backImageView;

    private ImageView verifiedImageView;

    private NativeAdLayout nativeAdLayout;

    private LikeButton sadButton;

    private String fileExtension;

    private LinearLayoutManager layoutManager;

    private LikeButton favouriteButton;

    private TextView reactionCountTextView;

    private LinearLayout emptyLayout;

    private TextView categoryTextView;

    private int adId;

    private LikeButton reactionButton;

    private String filePath;

    private int downloads;

    private RecyclerView recyclerView;

    private String cachedFolderPath;

    private LikeButton reactionButtonTwo;

    private boolean darkTheme;

    private TextView tapTextView;

    private String currentTime;

    private TextView commentTextView;

    private Integer reactionId;

    private LinearLayoutManager commentLayoutManager;

    private LikeButton reactionButtonThree;

    private boolean subscribed;

    private LikeButton reactionButtonFour;

    private RecyclerView commentRecyclerView;

    private RelativeLayout chatLayout;

    private int lastPosition;

    private MediaSourceHolder mediaSourceHolder;

    private LikeButton reactionButtonFive;

    private SessionManager sessionManager;

    private LikeButton reactionButtonSix;

    private int apiType;

    private LikeButton reactionButtonSeven;

    private String jsonResponse;

    private LikeButton animatedLikeButton;

    private int loveCount;

    private NativeBannerAd nativeBannerAd;

    private LikeButton animatedLikeButton2;

    private EditText commentEditText;

    private LikeButton animatedLikeButton3;

    private ImageView shareImageView;

    private int wowCount;

    private String reaction;

    private int historyId;

    private String userId;

    private ProgressBar commentProgressBar;

    private LikeButton animatedLikeButton4;

    private TextView hasCommentsTextView;

    private BNLPXCz3ronrVE8NwqwACLJRdylU googleAd;

    private GIFView gifView;

    private ProgressBar loadingProgressBar;

    private CardView cardView;

    private int angryCount;

    private int offset = 0;

    private Boolean adAdded = Boolean.FALSE;

    private String currentPage;

    private ArrayList<Post> comments;

    private List<Post2> items;

    private List<MediaItem> gifItems;

    private final String gifKey;

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Every list starts empty and currentPage starts at "0", so the lists can be used before
     * anything is loaded.
     */
    public GifActivity() {
        new ArrayList<>();
        currentPage = "0";
        comments = new ArrayList<>();
        items = new ArrayList<>();
        gifItems = new ArrayList<>();
        gifKey = GifActivity.class.getSimpleName();
    }

    public static String formatCount(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        // This recursion always ends because MIN_VALUE is handled above. For example, -1500 gives
        // "-1.5k".
        if (value < 0) return "-" + formatCount(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // This is never null here, because value is at least 1000, the smallest key.
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // divideBy / 10 is at least 100, so this never divides by zero. The result is truncated,
        // not rounded. For example, 1999 gives 19, which prints as "1.9k".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only below ten units and only when the tenths digit is nonzero. For
        // example, 1234 gives 12 and prints "1.2k". 1000 gives 10 and prints "1k", not "1.0k".
        // 15_000 gives 150 and prints "15k". 999_999 gives 9999 and prints "999k". Long.MAX_VALUE
        // falls under "E" and prints "9.2E".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

}
