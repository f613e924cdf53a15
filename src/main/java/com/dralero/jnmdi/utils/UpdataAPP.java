/*
 * Downloads an APK over HTTP into the app's private files directory while a horizontal progress
 * dialog counts the bytes. It then checks that the file carries the same signatures as the
 * installed app before handing it to the system installer. updateAPP shows the dialog and then
 * starts the background task. doInBackground streams the file and publishes byte counts,
 * onProgressUpdate moves the bar, and onPostExecute closes the dialog and starts the install
 * intent only on success. The dialog and the reported content length are fields shared by the
 * outer class and the task.
 */
package com.dralero.jnmdi.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * 更新APP
 *
 */
public class UpdataAPP {
    public UpdataAPP(Context context) {
        this.context = context;
    }

    public Context context;
    private DownloadApkAsyncTask mAsyncTask = null;
    private ProgressDialog pBar;
    /**
     * Content length reported by the server, written by the download and compared against the
     * bar's progress to close the dialog.
     */
    private int apkSzie;

    public void updateAPP(String downUrl) {
        pBar = new ProgressDialog(context);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setTitle("正在下载");
        pBar.setMessage("请稍候...");
        pBar.setCanceledOnTouchOutside(false);
        pBar.setProgress(0);
        pBar.show();
        // Started once pBar exists: the download sets its maximum from the background.
        mAsyncTask = new DownloadApkAsyncTask();
        mAsyncTask.execute(downUrl);
    }

    /**
     * Returns true only when the archive parses, has at least one signature, and its signature
     * array equals the installed package's array element by element and in order; any exception,
     * such as a failed package lookup, yields false.
     */
    private boolean hasAppSignature(File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 异步下载apk程序文件
     */
    class DownloadApkAsyncTask extends AsyncTask<String, Integer, Integer> {
        private File apkFile = null;
        private File updateDir = null;
        /**
         * Result codes returned by doInBackground and checked in onPostExecute; only DOWNLOAD_OK
         * leads to the installer.
         */
        private static final int DOWNLOAD_ERROR = 1;
        private static final int DOWNLOAD_OK = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer downLoadResult) {
            super.onPostExecute(downLoadResult);
            pBar.cancel();
            if (downLoadResult.intValue() == DOWNLOAD_OK) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".fileProvider", which must match the
                // provider declared for the app.
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(apkFile.getPath()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NEW_TASK lets the installer start from a non-activity context, and the read
                // grant lets it open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                }else {
                    intent.setDataAndType(Uri.parse("file://" + this.apkFile.getPath()),
                            "application/vnd.android.package-archive");
                }

                context.startActivity(intent);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            pBar.setProgress(values[0]);
            // Progress is a byte count, so reaching the full content length closes the dialog
            // before onPostExecute runs.
            if (pBar.getProgress() == apkSzie) {
                pBar.cancel();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (pBar != null) {
                pBar.cancel();
            }
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(15000);
                InputStream inputStream = conn.getInputStream();
                // Content length in bytes, also used as the progress maximum when known.
                int fileSize = conn.getContentLength();

                apkSzie = fileSize;

                if (fileSize > 0) {
                    pBar.setMax(fileSize);
                }
                //跟踪下载进度
                int downLoadFileSize = 0;
                String fileName = "townnet.apk";
                // Always the app's private files directory, mounted shared storage or not: there no
                // other app can replace the file between the signature check and the installer.
                //存储路径-手机
                updateDir = new File(context.getFilesDir(), "apk");
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                apkFile = new File(updateDir.getPath(), fileName);
                if (apkFile.exists()) {
                    //如果文件存在，删除它，所谓覆盖安装
                    apkFile.delete();
                }

                //限制文件夹及文件访问权限
                try {
                    apkFile.createNewFile();
                    // Octal modes: the directory gets owner rwx and others read and execute, the
                    // file gets owner read and write and others read. A failure here is only
                    // logged, and the download continues.
                    Runtime.getRuntime().exec("chmod 705 " + updateDir.getPath());
                    Runtime.getRuntime().exec("chmod 604 " + apkFile.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                byte[] temp = new byte[1024];
                int i = 0;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(this.apkFile);
                    // Reads up to 1024 bytes at a time and publishes the running total; a
                    // 3000-byte file read in full chunks reports 1024, 2048, then 3000.
                    while ((i = inputStream.read(temp)) != -1) {
                        fos.write(temp, 0, i);
                        downLoadFileSize += i;

                        //更新进度
                        int scale = downLoadFileSize * 100 / fileSize;
                        //通过Integer来实例化，调用PublishProgress来更新进度条
                        publishProgress(downLoadFileSize);
                    }
                } finally {
                    // Runs even when a read or write throws, so the file stream, input stream and
                    // connection are released before the outer catch returns DOWNLOAD_ERROR.
                    if (fos != null) {
                        fos.close();
                    }
                    inputStream.close();
                    conn.disconnect();
                }

                // A file that fails the signature check is deleted, so it never reaches the
                // installer.
                if (!hasAppSignature(this.apkFile)) {
                    this.apkFile.delete();
                    return DOWNLOAD_ERROR;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return DOWNLOAD_ERROR;
            }
            return DOWNLOAD_OK;
        }

    }
}
