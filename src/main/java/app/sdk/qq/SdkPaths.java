package app.sdk.qq;

import java.io.File;

/**
 * SDK 路径与键常量
 */
public final class SdkPaths {

    /** SDK 目录的相对路径 */
    public static String sdkDirPath = new StringBuilder("tencent").append(File.separator).append("mobileqq").append(File.separator).append("opensdk").toString();
    /** 恢复横屏状态的键 */
    public static String restoreLandscapeKey = "key_restore_landscape";

}
