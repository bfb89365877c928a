package lockutil;

import android.content.Context;

import com.valrobex.applock.widget.LockPatternView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import util.PreferenceManager;

/**
 * Saves the gesture password and checks a drawn pattern against it. Only a SHA-1 of the cell
 * sequence is kept, under the preference "lock_gesture_pwd".
 */
public final class PatternChecker {
    public static final String PATTERN_KEY = "lock_gesture_pwd";
    public final Context context;

    public PatternChecker(Context context) {
        this.context = context;
    }

    public void savePattern(List<LockPatternView.Cell> pattern) {
        PreferenceManager.getInstance().putString(PATTERN_KEY, hash(pattern));
    }

    // A pattern matches only when one was saved and the hashes agree.
    public static boolean check(List<LockPatternView.Cell> pattern) {
        String saved = PreferenceManager.getInstance().getString(PATTERN_KEY);
        return pattern != null && !saved.isEmpty() && saved.equals(hash(pattern));
    }

    private static String hash(List<LockPatternView.Cell> pattern) {
        StringBuilder cells = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            cells.append(cell.getRow() * 3 + cell.getColumn());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(cells.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
