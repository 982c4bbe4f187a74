// Stand-in for MMKV (native-only): a key-value store per id, kept in memory and written to a file under the app's files dir.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static File rootDir;

    private final File file;
    /**
     * Each value keeps its Java type, so a decoder of another type gives its default, apart from
     * the number and Boolean conversions in decodeBool and decodeInt; MMKV itself stores no type,
     * so a mismatched read there gives a value built from the stored bytes, not the default.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** A stored Parcelable: its marshalled bytes. */
    private static final class Parceled {
        final byte[] bytes;

        Parceled(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        synchronized (instances) {
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID.replace('/', '_')));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    // ---- encode ----
    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new LinkedHashSet<>(value)); }
    public boolean encode(String key, byte[] value) { return put(key, value == null ? null : value.clone()); }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new Parceled(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode ----
    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number ? ((Number) v).intValue() != 0 : defaultValue;
    }

    public int decodeInt(String key) { return decodeInt(key, 0); }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : defaultValue;
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) { return decodeFloat(key, 0f); }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) { return decodeDouble(key, 0.0); }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) { return decodeString(key, null); }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public Set<String> decodeStringSet(String key) { return decodeStringSet(key, null); }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new LinkedHashSet<>((Set<String>) v) : defaultValue;
    }

    public byte[] decodeBytes(String key) { return decodeBytes(key, null); }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : v instanceof Parceled ? ((Parceled) v).bytes.clone() : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object v = get(key);
        if (!(v instanceof Parceled) || tClass == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = ((Parceled) v).bytes;
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (Exception e) {
            Log.e("MMKV", "decodeParcelable " + key, e);
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    // ---- remove ----
    public void removeValueForKey(String key) {
        synchronized (values) {
            if (values.remove(key) != null) save();
        }
    }

    public void removeValuesForKeys(String[] keys) {
        synchronized (values) {
            boolean changed = false;
            for (String key : keys) changed |= values.remove(key) != null;
            if (changed) save();
        }
    }

    // ---- storage ----
    private Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            if (value == null) values.remove(key);
            else values.put(key, value);
            return save();
        }
    }

    /**
     * Every change rewrites the whole store to a temporary file and renames it over the old one,
     * unlike MMKV, which appends each change to a memory-mapped file.
     */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                write(out, e.getValue());
            }
        } catch (IOException e) {
            Log.e("MMKV", "cannot write " + file, e);
            return false;
        }
        return tmp.renameTo(file);
    }

    @SuppressWarnings("unchecked")
    private static void write(DataOutputStream out, Object v) throws IOException {
        if (v instanceof Boolean) { out.writeByte('B'); out.writeBoolean((Boolean) v); }
        else if (v instanceof Integer) { out.writeByte('I'); out.writeInt((Integer) v); }
        else if (v instanceof Long) { out.writeByte('L'); out.writeLong((Long) v); }
        else if (v instanceof Float) { out.writeByte('F'); out.writeFloat((Float) v); }
        else if (v instanceof Double) { out.writeByte('D'); out.writeDouble((Double) v); }
        else if (v instanceof String) { out.writeByte('S'); writeBytes(out, ((String) v).getBytes("UTF-8")); }
        else if (v instanceof Set) {
            out.writeByte('T');
            Set<String> set = (Set<String>) v;
            out.writeInt(set.size());
            for (String s : set) writeBytes(out, s.getBytes("UTF-8"));
        }
        else if (v instanceof byte[]) { out.writeByte('Y'); writeBytes(out, (byte[]) v); }
        else { out.writeByte('P'); writeBytes(out, ((Parceled) v).bytes); }
    }

    private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
        out.writeInt(b.length);
        out.write(b);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }

    private void load() {
        if (!file.exists()) return;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                Object v;
                switch (in.readByte()) {
                    case 'B': v = in.readBoolean(); break;
                    case 'I': v = in.readInt(); break;
                    case 'L': v = in.readLong(); break;
                    case 'F': v = in.readFloat(); break;
                    case 'D': v = in.readDouble(); break;
                    case 'S': v = new String(readBytes(in), "UTF-8"); break;
                    case 'T': {
                        int size = in.readInt();
                        Set<String> set = new LinkedHashSet<>();
                        for (int j = 0; j < size; j++) set.add(new String(readBytes(in), "UTF-8"));
                        v = set;
                        break;
                    }
                    case 'Y': v = readBytes(in); break;
                    default: v = new Parceled(readBytes(in)); break;
                }
                values.put(key, v);
            }
        } catch (IOException e) {
            Log.e("MMKV", "cannot read " + file + ", keeping what was read", e);
        }
    }
}
