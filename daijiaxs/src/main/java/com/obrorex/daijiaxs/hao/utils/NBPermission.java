/*
 * Requests Android runtime permissions through XXPermissions and skips the request when every
 * listed permission is already granted. Both overloads first store the context as a weak reference
 * to an Activity, then return at once unless isAutoActive is true. The longer overload adds two
 * outcomes. After a full grant it posts the string event "dingwei" on the default EventBus. After
 * a permanent denial it may show a dialog whose positive button opens the system permission page
 * for the denied permissions. Status toasts appear only when isOpenTs is set.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NBPermission {
    private static final String TAG = "NBSDKPermission";
    /**
     * Gates every status toast in both overloads.
     */
    private static boolean isOpenTs = false;
    /**
     * Weak so that a held Activity can still be collected; the dialog code rereads it and skips
     * the dialog once it is gone.
     */
    private static WeakReference<Activity> sContext;

    public static void getPermission(Context context, boolean isAutoActive, String... permissionlists) {
        // Runs outside the try block, so a Context that is not an Activity throws
        // ClassCastException to the caller.
        sContext = new WeakReference<>((Activity) context);
        if (!isAutoActive) {
            return;
        }
        try {
            // 判断申请的所有权限是否已经授予过了
            if (XXPermissions.isGranted(context, permissionlists)) {
                if (isOpenTs) {
                    ToastUtils.show("已经获得所需所有权限");
                }
            } else {
                // 发起权限申请
                XXPermissions.with((Activity) context)
                        .permission(permissionlists)    //参数传入，动态或者固定的权限
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted;
                                // otherwise some were left out.
                                if (all) {
                                    if (isOpenTs) {
                                        ToastUtils.show("获取权限成功");
                                    }
                                } else {
                                    if (isOpenTs) {
                                        ToastUtils.show("部分权限未正常授予");
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never marks a permanent denial.
                                if (never) {
                                    if (isOpenTs) {
                                        ToastUtils.show("被永久拒绝授权");
                                    }
                                } else {
                                    if (isOpenTs) {
                                        ToastUtils.show("获取权限失败");
                                    }
                                }
                            }
                        });
            }
        } catch (Exception ex) {
            // Any exception from the check or the request is swallowed; it surfaces only as a
            // toast when isOpenTs is set.
            if (isOpenTs) {
                ToastUtils.show("获取权限时发生了错误，请检查清单是否配置权限，或者其他:" + ex.toString());
            }
        }

    }

    /**
     * Same flow as the short overload plus the guide dialog: isOpenGudie enables the dialog,
     * isOpenGudieForce removes its cancel button, and the four strings set the title, message and
     * button labels.
     */
    public static void getPermission(Context context, boolean isAutoActive, boolean isOpenGudie, boolean isOpenGudieForce, String notice_tittle, String notice_message, String notice_button, String cancel_button, String... permissionlists) {

        sContext = new WeakReference<>((Activity) context);
        if (!isAutoActive) {
            return;
        }
        try {
            // 判断申请的所有权限是否已经授予过了
            if (XXPermissions.isGranted(context, permissionlists)) {
                //nothing to do;
            } else {
                // 发起权限申请
                XXPermissions.with((Activity) context)
                        .permission(permissionlists)    //参数传入，动态或者固定的权限
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permission, boolean all) {
                                if (all) {
                                    // Posted only on a full grant; subscribers to String events on
                                    // the default bus receive it.
                                    EventBus.getDefault().post("dingwei");
                                    if (isOpenTs) {
                                        ToastUtils.show("获取权限成功");
                                    }
                                } else {
                                    if (isOpenTs) {
                                        ToastUtils.show("部分权限未正常授予");
                                    }
                                }
                            }

                            @Override
                            public void onDenied(final List<String> names, boolean never) {
                                if (never) {
                                    if (isOpenTs) {
                                        ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                    }

                                    // The Activity may have been destroyed while the request was
                                    // pending, so a cleared reference skips the dialog.
                                    final Activity guideActivity = sContext.get();
                                    if (isOpenGudie && guideActivity != null) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(guideActivity);
                                        // A null or empty title or message is left unset rather
                                        // than shown blank.
                                        if (notice_tittle != null && !notice_tittle.equals("")) {
                                            builder.setTitle(notice_tittle);
                                        }
                                        if (notice_message != null && !notice_message.equals("")) {
                                            builder.setMessage(notice_message);
                                        }
                                        // A null notice_button leaves out the positive button
                                        // entirely; an empty one falls back to the built-in label.
                                        if (notice_button != null) {
                                            builder.setPositiveButton((notice_button.equals("") ? "好的" : notice_button), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // Reads the weak reference again at click time and
                                                    // passes the names received by onDenied.
                                                    XXPermissions.startPermissionActivity(sContext.get(), names);
                                                }
                                            });
                                        }
                                        // The cancel button appears only when cancel_button is
                                        // non-null and the dialog is not forced; its click handler
                                        // adds nothing to the default dismiss.
                                        if (cancel_button != null && !isOpenGudieForce) {
                                            builder.setNegativeButton((cancel_button.equals("") ? "下一次" : cancel_button), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                }
                                            });
                                        }

                                        builder.show();
                                    }
                                } else {
                                    if (isOpenTs) {
                                        ToastUtils.show("获取权限失败");
                                    }
                                }
                            }
                        });
            }
        } catch (Exception ex) {
            if (isOpenTs) {
                ToastUtils.show("获取权限时发生了错误，请检查清单是否配置权限，或者其他:" + ex.toString());
            }
        }

    }

}
