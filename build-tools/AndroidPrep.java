// Build step that Maven runs in generate-sources (see pom.xml): it does what the Android Gradle plugin
// would. It takes the classes out of the AARs (into target/classes, test-only ones into
// target/test-classes), compiles their resources and the app's with Debian's aapt2, links them
// against framework-res.apk with R.java's ids kept as stable ids, checks those ids, writes the
// libraries' R classes and the config that Robolectric reads.
// Arguments: project dir, target dir, android-all jar, framework-res.apk.

import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * unpack, shim, appIds and writeLibraryR read the static paths below, so main must set them before
 * calling any of those helpers.
 */
public class AndroidPrep {
    /**
     * Prefixes every stable-id line. writeLibraryR skips libraries in this package, and the test
     * config names it.
     */
    static final String APP_PACKAGE = "com.app.logpax_evento.v2";
    /**
     * base is the project dir and target the build output. work (target/android) keeps compiled
     * zips, the shim, stable ids and R.txt between runs.
     */
    static Path base, target, work;
    static String androidAll, frameworkRes;

    /**
     * name is the AAR file name without .aar and pkg its manifest package or null. res is the
     * extracted res dir, or null when nothing is to be compiled. rtxt is the AAR's R.txt text or
     * empty.
     */
    record Lib(String name, String pkg, Path res, String rtxt) {}

