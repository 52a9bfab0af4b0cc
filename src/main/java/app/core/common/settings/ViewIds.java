package app.core.common.settings;

import com.hxandroid.scanaccts.R;

/** View ids of the permission manager page. */
public final class ViewIds {
    public static final int backButton = R.id.back_button;
    public static final int permissionList = R.id.permission_list;
}
