// Stand-in for statistics SDK 2's build switches: a = log the full HTTP bodies (debug builds of the SDK).
package com.example.sdk2.a;

public class a_2 {
    public static boolean a = false;
}
