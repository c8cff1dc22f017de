// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2), which Maven Central does not
// serve: an update mission. It shows the version dialog (the app's custom one when given) on the
// activity passed to executeMission and wires its commit and cancel views as the library does.
// Cancel (button, back key) calls the force-update listener and ends the mission. Commit would
// start the APK download; the stand-in downloads nothing, so the download fails at once and the
// mission ends as it does when the user gives up after a failed download: a "下载失败" toast,
// then the force-update listener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {

    private final UIData versionBundle;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private Dialog versionDialog;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public ForceUpdateListener getForceUpdateListener() {
        return forceUpdateListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public CustomVersionDialogListener getCustomVersionDialogListener() {
        return customVersionDialogListener;
    }

    public UIData getVersionBundle() {
        return versionBundle;
    }

    /** Shows the version dialog on context, which must be an activity. */
    public void executeMission(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AllenVersionChecker.getInstance().startMission(this);
        final Dialog dialog;
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, versionBundle);
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(versionBundle.getTitle())
                    .setMessage(versionBundle.getContent())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            onCommit(context);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.cancel();
                        }
                    })
                    .create();
        }
        versionDialog = dialog;
        View commit = findView(context, dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommit(context);
                }
            });
        }
        View cancel = findView(context, dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                endMission();
            }
        });
        dialog.show();
    }

    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void onCommit(Context context) {
        dismissDialog();
        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        endMission();
    }

    private void endMission() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
        if (AllenVersionChecker.getInstance().getMission() == this) {
            AllenVersionChecker.getInstance().cancelAllMission();
        }
    }

    /** Closes the version dialog if it shows. */
    public void dismissDialog() {
        if (versionDialog != null && versionDialog.isShowing()) {
            try {
                versionDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its activity has already gone
            }
        }
    }
}
