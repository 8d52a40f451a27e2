package com.elvivik.viral_app.ui.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.elvivik.viral_app.App;
import com.elvivik.viral_app.R;
import feedback.toast.toast.ToastHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class VideoActivity extends AppCompatActivity {
    private int videoId, hahaCount;
    private String continuationToken;

    private String commentText, localPath;
    private final String logTag;

    /**
     * Only the comment input field triggers a refresh of the send button. Edits to other views are
     * ignored.
     */
    private class CommentTextWatcher implements TextWatcher {

        private View editedView;

        private CommentTextWatcher(View editedView) {
            this.editedView = editedView;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            switch (this.editedView.getId()) {
                case R.id.edit_text_comment_add:
                    updateSendButton();
                    break;
            }

        }
    }

    /**
     * Downloads a video and hands it to a share target. Arguments, in order: URL string, title,
     * file extension, an Integer id, and the target package name. A missing or mistyped argument
     * throws inside doInBackground, where it is swallowed, and nothing is saved.
     */
    class DownloadAndShareTask extends AsyncTask<Object, String, String> {
        private String targetPackage;
        private boolean running = true;
        private String lastResult = "-100";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            setPanelVisible(true);

        }

        @Override
        protected void onPostExecute(String s) {
            setPanelVisible(false);

            // commentText is null when the download did not finish. localPath is then used
            // instead, and with neither set, an error toast is shown.
            if (commentText == null) {
                if (localPath != null) {
                    // A package not listed here shares nothing.
                    switch (targetPackage) {
                        case "com.whatsapp":
                            shareToWhatsApp(localPath);
                            break;
                        case "com.bsb.hike":
                            shareToHike(localPath);
                            break;
                        case "com.facebook.katana":
                            shareToFacebook(localPath);
                            break;
                        case "com.twitter.android":
                            shareToTwitter(localPath);
                            break;
                        case "com.facebook.orca":
                            shareToMessenger(localPath);
                            break;
                        case "com.snapchat.android":
                            shareToSnapchat(localPath);
                            break;
                        case "com.instagram.android":
                            shareToInstagram(localPath);
                            break;
                        case "com.android.all":
                            shareViaChooser(localPath);
                            break;
                        case "com.android.download":
                            shareToDownloads();
                            break;
                    }
                }else {
                    // Any failure while showing the toast is ignored.
                    try {

                        ToastHelper.error(App.getInstance(), getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT, true).show();
                    } catch (Exception e) {
                    }
                }
            } else {
                recordShare(videoId);
                saveVideoEntry(commentText);
                switch (targetPackage) {
                    case "com.whatsapp":
                        shareToWhatsApp(commentText);
                        break;
                    case "com.bsb.hike":
                        shareToHike(commentText);
                        break;
                    case "com.facebook.katana":
                        shareToFacebook(commentText);
                        break;
                    case "com.twitter.android":
                        shareToTwitter(commentText);
                        break;
                    case "com.facebook.orca":
                        shareToMessenger(commentText);
                        break;
                    case "com.snapchat.android":
                        shareToSnapchat(commentText);
                        break;
                    case "com.instagram.android":
                        shareToInstagram(commentText);
                        break;
                    case "com.android.all":
                        shareViaChooser(commentText);
                        break;
                    case "com.android.download":
                        shareToDownloads();
                        break;
                }
            }
        }

        /**
         * AsyncTask does not call onPostExecute after a cancel, so the panel shown in onPreExecute
         * stays visible.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            running = false;
        }

        @Override
        protected String doInBackground(Object... objects) {
            InputStream input = null;
            int versionCode = Build.VERSION.SDK_INT;

            try {
                URL url = new URL((String) objects[0]);
                String title = (String) objects[1];
                String extension = (String) objects[2];
                // the id argument is only checked; the file name uses the activity's own id
                ((Integer) objects[3]).intValue();
                // targetPackage is assigned only after the URL and the casts above succeed.
                // onPostExecute switches on it.
                targetPackage = (String) objects[4];

                String pathToFile = (String) objects[0];

                int lengthOfFile;

                URLConnection conection = url.openConnection();
                // Asks for an uncompressed body, so getContentLength matches the bytes actually
                // read.
                conection.setRequestProperty("Accept-Encoding", "identity");
                conection.connect();

                lengthOfFile = conection.getContentLength();
                String lenghtOfFile = "" + lengthOfFile;


                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                String path = Environment.getExternalStorageDirectory().toString() + "/MalaysianViral/";
                // From API 30, the file goes into this app's own external Downloads folder instead
                // of the shared folder.
                if (versionCode >= 30) {
                    path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/";
                }
                if (!directoryExists(path)) {
                    File folder = new File(path);
                    folder.mkdirs();
                    folder.mkdir();
                }

                // File name is the title with "/" turned into "_", then "_", videoId and the
                // extension. For example, title "a/b", id 42 and "mp4" give "a_b_42.mp4". An
                // existing file is not downloaded again, but it is still scanned and reported.
                if (!new File(path + title.toString().replace("/", "_") + "_" + videoId + "." + extension).exists()) {

                    OutputStream output = new FileOutputStream(path + title.toString().replace("/", "_") + "_" + videoId + "." + extension);

                    byte data[] = new byte[1024];

                    long total = 0;
                    int count;
                    while (((count = input.read(data)) != -1)) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));

                        // writing data to file

                        output.write(data, 0, count);

                        if (!running) {
                            // cancelling does not stop the download
                        }

                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                }

                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{path + title.toString().replace("/", "_") + "_" + videoId + "." + extension}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

                Intent intent;
                // From KITKAT, only the single new file is announced. Older versions rescan the
                // whole external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(path + title.toString().replace("/", "_") + "_" + videoId + "." + extension)));
                } else {
                    intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                }
                sendBroadcast(intent);

                // commentText is set only after every step above succeeds. onPostExecute reads it
                // to decide between sharing and reporting failure.
                commentText = path + title.toString().replace("/", "_") + "_" + videoId + "." + extension;

            } catch (Exception e) {
            }
            // The result is never used. onPostExecute works from the fields.
            return null;
        }

        public boolean directoryExists(String path) {
            boolean exist = false;
            File f = new File(path);
            if (f.exists()) {
                if (f.isDirectory()) {
                    exist = true;
                }
            }

            return exist;
        }

        /**
         * The authority must match the FileProvider declared for this app. A path outside its
         * configured roots makes getUriForFile throw.
         */
        public void shareToWhatsApp(String downloadFrom) {
            Uri imageUri = FileProvider.getUriForFile(VideoActivity.this,
                    VideoActivity.this.getApplicationContext().getPackageName() + ".provider",
                    new File(downloadFrom));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The MIME type comes from continuationToken.
            intent.setType(continuationToken);
            // Lets the receiving app open the content URI without storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                ToastHelper.error(VideoActivity.this.getApplicationContext(), getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        public void shareToHike(String downloadFrom) {
            Uri imageUri = FileProvider.getUriForFile(VideoActivity.this,
                    VideoActivity.this.getApplicationContext().getPackageName() + ".provider",
                    new File(downloadFrom));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.bsb.hike");
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType(continuationToken);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                ToastHelper.error(VideoActivity.this.getApplicationContext(), getResources().getString(R.string.hike_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        public void shareViaChooser(String downloadFrom) {
            Uri imageUri = FileProvider.getUriForFile(VideoActivity.this,
                    VideoActivity.this.getApplicationContext().getPackageName() + ".provider",
                    new File(downloadFrom));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType(continuationToken);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // The chooser lists every app accepting ACTION_SEND with this type.
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via) + " " + getResources().getString(R.string.app_name)));
            } catch (android.content.ActivityNotFoundException ex) {
                ToastHelper.error(VideoActivity.this.getApplicationContext(), getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }
    }
}