    /**
     * The arguments are positional, and fewer than four throw. Resources are compiled only after
     * unpack has extracted them, and library R classes are written from the last link's R.txt.
     */
    public static void main(String[] a) throws Exception {
        base = Path.of(a[0]);
        target = Path.of(a[1]);
        androidAll = a[2];
        frameworkRes = a[3];
        work = target.resolve("android");
        Files.createDirectories(work.resolve("compiled"));
        List<Lib> libs = new ArrayList<>();
        Set<String> main = new TreeSet<>();
        // Main AARs are handled first so that the next loop can skip test AARs with the same file
        // name, whose classes are already in target/classes.
        for (Path aar : list(target.resolve("aars/main"))) {
            main.add(aar.getFileName().toString());
            libs.add(unpack(aar, target.resolve("classes"), true));
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // Test-only AARs get classes only: withRes is false and they are not added to libs, so
            // none of their resources are linked.
            if (!main.contains(aar.getFileName().toString())) unpack(aar, target.resolve("test-classes"), false);
        }
        // shim() runs while this list is built, so the shim apk exists before any link. R.txt is
        // rewritten by each link for symbols() to read.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", work.resolve("resources.ap_").toString(),
                "-I", frameworkRes, "-I", shim().toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--min-sdk-version", "24", "--target-sdk-version", "34",
                "--output-text-symbols", work.resolve("R.txt").toString()));
        for (Lib l : libs) {
            if (l.res == null) continue;
            Path zip = work.resolve("compiled/" + l.name + ".zip");
            // A zip from an earlier run is reused. Deleting it forces a recompile, and unpack also
            // stops extracting res/ once the zip exists.
            if (!Files.exists(zip)) run("aapt2", "compile", "--dir", l.res.toString(), "-o", zip.toString());
            link.addAll(List.of("-R", zip.toString()));
        }
        Path app = work.resolve("compiled/app.zip");
        // The app's res is recompiled on every run and added as the last -R input, after all
        // library zips.
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", app.toString());
        link.addAll(List.of("-R", app.toString()));

        // Keys look like id/appIcon and values like 0x7f080000, in R.java's order.
        Map<String, String> fixed = appIds();
        Path stable = work.resolve("stable-ids.txt");
        // The first pass pins only the ids R.java names and lets aapt2 place everything else.
        writeStable(stable, fixed, Map.of());
        // One argument list serves both links. The second link reads the rewritten stable-ids file
        // at the same path.
        List<String> first = new ArrayList<>(link);
        first.addAll(List.of("--stable-ids", stable.toString()));
        run(first.toArray(new String[0]));
        Map<String, String> linked = symbols(Files.readString(work.resolve("R.txt")));
        // With fail=false a mismatch only leads to one retry with pins. The second check throws if
        // ids still differ.
        if (!check(fixed, linked, false)) {
            // Pin each type that R.java doesn't name to a type byte of its own, then link again.
            writeStable(stable, fixed, pins(fixed, linked));
            run(first.toArray(new String[0]));
            linked = symbols(Files.readString(work.resolve("R.txt")));
            check(fixed, linked, true);
        }
        // Library R values come from this final table, not from each AAR's own R.txt ids.
        writeLibraryR(libs, linked);

        // Placed so it is on the test classpath at com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + work.resolve("resources.ap_")
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Returns an empty list when the directory is absent. Sorting by file name fixes both the
     * unpack order and the order of the -R inputs.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /** Copies classes.jar and libs/*.jar into classes; for main AARs also extracts res/ and reads the package. */
    static Lib unpack(Path aar, Path classes, boolean withRes) throws IOException {
        // The name keys the stamp file, the extracted res dir and the compiled zip.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        // The stamp is written only after the zip loop finishes, so a run that fails partway
        // extracts the jars again next time.
        Path stamp = classes.resolve(".aar-" + name);
        Path res = work.resolve("res/" + name);
        boolean done = Files.exists(stamp);
        String pkg = null, rtxt = "";
        boolean hasRes = false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    // A regex over the manifest text. No match leaves pkg null, and writeLibraryR
                    // then skips the library.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    // Set for any res file even when extraction is skipped, so a cached compiled
                    // zip still yields a Lib with res.
                    hasRes = true;
                    if (withRes && !Files.exists(work.resolve("compiled/" + name + ".zip"))) {
                        // substring(4) drops res/, so res/values/values.xml lands at
                        // work/res/<name>/values/values.xml.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.write(out, z.getInputStream(e).readAllBytes());
                    }
                } else if (!done && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                    extractJar(z.getInputStream(e), classes);
                }
            }
        }
        if (!done) {
            Files.createDirectories(classes);
            Files.writeString(stamp, "");
        }
        // Test AARs and AARs without res files return res null, so main neither compiles nor links
        // them.
        if (!withRes || !hasRes) return new Lib(name, pkg, null, rtxt);
        // Expansion runs only when a compile is coming. With a cached zip nothing was extracted
        // this run.
        if (!Files.exists(work.resolve("compiled/" + name + ".zip"))) expandMacros(res);
        return new Lib(name, pkg, res, rtxt);
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        // The nested jar is buffered and read entry by entry. A later entry with the same path,
        // from any jar, overwrites the earlier file because Files.write truncates.
        ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(in.readAllBytes()));
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // module-info.class is dropped at any depth, including under META-INF/versions.
            if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.write(out, zin.readAllBytes());
        }
    }

    /** This aapt2 has no macro resources: each @macro/x is replaced by its value and the macros dropped. */
    static void expandMacros(Path res) throws IOException {
        // Every XML file under the library's res is scanned, so a macro defined in one file can be
        // used in another.
        List<Path> xml;
        try (var s = Files.walk(res)) {
            xml = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        // The leading \s* makes removal take the whitespace before each definition. Values
        // containing < do not match.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xml) {
            Matcher m = def.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // With no definitions, no file is rewritten.
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xml) {
            String s = def.matcher(Files.readString(p)).replaceAll("");
            // Up to five rounds resolve chains: with a=@macro/b and b=@dimen/x, @macro/a becomes
            // @dimen/x after two. References left after five rounds stay as written.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                // quoteReplacement keeps $ and \ in values literal. A reference to an undefined
                // name gets null and throws NullPointerException.
                s = ref.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            }
            Files.writeString(p, s);
        }
    }

    /**
     * framework-res.apk is API 29; the libraries name newer framework resources (android:lStar, ...).
     * A package "android" that declares, with their real ids, what android-all's android.R has and
     * framework-res.apk lacks, is given to the link as a second -I.
     */
    static Path shim() throws Exception {
        // Built once and reused. Delete work/android-shim.apk to rebuild it from a different
        // android-all jar.
        Path apk = work.resolve("android-shim.apk");
        if (Files.exists(apk)) return apk;
        Set<String> have = new HashSet<>();
        // Lists framework resources as type/name. Dots become underscores so the names compare
        // with android.R field names, e.g. a.b becomes a_b.
        Matcher m = Pattern.compile("resource 0x01[0-9a-f]{6} android:(\\w+)/(\\S+?):")
                .matcher(run("aapt", "dump", "resources", frameworkRes));
        while (m.find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
        // Only these seven types are shimmed. The string template uses the name as its own value,
        // since %s and %1$s both take the single argument.
        Map<String, String> values = Map.of(
                "attr", "<attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>",
                "color", "<color name=\"%s\">#ff000000</color>", "dimen", "<dimen name=\"%s\">0dp</dimen>",
                "id", "<item type=\"id\" name=\"%s\"/>", "string", "<string name=\"%s\">%1$s</string>",
                "integer", "<integer name=\"%s\">0</integer>", "bool", "<bool name=\"%s\">false</bool>");
        StringBuilder xml = new StringBuilder("<resources>\n");
        // A null parent makes android.R load only from the android-all jar, not from this tool's
        // classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Path.of(androidAll).toUri().toURL()}, null)) {
            for (String type : values.keySet()) {
                Map<Integer, List<Field>> byTypeId = new TreeMap<>();
                for (Field f : cl.loadClass("android.R$" + type).getFields()) {
                    // Only int fields are kept. id >>> 16 keeps the package and type bytes, so
                    // 0xPPTTEEEE groups under 0xPPTT.
                    if (f.getType() == int.class) byTypeId.computeIfAbsent(f.getInt(null) >>> 16, k -> new ArrayList<>()).add(f);
                }
                // aapt2 takes one id per type: the type id that most of them have.
                List<Field> fields = byTypeId.values().stream().max(Comparator.comparingInt(List::size)).orElse(List.of());
                for (Field f : fields) {
                    // Only names that framework-res.apk lacks are declared.
                    if (have.contains(type + "/" + f.getName())) continue;
                    xml.append("  ").append(String.format(values.get(type), f.getName())).append('\n');
                    // The public entry gives the name its real android.R id, written as eight hex
                    // digits.
                    xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), f.getInt(null)));
                }
            }
        }
        Path dir = work.resolve("shim");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), xml.append("</resources>\n"));
        // Package android makes these resources resolve as android:type/name, like framework ones.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("shim.zip").toString());
        run("aapt2", "link", "-o", apk.toString(), "--manifest", dir.resolve("AndroidManifest.xml").toString(), dir.resolve("shim.zip").toString());
        return apk;
    }

    /** type/fieldName -> id, from the first commit's R.java. */
    static Map<String, String> appIds() throws IOException {
        Map<String, String> ids = new LinkedHashMap<>();
        String type = null;
        // Each class line sets the type for the fields after it. Only non-final decimal "static
        // int name = value;" fields match, so int[] fields are ignored.
        Matcher m = Pattern.compile("class (\\w+)|static int (\\w+) = (\\d+);")
                .matcher(Files.readString(base.resolve("src/main/java/" + APP_PACKAGE.replace('.', '/') + "/R.java")));
        // Example: inside class id, static int appIcon = 2131230720; becomes id/appIcon ->
        // 0x7f080000.
        while (m.find()) {
            if (m.group(1) != null) type = m.group(1);
            else ids.put(type + "/" + m.group(2), String.format("0x%08x", Long.parseLong(m.group(3))));
        }
        return ids;
    }

    static void writeStable(Path file, Map<String, String> fixed, Map<String, String> pinned) throws IOException {
        StringBuilder sb = new StringBuilder();
        Map<String, String> all = new LinkedHashMap<>(fixed);
        // Pins go in after the fixed ids and replace any entry with the same key.
        all.putAll(pinned);
        all.forEach((k, v) -> {
            String type = k.substring(0, k.indexOf('/')), name = k.substring(k.indexOf('/') + 1);
            // Style fields use _ where the resource name has a dot, so Theme_App is written as
            // Theme.App.
            if (type.equals("style")) name = name.replace('_', '.');
            // Each line reads <package>:type/name = 0x7fTTEEEE.
            sb.append(APP_PACKAGE).append(':').append(type).append('/').append(name).append(" = ").append(v).append('\n');
        });
        Files.writeString(file, sb);
    }

    /** type/name -> value for every line of an R.txt ("int type name 0x..", "int[] styleable name { .. }"). */
    static Map<String, String> symbols(String rtxt) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : rtxt.split("\n")) {
            // A limit of four parts keeps the brace list of an int[] line whole in p[3]. Lines
            // with fewer parts are skipped.
            String[] p = line.trim().split(" ", 4);
            // "int id appIcon 0x7f080000" gives id/appIcon -> 0x7f080000, and "int[] styleable Foo
            // { 0x1, 0x2 }" gives styleable/Foo[] -> { 0x1, 0x2 }.
            if (p.length == 4) map.put(p[1] + "/" + p[2] + (p[0].equals("int[]") ? "[]" : ""), p[3]);
        }
        return map;
    }

    static boolean check(Map<String, String> fixed, Map<String, String> linked, boolean fail) {
        List<String> bad = new ArrayList<>();
        fixed.forEach((k, v) -> {
            // A key absent from the link is reported with null as its linked value.
            if (!v.equals(linked.get(k))) bad.add(k + " is " + linked.get(k) + " in the linked table, " + v + " in R.java");
        });
        Map<String, Set<String>> typesByByte = new TreeMap<>();
        linked.forEach((k, v) -> {
            // Characters 4-5 of 0x7fTTEEEE are the type byte, so 0x7f080000 gives 08. Styleable
            // values do not start with 0x7f and are left out.
            if (v.startsWith("0x7f")) typesByByte.computeIfAbsent(v.substring(4, 6), x -> new TreeSet<>()).add(k.substring(0, k.indexOf('/')));
        });
        typesByByte.forEach((b, types) -> {
            // One byte holding two types, e.g. 08 -> [drawable, id], is a failure.
            if (types.size() > 1) bad.add("type byte " + b + " holds " + types);
        });
        // With fail set, every problem is thrown together. Otherwise the caller learns only
        // whether any existed.
        if (!bad.isEmpty() && fail) throw new IllegalStateException("resource ids don't match R.java:\n" + String.join("\n", bad));
        return bad.isEmpty();
    }

    static Map<String, String> pins(Map<String, String> fixed, Map<String, String> linked) {
        Set<String> fixedTypes = new HashSet<>(), usedBytes = new HashSet<>();
        // Any byte used by any R.java id counts as taken.
        fixed.forEach((k, v) -> {
            fixedTypes.add(k.substring(0, k.indexOf('/')));
            usedBytes.add(v.substring(4, 6));
        });
        Map<String, String> pins = new LinkedHashMap<>();
        Map<String, int[]> next = new HashMap<>();
        // Bytes are handed out from 01 upward, skipping taken ones. free is an array so the lambda
        // can advance it.
        int[] free = {1};
        linked.forEach((k, v) -> {
            String type = k.substring(0, k.indexOf('/'));
            // Types R.java names rely on their R.java entries and are not pinned. Non-0x7f values
            // are skipped.
            if (fixedTypes.contains(type) || !v.startsWith("0x7f")) return;
            // A type's first entry claims the next free byte, and entries then count from 0 in
            // R.txt order. With 01 and 02 taken, the first new type gets 0x7f030000, 0x7f030001,
            // and the next type starts at 0x7f040000.
            int[] slot = next.computeIfAbsent(type, t -> {
                while (usedBytes.contains(String.format("%02x", free[0]))) free[0]++;
                return new int[]{free[0]++, 0};
            });
            pins.put(k, String.format("0x7f%02x%04x", slot[0], slot[1]++));
        });
        return pins;
    }

    /** Each library's R, from its own R.txt, with the final ids of the linked table. */
    static void writeLibraryR(List<Lib> libs, Map<String, String> linked) throws IOException {
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        for (Lib l : libs) {
            // Libraries with no package, no R.txt, or the app's own package get no R class.
            if (l.pkg == null || l.rtxt.isBlank() || l.pkg.equals(APP_PACKAGE)) continue;
            // Libraries that share a package are merged into one R class.
            Map<String, String> fields = byPackage.computeIfAbsent(l.pkg, k -> new TreeMap<>());
            for (String k : symbols(l.rtxt).keySet()) {
                // Only names present in the linked table are written, with its values, so the
                // fields match resources.ap_.
                if (linked.containsKey(k)) fields.put(k, linked.get(k));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        for (var e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            e.getValue().forEach((k, v) -> {
                String type = k.substring(0, k.indexOf('/')), name = k.substring(k.indexOf('/') + 1);
                StringBuilder sb = types.computeIfAbsent(type, t -> new StringBuilder());
                // Keys ending in [] become int[] fields, and R.txt's brace list serves as the
                // array initializer.
                if (name.endsWith("[]")) sb.append("    public static final int[] ").append(name, 0, name.length() - 2).append(" = ").append(v).append(";\n");
                else sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
            });
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            // Types come out alphabetically because both maps are TreeMaps.
            types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path out = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"));
        }
    }

    static String run(String... cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read to the end before waitFor, so a full pipe cannot
        // stall the tool.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit prints the tool's output and fails the step. On success the output is
        // returned, which shim parses.
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
        return out;
    }
}
