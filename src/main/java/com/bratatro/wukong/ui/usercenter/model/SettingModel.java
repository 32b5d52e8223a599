/*
 * Reports and clears cached data and logs the user out. Size and clear use the same three folders:
 * the internal cache, the external cache and "dbs" at the external storage root, so what is
 * measured is what gets deleted. getFolderSize sums bytes recursively, getFormatSize turns the
 * total into a unit string, and deleteFilesByDirectory empties folders depth first.
 */
package com.bratatro.wukong.ui.usercenter.model;

import android.os.Environment;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

import java.io.File;
import java.math.BigDecimal;

import rx.Observable;

/**
 * Class: SettingModel
 */

public class SettingModel implements UserCenter.SettingModel {
    @Override
    public String getCacheSize() {
        File cacheDir = App.getInstance().getCacheDir();
        // getExternalCacheDir can return null when external storage is unavailable; both
        // getFolderSize and deleteFilesByDirectory treat null as nothing to do.
        File externalCacheDir = App.getInstance().getExternalCacheDir();
        File dbsDir = new File(Environment.getExternalStorageDirectory(), "dbs");
        return getFormatSize(getFolderSize(cacheDir) + getFolderSize(externalCacheDir) + getFolderSize(dbsDir));
    }

    @Override
    public void clearCache() {
        File cacheDir = App.getInstance().getCacheDir();
        File externalCacheDir = App.getInstance().getExternalCacheDir();
        File dbsDir = new File(Environment.getExternalStorageDirectory(), "dbs");
        deleteFilesByDirectory(cacheDir);
        deleteFilesByDirectory(externalCacheDir);
        deleteFilesByDirectory(dbsDir);
    }

    @Override
    public Observable<CoreDataResponse<String>> logout(String userId, String token) {
        // The request carries the user id and token read from Utils.
        return RxService.createApi(MainApi.class).logout(Utils.getUserId(),  Utils.getToken())
                .compose(RxUtil.rxSchedulerHelper());
    }


    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    public long getFolderSize(File file) {
        // Sums file lengths, recursing into subfolders. A null, missing or plain-file argument
        // gives 0, because listFiles returns null for a non-directory. An exception midway returns
        // the bytes counted so far.
        long size = 0;
        try {
            if (file != null && file.exists()) {
                File[] fileList = file.listFiles();
                for (int i = 0; fileList != null && i < fileList.length; i++) {
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * 删除指定目录下文件及目录
     *
     * @param directory 目录
     */
    private static void deleteFilesByDirectory(File directory) {
        // Returns quietly for null, missing or non-directory input, so each cache folder can be
        // passed without checks.
        if (directory == null || !directory.exists() || !directory.isDirectory())
            return;
        if (directory.listFiles() == null) {
            return;
        }

        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory. Its false
                // result is ignored, so a folder that cannot be emptied simply stays.
                deleteFilesByDirectory(file); // 递规的方式删除文件夹
                try {
                    file.delete(); // 删除目录本身
                } catch (Exception e) {
                }
            } else {
                if (file.exists()) { // 判断是否存在
                    // For a plain file this recursive call returns at once, since it is not a
                    // directory; only delete does the work.
                    deleteFilesByDirectory(file);
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                }

            }
        }
    }

    /**
     * @param size
     * @return java.lang.String
     * @Description: 格式化文件大小
     */
    public String getFormatSize(double size) {
        // Divides by 1024 per step and stops at the first unit where the value is at least 1,
        // rounding half up to two decimals. For example, 1536 bytes gives "1.50KB" and 3145728
        // bytes gives "3.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1 KB the raw double is printed, so 500 bytes shows as "500.0B".
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            Double.parseDouble(result2.setScale(2,
                    BigDecimal.ROUND_HALF_UP)
                    .toPlainString());
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Any size of 1 TB or more is shown in TB, however large.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }
}
