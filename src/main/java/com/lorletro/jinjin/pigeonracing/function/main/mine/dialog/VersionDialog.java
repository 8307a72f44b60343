/*
 * Compares a JSON version reply with the installed version and, when they differ, offers an
 * update. The update either installs an already saved APK or downloads it behind a progress dialog
 * and then installs it. showVersionDialog parses the reply and looks only at the first entry. The
 * OK button leads to install or to showDownLoadDialog, whose ProgressHandler callbacks set size,
 * move the bar and call install when the file arrives. The static isLoadingDialog is shared by all
 * instances; it is set once a download starts and cleared in finish, and OK taps in between start
 * no second download.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.VersionBean;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.update.ProgressHandler;
import com.lorletro.jinjin.pigeonracing.util.update.UpdateUtil;

import java.io.File;

/**
 * Description : 更新版本对话框
 */

public class VersionDialog {
    public static boolean isLoadingDialog = false;
    /**
     * Total download length in bytes, taken from maxLength. The bar's maximum and the sizes shown
     * in the progress text are computed from it.
     */
    private long size;
    private AlertDialog mAlertDialog;

    public void showVersionDialog(final Context context, String info, boolean isOpenAppCheck) {
        final VersionBean bean = new Gson().fromJson(info, VersionBean.class);
        // An empty result list shows nothing at all, not even the up-to-date toast.
        if (bean.getResult_info().size() != 0) {
            // Versions are compared as strings for equality, so any mismatch with the first
            // entry's V_No offers the update.
            if (UpdateUtil.getInstance().getLocalVersion(context).equals(bean.getResult_info().get(0).getV_No())) {
                // When isOpenAppCheck is true the up-to-date case stays silent; the toast appears
                // only when it is false.
                if (!isOpenAppCheck) {
                    ToastUtils.getInstance(context).showToast("当前版本已是最新版本", false);
                }
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_version_dialog, null);
                TextView version = view.findViewById(R.id.txt_version);
                TextView info1 = view.findViewById(R.id.txt_info);
                TextView ok = view.findViewById(R.id.txt_ok);
                TextView cancel = view.findViewById(R.id.txt_cancel);

                version.setText(bean.getResult_info().get(0).getV_Name());
                // Escaped paragraph tags are removed from the description; any other escaped
                // markup is shown as it is.
                String version_info = bean.getResult_info().get(0).getV_Description()
                        .replace("&lt;p&gt;", "")
                        .replace("&lt;/p&gt;", "");
                info1.setText(version_info);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // While a download is running, the tap only dismisses this dialog.
                        if (!isLoadingDialog) {
                            try {
                                getSize(bean.getResult_info().get(0).getV_Update_Url());
                            } catch (Exception e) {
                                //ignore
                            }

                            // An APK already saved is installed directly; otherwise it is
                            // downloaded first and installed from finish.
                            if (UpdateUtil.getInstance().isApkExist()) {
                                install(context);
                            } else {
                                showDownLoadDialog(context, bean.getResult_info().get(0).getV_Update_Url());
                            }

                        } else {
                            dialog.dismiss();
                        }
                    }
                });

                // When V_IsForceUpgrade is "0", the cancel button is hidden and back or outside
                // touches cannot dismiss the dialog, so OK is the only way out.
                if ("0".equals(bean.getResult_info().get(0).getV_IsForceUpgrade())) {
                    cancel.setVisibility(View.GONE);
                    dialog.setCancelable(false);
                } else {
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelable(true);
                }
                dialog.show();
            }
        }
    }

    private void getSize(String url) throws IllegalArgumentException {
    }

    private void showDownLoadDialog(final Context context, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_update, null);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        final TextView content = view.findViewById(R.id.txt_progress_content);
        final TextView textView = view.findViewById(R.id.txt_content);
        progressBar.setMax((int) size);

        builder.setView(view);
        // Not cancelable, so the progress dialog stays until finish dismisses it.
        builder.setCancelable(false);
        mAlertDialog = builder.create();
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
        UpdateUtil.getInstance().loadFile(url, context, new ProgressHandler() {
            @Override
            public void onProgressChanged(float progress) {
                // progress is a fraction of the total, and values above 1 are ignored. With size
                // 2,000,000 and progress 0.25, the bar is set to 500000, the text shows both sizes
                // via Formatter.formatFileSize, and the percentage reads 25.
                if (!(progress > 1.00f)) {
                    progressBar.setProgress((int) (size * progress));
                    String str1 = Formatter.formatFileSize(context, (int) (size * progress));
                    String str2 = Formatter.formatFileSize(context, size);
                    content.setText(content.getResources().getString(R.string.update_progress_content, str1, str2));
                    textView.setText(context.getResources().getString(R.string.update_content, "" + (int) (progress * 100)));
                }
            }

            @Override
            public void maxLength(long max) {
                // Updates the bar maximum as well, because the bar was created with the earlier
                // value of size.
                size = max;
                progressBar.setMax((int) max);
            }

            @Override
            public void finish(File file) {
                // The flag is cleared before installing, so a later OK tap can start a new
                // download.
                isLoadingDialog = false;
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                install(context);
            }
        });
        // The flag is set only after loadFile has been called; the OK button checks it.
        isLoadingDialog = true;
    }

    private void install(Context context) {
        // Expects the APK at the external storage root, named after the installed version plus
        // "Update.apk". For installed version 1.2.0 the name is "1.2.0Update.apk".
        File file = new File(Environment.getExternalStorageDirectory(), UpdateUtil.getInstance().getLocalVersion(context) + "Update.apk");
        installNormal(context, file.getAbsolutePath());

    }

    private static void installNormal(Context context, String apkPath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(apkPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(context, "com.lorletro.jinjin.pigeonracing", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24, the plain file URI is handed to the installer directly.
            File file = new File(apkPath);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
