package permissions;

import java.util.ArrayList;

/** Outcome of a {@link PermissionChecker#request} call. */
public interface PermissionCallback {
    /** The granted permissions, and whether every requested one is now held. */
    void onResult(ArrayList list, boolean allGranted);

    /** The permissions still missing after the request. */
    void onDenied(ArrayList list);
}
