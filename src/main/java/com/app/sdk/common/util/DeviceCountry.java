package com.app.sdk.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ads.core.ByteStrings;

import java.util.Locale;

public class DeviceCountry {

    public static final String unusedCountryCode = ByteStrings.xorDecode(new byte[]{}
            , new byte[]{});
    public static final String excludedCountry1 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry2 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry3 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry4 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry5 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry6 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry7 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry8 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry9 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry10 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry11 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry12 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry13 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry14 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry15 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry16 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry17 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry18 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry19 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry20 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry21 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry22 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry23 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry24 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry25 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry26 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry27 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry28 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry29 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry30 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});
    public static final String excludedCountry31 = ByteStrings.xorDecode(new byte[]{},
            new byte[]{});

    public static TelephonyManager telephonyManager;
    public static String countryIso = "";

    public static boolean isInCountryList(Context context) {
        try {
            if (telephonyManager == null) {
                telephonyManager = context.getSystemService(TelephonyManager.class);
            }
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                countryIso = telephonyManager.getNetworkCountryIso();
                // decoded value is not used
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            }
            if (TextUtils.isEmpty(countryIso)) {
                countryIso = telephonyManager.getSimCountryIso();
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            }
            
            if (TextUtils.isEmpty(countryIso)) {
                countryIso = Locale.getDefault().getCountry();
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            }

            if (countryIso.equalsIgnoreCase(excludedCountry1)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry2)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry3)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry4)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry5)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry6)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry7)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry8)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry9)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry10)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry11)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry12)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry13)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry14)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry15)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry16)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry17)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry18)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry19)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry20)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry21)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry22)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry23)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry24)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry25)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry26)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry27)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry28)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry29)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry30)) {
                return true;
            } else if (countryIso
                    .equalsIgnoreCase(excludedCountry31)) {
                return true;
            }
            return false;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
