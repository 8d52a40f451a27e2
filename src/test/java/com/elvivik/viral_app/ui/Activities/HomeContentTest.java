/*
 * Before each test, grants storage access and writes a small video file and a photo file into the
 * WhatsApp status folder on external storage. The favourites tests open posts through the video
 * and GIF tests' helpers and then read the home list. The saved-status tests open that list
 * through savedStatuses and pick rows by content with row. They then check the intents, copies and
 * toasts that each action produces.
 */
package com.elvivik.viral_app.ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.Host;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.post.detail.FavoritesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The home screen's favourites and its list of saved WhatsApp statuses. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {
    /**
     * The status folder created in statusFiles. One test deletes a file from it to make a copy
     * fail.
     */
    private File statuses;

    @Before
    public void statusFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // The file contents are plain text, so copied or shared bytes can be compared against
        // these strings.
        Files.write(new File(statuses, "clip.mp4").toPath(), "video bytes".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(statuses, "photo.jpg").toPath(), "photo bytes".getBytes(StandardCharsets.UTF_8));
    }

    private static RecyclerView favourites(Activity home) {
        return home.findViewById(R.id.recycle_view_home_favorite);
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.text_view_item_post_title)).getText().toString();
    }

    @Test
    public void withoutFavouritesTheEmptyImageShows() throws Exception {
        Activity home = Host.launch();
        assertEquals(View.VISIBLE, home.findViewById(R.id.imageView_empty_favorite).getVisibility());
        assertEquals(View.GONE, favourites(home).getVisibility());
    }

    @Test
    public void aPageShownBeforeItsViewExistsLoadsOnceItIsMade() throws Exception {
        Activity home = Host.launch();
        FavoritesFragment page = new FavoritesFragment();
        // The page is marked visible before it has a view. The assertion checks that loading still
        // happens once the view is created on commit.
        page.setUserVisibleHint(true);
        // commitNow attaches the page synchronously, so its view exists by the next line.
        home.getFragmentManager().beginTransaction().replace(R.id.frame_layout_favorites_main, page).commitNow();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.imageView_empty_favorite).getVisibility());
    }

    @Test
    public void aFavouriteSavedOnAPostIsListedAndARefreshPicksUpTheNext() throws Exception {
        // Favourites a video post from its own screen, so home must read it from storage when it
        // opens.
        VideoActivityTest.openVideo().findViewById(R.id.like_button_fav_activity_video).performClick();
        Activity home = Host.launch();
        assertEquals(View.GONE, home.findViewById(R.id.imageView_empty_favorite).getVisibility());
        // A header slot, then the post.
        assertEquals(2, favourites(home).getChildCount());
        assertEquals("Birthday surprise", title(favourites(home), 1));

        GifActivityTest.openGif().findViewById(R.id.like_button_fav_activity_gif).performClick();
        Host.waitFor(() -> true);
        // Home was opened before the GIF post was favourited, so only the pull brings it in. The
        // new post comes after the first one, at row 2.
        Host.pull(home.findViewById(R.id.swipe_refreshl_home_favorite));
        assertEquals(3, favourites(home).getChildCount());
        assertEquals("Cooking pasta", title(favourites(home), 2));
    }

    private RecyclerView savedStatuses(Activity home) throws InterruptedException {
        home.findViewById(R.id.button_saved_main).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_view_saved_main);
        // There are two rows, one for each status file. Their order is not relied on.
        Host.waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /**
     * Returns the first row that holds the given view, which tells a video row from an image row.
     * Fails the test if no row has the view.
     */
    private static View row(RecyclerView list, int viewId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(viewId) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no such row");
    }

    @Test
    public void savedStatusesListAVideoAndAPhotoAndAVideoOpensFullScreen() throws Exception {
        Activity home = Host.launch();
        RecyclerView list = savedStatuses(home);
        // Called only for its check: it fails unless an image row exists.
        row(list, R.id.linear_layout_share_image);
        row(list, R.id.linear_layout_share_video).findViewById(R.id.imageViewImageMedia).performClick();
        Intent fullscreen = shadowOf(home).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), fullscreen.getComponent().getClassName());
        assertEquals(new File(statuses, "clip.mp4").getAbsolutePath(), fullscreen.getStringExtra("video"));
        // The video is passed by its absolute path, and the duration extra for this file is the
        // string "0".
        assertEquals("0", fullscreen.getStringExtra("duration"));
    }

    @Test
    public void savingCopiesIntoWSDownloaderAndAFailedCopySaysSo() throws Exception {
        Activity home = Host.launch();
        RecyclerView list = savedStatuses(home);
        // The clicked view is looked up inside the row that holds it, here the image row's
        // download area.
        row(list, R.id.linear_layout_download_image).findViewById(R.id.linear_layout_download_image).performClick();
        Host.waitForToast(home.getString(R.string.save_successful_message));
        File copy = new File(Environment.getExternalStorageDirectory(), "WSDownloader/photo.jpg");
        // The copy keeps the file name, placed under WSDownloader, and has the same bytes.
        assertEquals("photo bytes", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        // Deleting the video file after it was listed makes its copy fail, which must show the
        // error toast.
        assertTrue(new File(statuses, "clip.mp4").delete());
        row(list, R.id.linear_layout_download_video).findViewById(R.id.linear_layout_download_video).performClick();
        Host.waitForToast(home.getString(R.string.save_error_message));
    }

    @Test
    public void aPhotoGoesToWhatsAppAsAContentUriWithItsType() throws Exception {
        Activity home = Host.launch();
        RecyclerView list = savedStatuses(home);
        row(list, R.id.linear_layout_whatsapp_image).findViewById(R.id.linear_layout_whatsapp_image).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/jpeg", share.getType());
        // The photo goes out as a content URI rather than a file path, and the content resolver
        // can read it back.
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = home.getContentResolver().openInputStream(stream)) {
            assertEquals("photo bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void sharingToWhatsAppWithoutItSaysItIsNotInstalled() throws Exception {
        // With activity checking on, Robolectric throws for intents that no installed activity
        // resolves, so the share to WhatsApp fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity home = Host.launch();
        RecyclerView list = savedStatuses(home);
        row(list, R.id.linear_layout_whatsapp_video).findViewById(R.id.linear_layout_whatsapp_video).performClick();
        // The toast is read immediately, without waiting, so it must be shown during the click
        // itself.
        assertEquals(home.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
    }
}
