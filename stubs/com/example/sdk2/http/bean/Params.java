// Stand-in for statistics SDK 2's request Params: named request values.
package com.example.sdk2.http.bean;

import java.util.LinkedHashMap;

public class Params extends LinkedHashMap<String, Object> {
}
