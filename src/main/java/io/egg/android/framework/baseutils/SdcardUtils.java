/*
 * Reports external storage state and paths, and estimates free bytes with StatFs on either
 * external storage or the data partition, chosen by path prefix.
 */
package io.egg.android.framework.baseutils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 获取存储卡的剩余空间
 */
public class SdcardUtils {

    private SdcardUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /** 是否有外置存储卡 */
    public static boolean isMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /** 获取存储卡可用空间 */
    public static long getSdcardAvailableSize() {
        long result = 0;
        if (isMounted()) {
            StatFs statFs = new StatFs(getSdcardPath());
            long blockSize = statFs.getBlockSize();
            // Four blocks are left out of the count: 1000 free blocks of 4096 bytes give 996 ×
            // 4096 = 4,079,616 bytes, and fewer than four free blocks give a negative result.
            long blockCount = statFs.getAvailableBlocks() - 4;
            result = blockSize * blockCount;
        }
        return result;
    }

    /**
     * 获取sdcard卡或者/data/data/空间
     *
     * @param path 路径
     */
    public static long getAvailableSpace(String path) {
        String activePath;
        // Paths under the external storage root, which ends with a separator, are measured there;
        // any other path falls back to the data directory.
        if (path.startsWith(getSdcardPath())) {
            activePath = getSdcardPath();
        } else {
            activePath = Environment.getDataDirectory().getAbsolutePath();
        }
        StatFs statFs = new StatFs(activePath);
        long blockCount = statFs.getAvailableBlocks() - 4;
        return statFs.getBlockSize() * blockCount;
    }

    public static String getRootPath() {
        return Environment.getRootDirectory().getAbsolutePath();
    }
}
