package com.elvivik.viral_app.ui.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.elvivik.viral_app.App;
import com.elvivik.viral_app.R;
import widget.toast.toast.ToastHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class GifActivity extends AppCompatActivity {

    private int currentReaction;
    private int maxItems;
    private String downloadedFilePath;
    private String shareMimeType;
    private String cachedFilePath;

    /**
     * Expected args are the source URL, content id, file extension, an int content type, and the
     * share target package, in that order. The result is always null, and the outcome is passed
     * through downloadedFilePath.
     */
    class DownloadTask extends AsyncTask<Object, String, String> {

        private String lastProgress = "-100";
        // package name of the share target chosen by the user
        private String downloadPath;
        private boolean keepRunning = true;

        @Override
        protected String doInBackground(Object... args) {

            int currentapiVersion = android.os.Build.VERSION.SDK_INT;

            try {
                URL url = new URL((String) args[0]);
                String contentId = (String) args[1];
                String contentFormatURL = (String) args[2];
                int contentType = (int) args[3];

                downloadPath = (String) args[4];

                URLConnection connection = url.openConnection();
                // Identity encoding keeps the reported content length equal to the bytes read,
                // which the percentage below divides by.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                String toDirectory = Environment.getExternalStorageDirectory().toString() + "/MalaysianViral/";


                // From API 30 the app-specific Downloads folder replaces the shared folder.
                if (currentapiVersion >= android.os.Build.VERSION_CODES.R) {
                    toDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
                }

                if (!isExistingDirectory(toDirectory)) {
                    File makeDir = new File(toDirectory);
                    makeDir.mkdirs();
                    makeDir.mkdir();
                }

                // The file name is the content id with "/" turned into "_", then maxItems, then
                // the format. For example, "a/b", 3 and "gif" give "a_b_3.gif". An existing file
                // with that name is reused without downloading again.
                File downloadFile = new File(toDirectory + contentId.toString().replace("/", "_") + "_" + maxItems + "." + contentFormatURL);
                if (!downloadFile.exists()) {

                    // Output stream to write file
                    OutputStream output = new FileOutputStream(toDirectory + contentId.toString().replace("/", "_") + "_" + maxItems + "." + contentFormatURL);

                    byte data[] = new byte[1024];

                    long total = 0;

                    while (true) {
                        int count = input.read(data);
                        if (count == -1) {
                            break;
                        }
                        total += count;
                        // This is the whole-number percent of bytes read so far. For example, 512
                        // of 2048 bytes gives 25.
                        int adsProgress = (int) ((total * 100) / lenghtOfFile);
                        publishProgress("" + adsProgress);


                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();

                }

                // Scanning makes the file visible to gallery and media apps. Nothing is done when
                // the scan completes.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{toDirectory + contentId.toString().replace("/", "_") + "_" + maxItems + "." + contentFormatURL}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });


                Intent mediaScanIntent = null;
                // From KitKat only the single new file is scanned. Older versions announce the
                // whole external storage as remounted.
                if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {

                    mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(toDirectory + contentId.toString().replace("/", "_") + "_" + maxItems + "." + contentFormatURL);

                    Uri contentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(contentUri);
                } else {
                    mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                }
                sendBroadcast(mediaScanIntent);

                // This is set only after every step succeeds. Any exception is swallowed, so
                // onPostExecute reads an unset path as a failed download. The field belongs to the
                // activity and is not reset here.
                downloadedFilePath = toDirectory + contentId.toString().replace("/", "_") + "_" + maxItems + "." + contentFormatURL;



            } catch (Exception e) {
            }

            return null;
        }

        public void shareWithChooser(String sharePath) {
            // The authority must match the FileProvider declared for this package, or no content
            // URI can be built.
            String copiedFileName = getApplicationContext().getPackageName() + ".provider";
            Uri declaredFileUri = FileProvider.getUriForFile(GifActivity.this, copiedFileName, new File(sharePath));

            Intent wppIntent = new Intent();
            wppIntent.setAction(Intent.ACTION_SEND);
            wppIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            wppIntent.putExtra(Intent.EXTRA_STREAM, declaredFileUri);
            wppIntent.setType(shareMimeType);

            // This lets the receiving app read the content URI without storage permission.
            wppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                // The chooser lets the user pick any app that accepts the MIME type.
                startActivity(Intent.createChooser(wppIntent, getResources().getString(R.string.share_via) + " " + getResources().getString(R.string.app_name)));
            } catch (ActivityNotFoundException ex) {
                ToastHelper.error(getApplicationContext(), getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            keepRunning = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The ad stays visible while the download runs and is hidden in onPostExecute.
            setAdVisible(Boolean.TRUE);
        }

        @Override
        protected void onPostExecute(String unused) {
            setAdVisible(Boolean.FALSE);
            // With no fresh download, the task falls back to cachedFilePath, and shows an error
            // only when both paths are null.
            if (downloadedFilePath == null) {
                if(cachedFilePath == null) {
                    try {
                        ToastHelper.error(App.getContext(), getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT, true).show();
                    }catch (Exception ex){}
                    return;
                }else {
                    switch (downloadPath) {
                        case "com.whatsapp":
                            shareToWhatsApp(cachedFilePath);
                            break;
                        case "com.facebook.orca":
                            shareToMessenger(cachedFilePath);
                            break;
                        case "com.twitter.android":
                            shareToTwitter(cachedFilePath);
                            break;
                        case "com.instagram.android":
                            shareToInstagram(cachedFilePath);
                            break;
                        case "com.facebook.katana":
                            shareToFacebook(cachedFilePath);
                            break;
                        case "com.bsb.hike":
                            shareToHike(cachedFilePath);
                            break;
                        case "com.snapchat.android":
                            shareToSnapchat(cachedFilePath);
                            break;
                        case "com.android.download":
                            showDownloadedToast();
                            break;
                        case "com.android.all":
                            shareWithChooser(cachedFilePath);
                            break;
                    }
                }
            } else {
                // Only a fresh download records the share and the history entry. The cached branch
                // above skips both.
                shareGif(maxItems);
                saveHistory(downloadedFilePath);

                // A package value with no matching case does nothing.
                switch (downloadPath) {
                    case "com.whatsapp":
                        shareToWhatsApp(downloadedFilePath);
                        break;
                    case "com.facebook.orca":
                        shareToMessenger(downloadedFilePath);
                        break;
                    case "com.twitter.android":
                        shareToTwitter(downloadedFilePath);
                        break;
                    case "com.instagram.android":
                        shareToInstagram(downloadedFilePath);
                        break;
                    case "com.facebook.katana":
                        shareToFacebook(downloadedFilePath);
                        break;
                    case "com.bsb.hike":
                        shareToHike(downloadedFilePath);
                        break;
                    case "com.snapchat.android":
                        shareToSnapchat(downloadedFilePath);
                        break;
                    case "com.android.download":
                        showDownloadedToast();
                        break;
                    case "com.android.all":
                        shareWithChooser(downloadedFilePath);
                        break;
                }
            }
        }

        public void shareToWhatsApp(String sharePath) {
            String copiedFileName = getApplicationContext().getPackageName() + ".provider";
            Uri declaredFileUri = FileProvider.getUriForFile(GifActivity.this, copiedFileName, new File(sharePath));
            Intent wppIntent = new Intent();

            wppIntent.setAction(Intent.ACTION_SEND);
            // Restricting the intent to WhatsApp makes startActivity throw
            // ActivityNotFoundException when that app is absent.
            wppIntent.setPackage("com.whatsapp");
            wppIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            wppIntent.putExtra(Intent.EXTRA_STREAM, declaredFileUri);

            wppIntent.setType(shareMimeType);

            wppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(wppIntent);
            } catch (ActivityNotFoundException ex) {
                ToastHelper.error(getApplicationContext(), getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
            }

        }

        public boolean isExistingDirectory(String path) {
            File directory = new File(path);
            // A regular file at the path counts as not existing.
            return directory.exists() && directory.isDirectory();
        }
    }


    private class CommentTextWatcher implements TextWatcher {
        private View commentView;

        private CommentTextWatcher(View view) {
            super();
            this.commentView = view;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable valueText) {

            int id = commentView.getId();

            // Only the comment field drives the send button state.
            if (id == R.id.edit_text_comment_add) {
                updateSendButtonState();
            }
        }

    }
}
