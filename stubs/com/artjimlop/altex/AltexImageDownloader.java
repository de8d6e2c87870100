package com.artjimlop.altex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Stand-in for the altex-image-downloader library, which the registry does not serve. Written from
 * this app's callers: it hands the picture to the system's DownloadManager, which saves it into
 * the device's pictures, in the folder given, under the last part of its address.
 */
public class AltexImageDownloader {

    public static void writeToDisk(Context context, String url, String folder) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                        folder + "/" + uri.getLastPathSegment());
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
