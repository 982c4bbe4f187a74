/*
 * Tracks the latest lifecycle state of each activity or fragment in a single map. The map is keyed
 * by the object's toString(), or by a key the caller supplies. Fragment states are stored with 100
 * added, so isOwnerLife can tell fragment entries from activity entries and check each against its
 * own range. Callers must report every transition through changeLifeState and call removeLife at
 * the end, otherwise entries stay in the map.
 */
package com.example.sdk2.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class GeneraLifeObser {
    private static GeneraLifeObser instance = null;

    public static final int STATE_ATTACH = 1;
    public static final int STATE_CREATED = 2;
    public static final int STATE_CREATED_V = 3;
    public static final int STATE_START = 4;
    public static final int STATE_RESUME = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_STOP = 7;
    public static final int STATE_DESTORY_V = 8;
    public static final int STATE_DESTORY = 9;
    public static final int STATE_DETACH = 10;


    private GeneraLifeObser() {

    }

    public static GeneraLifeObser getInstance() {
        if (null == instance) {
            instance = new GeneraLifeObser();
        }
        return instance;
    }

    // 对life进行保存
    private ArrayMap<String, Integer> lifeStates = new ArrayMap<>();

    public static void changeLifeState(Activity activity, int state) {
        // The key is the activity's toString(). removeLife must receive the same object so that
        // the key matches.
        getInstance().changeLifeStateInput(activity + "", state);
    }

    public static void changeLifeState(Fragment fragment, int state) {
        // A fragment's RESUME (5) is stored as 105.
        getInstance().changeLifeStateInput(fragment + "", state + 100);
    }

    public static void changeLifeState(String key, int state) {
        getInstance().changeLifeStateInput(key, state);
    }

    public static Integer getLifeState(String key) {
        return getInstance().getLifeStates(key);
    }


    //当前的Life对象是否处于正确的生命周期
    public static boolean isOwnerLife(String key) {
        // A null or empty key, or a key never recorded or already removed, counts as not alive.
        if (TextUtils.isEmpty(key)) return false;

        Integer lifeState = getLifeState(key);
        if (null == lifeState) return false;

        // For fragments, 105 becomes 5, which lies within [1, 8) and returns true. 108 (DESTORY_V)
        // returns false.
        if (lifeState > 100) {
            Integer stateTemp = lifeState - 100;
            return stateTemp >= GeneraLifeObser.STATE_ATTACH &&
                    stateTemp < GeneraLifeObser.STATE_DESTORY_V;
        }
        // For activities, states 2 through 8 count as alive, including DESTORY_V. ATTACH (1) and
        // DESTORY (9) do not.
        return lifeState >= GeneraLifeObser.STATE_CREATED &&
                lifeState < GeneraLifeObser.STATE_DESTORY;
    }

    public static void removeLife(AppCompatActivity lifeState) {
        getInstance().removeLifes(lifeState + "");
    }

    public static void removeLife(Fragment lifeState) {
        getInstance().removeLifes(lifeState + "");
    }

    public static void removeLife(FragmentActivity lifeState) {
        getInstance().removeLifes(lifeState + "");
    }


    public void changeLifeStateInput(String key, int state) {
        lifeStates.put(key, state);
    }

    public Integer getLifeStates(String key) {
        return lifeStates.get(key);
    }

    public void removeLifes(String key) {
        lifeStates.remove(key);
    }


}
