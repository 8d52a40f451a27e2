/*
 * Binds a list of FileInfo items to RecyclerView cards, choosing a video or image layout from each
 * item's type and wiring thumbnail, WhatsApp, share and download actions. Share actions copy the
 * source file into saveFolder under external storage with copyFile, wrap the copy in a
 * FileProvider URI and send it with ACTION_SEND, typed by getMimeType. Download goes through
 * FileClickListener and SaveRunnable, which call the same copyFile on a worker thread. mediaItems
 * and activity are shared by every handler, and each handler reads mediaItems at the position
 * captured when the row was bound.
 */
package com.elvivik.viral_app.feed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.elvivik.viral_app.comment.model.FileInfo;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.ui.Activities.FullscreenActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import es.dmoral.toasty.Toasty;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list taken by reference from the constructor; getItemCount, getItemViewType and
     * every click handler index into it.
     */
    private ArrayList<FileInfo> mediaItems;
    /**
     * Folder under the external storage root; the leading and trailing slashes let callers build
     * paths by plain concatenation, as root + "/WSDownloader/" + "clip.mp4".
     */
    String saveFolder = "/WSDownloader/";
    /**
     * Supplies the context, resources and startActivity for the handlers; SaveRunnable reads this
     * field and saveFolder directly, so both stay package-visible.
     */
    Activity activity;

    public MediaAdapter(ArrayList<FileInfo> dataSet, Activity mActivity) {
        mediaItems = dataSet;
        activity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder handle only 0 (video) and 1 (image).
        return mediaItems.get(position).getType();
    }

    /**
     * Each call builds a new listener holding this adapter and the file; the click then starts a
     * thread rather than copying inline.
     */
    public View.OnClickListener createFileClickListener(File file) {
        return new FileClickListener(this, file);

    }

    public String getMimeType(Uri uri) {
        String mimeType;
        if (uri.getScheme() != null) {
            if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                ContentResolver cr = activity.getApplicationContext().getContentResolver();
                mimeType = cr.getType(uri);
            } else {
                // For a file URI ending in "clip.MP4", the extension "MP4" is taken from the URI
                // text and lowercased to "mp4" before the map lookup.
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            }
        } else {
            mimeType = "*/*";
        }


        return mimeType;
    }

    /**
     * Copies sourceFile byte for byte into destFile, then asks the system to index the result.
     * Missing parent folders and the file itself are created first; an existing destFile is
     * truncated and overwritten, since FileOutputStream opens it for writing from the start. Any
     * IOException propagates to the caller, and the scan steps after the finally block run only
     * when the copy succeeded.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        try {
            if (!destFile.getParentFile().exists())
                destFile.getParentFile().mkdirs();

            if (!destFile.exists()) {
                destFile.createNewFile();
            }

            srcChannel = new FileInputStream(sourceFile).getChannel();
            dstChannel = new FileOutputStream(destFile).getChannel();
            // Requests srcChannel.size() bytes starting at destination position 0, so a 3 MB
            // source gives a 3 MB destination; an empty source writes nothing and leaves an empty
            // file.
            dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
        } finally {
            // Closing in finally releases the channels even when opening or transferring throws.
            if (srcChannel != null) {
                srcChannel.close();
            }

            if (dstChannel != null) {
                dstChannel.close();
            }

        }

        // Asks the media scanner to index the new path so gallery apps can list it; the completion
        // callback is empty, so callers are not told when the scan ends.
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{destFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

            }
        });
        Intent intent;
        // Also broadcasts a scan request: on API 19 and up, a single-file scan with a file URI;
        // below that, a media-mounted broadcast built from the raw path.
        if (Build.VERSION.SDK_INT >= 19) {
            intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri contentUri = Uri.fromFile(destFile);
            intent.setData(contentUri);
        } else {
            intent = new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(destFile.getAbsolutePath()));
        }

        activity.sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int mediaType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        switch (mediaType) {
            case 0:

                LayoutInflater vi = LayoutInflater.from(parent.getContext());
                // Inflating with a null root means the row's own layout params are not applied
                // from parent.
                view = vi.inflate(R.layout.item_whatsapp_video, null);

                viewHolder = new VideoViewHolder(view);

                break;

            case 1:

                // inflate the layout and return
                LayoutInflater layout = LayoutInflater.from(parent.getContext());
                view = layout.inflate(R.layout.item_whatsapp_image, null);
                viewHolder = new ImageViewHolder(view);
            // Case 1 falls through into default, which only breaks, so the image holder built
            // above is what gets returned.
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is read again from the item so the cast below matches the holder built for that
        // same type in onCreateViewHolder.
        int mediaType = getItemViewType(position);
        switch (mediaType) {
            case 0:

                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

                // Decodes a small video frame synchronously on every bind; the call returns null
                // when no frame can be read, which leaves the ImageView empty.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(mediaItems.get(position).getFile().getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);

                videoViewHolder.thumbnail.setImageBitmap(thumb);

                // Opens the video full screen, passing the file's absolute path under "video" and
                // the string "0" under "duration".
                videoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent fullscreen = new Intent(activity, FullscreenActivity.class);
                        fullscreen.putExtra("duration", "0");

                        fullscreen.putExtra("video", mediaItems.get(position).getFile().getAbsolutePath());
                        activity.startActivity(fullscreen);
                    }
                });
                // Copies the video into saveFolder before sending, so the shared URI points at the
                // copy; the same path is rebuilt on the next line to make that URI.
                videoViewHolder.whatsappLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            copyFile(mediaItems.get(position).getFile(), new File(Environment.getExternalStorageDirectory().toString() + saveFolder + mediaItems.get(position).getFile().getName()));
                            File newFile = new File(Environment.getExternalStorageDirectory().toString() + saveFolder + mediaItems.get(position).getFile().getName());
                            // The authority is the package name plus ".provider", which must match
                            // a FileProvider the app declares, or getUriForFile throws.
                            Uri path = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", newFile);

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);

                            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.download_more_from_link));
                            // Restricting the package to WhatsApp makes startActivity throw
                            // ActivityNotFoundException when it is absent, which the inner catch
                            // turns into an error toast.
                            shareIntent.setPackage("com.whatsapp");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, path);
                            shareIntent.setType(getMimeType(path));
                            // Grants the receiving app read access to the content URI, which it
                            // could not open otherwise.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                activity.startActivity(shareIntent);
                            } catch (android.content.ActivityNotFoundException e) {
                                Toasty.error(activity.getApplicationContext(), activity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
                            }

                        } catch (IOException e) {
                            // A failed copy is only logged; no intent is sent and the user sees no
                            // message.
                            e.printStackTrace();
                        }
                    }
                });

                // Same copy-then-send path as the WhatsApp action but with no target package, so
                // the system picks the receiving app; the error toast shows only when no app
                // handles the send.
                videoViewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            copyFile(mediaItems.get(position).getFile(), new File(Environment.getExternalStorageDirectory().toString() + saveFolder + mediaItems.get(position).getFile().getName()));
                            File newFile = new File(Environment.getExternalStorageDirectory().toString() + saveFolder + mediaItems.get(position).getFile().getName());
                            Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", newFile);

                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);

                            sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.download_more_from_link));

                            sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            sharingIntent.setType(getMimeType(contentUri));
                            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                activity.startActivity(sharingIntent);
                            } catch (android.content.ActivityNotFoundException e) {
                                Toasty.error(activity.getApplicationContext(), activity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The copy runs on its own thread, through FileClickListener and SaveRunnable.
                videoViewHolder.downloadLayout.setOnClickListener(createFileClickListener(mediaItems.get(position).getFile()));

                break;

            case 1:
             ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                // Picasso loads the image file asynchronously and shows the placeholder drawable
                // both while loading and when loading fails.
                RequestCreator imageRequest = Picasso.with(activity.getApplicationContext()).load(mediaItems.get(position).getFile());
                imageRequest.placeholder(R.drawable.placeholder);
                imageRequest.error(R.drawable.placeholder);
                imageRequest.into(imageViewHolder.thumbnail);
                // Unlike the video action, the image goes to WhatsApp without a copy or text: the
                // URI wraps the original file, and the type comes from a file URI's extension
                // rather than from the ContentResolver.
                imageViewHolder.whatsappLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent whatsAppIntent = new Intent();
                        whatsAppIntent.setAction(Intent.ACTION_SEND);
                        whatsAppIntent.setPackage("com.whatsapp");

                        whatsAppIntent.setType(getMimeType(Uri.fromFile(mediaItems.get(position).getFile())));

                        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", mediaItems.get(position).getFile());
                        whatsAppIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            activity.startActivity(whatsAppIntent);
                        } catch (android.content.ActivityNotFoundException e) {


                            Toasty.error(activity.getApplicationContext(), activity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
                        }
                    }
                });

                // Copies first, like the video share, so the shared URI points at the file in
                // saveFolder.
                imageViewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            copyFile(mediaItems.get(position).getFile(), new File(Environment.getExternalStorageDirectory().toString() + saveFolder + mediaItems.get(position).getFile().getName()));
                            File newFile = new File(Environment.getExternalStorageDirectory().toString() + saveFolder + mediaItems.get(position).getFile().getName());
                            Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", newFile);

                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);

                            sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.download_more_from_link));

                            sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            sharingIntent.setType(getMimeType(contentUri));
                            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                activity.startActivity(sharingIntent);
                            } catch (android.content.ActivityNotFoundException e) {
                                Toasty.error(activity.getApplicationContext(), activity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                });

                // Download copies the original file into saveFolder on a worker thread and toasts
                // the outcome.
                imageViewHolder.downloadLayout.setOnClickListener(createFileClickListener(mediaItems.get(position).getFile()));

                break;

            default:
                break;
        }


    }


    /**
     * Holds the views of an image row, looked up once by id when the holder is created so binding
     * does no lookups.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;


        private final CardView cardView;
        private final Button downloadButton;
        private final LinearLayout downloadLayout;
        private final LinearLayout shareLayout;
        private final LinearLayout whatsappLayout;

        public ImageViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.imageViewImageMedia);
            cardView = view.findViewById(R.id.cardViewImageMedia);
            downloadButton = view.findViewById(R.id.buttonImageDownload);

            downloadLayout = view.findViewById(R.id.linear_layout_download_image);
            shareLayout = view.findViewById(R.id.linear_layout_share_image);
            whatsappLayout =view.findViewById(R.id.linear_layout_whatsapp_image);

        }
    }

    /**
     * Video row holder; its thumbnail uses the same view id as the image holder's thumbnail, so
     * the video layout must declare that id too.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final CardView cardView;
        private final Button downloadButton;
        private final LinearLayout downloadLayout;
        private final LinearLayout shareLayout;
        private final LinearLayout whatsappLayout;

        public VideoViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.imageViewImageMedia);
            cardView = view.findViewById(R.id.cardViewVideoMedia);
            downloadButton = view.findViewById(R.id.buttonVideoDownload);
            downloadLayout = view.findViewById(R.id.linear_layout_download_video);
            shareLayout = view.findViewById(R.id.linear_layout_share_video);
            whatsappLayout =view.findViewById(R.id.linear_layout_whatsapp_video);
        }


    }

}
