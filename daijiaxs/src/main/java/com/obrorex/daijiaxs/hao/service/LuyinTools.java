package com.obrorex.daijiaxs.hao.service;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * Runtime permission checks through XXPermissions. Each method reports a single boolean through
 * its callback.
 */
public class LuyinTools {

    private static LuyinTools trackManager = new LuyinTools();

    public LuyinTools() {
    }

    /**
     * trackManager is created at class load, so this returns that same instance.
     */
    public static LuyinTools getInstance() {
        //采用单例模式
        if (trackManager == null) {
            synchronized (LuyinTools.class) {
                if (trackManager == null) {
                    trackManager = new LuyinTools();
                }
            }
        }
        return trackManager;
    }


    /**
     * 三个权限在一起申请
     */
    public static String[] locationPermissiondw = new String[]{
            Permission.ACCESS_FINE_LOCATION, // 定位权限（必须）
            Permission.ACCESS_COARSE_LOCATION,// 定位权限（必须）
            Permission.ACCESS_FINE_LOCATION,// 定位权限
    };
    /**
     * Both storage permissions are requested as one group.
     */
    public static String[] locationPermissionsave = new String[]{
            Permission.READ_EXTERNAL_STORAGE, // SD卡读权限（可选）
            Permission.WRITE_EXTERNAL_STORAGE// SD卡写权限（可选）
    };
    /**
     * Calls back at once if RECORD_AUDIO is already granted; otherwise it calls back after the
     * user answers the request.
     */
    public static void jianchaluyin(Context aty, final LuyinCallback callback) {
        try {
            if (XXPermissions.isGranted(aty, Permission.RECORD_AUDIO)) {
                callback.onResult(true);
            } else {
                XXPermissions.with(aty)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                callback.onResult(true);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                callback.onResult(false);
                            }
                        });
            }
        } catch (Exception e) {
            // 出现异常时按已授权处理
            callback.onResult(true);
            ToastUtils.show(e.getMessage());
        }
    }


    /**
     * Requests the location group from locationPermissiondw. onGranted reports true even when
     * `all` is false, meaning only part of the group was granted.
     */
    public static void jianchalocation(Context aty, final LocCallback callback) {
        try {
            if (XXPermissions.isGranted(aty, locationPermissiondw)) {
                callback.onResult(true);
            } else {
                XXPermissions.with(aty)
                        .permission(locationPermissiondw)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                callback.onResult(true);

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                callback.onResult(false);
                            }
                        });
            }
        } catch (Exception e) {
            // 出现异常时按已授权处理
            callback.onResult(true);
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Background location is checked and requested alone, apart from the foreground group in
     * jianchalocation.
     */
    public static void jianchalocation30(Context aty, final LocCallback callback) {
        try {
            if (XXPermissions.isGranted(aty, Permission.ACCESS_BACKGROUND_LOCATION)) {
                callback.onResult(true);
            } else {
                XXPermissions.with(aty)
                        .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                callback.onResult(true);

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                callback.onResult(false);
                            }
                        });
            }
        } catch (Exception e) {
            // 出现异常时按已授权处理
            callback.onResult(true);
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Same flow as jianchalocation, for the storage pair. A partial grant also reports true.
     */
    public static void jianchasave(Context aty, final SaveCallback callback) {
        try {
            if (XXPermissions.isGranted(aty, locationPermissionsave)) {
                callback.onResult(true);
            } else {
                XXPermissions.with(aty)
                        .permission(locationPermissionsave)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                callback.onResult(true);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                callback.onResult(false);
                            }
                        });
            }
        } catch (Exception e) {
            // 出现异常时按已授权处理
            callback.onResult(true);
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * The three callbacks share one shape; false comes only from onDenied.
     */
    public interface SaveCallback {
        void onResult(boolean success);
    }

    public interface LocCallback {
        void onResult(boolean success);
    }

    public interface LuyinCallback {
        void onResult(boolean success);
    }
}
