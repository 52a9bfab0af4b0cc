package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.autostart.util.Strings;

import java.util.HashMap;
import java.util.Locale;

public class SimOperatorInfo {
    public static final HashMap<String, String> operatorNameMap = new HashMap<>();
    public static final String simKey = Strings.decode("");
    public static String simOperator = "";
    public static String networkOperator = "";

    // Maps the first three digits of an operator code (the MCC) to a name
    static {
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));
        operatorNameMap.put(Strings.decode(""), Strings.decode(""));

    }

    public static String getNetworkOperator() {
        if (!TextUtils.isEmpty(SimOperatorInfo.networkOperator)) {
            return SimOperatorInfo.networkOperator;
        }
        return "";
    }

    public static String getSimOperatorName(Context context) {
        return lookupOperatorName(context, getSimOperatorCode(context));
    }

    public static String getSimOperator() {
        if (!TextUtils.isEmpty(SimOperatorInfo.simOperator)) {
            return SimOperatorInfo.simOperator;
        }
        return "";
    }

    public static String getNetworkOperator(Context context) {
        if (SimOperatorInfo.networkOperator == null) {
            return "";
        }
        if (!TextUtils.isEmpty(SimOperatorInfo.networkOperator)) {
            return SimOperatorInfo.networkOperator;
        }
        loadOperators(context);
        return SimOperatorInfo.networkOperator;
    }

    public static String lookupOperatorName(Context context, String operatorCode) {
        if (!TextUtils.isEmpty(operatorCode) && operatorCode.length() >= 3) {
            String operatorPrefix = operatorCode.substring(0, 3);
            return SimOperatorInfo.operatorNameMap.get(operatorPrefix);
        }
        return "";
    }

    public static void loadOperators(Context context) {
        TelephonyManager telManager = (TelephonyManager) AppComponents.getService(context, Strings.decode(""));
        try {
            SimOperatorInfo.simOperator = telManager.getSimOperator();
            SimOperatorInfo.networkOperator = telManager.getNetworkOperator();
            if (TextUtils.isEmpty(SimOperatorInfo.simOperator)) {
                SimOperatorInfo.simOperator = null;
            }
            if (TextUtils.isEmpty(SimOperatorInfo.networkOperator)) {
                SimOperatorInfo.networkOperator = null;
            } else {
                SimOperatorInfo.networkOperator.substring(0, 3);
            }
        } catch (Exception e) {
        }
    }

    public static boolean isInvalidOperator(String operator) {
        if (operator == null) {
            return true;
        }
        return operator.equals("") || operator.toLowerCase(Locale.US).contains(Strings.decode(""));
    }

    public static String getNetworkOperatorName(Context context) {
        return lookupOperatorName(context, getNetworkOperatorCode(context));
    }


    public static boolean hasSim(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Strings.decode(""));
        try {
            return telManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
        } catch (IllegalStateException e) {
            return true;
        } catch (SecurityException e) {
            return true;
        }
    }

    public static String getSimOperatorCode(Context context) {
        return getSimOperator(context);
    }

    public static String getNetworkOperatorCode(Context context) {
        return getNetworkOperator(context);
    }

    public static String getNetworkCarrierName(Context context) {
        return lookupOperatorName(context, getNetworkOperator());
    }

    public static String getSimCarrierName(Context context) {
        return lookupOperatorName(context, getSimOperator());
    }

    public static boolean isSimPrefixMatch(Context context) {
        String simOperator = getSimOperator(context);
        if (isInvalidOperator(simOperator)) {
            return false;
        }
        return simOperator.startsWith(simKey);
    }

    public static String getSimOperator(Context context) {
        if (SimOperatorInfo.simOperator == null) {
            return "";
        }
        if (!TextUtils.isEmpty(SimOperatorInfo.simOperator)) {
            return SimOperatorInfo.simOperator;
        }
        loadOperators(context);
        return SimOperatorInfo.simOperator;
    }

}
