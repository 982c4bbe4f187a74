/*
 * Gives the device a stable identifier. The first call makes a random UUID, uppercases it and
 * removes its dashes, giving 32 hex characters. It is stored in the "sp_uuid2" preferences under
 * "device2_uuid", and later calls return the stored value.
 */
package com.example.sdk2.statisticssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUuid {


    static String generateUuid () {
        String uuid = UUID.randomUUID().toString();
        if(uuid != null) {
            uuid = uuid.toUpperCase().replace("-", "");
        }

        return uuid;
    }

    /**
     * Obtain the identification number of the device
     */
    static String getDeviceUuid (Context context) {

        SharedPreferences mSharedPreferences = context.getSharedPreferences("sp_uuid2", 0);

        String uuid = mSharedPreferences.getString("device2_uuid", null);
        // A missing or empty stored value triggers a new id. apply() writes asynchronously, but
        // the new value is returned at once.
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateUuid();
            SharedPreferences.Editor localEditor = mSharedPreferences.edit();
            localEditor.putString("device2_uuid", uuid);
            localEditor.apply();
        }
        return uuid;
    }
}
