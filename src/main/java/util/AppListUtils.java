package util;

import com.valrobex.applock.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Readies the lock rows built from the launcher list for insertion.
 */
public final class AppListUtils {

    // A package with several launcher activities is listed once; the first entry is kept.
    public static ArrayList<CommLockInfo> prepare(ArrayList<CommLockInfo> lockInfos) {
        ArrayList<CommLockInfo> result = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        for (CommLockInfo info : lockInfos) {
            if (seen.add(info.getPackageName())) {
                result.add(info);
            }
        }
        return result;
    }
}
