// Moves class files built against the old Android support library onto androidx, as Android's build does
// with jetifier: renames the support classes in each class file's constant pool.
// Usage: java build/Jetify.java DIR... (rewrites every .class under the dirs in place)
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class Jetify {
    /** Old class or package prefix to its androidx name; the longest match wins by order. */
    private static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/app/", "androidx/fragment/app/");
        MAP.put("android/support/v4/content/", "androidx/core/content/");
        MAP.put("android/support/v4/graphics/", "androidx/core/graphics/");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    Files.write(file, rewrite(Files.readAllBytes(file)));
                }
            }
        }
    }

    private static byte[] rewrite(byte[] bytes) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(bytes);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.write(bytes, 0, 10);
        in.position(8);
        int count = in.getShort() & 0xffff;
        for (int i = 1; i < count; i++) {
            int tag = in.get();
            int start = in.position();
            if (tag == 1) {
                byte[] utf = new byte[in.getShort() & 0xffff];
                in.get(utf);
                // ISO-8859-1 keeps every byte as it is; the names replaced are ASCII.
                String text = rename(new String(utf, StandardCharsets.ISO_8859_1));
                byte[] renamed = text.getBytes(StandardCharsets.ISO_8859_1);
                out.writeByte(tag);
                out.writeShort(renamed.length);
                out.write(renamed);
                continue;
            }
            int size = switch (tag) {
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
                case 5, 6 -> 8;
                default -> throw new IOException("Unknown constant tag " + tag);
            };
            out.writeByte(tag);
            out.write(bytes, start, size);
            in.position(start + size);
            if (tag == 5 || tag == 6) {
                i++;
            }
        }
        out.write(bytes, in.position(), bytes.length - in.position());
        return buffer.toByteArray();
    }

    private static String rename(String text) {
        for (Map.Entry<String, String> e : MAP.entrySet()) {
            text = text.replace(e.getKey(), e.getValue());
        }
        return text;
    }
}
