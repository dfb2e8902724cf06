/*
 * Walks the given folder and rewrites, in place, every class file whose raw bytes contain the
 * support-library prefix, then prints how many files it changed. For each such file, rewrite
 * parses only the constant pool: each UTF8 entry goes through map, which applies the MAP rules in
 * table order, and every other entry is copied byte for byte. Everything after the pool is copied
 * unchanged.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * What Jetifier does for a Gradle build: rewrites the android.support class names that some served AARs were built
 * against (SmartRefreshLayout, bga-adapter, AndPermission) to their androidx names, in the class files the build
 * unpacks into its class folder. Only constant-pool strings change; everything else is copied as it is.
 * Run: java tools/Jetify.java <class folder>
 */
public class Jetify {
    // Longest first: a class rule wins over its package rule.
    static final String[][] MAP = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/widget/SwipeRefreshLayout", "androidx/swiperefreshlayout/widget/SwipeRefreshLayout"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/NotificationCompat", "androidx/core/app/NotificationCompat"},
        {"android/support/v4/app/AppOpsManagerCompat", "androidx/core/app/AppOpsManagerCompat"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        // Cheap byte scan before parsing. For ASCII text, UTF-8 matches the class file's modified
        // UTF-8, so any constant holding a support name contains these bytes.
        byte[] marker = "android/support/".getBytes("UTF-8");
        int[] count = {0};
        try (var files = Files.walk(Paths.get(args[0]))) {
            // The cast lets a plain for loop consume the stream, so IOException from the loop body
            // propagates, which a forEach lambda would not allow.
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                if (indexOf(in, marker) < 0) continue;
                Files.write(p, rewrite(in));
                count[0]++;
            }
        }
        System.out.println("Jetify: " + count[0] + " class files rewritten");
    }

    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream o = new DataOutputStream(bytes);
        // Magic number, then minor and major version, copied as they are.
        o.writeInt(d.readInt());
        o.writeInt(d.readInt());
        // constant_pool_count is one more than the number of slots. Slots are numbered from 1.
        int n = d.readUnsignedShort();
        o.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = d.readUnsignedByte();
            o.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the same 2-byte length and modified UTF-8 as
                // CONSTANT_Utf8, so the length is rewritten to match the new text.
                case 1: o.writeUTF(map(d.readUTF())); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: o.writeInt(d.readInt()); break;
                // Long and double take two slots, so the index skips one.
                case 5: case 6: o.writeLong(d.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: o.writeShort(d.readUnsignedShort()); break;
                case 15: o.writeByte(d.readUnsignedByte()); o.writeShort(d.readUnsignedShort()); break;
                // An unknown tag has no known length, so the rest of the pool can't be located.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Later structures refer to constants by index, not byte offset, so a changed string
        // length doesn't affect them.
        d.transferTo(o);
        return bytes.toByteArray();
    }

    static String map(String s) {
        if (!s.contains("android/support/")) return s;
        // Example: "Landroid/support/v4/view/ViewPager;" becomes
        // "Landroidx/viewpager/widget/ViewPager;", and the later "v4/view/" rule no longer
        // matches. replace changes every occurrence, so a descriptor naming several classes is
        // fully mapped.
        for (String[] rule : MAP) s = s.replace(rule[0], rule[1]);
        return s;
    }

    /**
     * Naive search for the first match; returns -1 if none is found.
     */
    static int indexOf(byte[] a, byte[] b) {
        outer:
        for (int i = 0; i + b.length <= a.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
