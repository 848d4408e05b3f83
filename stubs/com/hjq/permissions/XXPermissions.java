// Stand-in for XXPermissions (runtime permission requests).
package com.hjq.permissions;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.*;
import java.util.*;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) { this.context = context; }
    public static XXPermissions with(Context context) { return new XXPermissions(context); }
    public static boolean isGranted(Context c, String p) { return ContextCompat.checkSelfPermission(c, p) == 0; }
    public XXPermissions permission(String... p) { permissions.addAll(Arrays.asList(p)); return this; }

    public void request(OnPermissionCallback callback) {
        if (permissions.stream().allMatch(p -> isGranted(context, p))) { callback.onGranted(permissions, true); return; }
        RequestFragment f = new RequestFragment();
        f.permissions = permissions; f.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
    }

    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;

        @Override public void onCreate(Bundle state) {
            super.onCreate(state);
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer)
                    .launch(permissions.toArray(new String[0]));
        }

        private void onAnswer(Map<String, Boolean> result) {
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : permissions) if (!Boolean.TRUE.equals(result.get(p))) { denied.add(p); never |= !shouldShowRequestPermissionRationale(p); }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // When some permissions are granted and others denied, this stub calls only onDenied,
            // whereas XXPermissions also calls onGranted with the granted ones and all set to
            // false.
            if (denied.isEmpty()) callback.onGranted(permissions, true); else callback.onDenied(denied, never);
        }
    }
}
